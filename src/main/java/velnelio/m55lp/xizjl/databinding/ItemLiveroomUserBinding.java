/*
 * Binds the children of the item_liveroom_user layout to typed final fields. The inflate overloads
 * create the view tree and pass its root to bind, and bind also accepts a root inflated elsewhere.
 * bind walks 24 id lookups in a fixed order and stops at the first null, throwing a
 * NullPointerException that names the absent id, so a constructed binding never carries a null
 * field. The root RoundConstraintLayout is exposed twice, through getRoot and through
 * clUserContainer.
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

import com.makeramen.roundedimageview.RoundedImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Immutable once built: all view fields are final, and the only way to get an instance is through
 * bind.
 */
public final class ItemLiveroomUserBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Refers to the root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final RoundConstraintLayout clUserContainer;

  @NonNull
  public final ImageView contributionStatus;

  @NonNull
  public final RoundTextView giftBg;

  @NonNull
  public final RoundTextView giftCountTv;

  @NonNull
  public final ImageView giftIv;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivEndImg;

  @NonNull
  public final ImageView ivTempBage;

  @NonNull
  public final ImageView ivWaitPay;

  @NonNull
  public final ImageView nobleImg;

  @NonNull
  public final ImageView nobleUserBg;

  @NonNull
  public final RoundConstraintLayout sendGiftInfo;

  @NonNull
  public final ConstraintLayout sendGiftName;

  @NonNull
  public final TextView sendGiftTime;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TrueLoveFansBadgeLayout trueLoveFansBadgeRank;

  @NonNull
  public final TextView tvBadgeContainer;

  @NonNull
  public final TextView tvBeautifulNumber;

  @NonNull
  public final TextView tvContributionCount;

  @NonNull
  public final TextView tvDstnickname;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRankCount;

  @NonNull
  public final TextView tvReallove;

  @NonNull
  public final TextView txtContribution;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the binding.
   */
  @NonNull
  public final View viewHeadPlacehold;

  /**
   * Parameter order matches the field order; bind passes the root twice, once as rootView and once
   * as clUserContainer.
   */
  private ItemLiveroomUserBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clUserContainer, @NonNull ImageView contributionStatus,
      @NonNull RoundTextView giftBg, @NonNull RoundTextView giftCountTv,
      @NonNull ImageView giftIv, @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivEndImg,
      @NonNull ImageView ivTempBage, @NonNull ImageView ivWaitPay, @NonNull ImageView nobleImg,
      @NonNull ImageView nobleUserBg, @NonNull RoundConstraintLayout sendGiftInfo,
      @NonNull ConstraintLayout sendGiftName, @NonNull TextView sendGiftTime,
      @NonNull TextView sendTv, @NonNull TrueLoveFansBadgeLayout trueLoveFansBadgeRank,
      @NonNull TextView tvBadgeContainer, @NonNull TextView tvBeautifulNumber,
      @NonNull TextView tvContributionCount, @NonNull TextView tvDstnickname,
      @NonNull TextView tvNickname, @NonNull TextView tvRankCount, @NonNull TextView tvReallove,
      @NonNull TextView txtContribution, @NonNull View viewHeadPlacehold) {
    this.rootView = rootView;
    this.clUserContainer = clUserContainer;
    this.contributionStatus = contributionStatus;
    this.giftBg = giftBg;
    this.giftCountTv = giftCountTv;
    this.giftIv = giftIv;
    this.ivAvatar = ivAvatar;
    this.ivEndImg = ivEndImg;
    this.ivTempBage = ivTempBage;
    this.ivWaitPay = ivWaitPay;
    this.nobleImg = nobleImg;
    this.nobleUserBg = nobleUserBg;
    this.sendGiftInfo = sendGiftInfo;
    this.sendGiftName = sendGiftName;
    this.sendGiftTime = sendGiftTime;
    this.sendTv = sendTv;
    this.trueLoveFansBadgeRank = trueLoveFansBadgeRank;
    this.tvBadgeContainer = tvBadgeContainer;
    this.tvBeautifulNumber = tvBeautifulNumber;
    this.tvContributionCount = tvContributionCount;
    this.tvDstnickname = tvDstnickname;
    this.tvNickname = tvNickname;
    this.tvRankCount = tvRankCount;
    this.tvReallove = tvReallove;
    this.txtContribution = txtContribution;
    this.viewHeadPlacehold = viewHeadPlacehold;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveroomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent, so its root layout params are not tied to any
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveroomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; with true it would return
    // parent, and bind would then cast and search that container instead.
    View root = inflater.inflate(R.layout.item_liveroom_user, parent, false);
    // Attaching requires a non-null parent; a null parent with attachToParent true makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveroomUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails at once with
      // ClassCastException instead of the missing-view exception.
      RoundConstraintLayout clUserContainer = (RoundConstraintLayout) rootView;

      // Each step sets id first, then looks it up, then breaks on null. Because only the first
      // absent view is reached, the order of these steps decides which id is reported when several
      // are absent.
      id = R.id.contribution_status;
      ImageView contributionStatus = rootView.findViewById(id);
      if (contributionStatus == null) {
        break missingId;
      }

      id = R.id.giftBg;
      RoundTextView giftBg = rootView.findViewById(id);
      if (giftBg == null) {
        break missingId;
      }

      id = R.id.giftCountTv;
      RoundTextView giftCountTv = rootView.findViewById(id);
      if (giftCountTv == null) {
        break missingId;
      }

      id = R.id.giftIv;
      ImageView giftIv = rootView.findViewById(id);
      if (giftIv == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_end_img;
      ImageView ivEndImg = rootView.findViewById(id);
      if (ivEndImg == null) {
        break missingId;
      }

      id = R.id.iv_temp_bage;
      ImageView ivTempBage = rootView.findViewById(id);
      if (ivTempBage == null) {
        break missingId;
      }

      id = R.id.iv_wait_pay;
      ImageView ivWaitPay = rootView.findViewById(id);
      if (ivWaitPay == null) {
        break missingId;
      }

      id = R.id.noble_img;
      ImageView nobleImg = rootView.findViewById(id);
      if (nobleImg == null) {
        break missingId;
      }

      id = R.id.noble_user_bg;
      ImageView nobleUserBg = rootView.findViewById(id);
      if (nobleUserBg == null) {
        break missingId;
      }

      id = R.id.send_gift_info;
      RoundConstraintLayout sendGiftInfo = rootView.findViewById(id);
      if (sendGiftInfo == null) {
        break missingId;
      }

      id = R.id.send_gift_name;
      ConstraintLayout sendGiftName = rootView.findViewById(id);
      if (sendGiftName == null) {
        break missingId;
      }

      id = R.id.send_gift_time;
      TextView sendGiftTime = rootView.findViewById(id);
      if (sendGiftTime == null) {
        break missingId;
      }

      id = R.id.send_tv;
      TextView sendTv = rootView.findViewById(id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.true_love_fans_badge_rank;
      // The assignment casts the found view to the declared badge layout type, so a view with this
      // id but of another class throws ClassCastException rather than breaking out.
      TrueLoveFansBadgeLayout trueLoveFansBadgeRank = rootView.findViewById(id);
      if (trueLoveFansBadgeRank == null) {
        break missingId;
      }

      id = R.id.tv_badge_container;
      TextView tvBadgeContainer = rootView.findViewById(id);
      if (tvBadgeContainer == null) {
        break missingId;
      }

      id = R.id.tv_beautiful_number;
      TextView tvBeautifulNumber = rootView.findViewById(id);
      if (tvBeautifulNumber == null) {
        break missingId;
      }

      id = R.id.tv_contribution_count;
      TextView tvContributionCount = rootView.findViewById(id);
      if (tvContributionCount == null) {
        break missingId;
      }

      id = R.id.tv_dstnickname;
      TextView tvDstnickname = rootView.findViewById(id);
      if (tvDstnickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank_count;
      TextView tvRankCount = rootView.findViewById(id);
      if (tvRankCount == null) {
        break missingId;
      }

      id = R.id.tv_reallove;
      TextView tvReallove = rootView.findViewById(id);
      if (tvReallove == null) {
        break missingId;
      }

      id = R.id.txt_contribution;
      TextView txtContribution = rootView.findViewById(id);
      if (txtContribution == null) {
        break missingId;
      }

      id = R.id.view_head_placehold;
      // This is the last lookup. If tv_nickname and this view are both absent, the walk stops at
      // tv_nickname and this id is never checked.
      View viewHeadPlacehold = rootView.findViewById(id);
      if (viewHeadPlacehold == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null. The root is cast again for the
      // rootView argument, which is the same object as clUserContainer.
      return new ItemLiveroomUserBinding((RoundConstraintLayout) rootView, clUserContainer,
          contributionStatus, giftBg, giftCountTv, giftIv, ivAvatar, ivEndImg, ivTempBage,
          ivWaitPay, nobleImg, nobleUserBg, sendGiftInfo, sendGiftName, sendGiftTime, sendTv,
          trueLoveFansBadgeRank, tvBadgeContainer, tvBeautifulNumber, tvContributionCount,
          tvDstnickname, tvNickname, tvRankCount, tvReallove, txtContribution, viewHeadPlacehold);
    }
    // getResourceName returns the full package:type/entry form, for example
    // "velnelio.m55lp.xizjl:id/tv_nickname", so the message identifies the view without a lookup
    // table.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException message carries the full resource name, so a crash report shows
    // which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
