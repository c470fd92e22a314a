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
import app.util.ClickGuard;
import app.util.ViewUtil;
import app.util.GiftBoxVideoController;
import app.util.AppUtils;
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
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGADynamicEntity;
import app.constants.EnterFromSource;
import app.util.ClickUtil;
import app.util.LogUtil;
import app.util.SafeThreadPool;
import lib.live.base.module.common.task.TaskRequestManager;
import app.room.chat.LiveChatHelper;
import app.live.overlay.SvgaFinishCallback;
import velnelio.m55lp.xizjl.bean.DownloadSource;
import velnelio.m55lp.xizjl.bean.EnterRoomIcon;
import velnelio.m55lp.xizjl.bean.EnterRoomShort;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.PKAttentionResult;
import velnelio.m55lp.xizjl.bean.PartyDressUpData;
import velnelio.m55lp.xizjl.bean.RankListIfShow;
import velnelio.m55lp.xizjl.bean.RoomIconInfo;
import velnelio.m55lp.xizjl.bean.ShareInfo;
import velnelio.m55lp.xizjl.bean.TenYearsCheckInBean;
import velnelio.m55lp.xizjl.bean.TotalRechargeMessageBean;
import velnelio.m55lp.xizjl.bean.TotalWatchTaskResultBean;
import velnelio.m55lp.xizjl.common.TouristsManager;
import app.live.client.common.httphelp.HttpHelper;
import live.room.client.game.shark.SharkGameManager;
import velnelio.m55lp.xizjl.view.dialog.NewUserTotalRechargedDialog;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;
import java.io.File;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.FloatWindowActivity;
import velnelio.m55lp.xizjl.activity.RoomChatMessageActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.SvgUpdateModel;
import velnelio.m55lp.xizjl.common.party.SvgUtil;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;
import velnelio.m55lp.xizjl.game.LittleGameManager;
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity;
import velnelio.m55lp.xizjl.manager.ActResPreDownloadManager;
import velnelio.m55lp.xizjl.manager.RechargeActivityManager;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;
import velnelio.m55lp.xizjl.view.dialog.NiuEggLiveRemindDialog;
import kotlin.jvm.functions.Function1;
import lib.core.base.room.chat.OldUserChatManager;
import app.util.CelebrationParty;
import app.util.DomainConfigManager;
import app.util.FileUtil;
import app.util.ImageLoader;
import app.util.MicManager;
import velnelio.m55lp.xizjl.view.DialogOrderHelper;
import app.util.RoomNavigator;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import com.tencent.qcloud.tim.uikit.PushContants;
import com.tencent.qcloud.tim.uikit.bean.SysAndAnchorBean;
import java.lang.ref.SoftReference;
import sdk.live.core.event.AppNotifier;
import sdk.live.core.manager.state.FirstChatState;
import app.util.ChatClient;
import ripple.DensityUtil2;
import sdk.live.core.manager.util.GuidePopupHelper;
import app.util.LiveRoomResources;
import app.util.RoomConst;
import app.util.RoomInfoHolder;
import app.util.ToastUtil2;
import api.callback.PermissionRequester;
import app.dynamic.DynamicSessionState;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.bean.NewHeadLineBean;
import velnelio.m55lp.xizjl.bean.SharkGameData;
import velnelio.m55lp.xizjl.common.party.CelebrationPartySvg;
import velnelio.m55lp.xizjl.view.NewUserHelper;
import velnelio.m55lp.xizjl.view.dialog.MBLiveBackgroundSettingDialog;
import velnelio.m55lp.xizjl.view.dialog.NewUserTotalRechargeDialog;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.EditText;
import com.tencent.qcloud.tim.uikit.utils.BroadcastUtils;
import java.util.Iterator;
import kotlin.Pair;
import lib.live.core.event.RoomEventCenter;
import app.home.RetentionHelper;
import app.ui.promo.PromoManager;
import app.util.LiveUtil;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.adapter.HotWordAdapter;
import velnelio.m55lp.xizjl.bean.ChatGuideBean;
import velnelio.m55lp.xizjl.bean.HotWord;
import velnelio.m55lp.xizjl.bean.LuckyBagLotteryInfo;
import velnelio.m55lp.xizjl.bean.LuckyBagPrizeInfo;
import velnelio.m55lp.xizjl.bean.StreamRes;
import velnelio.m55lp.xizjl.bean.WeekAndMonthCardBean;
import velnelio.m55lp.xizjl.common.httphelp.ActivityHelper;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;
import velnelio.m55lp.xizjl.view.dialog.WebTaskDialog;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import app.live.overlay.ChatListManager;
import app.util.NobleBadgeHelper;
import app.util.ScreenUtil3;
import api.callback.LeaveRoomManager;
import velnelio.m55lp.xizjl.bean.DanmuItem;
import velnelio.m55lp.xizjl.bean.TenYearDanmuContent;
import velnelio.m55lp.xizjl.bean.TenYearDanmuListBean;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionParentView;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import android.view.KeyEvent;
import app.core.LiveRoomQueue;
import app.gift.GiftBitmapCache;
import app.gift.LiveGiftFrameCache;
import app.util.BlackListManager;
import app.util.LiveRoomStore;
import com.google.gson.Gson;
import app.util.ToastUtil3;
import app.voice.MoreVoiceManager;
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean;
import velnelio.m55lp.xizjl.bean.RewardInfo;
import velnelio.m55lp.xizjl.fragment.VoiceFragment;
import velnelio.m55lp.xizjl.view.dialog.FirstRechargeGetDialog;
import velnelio.m55lp.xizjl.view.dialog.NewUserPayResultDialog;
import android.content.IntentFilter;
import app.core.SettingsStore;
import app.util.AccountManager;
import velnelio.m55lp.xizjl.activity.ActivityCenterActivity;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.common.SwitchAccountsManager;
import velnelio.m55lp.xizjl.game.Version;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import app.util.ApiUrls;
import app.util.HeadView;
import velnelio.m55lp.xizjl.bean.OpenWebInfo;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.view.dialog.SevenDayDialog;
import velnelio.m55lp.xizjl.view.dialog.ShareDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.util.VoiceManager;
import app.live.base.core.util.api.ApiManager;
import java.lang.ref.WeakReference;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import kotlin.jvm.functions.Function2;
import android.text.Html;
import com.google.gson.JsonObject;
import com.tencent.bugly.crashreport.CrashReport;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import lib.app.base.broadcast.LocalBroadcastHelper;
import lib.live.core.device.info.DeviceState;
import lib.live.core.helper.event.FirstRechargeUpdateEvent;
import lib.core.base.module.AppPreferences;
import lib.core.base.module.util.CommonUtils;
import app.util.DebugLog;
import lib.live.core.module.util.ExhibitionLiveData;
import app.util.LiveRoomState;
import app.util.TeenModeManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import app.gift.GiftDownloader;
import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean;
import velnelio.m55lp.xizjl.bean.BeanUtils;
import velnelio.m55lp.xizjl.bean.RedPacket;
import velnelio.m55lp.xizjl.bean.SvgData;
import velnelio.m55lp.xizjl.bean.UserAffectionBean;
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper;
import velnelio.m55lp.xizjl.common.util.DanmakuType;
import velnelio.m55lp.xizjl.view.dialog.NewUserTreasureChestDialog;
import velnelio.m55lp.xizjl.view.dialog.PokeDialog;
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadThirdView;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;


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

    /** A number sent as text; 0 when it is missing or not a number. */
    protected static int intOf(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long longOf(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Socket messages carry the uid; the effect settings compare it as a number. */
    private static Long uidOf(long uid) {
        return uid;
    }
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

    public XCDanmuView mDanmuView;
    public XCDanmuView mDanmuView2;
    public GiftDanmakuManager giftDanmakuManager;
    public boolean isgetViewerListFinished = false;
    public ImageView nobleUpgradeClose;
    private Serializable externalData;
    public boolean isAddRobot = false;
    public HotPopWindow mbLiveHotPopWindow = null;
    public int videoHeight;
    public int heightNavigation = 0;
    public boolean mIsLandScape = false;
    public int landVideoDefaultVisi = View.VISIBLE;
    public TaskCenterLivingView taskCenterLivingView;
    private SVGAImageView svgaImageView;
    private SVGAImageView liveStreamingAreaSvg;
    public SVGAImageView enterRoomSvg;
    public SVGAImageView nobleUpGradesSvga;
    public SVGAImageView svgEnterLocalTycoonFlying;  //进入房间bg特效
    public SVGAImageView svg_hot_word;
    private View enterRoomAnimLayout;

    public NewTaskCenterLivingView newTaskCenterLivingView;
    private View ll_broadcast_container;
    private RelativeLayout rl_activity_container;
    public View rl_voice_root;

    public boolean taskState = false;
    public boolean havePassProveNotice = false;
    public boolean haveNobleNotic = false;
    public boolean isGettShare = true;

    //人气，守护相关
    public boolean needShowGuardBuy = false;
    public boolean needShowGuardList = false;
    private boolean isShowSendGiftGuide = false;
    //外部需要执行的操作数据
    public boolean needOpenGame = false;
    public boolean needOpenInputView = false;
    public String needOpenGameId = "";
    public boolean needOpenWeb = false;
    public String needOpenWebUrl = "";
    public String needOpenWebTitle = "";
    public String needOpenWebJsonStr = "";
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
    public LiveUtil liveUtil;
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
    public velnelio.m55lp.xizjl.common.NewHeadLineView headlineContentLayout;
    public velnelio.m55lp.xizjl.common.NewHeadLineView gameHeadLineView;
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
    /**
     * Time in ms of the last 556 type "2" chat line. Starting at 0 lets the first one through.
     */
    private long sevenDayIntervalTime = 0L;

    private AnimView mAnimView;

    public FrameLayout footer_layout_temp;
    public velnelio.m55lp.xizjl.view.MBLiveRoomFooterView footer_view;
    public HotWordRoomView hotwordView;
    private ConstraintLayout liveRoomGamesLayout;
    public ViewStub mContentFloatStub;
    public ContentFloatManager mContentFltManager;
    private View mFloatClickBg;
    public boolean mIsClick;
    public NobilityAnimView mNobilityAnim;
    public RelativeLayout ns_live_video;//真爱
    private boolean showSurpriseGiftBag = false;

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
            CelebrationParty scheduler = CelebrationParty.INSTANCE;
            // The scheduler interval is in seconds and the handler wants milliseconds. For
            // example, an interval of 5 gives a 5000 ms delay before the next dialog event.
            // Nothing is rescheduled when the dismissal was already handled.
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, scheduler.getPartyDelay() * 1000);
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
            headManager.bindRoomInfo(roomInfo, roomShortInfo);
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
                this.headManager.getActivityView().addSpringFestivalRedBag(bean, 1);
            }
        }
        return null;
    }

    private Unit updateHeadActivity(Integer state, String data) {
        initHeadManager();
        LiveRoomHeadManager headManager = this.headManager;
        if (headManager != null && headManager.getActivityView() != null) {
            this.headManager.getActivityView().updateRevelationEnvelope(state, data);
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
            CelebrationParty.INSTANCE.setInputShowing(true);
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
                    this.headManager.getActivityView().resetLuckyBags(info, info.getBagList(), source);
                } else {
                    this.headManager.getActivityView().removeLuckyBagView();
                }
            }
        }
        return null;
    }

    private Unit onGameGuideDismissed(DialogInterface dialog) {
        // The flag is cleared before the next event is queued, so that event does not see the
        // guide as still showing.
        CelebrationParty scheduler = CelebrationParty.INSTANCE;
        scheduler.setGameGuideShowing(false);
        Handler handler = this.handler;
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, scheduler.getPartyDelay() * 1000);
        }
        return null;
    }

    private Unit onKeyBoardStateChanged(Boolean isShowing) {
        isKeyBoardShowing = isShowing;
        return null;
    }

    private void onWebPopDismissed() {
        CelebrationParty.INSTANCE.setWebDialogShowing(false);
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
                        bean.getData().get(0));
                // When the guide is shown, the next dialog event is queued by its dismiss
                // callback. The branches below queue it directly because no dismiss will ever
                // come.
                dialog.setOnMyDismiss(dismissed -> onGameGuideDismissed(dismissed));
                dialog.show();
                CelebrationParty.INSTANCE.setGameGuideShowing(true);
            } else {
                CelebrationParty scheduler = CelebrationParty.INSTANCE;
                // The guide is marked as checked even though it was not shown, so the scheduler
                // moves on instead of asking again.
                scheduler.setGameGuideChecked(true);
                Handler handler = this.handler;
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, scheduler.getPartyDelay() * 1000);
                }
            }
        } else {
            Handler handler = this.handler;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getPartyDelay() * 1000);
            }
            // An empty, failed or null reply also counts as checked and keeps the dialog chain
            // going after the usual interval.
            CelebrationParty.INSTANCE.setGameGuideChecked(true);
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

    // Schedules the new-user treasure chest prompt and optionally posts an interaction message to the chat
    private Unit handleNewUserInteraction(Integer interactionType, Boolean showMessage) {
        try {
            UserBase user = AppGlobals.currentUser;
            if (user != null && user.getRegNewUserInfo() != null && AppGlobals.currentUser.getRegNewUserInfo().getNew_user_flag()) {
                if (handler == null) {
                    return null;
                }
                // Type 0 with the gift popup already sent schedules message 112 after 10 s.
                // Otherwise the pending 109 is dropped first, so only one chest prompt is ever
                // queued.
                if (interactionType.intValue() == 0) {
                    if (AppGlobals.currentUser.getRegNewUserInfo().getHasSendGiftPop()) {
                        handler.sendEmptyMessageDelayed(MSG_NEW_USER_INTERACTION_SEND, 10000L);
                    } else {
                        handler.removeMessages(MSG_DIALOG_ENENT);
                        // The configured delay is in seconds, so a value of 30 posts the message
                        // after 30000 ms.
                        handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getPartyDelay() * 1000);
                    }
                } else if (!isShowingTreasureChestDialog) {
                    handler.removeMessages(MSG_DIALOG_ENENT);
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getPartyDelay() * 1000);
                }
                if (showMessage) {
                    // Type 1 adds the chat card only after the gift popup has been sent. The
                    // scheduling above has already run either way.
                    if (interactionType.intValue() == 1 && !AppGlobals.currentUser.getRegNewUserInfo().getHasSendGiftPop()) {
                        return null;
                    }
                    ChatMessage message = new ChatMessage();
                    message.setMsgId(-36);
                    message.setInteractionType(interactionType);
                    addMsgChat(message);
                }
            }
        } catch (Exception e) {}
        return null;
    }

    private Unit addNewUserGuideMessage() {
        if (getListChatAdapter() != null) {
            UserBase user = AppGlobals.currentUser;
            // The guide card is added when nobody is logged in or the user's old5 flag is not 1.
            // Nothing is added until a chat adapter exists.
            if (user == null || user.getUserOld5() != 1) {
                ChatMessage message = new ChatMessage();
                message.setMsgId(-34);
                message.setType("1");
                addMsgChat(message);
            }
        }
        return null;
    }

    private void handleJumpAction(int type) {
        if (type == 1) {
            showSharePop(getActivity());
        } else if (type != 2) {
            if (type == 3) {
                Handler handler = this.handler;
                if (handler == null) {
                    return;
                }
                // Types 3 and 4 run 500 ms later instead of at once.
                handler.postDelayed(() -> doJumpTypeThree(), 500L);
            } else if (type == 4) {
                Handler handler = this.handler;
                if (handler == null) {
                    return;
                }
                handler.postDelayed(() -> doJumpTypeFour(), 500L);
            }
        }
    }

    private void showTaskCenter(boolean landscape, int receive, int taskType) {
        // The task panel opens only when receive is 1 and a logged-in user has old5 other than 1.
        // taskType 1 picks the new panel, any other value the older one.
        if (receive == 1) {
            UserBase user = AppGlobals.currentUser;
            if (user != null && user.getUserOld5() != 1) {
                if (taskType == 1) {
                    NewTaskCenterLivingView newTaskCenterLivingView = this.newTaskCenterLivingView;
                    if (newTaskCenterLivingView != null) {
                        newTaskCenterLivingView.show(landscape);
                    }
                } else {
                    TaskCenterLivingView taskCenterLivingView = this.taskCenterLivingView;
                    if (taskCenterLivingView != null) {
                        taskCenterLivingView.show(landscape);
                    }
                }
            }
        }
    }

    private Unit showNextHeadLine() {
        // isDestroy is checked before each view, so no headline advances after teardown.
        if (!isDestroy) {
            NewHeadLineView headlineContentLayout = this.headlineContentLayout;
            if (headlineContentLayout != null) {
                headlineContentLayout.setNextData();
            }
        }
        if (!isDestroy) {
            NewHeadLineView gameHeadLineView = this.gameHeadLineView;
            if (gameHeadLineView != null) {
                gameHeadLineView.setNextData();
            }
        }
        return null;
    }

    private Unit setMessageLevel(MessageLevelBean messageLevelBean) {
        this.messageLevelBean = messageLevelBean;
        return null;
    }

    private Unit onEnterRoomIcon(EnterRoomIcon icon) {
        if (icon != null && icon.getData() != null) {
            RoomIconInfo data = icon.getData();
            Message message = handler.obtainMessage();
            message.obj = data;
            message.what = MSG_SET_ROOM_ICON_INFO;
            // Any queued icon message is dropped, so only the latest data reaches the handler.
            handler.removeMessages(MSG_SET_ROOM_ICON_INFO);
            handler.sendMessage(message);
        }
        return null;
    }

    private void onReturnLastRoomClick(View view) {
        // Repeated fast taps are ignored, so one tap pops only one entry.
        if (ClickGuard.isFastClick()) {
            return;
        }
        ArrayList<RoomLastInfo> lastRoomInfos = this.lastRoomInfos;
        if (lastRoomInfos != null && !lastRoomInfos.isEmpty()) {
            ArrayList<RoomLastInfo> lastRoomInfos1 = this.lastRoomInfos;
            // The newest entry is popped and the shortened list travels with the new room. With
            // [A, B, C], the next room gets [A, B], so each return goes one room further back. The
            // target room comes from the lastRoomInfo field, not from the popped entry.
            lastRoomInfos1.remove(lastRoomInfos1.size() - 1);
            String roomId = lastRoomInfo.getRoomId();
            AnchorInfo info = new AnchorInfo();
            info.setRid(roomId);
            info.setLastRoomInfos(this.lastRoomInfos);
            info.setEnterFrom(EnterFromSource.RETURN_LAST_ROOM);
            RoomNavigator.enterLiveRoom(getActivity(), null, info, true);
        }
    }

    private Unit onTenYearsCheckIn(TenYearsCheckInBean bean) {
        // The two checks are independent, so one response can both add the chat card and open the
        // page.
        if (bean.getSign_up() == 0) {
            ChatMessage message = new ChatMessage();
            message.setMsgId(-37);
            message.setTenYearsCheckInBean(bean);
            addMsgChat(message);
        }
        if (bean.is_sign() == 0) {
            RoomNavigator.openWebPage(getActivity(), roomInfo, bean.is_sign_url(), "十周年打卡", 1);
        }
        return null;
    }

    private void requestRoomIconInfo() {
        HttpHelper.Companion.getInstance().getEnterRoomIcon(BaseLiveCommonFragment.class, roomId, icon -> onEnterRoomIcon(icon));
    }

    private void hideReturnLastRoom(View view) {
        TextView returnLastRoomTv = this.returnLastRoomTv;
        if (returnLastRoomTv != null) {
            // 8 is View.GONE, so the view also gives up its layout space.
            returnLastRoomTv.setVisibility(8);
        }
    }

    private void requestTenYearsCheckIn() {
        HttpHelper.Companion.getInstance().getTenYearsCheckIn(BaseLiveCommonFragment.class, bean -> onTenYearsCheckIn(bean));
    }

    private Unit onEnterRoomShort(EnterRoomShort ers) {
        if (ers != null && ers.getData() != null) {
            // roomShortInfo is stored before the post, so the field is already current when the
            // handler reads it. A queued older message is dropped.
            roomShortInfo = ers.getData();
            Handler handler = this.handler;
            if (handler != null) {
                Message message = handler.obtainMessage();
                message.obj = roomShortInfo;
                message.what = MSG_SET_ROOM_SHORT_INFO;
                this.handler.removeMessages(MSG_SET_ROOM_SHORT_INFO);
                this.handler.sendMessage(message);
            }
        }
        return null;
    }

    private Unit requestSendGift(GiftInfo info) {
        MbLiveGiftManager mbLiveGiftManager = this.mbLiveGiftManager;
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.sendGiftRequest(info);
        }
        return null;
    }

    private void performHeadClick() {
        LiveRoomHeadManager headManager = this.headManager;
        if (headManager != null && headManager.getThirdHeadView() != null) {
            // performClick is reset only after delivery. If the head view is missing, the request
            // stays pending for a later call, and -1 means none is pending.
            this.headManager.getThirdHeadView().performClickByType(performClick, externalData);
            performClick = -1;
        }
    }

    private void requestRoomShortInfo() {
        HttpHelper.Companion.getInstance().getEnterRoomShort(BaseLiveCommonFragment.class, roomId, ers -> onEnterRoomShort(ers));
    }

    private void onTreasureDialogDismiss(DialogInterface dialog) {
        Handler handler = this.handler;
        if (handler != null) {
            // The retry delay is in seconds. It does not clear an already queued 109, so two can
            // be pending.
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getPartyDelayShort() * 1000);
        }
    }

    private void measureNavigationHeight(RelativeLayout layout) {
        // getHeight() is 0 until layout has run, so call this after the layout pass.
        heightNavigation = layout.getHeight();
    }

    private void onRoomTaskState(boolean taskState) {
        this.taskState = taskState;
        switchMoreIv();
    }

    private void dismissInputHelper(Integer integer) {
        PopupWindow mMBInputHelper = this.mMBInputHelper;
        if (mMBInputHelper != null) {
            mMBInputHelper.dismiss();
        }
    }

    private Unit onShareInfo(ShareInfo info) {
        // The flag is reset even when info is null. A failed fetch therefore never blocks the next
        // one, since getShareRoomUrl clears it while a request is in flight.
        isGettShare = true;
        if (info != null) {
            roomInfo.setShare(info);
            Message message = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putSerializable("shareinfo", info);
            message.setData(bundle);
            // Message 2 carries the share info in its data bundle under "shareinfo".
            message.what = SHARE_ROOM;
            handler.sendMessage(message);
        }
        return null;
    }

    private Unit sendFirstRecharge(String target, String gid) {
        try {
            // Both target and gid must be non-empty. A gid that is not an integer throws
            // NumberFormatException, which is only logged, and no gift is sent.
            if (mbLiveGiftManager != null && !TextUtils.isEmpty(target) && !TextUtils.isEmpty(gid)) {
                GiftInfo giftInfo = new GiftInfo();
                giftInfo.setGid(Integer.parseInt(gid));
                mbLiveGiftManager.sendGift(giftInfo, "1", target, false);
            }
        } catch (Exception e) {
            LogUtil.d("首充赠送失败 : ", e.getMessage());
        }
        return null;
    }

    // Helpers the room's callbacks name (method references and posted lambdas).

    /** The web page asked to speak: open the public chat input. */
    private void afterLiveRoomSendChat() {
        clickPublicChat();
    }

    private void dismissGiftPopup() {
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.dismissPopup();
        }
    }

    /** Jump type 3 opens the gift panel. */
    private void doJumpTypeThree() {
        showGift();
    }

    /** Jump type 4 opens the public chat input. */
    private void doJumpTypeFour() {
        clickPublicChat();
    }

    /** After the stop dialog: the entry-dialog chain goes on at once. */
    private void flushRoomMessages() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_DIALOG_ENENT);
        }
    }

    /** Dismissing a dialog of the entry chain queues the next one after the party delay. */
    private void scheduleNextDialogOnDismiss(DialogInterface dialog) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getPartyDelay() * 1000L);
        }
    }

    private Unit handleDialogDismiss(DialogInterface dialog) {
        scheduleNextDialogOnDismiss(dialog);
        return null;
    }

    private void scheduleNextDialogIfAlive(DialogInterface dialog) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            scheduleNextDialogOnDismiss(dialog);
        }
    }

    private void onRechargeDismiss(DialogInterface dialog) {
        scheduleNextDialogIfAlive(dialog);
    }

    /** The seven-day dialog closed: the entry chain restarts only when asked to. */
    private void scheduleDialogRestart(boolean needRestart, DialogInterface dialog) {
        if (needRestart) {
            restartHandlerAfterDialog(dialog);
        }
    }

    /** The gift panel closed (a PopupWindow dismiss): the entry chain goes on. */
    private void resumeAfterDialogs() {
        scheduleNextDialogOnDismiss(null);
    }

    private Unit onCustomDialogFailed() {
        flushRoomMessages();
        return null;
    }

    private Unit onCelebrationSvgPlayFinished() {
        scheduleNextDialogOnDismiss(null);
        return null;
    }

    private Unit onGameRewardDialogClosed() {
        scheduleNextDialogOnDismiss(null);
        return null;
    }

    /** The drainage dialog's "go now" (type 2) jumps to the suggested room. */
    private void handleDrainageClick(String rid, int status) {
        if (status == 2) {
            jumpNewLiveRoom(rid);
        }
        if (drainageDialog != null && getActivity() != null && !getActivity().isFinishing()) {
            drainageDialog.dismiss();
        }
    }

    private void onFansCountChanged(Integer fansCount) {
        if (fansCount == null || roomInfo == null) return;
        roomInfo.setFans_count(fansCount);
        if (headManager != null) {
            headManager.setRoomInfo(roomInfo);
        }
    }

    /** The task panel closed: the chat guide card goes into the chat. */
    private Unit sendWelcomeChatMessage() {
        return addChatGuideMessage();
    }

    /** The new task panel closed: the new-user guide card goes into the chat. */
    private Unit onNewTaskCenterGone() {
        return addNewUserGuideMessage();
    }

    /** Folds away the "back to the last room" button. */
    private void onPackUpClick(View view) {
        if (returnLastRoomLayout != null) {
            returnLastRoomLayout.setVisibility(View.GONE);
        }
    }

    private void openTabPageAfterFloatClosed(Bundle b) {
        if (b == null || roomInfo == null) return;
        b.putSerializable("roomInfo", roomInfo);
        onShowFloat(16, b);
    }

    private void performPendingClick() {
        performHeadClick();
    }

    private void removeSvgaView(View view, ViewGroup group) {
        if (group != null && view != null) {
            group.removeView(view);
        }
    }

    private Unit resumeGiftManager() {
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.resumeGiftPanel();
        }
        return null;
    }

    private void showTotalRecharge(TotalRechargeMessageBean bean) {
        showNewUserRechargeDialog(bean);
    }

    private void showWebTaskSvga(WebPageTaskList list) {
        initActivityView(list.getDownloadSource());
    }

    private void showNewUserRechargeDialog(TotalRechargeMessageBean totalRechargeMessageBean) {
        if (getActivity() != null && roomInfo != null && totalRechargeMessageBean != null) {
            new NewUserTotalRechargedDialog(getActivity(), totalRechargeMessageBean, roomInfo).show();
        }
    }

    private Unit onWatchTaskResult(TotalWatchTaskResultBean bean) {
        // Nothing happens unless the activity is alive, the root view is a RelativeLayout and
        // task_status is non-zero.
        if (getActivity() != null && rootView != null && !getActivity().isFinishing()
                && rootView instanceof RelativeLayout && bean != null && bean.getData() != null
                && bean.getData().getTask_status() != 0) {
            // The head manager is created first, so the head view below can exist on first use.
            initHeadManager();
            LiveRoomHeadManager headManager = this.headManager;
            if (headManager != null && headManager.getThirdHeadView() != null) {
                this.headManager.getThirdHeadView().updateWatchTask(bean.getData(), roomInfo);
            }
            String actUrl = bean.getData().getAct_url();
            if (!TextUtils.isEmpty(actUrl)) {
                TouristsManager.INSTANCE.setCachedText(actUrl);
            }
            // Message 17 follows 5 s after the task is shown.
            handler.sendEmptyMessageDelayed(REQUEST_UPLOAD_NEWUSER_TOTALWATCHHEART, 5000L);
        }
        return null;
    }

    private void attentionGuideClick() {
        HttpHelper.Companion.getInstance().getAttentionState(BaseLiveCommonFragment.class, roomId, (result, msg) -> onAttentionResult(result, msg));
    }

    private void showRoomFloat(Bundle bundle) {
        // Float type 16 is shown only when both a bundle and roomInfo are present. Otherwise the
        // call is a no-op.
        if (bundle != null) {
            RoomInfo roomInfo = this.roomInfo;
            if (roomInfo != null) {
                bundle.putSerializable("roomInfo", roomInfo);
                onShowFloat(16, bundle);
            }
        }
    }

    private Unit onPartyDressUp(PartyDressUpData data) {
        if (data.getStreamRes() != null && !data.getStreamRes().isEmpty()) {
            setSmallVideoData(data.getStreamRes());
        }
        return null;
    }

    private Unit onAttentionResult(PKAttentionResult result, String msg) {
        if (result != null) {
            // A follower (isFollow 1) sees the anchor card. Otherwise the unfollow task runs, but
            // only when a room and a non-empty token exist.
            if (result.getData().getIsFollow() == 1) {
                setDialogHeight();
                showAnchorInfo();
            } else if (roomInfo != null) {
                UserBase user = AppGlobals.currentUser;
                if (user != null && !TextUtils.isEmpty(user.getToken())) {
                    doUnAttTask(roomInfo, AppGlobals.currentUser.getToken());
                }
            }
        }
        return null;
    }

    private void onSvgaKeyClick(ConstraintLayout layout, DownloadSource source, String key) {
        // The SVGA view is removed before the click URL opens, so the animation does not stay over
        // the page.
        doCompletedAction(layout, svgaImageView);
        RoomNavigator.openWebPage(getActivity(), roomInfo, source.getClickUrl(), "", 1);
    }

    private void dismissGiftPanel() {
        MbLiveGiftManager mbLiveGiftManager = this.mbLiveGiftManager;
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.dismissPopup();
        }
    }

    private Unit showRankHeadLine(int source, int point, RankListIfShow show) {
        if (getActivity() != null && !getActivity().isFinishing() && roomInfo != null) {
            // From source 1, only an explicit false hides the list. A null show flag still shows
            // it.
            if (source == 1 && show.getShow() != null && !show.getShow()) {
                return null;
            }
            setDialogHeight();
            createContentFloatManager();
            Bundle bundle = new Bundle();
            bundle.putSerializable("room_info", roomInfo);
            bundle.putInt("point", point);
            // Source 0 gives type 1. Any other source gives 3 when hotrank is 0 and 2 otherwise,
            // and reads show, so show must not be null there.
            if (source == 0) {
                bundle.putInt("show_type", 1);
            } else if (show.getHotrank() == 0) {
                bundle.putInt("show_type", 3);
            } else {
                bundle.putInt("show_type", 2);
            }
            ContentFloatManager mContentFltManager = this.mContentFltManager;
            if (mContentFltManager != null) {
                mContentFltManager.setEnable(true);
                this.mContentFltManager.show(3, bundle);
            }
        }
        return null;
    }

    private void doCompletedAction(ViewGroup group, View view) {
        // Removal always runs on the UI thread, because the SVGA and HTTP callbacks that call this
        // may arrive on other threads.
        SafeThreadPool.runOnUiThread(() -> removeSvgaView(view, group));
    }

    private void startSvga(SVGAVideoEntity entity, SVGADynamicEntity dynamicEntity, DownloadSource source) {
        SVGAImageView svgaImageView = this.svgaImageView;
        if (svgaImageView != null) {
            svgaImageView.setVideoItem(entity, dynamicEntity);
            this.svgaImageView.startAnimation();
            if (source.getMask() == 1) {
                // The alpha byte 0x66 is 102/255, about 40% black behind the animation.
                this.svgaImageView.setBackgroundColor(Color.parseColor("#66000000"));
            }
        }
    }

    private void executeWebTask(WebPageTaskList list) {
        // Only lists with at least one download source start an animation.
        if (list != null && list.getDownloadSource() != null && list.getDownloadSource().size() > 0) {
            SafeThreadPool.runOnUiThread(() -> showWebTaskSvga(list));
        }
    }

    private Unit onGameTipsResult(Integer integer) {
        if (integer.intValue() == 1) {
            reInviteSharGame();
        }
        return null;
    }

    private Unit onSvgaParsed(String clickKey, ConstraintLayout layout, DownloadSource source, Activity activity, SVGAVideoEntity entity,
            SVGADynamicEntity dynamicEntity) {
        LogUtil.log(TAG, "svgaVideoEntity=" + entity);
        // A null entity or a missing view removes the SVGA view at once instead of playing.
        if (entity != null && this.svgaImageView != null) {
            // With a click key, the key is made clickable and the animation stays after it
            // finishes until the key is clicked.
            if (!TextUtils.isEmpty(clickKey)) {
                dynamicEntity.setClickArea(clickKey);
                this.svgaImageView.setOnAnimKeyClickListener(key -> onSvgaKeyClick(layout, source, key));
            }
            this.svgaImageView.setCallback(new SvgaFinishCallback() {
                @Override
                public void onFinished() {
                    // Without a click area the animation is removed as soon as it finishes
                    if (BaseLiveCommonFragment.this.svgaImageView != null && TextUtils.isEmpty(clickKey)) {
                        BaseLiveCommonFragment fragment = BaseLiveCommonFragment.this;
                        fragment.doCompletedAction(layout, fragment.svgaImageView);
                    }
                }
            });
            // Playback is started on the activity's UI thread, since parsing may finish elsewhere.
            activity.runOnUiThread(() -> startSvga(entity, dynamicEntity, source));
        } else {
            SVGAImageView svgaImageView = this.svgaImageView;
            if (svgaImageView != null) {
                doCompletedAction(layout, svgaImageView);
            }
        }
        return null;
    }

    private void onJumpRoom(String rid, int type) {
        // Only type 2 switches rooms. Other types are ignored.
        if (type == 2) {
            jumpNewLiveRoom(rid);
        }
    }

    private void getChatGuide() {
        if (isShowChatGuide) {
            return;
        }
        // The flag is set before the request, so the guide is fetched at most once per fragment,
        // even if the request fails.
        isShowChatGuide = true;
        // Orientation is captured now, and the panel uses this value even if the device rotates
        // before the reply.
        boolean landscape = ClickUtil.isLandscape(getActivity());
        HttpHelper.Companion.getInstance().getChatGuide(BaseLiveCommonFragment.class, roomId, bean -> onChatGuideResult(landscape, bean));
    }

    private void getCustomDialog() {
        HttpHelper.Companion.getInstance().getCustomDialog(BaseLiveCommonFragment.class, roomId, bean -> onCustomDialogLoaded(bean), () -> onCustomDialogFailed());
    }

    private void getEnvelopeNum() {
        HttpHelper.Companion.getInstance().getEnvelopeNum(BaseLiveCommonFragment.class, roomId, (num, msg) -> updateHeadActivity(num, msg));
    }

    private void getPassCheckHaveReceive() {
        // Re-checks every ten minutes
        handler.sendEmptyMessageDelayed(MSG_PASSCHECK_RECEIVE, 600000L);
        // The next check is queued before the request, so a failed request does not stop the
        // cycle.
        boolean landscape = ClickUtil.isLandscape(getActivity());
        TaskRequestManager.getInstance().getPassCheckReceive(roomId, (receive, taskType) -> showTaskCenter(landscape, receive, taskType));
    }

    private void getRoomIconInfo() {
        // The request starts off the UI thread. Its result reaches the UI through the handler
        // messages.
        SafeThreadPool.execute(() -> requestRoomIconInfo());
    }

    private void getRoomShortInfo() {
        SafeThreadPool.execute(() -> requestRoomShortInfo());
    }

    private void getRoomTask() {
        TaskRequestManager.getInstance().getRoomTask(roomId, state -> onRoomTaskState(state));
    }

    private void getShareRoomUrl() {
        FragmentActivity activity = getActivity();
        RoomInfo roomInfo = this.roomInfo;
        if (roomInfo != null && activity != null) {
            // The flag stays false until onShareInfo runs.
            isGettShare = false;
            LiveChatHelper.INSTANCE.fetchShareInfo(activity, roomInfo.getRid(), info -> onShareInfo(info));
        }
    }

    private void getWatchTask() {
        HttpHelper.Companion.getInstance().fetchCurrentWatchTask(BaseLiveCommonFragment.class, bean -> onWatchTaskResult(bean));
    }

    private Unit showSharkGameTips() {
        SharkGameManager.Companion companion = SharkGameManager.Companion;
        if (companion.getINSTANCE().isPlayGameUser(roomInfo)) {
            companion.getINSTANCE()
                    .showGameTipsDialog(getActivity(), "是否再次体验", false,
                    integer -> onGameTipsResult(integer));
        }
        return null;
    }

    private void hideBackGroundView() {
        hideView(mDanmuView);
        hideView(mDanmuView2);
        hideView(ns_groupgiftview);
    }

    private void hideView(View view) {
        if (ViewUtil.isShown(view)) {
            // 4 is View.INVISIBLE, so the view keeps its layout space. Views not currently shown
            // are left alone.
            view.setVisibility(4);
        }
    }

    private Unit onSvgaFailed(ConstraintLayout layout) {
        SVGAImageView svgaImageView = this.svgaImageView;
        if (svgaImageView != null) {
            doCompletedAction(layout, svgaImageView);
        }
        return null;
    }
    private void initActivityView(List<DownloadSource> downloadSourceList) {
        Activity mContext = getActivity();
        if (mContext == null) {
            return;
        }
        // Set before any view is built. Only clearAndPlayNext resets it, after the last queued
        // task has finished or failed.
        isPlaying = true;

        ConstraintLayout containerLayout = new ConstraintLayout(mContext);

        for (DownloadSource source : downloadSourceList) {
            if (source == null) {
                continue;
            }


            final String clickLink = source.getTo_click();
            // Each effect view is sized to the full screen in portrait terms: short side as width,
            // long side as height.
            int width = AppGlobals.getScreenShortSide(mContext);
            int height = AppGlobals.getScreenLongSide(mContext);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
            if (source.getType() == 1) {//svg
                svgaImageView = new SVGAImageView(mContext);
                /**
                 * 播放次数
                 */
                svgaImageView.setLoops(1);
                /**
                 * 自适应策略
                 */
                svgaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The URL and file name are joined as they are, so the URL must already end with a
                // path separator.
                String svgPath = source.getUrl() + source.getName();
                LogUtil.log(TAG, "svgPath=" + svgPath);
                SvgUtil.INSTANCE.startSvg(svgPath, source.getImg_placeholder(), source.getText_placeholder(), (videoItem, dynamicEntity) -> onSvgaParsed(clickLink, containerLayout, source, mContext, videoItem, dynamicEntity), () -> onSvgaFailed(containerLayout));
                containerLayout.addView(svgaImageView, params);

            } else if (source.getType() == 2) {//动画
                String videoPath = ActResPreDownloadManager.Companion.getVideoPath() + source.getName();
                List<SvgUpdateModel> img_placeholder = source.getImg_placeholder();
                LogUtil.log(TAG, "filePath=" + videoPath);
                boolean exists = FileUtil.exists(videoPath);

                mAnimView = new AnimView(mContext);
                mAnimView.setScaleType(ScaleType.FIT_XY);
                mAnimView.supportMask(true, true);
                mAnimView.enableAutoTxtColorFill(true);
                //设置 Anim 模式
                mAnimView.setVideoMode(1);
                mAnimView.enableVersion1(true);
                mAnimView.setAnimListener(new com.tencent.qgame.animplayer.inter.IAnimListener() {
                    @Override
                    public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
                        LogUtil.log(TAG, "onVideoConfigReady animConfig=" + animConfig);
                        // Returning true lets playback go ahead.
                        return true;//返回 false 将不会播放
                    }

                    @Override
                    public void onVideoStart() {
                        LogUtil.log(TAG, "onVideoStart");
                        // A mask value of 1 puts a translucent black backdrop behind the animation
                        // (alpha 0x66, about 40%).
                        if (source.getMask() == 1) {
                            mAnimView.setBackgroundColor(Color.parseColor("#66000000"));
                        }
                    }

                    @Override
                    public void onVideoRender(int i, @Nullable AnimConfig animConfig) {
                        LogUtil.log(TAG, "onVideoRender i=" + i + "  animConfig=" + animConfig);
                    }

                    @Override
                    public void onVideoDestroy() {
                        LogUtil.log(TAG, "onVideoDestroy");

                    }

                    @Override
                    public void onFailed(int i, @Nullable String s) {
                        LogUtil.log(TAG, "onFailed i=" + i + "  s=" + s);
                        if (mAnimView == null) {
                            return;
                        }
                        doCompletedAction(containerLayout, mAnimView);
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.log(TAG, "onVideoComplete");
                        if (mAnimView == null) {
                            return;
                        }
                        doCompletedAction(containerLayout, mAnimView);
                    }

                });

                // Placeholder entries act as a key/value table for both images and text, matched
                // on the resource tag. With no match the callback still receives null, so the
                // player is never left waiting. Every entry whose key matches is passed on, so
                // duplicate keys invoke the callback once per match.
                if (img_placeholder != null && mAnimView != null && img_placeholder.size() > 0) {
                    mAnimView.setFetchResource(new IFetchResource() {
                        @Override
                        public void releaseResource(@NonNull List<Resource> list) {
                        }

                        @Override
                        public void fetchImage(@NonNull Resource resource, @NonNull Function1<? super Bitmap, Unit> function1) {
                            boolean find = false;
                            if (img_placeholder.size() > 0) {
                                for (SvgUpdateModel model : img_placeholder) {
                                    if (TextUtils.equals(model.getKey(), resource.getTag())) {
                                        function1.invoke(ImageLoader.fetchBitmap(mContext, model.getValue()));
                                        find = true;
                                    }
                                }
                            }
                            if (!find) {
                                function1.invoke(null);
                            }
                        }

                        @Override
                        public void fetchText(@NonNull Resource resource, @NonNull Function1<? super String, Unit> function1) {
                            boolean find = false;
                            if (img_placeholder.size() > 0) {
                                for (SvgUpdateModel model : img_placeholder) {
                                    if (TextUtils.equals(model.getKey(), resource.getTag())) {
                                        function1.invoke(model.getValue());
                                        find = true;
                                    }
                                }
                            }
                            if (!find) {
                                function1.invoke(null);
                            }
                        }
                    });
                } else {
                    // With no placeholders, any earlier resource fetcher is cleared.
                    mAnimView.setFetchResource(null);
                }

                LogUtil.log(TAG, "fileExists=" + exists);
                if (exists) {
                    mAnimView.startPlay(new File(videoPath));
                } else {
                    // The resource domain is swapped only for the remote download. The local path
                    // check above uses the bare name.
                    String resourceUrl = DomainConfigManager.Companion.getInstance().replaceResourceDomain(source.getUrl());
                    LogUtil.log(TAG, "resourceUrl=" + resourceUrl);

                    // The download is saved to the same directory and name that the existence
                    // check above looks at, so later runs play the local copy. A null file counts
                    // as finished (see playDownloadedAnim).
                    BigResourcesDownManage.Companion.getInstance().downloadVideoFile(resourceUrl + source.getName(), ActResPreDownloadManager.Companion.getVideoPath(), source.getName(), returnFile -> playDownloadedAnim(mContext, containerLayout, returnFile));
                }
                // The view is added straight away, even while its file is still downloading.
                // Playback starts when the callback delivers the file.
                containerLayout.addView(mAnimView, params);
            }

        }
        if (containerLayout.getParent() != null) {
            ((ViewGroup) containerLayout.getParent()).removeView(containerLayout);
        }

        // Replaces any effect that is already showing with the new container.
        liveRoomGamesLayout.removeAllViews();
        liveRoomGamesLayout.addView(containerLayout);
    }

    private void initHeadManager() {
        // Created once, and only after rootView exists. Room type 19 passes false for the third
        // argument.
        if (headManager == null && rootView != null) {
            headManager = new LiveRoomHeadManager(this, getActivity(), rootView, roomType != 19, mIsLandScape);
        }
    }

    private void initHeadViewData() {
        initHeadManager();
        headManager.bindRoomInfo(roomInfo, roomShortInfo);
        if (headManager.getThirdHeadView() != null) {
            // Style 1 is the default. It becomes 2 when the configured live head style is 1.
            headManager.getThirdHeadView().setHeadStyle(1);
            if (AppConfig.getInstance().getLiveHeadStyle() == 1) {
                headManager.getThirdHeadView().setHeadStyle(2);
            }
        }
        if (roomInfo.getRedbag() != null && headManager.getThirdHeadView() != null) {
            headManager.getThirdHeadView().updateRedPacket(roomInfo);
        }
        if (handler != null) {
            // The head manager is released 12 seconds after binding.
            handler.postDelayed(() -> releaseHeadManager(), 12000);
        }
        showLuckyBag();
        getEnvelopeNum();
        showSpringFestivalRedBag();
    }

    private void refreshUserInfo() {
        getUserInfo();
    }

    private void initlastRoomView() {
        try {
            if (rootView == null) {
                return;
            }
            ImageView lastRoomIcon = (ImageView) rootView.findViewById(R.id.lastRoomIcon);
            ImageView packUp = (ImageView) rootView.findViewById(R.id.packUp);
            if (null != mMBLiveFragment && null != mMBLiveFragment.mMBAnchor && null != mMBLiveFragment.mMBAnchor.getLastRoomInfos() && !mMBLiveFragment.mMBAnchor.getLastRoomInfos().isEmpty() && null != roomInfo) {
                lastRoomInfos = mMBLiveFragment.mMBAnchor.getLastRoomInfos();
                roomInfo.setLastRoomInfos(lastRoomInfos);
                ArrayList<RoomLastInfo> lastRoomInfos = this.lastRoomInfos;
                // The last entry in the list is used.
                lastRoomInfo = lastRoomInfos.get(lastRoomInfos.size() - 1);
                if (lastRoomInfo != null) {
                    ImageLoader.loadSimpleCache(getContext(), lastRoomInfo.getHeadimage(), lastRoomIcon);
                    returnLastRoomLayout.setVisibility(mMBLiveFragment.showReturnLastRoom ? View.VISIBLE : View.GONE);
                    returnLastRoomLayout.setOnClickListener(this::onReturnLastRoomClick);
                    packUp.setOnClickListener(this::onPackUpClick);
                    Message message = new Message();
                    message.what = MSG_RETURN_LAST_ROOM;
                    message.arg1 = 0;
                    // Message 114 is sent twice: arg1 0 after 3 seconds and arg1 1 after 300
                    // seconds (5 minutes).
                    handler.sendMessageDelayed(message, 3000);

                    Message returnLastMessage = new Message();
                    returnLastMessage.what = MSG_RETURN_LAST_ROOM;
                    returnLastMessage.arg1 = 1;
                    handler.sendMessageDelayed(returnLastMessage, 300000);
                }
            }
        } catch (Exception e) {
        }


    }

    private void isShowEgg(boolean landscape) {
        // Nothing is shown unless the egg switch is exactly 1.
        if (AppConfig.getInstance().getShowGashaponState() != 1) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        UserBase user = AppGlobals.currentUser;
        if (user == null) {
            // Shown at most once per day key. Tourists share the key "live-<day>", while logged-in
            // users get "<uid>-live-<day>". The flag is stored before showing, so the reminder
            // does not repeat even if the dialog never appears.
            if (!AppConfig.getInstance().isKeyEnabled("live-" + ClickGuard.getDayKey())) {
                AppConfig.getInstance().putBoolean("live-" + ClickGuard.getDayKey(), true);
                if (getActivity() != null) {
                    NiuEggLiveRemindDialog.Companion.create(getActivity(), landscape).show();
                    CelebrationParty.INSTANCE.setEggRemindShown(true);
                }
            }
        } else if (user.getIsShowGashapon() == 1 && !AppConfig.getInstance().isKeyEnabled(AppGlobals.currentUser.getUid() + "-live-" + ClickGuard.getDayKey())) {
            AppConfig.getInstance().putBoolean(AppGlobals.currentUser.getUid() + "-live-" + ClickGuard.getDayKey(), true);
            if (getActivity() != null) {
                NiuEggLiveRemindDialog.Companion.create(getActivity(), landscape).show();
                CelebrationParty.INSTANCE.setEggRemindShown(true);
            }
        }
    }

    private void handlePendingPartyState() {
        CelebrationParty party = CelebrationParty.INSTANCE;
        if (!party.isPartyHidden()) {
            // A pending type is forwarded once as message 113 and then reset to 0, so it is not
            // sent again. Nothing is forwarded while the party is hidden.
            if (party.getPendingType() != 0) {
                Message message = new Message();
                message.what = MSG_DIALOG_RESTART_ENENT;
                message.arg1 = party.getPendingType();
                handler.sendMessage(message);
                party.setPendingType(0);
            }
            if (party.hasPendingDialog()) {
                party.showPendingDialog();
            }
        }
    }

    /**
     * Only a result of 1 re-sends the game invite. Returns null to satisfy the Kotlin
     * Unit-returning callback.
     */
    private Unit onReInviteResult(Integer result) {
        if (result.intValue() == 1) {
            reInviteSharGame();
        }
        return null;
    }

    private Unit updateLuckyBagHead(LuckyBagInfo info) {
        // Updates only when the bag count and the last time are both positive.
        if (info != null && info.getNum() > 0 && info.getLastTime() > 0) {
            initHeadManager();
            if (headManager != null && headManager.getThirdHeadView() != null) {
                headManager.getThirdHeadView().addLuckyBagView(info, 1);
            }
        }
        return null;
    }

    private void jumpNewLiveRoom(String rid) {
        // A seated user in a multi-voice room leaves the mic before the jump. A seat index of -1
        // means no seat is held.
        if (RoomNavigator.isVoiceRoomType(roomType) && getMoreVoiceManager() != null && getMoreVoiceManager().getSelectedIndex() != -1) {
            MicManager.downMic(roomId);
        }
        AnchorInfo info = new AnchorInfo();
        info.setRid(rid);
        // The target room's type and status are reset to 0, and the jump is tagged as a
        // room-to-room entry.
        info.setRoomType(0);
        info.setStatus(0);
        info.setEnterFrom(EnterFromSource.ROOM_JUMP);
        RoomNavigator.jumpToRoom(getActivity(), info);
    }

    private void playAnimFile(File file) {
        if (mAnimView != null) {
            mAnimView.startPlay(file);
        }
    }

    private void killAllPopupWindow() {
        ZalvoTiaApplication.getInstance().finishActivity(TranslucentSubPageActivity.class);
        ZalvoTiaApplication.getInstance().finishActivity(ZhiFuFastCDialog.class);
        ZalvoTiaApplication.getInstance().finishActivity(FloatWindowActivity.class);
        ZalvoTiaApplication.getInstance().finishActivity(ConversationActivity.class);
        ZalvoTiaApplication.getInstance().finishActivity(RoomChatMessageActivity.class);
        DialogOrderHelper.INSTANCE.dismissAll();
        if (mContentFltManager != null) {
            mContentFltManager.dismiss();
        }
        if (mWebActivityDialog != null) {
            mWebActivityDialog.dismiss();
        }
        if (mMbLiveMoreDialog != null) {
            // release runs before dismiss.
            mMbLiveMoreDialog.release();
            mMbLiveMoreDialog.dismiss();
        }
        if (myDialogs != null) {
            myDialogs.release();
        }
        if (newNiuEggDialog != null && newNiuEggDialog.isShowing()) {
            newNiuEggDialog.dismiss();
        }
        LittleGameManager.Companion.getINSTANCE().dismissGameListDialog();
        RechargeActivityManager.Companion.getInstance().dismissDialog();
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.release();
        }
    }

    private Unit showLuckyBagResult() {
        if (luckyBagResultDialog != null && !luckyBagResultDialog.isShowing()) {
            luckyBagResultDialog.show();
        }
        return null;
    }

    // Stops the finished effect view, clears its container and plays the next queued web task, if any.
    private void clearAndPlayNext(View view, ViewGroup group) {
        if (view instanceof SVGAImageView) {
            SVGAImageView svgaView = (SVGAImageView) view;
            svgaView.stopAnimation(true);
            svgaView.clear();
        } else if (view instanceof AnimView) {
            ((AnimView) view).stopPlay();
        }
        group.removeAllViews();
        // Queued web tasks play one at a time. isPlaying drops back to false only once the queue
        // is empty, so a new task must wait while one is still running.
        if (webLinkList != null && !webLinkList.isEmpty()) {
            executeWebTask(webLinkList.pollFirst());
        } else {
            isPlaying = false;
        }
    }

    /**
     * Download callbacks are posted to the UI thread before playback starts. A null file ends the
     * effect at once, so the web task queue keeps draining instead of stalling.
     */
    private Unit playDownloadedAnim(Activity activity, ConstraintLayout layout, File file) {
        if (file != null) {
            activity.runOnUiThread(() -> playAnimFile(file));
        } else if (mAnimView != null) {
            doCompletedAction(layout, mAnimView);
        }
        return null;
    }

    private void checkTenYearMessage() {
        // When the status is 1, the chat message (id -34) is added only for users who are not
        // old5, and no recheck is scheduled. This also holds when the adapter or handler is
        // missing. Any other status schedules message 108 after 90 seconds.
        if (roomShortInfo != null && roomShortInfo.getTenYearStatus() == 1) {
            if (getListChatAdapter() != null && handler != null) {
                UserBase user = AppGlobals.currentUser;
                if (user == null || user.getUserOld5() != 1) {
                    ChatMessage message = new ChatMessage();
                    message.setMsgId(-34);
                    addMsgChat(message);
                }
            }
            return;
        }
        handler.sendEmptyMessageDelayed(MSG_PASSCHECK_RECEIVE, 90000);
    }

    private void resetVoiceManager() {
        if (getMbLiveVoiceManager() != null) {
            getMbLiveVoiceManager().restartVoiceEngine();
        }
    }

    private void newUserInteractionChange() {
        if (newUserInteractionView != null) {
            if (newUserInteractionView.getCurrentType() == 1) {
                ViewUtil.hide(newUserInteractionView);
                if (handler != null) {
                    // Pending 109 messages are removed first, so only one timer is pending. The
                    // delay is in seconds: a value of 5 gives 5000 ms.
                    handler.removeMessages(MSG_DIALOG_ENENT);
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getPartyDelayShort() * 1000);
                }
            }
        }
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getRegNewUserInfo() != null) {
            AppGlobals.currentUser.getRegNewUserInfo().setHasSendGiftPop(false);
        }
    }

    private void ensureChatListHeight() {
        // A negative height (initially -1) means the half-mode chat height has not been set yet.
        if (halfModeChatLvHeight < 0) {
            switchChatListHeight(mIsLandScape);
        }
    }

    private void onlyOneInit() {
        CelebrationParty party = CelebrationParty.INSTANCE;
        party.resetPartyTagV2();
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, party.getPartyDelayShort() * 1000);
        }
        if (AppGlobals.currentUser != null) {
            if (handler != null) {
                handler.postDelayed(() -> checkTenYearMessage(), 30000);
                // The new-user chat and gift prompts are skipped for room types 19, 18, 8 and 5
                // and for rooms "999" and "666".
                if (roomType != 19 && roomType != 18 && roomType != 8 && roomType != 5
                        && !TextUtils.equals(roomId, "999") && !TextUtils.equals(roomId, "666")
                        && AppGlobals.currentUser.getRegNewUserInfo() != null && AppGlobals.currentUser.getRegNewUserInfo().getNew_user_flag()) {
                    if (!AppGlobals.currentUser.getRegNewUserInfo().getFinishChatTask()) {
                        handler.sendEmptyMessageDelayed(MSG_NEW_USER_INTERACTION_CALL, 5000);
                        // Message 109 is cancelled whenever 111 or 112 is scheduled, so only one
                        // of the two prompt paths runs.
                        handler.removeMessages(MSG_DIALOG_ENENT);
                    } else if (AppGlobals.currentUser.getRegNewUserInfo().getHasSendGiftPop()) {
                        handler.sendEmptyMessageDelayed(MSG_NEW_USER_INTERACTION_SEND, 5000);
                        handler.removeMessages(MSG_DIALOG_ENENT);
                    }
                }
            }
        }
        if (handler != null) {
            UserBase user = AppGlobals.currentUser;
            if (user != null && user.getFirstrechargev1() != null && AppGlobals.currentUser.getFirstrechargev1().getStatus() == 2) {
                // Scheduled only when the first recharge status is 2.
                handler.postDelayed(() -> showFirstRechargeView(), 5000);
            }
        }
        if (handler != null) {
            TouristsManager.INSTANCE.setPopupWindow(commonPopupWindow);
            handler.sendEmptyMessageDelayed(UN_LOGIN_MSG_CHAT_GUIDE, 1000);
        }
        UserBase user = AppGlobals.currentUser;
        if (user != null && user.getUserOld5() == 1) {
            OldUserChatManager.INSTANCE.setOnMessageListener(message -> addFirstChatMessage(message));
            if (handler != null) {
                // Old-user messages are fetched after 60 seconds. Empty replies are dropped.
                handler.postDelayed(() -> HttpHelper.Companion.getInstance().fetchOldUserMessage(s -> {
                    if (!TextUtils.isEmpty(s)) {
                        OldUserChatManager.INSTANCE.addMessage(s);
                    }
                    return null;
                }), 60000);
            }
        }
    }

    /**
     * Keys come from the room's open-dialog type; an unknown key does nothing.
     */
    private void openActivityDialog(String dialog) {
        switch (dialog) {
            case "first_recharge":
                StatisticsUtil.onEventDefault("999163");
                firstCharge(false);
                break;

            case "welfare_pack":
                if (getActivity() != null && !getActivity().isFinishing() && getRoomId() != null && AppGlobals.currentUser != null) {
                    // The activity is passed as a soft reference so the recharge manager does not
                    // keep it from being collected.
                    RechargeActivityManager.Companion.getInstance().showRechargeAnimation(new SoftReference<>(getActivity()), getRoomId(), 2, AppGlobals.currentUser.getFpackBagType(), this::scheduleNextDialogIfAlive);
                }
                break;
            case "seven_day_welfare":
                showSevenDayActivity(false);
                break;
            case "one_ar":
                showAlphaVideoPlayer(true);
                break;

            case "new_user_recharge":
                // Shown only in portrait; the next dialog is scheduled when this one is dismissed.
                if (!mIsLandScape && getActivity() != null && !getActivity().isFinishing() && roomInfo != null) {
                    NewUserTotalRechargeDialog dialog1 = new NewUserTotalRechargeDialog(getActivity(), roomInfo);
                    dialog1.show();
                    dialog1.setOnDismissListener(this::scheduleNextDialogOnDismiss);
                }
                break;

            case "toChat":
                openPublicChat("", false, false);
                break;

            case "toSend":
                showGift();
                break;

            case "toShare":
                shareRoom();
                break;

            case "openTrueLove":
                showTrueLoveFans();
                break;

            case "buy_guard":
                showGuardBuy();
                break;

            case "one_pack":
                // Skipped in landscape, and only when the one-yuan pack has not already been
                // checked; the event is reported right after showing.
                if (!mIsLandScape)
                    if (!CelebrationParty.instance.isBuyOneArChecked()) {
                        showOneRecharge();
                        CelebrationParty.instance.reportPackBagEvent(0);
                    }
                break;
            case "openRechargePanel":
                if (getContext() != null) {
                    ZhiFuFastCDialog.Companion.show(getContext());
                }
                break;
        }
    }

    /**
     * The dialog is created once and reused, and nothing happens while it is already showing.
     * Guests see it only on their first entry per key suffix. Logged-in users see it when
     * getIsShowGashapon() is 1. Every other case sends message 109 instead.
     */
    private void openNewNiuEgg(boolean lowGold) {
        //新用户扭蛋
        if (newNiuEggDialog == null && roomInfo != null && getActivity() != null) {
            newNiuEggDialog = new NewNiuEggDialog(getActivity(), false, roomInfo);
        }
        if (newNiuEggDialog != null && !newNiuEggDialog.isShowing()) {
            newNiuEggDialog.setOnMyDismiss(this::handleDialogDismiss);
            if (AppGlobals.currentUser == null) {
                //未登录时首次进入才显示扭蛋
                if (!AppConfig.getInstance().isFlagEnabled("live-" + ClickGuard.getKeySuffix())) {
                    AppConfig.getInstance().putBoolean("live-" + ClickGuard.getKeySuffix(), true);
                    if (getActivity() != null) {
                        newNiuEggDialog.show();
                        CelebrationParty.instance.setEggRemindShown(true);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_DIALOG_ENENT);
                }
            } else {
                //已登录时按用户的扭蛋标记显示
                if (AppGlobals.currentUser.getIsShowGashapon() == 1) {
                    AppConfig.getInstance().putBoolean(AppGlobals.currentUser.getUid() + "-live-" + ClickGuard.getKeySuffix(), true);
                    if (getActivity() != null) {
                        newNiuEggDialog.show();
                        CelebrationParty.instance.setEggRemindShown(true);
                    }
                } else {
                    handler.sendEmptyMessage(MSG_DIALOG_ENENT);
                }
            }
        }
    }


    private void handleAttentionResult(RoomInfo info, View v, int result, String toast) {
        // Returns before any toast or broadcast when the activity is gone, so no failure event is
        // posted in that case.
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }

        // Room types 8 and 10 keep the follow state in the voice mic info as 1; other types use
        // setIsfollow.
        if (result == 200) {
            if (info != null && roomType != 8 && roomType != 10) {
                info.setIsfollow(true);
            } else if (info != null) {
                info.getVoiceMicInfo().setIsFollow(1);
            }
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            sendAttentionAfterTrueGuide();
            // Success is broadcast twice: once with no extras, then with a bundle marking the live
            // room and carrying the room id when known.
            AppNotifier.getInstance().post("action_attention_success", 1048581, null);
            ToastUtil2.show(getActivity(), "关注成功");

            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_live_room", true);
            if (info != null) {
                bundle.putString("roomId", String.valueOf(info.getRid()));
            }
            AppNotifier.getInstance().post("action_attention_success", 1048581, bundle);
            showRealLoveGuide();
        } else if (4403 == result) {
            ToastUtil2.show(getActivity(), "不是主播，无法关注！");
        } else if (4404 == result) {
            ToastUtil2.show(getActivity(), "用户在您的黑名单列表，无法关注！");
        } else if (4405 == result) {
            ToastUtil2.show(getActivity(), "您被对方拉黑了，无法关注！");
        } else {
            // Falls back to a generic message with the result code when the server text is empty.
            String toastStr = TextUtils.isEmpty(toast) ? "关注失败！ " + "错误码 = " + result : toast;
            ToastUtil2.show(getActivity(), toastStr);
        }
        // Every non-200 result, including 4403 to 4405, posts the failure event.
        if (result != 200) {
            AppNotifier.getInstance().post("action_attention_failed", 1048581, null);
        }
    }


    private void showFirstRechargeView() {
        if (liveRoomFirstRechargeView != null) {
            liveRoomFirstRechargeView.show();
        }
    }

    private void handleClearHeartResult(int type) {
        if (type == 2) {
            MicManager.clearHeart(roomId);
        }
    }

    private void releaseHeadManager() {
        if (headManager != null) {
            headManager.stopFirstHead();
        }
    }

    /**
     * Data must not be null; it is dereferenced directly.
     */
    private void handleWebPageTask(WebPageTaskList data) {
        initActivityView(data.getDownloadSource());
    }

    // 仅在首次时把消息加入聊天列表
    private Unit addFirstChatMessage(ChatMessage message) {
        FirstChatState state = FirstChatState.INSTANCE;
        if (!state.isAdded()) {
            state.setAdded(true);
            addMsgChat(message);
        }
        return null;
    }

    /**
     * Unknown codes are ignored. Voice-manager actions do nothing when there is no voice manager.
     */
    private void handleActionCode(int actionCode) {
        if (actionCode == 16) {
            showShare();
        } else if (actionCode == 4) {
            // The voice manager is reset only from the permission callback.
            PermissionRequester.getInstance().request(this, () -> resetVoiceManager());
        } else if (actionCode == 1001) {
            if (getMbLiveVoiceManager() != null) getMbLiveVoiceManager().toggleMic();
        } else if (actionCode == 5) {
            if (getMbLiveVoiceManager() != null) getMbLiveVoiceManager().showMicQueue();
        } else if (actionCode == 6) {
            if (getMbLiveVoiceManager() != null) getMbLiveVoiceManager().showMicManage();
        } else if (actionCode == 7) {
            // Hearts are cleared only when the dialog reports type 2.
            CurrencyDialog.create(getActivity()).setTitleText("将清空全场心动值，是否清空？").setOnClickCallback(this::handleClearHeartResult);
        } else if (actionCode == 8) {
            switchMoreIv();
        } else if (actionCode == 18) {
            //背景设置页面
            MBLiveBackgroundSettingDialog.create(getContext(), roomInfo);
        } else if (actionCode == 19) {
            showWebTaskDialog();
        } else if (actionCode == 22) {
            if (mMBLiveFragment != null)
                mMBLiveFragment.isStartWindow(true);
        } else if (actionCode == 23) {
            haveNobleNotic = false;
            notifyGameRedPoint("30030", false);
        } else if (actionCode == 6240) {
            StatisticsUtil.onEventDefault("999359");
            openActivityCenterPage("");
        } else if (actionCode == 263) {
            openGameListDialog();
        }
    }


    /**
     * Returns silently when room info, context, shake game data or its anchor id is missing; the
     * gift manager is resumed after the re-invite completes.
     */
    private void reInviteSharGame() {
        if (roomInfo == null || getContext() == null) return;
        SharkGameData shakeGm = roomInfo.getShakeGm();
        if (shakeGm == null) return;
        String anchor_id = shakeGm.getAnchor_id();
        if (anchor_id == null) return;
        SharkGameManager.Companion.getINSTANCE().reInvite(getContext(), anchor_id, roomInfo.getRid(), () -> resumeGiftManager());
    }

    /**
     * 重新初始化视图并重新进入房间
     *
     * @param isHalfScreen
     */
    private void reinitializeView(boolean isHalfScreen) {
        // Both managers are dropped before the view is rebuilt. Data init and room entry run even
        // when there is no root view.
        mContentFltManager = null;
        headManager = null;
        if (rootView != null)
            initView(rootView);
        initData();
        setEnterRoomAndConnectChatServer(roomInfo, 0, false);
        switchChatListHeight(isHalfScreen);
    }

    /**
     * Guests are sent to login with request code 12 instead of seeing the banner. Always returns
     * null.
     */
    private Unit showWishBanner() {
        if (AppGlobals.currentUser == null) {
            RoomNavigator.toLogin(getActivity(), 12);
        } else if (mBannerViewManager != null) {
            mBannerViewManager.openGames(roomInfo, LiveRoomAnchorWishManager.Companion.getWishUrl(), "主播心愿", 1, 0, "");
        }
        return null;
    }


    private void sendGiftSuccess() {
        showAttentionGuide();
        newUserInteractionChange();
    }


    /**
     * Shown only until the user has clicked chat. The bottom text height is the given height minus
     * 10 dp; at density 3, a height of 300 px gives about 270 px.
     */
    private void setChatGuidePicture(int height) {

        if (!AppConfig.getInstance().isClickChat()) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                View viewChatGuidePic = LayoutInflater.from(getActivity()).inflate(R.layout.mblive_room_chat_guide_pic, null);
                LinearLayout mLlGuideChat = viewChatGuidePic.findViewById(R.id.ll_guide);
                TextView tv_bottom = viewChatGuidePic.findViewById(R.id.tv_bottom);
                tv_bottom.setHeight(height - DensityUtil2.dip2px(getActivity(), 10.0F));
                GuidePopupHelper.show(getActivity(), viewChatGuidePic, mLlGuideChat);
            }
        }
    }


    /**
     * Does nothing but log unless both the room info and the parent live fragment are present.
     * Room id is taken from the room info only when it is still empty, so an id set earlier wins
     * over the rid.
     */
    private void setEnterRoom(RoomInfo roomInfo, int autoOpenPage, boolean switchChatListHeight) {
        LogUtil.debug("---LiveChatFragment  void setEnterRoom--");
        if (roomInfo != null && mMBLiveFragment != null) {

            this.roomType = roomInfo.getRoomType();
            this.roomInfo = roomInfo;
            if (TextUtils.isEmpty(roomId)) {
                this.roomId = this.roomInfo.getRid() + "";
            }

            NewUserHelper.INSTANCE.updateRoomInfo(this.roomInfo);

            LogUtil.info("roomType ------" + this.roomInfo.getRoomType());

            if (this.roomInfo != null && this.roomInfo.getRid() != 0)
                DynamicSessionState.INSTANCE.setRid(String.valueOf(this.roomInfo.getRid()));

            if (getListChatAdapter() != null) {
                getListChatAdapter().setRoomInfo(this.roomInfo);
            }

            // All three bullet views are emptied so comments from the previous room are not
            // carried over.
            if (mDanmuView != null)
                mDanmuView.clearDanmu();

            if (mDanmuView2 != null)
                mDanmuView2.clearDanmu();

            if (tenYearDanmu != null)
                tenYearDanmu.clearDanmu();

            isAutoOpenEgg = (getArguments() != null && getArguments().getBoolean("isOpenEgg", false));

            LogUtil.debugWithTag("TouristsAndTeenagers", "isAutoOpenEgg" + isAutoOpenEgg + " autoOpenPage:" + autoOpenPage);

            // The egg dialog is created and shown at most once per fragment, when the isOpenEgg
            // argument is set or autoOpenPage is 1.
            if (isAutoOpenEgg || autoOpenPage == 1) {
                if (eggDialog == null) {
                    eggDialog = new NewUserEggDialog(getActivity());
                    if (!eggDialog.isShowing()) {
                        eggDialog.show();
                    }
                }
            }
            // 初始化Manager管理类
            initManager();

            if (talkUtil == null) {
                talkUtil = new TalkUtil(getActivity(), ChatClient.getInstance(), this, true);
            }

            anchor = new UserBase(this.roomInfo.getArtistuid(), this.roomInfo.getNickname());

            if (talkUtil != null) {
                talkUtil.setAnchor(anchor);
            }
            // Without a root view yet, message 5 is retried after one second; removing the pending
            // one first keeps at most one retry queued.
            if (rootView == null) {
                handler.removeMessages(5);
                handler.sendEmptyMessageDelayed(5, 1000);
            }

            // The gift manager is built only once. Gift extras are read from the parent fragment
            // before setGiftExtras() is called on it.
            if (mbLiveGiftManager == null) {
                initGiftManager();
                mbLiveGiftManager.setUser(anchor);
                mbLiveGiftManager.initPopup();
                if (mMBLiveFragment != null) {
                    String giftExtras = mMBLiveFragment.getGiftExtras();
                    mbLiveGiftManager.setAutoSelectTag(giftExtras);
                    mMBLiveFragment.setGiftExtras();
                }
                mbLiveGiftManager.ensureGiftLoaded();
            }

            if (mbLiveGiftPopOnDismissListener == null) {
                mbLiveGiftPopOnDismissListener = this::resumeAfterDialogs;
            }

            setDialogHeight();

            LiveRoomResources.INSTANCE.setChatPath(this.roomInfo.getChat_path());

            // The greeting prompt is built only for normal or PK rooms and a logged-in user who is
            // not an anchor; in every other case it is cleared so the previous room's prompt does
            // not stay.
            if (RoomConst.isNormalOrPkRoom(roomType) &&
                    AppGlobals.currentUser != null &&
                    AppGlobals.currentUser.getIs_anchor() != 1) {
                SysAndAnchorBean bean = new SysAndAnchorBean();
                bean.setContent("喜欢主播，就去打声招呼吧~");
                bean.setTitle(this.roomInfo.getNickname());
                bean.setMessagType(2);
                bean.setUnReadCount(0);
                bean.setLastMessageTime(0);
                bean.setConversationId(this.roomInfo.getArtistuid() + "");
                bean.setMessageIcon(this.roomInfo.getHeadimage());
                PushContants.anchorBean = bean;
            } else {
                PushContants.anchorBean = null;
            }

            sendAttentionChat();

            setChildEnterRoom(roomInfo, 0);
            //登录入口
            if (needShowLoginDialog) {
                // Cleared before the login check so the login prompt is a one-shot per request.
                needShowLoginDialog = false;
                if (AppGlobals.currentUser == null && getActivity() != null) {
                    refreshVideoDefault();
                    RoomNavigator.toLogin(getActivity(), 12);
                }
            }

            // No first-recharge note for guests, for room ids 999 and 666, or for users whose
            // userOld5 is 1.
            if (AppGlobals.currentUser != null && !TextUtils.isEmpty(roomId) && !TextUtils.equals(roomId, "999") && !TextUtils.equals(roomId, "666")) {
                if (AppGlobals.currentUser.getUserOld5() != 1) {
                    HttpHelper.Companion.getInstance().sendFirstRechargeNote(BaseLiveCommonFragment.class, roomId);
                }
            }

            if (taskCenterLivingView != null && roomInfo != null) {
                taskCenterLivingView.setRoomInfo(roomInfo);
                taskCenterLivingView.setGoneListener(this::sendWelcomeChatMessage);
            }

            if (newTaskCenterLivingView != null && roomInfo != null) {
                newTaskCenterLivingView.setRoomInfo(roomInfo);
                newTaskCenterLivingView.setGoneListener(this::onNewTaskCenterGone);
            }

            initlastRoomView();

            RoomInfoHolder.INSTANCE.setCurrentRoomInfo(roomInfo);

            if (roomInfo != null) {
                HttpHelper.Companion.getInstance().fetchEnterConfig(BaseLiveCommonFragment.class, String.valueOf(roomInfo.getRid()), this::setMessageLevel);
            }

            if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getOpenDialogType())) {
                openActivityDialog(roomInfo.getOpenDialogType());
            }

            if (handler != null) {
                handler.postDelayed(this::requestTenYearsCheckIn, 30 * 1000);

                if (AppGlobals.currentUser != null) {
                    // Users at wealth level 10 or below get message 115 after 10 s, higher levels
                    // after 15 s; level 10 gives 10000 ms, level 11 gives 15000 ms.
                    int delayTime = AppGlobals.currentUser.getWealthlevel() <= 10 ? 10 * 1000 : 15 * 1000;
                    handler.sendEmptyMessageDelayed(MSG_CHAT_GUIDE, delayTime);
                }

                // The login flag was reset above, so at this point only a pending click (not -1)
                // decides whether it is replayed 1.5 s later.
                if (!needShowLoginDialog && performClick != -1) {
                    handler.postDelayed(this::performPendingClick, 1500L);
                }
            }

            // When true, icon and short info are fetched again; otherwise the cached roomShortInfo
            // is reapplied.
            if (switchChatListHeight) {
                getRoomIconInfo();
                getRoomShortInfo();
            } else {
                setRoomIconInfo();
                setRoomShortInfo(roomShortInfo);
            }

        } else {
            LogUtil.debug("---LiveChatFragment  void error--");
        }
    }


    /**
     * 设置Fragment高度,适配横屏情况
     *
     * @param orientation
     */
    private void setFooterHeightDynamic(boolean orientation, int fragmentHeight) {
        if (footer_view != null && footer_layout_temp != null) {
            FrameLayout.MarginLayoutParams layoutParams = (FrameLayout.MarginLayoutParams) footer_layout_temp.getLayoutParams();
            getLiveRoomChatListHeight(orientation);
            if (orientation) {
                layoutParams.bottomMargin = fragmentHeight - footer_layout_temp.getHeight();
            } else {
                layoutParams.bottomMargin = 0;
            }
            footer_layout_temp.setLayoutParams(layoutParams);
        }
    }


    private void setGiftParentViewSize(RelativeLayout view) {
        if (view == null) return;
        // Resizing is posted to the view's queue so it runs after this call rather than inside it.
        view.post(() -> measureNavigationHeight(view));
        try {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        } catch (Exception ignore) {
        }
    }

    private void setHeadLineData(NewHeadLineBean item, int showIndex, NewHeadLineView newHeadLineView) {
        Activity activity = getActivity();
        // Both headline views must exist even though only the one passed in is filled, and the
        // activity must be a live room activity.
        if (gameHeadLineView != null && headlineContentLayout != null && item != null && activity != null && roomId != null && !activity.isFinishing() && activity instanceof MBLiveRoomActivity && roomInfo != null) {
            // Show type 1 is skipped in room type 19, and show type 2 is shown only in room type
            // 19.
            if (item.getShowRoomType() == 1 && roomInfo.getRoomType() == 19) {
                return;
            }
            if (item.getShowRoomType() == 2 && roomInfo.getRoomType() != 19) {
                return;
            }
            item.setMyBannerId(showIndex);

            CelebrationPartySvg celeSvg = ((MBLiveRoomActivity) activity).getCeleSvg();
            // While a celebration SVG is playing or preparing, the headline is queued instead of
            // shown at once.
            if (celeSvg != null && (celeSvg.isSvgDisplaying() || celeSvg.isSvgPrepare())) {
                newHeadLineView.addQueue(item, roomId, activity, roomInfo);
            } else {
                newHeadLineView.setData(item, roomId, activity, roomInfo);
            }
        }
    }

    private void setSmallVideoData(List<StreamRes> streamResList) {
        if (rootView == null) {
            return;
        }

        // 确保控制类已初始化
        if (mbLiveSmallWindowControl == null) {
            // The control is created once, from the rootView at that moment. Null or empty lists
            // still create it but enqueue nothing.
            mbLiveSmallWindowControl = new MbLiveSmallWindowControl(getActivity(), rootView);
        }

        if (streamResList != null && !streamResList.isEmpty()) {
            mbLiveSmallWindowControl.enqueueStreams(streamResList);
        }
    }

    private void setTrueLoveCountAndLevel(int trueLoveCount, int loveLevel) {
        if (roomInfo != null) {
            roomInfo.setTrueLoveCount(trueLoveCount);
            roomInfo.setLoveLevel(loveLevel);
        }
        if (headManager != null && headManager.getFirstHeadView() != null) {
            // The head view is refreshed even when roomInfo is null, so null is passed through to
            // it.
            headManager.getFirstHeadView().updateRoomInfo(roomInfo);
            headManager.getFirstHeadView().setLoveLevelIcon(loveLevel);
        }
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public TalkUtil getTalkUtil() {
        return talkUtil;
    }

    @Override
    public ArrayList<UserBase> getmToData() {
        // This returns null until talkUtil exists, so callers must handle null.
        if (talkUtil == null) {
            return null;
        }
        return this.talkUtil.getToDataList();
    }

    public UserBase getPrivateChatObject() {
        if (talkUtil == null) {
            return null;
        }
        return talkUtil.getPrivateChatUser();
    }

    public void createContentFloatManager() {
        // getChildFragmentManager() throws when the fragment is not attached, so the manager is
        // only built while it is added. Until then it stays null and callers must check it.
        if (this.mContentFltManager == null && isAdded()) {
            this.mContentFltManager = new ContentFloatManager(getActivity(),
                    mContentFloatStub, this, getChildFragmentManager());
        }
    }

    private void showSayHelloSetting() {
        createContentFloatManager();
        Bundle _Bundle = new Bundle();
        _Bundle.putInt("type", 2);
        _Bundle.putBoolean("isContentFloat", true);
        // This is still null if the fragment was not added, and in that case the say-hello setting
        // is silently not shown.
        if (mContentFltManager != null) {
            mContentFltManager.setFloatMode(true);
            mContentFltManager.showContent(12, _Bundle);
        }
    }

    private void showView(View view) {
        if (view != null) {
            // Only INVISIBLE views are restored; GONE views stay hidden.
            if (view.getVisibility() == View.INVISIBLE) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showBackGroundView() {
        showView(mDanmuView);
        showView(mDanmuView2);
        showView(ns_groupgiftview);
    }

    public void getUserInfo() {
        // switchMoreIv always runs, even when the user info request is skipped.
        switchMoreIv();
        if (!TextUtils.equals(roomId, "66771") &&
                !TextUtils.equals(roomId, "80523559") &&
                !TouristsManager.INSTANCE.isModeDialogShown()) {
            ApiManager.getInstance().refreshUserInfo();
        }
    }

    @Override
    public void addToData(UserBase userBase) {
        setSendGiftObject(userBase);
    }

    private void showLuckyBag() {
        // roomInfo must be set before this is called, because its rid is read without a check.
        HttpHelper.Companion.getInstance().fetchRoomLuckyBagInfo(BaseLiveCommonFragment.class,
                roomInfo.getRid(), item -> {
                    updateLuckyBagHead(item);
                    return null;
                });
    }

    private void showLuckyBagPrizeList(List<LuckyBagLotteryInfo> itemList, boolean inHisPage) {
        // Only one lucky bag dialog is on screen at a time. Both existing dialogs are dismissed
        // before the list is created, and the result dialog does the same.
        if (getContext() != null && !getContext().isDestroyed() && !getContext().isFinishing()) {
            if (this.luckyBagPrizeListDialog != null && this.luckyBagPrizeListDialog.isShowing()) {
                this.luckyBagPrizeListDialog.dismiss();
            }

            if (this.luckyBagResultDialog != null && this.luckyBagResultDialog.isShowing()) {
                this.luckyBagResultDialog.dismiss();
            }

            this.luckyBagPrizeListDialog = new LuckyBagPrizeListDialog(getContext(), inHisPage,
                    itemList, this::showLuckyBagResult);
            this.luckyBagPrizeListDialog.show();
        }
    }

    private void showLuckyBagPrizeDialog(String type, LuckyBagPrizeInfo item) {
        if (item != null && getContext() != null && !getContext().isFinishing()) {
            if (!getContext().isDestroyed()) {
                if (this.luckyBagPrizeListDialog != null && this.luckyBagPrizeListDialog.isShowing()) {
                    this.luckyBagPrizeListDialog.dismiss();
                }

                if (this.luckyBagResultDialog != null && this.luckyBagResultDialog.isShowing()) {
                    this.luckyBagResultDialog.dismiss();
                }

                this.luckyBagResultDialog = new LuckyBagPrizeDialog(getContext(), this,
                        type, item);
                this.luckyBagResultDialog.show();
            }
        }
    }

    private void showWebTaskDialog() {
        if (getActivity() == null) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }
        ClickGuard.hideStatusBar(getActivity());
        WebTaskDialog.create(getActivity(), roomInfo, roomId).setOnClickCallback(
                item -> handleJumpAction(item)
        );
    }

    public void getGameGuideDialog() {
        HttpHelper.Companion.getInstance().fetchGuideList(BaseLiveCommonFragment.class, item -> {
            onGameGuideListLoaded(item);
            return null;
        });
    }

    public void getLuckyBagPrizeList(String itemList, boolean inHisPage) {
        HttpHelper.Companion.getInstance().fetchLuckyBagLotteryInfo(BaseLiveCommonFragment.class,
                roomInfo.getRid(), itemList, item -> {
                    onLuckyBagPrizeListLoaded(inHisPage, item);
                    return null;
                });
    }

    public void forcedOutOfTheStudio(String msg) {
        Intent intent = new Intent(getContext(), MainTabActivity.class);
        startActivity(intent);
        // The main tab is started before the exit broadcast, and finish() runs last, so the
        // teardown happens after both.
        BroadcastUtils.sendBroadcast(getContext(), "receiver_get_exit_live_room", msg);
        finish();
    }

    @Override
    public void addToSendGiftData(UserBase userBase) {
        if (talkUtil != null) {
            this.talkUtil.addSendTarget(userBase);
        }
        setSendGiftObject(userBase);
    }

    @Override
    public void finish() {
        // The rest of the teardown runs even when there is no activity to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
        // This static flag outlives the fragment, so it is reset on every exit.
        RoomConst.isLiveInterrupted = false;
        goneLatelyChatUserView();
        gonePrivateChatView();
        // Every request in this class is tagged with BaseLiveCommonFragment.class, not the
        // subclass, so this one call cancels all of them however the fragment is subclassed.
        HttpHelper.Companion.getInstance().cancelRequests(BaseLiveCommonFragment.class);
        ActivityHelper.Companion.getInstance().cancel(BaseLiveCommonFragment.class);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (mDanmuView != null) {
            mDanmuView.release();
        }

        if (mDanmuView2 != null) {
            mDanmuView2.release();
        }

        // The handler is cleared a second time after the danmu views are released, so anything
        // queued between the two clears is dropped as well.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        RoomEventCenter.getInstance().sendEventWithData("action_closeing_liveroom", 1048581, null);
        // This clears the process-wide current room after the closing event has been sent.
        RoomInfoHolder.INSTANCE.setCurrentRoomInfo(null);
    }

    public void beStopDialogReStart() {
        if (PromoManager.INSTANCE.getHandled()) {
            PromoManager.INSTANCE.dispatchDismiss();
        } else {
            CelebrationParty.instance.setStopDialogShown(false);
            // This is posted on the fragment handler, so finish() removes it if the room closes
            // within the one-second delay.
            handler.postDelayed(() -> flushRoomMessages(), 1000L);
        }
    }

    private void restartHandlerAfterDialog(DialogInterface dialog) {
        // The party delay is in seconds and becomes milliseconds for message 109. For example, a
        // delay of 3 gives 3000 ms. This multiplication is done in int, while the week-card path
        // multiplies by 1000L.
        handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000);
        CelebrationParty.instance.reportPackBagEvent(2);
        CelebrationParty.instance.setSideDialogShowing(false);
    }

    private void showShare() {
        if (roomInfo != null && roomInfo.getShare() != null && !TextUtils.isEmpty(roomInfo.getShare().getUrl()) && getActivity() != null) {
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
            } else {
                showSharePop(getActivity());
                // While isGettShare is set, the share URL is fetched again each time the share pop
                // opens.
                if (isGettShare) {
                    getShareRoomUrl();
                }

                if (roomType != 18 && roomType != 19) {
                    StatisticsUtil.onEventDefault("90018");
                } else {
                    StatisticsUtil.onEventDefault("51002");
                }

                StatisticsUtil.onEventDefault("999338");
            }
        }

    }

    private void showNiuEggDialog(boolean show) {
        openNewNiuEgg(show);
    }


    private Unit sendSystemNotice() {
        ChatMessage systemMessage = new ChatMessage();
        systemMessage.setGid(-999999);
        systemMessage.setSource_type(1);
        liveUtil.addChatMessage(systemMessage);
        return null;
    }

    private void showSpringFestivalRedBag() {
        HttpHelper.Companion.getInstance().fetchSpringFestivalRedBag(BaseLiveCommonFragment.class,
                roomInfo.getRid(), item -> {
                    onRedBagLoaded(item);
                    return null;
                });
    }

    private void showSummerLuckyBag(int type) {
        HttpHelper.Companion.getInstance().fetchSummerLuckyBag(BaseLiveCommonFragment.class,
                roomInfo.getRid(), item -> {
                    onLuckyBagInfoLoaded(type, item);
                    return null;
                });
    }

    /**
     * This uses the next-dialog delay, not the party delay, and it posts nothing while the handler
     * is null.
     */
    private Unit showNextDialog() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getNextDialogDelay() * 1000);
        }
        return null;
    }

    private void showNextWebPop() {
        // The next-URL event goes out only when a current party click exists, partyVisible is clear and
        // no web dialog is showing.
        if (CelebrationParty.instance.getPartyClickCurrent() == null) {
            return;
        }
        if (CelebrationParty.instance.getPartyVisible()) {
            return;
        }
        if (CelebrationParty.instance.isWebDialogShowing()) {
            return;
        }
        RoomEventCenter.getInstance().sendEvent("action_show_next_url");
    }

    public void firstCharge(boolean autoShow) {
        if (CelebrationParty.instance.isChargeFlagSet()) {
            return;
        }
        // The listener is built before the checks. When the recharge animation is dismissed it
        // posts message 109.
        DialogInterface.OnDismissListener dismissListener = dialog -> scheduleNextDialog(dialog);
        StatisticsUtil.onEventDefault("95111");
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isFinishing()) {
            return;
        }

        if (getRoomId() == null) {
            return;
        }

        // chargeDialogShowing is set only after all checks pass, right before the animation is requested.
        CelebrationParty.instance.setChargeDialogShowing(true);
        RechargeActivityManager.Companion.getInstance().showRechargeAnimation(
                new SoftReference<>(getActivity()), getRoomId(), 1,
                "", dismissListener);
    }

    private void scheduleNextDialog(DialogInterface dialog) {
        handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000);
    }

    public void clientExit() {
        if (ZalvoTiaApplication.getInstance().roomClient != null) {
            ZalvoTiaApplication.getInstance().roomClient.exit();
        }
    }

    public void comboIvClick() {
        if (mbLiveGiftManager == null) {
            return;
        }
        if (footer_view == null) {
            return;
        }
        if (footer_view.getRoomBottomGiftInfoBean() == null) {
            return;
        }

        // No gift is sent once the footer count has reached 999.
        if (footer_view.getNum() >= 999) {
            return;
        }

        // Any failure while vibrating, including a null activity, is swallowed, and the gift
        // request below is still sent.
        try {
            if (effectSettingManager == null) {
                effectSettingManager = new RoomPermissionChecker();
            }

            if (effectSettingManager != null && effectSettingManager.isLocked()) {
                ((Vibrator) getActivity().getSystemService("vibrator")).vibrate(50L);
            }
        } catch (Exception e) {
        }

        mbLiveGiftManager.sendGiftRequest(footer_view.getRoomBottomGiftInfoBean().getGiftInfo());
    }

    private Unit showSevenDayWatchActivity() {
        CelebrationParty.instance.setPaySwitch(true);
        RoomNavigator.openWebPage(getActivity(), roomInfo,
                AppConfig.getInstance().getSevenDayUrl(), "7天观看活动", 1);
        return null;
    }

    /**
     * Every path that does not open the week/month card page posts message 109. This keeps the
     * delayed dialog sequence moving on missing data, when another activity is on top, or when
     * partyBlocked is set.
     */
    private void showWeekCardDialog() {
        if (roomInfo != null && getActivity() != null) {
            if (roomShortInfo == null || roomShortInfo.getWeekAndMonthCardShow() == null) {
                handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000L);
                return;
            }
            WeekAndMonthCardBean weekAndMonthCardBean = roomShortInfo.getWeekAndMonthCardShow();
            if (weekAndMonthCardBean.isShow() == 1) {
                Activity context = getActivity();
                if (!ViewUtil.isActivityOnTop(context, MBLiveRoomActivity.class.getName())) {
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000L);
                    return;
                }
                if (CelebrationParty.instance.getPartyBlocked()) {
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000L);
                    return;
                }
                RoomNavigator.openWebPage(context, roomInfo, weekAndMonthCardBean.getTipShowUrl(), "周卡月卡", 2);
            } else {
                handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000L);
            }
        } else {
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000L);
        }
    }

    private void showRetentionPopup() {
        if (getContext() != null && roomInfo != null && rootView != null) {
            // With partyBlocked set this returns without posting message 109.
            if (CelebrationParty.instance.getPartyBlocked()) {
                return;
            }
            RetentionHelper.INSTANCE.checkRechargePackage(getContext(), (ViewGroup) rootView,
                    item -> {
                        showRetentionGift(item);
                        return null;
                    }, () -> {
                        showNextDialog();
                        return null;
                    });
        }
    }

    /**
     * A null or empty URL skips the page and moves straight to the next delayed dialog.
     */
    private Unit showRetentionGift(String item) {
        if (!TextUtils.isEmpty(item)) {
            RoomNavigator.openWebPage(getContext(), roomInfo, item, "用户留存礼包", 2);
        } else {
            showNextDialog();
        }
        return null;
    }

    @Override
    public boolean goneLatelyChatUserView() {
        isShowChatAndFooterView(true);
        return false;
    }

    private void showChatGuide(int showGuideType, int isDelay, int delayTime) {
        if (footer_view == null) {
            return;
        }
        Pair<TipPopup, Runnable> pairTask = TouristsManager.INSTANCE.showGuidePopup(getActivity(),
                footer_view, showGuideType, isDelay, delayTime);
        commonPopupWindow = pairTask.getFirst();
        // Check tasks are kept in chatGuideTasks, and each call replaces the commonPopupWindow
        // reference.
        Runnable checkTask = pairTask.getSecond();
        if (checkTask != null) {
            chatGuideTasks.add(checkTask);
        }
    }

    private void showPopWindow(View view) {
        // Any exception while creating or showing the popup is swallowed.
        try {
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                if (mbLiveHotPopWindow == null) {
                    mbLiveHotPopWindow = new HotPopWindow();
                    mbLiveHotPopWindow.init(activity);
                }
                if (!activity.isFinishing()) {
                    mbLiveHotPopWindow.show(view);
                }
                // The input listener is set again on every call, after show().
                mbLiveHotPopWindow.setOnInputListener(text -> fillHotWordInput(text));
            }
        } catch (Exception e) {
        }
    }

    private void switchPrivateChatIv() {
        if (footer_view != null && footer_view.getPrivateChatUnread() != null) {
            int unreadCount = UnreadMsgCountManager.Companion.getInstance().getUnreadCount();
            // The badge shows 1 to 99 as a number, anything above as "99+" (150 shows "99+"), and
            // it hides for 0 or negative counts.
            if (unreadCount > 0 && unreadCount <= 99) {
                footer_view.getPrivateChatUnread().setText(String.valueOf(unreadCount));
                footer_view.getPrivateChatUnread().setVisibility(View.VISIBLE);
            } else if (unreadCount > 99) {
                footer_view.getPrivateChatUnread().setText("99+");
                footer_view.getPrivateChatUnread().setVisibility(View.VISIBLE);
            } else {
                footer_view.getPrivateChatUnread().setVisibility(View.GONE);
            }
        }
    }

    private Unit onAnchorInfoResult(boolean showGuard, DynamicAnchorInfo info) {
        // anchorInfo is replaced only by a response with code 200 and data. With showGuard set, a
        // missing guard leads to the buy page and an existing one to the guard list.
        if (info != null && info.getCode() == 200 && info.getData() != null) {
            AnchorInfo data = info.getData();
            anchorInfo = data;
            if (showGuard && data != null) {
                if (data.getGuardInfo() == null) {
                    showGuardBuy();
                } else {
                    showGuardList();
                }
            }
        }
        return null;
    }

    private void scheduleNextDialogSafely(DialogInterface dialog) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000);
        }
    }

    private void fillHotWordInput(EditText text) {
        if (mMBInputHelper != null) {
            mMBInputHelper.sendTalkMessageUnchecked(text, 0);
        }
    }

    private Unit onHotWordClick(HotWordAdapter adapter, HotWord word) {
        UserBase user = AppGlobals.currentUser;
        if (user != null && user.getIs_newer() == 1) {
            StatisticsUtil.onEventDefault("999414");
        }
        if (mMBInputHelper != null) {
            mMBInputHelper.setLiveFragment(this);
            mMBInputHelper.sendChatMsgLive(adapter, word);
        }
        return null;
    }

    private void postNextDialogOnDismiss(DialogInterface dialog) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000);
        }
    }

    private Unit onChatGuideResult(boolean withAnimation, ChatGuideBean bean) {
        if (liveRoomChatGuideView != null && roomInfo != null) {
            // bean must be non-null here once the view and roomInfo are present.
            if (bean.getChatShow() == 1) {
                liveRoomChatGuideView.show(bean, withAnimation);
            } else {
                liveRoomChatGuideView.setVisibility(View.GONE);
            }
        }
        return null;
    }

    // Removes every hot word with the same chat text from the room's hot word list
    private Unit removeHotWord(HotWord word) {
        try {
            if (hotwordView != null) {
                HotWordAdapter adapter = hotwordView.hotWordAdapter;
                if (adapter != null && adapter.getHotwordList() != null && !adapter.getHotwordList().isEmpty()) {
                    // Removal goes through the iterator so the list can shrink during the loop.
                    // The adapter's own list is changed in place before it is notified.
                    Iterator<HotWord> iterator = adapter.getHotwordList().iterator();
                    while (iterator.hasNext()) {
                        HotWord item = iterator.next();
                        // TextUtils.equals treats two nulls as equal, so a word with null text
                        // removes every entry whose text is also null.
                        if (TextUtils.equals(word.getChatWord(), item.getChatWord())) {
                            iterator.remove();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    private Unit onPromoDialogDismiss(DialogInterface dialog) {
        // A handled promo dispatches its own dismissal and does not post message 109.
        if (PromoManager.INSTANCE.getHandled()) {
            PromoManager.INSTANCE.dispatchDismiss();
            return null;
        }
        handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.instance.getPartyDelay() * 1000);
        return null;
    }

    public void dismissFastInputDialog() {
        if (recognizerInputDialog != null && recognizerInputDialog.isShowing()) {
            if (footer_view != null) {
                footer_view.setVoiceAnimationView(false);
            }
            // Recording is stopped only while the dialog is showing.
            recognizerInputDialog.onStopRecode();
        }
    }

    public void doUnAttTask(RoomInfo info, String uid) {
        doUnAttTask(info, uid, false, null);
    }

    public void fetchAnchorInfo(String anchorId, boolean showGuard) {
        HttpHelper.Companion.getInstance().fetchAnchorDynamicInfo(BaseLiveCommonFragment.class,
                anchorId, info -> onAnchorInfoResult(showGuard, info));
    }

    @Override
    public View getCurrentView() {
        return getView();
    }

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
        handler.sendEmptyMessageDelayed(MSG_TEENS_MODEL_DIALOG, 3000);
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
            mBannerViewManager.setListener(this);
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
        footer_view.setOnFooterClick(this::onClick);
        footer_view.getPublicChatIv().setOnLongClickListener(view -> onLongClickShowPop(view));
        returnLastRoomLayout = convertView.findViewById(R.id.returnLastRoomLayout);
        returnLastRoomTv = convertView.findViewById(R.id.returnLastRoomTv);
        enterRoomSvg = convertView.findViewById(R.id.mblive_enterroom_anim);

        switchPrivateChatIv();

        ViewStub giftAnimViewStub = convertView.findViewById(R.id.mblive_video_gift_enter_room_anim);
        liveGiftVideoManager = LiveGiftVideoManager.Companion.requireInstance();
        liveGiftVideoManager.init(giftAnimViewStub);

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
                        result -> onInputDialogStateChanged(result),
                        display -> onKeyBoardStateChanged(display),
                        (show, height) -> onChatListHeightChanged(ll_mblive_head, show, height));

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
            newUserInteractionView.setViewGoneListener((x, y) -> handleNewUserInteraction(x, y));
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
    public static final int HANDLER_COMBO_END = 2002;
    public static final long ANIMATION_DELAY = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance, because onConfigurationChanged rebuilds the views
        // without calling it again.
        onlyOneInit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog is built for one orientation, so it is closed and reopened. The dismiss
        // listener is cleared before the reference is dropped so the old dialog's callback cannot
        // act on the new one.
        if (newNiuEggDialog != null && newNiuEggDialog.isShowing()) {
            newNiuEggDialog.dismiss();
            newNiuEggDialog.setOnMyDismiss(null);
            newNiuEggDialog = null;
            showNiuEggDialog(true);
        }

        // Same approach as above: close, clear the callback, then reopen showMoreDialog() for the
        // new layout.
        if (mMbLiveMoreDialog != null && mMbLiveMoreDialog.isShowing()) {
            mMbLiveMoreDialog.dismiss();
            mMbLiveMoreDialog.onConfigurationChanged();
            mMbLiveMoreDialog.setOnClickCallback(null);
            mMbLiveMoreDialog = null;
            showMoreDialog();
        }

        if (getMbLiveVoiceManager() != null) {
            getMbLiveVoiceManager().refreshMicLayout();
        }
        if (gameHeadLineView != null) {
            gameHeadLineView.onConfigurationChanged();
        }
        if (headlineContentLayout != null) {
            headlineContentLayout.onConfigurationChanged();
        }
        if (liveGiftVideoManager != null) liveGiftVideoManager.adjustSize();

        if (headManager != null && headManager.getSecondHeadView() != null)
            headManager.getSecondHeadView().applyLargeScreenBackground(RoomNavigator.isVoiceRoom(getActivity()));
        if (getListChatAdapter() != null)
            getListChatAdapter().notifyDataSetChanged();
        // Only roomType 5 supports landscape. Any other room is forced back to portrait after 3000
        // ms and skips the view rebuild below.
        if (roomType != 5) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }, 3000);
            return;
        }
        // Portrait to portrait needs no rebuild.
        if (mIsLandScape == false && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        ViewGroup mParent = (ViewGroup) getView();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The new root is inflated without a parent, so it is attached by hand at the end of
            // the method.
            rootView = mInflater.inflate(getLayoutId(), null);
            // The flag is updated before reinitializeView so that any code reading mIsLandScape
            // sees the new mode.
            mIsLandScape = false;
            liveActivityManager.release();
            liveActivityManager = null;

            reinitializeView(mIsLandScape);
            switchScreenCheck();
            ViewUtil.show(mBvBanner);
            // Banner is shown again in portrait and hidden in landscape.
            smoothToBottom();
        } else {
            refreshVideoDefault();
            mIsLandScape = true;
            // Landscape always uses this fixed chat layout, not getLayoutId().
            rootView = mInflater.inflate(R.layout.mb_liveroom_chat_layout_land, null);
            reinitializeView(mIsLandScape);
            switchScreenCheck();
            ViewUtil.hide(mBvBanner);
        }
        // The old views are swapped for the new root. If the fragment has no view yet, the
        // inflated root stays detached.
        if (mParent != null) {
            mParent.removeAllViews();
            mParent.addView(rootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMBLiveFragment = null;
        // -1 means "not measured", which matches the field's initial value.
        halfModeChatLvHeight = -1;
        DynamicSessionState.INSTANCE.reset();
        this.isDestroy = true;
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (mContentFltManager != null) {
            mContentFltManager.setShowing(false);
            mContentFltManager.release();
            mContentFltManager = null;
        }
    }

    /**
     * While the more-dialog exists it updates both the stored state and its own view. Otherwise
     * only the stored state changes. switchMoreIv refreshes the more icon in both cases.
     */
    public void notifyGameRedPoint(String gameID, boolean showRedPoint) {
        if (this.mMbLiveMoreDialog != null) {
            this.mMbLiveMoreDialog.updateGameRedPointDateAndView(gameID, showRedPoint);
        } else {
            GameCenterHelper.updateGameRedPointDate(gameID, showRedPoint);
        }
        switchMoreIv();
    }

    @Override
    public void onBannerLookMoreClick(LinkedList<IBanner> linkedList, View view) {
        // Errors from the drawer are only printed. Nothing happens after onDestroy has cleared
        // mMBLiveFragment.
        try {
            if (mMBLiveFragment != null) {
                mMBLiveFragment.openOrCloseDrawer(linkedList);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_gift || id == R.id.iv_liveroom_gift) {
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            prepareLiveRoomGift();
        } else if (id == R.id.more || id == R.id.iv_liveroom_more) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                needShowMore = true;
                mScreenModIv.performClick();
                return;
            }
            showMoreDialog();

        } else if (id == R.id.btn_send) {
            if (footer_view != null) {
                // When the count is 998, no combo click is made. HANDLER_COMBO_END is posted after
                // ANIMATION_DELAY (200 ms) instead.
                if (footer_view.getNum() == 998) {
                    handler.sendEmptyMessageDelayed(HANDLER_COMBO_END, ANIMATION_DELAY);
                    return;
                }
                comboIvClick();
            }
            return;
        } else if (id == 2131298817) {
            if (footer_view != null) {
                // vibrate if the effect settings allow it, then quick-send the gift
                try {
                    // Created on first use. A failure while vibrating (50 ms) is swallowed so the
                    // quick send still happens.
                    if (effectSettingManager == null) {
                        effectSettingManager = new RoomPermissionChecker();
                    }
                    if (effectSettingManager != null && effectSettingManager.isLocked()) {
                        ((Vibrator) getActivity().getSystemService("vibrator")).vibrate(50L);
                    }
                } catch (Exception ex) {
                }
                footer_view.quickSendGift(roomId, info -> requestSendGift(info));
                StatisticsUtil.onEventDefault("999312");
            }
        } else if (id == R.id.chat_im_layout || id == 2131301736) {
            if (mIsLandScape) {
                needOpenInputView = true;
                mScreenModIv.performClick();
                return;
            }
            UserBase userBase = AppGlobals.currentUser;
            // An extra event is logged only for users whose getIs_newer() equals 1.
            if (userBase != null && userBase.getIs_newer() == 1) {
                StatisticsUtil.onEventDefault("999414");
            }
            openPublicChat("", false, false);
        } else if (id == R.id.guardBg) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser != null) {
                fetchAnchorInfo(roomId, true);
            } else {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
            }
        } else if (id == R.id.rl_pk || id == R.id.iv_pk_punishment || id == R.id.headImage || id == R.id.nicknameText) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (roomInfo == null)
                return;
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            // getBlackHouse() of 0 opens the anchor info. Otherwise only a getBhouse() of type 1
            // does anything. The event below is logged in every case.
            if (roomInfo.getBlackHouse() == 0) {
                setDialogHeight();
                showAnchorInfo();
            } else if (roomInfo.getBhouse() != null && roomInfo.getBhouse().getType() == 1) {
                //check login
                if (AppGlobals.currentUser == null) {
                    refreshVideoDefault();
                    RoomNavigator.showToast(getActivity(), 12);
                } else {
                    getBlackHouseInfo();
                }
            }
            // Rooms of type 18 and 19 log a separate set of event ids, here and in the branches
            // below.
            if (roomType != 18 && roomType != 19) {
                StatisticsUtil.onEventDefault("90015");
            } else {
                StatisticsUtil.onEventDefault("51000");
            }
        } else if (id == R.id.ll_private_chat || id == R.id.iv_liveroom_private_chat) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                needShowPriveateChat = true;
                mScreenModIv.performClick();
                return;
            }
            showPrivateChatDialog();

        } else if (id == R.id.view_contribution_users) {
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            if (ClickGuard.isFastClick()) {
                return;
            }
            //关闭打字框
            if (mMBInputHelper != null) {
                mMBInputHelper.dismiss();
            }
            if (AppGlobals.currentUser != null) {
                showAudienceList(0, -1);
            }
            if (roomType != 18 && roomType != 19) {
                StatisticsUtil.onEventDefault("90028");
            } else {
                StatisticsUtil.onEventDefault("51009");
            }
        } else if (id == R.id.vv_float_click) {
            //关闭打字框
            if (mMBInputHelper != null) {
                mMBInputHelper.dismiss();
            }
            // Taps are ignored while the keyboard is up, but the input dialog is still dismissed.
            if (!isKeyBoardShowing) {//键盘弹起情况不进行操作
                moreMicUiShow();
                showOrDismissFloatClickBg(false);
            }
        } else if (id == R.id.anchorCoinBanner || id == R.id.anchorCoinBanner2) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            //播主魅力值点击
            Object object = view.getTag();
            int pos = 0;
            if (object != null)
                pos = (int) (object);
            showAudienceList(1, pos);
            if (pos == 0) {
                if (roomType == 18 || roomType == 19)
                    StatisticsUtil.onEventDefault("51008");
                else
                    StatisticsUtil.onEventDefault("90025");
            }
        } else if (id == R.id.followLayout) {
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            // Blacklisted anchors only get the tip. The method returns before doUnAttTask and
            // before the event is logged.
            if (roomInfo.isBlack() == 1) {
                RoomNavigator.showTip(AppGlobals.appContext.getResources().getString(R.string.blacktips_success));
                return;
            } else {
                doUnAttTask(roomInfo, AppGlobals.currentUser.getToken());
            }
            if (roomType != 18 && roomType != 19) {
                StatisticsUtil.onEventDefault("90021");
            } else {
                StatisticsUtil.onEventDefault("51004");
            }
        } else if (id == R.id.trueLoveBg || id == R.id.tv_love_fans_hint) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            //判断竖
            if (mIsLandScape) {
                if (AppGlobals.currentUser == null) {
                    needShowLoginDialog = true;
                    mScreenModIv.performClick();
                    return;
                }

            }
            //check login
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            //最强真爱粉
            showTrueLoveFans();
        }
    }

    @Override
    public void onDestroyView() {


        super.onDestroyView();

        RechargeActivityManager.Companion.getInstance().release();
        SharkGameManager.Companion.getINSTANCE().dismissAllDialog();

        if (drainageDialog != null) {
            if (drainageDialog.isShowing())
                drainageDialog.dismiss();
            drainageDialog = null;
        }

        // The hot-word callback is cleared before release so a late send cannot call back into
        // this fragment.
        if (mMBInputHelper != null) {
            mMBInputHelper.setOnHotWordSent(null);
            mMBInputHelper.release();
            mMBInputHelper = null;
        }
        if (mbLiveHotPopWindow != null) {
            mbLiveHotPopWindow.dismiss();
            mbLiveHotPopWindow = null;
        }
        // The room info itself is kept; only its token delay is reset to 0.
        if (roomInfo != null) {
            roomInfo.setRoomTokenDelayTime(0);
        }
        // The click callback is dropped so a dialog still referenced elsewhere no longer points at
        // this fragment.
        if (mMbLiveMoreDialog != null) {
            if (mMbLiveMoreDialog.isShowing())
                mMbLiveMoreDialog.dismiss();
            mMbLiveMoreDialog.setOnClickCallback(null);
            mMbLiveMoreDialog = null;
        }
        if (luckyBagResultDialog != null) {
            if (luckyBagResultDialog.isShowing())
                luckyBagResultDialog.dismiss();
            luckyBagResultDialog = null;
        }

        if (luckyBagPrizeListDialog != null) {
            if (luckyBagPrizeListDialog.isShowing())
                luckyBagPrizeListDialog.dismiss();
            luckyBagPrizeListDialog = null;
        }

        if (mbLiveOpenBoxManager != null) {
            mbLiveOpenBoxManager.stopGiftAnimation();
            mbLiveOpenBoxManager = null;
        }

        if (liveActivityManager != null) {
            liveActivityManager.release();
            liveActivityManager = null;
        }


        // Clears the room on the shared helper so it keeps no room after this view is gone.
        NewUserHelper.INSTANCE.updateRoomInfo(null);
        // The chat list view is unregistered from the singleton so the manager no longer keeps a
        // reference to the destroyed view.
        ChatListManager.getInstance().unregister(getChatListLv());
        BlackListManager.getInstance().reset();
        if (danmakuManager != null) {
            danmakuManager.release();
        }
        if (giftDanmakuManager != null) {
            giftDanmakuManager.release();
            giftDanmakuManager = null;
        }
        if (myDialogs != null) {
            myDialogs.release();
            myDialogs = null;
        }
        if (liveRoomAnchorWishManager != null)
            liveRoomAnchorWishManager.release();
        if (realloveGuideHelper != null) {
            if (realloveGuideHelper.isShowing())
                realloveGuideHelper.dismiss();
        }

        if (wealthGradeFlyingUtil != null) {
            wealthGradeFlyingUtil.release();
            wealthGradeFlyingUtil = null;
        }
        if (svgaEnterRoomFlyingUtil != null) {
            svgaEnterRoomFlyingUtil.release();
            svgaEnterRoomFlyingUtil = null;
        }
        if (nobleUpgradeSvgaUtil != null) {
            nobleUpgradeSvgaUtil.release();
            nobleUpgradeSvgaUtil = null;
        }
        if (svgaSuitGiftFlyingUtil != null) {
            svgaSuitGiftFlyingUtil.release();
        }

        if (mKeyBoardListener != null) {
            mKeyBoardListener.release();
        }
        if (headManager != null) {
            headManager.release();
            headManager = null;
        }

        if (newUserPayDialog != null) {
            if (newUserPayDialog.isShowing())
                newUserPayDialog.dismiss();
            newUserPayDialog.release();
            newUserPayDialog = null;
        }
        if (liveUtil != null) {
            liveUtil.release();
            liveUtil = null;
        }


        if (headlineContentLayout != null) {
            headlineContentLayout.onRelease();
        }
        if (gameHeadLineView != null) {
            gameHeadLineView.onRelease();
        }
        if(liveGiftVideoManager != null){
            liveGiftVideoManager.release();
            liveGiftVideoManager=null;
        }
        if (mBroadcastAnimManager != null) {
            mBroadcastAnimManager.release();
            mBroadcastAnimManager = null;
        }
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.release();
            mbLiveGiftManager = null;
        }
        AppGlobals.flagN = 0;
        if (mBannerViewManager != null) {
            mBannerViewManager.release();
            mBannerViewManager = null;
        }
        // These queues and caches are process-wide singletons, so clearing them drops queued items
        // and cached gift bitmaps and frames for every user, not only this fragment.
        LiveRoomQueue.INSTANCE.clearAll();
        GiftBitmapCache.Companion.get().clear();
        LiveGiftFrameCache.Companion.getInstance().clearAll();
        if (talkUtil != null) {
            talkUtil = null;
        }
        if (mbLiveSmallWindowControl != null) {
            mbLiveSmallWindowControl.release();
            mbLiveSmallWindowControl = null;
        }
        if (newNiuEggDialog != null) {
            newNiuEggDialog.setOnMyDismiss(null);
            newNiuEggDialog = null;
        }

        // The callback is cleared before playback is stopped so the player has no path back into
        // this fragment while it shuts down.
        if (svgaImageView != null) {
            svgaImageView.setCallback(null);
            svgaImageView.stopAnimation(true);
            svgaImageView.clear();
            svgaImageView = null;
        }
        // Listener and resource fetcher are detached before stopPlay so the stopped player holds
        // no reference into this fragment.
        if (mAnimView != null) {
            mAnimView.setAnimListener(null);
            mAnimView.setFetchResource(null);
            mAnimView.stopPlay();
            mAnimView = null;
        }
        // Observers bound to the activity as lifecycle owner would outlive this view, so they are
        // removed here. The null check skips this once the fragment is detached.
        if (getActivity() != null)
            LiveRoomStore.INSTANCE.getFansCountLiveData()
                    .removeObservers(getActivity());
        LiveRoomStore.INSTANCE.reset();
        if (footer_view != null) {
            footer_view = null;
        }
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            commonPopupWindow.dismiss();
            commonPopupWindow = null;
        }
        // Tasks were posted on this fragment's root view, so they are removed from that same view
        // and the list is emptied; a later call starts with no pending tasks.
        for (Runnable runnable : chatGuideTasks) {
            getView().removeCallbacks(runnable);
        }
        chatGuideTasks.clear();
    }

    @Override
    public void onDialogShow(int dialogType) {
        // Only types 1, 2 and 9 open anything; any other type is ignored.
        switch (dialogType) {
            case 1:
                showOneRecharge();
                break;
            case 2:
                firstCharge(true);
                break;
            case 9:
                if (getActivity() != null && !getActivity().isFinishing()
                        && getRoomId() != null && AppGlobals.currentUser != null) {
                    // Passing a SoftReference lets the recharge manager keep the activity without
                    // holding it strongly. This runs only while the activity is alive and not
                    // finishing, and a room id and current user exist.
                    RechargeActivityManager.Companion.getInstance()
                            .showRechargeAnimation(new SoftReference<>(getActivity()),
                                    getRoomId(), 2, AppGlobals.currentUser.getFpackBagType(),
                                    this::onRechargeDismiss);
                }
                break;
        }
    }

    /**
     * The back key is consumed in order: input panel, then the recent-chat user view, then the
     * content float. It returns true only when one of them closed, and any other key returns
     * false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMBInputHelper !=null && mMBInputHelper.isShowing()) {
                    mMBInputHelper.handleBack();
                    moreMicUiShow();
                    return true;
            }
            boolean goneLatelyChatUserView = goneLatelyChatUserView();
            if (goneLatelyChatUserView) {
                return goneLatelyChatUserView;
            }
            if (mContentFltManager != null && mContentFltManager.isShowing()) {
                mContentFltManager.dismiss();
                return true;
            }
        }
        return false;
    }

    /**
     * After a pause the fragment is no longer treated as on top, and promos stay disabled until
     * something turns the flag back on.
     */
    @Override
    public void onPause() {
        super.onPause();
        refreshVideoDefault();
        isTop = false;
        PromoManager.INSTANCE.setEnabledFlag(false);
    }

    @Override
    public void onReceive(String action, int flagCritical, Bundle b) {
        super.onReceive(action, flagCritical, b);
        switch (action) {
            case "action_live_folat_fragment": {
                createContentFloatManager();
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.dismissPopup();
                }
                // getInt returns 0 for a missing key, so a bundle without floatType shows no
                // float.
                if (mContentFltManager != null && b != null && b.getInt("floatType") != 0) {
                    mContentFltManager.showFloat(b.getInt("floatType"), b);
                }
                break;
            }
            case "action_lucky_bag_hint2": {
                if (headManager != null && headManager.getThirdHeadView() != null) {
                    headManager.getThirdHeadView().showLuckyBagHint2();
                }
                break;
            }
            case "action_lucky_bag_hint": {
                if (headManager != null && headManager.getThirdHeadView() != null) {
                    headManager.getThirdHeadView().showLuckyBagHint();
                }
                break;
            }
            case "action_mblive_back": {
                if (mContentFltManager != null && mContentFltManager.isShowing()) {
                    mContentFltManager.dismiss();
                }
                break;
            }
            case "action_im_gift_tab_update": {
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.selectTabByName(b.getString("giftUpdateTabIndex"), "im : 更新礼物面板其他 tab");
                }
                break;
            }
            case "action_im_gift_tab_bag_update": {
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.refreshRedDot("im : 更新包裹数据 pushType = 9", true);
                }
                break;
            }
            case "action_red_package_hint": {
                if (headManager != null && headManager.getThirdHeadView() != null) {
                    headManager.getThirdHeadView().showRedPackageHint();
                }
                break;
            }
            case "action_remove_dialog_msg": {
                if (handler != null) {
                    handler.removeMessages(MSG_DIALOG_ENENT);
                }
                break;
            }
            case "action_restart_dialog_msg": {
                // Message 109 is queued only when the party flag is off and no 109 is already
                // pending, so repeated broadcasts do not stack timers. For example, a party delay
                // of 5 gives 5 * 1000 = 5000 ms.
                if (handler != null && !CelebrationParty.INSTANCE.getRechargeSuppressed() && !handler.hasMessages(MSG_DIALOG_ENENT)) {
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getPartyDelay() * 1000);
                }
                break;
            }
            case "action_open_chat_guide": {
                //打开聊一聊
                TouristsManager.INSTANCE.reportVisitorType(7);
                if (handler != null && !CelebrationParty.INSTANCE.getRechargeSuppressed() && !handler.hasMessages(MSG_DIALOG_ENENT)) {
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getPartyDelay() * 1000);
                }
                break;
            }
            case "action_chat_message_unread":
            case "action_chat_greet_message_unread":
            case "action_systemmessage_refresh":
            case "action_dynamic_message_unread":
                // All four message actions only refresh the private chat icon.
                switchPrivateChatIv();
                break;
            case "action_chat_guide_attention":
                attentionGuideClick();
                break;
            case "action_recogniszer_action_up": {
                dismissFastInputDialog();
                // Only a VoiceFragment has a MoreVoiceManager. Its volume goes back to 100 when
                // the recognizer key is released.
                if (this instanceof VoiceFragment) {
                    MoreVoiceManager moreVoiceManager = ((VoiceFragment) this).moreVoiceManager;
                    if (moreVoiceManager != null) {
                        moreVoiceManager.setVolume(100);
                    }
                }
                break;
            }
            case "action_recogniszer_long_press": {
                showFastInputDialog(true);
                break;
            }
            case "action_recogniszer_action_move": {
                if (recognizerInputDialog != null && recognizerInputDialog.isShowing() && b != null) {
                    recognizerInputDialog.showStatusUIByY(b.getFloat("moveY"));
                }
            }
            break;
            case "action_show_gift2": {
                LogUtil.d("ghghhgghg", "action = 111111111");
                showGift();
                break;
            }
            case "action_web_show_little_game_dialog": {
                LittleGameManager.Companion.getINSTANCE().showGameListDialog(getActivity(), roomId);
                break;
            }
            case "action_web_dismiss_gift_popup":
                // runOnUiThread runs the dismissal at once on the UI thread, or posts it there
                // from another thread. A destroyed or finishing activity skips it.
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> dismissGiftPopup());
                }
                break;
            case "action_open_live_room_than_more": {
                showMoreDialog();
                break;
            }
            case "action_down_mic": {
                if (!TextUtils.isEmpty(roomId)) {
                    MicManager.downMic(roomId);
                }
                break;
            }
            case "action_paygame_off": {
                // Unlike the other cases, this clicks the screen-mode button without checking
                // mIsLandScape.
                mScreenModIv.performClick();
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.dismissPopup();
                }
                showGift();
                break;
            }
            case "action_live_show_gift_pop": {
                if (mContentFltManager != null) {
                    mContentFltManager.dismiss();
                }
                prepareLiveRoomGift();
                ViewUtil.hide(newUserInteractionGiftInBag);
                break;
            }
            case "action_show_privatechat": {
                if (mIsLandScape) {
                    // switch to portrait first; the chat is opened after the switch
                    needShowPriveateChat = true;
                    mScreenModIv.performClick();
                } else {
                    showPrivateChatDialog();
                }
                break;
            }
            case "action_open_orientation_portrait_login_dialog": {
                if (mIsLandScape) {
                    if (b != null) {
                        // Both values are stored only in landscape, and a portrait fragment
                        // ignores this broadcast. performClick stays -1 when the key is absent.
                        performClick = b.getInt("performClick", -1);
                        externalData = b.getSerializable("externalData");
                    }
                    // The flag is reset when a user is logged in, so an earlier pending login
                    // request is not shown after the switch.
                    if (AppGlobals.currentUser == null) {
                        needShowLoginDialog = true;
                    } else {
                        needShowLoginDialog = false;
                    }
                    mScreenModIv.performClick();
                }
                break;
            }

            case "action_bestop_dialog_restart": {
                beStopDialogReStart();
                break;
            }
            case "action_live_room_send_chat_hot_word_msg": {
                try {
                    // A return inside the try also ends the method. Any exception from binding or
                    // JSON parsing is swallowed, so a bad hot word is dropped without notice.
                    if (mMBInputHelper == null || b == null) return;
                    mMBInputHelper.setLiveFragment(this);
                    Gson gson = new Gson();
                    HotWord hotwordBean = gson.fromJson(b.getString("hotwordJson"), HotWord.class);
                    mMBInputHelper.sendChatMsgLive(null, hotwordBean);
                } catch (Exception ignore) {

                }
                break;
            }
            case "action_open_live_room_web": {
                if (b == null) return;
                String url = b.getString("url");
                // These defaults apply when the key is missing or maps to null.
                String title = b.getString("title", "");
                String extraData = b.getString("extraData", "");
                int showType = b.getInt("show_type", 0);
                if (!TextUtils.isEmpty(url)) {
                    // Portrait opens the page at once. Landscape stores url, title, show type and
                    // extra data in the needOpenWeb fields and clicks the screen-mode button, as
                    // the private chat case does.
                    if (!mIsLandScape) {
                        LogUtil.log("REPORT", "url" + url);
                        RoomNavigator.openLiveRoomWeb(getActivity(), roomInfo, url, title, showType, extraData);
                    } else {
                        needOpenWeb = true;
                        needOpenWebUrl = url;
                        needOpenWebShowType = showType;
                        needOpenWebTitle = title;
                        needOpenWebJsonStr = extraData;
                        mScreenModIv.performClick();
                    }
                }
                break;
            }
            case "action_show_gift_and_selected_tab": {
                if (b != null && mbLiveGiftManager != null) {
                    openAutoSelectGift(b.getString("gift_tab_selected"));
                }
                break;
            }
            case "action_open_live_room_activity_dialog": {
                if (b == null) return;
                String openDialogType = b.getString("openDialogType");
                if (!TextUtils.isEmpty(openDialogType)) {
                    openActivityDialog(openDialogType);
                }
                break;
            }
            case "action_open_live_dialog": {
                if (b == null) return;
                int dialogType = b.getInt("goDialogType");
                // Only dialog types 1 to 4 act. A missing key reads as 0 and does nothing.
                switch (dialogType) {
                    case 3:
                        showAlphaVideoPlayer(true);
                        break;
                    case 2:
                        StatisticsUtil.onEventDefault("999164");
                        firstCharge(true);
                        break;
                    case 4:
                        if (getActivity() != null) {
                            showNiuEggDialog(true);
                        }
                        break;
                    case 1:
                        showOneRecharge();
                        CelebrationParty.INSTANCE.reportPackBagEvent(1);
                        break;
                }
                break;
            }

            case "action_hide_chat_and_footer_view":
                isShowChatAndFooterView(false);
                break;
            case "action_show_chat_and_footer_view":
                isShowChatAndFooterView(true);
                break;
            case "action_say_hello_to_settings":
                if (b == null) return;
                // The settings open only when isInLiveRoom is true, and a missing key counts as
                // false.
                if (b.getBoolean("isInLiveRoom", false)) showSayHelloSetting();
                break;
            case "action_hide_background_view":
                isShowChatAndFooterView(false);
                hideBackGroundView();
                break;
            case "action_show_background_view":
                // The float content is hidden before the chat, footer and background are shown
                // again.
                if (mContentFltManager != null) {
                    mContentFltManager.setContentVisible(false);
                }
                isShowChatAndFooterView(true);
                showBackGroundView();
                break;
            case "show_guard":
                if (AppGlobals.currentUser != null) {
                    fetchAnchorInfo(roomId, true);
                    StatisticsUtil.onEventDefault("90034");
                } else {
                    RoomNavigator.toLogin(getActivity(), 12);
                }
                break;
            case "act_guard_pay_dialog": {
                showGuardBuy();
                break;
            }
            case "act_guard_list_dialog":
                showGuardList();
                break;

            case "action_refresh_summer_bag":
                showSummerLuckyBag(-1);
                break;
            case "action_refresh_year_bag":
                showSpringFestivalRedBag();
                break;
            case "navice_pay_succeed": {
                int rechargeType = b.getInt("rechargeType");
                // Only these two recharge types change the head view, and other types do nothing.
                if (rechargeType == 10002) {
                    if (headManager != null) {
                        headManager.showThirdHeadType(4);
                    }
                    if (getActivity() != null && !TextUtils.isEmpty(roomId)) {
                        new FirstRechargeGetDialog(getActivity(), roomId).show();
                    }
                } else if (rechargeType == 10005) {
                    if (headManager != null) {
                        headManager.showThirdHeadType(11);
                    }
                }
                break;
            }
            case "action_web_pay_success":
                if (mBannerViewManager != null) {
                    mBannerViewManager.removeBannersBySubType(AppConfig.getInstance().getActivity2022SinglePack());
                }
                break;
            case "ACTION_REFRESH_NEW_GIFT_COUNT": {
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.refreshRedDot("pushType == 1", false);
                }
                break;
            }
            case "action_unlock_gift_notify_money": {
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.refreshMoneyView();
                }
                break;
            }
            case "action_live_room_send_gift":
                sendGiftSuccess();
                break;
            case "ACTION_LIVE_ROOM_SEND_CHAT": {

                if (handler != null) {
                    // The follow-up after sending a chat runs 500 ms later on the handler.
                    handler.postDelayed(() -> afterLiveRoomSendChat(), 500L);
                }
                break;
            }

            case "action_re_initialize_view":
                // Only the fragment marked isTop re-enters the room, rebuilt from roomId and
                // roomType.
                if (isTop) {
                    AnchorInfo bean = new AnchorInfo();
                    bean.setRid(roomId);
                    bean.setRoomType(roomType);
                    RoomNavigator.reEnterLiveRoom(getContext(), bean);
                }
                break;
            case "action_attention_success":
                if (roomInfo == null || b == null) return;
                // Each key acts as a filter only when present. A followuid for another anchor or a
                // roomId for another room ends handling, and an absent key matches this room.
                if (b.getString("followuid") != null && !TextUtils.equals(b.getString("followuid"), String.valueOf(roomInfo.getArtistuid()))) {
                    return;
                }
                // Events flagged is_from_live_room are ignored here and change no follow state.
                if (b.getBoolean("is_from_live_room")) {
                    return;
                }
                if (b.getString("roomId") != null && !TextUtils.equals(b.getString("roomId"), roomId)) {
                    return;
                }

                if (anchorInfo != null) {
                    anchorInfo.setIsfollow(1);
                }
                roomInfo.setIsfollow(true);

                if (headManager != null) {
                    headManager.setRoomInfo(roomInfo);
                }

                // A true-love payment sets both true-love flags and pushes roomInfo to the gift
                // manager. Any other follow goes to the attention guide instead.
                if (b.getBoolean("isTrueLovePaySuccess", false)) {
                    if (roomInfo != null) {
                        roomInfo.setTrueLove(true);
                        roomInfo.setTrueLoveRelationship(true);
                        mbLiveGiftManager.setRoomInfo(roomInfo);
                    }
                } else {
                    sendAttentionAfterTrueGuide();
                }
                break;
            case "action_attention_cancel": {
                if (roomInfo == null || b == null) {
                    return;
                }
                // Cancel uses the same followuid and roomId filters as a successful follow, but
                // has no is_from_live_room check.
                if (b.getString("followuid") != null && !TextUtils.equals(b.getString("followuid"), String.valueOf(roomInfo.getArtistuid()))) {
                    return;
                }
                if (b.getString("roomId") != null && !TextUtils.equals(b.getString("roomId"), roomId)) {
                    return;
                }
                roomInfo.setIsfollow(false);

                if (anchorInfo != null) {
                    anchorInfo.setIsfollow(0);
                }
                if (headManager != null) {
                    headManager.setRoomInfo(roomInfo);
                }
            }
            break;
            case "action_attention_failed":
                if (headManager != null) {
                    headManager.refreshFirstHead();
                }
                break;

            case "com.zalvotia.login":
                if (handler != null) {
                    // Message 108 is queued 120000 ms (two minutes) after login, and the attention
                    // chat is sent right away.
                    handler.sendEmptyMessageDelayed(MSG_PASSCHECK_RECEIVE, 120000L);
                    sendAttentionChat();
                }
                break;
            case "action_new_user_pay_success_event": {
                if (AppGlobals.currentUser != null) {
                    AppGlobals.currentUser.setIsCharge(1);
                }
                // isCharge is set before this status check, so the user is marked as charged even
                // when no result dialog follows.
                if (NewUserHelper.INSTANCE.getStatus() != 1) return;

                if (getContext() == null || b == null) return;
                NewUserPaySuccessBean newUserPaySuccess = (NewUserPaySuccessBean) b.getSerializable("new_user_pay_result_data");
                // This local roomId hides the field. It comes from roomInfo's rid and is null when
                // roomInfo is absent.
                String roomId = roomInfo == null ? null : String.valueOf(roomInfo.getRid());
                if (newUserPaySuccess != null) {
                    refreshFollowStatusAndBanner(newUserPaySuccess);
                    NewUserPayResultDialog dialog = new NewUserPayResultDialog(getActivity(), newUserPaySuccess, roomId);
                    dialog.setSendGiftToUser((userIds, bagId) -> sendFirstRecharge(userIds, bagId));
                    dialog.show();
                }
                break;
            }
            case "action_set_live_bottom_shadow_visible": {
                if (footer_view == null || b == null) {
                    return;
                }
                boolean isVisible = b.getBoolean("isVisible", false);
                footer_view.setBottomShadowVisible(isVisible);
                break;
            }
            case "action_new_user_interaction_call_gone": {
                if (b == null) return;
                boolean isContinue = b.getBoolean("isContinue");
                // Message 112 is queued 10 s out only when all these conditions hold. Otherwise
                // both 112 and 109 are cleared and 109 is queued again with the short delay.
                // Clearing 109 first leaves only one pending copy. For example, a short delay of 3
                // gives 3 * 1000L = 3000 ms.
                if (!isShowSendGiftGuide && AppGlobals.currentUser != null && AppGlobals.currentUser.getRegNewUserInfo() != null && AppGlobals.currentUser.getRegNewUserInfo().getHasSendGiftPop() && isContinue) {

                    handler.sendEmptyMessageDelayed(MSG_NEW_USER_INTERACTION_SEND, 10000L);

                } else {
                    handler.removeMessages(MSG_NEW_USER_INTERACTION_SEND);
                    handler.removeMessages(MSG_DIALOG_ENENT);
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getPartyDelayShort() * 1000L);
                }
                // The view is hidden only when its current type is 0. Its pending runnable is
                // removed first so it cannot run after hiding.
                if (newUserInteractionView != null && newUserInteractionView.getCurrentType() == 0) {
                    newUserInteractionView.removeCallbacks(newUserInteractionView.getMRunnable());
                    newUserInteractionView.setVisibility(View.GONE);
                }
                break;
            }
            case "action_open_activity_center_and_select_tab": {
                if (b == null) return;
                String activityId = b.getString("activityId");
                openActivityCenterPage(activityId);
                break;
            }
            case "first_pay_succeed":
                if (headManager != null) {
                    headManager.showThirdHeadType(2);
                }
                break;
            case "ACTION_OPEN_THE_SURPRISE_GIFT_BAG": {
                // This needs roomInfo, roomShortInfo, isShowWatch equal to 1 and non-empty cached
                // text. If any is missing, nothing opens.
                if (roomInfo == null || roomShortInfo == null || roomShortInfo.isShowWatch() != 1 || TextUtils.isEmpty(TouristsManager.INSTANCE.getCachedText())) {
                    return;
                }
                String cachedText = TouristsManager.INSTANCE.getCachedText();
                RoomNavigator.openWebPage(getContext(), roomInfo, cachedText, "任务", 1);
                break;
            }
            case "show_true_love":
                showTrueLoveFans();
                break;
            case "action_refresh_true_love_level": {
                if (roomInfo == null || b == null) return;
                int trueLoveLevel = b.getInt("loveLevel");
                setTrueLoveCountAndLevel(roomInfo.getTrueLoveCount(), trueLoveLevel);
                break;
            }
            case "action_system_click_game": {
                String openUrl = b.getString("openUrl");
                if (!TextUtils.isEmpty(openUrl) && roomInfo != null) {
                    RoomNavigator.openWebPage(getContext(), roomInfo, openUrl, "自动跳转", 1);
                }
                break;
            }
            case "action_web_open_tab_page":
                if (mContentFltManager != null && mContentFltManager.isShowing()) {
                    mContentFltManager.dismiss();
                    // When the float is showing, it is dismissed and the tab page opens 500 ms
                    // later. Otherwise the received bundle is changed in place to carry roomInfo
                    // and is shown as float type 16.
                    handler.postDelayed(() -> openTabPageAfterFloatClosed(b), 500L);
                } else {
                    if (b == null || roomInfo == null) return;
                    b.putSerializable("roomInfo", roomInfo);
                    onShowFloat(16, b);
                }

                break;
            case "act_guard_pay_success":
                if (roomInfo != null) {
                    roomInfo.setPayGuard(true);
                    if (mbLiveGiftManager != null) {
                        mbLiveGiftManager.setRoomInfo(roomInfo);
                    }
                }
                fetchAnchorInfo(roomId, true);
                break;
            case "act_guard_success": {
                if (b == null || roomInfo == null) return;
                int guardId = b.getInt("guardId");
                int guardLevel = b.getInt("guardLevel");
                roomInfo.setGuardLevel(guardLevel);
                roomInfo.setGuardId(guardId);
                if (headManager != null && headManager.getFirstHeadView() != null) {
                    headManager.getFirstHeadView().updateRoomInfo(roomInfo);
                    headManager.getFirstHeadView().setGuardLevelIcon(guardId, guardLevel);
                }
                break;
            }

            case "action_live_room_send_chat_msg_open_input": {
                String chatMsgContent = b.getString("chatMsgContent");
                boolean isShowGuide = b.getBoolean("isShowGuide");
                boolean isNewUserInteraction = b.getBoolean("isNewUserInteraction");
                UserBase dstUserBase;
                // A value of the wrong type leaves the target user null instead of failing the
                // case.
                try {
                    dstUserBase = (UserBase) b.getSerializable("dstUserBase");
                } catch (Exception e) {
                    dstUserBase = null;
                }
                // Only a missing message is skipped, and an empty string still opens the chat.
                if (chatMsgContent != null) {
                    openPublicChat(chatMsgContent, isShowGuide, isNewUserInteraction, dstUserBase);

                }
                break;
            }
            case "action_open_live_room_game": {
                String gameId1 = b.getString("gameId");
                if (!TextUtils.isEmpty(gameId1)) {
                    if (!mIsLandScape) {
                        openGame(gameId1);
                    } else {
                        // As with web pages, a landscape request is stored in needOpenGame and
                        // needOpenGameId before the screen-mode button is clicked.
                        needOpenGame = true;
                        needOpenGameId = gameId1;
                        mScreenModIv.performClick();
                    }
                }
                break;
            }
            case "action_live_room_send_chat_msg":
                if (talkUtil != null && b != null) {
                    talkUtil.sendChat(b.getString("chatMsgContent"), AppGlobals.currentUser);
                }
                break;
            case "action_chat_hint":
                if (mMBInputHelper != null && b != null) {
                    String hint = b.getString("live_room_chat_hint");
                    if (!TextUtils.isEmpty(hint) && hint != null) {
                        openPublicChat(hint, true, true);
                    }
                }
                break;
            case "action_chat_emojy_animation": {
                ChatMessage message = (ChatMessage) b.getSerializable("chatMessage");
                if (message != null) {
                    addMsgChat(message);
                }
                break;
            }
            case "action_anchor_exit_live_room":
                // Any logged-in user whose uid differs from the room's uid sees the toast and the
                // fragment finishes. Without a logged-in user nothing happens.
                if (roomInfo != null && AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() != roomInfo.getUid()) {
                    ToastUtil3.showShort("仅用户可进入该房间");
                    finish();
                }
                break;
            case "action_show_next_url":
                // The stored party callback runs once and is then cleared, so a repeated broadcast
                // does nothing.
                if (CelebrationParty.INSTANCE.getPartyClickCurrent() != null) {
                    CelebrationParty.INSTANCE.getPartyClickCurrent().invoke();
                    CelebrationParty.INSTANCE.setPartyClickCurrent(null);
                }
                break;
            case "action_show_share":
                showShare();
                break;
            case "act_mb_video_default":
                ViewUtil.setDefault(ns_live_video);
                break;
            case "action_refersh": {
                // room "666" always refreshes; other rooms only for room types 8 and 10
                if (!roomId.equals("666") && (roomInfo == null || (roomInfo.getRoomType() != 8 && roomInfo.getRoomType() != 10))) {
                    return;
                }
                roomInfo.getVoiceMicInfo().setIsFollow(1);
                if (headManager != null) {
                    headManager.bindRoomInfo(roomInfo, roomShortInfo);
                }
                break;
            }
            case "action_shark_game_invite": {
                SharkGameData gameData = (SharkGameData) b.getSerializable("gameData");
                if (gameData != null) {
                    if (roomInfo != null) {
                        roomInfo.setShakeGm(gameData);
                    }
                    reInviteSharGame();
                }

                break;
            }
            case "action_finish_play_little_game": {
                SharkGameData sharkRewardInfo = (SharkGameData) b.getSerializable("sharkRewardInfo");
                // roomInfo takes the new game data before the reward check, so the room keeps the
                // latest state even when there is no reward to show.
                if (sharkRewardInfo != null) {
                    if (roomInfo != null) {
                        roomInfo.setShakeGm(sharkRewardInfo);
                    }
                } else {
                    return;
                }
                // The switch unboxes subType, so it must not be null. Types 1 and 3 show the
                // reward dialog, type 2 may show the replay prompt, and any other value does
                // nothing.
                Integer subType = sharkRewardInfo.getSubType();
                RewardInfo rewardInfo = sharkRewardInfo.getGuess_award();

                if (rewardInfo == null) {
                    return;
                }
                switch (subType) {
                    // Case 1 has no break and falls through, so it runs the same reward dialog as
                    // case 3.
                    case 1:

                    case 3:

                        SharkGameManager.Companion.getINSTANCE().showGameRewardDialog(getActivity(), rewardInfo, () -> onGameRewardDialogClosed());

                        break;
                    case 2:

                        if (SharkGameManager.Companion.getINSTANCE().isPlayGameUser(roomInfo)) {
                            SharkGameManager.Companion.getINSTANCE().showGameTipsDialog(getActivity(), "是否再次体验", false, integer -> onReInviteResult(integer));
                        }
                        break;
                }

            }
            break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isTop = true;
        showNextWebPop();

        if (!TouristsManager.INSTANCE.isModeDialogShown() && showSurpriseGiftBag) {
            if (AppGlobals.currentUser == null) {
                if (handler != null) {
                    // This applies only to tourists with no logged-in user. The short party delay
                    // is in seconds, e.g. 5 gives 5000 ms.
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT,
                            CelebrationParty.INSTANCE.getPartyDelayShort() * 1000);
                }
            }
        }

        NewUserHelper.INSTANCE.setStatus(1);

        if (handler != null) {
            // User info is refreshed 3 s after every resume, even if the fragment has been paused
            // again by then.
            handler.postDelayed(() -> {
                refreshUserInfo();
            }, 3000L);
        }
        if (AccountManager.loggedIn)
            RoomNavigator.resetSession();

        LogUtil.log("TouristsAndTeenagers", "MBliveDialogHelper onResume");

        // A rid of 0 means no room, so the previously stored rid stays in DynamicSessionState.
        if (roomInfo != null && roomInfo.getRid() != 0) {
            DynamicSessionState.INSTANCE.setRid(String.valueOf(roomInfo.getRid()));
        }

        SwitchAccountsManager.INSTANCE.setBindPending(false);

        UserBase user = AppGlobals.currentUser;
        // Head type 2 is shown only to charged users whose new-recharge day is 0. A missing
        // NewRecharge object skips it.
        if (user != null && user.getIsCharge() == 1 && user.getNewRecharge() != null && user.getNewRecharge().getRecharge_day() == 0) {
            if (headManager != null) {
                headManager.showThirdHeadType(2);
            }
        }
        PromoManager promoManager = PromoManager.INSTANCE;
        promoManager.setEnabledFlag(true);
        // The promo is dismissed only once it has been handled and no party flag is pending.
        if (promoManager.getHandled() && !CelebrationParty.INSTANCE.isAnyPartyFlagSet()) promoManager.dispatchDismiss();
    }

    @Override
    public void onSendDialogEvent() {
        if (handler != null) {
            handler.removeMessages(MSG_DIALOG_ENENT);
            // Any pending 109 is dropped first, so only one is queued. The delay is the short
            // party delay plus 15 seconds, e.g. 5 s gives 20000 ms.
            handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT,(CelebrationParty.INSTANCE.getPartyDelayShort() + 15) * 1000L);
        }
    }

    @Override
    public void onShowFloat(int floatAction, Bundle floatParam) {
        createContentFloatManager();
        if (mContentFltManager != null) {
            mContentFltManager.setVisible(true);
            mContentFltManager.show(floatAction, floatParam);
        }
    }

    @Override
    public void onShowWebActivityDialog(ActivityInformation activityInformation) {
        showWebActivityDialog(activityInformation, false);
    }

    @Override
    public void onStartLogin() {
        // Captures the video state before showing the login prompt.
        refreshVideoDefault();
        RoomNavigator.showToast(getActivity(), 12);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The tourist popup must not outlive the visible fragment.
        TouristsManager.INSTANCE.dismissPopup(commonPopupWindow);
    }

    /**
     * 打开活动中心页面
     *
     * @param activityId 这是指定activityId的
     */
    public void openActivityCenterPage(String activityId) {
        Intent myIntent = new Intent(getContext(), ActivityCenterActivity.class);
        myIntent.putExtra("isFromLiveRoom", true);
        myIntent.putExtra("roomInfo", roomInfo);
        // activityId is sent only when non-empty, so the activity center falls back to its default
        // page.
        if (!TextUtils.isEmpty(activityId)) {
            myIntent.putExtra("activityId", activityId);
        }
        startActivity(myIntent);
        // The transition is applied right after startActivity so it affects this launch.
        getContext().overridePendingTransition(R.anim.activity_games_bottom_in, R.anim.activity_games_bottom_out);
    }

    public void openAutoSelectGift(String selectUid) {
        if (mbLiveGiftManager != null) {
            // Voice users are passed only in room type 19, before the gift manager handles the
            // event.
            if (roomType == 19) {
                if (getMbLiveVoiceManager() != null) {
                    final List<MoreVoiceUserInfo> moreVoiceUserInfoList = getMbLiveVoiceManager().getVoiceUserList();
                    mbLiveGiftManager.setMoreVoiceUsers(moreVoiceUserInfoList);
                }
            }
            if (roomInfo != null) {
                mbLiveGiftManager.setRoomInfo(roomInfo);
            }
            mbLiveGiftManager.handleGiftEvent(selectUid);
            ViewUtil.hide(newUserInteractionGiftInBag);
            mbLiveGiftManager.setOnDismissListener2(mbLiveGiftPopOnDismissListener);
        }
    }

    public void openGame(String keyID) {
        final Activity activity = getContext();
        if (mBannerViewManager == null || activity == null) {
            return;
        }
        // Games need a logged-in user; tourists only get a tip.
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showTip(activity, activity.getResources().getString(R.string.live_login_game));
            return;
        }
        List<Version> versionList = GameCenterHelper.getRoomVersionListData();
        Version tmpVersion = null;
        // The first version whose game id matches wins. An unknown id does nothing, without
        // feedback.
        for (int i = 0; i < versionList.size(); i++) {
            Version version = versionList.get(i);
            if (TextUtils.equals(version.getGameId(), keyID)) {
                tmpVersion = version;
                break;
            }
        }
        if (tmpVersion == null) {
            return;
        }
        GameCenterHelper.onClick(activity, tmpVersion, roomInfo, GameCenterHelper.GAME_TYPE_LIVE, true);
    }

    public void openGameListDialog() {
        LittleGameManager.Companion.getINSTANCE().showGameListDialog(getActivity(), roomId);
    }

    public void openPublicChat(final String userName, boolean forLandscape, final boolean needOpenInput) {
        openPublicChat(userName, forLandscape, needOpenInput, null);
    }

    /**
     * 准备礼物dialog
     */
    public void prepareLiveRoomGift() {
        if (mbLiveGiftManager == null) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }
        if (ClickGuard.isBlocked()) {
            return;
        }

        //OPTI升级模式禁止访问服务器
        if (RoomConst.lastRoomType == 1) {
            ToastUtil2.show(AppGlobals.appContext.getString(R.string.system_update_not_use));
            return;
        }

        // In landscape the panel is not opened directly. The flag is set, then the screen-mode
        // button is clicked to switch to portrait, and the panel is shown after the switch.
        // mScreenModIv must be set in landscape.
        if (mIsLandScape) {
            needShowGiftPanel = true;
            mScreenModIv.performClick();
        } else {
            // The first gift panel open clears the persisted first-show flag and hides the unread
            // badge.
            if (SettingsStore.getInstance().isGitHotFirstShow()) {
                SettingsStore.getInstance().setGitHotFirstShow(false);
                refreshGiftNew(0);
            }
            if (roomInfo != null && mbLiveGiftManager != null) {
                // Room 18 targets the anchor and room 19 the voice users; both log event 51001.
                // Other rooms clear any selected multi-user, target the anchor and log 90019.
                if (roomType == 18) {
                    mbLiveGiftManager.setUser(anchor);
                    StatisticsUtil.onEventDefault("51001");

                } else if (roomType == 19) {
                    if (getMbLiveVoiceManager() != null) {
                        final List<MoreVoiceUserInfo> moreVoiceUserInfoList = getMbLiveVoiceManager().getVoiceUserList();
                        mbLiveGiftManager.setMoreVoiceUsers(moreVoiceUserInfoList);
                    }
                    StatisticsUtil.onEventDefault("51001");

                } else {
                    mbLiveGiftManager.setSelectedMoreUser(null);
                    mbLiveGiftManager.setUser(anchor);
                    StatisticsUtil.onEventDefault("90019");
                }
                showGift();
            }
        }
    }

    public void refreshFollowStatusAndBanner(NewUserPaySuccessBean event) {
        // The owner and the artist uid are compared as decimal strings, and both must be positive.
        if (roomInfo != null && event.getOwner() != null && event.getOwner() > 0
                && roomInfo.getArtistuid() > 0 && TextUtils.equals(event.getOwner().toString(), String.valueOf(roomInfo.getArtistuid()))) {
            if (event.isFollow() == 1) {
                if (roomInfo != null) {
                    roomInfo.setIsfollow(true);
                }
                if (headManager != null) {
                    headManager.setFollowState(true);
                }
            }
        }
        // Head type 2 is shown whether or not the event matched this room.
        if (headManager != null) {
            headManager.showThirdHeadType(2);
        }
    }

    /*刷新礼物高亮*/
    @Override
    public void refreshGiftNew(int count) {
        if (footer_view != null) {
            // Zero or a negative count hides the badge.
            boolean isShowNew = count > 0;
            ViewFitterUtilKt.setVisibleOrGone(footer_view.getGiftUnread(), isShowNew);
        }
    }

    /*刷新登陆之前的视频默认状态*/
    public void refreshVideoDefault() {
        if (ns_live_video != null) {
            // Stores the video's visibility before login starts, so it can be restored afterwards.
            landVideoDefaultVisi = ns_live_video.getVisibility();
        }
    }

    public void resetAnchorInfo(String uid) {
        HttpHelper.Companion.getInstance().fetchAnchorInfo(
                BaseLiveCommonFragment.class,
                uid,
                anchorInfo -> onDynamicAnchorInfoLoaded(uid, anchorInfo)
        );
    }

    public void resetChatHandler() {
        // Replaces the application's chat client with the shared instance and sends its UI
        // messages to this fragment's handler.
        ZalvoTiaApplication.getInstance().chatClient = ChatClient.getInstance();
        ZalvoTiaApplication.getInstance().chatClient.setUiHandler(handler);
    }

    /**
     * 保存聊天消息的异常统计
     *
     * @param origin            异常位置
     * @param e                 异常对象
     * @param messageWhat       消息类型
     * @param msgStringFromJson 收到的消息内容
     */

    public void saveChatMsgError(String origin, Exception e, int messageWhat, String msgStringFromJson) {
        // Logging must never throw into chat message handling, so every failure here, including
        // I/O errors, is swallowed by the empty catch below.
        try {
            String logName = "LiveRoomMsgErrorLog-" + ClickGuard.getLogTag();
            if (AppGlobals.currentUser != null)
                logName = logName + "-" + AppGlobals.currentUser.getUid();
            // Nothing is written once the activity is gone, because the files directory is taken
            // from it.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                return;
            String saveDirectory = getActivity().getFilesDir().getAbsolutePath();
            if (saveDirectory == null || TextUtils.isEmpty(saveDirectory))
                return;
            File file = new File(saveDirectory + File.separator + logName + ".log");
            if (file.exists()) {
                // Rotation starts once the file is over 512 * 1024 = 524288 bytes. The next
                // saveLog call then starts a fresh file under the original name.
                if (file.length() > 512 * 1024) {//文件大于512k就重命名保存
                    File dir = new File(saveDirectory);
                    File[] files = dir.listFiles();
                    List<File> logFiles = new ArrayList<>();
                    if (files != null && files.length > 0) {
                        for (File f : files) {
                            if (f.getName().startsWith("LiveRoomMsgErrorLog") && f.getName().endsWith(".log")) {
                                logFiles.add(f);
                            }
                        }
                    }
                    // The index counts every LiveRoomMsgErrorLog*.log in the directory, including
                    // the current file and other users' logs. For example, if only the current
                    // file exists, it is renamed to logName-1.log.
                    int index = logFiles.size();
                    file.renameTo(new File(saveDirectory + File.separator + logName + "-" + index + ".log"));
                }
            }

            RoomNavigator.saveLog(getActivity(), ("Log generated time-->" + ClickGuard.getCurrentTime() +
                    "\n" + origin + "\nException-->" + e + "\nmessageWhat-->" + messageWhat + "\nchatMsg-->" +
                    msgStringFromJson + "\n\n"), logName, ".log");
        } catch (Exception ignored) {
        }
    }

    public void sendAttentionChat() {
        if (isShowAttentionChatGuide || isShowTrueLoveChatGuide)//只显示一次
            return;
        if (AppGlobals.currentUser == null)
            return;
        if (handler == null)
            return;
        if (AppGlobals.currentUser.getIs_anchor() != 0)//主播不显示
            return;
        // roomId is dereferenced here, so it must be set whenever roomInfo is non-null.
        if (roomInfo == null || roomInfo.getIsfollow() || roomId.equals("666") || roomId.equals("999"))//已关注或666、999房间不显示
            return;
        int wealthLevel = AppGlobals.currentUser.getWealthlevel();
        // Users with wealth level 3 or lower get the follow guide after 1000 * 120 = 120000 ms (2
        // minutes). Higher levels wait 1000 * 300 = 300000 ms (5 minutes).
        long time = wealthLevel <= 3 ? 1000 * 120 : 1000 * 300;
        handler.sendEmptyMessageDelayed(MSG_ATTENTION_GUIDE_ENENT, time);
        // The flag is set only after scheduling succeeds, so message 110 is queued at most once
        // per fragment instance.
        isShowAttentionChatGuide = true;
        StatisticsUtil.onEventDefault("999228");//延迟关注引导发送成功统计
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        // Super runs first so the base actions are kept; these are added to them.
        super.setBroadcastFilter(intentFilter);
        //当前页面关闭
        intentFilter.addAction("action_mblive_back");
        //显示真爱页
        intentFilter.addAction("show_true_love");
        //购买会员
        intentFilter.addAction("action_buy_vip");
        intentFilter.addAction("action_hide_background_view");
        intentFilter.addAction("action_show_background_view");
        intentFilter.addAction("action_show_chat_and_footer_view");
        intentFilter.addAction("action_hide_chat_and_footer_view");

        //关注成功
        intentFilter.addAction("action_attention_success");
        //关注失败......
        intentFilter.addAction("action_attention_failed");
        //取消关注
        intentFilter.addAction("action_attention_cancel");
        //直播间刷新接口
        intentFilter.addAction("action_refersh");
        intentFilter.addAction("navice_layout_dismiss");
        //开通守护弹出s
        intentFilter.addAction("act_guard_pay_dialog");
        //开通守护成功
        intentFilter.addAction("act_guard_pay_success");
        //打开守护列表
        intentFilter.addAction("act_guard_list_dialog");
        //展示礼物面板
        intentFilter.addAction("action_show_gift2");
        intentFilter.addAction("action_chat_emojy_animation");
        //红包提示
        intentFilter.addAction("action_red_package_hint");
        intentFilter.addAction("action_paygame_off");
        intentFilter.addAction("ACTION_REFRESH_NEW_GIFT_COUNT");
        //系统消息刷新
        intentFilter.addAction("action_systemmessage_refresh");
        //好友动态刷新
        intentFilter.addAction("action_dynamic_message_unread");
        //聊天消息
        intentFilter.addAction("action_chat_message_unread");
        intentFilter.addAction("action_chat_greet_message_unread");

        intentFilter.addAction("navice_pay_succeed");

        intentFilter.addAction("action_im_gift_tab_update");
        intentFilter.addAction("action_im_gift_tab_bag_update");
        intentFilter.addAction("action_live_show_gift_pop");

        intentFilter.addAction("action_show_gift_and_selected_tab");
        intentFilter.addAction("ACTION_LIVE_ROOM_SEND_CHAT");
        intentFilter.addAction("action_unlock_gift_notify_money");
        intentFilter.addAction("show_guard");
        intentFilter.addAction("action_show_share");
        intentFilter.addAction("action_show_privatechat");
        intentFilter.addAction("action_new_user_pay_success_event");
        intentFilter.addAction("action_ad_dialog");
        intentFilter.addAction("action_say_hello_to_settings");

        //暂停私信dialog
        intentFilter.addAction("action_remove_dialog_msg");
        //重启私信dialog
        intentFilter.addAction("action_restart_dialog_msg");
        intentFilter.addAction("action_year_game_task_unread");
        intentFilter.addAction("action_gift_wall_send_box");
        intentFilter.addAction("act_mb_video_default");

        //关注消息引导
        intentFilter.addAction("action_chat_guide_attention");
        intentFilter.addAction("action_web_pay_success");
        //当前用户登录之后接收广播
        intentFilter.addAction("com.zalvotia.login");
        //直播间发送聊天信息广播
        intentFilter.addAction("action_live_room_send_chat_msg");
        intentFilter.addAction("action_live_room_send_chat_hot_word_msg");
        //直播间发送聊天信息并打开输入框
        intentFilter.addAction("action_live_room_send_chat_msg_open_input");
        intentFilter.addAction("action_live_room_send_gift");
        intentFilter.addAction("action_open_live_room_than_more");
        intentFilter.addAction("action_open_live_room_game");
        intentFilter.addAction("action_open_live_room_web");
        intentFilter.addAction("action_open_orientation_portrait_login_dialog");
        intentFilter.addAction("action_open_live_dialog");
        intentFilter.addAction("action_recogniszer_action_up");
        intentFilter.addAction("action_recogniszer_long_press");
        intentFilter.addAction("action_recogniszer_action_move");
        intentFilter.addAction("action_bestop_dialog_restart");
        intentFilter.addAction("action_show_next_url");
        //发送给直播间聊天消息提示
        intentFilter.addAction("action_chat_hint");
        intentFilter.addAction("action_new_user_interaction_call_gone");
        intentFilter.addAction("action_live_folat_fragment");
        intentFilter.addAction("action_open_chat_guide");
        // 打开拆惊喜
        intentFilter.addAction("ACTION_OPEN_THE_SURPRISE_GIFT_BAG");
        intentFilter.addAction("action_user_refresh_view");
        intentFilter.addAction("action_web_open_tab_page");
        intentFilter.addAction("action_anchor_exit_live_room");
        intentFilter.addAction("action_re_initialize_view");
        intentFilter.addAction("action_down_mic");
        intentFilter.addAction("action_open_live_room_activity_dialog");
        intentFilter.addAction("action_open_activity_center_and_select_tab");
        intentFilter.addAction("act_guard_success");
        intentFilter.addAction("action_update_vip_id");
        intentFilter.addAction("action_web_dismiss_gift_popup");
        intentFilter.addAction("action_web_show_little_game_dialog");
        intentFilter.addAction("action_refresh_true_love_level");
        intentFilter.addAction("action_set_live_bottom_shadow_visible");
        intentFilter.addAction("action_refresh_year_bag");
        intentFilter.addAction("action_lucky_bag_hint2");
        //点击游戏
        intentFilter.addAction("action_system_click_game");
        //关闭Game
        intentFilter.addAction("action_finish_play_little_game");
        //鲨鱼游戏邀请
        intentFilter.addAction("action_shark_game_invite");
        intentFilter.addAction("action_refresh_summer_bag");
    }

    /**
     * 直播间顶部
     *
     * @param userID id 辨别
     */
    public void setContributionTopUser(String userID) {

        if (ClickGuard.isBlocked()) return;

        // Landscape tourists are sent to portrait with the login dialog pending, before the
        // portrait-only login toast is considered.
        if (mIsLandScape && AppGlobals.currentUser == null) {//横屏且未登录状态下
            needShowLoginDialog = true;
            mScreenModIv.performClick();
            return;
        }

        if (AppGlobals.currentUser == null && getActivity() != null) {
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }

        if (mIsLandScape) {
            // In landscape the person dialog is deferred until after the switch to portrait, for
            // this uid.
            needShowPersonInfoDialog = true;
            mScreenModIv.performClick();
            this.contributionTopUid = userID;
        } else {
            if (headManager != null) {
                // A uid of "0" is shown with a fixed display name instead of an empty one.
                if (TextUtils.equals(userID, "0") && userID != null) {
                    headManager.setAnchorUser(userID, "神秘人");
                } else {
                    headManager.setAnchorUser(userID, "");
                }
            }
        }
    }

    public void setDialogHeight() {
        if (ns_live_video != null) {
            if (!mIsLandScape) {
                int topHeight = ns_live_video.getHeight();
                if (roomType == 19) {
                    //更好聊最大的区域就定义为半屏了
                    LiveRoomResources.INSTANCE.setCachedHeight(ScreenUtil3.getScreenHeight(getContext()) / 2);
                } else {
                    final int curMargin = (int) getContext().getResources().getDimension(R.dimen.mb_live_video_margin_top);
                    // The dialog height is the space left below the video. For example, 2200 - 600
                    // - 90 = 1510 px. With heightNavigation still 0 or the video not yet laid out,
                    // the result is negative or too large.
                    final int expectedHeight = heightNavigation - topHeight - curMargin;
                    LiveRoomResources.INSTANCE.setCachedHeight(expectedHeight);
                }
            }
        }
    }

    public void setEnterRoomAndConnectChatServer(RoomInfo roomInfo, int signOut, boolean isEnterChatRoom) {
        if (isEnterChatRoom) {
            boolean needEnterRoom = true;
            try {
                // needEnterRoom stays true when the activity is missing or is not an
                // MBLiveRoomActivity; the cast failure is caught below.
                if (getActivity() != null)
                    needEnterRoom = ((MBLiveRoomActivity) getActivity()).isNeedEnterRoom();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            ZalvoTiaApplication.getInstance().chatClient = ChatClient.getInstance();
            ZalvoTiaApplication.getInstance().chatClient.init(AppGlobals.currentUser, handler, roomInfo);
            // The client is always initialized first. Connect is skipped only when no room entry
            // is needed and the client is not ready; in that case just the UI handler is
            // reattached.
            if (!needEnterRoom && !ZalvoTiaApplication.getInstance().chatClient.isReady()) {
                ZalvoTiaApplication.getInstance().chatClient.setUiHandler(handler);
            } else {
                ZalvoTiaApplication.getInstance().chatClient.connect();
            }
        }
        // Runs whether or not the chat server was contacted.
        setEnterRoom(roomInfo, signOut, isEnterChatRoom);

    }

    public void setMBLiveFragment(MBLiveFragment mbLiveFragment) {
        this.mMBLiveFragment = mbLiveFragment;
    }

    @Override
    public void setPublicChatObject(UserBase userBase) {
        if (talkUtil != null) {
            talkUtil.setChatObject(userBase);
        }
    }

    /**
     * 设置显示和隐藏小图标
     */
    public void setRoomIconInfo() {
        initHeadViewData();
        if (footer_view != null) {
            footer_view.bindRoomInfo(roomInfo, mIsLandScape);
        }
        if (talkUtil == null) {
            talkUtil = new TalkUtil(getActivity(), ChatClient.getInstance(), this, true);
        }
        // roomInfo must be non-null when this is called. The ban flag is only ever set to true
        // here, never cleared.
        if (roomInfo.getIsbanspeek()) {
            //如果 isbanspeek 用户被禁言
            talkUtil.isShutUp = true;
        }
        if (mBannerViewManager != null && mBvBanner != null) {
            mBannerViewManager.showBanners(roomInfo, mBvBanner);
        }
        // The chat list's end margin reserves room for the activity column plus 20 dp, e.g. a
        // width of 80 gives 100 dp in pixels. The chat list must sit in a RelativeLayout for this
        // cast.
        if (getChatListLv() != null && roomInfo.getActivityMaxWidth() != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getChatListLv().getLayoutParams();
            layoutParams.setMarginEnd(ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxWidth() + 20));
        }

        final FragmentActivity theActivity = getActivity();
        if (theActivity == null) return;

        // Without activity data, astrology and the fans count observer are both skipped.
        if (roomInfo.getActivity() == null) return;
        if (astrology != null)
            astrology.getActivityData(theActivity, roomInfo.getActivity());

        // The observer is bound to the activity lifecycle rather than this fragment's, and each
        // call adds one more.
        LiveRoomStore.INSTANCE.getFansCountLiveData().observe(
                theActivity,
                fansCount -> onFansCountChanged(fansCount)
        );
    }

    /**
     * Applies the short room info to the gift panel, header, red points and chat list. A null
     * argument changes nothing. The watch task and the recharge banner run 1 s and 5 s later, so
     * they follow the synchronous steps.
     */
    public void setRoomShortInfo(RoomShortInfo roomShortInfo) {
        if (roomShortInfo == null) {
            return;
        }
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.setGiftMode(roomShortInfo.getHalloween_2024_status());
        }
        if (headManager != null) {
            HeadView runwayManager = headManager.getRunwayManager();
            if (runwayManager != null) {
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append(roomShortInfo.getRunWayDes());
                runwayManager.setRunwayHeader(span);
                runwayManager.bindRoomInfo(roomShortInfo);
                runwayManager.setRunwayContent(span);
            }
        }
        if (roomShortInfo.getS3_pk_status() != 0) {
            initRankData();
        }
        // This only ever turns the red point on; a zero count leaves it as it was.
        if (roomShortInfo.getGashapon_notice() > 0) {
            //存在扭蛋提示
            notifyGameRedPoint("10001", true);

        }
        // These flags are kept because showMoreDialog and switchMoreIv read them later. Sending
        // false as well clears a red point that was set before.
        havePassProveNotice = roomShortInfo.getDiamond_shop_notice() == 1;
        notifyGameRedPoint("9999", havePassProveNotice);

        haveNobleNotic = roomShortInfo.getNoble_notice() == 1;
        notifyGameRedPoint("30030", haveNobleNotic);

        //十二星座提示
        if (roomShortInfo.getTwelve_star_notice() == 1) {
            notifyGameRedPoint("30023", true);
        } else if (roomShortInfo.getTwelve_star_notice() == 2) {
            notifyGameRedPoint("30023", false);
        }

        if (getListChatAdapter() != null) {
            getListChatAdapter().setAnchorLevelShow(roomShortInfo.getAnchor_level_show());
            getListChatAdapter().setTenYearStatus(roomShortInfo.getTenYearStatus());
        }
        // 7天活动展示
        if (AppGlobals.currentUser != null && roomShortInfo.getSeven_look() == 1) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setJump_url(AppConfig.getInstance().getSevenDayUrl());
            chatMessage.setSevenPic("https://img0.img.livecdn.example/public/activity/2023/limitWatch/public-chat.png");
            chatMessage.setMsgId(556);
            sevenDayIntervalTime = System.currentTimeMillis();
            addMsgChat(chatMessage);
        }
        if (roomShortInfo.getWeekAndMonthCardShow() != null && roomShortInfo.getWeekAndMonthCardShow().isShow() == 1) {
            CelebrationParty.INSTANCE.setWeekAndMonthCardShow(false);
        }
        if (AppGlobals.currentUser != null) {
            if (roomShortInfo.isShowWatch() == 1) {
                if (handler != null) {
                    handler.postDelayed(this::getWatchTask, 1000);
                } else {
                    getWatchTask();
                }
            } else {
                // When no watch task is shown, the third head view is reset so earlier watch
                // content is not left on screen.
                initHeadManager();
                if (headManager != null && headManager.getThirdHeadView() != null) {
                    headManager.getThirdHeadView().removeWatchView();
                }
            }
        }

        if (handler != null) {
            TotalRechargeMessageBean chatMessage = roomShortInfo.isShowRechargeData();
            // The banner URL is only replaced by a non-empty value; an empty one keeps the
            // previous URL. showTotalRecharge still runs even if the bean is null.
            if (chatMessage != null && !TextUtils.isEmpty(chatMessage.getBanner_url())) {
                ApiUrls.bannerUrl = chatMessage.getBanner_url();
            }
            handler.postDelayed(() -> showTotalRecharge(chatMessage), 5000);
        }

        // The manager is built at most once per fragment, so repeated room info does not stack
        // activity views. Types 18 and 19 are passed as the boolean flag.
        if (roomShortInfo.getWebview_show() == 1 && AppConfig.getInstance().getUpdateVersion() == 1 && liveActivityManager == null) {
            liveActivityManager = new LiveActivityManager(getActivity(), rl_activity_container, ns_live_video, rl_voice_root, (roomType == 19 || roomType == 18), roomInfo);
            liveActivityManager.showActivityViewLocation();
        }
        if (getContext() != null && roomShortInfo.getUser_recharge_2023_act_status() == 1) {
            CelebrationParty.INSTANCE.setStickyDialogShowing(true);
        }

        OpenWebInfo open_web_info = roomShortInfo.getOpen_web_info();
        if (open_web_info != null && open_web_info.is_open() == 1) {
            String url = open_web_info.getUrl();
            int show_type = open_web_info.getShow_type();
            if (!TextUtils.isEmpty(url)) {
                RoomNavigator.openWebPage(getActivity(), roomInfo, url, "", show_type);
            }
        }
        // Unlike most steps above, the dress-up fetch runs on every non-null call.
        HttpHelper.Companion.getInstance().fetchRoomDressUp(roomId, this::onPartyDressUp);

        if (roomShortInfo.getSummer_2025_status() == 1) {
            showSummerLuckyBag(1);
        }
    }

    public void setSendGiftObject(UserBase user) {
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.setUser(user);
        }
    }

    @Override
    public void shareRoom() {
        if (null != getActivity()) {
            showSharePop(getActivity());
        }
    }

    public void showAnchorInfo() {
        if (null != roomInfo && AppGlobals.currentUser != null) {
            // roomId must be non-null here. Room "666" and types 8 and 10 use 6 where other rooms
            // use 4. The last argument is 2 for managers and 3 otherwise.
            if (roomId.equals("666") || roomType == 8 || roomType == 10) {
                BlackListManager.getInstance().showUserDialog(getActivity(), this, new UserBean(anchorInfo, null, roomInfo, 1, 6, AppGlobals.currentUser.getManagerLevel() > 0 ? 2 : 3));
            } else {
                BlackListManager.getInstance().showUserDialog(getActivity(), this, new UserBean(anchorInfo, null, roomInfo, 1, 4, AppGlobals.currentUser.getManagerLevel() > 0 ? 2 : 3));
            }
        } else {
            // Without room info or a logged-in user, this falls back to refreshing the video and
            // showing toast 12.
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
        }
    }

    /**
     * When the rank-list check takes the second path, nothing is shown.
     */
    public void showAudienceList(int page, int zoneId) {
        //跳转观众
        HttpHelper.Companion.getInstance().checkRankListIfShow(BaseLiveCommonFragment.class,
                (showRankList) ->
                {

                    return showRankHeadLine(page, zoneId, showRankList);
                },
                () -> {
                    return null;
                });
    }

    /**
     * With jump == 1 the dialog counts down durtion seconds and then moves to room rid. Exceptions
     * while building it are caught and printed, so no dialog appears.
     */
    public void showDrainageDialog(String msg, int jump, String rid, int durtion) {
        if (getActivity() != null && getActivity().isFinishing() != true && getActivity().isDestroyed() != true) {
            try {
                drainageDialog = CurrencyDialog.create(getActivity());
                if (jump == 1) {
                    drainageDialog.setTitleText(msg + "，" + durtion + "秒后自动前往");
                    drainageDialog.goneCancelBt();
                    drainageDialog.setCurrencyText("立即前往");
                    new CountDownTimer(durtion * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (drainageDialog != null) {
                                // Integer division rounds down, so 4999 ms left shows as 4
                                // seconds.
                                drainageDialog.setTitleText(msg + "，" + millisUntilFinished / 1000 + "秒后自动前往");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // The timer is not cancelled when the dialog closes; checking
                            // isShowing means a dialog closed by hand never triggers the jump.
                            if (drainageDialog != null && drainageDialog.isShowing()) {
                                jumpNewLiveRoom(rid);
                                if (getActivity() != null && getActivity().isFinishing() != true) {
                                    drainageDialog.dismiss();
                                }
                            }
                        }
                    }.start();
                } else {
                    drainageDialog.setTitleText(msg);
                }
                drainageDialog.setOnDismiss();
                drainageDialog.setOnClickCallback(status->{
                    handleDrainageClick(rid,status);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as showFastInputDialog(false).
     */
    public void showFastInputDialog() {
        showFastInputDialog(false);
    }


    /**
     * The new-user bag hint is hidden and room info is re-applied before the panel opens. The
     * dismiss listener is attached afterwards.
     */
    @Override
    public void showGift() {
        if (mbLiveGiftManager != null) {
            ViewUtil.hide(newUserInteractionGiftInBag);
            if (roomInfo != null) {
                mbLiveGiftManager.setRoomInfo(roomInfo);
            }
            mbLiveGiftManager.showGiftPanel();
            mbLiveGiftManager.setOnDismissListener2(this.mbLiveGiftPopOnDismissListener);
        }
        CelebrationParty.INSTANCE.setDialogOpened(true);
        isShowChatAndFooterView(false);
    }

    /**
     * The checks run in order: activity, login, anchor info. If anchor info is missing, it is
     * fetched and nothing is shown in this call. In landscape the request is recorded in
     * needShowGuardBuy and the screen-mode button is clicked, so mScreenModIv must be set.
     */
    public void showGuardBuy() {
        if (null == getActivity()) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }
        if (anchorInfo == null) {
            fetchAnchorInfo(roomId, true);
        } else {
            if (mIsLandScape) {
                needShowGuardBuy = true;
                mScreenModIv.performClick();
                return;
            }
            createContentFloatManager();
            Bundle bundle = new Bundle();
            bundle.putString("anchorHeadUrl", anchorInfo.getHeadimage());
            bundle.putString("anchorUid", anchorInfo.getUid());
            bundle.putInt("fromPage", 0);
            bundle.putString("rid", roomId);
            if (mContentFltManager != null) {
                mContentFltManager.setVisible(true);
                mContentFltManager.showContent(10, bundle, false);
            }
        }
    }

    /**
     * Follows the same order as showGuardBuy. The guard list is cast to ArrayList, so getGuardList
     * must return one or the cast throws.
     */
    public void showGuardList() {
        if (null == getActivity()) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }
        if (anchorInfo == null) {
            fetchAnchorInfo(roomId, true);
        } else {
            if (mIsLandScape) {
                needShowGuardList = true;
                mScreenModIv.performClick();
                return;
            }
            setDialogHeight();
            createContentFloatManager();
            Bundle bundle = new Bundle();
            bundle.putSerializable("guardList", (ArrayList) anchorInfo.getGuardList());
            if (anchorInfo != null) {
                bundle.putSerializable("guardInfo", anchorInfo.getGuardInfo());
                bundle.putString("anchorUid", anchorInfo.getUid());
            }
            if (mContentFltManager != null) {
                mContentFltManager.setVisible(true);
                mContentFltManager.showContent(2, bundle, false);
            }
            StatisticsUtil.onEventDefault("90034");
        }
    }

    @Override
    public void showInputEdittext(String username) {
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }
        // The input helper is bound to this fragment each time. A non-empty username becomes the
        // hint, for replies.
        if (mMBInputHelper != null) {
            mMBInputHelper.setLiveFragment(this);
            if (this.footer_view != null) {
                mMBInputHelper.showWithDefaults(this.footer_view, false, false);
            }
            if (!TextUtils.isEmpty(username)) {
                mMBInputHelper.setHintName(username);
            }
        }
    }

    @Override
    public void showKeyborad() {
        if (this.footer_view != null) {
            this.footer_view.getPublicChatIv().performClick();
        }
    }

    /**
     * An already showing more-dialog is left alone rather than stacked. The red point dates are
     * written before the dialog is built. The amount-list status is 0 when no short room info has
     * arrived yet.
     */
    public void showMoreDialog() {
        if (null != getActivity() && null != getContext()) {
            try {

                if (mMbLiveMoreDialog != null) {
                    if (mMbLiveMoreDialog.isShowing() == true) {
                        return;
                    }
                }
                if (roomType == 18 || roomType == 19) {
                    StatisticsUtil.onEventDefault("51003");
                } else {
                    StatisticsUtil.onEventDefault("90020");
                }
                StatisticsUtil.onEventDefault("999337");// 发送统计事件
                GameCenterHelper.updateGameRedPointDate("9999", havePassProveNotice);
                GameCenterHelper.updateGameRedPointDate("30030", haveNobleNotic);
                int showAmountListStatus = 0;
                if (roomShortInfo != null) {
                    showAmountListStatus = roomShortInfo.getShow_amount_list_status();
                }
                mMbLiveMoreDialog = MBLiveMoreDialog.create(getActivity(), roomInfo, mMBLiveFragment, showAmountListStatus, havePassProveNotice);

                mMbLiveMoreDialog.setOnClickCallback(status -> {
                    handleActionCode(status);
                });
                CelebrationParty.INSTANCE.setDialogOpened(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Skipped in landscape or once the one-time purchase is checked. The DialogManager is created
     * on first use and then reused.
     */
    public void showOneRecharge() {
        if (null != getActivity()) {
            if (mIsLandScape) {
                return;
            }
            if (CelebrationParty.INSTANCE.isBuyOneArChecked()) {
                return;
            }
            if (null == myDialogs) {
                myDialogs = new DialogManager();
            }
            myDialogs.showOneRechargeDialog(getActivity(), roomId, true, this::restartHandlerAfterDialog);
        }
    }

    /**
     * Hiding the background also closes the input helper, so no input is left over an empty
     * screen. Does nothing if the background view is not set.
     */
    public void showOrDismissFloatClickBg(boolean show) {

        if (null == mFloatClickBg) {
            return;
        }
        if (show) {
            mFloatClickBg.setVisibility(View.VISIBLE);
        } else {
            if (null != mMBInputHelper) {
                mMBInputHelper.dismiss();
            }
            mFloatClickBg.setVisibility(View.GONE);
        }
    }

    /**
     * The uid branch reads AppGlobals.currentUser, so a user must be logged in when the TIM SDK is
     * not initialised.
     */
    public void showPrivateChatDialog() {
        setDialogHeight();
        StatisticsUtil.onEventDefault("999043");
        if (TUIKitImpl.isInitTimSDK) {
            RoomChatMessageActivity.start(getActivity());
        } else {
            AccountManager.openChat(getActivity(), String.valueOf(AppGlobals.currentUser.getUid()));
        }
        CelebrationParty.INSTANCE.setDialogOpened(true);
    }

    /**
     * user must be non-null. Its unread count is cleared before the close button is hidden.
     */
    @Override
    public void showPrivateChatView(UserBase user) {
        isShowChatAndFooterView(false);
        user.setUnRead(0);
        app.event.EventBus.getInstance().dispatch("action_hide_mblive_close_btn", 1048581, null);
    }

    /**
     * The dismiss listener is attached after show(). needRestartHandler is passed on to
     * scheduleDialogRestart when the dialog closes.
     */
    public void showSevenDayActivity(boolean needRestartHandler) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Dialog dialog = new SevenDayDialog(getActivity(), () -> showSevenDayWatchActivity());
            dialog.show();

            dialog.setOnDismissListener((dialogInterface -> {
                scheduleDialogRestart(needRestartHandler, dialogInterface);
            }));
        }
    }

    public void showSharePop(Activity context) {
        // Sharing is not offered on tablets or when the activity is finishing or destroyed.
        if (!ClickGuard.isTablet() && context != null && !context.isFinishing() && !context.isDestroyed()) {
            ShareDialog.create(context, roomInfo, roomId);
        }
    }

    /**
     * In landscape the request is recorded in needShowTrueLove and the screen-mode button is
     * clicked instead of showing the panel.
     */
    public void showTrueLoveFans() {
        if (mIsLandScape) {
            needShowTrueLove = true;
            mScreenModIv.performClick();
            return;
        }
        createContentFloatManager();
        if (mContentFltManager != null) {
            mContentFltManager.showContentType(5, null);
        }
    }

    /**
     * Any earlier web dialog is dismissed first, so only the latest one is held in
     * mWebActivityDialog.
     */
    public void showWebActivityDialog(ActivityInformation activityInformation, boolean openDirectly) {
        if (getActivity() != null && activityInformation != null) {
            ClickGuard.hideStatusBar(getActivity());
            setDialogHeight();
            CelebrationParty.INSTANCE.setDialogOpened(true);
            if (mWebActivityDialog != null) {
                mWebActivityDialog.dismiss();
            }

            mWebActivityDialog = WebActivityDialog.create(getActivity(), activityInformation, roomInfo, roomId, mIsLandScape, openDirectly);
        }
    }

    /**
     * Sizes the chat list for landscape or portrait. It does nothing for room type 5, when the
     * activity is gone, or when footer_layout_temp is not there yet. The host activity must be an
     * MBLiveRoomActivity, or the cast below throws.
     */
    public void switchChatListHeight(boolean isLandMode) {
        if (getActivity() == null) {
            return;
        }
        if (roomType == 5) {
            return;
        }

        if (footer_layout_temp == null) {
            return;
        }

        MBLiveRoomActivity mbLiveRoomActivity = (MBLiveRoomActivity) getActivity();

        // The video is taken to be 3/4 of the short screen side, e.g. 1080 px gives 810 px.
        int mbLiveRoomWidth = AppGlobals.getScreenShortSide(getActivity()) * 3 / 4;
        if (roomType == 5) {
            mbLiveRoomWidth = AppGlobals.getScreenShortSide(getActivity()) * 9 / 16;
        }
        AppGlobals.appContext.getResources().getDimension(R.dimen.mb_live_chat_height);
        int landModeChatLvHeight = AppGlobals.getScreenLongSide(getActivity());

        if (getChatListLv() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getChatListLv().getLayoutParams();
            if (isLandMode) {
                // Landscape uses a third of the long side, e.g. 2340 px gives 780 px, and skips
                // the cache.
                layoutParams.height = landModeChatLvHeight / 3;
            } else {
                if (mbLiveRoomActivity != null) {

                    int otherViewYPos = mbLiveRoomActivity.getVideoViewYPos();
                    // The portrait height is worked out once and cached; later calls reuse it
                    // until halfModeChatLvHeight is reset below 1.
                    if (halfModeChatLvHeight < 1) {

                        float apartment_top_height = AppGlobals.appContext.getResources().getDimension(R.dimen.mb_live_chat_margin_top);


                        if (otherViewYPos > 1) {
                            int[] chatLvLocation = new int[2];
                            footer_layout_temp.getLocationOnScreen(chatLvLocation);

                            if (roomType != 18 && roomType != 19) {
                                // Chat height is the footer's top Y minus the video width minus
                                // the video's Y. Example: footer at 2000, width 810, video Y 200
                                // gives 990 px.
                                halfModeChatLvHeight = chatLvLocation[1] - mbLiveRoomWidth - otherViewYPos;
                                LogUtil.log("RRRRRR", "switchChatListHeight halfModeChatLvHeight" + halfModeChatLvHeight);
                            } else {
                                // Room types 18 and 19 add 120 px and take away 5 dp from the same
                                // sum.
                                halfModeChatLvHeight = chatLvLocation[1] - mbLiveRoomWidth - otherViewYPos + 120 - ClickGuard.dpToPx(getActivity(), 5.0F);
                            }

                        } else {
                            float video_top_height = AppGlobals.appContext.getResources().getDimension(R.dimen.mb_live_video_margin_top);


                            int imageHeight = mbLiveRoomWidth;
                            // This height is only used to derive the cached value; it is
                            // overwritten further down for every room type.
                            layoutParams.height = (int) (video_top_height + imageHeight + apartment_top_height + footer_layout_temp.getHeight());
                            halfModeChatLvHeight = ViewUtil.getScreenHeight(getActivity()) - layoutParams.height + 0;
                        }
                    }
                    // Room type 6 always gets a fixed 220 dp, ignoring the cached value.
                    if (roomType == 6) {
                        layoutParams.height = ViewFitterUtilKt.dpToPx(getActivity(), 220);
                    } else {
                        if (roomType != 18 && roomType != 19) {
                            layoutParams.height = halfModeChatLvHeight;
                        } else {
                            // For types 18 and 19 the layout rule changes too: a voice room gets
                            // 140 dp with no BELOW rule, otherwise the list fills the space below
                            // rl_voice_root.
                            if (RoomNavigator.isVoiceRoom(getActivity())) {
                                layoutParams.height = ViewFitterUtilKt.dpToPx(getActivity(), 140);
                                layoutParams.removeRule(RelativeLayout.BELOW);
                            } else {
                                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                                layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_voice_root);
                            }
                        }
                    }
                }
            }
            if (getChatListLv() != null) {
                getChatListLv().setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Same as the full overload, with null as the last argument.
     */
    public void switchFooter(boolean isBlockMan, boolean isRabbit, boolean isFullScreen, boolean isGameCardRoom, String rid) {
        switchFooter(isBlockMan, isRabbit, isFullScreen, isGameCardRoom, rid, null);
    }

    /**
     * The more-button red point is hidden only when all four sources are off: task, new game,
     * diamond notice and noble notice.
     */
    public void switchMoreIv() {
        if (footer_view != null) {
            if (taskState != true && GameCenterHelper.haveNewGame() == false && havePassProveNotice == false && haveNobleNotic == false) {
                ViewUtil.hide(footer_view.getMoreRedPoint());
            } else {
                ViewUtil.show(footer_view.getMoreRedPoint());
            }
        }
    }

    public static class FragmentHandler extends Handler {
        /**
         * The weak reference keeps this handler, and the delayed messages it queues, from holding
         * the fragment in memory after it is gone.
         */
        private final WeakReference<BaseLiveCommonFragment> fragmentRef;

        public FragmentHandler(BaseLiveCommonFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(final Message message) {
            // The whole dispatch is wrapped in one try. An exception from any case is logged and
            // reported below instead of escaping handleMessage into the Looper.
            try {
                if (fragmentRef == null || message == null)
                    return;

                // After the fragment is collected, pending messages (including the
                // self-rescheduling 12) end here.
                final BaseLiveCommonFragment fragment = fragmentRef.get();
                if (fragment == null)
                    return;

                // Small codes are local timer and UI commands, 80000 carries a socket chat JSON
                // string, and 80001/80002 are connection events. Codes with no case go to
                // fragment.handleMessage(message, null) through the default branch.
                switch (message.what) {
                    case 0: {
                        if (fragment.isgetViewerListFinished) {
                            if (fragment.isAddRobot) {
                            }
                        }
                        break;
                    }
                    case CLOSE_VOICE_PROMPT: {
                        if (fragment.footer_view != null) {
                            fragment.footer_view.setVoicePromptVisible(false);
                        }
                        break;
                    }
                    // The teen-mode dialog is created once and reused, and only while the activity
                    // is alive and not finishing. It is shown only when not already showing, so
                    // repeated 2000 messages never stack dialogs.
                    case MSG_TEENS_MODEL_DIALOG: {
                        if (TeenModeManager.INSTANCE.isTeenModeOn()) {
                            if (fragment != null && fragment.teensModelDialog == null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                fragment.teensModelDialog = new TeensModelDialog(fragment.getActivity());
                            }
                            if (fragment != null && fragment.teensModelDialog != null && !fragment.teensModelDialog.isShowing()) {
                                fragment.teensModelDialog.show();
                            }
                        }
                        break;
                    }
                    case HANDLER_COMBO_END: {
                        fragment.comboIvClick();
                        break;
                    }
                    case SHARE_ROOM: {
                        // The share info travels in the message Bundle under the key "shareinfo"
                        // and replaces the room's share data.
                        Bundle shareurlreultdata = message.getData();
                        ShareInfo shareInfo = (ShareInfo) shareurlreultdata.getSerializable("shareinfo");
                        fragment.roomInfo.setShare(shareInfo);
                        break;
                    }
                    case 3: {
                        break;
                    }
                    case 5: {
                        LiveRoomHeadManager headManager = fragment.headManager;
                        if (headManager != null) {
                            headManager.showActivityView(fragment.roomInfo, fragment.roomShortInfo);
                        }
                        break;
                    }
                    case 6: {
                        break;
                    }
                    case LOVEFANS_GUIDE: {
                        if (fragment.realloveGuideHelper != null) {
                            fragment.realloveGuideHelper.onAnimTimer();
                        }
                        break;
                    }
                    // Self-rescheduling: every 65000 ms (65 s) the footer repeats to bottom. It
                    // keeps going until message 12 is removed from the handler or the fragment is
                    // collected.
                    case 12: {
                        if (fragment.footer_view != null) {
                            fragment.footer_view.repeatToBottom();
                        }
                        fragment.handler.sendEmptyMessageDelayed(12, 65000L);
                        break;
                    }
                    case REQUEST_UPLOAD_USERHEART: {
                        // Pending duplicates of 16 are removed first, so only this heartbeat runs.
                        // Restricted room types send no heartbeat, except on a device flagged as a
                        // simulator.
                        fragment.handler.removeMessages(REQUEST_UPLOAD_USERHEART);
                        if (!LiveRoomState.isRestrictedRoom(fragment.roomType)) {
                            fragment.uploadUserHeart();
                        } else if (DeviceState.getInstance().isSimulator) {
                            fragment.uploadUserHeart();
                        }
                        break;
                    }
                    case REQUEST_UPLOAD_NEWUSER_TOTALWATCHHEART: {
                        // Pending duplicates of 17 are removed first, so only one new-user watch
                        // heartbeat upload runs per delivery.
                        fragment.handler.removeMessages(REQUEST_UPLOAD_NEWUSER_TOTALWATCHHEART);
                        fragment.upLoadNewUserTotalWatchHeart();
                        break;
                    }
                    case MSG_PASSCHECK_RECEIVE: {
                        fragment.getPassCheckHaveReceive();
                        break;
                    }
                    // Message 109 is one step of the entry-dialog chain. Each guard here breaks
                    // without posting 109 again, so the chain stops until something else sends
                    // 109: a dismiss listener, message 112, or the treasure-chest callback in 531.
                    // The guards, in order: excluded room ids "999" and "666", landscape, a
                    // pending 111 or 112 new-user popup, a visible new-user interaction view, and
                    // a tourist opening the treasure chest.
                    case MSG_DIALOG_ENENT: {
                        if (TextUtils.equals(fragment.roomId, "999") || TextUtils.equals(fragment.roomId, "666"))
                            break;
                        if (fragment.mIsLandScape)
                            break;
                        // wait until the new user interaction popups have been handled
                        if (hasMessages(MSG_NEW_USER_INTERACTION_CALL) || hasMessages(MSG_NEW_USER_INTERACTION_SEND))
                            break;
                        if (fragment.newUserInteractionView != null && fragment.newUserInteractionView.getVisibility() == View.VISIBLE) {
                            break;
                        }
                        if (TouristsManager.INSTANCE.isOpeningTreasureChest()) {
                            //当游客开宝箱时，不触发任何弹窗
                            break;
                        }
                        CelebrationParty dialogQueue = CelebrationParty.INSTANCE;
                        // The enter-room count goes up at most once per fragment and only while
                        // the queue has not marked it added. This runs before the pure-mode check,
                        // so the visit is counted even when pure mode shows no dialog.
                        if (!fragment.isAddDialogEnterRoomNum && !dialogQueue.isEnterCountAdded()) {
                            dialogQueue.setEnterRoomCount(dialogQueue.getEnterRoomCount() + 1);
                            fragment.isAddDialogEnterRoomNum = true;
                        }
                        if (dialogQueue.isPureMode()) {
                            break;
                        }
                        // The queue decides the order; the ints map to the cases below. Unknown
                        // types fall to default and end the chain.
                        int dialogType = dialogQueue.getNextDialogType();
                        LogUtil.logWithTag("CelebrationParty", "showNextDialog:" + dialogType);
                        // While the queue is paused, the PendingPopupManager state is reset to 0,
                        // and most types are parked with addPendingDialog instead of shown. Types
                        // 0 and 9 do not check the pause.
                        if (dialogQueue.isDialogPaused()) {
                            CelebrationParty.INSTANCE.setPendingPopupState(0);
                        }
                        switch (dialogType) {
                            case 0: {
                                UserBase user = AppGlobals.currentUser;
                                if (user != null) {
                                    // Delay before 115 shows the chat guide: wealth level 10 or
                                    // below waits 5000 ms, higher levels 15000 ms. With no
                                    // logged-in user nothing is scheduled and the slot is not
                                    // marked shown.
                                    int delay = user.getWealthlevel() <= 10 ? 5000 : 15000;
                                    LogUtil.logWithTag("CelebrationParty", "DIALOG_NOTHING");
                                    sendEmptyMessageDelayed(MSG_CHAT_GUIDE, delay);
                                    dialogQueue.setChatGuideShown(true);
                                    dialogQueue.onDialogShown();
                                }
                                break;
                            }
                            case 1:
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(1);
                                    break;
                                }
                                // The single-recharge dialog appears at most once per queue
                                // (isRechargeShown) and never in landscape.
                                if (!fragment.mIsLandScape && !dialogQueue.isRechargeShown()) {
                                    fragment.showOneRecharge();
                                    dialogQueue.setRechargeState(0);
                                }
                                break;
                            case 2://首充
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(2);
                                    break;
                                }
                                if (fragment.mIsLandScape || dialogQueue.isFirstChargeShown()) {
                                    break;
                                }
                                // The statistics event is sent only when the first-charge dialog
                                // is actually requested, not when it is parked or skipped.
                                StatisticsUtil.onEvent("999163");
                                fragment.firstCharge(false);
                                break;
                            case 3:
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(3);
                                    break;
                                }
                                if (fragment.roomInfo == null || fragment.mIsLandScape) {
                                    break;
                                }
                                // Room types 18 and 19, or a stored SP_KEY preference, never play
                                // the alpha video here. 109 is posted again with no delay instead.
                                // That only moves on if nextDialogType returns a different type on
                                // the next call.
                                if (fragment.roomType == 19 || fragment.roomType == 18) {
                                    sendEmptyMessage(MSG_DIALOG_ENENT);
                                } else {
                                    if (AppPreferences.getInstance().getBoolean(BaseLiveCommonFragment.SP_KEY)) {
                                        sendEmptyMessage(MSG_DIALOG_ENENT);
                                    } else {
                                        fragment.showAlphaVideoPlayer(false);
                                    }
                                }
                                break;
                            case 4:
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(4);
                                    break;
                                }
                                if (fragment.roomInfo == null || fragment.mIsLandScape) {
                                    break;
                                }
                                fragment.showNiuEggDialog(false);
                                break;
                            case 5://累充
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(5);
                                    break;
                                }
                                if (fragment.mIsLandScape) {
                                    break;
                                }
                                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                                        && fragment.roomInfo != null) {
                                    // The listener is attached after show(). Dismissing the dialog
                                    // posts 109 after getDismissDelaySeconds() × 1000 ms, e.g. 3 s
                                    // gives 3000 ms, so the next dialog follows this one.
                                    NewUserTotalRechargeDialog newUserTotalRechargeDialog =
                                            new NewUserTotalRechargeDialog(fragment.getActivity(), fragment.roomInfo);
                                    newUserTotalRechargeDialog.show();
                                    newUserTotalRechargeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            fragment.handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getDismissDelaySeconds() * 1000);
                                        }
                                    });
                                }
                                break;
                            case 6://游戏引导入口对话框
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(6);
                                    break;
                                }
                                fragment.getGameGuideDialog();
                                break;
                            case 7://七日礼包弹窗
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(7);
                                    break;
                                }
                                fragment.showSevenDayActivity(false);
                                break;
                            case 8:
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(8);
                                    break;
                                }
                                if (!fragment.mIsLandScape) {
                                    fragment.getCustomDialog();
                                }
                                break;
                            case 9:
                                // Type 9 ignores the pause state. It still needs a live activity,
                                // a room id and a logged-in user. The activity is passed as a
                                // SoftReference, and dismissing posts 109 after the dismiss delay.
                                if (fragment.getActivity() == null
                                        || fragment.getActivity().isFinishing()
                                        || fragment.getRoomId() == null
                                        || AppGlobals.currentUser == null) {
                                    break;
                                }
                                RechargeActivityManager.Companion.getInstance().showBlindBoxDialog(new SoftReference<>(fragment.getActivity()), fragment.getRoomId(),
                                        2, AppGlobals.currentUser.getFpackBagType(),
                                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                FragmentHandler.this.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getDismissDelaySeconds() * 1000);
                                            }
                                        });
                                break;
                            case 10://惊喜礼包
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(10);
                                    break;
                                }
                                // The surprise gift shows only while this fragment is on top and
                                // the app is in the foreground. Otherwise showSurpriseGiftBag is
                                // set and the queue's pending flag cleared, and no 109 is posted
                                // here.
                                if (fragment.isTop && AppUtils.isAppForeground()) {
                                    Activity activity = fragment.getActivity();
                                    if (activity == null || activity.isFinishing() || fragment.roomInfo == null) {
                                        break;
                                    }
                                    LogUtil.logWithTag("TouristsAndTeenagers", "\"惊喜礼包\"");
                                    // With no surprise-gift URL the slot is skipped: 109 is posted
                                    // after the queue's next-dialog delay.
                                    if (!TextUtils.isEmpty(TouristsManager.INSTANCE.getSurpriseGiftBagUrl())) {
                                        TouristsManager.INSTANCE.setSource(3);
                                        CommonUtils.openWebPage(activity, fragment.roomInfo, TouristsManager.INSTANCE.getSurpriseGiftBagUrl(), "惊喜礼包", 2);
                                    } else {
                                        if (fragment.handler != null)
                                            fragment.handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, dialogQueue.getNextDialogDelaySeconds() * 1000);
                                    }
                                    break;
                                } else {
                                    fragment.showSurpriseGiftBag = true;
                                    dialogQueue.setSurpriseGiftPending(false);
                                }
                                break;
                            case 11:
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(11);
                                    break;
                                }
                                fragment.showWeekCardDialog();
                                break;
                            case 12:
                                if (dialogQueue.isDialogPaused()) {
                                    dialogQueue.addPendingDialog(12);
                                    break;
                                }
                                fragment.showRetentionPopup();
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case MSG_ATTENTION_GUIDE_ENENT: {
                        // The follow guide is added only for an unfollowed room. Guide type 0 is
                        // for ordinary rooms and 1 for room types 18 and 19; msgId -35 marks this
                        // local chat item.
                        if (fragment.roomInfo != null && !fragment.roomInfo.getIsfollow()) {
                            ChatMessage followGuideMessage = new ChatMessage();
                            followGuideMessage.setMsgId(-35);
                            if (fragment.roomType != 19 && fragment.roomType != 18) {
                                followGuideMessage.setGuideType(0);
                            } else {
                                followGuideMessage.setGuideType(1);
                            }
                            fragment.addMsgChat(followGuideMessage);
                        }
                        break;
                    }
                    case MSG_NEW_USER_INTERACTION_CALL: {
                        // The new-user chat guide is skipped in room types 18, 19, 8 and 5 and in
                        // rooms "999" and "666". It is shown only to flagged new users who have
                        // not finished the chat task.
                        if (fragment != null && fragment.newUserInteractionView != null) {
                            if (fragment.roomType != 19 && fragment.roomType != 18 && fragment.roomType != 8 && fragment.roomType != 5
                                    && !TextUtils.equals(fragment.roomId, "999") && !TextUtils.equals(fragment.roomId, "666")) {
                                if (AppGlobals.currentUser != null && AppGlobals.currentUser.getRegNewUserInfo() != null
                                        && AppGlobals.currentUser.getRegNewUserInfo().getNew_user_flag()
                                        && !AppGlobals.currentUser.getRegNewUserInfo().getFinishChatTask()) {
                                    fragment.newUserInteractionView.initView(fragment.roomInfo, false, 0);
                                    fragment.newUserInteractionView.show(app.util.ScreenUtils.getNavigationBarHeight(fragment.getActivity()));
                                }
                            }
                        }
                        // Clearing pending 111 lets the hasMessages(111) guard in 109 pass again.
                        removeMessages(MSG_NEW_USER_INTERACTION_CALL);
                        break;
                    }
                    case MSG_NEW_USER_INTERACTION_SEND: {
                        if (fragment != null && fragment.newUserInteractionView != null) {
                            if (fragment.roomType != 19 && fragment.roomType != 18 && fragment.roomType != 8 && fragment.roomType != 5
                                    && !TextUtils.equals(fragment.roomId, "999") && !TextUtils.equals(fragment.roomId, "666")) {
                                if (AppGlobals.currentUser != null && AppGlobals.currentUser.getRegNewUserInfo() != null
                                        && AppGlobals.currentUser.getRegNewUserInfo().getNew_user_flag()
                                        && AppGlobals.currentUser.getRegNewUserInfo().getHasSendGiftPop()) {
                                    // The send-gift guide uses view type 1. isShowSendGiftGuide
                                    // tells the treasure-chest dismiss callback that it has
                                    // already appeared.
                                    fragment.newUserInteractionView.initView(fragment.roomInfo, false, 1);
                                    fragment.newUserInteractionView.show(app.util.ScreenUtils.getNavigationBarHeight(fragment.getActivity()));
                                    fragment.isShowSendGiftGuide = true;
                                } else if (!hasMessages(MSG_DIALOG_ENENT)) {
                                    sendEmptyMessageDelayed(MSG_DIALOG_ENENT, CelebrationParty.INSTANCE.getNextDialogDelaySeconds() * 1000);
                                }
                            }
                        }
                        removeMessages(MSG_NEW_USER_INTERACTION_SEND);
                        break;
                    }
                    // Message 113 shows the dialog type given in arg1 directly. It bypasses
                    // nextDialogType and the pause state, and sets no dismiss listeners, so it
                    // never continues the 109 chain. Type 9 has no case here, and type 0 only
                    // marks the chat guide as shown without scheduling 115.
                    case MSG_DIALOG_RESTART_ENENT: {
                        if (TextUtils.equals(fragment.roomId, "999") || TextUtils.equals(fragment.roomId, "666"))
                            break;
                        CelebrationParty dialogQueue = CelebrationParty.INSTANCE;
                        if (dialogQueue.isPureMode()) {
                            break;
                        }
                        switch (message.arg1) {
                            case 0:
                                if (AppGlobals.currentUser != null) {
                                    dialogQueue.setChatGuideShown(true);
                                    dialogQueue.onDialogShown();
                                }
                                break;
                            case 1:
                                if (fragment.mIsLandScape) {
                                    break;
                                }
                                if (dialogQueue.isRechargeShown()) {
                                    break;
                                }
                                fragment.showOneRecharge();
                                dialogQueue.setRechargeState(0);
                                break;
                            case 2: //首充
                                if (fragment.mIsLandScape || dialogQueue.isFirstChargeShown()) {
                                    break;
                                }
                                StatisticsUtil.onEvent("999163");
                                fragment.firstCharge(false);
                                break;
                            case 3:
                                if (fragment.roomInfo == null || fragment.mIsLandScape) {
                                    break;
                                }
                                // Unlike 109, this does nothing for room types 18 and 19 or when
                                // SP_KEY is set; nothing is posted again.
                                if (fragment.roomType != 19 && fragment.roomType != 18) {
                                    if (AppPreferences.getInstance().getBoolean(BaseLiveCommonFragment.SP_KEY)) {
                                        break;
                                    } else {
                                        fragment.showAlphaVideoPlayer(false);
                                    }
                                }
                                break;
                            case 4:
                                if (fragment.roomInfo == null || fragment.mIsLandScape) {
                                    break;
                                }
                                fragment.showNiuEggDialog(false);
                                break;
                            case 5: //累充
                                if (fragment.mIsLandScape) {
                                    break;
                                }
                                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                                        && fragment.roomInfo != null) {
                                    new NewUserTotalRechargeDialog(fragment.getActivity(), fragment.roomInfo).show();
                                }
                                break;
                            case 6: //游戏引导入口对话框
                                fragment.getGameGuideDialog();
                                break;
                            case 7: //七日礼包弹窗
                                fragment.showSevenDayActivity(false);
                                break;
                            case 8:
                                if (!fragment.mIsLandScape) {
                                    fragment.getCustomDialog();
                                }
                                break;
                            case 10: {
                                Activity activity = fragment.getActivity();
                                if (activity == null || activity.isFinishing() || fragment.roomInfo == null || fragment.mIsLandScape) {
                                    break;
                                }
                                LogUtil.logWithTag("TouristsAndTeenagers", "\"惊喜礼包\"");
                                if (!TextUtils.isEmpty(TouristsManager.INSTANCE.getSurpriseGiftBagUrl())) {
                                    TouristsManager.INSTANCE.setSource(3);
                                    CommonUtils.openWebPage(activity, fragment.roomInfo, TouristsManager.INSTANCE.getSurpriseGiftBagUrl(), "惊喜礼包", 2);
                                } else {
                                    if (fragment.handler != null)
                                        fragment.handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT, dialogQueue.getNextDialogDelaySeconds() * 1000);
                                }
                                break;
                            }
                            case 11:
                                fragment.showWeekCardDialog();
                                break;
                            case 12:
                                fragment.showRetentionPopup();
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case MSG_RETURN_LAST_ROOM: {
                        // arg1 == 0 hides only the text; any other value hides the whole
                        // return-to-last-room layout.
                        if (message.arg1 == 0) {
                            if (fragment.returnLastRoomTv != null) {
                                fragment.returnLastRoomTv.setVisibility(View.GONE);
                            }
                        } else if (fragment.returnLastRoomLayout != null) {
                            fragment.returnLastRoomLayout.setVisibility(View.GONE);
                        }
                        break;
                    }
                    case MSG_CHAT_GUIDE: {
                        // Pure mode is checked again because it may have been switched on during
                        // the 5000 or 15000 ms delay set in 109.
                        if (!CelebrationParty.INSTANCE.isPureMode()) {
                            fragment.getChatGuide();
                        }
                        break;
                    }
                    case UN_LOGIN_MSG_CHAT_GUIDE: {
                        if (fragment.getActivity() != null && !TeenModeManager.INSTANCE.isGuideDisabled()) {
                            // The state is checked again inside the runnable because it may run
                            // after the activity has started finishing. Anonymous users get the
                            // chat guide popup for 15000 ms. Logged-in users get the emoji guide
                            // only while its flag is 1; the flag is cleared before showing, so it
                            // appears once.
                            fragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (fragment.isAdded() && fragment.getActivity() != null
                                            && !fragment.getActivity().isFinishing()
                                            && !fragment.getActivity().isDestroyed()) {
                                        if (AppGlobals.currentUser == null) {
                                            fragment.showChatGuide(R.layout.popup_chat_guide, 15000, 0);
                                        } else if (AppPreferences.getInstance().getEmojiGuideFlag() == 1) {
                                            AppPreferences.getInstance().setEmojiGuideFlag(0);
                                            fragment.showChatGuide(R.layout.popup_emoji_guide, 5000, 12);
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    }
                    case 80000: {
                        // obj is the raw socket JSON. An empty string ends handling before any
                        // parsing.
                        String jsonStr = (String) message.obj;
                        if ("".equals(jsonStr)) {
                            return;
                        }
                        final ChatMessage chatMessage = new ChatMessage();
                        chatMessage.parseJson(jsonStr);
                        LogUtil.log("chat=" + jsonStr);
                        // The msg_level filter runs only for logged-in users; anonymous viewers
                        // receive every level. "user" messages reach only non-anchors (is_anchor
                        // 0) and "anchor" messages only is_anchor 1. "defined" needs the uid in
                        // user_list when that list is present, and, if messageLevelBean is loaded,
                        // the msgId in its defined list; an empty defined list drops them all.
                        // "forbid" drops the message if the uid is in user_list or the msgId is in
                        // the forbid list. Each return leaves handleMessage at once, so neither
                        // the app-level handler nor fragment.handleMessage sees a filtered
                        // message.
                        if (AppGlobals.currentUser != null) {
                            if (TextUtils.equals(chatMessage.getMsg_level(), "user") &&
                                    AppGlobals.currentUser.getIs_anchor() != 0) {
                                return;
                            }
                            if (TextUtils.equals(chatMessage.getMsg_level(), "anchor") &&
                                    AppGlobals.currentUser.getIs_anchor() != 1) {
                                return;
                            }
                            if (TextUtils.equals(chatMessage.getMsg_level(), "defined")) {
                                if (chatMessage.getUser_list() != null &&
                                        !chatMessage.getUser_list().contains(String.valueOf(AppGlobals.currentUser.getUid()))) {
                                    return;
                                }
                                if (fragment.messageLevelBean != null) {
                                    fragment.messageLevelBean.getDefined();
                                    if (fragment.messageLevelBean.getDefined().isEmpty() || !fragment.messageLevelBean
                                            .getDefined().contains(String.valueOf(chatMessage.getMsgId()))) {
                                        return;
                                    }
                                }
                            }
                            if (TextUtils.equals(chatMessage.getMsg_level(), "forbid")) {
                                if (chatMessage.getUser_list() != null &&
                                        chatMessage.getUser_list().contains(String.valueOf(AppGlobals.currentUser.getUid()))) {
                                    return;
                                }
                                if (fragment.messageLevelBean != null && fragment.messageLevelBean.getForbid() != null &&
                                        !fragment.messageLevelBean.getForbid().isEmpty() &&
                                        fragment.messageLevelBean.getForbid().contains(String.valueOf(chatMessage
                                                .getMsgId()))) {
                                    return;
                                }
                            }
                        }
                        // The app-level live handler gets this same Message synchronously, then
                        // the fragment's own hook, then the switch below.
                        if (ZalvoTiaApplication.getInstance().liveHandlerHolder != null && ZalvoTiaApplication.getInstance().liveHandlerHolder.getHandler() != null) {
                            ZalvoTiaApplication.getInstance().liveHandlerHolder.getHandler().handleMessage(message);
                        }
                        fragment.handleMessage(message, chatMessage);
                        // Captured once, before the switch. It may be null, and each use below
                        // checks it.
                        final LiveRoomHeadThirdView view = fragment.headManager != null
                                ? fragment.headManager.getThirdHeadView() : null;
                        switch (chatMessage.getMsgId()) {
                            case 2: //直播间人数
                            case 1101: {
                                JSONObject jsonObject = chatMessage.getJsonObj();
                                if (jsonObject == null) {
                                    break;
                                }
                                // optInt gives 0 when "roomcount" is missing, and only positive
                                // counts are applied, so a missing or zero count never clears the
                                // shown number.
                                int usercount = jsonObject.optInt("roomcount");
                                if (usercount > 0 && fragment.headManager != null && fragment.getActivity() != null &&
                                        !fragment.getActivity().isFinishing()) {
                                    fragment.roomInfo.setUsercount(usercount);
                                    fragment.headManager.updateAnchorInfo(fragment.roomInfo.getUsercount(), fragment.roomType);
                                }
                                break;
                            }
                            case 8:
                            case 1010:
                            case 1021: { // 送礼物
                                LogUtil.logWithTag("gift", "送礼消息---------------");
                                // Blind-box gifts leave the handler here: no animation, no
                                // hot-price update, no resource download.
                                if (fragment.isBlindBoxGift(chatMessage.getGid())) {
                                    return;
                                }
                                if (fragment.mbLiveGiftDistributionManager != null) {
                                    // The small gift animation is skipped when hideSmallAnimation
                                    // is set and for the two gift ids listed.
                                    if (chatMessage.getHideSmallAnimation() == 0 && chatMessage.getGid() != 2000764 && chatMessage.getGid() != -2000765)
                                        fragment.mbLiveGiftDistributionManager.showOrQueue(chatMessage);
                                }
                                if (fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isMutedForUser(uidOf(chatMessage.getUid()))
                                        && fragment.roomInfo != null && fragment.liveUtil != null) {
                                    //横屏不播放礼物动画
                                    if (fragment.roomType != 8 && fragment.roomType != 10 && !fragment.mIsLandScape
                                            && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                        if (chatMessage.getIsSuperposeGift() == 0) {
                                            fragment.liveUtil.showGiftAnim(chatMessage);
                                        } else {
                                            fragment.liveUtil.showSuperposeGiftAnim(chatMessage);
                                        }
                                    }
                                }
                                if (fragment.roomInfo != null) {
                                    fragment.roomInfo.setHotprice(chatMessage.getHotprice());
                                }
                                if (fragment.roomInfo != null && (fragment.roomType == 8 || fragment.roomType == 10 || fragment.roomType == 19) && fragment.headManager != null) {
                                    fragment.headManager.setFirstHeadCount(fragment.roomInfo.getHotprice());//热度
                                }
                                // The header's hot price also refreshes when the recipient is the
                                // room's artist, except for the three gift ids listed.
                                if (TextUtils.equals(chatMessage.getDstuid(), String.valueOf(fragment.roomInfo.getArtistuid())) && (chatMessage.getGid() != 2000084 && chatMessage.getGid() != 2000085 && chatMessage.getGid() != 2000086)) {
                                    if (fragment.headManager != null)
                                        fragment.headManager.setFirstHeadCount(fragment.roomInfo.getHotprice());//热度
                                }
                                if (chatMessage.getGid() != 0) {
                                    String giftversionCode = AppInitDownloadResHelper.INSTANCE.getGiftVersion(chatMessage.getGid() + "");
                                    File fileDir = CommonUtils.getResourceDir();
                                    // The resource folder name combines gift id and version, e.g.
                                    // gid 123 with version "5" gives "mgift123_5". gid 0 downloads
                                    // nothing.
                                    File giftDir = new File(fileDir, "/mgift" + chatMessage.getGid() + "_" + giftversionCode);
                                    GiftDownloader.Companion.get().download(giftDir, chatMessage.getGid() + "", giftversionCode);
                                }
                                break;
                            }
                            case 9: {
                                // Win effects start at a multiple of 500. The multiple is carried
                                // in the gid field with source_type 1, e.g. win_beishu 500 becomes
                                // gid 500.
                                if (chatMessage.getWin_beishu() >= 500 && fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isGaggedForUser(uidOf(chatMessage.getUid()))
                                        && fragment.liveUtil != null) {
                                    ChatMessage winMessage = new ChatMessage();
                                    winMessage.setGid(chatMessage.getWin_beishu());
                                    winMessage.setSource_type(1);
                                    fragment.liveUtil.playGiftEffect(winMessage);
                                }
                                break;
                            }
                            case 24: {
                                if (AppGlobals.currentUser != null && chatMessage.getUpdateUsers() != null
                                        && fragment.mbLiveGiftManager != null) {
                                    // Only the current user's entry in the update list changes the
                                    // session balance and refreshes the gift panel.
                                    for (UserBase base : chatMessage.getUpdateUsers()) {
                                        if (AppGlobals.currentUser.getUid() == base.getUid() && fragment.mbLiveGiftManager != null) {
                                            AppGlobals.currentUser.setMoney(base.getMoney());
                                            AppGlobals.currentUser.setTokencoin(base.getTokencoin());
                                            fragment.mbLiveGiftManager.refreshBalance();
                                        }
                                    }
                                }
                                break;
                            }
                            case 25: {
                                // The runway description is filled in before the blind-box and
                                // type filters, using the room's text when present and a fixed
                                // fallback otherwise.
                                if (fragment.roomShortInfo != null && !TextUtils.isEmpty(fragment.roomShortInfo.getRunWayDes())) {
                                    chatMessage.setRunWayDes(fragment.roomShortInfo.getRunWayDes());
                                } else {
                                    chatMessage.setRunWayDes("赠送礼物上跑道，全站焦点瞩目，助你C位出道");
                                }
                                if (fragment.isBlindBoxGift(chatMessage.getGid())) {
                                    return;
                                }
                                // Type "10100" runway messages are dropped while the runway-gift
                                // config is off.
                                if (TextUtils.equals(chatMessage.getType(), "10100") && !AppConfig.getInstance().isRunwayGiftEnabled()) {
                                    return;
                                }
                                // roomheader 1 means no runway entry. 518 plays the suit-gift
                                // fly-screen when a specialId is present and then returns. Any
                                // other value goes to the runway view.
                                if (chatMessage.getRoomheader() != 1) {
                                    if (chatMessage.getRoomheader() == 518) {
                                        if (!TextUtils.isEmpty(chatMessage.getSpecialId()) && !fragment.mIsLandScape
                                                && fragment.getActivity() != null && fragment.svgGiftFlyScreen != null
                                                && !fragment.getActivity().isFinishing() && fragment.roomInfo != null) {
                                            fragment.svgaSuitGiftFlyingUtil = SvgaGiftPlayer.getInstance(fragment.getActivity(),
                                                    fragment.svgGiftFlyScreen, fragment.roomInfo);
                                            fragment.svgaSuitGiftFlyingUtil.enqueueMessage(chatMessage);
                                        }
                                        return;
                                    }
                                    if (fragment.headManager != null && fragment.headManager.getRunwayManager() != null) {
                                        fragment.headManager.getRunwayManager().addMessage(chatMessage);
                                    }
                                }
                                break;
                            }
                            case 31: {
                                if (fragment.roomInfo != null) {
                                    fragment.roomInfo.setFans_count(chatMessage.getAttCount());
                                }
                                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                                        && chatMessage.getAttCount() > 0 && fragment.headManager != null) {
                                    fragment.headManager.updateAnchorInfo(fragment.roomInfo.getUsercount(), fragment.roomType);
                                }
                                break;
                            }
                            case 36:
                                if (fragment.mbLiveGiftManager != null) {
                                    fragment.mbLiveGiftManager.updateGiftCount(chatMessage.getGid(), chatMessage.getGiftCount());
                                }
                                break;
                            case 49: // 通知直播间关闭
                                // Only on_off == 0 closes the room; other values are ignored.
                                if (chatMessage.getOn_off() == 0) {
                                    ToastUtil.show(fragment.getActivity(), "房间已关闭");
                                    fragment.finish();
                                }
                                break;
                            case 51:
                                if (TextUtils.isEmpty(fragment.roomId)) {
                                    break;
                                }
                                try {
                                    com.google.gson.JsonArray jsonArray1 = new Gson().fromJson(chatMessage.getJsonArray(), com.google.gson.JsonArray.class);
                                    if (jsonArray1 != null && jsonArray1.size() >= 1) {
                                        JsonObject jsonObject1 = (JsonObject) jsonArray1.get(0);
                                        jsonObject1.get("uid").getAsInt();
                                        jsonObject1.get("nickname").getAsString();
                                    }
                                } catch (Exception e) {
                                }
                                break;
                            case 57://直播源切换
                                // The parent is cast to MBLiveFragment. Any other parent type
                                // throws, and the catch below reports it.
                                if (fragment.getParentFragment() != null) {
                                    ((MBLiveFragment) fragment.getParentFragment()).switchVideoLine(chatMessage);
                                }
                                break;
                            case 59:
                                if (fragment.roomInfo != null) {
                                    fragment.roomInfo.setSendType(String.valueOf(chatMessage.getSendType()));
                                }
                                break;
                            case 71:
                                // Red packets are ignored in landscape. Without a head manager one
                                // is created, unless the fragment is already destroyed.
                                if (!fragment.mIsLandScape) {
                                    RedPacket redPacket = new RedPacket();
                                    redPacket.setRedbag_downtime(intOf(chatMessage.getRedbag_downtime()));
                                    redPacket.setRedbag_key(chatMessage.getRedbag_key());
                                    redPacket.setRedbag_count(chatMessage.getRedbag_count());
                                    redPacket.setRedbag_status(String.valueOf(chatMessage.getRedbag_status()));
                                    fragment.roomInfo.setRedbag(redPacket);

                                    if (fragment.headManager == null) {
                                        if (fragment.isDestroy) {
                                            break;
                                        }
                                        fragment.initHeadManager();
                                        if (view != null) {
                                            view.addRedPacket(fragment.roomInfo);
                                        }
                                    } else {
                                        if (view != null) {
                                            view.updateRedPacket(fragment.roomInfo);
                                        }
                                    }
                                }
                                break;
                            case 79:
                                if (fragment.roomType != 8 && fragment.roomType != 10 && fragment.mBannerViewManager != null) {
                                    fragment.mBannerViewManager.updateBanner(chatMessage);
                                }
                                break;
                            case 98:
                                // Win effects here also start at a multiple of 500. The hot price
                                // is applied only when positive.
                                if (chatMessage.getWin_beishu() >= 500 && fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isGaggedForUser(uidOf(chatMessage.getUid()))) {
                                    fragment.liveUtil.showWinEffect(chatMessage);
                                }
                                if (chatMessage.getHotprice() > 0L && fragment.headManager != null) {
                                    fragment.headManager.setFirstHeadCount(chatMessage.getHotprice());
                                }
                                break;
                            case 100:
                                fragment.setTrueLoveCountAndLevel(chatMessage.getTrueLoveCount(), chatMessage.getLoveLevel());
                                break;
                            case 101: {
                                // The guard values are stored on roomInfo first; the header then
                                // reads the count from roomInfo.
                                int guardCount = chatMessage.getGuardCount();
                                int guardId = chatMessage.getGuardId();
                                int guardLevel = chatMessage.getGuardLevel();
                                if (fragment.roomInfo != null) {
                                    fragment.roomInfo.setGuard_count(guardCount);
                                    fragment.roomInfo.setGuardId(guardId);
                                    fragment.roomInfo.setGuardLevel(guardLevel);
                                }
                                if (fragment.headManager != null && fragment.headManager.getHeadView() != null) {
                                    fragment.headManager.getHeadView().updateRoomInfo(fragment.roomInfo);
                                    fragment.headManager.getHeadView().setGuardLevelIcon(guardId, guardLevel);
                                }
                                break;
                            }
                            case 223: {
                                AnchorWishInfoBean anchorWishBean = chatMessage.getAnchorWishBean();
                                if (anchorWishBean == null || anchorWishBean.getType() == null) {
                                    break;
                                }
                                int wishType = anchorWishBean.getType();
                                // Wish type 3 pushes each wish as a danmaku, with its list index
                                // as position, while holding the danmakuManager lock, then plays a
                                // gift effect. Type 5 closes the wish, 10 refreshes it, and 11 and
                                // 12 go to chat.
                                if (wishType == 3) {
                                    if (fragment.danmakuManager != null && anchorWishBean.getWish_info_five() != null
                                            && !anchorWishBean.getWish_info_five().isEmpty()) {
                                        synchronized (fragment.danmakuManager) {
                                            for (int i = 0; i < anchorWishBean.getWish_info_five().size(); i++) {
                                                String wish = anchorWishBean.getWish_info_five().get(i);
                                                fragment.danmakuManager.sendWishDanmaku(wish, i);
                                            }
                                        }
                                        if (fragment.liveUtil != null) {
                                            ChatMessage wishMessage = new ChatMessage();
                                            wishMessage.setGid(-999999);
                                            wishMessage.setSource_type(1);
                                            fragment.liveUtil.playGiftEffect(wishMessage);
                                        }
                                    }
                                } else if (wishType == 5) {
                                    if (fragment.headManager != null) {
                                        fragment.headManager.closeAnchorWish(1);
                                    }
                                    LocalBroadcastHelper.getInstance().sendAction("action_refresh_anchor_wish_close");
                                } else if (wishType == 10) {
                                    if (fragment.headManager != null && view != null) {
                                        view.refreshWishBanner(1);
                                    }
                                    LocalBroadcastHelper.getInstance().sendAction("action_refresh_anchor_wish_gift");
                                } else if (wishType == 11 || wishType == 12) {
                                    fragment.addMsgChat(chatMessage);
                                }
                                break;
                            }
                            case 231:
                                fragment.roomInfo.setNewhotprice(chatMessage.getNewhotprice());
                                if (fragment.headManager != null) {
                                    fragment.headManager.setFirstHeadTotal(longOf(chatMessage.getNewhotprice()));
                                }
                                break;
                            case 234:
                            case 300:
                            case 417:
                            case 418:
                            case 419:
                                fragment.addMsgChat(chatMessage);
                                break;
                            case 240:
                                if (chatMessage.getLiveTaskBean() != null && chatMessage.getLiveTaskBean().getCode() == 200
                                        && chatMessage.getLiveTaskBean().getData() != null) {
                                    // taskState is true only for status 2, and only when the bean
                                    // has code 200 and data. The more-dialog refreshes either way.
                                    fragment.taskState = chatMessage.getLiveTaskBean().getData().getStatus() == 2;
                                    fragment.switchMoreIv();
                                }
                                if (fragment.mMbLiveMoreDialog != null) {
                                    fragment.mMbLiveMoreDialog.refreshTaskState(chatMessage.getLiveTaskBean());
                                }
                                break;
                            case 336:
                                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                    try {
                                        ((MBLiveRoomActivity) fragment.getActivity()).setLiveRoomBg(-1, chatMessage.getUrl());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            case 406:
                                if (fragment.headManager != null && chatMessage.getContributionTopUserList() != null) {
                                    // A type 1 list with data is applied directly. Anything else
                                    // triggers a refetch after 2000 ms. The delayed block checks
                                    // headManager and roomInfo again, since the room may have
                                    // closed by then.
                                    if (chatMessage.getContributionTopUserList().getType() == 1
                                            && chatMessage.getContributionTopUserList().getData() != null
                                            && !chatMessage.getContributionTopUserList().getData().isEmpty()) {
                                        fragment.headManager.setTopUsers(chatMessage.getContributionTopUserList());
                                        return;
                                    }
                                    SafeThreadPool.postDelayed(() -> {
                                        if (fragment.headManager != null && fragment.roomInfo != null) {
                                            fragment.headManager.setRoomId(fragment.roomInfo.getRid());
                                        }
                                    }, 2000L);
                                }
                                break;
                            case 407:
                                // Type "1" turns the game red point for key "9999" on and any
                                // other type turns it off; the flag is kept in
                                // havePassProveNotice.
                                fragment.havePassProveNotice = TextUtils.equals(chatMessage.getType(), "1");
                                fragment.notifyGameRedPoint("9999", fragment.havePassProveNotice);
                                break;
                            case 410:
                                fragment.notifyGameRedPoint("10001", true);
                                break;
                            case 413:
                                fragment.notifyGameRedPoint("30023", TextUtils.equals(chatMessage.getType(), "1"));
                                break;
                            case 414:
                                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                    if (chatMessage.getNobleType() == 1) {
                                        // A stealth upgrade (stealthState 1) plays only for the
                                        // user who upgraded, never for anonymous viewers. Noble
                                        // type 2 goes to chat instead.
                                        if (chatMessage.getStealthState() == 1 && (AppGlobals.currentUser == null
                                                || !TextUtils.equals(String.valueOf(chatMessage.getUid()), String.valueOf(AppGlobals.currentUser.getUid())))) {
                                            return;
                                        }
                                        fragment.nobleUpgradeSvgaUtil = NobleUpgradeSvgaUtil.create(fragment.nobleUpGradesSvga, fragment.nobleUpgradeClose);
                                        fragment.nobleUpgradeSvgaUtil.play(chatMessage);
                                    } else if (chatMessage.getNobleType() == 2) {
                                        fragment.addMsgChat(chatMessage);
                                    }
                                }
                                break;
                            case 415: {
                                UserBase user = AppGlobals.currentUser;
                                // Audience rules: needLogin 1 needs a login and 2 needs none. A
                                // non-zero userType needs a login; 1 is for non-anchors and 2 for
                                // anchors. liveStatus 1 needs room status 1 and 2 needs room
                                // status 0.
                                if (chatMessage.getNeedLogin() == 1 && user == null) {
                                    return;
                                }
                                if (chatMessage.getNeedLogin() == 2 && user != null) {
                                    return;
                                }
                                if (chatMessage.getUserType() != 0 && user == null) {
                                    return;
                                }
                                if (chatMessage.getLiveStatus() == 1 && fragment.roomInfo.getStatus() != 1) {
                                    return;
                                }
                                if (chatMessage.getLiveStatus() == 2 && fragment.roomInfo.getStatus() != 0) {
                                    return;
                                }
                                if (chatMessage.getUserType() == 1 && user != null && user.getIs_anchor() != 0) {
                                    return;
                                }
                                if (chatMessage.getUserType() == 2 && user != null && user.getIs_anchor() != 1) {
                                    return;
                                }
                                // The subtypes below each return after handling. Any other type is
                                // broadcast as "action_live_room_socket".
                                if (TextUtils.equals(chatMessage.getType(), "2")) {
                                    // With the double pack bag off (doublepackbag == 0),
                                    // "doublegift" activities are dropped.
                                    if (TextUtils.equals(chatMessage.getActivityType(), "doublegift")
                                            && fragment.roomInfo != null && fragment.roomInfo.getDoublepackbag() == 0) {
                                        return;
                                    }
                                    final String chatJson = chatMessage.getJsonStr();
                                    CelebrationParty dialogQueue = CelebrationParty.INSTANCE;
                                    // && binds tighter than ||, so this reads as "(screen is free
                                    // and this fragment is on top) or needTop != 0". Any non-zero
                                    // needTop opens the game dialog right away and skips every
                                    // busy check. Otherwise a busy screen sends the dialog to the
                                    // queue below.
                                    if (!dialogQueue.isWebDialogShowing() && !dialogQueue.isInputShowing()
                                            && !LittleGameManager.Companion.getINSTANCE().getGameIsShowing()
                                            && !dialogQueue.isGiftPanelShowing()
                                            && (chatMessage.getIs_gift_panel_priority() != 1 || !dialogQueue.isGiftPanelShowing())
                                            && fragment.isTop
                                            || chatMessage.getNeedTop() != 0) {
                                        if (!TextUtils.isEmpty(BaseLiveCommonFragment.giftGameName)
                                                && TextUtils.equals(chatMessage.getGameName(), BaseLiveCommonFragment.giftGameName)) {
                                            if (TextUtils.equals(chatMessage.getGameName(), BaseLiveCommonFragment.giftGameName)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("chatJson", chatMessage.getJsonStr());
                                                LocalBroadcastHelper.getInstance().sendActionWithData("action_live_room_socket", bundle);
                                            }
                                            return;
                                        }
                                        // needTop 1 closes the other popups first. Other non-zero
                                        // values open the dialog without closing them.
                                        if (chatMessage.getNeedTop() == 1) {
                                            fragment.killAllPopupWindow();
                                        }
                                        // The name is recorded even when there is no openurl and
                                        // nothing opens.
                                        BaseLiveCommonFragment.giftGameName = chatMessage.getGameName();
                                        if (fragment.roomInfo != null && !TextUtils.isEmpty(chatMessage.getOpenurl())) {
                                            DownloadSource bgInfo = chatMessage.getBgInfo();
                                            CommonUtils.openActivityGame(fragment.getActivity(), fragment.roomInfo,
                                                    chatMessage.getOpenurl(), chatMessage.getGameName(),
                                                    chatMessage.getSubType(), chatJson);
                                        }
                                        return;
                                    }
                                    // the game dialog waits until the screen is free
                                    dialogQueue.enqueueGameDialog(() -> {
                                        CommonUtils.openActivityGame(fragment.getActivity(), fragment.roomInfo,
                                                chatMessage.getOpenurl(), chatMessage.getGameName(),
                                                chatMessage.getSubType(), chatJson);
                                        return null;
                                    });
                                    return;
                                }
                                if (TextUtils.equals(chatMessage.getType(), "3")) {
                                    // "magicgj" activities are dropped when the double pack bag is
                                    // off. Type "3" only moves the activity view.
                                    if (TextUtils.equals(chatMessage.getActivityType(), "magicgj")
                                            && fragment.roomInfo != null && fragment.roomInfo.getDoublepackbag() == 0) {
                                        return;
                                    }
                                    if (fragment.liveActivityManager != null && chatMessage.getLiveActivityLocationData() != null) {
                                        fragment.liveActivityManager.setActivityViewLocation(chatMessage.getLiveActivityLocationData());
                                    }
                                    return;
                                }
                                if (TextUtils.equals(chatMessage.getType(), "3000")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msgType", chatMessage.getType());
                                    LocalBroadcastHelper.getInstance().sendActionWithData("action_refresh_lucky_bag_command_list", bundle);
                                    return;
                                }
                                if (TextUtils.equals(chatMessage.getType(), "3003")) {
                                    LuckyBagInfo luckyBagInfo = chatMessage.getLuckyBagInfo();
                                    if (!fragment.mIsLandScape && !fragment.isDestroy) {
                                        if (fragment.headManager == null) {
                                            fragment.initHeadManager();
                                        }
                                        if (view != null) {
                                            view.addLuckyBagView(luckyBagInfo, 2);
                                        }
                                    }
                                    // The bag refreshes only when the lucky bag belongs to the
                                    // current user; the uid is compared as a string.
                                    if (luckyBagInfo != null && AppGlobals.currentUser != null
                                            && TextUtils.equals(luckyBagInfo.getUid(), String.valueOf(AppGlobals.currentUser.getUid()))
                                            && fragment.mbLiveGiftManager != null) {
                                        fragment.mbLiveGiftManager.refreshBag();
                                    }
                                    return;
                                }
                                if (TextUtils.equals(chatMessage.getType(), "3004") || TextUtils.equals(chatMessage.getType(), "3005")) {
                                    fragment.showLuckyBagPrizeDialog(chatMessage.getType(), chatMessage.getLuckyBagPrizeInfo());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msgType", chatMessage.getType());
                                    LocalBroadcastHelper.getInstance().sendActionWithData("action_refresh_lucky_bag_command_list", bundle);
                                    return;
                                }
                                if (TextUtils.equals(chatMessage.getType(), "3007")) {
                                    String content = chatMessage.getContent();
                                    if (!TextUtils.isEmpty(content)) {
                                        ToastUtil.showText(content);
                                    }
                                    return;
                                }
                                if (TextUtils.equals(chatMessage.getType(), "101") || TextUtils.equals(chatMessage.getType(), "102")) {
                                    WebPageTaskList webPageTaskList = chatMessage.getWebPageTaskList();
                                    if (fragment.webLinkList == null) {
                                        fragment.webLinkList = new LinkedList<>();
                                    }
                                    // While isPlaying is true, web tasks wait in webLinkList in
                                    // arrival order; otherwise they run at once.
                                    if (fragment.isPlaying) {
                                        fragment.webLinkList.add(webPageTaskList);
                                        return;
                                    }
                                    fragment.executeWebTask(webPageTaskList);
                                    return;
                                }
                                // The closepackbag flag is updated and then still broadcast by the
                                // general path below.
                                if (TextUtils.equals(chatMessage.getType(), "5")
                                        && TextUtils.equals(chatMessage.getActivityType(), "closepackbag")
                                        && fragment.roomInfo != null) {
                                    fragment.roomInfo.setDoublepackbag(intOf(chatMessage.getDoublepackbag()));
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("chatJson", chatMessage.getJsonStr());
                                LocalBroadcastHelper.getInstance().sendActionWithData("action_live_room_socket", bundle);
                                break;
                            }
                            case 416:
                                try {
                                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                                            && fragment.getActivity() instanceof MBLiveRoomActivity) {
                                        // While the headline animation is on screen, the super
                                        // fly-screen is added to the end of the celebration queue
                                        // instead of starting now.
                                        if (fragment.isHeadLineAnimShowing()) {
                                            CelebrationPartySvg celeSvg = ((MBLiveRoomActivity) fragment.getActivity()).getCeleSvg();
                                            if (celeSvg != null && celeSvg.getUpdateModelQueue() != null) {
                                                celeSvg.getUpdateModelQueue().addLast(chatMessage.getSuperFlyScreen());
                                            }
                                            return;
                                        }
                                        ((MBLiveRoomActivity) fragment.getActivity()).startTopSvg(chatMessage.getSuperFlyScreen());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 420: {
                                final UserAffectionBean userAffectionBean = chatMessage.getUserAffectionBean();
                                if (userAffectionBean == null) {
                                    break;
                                }
                                String type = userAffectionBean.getType();
                                if (TextUtils.equals(type, "1")) {
                                    if (fragment.liveRoomAffectionView != null) {
                                        // The chat line is added only after the affection view has
                                        // gone away.
                                        fragment.liveRoomAffectionView.setGoneBack(() -> {
                                            fragment.addMsgChat(chatMessage);
                                            return null;
                                        });
                                        fragment.liveRoomAffectionView.show(userAffectionBean);
                                    }
                                } else if (TextUtils.equals(type, "2") && fragment.userUpgradeLayout != null) {
                                    ImageLoader.loadImage(fragment.getContext(), userAffectionBean.getHeadImg(), fragment.userHeadIv);
                                    fragment.userBrokenTips.setText(Html.fromHtml(userAffectionBean.getDesc(), null, null));
                                    fragment.userUpgradeLayout.setVisibility(View.VISIBLE);
                                    // The upgrade layout stays for getDelayTime() seconds, e.g. 3
                                    // gives 3000 ms. The hide is posted on this handler.
                                    postDelayed(() -> fragment.userUpgradeLayout.setVisibility(View.GONE),
                                            userAffectionBean.getDelayTime() * 1000L);
                                }
                                break;
                            }
                            case 421:
                                if (chatMessage.getWealthGradeResult() != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                    // One WealthGradeFlyingUtil is reused per fragment, and its
                                    // root view is set only once.
                                    if (fragment.wealthGradeFlyingUtil == null) {
                                        fragment.wealthGradeFlyingUtil = WealthGradeFlyingUtil.create(fragment.getActivity());
                                    }
                                    if (fragment.rootView != null && fragment.wealthGradeFlyingUtil.getRootView() == null) {
                                        fragment.wealthGradeFlyingUtil.setRootView(fragment.rootView);
                                    }
                                    if (!TextUtils.isEmpty(fragment.roomId)) {
                                        fragment.wealthGradeFlyingUtil.setRoomId(fragment.roomId);
                                    }
                                    fragment.wealthGradeFlyingUtil.play(chatMessage.getWealthGradeResult());
                                }
                                break;
                            case 422:
                                if (chatMessage.getNobilityChatBean() != null && fragment.mNobilityAnim != null) {
                                    // The noble entrance goes through TaskQueue channel 1 instead
                                    // of playing straight away.
                                    LiveRoomQueue.INSTANCE.enqueue(1, () -> {
                                        fragment.mNobilityAnim.enter(chatMessage.getNobilityChatBean());
                                        return null;
                                    });
                                }
                                break;
                            case 13:
                            case 423: // 飘屏弹幕
                                // 423 picks the bottom or general fly-word by danmuIsVideoBottom.
                                // For 13, danmu types 1 to 3 use the general path and the rest the
                                // plain fly-word path.
                                if (chatMessage.getMsgId() == 423) {
                                    if (chatMessage.getDanmuIsVideoBottom() == 1) {
                                        fragment.handlerGeneralFlyWord2(chatMessage.getDanmuItem());
                                    } else {
                                        fragment.handlerGeneralFlyWord(chatMessage.getDanmuItem());
                                    }
                                } else if (chatMessage.getDanmuType() != 1 && chatMessage.getDanmuType() != 2
                                        && chatMessage.getDanmuType() != 3) {
                                    fragment.handlerFlyWord(chatMessage);
                                } else {
                                    fragment.handlerGeneralFlyWord(chatMessage.getDanmuItem());
                                }
                                if (fragment.headManager != null) {
                                    fragment.headManager.setFirstHeadCount(fragment.roomInfo.getHotprice());
                                }
                                break;
                            case 424:
                                if (chatMessage.getExhibitionBSocketBean() != null
                                        && chatMessage.getExhibitionBSocketBean().getType() != null) {
                                    int exhibitionType = chatMessage.getExhibitionBSocketBean().getType();
                                    if (exhibitionType == 1) {
                                        fragment.addMsgChat(chatMessage);
                                    } else if (exhibitionType == 2 && chatMessage.getExhibitionBSocketBean().getData() != null) {
                                        ExhibitionLiveData.INSTANCE.getExhibitionData().postValue(chatMessage.getExhibitionBSocketBean().getData());
                                    }
                                }
                                break;
                            case 432:
                                fragment.setHeadLineData(chatMessage.getNewHeadLineBean(), chatMessage.getMsgId(),
                                        fragment.headlineContentLayout);
                                break;
                            case 433:
                                fragment.setHeadLineData(chatMessage.getGameHeadLineBean(), chatMessage.getMsgId(),
                                        fragment.gameHeadLineView);
                                break;
                            case 451:
                                // The drainage dialog is shown only for other rooms and never in
                                // landscape.
                                if (!fragment.mIsLandScape && !TextUtils.equals(chatMessage.getRid(), fragment.roomId)) {
                                    fragment.showDrainageDialog(chatMessage.getMessage(), chatMessage.getIs_force() ? 1 : 0,
                                            chatMessage.getRid(), intOf(chatMessage.getTimer_num()));
                                }
                                break;
                            // Type "1" opens the new-user treasure chest. Pending 112 and 109 are
                            // cancelled first so no other popup competes with it. The dismiss
                            // callback is the only thing that restarts the dialog chain
                            // afterwards.
                            case 531: {
                                // Treasure chest and poke are both skipped in room types 18, 19, 8
                                // and 5 and in rooms "999" and "666".
                                if (fragment.roomType == 19 || fragment.roomType == 18 || fragment.roomType == 8 || fragment.roomType == 5
                                        || TextUtils.equals(fragment.roomId, "999") || TextUtils.equals(fragment.roomId, "666")) {
                                    break;
                                }
                                if (TextUtils.equals(chatMessage.getType(), "1")) {
                                    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                                        break;
                                    }
                                    if (fragment.handler != null) {
                                        fragment.handler.removeMessages(MSG_NEW_USER_INTERACTION_SEND);
                                        fragment.handler.removeMessages(MSG_DIALOG_ENENT);
                                    }
                                    NewUserTreasureChestDialog treasureChestDialog = new NewUserTreasureChestDialog(fragment.getActivity(),
                                            fragment.roomInfo);
                                    treasureChestDialog.setOnDismisscallback(handled -> {
                                        fragment.isShowingTreasureChestDialog = false;
                                        if (fragment.newUserInteractionView != null && fragment.newUserInteractionGiftInBag != null) {
                                            // If the interaction view, the hint view, the user or
                                            // its regNewUserInfo is missing, the callback returns
                                            // without posting 109. The dialog chain then stays
                                            // stopped.
                                            if (fragment.handler == null) {
                                                return null;
                                            }
                                            UserBase user = AppGlobals.currentUser;
                                            if (user != null && user.getRegNewUserInfo() != null) {
                                                // If the send-gift guide is on screen (interaction
                                                // view visible with type 1) or was already shown,
                                                // the "gift in bag" hint appears for 5000 ms and the
                                                // 109 chain restarts after the queue's next-dialog
                                                // delay. handled == true suppresses the hint.
                                                if (fragment.newUserInteractionView.getVisibility() == View.VISIBLE
                                                        && fragment.newUserInteractionView.getCurrentType() == 1
                                                        || fragment.isShowSendGiftGuide) {
                                                    if (!handled && fragment.newUserInteractionGiftInBag != null) {
                                                        ViewUtil.show(fragment.newUserInteractionGiftInBag);
                                                        SafeThreadPool.postDelayed(() -> {
                                                            if (fragment.newUserInteractionGiftInBag != null) {
                                                                ViewUtil.hide(fragment.newUserInteractionGiftInBag);
                                                            }
                                                        }, 5000L);
                                                    }
                                                    fragment.handler.removeMessages(MSG_DIALOG_ENENT);
                                                    fragment.handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT,
                                                            CelebrationParty.INSTANCE.getNextDialogDelaySeconds() * 1000);
                                                    return null;
                                                }
                                                // An eligible new user who has not seen the
                                                // send-gift guide gets message 112 in 10000 ms. If
                                                // 112 then finds the user no longer eligible, it
                                                // posts 109 itself, so the chain still continues.
                                                if (AppGlobals.currentUser.getRegNewUserInfo().getNew_user_flag()
                                                        && AppGlobals.currentUser.getRegNewUserInfo().getHasSendGiftPop()
                                                        && !fragment.isShowSendGiftGuide) {
                                                    fragment.handler.sendEmptyMessageDelayed(MSG_NEW_USER_INTERACTION_SEND, 10000L);
                                                    if (!handled && fragment.newUserInteractionGiftInBag != null) {
                                                        ViewUtil.show(fragment.newUserInteractionGiftInBag);
                                                        SafeThreadPool.postDelayed(() -> {
                                                            if (fragment.newUserInteractionGiftInBag != null) {
                                                                ViewUtil.hide(fragment.newUserInteractionGiftInBag);
                                                            }
                                                        }, 5000L);
                                                    }
                                                } else {
                                                    if (!handled && fragment.newUserInteractionGiftInBag != null) {
                                                        ViewUtil.show(fragment.newUserInteractionGiftInBag);
                                                        SafeThreadPool.postDelayed(() -> {
                                                            if (fragment.newUserInteractionGiftInBag != null) {
                                                                ViewUtil.hide(fragment.newUserInteractionGiftInBag);
                                                            }
                                                        }, 5000L);
                                                    }
                                                    fragment.handler.removeMessages(MSG_DIALOG_ENENT);
                                                    fragment.handler.sendEmptyMessageDelayed(MSG_DIALOG_ENENT,
                                                            CelebrationParty.INSTANCE.getNextDialogDelaySeconds() * 1000L);
                                                }
                                            }
                                        }
                                        return null;
                                    });
                                    // The flag is set before show() and cleared in the dismiss
                                    // callback.
                                    fragment.isShowingTreasureChestDialog = true;
                                    treasureChestDialog.show();
                                    break;
                                }
                                if (TextUtils.equals(chatMessage.getType(), "3") && fragment.getActivity() != null
                                        && !fragment.getActivity().isFinishing()) {
                                    new PokeDialog(fragment.getActivity(), fragment.roomInfo, chatMessage.getHeadimage(),
                                            chatMessage.getNickname()).show();
                                    StatisticsUtil.onEvent("999257");
                                    // The 3000 ms vibration is best effort; a failure is ignored.
                                    try {
                                        ((Vibrator) fragment.getActivity().getSystemService("vibrator")).vibrate(3000L);
                                    } catch (Exception e) {
                                    }
                                }
                                break;
                            }
                            case 536:
                                if (TextUtils.equals(chatMessage.getType(), "1")) {
                                    fragment.addMsgChat(chatMessage);
                                }
                                break;
                            case 538:
                                if (fragment.mbLiveGiftManager != null) {
                                    fragment.mbLiveGiftManager.setNeedRefresh(true);
                                }
                                break;
                            case 545: {
                                // Child types 2 and 3 go to chat, 4 updates the runway text and
                                // target room, and 5 broadcasts naming data.
                                if (chatMessage.getChildType() == 2 || chatMessage.getChildType() == 3) {
                                    fragment.addMsgChat(chatMessage);
                                    break;
                                }
                                if (chatMessage.getChildType() == 4) {
                                    if (fragment.roomShortInfo != null) {
                                        fragment.roomShortInfo.setRunWayRid(chatMessage.getRid());
                                        fragment.roomShortInfo.setRunWayDes(chatMessage.getRunWayDes());
                                    }
                                    if (fragment.headManager != null) {
                                        HeadView runwayView = fragment.headManager.getRunwayManager();
                                        if (runwayView != null) {
                                            SpannableStringBuilder builder = new SpannableStringBuilder();
                                            builder.append(chatMessage.getRunWayDes());
                                            runwayView.setRunwayHeader(builder);
                                            runwayView.bindRoomInfo(fragment.roomShortInfo);
                                            runwayView.setRunwayContent(builder);
                                        }
                                    }
                                } else if (chatMessage.getChildType() == 5) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("namingData", chatMessage.getNamingData());
                                    LocalBroadcastHelper.getInstance().sendActionWithData("action_refresh_naming_data", bundle);
                                }
                                break;
                            }
                            case 546: {
                                if (TextUtils.equals(chatMessage.getType(), "2")) {
                                    // Without a head manager one is created, and the watch task is
                                    // initialised rather than updated.
                                    if (fragment.headManager == null) {
                                        fragment.initHeadManager();
                                        if (view != null) {
                                            view.addWatchTask(chatMessage.getWatchTask());
                                        }
                                        break;
                                    }
                                    if (view != null) {
                                        view.updateWatchTask(chatMessage.getWatchTask(), fragment.roomInfo);
                                    }
                                } else if (TextUtils.equals(chatMessage.getType(), "1")) {
                                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                                            && chatMessage.getTotalRechargeMessageBean() != null) {
                                        new NewUserTotalRechargedDialog(fragment.getActivity(),
                                                chatMessage.getTotalRechargeMessageBean(), fragment.roomInfo).show();
                                    }
                                } else if (TextUtils.equals(chatMessage.getType(), "3")) {
                                    // Type "3" hides header entry 9 and clears the user's recharge
                                    // flag.
                                    if (fragment.headManager != null) {
                                        fragment.headManager.hideEntry(9);
                                    }
                                    if (AppGlobals.currentUser != null) {
                                        AppGlobals.currentUser.setIsShowRecharge(0);
                                    }
                                }
                                break;
                            }
                            case 556:
                                if (TextUtils.equals(chatMessage.getType(), "2")
                                        && System.currentTimeMillis() - fragment.sevenDayIntervalTime > 300000L) {
                                    fragment.sevenDayIntervalTime = System.currentTimeMillis();
                                    fragment.addMsgChat(chatMessage);
                                }
                                break;
                            case 558:
                                if (fragment.getParentFragment() != null && !TextUtils.isEmpty(chatMessage.getType())) {
                                    ((MBLiveFragment) fragment.getParentFragment()).roomLiveStatus(chatMessage.getType());
                                }
                                break;
                            case 561:
                                if (TextUtils.equals(chatMessage.getType(), "4")) {
                                    if (fragment.headManager != null && view != null) {
                                        view.updateRevelationEnvelope(chatMessage.getGiftNum(), chatMessage.getGiftUrl());
                                    }
                                } else if (TextUtils.equals(chatMessage.getType(), "5")) {
                                    fragment.addMsgChat(chatMessage);
                                }
                                break;
                            case 562:
                                fragment.addMsgChat(chatMessage);
                                break;
                            case 563:
                                // Only users with getUserOld5() != 1 take this path. The dialog
                                // opens only on day 1 and only when the first-recharge status is
                                // neither 0 nor 4.
                                if (fragment.roomInfo != null && chatMessage.firstRechangeNewGetBean != null
                                        && AppGlobals.currentUser != null && AppGlobals.currentUser.getUserOld5() != 1) {
                                    EventBus.getDefault().post(new FirstRechargeUpdateEvent());
                                    if (AppGlobals.currentUser != null && chatMessage.firstRechangeNewGetBean.getFirstrechargev1() != null)
                                        AppGlobals.currentUser.setFirstrechargev1(chatMessage.firstRechangeNewGetBean.getFirstrechargev1());
                                    if (fragment.headManager != null) {
                                        fragment.headManager.refreshFirstRecharge();
                                    }
                                    if (AppGlobals.currentUser.getFirstrechargev1().getStatus() != 0
                                            && AppGlobals.currentUser.getFirstrechargev1().getStatus() != 4
                                            && chatMessage.firstRechangeNewGetBean.getDay() == 1) {
                                        FirstRechargeNewDialog firstRechargeNewDialog = new FirstRechargeNewDialog(fragment.getActivity(),
                                                fragment.roomInfo, Boolean.FALSE, new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                return null;
                                            }
                                        });
                                        firstRechargeNewDialog.setCompleteSocket(true);
                                        firstRechargeNewDialog.show();
                                    }
                                }
                                break;
                            case 568:
                                if (chatMessage.getActivityInformation() != null && view != null) {
                                    view.setActivityInformation(chatMessage.getActivityInformation());
                                }
                                break;
                            case 610:
                                if (fragment.getParentFragment() != null) {
                                    ((MBLiveFragment) fragment.getParentFragment()).resetRadio(chatMessage.getRoomType());
                                }
                                break;
                            case 621:
                                if (chatMessage.getSvgData() != null && fragment.liveStreamingAreaSvg != null) {
                                    SvgData svgData = chatMessage.getSvgData();
                                    SvgUtil.INSTANCE.playInView(fragment.liveStreamingAreaSvg, svgData.getCartoon_url(),
                                            svgData.getImg_placeholder(), svgData.getText_placeholder(), null);
                                }
                                break;
                            case 624: {
                                //红包为空则视为收起卡片
                                RedBagBean redBagBean = chatMessage.getRedBagBean();
                                if (view != null) {
                                    if (redBagBean != null)
                                        view.addSpringFestivalRedBag(redBagBean, 1);
                                    else
                                        view.dismissBossRedPacket();
                                }
                                break;
                            }
                            case 626:
                                if (view != null) {
                                    switch (chatMessage.getType()) {
                                        case "1":
                                        case "4": {
                                            // Math.random() is in [0, 1), so after truncation the
                                            // delay is 0 to 999 ms.
                                            int delay = (int) (Math.random() * 1000.0);
                                            fragment.handler.postDelayed(() -> fragment.showSummerLuckyBag(2), delay);
                                            break;
                                        }
                                        case "2":
                                        case "3":
                                            if (chatMessage.getPartyDressUpData() != null) {
                                                fragment.setSmallVideoData(chatMessage.getPartyDressUpData().getStreamRes());
                                            }
                                            break;
                                        case "5":
                                            view.onLuckyBagAdded(chatMessage.getLuckyBagInfo());
                                            break;
                                        case "6":
                                            view.removeSummerRedPacket();
                                            if (fragment.mbLiveSmallWindowControl != null) {
                                                fragment.mbLiveSmallWindowControl.hide();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                break;
                            case 706:
                                if (TextUtils.equals(chatMessage.getRid(), fragment.roomId)) {
                                    fragment.addMsgChat(chatMessage);
                                }
                                break;
                            case 1001: {
                                // Enter-room messages are ignored until roomInfo is loaded.
                                if (fragment.roomInfo == null)
                                    return;
                                // The current user's own entry copies levels, wealth and rank into
                                // the session and guard and love data into roomInfo.
                                if (AppGlobals.currentUser != null &&
                                        TextUtils.equals(String.valueOf(AppGlobals.currentUser.getUid()), String.valueOf(chatMessage.getUid()))) {
                                    AppGlobals.currentUser.setWealthlevel(chatMessage.getWealthlevel());
                                    AppGlobals.currentUser.setWealth(chatMessage.getWealth());
                                    AppGlobals.currentUser.setManagerLevel(chatMessage.getManagerLevel());
                                    AppGlobals.currentUser.setDan(intOf(chatMessage.getDan()));
                                    AppGlobals.currentUser.setGrade(chatMessage.getGrade());
                                    AppGlobals.currentUser.setStar(chatMessage.getStar());
                                    AppGlobals.currentUser.setIdentity(chatMessage.getSrcidentity());
                                    fragment.roomInfo.setLoveLevel(chatMessage.getLoveLevel());
                                    fragment.roomInfo.setScore(chatMessage.getScore());
                                    fragment.roomInfo.setGuardId(chatMessage.getGuardId());
                                    fragment.roomInfo.setGuardLevel(chatMessage.getGuardLevel());
                                    if (fragment.headManager != null && fragment.headManager.getHeadView() != null) {
                                        fragment.headManager.getHeadView().setLoveLevelIcon(chatMessage.getLoveLevel());
                                        fragment.headManager.getHeadView().setGuardLevelIcon(chatMessage.getGuardId(), chatMessage.getGuardLevel());
                                    }
                                }
                                // The tycoon fly-in needs a specialId, portrait mode, a live
                                // activity and enter-flying effects enabled for that user.
                                if (fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isBannedForUser(uidOf(chatMessage.getUid()))
                                        && !TextUtils.isEmpty(chatMessage.getSpecialId())
                                        && !fragment.mIsLandScape
                                        && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                    fragment.svgaEnterRoomFlyingUtil = EnterRoomFlyingUtil.create(fragment.svgEnterLocalTycoonFlying);
                                    fragment.svgaEnterRoomFlyingUtil.play(chatMessage);
                                }
                                //进场效果
                                if (fragment.effectSettingManager != null) {
                                    if (fragment.mEnterRoomEffectManager != null && !fragment.mIsLandScape
                                            && fragment.effectSettingManager.isKickedForUser(uidOf(chatMessage.getUid()))) {
                                        fragment.mEnterRoomEffectManager.showEffect(chatMessage);
                                    }
                                    if (fragment.effectSettingManager.isHiddenForUser(uidOf(chatMessage.getUid()))) {
                                        //进场座驾
                                        String carVersion = AppInitDownloadResHelper.INSTANCE.getVersion(chatMessage.getCarId() + "", 3);
                                        // An empty carVersion means no car resource is recorded.
                                        // The car also needs no stealth card, portrait mode and a
                                        // logged-in user.
                                        if (!fragment.mIsLandScape && chatMessage.getStealthCard() != 1 && !TextUtils.isEmpty(carVersion) && AppGlobals.currentUser != null) {
                                            if (fragment.liveGiftVideoManager != null) {
                                                fragment.liveGiftVideoManager.enqueue(chatMessage);
                                            }
                                        }
                                    }
                                }
                                if (chatMessage.getRoomcount() > 0 && fragment.headManager != null && fragment.getActivity() != null &&
                                        !fragment.getActivity().isFinishing()) {
                                    fragment.roomInfo.setUsercount(chatMessage.getRoomcount());
                                    fragment.headManager.updateAnchorInfo(fragment.roomInfo.getUsercount(), fragment.roomType);
                                }
                                break;
                            }
                            case 1006:
                                if (fragment.roomInfo != null) {
                                    LogUtil.logError("MESSAGE_ACHIEVE_EFFECT----- show");
                                    fragment.liveUtil.showAchieveEffect(chatMessage);
                                }
                                break;
                            case 1008: {
                                // Same flow as gift cases 8, 1010 and 1021, but with no blind-box
                                // check, no small-animation filter and no superposed variant.
                                if (fragment.mbLiveGiftDistributionManager != null) {
                                    fragment.mbLiveGiftDistributionManager.showOrQueue(chatMessage);
                                }
                                if (fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isMutedForUser(uidOf(chatMessage.getUid()))
                                        && fragment.roomInfo != null && fragment.liveUtil != null) {
                                    if (fragment.roomType != 8 && fragment.roomType != 10 && !fragment.mIsLandScape
                                            && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                        fragment.liveUtil.showGiftAnim(chatMessage);
                                    }
                                }
                                if (fragment.roomInfo != null) {
                                    fragment.roomInfo.setHotprice(chatMessage.getHotprice());
                                }
                                if (fragment.roomInfo != null && (fragment.roomType == 8 || fragment.roomType == 10 || fragment.roomType == 19) && fragment.headManager != null) {
                                    fragment.headManager.setFirstHeadCount(fragment.roomInfo.getHotprice());//热度
                                }
                                if (TextUtils.equals(chatMessage.getDstuid(), String.valueOf(fragment.roomInfo.getArtistuid())) && (chatMessage.getGid() != 2000084 && chatMessage.getGid() != 2000085 && chatMessage.getGid() != 2000086)) {
                                    if (fragment.headManager != null)
                                        fragment.headManager.setFirstHeadCount(fragment.roomInfo.getHotprice());//热度
                                }
                                if (chatMessage.getGid() != 0) {
                                    String giftversionCode = AppInitDownloadResHelper.INSTANCE.getGiftVersion(chatMessage.getGid() + "");
                                    File fileDir = CommonUtils.getResourceDir();
                                    File giftDir = new File(fileDir, "/mgift" + chatMessage.getGid() + "_" + giftversionCode);
                                    GiftDownloader.Companion.get().download(giftDir, chatMessage.getGid() + "", giftversionCode);
                                }
                                break;
                            }
                            case 1018:
                                // The spending-limit reminder needs the remote switch set to 1,
                                // and never opens while a previous one is still showing.
                                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
                                        && TextUtils.equals(chatMessage.getType(), "1")
                                        && AppConfig.getInstance().getSpendingLimitRemindSwitch() == 1
                                        && (fragment.spendingLimitLiveRemindDialog == null
                                        || !fragment.spendingLimitLiveRemindDialog.isShowing())) {
                                    fragment.spendingLimitLiveRemindDialog = new SpendingLimitLiveRemindDialog(fragment.getActivity(),
                                            chatMessage.getContent());
                                    fragment.spendingLimitLiveRemindDialog.show();
                                }
                                break;
                            case 1023:
                                if (fragment.mbLiveOpenBoxManager != null) {
                                    fragment.mbLiveOpenBoxManager.showGift(chatMessage);
                                }
                                break;
                            case 1025:
                                if (chatMessage.getWordCombo() != null && fragment.mWordDistributionView != null) {
                                    DebugLog.print("getWordCombo != nul");
                                    fragment.mWordDistributionView.setDataAndPlayAnim(chatMessage.getWordCombo());
                                }
                                break;
                            case 1100:
                                if (chatMessage.getRoomcount() > 0 && fragment.headManager != null && fragment.getActivity() != null &&
                                        !fragment.getActivity().isFinishing()) {
                                    fragment.roomInfo.setUsercount(chatMessage.getRoomcount());
                                    fragment.headManager.updateAnchorInfo(fragment.roomInfo.getUsercount(), fragment.roomType);
                                }
                                break;
                            case 3001:
                                if (chatMessage.getCode() == 8 || chatMessage.getCode() == 1) {
                                    ToastUtil.show(fragment.getActivity(), "您已经被禁言了。");
                                } else if (chatMessage.getCode() == 9) {
                                    // 发送内容违规，在公屏提示违规类型
                                    try {
                                        // Code 9 looks up the violation type recorded for the sent
                                        // text. An exception in this block ends it with no
                                        // message.
                                        String violationWord = fragment.mMBInputHelper.getSentMessageTypes().get(chatMessage.getMessage());
                                        if (!TextUtils.isEmpty(violationWord)) {
                                            ChatMessage sendWrongMessage = new ChatMessage();
                                            sendWrongMessage.setMsgId(-8);
                                            String tmpStr = AppPreferences.getInstance().getViolationTipTemplate();
                                            // The "[内容]" and "[类型]" placeholders are filled in.
                                            // Then each anchor tag is reduced to its text, e.g. 'x
                                            // <a href="u">see</a>' shows 'x see'.
                                            tmpStr = tmpStr.replace("[内容]", chatMessage.getMessage()).replace("[类型]", violationWord);
                                            sendWrongMessage.setContent(tmpStr.replaceAll("<a href=\"(.*?)\">(.*?)</a>", "$2"));
                                            sendWrongMessage.setRid("0");
                                            sendWrongMessage.setType("");
                                            // 匹配a标签href属性对应的url
                                            String reg = "href=\"(.*?)\"";
                                            Pattern r = Pattern.compile(reg);
                                            Matcher mt = r.matcher(tmpStr);
                                            // The first href found in the template becomes the
                                            // chat line's activityUrl, e.g. "u" above.
                                            if (mt.find()) {
                                                sendWrongMessage.setActivityUrl(mt.group(1));
                                            }
                                            fragment.addMsgChat(sendWrongMessage);
                                            ToastUtil.showText("内容违规，发送失败");
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                break;
                            case 4001:
                                if (chatMessage.getCode() == 1) {
                                    ToastUtil.show(fragment.getActivity(), "您已被禁言!");
                                } else if (chatMessage.getCode() == 2) {
                                    ToastUtil.show(fragment.getActivity(), "发送失败，发送内容疑似广告!");
                                } else if (chatMessage.getCode() == 3) {
                                    CommonUtils.showConfirmDialog(fragment.getActivity(), "确定", "取消",
                                            "对方已被您拉黑，是否将其从黑名单内移出？", 1,
                                            new CommonUtils.ConfirmListener() {
                                                @Override
                                                public void confirm(String value) {
                                                    // The user taken off the blacklist is the current
                                                    // private-chat partner.
                                                    LiveUtil.removeBlacklist(0, Long.valueOf(fragment.getPrivateChatObject().getUid()));
                                                }

                                                @Override
                                                public void cancle() {

                                                }

                                            });
                                } else if (chatMessage.getCode() == 4) {
                                    ToastUtil.show(fragment.getActivity(), "你已被对方拉黑！");
                                } else if (chatMessage.getCode() == 8) {
                                    ToastUtil.show(fragment.getActivity(), "发送失败，发送内容包含敏感词！");
                                } else {
                                    ToastUtil.show(fragment.getActivity(), "聊天信息异常！code = " + chatMessage.getCode());
                                }
                                break;
                            case 5101:
                                if (fragment.mBounceDistributionManager != null) {
                                    fragment.mBounceDistributionManager.dispatch(chatMessage);
                                }
                                break;
                            case 11: // 发出红心
                                // Hearts are not drawn in landscape.
                                if (!fragment.mIsLandScape) {
                                    fragment.showHeart(chatMessage.getGiftCount());
                                }
                                break;
                            case 12: // 广播动画
                                if (fragment.mBroadcastAnimManager != null)
                                    fragment.mBroadcastAnimManager.showBroadcast(chatMessage);
                                break;
                            case 14: // 用户被设置为房间管理
                                // Manager level and the mute flag change only when the message
                                // targets the current user.
                                if (AppGlobals.currentUser != null && TextUtils.equals(String.valueOf(AppGlobals.currentUser.getUid()), chatMessage.getDstuid())) {
                                    AppGlobals.currentUser.setManagerLevel(1);
                                }
                                break;
                            case 15: // 用户被取消房间管理
                                if (AppGlobals.currentUser != null && TextUtils.equals(String.valueOf(AppGlobals.currentUser.getUid()), chatMessage.getDstuid())) {
                                    AppGlobals.currentUser.setManagerLevel(0);
                                }
                                break;
                            case 16:
                                if (AppGlobals.currentUser != null && TextUtils.equals(String.valueOf(AppGlobals.currentUser.getUid()), chatMessage.getDstuid())) {
                                    if (fragment.talkUtil != null) {
                                        CommonUtils.showToast("您被禁言");
                                        // The mute flag is only set when talkUtil exists; without
                                        // it the message is ignored.
                                        fragment.talkUtil.isShutUp = true;
                                    }
                                }
                                break;
                            case 17:
                                if (AppGlobals.currentUser != null && TextUtils.equals(String.valueOf(AppGlobals.currentUser.getUid()), chatMessage.getDstuid())) {
                                    if (fragment.talkUtil != null) {
                                        CommonUtils.showToast("您被解除禁言");
                                        fragment.talkUtil.isShutUp = false;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 80001: {
                        // joinRoom runs before the fragment hook sees the message.
                        fragment.joinRoom();
                        fragment.handleMessage(message, null);
                        break;
                    }
                    case 80002: {
                        // Unlike unknown codes, 80002 never reaches the fragment hook.
                        return;
                    }
                    case MSG_SET_CHAT_LIST_HEIGHT: {
                        Bundle srcGiftBundle = message.getData();
                        // The Bundle carries "show" (boolean) and "height" (int).
                        fragment.setFooterHeightDynamic(srcGiftBundle.getBoolean("show"), srcGiftBundle.getInt("height"));
                        break;
                    }
                    case MSG_INPUT_DIALOG_STATE: {
                        fragment.moreMicUiShow();
                        try {
                            // scrollBefore is posted 100 ms later rather than run inline after
                            // moreMicUiShow.
                            postDelayed(fragment::scrollBefore, 100L);
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case MSG_SET_ROOM_ICON_INFO:
                        try {
                            RoomIconInfo roomIconInfo = (RoomIconInfo) message.obj;
                            if (roomIconInfo != null) {
                                // isBlackRoom is static, so it applies app-wide. Exceptions here
                                // are swallowed locally and never reach the report below.
                                ZalvoTiaApplication.isBlackRoom = roomIconInfo.isBlack();
                                if (fragment.mMBLiveFragment != null)
                                    fragment.mMBLiveFragment.setBannerRecyclerLayoutParams(roomIconInfo.getActivityMaxWidth(), roomIconInfo.getActivityMaxHeight());
                                BeanUtils.beanCopy(roomIconInfo, fragment.roomInfo);
                                fragment.setRoomIconInfo();
                            }
                        } catch (Exception ex) {

                        }
                        break;
                    case MSG_SET_ROOM_SHORT_INFO:
                        try {
                            RoomShortInfo shortInfo = (RoomShortInfo) message.obj;
                            if (shortInfo != null) {
                                // The static send-gift and send-chat states are set before the
                                // fragment receives the short info.
                                LiveRoomState.sendGiftStatus = shortInfo.getSend_gift_status();
                                LiveRoomState.sendChatStatus = shortInfo.getSend_chat_status();
                                fragment.setRoomShortInfo(shortInfo);
                            }
                        } catch (Exception ex) {

                        }
                        break;
                    default:
                        fragment.handleMessage(message, null);
                        break;
                }

            } catch (Exception e) {
                // The error is logged and saved through the fragment, if it is still reachable,
                // then reported through CrashReport.
                LogUtil.logWithTag(TAG, "Exception  e = " + e.toString());
                if (fragmentRef != null && fragmentRef.get() != null) {
                    fragmentRef.get().saveChatMsgError("直播间handleMessage异常捕获（BaseLiveCommonFragment）", e, message.what, (String) message.obj);
                }

                // If the thread name cannot be read, the report uses an empty name.
                String threadName = "";
                try {
                    threadName = Thread.currentThread().getName();
                } catch (Exception e1) {

                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("  errorMsg = ");
                stringBuilder.append(e.toString());
                // The full stack trace is joined with line breaks into the reported message.
                StackTraceElement[] stackTraceElementArray = e.getStackTrace();
                for (StackTraceElement stackTraceElement : stackTraceElementArray) {
                    stringBuilder.append("\n");
                    stringBuilder.append(stackTraceElement.toString());
                }

                CrashReport.postCatchedException(new Exception("直播间handleMessage异常捕获__e= " + e + " what = " + message.what + " message = " + message.obj + " threadName " +
                        " = " + threadName + "content = " + stringBuilder.toString()));
            }
        }
}

    public abstract VoiceManager getMbLiveVoiceManager();

    public abstract MoreVoiceManager getMoreVoiceManager();

    public abstract RecyclerView getChatListLv();

    public abstract MBChatRecyclerAdapter getListChatAdapter();

    public abstract void setChildEnterRoom(RoomInfo info, int position);

    public abstract void handleMessage(Message msg, ChatMessage object);

    public abstract void addMsgChat(ChatMessage chatMessage);

    public abstract void showAlphaVideoPlayer(boolean show);

    public abstract void smoothToBottom();

    public abstract void scrollBefore();

    public abstract void getLiveRoomChatListHeight(boolean landScreen);

    public abstract void switchScreenCheck();

    public abstract void isShowChatAndFooterView(boolean showAll);

    public abstract void sendAttentionAfterTrueGuide();

    public abstract void showAttentionGuide();

    public void showRealLoveGuide() {
    }

    @Override
    public void showLove() {
    }

    @Override
    public void showHeart(int more) {
    }

    //是否是盲盒礼物
    public boolean isBlindBoxGift(int giftId) {
        // These two gift ids are the only ones treated as blind-box gifts.
        return giftId == 2000838 || giftId == 2000839;
    }

    /**
     *   上传新用户累计观看心跳，结果为0时停止检测
     */
    public void upLoadNewUserTotalWatchHeart() {
        if (AppGlobals.currentUser != null) {
            //检测是否完成任务
            HttpHelper.Companion.getInstance().checkWatchTask(BaseLiveCommonFragment.class, AppGlobals.currentUser.getUid(), roomId, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer result) {
                    // This unboxes the Integer, so the callback expects a non-null result.
                    if (result == 0) {//停止检测
                        handler.removeMessages(REQUEST_UPLOAD_NEWUSER_TOTALWATCHHEART);
                    }
                    return null;
                }
            });
            // The next check is queued right away, without waiting for the reply, so checks repeat
            // every 5 * 1000 = 5,000 ms. A reply of 0 removes the pending tick.
            handler.sendEmptyMessageDelayed(REQUEST_UPLOAD_NEWUSER_TOTALWATCHHEART, 5 * 1000); //继续检测
        }

    }

    public void uploadUserHeart() {
        //已登录且时长状态不为1时，进行停留时长上传
        if (AppGlobals.currentUser != null && SettingsStore.getInstance().getLiveUserDurationStatus() != 1) {
            HttpHelper.Companion.getInstance().checkUserHeart(BaseLiveCommonFragment.class, AppGlobals.currentUser.getUid(), roomId);
            // This repeats every 30 * 1000 = 30,000 ms while the user is logged in and the
            // duration status is not 1.
            handler.sendEmptyMessageDelayed(REQUEST_UPLOAD_USERHEART, 30 * 1000);
        }

    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    /**
     * 设置显示聊天框
     */
    private void openPublicChat(final String func,
                                  final boolean isRedAnglePack, final boolean main,
                                  final UserBase msgObj) {
        // In landscape without login, this only sets the flag and clicks the screen-mode button.
        // The chat input is not opened on this path, and mScreenModIv must be non-null here.
        if (mIsLandScape && AppGlobals.currentUser == null) {//判断是否是横屏以及是否登陆，没登陆需要显示登录框
            needShowLoginDialog = true;
            mScreenModIv.performClick();
        } else {
            if (AppGlobals.currentUser == null) {
                refreshVideoDefault();
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }
            if (RoomConst.lastSubType == 1) {
                ToastUtil2.show(AppGlobals.appContext.getString(R.string.system_update_not_use));
            } else {
                if (null != hotwordView) {//停止热词线程
                    hotwordView.setViewShowState(false);
                    hotwordView.setStop(true);
                }
                // This is set only after the login and update-type checks pass.
                mIsClick = true;

                // In portrait, except room type 19, this drops the BELOW rule so the chat list is
                // no longer placed under that sibling. Its layout params must be
                // RelativeLayout.LayoutParams or the cast throws.
                if (!mIsLandScape && getChatListLv() != null && roomType != 19) {
                    RelativeLayout.LayoutParams ls = (RelativeLayout.LayoutParams) getChatListLv().getLayoutParams();
                    ls.removeRule(RelativeLayout.BELOW);
                    getChatListLv().setLayoutParams(ls);
                }
                ViewUtil.hide(hotwordView);//隐藏热词布局
                moreMicUiDismiss();
                switchFooter(true, false, isRedAnglePack, main,
                        func, msgObj);
                // Room types 18 and 19 log a different event id from all other rooms.
                if (roomType == 18 || roomType == 19) {
                    StatisticsUtil.onEventDefault("51005");
                } else {
                    StatisticsUtil.onEventDefault("90022");
                }
            }
        }

    }

    public void moreMicUiShow() {
    }

    public void moreMicUiDismiss() {

    }

    public void initRankData() {
    }

    public void getBlackHouseInfo() {
    }

    /**
     * 取关/关注
     */
    public void doUnAttTask(final RoomInfo roomInfo, final String accid, final boolean isAttentioned, final View view) {
        // The result goes to handleAttentionResult with the same roomInfo and view passed in here.
        ApiManager.getInstance().subscribeFollowWithToken(String.valueOf(roomInfo.getArtistuid()), String.valueOf(roomInfo.getRid()), accid,
                (ok, msg) -> handleAttentionResult(roomInfo, view, ok, msg));
    }

    @Override
    public void startTitleTabAnim() {
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    public void showFastInputDialog(boolean isGameOpen) {
        FragmentActivity activity = getActivity();
        // This returns without effect when the fragment is detached.
        if (activity == null) return;
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(activity, 12);
            return;
        }
        if (PermissionRequester.getInstance().hasPermission(activity)) {
            if (activity instanceof MBLiveRoomActivity) {
                MBLiveRoomActivity mbLiveRoomActivity = (MBLiveRoomActivity) activity;
                mbLiveRoomActivity.setVolume(false);

            }
            // Voice rooms reset the multi-voice state to 0 before speech input starts.
            if (this instanceof VoiceFragment) {
                VoiceFragment voiceFragment = (VoiceFragment) this;
                MoreVoiceManager moreVoiceManager = voiceFragment.moreVoiceManager;
                if (moreVoiceManager != null) {
                    moreVoiceManager.setState(0);
                }
            }
            // The dialog is built once and reused. Its callback reads footer_view and talkUtil
            // when it fires, so later reassignments take effect.
            if (recognizerInputDialog == null) {
                recognizerInputDialog = new RecognizerInputDialog(getActivity(),
                        new Function2<Integer, String, Unit>() {
                        @Override
                        public Unit invoke(Integer type, String content) {
                            if (footer_view != null) {
                                footer_view.setVoiceAnimationView(false);
                            }
                            // Only type 1 with non-empty text is sent. Other results just stop the
                            // footer voice animation.
                            if (type == 1 && !TextUtils.isEmpty(content)) {
                                if(talkUtil!=null){
                                    talkUtil.sendText(content, AppGlobals.currentUser);
                                }
                            }
                            return null;
                        }
                    });
            }
            // This skips reopening while the dialog is already showing. The game flag is refreshed
            // on each open, and the recognizer is initialised before recording and show.
            if (recognizerInputDialog != null && !recognizerInputDialog.isShowing()) {
                recognizerInputDialog.setGameOpen(isGameOpen);
                if (footer_view != null) {
                    footer_view.setVoiceAnimationView(true);
                }
                recognizerInputDialog.initSpeechRecognizer();
                recognizerInputDialog.onStartRecode();
                recognizerInputDialog.show();
            }
        } else {
            // The grant callback is empty, so granting permission does not open the dialog; the
            // user has to start input again.
            PermissionRequester.getInstance().requestPermission(getActivity(), () -> {
            });
        }

    }


    public void switchFooter(boolean show, boolean sendBtnToBottom,
                             boolean isRedAnglePack, boolean main, String func,
                             UserBase msgObj) {
        if (show) {
            // The float background is shown even when mMBInputHelper is null.
            showOrDismissFloatClickBg(true);
            if (null != mMBInputHelper) {
                mMBInputHelper.setLiveFragment(this);
                // The helper is attached even when footer_view is null, but only shown with a
                // footer.
                if (null != footer_view) {
                    mMBInputHelper.show(footer_view, false, sendBtnToBottom, isRedAnglePack,
                            main, func);
                }
                // A null target means public chat to everyone, using uid 0.
                if (null == msgObj) {
                    setPublicChatObject(new UserBase(0L, "所有人"));
                } else {
                    setPublicChatObject(msgObj);
                }
                mMBInputHelper.setHintName("主播");
            }
        } else {
            if (null != mMBInputHelper) {
                mMBInputHelper.dismiss();
            }
        }
    }
}
