/*
 * Binds the item_dynamic_image layout, whose ConstraintLayout root must contain one
 * AutoSoftImgView with id item_dynamic_images. inflate creates the root, and bind confirms the
 * child exists and wraps both.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AutoSoftImgView;

public final class ItemDynamicImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoSoftImgView itemDynamicImages;

  private ItemDynamicImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoSoftImgView itemDynamicImages) {
    this.rootView = rootView;
    this.itemDynamicImages = itemDynamicImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; parent only shapes LayoutParams, and
    // attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicImageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The break path leaves id set to item_dynamic_images, so the exception below names that id;
    // the success path returns inside the block.
    missingId: {
      id = R.id.item_dynamic_images;
      // A view under this id that is not an AutoSoftImgView throws ClassCastException on this
      // assignment.
      AutoSoftImgView itemDynamicImages = rootView.findViewById(id);
      if (itemDynamicImages == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      return new ItemDynamicImageBinding((ConstraintLayout) rootView, itemDynamicImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
