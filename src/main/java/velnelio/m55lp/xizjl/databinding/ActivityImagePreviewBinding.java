/*
 * Binds the activity_image_preview layout to four child views: a close ImageView, a title
 * RelativeLayout, a position TextView and a ViewPager2. inflate produces the view tree and always
 * hands the root to bind. bind looks the ids up in the declared field order and returns an
 * instance only once all four have been found. A caller with an already inflated tree can call
 * bind directly and gets the same checks.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import velnelio.m55lp.xizjl.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four child fields are final and assigned once in the constructor, so a binding always
   * refers to the same view objects.
   */
  @NonNull
  public final ImageView photoAlbumCloseIv;

  @NonNull
  public final RelativeLayout rlPhotoTitle;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityImagePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView photoAlbumCloseIv, @NonNull RelativeLayout rlPhotoTitle,
      @NonNull TextView tvPosition, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.photoAlbumCloseIv = photoAlbumCloseIv;
    this.rlPhotoTitle = rlPhotoTitle;
    this.tvPosition = tvPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params come from the parent while
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the exception then names.
    int id;
    missingId: {
      // Lookups run in this order. If both rl_photo_title and view_pager were missing, the
      // exception would name only rl_photo_title, since the first null breaks out.
      id = R.id.photo_album_close_iv;
      ImageView photoAlbumCloseIv = rootView.findViewById(id);
      if (photoAlbumCloseIv == null) {
        break missingId;
      }

      id = R.id.rl_photo_title;
      RelativeLayout rlPhotoTitle = rootView.findViewById(id);
      if (rlPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImagePreviewBinding((ConstraintLayout) rootView, photoAlbumCloseIv,
          rlPhotoTitle, tvPosition, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
