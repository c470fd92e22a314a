/*
 * Holds typed references to the root RelativeLayout of the mb_play_black_list layout and to seven
 * of its child views. Either inflate overload builds the view tree and passes it to bind, and bind
 * can also be called on a tree that already exists. bind looks up each child by id in a fixed
 * order and constructs the binding only after every lookup has succeeded, so a returned binding
 * has all fields set. If any child is missing, bind throws a NullPointerException that names that
 * child's id.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbPlayBlackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ivDismiss;

  @NonNull
  public final ListView lvFrident;

  @NonNull
  public final ImageView pkClose;

  @NonNull
  public final ImageView pkHelp;

  @NonNull
  public final RelativeLayout rlBlacklistHelpBg;

  @NonNull
  public final TextView selectFrident;

  @NonNull
  public final TextView tvAddBlack;

  private MbPlayBlackListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivDismiss, @NonNull ListView lvFrident, @NonNull ImageView pkClose,
      @NonNull ImageView pkHelp, @NonNull RelativeLayout rlBlacklistHelpBg,
      @NonNull TextView selectFrident, @NonNull TextView tvAddBlack) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.lvFrident = lvFrident;
    this.pkClose = pkClose;
    this.pkHelp = pkHelp;
    this.rlBlacklistHelpBg = rlBlacklistHelpBg;
    this.selectFrident = selectFrident;
    this.tvAddBlack = tvAddBlack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere,
    // so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent only supplies
    // layout params here, and the attaching is done by addView below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mb_play_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayBlackListBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the id that was just searched
      // for. For example, if iv_dismiss and lv_frident are found but pk_close is not, the block
      // exits with id equal to R.id.pk_close.
      id = R.id.iv_dismiss;
      RelativeLayout ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lv_frident;
      ListView lvFrident = rootView.findViewById(id);
      if (lvFrident == null) {
        break missingId;
      }

      id = R.id.pk_close;
      ImageView pkClose = rootView.findViewById(id);
      if (pkClose == null) {
        break missingId;
      }

      id = R.id.pk_help;
      ImageView pkHelp = rootView.findViewById(id);
      if (pkHelp == null) {
        break missingId;
      }

      id = R.id.rl_blacklist_help_bg;
      RelativeLayout rlBlacklistHelpBg = rootView.findViewById(id);
      if (rlBlacklistHelpBg == null) {
        break missingId;
      }

      id = R.id.select_frident;
      TextView selectFrident = rootView.findViewById(id);
      if (selectFrident == null) {
        break missingId;
      }

      id = R.id.tv_add_black;
      TextView tvAddBlack = rootView.findViewById(id);
      if (tvAddBlack == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // fails here with a ClassCastException after all child lookups have passed.
      return new MbPlayBlackListBinding((RelativeLayout) rootView, ivDismiss, lvFrident, pkClose,
          pkHelp, rlBlacklistHelpBg, selectFrident, tvAddBlack);
    }
    // getResourceName turns the int id into its full resource name, so the exception message shows
    // a readable view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
