/*
 * Binds the dialog_3v3_pk_result layout, a ConstraintLayout holding nineteen required views: three
 * Space views, a RoundTextView, two groups of three RoundedImageView heads, left and right
 * ConstraintLayout containers, and plain ImageViews and TextViews. inflate creates the tree
 * detached, optionally adds it to a parent, and always passes it to bind. bind resolves each id in
 * a fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and set once, so a binding
 * stays tied to the tree it was created from.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

public final class Dialog3v3PkResultBinding implements ViewBinding {
  /**
   * Root of the bound tree and getRoot's result; bind casts its argument to ConstraintLayout only
   * in the final return, after all lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space bgCenterSpace;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final RoundTextView pkResultIKnowTv;

  /**
   * The left heads are numbered 1 to 3 and bound from pk_result_left_head_iv1 to iv3; the right
   * side mirrors this with pk_result_right_head_iv1 to iv3.
   */
  @NonNull
  public final RoundedImageView pkResultLeftHeadIv1;

  @NonNull
  public final RoundedImageView pkResultLeftHeadIv2;

  @NonNull
  public final RoundedImageView pkResultLeftHeadIv3;

  @NonNull
  public final ImageView pkResultLeftIv;

  @NonNull
  public final ConstraintLayout pkResultLeftLayout;

  @NonNull
  public final ImageView pkResultRankLeftIv;

  @NonNull
  public final TextView pkResultRankLeftTv;

  @NonNull
  public final ImageView pkResultRankRightIv;

  @NonNull
  public final TextView pkResultRankRightTv;

  @NonNull
  public final RoundedImageView pkResultRightHeadIv1;

  @NonNull
  public final RoundedImageView pkResultRightHeadIv2;

  @NonNull
  public final RoundedImageView pkResultRightHeadIv3;

  @NonNull
  public final ImageView pkResultRightIv;

  @NonNull
  public final ConstraintLayout pkResultRightLayout;

  @NonNull
  public final ImageView pkResultTitleIv;

  @NonNull
  public final Space rightBgCenterSpace;

  /**
   * Private, so instances only come from bind after every argument has been checked non-null; the
   * twenty parameters are positional and many share a type.
   */
  private Dialog3v3PkResultBinding(@NonNull ConstraintLayout rootView, @NonNull Space bgCenterSpace,
      @NonNull Space centerSpace, @NonNull RoundTextView pkResultIKnowTv,
      @NonNull RoundedImageView pkResultLeftHeadIv1, @NonNull RoundedImageView pkResultLeftHeadIv2,
      @NonNull RoundedImageView pkResultLeftHeadIv3, @NonNull ImageView pkResultLeftIv,
      @NonNull ConstraintLayout pkResultLeftLayout, @NonNull ImageView pkResultRankLeftIv,
      @NonNull TextView pkResultRankLeftTv, @NonNull ImageView pkResultRankRightIv,
      @NonNull TextView pkResultRankRightTv, @NonNull RoundedImageView pkResultRightHeadIv1,
      @NonNull RoundedImageView pkResultRightHeadIv2,
      @NonNull RoundedImageView pkResultRightHeadIv3, @NonNull ImageView pkResultRightIv,
      @NonNull ConstraintLayout pkResultRightLayout, @NonNull ImageView pkResultTitleIv,
      @NonNull Space rightBgCenterSpace) {
    this.rootView = rootView;
    this.bgCenterSpace = bgCenterSpace;
    this.centerSpace = centerSpace;
    this.pkResultIKnowTv = pkResultIKnowTv;
    this.pkResultLeftHeadIv1 = pkResultLeftHeadIv1;
    this.pkResultLeftHeadIv2 = pkResultLeftHeadIv2;
    this.pkResultLeftHeadIv3 = pkResultLeftHeadIv3;
    this.pkResultLeftIv = pkResultLeftIv;
    this.pkResultLeftLayout = pkResultLeftLayout;
    this.pkResultRankLeftIv = pkResultRankLeftIv;
    this.pkResultRankLeftTv = pkResultRankLeftTv;
    this.pkResultRankRightIv = pkResultRankRightIv;
    this.pkResultRankRightTv = pkResultRankRightTv;
    this.pkResultRightHeadIv1 = pkResultRightHeadIv1;
    this.pkResultRightHeadIv2 = pkResultRightHeadIv2;
    this.pkResultRightHeadIv3 = pkResultRightHeadIv3;
    this.pkResultRightIv = pkResultRightIv;
    this.pkResultRightLayout = pkResultRightLayout;
    this.pkResultTitleIv = pkResultTitleIv;
    this.rightBgCenterSpace = rightBgCenterSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog3v3PkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no parent layout params and the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog3v3PkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and the flag is honoured by the addView below, so bind always
    // gets the inflated root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_3v3_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog3v3PkResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Nineteen lookups run top to bottom, each assigning id before searching so that a break
    // carries the failing id; if the first six views exist but pk_result_left_iv does not, id ends
    // at R.id.pk_result_left_iv.
    missingId: {
      id = R.id.bg_center_space;
      Space bgCenterSpace = (Space) rootView.findViewById(id);
      if (bgCenterSpace == null) {
        break missingId;
      }

      id = R.id.center_space;
      Space centerSpace = (Space) rootView.findViewById(id);
      if (centerSpace == null) {
        break missingId;
      }

      id = R.id.pk_result_i_know_tv;
      // RoundTextView comes from the project's view.shape package; if the view with this id is of
      // another class, the cast throws ClassCastException rather than the missing-id message.
      RoundTextView pkResultIKnowTv = (RoundTextView) rootView.findViewById(id);
      if (pkResultIKnowTv == null) {
        break missingId;
      }

      id = R.id.pk_result_left_head_iv1;
      // Cast to RoundedImageView from the roundedimageview library; the layout must declare this
      // class or a subclass for the cast to pass.
      RoundedImageView pkResultLeftHeadIv1 = (RoundedImageView) rootView.findViewById(id);
      if (pkResultLeftHeadIv1 == null) {
        break missingId;
      }

      id = R.id.pk_result_left_head_iv2;
      RoundedImageView pkResultLeftHeadIv2 = (RoundedImageView) rootView.findViewById(id);
      if (pkResultLeftHeadIv2 == null) {
        break missingId;
      }

      id = R.id.pk_result_left_head_iv3;
      RoundedImageView pkResultLeftHeadIv3 = (RoundedImageView) rootView.findViewById(id);
      if (pkResultLeftHeadIv3 == null) {
        break missingId;
      }

      id = R.id.pk_result_left_iv;
      ImageView pkResultLeftIv = (ImageView) rootView.findViewById(id);
      if (pkResultLeftIv == null) {
        break missingId;
      }

      id = R.id.pk_result_left_layout;
      // Found by id inside the tree; findViewById also tests rootView itself, so this lookup would
      // return the root if the root carried this id.
      ConstraintLayout pkResultLeftLayout = (ConstraintLayout) rootView.findViewById(id);
      if (pkResultLeftLayout == null) {
        break missingId;
      }

      id = R.id.pk_result_rank_left_iv;
      ImageView pkResultRankLeftIv = (ImageView) rootView.findViewById(id);
      if (pkResultRankLeftIv == null) {
        break missingId;
      }

      id = R.id.pk_result_rank_left_tv;
      TextView pkResultRankLeftTv = (TextView) rootView.findViewById(id);
      if (pkResultRankLeftTv == null) {
        break missingId;
      }

      id = R.id.pk_result_rank_right_iv;
      ImageView pkResultRankRightIv = (ImageView) rootView.findViewById(id);
      if (pkResultRankRightIv == null) {
        break missingId;
      }

      id = R.id.pk_result_rank_right_tv;
      TextView pkResultRankRightTv = (TextView) rootView.findViewById(id);
      if (pkResultRankRightTv == null) {
        break missingId;
      }

      id = R.id.pk_result_right_head_iv1;
      RoundedImageView pkResultRightHeadIv1 = (RoundedImageView) rootView.findViewById(id);
      if (pkResultRightHeadIv1 == null) {
        break missingId;
      }

      id = R.id.pk_result_right_head_iv2;
      RoundedImageView pkResultRightHeadIv2 = (RoundedImageView) rootView.findViewById(id);
      if (pkResultRightHeadIv2 == null) {
        break missingId;
      }

      id = R.id.pk_result_right_head_iv3;
      RoundedImageView pkResultRightHeadIv3 = (RoundedImageView) rootView.findViewById(id);
      if (pkResultRightHeadIv3 == null) {
        break missingId;
      }

      id = R.id.pk_result_right_iv;
      ImageView pkResultRightIv = (ImageView) rootView.findViewById(id);
      if (pkResultRightIv == null) {
        break missingId;
      }

      id = R.id.pk_result_right_layout;
      ConstraintLayout pkResultRightLayout = (ConstraintLayout) rootView.findViewById(id);
      if (pkResultRightLayout == null) {
        break missingId;
      }

      id = R.id.pk_result_title_iv;
      ImageView pkResultTitleIv = (ImageView) rootView.findViewById(id);
      if (pkResultTitleIv == null) {
        break missingId;
      }

      id = R.id.right_bg_center_space;
      Space rightBgCenterSpace = (Space) rootView.findViewById(id);
      if (rightBgCenterSpace == null) {
        break missingId;
      }

      // Argument order must follow the constructor: the six RoundedImageView heads and five
      // ImageViews share types, so a swap would compile but bind fields to the wrong views.
      return new Dialog3v3PkResultBinding((ConstraintLayout) rootView, bgCenterSpace, centerSpace,
          pkResultIKnowTv, pkResultLeftHeadIv1, pkResultLeftHeadIv2, pkResultLeftHeadIv3,
          pkResultLeftIv, pkResultLeftLayout, pkResultRankLeftIv, pkResultRankLeftTv,
          pkResultRankRightIv, pkResultRankRightTv, pkResultRightHeadIv1, pkResultRightHeadIv2,
          pkResultRightHeadIv3, pkResultRightIv, pkResultRightLayout, pkResultTitleIv,
          rightBgCenterSpace);
    }
    // Only a break lands here; getResourceName expands the int id into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
