/*
 * Exposes the cover image and the video FrameLayout of an item_short_video entry, along with its
 * KPSwitchRootRelativeLayout root under two names. inflate produces the view tree and feeds it to
 * bind. bind needs cover_image and video_texture_view to exist and reuses the root itself as
 * homeVideoRootLayout. A binding is returned only once both lookups succeed.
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

public final class ItemShortVideoBinding implements ViewBinding {
  @NonNull
  private final KPSwitchRootRelativeLayout rootView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Same instance as rootView. bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final KPSwitchRootRelativeLayout homeVideoRootLayout;

  @NonNull
  public final FrameLayout videoTextureView;

  private ItemShortVideoBinding(@NonNull KPSwitchRootRelativeLayout rootView,
      @NonNull ImageView coverImage, @NonNull KPSwitchRootRelativeLayout homeVideoRootLayout,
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
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The addView below does that only when asked, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // The cast sits between the two lookups. If cover_image is present but the root has the
      // wrong type, ClassCastException is thrown before video_texture_view is checked. If
      // cover_image is absent, the missing-view error is thrown instead.
      KPSwitchRootRelativeLayout homeVideoRootLayout = (KPSwitchRootRelativeLayout) rootView;

      // id is reassigned here, so a failure on this lookup reports video_texture_view, not
      // cover_image.
      id = R.id.video_texture_view;
      FrameLayout videoTextureView = rootView.findViewById(id);
      if (videoTextureView == null) {
        break missingId;
      }

      return new ItemShortVideoBinding((KPSwitchRootRelativeLayout) rootView, coverImage,
          homeVideoRootLayout, videoTextureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
