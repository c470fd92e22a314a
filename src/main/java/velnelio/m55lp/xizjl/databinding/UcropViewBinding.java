/*
 * Binds the two views of the ucrop_view layout, a GestureCropImageView and an OverlayView, into
 * one object. inflate puts the layout's children straight into the given parent and then binds
 * that parent, so the parent itself becomes the root returned by getRoot. bind looks up both views
 * by id and fails fast if either is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import velnelio.m55lp.xizjl.R;
import com.example.app.view.ucrop.view.GestureCropImageView;
import com.example.app.view.ucrop.view.OverlayView;

public final class UcropViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GestureCropImageView imageViewCrop;

  @NonNull
  public final OverlayView viewOverlay;

  private UcropViewBinding(@NonNull View rootView, @NonNull GestureCropImageView imageViewCrop,
      @NonNull OverlayView viewOverlay) {
    this.rootView = rootView;
    this.imageViewCrop = imageViewCrop;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UcropViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break it names the view that was not found, for
    // example view_overlay when image_view_crop was found.
    int id;
    missingId: {
      id = R.id.image_view_crop;
      GestureCropImageView imageViewCrop = rootView.findViewById(R.id.image_view_crop);
      if (imageViewCrop == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      OverlayView viewOverlay = rootView.findViewById(R.id.view_overlay);
      if (viewOverlay == null) {
        break missingId;
      }

      return new UcropViewBinding(rootView, imageViewCrop, viewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UcropViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent". Binding needs a parent because the
    // parent, not an inflated view, becomes the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.ucrop_view, parent);
    return UcropViewBinding.bind(parent);
  }
}
