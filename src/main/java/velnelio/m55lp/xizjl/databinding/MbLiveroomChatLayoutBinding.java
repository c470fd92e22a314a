/*
 * Gives typed, final references to the views of the mb_liveroom_chat_layout resource, so callers
 * can reach each child without their own findViewById calls. Control runs from either inflate
 * overload into bind, which looks up every required child by id, binds five included sub-layouts
 * through their own binding classes, and only then hands all references to the private
 * constructor. No state is shared beyond the fields, which are set once and never reassigned. bind
 * needs a tree inflated from this layout whose root is a RelativeLayout, with every listed id
 * present.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.party.CelebrationPartyProgressView;
import velnelio.m55lp.xizjl.common.party.PartyTrailerView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceBombView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionParentView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.WordDistributionView;
import velnelio.m55lp.xizjl.view.AnimalPkSvgRootView;
import velnelio.m55lp.xizjl.view.AnimalPkView;
import velnelio.m55lp.xizjl.view.AstrologyView;
import velnelio.m55lp.xizjl.view.FrameImageView;
import velnelio.m55lp.xizjl.view.HotWordRoomView;
import velnelio.m55lp.xizjl.view.LiveRoomAffectionView;
import velnelio.m55lp.xizjl.view.LiveRoomChatGuideView;
import velnelio.m55lp.xizjl.view.LiveRoomFirstRechargeView;
import velnelio.m55lp.xizjl.view.MBLiveAttentionView;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.NewTaskCenterLivingView;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView;
import velnelio.m55lp.xizjl.view.Summer2025PKProgressBar;
import velnelio.m55lp.xizjl.view.TaskCenterLivingView;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.alphaVideo.VideoGiftView;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Every instance comes from bind, which checks each lookup for null before calling the
 * constructor, so all public fields are non-null for the life of the binding. The fields point at
 * views in the tree and own nothing, so they stay valid only as long as that tree is in use.
 */
public final class MbLiveroomChatLayoutBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and exposed through getRoot. Its type comes from the cast in
   * bind, so a root of any other class fails there rather than here.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * alphaVideoView, fivDown and fivUp share the type FrameImageView and differ only in the id they
   * were found by.
   */
  @NonNull
  public final FrameImageView alphaVideoView;

  @NonNull
  public final AnimalPkView animPk;

  @NonNull
  public final MBLiveAttentionView attentionView;

  @NonNull
  public final BounceBombView bounceBombView;

  @NonNull
  public final MVPager2 bvBanner;

  @NonNull
  public final CelebrationPartyProgressView celeProgress;

  @NonNull
  public final ConstraintLayout consSuccessNum;

  @NonNull
  public final FrameImageView fivDown;

  @NonNull
  public final FrameImageView fivUp;

  @NonNull
  public final FrameLayout footerLayoutTemp;

  @NonNull
  public final MBLiveRoomFooterView footerView;

  @NonNull
  public final AnimalPkSvgRootView frameAnimalPkLayout;

  @NonNull
  public final NewHeadLineView gameLayoutHeadline;

  @NonNull
  public final GiftDistributionParentView giftDistriParent;

  /**
   * Holds the ViewStub placeholder itself, not the view it produces. Once ViewStub.inflate runs,
   * the stub leaves its parent, so this reference no longer points into the live tree, and the
   * produced view must be taken from inflate's return value.
   */
  @NonNull
  public final ViewStub giftOpenBoxVs;

  @NonNull
  public final HotWordRoomView hotwordView;

  @NonNull
  public final ImageView ivAnchorBadge;

  @NonNull
  public final ImageView ivImmortalWater;

  @NonNull
  public final ImageView ivMbLiveroomScreenmod;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSuccessBg;

  /**
   * layoutHeadline and gameLayoutHeadline are two separate NewHeadLineView instances found under
   * different ids.
   */
  @NonNull
  public final NewHeadLineView layoutHeadline;

  @NonNull
  public final ImageView leftRankImg;

  /**
   * One of six SVGAImageView fields from the svgaplayer library. Each is a distinct instance, so
   * playing on one has no effect on the others.
   */
  @NonNull
  public final SVGAImageView liveActivitySvga;

  @NonNull
  public final LiveRoomAffectionView liveRoomAffectionView;

  @NonNull
  public final LiveRoomChatGuideView liveRoomChatGuideView;

  @NonNull
  public final LiveRoomFirstRechargeView liveRoomFirstRechargeView;

  @NonNull
  public final ConstraintLayout liveRoomGamesLayout;

  @NonNull
  public final SVGAImageView liveStreamingAreaSvg;

  /**
   * Built by MbliveBroadcastLayoutBinding.bind on the view found at ll_broacast, so its own fields
   * are reached through this nested binding, not through this class.
   */
  @NonNull
  public final MbliveBroadcastLayoutBinding llBroacast;

  @NonNull
  public final MbliveEnterroomLayoutBinding llEnterAnimLayout;

  @NonNull
  public final MbLayoutLiveroomHeadNewBinding llMbliveHead;

  @NonNull
  public final MRecyclerView lvChatList;

  @NonNull
  public final LinearLayout lyRightBottom;

  @NonNull
  public final MbliveEnterLayoutBinding mbliveEnterroomLocaltycoon;

  /**
   * A ViewStub like giftOpenBoxVs; the same rule applies that the reference stops being in the
   * tree after inflation.
   */
  @NonNull
  public final ViewStub mbliveVideoGiftEnterRoomAnim;

  @NonNull
  public final ImageView micStatusIv;

  @NonNull
  public final NewTaskCenterLivingView newTaskCenterLivingView;

  @NonNull
  public final TextView newUserInteractionGiftInBag;

  @NonNull
  public final NewUserInteractionChatView newUserInteractionView;

  @NonNull
  public final NobilityAnimView nobilityAnim;

  @NonNull
  public final ImageView nobleUpgradeClose;

  @NonNull
  public final SVGAImageView nobleUpgradeSvga;

  /**
   * Stub field; nsAssociatedRoot and nsRoot are both ViewStub, while nsGroupgiftview and
   * nsLiveVideo next to them are ordinary views already in the tree.
   */
  @NonNull
  public final ViewStub nsAssociatedRoot;

  @NonNull
  public final FrameLayout nsGroupgiftview;

  @NonNull
  public final RelativeLayout nsLiveVideo;

  @NonNull
  public final ViewStub nsRoot;

  @NonNull
  public final PartyTrailerView partyTrailer;

  @NonNull
  public final ImageView pkAttentionIv;

  @NonNull
  public final RelativeLayout pkChatModeRootView;

  @NonNull
  public final RoundTextView pkHomeNameTv;

  @NonNull
  public final RoundConstraintLayout pkNickLayout;

  @NonNull
  public final TextView pkNickNameTv;

  @NonNull
  public final ImageView pkUserIv;

  @NonNull
  public final RelativeLayout rankBottomLayout;

  @NonNull
  public final RelativeLayout rankLayout;

  @NonNull
  public final ImageView rightRankImg;

  @NonNull
  public final RelativeLayout rlActivityContainer;

  /**
   * rlLiveroomDanmu, rlLiveroomDanmu2 and rlTenYearDanmu are three separate XCDanmuView instances,
   * each found by its own id.
   */
  @NonNull
  public final XCDanmuView rlLiveroomDanmu;

  @NonNull
  public final XCDanmuView rlLiveroomDanmu2;

  @NonNull
  public final RelativeLayout rlPkView;

  @NonNull
  public final XCDanmuView rlTenYearDanmu;

  @NonNull
  public final FrameLayout rlVoiceRoot;

  @NonNull
  public final RelativeLayout rszlRoot;

  @NonNull
  public final Summer2025PKProgressBar summerPkProgress;

  @NonNull
  public final SVGAImageView svgEnterRoom;

  @NonNull
  public final SVGAImageView svgGiftFlyScreen;

  @NonNull
  public final SVGAImageView svgHotWord;

  @NonNull
  public final TaskCenterLivingView taskCenterLivingView;

  @NonNull
  public final TextView tvSuccessNum;

  /**
   * Nested binding like llBroacast, built by LayoutUserBreakThroughBinding.bind on the view found
   * at userUpgradeLayout.
   */
  @NonNull
  public final LayoutUserBreakThroughBinding userUpgradeLayout;

  @NonNull
  public final VideoGiftView videoGiftArView;

  @NonNull
  public final AstrologyView viewAstrology;

  /**
   * Typed only as View, so any view class placed at this id passes bind without a cast failure;
   * the same holds for viewStatusBarHeight and vvFloatClick.
   */
  @NonNull
  public final View viewPlaceholder;

  @NonNull
  public final View viewStatusBarHeight;

  /**
   * viewstubGiftDanmu, viewsubDanmuku, vsContentFloat and vsLockLayout are all ViewStub fields and
   * follow the same rule as giftOpenBoxVs.
   */
  @NonNull
  public final ViewStub viewstubGiftDanmu;

  @NonNull
  public final ViewStub viewsubDanmuku;

  @NonNull
  public final PkStartSvgManagerView voiceGameSvgManagerTopView;

  @NonNull
  public final ViewStub vsContentFloat;

  @NonNull
  public final ViewStub vsLockLayout;

  /**
   * Found as a FrameLayout, not a ViewStub, so unlike the stub fields it is an ordinary view in
   * the tree as soon as bind returns.
   */
  @NonNull
  public final FrameLayout vsPkRank;

  @NonNull
  public final View vvFloatClick;

  @NonNull
  public final WordDistributionView wordDistributionView;

  /**
   * Private, so bind is the only path that creates an instance. It only stores references, with no
   * checks and no copies. Several parameters share a type, such as the many ImageView ones, so a
   * call that swapped two of them would still compile but would wire the wrong views to the
   * fields.
   */
  private MbLiveroomChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameImageView alphaVideoView, @NonNull AnimalPkView animPk,
      @NonNull MBLiveAttentionView attentionView, @NonNull BounceBombView bounceBombView,
      @NonNull MVPager2 bvBanner, @NonNull CelebrationPartyProgressView celeProgress,
      @NonNull ConstraintLayout consSuccessNum, @NonNull FrameImageView fivDown,
      @NonNull FrameImageView fivUp, @NonNull FrameLayout footerLayoutTemp,
      @NonNull MBLiveRoomFooterView footerView, @NonNull AnimalPkSvgRootView frameAnimalPkLayout,
      @NonNull NewHeadLineView gameLayoutHeadline, @NonNull GiftDistributionParentView giftDistriParent,
      @NonNull ViewStub giftOpenBoxVs, @NonNull HotWordRoomView hotwordView,
      @NonNull ImageView ivAnchorBadge, @NonNull ImageView ivImmortalWater,
      @NonNull ImageView ivMbLiveroomScreenmod, @NonNull ImageView ivRank,
      @NonNull ImageView ivSuccessBg, @NonNull NewHeadLineView layoutHeadline,
      @NonNull ImageView leftRankImg, @NonNull SVGAImageView liveActivitySvga,
      @NonNull LiveRoomAffectionView liveRoomAffectionView,
      @NonNull LiveRoomChatGuideView liveRoomChatGuideView,
      @NonNull LiveRoomFirstRechargeView liveRoomFirstRechargeView,
      @NonNull ConstraintLayout liveRoomGamesLayout, @NonNull SVGAImageView liveStreamingAreaSvg,
      @NonNull MbliveBroadcastLayoutBinding llBroacast,
      @NonNull MbliveEnterroomLayoutBinding llEnterAnimLayout,
      @NonNull MbLayoutLiveroomHeadNewBinding llMbliveHead, @NonNull MRecyclerView lvChatList,
      @NonNull LinearLayout lyRightBottom,
      @NonNull MbliveEnterLayoutBinding mbliveEnterroomLocaltycoon,
      @NonNull ViewStub mbliveVideoGiftEnterRoomAnim, @NonNull ImageView micStatusIv,
      @NonNull NewTaskCenterLivingView newTaskCenterLivingView,
      @NonNull TextView newUserInteractionGiftInBag,
      @NonNull NewUserInteractionChatView newUserInteractionView,
      @NonNull NobilityAnimView nobilityAnim, @NonNull ImageView nobleUpgradeClose,
      @NonNull SVGAImageView nobleUpgradeSvga, @NonNull ViewStub nsAssociatedRoot,
      @NonNull FrameLayout nsGroupgiftview, @NonNull RelativeLayout nsLiveVideo,
      @NonNull ViewStub nsRoot, @NonNull PartyTrailerView partyTrailer,
      @NonNull ImageView pkAttentionIv, @NonNull RelativeLayout pkChatModeRootView,
      @NonNull RoundTextView pkHomeNameTv, @NonNull RoundConstraintLayout pkNickLayout,
      @NonNull TextView pkNickNameTv, @NonNull ImageView pkUserIv,
      @NonNull RelativeLayout rankBottomLayout, @NonNull RelativeLayout rankLayout,
      @NonNull ImageView rightRankImg, @NonNull RelativeLayout rlActivityContainer,
      @NonNull XCDanmuView rlLiveroomDanmu, @NonNull XCDanmuView rlLiveroomDanmu2,
      @NonNull RelativeLayout rlPkView, @NonNull XCDanmuView rlTenYearDanmu,
      @NonNull FrameLayout rlVoiceRoot, @NonNull RelativeLayout rszlRoot,
      @NonNull Summer2025PKProgressBar summerPkProgress, @NonNull SVGAImageView svgEnterRoom,
      @NonNull SVGAImageView svgGiftFlyScreen, @NonNull SVGAImageView svgHotWord,
      @NonNull TaskCenterLivingView taskCenterLivingView, @NonNull TextView tvSuccessNum,
      @NonNull LayoutUserBreakThroughBinding userUpgradeLayout,
      @NonNull VideoGiftView videoGiftArView, @NonNull AstrologyView viewAstrology,
      @NonNull View viewPlaceholder, @NonNull View viewStatusBarHeight,
      @NonNull ViewStub viewstubGiftDanmu, @NonNull ViewStub viewsubDanmuku,
      @NonNull PkStartSvgManagerView voiceGameSvgManagerTopView,
      @NonNull ViewStub vsContentFloat, @NonNull ViewStub vsLockLayout,
      @NonNull FrameLayout vsPkRank, @NonNull View vvFloatClick,
      @NonNull WordDistributionView wordDistributionView) {
    // Assignments follow the parameter list one to one. A new field needs a new parameter, an
    // assignment here and a matching argument in the bind call.
    this.rootView = rootView;
    this.alphaVideoView = alphaVideoView;
    this.animPk = animPk;
    this.attentionView = attentionView;
    this.bounceBombView = bounceBombView;
    this.bvBanner = bvBanner;
    this.celeProgress = celeProgress;
    this.consSuccessNum = consSuccessNum;
    this.fivDown = fivDown;
    this.fivUp = fivUp;
    this.footerLayoutTemp = footerLayoutTemp;
    this.footerView = footerView;
    this.frameAnimalPkLayout = frameAnimalPkLayout;
    this.gameLayoutHeadline = gameLayoutHeadline;
    this.giftDistriParent = giftDistriParent;
    this.giftOpenBoxVs = giftOpenBoxVs;
    this.hotwordView = hotwordView;
    this.ivAnchorBadge = ivAnchorBadge;
    this.ivImmortalWater = ivImmortalWater;
    this.ivMbLiveroomScreenmod = ivMbLiveroomScreenmod;
    this.ivRank = ivRank;
    this.ivSuccessBg = ivSuccessBg;
    this.layoutHeadline = layoutHeadline;
    this.leftRankImg = leftRankImg;
    this.liveActivitySvga = liveActivitySvga;
    this.liveRoomAffectionView = liveRoomAffectionView;
    this.liveRoomChatGuideView = liveRoomChatGuideView;
    this.liveRoomFirstRechargeView = liveRoomFirstRechargeView;
    this.liveRoomGamesLayout = liveRoomGamesLayout;
    this.liveStreamingAreaSvg = liveStreamingAreaSvg;
    this.llBroacast = llBroacast;
    this.llEnterAnimLayout = llEnterAnimLayout;
    this.llMbliveHead = llMbliveHead;
    this.lvChatList = lvChatList;
    this.lyRightBottom = lyRightBottom;
    this.mbliveEnterroomLocaltycoon = mbliveEnterroomLocaltycoon;
    this.mbliveVideoGiftEnterRoomAnim = mbliveVideoGiftEnterRoomAnim;
    this.micStatusIv = micStatusIv;
    this.newTaskCenterLivingView = newTaskCenterLivingView;
    this.newUserInteractionGiftInBag = newUserInteractionGiftInBag;
    this.newUserInteractionView = newUserInteractionView;
    this.nobilityAnim = nobilityAnim;
    this.nobleUpgradeClose = nobleUpgradeClose;
    this.nobleUpgradeSvga = nobleUpgradeSvga;
    this.nsAssociatedRoot = nsAssociatedRoot;
    this.nsGroupgiftview = nsGroupgiftview;
    this.nsLiveVideo = nsLiveVideo;
    this.nsRoot = nsRoot;
    this.partyTrailer = partyTrailer;
    this.pkAttentionIv = pkAttentionIv;
    this.pkChatModeRootView = pkChatModeRootView;
    this.pkHomeNameTv = pkHomeNameTv;
    this.pkNickLayout = pkNickLayout;
    this.pkNickNameTv = pkNickNameTv;
    this.pkUserIv = pkUserIv;
    this.rankBottomLayout = rankBottomLayout;
    this.rankLayout = rankLayout;
    this.rightRankImg = rightRankImg;
    this.rlActivityContainer = rlActivityContainer;
    this.rlLiveroomDanmu = rlLiveroomDanmu;
    this.rlLiveroomDanmu2 = rlLiveroomDanmu2;
    this.rlPkView = rlPkView;
    this.rlTenYearDanmu = rlTenYearDanmu;
    this.rlVoiceRoot = rlVoiceRoot;
    this.rszlRoot = rszlRoot;
    this.summerPkProgress = summerPkProgress;
    this.svgEnterRoom = svgEnterRoom;
    this.svgGiftFlyScreen = svgGiftFlyScreen;
    this.svgHotWord = svgHotWord;
    this.taskCenterLivingView = taskCenterLivingView;
    this.tvSuccessNum = tvSuccessNum;
    this.userUpgradeLayout = userUpgradeLayout;
    this.videoGiftArView = videoGiftArView;
    this.viewAstrology = viewAstrology;
    this.viewPlaceholder = viewPlaceholder;
    this.viewStatusBarHeight = viewStatusBarHeight;
    this.viewstubGiftDanmu = viewstubGiftDanmu;
    this.viewsubDanmuku = viewsubDanmuku;
    this.voiceGameSvgManagerTopView = voiceGameSvgManagerTopView;
    this.vsContentFloat = vsContentFloat;
    this.vsLockLayout = vsLockLayout;
    this.vsPkRank = vsPkRank;
    this.vvFloatClick = vvFloatClick;
    this.wordDistributionView = wordDistributionView;
  }

  /**
   * Returns the same RelativeLayout that bind received, which inflate attaches to the parent when
   * asked.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no parent. LayoutInflater also
   * ignores the layout_ attributes on the root element when no parent is given, so the caller must
   * attach the returned root itself and supply the layout parameters.
   */
  @NonNull
  public static MbLiveroomChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static MbLiveroomChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Passing parent
    // still lets the inflater build layout parameters for the root that suit that parent type;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.mb_liveroom_chat_layout, parent, false);
    // addView runs before bind, so on return the tree is already in the parent. If bind then
    // throws for a missing id, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a layout without a required id fails here with the
    // NullPointerException from bind.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, for example a root inflated elsewhere. Each
   * lookup is done in a fixed order, and only the first id missing in that order is reported, even
   * when several are missing.
   */
  @NonNull
  public static MbLiveroomChatLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every null check breaks out of this labelled block. Control skips the return and falls
    // through to the code after the block, where id still holds the value set just before the
    // failed lookup.
    missingId: {
      // id is set before each lookup and not after, so that when a lookup returns null, id already
      // names the view that was not found.
      id = R.id.alpha_video_view;
      // findViewById is generic, and the result is cast to the declared type on assignment. A view
      // with this id but of another class therefore throws ClassCastException here, not the
      // missing-view exception. findViewById also checks rootView itself as well as its
      // descendants.
      FrameImageView alphaVideoView = rootView.findViewById(id);
      if (alphaVideoView == null) {
        break missingId;
      }

      id = R.id.anim_pk;
      AnimalPkView animPk = rootView.findViewById(id);
      if (animPk == null) {
        break missingId;
      }

      id = R.id.attentionView;
      MBLiveAttentionView attentionView = rootView.findViewById(id);
      if (attentionView == null) {
        break missingId;
      }

      id = R.id.bounce_bombView;
      BounceBombView bounceBombView = rootView.findViewById(id);
      if (bounceBombView == null) {
        break missingId;
      }

      id = R.id.bv_banner;
      MVPager2 bvBanner = rootView.findViewById(id);
      if (bvBanner == null) {
        break missingId;
      }

      id = R.id.cele_progress;
      CelebrationPartyProgressView celeProgress = rootView.findViewById(id);
      if (celeProgress == null) {
        break missingId;
      }

      id = R.id.cons_success_num;
      ConstraintLayout consSuccessNum = rootView.findViewById(id);
      if (consSuccessNum == null) {
        break missingId;
      }

      id = R.id.fiv_down;
      FrameImageView fivDown = rootView.findViewById(id);
      if (fivDown == null) {
        break missingId;
      }

      id = R.id.fiv_up;
      FrameImageView fivUp = rootView.findViewById(id);
      if (fivUp == null) {
        break missingId;
      }

      id = R.id.footer_layout_temp;
      FrameLayout footerLayoutTemp = rootView.findViewById(id);
      if (footerLayoutTemp == null) {
        break missingId;
      }

      id = R.id.footer_view;
      MBLiveRoomFooterView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      // Like the lookups before it, a null here ends the search. Every later lookup is skipped,
      // and frame_animal_pk_layout is the only id named in the error.
      id = R.id.frame_animal_pk_layout;
      AnimalPkSvgRootView frameAnimalPkLayout = rootView.findViewById(id);
      if (frameAnimalPkLayout == null) {
        break missingId;
      }

      id = R.id.game_layout_headline;
      NewHeadLineView gameLayoutHeadline = rootView.findViewById(id);
      if (gameLayoutHeadline == null) {
        break missingId;
      }

      id = R.id.giftDistriParent;
      GiftDistributionParentView giftDistriParent = rootView.findViewById(id);
      if (giftDistriParent == null) {
        break missingId;
      }

      // First ViewStub lookup. It succeeds only while the stub is still in the tree. On a tree
      // where the stub was already inflated, this lookup finds a view with this id only if one
      // still exists; otherwise bind stops here.
      id = R.id.giftOpenBoxVs;
      ViewStub giftOpenBoxVs = rootView.findViewById(id);
      if (giftOpenBoxVs == null) {
        break missingId;
      }

      id = R.id.hotword_view;
      HotWordRoomView hotwordView = rootView.findViewById(id);
      if (hotwordView == null) {
        break missingId;
      }

      id = R.id.iv_anchor_badge;
      ImageView ivAnchorBadge = rootView.findViewById(id);
      if (ivAnchorBadge == null) {
        break missingId;
      }

      id = R.id.iv_immortal_water;
      ImageView ivImmortalWater = rootView.findViewById(id);
      if (ivImmortalWater == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_screenmod;
      ImageView ivMbLiveroomScreenmod = rootView.findViewById(id);
      if (ivMbLiveroomScreenmod == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_success_bg;
      ImageView ivSuccessBg = rootView.findViewById(id);
      if (ivSuccessBg == null) {
        break missingId;
      }

      // Second NewHeadLineView lookup. The two ids are distinct, so gameLayoutHeadline and
      // layoutHeadline cannot resolve to the same view unless both ids sit on one view.
      id = R.id.layout_headline;
      NewHeadLineView layoutHeadline = rootView.findViewById(id);
      if (layoutHeadline == null) {
        break missingId;
      }

      id = R.id.leftRankImg;
      ImageView leftRankImg = rootView.findViewById(id);
      if (leftRankImg == null) {
        break missingId;
      }

      id = R.id.live_activity_svga;
      SVGAImageView liveActivitySvga = rootView.findViewById(id);
      if (liveActivitySvga == null) {
        break missingId;
      }

      id = R.id.liveRoomAffectionView;
      LiveRoomAffectionView liveRoomAffectionView = rootView.findViewById(id);
      if (liveRoomAffectionView == null) {
        break missingId;
      }

      id = R.id.liveRoomChatGuideView;
      LiveRoomChatGuideView liveRoomChatGuideView = rootView.findViewById(id);
      if (liveRoomChatGuideView == null) {
        break missingId;
      }

      id = R.id.liveRoomFirstRechargeView;
      LiveRoomFirstRechargeView liveRoomFirstRechargeView = rootView.findViewById(id);
      if (liveRoomFirstRechargeView == null) {
        break missingId;
      }

      id = R.id.liveRoomGamesLayout;
      ConstraintLayout liveRoomGamesLayout = rootView.findViewById(id);
      if (liveRoomGamesLayout == null) {
        break missingId;
      }

      id = R.id.liveStreamingAreaSvg;
      SVGAImageView liveStreamingAreaSvg = rootView.findViewById(id);
      if (liveStreamingAreaSvg == null) {
        break missingId;
      }

      id = R.id.ll_broacast;
      // Found as a plain View because the child binding does its own typing; the null check must
      // come before the child bind, whose parameter is marked NonNull.
      View llBroacastView = rootView.findViewById(id);
      if (llBroacastView == null) {
        break missingId;
      }
      // The child bind runs its own lookups and can throw its own NullPointerException for an id
      // inside the included layout. That exception is not caught here, so it propagates out of
      // this bind naming the inner id.
      MbliveBroadcastLayoutBinding llBroacast = MbliveBroadcastLayoutBinding.bind(llBroacastView);

      id = R.id.ll_enter_anim_layout;
      View llEnterAnimLayoutView = rootView.findViewById(id);
      if (llEnterAnimLayoutView == null) {
        break missingId;
      }
      // Same two steps as llBroacast: a null check on the found view, then
      // MbliveEnterroomLayoutBinding.bind on it, whose failures also propagate unchanged.
      MbliveEnterroomLayoutBinding llEnterAnimLayout = MbliveEnterroomLayoutBinding.bind(llEnterAnimLayoutView);

      id = R.id.ll_mblive_head;
      View llMbliveHeadView = rootView.findViewById(id);
      if (llMbliveHeadView == null) {
        break missingId;
      }
      // Nested bind for the view at ll_mblive_head; a missing id inside it surfaces as that child
      // binding's exception, not through the missingId label.
      MbLayoutLiveroomHeadNewBinding llMbliveHead = MbLayoutLiveroomHeadNewBinding.bind(llMbliveHeadView);

      // Typed as MRecyclerView. A plain RecyclerView or another class at this id would throw on
      // the cast, not take the null path.
      id = R.id.lv_chat_list;
      MRecyclerView lvChatList = rootView.findViewById(id);
      if (lvChatList == null) {
        break missingId;
      }

      id = R.id.ly_right_bottom;
      LinearLayout lyRightBottom = rootView.findViewById(id);
      if (lyRightBottom == null) {
        break missingId;
      }

      id = R.id.mblive_enterroom_localtycoon;
      View mbliveEnterroomLocaltycoonView = rootView.findViewById(id);
      if (mbliveEnterroomLocaltycoonView == null) {
        break missingId;
      }
      // The view at mblive_enterroom_localtycoon is bound with MbliveEnterLayoutBinding, a
      // different binding class from the one used for ll_enter_anim_layout.
      MbliveEnterLayoutBinding mbliveEnterroomLocaltycoon = MbliveEnterLayoutBinding.bind(mbliveEnterroomLocaltycoonView);

      id = R.id.mblive_video_gift_enter_room_anim;
      ViewStub mbliveVideoGiftEnterRoomAnim = rootView.findViewById(id);
      if (mbliveVideoGiftEnterRoomAnim == null) {
        break missingId;
      }

      id = R.id.mic_status_iv;
      ImageView micStatusIv = rootView.findViewById(id);
      if (micStatusIv == null) {
        break missingId;
      }

      id = R.id.newTaskCenterLivingView;
      NewTaskCenterLivingView newTaskCenterLivingView = rootView.findViewById(id);
      if (newTaskCenterLivingView == null) {
        break missingId;
      }

      id = R.id.new_user_interaction_gift_in_bag;
      TextView newUserInteractionGiftInBag = rootView.findViewById(id);
      if (newUserInteractionGiftInBag == null) {
        break missingId;
      }

      id = R.id.newUserInteractionView;
      NewUserInteractionChatView newUserInteractionView = rootView.findViewById(id);
      if (newUserInteractionView == null) {
        break missingId;
      }

      id = R.id.nobility_anim;
      NobilityAnimView nobilityAnim = rootView.findViewById(id);
      if (nobilityAnim == null) {
        break missingId;
      }

      id = R.id.noble_upgrade_close;
      ImageView nobleUpgradeClose = rootView.findViewById(id);
      if (nobleUpgradeClose == null) {
        break missingId;
      }

      id = R.id.noble_upgrade_svga;
      SVGAImageView nobleUpgradeSvga = rootView.findViewById(id);
      if (nobleUpgradeSvga == null) {
        break missingId;
      }

      // ns_associated_root and ns_root below are both looked up as ViewStub, so both must still be
      // uninflated stubs when bind runs.
      id = R.id.ns_associated_root;
      ViewStub nsAssociatedRoot = rootView.findViewById(id);
      if (nsAssociatedRoot == null) {
        break missingId;
      }

      id = R.id.ns_groupgiftview;
      FrameLayout nsGroupgiftview = rootView.findViewById(id);
      if (nsGroupgiftview == null) {
        break missingId;
      }

      id = R.id.ns_live_video;
      RelativeLayout nsLiveVideo = rootView.findViewById(id);
      if (nsLiveVideo == null) {
        break missingId;
      }

      id = R.id.ns_root;
      ViewStub nsRoot = rootView.findViewById(id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.party_trailer;
      PartyTrailerView partyTrailer = rootView.findViewById(id);
      if (partyTrailer == null) {
        break missingId;
      }

      id = R.id.pk_attention_iv;
      ImageView pkAttentionIv = rootView.findViewById(id);
      if (pkAttentionIv == null) {
        break missingId;
      }

      id = R.id.pkChatModeRootView;
      RelativeLayout pkChatModeRootView = rootView.findViewById(id);
      if (pkChatModeRootView == null) {
        break missingId;
      }

      id = R.id.pk_home_name_tv;
      RoundTextView pkHomeNameTv = rootView.findViewById(id);
      if (pkHomeNameTv == null) {
        break missingId;
      }

      id = R.id.pk_nick_layout;
      RoundConstraintLayout pkNickLayout = rootView.findViewById(id);
      if (pkNickLayout == null) {
        break missingId;
      }

      id = R.id.pk_nick_name_tv;
      TextView pkNickNameTv = rootView.findViewById(id);
      if (pkNickNameTv == null) {
        break missingId;
      }

      id = R.id.pkUserIv;
      ImageView pkUserIv = rootView.findViewById(id);
      if (pkUserIv == null) {
        break missingId;
      }

      id = R.id.rank_bottom_layout;
      RelativeLayout rankBottomLayout = rootView.findViewById(id);
      if (rankBottomLayout == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      RelativeLayout rankLayout = rootView.findViewById(id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rightRankImg;
      ImageView rightRankImg = rootView.findViewById(id);
      if (rightRankImg == null) {
        break missingId;
      }

      id = R.id.rl_activity_container;
      RelativeLayout rlActivityContainer = rootView.findViewById(id);
      if (rlActivityContainer == null) {
        break missingId;
      }

      // First of three XCDanmuView lookups; rl_liveroom_danmu, rl_liveroom_danmu2 and
      // rl_ten_year_danmu must each be present.
      id = R.id.rl_liveroom_danmu;
      XCDanmuView rlLiveroomDanmu = rootView.findViewById(id);
      if (rlLiveroomDanmu == null) {
        break missingId;
      }

      id = R.id.rl_liveroom_danmu2;
      XCDanmuView rlLiveroomDanmu2 = rootView.findViewById(id);
      if (rlLiveroomDanmu2 == null) {
        break missingId;
      }

      id = R.id.rl_pk_view;
      RelativeLayout rlPkView = rootView.findViewById(id);
      if (rlPkView == null) {
        break missingId;
      }

      id = R.id.rl_ten_year_danmu;
      XCDanmuView rlTenYearDanmu = rootView.findViewById(id);
      if (rlTenYearDanmu == null) {
        break missingId;
      }

      id = R.id.rl_voice_root;
      FrameLayout rlVoiceRoot = rootView.findViewById(id);
      if (rlVoiceRoot == null) {
        break missingId;
      }

      id = R.id.rszl_root;
      RelativeLayout rszlRoot = rootView.findViewById(id);
      if (rszlRoot == null) {
        break missingId;
      }

      id = R.id.summer_pk_progress;
      Summer2025PKProgressBar summerPkProgress = rootView.findViewById(id);
      if (summerPkProgress == null) {
        break missingId;
      }

      id = R.id.svg_enter_room;
      SVGAImageView svgEnterRoom = rootView.findViewById(id);
      if (svgEnterRoom == null) {
        break missingId;
      }

      id = R.id.svg_gift_fly_screen;
      SVGAImageView svgGiftFlyScreen = rootView.findViewById(id);
      if (svgGiftFlyScreen == null) {
        break missingId;
      }

      id = R.id.svg_hot_word;
      SVGAImageView svgHotWord = rootView.findViewById(id);
      if (svgHotWord == null) {
        break missingId;
      }

      id = R.id.taskCenterLivingView;
      TaskCenterLivingView taskCenterLivingView = rootView.findViewById(id);
      if (taskCenterLivingView == null) {
        break missingId;
      }

      id = R.id.tv_success_num;
      TextView tvSuccessNum = rootView.findViewById(id);
      if (tvSuccessNum == null) {
        break missingId;
      }

      id = R.id.userUpgradeLayout;
      View userUpgradeLayoutView = rootView.findViewById(id);
      if (userUpgradeLayoutView == null) {
        break missingId;
      }
      // Fifth and last nested binding. LayoutUserBreakThroughBinding.bind receives the view found
      // at userUpgradeLayout and may throw for ids missing inside it.
      LayoutUserBreakThroughBinding userUpgradeLayout = LayoutUserBreakThroughBinding.bind(userUpgradeLayoutView);

      id = R.id.videoGiftArView;
      VideoGiftView videoGiftArView = rootView.findViewById(id);
      if (videoGiftArView == null) {
        break missingId;
      }

      id = R.id.view_astrology;
      AstrologyView viewAstrology = rootView.findViewById(id);
      if (viewAstrology == null) {
        break missingId;
      }

      // Plain View lookups such as this one cannot fail on type, only on absence.
      id = R.id.view_placeholder;
      View viewPlaceholder = rootView.findViewById(id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_status_bar_height;
      View viewStatusBarHeight = rootView.findViewById(id);
      if (viewStatusBarHeight == null) {
        break missingId;
      }

      id = R.id.viewstub_gift_danmu;
      ViewStub viewstubGiftDanmu = rootView.findViewById(id);
      if (viewstubGiftDanmu == null) {
        break missingId;
      }

      id = R.id.viewsub_danmuku;
      ViewStub viewsubDanmuku = rootView.findViewById(id);
      if (viewsubDanmuku == null) {
        break missingId;
      }

      id = R.id.voiceGameSvgManagerTopView;
      PkStartSvgManagerView voiceGameSvgManagerTopView = rootView.findViewById(id);
      if (voiceGameSvgManagerTopView == null) {
        break missingId;
      }

      id = R.id.vs_content_float;
      ViewStub vsContentFloat = rootView.findViewById(id);
      if (vsContentFloat == null) {
        break missingId;
      }

      id = R.id.vs_lock_layout;
      ViewStub vsLockLayout = rootView.findViewById(id);
      if (vsLockLayout == null) {
        break missingId;
      }

      id = R.id.vs_pk_rank;
      FrameLayout vsPkRank = rootView.findViewById(id);
      if (vsPkRank == null) {
        break missingId;
      }

      id = R.id.vv_float_click;
      View vvFloatClick = rootView.findViewById(id);
      if (vvFloatClick == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id in the list, including the five
      // roots of the nested bindings, was found with a matching type.
      id = R.id.wordDistributionView;
      WordDistributionView wordDistributionView = rootView.findViewById(id);
      if (wordDistributionView == null) {
        break missingId;
      }

      // The cast makes a non-RelativeLayout root throw ClassCastException, and this happens only
      // after all lookups have passed. The arguments must keep exactly the constructor's parameter
      // order.
      return new MbLiveroomChatLayoutBinding((RelativeLayout) rootView, alphaVideoView, animPk,
          attentionView, bounceBombView, bvBanner, celeProgress, consSuccessNum, fivDown, fivUp,
          footerLayoutTemp, footerView, frameAnimalPkLayout, gameLayoutHeadline, giftDistriParent,
          giftOpenBoxVs, hotwordView, ivAnchorBadge, ivImmortalWater, ivMbLiveroomScreenmod, ivRank,
          ivSuccessBg, layoutHeadline, leftRankImg, liveActivitySvga, liveRoomAffectionView,
          liveRoomChatGuideView, liveRoomFirstRechargeView, liveRoomGamesLayout, liveStreamingAreaSvg,
          llBroacast, llEnterAnimLayout, llMbliveHead, lvChatList, lyRightBottom,
          mbliveEnterroomLocaltycoon, mbliveVideoGiftEnterRoomAnim, micStatusIv, newTaskCenterLivingView,
          newUserInteractionGiftInBag, newUserInteractionView, nobilityAnim, nobleUpgradeClose,
          nobleUpgradeSvga, nsAssociatedRoot, nsGroupgiftview, nsLiveVideo, nsRoot, partyTrailer,
          pkAttentionIv, pkChatModeRootView, pkHomeNameTv, pkNickLayout, pkNickNameTv, pkUserIv,
          rankBottomLayout, rankLayout, rightRankImg, rlActivityContainer, rlLiveroomDanmu,
          rlLiveroomDanmu2, rlPkView, rlTenYearDanmu, rlVoiceRoot, rszlRoot, summerPkProgress,
          svgEnterRoom, svgGiftFlyScreen, svgHotWord, taskCenterLivingView, tvSuccessNum,
          userUpgradeLayout, videoGiftArView, viewAstrology, viewPlaceholder, viewStatusBarHeight,
          viewstubGiftDanmu, viewsubDanmuku, voiceGameSvgManagerTopView, vsContentFloat, vsLockLayout,
          vsPkRank, vvFloatClick, wordDistributionView);
    }
    // Reached only through a break. For example, if alpha_video_view is found but anim_pk is not,
    // id equals R.id.anim_pk, and getResourceName returns the full name in package:type/entry
    // form, ending in id/anim_pk.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full resource name, so the log shows which
    // id to restore in the layout, or which field and lookup to remove here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
