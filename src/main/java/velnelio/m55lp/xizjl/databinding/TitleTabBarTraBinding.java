/*
 * Binds the title_tab_bar_tra layout to fourteen typed view fields plus its RelativeLayout root.
 * Inflation always goes through bind, which looks up each child by id in declaration order and
 * stops at the first one that is absent, throwing with that id's resource name. An instance is
 * built only when all fourteen exist. Compared with TitleTabBarBinding, friend_icon and
 * right_v_point are not bound, and right_tv is held as a plain TextView.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class TitleTabBarTraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleImageButton btPlayLive;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RippleImageButton leftBtn;

  @NonNull
  public final View lineShadow;

  @NonNull
  public final ImageView zalvotiaLogo;

  @NonNull
  public final RippleImageButton rightBtn;

  /**
   * Held as TextView, so a RoundTextView or any other TextView subclass under this id is accepted.
   */
  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RoundTextView rlRightTv;

  @NonNull
  public final ImageView searchIconIv;

  @NonNull
  public final TextView searchInput;

  @NonNull
  public final RelativeLayout searchRl;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBottomSpliteView;

  @NonNull
  public final View vMagin;

  /**
   * Private; bind is the only caller, and it passes references it has already checked for null.
   */
  private TitleTabBarTraBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleImageButton btPlayLive, @NonNull ImageView ivRight,
      @NonNull RippleImageButton leftBtn, @NonNull View lineShadow, @NonNull ImageView zalvotiaLogo,
      @NonNull RippleImageButton rightBtn, @NonNull TextView rightTv,
      @NonNull RoundTextView rlRightTv, @NonNull ImageView searchIconIv,
      @NonNull TextView searchInput, @NonNull RelativeLayout searchRl, @NonNull TextView title,
      @NonNull View titleBottomSpliteView, @NonNull View vMagin) {
    this.rootView = rootView;
    this.btPlayLive = btPlayLive;
    this.ivRight = ivRight;
    this.leftBtn = leftBtn;
    this.lineShadow = lineShadow;
    this.zalvotiaLogo = zalvotiaLogo;
    this.rightBtn = rightBtn;
    this.rightTv = rightTv;
    this.rlRightTv = rlRightTv;
    this.searchIconIv = searchIconIv;
    this.searchInput = searchInput;
    this.searchRl = searchRl;
    this.title = title;
    this.titleBottomSpliteView = titleBottomSpliteView;
    this.vMagin = vMagin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleTabBarTraBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent: the root stays detached and carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTabBarTraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. When a parent is given, it only supplies
    // layout params, and attaching happens through addView so that the returned view is the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.title_tab_bar_tra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTabBarTraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // A null lookup breaks out here and falls through to the throw, with id left at the failing
    // id; a successful run returns from inside the block and never reaches it.
    missingId: {
      id = R.id.bt_play_live;
      RippleImageButton btPlayLive = rootView.findViewById(id);
      if (btPlayLive == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.left_btn;
      RippleImageButton leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.line_shadow;
      View lineShadow = rootView.findViewById(id);
      if (lineShadow == null) {
        break missingId;
      }

      id = R.id.zalvotia_logo;
      ImageView zalvotiaLogo = rootView.findViewById(id);
      if (zalvotiaLogo == null) {
        break missingId;
      }

      id = R.id.right_btn;
      RippleImageButton rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.right_tv;
      // The generic findViewById result is checked against TextView on assignment, so a
      // non-TextView with this id raises ClassCastException instead of the missing-view error.
      TextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.rl_right_tv;
      RoundTextView rlRightTv = rootView.findViewById(id);
      if (rlRightTv == null) {
        break missingId;
      }

      id = R.id.search_icon_iv;
      ImageView searchIconIv = rootView.findViewById(id);
      if (searchIconIv == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextView searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_rl;
      RelativeLayout searchRl = rootView.findViewById(id);
      if (searchRl == null) {
        break missingId;
      }

      id = velnelio.m55lp.xizjl.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bottom_splite_view;
      View titleBottomSpliteView = rootView.findViewById(id);
      if (titleBottomSpliteView == null) {
        break missingId;
      }

      id = R.id.v_magin;
      View vMagin = rootView.findViewById(id);
      if (vMagin == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException for any other root type,
      // even after all children were found.
      return new TitleTabBarTraBinding((RelativeLayout) rootView, btPlayLive, ivRight, leftBtn,
          lineShadow, zalvotiaLogo, rightBtn, rightTv, rlRightTv, searchIconIv, searchInput,
          searchRl, title, titleBottomSpliteView, vMagin);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
