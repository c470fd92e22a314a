/*
 * Holds the inflated dialog_video_cover layout, which has a RoundLinearLayout root, plus direct
 * references to its three text views. Both inflate overloads end in bind, which resolves
 * cancel_tv, from_photo_album_tv and to_camera in that order and then either builds the holder or
 * throws, naming the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;

public final class DialogVideoCoverBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView fromPhotoAlbumTv;

  @NonNull
  public final TextView toCamera;

  private DialogVideoCoverBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView fromPhotoAlbumTv, @NonNull TextView toCamera) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.fromPhotoAlbumTv = fromPhotoAlbumTv;
    this.toCamera = toCamera;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens by hand below, so attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_video_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCoverBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.from_photo_album_tv;
      TextView fromPhotoAlbumTv = rootView.findViewById(R.id.from_photo_album_tv);
      if (fromPhotoAlbumTv == null) {
        break missingId;
      }

      id = R.id.to_camera;
      TextView toCamera = rootView.findViewById(R.id.to_camera);
      if (toCamera == null) {
        break missingId;
      }

      // The cast assumes the root is a RoundLinearLayout; another root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogVideoCoverBinding((RoundLinearLayout) rootView, cancelTv, fromPhotoAlbumTv,
          toCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
