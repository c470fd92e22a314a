/*
 * Wraps one inflated copy of the layout_animal_pk layout and exposes each required child view as a
 * typed final field. Callers either use inflate, which builds the tree and then delegates to bind,
 * or call bind on a tree they already have. bind looks up every id under the root and only then
 * calls the private constructor. A missing id stops the lookups at that view and throws, so a
 * returned binding always holds every view. The binding keeps no other state and does no work
 * after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.AnimalPkProgress;

public final class LayoutAnimalPkBinding implements ViewBinding {
  /**
   * Set only from bind, which casts the root view to FrameLayout, so a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View centerLine;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group gpLeftHead;

  @NonNull
  public final Group gpRightHead;

  @NonNull
  public final ImageView ivAnimalPkCountDown;

  @NonNull
  public final ImageView ivImageLeftBg;

  @NonNull
  public final ImageView ivLeftHead;

  @NonNull
  public final ImageView ivLeftHeadBg;

  @NonNull
  public final ImageView ivLeftPkBg;

  @NonNull
  public final ImageView ivPkBg;

  @NonNull
  public final ImageView ivPkResultLeft;

  @NonNull
  public final ImageView ivPkResultRight;

  @NonNull
  public final ImageView ivRightHead;

  @NonNull
  public final ImageView ivRightHeadBg;

  @NonNull
  public final ImageView ivRightPkBg;

  @NonNull
  public final TextView pkTimeTv;

  @NonNull
  public final TextView pkTitleTv;

  /**
   * Declared as the app's AnimalPkProgress, so the element with this id must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AnimalPkProgress progressLeftPk;

  @NonNull
  public final AnimalPkProgress progressRightPk;

  @NonNull
  public final TextView tvAnimalPkLeftNum;

  @NonNull
  public final TextView tvAnimalPkLeftRealNum;

  @NonNull
  public final TextView tvAnimalPkRightNum;

  @NonNull
  public final TextView tvAnimalPkRightRealNum;

  /**
   * Private so that instances come only from bind, after every lookup has returned non-null; the
   * constructor itself only stores references and checks nothing.
   */
  private LayoutAnimalPkBinding(@NonNull FrameLayout rootView, @NonNull View centerLine,
      @NonNull Group gpLeftHead, @NonNull Group gpRightHead, @NonNull ImageView ivAnimalPkCountDown,
      @NonNull ImageView ivImageLeftBg, @NonNull ImageView ivLeftHead,
      @NonNull ImageView ivLeftHeadBg, @NonNull ImageView ivLeftPkBg, @NonNull ImageView ivPkBg,
      @NonNull ImageView ivPkResultLeft, @NonNull ImageView ivPkResultRight,
      @NonNull ImageView ivRightHead, @NonNull ImageView ivRightHeadBg,
      @NonNull ImageView ivRightPkBg, @NonNull TextView pkTimeTv, @NonNull TextView pkTitleTv,
      @NonNull AnimalPkProgress progressLeftPk, @NonNull AnimalPkProgress progressRightPk,
      @NonNull TextView tvAnimalPkLeftNum, @NonNull TextView tvAnimalPkLeftRealNum,
      @NonNull TextView tvAnimalPkRightNum, @NonNull TextView tvAnimalPkRightRealNum) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.gpLeftHead = gpLeftHead;
    this.gpRightHead = gpRightHead;
    this.ivAnimalPkCountDown = ivAnimalPkCountDown;
    this.ivImageLeftBg = ivImageLeftBg;
    this.ivLeftHead = ivLeftHead;
    this.ivLeftHeadBg = ivLeftHeadBg;
    this.ivLeftPkBg = ivLeftPkBg;
    this.ivPkBg = ivPkBg;
    this.ivPkResultLeft = ivPkResultLeft;
    this.ivPkResultRight = ivPkResultRight;
    this.ivRightHead = ivRightHead;
    this.ivRightHeadBg = ivRightHeadBg;
    this.ivRightPkBg = ivRightPkBg;
    this.pkTimeTv = pkTimeTv;
    this.pkTitleTv = pkTitleTv;
    this.progressLeftPk = progressLeftPk;
    this.progressRightPk = progressRightPk;
    this.tvAnimalPkLeftNum = tvAnimalPkLeftNum;
    this.tvAnimalPkLeftRealNum = tvAnimalPkLeftRealNum;
    this.tvAnimalPkRightNum = tvAnimalPkRightNum;
    this.tvAnimalPkRightRealNum = tvAnimalPkRightRealNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds the root to a container.
   */
  @NonNull
  public static LayoutAnimalPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimalPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, while parent still supplies
    // matching LayoutParams. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_animal_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutAnimalPkBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves the labelled block with id still set
    // to the failed lookup, and the code after the block names that id in the message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only the first absent view is
      // reported even when several are missing.
      id = R.id.center_line;
      View centerLine = rootView.findViewById(id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.gp_left_head;
      Group gpLeftHead = rootView.findViewById(id);
      if (gpLeftHead == null) {
        break missingId;
      }

      id = R.id.gp_right_head;
      Group gpRightHead = rootView.findViewById(id);
      if (gpRightHead == null) {
        break missingId;
      }

      id = R.id.iv_animal_pk_count_down;
      ImageView ivAnimalPkCountDown = rootView.findViewById(id);
      if (ivAnimalPkCountDown == null) {
        break missingId;
      }

      id = R.id.iv_image_left_bg;
      ImageView ivImageLeftBg = rootView.findViewById(id);
      if (ivImageLeftBg == null) {
        break missingId;
      }

      id = R.id.iv_left_head;
      ImageView ivLeftHead = rootView.findViewById(id);
      if (ivLeftHead == null) {
        break missingId;
      }

      id = R.id.iv_left_head_bg;
      ImageView ivLeftHeadBg = rootView.findViewById(id);
      if (ivLeftHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_left_pk_bg;
      ImageView ivLeftPkBg = rootView.findViewById(id);
      if (ivLeftPkBg == null) {
        break missingId;
      }

      id = R.id.iv_pk_bg;
      ImageView ivPkBg = rootView.findViewById(id);
      if (ivPkBg == null) {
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

      id = R.id.iv_right_head;
      ImageView ivRightHead = rootView.findViewById(id);
      if (ivRightHead == null) {
        break missingId;
      }

      id = R.id.iv_right_head_bg;
      ImageView ivRightHeadBg = rootView.findViewById(id);
      if (ivRightHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_right_pk_bg;
      ImageView ivRightPkBg = rootView.findViewById(id);
      if (ivRightPkBg == null) {
        break missingId;
      }

      // The same R.id.pkTimeTv constant is also used by LayoutAnnualQualifiersPk2024Binding; each
      // binding searches only under its own root, so the shared id does not mix the two trees.
      id = R.id.pkTimeTv;
      TextView pkTimeTv = rootView.findViewById(id);
      if (pkTimeTv == null) {
        break missingId;
      }

      id = R.id.pk_title_tv;
      TextView pkTitleTv = rootView.findViewById(id);
      if (pkTitleTv == null) {
        break missingId;
      }

      id = R.id.progress_left_pk;
      AnimalPkProgress progressLeftPk = rootView.findViewById(id);
      if (progressLeftPk == null) {
        break missingId;
      }

      id = R.id.progress_right_pk;
      AnimalPkProgress progressRightPk = rootView.findViewById(id);
      if (progressRightPk == null) {
        break missingId;
      }

      id = R.id.tv_animal_pk_left_num;
      TextView tvAnimalPkLeftNum = rootView.findViewById(id);
      if (tvAnimalPkLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_animal_pk_left_real_num;
      TextView tvAnimalPkLeftRealNum = rootView.findViewById(id);
      if (tvAnimalPkLeftRealNum == null) {
        break missingId;
      }

      id = R.id.tv_animal_pk_right_num;
      TextView tvAnimalPkRightNum = rootView.findViewById(id);
      if (tvAnimalPkRightNum == null) {
        break missingId;
      }

      id = R.id.tv_animal_pk_right_real_num;
      TextView tvAnimalPkRightRealNum = rootView.findViewById(id);
      if (tvAnimalPkRightRealNum == null) {
        break missingId;
      }

      return new LayoutAnimalPkBinding((FrameLayout) rootView, centerLine, gpLeftHead, gpRightHead,
          ivAnimalPkCountDown, ivImageLeftBg, ivLeftHead, ivLeftHeadBg, ivLeftPkBg, ivPkBg,
          ivPkResultLeft, ivPkResultRight, ivRightHead, ivRightHeadBg, ivRightPkBg, pkTimeTv,
          pkTitleTv, progressLeftPk, progressRightPk, tvAnimalPkLeftNum, tvAnimalPkLeftRealNum,
          tvAnimalPkRightNum, tvAnimalPkRightRealNum);
    }
    // getResourceName yields the package:type/entry form. If iv_pk_bg were absent while the eight
    // ids before it were found, id holds R.id.iv_pk_bg and the message ends in :id/iv_pk_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
