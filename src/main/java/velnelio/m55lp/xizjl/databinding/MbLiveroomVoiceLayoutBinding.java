/*
 * Turns an already-inflated view tree into one object whose final fields hold typed references to
 * its required children, so callers look each view up once instead of calling findViewById
 * repeatedly. Control runs one way: inflate builds the tree from R.layout.mb_liveroom_voice_layout
 * and hands its root to bind. bind looks up every id in a fixed order and, only when all are
 * present, passes the results to the private constructor. Five children are wrapped by other
 * binding classes' bind methods, so those fields hold nested bindings rather than raw views. The
 * fields are set once and never reassigned.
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
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionParentView;
import velnelio.m55lp.xizjl.view.AstrologyView;
import velnelio.m55lp.xizjl.view.FrameImageView;
import velnelio.m55lp.xizjl.view.HotWordRoomView;
import velnelio.m55lp.xizjl.view.LiveRoomAffectionView;
import velnelio.m55lp.xizjl.view.LiveRoomChatGuideView;
import velnelio.m55lp.xizjl.view.LiveRoomFirstRechargeView;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.NewTaskCenterLivingView;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.TaskCenterLivingView;
import velnelio.m55lp.xizjl.view.VoiceGameSvgManagerView;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, called directly or through inflate, because the constructor is private.
 */
public final class MbLiveroomVoiceLayoutBinding implements ViewBinding {
  /**
   * Is the same object that was passed to bind, cast to RelativeLayout. It stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MVPager2 bvBanner;

  @NonNull
  public final FrameImageView fivDown;

  @NonNull
  public final FrameImageView fivUp;

  @NonNull
  public final FrameLayout footerLayoutTemp;

  @NonNull
  public final MBLiveRoomFooterView footerView;

  @NonNull
  public final NewHeadLineView gameLayoutHeadline;

  @NonNull
  public final GiftDistributionParentView giftDistriParent;

  /**
   * Holds the stub itself, not the layout it inflates. Once the stub is inflated it leaves the
   * tree, and this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub giftOpenBoxVs;

  @NonNull
  public final HotWordRoomView hotwordView;

  @NonNull
  public final ImageView ivImmortalWater;

  @NonNull
  public final ImageView ivMbLiveroomScreenmod;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final NewHeadLineView layoutHeadline;

  @NonNull
  public final LiveRoomAffectionView liveRoomAffectionView;

  @NonNull
  public final LiveRoomChatGuideView liveRoomChatGuideView;

  @NonNull
  public final LiveRoomFirstRechargeView liveRoomFirstRechargeView;

  @NonNull
  public final ConstraintLayout liveRoomGamesLayout;

  /**
   * Is a nested binding whose root is the view with id ll_broacast. Children of that sub-layout
   * are reached through this object, not through this class.
   */
  @NonNull
  public final MbliveBroadcastLayoutBinding llBroacast;

  /**
   * Is a nested binding built from the view with id ll_enter_anim_layout.
   */
  @NonNull
  public final MbliveEnterroomLayoutBinding llEnterAnimLayout;

  /**
   * Is a nested binding built from the view with id ll_mblive_head.
   */
  @NonNull
  public final MbLayoutLiveroomHeadNewBinding llMbliveHead;

  @NonNull
  public final MRecyclerView lvChatList;

  @NonNull
  public final LinearLayout lyRightBottom;

  /**
   * Is a nested binding built from the view with id mblive_enterroom_localtycoon.
   */
  @NonNull
  public final MbliveEnterLayoutBinding mbliveEnterroomLocaltycoon;

  @NonNull
  public final ViewStub mbliveVideoGiftEnterRoomAnim;

  @NonNull
  public final NewTaskCenterLivingView newTaskCenterLivingView;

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
  public final RelativeLayout rlActivityContainer;

  /**
   * Is one of three XCDanmuView fields, each bound to its own id. They are separate views even
   * though they share a type.
   */
  @NonNull
  public final XCDanmuView rlLiveroomDanmu;

  @NonNull
  public final XCDanmuView rlLiveroomDanmu2;

  @NonNull
  public final XCDanmuView rlTenYearDanmu;

  @NonNull
  public final FrameLayout rlVoiceRoot;

  @NonNull
  public final RelativeLayout rszlRoot;

  @NonNull
  public final SVGAImageView svgGiftFlyScreen;

  @NonNull
  public final SVGAImageView svgHotWord;

  @NonNull
  public final TaskCenterLivingView taskCenterLivingView;

  /**
   * Is a nested binding built from the view with id userUpgradeLayout.
   */
  @NonNull
  public final LayoutUserBreakThroughBinding userUpgradeLayout;

  @NonNull
  public final AstrologyView viewAstrology;

  /**
   * Is typed as plain View because bind applies no subclass cast to this id.
   */
  @NonNull
  public final View viewStatusBarHeight;

  @NonNull
  public final ViewStub viewstubGiftDanmu;

  @NonNull
  public final ViewStub viewsubDanmuku;

  /**
   * Shares its type with voiceGameSvgManagerView but is found under a different id, so the two
   * refer to different views.
   */
  @NonNull
  public final VoiceGameSvgManagerView voiceGameSvgManagerTopView;

  @NonNull
  public final VoiceGameSvgManagerView voiceGameSvgManagerView;

  @NonNull
  public final ViewStub vsContentFloat;

  @NonNull
  public final ViewStub vsLockLayout;

  /**
   * Is a plain View for the same reason as viewStatusBarHeight: bind accepts any view class under
   * vv_float_click.
   */
  @NonNull
  public final View vvFloatClick;

  /**
   * Receives every view that bind has already checked for null, in field order. Argument order
   * must match the call in bind exactly. Several parameters share a type (three XCDanmuView, eight
   * ViewStub, two NewHeadLineView, two VoiceGameSvgManagerView), so a swap would still compile but
   * wire the wrong view into a field.
   */
  private MbLiveroomVoiceLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MVPager2 bvBanner,
      @NonNull FrameImageView fivDown, @NonNull FrameImageView fivUp,
      @NonNull FrameLayout footerLayoutTemp, @NonNull MBLiveRoomFooterView footerView,
      @NonNull NewHeadLineView gameLayoutHeadline, @NonNull GiftDistributionParentView giftDistriParent,
      @NonNull ViewStub giftOpenBoxVs, @NonNull HotWordRoomView hotwordView,
      @NonNull ImageView ivImmortalWater, @NonNull ImageView ivMbLiveroomScreenmod,
      @NonNull ImageView ivRank, @NonNull NewHeadLineView layoutHeadline,
      @NonNull LiveRoomAffectionView liveRoomAffectionView,
      @NonNull LiveRoomChatGuideView liveRoomChatGuideView,
      @NonNull LiveRoomFirstRechargeView liveRoomFirstRechargeView,
      @NonNull ConstraintLayout liveRoomGamesLayout, @NonNull MbliveBroadcastLayoutBinding llBroacast,
      @NonNull MbliveEnterroomLayoutBinding llEnterAnimLayout,
      @NonNull MbLayoutLiveroomHeadNewBinding llMbliveHead, @NonNull MRecyclerView lvChatList,
      @NonNull LinearLayout lyRightBottom, @NonNull MbliveEnterLayoutBinding mbliveEnterroomLocaltycoon,
      @NonNull ViewStub mbliveVideoGiftEnterRoomAnim,
      @NonNull NewTaskCenterLivingView newTaskCenterLivingView,
      @NonNull TextView newUserInteractionGiftInBag,
      @NonNull NewUserInteractionChatView newUserInteractionView,
      @NonNull ImageView nobleUpgradeClose, @NonNull SVGAImageView nobleUpgradeSvga,
      @NonNull ViewStub nsAssociatedRoot, @NonNull FrameLayout nsGroupgiftview,
      @NonNull RelativeLayout nsLiveVideo, @NonNull ViewStub nsRoot,
      @NonNull RelativeLayout rlActivityContainer, @NonNull XCDanmuView rlLiveroomDanmu,
      @NonNull XCDanmuView rlLiveroomDanmu2, @NonNull XCDanmuView rlTenYearDanmu,
      @NonNull FrameLayout rlVoiceRoot, @NonNull RelativeLayout rszlRoot,
      @NonNull SVGAImageView svgGiftFlyScreen, @NonNull SVGAImageView svgHotWord,
      @NonNull TaskCenterLivingView taskCenterLivingView,
      @NonNull LayoutUserBreakThroughBinding userUpgradeLayout, @NonNull AstrologyView viewAstrology,
      @NonNull View viewStatusBarHeight, @NonNull ViewStub viewstubGiftDanmu,
      @NonNull ViewStub viewsubDanmuku, @NonNull VoiceGameSvgManagerView voiceGameSvgManagerTopView,
      @NonNull VoiceGameSvgManagerView voiceGameSvgManagerView, @NonNull ViewStub vsContentFloat,
      @NonNull ViewStub vsLockLayout, @NonNull View vvFloatClick) {
    // These are plain assignments with no checks. The non-null guarantee behind each @NonNull
    // field comes entirely from the null tests in bind.
    this.rootView = rootView;
    this.bvBanner = bvBanner;
    this.fivDown = fivDown;
    this.fivUp = fivUp;
    this.footerLayoutTemp = footerLayoutTemp;
    this.footerView = footerView;
    this.gameLayoutHeadline = gameLayoutHeadline;
    this.giftDistriParent = giftDistriParent;
    this.giftOpenBoxVs = giftOpenBoxVs;
    this.hotwordView = hotwordView;
    this.ivImmortalWater = ivImmortalWater;
    this.ivMbLiveroomScreenmod = ivMbLiveroomScreenmod;
    this.ivRank = ivRank;
    this.layoutHeadline = layoutHeadline;
    this.liveRoomAffectionView = liveRoomAffectionView;
    this.liveRoomChatGuideView = liveRoomChatGuideView;
    this.liveRoomFirstRechargeView = liveRoomFirstRechargeView;
    this.liveRoomGamesLayout = liveRoomGamesLayout;
    this.llBroacast = llBroacast;
    this.llEnterAnimLayout = llEnterAnimLayout;
    this.llMbliveHead = llMbliveHead;
    this.lvChatList = lvChatList;
    this.lyRightBottom = lyRightBottom;
    this.mbliveEnterroomLocaltycoon = mbliveEnterroomLocaltycoon;
    this.mbliveVideoGiftEnterRoomAnim = mbliveVideoGiftEnterRoomAnim;
    this.newTaskCenterLivingView = newTaskCenterLivingView;
    this.newUserInteractionGiftInBag = newUserInteractionGiftInBag;
    this.newUserInteractionView = newUserInteractionView;
    this.nobleUpgradeClose = nobleUpgradeClose;
    this.nobleUpgradeSvga = nobleUpgradeSvga;
    this.nsAssociatedRoot = nsAssociatedRoot;
    this.nsGroupgiftview = nsGroupgiftview;
    this.nsLiveVideo = nsLiveVideo;
    this.nsRoot = nsRoot;
    this.rlActivityContainer = rlActivityContainer;
    this.rlLiveroomDanmu = rlLiveroomDanmu;
    this.rlLiveroomDanmu2 = rlLiveroomDanmu2;
    this.rlTenYearDanmu = rlTenYearDanmu;
    this.rlVoiceRoot = rlVoiceRoot;
    this.rszlRoot = rszlRoot;
    this.svgGiftFlyScreen = svgGiftFlyScreen;
    this.svgHotWord = svgHotWord;
    this.taskCenterLivingView = taskCenterLivingView;
    this.userUpgradeLayout = userUpgradeLayout;
    this.viewAstrology = viewAstrology;
    this.viewStatusBarHeight = viewStatusBarHeight;
    this.viewstubGiftDanmu = viewstubGiftDanmu;
    this.viewsubDanmuku = viewsubDanmuku;
    this.voiceGameSvgManagerTopView = voiceGameSvgManagerTopView;
    this.voiceGameSvgManagerView = voiceGameSvgManagerView;
    this.vsContentFloat = vsContentFloat;
    this.vsLockLayout = vsLockLayout;
    this.vvFloatClick = vvFloatClick;
  }

  /**
   * Returns the view given to bind. When inflate attached it, this is also the child that was
   * added to the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, LayoutInflater has nothing to
   * build layout params from, so the root arrives detached and without parent-derived
   * LayoutParams. The caller must attach it.
   */
  @NonNull
  public static MbLiveroomVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. Otherwise parent.addView
   * below throws NullPointerException.
   */
  @NonNull
  public static MbLiveroomVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false. The parent is used only to build matching
    // LayoutParams for the root. Attaching is then done manually, because inflating with
    // attachment would return the parent instead of the layout's own root, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.mb_liveroom_voice_layout, parent, false);
    // Adds the root before bind runs. If bind then throws for a missing id, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's root whether or not it was attached.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root has the expected ids, not only trees made by inflate.
   * Each lookup searches the whole subtree of rootView, top to bottom in the order below. The
   * first id that is not found decides the error, and later ids are never checked.
   */
  @NonNull
  public static MbLiveroomVoiceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // The block label shares its name with the String local declared after the block. Java keeps
    // labels in a separate namespace, so the two do not clash. The only ways out of the block are
    // the return at its end or a break.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed. For example, if bv_banner is found but fiv_down is not, the break at that check
      // leaves id equal to R.id.fiv_down, and the error message names fiv_down.
      id = R.id.bv_banner;
      // The cast runs before the null check. A null result passes the cast, but a view of another
      // class under this id throws ClassCastException here instead of reaching the missing-view
      // error.
      MVPager2 bvBanner = (MVPager2) rootView.findViewById(id);
      if (bvBanner == null) {
        break missingId;
      }

      // fiv_down and fiv_up are both FrameImageView, so only their ids keep them apart.
      id = R.id.fiv_down;
      FrameImageView fivDown = (FrameImageView) rootView.findViewById(id);
      if (fivDown == null) {
        break missingId;
      }

      id = R.id.fiv_up;
      FrameImageView fivUp = (FrameImageView) rootView.findViewById(id);
      if (fivUp == null) {
        break missingId;
      }

      id = R.id.footer_layout_temp;
      FrameLayout footerLayoutTemp = (FrameLayout) rootView.findViewById(id);
      if (footerLayoutTemp == null) {
        break missingId;
      }

      id = R.id.footer_view;
      MBLiveRoomFooterView footerView = (MBLiveRoomFooterView) rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      // Is the first of two NewHeadLineView lookups; layout_headline is the other.
      id = R.id.game_layout_headline;
      NewHeadLineView gameLayoutHeadline = (NewHeadLineView) rootView.findViewById(id);
      if (gameLayoutHeadline == null) {
        break missingId;
      }

      id = R.id.giftDistriParent;
      GiftDistributionParentView giftDistriParent = (GiftDistributionParentView) rootView.findViewById(id);
      if (giftDistriParent == null) {
        break missingId;
      }

      // A ViewStub is found only while it is uninflated. Calling bind on a tree where this stub
      // has already been inflated can end in the throw for this id.
      id = R.id.giftOpenBoxVs;
      ViewStub giftOpenBoxVs = (ViewStub) rootView.findViewById(id);
      if (giftOpenBoxVs == null) {
        break missingId;
      }

      id = R.id.hotword_view;
      HotWordRoomView hotwordView = (HotWordRoomView) rootView.findViewById(id);
      if (hotwordView == null) {
        break missingId;
      }

      id = R.id.iv_immortal_water;
      ImageView ivImmortalWater = (ImageView) rootView.findViewById(id);
      if (ivImmortalWater == null) {
        break missingId;
      }

      id = R.id.iv_mb_liveroom_screenmod;
      ImageView ivMbLiveroomScreenmod = (ImageView) rootView.findViewById(id);
      if (ivMbLiveroomScreenmod == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView ivRank = (ImageView) rootView.findViewById(id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.layout_headline;
      NewHeadLineView layoutHeadline = (NewHeadLineView) rootView.findViewById(id);
      if (layoutHeadline == null) {
        break missingId;
      }

      id = R.id.liveRoomAffectionView;
      LiveRoomAffectionView liveRoomAffectionView = (LiveRoomAffectionView) rootView.findViewById(id);
      if (liveRoomAffectionView == null) {
        break missingId;
      }

      id = R.id.liveRoomChatGuideView;
      LiveRoomChatGuideView liveRoomChatGuideView = (LiveRoomChatGuideView) rootView.findViewById(id);
      if (liveRoomChatGuideView == null) {
        break missingId;
      }

      id = R.id.liveRoomFirstRechargeView;
      LiveRoomFirstRechargeView liveRoomFirstRechargeView = (LiveRoomFirstRechargeView) rootView.findViewById(id);
      if (liveRoomFirstRechargeView == null) {
        break missingId;
      }

      id = R.id.liveRoomGamesLayout;
      ConstraintLayout liveRoomGamesLayout = (ConstraintLayout) rootView.findViewById(id);
      if (liveRoomGamesLayout == null) {
        break missingId;
      }

      // Found as a plain View with no cast, because the nested binding's bind method is handed the
      // view and builds its own typed references.
      id = R.id.ll_broacast;
      View llBroacast = rootView.findViewById(id);
      if (llBroacast == null) {
        break missingId;
      }
      // Runs immediately, before the remaining lookups. Any exception from the nested bind
      // propagates straight out of this method, so later ids in this list are not checked.
      MbliveBroadcastLayoutBinding binding_llBroacast = MbliveBroadcastLayoutBinding.bind(llBroacast);

      id = R.id.ll_enter_anim_layout;
      View llEnterAnimLayout = rootView.findViewById(id);
      if (llEnterAnimLayout == null) {
        break missingId;
      }
      // Follows the same pattern as ll_broacast: a null check first, then the nested binding.
      MbliveEnterroomLayoutBinding binding_llEnterAnimLayout = MbliveEnterroomLayoutBinding.bind(llEnterAnimLayout);

      id = R.id.ll_mblive_head;
      View llMbliveHead = rootView.findViewById(id);
      if (llMbliveHead == null) {
        break missingId;
      }
      MbLayoutLiveroomHeadNewBinding binding_llMbliveHead = MbLayoutLiveroomHeadNewBinding.bind(llMbliveHead);

      id = R.id.lv_chat_list;
      MRecyclerView lvChatList = (MRecyclerView) rootView.findViewById(id);
      if (lvChatList == null) {
        break missingId;
      }

      id = R.id.ly_right_bottom;
      LinearLayout lyRightBottom = (LinearLayout) rootView.findViewById(id);
      if (lyRightBottom == null) {
        break missingId;
      }

      id = R.id.mblive_enterroom_localtycoon;
      View mbliveEnterroomLocaltycoon = rootView.findViewById(id);
      if (mbliveEnterroomLocaltycoon == null) {
        break missingId;
      }
      // The nested binding, not the raw View, is what reaches the constructor and the
      // mbliveEnterroomLocaltycoon field.
      MbliveEnterLayoutBinding binding_mbliveEnterroomLocaltycoon = MbliveEnterLayoutBinding.bind(mbliveEnterroomLocaltycoon);

      id = R.id.mblive_video_gift_enter_room_anim;
      ViewStub mbliveVideoGiftEnterRoomAnim = (ViewStub) rootView.findViewById(id);
      if (mbliveVideoGiftEnterRoomAnim == null) {
        break missingId;
      }

      id = R.id.newTaskCenterLivingView;
      NewTaskCenterLivingView newTaskCenterLivingView = (NewTaskCenterLivingView) rootView.findViewById(id);
      if (newTaskCenterLivingView == null) {
        break missingId;
      }

      id = R.id.new_user_interaction_gift_in_bag;
      TextView newUserInteractionGiftInBag = (TextView) rootView.findViewById(id);
      if (newUserInteractionGiftInBag == null) {
        break missingId;
      }

      id = R.id.newUserInteractionView;
      NewUserInteractionChatView newUserInteractionView = (NewUserInteractionChatView) rootView.findViewById(id);
      if (newUserInteractionView == null) {
        break missingId;
      }

      id = R.id.noble_upgrade_close;
      ImageView nobleUpgradeClose = (ImageView) rootView.findViewById(id);
      if (nobleUpgradeClose == null) {
        break missingId;
      }

      id = R.id.noble_upgrade_svga;
      SVGAImageView nobleUpgradeSvga = (SVGAImageView) rootView.findViewById(id);
      if (nobleUpgradeSvga == null) {
        break missingId;
      }

      // Is another ViewStub lookup, with the same limit as giftOpenBoxVs: it succeeds only before
      // the stub is inflated.
      id = R.id.ns_associated_root;
      ViewStub nsAssociatedRoot = (ViewStub) rootView.findViewById(id);
      if (nsAssociatedRoot == null) {
        break missingId;
      }

      id = R.id.ns_groupgiftview;
      FrameLayout nsGroupgiftview = (FrameLayout) rootView.findViewById(id);
      if (nsGroupgiftview == null) {
        break missingId;
      }

      id = R.id.ns_live_video;
      RelativeLayout nsLiveVideo = (RelativeLayout) rootView.findViewById(id);
      if (nsLiveVideo == null) {
        break missingId;
      }

      id = R.id.ns_root;
      ViewStub nsRoot = (ViewStub) rootView.findViewById(id);
      if (nsRoot == null) {
        break missingId;
      }

      id = R.id.rl_activity_container;
      RelativeLayout rlActivityContainer = (RelativeLayout) rootView.findViewById(id);
      if (rlActivityContainer == null) {
        break missingId;
      }

      // Is the first of three XCDanmuView lookups under distinct ids. The next two are
      // rl_liveroom_danmu2 and rl_ten_year_danmu.
      id = R.id.rl_liveroom_danmu;
      XCDanmuView rlLiveroomDanmu = (XCDanmuView) rootView.findViewById(id);
      if (rlLiveroomDanmu == null) {
        break missingId;
      }

      id = R.id.rl_liveroom_danmu2;
      XCDanmuView rlLiveroomDanmu2 = (XCDanmuView) rootView.findViewById(id);
      if (rlLiveroomDanmu2 == null) {
        break missingId;
      }

      id = R.id.rl_ten_year_danmu;
      XCDanmuView rlTenYearDanmu = (XCDanmuView) rootView.findViewById(id);
      if (rlTenYearDanmu == null) {
        break missingId;
      }

      id = R.id.rl_voice_root;
      FrameLayout rlVoiceRoot = (FrameLayout) rootView.findViewById(id);
      if (rlVoiceRoot == null) {
        break missingId;
      }

      id = R.id.rszl_root;
      RelativeLayout rszlRoot = (RelativeLayout) rootView.findViewById(id);
      if (rszlRoot == null) {
        break missingId;
      }

      id = R.id.svg_gift_fly_screen;
      SVGAImageView svgGiftFlyScreen = (SVGAImageView) rootView.findViewById(id);
      if (svgGiftFlyScreen == null) {
        break missingId;
      }

      id = R.id.svg_hot_word;
      SVGAImageView svgHotWord = (SVGAImageView) rootView.findViewById(id);
      if (svgHotWord == null) {
        break missingId;
      }

      id = R.id.taskCenterLivingView;
      TaskCenterLivingView taskCenterLivingView = (TaskCenterLivingView) rootView.findViewById(id);
      if (taskCenterLivingView == null) {
        break missingId;
      }

      id = R.id.userUpgradeLayout;
      View userUpgradeLayout = rootView.findViewById(id);
      if (userUpgradeLayout == null) {
        break missingId;
      }
      // Is the last nested binding in the sequence; its result fills the userUpgradeLayout field.
      LayoutUserBreakThroughBinding binding_userUpgradeLayout = LayoutUserBreakThroughBinding.bind(userUpgradeLayout);

      id = R.id.view_astrology;
      AstrologyView viewAstrology = (AstrologyView) rootView.findViewById(id);
      if (viewAstrology == null) {
        break missingId;
      }

      // Has no cast, so any view class under view_status_bar_height is accepted; only its absence
      // fails.
      id = R.id.view_status_bar_height;
      View viewStatusBarHeight = rootView.findViewById(id);
      if (viewStatusBarHeight == null) {
        break missingId;
      }

      // viewstub_gift_danmu and viewsub_danmuku are separate ids, each with its own ViewStub. The
      // second name is spelled as it stands in the resource file.
      id = R.id.viewstub_gift_danmu;
      ViewStub viewstubGiftDanmu = (ViewStub) rootView.findViewById(id);
      if (viewstubGiftDanmu == null) {
        break missingId;
      }

      id = R.id.viewsub_danmuku;
      ViewStub viewsubDanmuku = (ViewStub) rootView.findViewById(id);
      if (viewsubDanmuku == null) {
        break missingId;
      }

      // voiceGameSvgManagerTopView and voiceGameSvgManagerView share a class, and their order here
      // must match the constructor's parameter order.
      id = R.id.voiceGameSvgManagerTopView;
      VoiceGameSvgManagerView voiceGameSvgManagerTopView = (VoiceGameSvgManagerView) rootView.findViewById(id);
      if (voiceGameSvgManagerTopView == null) {
        break missingId;
      }

      id = R.id.voiceGameSvgManagerView;
      VoiceGameSvgManagerView voiceGameSvgManagerView = (VoiceGameSvgManagerView) rootView.findViewById(id);
      if (voiceGameSvgManagerView == null) {
        break missingId;
      }

      id = R.id.vs_content_float;
      ViewStub vsContentFloat = (ViewStub) rootView.findViewById(id);
      if (vsContentFloat == null) {
        break missingId;
      }

      id = R.id.vs_lock_layout;
      ViewStub vsLockLayout = (ViewStub) rootView.findViewById(id);
      if (vsLockLayout == null) {
        break missingId;
      }

      // Is the last of the 52 lookups. Passing this check means every required view was found.
      id = R.id.vv_float_click;
      View vvFloatClick = rootView.findViewById(id);
      if (vvFloatClick == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all lookups. A root of another class
      // can pass every null check and still fail at this point with ClassCastException.
      return new MbLiveroomVoiceLayoutBinding((RelativeLayout) rootView, bvBanner, fivDown, fivUp,
          footerLayoutTemp, footerView, gameLayoutHeadline, giftDistriParent, giftOpenBoxVs,
          hotwordView, ivImmortalWater, ivMbLiveroomScreenmod, ivRank, layoutHeadline,
          liveRoomAffectionView, liveRoomChatGuideView, liveRoomFirstRechargeView,
          liveRoomGamesLayout, binding_llBroacast, binding_llEnterAnimLayout, binding_llMbliveHead,
          lvChatList, lyRightBottom, binding_mbliveEnterroomLocaltycoon, mbliveVideoGiftEnterRoomAnim,
          newTaskCenterLivingView, newUserInteractionGiftInBag, newUserInteractionView,
          nobleUpgradeClose, nobleUpgradeSvga, nsAssociatedRoot, nsGroupgiftview, nsLiveVideo,
          nsRoot, rlActivityContainer, rlLiveroomDanmu, rlLiveroomDanmu2, rlTenYearDanmu,
          rlVoiceRoot, rszlRoot, svgGiftFlyScreen, svgHotWord, taskCenterLivingView,
          binding_userUpgradeLayout, viewAstrology, viewStatusBarHeight, viewstubGiftDanmu,
          viewsubDanmuku, voiceGameSvgManagerTopView, voiceGameSvgManagerView, vsContentFloat,
          vsLockLayout, vvFloatClick);
    }
    // Gives the full "package:type/entry" name, such as "velnelio.m55lp.xizjl:id/bv_banner", rather
    // than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports an absent view as NullPointerException, so callers see the same exception type
    // whichever id is missing. A resulting message reads, for example, "Missing required view with
    // ID: velnelio.m55lp.xizjl:id/fiv_down".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
