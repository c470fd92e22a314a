/*
 * Binds five required views of the dialog_niu_egg_live_remind layout to typed fields. Inflating
 * goes through bind, which searches the tree for each id in order. It either returns a complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DialogNiuEggLiveRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNiuEgg;

  @NonNull
  public final ImageView liveCloseIv;

  @NonNull
  public final ImageView moreDialog;

  /**
   * This Space comes from androidx.legacy.widget, so the view under space_holder must be of that
   * class for the lookup's assignment to succeed.
   */
  @NonNull
  public final Space spaceHolder;

  @NonNull
  public final TextView tvNiuEggNiu;

  private DialogNiuEggLiveRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNiuEgg, @NonNull ImageView liveCloseIv, @NonNull ImageView moreDialog,
      @NonNull Space spaceHolder, @NonNull TextView tvNiuEggNiu) {
    this.rootView = rootView;
    this.ivNiuEgg = ivNiuEgg;
    this.liveCloseIv = liveCloseIv;
    this.moreDialog = moreDialog;
    this.spaceHolder = spaceHolder;
    this.tvNiuEggNiu = tvNiuEggNiu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNiuEggLiveRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNiuEggLiveRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below and only when attachToParent is true; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.dialog_niu_egg_live_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNiuEggLiveRemindBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The id is stored before each lookup. With iv_niu_egg and live_close_iv found but more_dialog
    // missing, the break leaves id at R.id.more_dialog and the error names it.
    missingId: {
      id = R.id.iv_niu_egg;
      ImageView ivNiuEgg = rootView.findViewById(id);
      if (ivNiuEgg == null) {
        break missingId;
      }

      id = R.id.live_close_iv;
      ImageView liveCloseIv = rootView.findViewById(id);
      if (liveCloseIv == null) {
        break missingId;
      }

      id = R.id.more_dialog;
      ImageView moreDialog = rootView.findViewById(id);
      if (moreDialog == null) {
        break missingId;
      }

      id = R.id.space_holder;
      Space spaceHolder = rootView.findViewById(id);
      if (spaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_niu_egg_niu;
      TextView tvNiuEggNiu = rootView.findViewById(id);
      if (tvNiuEggNiu == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new DialogNiuEggLiveRemindBinding((ConstraintLayout) rootView, ivNiuEgg, liveCloseIv,
          moreDialog, spaceHolder, tvNiuEggNiu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
