/*
 * Binds the dynamic_image_item layout, a CardView root wrapping one image view. inflate builds the
 * tree, and bind casts the root and finds the image, so callers get the card both through getRoot
 * and as cvBg.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class DynamicImageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivItem;

  private DynamicImageItemBinding(@NonNull CardView rootView, @NonNull CardView cvBg,
      @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.cvBg = cvBg;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as cv_bg, so cvBg and rootView are the same object. A root that is not a
      // CardView throws ClassCastException before any lookup runs.
      CardView cvBg = (CardView) rootView;

      // iv_item is the only lookup, so it is the only id the missing-view message can ever name.
      id = R.id.iv_item;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      return new DynamicImageItemBinding((CardView) rootView, cvBg, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
