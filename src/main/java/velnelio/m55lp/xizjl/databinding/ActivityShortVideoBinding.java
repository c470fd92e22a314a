/*
 * Binds the activity_short_video layout to typed fields. inflate creates the tree and calls bind,
 * which finds five views in alphabetical order of id and builds the holder only when all exist.
 * Two of them are typed as plain View, so any view class under those ids is accepted; the rest
 * must match their declared types.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class ActivityShortVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so the layout may use any view class under bottom_view_shadow without breaking
   * the lookup.
   */
  @NonNull
  public final View bottomViewShadow;

  @NonNull
  public final ImageView videoListBackIv;

  @NonNull
  public final RecyclerView videoListRv;

  @NonNull
  public final TextView videoListTitleTv;

  @NonNull
  public final View viewShadow;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivityShortVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomViewShadow, @NonNull ImageView videoListBackIv,
      @NonNull RecyclerView videoListRv, @NonNull TextView videoListTitleTv,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.bottomViewShadow = bottomViewShadow;
    this.videoListBackIv = videoListBackIv;
    this.videoListRv = videoListRv;
    this.videoListTitleTv = videoListTitleTv;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_short_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // When several views are missing, the first in order from bottom_view_shadow to viewShadow is
    // the one reported; e.g. with video_list_rv and viewShadow both gone, video_list_rv is named.
    missingId: {
      id = R.id.bottom_view_shadow;
      View bottomViewShadow = rootView.findViewById(id);
      if (bottomViewShadow == null) {
        break missingId;
      }

      id = R.id.video_list_back_iv;
      ImageView videoListBackIv = rootView.findViewById(id);
      if (videoListBackIv == null) {
        break missingId;
      }

      id = R.id.video_list_rv;
      RecyclerView videoListRv = rootView.findViewById(id);
      if (videoListRv == null) {
        break missingId;
      }

      id = R.id.video_list_title_tv;
      TextView videoListTitleTv = rootView.findViewById(id);
      if (videoListTitleTv == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout as the layout's top element.
      return new ActivityShortVideoBinding((ConstraintLayout) rootView, bottomViewShadow,
          videoListBackIv, videoListRv, videoListTitleTv, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
