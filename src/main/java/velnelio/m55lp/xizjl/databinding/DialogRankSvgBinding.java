/*
 * Holds typed references to the views in the dialog_rank_svg layout, so callers do not need to
 * look them up again. Both inflate overloads lead into bind. bind finds each required child by id
 * and casts the root. It then either builds the holder or throws an exception that names the first
 * id it could not find. Every field is final and is set only by the private constructor, so any
 * instance that exists has all of its references resolved.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;

/**
 * Instances are created only through bind. getRoot returns the same ConstraintLayout that
 * voiceGameLayout points to.
 */
public final class DialogRankSvgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView RankDialogSvg;

  @NonNull
  public final FrameLayout frameRank;

  @NonNull
  public final Group gpAssault;

  @NonNull
  public final ImageView ivAssaultChallenge;

  @NonNull
  public final ImageView ivAssaultEvil;

  @NonNull
  public final ImageView ivAssaultNo;

  @NonNull
  public final ImageView ivAssaultYes;

  @NonNull
  public final ImageView ivSvgFrame;

  @NonNull
  public final ConstraintLayout voiceGameLayout;

  private DialogRankSvgBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView RankDialogSvg, @NonNull FrameLayout frameRank,
      @NonNull Group gpAssault, @NonNull ImageView ivAssaultChallenge,
      @NonNull ImageView ivAssaultEvil, @NonNull ImageView ivAssaultNo,
      @NonNull ImageView ivAssaultYes, @NonNull ImageView ivSvgFrame,
      @NonNull ConstraintLayout voiceGameLayout) {
    this.rootView = rootView;
    this.RankDialogSvg = RankDialogSvg;
    this.frameRank = frameRank;
    this.gpAssault = gpAssault;
    this.ivAssaultChallenge = ivAssaultChallenge;
    this.ivAssaultEvil = ivAssaultEvil;
    this.ivAssaultNo = ivAssaultNo;
    this.ivAssaultYes = ivAssaultYes;
    this.ivSvgFrame = ivSvgFrame;
    this.voiceGameLayout = voiceGameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankSvgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankSvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, because
    // attachToRoot is always false here. The addView below does the attaching, so the root is
    // added once when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rank_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout that lacks any required id fails here
    // with the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static DialogRankSvgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.RankDialogSvg;
      // findViewById searches the root and its descendants. A null result ends the whole bind
      // through the labelled break, and no holder is created.
      SVGAImageView RankDialogSvg = rootView.findViewById(id);
      if (RankDialogSvg == null) {
        break missingId;
      }

      id = R.id.frameRank;
      FrameLayout frameRank = rootView.findViewById(id);
      if (frameRank == null) {
        break missingId;
      }

      id = R.id.gpAssault;
      Group gpAssault = rootView.findViewById(id);
      if (gpAssault == null) {
        break missingId;
      }

      id = R.id.ivAssaultChallenge;
      ImageView ivAssaultChallenge = rootView.findViewById(id);
      if (ivAssaultChallenge == null) {
        break missingId;
      }

      id = R.id.ivAssaultEvil;
      ImageView ivAssaultEvil = rootView.findViewById(id);
      if (ivAssaultEvil == null) {
        break missingId;
      }

      id = R.id.ivAssaultNo;
      ImageView ivAssaultNo = rootView.findViewById(id);
      if (ivAssaultNo == null) {
        break missingId;
      }

      id = R.id.ivAssaultYes;
      ImageView ivAssaultYes = rootView.findViewById(id);
      if (ivAssaultYes == null) {
        break missingId;
      }

      id = R.id.ivSvgFrame;
      ImageView ivSvgFrame = rootView.findViewById(id);
      if (ivSvgFrame == null) {
        break missingId;
      }

      // voiceGameLayout is not looked up; it is the root itself. It therefore always equals
      // getRoot() and can never take the missing-view path. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout voiceGameLayout = (ConstraintLayout) rootView;

      return new DialogRankSvgBinding((ConstraintLayout) rootView, RankDialogSvg, frameRank,
          gpAssault, ivAssaultChallenge, ivAssaultEvil, ivAssaultNo, ivAssaultYes, ivSvgFrame,
          voiceGameLayout);
    }
    // Reached only through a break, with id holding the last id tried. For example, if
    // RankDialogSvg is found but frameRank is null, the message names frameRank's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
