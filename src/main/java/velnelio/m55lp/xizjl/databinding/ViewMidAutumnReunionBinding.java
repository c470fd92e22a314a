/*
 * Binds the view_mid_autumn_reunion layout to typed references for two avatar views, their frame
 * images and a guideline. inflate builds the view tree and optionally adds it to a parent, and
 * then bind resolves the five children by id in a fixed order. The first id that finds nothing is
 * turned into its resource name and thrown as a NullPointerException. Otherwise the
 * ConstraintLayout root and all five children go to the private constructor.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class ViewMidAutumnReunionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageFrameView anchorAvatar;

  @NonNull
  public final ImageView anchorAvatarFrame;

  /**
   * A Guideline is not drawn, but it must still exist in the layout under center_line, or bind
   * fails just as it does for any other missing view.
   */
  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final CircleImageFrameView userAvatar;

  @NonNull
  public final ImageView userAvatarFrame;

  private ViewMidAutumnReunionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageFrameView anchorAvatar, @NonNull ImageView anchorAvatarFrame,
      @NonNull Guideline centerLine, @NonNull CircleImageFrameView userAvatar,
      @NonNull ImageView userAvatarFrame) {
    this.rootView = rootView;
    this.anchorAvatar = anchorAvatar;
    this.anchorAvatarFrame = anchorAvatarFrame;
    this.centerLine = centerLine;
    this.userAvatar = userAvatar;
    this.userAvatarFrame = userAvatarFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMidAutumnReunionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMidAutumnReunionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater returns the layout root rather than the parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.view_mid_autumn_reunion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMidAutumnReunionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Order matters only for the error message: the first null among these five lookups decides
      // which id the message names, so a missing anchor_avatar hides a missing user_avatar.
      id = R.id.anchor_avatar;
      CircleImageFrameView anchorAvatar = rootView.findViewById(R.id.anchor_avatar);
      if (anchorAvatar == null) {
        break missingId;
      }

      id = R.id.anchor_avatar_frame;
      ImageView anchorAvatarFrame = rootView.findViewById(R.id.anchor_avatar_frame);
      if (anchorAvatarFrame == null) {
        break missingId;
      }

      id = R.id.center_line;
      Guideline centerLine = rootView.findViewById(R.id.center_line);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageFrameView userAvatar = rootView.findViewById(R.id.user_avatar);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_avatar_frame;
      ImageView userAvatarFrame = rootView.findViewById(R.id.user_avatar_frame);
      if (userAvatarFrame == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed, so a root of the wrong
      // class surfaces as ClassCastException, not as a missing-view error.
      return new ViewMidAutumnReunionBinding((ConstraintLayout) rootView, anchorAvatar,
          anchorAvatarFrame, centerLine, userAvatar, userAvatarFrame);
    }
    // id still holds the value from the failed lookup, because every break comes straight after
    // its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
