/*
 * Gives typed references to the views of R.layout.mb_fragment_playliveroom_new, so callers can
 * reach each child without their own id lookups. A caller either uses one of the inflate methods,
 * which inflate the layout and pass the new root to bind, or calls bind directly on a root it
 * already has. bind looks up each required id under that root and wraps the five included
 * sub-layouts in their own binding classes. Only when all lookups succeed does it pass everything
 * to the private constructor, which stores each reference in a final field. If any id resolves to
 * nothing, bind throws a NullPointerException naming that id's resource entry, so an instance with
 * a null field is never built.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceBombView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionParentView;
import velnelio.m55lp.xizjl.view.AnimalPkSvgRootView;
import velnelio.m55lp.xizjl.view.AnimalPkView;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView;
import velnelio.m55lp.xizjl.view.Summer2025PKProgressBar;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.liveroom.AnchorFlowCardView;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout;
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot() without knowing
 * this concrete class; instances can only be created through the static inflate and bind methods
 * because the constructor is private.
 */
public final class MbFragmentPlayliveroomNewBinding implements ViewBinding {

    /**
     * The root that bind received, already cast to ConstraintLayout; it is the same object that is
     * stored in rszlRoot, because bind assigns that field from the root itself rather than from a
     * child lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All public fields are final and are set once in the constructor, so each keeps pointing at
     * the view found during bind even if that view is later removed from the tree or replaced by
     * other code.
     */
    @NonNull
    public final AnimalPkView animPk;

    /**
     * A ViewStub placeholder whose layout is created only when inflate() is called, or when it is
     * first made visible; after that the stub removes itself from its parent, so this field then
     * refers to a detached stub, and the inflated view has to be taken from inflate()'s return
     * value.
     */
    @NonNull
    public final ViewStub beautyLayout;

    @NonNull
    public final BounceBombView bounceBombView;

    @NonNull
    public final MVPager2 bvBanner;

    @NonNull
    public final CardView cdSystemMessages;

    /**
     * Typed as plain View because bind performs no cast for this id, so any kind of view carrying
     * R.id.click is accepted here.
     */
    @NonNull
    public final View click;

    @NonNull
    public final ConstraintLayout consSuccessNum;

    /**
     * Also plain View with no cast in bind, so its concrete type is not fixed by this class and
     * callers must cast it themselves if they need more than View methods.
     */
    @NonNull
    public final View effectBoardLayout;

    @NonNull
    public final FrameLayout flChat;

    @NonNull
    public final FrameLayout flEffectBoard;

    @NonNull
    public final FrameLayout flPkVideoview;

    @NonNull
    public final AnimalPkSvgRootView frameAnimalPkLayout;

    @NonNull
    public final GiftDistributionParentView giftDistriParent;

    @NonNull
    public final ImageView ivCancelAnimalPk;

    @NonNull
    public final ImageView ivMbliveClose;

    @NonNull
    public final ImageView ivPkCloseVoide;

    @NonNull
    public final ImageView ivPkvideoClose;

    @NonNull
    public final ImageView ivSuccessBg;

    @NonNull
    public final NewHeadLineView layoutHeadline;

    @NonNull
    public final ImageView leftRankImg;

    /**
     * Another ViewStub; the same one-time inflation rule as beautyLayout applies, so after
     * inflation this field still points at the detached stub.
     */
    @NonNull
    public final ViewStub livePkCompetitionStub;

    @NonNull
    public final ConstraintLayout liveRoomGamesLayout;

    /**
     * Binding object for an included sub-layout rather than a raw view: bind finds the view under
     * R.id.ll_mb_liveroom_footer and passes it to MbLayoutLiveroomFooterBinding.bind, so that
     * layout's children are reached through this object, not through fields of this class.
     */
    @NonNull
    public final MbLayoutLiveroomFooterBinding llMbLiveroomFooter;

    @NonNull
    public final FrameLayout llMbliveHead;

    @NonNull
    public final MRecyclerView lvChatList;

    /**
     * Nested binding built the same way from the view under R.id.mb_phone_live_activity.
     */
    @NonNull
    public final MbPhoneLiveActivityBinding mbPhoneLiveActivity;

    /**
     * Nested binding built from the view under R.id.mb_play_pk_close.
     */
    @NonNull
    public final MbPlayPkCloseBinding mbPlayPkClose;

    /**
     * Nested binding built from the view under R.id.mb_play_pk_close_old; it is a separate object
     * from mbPlayPkClose with its own binding class.
     */
    @NonNull
    public final MbPlayPkCloseOldBinding mbPlayPkCloseOld;

    /**
     * Nested binding built from the view under R.id.mblive_enterroom_localtycoon, using
     * MbliveEnterLayoutBinding.
     */
    @NonNull
    public final MbliveEnterLayoutBinding mbliveEnterroomLocaltycoon;

    /**
     * ViewStub; it inflates once, and after that this reference no longer sits in the hierarchy.
     */
    @NonNull
    public final ViewStub mbliveVideoGiftEnterRoomAnim;

    @NonNull
    public final ImageView micStatusIv;

    @NonNull
    public final NobilityAnimView nobilityAnim;

    @NonNull
    public final FrameLayout nsGroupgiftview;

    @NonNull
    public final RelativeLayout nsLiveVideo;

    /**
     * ViewStub; the same single inflation rule applies as for the other stub fields.
     */
    @NonNull
    public final ViewStub nsRoot;

    @NonNull
    public final ImageView pkAttentionIv;

    @NonNull
    public final TextView pkBegingClose;

    @NonNull
    public final TextView pkBegingTimer;

    @NonNull
    public final ImageView pkBegingToken;

    @NonNull
    public final RelativeLayout pkChatModeRootView;

    @NonNull
    public final RoundTextView pkHomeNameTv;

    @NonNull
    public final RoundConstraintLayout pkNickLayout;

    @NonNull
    public final TextView pkNickNameTv;

    @NonNull
    public final ConstraintLayout pkStartLayout;

    @NonNull
    public final ImageView pkUserIv;

    /**
     * A ConstraintLayout Group draws nothing itself; visibility and elevation set on it are
     * applied to every view it references in the layout, so hiding it hides that whole set
     * together.
     */
    @NonNull
    public final Group playView;

    @NonNull
    public final FrameLayout pushContainerLayout;

    @NonNull
    public final RoundTextView rankBeginTv;

    @NonNull
    public final RelativeLayout rankBottomLayout;

    @NonNull
    public final RelativeLayout rankLayout;

    @NonNull
    public final ImageView rightRankImg;

    @NonNull
    public final RelativeLayout rlActivityContainer;

    @NonNull
    public final ConstraintLayout rlAnimalBeginLayout;

    @NonNull
    public final LinearLayout rlFooter;

    /**
     * rlLiveroomDanmu, rlLiveroomDanmu2 and rlTenYearDanmu share the XCDanmuView type but are
     * bound from three different ids, so they are three distinct view objects.
     */
    @NonNull
    public final XCDanmuView rlLiveroomDanmu;

    @NonNull
    public final XCDanmuView rlLiveroomDanmu2;

    @NonNull
    public final RoundFrameLayout rlMbliveClose;

    @NonNull
    public final RoundLinearLayout rlPkBegingLayout;

    @NonNull
    public final ConstraintLayout rlRankBeginLayout;

    @NonNull
    public final XCDanmuView rlTenYearDanmu;

    @NonNull
    public final FrameLayout rlVoiceRoot;

    /**
     * Not found by id: bind assigns the root view itself here, so this field, rootView and
     * getRoot() all refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rszlRoot;

    @NonNull
    public final ImageView startRankCloseIv;

    @NonNull
    public final Summer2025PKProgressBar summerPkProgress;

    @NonNull
    public final SVGAImageView svgHotWord;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView tvPkBeginTimer;

    @NonNull
    public final TextView tvSuccessNum;

    @NonNull
    public final TextView tvSystemMessages;

    @NonNull
    public final AnchorFlowCardView viewAnchorFlowCard;

    @NonNull
    public final PkStartSvgManagerView voiceGameSvgManagerTopView;

    /**
     * ViewStub; it follows the same one-time inflate rule as the other stubs.
     */
    @NonNull
    public final ViewStub vsContentFloat;

    /**
     * Typed and looked up as a FrameLayout, not a ViewStub, so it is already part of the hierarchy
     * after inflation and has no inflate step.
     */
    @NonNull
    public final FrameLayout vsPkRank;

    /**
     * ViewStub; this is the last stub field, and after inflation it too leaves the hierarchy.
     */
    @NonNull
    public final ViewStub vsPlayLiveCountdown;

    /**
     * Private so instances come only from bind, which reaches this call only after every lookup
     * has returned non-null; the constructor itself only copies arguments into fields and checks
     * nothing.
     */
    private MbFragmentPlayliveroomNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AnimalPkView animPk, @NonNull ViewStub beautyLayout,
            @NonNull BounceBombView bounceBombView, @NonNull MVPager2 bvBanner,
            @NonNull CardView cdSystemMessages, @NonNull View click,
            @NonNull ConstraintLayout consSuccessNum, @NonNull View effectBoardLayout,
            @NonNull FrameLayout flChat, @NonNull FrameLayout flEffectBoard,
            @NonNull FrameLayout flPkVideoview, @NonNull AnimalPkSvgRootView frameAnimalPkLayout,
            @NonNull GiftDistributionParentView giftDistriParent,
            @NonNull ImageView ivCancelAnimalPk, @NonNull ImageView ivMbliveClose,
            @NonNull ImageView ivPkCloseVoide, @NonNull ImageView ivPkvideoClose,
            @NonNull ImageView ivSuccessBg, @NonNull NewHeadLineView layoutHeadline,
            @NonNull ImageView leftRankImg, @NonNull ViewStub livePkCompetitionStub,
            @NonNull ConstraintLayout liveRoomGamesLayout,
            @NonNull MbLayoutLiveroomFooterBinding llMbLiveroomFooter,
            @NonNull FrameLayout llMbliveHead, @NonNull MRecyclerView lvChatList,
            @NonNull MbPhoneLiveActivityBinding mbPhoneLiveActivity,
            @NonNull MbPlayPkCloseBinding mbPlayPkClose,
            @NonNull MbPlayPkCloseOldBinding mbPlayPkCloseOld,
            @NonNull MbliveEnterLayoutBinding mbliveEnterroomLocaltycoon,
            @NonNull ViewStub mbliveVideoGiftEnterRoomAnim, @NonNull ImageView micStatusIv,
            @NonNull NobilityAnimView nobilityAnim, @NonNull FrameLayout nsGroupgiftview,
            @NonNull RelativeLayout nsLiveVideo, @NonNull ViewStub nsRoot,
            @NonNull ImageView pkAttentionIv, @NonNull TextView pkBegingClose,
            @NonNull TextView pkBegingTimer, @NonNull ImageView pkBegingToken,
            @NonNull RelativeLayout pkChatModeRootView, @NonNull RoundTextView pkHomeNameTv,
            @NonNull RoundConstraintLayout pkNickLayout, @NonNull TextView pkNickNameTv,
            @NonNull ConstraintLayout pkStartLayout, @NonNull ImageView pkUserIv,
            @NonNull Group playView, @NonNull FrameLayout pushContainerLayout,
            @NonNull RoundTextView rankBeginTv, @NonNull RelativeLayout rankBottomLayout,
            @NonNull RelativeLayout rankLayout, @NonNull ImageView rightRankImg,
            @NonNull RelativeLayout rlActivityContainer,
            @NonNull ConstraintLayout rlAnimalBeginLayout, @NonNull LinearLayout rlFooter,
            @NonNull XCDanmuView rlLiveroomDanmu, @NonNull XCDanmuView rlLiveroomDanmu2,
            @NonNull RoundFrameLayout rlMbliveClose,
            @NonNull RoundLinearLayout rlPkBegingLayout,
            @NonNull ConstraintLayout rlRankBeginLayout, @NonNull XCDanmuView rlTenYearDanmu,
            @NonNull FrameLayout rlVoiceRoot, @NonNull ConstraintLayout rszlRoot,
            @NonNull ImageView startRankCloseIv,
            @NonNull Summer2025PKProgressBar summerPkProgress,
            @NonNull SVGAImageView svgHotWord, @NonNull TextView text2,
            @NonNull TextView tvPkBeginTimer, @NonNull TextView tvSuccessNum,
            @NonNull TextView tvSystemMessages, @NonNull AnchorFlowCardView viewAnchorFlowCard,
            @NonNull PkStartSvgManagerView voiceGameSvgManagerTopView,
            @NonNull ViewStub vsContentFloat, @NonNull FrameLayout vsPkRank,
            @NonNull ViewStub vsPlayLiveCountdown) {
        this.rootView = rootView;
        this.animPk = animPk;
        this.beautyLayout = beautyLayout;
        this.bounceBombView = bounceBombView;
        this.bvBanner = bvBanner;
        this.cdSystemMessages = cdSystemMessages;
        this.click = click;
        this.consSuccessNum = consSuccessNum;
        this.effectBoardLayout = effectBoardLayout;
        this.flChat = flChat;
        this.flEffectBoard = flEffectBoard;
        this.flPkVideoview = flPkVideoview;
        this.frameAnimalPkLayout = frameAnimalPkLayout;
        this.giftDistriParent = giftDistriParent;
        this.ivCancelAnimalPk = ivCancelAnimalPk;
        this.ivMbliveClose = ivMbliveClose;
        this.ivPkCloseVoide = ivPkCloseVoide;
        this.ivPkvideoClose = ivPkvideoClose;
        this.ivSuccessBg = ivSuccessBg;
        this.layoutHeadline = layoutHeadline;
        this.leftRankImg = leftRankImg;
        this.livePkCompetitionStub = livePkCompetitionStub;
        this.liveRoomGamesLayout = liveRoomGamesLayout;
        this.llMbLiveroomFooter = llMbLiveroomFooter;
        this.llMbliveHead = llMbliveHead;
        this.lvChatList = lvChatList;
        this.mbPhoneLiveActivity = mbPhoneLiveActivity;
        this.mbPlayPkClose = mbPlayPkClose;
        this.mbPlayPkCloseOld = mbPlayPkCloseOld;
        this.mbliveEnterroomLocaltycoon = mbliveEnterroomLocaltycoon;
        this.mbliveVideoGiftEnterRoomAnim = mbliveVideoGiftEnterRoomAnim;
        this.micStatusIv = micStatusIv;
        this.nobilityAnim = nobilityAnim;
        this.nsGroupgiftview = nsGroupgiftview;
        this.nsLiveVideo = nsLiveVideo;
        this.nsRoot = nsRoot;
        this.pkAttentionIv = pkAttentionIv;
        this.pkBegingClose = pkBegingClose;
        this.pkBegingTimer = pkBegingTimer;
        this.pkBegingToken = pkBegingToken;
        this.pkChatModeRootView = pkChatModeRootView;
        this.pkHomeNameTv = pkHomeNameTv;
        this.pkNickLayout = pkNickLayout;
        this.pkNickNameTv = pkNickNameTv;
        this.pkStartLayout = pkStartLayout;
        this.pkUserIv = pkUserIv;
        this.playView = playView;
        this.pushContainerLayout = pushContainerLayout;
        this.rankBeginTv = rankBeginTv;
        this.rankBottomLayout = rankBottomLayout;
        this.rankLayout = rankLayout;
        this.rightRankImg = rightRankImg;
        this.rlActivityContainer = rlActivityContainer;
        this.rlAnimalBeginLayout = rlAnimalBeginLayout;
        this.rlFooter = rlFooter;
        this.rlLiveroomDanmu = rlLiveroomDanmu;
        this.rlLiveroomDanmu2 = rlLiveroomDanmu2;
        this.rlMbliveClose = rlMbliveClose;
        this.rlPkBegingLayout = rlPkBegingLayout;
        this.rlRankBeginLayout = rlRankBeginLayout;
        this.rlTenYearDanmu = rlTenYearDanmu;
        this.rlVoiceRoot = rlVoiceRoot;
        this.rszlRoot = rszlRoot;
        this.startRankCloseIv = startRankCloseIv;
        this.summerPkProgress = summerPkProgress;
        this.svgHotWord = svgHotWord;
        this.text2 = text2;
        this.tvPkBeginTimer = tvPkBeginTimer;
        this.tvSuccessNum = tvSuccessNum;
        this.tvSystemMessages = tvSystemMessages;
        this.viewAnchorFlowCard = viewAnchorFlowCard;
        this.voiceGameSvgManagerTopView = voiceGameSvgManagerTopView;
        this.vsContentFloat = vsContentFloat;
        this.vsPkRank = vsPkRank;
        this.vsPlayLiveCountdown = vsPlayLiveCountdown;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same stored root on every call; nothing is inflated or looked up here.
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so layout_ attributes on the layout's root
     * element get no LayoutParams from a container; the caller must later attach the returned root
     * somewhere itself.
     */
    @NonNull
    public static MbFragmentPlayliveroomNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent, even when not attaching, lets the inflater build LayoutParams for the root
     * that suit the parent's type. When attachToParent is true, parent must be non-null, because
     * addView is then called on it.
     */
    @NonNull
    public static MbFragmentPlayliveroomNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false: when LayoutInflater attaches, it returns the
        // parent instead of the new view, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.mb_fragment_playliveroom_new, parent, false);
        // The view is added before bind runs, so if bind then throws, the partly usable root stays
        // attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root that already contains this layout's views, for example one inflated
     * elsewhere. Ids are checked in a fixed order and the first absent one ends the search, so
     * when several are absent only the earliest in this order is reported. A view that exists but
     * has another type makes its cast throw ClassCastException instead.
     */
    @NonNull
    public static MbFragmentPlayliveroomNewBinding bind(@NonNull View rootView) {
        // Every required view is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block acts as an early exit: break missingId jumps past the return to the
        // error path at the bottom, and id still holds the value assigned just before the failed
        // lookup, which is why each step sets id first.
        missingId: {
            id = R.id.anim_pk;
            // findViewById searches rootView and all of its descendants, so a view nested at any
            // depth is found. Casting null is legal in Java, so the cast passes on an absent view
            // and the null check below still catches it.
            AnimalPkView animPk = (AnimalPkView) rootView.findViewById(id);
            if (animPk == null) {
                break missingId;
            }

            id = R.id.beauty_layout;
            ViewStub beautyLayout = (ViewStub) rootView.findViewById(id);
            if (beautyLayout == null) {
                break missingId;
            }

            id = R.id.bounce_bombView;
            BounceBombView bounceBombView = (BounceBombView) rootView.findViewById(id);
            if (bounceBombView == null) {
                break missingId;
            }

            id = R.id.bv_banner;
            MVPager2 bvBanner = (MVPager2) rootView.findViewById(id);
            if (bvBanner == null) {
                break missingId;
            }

            id = R.id.cd_system_messages;
            CardView cdSystemMessages = (CardView) rootView.findViewById(id);
            if (cdSystemMessages == null) {
                break missingId;
            }

            id = R.id.click;
            // No cast on this lookup, so the step can only fail because the id is absent, never
            // because of the view's type.
            View click = rootView.findViewById(id);
            if (click == null) {
                break missingId;
            }

            id = R.id.cons_success_num;
            ConstraintLayout consSuccessNum = (ConstraintLayout) rootView.findViewById(id);
            if (consSuccessNum == null) {
                break missingId;
            }

            id = R.id.effectBoardLayout;
            // Uncast like click; any view type under R.id.effectBoardLayout satisfies the check.
            View effectBoardLayout = rootView.findViewById(id);
            if (effectBoardLayout == null) {
                break missingId;
            }

            id = R.id.fl_chat;
            FrameLayout flChat = (FrameLayout) rootView.findViewById(id);
            if (flChat == null) {
                break missingId;
            }

            id = R.id.fl_effect_board;
            FrameLayout flEffectBoard = (FrameLayout) rootView.findViewById(id);
            if (flEffectBoard == null) {
                break missingId;
            }

            id = R.id.fl_pk_videoview;
            FrameLayout flPkVideoview = (FrameLayout) rootView.findViewById(id);
            if (flPkVideoview == null) {
                break missingId;
            }

            id = R.id.frame_animal_pk_layout;
            AnimalPkSvgRootView frameAnimalPkLayout = (AnimalPkSvgRootView) rootView.findViewById(id);
            if (frameAnimalPkLayout == null) {
                break missingId;
            }

            id = R.id.giftDistriParent;
            GiftDistributionParentView giftDistriParent = (GiftDistributionParentView) rootView.findViewById(id);
            if (giftDistriParent == null) {
                break missingId;
            }

            id = R.id.iv_cancel_animal_pk;
            ImageView ivCancelAnimalPk = (ImageView) rootView.findViewById(id);
            if (ivCancelAnimalPk == null) {
                break missingId;
            }

            id = R.id.iv_mblive_close;
            ImageView ivMbliveClose = (ImageView) rootView.findViewById(id);
            if (ivMbliveClose == null) {
                break missingId;
            }

            id = R.id.iv_pk_close_voide;
            ImageView ivPkCloseVoide = (ImageView) rootView.findViewById(id);
            if (ivPkCloseVoide == null) {
                break missingId;
            }

            id = R.id.iv_pkvideo_close;
            ImageView ivPkvideoClose = (ImageView) rootView.findViewById(id);
            if (ivPkvideoClose == null) {
                break missingId;
            }

            id = R.id.iv_success_bg;
            ImageView ivSuccessBg = (ImageView) rootView.findViewById(id);
            if (ivSuccessBg == null) {
                break missingId;
            }

            id = R.id.layout_headline;
            NewHeadLineView layoutHeadline = (NewHeadLineView) rootView.findViewById(id);
            if (layoutHeadline == null) {
                break missingId;
            }

            id = R.id.leftRankImg;
            ImageView leftRankImg = (ImageView) rootView.findViewById(id);
            if (leftRankImg == null) {
                break missingId;
            }

            id = R.id.live_pk_competition_stub;
            ViewStub livePkCompetitionStub = (ViewStub) rootView.findViewById(id);
            if (livePkCompetitionStub == null) {
                break missingId;
            }

            id = R.id.liveRoomGamesLayout;
            ConstraintLayout liveRoomGamesLayout = (ConstraintLayout) rootView.findViewById(id);
            if (liveRoomGamesLayout == null) {
                break missingId;
            }

            id = R.id.ll_mb_liveroom_footer;
            View llMbLiveroomFooter = rootView.findViewById(id);
            if (llMbLiveroomFooter == null) {
                break missingId;
            }
            // The included view is found and null-checked first, then its own binding's bind
            // resolves the children inside it; if that nested bind throws, the exception leaves
            // this method before the remaining ids are checked.
            MbLayoutLiveroomFooterBinding binding_llMbLiveroomFooter = MbLayoutLiveroomFooterBinding.bind(llMbLiveroomFooter);

            id = R.id.ll_mblive_head;
            FrameLayout llMbliveHead = (FrameLayout) rootView.findViewById(id);
            if (llMbliveHead == null) {
                break missingId;
            }

            id = R.id.lv_chat_list;
            MRecyclerView lvChatList = (MRecyclerView) rootView.findViewById(id);
            if (lvChatList == null) {
                break missingId;
            }

            id = R.id.mb_phone_live_activity;
            View mbPhoneLiveActivity = rootView.findViewById(id);
            if (mbPhoneLiveActivity == null) {
                break missingId;
            }
            // Same two-stage pattern: null-check the included view, then hand it to
            // MbPhoneLiveActivityBinding.bind.
            MbPhoneLiveActivityBinding binding_mbPhoneLiveActivity = MbPhoneLiveActivityBinding.bind(mbPhoneLiveActivity);

            id = R.id.mb_play_pk_close;
            View mbPlayPkClose = rootView.findViewById(id);
            if (mbPlayPkClose == null) {
                break missingId;
            }
            // Same pattern for the view under R.id.mb_play_pk_close.
            MbPlayPkCloseBinding binding_mbPlayPkClose = MbPlayPkCloseBinding.bind(mbPlayPkClose);

            id = R.id.mb_play_pk_close_old;
            View mbPlayPkCloseOld = rootView.findViewById(id);
            if (mbPlayPkCloseOld == null) {
                break missingId;
            }
            // Same pattern for R.id.mb_play_pk_close_old, with its own binding class.
            MbPlayPkCloseOldBinding binding_mbPlayPkCloseOld = MbPlayPkCloseOldBinding.bind(mbPlayPkCloseOld);

            id = R.id.mblive_enterroom_localtycoon;
            View mbliveEnterroomLocaltycoon = rootView.findViewById(id);
            if (mbliveEnterroomLocaltycoon == null) {
                break missingId;
            }
            // Last of the five included sub-layouts: its view is null-checked, then bound by
            // MbliveEnterLayoutBinding.bind.
            MbliveEnterLayoutBinding binding_mbliveEnterroomLocaltycoon = MbliveEnterLayoutBinding.bind(mbliveEnterroomLocaltycoon);

            id = R.id.mblive_video_gift_enter_room_anim;
            // Stub lookups expect a root whose stubs are still uninflated; once a stub has
            // inflated it is no longer in the tree, so running bind on such a root does not get
            // the stub back here.
            ViewStub mbliveVideoGiftEnterRoomAnim = (ViewStub) rootView.findViewById(id);
            if (mbliveVideoGiftEnterRoomAnim == null) {
                break missingId;
            }

            id = R.id.mic_status_iv;
            ImageView micStatusIv = (ImageView) rootView.findViewById(id);
            if (micStatusIv == null) {
                break missingId;
            }

            id = R.id.nobility_anim;
            NobilityAnimView nobilityAnim = (NobilityAnimView) rootView.findViewById(id);
            if (nobilityAnim == null) {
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

            id = R.id.pk_attention_iv;
            ImageView pkAttentionIv = (ImageView) rootView.findViewById(id);
            if (pkAttentionIv == null) {
                break missingId;
            }

            id = R.id.pk_beging_close;
            TextView pkBegingClose = (TextView) rootView.findViewById(id);
            if (pkBegingClose == null) {
                break missingId;
            }

            id = R.id.pk_beging_timer;
            TextView pkBegingTimer = (TextView) rootView.findViewById(id);
            if (pkBegingTimer == null) {
                break missingId;
            }

            id = R.id.pk_beging_token;
            ImageView pkBegingToken = (ImageView) rootView.findViewById(id);
            if (pkBegingToken == null) {
                break missingId;
            }

            id = R.id.pkChatModeRootView;
            RelativeLayout pkChatModeRootView = (RelativeLayout) rootView.findViewById(id);
            if (pkChatModeRootView == null) {
                break missingId;
            }

            id = R.id.pk_home_name_tv;
            RoundTextView pkHomeNameTv = (RoundTextView) rootView.findViewById(id);
            if (pkHomeNameTv == null) {
                break missingId;
            }

            id = R.id.pk_nick_layout;
            RoundConstraintLayout pkNickLayout = (RoundConstraintLayout) rootView.findViewById(id);
            if (pkNickLayout == null) {
                break missingId;
            }

            id = R.id.pk_nick_name_tv;
            TextView pkNickNameTv = (TextView) rootView.findViewById(id);
            if (pkNickNameTv == null) {
                break missingId;
            }

            id = R.id.pk_start_layout;
            ConstraintLayout pkStartLayout = (ConstraintLayout) rootView.findViewById(id);
            if (pkStartLayout == null) {
                break missingId;
            }

            id = R.id.pkUserIv;
            ImageView pkUserIv = (ImageView) rootView.findViewById(id);
            if (pkUserIv == null) {
                break missingId;
            }

            id = R.id.playView;
            // A Group is found by id like any other view, even though it draws nothing.
            Group playView = (Group) rootView.findViewById(id);
            if (playView == null) {
                break missingId;
            }

            id = R.id.push_container_layout;
            FrameLayout pushContainerLayout = (FrameLayout) rootView.findViewById(id);
            if (pushContainerLayout == null) {
                break missingId;
            }

            id = R.id.rank_begin_tv;
            RoundTextView rankBeginTv = (RoundTextView) rootView.findViewById(id);
            if (rankBeginTv == null) {
                break missingId;
            }

            id = R.id.rank_bottom_layout;
            RelativeLayout rankBottomLayout = (RelativeLayout) rootView.findViewById(id);
            if (rankBottomLayout == null) {
                break missingId;
            }

            id = R.id.rank_layout;
            RelativeLayout rankLayout = (RelativeLayout) rootView.findViewById(id);
            if (rankLayout == null) {
                break missingId;
            }

            id = R.id.rightRankImg;
            ImageView rightRankImg = (ImageView) rootView.findViewById(id);
            if (rightRankImg == null) {
                break missingId;
            }

            id = R.id.rl_activity_container;
            RelativeLayout rlActivityContainer = (RelativeLayout) rootView.findViewById(id);
            if (rlActivityContainer == null) {
                break missingId;
            }

            id = R.id.rl_animal_begin_layout;
            ConstraintLayout rlAnimalBeginLayout = (ConstraintLayout) rootView.findViewById(id);
            if (rlAnimalBeginLayout == null) {
                break missingId;
            }

            id = R.id.rl_footer;
            LinearLayout rlFooter = (LinearLayout) rootView.findViewById(id);
            if (rlFooter == null) {
                break missingId;
            }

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

            id = R.id.rl_mblive_close;
            RoundFrameLayout rlMbliveClose = (RoundFrameLayout) rootView.findViewById(id);
            if (rlMbliveClose == null) {
                break missingId;
            }

            id = R.id.rl_pk_beging_layout;
            RoundLinearLayout rlPkBegingLayout = (RoundLinearLayout) rootView.findViewById(id);
            if (rlPkBegingLayout == null) {
                break missingId;
            }

            id = R.id.rl_rank_begin_layout;
            ConstraintLayout rlRankBeginLayout = (ConstraintLayout) rootView.findViewById(id);
            if (rlRankBeginLayout == null) {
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

            // No lookup and no null check, so this step can never take the break; the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout rszlRoot = (ConstraintLayout) rootView;

            id = R.id.start_rank_close_iv;
            ImageView startRankCloseIv = (ImageView) rootView.findViewById(id);
            if (startRankCloseIv == null) {
                break missingId;
            }

            id = R.id.summer_pk_progress;
            Summer2025PKProgressBar summerPkProgress = (Summer2025PKProgressBar) rootView.findViewById(id);
            if (summerPkProgress == null) {
                break missingId;
            }

            id = R.id.svg_hot_word;
            SVGAImageView svgHotWord = (SVGAImageView) rootView.findViewById(id);
            if (svgHotWord == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = (TextView) rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.tv_pk_begin_timer;
            TextView tvPkBeginTimer = (TextView) rootView.findViewById(id);
            if (tvPkBeginTimer == null) {
                break missingId;
            }

            id = R.id.tv_success_num;
            TextView tvSuccessNum = (TextView) rootView.findViewById(id);
            if (tvSuccessNum == null) {
                break missingId;
            }

            id = R.id.tv_system_messages;
            TextView tvSystemMessages = (TextView) rootView.findViewById(id);
            if (tvSystemMessages == null) {
                break missingId;
            }

            id = R.id.view_anchor_flow_card;
            AnchorFlowCardView viewAnchorFlowCard = (AnchorFlowCardView) rootView.findViewById(id);
            if (viewAnchorFlowCard == null) {
                break missingId;
            }

            id = R.id.voiceGameSvgManagerTopView;
            PkStartSvgManagerView voiceGameSvgManagerTopView = (PkStartSvgManagerView) rootView.findViewById(id);
            if (voiceGameSvgManagerTopView == null) {
                break missingId;
            }

            id = R.id.vs_content_float;
            ViewStub vsContentFloat = (ViewStub) rootView.findViewById(id);
            if (vsContentFloat == null) {
                break missingId;
            }

            id = R.id.vs_pk_rank;
            // A plain FrameLayout lookup, unlike the neighbouring ViewStub ids.
            FrameLayout vsPkRank = (FrameLayout) rootView.findViewById(id);
            if (vsPkRank == null) {
                break missingId;
            }

            id = R.id.vs_play_live_countdown;
            ViewStub vsPlayLiveCountdown = (ViewStub) rootView.findViewById(id);
            if (vsPlayLiveCountdown == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so every argument is non-null;
            // rootView is cast again here, and it is the same object as rszlRoot.
            return new MbFragmentPlayliveroomNewBinding((ConstraintLayout) rootView, animPk,
                    beautyLayout, bounceBombView, bvBanner, cdSystemMessages, click,
                    consSuccessNum, effectBoardLayout, flChat, flEffectBoard,
                    flPkVideoview, frameAnimalPkLayout, giftDistriParent,
                    ivCancelAnimalPk, ivMbliveClose, ivPkCloseVoide, ivPkvideoClose,
                    ivSuccessBg, layoutHeadline, leftRankImg, livePkCompetitionStub,
                    liveRoomGamesLayout, binding_llMbLiveroomFooter, llMbliveHead,
                    lvChatList, binding_mbPhoneLiveActivity, binding_mbPlayPkClose,
                    binding_mbPlayPkCloseOld, binding_mbliveEnterroomLocaltycoon,
                    mbliveVideoGiftEnterRoomAnim, micStatusIv, nobilityAnim,
                    nsGroupgiftview, nsLiveVideo, nsRoot, pkAttentionIv,
                    pkBegingClose, pkBegingTimer, pkBegingToken, pkChatModeRootView,
                    pkHomeNameTv, pkNickLayout, pkNickNameTv, pkStartLayout, pkUserIv,
                    playView, pushContainerLayout, rankBeginTv, rankBottomLayout,
                    rankLayout, rightRankImg, rlActivityContainer, rlAnimalBeginLayout,
                    rlFooter, rlLiveroomDanmu, rlLiveroomDanmu2, rlMbliveClose,
                    rlPkBegingLayout, rlRankBeginLayout, rlTenYearDanmu, rlVoiceRoot,
                    rszlRoot, startRankCloseIv, summerPkProgress, svgHotWord, text2,
                    tvPkBeginTimer, tvSuccessNum, tvSystemMessages, viewAnchorFlowCard,
                    voiceGameSvgManagerTopView, vsContentFloat, vsPkRank,
                    vsPlayLiveCountdown);
        }
        // Reached only through a break, with id set to the failed lookup; getResourceName turns
        // the int into its full package:type/entry name, so if the first lookup failed the name
        // ends in id/anim_pk.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never hold a
        // partly bound object; in the example above the message is the fixed prefix followed by
        // the name ending in id/anim_pk.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
