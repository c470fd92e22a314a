/*
 * Binds the views of the activity_accounty_hide layout into typed, final fields so callers avoid
 * repeated lookups. Control enters through one of the inflate overloads, which inflate the layout
 * and pass its root to bind, or directly through bind when the caller already has an inflated
 * root. bind resolves every required child ID in a fixed order and either builds one instance
 * holding all of them or throws naming the first ID it could not find. Instances hold no mutable
 * state: every field is assigned once in the private constructor and never changes.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.recycler.NSBaseRecyclerView;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;

/**
 * Each public field is non-null once an instance exists, because bind refuses to construct one
 * unless every lookup succeeded; callers therefore need no null checks on these views.
 */
public final class ActivityAccountyHideBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot; bind casts the passed view to
   * ConstraintLayout, so only a ConstraintLayout root can produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.bt_hide_left and typed as the project's RippleImageButton, so the layout must
   * declare that exact class (or a subclass) at this ID.
   */
  @NonNull
  public final RippleImageButton btHideLeft;

  @NonNull
  public final CheckBox cbFriendChat;

  /**
   * Despite the cb prefix this is an ImageView, not a CheckBox, so it has no checked state;
   * whatever on/off display it shows must be driven by its image.
   */
  @NonNull
  public final ImageView cbFunPlayGame;

  /**
   * The ID keeps the same spelling, cb_live_enter_room_addres, so a rename in the layout must be
   * matched here.
   */
  @NonNull
  public final CheckBox cbLiveEnterRoomAddres;

  @NonNull
  public final CheckBox cbNearLive;

  @NonNull
  public final CheckBox cbNotFollow;

  /**
   * Also an ImageView rather than a CheckBox, looked up from R.id.cb_spending_limit.
   */
  @NonNull
  public final ImageView cbSpendingLimit;

  @NonNull
  public final RelativeLayout containerBlack;

  @NonNull
  public final ConstraintLayout containerHide;

  @NonNull
  public final ConstraintLayout containerLabel;

  @NonNull
  public final ConstraintLayout containerSayHi;

  @NonNull
  public final TextView dscSet;

  @NonNull
  public final TextView dscTip;

  @NonNull
  public final TextView dscTitle;

  @NonNull
  public final ImageView giftResDownStateIv;

  @NonNull
  public final TextView giftResDownStateTitleTv;

  @NonNull
  public final TextView giftResDownStateTv;

  @NonNull
  public final ImageView giftResDownloadIv;

  @NonNull
  public final TextView giftResDownloadTitleTv;

  @NonNull
  public final TextView giftResDownloadTv;

  @NonNull
  public final TextView hideLiaoLiaoInfoTv;

  @NonNull
  public final ConstraintLayout hideLiaoLiaoLayout;

  @NonNull
  public final TextView hideLiaoLiaoTv;

  @NonNull
  public final ImageView isShowLiaoLiaoIv;

  @NonNull
  public final ImageView ivHideArrow;

  @NonNull
  public final ImageView ivLabelSwitch;

  @NonNull
  public final ImageView ivSayHiSwitch;

  @NonNull
  public final ConstraintLayout layoutEnterRoomAddress;

  @NonNull
  public final ConstraintLayout layoutFunGamePlay;

  @NonNull
  public final LinearLayout llHide;

  @NonNull
  public final LinearLayout llNearLive;

  @NonNull
  public final LinearLayout llNotFollow;

  /**
   * Typed as ConstraintLayout even though its ll prefix matches the LinearLayout fields; changing
   * the layout element's class requires changing this type as well.
   */
  @NonNull
  public final ConstraintLayout llSpendingLimit;

  @NonNull
  public final LinearLayout llSpendingLimitDsc;

  @NonNull
  public final LinearLayout llUserHide;

  @NonNull
  public final TextView personalizedRecommendationsInfo;

  @NonNull
  public final ImageView personalizedRecommendationsIv;

  @NonNull
  public final ConstraintLayout personalizedRecommendationsLayout;

  @NonNull
  public final TextView personalizedRecommendationsTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * A project RecyclerView subclass found at R.id.rv_permission; it carries no adapter until a
   * caller sets one.
   */
  @NonNull
  public final NSBaseRecyclerView rvPermission;

  /**
   * A ConstraintLayout Group, which holds no children of its own; setting its visibility applies
   * to every view it references in the layout.
   */
  @NonNull
  public final Group setDscGroup;

  @NonNull
  public final TextView setMoney;

  @NonNull
  public final ImageView spendingLimitQuestion;

  @NonNull
  public final ImageView spendingLimitToRight;

  @NonNull
  public final TextView title;

  /**
   * Bound from R.id.tv_1_1; the field name is that ID with underscores removed.
   */
  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvGamePlay;

  @NonNull
  public final TextView tvHideInfo;

  @NonNull
  public final TextView tvHideStatus;

  @NonNull
  public final TextView tvHideTitle;

  @NonNull
  public final TextView tvLabelInfo;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvNearLive;

  @NonNull
  public final TextView tvSayHiInfo;

  @NonNull
  public final TextView tvSayHiTitle;

  @NonNull
  public final TextView tvSeePrivacyAgreement;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final TextView withdrawPrivacyAgreementInfo;

  @NonNull
  public final ImageView withdrawPrivacyAgreementIv;

  @NonNull
  public final ConstraintLayout withdrawPrivacyAgreementLayout;

  @NonNull
  public final TextView withdrawPrivacyAgreementTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each argument is guaranteed
   * present; its parameter order must stay in step with the argument list in bind.
   */
  private ActivityAccountyHideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RippleImageButton btHideLeft, @NonNull CheckBox cbFriendChat,
      @NonNull ImageView cbFunPlayGame, @NonNull CheckBox cbLiveEnterRoomAddres,
      @NonNull CheckBox cbNearLive, @NonNull CheckBox cbNotFollow,
      @NonNull ImageView cbSpendingLimit, @NonNull RelativeLayout containerBlack,
      @NonNull ConstraintLayout containerHide, @NonNull ConstraintLayout containerLabel,
      @NonNull ConstraintLayout containerSayHi, @NonNull TextView dscSet, @NonNull TextView dscTip,
      @NonNull TextView dscTitle, @NonNull ImageView giftResDownStateIv,
      @NonNull TextView giftResDownStateTitleTv, @NonNull TextView giftResDownStateTv,
      @NonNull ImageView giftResDownloadIv, @NonNull TextView giftResDownloadTitleTv,
      @NonNull TextView giftResDownloadTv, @NonNull TextView hideLiaoLiaoInfoTv,
      @NonNull ConstraintLayout hideLiaoLiaoLayout, @NonNull TextView hideLiaoLiaoTv,
      @NonNull ImageView isShowLiaoLiaoIv, @NonNull ImageView ivHideArrow,
      @NonNull ImageView ivLabelSwitch, @NonNull ImageView ivSayHiSwitch,
      @NonNull ConstraintLayout layoutEnterRoomAddress,
      @NonNull ConstraintLayout layoutFunGamePlay, @NonNull LinearLayout llHide,
      @NonNull LinearLayout llNearLive, @NonNull LinearLayout llNotFollow,
      @NonNull ConstraintLayout llSpendingLimit, @NonNull LinearLayout llSpendingLimitDsc,
      @NonNull LinearLayout llUserHide, @NonNull TextView personalizedRecommendationsInfo,
      @NonNull ImageView personalizedRecommendationsIv,
      @NonNull ConstraintLayout personalizedRecommendationsLayout,
      @NonNull TextView personalizedRecommendationsTitle, @NonNull RelativeLayout rlTitle,
      @NonNull NSBaseRecyclerView rvPermission, @NonNull Group setDscGroup,
      @NonNull TextView setMoney, @NonNull ImageView spendingLimitQuestion,
      @NonNull ImageView spendingLimitToRight, @NonNull TextView title, @NonNull TextView tv11,
      @NonNull TextView tvBlacklist, @NonNull TextView tvGamePlay, @NonNull TextView tvHideInfo,
      @NonNull TextView tvHideStatus, @NonNull TextView tvHideTitle, @NonNull TextView tvLabelInfo,
      @NonNull TextView tvLabelTitle, @NonNull TextView tvNearLive, @NonNull TextView tvSayHiInfo,
      @NonNull TextView tvSayHiTitle, @NonNull TextView tvSeePrivacyAgreement,
      @NonNull TextView tvYinsi, @NonNull TextView withdrawPrivacyAgreementInfo,
      @NonNull ImageView withdrawPrivacyAgreementIv,
      @NonNull ConstraintLayout withdrawPrivacyAgreementLayout,
      @NonNull TextView withdrawPrivacyAgreementTitle) {
    // Pure field assignment with no logic; the order of these lines has no effect.
    this.rootView = rootView;
    this.btHideLeft = btHideLeft;
    this.cbFriendChat = cbFriendChat;
    this.cbFunPlayGame = cbFunPlayGame;
    this.cbLiveEnterRoomAddres = cbLiveEnterRoomAddres;
    this.cbNearLive = cbNearLive;
    this.cbNotFollow = cbNotFollow;
    this.cbSpendingLimit = cbSpendingLimit;
    this.containerBlack = containerBlack;
    this.containerHide = containerHide;
    this.containerLabel = containerLabel;
    this.containerSayHi = containerSayHi;
    this.dscSet = dscSet;
    this.dscTip = dscTip;
    this.dscTitle = dscTitle;
    this.giftResDownStateIv = giftResDownStateIv;
    this.giftResDownStateTitleTv = giftResDownStateTitleTv;
    this.giftResDownStateTv = giftResDownStateTv;
    this.giftResDownloadIv = giftResDownloadIv;
    this.giftResDownloadTitleTv = giftResDownloadTitleTv;
    this.giftResDownloadTv = giftResDownloadTv;
    this.hideLiaoLiaoInfoTv = hideLiaoLiaoInfoTv;
    this.hideLiaoLiaoLayout = hideLiaoLiaoLayout;
    this.hideLiaoLiaoTv = hideLiaoLiaoTv;
    this.isShowLiaoLiaoIv = isShowLiaoLiaoIv;
    this.ivHideArrow = ivHideArrow;
    this.ivLabelSwitch = ivLabelSwitch;
    this.ivSayHiSwitch = ivSayHiSwitch;
    this.layoutEnterRoomAddress = layoutEnterRoomAddress;
    this.layoutFunGamePlay = layoutFunGamePlay;
    this.llHide = llHide;
    this.llNearLive = llNearLive;
    this.llNotFollow = llNotFollow;
    this.llSpendingLimit = llSpendingLimit;
    this.llSpendingLimitDsc = llSpendingLimitDsc;
    this.llUserHide = llUserHide;
    this.personalizedRecommendationsInfo = personalizedRecommendationsInfo;
    this.personalizedRecommendationsIv = personalizedRecommendationsIv;
    this.personalizedRecommendationsLayout = personalizedRecommendationsLayout;
    this.personalizedRecommendationsTitle = personalizedRecommendationsTitle;
    this.rlTitle = rlTitle;
    this.rvPermission = rvPermission;
    this.setDscGroup = setDscGroup;
    this.setMoney = setMoney;
    this.spendingLimitQuestion = spendingLimitQuestion;
    this.spendingLimitToRight = spendingLimitToRight;
    this.title = title;
    this.tv11 = tv11;
    this.tvBlacklist = tvBlacklist;
    this.tvGamePlay = tvGamePlay;
    this.tvHideInfo = tvHideInfo;
    this.tvHideStatus = tvHideStatus;
    this.tvHideTitle = tvHideTitle;
    this.tvLabelInfo = tvLabelInfo;
    this.tvLabelTitle = tvLabelTitle;
    this.tvNearLive = tvNearLive;
    this.tvSayHiInfo = tvSayHiInfo;
    this.tvSayHiTitle = tvSayHiTitle;
    this.tvSeePrivacyAgreement = tvSeePrivacyAgreement;
    this.tvYinsi = tvYinsi;
    this.withdrawPrivacyAgreementInfo = withdrawPrivacyAgreementInfo;
    this.withdrawPrivacyAgreementIv = withdrawPrivacyAgreementIv;
    this.withdrawPrivacyAgreementLayout = withdrawPrivacyAgreementLayout;
    this.withdrawPrivacyAgreementTitle = withdrawPrivacyAgreementTitle;
  }

  /**
   * Returns the same root view on every call; it is the view a caller passes to setContentView or
   * returns from a fragment.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; suited to an activity that sets the root as its content view.
   */
  @NonNull
  public static ActivityAccountyHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent the inflater uses it to create the root's layout parameters even though
   * attachment is deferred; if attachToParent is true the parent must be non-null, otherwise
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAccountyHideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here and done separately below, so the root returned is
    // the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_accounty_hide, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after inflation but before bind runs, so all
      // lookups happen on a view already in the parent's hierarchy.
      parent.addView(root);
    }
    // Binding is delegated so that both inflate paths and direct callers share one set of lookups
    // and one failure path.
    return bind(root);
  }

  /**
   * Every call repeats all lookups through the subtree, so callers should keep the returned
   * instance rather than bind again; rootView must be a ConstraintLayout, otherwise the cast
   * before construction throws ClassCastException once all lookups have passed.
   */
  @NonNull
  public static ActivityAccountyHideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed check jump past the constructor call straight to the error
    // code, with id still holding the ID that failed.
    missingId: {
      // id is updated before each lookup so that, on a break, it names exactly the view that was
      // missing; for example, if bt_hide_left is found but cb_friend_chat is not, id holds
      // R.id.cb_friend_chat when control leaves the block.
      id = R.id.bt_hide_left;
      // findViewById searches rootView and its descendants and returns the first match; the
      // generic return is cast to RippleImageButton at assignment, so a view of another class
      // under this ID throws ClassCastException instead of reaching the null check.
      RippleImageButton btHideLeft = rootView.findViewById(id);
      // A null result means the ID is absent from this tree, for example when a layout variant
      // leaves the view out.
      if (btHideLeft == null) {
        break missingId;
      }

      // From here on each lookup follows the same pattern; their order decides which ID is
      // reported when several views are missing, since only the first failure is seen.
      id = R.id.cb_friend_chat;
      CheckBox cbFriendChat = rootView.findViewById(id);
      if (cbFriendChat == null) {
        break missingId;
      }

      id = R.id.cb_fun_play_game;
      // Assigned to ImageView, so the layout may use ImageView or any subclass under this ID; a
      // CheckBox element would fail this assignment with ClassCastException.
      ImageView cbFunPlayGame = rootView.findViewById(id);
      if (cbFunPlayGame == null) {
        break missingId;
      }

      id = R.id.cb_live_enter_room_addres;
      CheckBox cbLiveEnterRoomAddres = rootView.findViewById(id);
      if (cbLiveEnterRoomAddres == null) {
        break missingId;
      }

      id = R.id.cb_near_live;
      CheckBox cbNearLive = rootView.findViewById(id);
      if (cbNearLive == null) {
        break missingId;
      }

      id = R.id.cb_not_follow;
      CheckBox cbNotFollow = rootView.findViewById(id);
      if (cbNotFollow == null) {
        break missingId;
      }

      id = R.id.cb_spending_limit;
      ImageView cbSpendingLimit = rootView.findViewById(id);
      if (cbSpendingLimit == null) {
        break missingId;
      }

      id = R.id.container_black;
      RelativeLayout containerBlack = rootView.findViewById(id);
      if (containerBlack == null) {
        break missingId;
      }

      id = R.id.container_hide;
      ConstraintLayout containerHide = rootView.findViewById(id);
      if (containerHide == null) {
        break missingId;
      }

      id = R.id.container_label;
      ConstraintLayout containerLabel = rootView.findViewById(id);
      if (containerLabel == null) {
        break missingId;
      }

      id = R.id.container_say_hi;
      ConstraintLayout containerSayHi = rootView.findViewById(id);
      if (containerSayHi == null) {
        break missingId;
      }

      id = R.id.dsc_set;
      TextView dscSet = rootView.findViewById(id);
      if (dscSet == null) {
        break missingId;
      }

      id = R.id.dsc_tip;
      TextView dscTip = rootView.findViewById(id);
      if (dscTip == null) {
        break missingId;
      }

      id = R.id.dsc_title;
      TextView dscTitle = rootView.findViewById(id);
      if (dscTitle == null) {
        break missingId;
      }

      // These IDs use camelCase names in the layout, unlike the snake_case IDs above, and the
      // field names copy them unchanged.
      id = R.id.giftResDownStateIv;
      ImageView giftResDownStateIv = rootView.findViewById(id);
      if (giftResDownStateIv == null) {
        break missingId;
      }

      id = R.id.giftResDownStateTitleTv;
      TextView giftResDownStateTitleTv = rootView.findViewById(id);
      if (giftResDownStateTitleTv == null) {
        break missingId;
      }

      id = R.id.giftResDownStateTv;
      TextView giftResDownStateTv = rootView.findViewById(id);
      if (giftResDownStateTv == null) {
        break missingId;
      }

      id = R.id.giftResDownloadIv;
      ImageView giftResDownloadIv = rootView.findViewById(id);
      if (giftResDownloadIv == null) {
        break missingId;
      }

      id = R.id.giftResDownloadTitleTv;
      TextView giftResDownloadTitleTv = rootView.findViewById(id);
      if (giftResDownloadTitleTv == null) {
        break missingId;
      }

      id = R.id.giftResDownloadTv;
      TextView giftResDownloadTv = rootView.findViewById(id);
      if (giftResDownloadTv == null) {
        break missingId;
      }

      id = R.id.hideLiaoLiaoInfoTv;
      TextView hideLiaoLiaoInfoTv = rootView.findViewById(id);
      if (hideLiaoLiaoInfoTv == null) {
        break missingId;
      }

      id = R.id.hideLiaoLiaoLayout;
      ConstraintLayout hideLiaoLiaoLayout = rootView.findViewById(id);
      if (hideLiaoLiaoLayout == null) {
        break missingId;
      }

      id = R.id.hideLiaoLiaoTv;
      TextView hideLiaoLiaoTv = rootView.findViewById(id);
      if (hideLiaoLiaoTv == null) {
        break missingId;
      }

      id = R.id.isShowLiaoLiaoIv;
      ImageView isShowLiaoLiaoIv = rootView.findViewById(id);
      if (isShowLiaoLiaoIv == null) {
        break missingId;
      }

      id = R.id.ivHideArrow;
      ImageView ivHideArrow = rootView.findViewById(id);
      if (ivHideArrow == null) {
        break missingId;
      }

      id = R.id.ivLabelSwitch;
      ImageView ivLabelSwitch = rootView.findViewById(id);
      if (ivLabelSwitch == null) {
        break missingId;
      }

      id = R.id.ivSayHiSwitch;
      ImageView ivSayHiSwitch = rootView.findViewById(id);
      if (ivSayHiSwitch == null) {
        break missingId;
      }

      id = R.id.layout_enter_room_address;
      ConstraintLayout layoutEnterRoomAddress = rootView.findViewById(id);
      if (layoutEnterRoomAddress == null) {
        break missingId;
      }

      id = R.id.layout_fun_game_play;
      ConstraintLayout layoutFunGamePlay = rootView.findViewById(id);
      if (layoutFunGamePlay == null) {
        break missingId;
      }

      id = R.id.ll_hide;
      LinearLayout llHide = rootView.findViewById(id);
      if (llHide == null) {
        break missingId;
      }

      id = R.id.ll_near_live;
      LinearLayout llNearLive = rootView.findViewById(id);
      if (llNearLive == null) {
        break missingId;
      }

      id = R.id.ll_not_follow;
      LinearLayout llNotFollow = rootView.findViewById(id);
      if (llNotFollow == null) {
        break missingId;
      }

      // The declared ConstraintLayout type means a LinearLayout under ll_spending_limit would fail
      // the implicit cast here.
      id = R.id.ll_spending_limit;
      ConstraintLayout llSpendingLimit = rootView.findViewById(id);
      if (llSpendingLimit == null) {
        break missingId;
      }

      id = R.id.ll_spending_limit_dsc;
      LinearLayout llSpendingLimitDsc = rootView.findViewById(id);
      if (llSpendingLimitDsc == null) {
        break missingId;
      }

      id = R.id.ll_user_hide;
      LinearLayout llUserHide = rootView.findViewById(id);
      if (llUserHide == null) {
        break missingId;
      }

      id = R.id.personalized_recommendations_info;
      TextView personalizedRecommendationsInfo = rootView.findViewById(id);
      if (personalizedRecommendationsInfo == null) {
        break missingId;
      }

      id = R.id.personalized_recommendations_iv;
      ImageView personalizedRecommendationsIv = rootView.findViewById(id);
      if (personalizedRecommendationsIv == null) {
        break missingId;
      }

      id = R.id.personalized_recommendations_layout;
      ConstraintLayout personalizedRecommendationsLayout = rootView.findViewById(id);
      if (personalizedRecommendationsLayout == null) {
        break missingId;
      }

      id = R.id.personalized_recommendations_title;
      TextView personalizedRecommendationsTitle = rootView.findViewById(id);
      if (personalizedRecommendationsTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_permission;
      // The NSBaseRecyclerView type has to match the class named in the layout, or this assignment
      // throws ClassCastException.
      NSBaseRecyclerView rvPermission = rootView.findViewById(id);
      if (rvPermission == null) {
        break missingId;
      }

      id = R.id.set_dsc_group;
      // Group extends View, so findViewById returns it like any other child, and it must be
      // present even though it draws nothing.
      Group setDscGroup = rootView.findViewById(id);
      if (setDscGroup == null) {
        break missingId;
      }

      id = R.id.set_money;
      TextView setMoney = rootView.findViewById(id);
      if (setMoney == null) {
        break missingId;
      }

      id = R.id.spending_limit_question;
      ImageView spendingLimitQuestion = rootView.findViewById(id);
      if (spendingLimitQuestion == null) {
        break missingId;
      }

      id = R.id.spending_limit_to_right;
      ImageView spendingLimitToRight = rootView.findViewById(id);
      if (spendingLimitToRight == null) {
        break missingId;
      }

      // R.id.title is a plain ID name, so if another element under rootView uses the same ID, the
      // first match in the tree is the one bound.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Bound to the tv_1_1 ID; a mismatch between the layout and this name shows up as the
      // missing-view exception, not at build time.
      id = R.id.tv_1_1;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = rootView.findViewById(id);
      if (tvBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_game_play;
      TextView tvGamePlay = rootView.findViewById(id);
      if (tvGamePlay == null) {
        break missingId;
      }

      id = R.id.tvHideInfo;
      TextView tvHideInfo = rootView.findViewById(id);
      if (tvHideInfo == null) {
        break missingId;
      }

      id = R.id.tvHideStatus;
      TextView tvHideStatus = rootView.findViewById(id);
      if (tvHideStatus == null) {
        break missingId;
      }

      id = R.id.tvHideTitle;
      TextView tvHideTitle = rootView.findViewById(id);
      if (tvHideTitle == null) {
        break missingId;
      }

      id = R.id.tvLabelInfo;
      TextView tvLabelInfo = rootView.findViewById(id);
      if (tvLabelInfo == null) {
        break missingId;
      }

      id = R.id.tvLabelTitle;
      TextView tvLabelTitle = rootView.findViewById(id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_near_live;
      TextView tvNearLive = rootView.findViewById(id);
      if (tvNearLive == null) {
        break missingId;
      }

      id = R.id.tvSayHiInfo;
      TextView tvSayHiInfo = rootView.findViewById(id);
      if (tvSayHiInfo == null) {
        break missingId;
      }

      id = R.id.tvSayHiTitle;
      TextView tvSayHiTitle = rootView.findViewById(id);
      if (tvSayHiTitle == null) {
        break missingId;
      }

      id = R.id.tv_see_privacy_agreement;
      TextView tvSeePrivacyAgreement = rootView.findViewById(id);
      if (tvSeePrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = rootView.findViewById(id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.withdraw_privacy_agreement_info;
      TextView withdrawPrivacyAgreementInfo = rootView.findViewById(id);
      if (withdrawPrivacyAgreementInfo == null) {
        break missingId;
      }

      id = R.id.withdraw_privacy_agreement_iv;
      ImageView withdrawPrivacyAgreementIv = rootView.findViewById(id);
      if (withdrawPrivacyAgreementIv == null) {
        break missingId;
      }

      id = R.id.withdraw_privacy_agreement_layout;
      ConstraintLayout withdrawPrivacyAgreementLayout = rootView.findViewById(id);
      if (withdrawPrivacyAgreementLayout == null) {
        break missingId;
      }

      // Last lookup; only reaching past this check guarantees every field of the new instance is
      // non-null.
      id = R.id.withdraw_privacy_agreement_title;
      TextView withdrawPrivacyAgreementTitle = rootView.findViewById(id);
      if (withdrawPrivacyAgreementTitle == null) {
        break missingId;
      }

      // The cast is what restricts roots to ConstraintLayout; the arguments follow the
      // constructor's parameter order exactly, and since many share a type, a swapped pair would
      // still compile while binding the wrong views.
      return new ActivityAccountyHideBinding((ConstraintLayout) rootView, btHideLeft, cbFriendChat,
          cbFunPlayGame, cbLiveEnterRoomAddres, cbNearLive, cbNotFollow, cbSpendingLimit,
          containerBlack, containerHide, containerLabel, containerSayHi, dscSet, dscTip, dscTitle,
          giftResDownStateIv, giftResDownStateTitleTv, giftResDownStateTv, giftResDownloadIv,
          giftResDownloadTitleTv, giftResDownloadTv, hideLiaoLiaoInfoTv, hideLiaoLiaoLayout,
          hideLiaoLiaoTv, isShowLiaoLiaoIv, ivHideArrow, ivLabelSwitch, ivSayHiSwitch,
          layoutEnterRoomAddress, layoutFunGamePlay, llHide, llNearLive, llNotFollow,
          llSpendingLimit, llSpendingLimitDsc, llUserHide, personalizedRecommendationsInfo,
          personalizedRecommendationsIv, personalizedRecommendationsLayout,
          personalizedRecommendationsTitle, rlTitle, rvPermission, setDscGroup, setMoney,
          spendingLimitQuestion, spendingLimitToRight, title, tv11, tvBlacklist, tvGamePlay,
          tvHideInfo, tvHideStatus, tvHideTitle, tvLabelInfo, tvLabelTitle, tvNearLive,
          tvSayHiInfo, tvSayHiTitle, tvSeePrivacyAgreement, tvYinsi, withdrawPrivacyAgreementInfo,
          withdrawPrivacyAgreementIv, withdrawPrivacyAgreementLayout, withdrawPrivacyAgreementTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a package:type/entry
    // string such as one ending in id/cb_friend_chat, and it throws Resources.NotFoundException if
    // the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException naming the missing ID, so a layout
    // that lacks a required view fails as soon as binding runs rather than when the view is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
