/*
 * Binds the views of the item_liveroom_user_rank_head layout to typed final fields, so callers can
 * reach them without doing their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves sixteen child ids in a fixed order and calls the private
 * constructor only when every one is found. If an id is missing, the lookup stops and a
 * NullPointerException names that resource. getRoot returns the ConstraintLayout that all the
 * children sit under, and no field changes after construction.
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

import velnelio.m55lp.xizjl.R;

public final class ItemLiveroomUserRankHeadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields that share a One, Two or Three suffix form three parallel sets: a status image, a rank
   * image with its background image, a contribution count text and a nickname text; ivHeadBg is
   * the only field outside those sets.
   */
  @NonNull
  public final ImageView contributionStatusOne;

  @NonNull
  public final ImageView contributionStatusThree;

  @NonNull
  public final ImageView contributionStatusTwo;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivRankOne;

  @NonNull
  public final ImageView ivRankOneBg;

  @NonNull
  public final ImageView ivRankThree;

  @NonNull
  public final ImageView ivRankThreeBg;

  @NonNull
  public final ImageView ivRankTwo;

  @NonNull
  public final ImageView ivRankTwoBg;

  @NonNull
  public final TextView tvContributionCountOne;

  @NonNull
  public final TextView tvContributionCountThree;

  @NonNull
  public final TextView tvContributionCountTwo;

  @NonNull
  public final TextView tvNicknameOne;

  @NonNull
  public final TextView tvNicknameThree;

  @NonNull
  public final TextView tvNicknameTwo;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field holds a
   * real view for the whole life of the binding.
   */
  private ItemLiveroomUserRankHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contributionStatusOne, @NonNull ImageView contributionStatusThree,
      @NonNull ImageView contributionStatusTwo, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivRankOne, @NonNull ImageView ivRankOneBg, @NonNull ImageView ivRankThree,
      @NonNull ImageView ivRankThreeBg, @NonNull ImageView ivRankTwo,
      @NonNull ImageView ivRankTwoBg, @NonNull TextView tvContributionCountOne,
      @NonNull TextView tvContributionCountThree, @NonNull TextView tvContributionCountTwo,
      @NonNull TextView tvNicknameOne, @NonNull TextView tvNicknameThree,
      @NonNull TextView tvNicknameTwo) {
    this.rootView = rootView;
    this.contributionStatusOne = contributionStatusOne;
    this.contributionStatusThree = contributionStatusThree;
    this.contributionStatusTwo = contributionStatusTwo;
    this.ivHeadBg = ivHeadBg;
    this.ivRankOne = ivRankOne;
    this.ivRankOneBg = ivRankOneBg;
    this.ivRankThree = ivRankThree;
    this.ivRankThreeBg = ivRankThreeBg;
    this.ivRankTwo = ivRankTwo;
    this.ivRankTwoBg = ivRankTwoBg;
    this.tvContributionCountOne = tvContributionCountOne;
    this.tvContributionCountThree = tvContributionCountThree;
    this.tvContributionCountTwo = tvContributionCountTwo;
    this.tvNicknameOne = tvNicknameOne;
    this.tvNicknameThree = tvNicknameThree;
    this.tvNicknameTwo = tvNicknameTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveroomUserRankHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveroomUserRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the explicit addView below does the attaching; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_liveroom_user_rank_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though root may already sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemLiveroomUserRankHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below with id still
    // set; reaching the return means all sixteen views were found.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here is
      // reported; for example, if both contribution_status_one and tv_nickname_two are absent, the
      // message names contribution_status_one.
      id = R.id.contribution_status_one;
      ImageView contributionStatusOne = rootView.findViewById(id);
      if (contributionStatusOne == null) {
        break missingId;
      }

      id = R.id.contribution_status_three;
      ImageView contributionStatusThree = rootView.findViewById(id);
      if (contributionStatusThree == null) {
        break missingId;
      }

      id = R.id.contribution_status_two;
      ImageView contributionStatusTwo = rootView.findViewById(id);
      if (contributionStatusTwo == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_rank_one;
      ImageView ivRankOne = rootView.findViewById(id);
      if (ivRankOne == null) {
        break missingId;
      }

      id = R.id.iv_rank_one_bg;
      ImageView ivRankOneBg = rootView.findViewById(id);
      if (ivRankOneBg == null) {
        break missingId;
      }

      id = R.id.iv_rank_three;
      ImageView ivRankThree = rootView.findViewById(id);
      if (ivRankThree == null) {
        break missingId;
      }

      id = R.id.iv_rank_three_bg;
      ImageView ivRankThreeBg = rootView.findViewById(id);
      if (ivRankThreeBg == null) {
        break missingId;
      }

      id = R.id.iv_rank_two;
      ImageView ivRankTwo = rootView.findViewById(id);
      if (ivRankTwo == null) {
        break missingId;
      }

      id = R.id.iv_rank_two_bg;
      ImageView ivRankTwoBg = rootView.findViewById(id);
      if (ivRankTwoBg == null) {
        break missingId;
      }

      id = R.id.tv_contribution_count_one;
      TextView tvContributionCountOne = rootView.findViewById(id);
      if (tvContributionCountOne == null) {
        break missingId;
      }

      id = R.id.tv_contribution_count_three;
      TextView tvContributionCountThree = rootView.findViewById(id);
      if (tvContributionCountThree == null) {
        break missingId;
      }

      id = R.id.tv_contribution_count_two;
      TextView tvContributionCountTwo = rootView.findViewById(id);
      if (tvContributionCountTwo == null) {
        break missingId;
      }

      id = R.id.tv_nickname_one;
      TextView tvNicknameOne = rootView.findViewById(id);
      if (tvNicknameOne == null) {
        break missingId;
      }

      id = R.id.tv_nickname_three;
      TextView tvNicknameThree = rootView.findViewById(id);
      if (tvNicknameThree == null) {
        break missingId;
      }

      id = R.id.tv_nickname_two;
      TextView tvNicknameTwo = rootView.findViewById(id);
      if (tvNicknameTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemLiveroomUserRankHeadBinding((ConstraintLayout) rootView,
          contributionStatusOne, contributionStatusThree, contributionStatusTwo, ivHeadBg,
          ivRankOne, ivRankOneBg, ivRankThree, ivRankThreeBg, ivRankTwo, ivRankTwoBg,
          tvContributionCountOne, tvContributionCountThree, tvContributionCountTwo, tvNicknameOne,
          tvNicknameThree, tvNicknameTwo);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing iv_rank_two
    // gives a message ending in id/iv_rank_two rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
