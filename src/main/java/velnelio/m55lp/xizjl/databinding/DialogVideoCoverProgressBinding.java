/*
 * Holds the dialog_video_cover_progress layout, a RoundLinearLayout root, and its two text views
 * cancel_tv and from_photo_album_tv. These ids share names with those in DialogVideoCoverBinding,
 * but this binding needs no to_camera view. inflate leads to bind, which checks both ids in order
 * and builds the holder only when both are present.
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

public final class DialogVideoCoverProgressBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView fromPhotoAlbumTv;

  private DialogVideoCoverProgressBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView fromPhotoAlbumTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.fromPhotoAlbumTv = fromPhotoAlbumTv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCoverProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no container layout params, and the caller must add
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCoverProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_video_cover_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCoverProgressBinding bind(@NonNull View rootView) {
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

      // The root cast assumes RoundLinearLayout; it runs only after both lookups succeed.
      return new DialogVideoCoverProgressBinding((RoundLinearLayout) rootView, cancelTv,
          fromPhotoAlbumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
