/*
 * Binds the item_for_discovery_family_ad layout, a LinearLayout root with a banner, a search icon,
 * two RatioImageViews, a RoundAngleFrameLayout and a text view. inflate produces the root and
 * delegates to bind, which checks all six children in a fixed order before building the object.
 * The banner and frame are looked up by the same ids that ItemForDiscoveryEmergingAdBinding uses.
 * A missing child aborts with a NullPointerException naming its resource.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RatioImageView;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

public final class ItemForDiscoveryFamilyAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner bgBanner;

  @NonNull
  public final ImageView ivHallSearch;

  @NonNull
  public final RatioImageView ivLeft;

  @NonNull
  public final RatioImageView ivRight;

  @NonNull
  public final RoundAngleFrameLayout raLayout;

  @NonNull
  public final TextView tvFamlyname;

  /**
   * Reached only through bind, so no field is ever null.
   */
  private ItemForDiscoveryFamilyAdBinding(@NonNull LinearLayout rootView,
      @NonNull BGABanner bgBanner, @NonNull ImageView ivHallSearch, @NonNull RatioImageView ivLeft,
      @NonNull RatioImageView ivRight, @NonNull RoundAngleFrameLayout raLayout,
      @NonNull TextView tvFamlyname) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.ivHallSearch = ivHallSearch;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.raLayout = raLayout;
    this.tvFamlyname = tvFamlyname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForDiscoveryFamilyAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForDiscoveryFamilyAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached; parent, if non-null, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_for_discovery_family_ad, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForDiscoveryFamilyAdBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The six lookups run in field order; the break on the first null skips the rest and carries
    // that child's id to the throw.
    missingId: {
      id = 2131296610;
      BGABanner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.iv_hall_search;
      ImageView ivHallSearch = rootView.findViewById(id);
      if (ivHallSearch == null) {
        break missingId;
      }

      id = 2131298629;
      // ivLeft and ivRight must be RatioImageView in the layout; another class under these ids
      // throws ClassCastException rather than the missing-view error.
      RatioImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = 2131298788;
      RatioImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ra_layout;
      RoundAngleFrameLayout raLayout = rootView.findViewById(id);
      if (raLayout == null) {
        break missingId;
      }

      id = R.id.tv_famlyname;
      TextView tvFamlyname = rootView.findViewById(id);
      if (tvFamlyname == null) {
        break missingId;
      }

      // Requires a LinearLayout root; that same object is what getRoot returns.
      return new ItemForDiscoveryFamilyAdBinding((LinearLayout) rootView, bgBanner, ivHallSearch,
          ivLeft, ivRight, raLayout, tvFamlyname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
