/*
 * Wraps the title_tab_bar layout so callers can reach its sixteen child views through typed final
 * fields instead of repeated lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind finds every child by id in a fixed order and builds the instance only when all of
 * them are present; otherwise it throws, naming the first id it could not find. The root must be a
 * RelativeLayout, and each found view must match its field's type, or the casts fail.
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

public final class TitleTabBarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RippleImageButton btPlayLive;

  @NonNull
  public final ImageView friendIcon;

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

  @NonNull
  public final RoundTextView rightTv;

  @NonNull
  public final View rightVPoint;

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
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
   * stored references is null.
   */
  private TitleTabBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RippleImageButton btPlayLive, @NonNull ImageView friendIcon,
      @NonNull ImageView ivRight, @NonNull RippleImageButton leftBtn, @NonNull View lineShadow,
      @NonNull ImageView zalvotiaLogo, @NonNull RippleImageButton rightBtn,
      @NonNull RoundTextView rightTv, @NonNull View rightVPoint, @NonNull RoundTextView rlRightTv,
      @NonNull ImageView searchIconIv, @NonNull TextView searchInput,
      @NonNull RelativeLayout searchRl, @NonNull TextView title,
      @NonNull View titleBottomSpliteView, @NonNull View vMagin) {
    this.rootView = rootView;
    this.btPlayLive = btPlayLive;
    this.friendIcon = friendIcon;
    this.ivRight = ivRight;
    this.leftBtn = leftBtn;
    this.lineShadow = lineShadow;
    this.zalvotiaLogo = zalvotiaLogo;
    this.rightBtn = rightBtn;
    this.rightTv = rightTv;
    this.rightVPoint = rightVPoint;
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
  public static TitleTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here: the parent is used only to build layout params for the
    // root, and attaching, when asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.title_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static TitleTabBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below only when a required view is absent; id then still holds the id that failed.
    missingId: {
      id = R.id.bt_play_live;
      // findViewById searches this view and its descendants, and its generic result is cast to the
      // declared type, so a view with this id but of another class throws ClassCastException
      // rather than being reported as missing.
      RippleImageButton btPlayLive = rootView.findViewById(id);
      if (btPlayLive == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      ImageView friendIcon = rootView.findViewById(id);
      if (friendIcon == null) {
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
      RoundTextView rightTv = rootView.findViewById(id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.right_v_point;
      View rightVPoint = rootView.findViewById(id);
      if (rightVPoint == null) {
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

      // The root cast throws ClassCastException if the bound view is not a RelativeLayout, even
      // when all children were found.
      return new TitleTabBarBinding((RelativeLayout) rootView, btPlayLive, friendIcon, ivRight,
          leftBtn, lineShadow, zalvotiaLogo, rightBtn, rightTv, rightVPoint, rlRightTv,
          searchIconIv, searchInput, searchRl, title, titleBottomSpliteView, vMagin);
    }
    // getResourceName turns the numeric id into its package-qualified type/entry name, so the
    // message names the view instead of showing an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
