/*
 * Gives callers typed, non-null references to the twelve child views of the rank layout and to its
 * root, all held in one object. Both inflate overloads inflate the layout and end in bind. bind
 * looks up each child by ID in a fixed order and builds the object only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first absent view, so a caller
 * never gets a partly filled binding. Every field is final and set once by the private
 * constructor.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.FrameImageView;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutRankS3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameImageView frameImgRank;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final RoundTextView leftProcessTv;

  @NonNull
  public final TextView pkLeftTv;

  @NonNull
  public final TextView pkRightTv;

  @NonNull
  public final LinearLayout pkTimeLayout;

  @NonNull
  public final TextView pkTimeTv;

  @NonNull
  public final TextView pkTitleTv;

  @NonNull
  public final SVGAImageView progressSVGA;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RoundTextView rightProcessTv;

  @NonNull
  public final ImageView vsImage;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check.
   */
  private LayoutRankS3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameImageView frameImgRank, @NonNull ImageView leftIv,
      @NonNull RoundTextView leftProcessTv, @NonNull TextView pkLeftTv, @NonNull TextView pkRightTv,
      @NonNull LinearLayout pkTimeLayout, @NonNull TextView pkTimeTv, @NonNull TextView pkTitleTv,
      @NonNull SVGAImageView progressSVGA, @NonNull ImageView rightIv,
      @NonNull RoundTextView rightProcessTv, @NonNull ImageView vsImage) {
    this.rootView = rootView;
    this.frameImgRank = frameImgRank;
    this.leftIv = leftIv;
    this.leftProcessTv = leftProcessTv;
    this.pkLeftTv = pkLeftTv;
    this.pkRightTv = pkRightTv;
    this.pkTimeLayout = pkTimeLayout;
    this.pkTimeTv = pkTimeTv;
    this.pkTitleTv = pkTitleTv;
    this.progressSVGA = progressSVGA;
    this.rightIv = rightIv;
    this.rightProcessTv = rightProcessTv;
    this.vsImage = vsImage;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. After inflate with attachToParent
   * true, this is the child that was just added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the root is left detached for the caller to add.
   */
  @NonNull
  public static LayoutRankS3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankS3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_rank_s3, parent, false);
    // When attachToParent is true, parent must be non-null: with a null parent this branch
    // dereferences null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root handed in must itself be a ConstraintLayout, or the cast at construction throws a
   * ClassCastException, and that happens only after all twelve lookups have succeeded.
   */
  @NonNull
  public static LayoutRankS3Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each step stores the ID before its lookup, so a null result breaks out with id naming
      // exactly that view. Lookups run in this order, so if both frameImgRank and vsImage are
      // absent, only frameImgRank is reported.
      id = R.id.frameImgRank;
      // The assignment casts to FrameImageView, so a view of another class at this ID throws a
      // ClassCastException here, not the missing-view error.
      FrameImageView frameImgRank = rootView.findViewById(R.id.frameImgRank);
      if (frameImgRank == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = rootView.findViewById(R.id.leftIv);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftProcessTv;
      RoundTextView leftProcessTv = rootView.findViewById(R.id.leftProcessTv);
      if (leftProcessTv == null) {
        break missingId;
      }

      id = R.id.pkLeftTv;
      TextView pkLeftTv = rootView.findViewById(R.id.pkLeftTv);
      if (pkLeftTv == null) {
        break missingId;
      }

      id = R.id.pkRightTv;
      TextView pkRightTv = rootView.findViewById(R.id.pkRightTv);
      if (pkRightTv == null) {
        break missingId;
      }

      id = R.id.pkTimeLayout;
      LinearLayout pkTimeLayout = rootView.findViewById(R.id.pkTimeLayout);
      if (pkTimeLayout == null) {
        break missingId;
      }

      id = R.id.pkTimeTv;
      TextView pkTimeTv = rootView.findViewById(R.id.pkTimeTv);
      if (pkTimeTv == null) {
        break missingId;
      }

      id = R.id.pkTitleTv;
      TextView pkTitleTv = rootView.findViewById(R.id.pkTitleTv);
      if (pkTitleTv == null) {
        break missingId;
      }

      id = R.id.progressSVGA;
      SVGAImageView progressSVGA = rootView.findViewById(R.id.progressSVGA);
      if (progressSVGA == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = rootView.findViewById(R.id.rightIv);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightProcessTv;
      RoundTextView rightProcessTv = rootView.findViewById(R.id.rightProcessTv);
      if (rightProcessTv == null) {
        break missingId;
      }

      id = R.id.vsImage;
      ImageView vsImage = rootView.findViewById(R.id.vsImage);
      if (vsImage == null) {
        break missingId;
      }

      return new LayoutRankS3Binding((ConstraintLayout) rootView, frameImgRank, leftIv,
          leftProcessTv, pkLeftTv, pkRightTv, pkTimeLayout, pkTimeTv, pkTitleTv, progressSVGA,
          rightIv, rightProcessTv, vsImage);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form, so a missing leftIv gives a message ending in ":id/leftIv".
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also leaves both inflate overloads, so a layout lacking any of these IDs
    // makes every entry point fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
