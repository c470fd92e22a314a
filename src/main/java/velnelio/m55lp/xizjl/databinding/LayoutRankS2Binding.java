/*
 * Binds the layout_rank_s2 view tree: a ConstraintLayout root with twelve required children,
 * including a FrameImageView, two RoundTextView views, a RoundLinearLayout and an SVGAImageView.
 * The two inflate overloads inflate the layout and pass its root to bind. bind looks each child up
 * by id in field order and returns a binding only when all twelve are present. Otherwise it throws
 * a NullPointerException carrying the resource name of the first missing child.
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
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.FrameImageView;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class LayoutRankS2Binding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameImageView frameImgRank;

  @NonNull
  public final TextView killTimeTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final RoundTextView leftProcessTv;

  @NonNull
  public final TextView pkLeftTv;

  @NonNull
  public final TextView pkRightTv;

  @NonNull
  public final RoundLinearLayout pkTimeLayout;

  @NonNull
  public final TextView pkTimeTv;

  @NonNull
  public final TextView pkTitleTv;

  /**
   * Because of this declared type, the view found for this id must be an SVGAImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SVGAImageView progressSVGA;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final RoundTextView rightProcessTv;

  /**
   * Reachable only through bind, so every field holds a view that was actually found. The fields
   * are never reassigned.
   */
  private LayoutRankS2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameImageView frameImgRank, @NonNull TextView killTimeTv, @NonNull ImageView leftIv,
      @NonNull RoundTextView leftProcessTv, @NonNull TextView pkLeftTv, @NonNull TextView pkRightTv,
      @NonNull RoundLinearLayout pkTimeLayout, @NonNull TextView pkTimeTv,
      @NonNull TextView pkTitleTv, @NonNull SVGAImageView progressSVGA, @NonNull ImageView rightIv,
      @NonNull RoundTextView rightProcessTv) {
    this.rootView = rootView;
    this.frameImgRank = frameImgRank;
    this.killTimeTv = killTimeTv;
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankS2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are applied to the root until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root itself rather than the parent. Attaching
    // is done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rank_s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so on a missing view the root stays added to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static LayoutRankS2Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The final statement inside the block returns, so the code after the block runs only after a
    // break.
    missingId: {
      // Lookups run in field order. If frameImgRank is missing, id stays R.id.frameImgRank and no
      // later view is searched.
      id = R.id.frameImgRank;
      FrameImageView frameImgRank = rootView.findViewById(id);
      if (frameImgRank == null) {
        break missingId;
      }

      id = R.id.killTimeTv;
      TextView killTimeTv = rootView.findViewById(id);
      if (killTimeTv == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftProcessTv;
      RoundTextView leftProcessTv = rootView.findViewById(id);
      if (leftProcessTv == null) {
        break missingId;
      }

      id = R.id.pkLeftTv;
      TextView pkLeftTv = rootView.findViewById(id);
      if (pkLeftTv == null) {
        break missingId;
      }

      id = R.id.pkRightTv;
      TextView pkRightTv = rootView.findViewById(id);
      if (pkRightTv == null) {
        break missingId;
      }

      id = R.id.pkTimeLayout;
      RoundLinearLayout pkTimeLayout = rootView.findViewById(id);
      if (pkTimeLayout == null) {
        break missingId;
      }

      id = R.id.pkTimeTv;
      TextView pkTimeTv = rootView.findViewById(id);
      if (pkTimeTv == null) {
        break missingId;
      }

      id = R.id.pkTitleTv;
      TextView pkTitleTv = rootView.findViewById(id);
      if (pkTitleTv == null) {
        break missingId;
      }

      id = R.id.progressSVGA;
      SVGAImageView progressSVGA = rootView.findViewById(id);
      if (progressSVGA == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = rootView.findViewById(id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightProcessTv;
      RoundTextView rightProcessTv = rootView.findViewById(id);
      if (rightProcessTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new LayoutRankS2Binding((ConstraintLayout) rootView, frameImgRank, killTimeTv, leftIv,
          leftProcessTv, pkLeftTv, pkRightTv, pkTimeLayout, pkTimeTv, pkTitleTv, progressSVGA,
          rightIv, rightProcessTv);
    }
    // getResourceName yields the package:type/entry form of the id, which gives a readable name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
