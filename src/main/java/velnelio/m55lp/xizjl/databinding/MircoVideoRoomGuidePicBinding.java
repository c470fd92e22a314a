/*
 * Gives typed access to the views of a RelativeLayout-rooted layout: two page containers, two
 * images and a touch area. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child in a fixed order and stops at the first id it cannot find.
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

public final class MircoVideoRoomGuidePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout guidePage1;

  @NonNull
  public final RelativeLayout guidePage2;

  @NonNull
  public final ImageView ivGuideLeft;

  @NonNull
  public final ImageView ivGuideUp;

  /**
   * This is the same object as rootView, because bind takes it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout rlGuideTouch;

  private MircoVideoRoomGuidePicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout guidePage1, @NonNull RelativeLayout guidePage2,
      @NonNull ImageView ivGuideLeft, @NonNull ImageView ivGuideUp,
      @NonNull RelativeLayout rlGuideTouch) {
    this.rootView = rootView;
    this.guidePage1 = guidePage1;
    this.guidePage2 = guidePage2;
    this.ivGuideLeft = ivGuideLeft;
    this.ivGuideUp = ivGuideUp;
    this.rlGuideTouch = rlGuideTouch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MircoVideoRoomGuidePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the root still gets layout params from parent, then adds
   * it only when asked; the result always goes through bind.
   */
  @NonNull
  public static MircoVideoRoomGuidePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mirco_video_room_guide_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MircoVideoRoomGuidePicBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.guide_page1;
      RelativeLayout guidePage1 = rootView.findViewById(id);
      if (guidePage1 == null) {
        break missingId;
      }

      id = R.id.guide_page2;
      RelativeLayout guidePage2 = rootView.findViewById(id);
      if (guidePage2 == null) {
        break missingId;
      }

      id = R.id.iv_guide_left;
      ImageView ivGuideLeft = rootView.findViewById(id);
      if (ivGuideLeft == null) {
        break missingId;
      }

      id = R.id.iv_guide_up;
      ImageView ivGuideUp = rootView.findViewById(id);
      if (ivGuideUp == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException even though
      // every lookup above passed.
      RelativeLayout rlGuideTouch = (RelativeLayout) rootView;

      return new MircoVideoRoomGuidePicBinding((RelativeLayout) rootView, guidePage1, guidePage2,
          ivGuideLeft, ivGuideUp, rlGuideTouch);
    }
    // id still holds the id that failed. If guide_page1 exists but guide_page2 does not, the
    // message ends with the package-qualified name of guide_page2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
