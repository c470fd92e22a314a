/*
 * Gives typed access to the title bar and paging views of the fragment_child_live_hall_layout
 * layout, under a LinearLayout root. Both inflate methods end in bind. bind resolves six ids in
 * turn, stops at the first id that is not found, and throws a NullPointerException naming it. Once
 * every id is found, the private constructor stores each view in a final field, and getRoot
 * returns the root.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.TypePagerTipsTabStrip;

public final class FragmentChildLiveHallLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view under iv_hall_back must be a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  public final FrameLayout ivHallBack;

  @NonNull
  public final ImageView ivHallHistory;

  @NonNull
  public final ImageView ivHallSearch;

  @NonNull
  public final TypePagerTipsTabStrip moretabIndicator;

  @NonNull
  public final ViewPager moretabViewPager;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Only bind calls this, after confirming that all six views exist.
   */
  private FragmentChildLiveHallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ivHallBack, @NonNull ImageView ivHallHistory,
      @NonNull ImageView ivHallSearch, @NonNull TypePagerTipsTabStrip moretabIndicator,
      @NonNull ViewPager moretabViewPager, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.ivHallBack = ivHallBack;
    this.ivHallHistory = ivHallHistory;
    this.ivHallSearch = ivHallSearch;
    this.moretabIndicator = moretabIndicator;
    this.moretabViewPager = moretabViewPager;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildLiveHallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller is responsible for adding the root and giving it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildLiveHallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root itself; the
    // parent, if any, only shapes its layout params here.
    View root = inflater.inflate(R.layout.fragment_child_live_hall_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildLiveHallLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks straight to the throw, carrying the id that was just assigned. For
    // example, if moretab_indicator is missing, the three earlier views resolve, id is left as
    // R.id.moretab_indicator, and moretab_viewPager and rl_title are never looked up.
    missingId: {
      id = R.id.iv_hall_back;
      FrameLayout ivHallBack = rootView.findViewById(id);
      if (ivHallBack == null) {
        break missingId;
      }

      id = R.id.iv_hall_history;
      ImageView ivHallHistory = rootView.findViewById(id);
      if (ivHallHistory == null) {
        break missingId;
      }

      id = R.id.iv_hall_search;
      ImageView ivHallSearch = rootView.findViewById(id);
      if (ivHallSearch == null) {
        break missingId;
      }

      id = R.id.moretab_indicator;
      // Like each lookup here, this returns the first matching view within rootView's own subtree,
      // so the same id used in other layouts does not interfere.
      TypePagerTipsTabStrip moretabIndicator = rootView.findViewById(id);
      if (moretabIndicator == null) {
        break missingId;
      }

      id = R.id.moretab_viewPager;
      ViewPager moretabViewPager = rootView.findViewById(id);
      if (moretabViewPager == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException follows.
      return new FragmentChildLiveHallLayoutBinding((LinearLayout) rootView, ivHallBack,
          ivHallHistory, ivHallSearch, moretabIndicator, moretabViewPager, rlTitle);
    }
    // Resolves the id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
