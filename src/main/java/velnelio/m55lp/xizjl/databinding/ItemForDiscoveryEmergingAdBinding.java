/*
 * Binds the item_for_discovery_emerging_ad layout, a RelativeLayout root holding a BGABanner and a
 * RoundAngleFrameLayout. inflate produces the root, and bind checks that both children exist
 * before exposing them as final fields; a missing child raises NullPointerException with its
 * resource name.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.RoundAngleFrameLayout;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

public final class ItemForDiscoveryEmergingAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABanner bgBanner;

  @NonNull
  public final RoundAngleFrameLayout raLayout;

  /**
   * Private; bind is the only caller.
   */
  private ItemForDiscoveryEmergingAdBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner bgBanner, @NonNull RoundAngleFrameLayout raLayout) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.raLayout = raLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForDiscoveryEmergingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForDiscoveryEmergingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root; attachment, if requested,
    // follows explicitly.
    View root = inflater.inflate(R.layout.item_for_discovery_emerging_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForDiscoveryEmergingAdBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The banner is looked up first, so if both children are absent the error names the banner id.
    missingId: {
      id = 2131296610;
      BGABanner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.ra_layout;
      RoundAngleFrameLayout raLayout = rootView.findViewById(id);
      if (raLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; getRoot returns it with that type.
      return new ItemForDiscoveryEmergingAdBinding((RelativeLayout) rootView, bgBanner, raLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
