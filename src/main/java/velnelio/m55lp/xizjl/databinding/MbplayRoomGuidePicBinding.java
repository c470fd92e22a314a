/*
 * Holds references to the views of a layout whose RelativeLayout root also fills one of its own
 * public fields. bind finds four ImageViews by ID in a fixed order, then reuses the root for the
 * fifth field. If any image is missing, no instance is built, and a NullPointerException names the
 * absent ID. The inflate overloads create the views, attach them to a parent only on request, and
 * delegate to bind.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class MbplayRoomGuidePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGuide1;

  @NonNull
  public final ImageView ivGuide2;

  @NonNull
  public final ImageView ivMbLiveroomPk;

  @NonNull
  public final ImageView ivMbPlayroomMore;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlGuideTouch;

  private MbplayRoomGuidePicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGuide1, @NonNull ImageView ivGuide2, @NonNull ImageView ivMbLiveroomPk,
      @NonNull ImageView ivMbPlayroomMore, @NonNull RelativeLayout rlGuideTouch) {
    this.rootView = rootView;
    this.ivGuide1 = ivGuide1;
    this.ivGuide2 = ivGuide2;
    this.ivMbLiveroomPk = ivMbLiveroomPk;
    this.ivMbPlayroomMore = ivMbPlayroomMore;
    this.rlGuideTouch = rlGuideTouch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MbplayRoomGuidePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbplayRoomGuidePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only shapes the root's LayoutParams. Adding to
    // the parent happens on the next line, and only when asked.
    View root = inflater.inflate(R.layout.mbplay_room_guide_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MbplayRoomGuidePicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks decides which ID is reported. If iv_guide_2 and iv_mb_playroom_more
      // are both missing, the message names iv_guide_2.
      id = R.id.iv_guide_1;
      ImageView ivGuide1 = rootView.findViewById(id);
      if (ivGuide1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_2;
      ImageView ivGuide2 = rootView.findViewById(id);
      if (ivGuide2 == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_pk;
      ImageView ivMbLiveroomPk = rootView.findViewById(id);
      if (ivMbLiveroomPk == null) {
        break missingId;
      }

      id = R.id.iv_mb_playroom_more;
      ImageView ivMbPlayroomMore = rootView.findViewById(id);
      if (ivMbPlayroomMore == null) {
        break missingId;
      }

      // This field comes from a cast of the root, not a lookup. A root that is not a
      // RelativeLayout throws a ClassCastException here, after all four image lookups have
      // succeeded.
      RelativeLayout rlGuideTouch = (RelativeLayout) rootView;

      return new MbplayRoomGuidePicBinding((RelativeLayout) rootView, ivGuide1, ivGuide2,
          ivMbLiveroomPk, ivMbPlayroomMore, rlGuideTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
