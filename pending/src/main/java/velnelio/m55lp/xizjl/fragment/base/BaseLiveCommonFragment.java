package velnelio.m55lp.xizjl.fragment.base;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.AppGlobals;
import app.live.overlay.RealLoveGuideHelper;
import app.live.overlay.TipPopup;
import app.ui.popup.HotPopWindow;
import app.core.AppConfig;
import app.core.KeyBoardListener;
import app.core.BannerViewManager;
import app.tracking.StatisticsUtil;
import app.util.DanmakuManager;
import app.util.SvgaGiftPlayer;
import app.util.LiveRoomHeadManager;
import app.util.WealthGradeFlyingUtil;
import app.util.DialogManager;
import app.util.TalkUtil;
import app.util.BroadcastAnimManager;
import app.gift.LiveGiftVideoManager;
import app.util.NobleUpgradeSvgaUtil;
import app.util.EnterRoomEffectManager;
import app.util.LiveEventListener;
import app.core.util.LiveDialogScheduler;
import app.util.ClickGuard;
import app.util.ViewUtil;
import app.util.GiftBoxVideoController;
import app.util.AppUtils;
import app.util.RoomTokenRequester;
import app.util.EnterRoomFlyingUtil;
import app.util.GiftDanmakuManager;
import app.util.ContentFloatManager;
import app.store.RoomPermissionChecker;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.CustomDialogBean;
import velnelio.m55lp.xizjl.bean.DynamicAnchorInfo;
import velnelio.m55lp.xizjl.bean.GameGuideBean;
import velnelio.m55lp.xizjl.bean.GameGuideListResultBean;
import velnelio.m55lp.xizjl.bean.LuckyBagInfo;
import velnelio.m55lp.xizjl.bean.MessageLevelBean;
import velnelio.m55lp.xizjl.bean.RedBagBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomLastInfo;
import velnelio.m55lp.xizjl.bean.RoomShortInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import velnelio.m55lp.xizjl.common.MbLiveSmallWindowControl;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceBombView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.MBLiveGiftDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.WordDistributionView;
import velnelio.m55lp.xizjl.common.wish.LiveRoomAnchorWishManager;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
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
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.dialog.FirstRechargeNewDialog;
import velnelio.m55lp.xizjl.view.dialog.GameGuideDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeListDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.MBLiveMoreDialog;
import velnelio.m55lp.xizjl.view.dialog.NewNiuEggDialog;
import velnelio.m55lp.xizjl.view.dialog.NewUserEggDialog;
import velnelio.m55lp.xizjl.view.dialog.RecognizerInputDialog;
import velnelio.m55lp.xizjl.view.dialog.SpendingLimitLiveRemindDialog;
import velnelio.m55lp.xizjl.view.dialog.TeensModelDialog;
import velnelio.m55lp.xizjl.view.dialog.WebActivityDialog;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;
import kotlin.Unit;

/**
 * This is the shared base for live room fragments. It holds the room, anchor and overlay views,
 * tracks pending actions requested from outside, and drives the dialog queue through handler
 * messages.
 */
public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {
    /**
     * Codes that go through the same handler must not collide. The values in this block are all
     * distinct, and CLOSE_VOICE_PROMPT is 0x50, that is 80.
     */
    public static final int MSG_NEW_USER_INTERACTION_CALL = 111;
    public static final int MSG_NEW_USER_INTERACTION_SEND = 112;
    public static final int FAST_RE_SEND = 2001;
    private static final String TAG = BaseLiveCommonFragment.class.getSimpleName();
    public static final int LOVEFANS = 3;
    public static final int LOVEFANS_GUIDE = 11;
    public static final int SHARE_ROOM = 2;
    public static final int LODING_ROOM = 5;
    private static final int CANCLE_LOCK = 6;
    public static final int GIFT_ANIMATOR = 12;
    public static final int MSG_PUBLIC_CHAT_SCROLL = 111001;
    public static final int MSG_SET_CHAT_LIST_HEIGHT = 111002;
    public static final int MSG_INPUT_DIALOG_STATE = 111003;
    public static final int MSG_SET_ROOM_ICON_INFO = 111004;
    public static final int MSG_SET_ROOM_SHORT_INFO = 111005;
    public static final int MSG_FAST_SEND_GIFT = 2002;
    /**
     * These are static, so one value is shared by every instance of this fragment and outlives any
     * single room.
     */
    public static String giftGameName = "";
    public static String openWebUrl = "";
    public static final int MSG_PASSCHECK_RECEIVE = 108;
    public static final int MSG_RETURN_LAST_ROOM = 114;  //上个房间
    public static final int MSG_DIALOG_ENENT = 109;
    public static final int MSG_DIALOG_RESTART_ENENT = 113;
    public static final int MSG_ATTENTION_GUIDE_ENENT = 110;
    public static final int MSG_CHAT_GUIDE = 115;
    public static final int UN_LOGIN_MSG_CHAT_GUIDE = 116; //未登录消息
    public static final int REQUEST_UPLOAD_USERHEART = 16;
    public static final int REQUEST_UPLOAD_NEWUSER_TOTALWATCHHEART = 17;
    public static final int CLOSE_VOICE_PROMPT = 0X50;  //关闭提示
    public static final int MSG_TEENS_MODEL_DIALOG = 2000;  //显示未成年人模式弹窗
    /**
     * This is built once when the class is initialized. A user who logs in or switches account
     * later does not change it until the process restarts.
     */
    public static final String SP_KEY = (AppGlobals.currentUser == null ? "" : AppGlobals.currentUser.getUid()) + "-" + ClickGuard.getKeySuffix();
    public MBLiveFragment mMBLiveFragment;  //主Fragment
    //更多对话框
    public MBLiveMoreDialog mMbLiveMoreDialog;
    public LiveRoomAnchorWishManager liveRoomAnchorWishManager;
    public WordDistributionView mWordDistributionView;
    private TeensModelDialog teensModelDialog;
    private FrameLayout ns_groupgiftview;
    public View userUpgradeLayout;
    public TextView userBrokenTips;
    private BounceBombView bounce_bombView;
    public LiveRoomAffectionView liveRoomAffectionView;
    /**
     * 主播相关信息
     */
    //用户信息
    public ImageView userHeadIv;
    public TextView newUserInteractionGiftInBag;
    public UserBase anchor;
    public boolean isKeyBoardShowing;

    public TextView returnLastRoomTv;
    public SVGAImageView liveActivitySvg;
    public View returnLastRoomLayout;
    public ImageView mScreenModIv;

    public boolean isFullScreenMode = false;

    public XCDanmuView mDanmuView,mDanmuView2;
    public GiftDanmakuManager giftDanmakuManager;
    public boolean isgetViewerListFinished = false;
    public ImageView nobleUpgradeClose;
    private Serializable externalData;
    public boolean isAddRobot = false;
    public HotPopWindow mbLiveHotPopWindow = null;
    public int videoHeight, heightNavigation = 0;
    public boolean mIsLandScape = false;
    public int landVideoDefaultVisi = View.VISIBLE;
    public TaskCenterLivingView taskCenterLivingView;
    private SVGAImageView svgaImageView;
    private SVGAImageView liveStreamingAreaSvg;
    public SVGAImageView enterRoomSvg, nobleUpGradesSvga, svgEnterLocalTycoonFlying;  //进入房间bg特效
    public SVGAImageView svg_hot_word;
    private View enterRoomAnimLayout;

    public NewTaskCenterLivingView newTaskCenterLivingView;
    private View ll_broadcast_container;
    private RelativeLayout rl_activity_container;
    public View rl_voice_root;

    public boolean taskState = false, havePassProveNotice = false, haveNobleNotic = false;
    public boolean isGettShare = true;

    //人气，守护相关
    public boolean needShowGuardBuy = false, needShowGuardList = false;
    private boolean isShowSendGiftGuide = false;
    //外部需要执行的操作数据
    public boolean needOpenGame = false, needOpenInputView = false;
    public String needOpenGameId = "";
    public boolean needOpenWeb = false;
    public String needOpenWebUrl = "", needOpenWebTitle = "", needOpenWebJsonStr = "";
    public int needOpenWebShowType = 0;
    public boolean needShowPersonInfoDialog = false;
    public boolean needShowPriveateChat = false;
    public boolean needShowMore = false;
    public boolean needShowTrueLove = false;
    public boolean needShowGame = false;
    public boolean needShowFirstRecharge = false;
    public boolean needShowGiftPanel = false;
    public boolean needShowLoginDialog = false;
    public boolean isDestroy = false;
    /**
     * 弹窗相关
     */
    public MBInputDialogHelper mMBInputHelper;
    private WebActivityDialog mWebActivityDialog;
    public RecognizerInputDialog recognizerInputDialog;
    private LuckyBagPrizeListDialog luckyBagPrizeListDialog;
    private LuckyBagPrizeDialog luckyBagResultDialog;
    private FirstRechargeNewDialog newUserPayDialog;
    private SpendingLimitLiveRemindDialog spendingLimitLiveRemindDialog;
    public TipPopup commonPopupWindow;
    public PopupWindow.OnDismissListener mbLiveGiftPopOnDismissListener;
    //房间信息
    public String roomId;
    public RoomInfo roomInfo;
    public int roomType;
    /**
     * 主播相关信息
     */
    public AnchorInfo anchorInfo;
    public DialogManager myDialogs;
    private NewUserEggDialog eggDialog;
    private boolean isAutoOpenEgg;
    private CurrencyDialog drainageDialog;
    private NewNiuEggDialog newNiuEggDialog;
    public String contributionTopUid;
    public DanmakuManager danmakuManager;
    public XCDanmuView tenYearDanmu;
    public RoomPermissionChecker effectSettingManager;
    public LiveGiftVideoManager liveGiftVideoManager;
    public LiveRoomHeadManager headManager;
    public RoomShortInfo roomShortInfo;
    private LinkedList<WebPageTaskList> webLinkList;
    public WealthGradeFlyingUtil wealthGradeFlyingUtil;  //财富飞屏
    public RoomLastInfo lastRoomInfo;
    public ArrayList<RoomLastInfo> lastRoomInfos;
    public EnterRoomEffectManager mEnterRoomEffectManager;
    public RoomTokenRequester liveUtil;
    /*
     *活动管理器
     */
    private LiveActivityManager liveActivityManager;
    public boolean isTop = false;
    public int halfModeChatLvHeight = -1;
    public TalkUtil talkUtil;
    public MessageLevelBean messageLevelBean;
    private int performClick = -1;
    public RealLoveGuideHelper realloveGuideHelper;


    /*nobleUpgradeSvgaUtil*/
    public NobleUpgradeSvgaUtil nobleUpgradeSvgaUtil;
    public MbLiveGiftManager mbLiveGiftManager;
    private MbLiveSmallWindowControl mbLiveSmallWindowControl;

    private boolean isPlaying = false;
    public SVGAImageView svgGiftFlyScreen;
    public EnterRoomFlyingUtil svgaEnterRoomFlyingUtil;
    public MVPager2 mBvBanner;
    public BannerViewManager mBannerViewManager;
    /*横幅*/
    public NewHeadLineView headlineContentLayout, gameHeadLineView;
    public GiftBoxVideoController mbLiveOpenBoxManager;
    public SvgaGiftPlayer svgaSuitGiftFlyingUtil;

    public AstrologyView astrology;
    public BroadcastAnimManager mBroadcastAnimManager;
    public MBLiveGiftDistributionManager mbLiveGiftDistributionManager;
    private BounceDistributionManager mBounceDistributionManager;
    private final List<Runnable> chatGuideTasks = new ArrayList<>();
    private boolean isShowChatGuide = false;

    public NewUserInteractionChatView newUserInteractionView;
    private boolean isShowingTreasureChestDialog = false;

    private boolean isAddDialogEnterRoomNum = false;
    private boolean isShowAttentionChatGuide = false;
    public boolean isShowTrueLoveChatGuide = false;
    public LiveRoomFirstRechargeView liveRoomFirstRechargeView;
    public LiveRoomChatGuideView liveRoomChatGuideView;
    private long sevenDayIntervalTime = 0;

    private AnimView mAnimView;

    public FrameLayout footer_layout_temp;
    public MBLiveRoomFooterView footer_view;
    public HotWordRoomView hotwordView;
    private ConstraintLayout liveRoomGamesLayout;
    public ViewStub mContentFloatStub;
    public ContentFloatManager mContentFltManager;
    private View mFloatClickBg;
    public boolean mIsClick;
    public NobilityAnimView mNobilityAnim;
    public RelativeLayout ns_live_video;
    private boolean showSurpriseGiftBag;

    /**
     * The handler is created with this fragment and is never reassigned.
     */
    public final FragmentHandler handler = new FragmentHandler(this);

    private KeyBoardListener mKeyBoardListener;

    private Unit onCustomDialogLoaded(CustomDialogBean bean) {
        // Nothing is opened while in landscape or once the activity is finishing, and the request
        // is not kept for later.
        if (getActivity() != null && !getActivity().isFinishing() && roomInfo != null && !mIsLandScape) {
            AppUtils.openWebDialog(getActivity(), roomInfo, bean.getUrl(), "\u81ea\u5b9a\u4e49\u793c\u5305\u5f39\u7a97",
                    bean.getShow_type());
        }
        return null;
    }

    private Unit handleClick(View view) {
        onClick(view);
        return null;
    }

    private Unit refreshGiftManager() {
        MbLiveGiftManager mbLiveGiftManager = this.mbLiveGiftManager;
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.refreshGiftList();
        }
        return null;
    }

    private void onDialogDismiss(boolean handled, DialogInterface dialog) {
        if (!handled) {
            Handler handler = this.handler;
            LiveDialogScheduler scheduler = LiveDialogScheduler.INSTANCE;
            // The scheduler interval is in seconds and the handler wants milliseconds. For
            // example, an interval of 5 gives a 5000 ms delay before the next dialog event.
            // Nothing is rescheduled when the dismissal was already handled.
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, scheduler.getDialogIntervalSeconds() * 1000);
            // The showing flag is cleared right after queueing. The queued event only fires after
            // the delay, so it sees the flag as false.
            scheduler.setDialogShowing(false);
        }
    }

    private Unit sendDialogEvent() {
        Handler handler = this.handler;
        if (handler != null) {
            // Unlike the dismiss paths, this triggers the next dialog event at once, with no
            // interval.
            handler.sendEmptyMessage(MSG_DIALOG_ENENT);
        }
        return null;
    }

    private boolean onLongClickShowPop(View view) {
        StatisticsUtil.onEvent("921000");
        showPopWindow(view);
        // Returning true consumes the long press, so the normal click listener does not also fire.
        return true;
    }

    // Switches the current mic anchor to the one in the loaded info and refreshes head and gift views
    private void applyDynamicAnchorInfo(DynamicAnchorInfo info, String micRid) {
        // The integer parses can throw NumberFormatException on a non-numeric uid or micRid.
        // Fields set before the failing parse stay changed, so the mic info can be left half
        // updated.
        anchorInfo = info.getData();
        roomInfo.getVoiceMicInfo().setMicNickname(info.getData().getNickname());
        roomInfo.getVoiceMicInfo().setIsFollow(info.getData().getIsfollow());
        // The uid is parsed twice, here and for anchor below. Both parses must agree, so change
        // them together.
        roomInfo.getVoiceMicInfo().setMicUid(Integer.parseInt(info.getData().getUid()));
        roomInfo.getVoiceMicInfo().setMicRid(Integer.parseInt(micRid));
        LiveRoomHeadManager headManager = this.headManager;
        if (headManager != null) {
            // This runs after all mic fields are written, so the head views read the new anchor
            // and not the old one.
            headManager.setRoomInfo(roomInfo, roomShortInfo);
        }
        MbLiveGiftManager mbLiveGiftManager = this.mbLiveGiftManager;
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.onAnchorChanged();
        }
        // anchor is dereferenced without a check and must already exist. Its uid is set before
        // addToSendGiftData so gifts go to the new mic anchor.
        anchor.setUid(Integer.parseInt(info.getData().getUid()));
        addToSendGiftData(anchor);
    }

    private Unit onRedBagLoaded(RedBagBean bean) {
        if (bean != null) {
            // initHeadManager runs first so the head manager can exist before use. It may still be
            // null or lack an activity view, in which case the red bag is skipped.
            initHeadManager();
            LiveRoomHeadManager headManager = this.headManager;
            if (headManager != null && headManager.getActivityView() != null) {
                this.headManager.getActivityView().showRedBag(bean, 1);
            }
        }
        return null;
    }

    private Unit updateHeadActivity(Integer state, String data) {
        initHeadManager();
        LiveRoomHeadManager headManager = this.headManager;
        if (headManager != null && headManager.getActivityView() != null) {
            this.headManager.getActivityView().updateActivity(state, data);
        }
        return null;
    }

    private Unit onInputDialogStateChanged(Boolean isShowing) {
        if (!isShowing) {
            // Hot words come back only when the switch equals 1. Otherwise they stay as they were
            // while the input was open.
            if (AppConfig.getInstance().getHotWordSwitch() == 1) {
                HotWordRoomView hotwordView = this.hotwordView;
                if (hotwordView != null) {
                    hotwordView.setStop(false);
                }
                ViewUtil.show(this.hotwordView);
            }
            Handler handler = this.handler;
            if (handler != null) {
                // Removing before sending collapses repeated hide callbacks into one pending
                // MSG_INPUT_DIALOG_STATE.
                handler.removeMessages(MSG_INPUT_DIALOG_STATE);
                this.handler.sendEmptyMessage(MSG_INPUT_DIALOG_STATE);
            }
            showOrDismissFloatClickBg(false);
            beStopDialogReStart();
        } else {
            // Only the showing state is set here. The hidden state is passed on through the
            // MSG_INPUT_DIALOG_STATE message.
            LiveDialogScheduler.INSTANCE.setInputDialogShowing(true);
        }
        return null;
    }

    private Unit onDynamicAnchorInfoLoaded(String micRid, DynamicAnchorInfo info) {
        if (info != null && info.getCode() == 200 && info.getData() != null && getActivity() != null) {
            // Only a reply with code 200 and non-null data is applied, on the UI thread. Any other
            // reply is dropped without a retry.
            getActivity().runOnUiThread(() -> applyDynamicAnchorInfo(info, micRid));
        }
        return null;
    }

    private Unit onLuckyBagInfoLoaded(int source, LuckyBagInfo info) {
        if (info != null) {
            initHeadManager();
            LiveRoomHeadManager headManager = this.headManager;
            if (headManager != null && headManager.getActivityView() != null) {
                if (info.getBagList() != null) {
                    // A bag list of null means there is nothing to show, so the lucky bag view is
                    // hidden rather than left with old data.
                    this.headManager.getActivityView().showLuckyBag(info, info.getBagList(), source);
                } else {
                    this.headManager.getActivityView().hideLuckyBag();
                }
            }
        }
        return null;
    }

    private Unit onGameGuideDismissed(DialogInterface dialog) {
        // The flag is cleared before the next event is queued, so that event does not see the
        // guide as still showing.
        LiveDialogScheduler scheduler = LiveDialogScheduler.INSTANCE;
        scheduler.setGameGuideShowing(false);
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, scheduler.getDialogIntervalSeconds() * 1000);
        }
        return null;
    }

    private Unit onKeyBoardStateChanged(Boolean isShowing) {
        isKeyBoardShowing = isShowing;
        return null;
    }

    private void onWebPopDismissed() {
        LiveDialogScheduler.INSTANCE.setWebPopShowing(false);
        isShowChatAndFooterView(true);
        MbLiveGiftManager mbLiveGiftManager = this.mbLiveGiftManager;
        // The gift panel is resumed only in rooms of type 19. Other room types leave it as it is.
        if (mbLiveGiftManager != null && roomType == 19) {
            mbLiveGiftManager.resumeGiftPanel();
        }
        beStopDialogReStart();
        // The next queued web pop is shown only after the dialog chain has been restarted and the
        // chat and footer are visible again.
        showNextWebPop();
    }

    private void clickPublicChat() {
        MBLiveRoomFooterView footer_view = this.footer_view;
        // Opening public chat goes through the footer icon's own click, so any click handling on
        // that icon still runs.
        if (footer_view != null && footer_view.getPublicChatIv() != null) {
            this.footer_view.getPublicChatIv().performClick();
        }
    }

    private Unit onGameGuideListLoaded(GameGuideListResultBean bean) {
        if (bean != null && bean.getCode() == 200 && bean.getData() != null && bean.getData().size() > 0) {
            if (getActivity() != null && !getActivity().isFinishing() && roomInfo != null) {
                GameGuideDialog dialog = new GameGuideDialog(getActivity(), roomInfo,
                        (GameGuideBean) bean.getData().get(0));
                // When the guide is shown, the next dialog event is queued by its dismiss
                // callback. The branches below queue it directly because no dismiss will ever
                // come.
                dialog.setOnMyDismiss(dismissed -> onGameGuideDismissed(dismissed));
                dialog.show();
                LiveDialogScheduler.INSTANCE.setGameGuideShowing(true);
            } else {
                LiveDialogScheduler scheduler = LiveDialogScheduler.INSTANCE;
                // The guide is marked as checked even though it was not shown, so the scheduler
                // moves on instead of asking again.
                scheduler.setGameGuideChecked(true);
                Handler handler = this.handler;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, scheduler.getDialogIntervalSeconds() * 1000);
                }
            }
        } else {
            Handler handler = this.handler;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, LiveDialogScheduler.INSTANCE.getDialogIntervalSeconds() * 1000);
            }
            // An empty, failed or null reply also counts as checked and keeps the dialog chain
            // going after the usual interval.
            LiveDialogScheduler.INSTANCE.setGameGuideChecked(true);
        }
        return null;
    }

    private Unit onChatListHeightChanged(View view, Boolean show, Integer height) {
        // View and banner get the same visibility, both hidden while show is true. INVISIBLE keeps
        // their layout space so the chat list height does not jump.
        view.setVisibility(show.booleanValue() ? View.INVISIBLE : View.VISIBLE);
        // mBvBanner is not null-checked, so this must only run after the banner view is bound.
        mBvBanner.setVisibility(!show.booleanValue() ? View.VISIBLE : View.INVISIBLE);
        Handler handler = this.handler;
        if (handler != null) {
            // Pending height updates are dropped first, so only the latest show and height pair is
            // applied.
            handler.removeMessages(MSG_SET_CHAT_LIST_HEIGHT);
            Message message = this.handler.obtainMessage();
            message.what = MSG_SET_CHAT_LIST_HEIGHT;
            Bundle bundle = new Bundle();
            // The keys "show" and "height" must match what the MSG_SET_CHAT_LIST_HEIGHT handler
            // reads. Unboxing a null show or height throws here.
            bundle.putBoolean("show", show);
            bundle.putInt("height", height);
            message.setData(bundle);
            this.handler.sendMessage(message);
        }
        return null;
    }

    private Unit addChatGuideMessage() {
        if (getListChatAdapter() != null && handler != null) {
            UserBase user = AppGlobals.currentUser;
            // The guide message is added when no user is logged in, or when getUserOld5() is
            // anything other than 1.
            if (user == null || user.getUserOld5() != 1) {
                ChatMessage message = new ChatMessage();
                // This message id is a fixed marker for the guide entry. It must match whatever
                // the chat adapter checks for.
                message.setMsgId(-34);
                message.setType("0");
                addMsgChat(message);
            }
        }
        return null;
    }

    private void clickGiftView() {
        MBLiveRoomFooterView footer_view = this.footer_view;
        // Opening gifts goes through the footer layout's own click, so any click handling on that
        // layout still runs.
        if (footer_view != null && footer_view.getGiftViewLayout() != null) {
            this.footer_view.getGiftViewLayout().performClick();
        }
    }

    private Unit onLuckyBagPrizeListLoaded(boolean autoShow, List list) {
        // A null list is ignored and leaves any open prize list as it was.
        if (list != null) {
            showLuckyBagPrizeList(list, autoShow);
        }
        return null;
    }
}
