package velnelio.m55lp.xizjl.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;

import app.AppGlobals;
import app.live.overlay.ChatListManager;
import app.core.AppConfig;
import app.core.BannerViewManager;
import app.core.KeyBoardListener;
import app.util.BroadcastAnimManager;
import app.util.ContentFloatManager;
import app.util.DanmakuManager;
import app.util.EnterRoomEffectManager;
import app.util.GiftBoxVideoController;
import app.util.GiftDanmakuManager;
import app.util.LiveEventListener;
import app.util.LiveUtil;
import app.util.LogUtil;
import app.util.NobleBadgeHelper;
import app.util.ScreenUtil3;
import app.util.WealthGradeFlyingUtil;
import app.gift.LiveGiftVideoManager;
import api.callback.LeaveRoomManager;
import app.store.RoomPermissionChecker;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.DanmuItem;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.TenYearDanmuContent;
import velnelio.m55lp.xizjl.bean.TenYearDanmuListBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.party.CelebrationPartySvg;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceBombView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionParentView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.MBLiveGiftDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.WordDistributionView;
import velnelio.m55lp.xizjl.common.wish.LiveRoomAnchorWishManager;
import velnelio.m55lp.xizjl.view.AstrologyView;
import velnelio.m55lp.xizjl.view.HotWordRoomView;
import velnelio.m55lp.xizjl.view.LiveRoomAffectionView;
import velnelio.m55lp.xizjl.view.LiveRoomChatGuideView;
import velnelio.m55lp.xizjl.view.LiveRoomFirstRechargeView;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.NewTaskCenterLivingView;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.TaskCenterLivingView;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;

/**
 * Shared base for live-room fragments. It binds the common overlay views (danmaku lanes,
 * headlines, gift animation, footer, input helper), reads room arguments and starts timed handler
 * messages that subclasses rely on.
 */
public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {
    public String roomId;
    public int roomType;
    public int videoHeight;
    /**
     * Zero means not yet known; initView then falls back to the screen's long side.
     */
    public int heightNavigation = 0;

    public LiveUtil liveUtil;

    public RoomInfo roomInfo;
    public LiveGiftVideoManager liveGiftVideoManager;
    private BounceBombView bounce_bombView;
    public boolean isDestroy = false;
    public DanmakuManager danmakuManager;
    public WealthGradeFlyingUtil wealthGradeFlyingUtil;

    //房间专属动效
    public RelativeLayout ns_live_video;
    private KeyBoardListener mKeyBoardListener;
    public LiveRoomAnchorWishManager liveRoomAnchorWishManager;
    public MbLiveGiftManager mbLiveGiftManager;
    public MBLiveGiftDistributionManager mbLiveGiftDistributionManager;
    private BounceDistributionManager mBounceDistributionManager;
    public WordDistributionView mWordDistributionView;
    public GiftBoxVideoController mbLiveOpenBoxManager;
    public NewUserInteractionChatView newUserInteractionView;
    public TaskCenterLivingView taskCenterLivingView;
    public NewTaskCenterLivingView newTaskCenterLivingView;
    private FrameLayout ns_groupgiftview;
    public MBLiveRoomFooterView footer_view;
    public FrameLayout footer_layout_temp;
    public RoomPermissionChecker effectSettingManager;
    public GiftDanmakuManager giftDanmakuManager;
    public TextView returnLastRoomTv;
    public View returnLastRoomLayout;
    public HotWordRoomView hotwordView;
    public NobilityAnimView mNobilityAnim;
    private SVGAImageView liveStreamingAreaSvg;
    public TextView newUserInteractionGiftInBag;
    public SVGAImageView svgGiftFlyScreen;
    public SVGAImageView svgEnterLocalTycoonFlying;
    public SVGAImageView svg_hot_word;
    public SVGAImageView nobleUpGradesSvga;
    public ImageView nobleUpgradeClose;
    public SVGAImageView liveActivitySvg;
    public SVGAImageView enterRoomSvg;
    private RelativeLayout rl_activity_container;

    public View rl_voice_root;
    public AstrologyView astrology;
    private View ll_broadcast_container;
    //左上接面布局参数
    //头像
    public ImageView userHeadIv;
    //碎钻数
    public TextView userBrokenTips;
    public View userUpgradeLayout;

    private View enterRoomAnimLayout;
    public LiveRoomFirstRechargeView liveRoomFirstRechargeView;
    private View mFloatClickBg;
    private ConstraintLayout liveRoomGamesLayout;


    /**
     * Final and created with the field, so it is never null once the fragment exists.
     */
    public final FragmentHandler handler = new FragmentHandler(this);
    public BannerViewManager mBannerViewManager;
    public ImageView mScreenModIv;
    public MVPager2 mBvBanner;
    public ViewStub mContentFloatStub;
    public ContentFloatManager mContentFltManager;

    public boolean mIsClick;


    public EnterRoomEffectManager mEnterRoomEffectManager;
    public BroadcastAnimManager mBroadcastAnimManager;
    public XCDanmuView mDanmuView;
    public XCDanmuView mDanmuView2;
    public XCDanmuView tenYearDanmu;
    public NewHeadLineView headlineContentLayout;
    public NewHeadLineView gameHeadLineView;
    public LiveRoomChatGuideView liveRoomChatGuideView;
    public LiveRoomAffectionView liveRoomAffectionView;

    public MBInputDialogHelper mMBInputHelper;

    @Override
    public void gonePrivateChatView() {
        try {
            // If getActivity() returns null or the service call fails, the exception is swallowed,
            // so chat and footer are still shown below.
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        } catch (Exception e) {
        }
        isShowChatAndFooterView(true);
    }

    public void handlerFlyWord(ChatMessage message) {
        if (mDanmuView == null) {
            return;
        }
        DanmuItem danmuItem = new DanmuItem();
        // The key is the current time in milliseconds as a string.
        danmuItem.key = System.currentTimeMillis() + "";
        danmuItem.postContent = message.getContent();
        danmuItem.posterName = message.getNickname();
        danmuItem.posterAvatarUrl = message.getAvatarUrl120();
        danmuItem.wealthlevel = message.getSrclevel();
        // Only high-noble senders go to the noble lane with their badge, and a sender named 神秘人 is
        // excluded. Everyone else gets a plain danmu with no badge.
        if (NobleBadgeHelper.INSTANCE.isHighNoble(message.getNoble_badge()) && !TextUtils.equals("神秘人", danmuItem.posterName)) {
            danmuItem.noble_badge = message.getNoble_badge();
            mDanmuView.addNobleDanmu(danmuItem);
        } else {
            mDanmuView.addDanmu(danmuItem);
        }
    }

    public void handlerGeneralFlyWord(DanmuItem danmuItem) {
        if (mDanmuView == null) return;
        // Overwrites any key the caller set.
        danmuItem.key = System.currentTimeMillis() + "";
        mDanmuView.addGeneralDanmu(danmuItem);
    }

    public void handlerGeneralFlyWord2(DanmuItem danmuItem) {
        if (mDanmuView2 == null) return;
        danmuItem.key = System.currentTimeMillis() + "";
        mDanmuView2.addGeneralDanmu(danmuItem);
    }

    public void handlerTenYearFlyWord(TenYearDanmuListBean tenYearDanmuListBean) {
        for (int i = 0; i < tenYearDanmuListBean.getList().size(); i++) {
            TenYearDanmuContent content = tenYearDanmuListBean.getList().get(i);
            content.setBgcenter(tenYearDanmuListBean.getBgcenter());
            content.setBghead(tenYearDanmuListBean.getBghead());
            content.setBgend(tenYearDanmuListBean.getBgend());
            // Checked inside the loop, after the background fields of the current entry are
            // already set. A null lane ends the whole batch on its first entry.
            if (tenYearDanmu == null) return;
            // Appends the loop index so entries from one batch added in the same millisecond get
            // different keys, for example time …123 with index 0 gives "…1230".
            content.setKey(System.currentTimeMillis() + "" + i);
            tenYearDanmu.addTenYearDanmu(content);
        }
    }

    /**
     * 隐藏缩放上麦类
     */
    public void hideAudienceView() {
        if (mContentFltManager != null) {
            mContentFltManager.hide();
        }
    }

    @Override
    public void initArguments() {
        // With no bundle the fields keep their defaults. getInt returns 0 for an absent key, so
        // roomType and videoHeight can be 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
            roomType = bundle.getInt("roomType");
            videoHeight = bundle.getInt("video_height");
        }
    }


    @Override
    public void initData() {
        super.initData();
        effectSettingManager = new RoomPermissionChecker();
        mEnterRoomEffectManager = new EnterRoomEffectManager(getActivity().getApplicationContext(), enterRoomAnimLayout, enterRoomSvg);
        mBroadcastAnimManager = new BroadcastAnimManager(getActivity(), ll_broadcast_container, this, roomType);

        getRoomTask();
        // Posts message 2000 to FragmentHandler after 3 seconds.
        handler.sendEmptyMessageDelayed(2000, 3000);
        UserBase userInfo = AppGlobals.currentUser;
        // Only a logged-in user whose is_anchor is not 1 uploads the heart; with no current user
        // this is skipped.
        if (userInfo != null && userInfo.getIs_anchor() != 1) {
            uploadUserHeart();
        }
        ChatListManager.getInstance().attachChatList(getChatListLv());
        if (handler != null) {
            // Posted after the attach above, so the height check works on the list ChatListManager
            // now holds.
            handler.postDelayed(this::ensureChatListHeight, 150);
        }
    }

    public void initManager() {
        if (getContext() != null && rootView != null) {
            danmakuManager = new DanmakuManager(getContext(), rootView);
            giftDanmakuManager = new GiftDanmakuManager(getContext(), rootView);
        }
        // Built only once. It takes danmakuManager from the step above, so that step must run
        // first; without a rootView it gets null.
        if (getContext() != null && liveRoomAnchorWishManager == null) {
            // Not created for roomType 5 or for room ids "999" and "666".
            if (roomType != 5 && (!TextUtils.equals(roomId, "999")) &&
                    !TextUtils.equals(roomId, "666")) {
                liveRoomAnchorWishManager = new LiveRoomAnchorWishManager(getContext(), danmakuManager, this::showWishBanner,
                        this::sendSystemNotice);
            }
        }
        // Hot words are loaded only when a room id is known.
        if (hotwordView != null && !TextUtils.isEmpty(roomId)) {
            hotwordView.init(1, roomId);
            hotwordView.setOnClickSenHotWord((adapter, data) -> onHotWordClick(adapter, data));
        }
        if (mMBInputHelper != null) {
            mMBInputHelper.setOnHotWordSent(data -> removeHotWord(data));
        }
    }

    public void initGiftManager() {
        // Uses whatever roomInfo holds at call time, which may still be null.
        if (rootView != null)
            mbLiveGiftManager = new MbLiveGiftManager(getActivity(), rootView, roomInfo, this);
    }

    @Override
    public void initView(View convertView) {
        super.initView(convertView);

        // Resets the flag so a rebuilt view is not treated as destroyed.
        isDestroy = false;
        RelativeLayout layout = convertView.findViewById(R.id.rszl_root);
        setGiftParentViewSize(layout);
        LogUtil.e("heightNavigation-->" + heightNavigation);
        if (heightNavigation == 0)
            heightNavigation = AppGlobals.getScreenLongSide(getActivity());
        LogUtil.e("heightNavigation--->" + heightNavigation);

        hotwordView = convertView.findViewById(R.id.hotword_view);

        // Fetched once and kept across view rebuilds.
        if (wealthGradeFlyingUtil == null)
            wealthGradeFlyingUtil = WealthGradeFlyingUtil.getInstance(getActivity());

        View ll_mblive_head = convertView.findViewById(R.id.ll_mblive_head);

        svgGiftFlyScreen = convertView.findViewById(R.id.svg_gift_fly_screen);
        newUserInteractionView = convertView.findViewById(R.id.newUserInteractionView);
        taskCenterLivingView = convertView.findViewById(R.id.taskCenterLivingView);
        newTaskCenterLivingView = convertView.findViewById(R.id.newTaskCenterLivingView);
        newUserInteractionGiftInBag = convertView.findViewById(R.id.new_user_interaction_gift_in_bag);
        mNobilityAnim = convertView.findViewById(R.id.nobility_anim);
        liveStreamingAreaSvg = convertView.findViewById(R.id.liveStreamingAreaSvg);


        mKeyBoardListener = KeyBoardListener.create(getActivity());
        // The keyboard height is only used after a user click set mIsClick. Hiding the keyboard
        // clears it, so the next show needs a new click.
        mKeyBoardListener.setListener(new KeyBoardListener.KeyboardStateListener() {
            @Override
            public void keyBoardHide(int height) {
                mIsClick = false;
            }

            @Override
            public void keyBoardShow(int height) {
                if (mIsClick) {
                    setChatGuidePicture(height);
                }
            }
        });

        rl_voice_root = convertView.findViewById(R.id.rl_voice_root);
        ns_live_video = convertView.findViewById(R.id.ns_live_video);
        astrology = convertView.findViewById(R.id.view_astrology);
        initHeadManager();
        headlineContentLayout = convertView.findViewById(R.id.layout_headline);
        gameHeadLineView = convertView.findViewById(R.id.game_layout_headline);
        liveRoomChatGuideView = convertView.findViewById(R.id.liveRoomChatGuideView);
        liveRoomAffectionView = convertView.findViewById(R.id.liveRoomAffectionView);
        userUpgradeLayout = convertView.findViewById(R.id.userUpgradeLayout);
        userHeadIv = convertView.findViewById(R.id.userHeadIv);
        userBrokenTips = convertView.findViewById(R.id.userBrokenTips);
        liveRoomFirstRechargeView = convertView.findViewById(R.id.liveRoomFirstRechargeView);
        mContentFloatStub = convertView.findViewById(R.id.vs_content_float);
        mScreenModIv = convertView.findViewById(R.id.iv_mb_liveroom_screenmod);
        mScreenModIv.setOnClickListener(this);

        mBvBanner = convertView.findViewById(R.id.bv_banner);
        // Created once and kept across view rebuilds; only the banner view is looked up again.
        if (mBannerViewManager == null) {
            mBannerViewManager = new BannerViewManager(getActivity());
            mBannerViewManager.setBannerCallback(this);
        }

        mDanmuView = convertView.findViewById(R.id.rl_liveroom_danmu);
        mDanmuView2 = convertView.findViewById(R.id.rl_liveroom_danmu2);
        // Both lanes and the ten-year lane are tagged with the room id read in initArguments.
        mDanmuView.setCurrentRid(roomId);
        mDanmuView2.setCurrentRid(roomId);

        tenYearDanmu = convertView.findViewById(R.id.rl_ten_year_danmu);
        tenYearDanmu.setCurrentRid(roomId);
        // Three quarters of the short screen side. Integer division happens first: 1080 / 4 * 3 =
        // 810, and 1082 also gives 810.
        tenYearDanmu.getLayoutParams().height = AppGlobals.getScreenShortSide(getContext()) / 4 * 3;

        svgEnterLocalTycoonFlying = convertView.findViewById(R.id.svg_enterlocaltycoon_flying);
        View enterView = convertView.findViewById(R.id.mblive_enterroom_localtycoon);
        // The cast needs the SVGA view to sit in a RelativeLayout. If it does not, the default
        // size and offset stay and the error is only logged.
        try {
            RelativeLayout.LayoutParams enterViewParams = (RelativeLayout.LayoutParams) svgEnterLocalTycoonFlying.getLayoutParams();
            enterViewParams.width = ScreenUtil3.getScreenWidth(getContext());
            // Keeps a 750:1334 aspect ratio at full screen width. Multiply before dividing to keep
            // integer precision: width 1080 gives 1080 * 1334 / 750 = 1920.
            enterViewParams.height = enterViewParams.width * 1334 / 750;
            svgEnterLocalTycoonFlying.setLayoutParams(enterViewParams);
            // Moves the entry view up by 80dp converted to pixels.
            enterView.setTranslationY(-ScreenUtil3.dip2px(getContext(), 80));
        } catch (Exception e) {
            e.printStackTrace();
        }

        svg_hot_word = convertView.findViewById(R.id.svg_hot_word);
        nobleUpGradesSvga = convertView.findViewById(R.id.noble_upgrade_svga);
        nobleUpgradeClose = convertView.findViewById(R.id.noble_upgrade_close);
        liveActivitySvg = convertView.findViewById(R.id.live_activity_svga);
        ns_groupgiftview = convertView.findViewById(R.id.ns_groupgiftview);
        liveUtil = new LiveUtil(layout, ns_groupgiftview);
        ViewStub ns_viewstub = convertView.findViewById(R.id.ns_root);
        liveRoomGamesLayout = convertView.findViewById(R.id.liveRoomGamesLayout);
        liveUtil.setRootStub(ns_viewstub);
        ViewStub ns_viewstubC = convertView.findViewById(R.id.ns_associated_root);
        liveUtil.setAssociatedRootStub(ns_viewstubC);

        footer_view = convertView.findViewById(R.id.footer_view);
        footer_layout_temp = convertView.findViewById(R.id.footer_layout_temp);
        footer_view.setOnFooterClick(this::handleClickView);
        footer_view.getPublicChatIv().setOnLongClickListener(view -> handlePopWindowLongClick(view));
        returnLastRoomLayout = convertView.findViewById(R.id.returnLastRoomLayout);
        returnLastRoomTv = convertView.findViewById(R.id.returnLastRoomTv);
        enterRoomSvg = convertView.findViewById(R.id.mblive_enterroom_anim);

        switchPrivateChatIv();

        ViewStub giftAnimViewStub = convertView.findViewById(R.id.mblive_video_gift_enter_room_anim);
        liveGiftVideoManager = LiveGiftVideoManager.Companion.getInstance();
        liveGiftVideoManager.setViewStub(giftAnimViewStub);

        ViewStub openBoxGiftAnimViewStub = convertView.findViewById(R.id.giftOpenBoxVs);
        mbLiveOpenBoxManager = new GiftBoxVideoController();
        mbLiveOpenBoxManager.setViewStub(openBoxGiftAnimViewStub);

        GiftDistributionParentView giftDistributionParentView =
                convertView.findViewById(R.id.giftDistriParent);
        mWordDistributionView = convertView.findViewById(R.id.wordDistributionView);
        bounce_bombView = convertView.findViewById(R.id.bounce_bombView);
        mbLiveGiftDistributionManager = new MBLiveGiftDistributionManager(giftDistributionParentView);
        mBounceDistributionManager = new BounceDistributionManager(bounce_bombView);

        mFloatClickBg = convertView.findViewById(R.id.vv_float_click);
        mFloatClickBg.setOnClickListener(this);

        ll_broadcast_container = convertView.findViewById(R.id.ll_broadcast_container);
        enterRoomAnimLayout = convertView.findViewById(R.id.ll_enter_anim_layout);

        // The visibility callback captures ll_mblive_head from this call, so it keeps resizing
        // that view instance.
        mMBInputHelper =
                new MBInputDialogHelper(
                        getActivity(),
                        this,
                        false,
                        result -> onChatStopStateChanged(result),
                        display -> setKeyBoardShowing(display),
                        (show, height) -> updateChatListVisibility(ll_mblive_head, show, height));

        // Has to follow the helper's creation above, or the word view would get null.
        if (mWordDistributionView != null) {
            mWordDistributionView.setInputHelper(mMBInputHelper);
        }
        // Applied only when the flag is on and roomInfo is already set at this point; a later
        // roomInfo is not picked up here.
        if (AppConfig.getInstance().isShowFool()) {
            if (roomInfo != null)
                if (mMBInputHelper != null) {
                    mMBInputHelper.setSensitiveWordTime(roomInfo.getAccept_cake_time());
                }
        }
        // The gone listener is not set for room types 19, 18, 8 and 5, or for room ids "999" and
        // "666".
        if (roomType != 19 && roomType != 18 && roomType != 8 && roomType != 5 &&
                (!TextUtils.equals(roomId, "999")) &&
                !TextUtils.equals(roomId, "666")) {
            newUserInteractionView.setViewGoneListener((x, y) -> onNewUserInteractionViewGone(x, y));
        }

        // Every view setup resets the last-dialog time to now.
        LeaveRoomManager.INSTANCE.setLastDialogTime(System.currentTimeMillis());
        // Clear any pending message 12 before posting a new one, so re-running initView leaves
        // only one queued. Without this, each view rebuild would add another copy.
        handler.removeMessages(12);
        handler.sendEmptyMessageDelayed(12, 5 * 1000);

        rl_activity_container = convertView.findViewById(R.id.rl_activity_container);

        // Hooks the celebration callback only when the host is a MBLiveRoomActivity that is not
        // finishing and has a celebration view.
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                if (getActivity() instanceof MBLiveRoomActivity) {
                    CelebrationPartySvg temp = ((MBLiveRoomActivity) getActivity()).getCeleSvg();
                    if (temp != null) {
                        temp.setAllSvgPlayFinished(() -> onCelebrationSvgPlayFinished());
                    }
                }
            }
        }
    }

    /**
     * 头条或者游戏邀约播动画播放中
     */
    public boolean isHeadLineAnimShowing() {
        // Either headline playing counts. The game headline is checked first.
        if (gameHeadLineView != null && gameHeadLineView.isAnimPlaying()) {
            return true;
        } else if (headlineContentLayout != null && headlineContentLayout.isAnimPlaying()) {
            return true;
        }
        return false;
    }

    public void joinRoom() {
        // Does nothing when the application has no room connection.
        if (ZalvoTiaApplication.getInstance().roomConnection != null)
            ZalvoTiaApplication.getInstance().roomConnection.joinRoom();
    }
}
