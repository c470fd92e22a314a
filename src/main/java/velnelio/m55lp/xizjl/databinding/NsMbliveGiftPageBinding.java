/*
 * Holds direct references to the views of the gift page layout, whose root is a RelativeLayout
 * containing a ViewPager2, its CirclePageIndicator and several image, text and container views.
 * Both inflate methods produce the root view and pass it to bind, which resolves every required
 * child by id and builds the holder, whose fields are all final. bind can also wrap a view
 * inflated elsewhere. Callers read the public fields afterwards instead of searching the tree
 * again.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.lib.indicator.CirclePageIndicator;

public final class NsMbliveGiftPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final CirclePageIndicator mbliveRoomGiftViewpagerIndicator;

  @NonNull
  public final ViewPager2 mbliveViewpager;

  @NonNull
  public final TextView tvContent;

  private NsMbliveGiftPageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull ImageView ivShow,
      @NonNull LinearLayout llEmpty, @NonNull CirclePageIndicator mbliveRoomGiftViewpagerIndicator,
      @NonNull ViewPager2 mbliveViewpager, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.ivShow = ivShow;
    this.llEmpty = llEmpty;
    this.mbliveRoomGiftViewpagerIndicator = mbliveRoomGiftViewpagerIndicator;
    this.mbliveViewpager = mbliveViewpager;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsMbliveGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsMbliveGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the returned view, since true would return the
    // parent and bind would then search the wrong tree; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.ns_mblive_gift_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case requires a non-null parent, as
      // addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsMbliveGiftPageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Children are resolved in this order, so when several are absent the exception names the
    // first one reached.
    missingId: {
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = rootView.findViewById(id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.mblive_room_gift_viewpager_indicator;
      CirclePageIndicator mbliveRoomGiftViewpagerIndicator = rootView.findViewById(id);
      if (mbliveRoomGiftViewpagerIndicator == null) {
        break missingId;
      }

      id = R.id.mblive_viewpager;
      ViewPager2 mbliveViewpager = rootView.findViewById(id);
      if (mbliveViewpager == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new NsMbliveGiftPageBinding((RelativeLayout) rootView, indicatorLayout, ivShow,
          llEmpty, mbliveRoomGiftViewpagerIndicator, mbliveViewpager, tvContent);
    }
    // Only reached through a break, so id still holds the value whose lookup returned null; for a
    // missing ViewPager2 that is R.id.mblive_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
