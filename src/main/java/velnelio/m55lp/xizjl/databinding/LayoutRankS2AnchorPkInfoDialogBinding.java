/*
 * Wraps the inflated layout_rank_s2_anchor_pk_info_dialog view tree and exposes thirteen child
 * views as final fields next to the ConstraintLayout root. Callers either use one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves every child by resource id in a fixed order and constructs the binding only when
 * all of them are found, so a returned instance has no null field. The first absent id aborts with
 * a NullPointerException that names that resource.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.CircleImageFrameView;

public final class LayoutRankS2AnchorPkInfoDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to ConstraintLayout, and every
   * child field below lies inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageFrameView currentAnchorHeadIv;

  @NonNull
  public final TextView currentAnchorNameTv;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet it is bound like any other
   * view and must be present or bind fails.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * The three left and three right slots are each required on their own, so bind fails on the
   * first absent one even when its siblings exist.
   */
  @NonNull
  public final CircleImageFrameView leftUserIv1;

  @NonNull
  public final CircleImageFrameView leftUserIv2;

  @NonNull
  public final CircleImageFrameView leftUserIv3;

  @NonNull
  public final CircleImageFrameView mysteryManHeadIv;

  @NonNull
  public final TextView mysteryManNameTv;

  @NonNull
  public final CircleImageFrameView rightUserIv1;

  @NonNull
  public final CircleImageFrameView rightUserIv2;

  @NonNull
  public final CircleImageFrameView rightUserIv3;

  @NonNull
  public final ImageView strongestOutputLeftIv;

  @NonNull
  public final ImageView strongestOutputRightIv;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * fields are assigned once here and never reassigned.
   */
  private LayoutRankS2AnchorPkInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageFrameView currentAnchorHeadIv, @NonNull TextView currentAnchorNameTv,
      @NonNull Guideline guideLine, @NonNull CircleImageFrameView leftUserIv1,
      @NonNull CircleImageFrameView leftUserIv2, @NonNull CircleImageFrameView leftUserIv3,
      @NonNull CircleImageFrameView mysteryManHeadIv, @NonNull TextView mysteryManNameTv,
      @NonNull CircleImageFrameView rightUserIv1, @NonNull CircleImageFrameView rightUserIv2,
      @NonNull CircleImageFrameView rightUserIv3, @NonNull ImageView strongestOutputLeftIv,
      @NonNull ImageView strongestOutputRightIv) {
    this.rootView = rootView;
    this.currentAnchorHeadIv = currentAnchorHeadIv;
    this.currentAnchorNameTv = currentAnchorNameTv;
    this.guideLine = guideLine;
    this.leftUserIv1 = leftUserIv1;
    this.leftUserIv2 = leftUserIv2;
    this.leftUserIv3 = leftUserIv3;
    this.mysteryManHeadIv = mysteryManHeadIv;
    this.mysteryManNameTv = mysteryManNameTv;
    this.rightUserIv1 = rightUserIv1;
    this.rightUserIv2 = rightUserIv2;
    this.rightUserIv3 = rightUserIv3;
    this.strongestOutputLeftIv = strongestOutputLeftIv;
    this.strongestOutputRightIv = strongestOutputRightIv;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutRankS2AnchorPkInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankS2AnchorPkInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params be built for that parent while
    // inflate still returns the layout's own root, which is what bind needs. When attachToParent
    // is true, the addView call below requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_rank_s2_anchor_pk_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on one built by inflate.
   * findViewById searches the root and all its descendants, so ids nested at any depth are found,
   * and if an id appears twice the first match wins.
   */
  @NonNull
  public static LayoutRankS2AnchorPkInfoDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The block ends in a return, so control leaves it without returning only through a break.
    // Each failed lookup therefore skips construction with one statement.
    missingId: {
      // id is set before every lookup, so after a break it still holds the id that was not found.
      // For example, if only mysteryManNameTv is absent, the lookups succeed through
      // mysteryManHeadIv and id ends as R.id.mysteryManNameTv.
      id = R.id.currentAnchorHeadIv;
      CircleImageFrameView currentAnchorHeadIv = rootView.findViewById(id);
      if (currentAnchorHeadIv == null) {
        break missingId;
      }

      id = R.id.currentAnchorNameTv;
      TextView currentAnchorNameTv = rootView.findViewById(id);
      if (currentAnchorNameTv == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.leftUserIv1;
      CircleImageFrameView leftUserIv1 = rootView.findViewById(id);
      if (leftUserIv1 == null) {
        break missingId;
      }

      id = R.id.leftUserIv2;
      CircleImageFrameView leftUserIv2 = rootView.findViewById(id);
      if (leftUserIv2 == null) {
        break missingId;
      }

      id = R.id.leftUserIv3;
      CircleImageFrameView leftUserIv3 = rootView.findViewById(id);
      if (leftUserIv3 == null) {
        break missingId;
      }

      id = R.id.mysteryManHeadIv;
      CircleImageFrameView mysteryManHeadIv = rootView.findViewById(id);
      if (mysteryManHeadIv == null) {
        break missingId;
      }

      id = R.id.mysteryManNameTv;
      TextView mysteryManNameTv = rootView.findViewById(id);
      if (mysteryManNameTv == null) {
        break missingId;
      }

      id = R.id.rightUserIv1;
      CircleImageFrameView rightUserIv1 = rootView.findViewById(id);
      if (rightUserIv1 == null) {
        break missingId;
      }

      id = R.id.rightUserIv2;
      CircleImageFrameView rightUserIv2 = rootView.findViewById(id);
      if (rightUserIv2 == null) {
        break missingId;
      }

      id = R.id.rightUserIv3;
      CircleImageFrameView rightUserIv3 = rootView.findViewById(id);
      if (rightUserIv3 == null) {
        break missingId;
      }

      id = R.id.strongestOutputLeftIv;
      ImageView strongestOutputLeftIv = rootView.findViewById(id);
      if (strongestOutputLeftIv == null) {
        break missingId;
      }

      id = R.id.strongestOutputRightIv;
      ImageView strongestOutputRightIv = rootView.findViewById(id);
      if (strongestOutputRightIv == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException instead
      // of the NullPointerException below.
      return new LayoutRankS2AnchorPkInfoDialogBinding((ConstraintLayout) rootView,
          currentAnchorHeadIv, currentAnchorNameTv, guideLine, leftUserIv1, leftUserIv2, leftUserIv3,
          mysteryManHeadIv, mysteryManNameTv, rightUserIv1, rightUserIv2, rightUserIv3,
          strongestOutputLeftIv, strongestOutputRightIv);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message identifies
    // the missing view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads can also surface this exception, since they delegate to bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
