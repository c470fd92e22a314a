/*
 * Binds the item_image_preview layout, a ConstraintLayout root holding a single PhotoView from the
 * app's photoview package. Both inflate overloads inflate the layout detached, add the root to the
 * given parent only when asked, and then call bind. bind looks up the PhotoView by id and throws a
 * NullPointerException naming iv_photo_photoview if it is absent.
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
import velnelio.m55lp.xizjl.view.photoview.PhotoView;

public final class ItemImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivPhotoPhotoview;

  private ItemImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivPhotoPhotoview) {
    this.rootView = rootView;
    this.ivPhotoPhotoview = ivPhotoPhotoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater apply the root's layout parameters, even though
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.item_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_photo_photoview;
      PhotoView ivPhotoPhotoview = rootView.findViewById(R.id.iv_photo_photoview);
      if (ivPhotoPhotoview == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException here, after the child lookup has already succeeded.
      return new ItemImagePreviewBinding((ConstraintLayout) rootView, ivPhotoPhotoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
