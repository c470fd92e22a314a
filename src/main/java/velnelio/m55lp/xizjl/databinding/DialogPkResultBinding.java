/*
 * Gives typed references to the 16 views of the dialog_pk_result layout, so the two sides' names,
 * scores, avatars, rank images and win-streak counts can be set directly. inflate builds the
 * layout and passes the root to bind. bind looks up each ID in a fixed order, throws on the first
 * one missing, and only then calls the private constructor. The object holds only final view
 * references, so it stays unchanged after it is built.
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

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;

/**
 * Instances exist only after all 16 lookups succeed, so none of the public fields is ever null.
 */
public final class DialogPkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions other views and draws nothing; bind still requires
   * it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView pkLeftScoreTv;

  @NonNull
  public final TextView pkLeftUserName;

  @NonNull
  public final ImageView pkResultIKnowIv;

  @NonNull
  public final TextView pkResultIKnowTv;

  /**
   * A nested ConstraintLayout; the views inside it are still found from the root, because
   * findViewById searches every level of the subtree.
   */
  @NonNull
  public final ConstraintLayout pkResultInfoLayout;

  @NonNull
  public final RoundedImageView pkResultLeftHeadIv;

  @NonNull
  public final ImageView pkResultRankLeftHead;

  @NonNull
  public final ImageView pkResultRankLeftIv;

  @NonNull
  public final ImageView pkResultRankRightHead;

  @NonNull
  public final ImageView pkResultRankRightIv;

  @NonNull
  public final RoundedImageView pkResultRightHeadIv;

  @NonNull
  public final TextView pkRightScoreTv;

  @NonNull
  public final TextView pkRightUserName;

  @NonNull
  public final TextView winStreakLeftCount;

  @NonNull
  public final TextView winStreakRightCount;

  /**
   * Many arguments share a type, so their order must match the call at the end of bind; a swap
   * would compile and silently bind the wrong views.
   */
  private DialogPkResultBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull TextView pkLeftScoreTv, @NonNull TextView pkLeftUserName,
      @NonNull ImageView pkResultIKnowIv, @NonNull TextView pkResultIKnowTv,
      @NonNull ConstraintLayout pkResultInfoLayout,
      @NonNull RoundedImageView pkResultLeftHeadIv, @NonNull ImageView pkResultRankLeftHead,
      @NonNull ImageView pkResultRankLeftIv, @NonNull ImageView pkResultRankRightHead,
      @NonNull ImageView pkResultRankRightIv, @NonNull RoundedImageView pkResultRightHeadIv,
      @NonNull TextView pkRightScoreTv, @NonNull TextView pkRightUserName,
      @NonNull TextView winStreakLeftCount, @NonNull TextView winStreakRightCount) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.pkLeftScoreTv = pkLeftScoreTv;
    this.pkLeftUserName = pkLeftUserName;
    this.pkResultIKnowIv = pkResultIKnowIv;
    this.pkResultIKnowTv = pkResultIKnowTv;
    this.pkResultInfoLayout = pkResultInfoLayout;
    this.pkResultLeftHeadIv = pkResultLeftHeadIv;
    this.pkResultRankLeftHead = pkResultRankLeftHead;
    this.pkResultRankLeftIv = pkResultRankLeftIv;
    this.pkResultRankRightHead = pkResultRankRightHead;
    this.pkResultRankRightIv = pkResultRankRightIv;
    this.pkResultRightHeadIv = pkResultRightHeadIv;
    this.pkRightScoreTv = pkRightScoreTv;
    this.pkRightUserName = pkRightUserName;
    this.winStreakLeftCount = winStreakLeftCount;
    this.winStreakRightCount = winStreakRightCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was cast and stored in bind; every field refers to a view inside it.
    return rootView;
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a parent until the caller attaches it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root, which bind expects; a
    // true value would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_pk_result, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkResultBinding bind(@NonNull View rootView) {
    // Holds the most recently tried ID, which after a break is the missing one.
    int id;
    missingId: {
      // The lookup order decides which view is reported when several are missing; only the first
      // is ever named.
      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.pkLeftScoreTv;
      TextView pkLeftScoreTv = rootView.findViewById(id);
      if (pkLeftScoreTv == null) {
        break missingId;
      }

      id = R.id.pkLeftUserName;
      TextView pkLeftUserName = rootView.findViewById(id);
      if (pkLeftUserName == null) {
        break missingId;
      }

      // The inferred ImageView cast throws ClassCastException if the layout uses a class that is
      // not an ImageView for this ID.
      id = R.id.pk_result_i_know_iv;
      ImageView pkResultIKnowIv = rootView.findViewById(id);
      if (pkResultIKnowIv == null) {
        break missingId;
      }

      id = R.id.pk_result_i_know_tv;
      TextView pkResultIKnowTv = rootView.findViewById(id);
      if (pkResultIKnowTv == null) {
        break missingId;
      }

      id = R.id.pkResultInfoLayout;
      ConstraintLayout pkResultInfoLayout = rootView.findViewById(id);
      if (pkResultInfoLayout == null) {
        break missingId;
      }

      id = R.id.pk_result_left_head_iv;
      // The layout must use RoundedImageView, or a subclass of it, for this ID.
      RoundedImageView pkResultLeftHeadIv = rootView.findViewById(id);
      if (pkResultLeftHeadIv == null) {
        break missingId;
      }

      id = R.id.pk_result_rank_left_head;
      ImageView pkResultRankLeftHead = rootView.findViewById(id);
      if (pkResultRankLeftHead == null) {
        break missingId;
      }

      id = R.id.pk_result_rank_left_iv;
      ImageView pkResultRankLeftIv = rootView.findViewById(id);
      if (pkResultRankLeftIv == null) {
        break missingId;
      }

      id = R.id.pk_result_rank_right_head;
      ImageView pkResultRankRightHead = rootView.findViewById(id);
      if (pkResultRankRightHead == null) {
        break missingId;
      }

      id = R.id.pk_result_rank_right_iv;
      ImageView pkResultRankRightIv = rootView.findViewById(id);
      if (pkResultRankRightIv == null) {
        break missingId;
      }

      id = R.id.pk_result_right_head_iv;
      RoundedImageView pkResultRightHeadIv = rootView.findViewById(id);
      if (pkResultRightHeadIv == null) {
        break missingId;
      }

      id = R.id.pkRightScoreTv;
      TextView pkRightScoreTv = rootView.findViewById(id);
      if (pkRightScoreTv == null) {
        break missingId;
      }

      id = R.id.pkRightUserName;
      TextView pkRightUserName = rootView.findViewById(id);
      if (pkRightUserName == null) {
        break missingId;
      }

      id = R.id.winStreakLeftCount;
      TextView winStreakLeftCount = rootView.findViewById(id);
      if (winStreakLeftCount == null) {
        break missingId;
      }

      id = R.id.winStreakRightCount;
      TextView winStreakRightCount = rootView.findViewById(id);
      if (winStreakRightCount == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be this layout's ConstraintLayout root; any
      // other root type throws ClassCastException.
      return new DialogPkResultBinding((ConstraintLayout) rootView, guideLine, pkLeftScoreTv,
          pkLeftUserName, pkResultIKnowIv, pkResultIKnowTv, pkResultInfoLayout,
          pkResultLeftHeadIv, pkResultRankLeftHead, pkResultRankLeftIv, pkResultRankRightHead,
          pkResultRankRightIv, pkResultRightHeadIv, pkRightScoreTv, pkRightUserName,
          winStreakLeftCount, winStreakRightCount);
    }
    // Example: if winStreakRightCount is missing, the 15 earlier views are found and id holds that
    // view's ID, so getResourceName returns its package:id/winStreakRightCount form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException rather than a checked exception, so
    // it reaches callers without having to be declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
