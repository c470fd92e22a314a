/*
 * Holds a typed, final reference to every id-bearing view in the mb_liveroom_chat_layout_land
 * layout, so callers never search the tree themselves. The two inflate overloads turn the layout
 * resource into a view tree and hand its root to bind. bind looks up each id under that root,
 * wraps three included sub-layouts in their own binding objects, and passes everything to the
 * private constructor. If any id is absent, it throws a NullPointerException naming the first
 * missing id. Once built, the binding only stores these references; it holds no other state and
 * does no further work.
 */
package velnelio.m55lp.xizjl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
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
import velnelio.m55lp.xizjl.view.MBLiveAttentionView;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;

/**
 * Implements ViewBinding, so generic code can reach the inflated tree through getRoot without
 * knowing the concrete field list. Every instance comes from bind, because the constructor is
 * private.
 */
public final class MbLiveroomChatLayoutLandBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind also stores the same object in
   * rszlRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimalPkView animPk;

  @NonNull
  public final MBLiveAttentionView attentionView;

  @NonNull
  public final BounceBombView bounceBombView;

  /**
   * Typed as MVPager2 from the banner package; it is a different view from the layout's
   * RecyclerView chat list.
   */
  @NonNull
  public final MVPager2 bvBanner;

  @NonNull
  public final CelebrationPartyProgressView celeProgress;

  @NonNull
  public final ConstraintLayout consSuccessNum;

  /**
   * fivDown and fivUp are two separate FrameImageView instances with their own ids; a caller that
   * changes one does not change the other.
   */
  @NonNull
  public final FrameImageView fivDown;

  @NonNull
  public final FrameImageView fivUp;

  @NonNull
  public final MBLiveRoomFooterView footerView;

  @NonNull
  public final AnimalPkSvgRootView frameAnimalPkLayout;

  @NonNull
  public final NewHeadLineView gameLayoutHeadline;

  @NonNull
  public final GiftDistributionParentView giftDistriParent;

  /**
   * A ViewStub, not its content: after the stub is inflated, Android removes it from the
   * hierarchy, so this field keeps pointing at the detached stub. Callers should keep the view
   * that inflate() returns. The same holds for every other ViewStub field in this class.
   */
  @NonNull
  public final ViewStub giftOpenBoxVs;

  @NonNull
  public final ViewStub giftnumInputStub;

  @NonNull
  public final ImageView ivAnchorBadge;

  @NonNull
  public final ImageView ivMbLiveroomScreenmod;

  @NonNull
  public final ImageView ivPartyVideoClose;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final ImageView ivSuccessBg;

  /**
   * Distinct from gameLayoutHeadline even though both are NewHeadLineView; bind finds them under
   * the separate ids layout_headline and game_layout_headline.
   */
  @NonNull
  public final NewHeadLineView layoutHeadline;

  @NonNull
  public final ViewStub liveOccupyseatStub;

  @NonNull
  public final FrameLayout livePlayFrameLayout;

  /**
   * A nested binding rather than a raw view: bind wraps the view found at ll_enter_anim_layout in
   * MbliveEnterroomLayoutBinding, so that included layout's children are reached through this
   * object.
   */
  @NonNull
  public final MbliveEnterroomLayoutBinding llEnterAnimLayout;

  /**
   * Nested binding for the view at ll_mblive_head, built with MbLayoutLiveroomHeadNewBinding.bind
   * in the same pass as the outer lookups.
   */
  @NonNull
  public final MbLayoutLiveroomHeadNewBinding llMbliveHead;

  @NonNull
  public final RecyclerView lvChatList;

  /**
   * Nested binding for the view at mblive_enterroom_localtycoon; the included layout's type is
   * MbliveEnterLayoutBinding, which is not the same type as llEnterAnimLayout's.
   */
  @NonNull
  public final MbliveEnterLayoutBinding mbliveEnterroomLocaltycoon;

  @NonNull
  public final ViewStub mbliveVideoGiftEnterRoomAnim;

  @NonNull
  public final TextView newUserInteractionGiftInBag;

  @NonNull
  public final NewUserInteractionChatView newUserInteractionView;

  @NonNull
  public final ImageView nobleUpgradeClose;

  @NonNull
  public final SVGAImageView nobleUpgradeSvga;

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
  public final RelativeLayout rlActivityContainer;

  /**
   * One of four separate XCDanmuView fields (rlLiveroomDanmu, rlLiveroomDanmu2,
   * rlLiveroomDanmuChat, rlTenYearDanmu); each maps to its own id, so content set on one does not
   * show up in the others.
   */
  @NonNull
  public final XCDanmuView rlLiveroomDanmu;

  @NonNull
  public final XCDanmuView rlLiveroomDanmu2;

  @NonNull
  public final XCDanmuView rlLiveroomDanmuChat;

  @NonNull
  public final RelativeLayout rlPkView;

  @NonNull
  public final RelativeLayout rlRankPkView;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final XCDanmuView rlTenYearDanmu;

  @NonNull
  public final FrameLayout rlVoiceRoot;

  /**
   * Not found by id: bind assigns the root itself here, so rszlRoot == rootView always holds.
   */
  @NonNull
  public final RelativeLayout rszlRoot;

  @NonNull
  public final SVGAImageView svgHotWord;

  @NonNull
  public final TextView tvSuccessNum;

  @NonNull
  public final AstrologyView viewAstrology;

  /**
   * Declared as plain View, so any subclass-specific behaviour needs a cast by the caller;
   * vvFloatClick is typed the same way.
   */
  @NonNull
  public final View viewTouch;

  @NonNull
  public final PkStartSvgManagerView voiceGameSvgManagerTopView;

  @NonNull
  public final ViewStub vsContentFloat;

  @NonNull
  public final ViewStub vsLockLayout;

  @NonNull
  public final ViewStub vsPkRank;

  @NonNull
  public final View vvFloatClick;

  @NonNull
  public final WordDistributionView wordDistributionView;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null. It runs no checks of its own and just stores each argument in the field of the same
   * name.
   */
  private MbLiveroomChatLayoutLandBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimalPkView animPk, @NonNull MBLiveAttentionView attentionView,
      @NonNull BounceBombView bounceBombView, @NonNull MVPager2 bvBanner,
      @NonNull CelebrationPartyProgressView celeProgress,
      @NonNull ConstraintLayout consSuccessNum, @NonNull FrameImageView fivDown,
      @NonNull FrameImageView fivUp, @NonNull MBLiveRoomFooterView footerView,
      @NonNull AnimalPkSvgRootView frameAnimalPkLayout,
      @NonNull NewHeadLineView gameLayoutHeadline,
      @NonNull GiftDistributionParentView giftDistriParent, @NonNull ViewStub giftOpenBoxVs,
      @NonNull ViewStub giftnumInputStub, @NonNull ImageView ivAnchorBadge,
      @NonNull ImageView ivMbLiveroomScreenmod, @NonNull ImageView ivPartyVideoClose,
      @NonNull ImageView ivRank, @NonNull ImageView ivSuccessBg,
      @NonNull NewHeadLineView layoutHeadline, @NonNull ViewStub liveOccupyseatStub,
      @NonNull FrameLayout livePlayFrameLayout, @NonNull MbliveEnterroomLayoutBinding llEnterAnimLayout,
      @NonNull MbLayoutLiveroomHeadNewBinding llMbliveHead, @NonNull RecyclerView lvChatList,
      @NonNull MbliveEnterLayoutBinding mbliveEnterroomLocaltycoon,
      @NonNull ViewStub mbliveVideoGiftEnterRoomAnim,
      @NonNull TextView newUserInteractionGiftInBag,
      @NonNull NewUserInteractionChatView newUserInteractionView,
      @NonNull ImageView nobleUpgradeClose, @NonNull SVGAImageView nobleUpgradeSvga,
      @NonNull ViewStub nsAssociatedRoot, @NonNull FrameLayout nsGroupgiftview,
      @NonNull RelativeLayout nsLiveVideo, @NonNull ViewStub nsRoot,
      @NonNull PartyTrailerView partyTrailer, @NonNull RelativeLayout rlActivityContainer,
      @NonNull XCDanmuView rlLiveroomDanmu, @NonNull XCDanmuView rlLiveroomDanmu2,
      @NonNull XCDanmuView rlLiveroomDanmuChat, @NonNull RelativeLayout rlPkView,
      @NonNull RelativeLayout rlRankPkView, @NonNull RelativeLayout rlScore,
      @NonNull XCDanmuView rlTenYearDanmu, @NonNull FrameLayout rlVoiceRoot,
      @NonNull RelativeLayout rszlRoot, @NonNull SVGAImageView svgHotWord,
      @NonNull TextView tvSuccessNum, @NonNull AstrologyView viewAstrology, @NonNull View viewTouch,
      @NonNull PkStartSvgManagerView voiceGameSvgManagerTopView,
      @NonNull ViewStub vsContentFloat, @NonNull ViewStub vsLockLayout, @NonNull ViewStub vsPkRank,
      @NonNull View vvFloatClick, @NonNull WordDistributionView wordDistributionView) {
    this.rootView = rootView;
    this.animPk = animPk;
    this.attentionView = attentionView;
    this.bounceBombView = bounceBombView;
    this.bvBanner = bvBanner;
    this.celeProgress = celeProgress;
    this.consSuccessNum = consSuccessNum;
    this.fivDown = fivDown;
    this.fivUp = fivUp;
    this.footerView = footerView;
    this.frameAnimalPkLayout = frameAnimalPkLayout;
    this.gameLayoutHeadline = gameLayoutHeadline;
    this.giftDistriParent = giftDistriParent;
    this.giftOpenBoxVs = giftOpenBoxVs;
    this.giftnumInputStub = giftnumInputStub;
    this.ivAnchorBadge = ivAnchorBadge;
    this.ivMbLiveroomScreenmod = ivMbLiveroomScreenmod;
    this.ivPartyVideoClose = ivPartyVideoClose;
    this.ivRank = ivRank;
    this.ivSuccessBg = ivSuccessBg;
    this.layoutHeadline = layoutHeadline;
    this.liveOccupyseatStub = liveOccupyseatStub;
    this.livePlayFrameLayout = livePlayFrameLayout;
    this.llEnterAnimLayout = llEnterAnimLayout;
    this.llMbliveHead = llMbliveHead;
    this.lvChatList = lvChatList;
    this.mbliveEnterroomLocaltycoon = mbliveEnterroomLocaltycoon;
    this.mbliveVideoGiftEnterRoomAnim = mbliveVideoGiftEnterRoomAnim;
    this.newUserInteractionGiftInBag = newUserInteractionGiftInBag;
    this.newUserInteractionView = newUserInteractionView;
    this.nobleUpgradeClose = nobleUpgradeClose;
    this.nobleUpgradeSvga = nobleUpgradeSvga;
    this.nsAssociatedRoot = nsAssociatedRoot;
    this.nsGroupgiftview = nsGroupgiftview;
    this.nsLiveVideo = nsLiveVideo;
    this.nsRoot = nsRoot;
    this.partyTrailer = partyTrailer;
    this.rlActivityContainer = rlActivityContainer;
    this.rlLiveroomDanmu = rlLiveroomDanmu;
    this.rlLiveroomDanmu2 = rlLiveroomDanmu2;
    this.rlLiveroomDanmuChat = rlLiveroomDanmuChat;
    this.rlPkView = rlPkView;
    this.rlRankPkView = rlRankPkView;
    this.rlScore = rlScore;
    this.rlTenYearDanmu = rlTenYearDanmu;
    this.rlVoiceRoot = rlVoiceRoot;
    this.rszlRoot = rszlRoot;
    this.svgHotWord = svgHotWord;
    this.tvSuccessNum = tvSuccessNum;
    this.viewAstrology = viewAstrology;
    this.viewTouch = viewTouch;
    this.voiceGameSvgManagerTopView = voiceGameSvgManagerTopView;
    this.vsContentFloat = vsContentFloat;
    this.vsLockLayout = vsLockLayout;
    this.vsPkRank = vsPkRank;
    this.vvFloatClick = vvFloatClick;
    this.wordDistributionView = wordDistributionView;
  }

  /**
   * Returns the RelativeLayout root, narrowing ViewBinding's View return type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Android therefore has no parent to resolve the
   * root's layout_* attributes against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static MbLiveroomChatLayoutLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MbLiveroomChatLayoutLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This makes LayoutInflater return the layout's own root
    // rather than the parent, and bind needs that root. Passing parent still lets the root's
    // layout params be created for that parent type.
    View root = inflater.inflate(R.layout.mb_liveroom_chat_layout_land, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind. bind searches only under root, so the
      // result is the same whether or not the root was added.
      parent.addView(root);
    }
    // Any missing id in the freshly inflated tree surfaces here as the NullPointerException thrown
    // by bind, before the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static MbLiveroomChatLayoutLandBinding bind(@NonNull View rootView) {
    // Always holds the id last attempted, so when a lookup fails, the code after the labeled block
    // knows which id to report.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. When several ids are missing, only the
      // first in this order is reported. findViewById checks rootView itself as well as all its
      // descendants.
      id = R.id.anim_pk;
      AnimalPkView animPk = rootView.findViewById(id);
      // A null result means no view with this id exists under rootView. The binding treats every
      // id in this class as required, so there is no partial binding.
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

      id = R.id.footer_view;
      MBLiveRoomFooterView footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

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

      id = R.id.giftOpenBoxVs;
      ViewStub giftOpenBoxVs = rootView.findViewById(id);
      if (giftOpenBoxVs == null) {
        break missingId;
      }

      id = R.id.giftnum_input_stub;
      ViewStub giftnumInputStub = rootView.findViewById(id);
      if (giftnumInputStub == null) {
        break missingId;
      }

      id = R.id.iv_anchor_badge;
      ImageView ivAnchorBadge = rootView.findViewById(id);
      if (ivAnchorBadge == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_screenmod;
      ImageView ivMbLiveroomScreenmod = rootView.findViewById(id);
      if (ivMbLiveroomScreenmod == null) {
        break missingId;
      }

      id = R.id.iv_party_video_close;
      ImageView ivPartyVideoClose = rootView.findViewById(id);
      if (ivPartyVideoClose == null) {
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

      id = R.id.layout_headline;
      NewHeadLineView layoutHeadline = rootView.findViewById(id);
      if (layoutHeadline == null) {
        break missingId;
      }

      id = R.id.live_occupyseat_stub;
      ViewStub liveOccupyseatStub = rootView.findViewById(id);
      if (liveOccupyseatStub == null) {
        break missingId;
      }

      id = R.id.live_play_frame_layout;
      FrameLayout livePlayFrameLayout = rootView.findViewById(id);
      if (livePlayFrameLayout == null) {
        break missingId;
      }

      id = R.id.ll_enter_anim_layout;
      // Read as plain View first, because the included layout's root type is whatever that layout
      // declares; the typed wrapping is left to the nested binding's bind.
      View llEnterAnimLayout = rootView.findViewById(id);
      if (llEnterAnimLayout == null) {
        break missingId;
      }
      // Wrapped right after the null check, so the nested binding is built only from a view that
      // exists. Any lookups it does happen inside MbliveEnterroomLayoutBinding.bind, in the middle
      // of this method's sequence.
      MbliveEnterroomLayoutBinding binding_llEnterAnimLayout = MbliveEnterroomLayoutBinding.bind(llEnterAnimLayout);

      id = R.id.ll_mblive_head;
      View llMbliveHead = rootView.findViewById(id);
      if (llMbliveHead == null) {
        break missingId;
      }
      // Same pattern for the head include: the outer null check on ll_mblive_head runs first, then
      // MbLayoutLiveroomHeadNewBinding.bind receives that view as its root.
      MbLayoutLiveroomHeadNewBinding binding_llMbliveHead = MbLayoutLiveroomHeadNewBinding.bind(llMbliveHead);

      id = R.id.lv_chat_list;
      RecyclerView lvChatList = rootView.findViewById(id);
      if (lvChatList == null) {
        break missingId;
      }

      id = R.id.mblive_enterroom_localtycoon;
      View mbliveEnterroomLocaltycoon = rootView.findViewById(id);
      if (mbliveEnterroomLocaltycoon == null) {
        break missingId;
      }
      // Third and last include. After this, every remaining field is a direct findViewById result,
      // except rszlRoot.
      MbliveEnterLayoutBinding binding_mbliveEnterroomLocaltycoon = MbliveEnterLayoutBinding.bind(mbliveEnterroomLocaltycoon);

      id = R.id.mblive_video_gift_enter_room_anim;
      ViewStub mbliveVideoGiftEnterRoomAnim = rootView.findViewById(id);
      if (mbliveVideoGiftEnterRoomAnim == null) {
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

      id = R.id.rl_activity_container;
      RelativeLayout rlActivityContainer = rootView.findViewById(id);
      if (rlActivityContainer == null) {
        break missingId;
      }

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

      id = R.id.rl_liveroom_danmu_chat;
      XCDanmuView rlLiveroomDanmuChat = rootView.findViewById(id);
      if (rlLiveroomDanmuChat == null) {
        break missingId;
      }

      id = R.id.rl_pk_view;
      RelativeLayout rlPkView = rootView.findViewById(id);
      if (rlPkView == null) {
        break missingId;
      }

      id = R.id.rl_rank_pk_view;
      RelativeLayout rlRankPkView = rootView.findViewById(id);
      if (rlRankPkView == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = rootView.findViewById(id);
      if (rlScore == null) {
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

      // No lookup and no id update. A failure just after this line still reports the next id in
      // order, never rszlRoot.
      RelativeLayout rszlRoot = (RelativeLayout) rootView;

      id = R.id.svg_hot_word;
      SVGAImageView svgHotWord = rootView.findViewById(id);
      if (svgHotWord == null) {
        break missingId;
      }

      id = R.id.tv_success_num;
      TextView tvSuccessNum = rootView.findViewById(id);
      if (tvSuccessNum == null) {
        break missingId;
      }

      id = R.id.view_astrology;
      AstrologyView viewAstrology = rootView.findViewById(id);
      if (viewAstrology == null) {
        break missingId;
      }

      id = R.id.view_touch;
      View viewTouch = rootView.findViewById(id);
      if (viewTouch == null) {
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
      ViewStub vsPkRank = rootView.findViewById(id);
      if (vsPkRank == null) {
        break missingId;
      }

      id = R.id.vv_float_click;
      View vvFloatClick = rootView.findViewById(id);
      if (vvFloatClick == null) {
        break missingId;
      }

      id = R.id.wordDistributionView;
      WordDistributionView wordDistributionView = rootView.findViewById(id);
      if (wordDistributionView == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The argument order must match the
      // constructor's parameter order exactly, because several neighbours share a type: swapping
      // rlLiveroomDanmu and rlLiveroomDanmu2 would still compile and would silently cross the two
      // fields.
      return new MbLiveroomChatLayoutLandBinding((RelativeLayout) rootView, animPk, attentionView,
          bounceBombView, bvBanner, celeProgress, consSuccessNum, fivDown, fivUp, footerView,
          frameAnimalPkLayout, gameLayoutHeadline, giftDistriParent, giftOpenBoxVs, giftnumInputStub,
          ivAnchorBadge, ivMbLiveroomScreenmod, ivPartyVideoClose, ivRank, ivSuccessBg,
          layoutHeadline, liveOccupyseatStub, livePlayFrameLayout, binding_llEnterAnimLayout,
          binding_llMbliveHead, lvChatList, binding_mbliveEnterroomLocaltycoon,
          mbliveVideoGiftEnterRoomAnim, newUserInteractionGiftInBag, newUserInteractionView,
          nobleUpgradeClose, nobleUpgradeSvga, nsAssociatedRoot, nsGroupgiftview, nsLiveVideo,
          nsRoot, partyTrailer, rlActivityContainer, rlLiveroomDanmu, rlLiveroomDanmu2,
          rlLiveroomDanmuChat, rlPkView, rlRankPkView, rlScore, rlTenYearDanmu, rlVoiceRoot,
          rszlRoot, svgHotWord, tvSuccessNum, viewAstrology, viewTouch, voiceGameSvgManagerTopView,
          vsContentFloat, vsLockLayout, vsPkRank, vvFloatClick, wordDistributionView);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name. For example,
    // if fiv_up were missing, id would be R.id.fiv_up and the name would end in ":id/fiv_up". id
    // always comes from R.id here, so the name lookup resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException keeps the failure unchecked, so callers do not declare it. The message
    // joins the fixed prefix and the resource name with String.concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
