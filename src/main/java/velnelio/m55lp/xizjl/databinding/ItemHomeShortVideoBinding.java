/*
 * Wraps the item_home_short_video layout as a ViewBinding with a KPSwitchRootRelativeLayout root,
 * an ImageView coverImage and a FrameLayout videoTextureView. The root is exposed twice: through
 * getRoot and through the public homeVideoRootLayout field, which points at the same object. Both
 * inflate overloads end in bind, which resolves the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kpswitch.widget.KPSwitchRootRelativeLayout;

import velnelio.m55lp.xizjl.R;

public final class ItemHomeShortVideoBinding implements ViewBinding {
  @NonNull
  private final KPSwitchRootRelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final KPSwitchRootRelativeLayout homeVideoRootLayout;

  @NonNull
  public final FrameLayout videoTextureView;

  private ItemHomeShortVideoBinding(@NonNull KPSwitchRootRelativeLayout rootView,
      @NonNull ImageView coverImage,
      @NonNull KPSwitchRootRelativeLayout homeVideoRootLayout,
      @NonNull FrameLayout videoTextureView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.homeVideoRootLayout = homeVideoRootLayout;
    this.videoTextureView = videoTextureView;
  }

  @Override
  @NonNull
  public KPSwitchRootRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShortVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // The root is taken as homeVideoRootLayout with no lookup, so it cannot fail the null check.
      // The cast throws ClassCastException if the root is another type.
      KPSwitchRootRelativeLayout homeVideoRootLayout = (KPSwitchRootRelativeLayout) rootView;

      // Reached only once cover_image is found, so if both children are missing, the error names
      // cover_image.
      id = R.id.video_texture_view;
      FrameLayout videoTextureView = rootView.findViewById(id);
      if (videoTextureView == null) {
        break missingId;
      }

      return new ItemHomeShortVideoBinding((KPSwitchRootRelativeLayout) rootView, coverImage,
          homeVideoRootLayout, videoTextureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
