/*
 * Wraps the live_room_playerloading layout, a FrameLayout root with two ImageViews, and exposes
 * both as final fields. inflate creates the tree and hands it to bind, which requires both
 * children and throws NullPointerException naming the first one it cannot find. getRoot returns
 * the same FrameLayout that bind received.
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

import velnelio.m55lp.xizjl.R;

public final class LiveRoomPlayerloadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playStatus;

  @NonNull
  public final ImageView playloadingPaint;

  private LiveRoomPlayerloadingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView playStatus, @NonNull ImageView playloadingPaint) {
    this.rootView = rootView;
    this.playStatus = playStatus;
    this.playloadingPaint = playloadingPaint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomPlayerloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomPlayerloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only builds layout parameters from parent; addView does the attaching and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.live_room_playerloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomPlayerloadingBinding bind(@NonNull View rootView) {
    int id;
    // play_status is searched before playloading_paint, so when both are missing the message names
    // play_status, and when only playloading_paint is missing id has already moved on to it.
    missingId: {
      id = R.id.play_status;
      ImageView playStatus = rootView.findViewById(id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.playloading_paint;
      ImageView playloadingPaint = rootView.findViewById(id);
      if (playloadingPaint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new LiveRoomPlayerloadingBinding((FrameLayout) rootView, playStatus, playloadingPaint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
