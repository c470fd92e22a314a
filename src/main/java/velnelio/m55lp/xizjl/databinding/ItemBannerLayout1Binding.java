/*
 * Binds the item_banner_layout_1 layout, a LinearLayout root holding a BGABanner and a plain View
 * named line10, to typed fields. inflate feeds the new tree into bind. bind checks the two child
 * ids and throws, naming the first one it cannot find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

public final class ItemBannerLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BGABanner bgBanner;

  @NonNull
  public final View line10;

  /**
   * Same object as the root. It is never looked up by id.
   */
  @NonNull
  public final LinearLayout llParent;

  private ItemBannerLayout1Binding(@NonNull LinearLayout rootView, @NonNull BGABanner bgBanner,
      @NonNull View line10, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.line10 = line10;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the inflated root, not the parent.
    // Setting attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLayout1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_banner;
      BGABanner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = rootView.findViewById(id);
      if (line10 == null) {
        break missingId;
      }

      // Taken from the root by cast, so only bg_banner and line10 can cause the missing-view
      // exception.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ItemBannerLayout1Binding((LinearLayout) rootView, bgBanner, line10, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
