/*
 * Binds the item_banner_layout layout to typed fields. The layout is a ConstraintLayout root
 * holding a banner, a placeholder image, a line10 view and a LinearLayout container. Both inflate
 * overloads end in bind, which looks up four ids in a fixed order and throws, naming the first
 * missing one. The fifth field, llParent, is the root itself and needs no lookup.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.banner.BGABanner;

public final class ItemBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BGABanner bgBanner;

  @NonNull
  public final ImageView ivPlaceholderBottom;

  @NonNull
  public final View line10;

  @NonNull
  public final ConstraintLayout llParent;

  @NonNull
  public final LinearLayout llTopAnchorContainer;

  private ItemBannerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull BGABanner bgBanner,
      @NonNull ImageView ivPlaceholderBottom, @NonNull View line10,
      @NonNull ConstraintLayout llParent, @NonNull LinearLayout llTopAnchorContainer) {
    this.rootView = rootView;
    this.bgBanner = bgBanner;
    this.ivPlaceholderBottom = ivPlaceholderBottom;
    this.line10 = line10;
    this.llParent = llParent;
    this.llTopAnchorContainer = llTopAnchorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and addView attaches below. The inflater therefore returns the
    // layout's own root, which bind requires. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_banner;
      BGABanner bgBanner = rootView.findViewById(id);
      if (bgBanner == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_bottom;
      ImageView ivPlaceholderBottom = rootView.findViewById(id);
      if (ivPlaceholderBottom == null) {
        break missingId;
      }

      id = R.id.line10;
      View line10 = rootView.findViewById(id);
      if (line10 == null) {
        break missingId;
      }

      // No lookup here: llParent is the root cast. id still holds R.id.line10 at this point, but
      // no break follows before id is reassigned, so it cannot be reported wrongly.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      id = R.id.ll_top_anchor_container;
      LinearLayout llTopAnchorContainer = rootView.findViewById(id);
      if (llTopAnchorContainer == null) {
        break missingId;
      }

      // rootView and llParent receive the same object.
      return new ItemBannerLayoutBinding((ConstraintLayout) rootView, bgBanner,
          ivPlaceholderBottom, line10, llParent, llTopAnchorContainer);
    }
    // Only a break reaches this point, so id is always the id of a view that was just found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
