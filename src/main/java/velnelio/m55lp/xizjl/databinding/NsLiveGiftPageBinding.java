/*
 * Binds the gift page layout: a LinearLayout root containing a CirclePageIndicator and a
 * ViewPager, both found by id. bind checks the indicator first and the pager second, so a layout
 * missing both reports only the indicator id. The returned binding keeps both references, so later
 * code reads them from fields instead of searching the tree again.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.indicator.CirclePageIndicator;

public final class NsLiveGiftPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator liveRoomGiftViewpagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  private NsLiveGiftPageBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator liveRoomGiftViewpagerIndicator, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.liveRoomGiftViewpagerIndicator = liveRoomGiftViewpagerIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLiveGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the page root. Adding it to
    // parent afterwards gives the same placement, and bind then runs on that root.
    View root = inflater.inflate(R.layout.ns_live_gift_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveGiftPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.live_room_gift_viewpager_indicator;
      CirclePageIndicator liveRoomGiftViewpagerIndicator = rootView.findViewById(id);
      if (liveRoomGiftViewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new NsLiveGiftPageBinding((LinearLayout) rootView, liveRoomGiftViewpagerIndicator,
          viewpager);
    }
    // This line is only reached through a break. getResourceName turns the numeric id into its
    // resource name, so the message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
