/*
 * Binds the fragment_my_dressup_parent layout: a container, a frame view, a background image, a
 * tab strip, a title bar, a gift animation view and a ViewPager. The title bar is an included
 * layout, so it is held as its own TitleTabBarBinding rather than as a view. inflate builds the
 * tree and delegates to bind. bind resolves seven ids in order and throws for the first missing
 * one. A returned instance has every field populated.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView;
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip;
import velnelio.m55lp.xizjl.view.MyDressUpFrameView;

public final class FragmentMyDressupParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyDressupContainer;

  @NonNull
  public final MyDressUpFrameView flMyDressupContainer;

  @NonNull
  public final ImageView ivMyDressupBg;

  @NonNull
  public final DiscoveryPagerTipsTabSrip tabMyDressup;

  /**
   * A nested binding, not a view. Its children are reached through its own fields, and its root is
   * the view found under the title_bar id.
   */
  @NonNull
  public final TitleTabBarBinding titleBar;

  @NonNull
  public final LiveRoomGiftView videoGiftDressUpAnim;

  @NonNull
  public final ViewPager vpMyDressup;

  private FragmentMyDressupParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyDressupContainer,
      @NonNull MyDressUpFrameView flMyDressupContainer, @NonNull ImageView ivMyDressupBg,
      @NonNull DiscoveryPagerTipsTabSrip tabMyDressup, @NonNull TitleTabBarBinding titleBar,
      @NonNull LiveRoomGiftView videoGiftDressUpAnim, @NonNull ViewPager vpMyDressup) {
    this.rootView = rootView;
    this.clMyDressupContainer = clMyDressupContainer;
    this.flMyDressupContainer = flMyDressupContainer;
    this.ivMyDressupBg = ivMyDressupBg;
    this.tabMyDressup = tabMyDressup;
    this.titleBar = titleBar;
    this.videoGiftDressUpAnim = videoGiftDressUpAnim;
    this.vpMyDressup = vpMyDressup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDressupParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater. When attachToParent is true, the root is added
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentMyDressupParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_dressup_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDressupParentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in a fixed order and each stores its id first. A break therefore always
    // leaves id pointing at the view that could not be found.
    missingId: {
      id = R.id.cl_my_dressup_container;
      ConstraintLayout clMyDressupContainer = rootView.findViewById(id);
      if (clMyDressupContainer == null) {
        break missingId;
      }

      id = R.id.fl_my_dressup_container;
      MyDressUpFrameView flMyDressupContainer = rootView.findViewById(id);
      if (flMyDressupContainer == null) {
        break missingId;
      }

      id = R.id.iv_my_dressup_bg;
      ImageView ivMyDressupBg = rootView.findViewById(id);
      if (ivMyDressupBg == null) {
        break missingId;
      }

      id = R.id.tab_my_dressup;
      DiscoveryPagerTipsTabSrip tabMyDressup = rootView.findViewById(id);
      if (tabMyDressup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before the two remaining lookups, so any exception thrown while binding the included
      // title bar propagates before video_gift_dress_up_anim and vp_my_dressup are checked.
      TitleTabBarBinding binding_titleBar = TitleTabBarBinding.bind(titleBar);

      id = R.id.video_gift_dress_up_anim;
      LiveRoomGiftView videoGiftDressUpAnim = rootView.findViewById(id);
      if (videoGiftDressUpAnim == null) {
        break missingId;
      }

      id = R.id.vp_my_dressup;
      ViewPager vpMyDressup = rootView.findViewById(id);
      if (vpMyDressup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. It is a different object from
      // clMyDressupContainer, which is a child found by id.
      return new FragmentMyDressupParentBinding((ConstraintLayout) rootView, clMyDressupContainer,
          flMyDressupContainer, ivMyDressupBg, tabMyDressup, binding_titleBar, videoGiftDressUpAnim,
          vpMyDressup);
    }
    // The missing id is turned into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
