/*
 * Binds pw_live_lian_mai_phiz, whose views include a ViewPager with a CirclePageIndicator, title
 * views and an included layout reached through its own NsLivehallLoadingNewBinding. inflate builds
 * the tree and delegates to bind, which checks each required id in turn. bind also binds the
 * included layout through that class's bind, and builds the object only when every lookup
 * succeeds. The root doubles as relMain, so getRoot and relMain return the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.indicator.CirclePageIndicator;

public final class PwLiveLianMaiPhizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ConstraintLayout llParent;

  /**
   * Holds the nested binding object for the included layout, not the raw view.
   */
  @NonNull
  public final NsLivehallLoadingNewBinding loadingLayout;

  @NonNull
  public final CirclePageIndicator mbliveRoomGiftViewpagerIndicator;

  /**
   * Set from the root itself in bind rather than by id lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout relMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final ViewPager viewPager;

  private PwLiveLianMaiPhizBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ConstraintLayout llParent, @NonNull NsLivehallLoadingNewBinding loadingLayout,
      @NonNull CirclePageIndicator mbliveRoomGiftViewpagerIndicator,
      @NonNull ConstraintLayout relMain, @NonNull TextView tvTitle, @NonNull TextView tvTitleContent,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llParent = llParent;
    this.loadingLayout = loadingLayout;
    this.mbliveRoomGiftViewpagerIndicator = mbliveRoomGiftViewpagerIndicator;
    this.relMain = relMain;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwLiveLianMaiPhizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwLiveLianMaiPhizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens through addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pw_live_lian_mai_phiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwLiveLianMaiPhizBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Every break leaves id at the failing lookup; for instance, a missing view_pager is reported
    // only after all earlier ids were found.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      ConstraintLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Looked up as a plain View so that this step does not depend on the included layout's root
      // class; the nested bind receives it next.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // If this call throws, it does so before the indicator and the later views are checked.
      NsLivehallLoadingNewBinding binding_loadingLayout = NsLivehallLoadingNewBinding.bind(loadingLayout);

      id = R.id.mblive_room_gift_viewpager_indicator;
      CirclePageIndicator mbliveRoomGiftViewpagerIndicator = rootView.findViewById(id);
      if (mbliveRoomGiftViewpagerIndicator == null) {
        break missingId;
      }

      // No lookup and no break: the root is cast directly, so this step can fail only with
      // ClassCastException.
      ConstraintLayout relMain = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_content;
      TextView tvTitleContent = rootView.findViewById(id);
      if (tvTitleContent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new PwLiveLianMaiPhizBinding((ConstraintLayout) rootView, ivTitle, llParent,
          binding_loadingLayout, mbliveRoomGiftViewpagerIndicator, relMain, tvTitle, tvTitleContent,
          viewPager);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
