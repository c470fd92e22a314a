/*
 * Gives typed, ready-made references to every view that the dialog_pk_landlord_result layout must
 * contain, so callers can fill in texts and images without looking views up again. Control always
 * ends in bind: either inflate builds the layout and passes its root to bind, or a caller passes
 * an already inflated root. bind finds all 33 views by resource ID in a fixed order and stops at
 * the first one that is missing. Only when every lookup succeeds does it pass the views to the
 * private constructor. The resulting object holds nothing but final view references, so it is
 * built once and then only read.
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
 * The only constructor is private and bind reaches it only after every lookup returned non-null,
 * so every public field of an instance is set and non-null.
 */
public final class DialogPkLandlordResultBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts it to ConstraintLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnIv;

  @NonNull
  public final ImageView dialogCloseIv;

  @NonNull
  public final TextView gotNumLeftTv;

  @NonNull
  public final TextView gotNumRightTv;

  @NonNull
  public final ImageView leftBottomBg;

  @NonNull
  public final RoundedImageView leftHeadIv;

  @NonNull
  public final ImageView leftResultIv;

  @NonNull
  public final TextView leftScoreNumTv;

  @NonNull
  public final TextView leftScoreTv;

  @NonNull
  public final ImageView leftTopBg;

  @NonNull
  public final ImageView leftUserCrownIv;

  @NonNull
  public final RoundedImageView leftUserIv;

  @NonNull
  public final TextView leftUserTv;

  /**
   * A ConstraintLayout nested below the root; views placed inside it are still found, because
   * findViewById searches the whole subtree of the root.
   */
  @NonNull
  public final ConstraintLayout resultInfoLayout;

  @NonNull
  public final ImageView resultTittleIv;

  @NonNull
  public final ImageView rightBottomBg;

  @NonNull
  public final ImageView rightCrownIv;

  @NonNull
  public final RoundedImageView rightHeadIv;

  /**
   * The fields that end in 1 have their own resource IDs and are looked up separately from the
   * fields of the same name without the suffix, so each pair refers to two distinct views.
   */
  @NonNull
  public final RoundedImageView rightHeadIv1;

  @NonNull
  public final ImageView rightResultIv;

  @NonNull
  public final TextView rightScoreNumTv;

  @NonNull
  public final TextView rightScoreNumTv1;

  @NonNull
  public final TextView rightScoreTv;

  @NonNull
  public final ImageView rightTopBg;

  @NonNull
  public final ImageView rightUserCrownIv;

  @NonNull
  public final ImageView rightUserCrownIv1;

  @NonNull
  public final RoundedImageView rightUserIv;

  @NonNull
  public final RoundedImageView rightUserIv1;

  @NonNull
  public final TextView rightUserTv;

  @NonNull
  public final TextView rightUserTv1;

  /**
   * A Guideline only gives ConstraintLayout a line to attach constraints to and draws nothing, yet
   * bind still requires it to be present.
   */
  @NonNull
  public final Guideline verticalLine;

  @NonNull
  public final ImageView vsBg;

  @NonNull
  public final ImageView vsIv;

  /**
   * Every argument is positional and many share a type, so the order here must match the call at
   * the end of bind; swapping two ImageView arguments would still compile but would bind the wrong
   * views.
   */
  private DialogPkLandlordResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnIv,
      @NonNull ImageView dialogCloseIv, @NonNull TextView gotNumLeftTv,
      @NonNull TextView gotNumRightTv, @NonNull ImageView leftBottomBg,
      @NonNull RoundedImageView leftHeadIv, @NonNull ImageView leftResultIv,
      @NonNull TextView leftScoreNumTv, @NonNull TextView leftScoreTv, @NonNull ImageView leftTopBg,
      @NonNull ImageView leftUserCrownIv, @NonNull RoundedImageView leftUserIv,
      @NonNull TextView leftUserTv, @NonNull ConstraintLayout resultInfoLayout,
      @NonNull ImageView resultTittleIv, @NonNull ImageView rightBottomBg,
      @NonNull ImageView rightCrownIv, @NonNull RoundedImageView rightHeadIv,
      @NonNull RoundedImageView rightHeadIv1, @NonNull ImageView rightResultIv,
      @NonNull TextView rightScoreNumTv, @NonNull TextView rightScoreNumTv1,
      @NonNull TextView rightScoreTv, @NonNull ImageView rightTopBg,
      @NonNull ImageView rightUserCrownIv, @NonNull ImageView rightUserCrownIv1,
      @NonNull RoundedImageView rightUserIv, @NonNull RoundedImageView rightUserIv1,
      @NonNull TextView rightUserTv, @NonNull TextView rightUserTv1, @NonNull Guideline verticalLine,
      @NonNull ImageView vsBg, @NonNull ImageView vsIv) {
    this.rootView = rootView;
    this.btnIv = btnIv;
    this.dialogCloseIv = dialogCloseIv;
    this.gotNumLeftTv = gotNumLeftTv;
    this.gotNumRightTv = gotNumRightTv;
    this.leftBottomBg = leftBottomBg;
    this.leftHeadIv = leftHeadIv;
    this.leftResultIv = leftResultIv;
    this.leftScoreNumTv = leftScoreNumTv;
    this.leftScoreTv = leftScoreTv;
    this.leftTopBg = leftTopBg;
    this.leftUserCrownIv = leftUserCrownIv;
    this.leftUserIv = leftUserIv;
    this.leftUserTv = leftUserTv;
    this.resultInfoLayout = resultInfoLayout;
    this.resultTittleIv = resultTittleIv;
    this.rightBottomBg = rightBottomBg;
    this.rightCrownIv = rightCrownIv;
    this.rightHeadIv = rightHeadIv;
    this.rightHeadIv1 = rightHeadIv1;
    this.rightResultIv = rightResultIv;
    this.rightScoreNumTv = rightScoreNumTv;
    this.rightScoreNumTv1 = rightScoreNumTv1;
    this.rightScoreTv = rightScoreTv;
    this.rightTopBg = rightTopBg;
    this.rightUserCrownIv = rightUserCrownIv;
    this.rightUserCrownIv1 = rightUserCrownIv1;
    this.rightUserIv = rightUserIv;
    this.rightUserIv1 = rightUserIv1;
    this.rightUserTv = rightUserTv;
    this.rightUserTv1 = rightUserTv1;
    this.verticalLine = verticalLine;
    this.vsBg = vsBg;
    this.vsIv = vsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; every field refers to a view somewhere inside it.
    return rootView;
  }

  @NonNull
  public static DialogPkLandlordResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no LayoutParams from a parent; the
    // caller decides where the view goes, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkLandlordResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. With true, LayoutInflater returns the parent rather than the
    // layout root, and bind would then search the wrong view. Here the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_pk_landlord_result, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so a
      // parent is required whenever true is passed.
      parent.addView(root);
    }
    // Any ID missing from the inflated layout makes bind throw here, before the caller gets a
    // binding.
    return bind(root);
  }

  @NonNull
  public static DialogPkLandlordResultBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID of the lookup that
    // failed; that ID is the one the error names.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return at its end, so code
    // after the block runs only when some view is missing.
    missingId: {
      id = R.id.btnIv;
      // findViewById infers ImageView from the assignment; if the view with this ID has a
      // different class, the cast throws ClassCastException instead of producing the missing-view
      // error.
      ImageView btnIv = rootView.findViewById(id);
      if (btnIv == null) {
        break missingId;
      }

      id = R.id.dialog_close_iv;
      ImageView dialogCloseIv = rootView.findViewById(id);
      if (dialogCloseIv == null) {
        break missingId;
      }

      id = R.id.gotNumLeftTv;
      TextView gotNumLeftTv = rootView.findViewById(id);
      if (gotNumLeftTv == null) {
        break missingId;
      }

      id = R.id.gotNumRightTv;
      TextView gotNumRightTv = rootView.findViewById(id);
      if (gotNumRightTv == null) {
        break missingId;
      }

      id = R.id.leftBottomBg;
      ImageView leftBottomBg = rootView.findViewById(id);
      if (leftBottomBg == null) {
        break missingId;
      }

      id = R.id.left_head_iv;
      // The layout must use RoundedImageView, or a subclass of it, for this ID, or the inferred
      // cast fails.
      RoundedImageView leftHeadIv = rootView.findViewById(id);
      if (leftHeadIv == null) {
        break missingId;
      }

      id = R.id.left_result_iv;
      ImageView leftResultIv = rootView.findViewById(id);
      if (leftResultIv == null) {
        break missingId;
      }

      id = R.id.leftScoreNumTv;
      TextView leftScoreNumTv = rootView.findViewById(id);
      if (leftScoreNumTv == null) {
        break missingId;
      }

      id = R.id.leftScoreTv;
      TextView leftScoreTv = rootView.findViewById(id);
      if (leftScoreTv == null) {
        break missingId;
      }

      id = R.id.leftTopBg;
      ImageView leftTopBg = rootView.findViewById(id);
      if (leftTopBg == null) {
        break missingId;
      }

      id = R.id.leftUserCrownIv;
      ImageView leftUserCrownIv = rootView.findViewById(id);
      if (leftUserCrownIv == null) {
        break missingId;
      }

      id = R.id.left_user_iv;
      RoundedImageView leftUserIv = rootView.findViewById(id);
      if (leftUserIv == null) {
        break missingId;
      }

      id = R.id.leftUserTv;
      TextView leftUserTv = rootView.findViewById(id);
      if (leftUserTv == null) {
        break missingId;
      }

      id = R.id.resultInfoLayout;
      // Found like any other view even though it also contains other required views; its own
      // children are located from the root and not from this reference.
      ConstraintLayout resultInfoLayout = rootView.findViewById(id);
      if (resultInfoLayout == null) {
        break missingId;
      }

      id = R.id.result_tittle_iv;
      ImageView resultTittleIv = rootView.findViewById(id);
      if (resultTittleIv == null) {
        break missingId;
      }

      id = R.id.rightBottomBg;
      ImageView rightBottomBg = rootView.findViewById(id);
      if (rightBottomBg == null) {
        break missingId;
      }

      id = R.id.rightCrownIv;
      ImageView rightCrownIv = rootView.findViewById(id);
      if (rightCrownIv == null) {
        break missingId;
      }

      id = R.id.right_head_iv;
      RoundedImageView rightHeadIv = rootView.findViewById(id);
      if (rightHeadIv == null) {
        break missingId;
      }

      id = R.id.right_head_iv1;
      RoundedImageView rightHeadIv1 = rootView.findViewById(id);
      if (rightHeadIv1 == null) {
        break missingId;
      }

      id = R.id.right_result_iv;
      ImageView rightResultIv = rootView.findViewById(id);
      if (rightResultIv == null) {
        break missingId;
      }

      id = R.id.rightScoreNumTv;
      TextView rightScoreNumTv = rootView.findViewById(id);
      if (rightScoreNumTv == null) {
        break missingId;
      }

      id = R.id.rightScoreNumTv1;
      TextView rightScoreNumTv1 = rootView.findViewById(id);
      if (rightScoreNumTv1 == null) {
        break missingId;
      }

      id = R.id.rightScoreTv;
      TextView rightScoreTv = rootView.findViewById(id);
      if (rightScoreTv == null) {
        break missingId;
      }

      id = R.id.rightTopBg;
      ImageView rightTopBg = rootView.findViewById(id);
      if (rightTopBg == null) {
        break missingId;
      }

      id = R.id.rightUserCrownIv;
      ImageView rightUserCrownIv = rootView.findViewById(id);
      if (rightUserCrownIv == null) {
        break missingId;
      }

      id = R.id.rightUserCrownIv1;
      ImageView rightUserCrownIv1 = rootView.findViewById(id);
      if (rightUserCrownIv1 == null) {
        break missingId;
      }

      id = R.id.right_user_iv;
      RoundedImageView rightUserIv = rootView.findViewById(id);
      if (rightUserIv == null) {
        break missingId;
      }

      id = R.id.right_user_iv1;
      RoundedImageView rightUserIv1 = rootView.findViewById(id);
      if (rightUserIv1 == null) {
        break missingId;
      }

      id = R.id.rightUserTv;
      TextView rightUserTv = rootView.findViewById(id);
      if (rightUserTv == null) {
        break missingId;
      }

      id = R.id.rightUserTv1;
      TextView rightUserTv1 = rootView.findViewById(id);
      if (rightUserTv1 == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      // Even though it is invisible, a Guideline removed from the layout makes bind fail here.
      Guideline verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      id = R.id.vsBg;
      ImageView vsBg = rootView.findViewById(id);
      if (vsBg == null) {
        break missingId;
      }

      id = R.id.vsIv;
      ImageView vsIv = rootView.findViewById(id);
      if (vsIv == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the ConstraintLayout at the top of this
      // layout; passing any other view, even one inside it, either fails a lookup or fails this
      // cast.
      return new DialogPkLandlordResultBinding((ConstraintLayout) rootView, btnIv, dialogCloseIv,
          gotNumLeftTv, gotNumRightTv, leftBottomBg, leftHeadIv, leftResultIv, leftScoreNumTv,
          leftScoreTv, leftTopBg, leftUserCrownIv, leftUserIv, leftUserTv, resultInfoLayout,
          resultTittleIv, rightBottomBg, rightCrownIv, rightHeadIv, rightHeadIv1, rightResultIv,
          rightScoreNumTv, rightScoreNumTv1, rightScoreTv, rightTopBg, rightUserCrownIv,
          rightUserCrownIv1, rightUserIv, rightUserIv1, rightUserTv, rightUserTv1, verticalLine,
          vsBg, vsIv);
    }
    // Reached only through a break. Example: if the layout lacks vsIv, the 32 earlier lookups
    // succeed, id still equals R.id.vsIv, and getResourceName returns the package:id/vsIv form.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with that full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
