/*
 * Holds typed references to the nineteen child views of the view_mb_live_room_head_first layout,
 * so callers reach them without doing their own lookups. Both inflate methods build the view tree
 * from that layout and pass it to bind. bind finds each required child by ID and hands them all to
 * the private constructor, and it can also be called on its own for a tree inflated elsewhere. An
 * instance never changes after construction, and every reference points into the tree returned by
 * getRoot.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.LiveRoomContributionUsersView;
import velnelio.m55lp.xizjl.view.verticalbanner.VerticalBannerView;

/**
 * Implements ViewBinding so that generic code can take any binding and reach its top view through
 * getRoot.
 */
public final class ViewMbLiveRoomHeadFirstBinding implements ViewBinding {
  /**
   * Kept private; callers reach the top view through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null on any instance, because bind throws before construction
   * if a lookup fails; being final, a field never switches to another view.
   */
  @NonNull
  public final VerticalBannerView anchorCoinBanner;

  /**
   * The lookup uses R.id.barrier, an ID name that the second head binding also uses; there is no
   * clash, because each binding searches only its own tree.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout flRightButton;

  @NonNull
  public final FrameLayout followLayout;

  @NonNull
  public final ImageView guardBg;

  /**
   * Found under the ID iv_anchor_avatar; the field name is the camel-case form of that ID, as with
   * the other underscored IDs in this class.
   */
  @NonNull
  public final ImageView ivAnchorAvatar;

  @NonNull
  public final ImageView ivGuard;

  @NonNull
  public final ImageView ivPkPunishment;

  @NonNull
  public final ImageView ivTrueLove;

  @NonNull
  public final SVGAImageView loadOkSvg;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final ConstraintLayout loveAndGuardLayout;

  @NonNull
  public final ImageView trueLoveBg;

  @NonNull
  public final TextView tvAddAttention;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvLoveFansHint;

  @NonNull
  public final TextView tvPkRecord;

  @NonNull
  public final LiveRoomContributionUsersView viewContributionUsers;

  @NonNull
  public final View viewLiveHeadBg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewMbLiveRoomHeadFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalBannerView anchorCoinBanner, @NonNull Barrier barrier,
      @NonNull ConstraintLayout flRightButton, @NonNull FrameLayout followLayout,
      @NonNull ImageView guardBg, @NonNull ImageView ivAnchorAvatar, @NonNull ImageView ivGuard,
      @NonNull ImageView ivPkPunishment, @NonNull ImageView ivTrueLove,
      @NonNull SVGAImageView loadOkSvg, @NonNull ProgressBar loadingPb,
      @NonNull ConstraintLayout loveAndGuardLayout, @NonNull ImageView trueLoveBg,
      @NonNull TextView tvAddAttention, @NonNull TextView tvAnchorName,
      @NonNull TextView tvLoveFansHint, @NonNull TextView tvPkRecord,
      @NonNull LiveRoomContributionUsersView viewContributionUsers, @NonNull View viewLiveHeadBg) {
    this.rootView = rootView;
    this.anchorCoinBanner = anchorCoinBanner;
    this.barrier = barrier;
    this.flRightButton = flRightButton;
    this.followLayout = followLayout;
    this.guardBg = guardBg;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivGuard = ivGuard;
    this.ivPkPunishment = ivPkPunishment;
    this.ivTrueLove = ivTrueLove;
    this.loadOkSvg = loadOkSvg;
    this.loadingPb = loadingPb;
    this.loveAndGuardLayout = loveAndGuardLayout;
    this.trueLoveBg = trueLoveBg;
    this.tvAddAttention = tvAddAttention;
    this.tvAnchorName = tvAnchorName;
    this.tvLoveFansHint = tvLoveFansHint;
    this.tvPkRecord = tvPkRecord;
    this.viewContributionUsers = viewContributionUsers;
    this.viewLiveHeadBg = viewLiveHeadBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to turn the root's layout_ attributes into layout
   * params, so those attributes are dropped.
   */
  @NonNull
  public static ViewMbLiveRoomHeadFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMbLiveRoomHeadFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params suited
    // to parent without adding the view yet; the add happens below, and only when it is requested.
    View root = inflater.inflate(R.layout.view_mb_live_room_head_first, parent, false);
    // parent is used here only when attachToParent is true, so a caller asking to attach must pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws when the root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewMbLiveRoomHeadFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so when a check breaks out of the labeled block, id
    // still names the view that was not found; the lookups stop at the first missing view.
    missingId: {
      id = R.id.anchorCoinBanner;
      // findViewById searches rootView and its descendants and returns the first match, so a view
      // with this ID anywhere in the tree passes the check.
      VerticalBannerView anchorCoinBanner = rootView.findViewById(id);
      if (anchorCoinBanner == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.flRightButton;
      ConstraintLayout flRightButton = rootView.findViewById(id);
      if (flRightButton == null) {
        break missingId;
      }

      id = R.id.followLayout;
      FrameLayout followLayout = rootView.findViewById(id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.guardBg;
      ImageView guardBg = rootView.findViewById(id);
      if (guardBg == null) {
        break missingId;
      }

      id = R.id.iv_anchor_avatar;
      ImageView ivAnchorAvatar = rootView.findViewById(id);
      if (ivAnchorAvatar == null) {
        break missingId;
      }

      id = R.id.ivGuard;
      ImageView ivGuard = rootView.findViewById(id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.id.iv_pk_punishment;
      ImageView ivPkPunishment = rootView.findViewById(id);
      if (ivPkPunishment == null) {
        break missingId;
      }

      id = R.id.ivTrueLove;
      ImageView ivTrueLove = rootView.findViewById(id);
      if (ivTrueLove == null) {
        break missingId;
      }

      // Example: if loadOkSvg is absent, the nine checks before it pass, id is left as
      // R.id.loadOkSvg, and the exception message ends with id/loadOkSvg.
      id = R.id.loadOkSvg;
      SVGAImageView loadOkSvg = rootView.findViewById(id);
      if (loadOkSvg == null) {
        break missingId;
      }

      id = R.id.loadingPb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.loveAndGuardLayout;
      ConstraintLayout loveAndGuardLayout = rootView.findViewById(id);
      if (loveAndGuardLayout == null) {
        break missingId;
      }

      id = R.id.trueLoveBg;
      ImageView trueLoveBg = rootView.findViewById(id);
      if (trueLoveBg == null) {
        break missingId;
      }

      id = R.id.tvAddAttention;
      TextView tvAddAttention = rootView.findViewById(id);
      if (tvAddAttention == null) {
        break missingId;
      }

      id = R.id.tv_anchor_name;
      TextView tvAnchorName = rootView.findViewById(id);
      if (tvAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_love_fans_hint;
      TextView tvLoveFansHint = rootView.findViewById(id);
      if (tvLoveFansHint == null) {
        break missingId;
      }

      id = R.id.tv_pk_record;
      TextView tvPkRecord = rootView.findViewById(id);
      if (tvPkRecord == null) {
        break missingId;
      }

      id = R.id.view_contribution_users;
      LiveRoomContributionUsersView viewContributionUsers = rootView.findViewById(id);
      if (viewContributionUsers == null) {
        break missingId;
      }

      id = R.id.view_live_head_bg;
      View viewLiveHeadBg = rootView.findViewById(id);
      if (viewLiveHeadBg == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast requires the layout's top view to
      // be a ConstraintLayout, otherwise it throws ClassCastException.
      return new ViewMbLiveRoomHeadFirstBinding((ConstraintLayout) rootView, anchorCoinBanner,
          barrier, flRightButton, followLayout, guardBg, ivAnchorAvatar, ivGuard, ivPkPunishment,
          ivTrueLove, loadOkSvg, loadingPb, loveAndGuardLayout, trueLoveBg, tvAddAttention,
          tvAnchorName, tvLoveFansHint, tvPkRecord, viewContributionUsers, viewLiveHeadBg);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message names the
    // view rather than a number; it throws Resources.NotFoundException if these resources don't
    // know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed in this case, so no binding ever exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
