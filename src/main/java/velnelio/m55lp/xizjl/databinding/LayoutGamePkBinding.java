/*
 * Holds typed references to the root ConstraintLayout and seven child views of the layout_game_pk
 * layout, so callers can reach them without doing their own lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind finds each child by id, stops at the first one that is
 * absent, and only calls the private constructor once all seven are found. So an instance is only
 * ever made with every field filled, and no field is reassigned afterwards.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;

public final class LayoutGamePkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final ImageView ivPkResultLeft;

  @NonNull
  public final ImageView ivPkResultRight;

  @NonNull
  public final ImageView ivPkTip;

  @NonNull
  public final View leftAnchorLayout;

  @NonNull
  public final View rankAnchorBlackCover;

  @NonNull
  public final View rightAnchorLayout;

  private LayoutGamePkBinding(@NonNull ConstraintLayout rootView, @NonNull Space centerSpace,
      @NonNull ImageView ivPkResultLeft, @NonNull ImageView ivPkResultRight,
      @NonNull ImageView ivPkTip, @NonNull View leftAnchorLayout,
      @NonNull View rankAnchorBlackCover, @NonNull View rightAnchorLayout) {
    this.rootView = rootView;
    this.centerSpace = centerSpace;
    this.ivPkResultLeft = ivPkResultLeft;
    this.ivPkResultRight = ivPkResultRight;
    this.ivPkTip = ivPkTip;
    this.leftAnchorLayout = leftAnchorLayout;
    this.rankAnchorBlackCover = rankAnchorBlackCover;
    this.rightAnchorLayout = rightAnchorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGamePkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGamePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so a null parent with attachToParent true fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_game_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGamePkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. When a view is absent, the break leaves id
    // naming the first missing one in this order, which the error below reports.
    missingId: {
      id = R.id.center_space;
      Space centerSpace = rootView.findViewById(id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.iv_pk_result_left;
      ImageView ivPkResultLeft = rootView.findViewById(id);
      if (ivPkResultLeft == null) {
        break missingId;
      }

      id = R.id.iv_pk_result_right;
      ImageView ivPkResultRight = rootView.findViewById(id);
      if (ivPkResultRight == null) {
        break missingId;
      }

      id = R.id.iv_pk_tip;
      ImageView ivPkTip = rootView.findViewById(id);
      if (ivPkTip == null) {
        break missingId;
      }

      id = R.id.leftAnchorLayout;
      View leftAnchorLayout = rootView.findViewById(id);
      if (leftAnchorLayout == null) {
        break missingId;
      }

      id = R.id.rankAnchorBlackCover;
      View rankAnchorBlackCover = rootView.findViewById(id);
      if (rankAnchorBlackCover == null) {
        break missingId;
      }

      id = R.id.rightAnchorLayout;
      View rightAnchorLayout = rootView.findViewById(id);
      if (rightAnchorLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new LayoutGamePkBinding((ConstraintLayout) rootView, centerSpace, ivPkResultLeft,
          ivPkResultRight, ivPkTip, leftAnchorLayout, rankAnchorBlackCover, rightAnchorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
