/*
 * Binds a layout whose ConstraintLayout root holds two FrameLayout containers, and exposes the
 * root a second time as shortVideoLayout. bind looks up the two containers by ID and throws a
 * NullPointerException naming the first missing one.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutShortVideoInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flShowFrag;

  /**
   * Not looked up by ID: bind stores the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout shortVideoLayout;

  @NonNull
  public final FrameLayout videoTextureView;

  private LayoutShortVideoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShowFrag, @NonNull ConstraintLayout shortVideoLayout,
      @NonNull FrameLayout videoTextureView) {
    this.rootView = rootView;
    this.flShowFrag = flShowFrag;
    this.shortVideoLayout = shortVideoLayout;
    this.videoTextureView = videoTextureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the addView below attaches only on request.
    View root = inflater.inflate(R.layout.layout_short_video_info, parent, false);
    // With a null parent, true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortVideoInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_show_frag;
      FrameLayout flShowFrag = rootView.findViewById(R.id.fl_show_frag);
      if (flShowFrag == null) {
        break missingId;
      }

      // No ID is recorded and no null check is made, because the root is the bind parameter
      // itself. The cast runs after fl_show_frag is found but before video_texture_view is
      // checked, so a root of another type fails here with a ClassCastException.
      ConstraintLayout shortVideoLayout = (ConstraintLayout) rootView;

      id = R.id.video_texture_view;
      FrameLayout videoTextureView = rootView.findViewById(R.id.video_texture_view);
      if (videoTextureView == null) {
        break missingId;
      }

      return new LayoutShortVideoInfoBinding((ConstraintLayout) rootView, flShowFrag,
          shortVideoLayout, videoTextureView);
    }
    // For example, a missing video_texture_view gives a message ending in
    // ":id/video_texture_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
