/*
 * Inflates the anchor_wish_banner_view layout, or wraps an inflated one, and holds a typed
 * reference to its single ViewPager2. Both inflate overloads end in bind, which fails with an
 * exception naming the id if the pager is absent from the view tree.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velnelio.m55lp.xizjl.R;

public final class AnchorWishBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannerViewPager;

  private AnchorWishBannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannerViewPager) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorWishBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorWishBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned rather than the parent; the
    // parent still provides layout params for it.
    View root = inflater.inflate(R.layout.anchor_wish_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorWishBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means bannerViewPager was not found.
    missingId: {
      id = R.id.bannerViewPager;
      ViewPager2 bannerViewPager = (ViewPager2) rootView.findViewById(id);
      if (bannerViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new AnchorWishBannerViewBinding((ConstraintLayout) rootView, bannerViewPager);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
