/*
 * Binds the video gift layout: a RelativeLayout root with a RelativeLayout child under the id
 * video_view. As with the single-child chat item binding, bind checks that one id directly and
 * throws naming it when it is absent.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class NsLiveRoomVideoGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout videoView;

  private NsLiveRoomVideoGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NsLiveRoomVideoGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NsLiveRoomVideoGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the layout root. When attachToParent is
    // true, the view is then added to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.ns_live_room_video_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NsLiveRoomVideoGiftBinding bind(@NonNull View rootView) {
    RelativeLayout videoView = rootView.findViewById(R.id.video_view);
    if (videoView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.video_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the root and videoView are RelativeLayouts. The root cast fails with ClassCastException
    // if the layout root has a different type.
    return new NsLiveRoomVideoGiftBinding((RelativeLayout) rootView, videoView);
  }
}
