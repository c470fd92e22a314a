/*
 * Binds the pop_follow_tips layout, whose FrameLayout root holds an avatar frame, an image view
 * and two text views, and exposes them as typed fields. The inflate overloads build the tree and
 * pass it to bind. bind searches for the four children in order and either returns a complete
 * binding or throws naming the first id it could not find.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class PopFollowTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageFrameView ivAnchorAvatar;

  @NonNull
  public final ImageView ivFollowAnchor;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAnchorSlogn;

  private PopFollowTipsBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageFrameView ivAnchorAvatar, @NonNull ImageView ivFollowAnchor,
      @NonNull TextView tvAnchorName, @NonNull TextView tvAnchorSlogn) {
    this.rootView = rootView;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivFollowAnchor = ivFollowAnchor;
    this.tvAnchorName = tvAnchorName;
    this.tvAnchorSlogn = tvAnchorSlogn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFollowTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFollowTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it, while false leaves attaching
    // to the next step; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_follow_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFollowTipsBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently looked up, reported if it is missing
    int missingId = 2131298381;
    CircleImageFrameView ivAnchorAvatar = (CircleImageFrameView) rootView.findViewById(2131298381);
    if (ivAnchorAvatar != null) {
      // Set before each lookup; if ivFollowAnchor is missing, the avatar was already found, so the
      // message names the id assigned here and not the avatar's.
      missingId = 2131298529;
      ImageView ivFollowAnchor = (ImageView) rootView.findViewById(2131298529);
      if (ivFollowAnchor != null) {
        missingId = 2131301360;
        TextView tvAnchorName = (TextView) rootView.findViewById(2131301360);
        if (tvAnchorName != null) {
          missingId = 2131301362;
          TextView tvAnchorSlogn = (TextView) rootView.findViewById(2131301362);
          if (tvAnchorSlogn != null) {
            // The root must be a FrameLayout, unlike the ConstraintLayout roots of the other
            // bindings here, or this cast throws.
            return new PopFollowTipsBinding((FrameLayout) rootView, ivAnchorAvatar, ivFollowAnchor,
                tvAnchorName, tvAnchorSlogn);
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
