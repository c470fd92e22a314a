/*
 * Binds the four child views of the view_mb_live_room_head_third layout to typed final fields. It
 * uses the same path as the other two head bindings: inflate builds the tree, bind checks each ID
 * in order, and the private constructor stores the views.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.wish.AnchorWishBannerView;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

public final class ViewMbLiveRoomHeadThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView bannerLayout;

  @NonNull
  public final LinearLayout dynamicWidgetContainer;

  @NonNull
  public final BGABanner rechargeBanner;

  @NonNull
  public final AnchorWishBannerView wishGiftView;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private ViewMbLiveRoomHeadThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView bannerLayout, @NonNull LinearLayout dynamicWidgetContainer,
      @NonNull BGABanner rechargeBanner, @NonNull AnchorWishBannerView wishGiftView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.dynamicWidgetContainer = dynamicWidgetContainer;
    this.rechargeBanner = rechargeBanner;
    this.wishGiftView = wishGiftView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMbLiveRoomHeadThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMbLiveRoomHeadThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.view_mb_live_room_head_third, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMbLiveRoomHeadThirdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id before searching, so the code after the block can report
    // which view was missing.
    missingId: {
      id = R.id.bannerLayout;
      CardView bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.dynamicWidgetContainer;
      LinearLayout dynamicWidgetContainer = rootView.findViewById(id);
      if (dynamicWidgetContainer == null) {
        break missingId;
      }

      // Example: if rechargeBanner is absent, bannerLayout and dynamicWidgetContainer pass, id
      // stays R.id.rechargeBanner, and wishGiftView is never looked up.
      id = R.id.rechargeBanner;
      BGABanner rechargeBanner = rootView.findViewById(id);
      if (rechargeBanner == null) {
        break missingId;
      }

      id = R.id.wishGiftView;
      AnchorWishBannerView wishGiftView = rootView.findViewById(id);
      if (wishGiftView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the top
      // view is not a ConstraintLayout.
      return new ViewMbLiveRoomHeadThirdBinding((ConstraintLayout) rootView, bannerLayout,
          dynamicWidgetContainer, rechargeBanner, wishGiftView);
    }
    // The message carries the resource name, ending in id/ plus the entry name, rather than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
