/*
 * Wraps the item_home_anchor_banner_layout layout as a ViewBinding whose RelativeLayout root holds
 * one BGABanner, anchorBanner. Both inflate overloads lead to bind, which looks up that single
 * child and throws a NullPointerException naming its id when it is absent.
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
import velnelio.m55lp.xizjl.view.banner.BGABanner;

public final class ItemHomeAnchorBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BGABanner anchorBanner;

  private ItemHomeAnchorBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BGABanner anchorBanner) {
    this.rootView = rootView;
    this.anchorBanner = anchorBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAnchorBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAnchorBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. The addView below performs any attachment and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_anchor_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAnchorBannerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With only one lookup, id can only be anchorBanner when the break is taken.
    missingId: {
      id = R.id.anchorBanner;
      BGABanner anchorBanner = rootView.findViewById(id);
      if (anchorBanner == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new ItemHomeAnchorBannerLayoutBinding((RelativeLayout) rootView, anchorBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
