/*
 * Gives typed references to the mb_play_choose_punish_new layout: a RelativeLayout root and nine
 * children, including a ListView, two ImageViews, three TextViews, a LinearLayout and a plain
 * View. inflate creates the tree and calls bind, which looks up each child by id in a fixed order.
 * Construction happens only once all nine are found, so every public field is non-null. The first
 * missing child stops the search and is reported in a NullPointerException.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbPlayChoosePunishNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ivDismiss;

  @NonNull
  public final ListView lvSelect;

  @NonNull
  public final ImageView selectContent;

  @NonNull
  public final ImageView selectTheme;

  @NonNull
  public final TextView sponsorPkBuy;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView tvSelectPkContent;

  @NonNull
  public final TextView tvSelectPkTheme;

  /**
   * Declared as plain View, so the element with id v_bg may be any view type; bind performs no
   * narrower cast on it.
   */
  @NonNull
  public final View vBg;

  private MbPlayChoosePunishNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivDismiss, @NonNull ListView lvSelect,
      @NonNull ImageView selectContent, @NonNull ImageView selectTheme,
      @NonNull TextView sponsorPkBuy, @NonNull LinearLayout title,
      @NonNull TextView tvSelectPkContent, @NonNull TextView tvSelectPkTheme, @NonNull View vBg) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.lvSelect = lvSelect;
    this.selectContent = selectContent;
    this.selectTheme = selectTheme;
    this.sponsorPkBuy = sponsorPkBuy;
    this.title = title;
    this.tvSelectPkContent = tvSelectPkContent;
    this.tvSelectPkTheme = tvSelectPkTheme;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbPlayChoosePunishNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root returns detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbPlayChoosePunishNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never attached by inflate itself; only the addView call below attaches, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mb_play_choose_punish_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbPlayChoosePunishNewBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // With nine sequential checks, id always holds the id searched most recently. For example,
      // if the first four are found but sponsor_pk_buy is missing, the block exits with id equal
      // to R.id.sponsor_pk_buy.
      id = R.id.iv_dismiss;
      RelativeLayout ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lv_select;
      ListView lvSelect = rootView.findViewById(id);
      if (lvSelect == null) {
        break missingId;
      }

      id = R.id.select_content;
      ImageView selectContent = rootView.findViewById(id);
      if (selectContent == null) {
        break missingId;
      }

      id = R.id.select_theme;
      ImageView selectTheme = rootView.findViewById(id);
      if (selectTheme == null) {
        break missingId;
      }

      id = R.id.sponsor_pk_buy;
      TextView sponsorPkBuy = rootView.findViewById(id);
      if (sponsorPkBuy == null) {
        break missingId;
      }

      // The fully qualified name refers to the same R class that is imported above, so this
      // resolves to the same title id as a plain R.id.title would.
      id = velnelio.m55lp.xizjl.R.id.title;
      // title must be a LinearLayout in the layout; findViewById returns the view as that type,
      // and a different type would fail at this assignment.
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_select_pk_content;
      TextView tvSelectPkContent = rootView.findViewById(id);
      if (tvSelectPkContent == null) {
        break missingId;
      }

      id = R.id.tv_select_pk_theme;
      TextView tvSelectPkTheme = rootView.findViewById(id);
      if (tvSelectPkTheme == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; field order in the constructor matches
      // the lookup order above.
      return new MbPlayChoosePunishNewBinding((RelativeLayout) rootView, ivDismiss, lvSelect,
          selectContent, selectTheme, sponsorPkBuy, title, tvSelectPkContent, tvSelectPkTheme, vBg);
    }
    // getResourceName converts the failing int id into its resource name so the message identifies
    // the view. It is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
