/*
 * Binds the dialog_rank_result layout, exposing twenty child views of its ConstraintLayout root as
 * final fields. They are image views arranged in left and right groups, two rounded images, two
 * result text views, two Space views and a plain View. As with the other bindings, inflate
 * produces the tree, bind resolves each child by id in declaration order, and the private
 * constructor stores them. If any of the twenty ids is missing, nothing is built and bind throws,
 * naming the first absent id.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;

public final class DialogRankResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * Declared as the legacy androidx Space, so the layout element with this id must be that class;
   * a different widget type fails the implicit cast in bind.
   */
  @NonNull
  public final Space endSpace;

  @NonNull
  public final ImageView leftUserCrownIv;

  @NonNull
  public final ImageView leftUserHead1;

  @NonNull
  public final ImageView leftUserHead2;

  @NonNull
  public final ImageView leftUserHead3;

  @NonNull
  public final ImageView leftUserMvpIv;

  /**
   * Typed as RoundedImageView rather than ImageView, so the layout must declare that class for
   * this id or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView rankLeftAnchorIv;

  @NonNull
  public final TextView rankLeftResultTv;

  @NonNull
  public final ImageView rankResultActivityInfoIv;

  /**
   * Held only as a plain View, so bind accepts any widget type under this id.
   */
  @NonNull
  public final View rankResultBgView;

  @NonNull
  public final Space rankResultCenterSpace;

  @NonNull
  public final ImageView rankResultIv;

  @NonNull
  public final RoundedImageView rankRightAnchorIv;

  @NonNull
  public final TextView rankRightResultTv;

  @NonNull
  public final ImageView rightUserCrownIv;

  @NonNull
  public final ImageView rightUserHead1;

  @NonNull
  public final ImageView rightUserHead2;

  @NonNull
  public final ImageView rightUserHead3;

  @NonNull
  public final ImageView rightUserMvpIv;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   * Its parameters follow the same order as the lookups.
   */
  private DialogRankResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
      @NonNull Space endSpace, @NonNull ImageView leftUserCrownIv, @NonNull ImageView leftUserHead1,
      @NonNull ImageView leftUserHead2, @NonNull ImageView leftUserHead3,
      @NonNull ImageView leftUserMvpIv, @NonNull RoundedImageView rankLeftAnchorIv,
      @NonNull TextView rankLeftResultTv, @NonNull ImageView rankResultActivityInfoIv,
      @NonNull View rankResultBgView, @NonNull Space rankResultCenterSpace,
      @NonNull ImageView rankResultIv, @NonNull RoundedImageView rankRightAnchorIv,
      @NonNull TextView rankRightResultTv, @NonNull ImageView rightUserCrownIv,
      @NonNull ImageView rightUserHead1, @NonNull ImageView rightUserHead2,
      @NonNull ImageView rightUserHead3, @NonNull ImageView rightUserMvpIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.endSpace = endSpace;
    this.leftUserCrownIv = leftUserCrownIv;
    this.leftUserHead1 = leftUserHead1;
    this.leftUserHead2 = leftUserHead2;
    this.leftUserHead3 = leftUserHead3;
    this.leftUserMvpIv = leftUserMvpIv;
    this.rankLeftAnchorIv = rankLeftAnchorIv;
    this.rankLeftResultTv = rankLeftResultTv;
    this.rankResultActivityInfoIv = rankResultActivityInfoIv;
    this.rankResultBgView = rankResultBgView;
    this.rankResultCenterSpace = rankResultCenterSpace;
    this.rankResultIv = rankResultIv;
    this.rankRightAnchorIv = rankRightAnchorIv;
    this.rankRightResultTv = rankRightResultTv;
    this.rightUserCrownIv = rightUserCrownIv;
    this.rightUserHead1 = rightUserHead1;
    this.rightUserHead2 = rightUserHead2;
    this.rightUserHead3 = rightUserHead3;
    this.rightUserMvpIv = rightUserMvpIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the dialog's ConstraintLayout even when a parent
    // is given. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_rank_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order. If a layout is missing both close_iv and endSpace, only
      // close_iv is reported, because the first break ends the block.
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      // This id is camel-case, unlike the snake_case ids around it. Renaming it in the layout
      // means changing R.id.endSpace here as well.
      id = R.id.endSpace;
      Space endSpace = rootView.findViewById(id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.left_user_crown_iv;
      ImageView leftUserCrownIv = rootView.findViewById(id);
      if (leftUserCrownIv == null) {
        break missingId;
      }

      id = R.id.left_user_head_1;
      ImageView leftUserHead1 = rootView.findViewById(id);
      if (leftUserHead1 == null) {
        break missingId;
      }

      id = R.id.left_user_head_2;
      ImageView leftUserHead2 = rootView.findViewById(id);
      if (leftUserHead2 == null) {
        break missingId;
      }

      id = R.id.left_user_head_3;
      ImageView leftUserHead3 = rootView.findViewById(id);
      if (leftUserHead3 == null) {
        break missingId;
      }

      id = R.id.left_user_mvp_iv;
      ImageView leftUserMvpIv = rootView.findViewById(id);
      if (leftUserMvpIv == null) {
        break missingId;
      }

      // The first of two RoundedImageView lookups; rank_right_anchor_iv below needs the same class
      // in the layout.
      id = R.id.rank_left_anchor_iv;
      RoundedImageView rankLeftAnchorIv = rootView.findViewById(id);
      if (rankLeftAnchorIv == null) {
        break missingId;
      }

      id = R.id.rank_left_result_tv;
      TextView rankLeftResultTv = rootView.findViewById(id);
      if (rankLeftResultTv == null) {
        break missingId;
      }

      id = R.id.rank_result_activity_info_iv;
      ImageView rankResultActivityInfoIv = rootView.findViewById(id);
      if (rankResultActivityInfoIv == null) {
        break missingId;
      }

      id = R.id.rank_result_bg_view;
      View rankResultBgView = rootView.findViewById(id);
      if (rankResultBgView == null) {
        break missingId;
      }

      // This is the second Space lookup; like endSpace, the layout element must be the legacy
      // Space class.
      id = R.id.rank_result_center_space;
      Space rankResultCenterSpace = rootView.findViewById(id);
      if (rankResultCenterSpace == null) {
        break missingId;
      }

      id = R.id.rank_result_iv;
      ImageView rankResultIv = rootView.findViewById(id);
      if (rankResultIv == null) {
        break missingId;
      }

      id = R.id.rank_right_anchor_iv;
      RoundedImageView rankRightAnchorIv = rootView.findViewById(id);
      if (rankRightAnchorIv == null) {
        break missingId;
      }

      id = R.id.rank_right_result_tv;
      TextView rankRightResultTv = rootView.findViewById(id);
      if (rankRightResultTv == null) {
        break missingId;
      }

      id = R.id.right_user_crown_iv;
      ImageView rightUserCrownIv = rootView.findViewById(id);
      if (rightUserCrownIv == null) {
        break missingId;
      }

      id = R.id.right_user_head_1;
      ImageView rightUserHead1 = rootView.findViewById(id);
      if (rightUserHead1 == null) {
        break missingId;
      }

      id = R.id.right_user_head_2;
      ImageView rightUserHead2 = rootView.findViewById(id);
      if (rightUserHead2 == null) {
        break missingId;
      }

      id = R.id.right_user_head_3;
      ImageView rightUserHead3 = rootView.findViewById(id);
      if (rightUserHead3 == null) {
        break missingId;
      }

      // This is the last of the twenty lookups. Once it passes, every local above is non-null.
      id = R.id.right_user_mvp_iv;
      ImageView rightUserMvpIv = rootView.findViewById(id);
      if (rightUserMvpIv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Thirteen of the arguments
      // share type ImageView, so swapping two of them would still compile but would bind the wrong
      // view to a field.
      return new DialogRankResultBinding((ConstraintLayout) rootView, closeIv, endSpace,
          leftUserCrownIv, leftUserHead1, leftUserHead2, leftUserHead3, leftUserMvpIv,
          rankLeftAnchorIv, rankLeftResultTv, rankResultActivityInfoIv, rankResultBgView,
          rankResultCenterSpace, rankResultIv, rankRightAnchorIv, rankRightResultTv,
          rightUserCrownIv, rightUserHead1, rightUserHead2, rightUserHead3, rightUserMvpIv);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
