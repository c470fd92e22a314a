/*
 * Runs the anchor's side of a mobile live broadcast. It reads the room from the fragment
 * arguments, builds the room views and hands publishing to a PkLiveController fetched through
 * TheRouter. Once the start-play screen delivers its extras, it starts publishing, connects the
 * chat socket and reports the anchor on mic. Socket traffic reaches the main-looper
 * FragmentHandler as MSG_TYPE_USER_ENTER messages: each is filtered by message level, offered to
 * the chat list through changeChatAdapter and then dispatched by msgId to gift, PK, rank, lucky
 * bag, black house and activity handling. The same handler runs the timers: a heartbeat that flags
 * a broken stream after 170 s without a send, a push-address refresh every four minutes and the
 * channel reminder. Ending the show goes through userMicUpOrDown, which reports the mic state and
 * shows one of two end-of-live panels, and the lifecycle callbacks release every manager, dialog
 * and web view the fragment built.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qgame.animplayer.AnimView;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import app.AppGlobals;
import app.live.PkLiveController;
import app.live.overlay.SvgaFinishCallback;
import app.core.CountDownHelper;
import app.core.SettingsStore;
import app.util.DanmakuManager;
import app.util.LiveRoomHeadManager;
import app.util.ToastUtil2;
import app.util.LogUtil;
import app.util.WealthGradeFlyingUtil;
import app.util.PkCompetitionManager;
import app.util.LivePkManager;
import app.util.DomainConfigManager;
import app.util.event.EventActivitiesManager;
import app.util.PkHost;
import app.store.RoomPermissionChecker;
import app.gift.LiveGiftVideoManager;
import app.util.ChatClient;
import app.util.LiveStartPlayManager;
import app.util.BlackListManager;
import app.util.ToastUtil3;
import app.util.LiveEventListener;
import app.util.LiveMessageListener;
import app.util.RoomNavigator;
import app.util.LiveUtil;
import app.util.EnterRoomFlyingUtil;
import app.util.ContentFloatManager;
import app.util.TalkUtil;
import app.store.NotifySettingsManager;
import velnelio.m55lp.xizjl.adapter.LiveEndDataAdapter;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BlackInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.DownloadSource;
import velnelio.m55lp.xizjl.bean.EndLiveData;
import velnelio.m55lp.xizjl.bean.HotWordListBean;
import velnelio.m55lp.xizjl.bean.LuckyBagInfo;
import velnelio.m55lp.xizjl.bean.MessageLevelBean;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PkAnchorModel;
import velnelio.m55lp.xizjl.bean.RankListIfShow;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.SummerPkData;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.httphelp.MBPlayLiveHelper;
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.NewPkDialogManager;
import com.selector.picture.EasyPhotos;
import velnelio.m55lp.xizjl.common.util.DualScreenPKManager;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.util.activities.SpringFestivalManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceBombView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.GiftDistributionParentView;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.MBLiveGiftDistributionManager;
import velnelio.m55lp.xizjl.common.util.rank.S3RankManager;
import velnelio.m55lp.xizjl.common.wish.LiveRoomAnchorWishManager;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.PictureSelectorDialog;
import velnelio.m55lp.xizjl.view.Summer2025PKProgressBar;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.dialog.BlackHousePunishmentDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeListDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.MBLiveMoreCommenDialog;
import velnelio.m55lp.xizjl.view.dialog.PlayPicLiveOptDialog;
import velnelio.m55lp.xizjl.view.liveroom.AnchorFlowCardView;
import velnelio.m55lp.xizjl.view.liveroom.BannerWebView;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;
import kotlin.Unit;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aliyun.player.IPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import app.core.AppConfig;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.util.ScreenUtil3;
import app.util.SafeThreadPool;
import api.callback.PermissionRequester;
import app.util.ClickGuard;
import app.util.LiveRoomStore;
import app.util.AppUtils;
import app.tracking.StatisticsUtil;
import app.event.EventNotifier;
import velnelio.m55lp.xizjl.activity.AdvertiseActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.BeanUtils;
import velnelio.m55lp.xizjl.bean.UserListData;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.util.RecommendScreenOpenHelper;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.banner.pager2banner.imageLoader.DefaultLoader;
import velnelio.m55lp.xizjl.view.dialog.BannedListDialog;
import velnelio.m55lp.xizjl.view.dialog.MBLiveRankSettingDialog;
import velnelio.m55lp.xizjl.view.dialog.SpecialEffectsDialog;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.inter.IFetchResource;
import com.tencent.qgame.animplayer.mix.Resource;
import com.tencent.qgame.animplayer.util.ScaleType;
import app.util.ImageLoader;
import app.util.FileUtil;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.SvgUpdateModel;
import velnelio.m55lp.xizjl.common.party.SvgUtil;
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.manager.ActResPreDownloadManager;
import kotlin.jvm.functions.Function1;
import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import app.statusbar.core.StatusBarUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import ripple.DensityUtil2;
import app.event.EventBus;
import app.util.ShareHelper;
import velnelio.m55lp.xizjl.bean.AnchorPKlevel;
import velnelio.m55lp.xizjl.bean.DynamicAnchorInfo;
import velnelio.m55lp.xizjl.bean.EndLiveResult;
import velnelio.m55lp.xizjl.bean.LuckyBagLotteryInfo;
import velnelio.m55lp.xizjl.bean.LuckyBagPrizeInfo;
import velnelio.m55lp.xizjl.bean.NewHeadLineBean;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.view.dialog.WebActivityDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import com.tencent.qcloud.tim.uikit.utils.GlideEngine;
import app.constants.EnterFromSource;
import app.ui.popup.HotPopWindow;
import app.input.MoreDataBean;
import app.adapter.ShareStyleAdapter;
import velnelio.m55lp.xizjl.activity.MBPlayLiveRoomActivity;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;
import velnelio.m55lp.xizjl.view.ShareAlerDialog;
import velnelio.m55lp.xizjl.view.alivideoview.NineShowVideoView;
import androidx.fragment.app.FragmentManager;
import app.constants.AppSettings;
import app.util.NobleBadgeHelper;
import velnelio.m55lp.xizjl.bean.DanmuItem;
import velnelio.m55lp.xizjl.bean.EnterRoomResultInfo;
import velnelio.m55lp.xizjl.bean.PKBlackHouseBean;
import velnelio.m55lp.xizjl.bean.PKStatusInfo;
import velnelio.m55lp.xizjl.common.httphelp.RankHttpHelper;
import android.content.IntentFilter;
import android.content.res.Configuration;
import com.selector.picture.entity.Photo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.therouter.TheRouter;
import app.core.LiveRoomQueue;
import app.util.ImageCompressor;
import app.util.ScreenShotHandler;
import app.core.util.KeyboardUtil;
import velnelio.m55lp.xizjl.activity.RoomChatMessageActivity;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.common.httphelp.ActivityHelper;
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager;
import velnelio.m55lp.xizjl.view.photowings.PhtotoWingsActivity;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.view.KeyEvent;
import com.opensource.svgaplayer.SVGAParser;
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager;
import app.util.BitmapUtil;
import app.util.LiveRoomState;
import app.util.QrCodeUtil;
import app.util.SvgaPlayUtil;
import app.util.TaskExecutor;
import velnelio.m55lp.xizjl.bean.ChatMessageConstants;
import velnelio.m55lp.xizjl.bean.RobotManegerInfo;
import android.content.BroadcastReceiver;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import java.lang.ref.SoftReference;
import app.json.JsonUtilKt;
import app.util.ViewUtil;
import velnelio.m55lp.xizjl.bean.PKResponse;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import android.text.Html;
import velnelio.m55lp.xizjl.bean.ActivitiesData;
import velnelio.m55lp.xizjl.bean.AllRoomUpgradeBean;
import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean;
import velnelio.m55lp.xizjl.bean.ChatPkSocketMsgData;
import velnelio.m55lp.xizjl.bean.PKBlackHouse;
import velnelio.m55lp.xizjl.common.util.DanmakuType;
import velnelio.m55lp.xizjl.common.util.MBlivePKCompeDialog;
import app.live.core.event.ActionDispatcher;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * 移动端开播
 */
public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener, LiveMessageListener, PkHost {
    private static final String TAG = MBPlayLiveFragment.class.getSimpleName();

    /** A number sent as text; 0 when it is missing or not a number. */
    private static int intOf(String value) {
        // Integer.parseInt also throws NumberFormatException for null and for out-of-range text
        // such as "3000000000", so a missing value and an overflowing one both come back as 0.
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Long counterpart of intOf: null, empty, non-numeric or out-of-range text returns 0L instead
     * of throwing. The gift and mute cases compare dstuid against user ids through this method.
     */
    private static long longOf(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    //==================================开播message参数==========================================================================================================
    private static final int MSG_UPDATE_URL = 2399;//更新访问地址
    private static final int MSG_EXIT_ROOM = 5001;//退出房间
    /**
     * Same value as FragmentHandler's own MSG_KEEP_HEART, which is the one its switch reads.
     * keepHeartBeating and the handler both re-arm with 30000 ms delays.
     */
    private static final int MSG_KEEP_HEART = 5002;//保持心跳
    /**
     * Handling this code makes the PK flag icon visible.
     */
    private static final int MSG_BLINK = 993;
    /**
     * Same value as FragmentHandler.MSG_WATCH_NETWORK, so a message sent with either code runs the
     * Wi-Fi check.
     */
    private static final int MSG_WIFI_UPDATE = 5004;//wifi提示更新UI
    /**
     * Request code given to EasyPhotos for both the camera and album pickers. onActivityResult
     * matches it to read the first chosen photo for picture live.
     */
    private static final int REQUEST_CODE_PHOTO = 1013;
    /**
     * 设置聊天列表高度
     */
    public static final int MSG_SET_CHAT_LIST_HEIGHT = 111002;
    /**
     * Queued when the input dialog closes; handling it makes the chat list visible again.
     * postRefreshMessage removes any pending copy first, so only one is in the queue at a time.
     */
    private static final int MSG_INPUT_DIALOG_STATE = 111003;


    /**
     * 显示频道提示
     */
    public static final int SHOW_CHANNEL_REMIND = 5005;

    /**
     * Progress dialog shown while the off-mic request from the exit dialog runs; both outcomes of
     * userMicUpOrDown cancel it when it is showing.
     */
    private Dialog DissPlaydialog;
    /**
     * Poster image address read by requstQuitOld for the older end-of-live panel.
     */
    private String outPlayphonehallposter;
    /**
     * Created by initPkCompetitionManager, which builds it once and is called by many PK paths
     * before use; released in onDestroy.
     */
    private PkCompetitionManager pkCompetitionManager;
    /**
     * Static, so it outlives one fragment instance until onDestroyView resets it to "". Case 415
     * type "2" compares the incoming game name with it and skips opening the same activity game
     * twice in a row.
     */
    public static String giftGameName = "";

    /**
     * Built in initAnchorInfo when rootview and a context exist. Socket case 223 schedules wish
     * danmaku through it, and onDestroyView releases it.
     */
    public DanmakuManager danmakuManager;

    /**
     * Stream controller obtained through TheRouter in onActivityCreated. It can be null, so nearly
     * every use checks it first. It publishes the anchor stream, holds the PK member list and is
     * paused or resumed with the fragment lifecycle.
     */
    private PkLiveController aliLivePuspManager;
    /**
     * Plays gift effects, local effects and local chat lines into the group-gift frame; built in
     * initView.
     */
    private LiveUtil liveUtil;
    private LiveEndDataAdapter liveEndDataAdapter;
    /**
     * Wish list manager, built once in initAnchorInfo except for room type 5 and the rooms "666"
     * and "999".
     */
    public LiveRoomAnchorWishManager liveRoomAnchorWishManager;

    /**
     * Camera-or-album chooser for the picture-live image. It is created once on first use and
     * dismissed and dropped in onDestroyView.
     */
    private PictureSelectorDialog pictureSelectorDialog;

    /**
     * PK button frame; setGuidePicture copies its left edge to place the first guide hint.
     */
    private View fl_pk_bt;
    /**
     * Unread private-message badge, set by switchPrivateChatIv.
     */
    private TextView mb_msg_count;

    private View rl_footer;
    /**
     * Notification settings. Its hint-anchor flag gates the channel reminder, and openMyLiveCenter
     * turns off the live-anchor notice.
     */
    private NotifySettingsManager notitySettingManager;

    /**
     * Top-bar manager created by initHeadManager on first need and released and nulled in
     * onDestroyView. Many socket cases null-check it because the chat client connects in initData
     * before initAnchorInfo builds it.
     */
    public LiveRoomHeadManager headManager;

    /**
     * SVGA view of the web task now playing. Each type 1 source in initActivityView replaces it,
     * and the finish and click callbacks read it when ending the task.
     */
    private SVGAImageView svgaImageView;

    /**
     * Group of the live-room views, made visible when the start-play extras arrive.
     */
    private Group playView;
    /**
     * Anchor avatar in the head; action_close_page_and_restart_dialog clicks it from code.
     */
    private View iv_anchor_avatar;
    /**
     * Head bar. adjustPushLayout returns early until it is found, and the keyboard callback hides
     * it while typing.
     */
    private View ll_mblive_head;

    /**
     * Layout given to PkCompetitionManager when it is created.
     */
    private View pk_start_layout;
    /**
     * New end-of-live panel; showQuit fills it. When AppConfig getShowAnchorCenter() is 1,
     * showTipsDialog and userMicUpOrDown use this panel instead of the old one.
     */
    private View mb_play_close_layout;
    /**
     * Older end-of-live panel, used when the anchor-center flag is not 1; showQuitOld binds its
     * views.
     */
    private View mb_play_close_layout_old;

    /**
     * Small PK flag icon, hidden at start and whenever the PK button is tapped.
     */
    private ImageView mb_pk_flag;
    /**
     * Values parsed by requstQuitOld for the old panel: formatted duration, viewer count and new
     * followers, stored as text.
     */
    private String outPlayTime;
    private String outPlayUserNum;
    private String outPlayFansNum;


    /**
     * Old-panel views bound by showQuitOld; requstQuitOld returns without touching them while any
     * of the four is still null.
     */
    private ImageView close_iv_title;
    private TextView close_tv_look_number;
    private TextView close_tv_fans_number;
    private TextView close_tv_timer;
    /**
     * Card for the channel reminder; SHOW_CHANNEL_REMIND toggles it between VISIBLE and INVISIBLE.
     */
    private View cd_system_messages;
    private TextView tv_system_messages;

    /**
     * Push host default, replaced by getVideoUpHost from the room's video_line or liveup_domain.
     */
    private String mVideoUpHost = "videoupws.live.example";
    /**
     * Video area, given twice to LiveActivityManager as its container views.
     */
    private RelativeLayout ns_live_video;
    /**
     * Frame where group gift effects play, handed to LiveUtil.
     */
    private FrameLayout ns_groupgiftview;

    /**
     * Its constraints are rewritten by adjustPushLayout, resetPkLayout and the
     * MSG_SET_CHAT_LIST_HEIGHT handler, so a layout change has to be made in all three places.
     */
    private FrameLayout flChat;//聊天的Frame
    /**
     * Target view of BounceDistributionManager for socket case 5101.
     */
    private BounceBombView bounce_bombView;
    /**
     * Holds the controller's camera preview. When its first child is a LinearLayout, ranked PK
     * puts the opponent player there.
     */
    private FrameLayout pushContainerLayout;
    /**
     * New end panel's percent text, filled by requstQuit.
     */
    private TextView beyondTv2;


    private RelativeLayout mTopLayerRl;
    /**
     * Cached by adjustPushLayout so resetPkLayout edits the same params object; stays null until
     * the first layout change.
     */
    private ConstraintLayout.LayoutParams pushContainerLayoutParams;
    /**
     * Chat input helper built in initData. It reports close, keyboard and head-visibility changes
     * back through three callbacks.
     */
    private MBInputDialogHelper mMBInputHelper;

    /**
     * Vertical activity banner configured by getBannerData; socket case 79 refreshes its data and
     * onDestroyView releases it.
     */
    private MVPager2 mBvBanner;

    /**
     * Carries the dan of the first "pks8" activity found by getBannerData.
     */
    private ActivityInformation mActivityInformation;
    /**
     * Pages shown by mBvBanner. removeBanner deletes from it and socket case 79 edits its entries
     * in place before refreshing the view.
     */
    private LinkedList<IBanner> mBannerData = new LinkedList<>();
    /**
     * Web views created by the banner loader; onDestroyView destroys each, clears the list and
     * nulls it.
     */
    private LinkedList<BannerWebView> bannerWebViewList = new LinkedList<>();
    /**
     * Container where LiveActivityManager places the web activity views.
     */
    private RelativeLayout rl_activity_container;

    /**
     * Shows and hides the dual-screen PK views; built in initView with this fragment as host.
     */
    private DualScreenPKManager dualScreenPKManager;

    /**
     * Last summer PK data with users. pushPkModels requires it before pushing members, and
     * refreshPkData re-applies it.
     */
    private SummerPkData mSummerPkData;
    /**
     * Summer PK progress bar. Its countdown end stops the dual-screen PK, and message 625 type "3"
     * resets it.
     */
    private Summer2025PKProgressBar summerProgress;

    /**
     * Flow-card countdown view, started from the card time request and from socket case 135.
     */
    private AnchorFlowCardView mAnchorFlowCardView;

    /**
     * Set when a photo picker opens so the onResume that follows skips the PK reload; onResume
     * clears it.
     */
    public boolean isSelectPhoto = false;

    /**
     * PK rank stub handed to LivePkManager.
     */
    private View vs_pk_rank;
    /**
     * Rank bars. The PK layout makes them visible, resetPkLayout hides them and S3RankManager is
     * built on them.
     */
    private RelativeLayout rank_layout;
    private RelativeLayout rankBottomLayout;

    /**
     * A touch layer shown together with the input box. Tapping it closes the keyboard or the
     * input, then hides itself.
     */
    private View listClick;//排行列表按钮
    /**
     * Anchor data set by applyAnchorInfo on a 200 reply; showGuardList requests it first when it
     * is still null.
     */
    private AnchorInfo anchorInfo;


    /**
     * Public chat list; its adapter is mChatAdapter and it scrolls to the newest item after each
     * add.
     */
    private MRecyclerView mChatListLv;
    /**
     * Chat adapter. It can be null after onDestroyView, so changeChatAdapter rebuilds one and
     * drops the message that found it missing.
     */
    private MBChatRecyclerAdapter mChatAdapter;

    /**
     * Gift panel manager built in initData; released and nulled in onDestroyView.
     */
    private MbLiveGiftManager mbLiveGiftManager;

    /**
     * Web activity manager, created only when the room enables web views and the update flag is 1.
     */
    private LiveActivityManager liveActivityManager;

    /**
     * Main-looper handler for timers and socket messages. downMicAndExit and onDestroy set it to
     * null, so later users must check it.
     */
    public Handler mHandler = new FragmentHandler(this);

    /**
     * View used by EnterRoomFlyingUtil for entrance flights in case 1001.
     */
    private SVGAImageView svgEnterLocalTycoonFlying;
    /**
     * Entrance flight player; a new one is created for each qualifying entrance.
     */
    private EnterRoomFlyingUtil svgaEnterRoomFlyingUtil;
    /**
     * Publish address, replaced by getPushStreamUrl and resetPushUrl with liveup_domain followed
     * by m_s.
     */
    private String mPushStremUrl = "rtmp://videoup.live.example/live/";
    /**
     * Layout in which the beauty board fragment is attached.
     */
    private View effectBoardLayout;
    /**
     * Player for the other anchor's stream. createPkVideoView builds it, and it is moved between
     * fl_pk_videoview and the push container's inner layout.
     */
    private ZalvoTiaVideoView mPKVideoView;
    /**
     * Frame for the normal PK video; the player sits at index 0 behind the close buttons.
     */
    private FrameLayout fl_pk_videoview;


    /**
     * Close buttons on the PK video; both route to onClick, and changePKvoice swaps the voice
     * button's icon.
     */
    private ImageView iv_pkvideo_close, iv_pkvoice_close;

    /**
     * Loading dialog opened by showQuit and dismissed by requstQuit on both outcomes.
     */
    public Dialog loadProgressDialog;

    /**
     * Queue of web tasks that arrive while one is playing; onWebTaskAnimEnd takes the next from
     * its head.
     */
    private LinkedList<WebPageTaskList> webLinkList;

    /**
     * True while a web task animation is on screen. Case 415 queues new tasks instead of starting
     * them while it holds.
     */
    private boolean isPlaying = false;

    /**
     * Mirrors the keyboard state from the input helper; the touch layer uses it to choose between
     * hiding the keyboard and closing the input.
     */
    private boolean isKeyBoardShowing = false;

    private ImageView livingEndcloseBack;

    /**
     * Channel tag from the start extras, -1 until they load; sent as "tag" with every mic request.
     */
    private int tagId = -1;

    /**
     * When true, Back runs startTitleTabAnim instead of going on to the exit steps.
     */
    private boolean isShowSeatView = false;

    /**
     * Queues small gift animations for gift messages.
     */
    private MBLiveGiftDistributionManager mbLiveGiftDistributionManager;
    /**
     * Handles socket case 5101 on the bounce view.
     */
    private BounceDistributionManager mBounceDistributionManager;

    /**
     * Set by doScreenShot; when true, a finished screenshot share also sends the server notice.
     */
    private boolean qulifyTaskNotify = false;

    //===============================图片直播=======================================
    private String screenShotFileName;//截取文件名字

    /**
     * Picture-live image address from the start extras. When it is set but no picture is loaded,
     * togglePicLive fetches it with Glide first.
     */
    private String picLiveUrl;
    /**
     * While true the camera push is paused for picture live, and camera switching and beauty are
     * refused. onStart skips starting the controller in this state.
     */
    private boolean picLiveState = false;//默认关闭
    /**
     * True once a picture is available, either uploaded or loaded from picLiveUrl; only then does
     * the switch pause and resume the push.
     */
    private boolean haveSetPic = false;
    /**
     * Enter config from fetchEnterConfig. Its defined and forbid lists of msgIds filter "defined"
     * and "forbid" socket messages.
     */
    public MessageLevelBean messageLevelBean;
    /**
     * Picture-live options dialog, created once and reused; upload results also update its switch.
     */
    public PlayPicLiveOptDialog picLiveOptDialog;
    /**
     * Screenshot preview dialog; closing it recycles the screenshot bitmap.
     */
    private Dialog screenShotDialog;

    /**
     * Beauty stub, brought to the front before the effect board opens.
     */
    private ViewStub mBeautyLayout;
    /**
     * More button; its left edge positions the second guide hint.
     */
    private View mPlayMoreIv;

    /**
     * Same value as the literal 14 that requestScreenShot and onActivityResult use for screen
     * capture.
     */
    private static final int REQUEST_MEDIA_PROJECTION = 14;

    /**
     * Last layout passed to changePushLayoutParams, 1 for the PK split and 0 otherwise. The
     * keyboard-hide path reads it to pick the chat's anchors.
     */
    private int pushType = 0;

    /**
     * From the start extras. When it is 0, the channel reminder may show and robotSystem passes
     * the talk list to the chat adapter.
     */
    private int signed;

    //===================================截屏======================================================
    private Bitmap shareBitmap;

    /**
     * The QR code, its background and its icon are each built once by qrCordBitmap and reused for
     * later screenshots.
     */
    private Bitmap qrcodeBitmap;

    private Bitmap qrcodeBgBitmap;

    private Bitmap qrcodeBgIconBitmap;

    /**
     * When a room share comes back (done, failed or cancelled) userMicUpOrDown(0) runs.
     */
    private ShareHelper.ShareCallBack shareCallBack = (platform, success) -> userMicUpOrDown(0);

    //================================END截屏======================================================

    private String slogan;
    /**
     * Readiness flag, cleared in onPause.
     */
    public boolean mIsReady = false;

    /**
     * 直播间活动
     */
    private EventActivitiesManager eventActivitiesManager;
    /**
     * Start-play screen container. While it is visible, key events go to LiveStartPlayManager and
     * an exit request finishes the activity directly.
     */
    private View mb_phone_live_activity;
    /**
     * startPKPlay sets volume 1 when this is true and 0 when false; changePKvoice sets it to false
     * when muting and to true when unmuting.
     */
    private boolean pkvoiceIsClosed = true;

    /**
     * Rank manager built once by initRankData for ordinary rooms and destroyed in onDestroyView.
     */
    private S3RankManager sRankManager;

    /**
     * First-run guide added straight to the window manager; onDestroyView removes it if it is
     * still attached.
     */
    private View anchorGuideView;

    /**
     * Exit or notice dialog; showTipsDialog does nothing while one is showing.
     */
    private AlertDialog dismissDialog;

    private String province;

    /**
     * PkAnchorModel copies of the summer PK users, pushed to the controller as mode 0 members.
     */
    public List<PkAnchorModel> mSummerPKModels = new ArrayList<>();

    /**
     * Gives a delay under 2000 ms for the head refresh in case 406; created in initData.
     */
    private Random random;

    /**
     * Current guide step, reset to 0 when the guide opens and raised on each tap.
     */
    public int currentGuide = 0;

    /**
     * Headline banner; case 432 fills it and onConfigurationChanged passes the change on.
     */
    public NewHeadLineView headlineContentLayout;

    /**
     * Parent view of the gift distribution animations.
     */
    private GiftDistributionParentView giftDistriParent;

    /**
     * Backs LiveEndDataAdapter. requstQuit clears it and refills it with list0 then list1, but
     * only when both lists are non-empty.
     */
    private List<EndLiveData> endLiveDataList = new ArrayList<>();

    /**
     * Gift panel dismiss listener, built in initData and given to the panel on each open.
     */
    private PopupWindow.OnDismissListener mbLiveGiftPopOnDismissListener;

    /**
     * Per-user effect checks created in initData; the gift, big-win and entrance cases query it
     * with the sender's uid.
     */
    private RoomPermissionChecker effectSettingManager;

    /**
     * Container for web-task animations from initView. Each task adds its own inner layer, which
     * onWebTaskAnimEnd empties.
     */
    private ConstraintLayout liveRoomGamesLayout;

    /**
     * New end panel's button; its label and target depend on the anchor-center flag.
     */
    private TextView anchorCenter;
    private RoundTextView endDataCenter;
    private RecyclerView endDataRecy;

    /**
     * Punishment dialog kept so black-house release messages can dismiss it.
     */
    private BlackHousePunishmentDialog blackHousePunishmentDialog;

    /**
     * Time in ms of the last keepHeartBeating call; MSG_KEEP_HEART measures the gap from it.
     */
    private long mCurrentDuration = 0L;

    /**
     * 170000 ms; the handler uses the same number as a literal.
     */
    private final int mValidHeartDuration = 170 * 1000;//有效心跳时长

    /**
     * The start-play extras Bundle, not the fragment arguments.
     */
    private Bundle arguments;
    /**
     * Uid taken from a 5201 or 5202 heartbeat reply; the type 3 mic request is signed with it.
     */
    private String banUID;
    /**
     * Location values from the start extras, sent with every mic request.
     */
    private double latitude;
    private double longitude;
    private String location;
    private ImageView liveroom_contenttalent;
    /**
     * Video entrance player fed by case 1001 for repeat entrances.
     */
    private LiveGiftVideoManager liveGiftVideoManager;
    private ImageView lowLevelIv;
    /**
     * Lucky bag dialogs. Opening either one first dismisses whichever is showing, and
     * onDestroyView dismisses and drops both.
     */
    private LuckyBagPrizeListDialog luckyBagPrizeListDialog;
    private LuckyBagPrizeDialog luckyBagResultDialog;
    /**
     * Video animation view of the latest type 2 web-task source; each new source replaces it.
     */
    private AnimView mAnimView;
    private TextView mChatIv;
    /**
     * Chat socket client initialised with mHandler so messages arrive as handler messages;
     * onDestroy unhooks and shuts it down.
     */
    private ChatClient mClientManager;
    private ViewStub mContentFloatStub;
    /**
     * Start countdown, started with 2 by onPreparTimeout one second after the room shows.
     */
    private CountDownHelper mCountDownHelper;
    private ViewStub mCountDownStub;
    /**
     * Danmu view, started in initData, stopped in downMicAndExit and re-anchored by the keyboard
     * handler.
     */
    private XCDanmuView mDanmuView;
    private View mFooterView;
    /**
     * Noble entrance animation view, played through LiveRoomQueue in case 422.
     */
    private NobilityAnimView mNobilityAnim;
    /**
     * PK entry icon. It swaps between the static image and a matching SVGA while a random match or
     * invite waits.
     */
    private SVGAImageView mPkIv;
    private ImageView mPrivateChatIv;
    /**
     * Current user captured in initData; case 1001 updates its levels when the message is about
     * this user.
     */
    private UserBase mUser;
    public ContentFloatManager mbContentFloatManager;
    /**
     * PK progress and result manager built in initData.
     */
    private LivePkManager mbLivePkManage;
    /**
     * Start-play screen manager; its onExtraLoaded callback begins the live show.
     */
    private LiveStartPlayManager mbLiveStartPlayManeger;
    /**
     * Blacklist and user-card manager from onCreate.
     */
    private BlackListManager mbOperationManager;
    private RelativeLayout pkChatModeRootView;
    private ViewStub pkCompetitionStub;
    /**
     * Room play type from the share info, which the start screen can change. Types 18 and 19 get
     * the headphone warning, a one-step guide and no banner activities.
     */
    private int playType;
    /**
     * Wi-Fi state receiver registered in onActivityCreated and unregistered in onDestroy.
     */
    private NetworkChangeReceiver receiver;
    /**
     * Room read from the "roominfo" argument in getBundleData; most of the fragment reads it
     * without a null check after that.
     */
    private RoomInfo roomInfo;
    private View rootview;
    private SpringFestivalManager springFestivalManager;
    private View statusBarView;
    public SVGAImageView svg_hot_word;
    /**
     * Channel name from the extras, placed in the reminder card text.
     */
    private String tagname;
    /**
     * PK tip dialog. Each PK message that shows a new tip cancels the previous one first.
     */
    private AlertDialog tipsDialog;
    /**
     * Wealth level flight player, created in initView and again in case 421 if missing.
     */
    private WealthGradeFlyingUtil wealthGradeFlyingUtil;
    /**
     * Read from the extras and only logged.
     */
    private String zegoRoomId;
    private TalkUtil talkUtil = null;
    /**
     * Room id as text, from roomInfo.getRid() in getBundleData; parsed back to int for
     * startPublish.
     */
    private String roomId = "";
    private String gameId = "";
    private String videoFllow = "";
    /**
     * PK preview height, computed once as three quarters of the short screen side; e.g. 1080 px
     * gives 810 px.
     */
    private int pushContainerLayoutPkHeight = 0;
    /**
     * Loaded the first time a hot-word message arrives and reused afterwards.
     */
    private HotWordListBean hotWordListBean = null;
    /**
     * More-options dialog, built once with its item list and reused.
     */
    private MBLiveMoreCommenDialog commenDialog = null;
    /**
     * Stored count of shown tips; onPreparTimeout raises it to 1 only when it is still 0.
     */
    private int showTipsCount = 0;
    /**
     * Checked before showing the stream-break dialog in the heartbeat tick.
     */
    public boolean isShowTips = false;

    /**
     * Posted 1.5 s after the controller is bound in onActivityCreated. The field is copied to a
     * local so the call uses the same instance that was checked.
     */
    private void refreshLivePush() {
        PkLiveController aliLivePuspManager = this.aliLivePuspManager;
        if (aliLivePuspManager != null) {
            aliLivePuspManager.refresh();
        }
    }

    /**
     * Lottery list callback. refresh becomes showLuckyBagPrizeList's isForbiddenCertification
     * flag, and a null list opens nothing.
     */
    private Unit onLuckyBagPrizeListLoaded(boolean refresh, List list) {
        if (list != null) {
            showLuckyBagPrizeList(list, refresh);
        }
        return null;
    }

    /**
     * Receives the capture from ScreenShotHandler. shareBitmap is cleared before the preview
     * opens, so the previous composite cannot be shared while qrCordBitmap builds the new one on a
     * worker.
     */
    private void onScreenShotTaken(Bitmap bitmap) {
        if (bitmap != null) {
            ToastUtil2.show(AppGlobals.appContext, "截屏成功");
            shareBitmap = null;
            showScreenShotPop(bitmap);
            qrCordBitmap(bitmap);
        } else {
            ToastUtil2.show(AppGlobals.appContext, "截屏失败");
        }
    }

    /**
     * Download callback for a missing video animation. A file is played on the UI thread; a failed
     * download ends the task through doCompletedAction so queued tasks still run.
     */
    private Unit onAnimFileLoaded(Activity activity, ConstraintLayout layout, File file) {
        if (file != null) {
            activity.runOnUiThread(() -> playAnimFile(file));
        } else {
            AnimView mAnimView = this.mAnimView;
            if (mAnimView != null) {
                doCompletedAction(layout, mAnimView);
            }
        }
        return null;
    }

    /**
     * ImageCompressor callback. On success it registers the new image address for the room, marks
     * picture live on and a picture set, and checks the options dialog's switch. The loading
     * dialog is dismissed whatever the code.
     */
    private Unit onPicLiveUploaded(String path, Dialog dialog, Integer code, String url) {
        // 1000 为上传成功
        if (code.intValue() == 1000 && !TextUtils.isEmpty(url)) {
            try {
                MBPlayLiveHelper.Companion.getInstance().requestPicLiveUrl(MBPlayLiveFragment.class, roomId, url, null);
                picLiveState = true;
                BitmapFactory.decodeFile(path);
                haveSetPic = true;
                if (picLiveOptDialog != null) {
                    String picLiveUrl = this.picLiveUrl;
                    if (picLiveUrl == null || picLiveUrl.isEmpty()) {
                        picLiveOptDialog.setSwitchStatus(false);
                    }
                    picLiveOptDialog.setSwitchCheck(true);
                }
            } catch (Exception e) {
            }
        }
        dialog.dismiss();
        return null;
    }

    /**
     * A tap in the SVGA's click area ends the animation and opens the source's click address as a
     * web page.
     */
    private void onSvgaKeyClicked(ConstraintLayout layout, DownloadSource source, String key) {
        doCompletedAction(layout, svgaImageView);
        RoomNavigator.openWebPage(getActivity(), roomInfo, source.getClickUrl(), "", 1);
    }

    /**
     * Answer to the PK icon tap. A null result opens the launch fragment. For pk_type 2 the checks
     * run in order: ban info shows the ban dialog, an active or preparing PK shows a toast, a
     * pending match reopens its dialog, otherwise the launch fragment opens. Other types show the
     * rules page once, then the start panel.
     */
    private Unit onPkDataLoaded(PKData data) {
        if (data != null) {
            if (data.getPk_type() == 2) {
                int is_pk = data.is_pk();
                String isPrepare = data.is_prepare();
                String isMatch = data.is_match();
                PKData match_data = data.getMatch_data();
                BlackInfo black_info = data.getBlack_info();
                if (black_info != null && !TextUtils.isEmpty(black_info.getRemarks())) {
                    NewPkDialogManager.Companion.getInstance().showBanDialog(getContext(), black_info);
                    return null;
                }
                // Any is_pk other than 0, or is_prepare other than "0", blocks a new PK; e.g.
                // is_pk 0 with is_prepare "1" still shows the toast.
                if (is_pk != 0 || !TextUtils.equals(isPrepare, "0")) {
                    ToastUtil3.showShort("PK中，请稍后再试");
                    return null;
                }
                // A pending match reopens its own dialog instead of starting a new PK. The random
                // matches 111, 112, 121 and 122 go to the matching dialog; any other type (a friend
                // invite) goes to the invite dialog.
                if (!TextUtils.equals(isMatch, "0") && match_data != null) {
                    int type = match_data.getType();
                    if (type != 112 && type != 111 && type != 121 && type != 122) {
                        // An invite whose time is 2 or less is dropped without showing any dialog.
                        if (match_data.getTime() <= 2L) {
                            return null;
                        }
                        NewPkDialogManager.Companion.getInstance().showSendInvitationDialog(getContext(), match_data);
                    } else {
                        NewPkDialogManager.Companion.getInstance().showLaunchDialog(getContext(), match_data);
                    }
                    return null;
                }
                // No pending match: the new-PK launch fragment opens for this room.
                NewPkDialogManager.Companion.getInstance().showLaunchFragment(getActivity().getSupportFragmentManager(), roomId);
            } else if (SettingsStore.getInstance().isFirstPkRule()) {
                // 首次进入 PK 时先展示规则页
                SettingsStore.getInstance().setFirstPkRule(false);
                // The flag is cleared before the page opens, so every later tap goes to
                // showStartPk.
                RoomNavigator.openWebPage(getActivity(), roomInfo,
                        DomainConfigManager.companion.getInstance().replaceDomain("https://www.live.example/activity/activity_manual/mobile_tip?id=1"), "pk规则",
                        2);
            } else {
                // The manager exists here because onClick calls initPkCompetitionManager before
                // requesting the data.
                pkCompetitionManager.showStartPk();
            }
        } else {
            NewPkDialogManager.Companion.getInstance().showLaunchFragment(getActivity().getSupportFragmentManager(), roomId);
        }
        return null;
    }

    /**
     * Runs on the UI thread after parsing. Mask 1 adds a translucent dark backdrop behind the
     * animation.
     */
    private void playSvga(SVGAVideoEntity entity, com.opensource.svgaplayer.SVGADynamicEntity dynamicEntity, DownloadSource source) {
        SVGAImageView svgaImageView = this.svgaImageView;
        if (svgaImageView != null) {
            svgaImageView.setVideoItem(entity, dynamicEntity);
            this.svgaImageView.startAnimation();
            if (source.getMask() == 1) {
                this.svgaImageView.setBackgroundColor(Color.parseColor("#66000000"));
            }
        }
    }

    /**
     * Builds the audience float bundle. For type 0, show_type is 0 when show is true and 1
     * otherwise. For other types, show false opens nothing, hotrank 0 gives 3 and any other
     * hotrank gives 2; e.g. type 1, show true, hotrank 5 gives 2. It needs a live activity and a
     * room.
     */
    private Unit onRankListIfShowLoaded(int type, int point, RankListIfShow show) {
        if (getActivity() != null && !getActivity().isFinishing() && roomInfo != null) {
            if (type == 1 && show.getShow() != null && !show.getShow()) {
                return null;
            }
            createContentFloatManager();
            Bundle bundle = new Bundle();
            bundle.putSerializable("room_info", roomInfo);
            bundle.putInt("point", point);
            if (type == 0) {
                bundle.putInt("show_type", show.getShow() != null && show.getShow().booleanValue() ? 0 : 1);
            } else if (show.getHotrank() == 0) {
                bundle.putInt("show_type", 3);
            } else {
                bundle.putInt("show_type", 2);
            }
            mbContentFloatManager.setIsAnchor(true);
            mbContentFloatManager.showFloat(3, bundle);
        }
        return null;
    }

    /**
     * SvgUtil.startSvg completion. With a click key the animation ends only when its key area is
     * tapped; without one the finish callback ends it. A null entity or a missing view ends the
     * task at once.
     */
    private Unit onSvgaParsed(String clickKey, ConstraintLayout layout, DownloadSource source, Activity activity, SVGAVideoEntity entity,
            com.opensource.svgaplayer.SVGADynamicEntity dynamicEntity) {
        LogUtil.log(TAG, "svgaVideoEntity=" + entity);
        if (entity != null && this.svgaImageView != null) {
            // 有点击区域时由点击结束动画，否则播放完自动结束
            if (!TextUtils.isEmpty(clickKey)) {
                dynamicEntity.setClickArea(clickKey);
                this.svgaImageView.setOnAnimKeyClickListener(key -> onSvgaKeyClicked(layout, source, key));
            }
            // Only click-free animations end on finish, since a keyed one waits for its tap.
            this.svgaImageView.setCallback(new SvgaFinishCallback() {
                @Override
                public void onFinished() {
                    if (MBPlayLiveFragment.this.svgaImageView != null && TextUtils.isEmpty(clickKey)) {
                        MBPlayLiveFragment fragment = MBPlayLiveFragment.this;
                        fragment.doCompletedAction(layout, fragment.svgaImageView);
                    }
                }
            });
            // Views are touched only on the UI thread, so playback is posted there.
            activity.runOnUiThread(() -> playSvga(entity, dynamicEntity, source));
        } else {
            SVGAImageView svgaImageView = this.svgaImageView;
            if (svgaImageView != null) {
                doCompletedAction(layout, svgaImageView);
            }
        }
        return null;
    }

    /**
     * Parse failure ends the task so queued tasks continue.
     */
    private Unit onSvgaFailed(ConstraintLayout layout) {
        SVGAImageView svgaImageView = this.svgaImageView;
        if (svgaImageView != null) {
            doCompletedAction(layout, svgaImageView);
        }
        return null;
    }

    /**
     * The lucky bag shows in the third head view only when both the bag count and the remaining
     * time are positive; this path passes mode 1, socket type "3003" passes 2.
     */
    private Unit onLuckyBagInfoLoaded(LuckyBagInfo info) {
        if (info != null && info.getNum() > 0 && info.getLastTime() > 0) {
            initHeadManager();
            LiveRoomHeadManager headManager = this.headManager;
            if (headManager != null && headManager.getThirdHeadView() != null) {
                this.headManager.getThirdHeadView().addLuckyBagView(info, 1);
            }
        }
        return null;
    }

    /**
     * Starts the downloaded file if the animation view still exists.
     */
    private void playAnimFile(File file) {
        AnimView mAnimView = this.mAnimView;
        if (mAnimView != null) {
            mAnimView.startPlay(file);
        }
    }

    /**
     * Given to the prize list dialog. It reopens the result dialog that showLuckyBagPrizeList
     * dismissed, if that dialog still exists and is hidden.
     */
    private Unit showLuckyBagResultDialog() {
        Dialog luckyBagResultDialog = this.luckyBagResultDialog;
        if (luckyBagResultDialog != null && !luckyBagResultDialog.isShowing()) {
            this.luckyBagResultDialog.show();
        }
        return null;
    }

    /**
     * Posted 12 s after initAnchorInfo binds the room, to refresh the first head view.
     */
    private void refreshHeadManager() {
        LiveRoomHeadManager headManager = this.headManager;
        if (headManager != null) {
            headManager.refreshFirstHead();
        }
    }

    /**
     * Bridges the more-dialog callback to choseMoreType.
     */
    private Unit onMoreTypeSelected(Integer type) {
        choseMoreType(type);
        return null;
    }

    /**
     * Given to the wish manager; opens login with code 12 when no user is signed in.
     */
    private Unit checkLogin() {
        if (AppGlobals.currentUser == null) {
            RoomNavigator.toLogin(getActivity(), 12);
        }
        return null;
    }

    /**
     * Picture-change tap in the options dialog; opens the chooser while a context exists.
     */
    private Unit openPictureSelector() {
        if (getContext() != null) {
            showPictureSelectorDialog();
        }
        return null;
    }

    /**
     * Given to the wish manager. Source type 1 marks the message as local, and it is added to the
     * chat through LiveUtil.
     */
    private Unit addLocalTipMessage() {
        // 本地插入的特殊消息，gid 为固定标记值
        ChatMessage message = new ChatMessage();
        message.setGid(-999999);
        message.setSource_type(1);
        liveUtil.addChatMessage(message);
        return null;
    }

    //1 为PK布局，其余恢复全屏推流布局
    private void adjustPushLayout(int playMeet)
    {
        // Returns early until initView has found the head and the push container. The push
        // container's params are cached so resetPkLayout edits the same object.
        if (ll_mblive_head == null || pushContainerLayout == null) return;
        pushContainerLayoutParams = (ConstraintLayout.LayoutParams) pushContainerLayout.getLayoutParams();
        if (playMeet != 1)
        {
            // Any value other than 1 restores the full-screen preview through resetPkLayout,
            // posted to the main thread.
            ViewFitterUtilKt.runOnMainThread(() -> resetPkLayout());
        }else{
            // The PK height is computed once and kept; e.g. a 1080 px short side gives 810 px.
            if (pushContainerLayoutPkHeight == 0)
                pushContainerLayoutPkHeight = (int) (AppGlobals.screenShortSide * 3f / 4f);
            // The top margin is the dimen plus the status bar height, so the preview starts below
            // the status bar.
            int pushContainerLayoutMarginTop = (int) getActivity().getResources().getDimension(velnelio.m55lp.xizjl.R.dimen.mb_live_video_margin_top) + AppGlobals.getStatusBarHeight(getActivity());
            if (pushContainerLayoutParams != null && pushContainerLayout != null)
            {
                pushContainerLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                pushContainerLayoutParams.setMargins(0, pushContainerLayoutMarginTop, 0, 0);
                pushContainerLayoutParams.height = pushContainerLayoutPkHeight;
                pushContainerLayout.setLayoutParams(pushContainerLayoutParams);
            }
            if (flChat != null)
            {
                // Height 0 with top and bottom constraints lets the chat fill the space between
                // the bottom rank bar and the footer, which is why both rank bars are made visible
                // first.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
                if (rankBottomLayout != null && rankBottomLayout.getVisibility() != View.VISIBLE)
                    rankBottomLayout.setVisibility(View.VISIBLE);
                if (rank_layout != null && rank_layout.getVisibility() != View.VISIBLE)
                    rank_layout.setVisibility(View.VISIBLE);
                layoutParams.topToBottom = velnelio.m55lp.xizjl.R.id.rank_bottom_layout;
                layoutParams.bottomToTop = velnelio.m55lp.xizjl.R.id.rl_footer;
                flChat.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The arguments must carry a RoomInfo under "roominfo" with share info. roomId, playType and
     * the store's banner titles all come from it, so this runs first in onActivityCreated.
     */
    private void getBundleData() {
        roomInfo = (RoomInfo) getArguments().getSerializable("roominfo");
        roomId = roomInfo.getRid() +"";
        LiveRoomStore.INSTANCE.setBannerTitle(roomId);
        LiveRoomStore.INSTANCE.setBannerSubtitle(roomInfo.getArtistuid() + "");
        playType = roomInfo.getShare().getPlayType();
        videoFllow = roomId;
    }

    /**
     * Undoes the PK branch of adjustPushLayout: hides the rank bars, clears the margins, makes the
     * preview full height and gives the chat a fixed 240 dp above the footer.
     */
    private Unit resetPkLayout() {
        if (rankBottomLayout != null) rankBottomLayout.setVisibility(View.GONE);
        if (rank_layout != null) rank_layout.setVisibility(View.GONE);
        if (pushContainerLayoutParams != null && pushContainerLayout != null) {
            pushContainerLayoutParams.setMargins(0, 0, 0, 0);
            pushContainerLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            pushContainerLayout.setLayoutParams(pushContainerLayoutParams);
        }
        if (flChat != null) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenUtil3.dp2px(getActivity(), 240f));
            layoutParams.bottomToTop = velnelio.m55lp.xizjl.R.id.rl_footer;
            flChat.setLayoutParams(layoutParams);
        }
        return null;
    }

    /**
     * Built on the application context with auto-play on and aspect-fill scaling.
     */
    private void createPkVideoView() {
        mPKVideoView = new ZalvoTiaVideoView(AppGlobals.appContext);
        mPKVideoView.initPlayer(0, false);
        mPKVideoView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL);
        mPKVideoView.setAutoPlay(true);
    }

    /**
     * Without a room or liveup_domain it only toasts when the user owns a room (rid neither null
     * nor "0"). video_line "1" or "2" picks a fixed host. Otherwise the host is cut from
     * liveup_domain between the seventh character and ":1935"; e.g. "1234567host:1935/x" gives
     * "host".
     */
    private void getVideoUpHost() {
        if (roomInfo == null || TextUtils.isEmpty(roomInfo.getLiveup_domain())) {
            if (AppGlobals.currentUser.getRid() == null || AppGlobals.currentUser.getRid().equals("0")) {
            } else {
                ToastUtil3.showShort("开播失败，流地址异常");
            }
            return;
        }
        if (TextUtils.equals(roomInfo.getVideo_line(),"1")){
            mVideoUpHost = "push-a.live.example";
        }else if (TextUtils.equals(roomInfo.getVideo_line(),"2")){
            mVideoUpHost = "push-b.live.example";
        }else{
            String liveUpDomain = roomInfo.getLiveup_domain();
            mVideoUpHost = liveUpDomain.substring(7, liveUpDomain.indexOf(":1935"));
        }

    }

    /**
     * Close button of the screenshot preview; dismissing the dialog also recycles the bitmap.
     */
    private void dismissScreenShotDialog(View v) {
        if (screenShotDialog != null) {
            screenShotDialog.dismiss();
        }
    }

    /**
     * Shows the controller's loading state, finishes the activity, clears and nulls mHandler so no
     * timer fires afterwards, stops the danmu and posts action_closeing_liveroom. Code after this
     * must not rely on mHandler.
     */
    private void downMicAndExit() {
        LogUtil.log(TAG, "downMicAndExit");
        if (aliLivePuspManager != null)
            aliLivePuspManager.showLoading();
        if (getActivity() != null && !getActivity().isFinishing())
            getActivity().finish();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mDanmuView.stopDanmu();
        EventNotifier.getInstance().post("action_closeing_liveroom", 1048581, null);
    }

    /**
     * Type 1 needs the camera permission and any other type needs storage. On grant, both paths
     * open startPhotoAlbum with the same type.
     */
    private Unit requestPhotoAlbumPermission(Integer type){
        if (type==1) {
            PermissionRequester.getInstance().requestCameraPermission(getActivity(), () -> onAlbumPermissionGranted(type));
        } else{
            PermissionRequester.getInstance().requestStoragePermission(getActivity(), () -> onAlbumPermissionResult(type));
        }
        return null;
    }

    private void onAlbumPermissionGranted(Integer type) {
        startPhotoAlbum(type);
    }

    private void onAlbumPermissionResult(Integer type) {
        startPhotoAlbum(type);
    }

    /**
     * Switch handler of the picture-live dialog. When an address exists but no picture is loaded,
     * it loads the image with Glide first and only records the state, without pausing the push.
     * Once a picture is set, on pauses the push and off resumes it. Turning on with no picture is
     * refused and the switch flips back.
     */
    private Unit togglePicLive(Boolean show) {
        if (getContext() != null) {
            if (!haveSetPic && !(picLiveUrl == null || TextUtils.isEmpty(picLiveUrl))) {
                Dialog waitDialog = AppUtils.createLoadingDialog(getActivity(), "正在处理...", false);
                waitDialog.show();
                Glide.with(getContext())
                        .asBitmap()
                        .load(picLiveUrl)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                waitDialog.dismiss();
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                picLiveState = show;
                                haveSetPic = true;
                                waitDialog.dismiss();
                            }
                        });
                return null;
            }
            if (haveSetPic) {
                picLiveState = show;
                if (show) {
                    aliLivePuspManager.pausePush();
                } else {
                    aliLivePuspManager.resumePush();
                }
            } else if (show) {
                picLiveState = false;
                ToastUtil2.show("请先设置直播图片再开启！");
                picLiveOptDialog.setSwitchCheck(false);
            }

        }
        return null;
    }

    /**
     * Back button of the new end panel; finishes the activity while it is alive.
     */
    private void onBackClick(View v) {
        if (getActivity() != null && !getActivity().isFinishing())
            getActivity().finish();
    }

    /**
     * Item codes from the more dialog. 3 flips the camera, 4 opens beauty, 6 binds the activity,
     * switches camera and logs an event, 8 opens the effects dialog, 9 the banned list, 10 rank
     * settings and 11 the splash recommendation. 1 shares the room, 5 binds the activity and 7
     * opens the picture-live options.
     */
    private void choseMoreType(int type) {
        LogUtil.debug("MBLiveMoreCommenDialog >> ", type + "");
        switch (type) {
            case 1:
                //分享直播间
                if (roomInfo != null) {
                    if (roomInfo.getShare() != null && !TextUtils.isEmpty(roomInfo.getShare().getUrl())) {
                        if (getActivity() != null)
                            showSharePop(getActivity());
                    }
                }
                break;
            case 3:
                //切换镜头
                if (picLiveState) {
                    // Picture live pauses the camera push, so camera switching and beauty are
                    // refused while it is on.
                    ToastUtil3.showShort("图片直播不可切换摄像头！");
                    return;
                }
                switchCamera();
                ToastUtil2.showWithActivity(getActivity(),"切换成功!");
                break;
            case 4:
                //美颜
                if (picLiveState) {
                    ToastUtil3.showShort("图片直播不可开启美颜！");
                    return;
                }
                // Attaches the beauty board fragment inside effectBoardLayout.
                aliLivePuspManager.attachView(this, effectBoardLayout, velnelio.m55lp.xizjl.R.id.fl_effect_board, "EffectFragment");
                break;
            case 5:
                if (aliLivePuspManager != null) aliLivePuspManager.bindActivity(getActivity());
                break;
            case 6:
                // 摄像头设置
                if ((aliLivePuspManager != null)) {
                    aliLivePuspManager.bindActivity(getActivity());
                    aliLivePuspManager.switchCamera();
                    StatisticsUtil.onEventDefault("500032");
                }
                break;
            case 7:

                if (aliLivePuspManager != null) {
                    showPicLiveOptDialog();
                }
                break;
            case 8:
                // Builds the effects dialog and hides its vibration row.
                View gifteffectlayout = SpecialEffectsDialog.create(getActivity()).findViewById(velnelio.m55lp.xizjl.R.id.giftVibratorEffectLayout);
                gifteffectlayout.setVisibility(View.GONE);
                break;
            case 9:
                //禁言列表
                BannedListDialog bannedlist = new BannedListDialog(getContext(), roomInfo.getRid() + "");
                bannedlist.show();
                break;
            case 10:
                //排行榜设置
                if (roomInfo != null && getActivity() != null) {
                    // The rank settings dialog is told whether the room is type 19.
                    MBLiveRankSettingDialog mbLiveRankSettingDialog = new MBLiveRankSettingDialog(getActivity(), roomInfo.getRid() + "", roomInfo.getRoomType() == 19);
                    mbLiveRankSettingDialog.show();
                }
                break;
            case 11:
                if (getActivity() != null) {
                    RecommendScreenOpenHelper.INSTANCE.showRecommendSettingDialog(getActivity(), null);
                }
                break;
        }
    }

    /**
     * Observer for the viewer-count LiveData registered in initData. The value is ignored and the
     * PK icon's click handler runs through performClick.
     */
    private void clickPkIcon(Integer num){
        mPkIv.performClick();
    }
    /**
     * Input visibility callback: on close (false) it replaces any pending MSG_INPUT_DIALOG_STATE
     * so the chat list is shown once.
     */
    private Unit postRefreshMessage(Boolean b) {
        if (!b && mHandler != null) {
            mHandler.removeMessages(MSG_INPUT_DIALOG_STATE);
            mHandler.sendEmptyMessage(MSG_INPUT_DIALOG_STATE);
        }
        return null;
    }

    /**
     * Keyboard callback from the input helper; the touch layer reads the stored value.
     */
    private Unit setKeyBoardShowing(Boolean show) {
        isKeyBoardShowing = show;
        return null;
    }

    /**
     * While the keyboard is up the head becomes INVISIBLE, so it keeps its space. A single
     * MSG_SET_CHAT_LIST_HEIGHT carrying the keyboard height is queued, replacing any pending one.
     */
    private Unit sendHeadVisibilityMessage(Boolean show, Integer pkBarHeight) {
        ll_mblive_head.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        if (mHandler != null) {
            mHandler.removeMessages(MSG_SET_CHAT_LIST_HEIGHT);
            Message message1 = mHandler.obtainMessage();
            message1.what = MSG_SET_CHAT_LIST_HEIGHT;
            Bundle bundle = new Bundle();
            bundle.putBoolean("show", show);
            bundle.putInt("height", pkBarHeight);
            message1.setData(bundle);
            mHandler.sendMessage(message1);
        }
        return null;
    }

    /**
     * Asks for the room's remaining card time and starts the flow-card countdown with card_text
     * when time is positive. Parse errors are only printed;
     * action_teens_contenttalent_usecardinformation runs it again.
     */
    private void getCardTime(String roomId) {
        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        HttpClient.getInstance().request("https://api.live.example/api/useCard/getCardHaveTime", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String content, String codeMsg, BaseResultInfo baseResultInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.optInt("code") == 200) {
                        JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                        Long time = jsonObject1.optLong("time");
                        if (time > 0) {
                            int cardType = jsonObject1.optInt("card_type");
                            String cardText = jsonObject1.optString("card_text");
                            setAnchorFlowCard(cardText, time);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String content) {

            }
        });
    }

    /**
     * Stores the enter config used by the message-level filter.
     */
    private Unit setMessageLevel(MessageLevelBean bean) {
        this.messageLevelBean = bean;
        return null;
    }

    /**
     * Every web-task ending passes through here and hops to the UI thread before the view is
     * stopped and the next task starts.
     */
    private void doCompletedAction(ViewGroup container, View videoView) {
        SafeThreadPool.runOnUiThread(() -> onWebTaskAnimEnd(videoView, container));
    }

    /**
     * Rebuilds the banner list from the room's activities, except for play types 18 and 19, which
     * get no activity pages. It then sizes the banner, insets the chat and nobility views and
     * starts the carousel.
     */
    private void getBannerData() {
        mBannerData.clear();
        if (null != roomInfo.getActivity()) {
            if (playType != 18 && playType != 19) {
                mActivityInformation = new ActivityInformation();
                // Entries with a banner address get type 10. The loop stops at the first "pks8"
                // activity with a dan, so entries after it keep their type, but the full list is
                // still added below.
                for (int k = 0; k < roomInfo.getActivity().size(); k++) {
                    if (!TextUtils.isEmpty(roomInfo.getActivity().get(k).getBannerUrl()))
                        roomInfo.getActivity().get(k).setType(10);
                    if (TextUtils.equals(roomInfo.getActivity().get(k).getActivity_name(), "pks8") && roomInfo.getActivity().get(k).getDan() != null) {
                        mActivityInformation.setDan(roomInfo.getActivity().get(k).getDan());
                        break;
                    }
                }
                mBannerData.addAll(roomInfo.getActivity());
            }
        }
        // Only when the room gives both a max width and a max height; e.g. width 80 dp sets the
        // chat's end margin to 96 dp in pixels, keeping chat text clear of the banner.
        if (roomInfo != null && roomInfo.getActivityMaxWidth() != 0 && roomInfo.getActivityMaxHeight() != 0) {
            ViewGroup.LayoutParams layoutParams = mBvBanner.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxWidth());
                layoutParams.height = ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxHeight());
                mBvBanner.setLayoutParams(layoutParams);
            }
            if (mChatListLv != null) {
                FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) mChatListLv.getLayoutParams();
                layoutParams1.setMarginEnd(ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxWidth() + 16));
            }
            if (mNobilityAnim != null) {
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mNobilityAnim.getLayoutParams();
                layoutParams2.setMarginEnd(ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxWidth() + 16));
            }
        }
        // Loops with auto-play every 5000 ms starting at page 0. The loader gets removeBanner so a
        // page can drop itself, a view click opens the drawer and a page click runs onBannerClick.
        mBvBanner.setPages(mBannerData, 5)
                .setCanLoop(true)
                .setOrientation(1)
                .setLoader(new DefaultLoader(roomInfo, bannerWebViewList, (ActivityInformation entity) -> removeBanner(entity)))
                .setCurrentItem(0)
                .setAutoPlay(true)
                .setUserInputEnabled(true)
                .setInterval(5 * 1000L)
                .setOnBannerViewClickListener(view -> openDrawer(view))
                .setOnPageClickListener((position) -> onBannerClick(position))
                .start();
    }

    /**
     * Loads the black-house punishment details for this room and shows them; errors become a
     * toast. Skipped when roomId is empty.
     */
    private void getBlackHouseInfo() {
        if (TextUtils.isEmpty(roomId)) return;
        HttpHelper.Companion.getInstance().fetchPkBlackHouseInfo(MBPlayLiveFragment.class, roomId, data -> showBlackHousePunishmentDialog(data), error -> {
            ToastUtil3.showShort(error);
            return null;
        });
    }

    /**
     * Tasks without download sources are ignored. Otherwise the animation views are built on the
     * UI thread, and isPlaying is set there.
     */
    private void executeWebTask(WebPageTaskList task) {
        if (task == null || task.getDownloadSource() == null || task.getDownloadSource().size() <= 0) {
            return;
        }
        SafeThreadPool.runOnUiThread(() -> showActivityFromTask(task));
    }

    /**
     * With the anchor-center flag 1 it opens that page under its own title. Otherwise uid and
     * token are appended as query parameters, directly when the base already has "?" and after a
     * new "?" when it has none. Either way the live-anchor notice is then turned off.
     */
    private void openMyLiveCenter(View v) {
        if (AppGlobals.currentUser != null) {
            Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
            String siteUrl;
            if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                siteUrl = ZalvoTiaApplication.anchorCenterUrl;
            } else {
                siteUrl = "https://www.live.example/mobileapp/mobile_result/mylive?";
            }
            if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                intent.putExtra("advertiseMentTitle", "主播中心");
                intent.putExtra("url", siteUrl);
            } else {
                if (siteUrl.contains("?")) {
                    intent.putExtra("url", siteUrl + "uid=" + AppGlobals.currentUser.getUid() + "&token=" + AppGlobals.currentUser.getToken());
                } else {
                    intent.putExtra("url", siteUrl + "?uid=" + AppGlobals.currentUser.getUid() + "&token=" + AppGlobals.currentUser.getToken());
                }
                intent.putExtra("advertiseMentTitle", "我的直播");
            }
            intent.putExtra("noShare", true);
            getActivity().startActivity(intent);
            notitySettingManager.disableLiveAnchor();
        }
    }

    /**
     * Gift panel dismiss: shows the footer again and clears the gift manager's tag.
     */
    private void restoreChatAndGift() {
        isShowChatAndFooterView(true);
        if (mbLiveGiftManager != null)
            mbLiveGiftManager.clearTag();

    }

    /**
     * Rebuilds mSummerPKModels from the summer user list. Bean fields are copied, rid and uid are
     * parsed from text through intOf, so non-numbers become 0, and os is fixed to "1".
     */
    private void getPkAnchorModels(List<UserListData> list) {
        mSummerPKModels.clear();
        for (UserListData data : list) {
            PkAnchorModel model = new PkAnchorModel();
            BeanUtils.beanCopy(data, model);
            model.setRid(intOf(data.getRid()));
            model.setUid(intOf(data.getUid()));
            model.setOs("1");
            mSummerPKModels.add(model);
        }
    }

    /**
     * Team init callback: state 1 opens the PK start panel while the activity is alive.
     */
    private Unit startPkCompetition(Integer state) {
        if (state == 1 && getActivity() != null && !getActivity().isFinishing()) {
            initPkCompetitionManager();
            pkCompetitionManager.showStartPk();
        }
        return null;
    }

    /**
     * Builds one full-screen layer per download source in a fresh ConstraintLayout and adds it to
     * liveRoomGamesLayout. Type 1 plays SVGA; type 2 plays a video animation from the cache or
     * downloads it first. Each source reassigns svgaImageView or mAnimView, so only the last view
     * of each kind is tracked.
     */
    private void initActivityView(List<DownloadSource> downSourceList){
        Activity activity = getActivity();
        if (activity == null) return;
        // Set before any view is built so tasks arriving meanwhile are queued.
        isPlaying = true;
        ConstraintLayout liveRoomGamesLayout = new ConstraintLayout(activity);
        for (DownloadSource downloadSource1 : downSourceList) {
            if(downloadSource1!=null){
                String toClick = downloadSource1.getTo_click();
                // Each layer is sized to the short screen side by the long side, a portrait full
                // screen.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(AppGlobals.getScreenShortSide(activity),AppGlobals.getScreenLongSide(activity));
                String filePath;
                if(downloadSource1.getType()==1){
                    svgaImageView = new SVGAImageView(activity);
                    svgaImageView.setLoops(1);
                    svgaImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The SVGA path is the source address plus the file name; image and text
                    // placeholders go to SvgUtil with it.
                    filePath = downloadSource1.getUrl()+downloadSource1.getName();
                    LogUtil.log(TAG, "svgPath=" + filePath);
                    SvgUtil.INSTANCE.startSvg(filePath, downloadSource1.getImg_placeholder(), downloadSource1.getText_placeholder(), (svgVideoItem, bitmapSoftReference) ->
                            onSvgaParsed(toClick, liveRoomGamesLayout,downloadSource1,activity,svgVideoItem, bitmapSoftReference), () -> onSvgaFailed(liveRoomGamesLayout));
                    liveRoomGamesLayout.addView(svgaImageView,layoutParams);
                }else if (downloadSource1.getType()==2){
                    // Video files live in the pre-download directory under the source name; an
                    // existing file plays at once.
                    String videoPath = ActResPreDownloadManager.Companion.getVideoPath();
                    filePath = videoPath+downloadSource1.getName();
                    LogUtil.log(TAG, "filePath=" + filePath);
                    boolean isFileExist = FileUtil.isFileExists(filePath);


                    mAnimView = new AnimView(activity);
                    mAnimView.setScaleType(ScaleType.FIT_XY);
                    mAnimView.supportMask(true, true);
                    mAnimView.enableAutoTxtColorFill(true);
                    mAnimView.setVideoMode(1);
                    mAnimView.enableVersion1(true);
                    mAnimView.setAnimListener(new IAnimListener() {
                        @Override
                        public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
                            LogUtil.log(TAG, "onVideoConfigReady animConfig=" + animConfig);
                            return true;
                        }

                        @Override
                        public void onVideoRender(int i, @Nullable AnimConfig animConfig) {
                            LogUtil.log(TAG, "onVideoRender i=" + i + "  animConfig=" + animConfig);
                        }

                        @Override
                        public void onVideoStart() {
                            LogUtil.log(TAG, "onVideoStart");
                            // Mask 1 adds the translucent backdrop when the video starts.
                            if (downloadSource1.getMask()==1){
                                mAnimView.setBackgroundColor(Color.parseColor("#66000000"));
                            }

                        }

                        @Override
                        public void onVideoComplete() {
                            LogUtil.log(TAG, "onVideoComplete");
                            // Completion and failure both end the task, so the queue keeps moving.
                            if (mAnimView ==null){
                                return;
                            }
                            doCompletedAction(liveRoomGamesLayout, mAnimView);
                        }

                        @Override
                        public void onVideoDestroy() {
                            LogUtil.log(TAG, "onVideoDestroy");
                        }

                        @Override
                        public void onFailed(int i, @Nullable String s) {
                            LogUtil.log(TAG, "onFailed i=" + i + "  s=" + s);
                            if (mAnimView ==null){
                                return;
                            }
                            doCompletedAction(liveRoomGamesLayout, mAnimView);
                        }
                    });
                    List<SvgUpdateModel> img_placeholder = downloadSource1.getImg_placeholder();
                    if (img_placeholder!=null&&mAnimView !=null&&img_placeholder.size()>0){
                        // Placeholders are matched by key to the resource tag. Images load as
                        // bitmaps and text passes through as is; an unmatched tag gets null. If
                        // two placeholders share a tag, the callback runs once for each.
                        mAnimView.setFetchResource(new IFetchResource() {
                            @Override
                            public void fetchImage(@NonNull Resource resource, @NonNull Function1<? super Bitmap, Unit> function1) {
                                boolean has =false;
                                if (img_placeholder.size()>0) {
                                    for (SvgUpdateModel svgUpdateModel : img_placeholder) {
                                        String tag = resource.getTag();
                                        if (TextUtils.equals(svgUpdateModel.getKey(),tag)){
                                            Bitmap resultBitmap = ImageLoader.fetchBitmap(activity, svgUpdateModel.getValue());
                                            function1.invoke(resultBitmap);
                                            has=true;
                                        }
                                    }

                                }
                                if (!has){
                                    function1.invoke(null);
                                }
                            }
                            @Override
                            public void fetchText(@NonNull Resource resource, @NonNull Function1<? super String, Unit> function1) {
                                boolean has=false;
                                if (img_placeholder.size()>0) {
                                    for (SvgUpdateModel svgUpdateModel : img_placeholder) {
                                        String tag = resource.getTag();
                                        if (TextUtils.equals(svgUpdateModel.getKey(),tag)){
                                            String value = svgUpdateModel.getValue();
                                            function1.invoke(value);
                                            has=true;
                                        }
                                    }

                                }
                                if (!has){
                                    function1.invoke(null);
                                }

                            }

                            @Override
                            public void releaseResource(@NonNull List<Resource> list) {

                            }
                        });
                    }else {
                        // Without placeholders no fetcher is set.
                        mAnimView.setFetchResource(null);
                    }
                    LogUtil.log(TAG, "fileExists=" + isFileExist);
                    if (isFileExist) {
                        mAnimView.startPlay(new File(filePath));
                    }else {

                        // Missing file: the resource domain is rewritten, the file is downloaded
                        // into the video directory under its name, and onAnimFileLoaded plays it.
                        String resourceUrl = DomainConfigManager.Companion.getInstance().replaceResourceDomain(downloadSource1.getUrl());
                        LogUtil.log(TAG, "resourceUrl=" + resourceUrl);
                        BigResourcesDownManage.Companion.getInstance().downloadVideoFile(resourceUrl+downloadSource1.getName(), ActResPreDownloadManager.Companion.getVideoPath(),downloadSource1.getName(), file -> {
                            return onAnimFileLoaded(activity, liveRoomGamesLayout, file);
                        });
                    }
                    liveRoomGamesLayout.addView(mAnimView,layoutParams);
                }

            }
        }
        // The field is the container from initView; the local of the same name is this task's
        // layer.
        this.liveRoomGamesLayout.addView(liveRoomGamesLayout);
    }
    /**
     * Creates the event activities manager only when preliminary PK is on, roomId is neither "666"
     * nor "999" and the room type is not 2, 18 or 19.
     */
    private void initAnnualQualifiers(){
        //排除特殊房间号和部分房间类型
        if ( roomInfo!=null&&roomInfo.getPreliminaryPkStatus()==1&&roomInfo!=null&&!TextUtils.isEmpty(roomId)&&
                !roomId.equals("666")&&!roomId.equals("999")&&roomInfo.getRoomType()!=2&&roomInfo.getRoomType()!=19&&roomInfo.getRoomType()!=18) {
            eventActivitiesManager = new EventActivitiesManager(getActivity(),rootview, roomId,roomInfo.getRoomType());
        }

    }

    /**
     * Creates a fresh adapter on each call; callers that keep it must set roomInfo on it again.
     */
    private void initChatAdapter() {

        LogUtil.debug("MBLiveChatFragment", "publicChatAdapter 被销毁");
        mChatAdapter = new MBChatRecyclerAdapter(getActivity(), this);
    }
    /**
     * Runs once the start extras load. It requests PK data, starts danmu, builds the input helper,
     * chat list, countdown, socket client, TalkUtil and the gift and PK managers. After the room
     * block it loads card time, rank data, the annual and festival managers and the enter config,
     * and observes the viewer count.
     */
    private void initData() {
        if (roomInfo != null) {
            // Means getPkData(false), which does not update the controller's members.
            getPkData();
            /** 初始化弹幕*/
            mDanmuView.initDanmu();
            mUser = AppGlobals.currentUser;
            if (getActivity() != null) {
                // The helper gets three callbacks: input closed, keyboard shown and head
                // visibility with keyboard height.
                mMBInputHelper = new MBInputDialogHelper(getActivity(), this, true, this::postRefreshMessage, this::setKeyBoardShowing, this::sendHeadVisibilityMessage);
                if (AppConfig.getInstance().isShowFool() && roomInfo != null && mMBInputHelper != null)
                    mMBInputHelper.setSensitiveWordTime(roomInfo.getAccept_cake_time());
            }
            mChatListLv.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
            initChatAdapter();
            robotSystem();

            if (roomInfo != null && mChatAdapter != null) {
                mChatAdapter.setRoomInfo(roomInfo);
                mChatAdapter.setAnchorLevelShow(roomInfo.getAnchor_level_show());
                mChatAdapter.setTenYearStatus(roomInfo.getTenYearStatus());
            }

            mChatListLv.setAdapter(mChatAdapter);
            mCountDownHelper = new CountDownHelper(getActivity(), mCountDownStub);

            if (roomInfo != null) {
                mClientManager = ChatClient.getInstance();
                // The client posts socket messages to mHandler, where FragmentHandler dispatches
                // them.
                mClientManager.init(mUser, mHandler,roomInfo);
                mClientManager.connect();
            }
            talkUtil = new TalkUtil(getActivity(), mClientManager, this, true);
            // The room's ban flag is the starting mute state; cases 16 and 17 change it later.
            talkUtil.isShutUp = roomInfo.getIsbanspeek();
            // The anchor is the default gift target for both TalkUtil and the gift panel.
            UserBase userBase = new UserBase(roomInfo.getArtistuid(), roomInfo.getNickname());
            talkUtil.setAnchor(userBase);

            //初始化礼物管理模块
            mbLiveGiftManager = new MbLiveGiftManager(getActivity(), view, roomInfo, this);
            // The gift manager gets the same anchor as its user.
            mbLiveGiftManager.setUser(userBase);
            mbLiveGiftPopOnDismissListener = () -> {
                restoreChatAndGift();
            };
            //直播过程中pk模块
            mbLivePkManage = new LivePkManager(getActivity(), vs_pk_rank, pkChatModeRootView, this, roomInfo,rootview);
            LogUtil.print("进入语音直播页面");
            random = new Random();
            effectSettingManager = new RoomPermissionChecker();
            showTipsCount = SettingsStore.getInstance().getShowMagicNew();
            // Web activities load only when the room enables them and the update flag is 1;
            // whether the room is type 18 or 19 is passed along.
            if (roomInfo.getWebview_show() == 1 && AppConfig.getInstance().getUpdateVersion() == 1) {
                //加载活动
                if (liveActivityManager == null) {
                    liveActivityManager = new LiveActivityManager(getActivity(), rl_activity_container, ns_live_video, ns_live_video, roomInfo.getRoomType()==19||roomInfo.getRoomType()==18, roomInfo);
                    liveActivityManager.showActivityViewLocation();

                }
            }

            // A PK manager that already exists shows the random PK item when rank_pk_status is 1.
            if(pkCompetitionManager!=null&&roomInfo!=null)pkCompetitionManager.setShowRandomPkItem(roomInfo.getRank_pk_status() == 1);
        }
        getCardTime(roomId);
        initRankData();
        initAnnualQualifiers();
        initSpringFestival();
        if (roomInfo!=null)
            HttpHelper.Companion.getInstance().fetchEnterConfig(BaseLiveCommonFragment.class, String.valueOf(roomInfo.getRid()), messageLevelBean -> setMessageLevel(messageLevelBean));
        // Observers are removed in onDestroyView.
        if(getActivity()!=null&&!getActivity().isFinishing())LiveRoomStore.INSTANCE.getViewerCountLiveData().observe(getActivity(),viewCount -> clickPkIcon(viewCount));

    }



    /**
     * Creates the head manager once; its boolean is false for room type 19 and when no room is
     * set.
     */
    private void initHeadManager() {
        if (headManager == null) {
            headManager = new LiveRoomHeadManager(this, getActivity(), view, roomInfo != null && roomInfo.getRoomType() != 19, false);
        }
    }
    /**
     * Detaches the player from any parent and adds it at index 0 of fl_pk_videoview, so it is
     * drawn behind the close buttons.
     */
    private void initPKVideoView() {
        if (mPKVideoView == null) {
            createPkVideoView();
        }

        fl_pk_videoview = (FrameLayout) view.findViewById(R.id.fl_pk_videoview);

        if (mPKVideoView.getParent() != null) {
            ((ViewGroup) mPKVideoView.getParent()).removeView(mPKVideoView);
        }
        fl_pk_videoview.removeView(mPKVideoView);
        fl_pk_videoview.addView(mPKVideoView, 0);
        iv_pkvoice_close = (ImageView) view.findViewById(R.id.iv_pk_close_voide);
        iv_pkvideo_close = (ImageView) view.findViewById(R.id.iv_pkvideo_close);
        iv_pkvoice_close.setOnClickListener(this);
        iv_pkvideo_close.setOnClickListener(this);

    }
    /**
     * Creates the manager only once, with the competition stub and start layout, and shows the
     * random PK item when rank_pk_status is 1.
     */
    private void initPkCompetitionManager() {
        if (pkCompetitionManager==null) {
            pkCompetitionManager = new PkCompetitionManager(getContext(), pkCompetitionStub,pk_start_layout);
            if(roomInfo!=null)pkCompetitionManager.setShowRandomPkItem(roomInfo.getRank_pk_status() == 1);
        }
    }

    /**
     * Same room filters as initAnnualQualifiers, gated on spring_pk_status instead.
     */
    private void initSpringFestival(){
        //排除特殊房间号和部分房间类型
        if ( roomInfo!=null&&roomInfo.getSpring_pk_status()==1&&roomInfo!=null&&!TextUtils.isEmpty(roomId)&&
                !roomId.equals("666")&&!roomId.equals("999")&&roomInfo.getRoomType()!=2&&roomInfo.getRoomType()!=19&&roomInfo.getRoomType()!=18) {
            springFestivalManager = new SpringFestivalManager(getActivity(),rootview, roomId,roomInfo.getRoomType());
        }
    }

    /**
     * Start-screen callback that keeps the mic request's roomType current.
     */
    private void setPlayType(int playType) {
        this.playType = playType;
    }

    /**
     * Looks up the views and builds the view-only helpers. It reads roomId for the danmu view and
     * the banner, so getBundleData must run before it. The banner is hidden for the rooms "666"
     * and "999".
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        liveRoomGamesLayout = view.findViewById(R.id.liveRoomGamesLayout);
        ll_mblive_head = view.findViewById(R.id.ll_mblive_head);
        // The head's own banner layout is hidden; this fragment uses bv_banner.
        ll_mblive_head.findViewById(R.id.bannerLayout).setVisibility(View.GONE);
        iv_anchor_avatar = ll_mblive_head.findViewById(R.id.iv_anchor_avatar);
        rl_activity_container = view.findViewById(R.id.rl_activity_container);
        ns_live_video = view.findViewById(R.id.ns_live_video);//视频
        // The head gets status-bar padding and the status bar becomes transparent.
        StatusBarUtil.setStatusBarPadding(getActivity(), ll_mblive_head);
        StatusBarUtil.setStatusBarTransparent(getActivity());
        pushContainerLayout = view.findViewById(R.id.push_container_layout);

        effectBoardLayout = view.findViewById(R.id.effectBoardLayout);
        flChat = view.findViewById(R.id.fl_chat);//公屏聊天消息
        mChatListLv = view.findViewById(R.id.lv_chat_list);
        pkChatModeRootView = view.findViewById(R.id.pkChatModeRootView);
        mb_play_close_layout = view.findViewById(R.id.mb_play_pk_close);
        mb_play_close_layout_old = view.findViewById(R.id.mb_play_pk_close_old);
        vs_pk_rank = view.findViewById(R.id.vs_pk_rank);
        rank_layout = view.findViewById(R.id.rank_layout);
        rankBottomLayout = this.view.findViewById(R.id.rank_bottom_layout);
        mPkIv = view.findViewById(R.id.iv_mb_liveroom_pk);
        mPrivateChatIv = view.findViewById(R.id.iv_mb_liveroom_privatechat);

        mb_msg_count = view.findViewById(R.id.mb_msg_count);//消息数
        mb_pk_flag = view.findViewById(R.id.mb_pk_flag);

        mb_pk_flag.setVisibility(View.GONE);
        mPlayMoreIv = view.findViewById(R.id.iv_mb_playroom_more);
        bounce_bombView = view.findViewById(R.id.bounce_bombView);

        mChatIv = view.findViewById(R.id.iv_mb_liveroom_chat);
        if (!TextUtils.isEmpty(ZalvoTiaApplication.chatInputHint)) {
            mChatIv.setText(ZalvoTiaApplication.chatInputHint);
        }

        summerProgress = view.findViewById(R.id.summer_pk_progress);
        // When the summer PK countdown ends, the dual-screen views close and publishing stops.
        summerProgress.setCountDownFinish(this::stopDualScreenPk);

        mChatIv.setOnClickListener(this);
        mPrivateChatIv.setOnClickListener(this);
        mPkIv.setOnClickListener(this);
        mPlayMoreIv.setOnClickListener(this);
        view.findViewById(R.id.rl_mblive_close).setOnClickListener(this);//×
        listClick = view.findViewById(R.id.click);
        listClick.setOnClickListener(this);
        listClick.setVisibility(View.GONE);

        mContentFloatStub = view.findViewById(R.id.vs_content_float);
        pkCompetitionStub = view.findViewById(R.id.live_pk_competition_stub);
        pk_start_layout = view.findViewById(R.id.pk_start_layout);
        mCountDownStub = view.findViewById(R.id.vs_play_live_countdown);

        //礼物
        ns_groupgiftview = view.findViewById(R.id.ns_groupgiftview);
        // LiveUtil gets the top-layer field and the group-gift frame, then its root stub below.
        liveUtil = new LiveUtil(mTopLayerRl, ns_groupgiftview);
        giftDistriParent = view.findViewById(R.id.giftDistriParent);
        mbLiveGiftDistributionManager = new MBLiveGiftDistributionManager(giftDistriParent);
        mBounceDistributionManager = new BounceDistributionManager(bounce_bombView);
        ViewStub root = view.findViewById(R.id.ns_root);
        liveUtil.bindStub(root);
        ViewStub enterVideoGiftStub = (ViewStub) view.findViewById(R.id.mblive_video_gift_enter_room_anim);
        liveGiftVideoManager = new LiveGiftVideoManager();
        liveGiftVideoManager.init(enterVideoGiftStub);

        mFooterView = view.findViewById(R.id.ll_mb_liveroom_footer);
        rl_footer = view.findViewById(R.id.rl_footer);

        mDanmuView = view.findViewById(R.id.rl_liveroom_danmu);
        mDanmuView.setCurrentRid(roomId);
        // The PK player is attached here, so it exists before any PK message arrives.
        initPKVideoView();

        mb_phone_live_activity = view.findViewById(R.id.mb_phone_live_activity);

        mBeautyLayout = view.findViewById(R.id.beauty_layout);
        // The beauty stub is raised so the board draws above other layers.
        mBeautyLayout.bringToFront();
        tv_system_messages = view.findViewById(R.id.tv_system_messages);
        cd_system_messages = view.findViewById(R.id.cd_system_messages);
        view.findViewById(R.id.iv_play_pictore_ico).setOnClickListener(this);
        fl_pk_bt = view.findViewById(R.id.fl_pk_bt);
        playView = view.findViewById(R.id.playView);
        rootview = view.findViewById(R.id.rszl_root);

        liveroom_contenttalent = view.findViewById(R.id.iv_mb_liveroom_contenttalent);
        mNobilityAnim = view.findViewById(R.id.nobility_anim);
        liveroom_contenttalent.setOnClickListener(this);

        mBvBanner = view.findViewById(R.id.bv_banner);
        svgEnterLocalTycoonFlying = this.view.findViewById(R.id.svg_enterlocaltycoon_flying);
        headlineContentLayout = view.findViewById(R.id.layout_headline);
        if (wealthGradeFlyingUtil == null) {
            wealthGradeFlyingUtil = WealthGradeFlyingUtil.create(getActivity());
        }

        if (mBvBanner != null && (TextUtils.equals(roomId, "666") || TextUtils.equals(roomId, "999"))) {
            mBvBanner.setVisibility(View.GONE);
        }

        // Sets the unread badge from the current count.
        switchPrivateChatIv();
        mChatIv.setOnLongClickListener(view1 -> onChatLongClick(view1));

        mAnchorFlowCardView = view.findViewById(R.id.view_anchor_flow_card);
        svg_hot_word = view.findViewById(R.id.svg_hot_word);
        dualScreenPKManager = new DualScreenPKManager(view, getContext(), this);
    }

    /**
     * Long press logs an event and opens the hot-phrase popup; returning true consumes the press
     * so no click follows.
     */
    private boolean onChatLongClick(View view) {
        StatisticsUtil.onEventDefault("921000");
        showPopWindow(view);
        return true;
    }

    /**
     * Loads the summer PK data; applySummerPkData keeps it only when it has users.
     */
    private void loadSummerPKData() {
        HttpHelper.Companion.getInstance().getSummerPkData(roomId, data -> applySummerPkData(data));
    }

    //停止当前动画，执行下一个网页任务
    private void onWebTaskAnimEnd(View view, ViewGroup group) {
        // SVGA views are stopped and cleared and video views are stopped before the layer is
        // emptied. The next queued task starts, or isPlaying drops so the next arriving task runs
        // directly.
        if (view instanceof SVGAImageView) {
            SVGAImageView svgaView = (SVGAImageView) view;
            svgaView.stopAnimation(true);
            svgaView.clear();
        } else if (view instanceof AnimView) {
            ((AnimView) view).stopPlay();
        }
        group.removeAllViews();
        if (webLinkList != null && !webLinkList.isEmpty()) {
            executeWebTask(webLinkList.pollFirst());
        } else {
            isPlaying = false;
        }
    }

    /**
     * Each share button sends the composed shareBitmap to its SHARE_MEDIA target with the
     * preview's listener.
     */
    private void shareToWeixin(UMShareListener umShareListener, View v) {
        ShareHelper.shareImage(getActivity(), SHARE_MEDIA.WEIXIN, shareBitmap, umShareListener);
    }

    private void shareToWeixinCircle(UMShareListener umShareListener, View v) {
        ShareHelper.shareImage(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareBitmap, umShareListener);
    }

    private void shareToQzone(UMShareListener umShareListener, View v) {
        ShareHelper.shareImage(getActivity(), SHARE_MEDIA.QZONE, shareBitmap, umShareListener);
    }

    private void shareToQq(UMShareListener umShareListener, View v) {
        ShareHelper.shareImage(getActivity(), SHARE_MEDIA.QQ, shareBitmap, umShareListener);
    }

    /**
     * Opens public chat with the given text, targets everyone through the placeholder uid 0 and
     * sets the hint. The chat button passes "" and the send-chat broadcast passes its content.
     */
    private void openPublicChat(String nickname) {
        if (mMBInputHelper != null) {
            mMBInputHelper.setLiveFragment(this);
            mMBInputHelper.showWithMessage(mChatIv, true, false, nickname);
            setPublicChatObject(new UserBase(0L, "所有人"));
            mMBInputHelper.setHintName("大家");
        }
    }

    /**
     * Resolves the push host and address, then builds the start screen. Its onExtraLoaded callback
     * starts the show. Users who own a room also get the PK match status and anchor info loaded
     * here.
     */
    private void initStartPlayManager() {
        getVideoUpHost();
        getPushStreamUrl();
        mbLiveStartPlayManeger = new LiveStartPlayManager(mb_phone_live_activity, getActivity(), new LiveStartPlayManager.Callback() {
            @Override
            public void onFinish() {
                getActivity().finish();
            }

            @Override
            public void onExtraLoaded(Bundle mBundle) {
                // The mic request later sends slogan, location, province, coordinates and tag from
                // the fields set here.
                arguments = mBundle;
                if (arguments != null) {
                    slogan = arguments.getString("slogan");
                    location = arguments.getString("location");
                    province = arguments.getString("province");
                    latitude = arguments.getDouble("latitude");
                    longitude = arguments.getDouble("longitude");
                    tagId = arguments.getInt("tagId");
                    tagname = arguments.getString("tagname");
                    signed = arguments.getInt("signed");
                    zegoRoomId = arguments.getString("zegoRoomID");
                    picLiveUrl = arguments.getString("pic_live_url");
                    LogUtil.log("RRRRRR", "playExtra  zegoRoomId =" + zegoRoomId);
                    if (AppGlobals.currentUser != null) {
                        roomInfo.setHeadimage(AppGlobals.currentUser.getAvatarUrl120());
                        roomInfo.setNickname(AppGlobals.currentUser.getNickname());
                        if (mHandler != null && getActivity() != null && !getActivity().isFinishing()) {
                            // Unsigned anchors with the hint enabled see the channel card 5 s in.
                            if (signed == 0 && notitySettingManager.isHintAnchorEnabled()) {
                                mHandler.sendEmptyMessageDelayed(SHOW_CHANNEL_REMIND, 5 * 1000);
                            }
                        }
                    }
                    if (aliLivePuspManager != null) {
                        // Publishing starts 3 s later on roomId read as an int.
                        SafeThreadPool.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                aliLivePuspManager.startPublish(mPushStremUrl, getActivity(), false, Integer.parseInt(roomId));
                            }
                        }, 3 * 1000);
                    }
                    if (mbOperationManager != null && aliLivePuspManager != null) {
                        mbOperationManager.updateMicStatus(aliLivePuspManager.isPublishing());
                    }
                    // Type 0 reports the anchor on mic; a 200 reply schedules the first heartbeat
                    // 10 s later.
                    userMicUpOrDown(0);
                }
                // Live views show and the start screen hides before the data is set up.
                ViewFitterUtilKt.setViewsVisible(playView, rl_footer);
                ViewFitterUtilKt.setViewsGone(mb_phone_live_activity);
                initData();
                initAnchorInfo();
                startPreparAnimation();

                AudioManager audio_manager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                // Play types 18 and 19 warn when no wired headset is plugged in.
                if ((playType == 18 || playType == 19) && !audio_manager.isWiredHeadsetOn()) {
                    ToastUtil2.showToast(AppGlobals.appContext, "主播需佩戴耳机，避免音效出现问题");
                }


                // First push-address refresh four minutes in; the handler then repeats it every
                // 240000 ms.
                mHandler.sendEmptyMessageDelayed(MSG_UPDATE_URL, 4 * 60 * 1000);
                // The guide shows only while SettingsStore reports it unseen.
                setGuidePicture();
            }

            @Override
            public void onDownMic() {
                downMicAndExit();
            }

            @Override
            public void onSwitchCamera() {
                switchCamera();
            }

            @Override
            public void onEffectBoardOpen() {
                // The effect board opens on the UI thread with the beauty stub raised first.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBeautyLayout.bringToFront();
                        if (aliLivePuspManager != null) {
                            aliLivePuspManager.attachView(MBPlayLiveFragment.this, effectBoardLayout, R.id.fl_effect_board, "EffectFragment");
                        }
                    }
                });
            }
        }, playType);
        // Play type changes from the start screen update playType, which the mic request sends as
        // roomType.
        mbLiveStartPlayManeger.setPlayTypeListener(playType -> setPlayType(playType));
        mbLiveStartPlayManeger.setOnReady(() -> {

        });
        // Only users whose rid is set and not "0" fetch PK match status and anchor info.
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getRid() != null && !AppGlobals.currentUser.getRid().equals("0")) {
            getPKMatchStatus();
            fetchAnchorInfo(roomId, false);//获取主播信息
        }
    }

    /**
     * Bridges a queued task to initActivityView.
     */
    private void showActivityFromTask(WebPageTaskList task) {
        initActivityView(task.getDownloadSource());
    }

    /**
     * Makes the chat list visible again; moreMicUiDismiss is its counterpart.
     */
    private void moreMicUiShow() {
        if (mChatListLv != null) {
            mChatListLv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Countdown end: hides the dual-screen views and stops publishing through
     * stopChannelMediaRelay, which also restores the full layout.
     */
    private Unit stopDualScreenPk() {
        if (dualScreenPKManager != null) {
            dualScreenPKManager.hidePkViews();
            stopChannelMediaRelay();
        }
        return null;
    }

    /**
     * Stores anchor info only for code 200 with data. Guard-list requests then open the list.
     */
    private Unit applyAnchorInfo(boolean isShowGuardList, DynamicAnchorInfo dynamicAnchorInfo) {
        if (dynamicAnchorInfo != null && dynamicAnchorInfo.getCode() == 200 && dynamicAnchorInfo.getData() != null) {
            anchorInfo = dynamicAnchorInfo.getData();
            if (isShowGuardList && anchorInfo != null) {
                showGuardList();
            }
        }
        return null;
    }

    /**
     * Report with no params and no callback, sent after a qualifying share.
     */
    private void qulifyTaskNotifToServer() {
        HttpClient.getInstance().request("https://api.liveshow.example/activity/activity_pk_s4/share", null, null);
    }

    /**
     * Keeps the data and rebuilds the member models; a null or user-less result leaves the old
     * data in place.
     */
    private Unit applySummerPkData(SummerPkData summerPkData) {
        if (summerPkData != null && summerPkData.getUser() != null) {
            this.mSummerPkData = summerPkData;
            getPkAnchorModels(summerPkData.getUser());

        }
        return null;
    }

    /**
     * Share target for the SINA button; same listener as the other targets.
     */
    private void shareToSina(UMShareListener umShareListener, View v) {
        ShareHelper.shareImage(getActivity(), SHARE_MEDIA.SINA, shareBitmap, umShareListener);
    }

    /**
     * Loads end-of-live stats for the new panel: percent text, data-center link, the stats grid
     * and either the grid or the low-level image. loadProgressDialog is dismissed on both outcomes
     * once the activity is checked.
     */
    private void requstQuit() {
        NSRequestParams requestParams = new NSRequestParams();
        requestParams.put("rid", roomInfo.getRid());
        HttpClient.getInstance().request("https://www.liveshow.example/room/roomdatacentercon/getCurrentYield", requestParams,
                new HttpCallback<EndLiveResult>() {

                    private void openDataCenter(EndLiveResult resultEntity, View view) {
                        AdvertiseActivity.start(getActivity(), false, false,
                                resultEntity.getData().getData_url(), "数据中心");
                    }

                    @Override
                    public void onSuccess(int statusCode, String responseStr, String errMsg, EndLiveResult resultEntity) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (loadProgressDialog != null) {
                            loadProgressDialog.dismiss();
                        }
                        if (statusCode == 200 && resultEntity.getData() != null) {
                            beyondTv2.setText(resultEntity.getData().getPercent());
                            endDataCenter.setOnClickListener(view -> openDataCenter(resultEntity, view));

                            endLiveDataList.clear();
                            // Both lists must be non-empty or the grid stays empty; e.g. list0
                            // with 5 items and list1 with none shows nothing.
                            if (resultEntity.getData().getList0() != null && resultEntity.getData().getList0().size() > 0
                                    && resultEntity.getData().getList1() != null && resultEntity.getData().getList1().size() > 0) {
                                endLiveDataList.addAll(resultEntity.getData().getList0());
                                endLiveDataList.addAll(resultEntity.getData().getList1());
                            }
                            if (liveEndDataAdapter != null) {
                                liveEndDataAdapter.setShow(resultEntity.getData().getShow());
                                liveEndDataAdapter.notifyDataSetChanged();
                            }
                            // show 1 hides the image and lets the adapter show stats. Any other
                            // value shows the image, loaded only when data_img is present.
                            if (resultEntity.getData().getShow() != null && resultEntity.getData().getShow() == 1) {
                                lowLevelIv.setVisibility(View.GONE);
                            } else {
                                lowLevelIv.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(resultEntity.getData().getData_img())) {
                                    ImageLoader.loadSimpleCache(getActivity(), resultEntity.getData().getData_img(), lowLevelIv);
                                }
                            }

                        } else {
                            ToastUtil3.showShort(errMsg);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String errMsg) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (loadProgressDialog != null) {
                            loadProgressDialog.dismiss();
                        }
                        ToastUtil3.showShort(errMsg);
                    }

                });
    }

    /**
     * Old panel: parses the reply by hand, stores time, viewers, new fans and poster, then fills
     * the views when showQuitOld has bound them. live_mic is formatted through
     * AppUtils.formatDuration.
     */
    private void requstQuitOld() {
        NSRequestParams requestParams = new NSRequestParams();
        requestParams.put("rid", roomInfo.getRid());
        HttpClient.getInstance().request("https://api.liveshow.example/v2/room_live/getEndLiveData", requestParams,
                new HttpCallback<AnchorPKlevel>() {

                    @Override
                    public void onSuccess(int statusCode, String responseStr, String errMsg, AnchorPKlevel resultEntity) {
                        if (!TextUtils.isEmpty(responseStr)) {
                            try {
                                JSONObject json = new JSONObject(responseStr);
                                int code = json.optInt("code");
                                String message = json.optString("message");

                                if (code == 200) {
                                    // data is parsed again from its string form.
                                    JSONObject jsonData = new JSONObject(json.optString("data"));
                                    String phonePoster = jsonData.optString("mobileliveimg");
                                    String developTopicCurrent = jsonData.optString("view_count");//view_count
                                    String developTopicYesterday = jsonData.optString("add_follow");//add_follow
                                    int time = jsonData.optInt("live_mic");//live_mic
                                    outPlayTime = AppUtils.formatDuration(time);
                                    outPlayUserNum = developTopicCurrent;
                                    outPlayFansNum = developTopicYesterday;
                                    outPlayphonehallposter = phonePoster;
                                    if (close_tv_look_number == null || close_tv_fans_number == null || close_tv_timer == null || close_iv_title == null) {
                                        return;
                                    }
                                    if (getActivity() == null || getActivity().isFinishing()) {
                                        return;
                                    }

                                    close_tv_timer.setText(outPlayTime);
                                    close_tv_look_number.setText(outPlayUserNum);
                                    close_tv_fans_number.setText(outPlayFansNum);
                                    ZalvoTiaApplication.loadImage(getActivity(), close_iv_title, outPlayphonehallposter);

                                } else {
                                    AppUtils.showToast(message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showToast("解析出错 ===" + responseStr);
                            }
                        } else {
                            AppUtils.showToast("服务端异常！");
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errMsg) {

                    }

                });
    }

    /**
     * Takes the refreshed room's domain and stream suffix as the new publish address and passes it
     * to the controller; missing parts leave the old address.
     */
    private void resetPushUrl(RoomInfo returnRoomInfo, boolean isEndLiveSelf) {
        if (returnRoomInfo == null || TextUtils.isEmpty(returnRoomInfo.getLiveup_domain()) || TextUtils.isEmpty(returnRoomInfo.getM_s())) {
            return;
        }

        String s = "";
        s = returnRoomInfo.getLiveup_domain() + returnRoomInfo.getM_s();
        mPushStremUrl = s;
        if (aliLivePuspManager != null) {
            aliLivePuspManager.setRoomId(mPushStremUrl);
        }
    }

    /**
     * Banner loader callback: drops the activity and refreshes the pages.
     */
    private Unit removeBanner(ActivityInformation activityInformation) {
        if (mBannerData != null && mBannerData.size() > 0 && mBvBanner != null) {
            mBannerData.remove(activityInformation);
            mBvBanner.refreshData(mBannerData);
        }
        return null;
    }

    /**
     * Starts the flow-card countdown with the card text and its duration.
     */
    private void setAnchorFlowCard(String anchorIcon, Long ConditionsDuration) {
        if (mAnchorFlowCardView != null) {
            mAnchorFlowCardView.startCountDown(anchorIcon, ConditionsDuration);
        }
    }

    /**
     * First-run guide overlay, added straight to the window as full screen and not focusable. Play
     * types 18 and 19 have one step on the more button; others have two, the PK button then the
     * more button. Each tap advances, and past the last step the overlay is removed.
     */
    private void setGuidePicture() {
        if (getActivity() == null) {
            return;
        }
        if (SettingsStore.getInstance().isMbPlayGuideShow()) {
            SettingsStore.getInstance().setMbPlayGuideShow(false);
            anchorGuideView = LayoutInflater.from(getActivity()).inflate(R.layout.mbplay_room_guide_pic, null);
            View findViewById = anchorGuideView.findViewById(R.id.iv_mb_liveroom_pk);
            View findViewById1 = anchorGuideView.findViewById(R.id.iv_guide_1);
            View findViewById2 = anchorGuideView.findViewById(R.id.iv_mb_playroom_more);
            View findViewById3 = anchorGuideView.findViewById(R.id.iv_guide_2);

            ViewGroup.MarginLayoutParams layoutParamsLeft = (ViewGroup.MarginLayoutParams) findViewById.getLayoutParams();
            // The hints copy the left edges of the real buttons, so the footer must already be
            // laid out; it runs after the start screen has finished.
            layoutParamsLeft.setMargins(fl_pk_bt.getLeft(), 0, 0, DensityUtil2.dp2px(12f));
            ViewGroup.MarginLayoutParams layoutParamsRight = (ViewGroup.MarginLayoutParams) findViewById2.getLayoutParams();
            layoutParamsRight.setMargins(mPlayMoreIv.getLeft(), 0, 0, DensityUtil2.dp2px(12f));

            List<View> guides = new ArrayList<>();
            if (playType == 18 || playType == 19) {
                guides.add(findViewById2);
                findViewById2.setVisibility(View.VISIBLE);
                findViewById3.setVisibility(View.VISIBLE);
            } else {
                guides.add(findViewById);
                findViewById.setVisibility(View.VISIBLE);
                findViewById1.setVisibility(View.VISIBLE);
                guides.add(findViewById2);
            }
            currentGuide = 0;

            WindowManager windowManager = getActivity().getWindowManager();
            anchorGuideView.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.flags |=
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            windowManager.addView(anchorGuideView, layoutParams);

            anchorGuideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentGuide++;
                    // In the two-step case the first tap swaps the PK hint for the more hint; the
                    // second tap removes the overlay.
                    if (currentGuide < guides.size()) {
                        findViewById.setVisibility(View.GONE);
                        findViewById1.setVisibility(View.GONE);

                        findViewById3.setVisibility(View.VISIBLE);
                        findViewById2.setVisibility(View.VISIBLE);
                    } else {
                        anchorGuideView.setVisibility(View.GONE);
                        windowManager.removeView(anchorGuideView);
                    }
                }
            });

        }
    }

    /**
     * Skips headlines when the view or activity is gone, and headlines of show type 2 outside room
     * type 19. The message id is stored as the banner id.
     */
    private void setHeadLineData(NewHeadLineBean newHeadLineBean, int position, NewHeadLineView myBanner) {
        Activity activity = getActivity();
        if (headlineContentLayout == null || newHeadLineBean == null || activity == null || activity.isFinishing() || roomId == null) {
            return;
        }
        if (roomInfo == null) {
            return;
        }
        if (newHeadLineBean.getShowRoomType() == 2 && roomInfo.getRoomType() != 19) {
            return;
        }

        newHeadLineBean.setMyBannerId(position);
        myBanner.setData(newHeadLineBean, roomId, activity, roomInfo);
    }

    /**
     * Applies a PK in progress read from the server, then updates the competition manager, posts
     * any sticker info and sets the invite wait time.
     */
    private void setPkData(PKData pkData, boolean next) {
        if (pkCompetitionManager == null) {
            initPkCompetitionManager();
        }
        if (aliLivePuspManager != null && aliLivePuspManager.isPublishing()) {
            // With next true, publishing on and at least two users, the users become controller
            // members. Types 111, 113, 10, 9, 91 and 92 use mode 0; types 81, 82, 101, 102, 112
            // and 121 to 124 use mode 1.
            if (next) {
                List<PKAnchorInfo> users = pkData.getUser();
                if (users != null && users.size() > 1) {
                    List<PkAnchorModel> pkAnchorModels = new ArrayList<>();
                    for (PKAnchorInfo pkAnchorInfo : users) {
                        PkAnchorModel pkAnchorModel = new PkAnchorModel();
                        BeanUtils.beanCopy(pkAnchorInfo, pkAnchorModel);
                        pkAnchorModel.setRid((int) pkAnchorInfo.getRid());
                        pkAnchorModel.setUid((int) pkAnchorInfo.getUid());
                        pkAnchorModels.add(pkAnchorModel);
                    }

                    if (pkData.getType() == 111 || pkData.getType() == 113 || pkData.getType() == 10 || pkData.getType() == 9
                            || pkData.getType() == 91 || pkData.getType() == 92) {
                        aliLivePuspManager.updateMembers(0, pkAnchorModels, false);
                    } else if (pkData.getType() == 81 || pkData.getType() == 82 || pkData.getType() == 101 || pkData.getType() == 102
                            || pkData.getType() == 112 || pkData.getType() == 121 || pkData.getType() == 122 || pkData.getType() == 123
                            || pkData.getType() == 124) {
                        boolean isAddPKCAN = false;
                        // The center flag holds only while a PK runs and centerUid is set and not
                        // "0"; e.g. is_pk 1 with centerUid "35" gives true.
                        if (pkData.is_pk() != 0 && !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0")) {
                            isAddPKCAN = true;
                        } else {
                            isAddPKCAN = false;
                        }
                        aliLivePuspManager.updateMembers(1, pkAnchorModels, isAddPKCAN);
                    }
                }
            }
        }

        // A running PK sets state 101, the type and the data.
        if (pkData.is_pk() == 1 && pkCompetitionManager != null) {
            pkCompetitionManager.setPkState(101);
            pkCompetitionManager.setPkType(pkData.getType());
            if (pkCompetitionManager != null) {
                pkCompetitionManager.setPkData(pkData);
            }
        } else {
            if (pkCompetitionManager != null && pkData.getMatch_data() != null) {
                int matchType = pkData.getMatch_data().getType();
                // Not running: a pending match or invite marks types 10 and 32 as special and
                // takes the match type, or the invite type when the match type is 0.
                int inviteType = pkData.getInvite_data().getType();
                String isMatch = pkData.is_match();
                String isInvite = pkData.is_invite();
                if (isMatch.equals("1") || isInvite.equals("1")) {
                    if (matchType == 10 || matchType == 32 || inviteType == 10 || inviteType == 32) {
                        pkCompetitionManager.setSpecialMatch(true);
                    } else {
                        pkCompetitionManager.setSpecialMatch(false);
                    }
                    if (matchType == 0) {
                        pkCompetitionManager.setPkType(inviteType);
                    } else {
                        pkCompetitionManager.setPkType(matchType);
                    }
                }
                if (pkCompetitionManager != null) {
                    pkCompetitionManager.setPkData(pkData);
                }
            }
        }

        // Sticker info goes out as strings on the "ar_special_effects" bus event, which onReceive
        // handles.
        if (pkData.getSticker_data() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("status", pkData.is_sticker() + "");
            bundle.putString("endtime", pkData.getSticker_data().getEndTime());
            bundle.putString("stickerid", pkData.getSticker_data().getStickerId());
            EventBus.getInstance().post("ar_special_effects", bundle);
        }
        if (pkCompetitionManager == null) {
            return;
        }
        pkCompetitionManager.setPkDuration(pkData.getFriend_invite_wait_time());
    }

    /**
     * Feeds the progress bar, binds the second user as the other anchor and rebuilds the member
     * models. It needs the progress bar and the dual-screen manager.
     */
    private void setSummerPkData(SummerPkData summerPkData) {
        if (summerPkData == null || summerPkData.getUser() == null) {
            return;
        }
        if (summerProgress != null) {
            summerProgress.setData(summerPkData);
            List<UserListData> summerUserList = summerPkData.getUser();
            // the second entry is read below, so at least two users are needed
            if (summerUserList == null || summerUserList.size() < 2) {
                return;
            }
            if (dualScreenPKManager != null) {
                dualScreenPKManager.bindAnchor(summerUserList.get(1));
                getPkAnchorModels(summerPkData.getUser());
            }
        }
    }

    /**
     * Opens the recommendation page in a web dialog after resolving its private address.
     */
    private void showAnchorFlowCardDialog() {
        Activity activity = getActivity();
        if (activity == null || roomInfo == null) {
            return;
        }
        String url = "https://www.liveshow.example/activity/ac2022/recommend/index.html?from_wecom=1";
        WebActivityDialog.create(activity, DomainConfigManager.Companion.getInstance().resolveWebPrivateUrl(url));
    }

    /**
     * Opens float content 4 in play mode with the room and anchor info.
     */
    private void showFans() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        createContentFloatManager();
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomInfo", roomInfo);//最基础的数据
        bundle.putParcelable("anchorInfo", anchorInfo);//高级需要的数据

        mbContentFloatManager.setPlayMode(true);
        mbContentFloatManager.show(4, bundle);
    }

    /**
     * Shows the footer and hides the touch layer.
     */
    private void showFooterView() {
        if (mFooterView != null) {
            mFooterView.setVisibility(View.VISIBLE);
        }
        if (listClick != null) {
            listClick.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the room's lucky bag; onLuckyBagInfoLoaded decides whether it shows.
     */
    private void showLuckyBag() {
        HttpHelper.Companion.getInstance().fetchRoomLuckyBagInfo(BaseLiveCommonFragment.class, roomInfo.getRid(),
                luckyBagInfo -> MBPlayLiveFragment.this.onLuckyBagInfoLoaded(luckyBagInfo));
    }

    /**
     * Closes whichever lucky bag dialog is open and shows the prize list, whose callback can bring
     * back the result dialog. getContext returns the activity, so these are activity checks.
     */
    private void showLuckyBagPrizeList(List<LuckyBagLotteryInfo> list, boolean isForbiddenCertification) {
        if (getContext() == null || getContext().isDestroyed() || getContext().isFinishing()) {
            return;
        }
        if (luckyBagPrizeListDialog != null && luckyBagPrizeListDialog.isShowing()) {
            luckyBagPrizeListDialog.dismiss();
        }
        if (luckyBagResultDialog != null && luckyBagResultDialog.isShowing()) {
            luckyBagResultDialog.dismiss();
        }
        luckyBagPrizeListDialog = new LuckyBagPrizeListDialog(
                getContext(),
                isForbiddenCertification,
                list,
                () -> showLuckyBagResultDialog()
        );
        luckyBagPrizeListDialog.show();
    }

    /**
     * Replaces any open lucky bag dialog with a result dialog; case 415 passes the message type
     * "3004" or "3005" as lotteryId.
     */
    private void showLuckyBagPrizeDialog(String lotteryId, LuckyBagPrizeInfo luckyBagPrizeInfo) {
        if (luckyBagPrizeInfo == null || getContext() == null || getContext().isFinishing() || getContext().isDestroyed()) {
            return;
        }
        if (luckyBagPrizeListDialog != null && luckyBagPrizeListDialog.isShowing()) {
            luckyBagPrizeListDialog.dismiss();
        }
        if (luckyBagResultDialog != null && luckyBagResultDialog.isShowing()) {
            luckyBagResultDialog.dismiss();
        }
        luckyBagResultDialog = new LuckyBagPrizeDialog(getContext(), this,
                lotteryId, luckyBagPrizeInfo);
        luckyBagResultDialog.show();
    }

    /**
     * Requires a signed-in user. The dialog is built once with seven fixed items plus the game
     * items from GameCenterHelper, and picks go to choseMoreType.
     */
    private void showMoreDailog() {
        if (getContext() != null && getActivity() != null) {
            if (AppGlobals.currentUser == null) {
                RoomNavigator.showToast(getActivity(), 12);
                return;
            }

            if (commenDialog == null) {
                ArrayList<MoreDataBean> df = new ArrayList<>();
                df.add(new MoreDataBean("翻转", R.drawable.ic_more_camera_reverse, 3));
                df.add(new MoreDataBean("美颜", R.drawable.ic_more_meiyan, 4));
                df.add(new MoreDataBean("音乐", R.drawable.icon_opt_music, 6));
                df.add(new MoreDataBean("特效开关", R.drawable.icon_opt_special_effects, 8));
                df.add(new MoreDataBean("封禁列表", R.drawable.ic_banned_list, 9));
                df.add(new MoreDataBean("榜单设置", R.drawable.icon_opt_rank_setting, 10));
                df.add(new MoreDataBean("开屏推荐", R.drawable.ic_recommended_screen_opening, 11));
                List kdf = GameCenterHelper.getRoomVersionListData();
                commenDialog = new MBLiveMoreCommenDialog(getContext(), df, kdf, roomInfo,
                        integer -> onMoreTypeSelected(integer));
            }

            commenDialog.show();
        }
    }


    /**
     * The dialog is built once with the state at first open. Each show resets the switch
     * availability from picLiveUrl and sets both callbacks again.
     */
    private void showPicLiveOptDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (picLiveOptDialog == null) {
                picLiveOptDialog = PlayPicLiveOptDialog.Companion.create(getActivity(), picLiveState);
            }
            picLiveOptDialog.show();
            picLiveOptDialog.setSwitchStatus(picLiveUrl == null || picLiveUrl.isEmpty());
            picLiveOptDialog.setChangePicClick(() -> openPictureSelector());
            picLiveOptDialog.setPicLiveChange(enabled -> togglePicLive(enabled));
        }
    }

    /**
     * Built once with the permission callback, then shown on each request.
     */
    private void showPictureSelectorDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (pictureSelectorDialog == null) {
                pictureSelectorDialog = new PictureSelectorDialog(getActivity(), true,
                        integer -> requestPhotoAlbumPermission(integer));
            }
            pictureSelectorDialog.show();
        }
    }

    /**
     * Hot-phrase popup; a tapped phrase is sent as a chat message through the input helper with
     * type 0.
     */
    private void showPopWindow(View view) {
        HotPopWindow popWindow = new HotPopWindow();
        popWindow.init(getActivity());
        popWindow.show(view);
        popWindow.setOnTextClickListener(new HotPopWindow.OnTextClickListener() {
            @Override
            public void onTextClick(EditText editText) {
                if (mMBInputHelper != null) {
                    mMBInputHelper.sendTalkMessage(editText, 0);
                }
            }

        });
    }

    /**
     * Shows the new end panel and wires its views. It sizes the status-bar spacer, sets a 5-column
     * stats grid over endLiveDataList and labels the center button by the anchor-center flag. It
     * then shows the loading dialog that requstQuit dismisses.
     */
    private void showQuit() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            mb_play_close_layout.setVisibility(View.VISIBLE);
            mb_play_close_layout.findViewById(R.id.play_close_ll_bg).setOnClickListener(this);
            anchorCenter = mb_play_close_layout.findViewById(R.id.anchorCenter);
            beyondTv2 = mb_play_close_layout.findViewById(R.id.beyondTv2);
            endDataCenter = mb_play_close_layout.findViewById(R.id.dataCenter);
            lowLevelIv = mb_play_close_layout.findViewById(R.id.lowLevelIv);
            statusBarView = mb_play_close_layout.findViewById(R.id.statusBarView);
            livingEndcloseBack = mb_play_close_layout.findViewById(R.id.closeBack);
            livingEndcloseBack.setOnClickListener(v -> onBackClick(v));
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            // Sizes the spacer to StatusBarUtil.getStatusBarHeight for this activity.
            layoutParams.height = StatusBarUtil.getStatusBarHeight(getActivity());
            lowLevelIv.setVisibility(View.GONE);
            endDataRecy = mb_play_close_layout.findViewById(R.id.dataRecy);
            liveEndDataAdapter = new LiveEndDataAdapter(getActivity(), endLiveDataList);
            endDataRecy.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            endDataRecy.setAdapter(liveEndDataAdapter);
            if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                anchorCenter.setText("主播中心");
            } else {
                anchorCenter.setText("我的直播");
            }
            anchorCenter.setOnClickListener(v -> openMyLiveCenter(v));
            loadProgressDialog = RoomNavigator.createLoadingDialog(getActivity(), "正在加载", false);
            loadProgressDialog.show();

        }
    }

    /**
     * Shows the old end panel and binds the views requstQuitOld fills; its close button calls
     * finish.
     */
    private void showQuitOld() {
        mb_play_close_layout_old.setVisibility(View.VISIBLE);
        mb_play_close_layout_old.findViewById(R.id.play_close_ll_bg).setOnClickListener(this);
        close_tv_timer = (TextView) mb_play_close_layout_old.findViewById(R.id.tv_timer);
        close_tv_look_number = (TextView) mb_play_close_layout_old.findViewById(R.id.tv_look_number);
        close_tv_fans_number = (TextView) mb_play_close_layout_old.findViewById(R.id.tv_fans_number);
        close_iv_title = (ImageView) mb_play_close_layout_old.findViewById(R.id.iv_title);
        mb_play_close_layout_old.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Both buttons report mic off with type 1; cancel does so only while the activity is alive.
     */
    private void showRemindStyleDialog(String title, String msg) {
        RoomNavigator.showRemindDialog(getActivity(), title, msg, new RoomNavigator.ConfirmListener() {
            @Override
            public void cancle() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    userMicUpOrDown(1);
                }
            }

            @Override
            public void confirm(String text) {
                userMicUpOrDown(1);
            }
        });
    }

    /**
     * Shows the screenshot preview with share buttons. Back and outside touches do not close it,
     * and closing it recycles the bitmap.
     */
    private void showScreenShotPop(final Bitmap bitmap) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog);
        screenShotDialog = builder.create();
        if (!screenShotDialog.isShowing()) {
            screenShotDialog.show();
        }
        Window window = screenShotDialog.getWindow();
        screenShotDialog.setCancelable(false);
        screenShotDialog.setCanceledOnTouchOutside(false);
        screenShotDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        });
        window.setWindowAnimations(R.style.dialogWindowAnim); //设置窗口弹出动画
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.screenshot_pop, null);
        window.setContentView(mView);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ImageView screenshot_pop_del = (ImageView) mView.findViewById(R.id.screenshot_pop_del);
        ImageView iv_screenshot = (ImageView) mView.findViewById(R.id.iv_screenshot);
        LinearLayout share_wx = (LinearLayout) mView.findViewById(R.id.share_wx);
        LinearLayout share_wxc = (LinearLayout) mView.findViewById(R.id.share_wxc);
        LinearLayout share_qq = (LinearLayout) mView.findViewById(R.id.share_qq);
        LinearLayout share_qqzone = (LinearLayout) mView.findViewById(R.id.share_qqzone);
        LinearLayout share_sina = (LinearLayout) mView.findViewById(R.id.share_sina);
        iv_screenshot.setImageBitmap(bitmap);
        screenshot_pop_del.setOnClickListener(v -> dismissScreenShotDialog(v));

        // One listener serves every target. Start shows a progress dialog, result closes the
        // progress and the preview, error closes only the progress.
        UMShareListener umShareListener = new UMShareListener() {

            public ProgressDialog progressDialog;


            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (screenShotDialog != null) {
                    screenShotDialog.dismiss();
                }
                ToastUtil3.showShort("分享成功啦");
                if (qulifyTaskNotify) {
                    qulifyTaskNotifToServer();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtil3.showShort("分享失败啦");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (screenShotDialog != null) {
                    screenShotDialog.dismiss();
                }
                ToastUtil3.showShort("分享成功啦");
                if (qulifyTaskNotify) {
                    qulifyTaskNotifToServer();
                }
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.getWindow().setGravity(Gravity.CENTER);
                progressDialog.setMessage("正在分享中...");
                progressDialog.show();
            }

        };
        share_wx.setOnClickListener(v -> shareToWeixin(umShareListener, v));
        share_wxc.setOnClickListener(v -> shareToWeixinCircle(umShareListener, v));
        share_qq.setOnClickListener(v -> shareToQq(umShareListener, v));
        share_qqzone.setOnClickListener(v -> shareToQzone(umShareListener, v));
        share_sina.setOnClickListener(v -> shareToSina(umShareListener, v));
    }

    /**
     * Bottom share sheet with five fixed keys; tapping one dismisses it and shares the room
     * through onShareTargetClick.
     */
    private void showSharePop(Activity thisActivity) {

        List<String> shareName = new ArrayList<String>();
        shareName.add("wx_frend");
        shareName.add("wx_circle");
        shareName.add("wb");
        shareName.add("qq_frend");
        shareName.add("qq_zone");

        ShareAlerDialog shareAlerDialog = new ShareAlerDialog(thisActivity, R.style.share_dialog);
        shareAlerDialog.show();
        // The sheet is the short screen side wide and 190.5 dp high.
        shareAlerDialog.getWindow().setLayout(AppGlobals.getScreenShortSide(thisActivity), ClickGuard.dpToPx(thisActivity, 190.5f));// 设置弹出框宽高
        shareAlerDialog.setCanceledOnTouchOutside(true);

        Window window = shareAlerDialog.getWindow();
        View mView = LayoutInflater.from(thisActivity).inflate(R.layout.ns_share_dialog, null);
        window.setGravity(Gravity.BOTTOM);
        window.setContentView(mView);
        window.setWindowAnimations(R.style.bottomAnimation); //设置窗口弹出动画

        GridView gv_share = (GridView) mView.findViewById(R.id.gv_share);
        TextView tv_share_cache = (TextView) mView.findViewById(R.id.tv_share_cache);

        ShareStyleAdapter shareStyleAdapter = new ShareStyleAdapter(thisActivity, shareName);
        gv_share.setAdapter(shareStyleAdapter);
        gv_share.setOnItemClickListener(((parent, view, position, id) -> onShareTargetClick(shareAlerDialog, shareName, thisActivity, parent, view, position, id)));
        tv_share_cache.setOnClickListener(v -> {
            if (shareAlerDialog != null) {
                shareAlerDialog.dismiss();
            }
        });
    }

    /**
     * Opens float content 5 with no bundle and marks the float visible.
     */
    private void showTrueLoveFans() {
        createContentFloatManager();
        mbContentFloatManager.setVisible(true);
        mbContentFloatManager.showContent(5, null);
    }

    /**
     * Points the view's top and bottom at the given ids and applies the params.
     */
    private void softKeyRefershView(boolean autoShow, View showView, int showTop, int showBottom) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) showView.getLayoutParams();
        if (autoShow) {
            layoutParams.topToTop = showTop;
            layoutParams.bottomToBottom = showBottom;
        } else {
            layoutParams.bottomToBottom = showBottom;
            layoutParams.topToTop = showTop;
        }
        showView.setLayoutParams(layoutParams);
    }

    /**
     * Stops any current PK stream, sets the new path and the volume from pkvoiceIsClosed, then
     * prepares it; playback starts in onPkVideoPrepared. An empty address toasts and returns.
     */
    private void startPKPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil2.show(getActivity(), "播放地址数据异常!");
            return;
        }
        if (mPKVideoView == null) {
            return;
        }
        if (mPKVideoView.isPlaying()) {
            mPKVideoView.stop();
        }
        mPKVideoView.setVideoPath(url);
        if (pkvoiceIsClosed) {
            mPKVideoView.setVolume(1);
        } else {
            mPKVideoView.setVolume(0);
        }

        mPKVideoView.setAutoPlay(true);
        mPKVideoView.setOnPreparedListener(() -> onPkVideoPrepared());
        mPKVideoView.prepare();

    }


    /**
     * Type 1 opens the camera and any other type the album. Both return through onActivityResult
     * with REQUEST_CODE_PHOTO, and isSelectPhoto makes the next onResume skip the PK reload.
     */
    private void startPhotoAlbum(int selectorType) {
        if (selectorType == 1) {
            EasyPhotos.createCamera(getActivity()).setFileProviderAuthority("velnelio.m55lp.xizjl.provider").start(REQUEST_CODE_PHOTO);
        } else {
            EasyPhotos.createAlbum(
                    getActivity(),
                    false,
                    GlideEngine.getInstance()).setFileProviderAuthority("velnelio.m55lp.xizjl.provider").setCameraLocation(0).start(REQUEST_CODE_PHOTO);
        }
        isSelectPhoto = true;
    }

    /**
     * Starts the countdown one second after the room view shows.
     */
    private void startPreparAnimation() {
        getView().postDelayed(() -> onPreparTimeout(), 1000);
    }


    /**
     * Camera switching goes through the controller's reset.
     */
    private void switchCamera() {
        if (aliLivePuspManager != null) {
            aliLivePuspManager.reset();
        }
    }


    /**
     * Badge rules: 1 to 99 shows the number, over 99 shows "99+", 0 or less hides it; e.g. 150
     * shows "99+".
     */
    private void switchPrivateChatIv() {
        if (mb_msg_count != null) {
            int count_msg = UnreadMsgCountManager.Companion.getInstance().getUnreadCount();
            if (count_msg > 0 && count_msg <= 99) {
                mb_msg_count.setText(String.valueOf(count_msg));
                mb_msg_count.setVisibility(View.VISIBLE);
            } else if (count_msg > 99) {
                mb_msg_count.setText("99+");
                mb_msg_count.setVisibility(View.VISIBLE);
            } else {
                mb_msg_count.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Engine callback: true selects the PK layout (1), false the full layout (0).
     */
    private Unit applyPushLayout(Boolean enabled) {
        changePushLayoutParams(enabled ? 1 : 0);
        return null;
    }

    /**
     * Debounced. Each sheet key maps to its SHARE_MEDIA target, and the room is shared with
     * shareCallBack, which reports mic up again when the share returns.
     */
    private void onShareTargetClick(ShareAlerDialog shareAlerDialog, List shareName, Activity thisActivity, AdapterView<?> parent, View view, int position, long id) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (shareAlerDialog != null) {
            shareAlerDialog.dismiss();
        }
        String shareType = (String) shareName.get(position);

        if ("wx_frend".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.WEIXIN, roomInfo, shareCallBack);
        } else if ("wx_circle".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.WEIXIN_CIRCLE, roomInfo, shareCallBack);
        } else if ("qq_frend".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.QQ, roomInfo, shareCallBack);
        } else if ("qq_zone".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.QZONE, roomInfo, shareCallBack);
        } else if ("wb".equals(shareType)) {
            ShareHelper.shareRoom(thisActivity, SHARE_MEDIA.SINA, roomInfo, shareCallBack);
        }
    }


    /**
     * Banner view click: opens the drawer listing the banner pages when the host is
     * MBPlayLiveRoomActivity.
     */
    private void openDrawer(View v) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof MBPlayLiveRoomActivity) {
                ((MBPlayLiveRoomActivity) getActivity()).openOrCloseDrawer(mBannerData);
            }
        }
    }

    /**
     * Re-applies the stored summer data on the UI thread.
     */
    private void refreshPkData() {
        setSummerPkData(mSummerPkData);
    }


    /**
     * Starts PK playback once the stream is prepared.
     */
    private void onPkVideoPrepared() {
        mPKVideoView.start();
    }

    /**
     * The page is read before the fast-click check. newOpenType 0 opens the H5 dialog, 1 opens the
     * poster address page, and 3 enters the activity's room as a banner entry when rid is set;
     * other values do nothing.
     */
    private void onBannerClick(int position) {
        IBanner data = mBannerData.get(position);
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (data != null && data instanceof ActivityInformation) {
            LogUtil.d(TAG, "getBannerData: " + data.getType());
            ActivityInformation activityInformation = (ActivityInformation) data;
            if (activityInformation != null) {
                int newOpenType = activityInformation.getNewOpenType();
                // 0 H5弹框， 1 打开网页， 3 跳转到房间
                LogUtil.d(TAG, "newOpenType: " + newOpenType);
                switch (newOpenType) {
                    case 0:
                        showWebActivityDialog(activityInformation, false);
                        break;
                    case 1:
                        Intent intent = new Intent(getActivity(), AdvertiseActivity.class);
                        intent.putExtra("url", activityInformation.getPosterurl());
                        startActivity(intent);
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(activityInformation.getRid())) {
                            AnchorInfo anchorList = new AnchorInfo();
                            anchorList.setRid(activityInformation.getRid());
                            anchorList.setStatus(0);
                            anchorList.setRoomType(0);
                            anchorList.setEnterFrom(EnterFromSource.BANNER);
                            RoomNavigator.enterRoom(getActivity(), anchorList);
                            return;
                        }
                        break;
                }
            }
        }
    }


    /**
     * Engine PK callback. It always reloads PK data with the member update. When summer models and
     * data exist, it also refreshes the summer views on the UI thread and pushes those models as
     * mode 0 members.
     */
    private Unit pushPkModels(Integer type) {
        getPkData(true);
        if (aliLivePuspManager == null || mSummerPKModels.isEmpty() || mSummerPkData == null || getActivity() == null) {
            return null;
        }
        getActivity().runOnUiThread(() -> refreshPkData());
        aliLivePuspManager.updateMembers(0, mSummerPKModels, false);
        return null;
    }

    /**
     * Starts countdown 2 and raises the stored tip count to 1 the first time only.
     */
    private void onPreparTimeout() {
        mCountDownHelper.start(2);
        if (showTipsCount < 1) {
            showTipsCount++;
            SettingsStore.getInstance().setShowMagicNew(showTipsCount);
        }
    }

    /**
     * Shows the punishment details with the salvation part hidden.
     */
    private Unit showBlackHousePunishmentDialog(PKBlackHouseBean pkBlackHouseBean) {
        if (getActivity() != null && pkBlackHouseBean != null) {
            blackHousePunishmentDialog = new BlackHousePunishmentDialog(getActivity(), pkBlackHouseBean.getData());
            blackHousePunishmentDialog.show();
            blackHousePunishmentDialog.setSalvationView(View.GONE);
        }
        return null;
    }

    /**
     * Plain PK reload that does not update the controller's members.
     */
    public void getPkData() {
        getPkData(false);
    }

    /**
     * Sets the gift target for both TalkUtil and the gift panel.
     */
    public void addToData(UserBase userBase) {
        setSendGiftObject(userBase);
    }

    /**
     * Click entry that hides the PK video.
     */
    public void hidePKVideo(View view) {
        hidePKVideoView();
    }

    /**
     * Same as addToData.
     */
    public void addToSendGiftData(UserBase userBase) {
        setSendGiftObject(userBase);
    }

    /**
     * true mutes the PK stream and shows the closed icon; false unmutes it and shows the open
     * icon.
     */
    public void changePKvoice(boolean pkvolume){
        if(mPKVideoView != null){
            if(pkvolume){
                mPKVideoView.setVolume(0f);
                pkvoiceIsClosed = false;
                iv_pkvoice_close.setImageResource(R.drawable.pkvideo_close);
            }else {
                mPKVideoView.setVolume(1f);
                pkvoiceIsClosed = true;
                iv_pkvoice_close.setImageResource(R.drawable.pkvideo_open);
            }
        }
    }

    /**
     * Decides whether a socket message reaches the chat list; hot-word effects play first for
     * every message. The listed ids pass. Gift ids 3, 8 and 1021 drop blind-box gifts, hidden
     * animations and stealth gifts other than 3. 1001 drops stealth entries. 625 and 27 show only
     * wealth upgrades, and any other id is dropped.
     */
    public synchronized void changeChatAdapter(ChatMessage chatMessage) {
        showHotWordSvg(chatMessage);
        switch (chatMessage.getMsgId()) {
            case 3:
            case 8:
            case 1021:
                if (isBlindBoxGift(chatMessage.getGid()) || chatMessage.getHideSmallAnimation() == 1) {
                    return;
                }
                if (chatMessage.getStealthCard() == 1 && chatMessage.getMsgId() != 3) {
                    return;
                }
                break;
            case 1001:
                if (chatMessage.getStealthCard() == 1) {
                    return;
                }
                break;
            case -7:
            case -5:
            case -4:
            case -1:
            case 9:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 23:
            case 26:
            case 34:
            case 74:
            case 78:
            case 90:
            case 134:
            case 212:
            case 335:
            case 1008:
            case 1010:
            case 1013:
            case 1014:
            case 1016:
            case 1017:
            case 1100:
                break;
            // 625 updates the summer PK. "1" also plays the start animation before the "2" update,
            // and "3" resets the progress, the views and the controller room.
            case 625:
                switch (chatMessage.getType()) {
                    case "1":
                        if (dualScreenPKManager != null) {
                            dualScreenPKManager.showStartSvga();
                        }
                        setSummerPkData(chatMessage.getPk_info());
                        if (aliLivePuspManager != null) {
                            if(!mSummerPKModels.isEmpty()){
                                aliLivePuspManager.updateMembers(0,mSummerPKModels,false);
                            }

                        }
                        // "1" continues with the handling of "2"
                    case "2":
                        setSummerPkData(chatMessage.getPk_info());
                        if (aliLivePuspManager != null) {
                            if(!mSummerPKModels.isEmpty()){
                                aliLivePuspManager.updateMembers(0,mSummerPKModels,false);
                            }
                        }
                        break;
                    case "3":
                        if (summerProgress != null) {
                            summerProgress.reset();
                        }
                        if (dualScreenPKManager != null) {
                            dualScreenPKManager.hidePkViews();
                        }
                        if (aliLivePuspManager != null) {
                            aliLivePuspManager.resetRoom();
                        }
                        break;
                }
                // 625 is then shown like 27, only on a wealth level upgrade
            case 27:
                // Only wealth upgrades with upgrade other than 2 show. A stealth entry shows only
                // to the user who entered.
                if(chatMessage.getIsUpWealthLevel() == 1 && chatMessage.getUpgrade() != 2){
                    if (chatMessage.getStealthState() == 1) {
                        //是隐身进入的
                        if (AppGlobals.currentUser != null && !TextUtils.equals(AppGlobals.currentUser.getUid() + "", chatMessage.getUid() + "")) {
                            return;
                        }
                    }
                    // With no adapter, one is created and this message is dropped.
                    if (mChatAdapter == null) {
                        LogUtil.d("ChatFragment", "publicChatAdapter 被销毁");
                        initChatAdapter();
                        if(mChatAdapter!=null)
                        mChatAdapter.setRoomInfo(roomInfo);
                        return;
                    }
                    mChatAdapter.addChatMsg(chatMessage);
                    mChatListLv.scrollToPosition(mChatAdapter.getItemCount() - 1);
                }
                return;
            default:
                return;
        }

        if (chatMessage.getMsgId() == 212) {
            // Voice-link messages with no info or of type 2, 3, 6, 7 or 9 are dropped.
            if (chatMessage.getVoiceLianMaiInfo() == null ||
                    (chatMessage.getVoiceLianMaiInfo().type == 2 || chatMessage.getVoiceLianMaiInfo().type == 3 || chatMessage.getVoiceLianMaiInfo().type == 6
                            || chatMessage.getVoiceLianMaiInfo().type == 7 ||
                            chatMessage.getVoiceLianMaiInfo().type == 9
                    )) {
                return;
            }
        }

        // Four gift ids are never shown in chat for msgId 8.
        if (chatMessage.getMsgId() == 8 && chatMessage.getGid() == 2000084){
            return;
        }
        if (chatMessage.getMsgId() == 8 && chatMessage.getGid() == 2000085){
            return;
        }
        if (chatMessage.getMsgId() == 8 && chatMessage.getGid() == 2000086){
            return;
        }
        if (chatMessage.getMsgId() == 8 && chatMessage.getGid() == 2000240){
            return;
        }

        // A non-empty type must be "1" to "6"; e.g. type "7" is dropped.
        if (!TextUtils.isEmpty(chatMessage.getType())) {
            switch (Integer.valueOf(chatMessage.getType())) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                default:
                    return;
            }
        }

        // A missing adapter is rebuilt and the message dropped; otherwise the message is added and
        // the list scrolls to the end.
        if (mChatAdapter == null) {
            LogUtil.d("ChatFragment", "publicChatAdapter 被销毁");
            initChatAdapter();
            if(mChatAdapter!=null)
            mChatAdapter.setRoomInfo(roomInfo);
        } else {
            mChatAdapter.addChatMsg(chatMessage);
            mChatListLv.scrollToPosition(mChatAdapter.getItemCount() - 1);
        }

    }

    /**
     * Records the send time, then posts the signed heartbeat, where str is a hash of uid plus
     * roomId hashed again with a fixed suffix. Replies 5201 and 5202 store the ban uid and show
     * the ban dialog; any other non-200 code shows the server message. With no user it returns
     * before re-arming, so the cycle stops.
     */
    public void keepHeartBeating() {
        mCurrentDuration = System.currentTimeMillis();
        LogUtil.e("RRRRRR", "keepHeartBeating mCurrentDuration =" + mCurrentDuration);
        if (AppGlobals.currentUser == null) {
            return;
        }

        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomId);
        String str = ClickGuard.hash(AppGlobals.currentUser.getUid() + roomId);
        str = ClickGuard.hash(str + "<heartbeat-salt>");

        params.put("str", str);

        HttpClient.getInstance().request("https://api.live.example/live/usermic/heartLive", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onFailure(int statusCode, String content) {
                LogUtil.e("RRRRRR", "keepHeartBeating() onFailure== " + content);
            }

            @Override
            public void onSuccess(int i, String s, String extra, BaseResultInfo baseResultInfo) {
                LogUtil.log("onSuccess responseString = " + s);
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.optInt("code");
                        String message = jsonObject.optString("message");
                        if (code == 5202 || code == 5201) {
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            banUID = dataObject.optString("uid");
                            showTipsDialog("该房间被封禁", false);
                        } else if (code != 200) {
                            showTipsDialog(message, false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The next tick is queued 30 s later, whatever the reply.
        mHandler.sendEmptyMessageDelayed(MSG_KEEP_HEART, 30000L);

    }


    /**
     * Stores the layout for the keyboard handler, then applies it on the UI thread; nothing
     * happens once the activity is finishing.
     */
    public void changePushLayoutParams(int pushType) {
        LogUtil.e(TAG, "changePushLayoutParams-->" + pushType);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        this.pushType = pushType;
        try {
            getActivity().runOnUiThread(()->{
                adjustPushLayout(pushType);
            });

        } catch (Exception e) {
            LogUtil.e(TAG, "changePushLayoutParams e-->" + e.getMessage());
        }
    }

    /**
     * fromWation true opens the guard list once the data arrives.
     */
    public void fetchAnchorInfo(String otherUid, boolean fromWation) {
        HttpHelper.Companion.getInstance().fetchAnchorInfo(BaseLiveCommonFragment.class, otherUid, anchorInfo -> applyAnchorInfo(fromWation,anchorInfo));
    }

    /**
     * Takes the player out of the push container's inner layout, resets the competition PK video
     * views, hides the PK frame and stops playback.
     */
    public void hidePKVideoView(){
        if (pushContainerLayout != null ) {
            View child = pushContainerLayout.getChildAt(0);
            if (child instanceof LinearLayout) {
                if (mPKVideoView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) mPKVideoView.getParent();
                    viewGroup.removeView(mPKVideoView);
                }
                ((LinearLayout) child).removeView(mPKVideoView);
            }
        }
        if(pkCompetitionManager != null) {
            pkCompetitionManager.stopPkVideo();
            pkCompetitionManager.resetPkViews();
        }
        fl_pk_videoview.setVisibility(View.GONE);
        if(mPKVideoView != null) {
            if(mPKVideoView.isPlaying()){
                mPKVideoView.stop();
            }

        }
    }

    // 抽奖列表
    public void getLuckyBagPrizeList(String luckyId, boolean showInfo) {
        // showInfo becomes the list dialog's forbidden-certification flag.
        HttpHelper.Companion.getInstance().fetchLuckyBagLotteryInfo(
                BaseLiveCommonFragment.class,
                roomInfo.getRid(),
                luckyId,
                luckyBagPrizeInfo -> onLuckyBagPrizeListLoaded(showInfo,luckyBagPrizeInfo));
    }

    /**
     * A 200 reply only makes sure the PK manager exists; the status is not read further.
     */
    public void getPKMatchStatus() {
        HttpClient.getInstance().request("https://api.live.example/live/roompk/getPkMatchStatus", null, new HttpCallback<PKStatusInfo>() {
            @Override
            public void onSuccess(int i, String s, String extra, PKStatusInfo pkStatusInfo) {
                if (pkStatusInfo != null && pkStatusInfo.getCode() == 200) {
                    initPkCompetitionManager();
                }
            }

            @Override
            public void onFailure(int statusCode, String content) {
                LogUtil.e(TAG, content);
            }
        });
    }

    /**
     * Run every four minutes by MSG_UPDATE_URL. It re-reads the room, stamps the open time,
     * refreshes the publish address and updates the random PK item flag.
     */
    public void getRoomLiveInfo(boolean fromWatation) {
        if (AppGlobals.currentUser == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("rid", AppGlobals.currentUser.getRid());
        params.put("roomType", playType);
        HttpClient.getInstance().request("https://api.live.example/live/roomlive/getRoomLiveInfo", params, new HttpCallback<EnterRoomResultInfo>() {
            @Override
            public void onSuccess(int i, String s, String extra, EnterRoomResultInfo enterRoomResultInfo) {
                LogUtil.d(TAG, "getRoomLiveInfo onSuccess-->" + s);
                if (enterRoomResultInfo != null && enterRoomResultInfo.getCode() == 200) {
                    RoomInfo data = enterRoomResultInfo.getData();
                    if (data != null) {
                        data.setOpentime(String.valueOf(RoomNavigator.getCurrentTime()));
                        resetPushUrl(data,fromWatation);
                        if(pkCompetitionManager!=null){
                            pkCompetitionManager.setShowRandomPkItem(data.getRank_pk_status()==1?true:false);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content) {
                LogUtil.e(TAG, "getRoomLiveInfo onFailure-->" + content);
            }
        });
    }

    /**
     * With more than one back-stack entry it pops; otherwise it reports mic off and exits.
     */
    public void finish() {
        LogUtil.e(TAG, "playLive--finish");
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            userMicUpOrDown(1);
            downMicAndExit();
        }
    }

    /**
     * Hiding uses INVISIBLE, so the footer keeps its space.
     */
    public void isShowChatAndFooterView(boolean isShow) {
        if (mFooterView != null) {
            if (isShow) {
                mFooterView.setVisibility(View.VISIBLE);
            }else{
                mFooterView.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Always returns false, so onKeyDown goes on to the next back step.
     */
    public boolean goneLatelyChatUserView() {
        isShowChatAndFooterView(true);
        return false;
    }

    @Override
    public View getCurrentView() {
        return getView();
    }

    @Override
    public AnchorInfo getAnchorInfo() {
        return anchorInfo;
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

    /**
     * Needs talkUtil, which initData creates.
     */
    @Override
    public ArrayList<UserBase> getmToData() {
        return talkUtil.getToData();
    }

    /**
     * Turns a fly-word message into a danmu item keyed by the current time in ms; two items in the
     * same millisecond share a key.
     */
    public void handlerFlyWord(ChatMessage chatMessage) {
        DanmuItem danmuItem = new DanmuItem();
        danmuItem.key = "" + System.currentTimeMillis();
        danmuItem.postContent = chatMessage.getContent();
        danmuItem.posterName = chatMessage.getNickname();
        danmuItem.posterAvatarUrl = chatMessage.getAvatarUrl120();
        // noble users get the noble styled danmu, except anonymous ones
        if (NobleBadgeHelper.INSTANCE.isValidBadge(chatMessage.getNoble_badge()) && !TextUtils.equals("神秘人", danmuItem.posterName)) {
            danmuItem.noble_badge = chatMessage.getNoble_badge();
            mDanmuView.addNobleItem(danmuItem);
        } else {
            mDanmuView.addItem(danmuItem);
        }
    }

    /**
     * Hides the float only while it is showing.
     */
    public void hideAudienceView() {
        if (mbContentFloatManager != null && mbContentFloatManager.isShowing()) {
            mbContentFloatManager.hide();
        }
    }

    /**
     * Remembers whether a share should notify the server, names the file "screenshot_" plus the
     * current ms and asks for screen capture.
     */
    public void doScreenShort(boolean qulifyTaskNotify) {
        this.qulifyTaskNotify = qulifyTaskNotify;
        screenShotFileName = "screenshot_" + System.currentTimeMillis() + ".png";
        requestScreenShot();
    }

    /**
     * Created once, and only while the fragment is added and its activity is not finishing.
     */
    public void createContentFloatManager() {
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) return;
        if (mbContentFloatManager == null) {
            mbContentFloatManager = new ContentFloatManager(getActivity(), mContentFloatStub, MBPlayLiveFragment.this,getChildFragmentManager());
        }
    }

    /**
     * Layout of the whole live room.
     */
    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.mb_fragment_playliveroom_new, null);
    }

    /**
     * Binds the room to the head and refreshes it after 12 s. It then creates the wish manager
     * once and a new DanmakuManager on each call, picks the head show type, mirrors the
     * black-house flag into PK data, sets the hot value and loads the lucky bag. Socket cases call
     * it again after PK results and black-house changes.
     */
    public void initAnchorInfo() {
        if (roomInfo != null) {
            initHeadManager();
            headManager.bindRoomInfo(roomInfo, null);
            if (mHandler != null) {
                mHandler.postDelayed(() -> refreshHeadManager(), 12000L);
            }
            if (getContext() != null && liveRoomAnchorWishManager == null && roomInfo.getRoomType() != 5
                    && !TextUtils.equals(roomId, "999") && !TextUtils.equals(roomId, "666")) {
                liveRoomAnchorWishManager = new LiveRoomAnchorWishManager(getContext(), null, () -> checkLogin(), () -> addLocalTipMessage());
            }
            if (rootview != null && getContext() != null) {
                danmakuManager = new DanmakuManager(getContext(), rootview);
            }
            if (headManager != null && headManager.getHeadView() != null) {
                headManager.getHeadView().setShowType(1);
                if (AppSettings.getInstance().getHeadShowType() == 1) {
                    headManager.getHeadView().setShowType(2);
                }
            }
            // Black house 0 marks the PK data "0"; any other value marks it "1".
            if (roomInfo.getBlackHouse() == 0) {
                if (pkCompetitionManager != null && pkCompetitionManager.getPkData() != null) {
                    pkCompetitionManager.getPkData().set_bhouse("0");
                }
            } else {
                if (pkCompetitionManager != null && pkCompetitionManager.getPkData() != null) {
                    pkCompetitionManager.getPkData().set_bhouse("1");
                }
            }
            if (roomInfo.getHotprice() > 0L) {
                initHeadManager();
                headManager.setFirstHeadCount(roomInfo.getHotprice());
            }
            showLuckyBag();
        }
    }

    /**
     * Only when rank PK is on. Team init is requested, where state 1 opens the start panel. For
     * ordinary rooms the S3 rank manager is built once with the current token.
     */
    public void initRankData() {
        if (roomInfo != null && roomInfo.getRank_pk_status() != 0) {
            RankHttpHelper.Companion.getInstance().requestTeamInitInfo(integer -> startPkCompetition(integer));
            if (roomInfo != null && !TextUtils.isEmpty(roomId) && !roomId.equals("666") && !roomId.equals("999")
                    && roomInfo.getRoomType() != 2 && roomInfo.getRoomType() != 19
                    && roomInfo.getRoomType() != 18) {
                UserBase currentUser = AppGlobals.currentUser;
                String token = currentUser != null ? currentUser.getToken() : null;
                if (sRankManager == null && rank_layout != null && rankBottomLayout != null) {
                    sRankManager = new S3RankManager(getActivity(), this, rootview, rank_layout, rankBottomLayout,
                            roomId, roomInfo.getRoomType(), token);
                }
            }
        }
    }

    /**
     * Publish address is liveup_domain followed by m_s. When either is missing, users who own a
     * room get a toast and the default remains.
     */
    public void getPushStreamUrl() {
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getLiveup_domain()) &&
                !TextUtils.isEmpty(roomInfo.getM_s())) {
            mPushStremUrl = roomInfo.getLiveup_domain() + roomInfo.getM_s();
        } else if (AppGlobals.currentUser.getRid() != null && !AppGlobals.currentUser.getRid().equals("0")) {
            ToastUtil3.showShort("服务器流地址返回错误！");
        }
    }//获取消息提醒权限

    /**
     * Setup order: room data, views, cancelling leftover random matches, summer data, controller
     * setup, start screen, Wi-Fi receiver, banner. initView must run before the controller is
     * bound, since the controller uses rootview, the beauty stub and the push container.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getBundleData();
        initView();
        //取消新pk匹配
        NewPkHttpManager.Companion.getInstance().cancelRegimentRandomMatch(MBPlayLiveFragment.class, false, null);
        NewPkHttpManager.Companion.getInstance().cancelNormalRandomMatch(MBPlayLiveFragment.class, getContext(), false, null);
        //获取夏日节展示数据
        loadSummerPKData();
        aliLivePuspManager = TheRouter.get(PkLiveController.class);
        if (aliLivePuspManager != null) {
            aliLivePuspManager.init(getContext());
            aliLivePuspManager.inflateView(getActivity(), rootview, mBeautyLayout);
            // The two callbacks tie the engine to this fragment: applyPushLayout switches the
            // layout and pushPkModels updates the members.
            aliLivePuspManager.setEngineConfig(roomId, true, 100, this::applyPushLayout, this::pushPkModels, (type, message) -> null);
            aliLivePuspManager.bindLayout(pushContainerLayout, getActivity());
            if (mHandler != null) mHandler.postDelayed(this::refreshLivePush, 1500);
        }
        initStartPlayManager();
        IntentFilter intentFilter = new IntentFilter();                            //添加过滤器，只接收这些 系统广播
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");//网络状态
        receiver = new NetworkChangeReceiver();                                    //实例化广播接收器
        // Unregistered in onDestroy.
        getActivity().registerReceiver(receiver, intentFilter);//动态注册广播接收器
        getBannerData();
    }


    /**
     * Every result goes to the start screen first. Code 14 carries the screen-capture grant for
     * ScreenShotHandler. A photo result compresses the first picked photo and uploads it behind a
     * loading dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mbLiveStartPlayManeger != null) {
            mbLiveStartPlayManeger.handleActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 14) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // 交给 ScreenShotHandler 处理
                    new ScreenShotHandler(getActivity(), data).handle(
                            this::onScreenShotTaken,
                            screenShotFileName
                    );
                }
            }
        } else if (requestCode == REQUEST_CODE_PHOTO) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (resultPhotos != null && resultPhotos.size() > 0) {
                String currentPath = resultPhotos.get(0).getPath();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    Dialog dialog = AppUtils.showLoadingDialog(getActivity(), "正在处理...", false);
                    dialog.show();
                    ImageCompressor.getInstance().compress(currentPath,
                            (code, outPath) -> onPicLiveUploaded(currentPath, dialog, code, outPath));
                }
            }
        }
    }

    /**
     * Click router keyed by view id; many branches debounce with ClickGuard and require a
     * signed-in user.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_mblive_close) {
            showTipsDialog(AppGlobals.appContext.getResources().getString(R.string.mb_exit_play_live), false);
        } else if (viewId == R.id.iv_mb_liveroom_chat) {
            openPublicChat("");
        } else if (viewId == R.id.iv_mb_liveroom_contenttalent) {
            showAnchorFlowCardDialog();
        } else if (viewId == R.id.anchorCoinBanner || viewId == 2131301360) {
            if (ClickGuard.isFastClick()) return;
            if (AppGlobals.currentUser != null) {
                int type = -1;
                // The view's tag carries the sort; no tag gives -1, and tag 0 also logs an event.
                if (v.getTag() != null) {
                    type = (int) v.getTag();
                }
                //打开贡献榜
                showAudienceList(1, type);
                if (type == 0) {
                    StatisticsUtil.onEventDefault("90025");
                }
            } else if (AppGlobals.currentUser == null) {
                AppUtils.showLoginToast(getActivity(), AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
            }

        } else if (viewId == R.id.view_contribution_users) {
            if (ClickGuard.isFastClick()) return;
            if (AppGlobals.currentUser != null) {
                showAudienceList(0, -1);
            } else if (AppGlobals.currentUser == null) {
                AppUtils.showLoginToast(getActivity(), AppGlobals.appContext.getResources().getString(R.string.live_login_audience));
                return;
            }
            StatisticsUtil.onEventDefault("90028");
        } else if (viewId == R.id.iv_mb_liveroom_pk) {
            // PK needs a signed anchor (is_anchor not 0). The pending flag hides, the manager is
            // made sure of, and the current PK state decides what opens.
            if (ClickGuard.isFastClick()) return;
            if (AppGlobals.currentUser == null) {
                return;
            } else if (AppGlobals.currentUser.getIs_anchor() == 0) {
                ToastUtil2.show(AppGlobals.appContext, "成为签约主播才能使用该功能哦~");
                return;
            }
            mb_pk_flag.setVisibility(View.GONE);
            initPkCompetitionManager();
            NewPkHttpManager.Companion.getInstance().getPkingData(MBPlayLiveFragment.class, roomId, this::onPkDataLoaded);
        } else if (viewId == R.id.iv_mb_liveroom_privatechat) {
            if (AppGlobals.currentUser == null) {
                if (getActivity() != null) {
                    AppUtils.showLoginToast(getActivity(), AppGlobals.appContext.getResources().getString(R.string.live_login_more));
                }
                return;
            } else {
                // Opening private chat clears the unread count, then the badge refreshes.
                UnreadMsgCountManager.Companion.getInstance().clearUnread();
                RoomChatMessageActivity.start(getActivity());
            }
            switchPrivateChatIv();
        } else if (viewId == R.id.iv_mb_playroom_more) {
            showMoreDailog();
        } else if (viewId == R.id.iv_play_pictore_ico) {
            Intent intentPics = new Intent(getActivity(), PhtotoWingsActivity.class);
            intentPics.putExtra("potoType", PhtotoWingsActivity.PLAY_POTOTYPE_CARSUL);
            intentPics.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intentPics);
            StatisticsUtil.onEventDefault("500031");//埋点
        } else if (viewId == R.id.guardBg) {//判断是否点击了守护区域
            if (ClickGuard.isFastClick()) return;
            if (AppGlobals.currentUser == null) {
                AppUtils.showToast(getActivity(), 12);
            } else {
                fetchAnchorInfo(roomId, true);
            }
        } else if (viewId == R.id.trueLoveBg) {//判断真爱关系弹窗
            showTrueLoveFans();
        } else if (viewId == R.id.click) {
            //主播点击
            if (mMBInputHelper != null) {
                //点击消息显示区域隐藏键盘
                if (isKeyBoardShowing) {
                    // With the keyboard up it is hidden; otherwise the input closes. Without a
                    // keyboard the chat list and footer come back.
                    if (getActivity() != null && getActivity().getCurrentFocus() != null) {
                        KeyboardUtil.hideKeyboard(getActivity().getCurrentFocus());
                    }
                } else {
                    mMBInputHelper.handleBack();
                }
            }
            if (!isKeyBoardShowing) {
                moreMicUiShow();
                showFooterView();
            }
            if (listClick != null) {
                listClick.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.iv_pk_punishment || viewId == R.id.banFlagIv) {
            // Without black house it syncs the publishing state and opens the anchor's own user
            // card. During black house of type 1 it loads the punishment details.
            if (ClickGuard.isFastClick()) return;
            if (roomInfo == null) {
                return;
            }
            if (roomInfo.getBlackHouse() == 0) {
                if (roomInfo == null || getActivity() == null) return;
                if (aliLivePuspManager == null || mbOperationManager == null) return;
                if (aliLivePuspManager.isPublishing()) {
                    mbOperationManager.setLiveActive(aliLivePuspManager.isPublishing());
                }
                mbOperationManager.openUserCard(getActivity(), this, new UserBean(anchorInfo, null, roomInfo, roomInfo.getRoomType(), 4, 1));
            } else {
                if (roomInfo.getBhouse() != null && roomInfo.getBhouse().getType() == 1) {
                    //查询小黑屋接口
                    getBlackHouseInfo();
                }
            }
        } else if (viewId == R.id.iv_pkvideo_close) {
            hidePKVideoView();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Orientation and size changes reset the PK mode and re-lay the headline.
        super.onConfigurationChanged(newConfig);
        if (mbLivePkManage != null) {
            mbLivePkManage.resetMode();
        }
        if (headlineContentLayout != null) {
            headlineContentLayout.onConfigurationChanged();
        }
    }

    /**
     * Marks the app as in live play, sets normal audio mode with the speaker on when the chat kit
     * has a context, turns on the legacy flag and takes the blacklist manager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notitySettingManager = new NotifySettingsManager(getActivity());
        LiveRoomStore.INSTANCE.setFlag(true);
        ZalvoTiaApplication.isInPlayLive = true;
        if (TUIKit.getAppContext() != null) {
            AudioManager audioManager = TUIKit.getAudioManager();
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
        }
        AppConfig.getInstance().resetLegacyFlag(true);
        mbOperationManager = BlackListManager.getInstance();
    }

    /**
     * Reverses onCreate and onActivityCreated: legacy flag off, receiver unregistered, handler
     * cleared and nulled, socket client unhooked and shut down, talk and PK released, blacklist
     * manager set inactive and the float manager released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log(TAG, "playLive--onDestroy");
        AppConfig.getInstance().resetLegacyFlag(false);
        // 取消注册广播接收器
        if (getActivity() != null && receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        LiveRoomStore.INSTANCE.setFlag(false);
        if (mClientManager != null) {
            mClientManager.setUiHandler(null);
            mClientManager.shutdown();
            mClientManager = null;
        }
        mHandler = null;
        if (talkUtil != null) {
            talkUtil.release();
        }
        super.onDestroy();
        if (pkCompetitionManager != null) {
            pkCompetitionManager.release();
        }
        if (BlackListManager.getInstance() != null)
            BlackListManager.getInstance().setLiveActive(false);
        if (mbContentFloatManager != null) {
            mbContentFloatManager.setVisible(false);
            mbContentFloatManager.release();
            mbContentFloatManager = null;
        }
    }

    /**
     * Releases what this view built: guide overlay, observers, dialogs, activity managers, banner
     * web views, controller, PK player, banner, effect players, pending HTTP calls tagged with
     * this class, head and rank managers and the SVGA view. Then it clears the room store and the
     * shared queue.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.log(TAG, "playLive--onDestroyView");
        if (anchorGuideView != null && anchorGuideView.isAttachedToWindow() && getActivity() != null) {
            getActivity().getWindowManager().removeViewImmediate(anchorGuideView);
        }
        if (getActivity() != null) {
            LiveRoomStore.INSTANCE.getViewerCountLiveData().removeObservers(getActivity());
        }
        if (pictureSelectorDialog != null) {
            if (pictureSelectorDialog.isShowing()) {
                pictureSelectorDialog.dismiss();
            }
            pictureSelectorDialog = null;
        }
        if (springFestivalManager != null) {
            springFestivalManager.release();
            springFestivalManager = null;
        }
        if (eventActivitiesManager != null) {
            eventActivitiesManager.release();
            eventActivitiesManager = null;
        }
        if (luckyBagResultDialog != null) {
            if (luckyBagResultDialog.isShowing()) {
                luckyBagResultDialog.dismiss();
            }
            luckyBagResultDialog = null;
        }
        if (luckyBagPrizeListDialog != null) {
            if (luckyBagPrizeListDialog.isShowing()) {
                luckyBagPrizeListDialog.dismiss();
            }
            luckyBagPrizeListDialog = null;
        }
        if (bannerWebViewList != null && bannerWebViewList.size() > 0) {
            for (BannerWebView bannerWebView : bannerWebViewList) {
                if (bannerWebView != null) {
                    bannerWebView.destroyWebView();
                }
            }
            bannerWebViewList.clear();
            bannerWebViewList = null;
        }
        if (mChatAdapter != null) {
            mChatAdapter = null;
        }
        giftGameName = "";
        if (pushContainerLayout != null) pushContainerLayout.removeAllViews();
        if (aliLivePuspManager != null) {
            aliLivePuspManager.onDestroy();
        }
        if (liveActivityManager != null) {
            liveActivityManager.release();
            liveActivityManager = null;
        }
        if (mPKVideoView != null) {
            mPKVideoView.release();
        }
        mBvBanner.release();
        if (svgaEnterRoomFlyingUtil != null) {
            svgaEnterRoomFlyingUtil.release();
        }
        if (summerProgress != null) {
            summerProgress.reset();
        }
        if (dualScreenPKManager != null) {
            dualScreenPKManager.hidePkViews();
        }
        ZalvoTiaApplication.isInPlayLive = false;
        if (wealthGradeFlyingUtil != null) {
            wealthGradeFlyingUtil.release();
        }
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.release();
            mbLiveGiftManager = null;
        }
        if (liveGiftVideoManager != null) {
            liveGiftVideoManager.release();
        }
        HttpHelper.Companion.getInstance().cancelAll(MBPlayLiveFragment.class);
        ActivityHelper.Companion.getInstance().cancel(MBPlayLiveFragment.class);
        RankHttpHelper.Companion.getInstance().cancel(MBPlayLiveFragment.class);
        if (mAnchorFlowCardView != null) {
            mAnchorFlowCardView.releaseCountDown();
        }
        if (headManager != null) {
            headManager.release();
            headManager = null;
        }
        if (sRankManager != null) {
            sRankManager.destroy();
            sRankManager = null;
        }
        if (danmakuManager != null) {
            danmakuManager.release();
        }
        if (headlineContentLayout != null) {
            headlineContentLayout.onRelease();
        }
        if (svgaImageView != null) {
            svgaImageView.setCallback(null);
            svgaImageView.stopAnimation(true);
            svgaImageView.clear();
            svgaImageView = null;
        }

        // Shared stores are reset here, so a new live fragment starts with empty state.
        LiveRoomStore.INSTANCE.reset();
        LiveRoomQueue.INSTANCE.clearAll();

        NewPkDialogManager.Companion.getInstance().reset();
        NewPkHttpManager.Companion.getInstance().cancelAll(MBPlayLiveFragment.class);
    }

    /**
     * Hides the chat list; moreMicUiShow brings it back.
     */
    public void moreMicUiDismiss() {
        if (mChatListLv != null) {
            mChatListLv.setVisibility(View.GONE);
        }
    }

    /**
     * Back handling order: the start screen takes every key while visible, then the input closes,
     * then the seat view, then the float manager, and last the exit dialog. Returns true when the
     * key is consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtil.debug(TAG, "playLive--onKeyDown");
        if (mbLiveStartPlayManeger != null && mb_phone_live_activity.getVisibility() == View.VISIBLE) {
            mbLiveStartPlayManeger.onKeyDown(keyCode, event);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMBInputHelper != null && mMBInputHelper.isShowing()) {
                mMBInputHelper.handleBack();
                mFooterView.setVisibility(View.VISIBLE);
                moreMicUiShow();
                return true;
            }
            if (isShowSeatView) {
                startTitleTabAnim();
                return true;
            }
            boolean homeView = goneLatelyChatUserView();
            if (homeView) {
                return homeView;
            } else if (mbContentFloatManager != null && mbContentFloatManager.isShowing()) {
                mbContentFloatManager.dismiss();
                return true;
            }
            showTipsDialog(getString(R.string.mb_exit_play_live), false);
        }
        return false;
    }

    @Override
    public void onPause() {
        // Pauses the controller and clears readiness and the shared live state.
        super.onPause();
        if (aliLivePuspManager != null) {
            aliLivePuspManager.onPause();
        }
        mIsReady = false;
        LiveRoomState.state = 0;
    }

    /**
     * Handles the broadcast actions; sticker events only log whether the matching zip file exists.
     */
    @Override
    public void onReceive(String msgType, int fromIndex, Bundle bundle) {
        super.onReceive(msgType, fromIndex, bundle);
        switch (msgType) {
            case "ar_special_effects":
                String status = bundle.getString("status");
                String endtime = bundle.getString("endtime");
                String stickerid = bundle.getString("stickerid");
                String mbmaterialDir = ZalvoTiaFilePathManager.Companion.getLazyInstance().resolvePath("mbmaterial");
                // With stickerid "12" the path is mbmaterialDir + "/12.zip". This branch
                // only logs whether that file exists.
                String path = mbmaterialDir + "/" + stickerid + ".zip";
                File file = new File(path);
                LogUtil.debug("pk", "pkInitBroadcast  recv " + status + "exit = " + file.exists());
                break;
            case "action_show_chat_and_footer_view":
            case "action_show_background_view":
                if (mbContentFloatManager != null) {
                    mbContentFloatManager.setFloatShowing(false);
                }
                isShowChatAndFooterView(true);
                break;
            case "action_hide_chat_and_footer_view":
            case "action_hide_background_view":
                isShowChatAndFooterView(false);

                break;
            case "action_close_page_and_restart_dialog":
                if (iv_anchor_avatar != null) {
                    iv_anchor_avatar.performClick();
                }
                break;
            case "action_teens_contenttalent_usecardinformation":
                getCardTime(roomId);
                break;
            case "action_gotoclose_liveroom":
                userMicUpOrDown(1);
                break;
            case "mbplay_open_pk_pannel":
                if (pkCompetitionManager != null) {
                    pkCompetitionManager.showStartPk();
                }
                break;

            case "end_the_pk":
                if (pkCompetitionManager != null) {
                    pkCompetitionManager.endPk(102);
                }
                stopChannelMediaRelay();
                break;

            case "action_systemmessage_refresh":
            case "action_dynamic_message_unread":
            case "action_chat_message_unread":
                switchPrivateChatIv();
                break;
            case "action_push_open_message":
                //判断当前有没有显示
                if (mPrivateChatIv != null && mPrivateChatIv.getVisibility() == View.VISIBLE) {
                    mPrivateChatIv.performClick();
                }
                break;
            case "action_open_live_room_web":
                if (getActivity() != null && !getActivity().isFinishing() && bundle != null) {
                    String url = bundle.getString("url");
                    String title = bundle.getString("title", "");
                    String extraData = bundle.getString("extraData", "");
                    int show_type = bundle.getInt("show_type", 0);
                    RoomNavigator.openLiveRoomWeb(getActivity(), roomInfo, url, title, show_type, extraData);
                }
                break;
            case "action_live_room_send_chat_msg_open_input":
                String chatMsgContent = bundle.getString("chatMsgContent");
                if (!TextUtils.isEmpty(chatMsgContent)) {
                    openPublicChat(chatMsgContent);
                }
                break;

            case "action_notify_invite_friend":
            case "action_notify_random_match":
                //改变pk状态为等待其他人进入
                if (mPkIv != null) {
                    // Match or invite pending: the PK icon switches to the matching animation and
                    // the dialog countdown starts.
                    mPkIv.clearAnimation();
                    mPkIv.stopAnimation();
                    mPkIv.clear();
                    mPkIv.setImageResource(R.drawable.ic_new_pk_matching);
                    NewPkDialogManager.Companion.getInstance ().startCountdown();
                    // The asset decodes asynchronously and replaces the static image when ready;
                    // on error the static image stays.
                    SVGAParser.Companion.shareParser().decodeFromAssets
                            ("ic_new_pk_matching.svga", new SVGAParser.ParseCompletion() {
                                @Override
                                public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                                    mPkIv.setVideoItem(svgaVideoEntity);
                                    mPkIv.startAnimation();
                                }

                                @Override
                                public void onError() {
                                }
                            },null);
                 }
                break;
            case "action_notify_cancel_random_match":
                // Cancel restores the static PK icon and stops the dialog timer.
                if (mPkIv != null) {
                    mPkIv.clearAnimation();
                    mPkIv.stopAnimation();
                    mPkIv.clear();
                    mPkIv.setImageResource(R.drawable.mbplay_pk);
                }
                if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                    NewPkDialogManager.Companion.getInstance().getSimpleTimer().stop();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Resumes the controller and reloads PK data for users who own a room, except when
        // returning from the photo picker.
        super.onResume();
        if (aliLivePuspManager != null) {
            aliLivePuspManager.onResume();
        }

        if (AppGlobals.currentUser != null) {
            if (!isSelectPhoto && (!TextUtils.isEmpty(AppGlobals.currentUser.getRid()) && !TextUtils.equals(AppGlobals.currentUser.getRid(), "0"))) {
                getPkData();
            }
        }

        isSelectPhoto = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the push paused in picture live when state is saved.
        super.onSaveInstanceState(outState);
        if (aliLivePuspManager != null && picLiveState) {
            aliLivePuspManager.pausePush();
        }
    }

    @Override
    public void onStart() {
        // Starts the controller only while picture live is off.
        super.onStart();
        if (aliLivePuspManager != null && !picLiveState) {
            aliLivePuspManager.onStart();
        }
    }

    @Override
    public void pkAnchorAttention(final View anchorView, PKAnchorInfo anchorInfo) {
        // Follows the other PK anchor and hides the follow button on success. Codes 4403, 4404 and
        // 4405 get their own toasts and other codes show the server message; failures are silent.
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showLoginTip(getActivity (), AppGlobals.appContext.getResources().getString(R.string.live_login_sub));
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("followuid", anchorInfo.getUid());
        params.put("identify", 1);
        params.put("token", AppGlobals.currentUser.getToken());
        HttpClient.getInstance().post("https://api.streamhub.example/user/subscribeFollow", params, new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String stringCode, final String message, final BaseResultInfo data) {
                if (getActivity() == null || getActivity ().isFinishing()) {
                    return;
                }
                if (code == 200) {
                    getActivity ().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            anchorView.setVisibility(View.GONE);
                        }
                    });
                    ToastUtil2.show (getActivity (), "关注成功！");
                } else if (4403 == code) {
                    ToastUtil2.show (getActivity (), "不是主播，无法关注！");
                } else if (4404 == code) {
                    ToastUtil2.show (getActivity (), "用户在您的黑名单列表，无法关注！");
                } else if (4405 == code) {
                    ToastUtil2.show (getActivity (), "您被对方拉黑了，无法关注！");
                } else {
                    ToastUtil2.show (getActivity (), message);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }
        });
    }

    public void qrCordBitmap(final Bitmap bitmap) {
        // Runs on a worker. The background is scaled to the screenshot width, e.g. 540 px under a
        // 1080 px shot scales by 2. The icon scales by 1.2, and the 60 dp QR for the room's H5
        // page is created once and saved under qrcord/. The three are cached, so later shots reuse
        // the first scaling.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (qrcodeBgBitmap == null) {
                    qrcodeBgBitmap = BitmapFactory.decodeResource(AppGlobals.appContext.getResources(), R.drawable.app_qrcode_bg);
                    float sizeBig = (float) bitmap.getWidth() / qrcodeBgBitmap.getWidth();
                    qrcodeBgBitmap = BitmapUtil.scale(qrcodeBgBitmap, sizeBig);
                }
                if (qrcodeBgIconBitmap == null) {
                    qrcodeBgIconBitmap = BitmapFactory.decodeResource(AppGlobals.appContext.getResources(), R.drawable.app_qrcode_bgicon);
                    qrcodeBgIconBitmap = BitmapUtil.scale(qrcodeBgIconBitmap, 1.2f);
                }
                if (qrcodeBitmap == null) {
                    File file = new File(ZalvoTiaFilePathManager.Companion.getLazyInstance().resolvePath("qrcord/"));
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String path = ZalvoTiaFilePathManager.Companion.getLazyInstance().resolvePath("qrcord/") + "qrcord_" + System.currentTimeMillis() + ".png";
                    qrcodeBitmap = QrCodeUtil.createQrCode(DomainConfigManager.companion.getInstance().replaceH5Domain("https://h5.streamhub.example") + "/" + roomId, ClickGuard.dp2px(AppGlobals.appContext, 60.000004F), ClickGuard.dp2px(AppGlobals.appContext, 60.000004F), null, path);
                }
                shareBitmap = BitmapUtil.composeShareBitmap(bitmap, qrcodeBgBitmap, qrcodeBgIconBitmap, qrcodeBitmap);
            }
        });
    }

    /**
     * 释放stream相关信息
     */
    public void releasePushManager() {
        // Stops playback, releases and destroys the controller and drops it; later checked uses
        // then see null.
        if (aliLivePuspManager != null) {
            aliLivePuspManager.stopPlayback();
            aliLivePuspManager.release();
            aliLivePuspManager.onDestroy();
            aliLivePuspManager = null;
        }
    }


    /**
     * From API 21 it asks for screen capture through MediaProjection with request code 14; a
     * failure toasts.
     */
    @SuppressLint("WrongConstant")
    public void requestScreenShot() {
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getActivity ().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                getActivity().startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 14);
            } catch (Exception e) {
                ToastUtil2.show(AppGlobals.appContext, "当前设备不支持该行为。");
            }
        } else {
            ToastUtil2.show(AppGlobals.appContext, "系统版本过低,无法截屏");
        }
    }


    /**
     * Loads robot config for the room type. The hell list always goes to the adapter; the talk
     * list goes only for unsigned anchors.
     */
    public void robotSystem() {
        if (roomInfo == null) {
            return;
        }
        NSRequestParams params = new NSRequestParams();
        params.put("roomType", roomInfo.getRoomType());
        HttpClient.getInstance().post("https://api.streamhub.example/common/getRobotConfig", params, new HttpCallback<RobotManegerInfo>() {
            @Override
            public void onSuccess(int code, String stringCode, String msg, RobotManegerInfo info) {
                if (info != null && info.getCode() == 200) {

                    final ArrayList<String> heimingdangList_new = info.getData().getHellList();
                    ArrayList<String> talkList = null;
                    if (signed == 0) {
                        talkList = info.getData().getTalkList();
                    }
                    if(mChatAdapter != null){
                        mChatAdapter.setRobaticManegers(heimingdangList_new, talkList);
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, String message) {

            }
        });
    }

    /**
     * Passes recorded voice files to the chat adapter.
     */
    public void sendSilk(List<String> voiceFile) {
        if (mChatAdapter != null) {
            mChatAdapter.sendSilk(voiceFile);
        }
    }
    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        // Adds the actions this fragment listens for to the base filter.
        super.setBroadcastFilter(intentFilter);
        intentFilter.addAction("action_gotoclose_liveroom");
        intentFilter.addAction("action_show_chat_and_footer_view");
        intentFilter.addAction("action_hide_background_view");
        intentFilter.addAction("action_show_background_view");
        intentFilter.addAction("action_hide_mblive_close_btn");

        intentFilter.addAction("pk_video_screen_control");
        intentFilter.addAction("ar_special_effects");
        intentFilter.addAction("select_image_return");
        intentFilter.addAction("live_open_camera");
        intentFilter.addAction("mbplay_open_pk_pannel");
        intentFilter.addAction("action_teens_contenttalent_usecardinformation");
        intentFilter.addAction("end_the_pk");
        intentFilter.addAction("action_systemmessage_refresh");
        intentFilter.addAction("action_dynamic_message_unread");
        intentFilter.addAction("action_chat_message_unread");
        intentFilter.addAction("action_push_open_message");
        intentFilter.addAction("action_open_live_room_web");
        intentFilter.addAction("action_live_room_send_chat_msg_open_input");
        intentFilter.addAction("action_close_page_and_restart_dialog");
        intentFilter.addAction("action_notify_invite_friend");
        intentFilter.addAction("action_notify_random_match");
        intentFilter.addAction("action_notify_cancel_random_match");

    }


    /**
     * Debounced; needs a user, otherwise opens login. uid "0" shows under the anonymous name.
     */
    public void setContributionTopUser(String uid) {
        if (headManager == null) {
            return;
        }
        if (!ClickGuard.isFastClick()) {
            if (AppGlobals.currentUser == null && getActivity() != null) {
                RoomNavigator.toLogin(getActivity(), 12);
            } else if (TextUtils.equals(uid, "0") && uid != null) {
                headManager.setAnchorUser(uid, "神秘人");
            } else {
                headManager.setAnchorUser(uid, "");
            }
        }
    }

    /**
     * Needs talkUtil from initData.
     */
    public void setPublicChatObject(UserBase userBase) {
        talkUtil.setPublicChatTarget(userBase);
    }

    /**
     * Keeps TalkUtil and the gift panel on the same gift target.
     */
    public void setSendGiftObject(UserBase userBase) {
        if (talkUtil != null) {
            talkUtil.setGiftTarget(userBase);
        }
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.setSendGiftUser(userBase);
        }
    }

    /**
     * Visibility hint pauses or resumes the controller.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (aliLivePuspManager != null) {
            if (isVisibleToUser) {
                aliLivePuspManager.onResume();
            } else {
                aliLivePuspManager.onPause();
            }
        }
    }


    /**
     * Checks whether rank lists may show, then opens the audience float through
     * onRankListIfShowLoaded; errors are ignored.
     */
    public void showAudienceList(final int type, final int sort) {
        HttpHelper.companion.getInstance ().checkRankListIfShow(MBPlayLiveFragment.class, rankListIfShow -> onRankListIfShowLoaded(type, sort, rankListIfShow), () -> null);
    }

    /**
     * Needs a user. Hides the footer and opens the gift panel, whose dismiss listener brings the
     * footer back.
     */
    @Override
    public void showGift() {
        if (AppGlobals.currentUser == null) {
            if (getActivity() != null) {
                RoomNavigator.showLoginTip(getActivity (), AppGlobals.appContext.getResources().getString(R.string.live_login_more));
            }
            return;
        }
        isShowChatAndFooterView(false);
        if (mbLiveGiftManager != null) {
            if (roomInfo != null) {
                mbLiveGiftManager.setRoomInfo(roomInfo);
            }
            mbLiveGiftManager.showGiftPop();
            mbLiveGiftManager.setPopDismissListener(mbLiveGiftPopOnDismissListener);
        }
    }

    /**
     * Needs anchor info; when it is missing this fetches it and comes back through
     * applyAnchorInfo.
     */
    public void showGuardList() {
        if (getActivity() == null) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            RoomNavigator.toLogin(getActivity(), 12);
            return;
        }
        if (anchorInfo == null) {
            fetchAnchorInfo(roomId, true);
            return;
        }
        createContentFloatManager();
        Bundle bundle = new Bundle();
        bundle.putSerializable("guardList", (ArrayList) anchorInfo.getGuardList());
        if (anchorInfo != null) {
            bundle.putSerializable("guardInfo", anchorInfo.getGuardInfo());
            bundle.putString("anchorUid", anchorInfo.getUid());
            bundle.putString("rid", roomId);
        }
        mbContentFloatManager.setFloatShowing(true);
        mbContentFloatManager.showContent(2, bundle, false);
        StatisticsUtil.onEventDefault("90034");
    }

    /**
     * For msgIds -33 and 3 with a hot-word id, finds the matching SVGA name in the hot-word list
     * and plays it; nothing plays when effects are globally off.
     */
    public void showHotWordSvg(ChatMessage chatMessage) {
        //先判断全局是否关闭动效
        if (ClickGuard.isEffectDisabled ()) {
            return;
        }
        if (chatMessage.getMsgId() == -33 || chatMessage.getMsgId() == 3) {
            if (hotWordListBean == null) {
                hotWordListBean = RoomNavigator.getHotWordList();
            }
            String hotWordSvgName = null;
            if (!TextUtils.isEmpty(chatMessage.getHotWordId())) {
                String hotWordId = chatMessage.getHotWordId();
                hotWordSvgName = ChatMessageConstants.INSTANCE.getHotWordFilterSvg(hotWordListBean, word -> TextUtils.equals(word.getId(), hotWordId));
            }
            if (!TextUtils.isEmpty(hotWordSvgName) && svg_hot_word != null) {
                SvgaPlayUtil svgSuoBaoUtil = new SvgaPlayUtil(svg_hot_word);
                svgSuoBaoUtil.reset();
                svgSuoBaoUtil.play(hotWordSvgName);
            }
        }
    }

    public void shareRoom() {
    }

    /**
     * A PK anchor in this room opens the own head card; another room opens the operation dialog
     * for that anchor with its regiment flag.
     */
    @Override
    public void showPkAnchorInfo(PKAnchorInfo pkInfo) {
        if (pkInfo != null && pkInfo.getUid() != 0 && mbOperationManager != null && aliLivePuspManager != null) {
            mbOperationManager.setPublishing(aliLivePuspManager.isPublishing());
            if (pkInfo.getRid() == roomInfo.getRid()) {
                if (headManager != null && headManager.getHeadView() != null) {
                    headManager.getHeadView().clickHeadImage();
                }
            } else {
                UserBean userBean = new UserBean(roomInfo, pkInfo.getUid());
                userBean.setType(1);
                mbOperationManager.showOperationDialog(getActivity(), this, userBean, pkInfo.isRegimentPk());
            }
        }
    }

    /**
     * Normal PK: shows the PK frame and plays the stream.
     */
    public void showPkVideoView(PKAnchorInfo pkInfo, String url) {
        LogUtil.error("展示PK视频");
        fl_pk_videoview.setVisibility(View.VISIBLE);
        startPKPlay(url);
    }

    /**
     * Ranked PK: the player joins the push container's inner LinearLayout with weight 1, with
     * sound on.
     */
    public void showRankPkVideoView(PKAnchorInfo pkInfo, String url) {
        LogUtil.error("展示排位pk视频");
        if (pushContainerLayout != null) {
            if (mPKVideoView == null) {
                createPkVideoView();
            }
            View view = pushContainerLayout.getChildAt(0);
            if (view instanceof LinearLayout) {
                if (mPKVideoView.getParent() != null) {
                    ((ViewGroup) mPKVideoView.getParent()).removeView(mPKVideoView);
                }
                LinearLayout linearLayout = ((LinearLayout) view);
                linearLayout.removeView(mPKVideoView);
                linearLayout.addView(mPKVideoView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            pkvoiceIsClosed = true;
            startPKPlay(url);
        }
    }

    /**
     * Opens the dan activity page with its show type when the config has an address.
     */
    public void showRankingCareer(PersonalInfoBean personalInfoBean) {
        if (roomInfo != null) {
            /**判断是否为空*/
            if (personalInfoBean != null && personalInfoBean.getDan_conf() != null && !TextUtils.isEmpty(personalInfoBean.getDan_conf().getDan_act_url())) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    /**拿到url*/
                    String danActUrl = personalInfoBean.getDan_conf().getDan_act_url();
                    int showType = personalInfoBean.getDan_conf().getShow_type();
                    RoomNavigator.openWebPage(getContext(), roomInfo, danActUrl, "自动跳转", showType);
                }
            }
        }
    }

    @Override
    public void showLove() {
        showTrueLoveFans();
    }

    @Override
    public void showKeyborad() {
    }

    public void startTitleTabAnim() {

    }

    /**
     * Main-looper handler that is both the timer and the socket inbox. It holds the fragment
     * through a SoftReference and, as an inner class, reads the outer fields directly.
     * handleMessage checks the referenced fragment's activity and added state before dispatching.
     */
    @SuppressLint("HandlerLeak")
    public class FragmentHandler extends Handler {
        private final SoftReference<MBPlayLiveFragment> fragmentRef;

        public FragmentHandler(MBPlayLiveFragment fragment) {
            super(Looper.getMainLooper());
            fragmentRef = new SoftReference<>(fragment);
        }

        /**
         * Re-binds the head to the room id; posted by case 406 after a random delay.
         */
        private void refreshHeadRoom() {
            if (headManager != null && roomInfo != null) {
                headManager.setRoomId(roomInfo.getRid());
            }
        }

        /**
         * Plays the noble entrance when LiveRoomQueue runs it.
         */
        private Unit showNobilityEnter(ChatMessage msg) {
            mNobilityAnim.enter(msg.getNobilityChatBean());
            return null;
        }
        private final static int MSG_KEEP_HEART = 5002;// 定时检查心跳
        /**
         * Sent by the receiver to re-check Wi-Fi 5 s later.
         */
        private final static int MSG_WATCH_NETWORK = 5004; // 监听网络状态

        /**
         * Carries one socket message as JSON in obj.
         */
        private final static int MSG_TYPE_USER_ENTER = 80000;
        /**
         * Asks the chat client to log in.
         */
        private final static int MSG_TYPE_LOGIN = 80001;

        @Override
        public void handleMessage(Message message) {
            final MBPlayLiveFragment fragment = fragmentRef.get();
            if (fragment == null || (fragment.getActivity() != null && fragment.isAdded())) {

                switch (message.what) {

                    case MSG_BLINK:
                        mb_pk_flag.setVisibility(View.VISIBLE);
                        break;
                    // Re-arms itself, so the refresh repeats every four minutes.
                    case MSG_UPDATE_URL:
                        getRoomLiveInfo(false);
                        mHandler.sendEmptyMessageDelayed(MSG_UPDATE_URL, 240000L);
                        break;
                    case MSG_KEEP_HEART: {
                        // Gap since the last heartbeat send; e.g. a gap of 200000 ms is not below
                        // 170000, so the stream counts as broken.
                        long diffDuration = System.currentTimeMillis() - mCurrentDuration;
                        // 连续170秒没有心跳回来，就认为是推流断了
                        boolean isValid = diffDuration < 170000L;
                        LogUtil.info("RRRRRR", "MSG_KEEP_HEART t=" + System.currentTimeMillis() + " mCurrentDuration=" + mCurrentDuration + " mValidHeartDuration=170000 diffDuration= " + diffDuration + " isValid= " + isValid);
                        // Publishing and recent: keepHeartBeating sends the next heartbeat and
                        // re-arms the timer itself, so this path breaks before the re-arm below.
                        if (aliLivePuspManager != null && aliLivePuspManager.isPublishing() && isValid) {
                            keepHeartBeating();
                            LogUtil.info("RRRRRR", "MSG_KEEP_HEART keepHeartBeating");
                            break;
                        }
                        // Broken: when visible and no tip is up, the loading state and a
                        // cancel-only dialog show, and a toast follows on every broken tick.
                        if (!isValid) {
                            if (isAdded() && isVisible()) {
                                if (!isShowTips) {
                                    if (aliLivePuspManager != null) {
                                        aliLivePuspManager.showLoading();
                                    }
                                    showTipsDialog(AppGlobals.appContext.getResources().getString(R.string.mb_stream_break), true);
                                    LogUtil.info("RRRRRR", "MSG_KEEP_HEART keepHeartBeating  !isValid diffDuration  =" + diffDuration + "  mValidHeartDuration=170000");
                                }
                            }
                            Context context = AppGlobals.appContext;
                            ToastUtil2.show(context, context.getResources().getString(R.string.mb_stream_break));
                        }
                        mHandler.sendEmptyMessageDelayed(MSG_KEEP_HEART, 30000L);
                        break;
                    }
                    case MSG_WATCH_NETWORK:
                        receiver.checkNetworkState();
                        break;
                    // If the card is visible it hides without re-sending. Otherwise the hint
                    // setting is turned off, the card shows with the channel text and the message
                    // re-sends in 5 s.
                    case SHOW_CHANNEL_REMIND: {
                        if (cd_system_messages.getVisibility() == View.VISIBLE) {
                            cd_system_messages.setVisibility(View.INVISIBLE);
                            break;
                        }
                        notitySettingManager.disableHintAnchor();
                        cd_system_messages.setVisibility(View.VISIBLE);
                        // HTML with the app name in a coloured font followed by text containing
                        // the channel name; Html.fromHtml renders the colour.
                        String systemMessage = "<font color='#ff638a'>" + getContext().getString(R.string.app_name)
                                + "\uff1a</font>\u60a8\u5f53\u524d\u6b63\u5728\u3010" + tagname
                                + "\u3011\u9891\u9053,\u76f4\u64ad\u66f4\u7b26\u5408\u9891\u9053\u7684\u5185\u5bb9\uff0c\u5c06\u5f97\u5230\u66f4\u591a\u7c89\u4e1d\u5594\uff01";
                        tv_system_messages.setText(Html.fromHtml(systemMessage));
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(SHOW_CHANNEL_REMIND, 5000L);
                        }
                        break;
                    }
                    case MSG_TYPE_LOGIN:
                        fragment.mClientManager.login();
                        break;
                    // Each message is parsed, filtered by msg_level, offered to changeChatAdapter
                    // for display and then acted on by msgId.
                    case MSG_TYPE_USER_ENTER: {
                        ChatMessage cm = new ChatMessage();
                        String json = (String) message.obj;
                        // Empty payloads are dropped.
                        if ("".equals(json)) {
                            return;
                        }
                        cm.parseJson(json);
                        LogUtil.log("chat=" + json);
                        if (AppGlobals.currentUser != null) {
                            // With a signed-in user: "user" level is only for non-anchors and
                            // "anchor" only for anchors; e.g. "anchor" with is_anchor 1 passes.
                            // "defined" needs this uid in user_list and, when config is loaded,
                            // the msgId in its defined list. "forbid" drops messages naming this
                            // uid or listed in the forbid config.
                            if (TextUtils.equals(cm.getMsg_level(), "user") && AppGlobals.currentUser.getIs_anchor() != 0) {
                                return;
                            }
                            if (TextUtils.equals(cm.getMsg_level(), "anchor") && AppGlobals.currentUser.getIs_anchor() != 1) {
                                return;
                            }
                            if (TextUtils.equals(cm.getMsg_level(), "defined")) {
                                if (cm.getUser_list() != null && !cm.getUser_list().contains(String.valueOf(AppGlobals.currentUser.getUid()))) {
                                    return;
                                } else {
                                    // An empty defined list drops every "defined" message.
                                    if (messageLevelBean != null) {
                                        if (messageLevelBean.getDefined().isEmpty() || !messageLevelBean.getDefined().contains(String.valueOf(cm.getMsgId()))) {
                                            return;
                                        }
                                    }
                                }
                            }
                            if (TextUtils.equals(cm.getMsg_level(), "forbid")) {
                                if (cm.getUser_list() != null && cm.getUser_list().contains(String.valueOf(AppGlobals.currentUser.getUid()))) {
                                    return;
                                }
                                if (messageLevelBean != null) {
                                    List<String> forbid = messageLevelBean.getForbid();
                                    if (forbid != null && !forbid.isEmpty() && messageLevelBean.getForbid().contains(String.valueOf(cm.getMsgId()))) {
                                        return;
                                    }
                                }
                            }
                        }

                        // Entry messages reach the chat only for uids of 10000000 or more, or for
                        // stealth entries; e.g. uid 9999999 non-stealth is skipped.
                        if (cm.getMsgId() == 1001) {
                            if (cm.getUid() >= 10000000L || cm.getIs_stealth() == 1) {
                                changeChatAdapter(cm);
                            }
                        } else {
                            changeChatAdapter(cm);
                        }

                        switch (cm.getMsgId()) {
                            // Multiples of 500 or more play the local effect, and only for senders
                            // the effect check returns true for.
                            case 9: {
                                if (cm.getWin_beishu() >= 500) {
                                    if (effectSettingManager.isGaggedForUser(cm.getUid())) {
                                        if (liveUtil != null) {
                                            ChatMessage msg = new ChatMessage();
                                            msg.setGid(cm.getWin_beishu());//倍数数据用Gift属性传
                                            msg.setSource_type(1);
                                            liveUtil.playLocalEffect(msg);
                                        }
                                    }
                                }
                                break;
                            }
                            case 2: {
                                JSONObject jsonObject = cm.getJsonObj();
                                if (jsonObject != null) {
                                    // Cases 2, 1100 and 1101 keep roomInfo's count and the head in
                                    // step whenever the count is positive.
                                    int roomCount = jsonObject.optInt("roomcount");
                                    if (roomCount > 0 && headManager != null) {
                                        if (getActivity() != null && !getActivity().isFinishing()) {

                                            roomInfo.setUsercount(roomCount);
                                            headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                        }
                                    }
                                }
                                break;
                            }
                            case 1100:
                                LogUtil.info("robot", "--------------bobot-------------------");
                                if (cm.getRoomcount() > 0 && headManager != null) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {

                                        roomInfo.setUsercount(cm.getRoomcount());
                                        headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                    }
                                }
                                break;
                            case 1101: {
                                JSONObject json1101 = cm.getJsonObj();
                                if (json1101 == null) {
                                    return;
                                }
                                int roomCount1101 = json1101.optInt("roomcount");
                                if (roomCount1101 > 0 && headManager != null) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {

                                        roomInfo.setUsercount(roomCount1101);
                                        headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                    }
                                }
                                break;
                            }
                            case 13:
                            case 423: {
                                // Hot value changes also fly as danmu and update the head count.
                                handlerFlyWord(cm);
                                roomInfo.setHotprice(cm.getHotprice());
                                if (headManager != null) {
                                    headManager.setFirstHeadCount(cm.getHotprice());
                                }
                                break;
                            }
                            case 8:
                            case 1010:
                            case 1021:
                                // Blind-box gifts leave the handler here, skipping all handling
                                // below.
                                if (isBlindBoxGift(cm.getGid())) {
                                    return;
                                }
                                {
                                    LogUtil.info("gift", "送礼啦------");
                                    // Small gift animations queue unless hidden or one of two
                                    // excluded gift ids.
                                    if (mbLiveGiftDistributionManager != null && cm.getHideSmallAnimation() == 0 && cm.getGid() != 2000764 && cm.getGid() != -2000765) {
                                        mbLiveGiftDistributionManager.showOrQueue(cm);
                                    }
                                    if (effectSettingManager.isMutedForUser(cm.getUid())) {
                                        liveUtil.playGiftEffect(cm);
                                    }
                                    if (roomInfo != null) {
                                        roomInfo.setHotprice(cm.getHotprice());
                                    }
                                    // Only gifts to the anchor (dstuid equal to artistuid, read
                                    // through longOf) update the head value, except three gift
                                    // ids.
                                    if (longOf(cm.getDstuid()) == roomInfo.getArtistuid()) {
                                        int gift_mode = cm.getGid();
                                        if (gift_mode != 2000084 &&
                                                gift_mode != 2000085 &&
                                                gift_mode != 2000086) {
                                            if (headManager != null) {
                                                headManager.setFirstHeadCount(cm.getHotprice());
                                            }
                                        }
                                    }
                                }
                                break;
                            case 36:
                                if (mbLiveGiftManager != null) {
                                    mbLiveGiftManager.updateGiftNum(cm.getGid(), cm.getGiftCount());
                                }
                                break;
                            case 17://解除禁言
                                // Mute changes apply only when the target is this user; the new
                                // state goes to talkUtil.
                                if (mUser != null && mUser.getUid() == longOf(cm.getDstuid())) {
                                    RoomNavigator.showMessage("您被解除禁言");
                                    talkUtil.isShutUp = false;
                                }
                                break;
                            case 16://禁言
                                if (mUser != null && mUser.getUid() == longOf(cm.getDstuid())) {
                                    RoomNavigator.showMessage("您被禁言");
                                    talkUtil.isShutUp = true;
                                }
                                break;
                            case 31: {
                                // The fan count is stored, and the head refreshes when it is
                                // positive.
                                if (roomInfo != null) {
                                    roomInfo.setFans_count(cm.getAttCount());
                                }
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                if (cm.getAttCount() > 0 && headManager != null) {
                                    headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                }
                                break;
                            }

                            case 19: {
                                // 200 and 7 do nothing. 2, 3 and any other code toast and report
                                // mic off.
                                int code = cm.getCode();
                                if (code == 200) {
                                    break;
                                } else if (code == 2) {//UID被挤掉
                                    ToastUtil2.show(getActivity(), "您的账号在其他地方登录了，直播间连接已断开。");
                                    userMicUpOrDown(1);
                                } else if (code == 3) {
                                    ToastUtil2.show(getActivity(), "账号异常，请重新登录");
                                    userMicUpOrDown(1);
                                } else if (code == 7) {
                                } else {
                                    ToastUtil2.show(getActivity(), "账号异常，请重新开播  code = " + code);
                                    userMicUpOrDown(1);
                                }
                                break;
                            }
                            case 20:
                                // Forced off by the site: reports mic off and toasts.
                                userMicUpOrDown(1);
                                ToastUtil2.show(getActivity(), "您已被网站管理者强制下播。");
                                break;

                            case 300:
                            case 417:
                                if (mChatAdapter != null && mChatListLv != null) {
                                    mChatAdapter.addChatMsg(cm);
                                    mChatListLv.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
                                }
                                break;
                            case 24:  // 更新余额
                                // Updates money and token coins on this user's entry and refreshes
                                // the gift panel balance.
                                if (AppGlobals.currentUser == null) return;
                                if (cm.getUpdateUsers() == null) return;
                                for (UserBase base : cm.getUpdateUsers()) {
                                    if (AppGlobals.currentUser.getUid() == base.getUid()) {
                                        AppGlobals.currentUser.setMoney(base.getMoney());
                                        AppGlobals.currentUser.setTokencoin(base.getTokencoin());
                                        mbLiveGiftManager.refreshMoneyView();
                                    }
                                }
                                break;
                            case 25: {
                                // Runway messages skip blind-box gifts, and type "10100" also
                                // needs the return-author setting.
                                if (isBlindBoxGift(cm.getGid())) {
                                    return;
                                }
                                if (TextUtils.equals(cm.getType(), "10100") && !SettingsStore.getInstance().getUserReturnAuthorStatus()) {
                                    return;
                                }
                                if (headManager != null && headManager.getRunwayManager() != null) {
                                    headManager.getRunwayManager().addMessage(cm);
                                }
                                break;
                            }
                            case 3001:
                                // Code 9 with text sent from this input shows a system line built
                                // from the violation template, with the two bracketed placeholders
                                // filled. Links are cut to their text and the first href is kept
                                // as the activity address; e.g. <a href="u">go</a> shows "go" with
                                // address "u". Errors are swallowed.
                                if (cm.getCode() == 9) {
                                    try {
                                        String typeMsg = mMBInputHelper.getSentMessageTypes().get(cm.getMessage());
                                        if (!TextUtils.isEmpty(typeMsg)) {
                                            ChatMessage chatMessage = new ChatMessage();
                                            chatMessage.setMsgId(-8);
                                            String violationMsg = AppConfig.getInstance().getSystemViolationMsg().replace("[内容]", cm.getMessage()).replace("[类型]", typeMsg);
                                            chatMessage.setContent(violationMsg.replaceAll("<a href=\"(.*?)\">(.*?)</a>", "$2"));
                                            chatMessage.setRid("0");
                                            chatMessage.setType("");
                                            Pattern pattern = Pattern.compile("href=\"(.*?)\""); // 匹配 href 中的 URL
                                            Matcher matcher = pattern.matcher(violationMsg);
                                            String hrefContent = "";
                                            if (matcher.find()) {
                                                hrefContent = matcher.group(1);
                                                chatMessage.setActivityUrl(hrefContent);
                                            }
                                            mChatAdapter.addChatMsg(chatMessage);
                                            mChatListLv.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
                                            ToastUtil2.showText("内容违规，发送失败");
                                        }
                                    } catch (Exception ex) {
                                    }
                                } else {
                                    ToastUtil2.show(getActivity(), "您已经触发了网站的底线，聊天失败。");
                                }
                                break;
                            case 100: {
                                // True-love and guard counts are kept on roomInfo.
                                int trueLoveCount = cm.getTrueLoveCount();
                                if (roomInfo != null) {
                                    roomInfo.setTrueLoveCount(trueLoveCount);
                                }
                                break;
                            }

                            case 101: {
                                //更新房间守护数目
                                int count = cm.getGuardCount();
                                if (roomInfo != null) {
                                    roomInfo.setGuard_count(count);
                                }
                                break;
                            }
                            case 1011: // 真爱榜王数据
                                // Keeps the chat adapter's leader uid current.
                                mChatAdapter.setLoveLeaderUid(cm.getTruelove_numberone());
                                break;
                            case 83:
                                // With state "11", types 10, 9, 91 and 92 push the users as mode 0
                                // members, then the PK data is marked as anchor and handed to
                                // LivePkManager. Any other state stops publishing and resets the
                                // PK views.
                                if (mbLivePkManage != null) {
                                    if (pkCompetitionManager != null) {
                                        if (cm.getmPkData() != null && TextUtils.equals(cm.getmPkData().getState(), "11")) {
                                            if (aliLivePuspManager != null) {
                                                List<PKAnchorInfo> data = cm.getmPkData().getUser();
                                                if (data != null) {
                                                    if (cm.getmPkData().getType() == 10 || cm.getmPkData().getType() == 9 || cm.getmPkData().getType() == 91 || cm.getmPkData().getType() == 92) {
                                                        List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                        for (PKAnchorInfo anchorInfo : data) {
                                                            PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                            BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                            pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                            pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                            pkAnchors.add(pkAnchorModel);
                                                        }
                                                        aliLivePuspManager.updateMembers(0, pkAnchors, false);
                                                    }
                                                }
                                            }
                                            cm.getmPkData().setAnchor(true);
                                            pkCompetitionManager.dismissInviteDialog();
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                        } else {
                                            stopChannelMediaRelay();//关闭连麦
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                    }
                                }
                                break;
                            case 92:
                                // gepktype 1 shows the invite, 2 reports a cancel and 3 a timeout,
                                // both clearing the pending PK.
                                initPkCompetitionManager();
                                LogUtil.error("");
                                if (cm.getGepktype() == 1) {
                                    pkCompetitionManager.showPkInvite(String.valueOf(cm.getPkType()), cm.getPkid(), cm.getSrcnickname(), cm.getSrcheadimage());
                                } else if (cm.getGepktype() == 2) {
                                    ToastUtil2.showShort(getActivity(), "PK邀请已经取消；");
                                    pkCompetitionManager.onPkTimeout(cm.getPkid());
                                } else if (cm.getGepktype() == 3) {
                                    ToastUtil2.showShort(getActivity(), "PK邀请已经超时；");
                                    pkCompetitionManager.onPkTimeout(cm.getPkid());
                                }
                                break;
                            case 201:
                                // Type "1" reports a successful rescue; the sticker flag is
                                // cleared either way.
                                if (cm.getType().equals("1")) {//成功
                                    ToastUtil2.showShort(getActivity(), "解救成功");
                                }
                                if (pkCompetitionManager != null && pkCompetitionManager.getPkData() != null) {
                                    pkCompetitionManager.getPkData().set_sticker(0);
                                }
                                break;
                            case 80:
                                // When this user's dan rises above the stored one, the PK manager
                                // gets the new type code and turns active.
                                if (AppGlobals.currentUser != null) {
                                    if (cm.getUid() == AppGlobals.currentUser.getUid()) {
                                        if (AppGlobals.currentUser.getDan() < intOf(cm.getDan())) {
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.pkTypeCode = intOf(cm.getDan());
                                                mbLivePkManage.pkActive = true;
                                            }
                                        }
                                    }
                                }
                                break;
                            case 93://pk申请结果
                                // Result types 1, 2 and 3 each close the invite dialog and reset
                                // the views, with an accept, reject or timeout toast.
                                initPkCompetitionManager();
                                if (Integer.parseInt(cm.getType()) == 1) {
                                    ToastUtil2.show(AppGlobals.appContext, "PK申请被接受");
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.resetPkViews();
                                } else if (Integer.parseInt(cm.getType()) == 2) {
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.resetPkViews();
                                    ToastUtil2.show(AppGlobals.appContext, "PK申请被拒绝");
                                } else if (Integer.parseInt(cm.getType()) == 3) {
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.resetPkViews();
                                    ToastUtil2.show(AppGlobals.appContext, "PK申请超时,请重试");
                                }
                                break;
                            case 200://发起超时
                                if (pkCompetitionManager != null) {
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.resetPkViews();
                                }
                                ToastUtil2.show(AppGlobals.appContext, "PK发起超时");
                                break;
                            //pk进度
                            case 94:
                                // is_pk 1 applies data (type "3" also with its view) and state
                                // 101; 2 shows the result and refreshes anchor info; 3 updates the
                                // data.
                                if (cm.getIs_pk() == 1) {
                                    if (mbLivePkManage != null) {
                                        if (TextUtils.equals("3", cm.getType())) {
                                            mbLivePkManage.setPkDataWithView(cm.getmPkData(), null);
                                        } else {
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                        }
                                    }
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.setPkState(101);
                                } else if (cm.getIs_pk() == 2) {
                                    if (mbLivePkManage != null) {
                                        mbLivePkManage.resetPrepareView();
                                        mbLivePkManage.onPkResult(cm.getPkresult());

                                        if (!TextUtils.equals(cm.getType(), "91") && !TextUtils.equals(cm.getType(), "92")) {
                                            mbLivePkManage.showChatMessage(cm);
                                        }
                                    }

                                    initAnchorInfo();

                                } else if (cm.getIs_pk() == 3) {
                                    if (mbLivePkManage != null) {
                                        mbLivePkManage.setPkData(cm.getmPkData());
                                    }
                                }
                                LogUtil.debug("ascacascascsa", "" + cm.getIs_pk());
                                break;
                            case 95:
                                // Score update; the three text numbers pass through intOf, so
                                // missing values count as 0.
                                mbLivePkManage.updateScore(intOf(cm.getTimer_num()), intOf(cm.getxTime()), intOf(cm.getIncrtime()));
                                initPkCompetitionManager();
                                break;
                            case 96:
                                if (cm.getPkUpDateData() != null) {
                                    mbLivePkManage.updatePkUpData(cm.getPkUpDateData());
                                }
                                break;
                            case 97:
                                // Black house: save types 1 and 2 release it when the saved rid is
                                // this room; 3 and 4 set it from bhouse status "1"; 5 clears it.
                                // Each change refreshes anchor info, which mirrors the flag into
                                // PK data.
                                if (roomInfo == null) return;
                                if (cm.getSaveType() == 1 || cm.getSaveType() == 2) {
                                    if (TextUtils.isEmpty(cm.getSaveRid())) {
                                        return;
                                    }
                                    if (cm.getSaveRid().equals(roomInfo.getRid() + "")) {
                                        roomInfo.setBlackHouse(0);
                                        roomInfo.setBhouse(null);
                                        if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
                                            blackHousePunishmentDialog.dismiss();
                                        }
                                    }
                                    initAnchorInfo();
                                    return;
                                } else if (cm.getSaveType() == 3 || cm.getSaveType() == 4) {
                                    PKBlackHouse bhouse = cm.getBhouse();
                                    if ("1".equals(bhouse.getStatus())) {
                                        roomInfo.setBlackHouse(1);
                                    } else {
                                        roomInfo.setBlackHouse(0);
                                        if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
                                            blackHousePunishmentDialog.dismiss();
                                        }
                                    }
                                    roomInfo.setBhouse(bhouse);
                                    initAnchorInfo();
                                } else if (cm.getSaveType() == 5) {
                                    roomInfo.setBlackHouse(0);
                                    roomInfo.setBhouse(null);
                                    if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
                                        blackHousePunishmentDialog.dismiss();
                                    }
                                    initAnchorInfo();
                                }
                                break;

                            case 210:
                                LogUtil.error("打印更新内容1111");
                                break;
                            case 132:
                                // Rank type 6 resets the PK views with a toast. Other types go to
                                // the rank manager, and 999 also goes to chat.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                if (cm.getRankType() == 6) {
                                    if (pkCompetitionManager != null) {
                                        pkCompetitionManager.dismissInviteDialog();
                                        pkCompetitionManager.resetPkViews();
                                    }
                                    if (!TextUtils.isEmpty(cm.getContent())) {
                                        ToastUtil2.show(AppGlobals.appContext, cm.getContent());
                                    }
                                } else {
                                    if (sRankManager != null) {
                                        sRankManager.handleChatMessage(cm);
                                    }
                                    if (cm.getRankType() == 999 && mChatAdapter != null) {
                                        mChatAdapter.addChatMsg(cm);
                                    }
                                }
                                break;
                            case 230:
                            case 235: {
                                // Sub-dispatch by sockType for cases 230 and 235; cases 280 and
                                // 281 use a similar table with the new-PK dialogs.
                                int sockType = cm.getSockType();
                                switch (sockType) {
                                    case 101:
                                        // Start (state "11"): types 81, 82, 101 and 102 push mode
                                        // 1 members, then views reset and the data is handed over.
                                        if (mbLivePkManage != null && pkCompetitionManager != null && cm.getmPkData() != null
                                                && TextUtils.equals(cm.getmPkData().getState(), "11")) {
                                            if (aliLivePuspManager != null) {
                                                List<PKAnchorInfo> data = cm.getmPkData().getUser();
                                                if (data != null && (cm.getmPkData().getType() == 81 || cm.getmPkData().getType() == 82
                                                        || cm.getmPkData().getType() == 101 || cm.getmPkData().getType() == 102)) {
                                                    List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                    for (PKAnchorInfo anchorInfo : data) {
                                                        PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                        BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                        pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                        pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                        pkAnchors.add(pkAnchorModel);
                                                    }
                                                    aliLivePuspManager.updateMembers(1, pkAnchors, false);
                                                }
                                            }
                                            cm.getmPkData().setAnchor(true);
                                            pkCompetitionManager.resetPkViews();
                                            pkCompetitionManager.dismissRandomMatchDialog();
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                        }
                                        break;
                                    case 103: {
                                        // Cancel: the message shows as a tip. Type 1 with data
                                        // keeps the PK with the canceller's slot closed. Type 2,
                                        // or no data, stops publishing and resets; any other type
                                        // stops after the tip.
                                        int cancelType = cm.getCancelType();
                                        String cancelMessage = cm.getMessage();
                                        PKData pkData = cm.getmPkData();
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        if (!TextUtils.isEmpty(cancelMessage)) {
                                            tipsDialog = MBlivePKCompeDialog.showTipDialog(getActivity(), cancelMessage);
                                        }
                                        if (cancelType == 1 && pkData != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), true,
                                                    (int) pkData.getCancelUid());//将麦序关闭回调UI
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.setPkData(pkData);
                                            }
                                            break;
                                        }
                                        if (cancelType != 2 && pkData != null) {
                                            break;
                                        }
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    }
                                    case 501:
                                        mbLivePkManage.updateScore(intOf(cm.getTimer_num()), intOf(cm.getxTime()), intOf(cm.getIncrtime()));
                                        break;
                                    case 601: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            mbLivePkManage.updateModeDataByType(pkData);
                                        }
                                        break;
                                    }
                                    case 801: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            if (aliLivePuspManager != null) {
                                                List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                    PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                    BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                    pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                    pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                    pkAnchors.add(pkAnchorModel);
                                                }
                                                aliLivePuspManager.updatePkAnchors(pkAnchors, true, false, 0);
                                            }
                                            mbLivePkManage.updateModeData(pkData);
                                        }
                                        break;
                                    }
                                    case 901: {
                                        // A dstUid other than "0" is muted or unmuted at the
                                        // controller by quietState 1; the PK manager is told in
                                        // every case.
                                        ChatPkSocketMsgData chatPkSocketMsgData = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData != null) {
                                            if (aliLivePuspManager != null && !TextUtils.isEmpty(chatPkSocketMsgData.getDstUid()) && !TextUtils.equals(chatPkSocketMsgData.getDstUid(), "0")) {
                                                aliLivePuspManager.setMuted(Integer.parseInt(chatPkSocketMsgData.getDstUid()), (chatPkSocketMsgData.getQuietState() == 1));
                                            }
                                            mbLivePkManage.sendModeMessage(chatPkSocketMsgData.getDstUid(), chatPkSocketMsgData.getQuietState());
                                        }
                                        break;
                                    }
                                    case 301: {
                                        // Invites and team changes refresh the tip dialog and
                                        // reload the team info.
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        ChatPkSocketMsgData pkSocketMsgData3 = cm.getChatPkSocketMsgData();
                                        MBlivePKCompeDialog.showInviteDialog(getActivity(), pkSocketMsgData3, pkCompetitionManager);
                                        break;
                                    }
                                    case 302: {
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        ChatPkSocketMsgData pkSocketMsgData4 = cm.getChatPkSocketMsgData();
                                        if (pkSocketMsgData4 != null) {
                                            tipsDialog = MBlivePKCompeDialog.showTipDialog(getActivity(), pkSocketMsgData4.getMessage());
                                        }
                                        pkCompetitionManager.loadTeamInitInfo(getActivity(), pkCompetitionManager.teamDialog, false, false);
                                        break;
                                    }
                                    case 304:
                                    case 312:
                                        pkCompetitionManager.loadTeamInitInfo(getActivity(), pkCompetitionManager.teamDialog, false, false);
                                        break;
                                    case 305: {
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        ChatPkSocketMsgData pkSocketMsgData5 = cm.getChatPkSocketMsgData();
                                        if (pkSocketMsgData5 != null) {
                                            tipsDialog = MBlivePKCompeDialog.showTipDialog(getActivity(), pkSocketMsgData5.getMessage());
                                        }
                                        if (pkCompetitionManager != null) {
                                            pkCompetitionManager.resetPkViews();
                                        }
                                        break;
                                    }
                                    case 401: {
                                        // PK started: members get the center flag, the data is
                                        // applied, the dialogs close and the state becomes 101.
                                        PKData pkData = cm.getmPkData();
                                        if (aliLivePuspManager != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), false, 0);
                                        }
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.setPkData(pkData);
                                        }
                                        pkCompetitionManager.resetPkViews();
                                        pkCompetitionManager.dismissRandomMatchDialog();
                                        pkCompetitionManager.setPkState(101);
                                        break;
                                    }
                                    case 402:
                                        mbLivePkManage.resetPrepareView();
                                        mbLivePkManage.onPkResult(cm.getPkresult());
                                        initAnchorInfo();
                                        break;
                                    case 309:
                                    case 310:
                                    case 311: {
                                        // Ends of the team flow close the compete, team and tip
                                        // dialogs, show the new tip and reset the views.
                                        if (pkCompetitionManager.competeDialog != null && pkCompetitionManager.competeDialog.isShowing()) {
                                            pkCompetitionManager.competeDialog.cancel();
                                            pkCompetitionManager.competeDialog.dismiss();
                                        }
                                        if (pkCompetitionManager.teamDialog != null && pkCompetitionManager.teamDialog.isShowing()) {
                                            pkCompetitionManager.teamDialog.cancel();
                                            pkCompetitionManager.teamDialog.dismiss();
                                        }
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        ChatPkSocketMsgData pkSocketMsgData6 = cm.getChatPkSocketMsgData();
                                        if (pkSocketMsgData6 != null) {
                                            tipsDialog = MBlivePKCompeDialog.showTipDialog(getActivity(), pkSocketMsgData6.getMessage());
                                        }
                                        if (pkCompetitionManager != null) {
                                            pkCompetitionManager.resetPkViews();
                                        }
                                        break;
                                    }

                                    default:
                                        break;
                                }
                                break;
                            }
                            case 231: {
                                // The new hot total is read through longOf into the head.
                                roomInfo.setNewhotprice(cm.getNewhotprice());
                                if (headManager != null) {
                                    headManager.setFirstHeadTotal(longOf(cm.getNewhotprice()));
                                }
                                break;
                            }
                            case 234:
                                // Room upgrade notices show in chat with jumping turned off.
                                if (mChatAdapter != null && mChatListLv != null) {
                                    AllRoomUpgradeBean allRoomUpgradeBean = cm.getAllRoomUpgradeBean();
                                    if (allRoomUpgradeBean != null) {
                                        allRoomUpgradeBean.set_jump(0);
                                        cm.setAllRoomUpgradeBean(allRoomUpgradeBean);
                                        mChatAdapter.addChatMsg(cm);
                                        mChatListLv.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
                                    }
                                }
                                break;
                            case 280: {
                                // New-PK flow. 101 starts with mode 0 members, closes the dialogs
                                // and restores the icon. 103 cancels as in 235, but a cancel by
                                // this user stops at once. 301 shows a received invite unless this
                                // user sent it. 309 closes the receive dialog and 310 and 311
                                // close all dialogs.
                                int sockType = cm.getSockType();
                                switch (sockType) {
                                    case 101:
                                        if (mbLivePkManage != null && cm.getmPkData() != null && TextUtils.equals(cm.getmPkData().getState(), "11")) {
                                            if (aliLivePuspManager != null) {
                                                List<PKAnchorInfo> data = cm.getmPkData().getUser();
                                                if (data != null) {
                                                    List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                    for (PKAnchorInfo anchorInfo : data) {
                                                        PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                        BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                        pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                        pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                        pkAnchors.add(pkAnchorModel);
                                                    }
                                                    aliLivePuspManager.updateMembers(0, pkAnchors, false);
                                                }
                                            }
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                            NewPkDialogManager.Companion.getInstance().dismissAll();
                                        }
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().stop();
                                        }
                                        break;
                                    case 103: {
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().stop();
                                        }
                                        int cancelType = cm.getCancelType();
                                        String cancelMessage = cm.getMessage();
                                        if (cm.getShowdialog() == 1) {
                                            NewPkDialogManager.Companion.getInstance().showTipsDialog(getContext(), cancelMessage, false);
                                        } else {
                                            ToastUtil2.showText(cancelMessage);
                                        }
                                        PKData pkData = cm.getmPkData();
                                        // A cancel issued by this user stops publishing and
                                        // returns without the member update.
                                        if (pkData != null && pkData.getCancelUid() == AppGlobals.currentUser.getUid()) {
                                            stopChannelMediaRelay();
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.resetPrepareView();
                                                mbLivePkManage.onResume();
                                            }
                                            return;
                                        }
                                        if (cancelType == 1 && pkData != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), true,
                                                    (int) pkData.getCancelUid());
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.setPkData(pkData);
                                            }
                                            break;
                                        }
                                        if (cancelType != 2 && pkData != null) {
                                            break;
                                        }
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    }
                                    case 301: {
                                        ChatPkSocketMsgData pkSocketMsgData3 = cm.getChatPkSocketMsgData();
                                        // This user's own invites are ignored.
                                        if (TextUtils.equals(pkSocketMsgData3.getSrcUid(), String.valueOf(AppGlobals.currentUser.getUid()))) {
                                            return;
                                        }
                                        NewPkDialogManager.Companion.getInstance().showReceiveInvitationDialog(getActivity(), cm.getMsgId(), pkSocketMsgData3);
                                        break;
                                    }
                                    case 305: {
                                        ChatPkSocketMsgData chatPkSocketMsgData12 = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData12 != null) {
                                            ToastUtil2.showText(chatPkSocketMsgData12.getMessage());
                                        }
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().stop();
                                        }
                                        NewPkDialogManager.Companion.getInstance().dismissSendInvitationDialog();
                                        break;
                                    }
                                    case 501:
                                        mbLivePkManage.updateScore(intOf(cm.getTimer_num()), intOf(cm.getxTime()), intOf(cm.getIncrtime()));
                                        break;
                                    case 601: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            mbLivePkManage.updateModeDataByType(pkData);
                                        }
                                        break;
                                    }
                                    case 801: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            if (aliLivePuspManager != null) {
                                                List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                    PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                    BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                    pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                    pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                    pkAnchors.add(pkAnchorModel);
                                                }
                                                aliLivePuspManager.updatePkAnchors(pkAnchors, true, false, 0);
                                            }
                                            mbLivePkManage.updateModeData(pkData);
                                        }
                                        break;
                                    }
                                    case 901: {
                                        ChatPkSocketMsgData chatPkSocketMsgData = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData != null) {
                                            if (aliLivePuspManager != null && !TextUtils.isEmpty(chatPkSocketMsgData.getDstUid()) && !TextUtils.equals(chatPkSocketMsgData.getDstUid(), "0")) {
                                                aliLivePuspManager.setMuted(Integer.parseInt(chatPkSocketMsgData.getDstUid()), (chatPkSocketMsgData.getQuietState() == 1));
                                            }
                                            mbLivePkManage.sendModeMessage(chatPkSocketMsgData.getDstUid(), chatPkSocketMsgData.getQuietState());
                                        }
                                        break;
                                    }
                                    case 1205:
                                        // Stops publishing and resets the PK views.
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    case 401: {
                                        PKData pkData = cm.getmPkData();
                                        if (aliLivePuspManager != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), false, 0);
                                        }
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.setPkData(pkData);
                                        }
                                        NewPkDialogManager.Companion.getInstance().dismissLaunchFragment();
                                        break;
                                    }
                                    case 402:
                                        mbLivePkManage.resetPrepareView();
                                        mbLivePkManage.onPkResult(cm.getPkresult());
                                        initAnchorInfo();
                                        break;
                                    case 309:
                                    case 310:
                                    case 311: {
                                        ChatPkSocketMsgData chatPkSocketMsgData20 = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData20 != null) {
                                            ToastUtil2.showText(chatPkSocketMsgData20.getMessage());
                                        }
                                        if (sockType == 309) {
                                            NewPkDialogManager.Companion.getInstance().dismissReceiveInvitationDialog();
                                        } else {
                                            NewPkDialogManager.Companion.getInstance().dismissAll();
                                        }
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().stop();
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                break;
                            }
                            case 281: {
                                // Like 280, but start pushes mode 1 members, and 302, 304 and 312
                                // refresh the friend team.
                                int sockType = cm.getSockType();
                                switch (sockType) {
                                    case 101:
                                        if (mbLivePkManage != null && pkCompetitionManager != null && cm.getmPkData() != null
                                                && TextUtils.equals(cm.getmPkData().getState(), "11")) {
                                            if (aliLivePuspManager != null) {
                                                List<PKAnchorInfo> data = cm.getmPkData().getUser();
                                                if (data != null) {
                                                    List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                    for (PKAnchorInfo anchorInfo : data) {
                                                        PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                        BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                        pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                        pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                        pkAnchors.add(pkAnchorModel);
                                                    }
                                                    aliLivePuspManager.updateMembers(1, pkAnchors, false);
                                                }
                                            }
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                            NewPkDialogManager.Companion.getInstance().dismissAll();
                                        }
                                        break;
                                    case 103: {
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().stop();
                                        }
                                        int cancelType = cm.getCancelType();
                                        String cancelMessage = cm.getMessage();
                                        if (cm.getShowdialog() == 1) {
                                            NewPkDialogManager.Companion.getInstance().showTipsDialog(getContext(), cancelMessage, false);
                                        } else {
                                            ToastUtil2.showText(cancelMessage);
                                        }
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null && pkData.getCancelUid() == AppGlobals.currentUser.getUid()) {
                                            stopChannelMediaRelay();
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.resetPrepareView();
                                                mbLivePkManage.onResume();
                                            }
                                            return;
                                        }
                                        if (cancelType == 1 && pkData != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), true,
                                                    (int) pkData.getCancelUid());
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.setPkData(pkData);
                                            }
                                            break;
                                        }
                                        if (cancelType != 2 && pkData != null) {
                                            break;
                                        }
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    }
                                    case 501:
                                        mbLivePkManage.updateScore(intOf(cm.getTimer_num()), intOf(cm.getxTime()), intOf(cm.getIncrtime()));
                                        break;
                                    case 601: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            mbLivePkManage.updateModeDataByType(pkData);
                                        }
                                        break;
                                    }
                                    case 801: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            if (aliLivePuspManager != null) {
                                                List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                    PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                    BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                    pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                    pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                    pkAnchors.add(pkAnchorModel);
                                                }
                                                aliLivePuspManager.updatePkAnchors(pkAnchors, true, false, 0);
                                            }
                                            mbLivePkManage.updateModeData(pkData);
                                        }
                                        break;
                                    }
                                    case 901: {
                                        ChatPkSocketMsgData chatPkSocketMsgData = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData != null) {
                                            if (aliLivePuspManager != null && !TextUtils.isEmpty(chatPkSocketMsgData.getDstUid()) && !TextUtils.equals(chatPkSocketMsgData.getDstUid(), "0")) {
                                                aliLivePuspManager.setMuted(Integer.parseInt(chatPkSocketMsgData.getDstUid()), (chatPkSocketMsgData.getQuietState() == 1));
                                            }
                                            mbLivePkManage.sendModeMessage(chatPkSocketMsgData.getDstUid(), chatPkSocketMsgData.getQuietState());
                                        }
                                        break;
                                    }
                                    case 1205:
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    case 301: {
                                        ChatPkSocketMsgData chatPkSocketMsgData1 = cm.getChatPkSocketMsgData();
                                        if (TextUtils.equals(chatPkSocketMsgData1.getSrcUid(), String.valueOf(AppGlobals.currentUser.getUid()))) {
                                            return;
                                        }
                                        NewPkDialogManager.Companion.getInstance().showReceiveInvitationDialog(getActivity(), cm.getMsgId(), chatPkSocketMsgData1);
                                        break;
                                    }
                                    case 302:
                                    case 304:
                                    case 312:
                                        NewPkDialogManager.Companion.getInstance().refreshFriendTeam();
                                        break;
                                    case 305: {
                                        ChatPkSocketMsgData chatPkSocketMsgData12 = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData12 != null) {
                                            ToastUtil2.showText(chatPkSocketMsgData12.getMessage());
                                        }
                                        NewPkDialogManager.Companion.getInstance().dismissSendInvitationDialog();
                                        break;
                                    }
                                    case 401: {
                                        PKData pkData = cm.getmPkData();
                                        if (aliLivePuspManager != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), false, 0);
                                        }
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.setPkData(pkData);
                                        }
                                        NewPkDialogManager.Companion.getInstance().dismissLaunchFragment();
                                        break;
                                    }
                                    case 402:
                                        mbLivePkManage.resetPrepareView();
                                        mbLivePkManage.onPkResult(cm.getPkresult());
                                        initAnchorInfo();
                                        break;
                                    case 309:
                                    case 310:
                                    case 311: {
                                        ChatPkSocketMsgData chatPkSocketMsgData20 = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData20 != null) {
                                            ToastUtil2.showText(chatPkSocketMsgData20.getMessage());
                                        }
                                        if (sockType == 309) {
                                            NewPkDialogManager.Companion.getInstance().dismissReceiveInvitationDialog();
                                        } else {
                                            NewPkDialogManager.Companion.getInstance().dismissAll();
                                        }
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().stop();
                                        }
                                        break;
                                    }

                                    default:
                                        break;
                                }
                                break;
                            }

                            case 135: {//主播发起连麦文案
                                // Starts the flow-card countdown from the message's card text and
                                // time.
                                Long anchoruseCardDownTime = cm.getAnchoruseCardDownTime();
                                int card_type = cm.getCard_type();
                                String card_text = cm.getCard_text();
                                setAnchorFlowCard(card_text, anchoruseCardDownTime);

                                break;
                            }
                            case 406:
                                // Type 1 with users sets the top list; otherwise the head re-binds
                                // after a random delay under 2000 ms.
                                if (cm.getContributionTopUserList() != null && headManager != null) {
                                    if (cm.getContributionTopUserList().getType() == 1 && cm.getContributionTopUserList().getData() != null && cm.getContributionTopUserList().getData().size() != 0) {
                                        headManager.setTopUsers(cm.getContributionTopUserList());
                                    } else {
                                        if (mHandler != null)
                                            mHandler.postDelayed(() -> refreshHeadRoom(), random.nextInt(2000));
                                    }
                                }
                                break;

                            case 79:
                                // Activity banners of type -1 whose id matches take the new
                                // fields, then the banner refreshes.
                                for (IBanner spaceData : mBannerData) {
                                    if (spaceData.getType() == -1) {
                                        ActivityInformation bean = (ActivityInformation) spaceData;
                                        if (bean.getId() == cm.getId()) {
                                            bean.setId(cm.getId());
                                            bean.setActivity_type(cm.getActivity_type());
                                            bean.setCurGeneration(intOf(cm.getCurGeneration()));
                                            bean.setOpenType(cm.getOpenType());
                                            bean.setPosterbg(cm.getPosterbg());
                                            bean.setPosterurl(cm.getPosterurl());
                                            bean.setTotalGeneration(intOf(cm.getTotalGeneration()));
                                        }
                                    }
                                }
                                mBvBanner.updateData(mBannerData);
                                break;
                            case 415://活动消息
                                // Audience filters come first. needLogin 1 needs a user and 2
                                // needs none; any user type needs a user, 1 non-anchors and 2
                                // anchors. liveStatus 1 needs room status 1 and 2 needs status 0.
                                // Then the activity handlers run, then the type switch.
                                if (cm.getNeedLogin() == 1) {
                                    if (AppGlobals.currentUser == null) {
                                        return;
                                    }
                                }
                                if (cm.getNeedLogin() == 2) {
                                    if (AppGlobals.currentUser != null) {
                                        return;
                                    }
                                }
                                if (cm.getUserType() != 0) {
                                    if (AppGlobals.currentUser == null) {
                                        return;
                                    }
                                }
                                if (cm.getLiveStatus() == 1) {
                                    if (roomInfo != null && roomInfo.getStatus() != 1) {
                                        return;
                                    }
                                }
                                if (cm.getLiveStatus() == 2) {
                                    if (roomInfo != null && roomInfo.getStatus() != 0) {
                                        return;
                                    }
                                }
                                if (cm.getUserType() == 1) {
                                    if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() != 0) {
                                        return;
                                    }
                                }
                                if (cm.getUserType() == 2) {
                                    if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() != 1) {
                                        return;
                                    }
                                }
                                if (TextUtils.equals(cm.getActivityType(), "2023-s2pk")) {
                                    if (getActivity() == null || getActivity().isFinishing()) return;
                                    if (sRankManager != null) {
                                        sRankManager.handleFinishedActivity(cm);
                                    }
                                } else if (TextUtils.equals(cm.getActivityType(), SpringFestivalManager.Companion.getActivityTag())) {
                                    ActivitiesData activitiesData = cm.getActivitiesData();
                                    if (springFestivalManager != null && activitiesData != null) {
                                        springFestivalManager.handlePkData(activitiesData);
                                    }
                                } else if (TextUtils.equals(cm.getActivityType(), "2024_preliminary_pk")) {
                                    ActivitiesData activitiesData = cm.getActivitiesData();
                                    if (eventActivitiesManager != null && activitiesData != null) {
                                        eventActivitiesManager.updateActivities(activitiesData);
                                    }
                                }
                                // Type "2" opens the activity game unless it has the same name as
                                // the last one opened.
                                if (TextUtils.equals(cm.getType(), "2")) {
                                    if (!TextUtils.isEmpty(giftGameName)) {
                                        if (TextUtils.equals(cm.getGameName(), giftGameName)) {
                                            return;
                                        }
                                    }
                                    giftGameName = cm.getGameName();
                                    String moreInfo = cm.getJsonStr();
                                    if (roomInfo != null && !TextUtils.isEmpty(cm.getOpenurl())) {
                                        RoomNavigator.openActivityGame(getActivity(), roomInfo, cm.getOpenurl(), cm.getGameName(), cm.getSubType(), moreInfo);
                                    }
                                } else if (TextUtils.equals(cm.getType(), "3")) {
                                    if (liveActivityManager != null) {
                                        if (cm.getLiveActivityLocationData() != null)
                                            liveActivityManager.setActivityViewLocation(cm.getLiveActivityLocationData());
                                    }
                                } else if (TextUtils.equals(cm.getType(), "3000")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msgType", cm.getType());
                                    ActionDispatcher.getInstance().postBundle("action_refresh_lucky_bag_command_list", bundle);
                                } else if (TextUtils.equals(cm.getType(), "3003")) {
                                    LuckyBagInfo luckyBagInfo = cm.getLuckyBagInfo();
                                    if (headManager == null)
                                        initHeadManager();
                                    if (headManager.getThirdHeadView() != null)
                                        headManager.getThirdHeadView().addLuckyBagView(luckyBagInfo, 2);
                                } else if (TextUtils.equals(cm.getType(), "3004") || TextUtils.equals(cm.getType(), "3005")) {
                                    showLuckyBagPrizeDialog(cm.getType(), cm.getLuckyBagPrizeInfo());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msgType", cm.getType());
                                    ActionDispatcher.getInstance().postBundle("action_refresh_lucky_bag_command_list", bundle);
                                } else if (TextUtils.equals(cm.getType(), "3007")) {
                                    String content = cm.getContent();
                                    if (!TextUtils.isEmpty(content)) {
                                        ToastUtil2.showText(content);
                                    }
                                } else if (TextUtils.equals(cm.getType(), "101") || TextUtils.equals(cm.getType(), "102")) {
                                    // Types "101" and "102" are web tasks: queued while one plays,
                                    // otherwise started now.
                                    WebPageTaskList webPageTaskList = cm.getWebPageTaskList();
                                    if (webLinkList == null) {
                                        webLinkList = new LinkedList<>();
                                    }
                                    if (isPlaying) {
                                        webLinkList.add(webPageTaskList);
                                        return;
                                    }
                                    executeWebTask(webPageTaskList);
                                } else {
                                    // Any other type is rebroadcast as raw JSON.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("chatJson", cm.getJsonStr());
                                    ActionDispatcher.getInstance().postBundle("action_live_room_socket", bundle);
                                }
                                break;
                            case 421:
                                //财富等级有变动
                                if (cm.getWealthGradeResult() != null) {
                                    {
                                        // The flying player attaches to the fragment view on first
                                        // use and plays the wealth change.
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            if (wealthGradeFlyingUtil == null) {
                                                wealthGradeFlyingUtil = WealthGradeFlyingUtil.create(getActivity());
                                            }
                                            if (view != null && wealthGradeFlyingUtil.getRootView() == null) {
                                                wealthGradeFlyingUtil.attachView(view);
                                            }
                                            if (!TextUtils.isEmpty(roomId))
                                                wealthGradeFlyingUtil.setRoomId(roomId);
                                            wealthGradeFlyingUtil.play(cm.getWealthGradeResult());
                                        }
                                    }
                                }
                                break;
                            case 1001: {
                                // Updates this user's levels and the viewer count. For uids of
                                // 10000000 and above it plays the entrance flight when a special
                                // id is set, and queues the video entrance for repeat 1
                                // non-stealth entries.
                                if (mUser != null) {
                                    if (mUser.getUid() == cm.getUid()) {
                                        mUser.setWealthlevel(RoomNavigator.wealthToLevel(cm.getWealth()));
                                        mUser.setManagerLevel(cm.getManagerLevel());
                                        mUser.setDan(intOf(cm.getDan()));
                                        mUser.setGrade(cm.getGrade());
                                        mUser.setIdentity(cm.getSrcidentity());
                                    }
                                }
                                int roomCount = cm.getRoomcount();
                                if (roomCount > 0 && headManager != null) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        roomInfo.setUsercount(roomCount);
                                        headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                    }
                                }
                                if (cm.getUid() < 10000000L) {
                                    return;
                                }
                                if (effectSettingManager != null) {
                                    if (effectSettingManager.isKickedForUser(cm.getUid())) {
                                        if (!TextUtils.isEmpty(cm.getSpecialId())) {
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                svgaEnterRoomFlyingUtil = EnterRoomFlyingUtil.create(svgEnterLocalTycoonFlying);
                                                svgaEnterRoomFlyingUtil.play(cm);
                                            }
                                        }
                                    }
                                    if (effectSettingManager.isBannedForUser(cm.getUid())) {
                                        if (cm.getRepeat() == 1 && cm.getStealthCard() != 1) {
                                            if (AppGlobals.currentUser != null) {
                                                if (liveGiftVideoManager != null) {
                                                    liveGiftVideoManager.enqueue(cm);
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }

                            case 432:
                                // Headline messages pass their id as the banner position.
                                setHeadLineData(cm.getNewHeadLineBean(), cm.getMsgId(), headlineContentLayout);
                                break;
                            case 422:  //贵族进场
                                // Noble entrances are queued rather than played at once.
                                if (cm.getNobilityChatBean() != null) {
                                    if (mNobilityAnim != null) {
                                        LiveRoomQueue.INSTANCE.enqueue(1, () -> showNobilityEnter(cm));
                                    }
                                }
                                break;
                            case 1025:
                                // Vote icon and address are stored only when both are present.
                                if (!TextUtils.isEmpty(cm.getVote_icon()) && !TextUtils.isEmpty(cm.getVote_url())) {
                                    if (roomInfo != null) {
                                        roomInfo.setVote_icon(cm.getVote_icon());
                                        roomInfo.setVote_url(cm.getVote_url());
                                    }
                                }
                                break;
                            case 223: { // 心愿单
                                // Wish type 3 schedules the listed danmaku in order and plays a
                                // local effect; 5 raises the third head value; 10 shakes it; 11
                                // and 12 go to chat.
                                AnchorWishInfoBean anchorWishBean = cm.getAnchorWishBean();

                                if (anchorWishBean != null && anchorWishBean.getType() != null) {
                                    switch (anchorWishBean.getType()) {
                                        case 3:
                                            if (danmakuManager != null) {
                                                if (anchorWishBean.getWish_info_five() != null && !anchorWishBean.getWish_info_five().isEmpty()) {
                                                    // Holds the manager's monitor while scheduling, so
                                                    // other code synchronizing on it waits.
                                                    synchronized (danmakuManager) {
                                                        for (int i = 0; i < anchorWishBean.getWish_info_five().size(); i++) {
                                                            String danmakuMessage = anchorWishBean.getWish_info_five().get(i);
                                                            danmakuManager.scheduleWishDanmaku(danmakuMessage, i, DanmakuType.WISH);
                                                        }
                                                    }
                                                    if (liveUtil != null) {
                                                        ChatMessage msg = new ChatMessage();
                                                        msg.setGid(-999999);
                                                        msg.setSource_type(1);
                                                        liveUtil.playLocalEffect(msg);
                                                    }
                                                }
                                            }
                                            break;
                                        case 5:
                                            if (headManager != null)
                                                headManager.updateThirdHeadValue(1);
                                            ActionDispatcher.getInstance().post("action_refresh_anchor_wish_close");
                                            break;
                                        case 10:
                                            if (headManager != null && headManager.getThirdHeadView() != null)
                                                headManager.getThirdHeadView().startShakeAnimation();
                                            ActionDispatcher.getInstance().post("action_refresh_anchor_wish_gift");
                                            break;
                                        case 11:
                                        case 12:
                                            mChatAdapter.addChatMsg(cm);
                                            break;
                                    }
                                }
                                break;
                            }
                            case 5101:
                                // Bounce distribution messages go straight to their manager.
                                if (mBounceDistributionManager != null) {
                                    mBounceDistributionManager.dispatch(cm);
                                }
                                break;
                            case 5110://热词更新消息
                                // A non-empty word list replaces the input helper's hot words.
                                if (cm.getUpdateHorWord() != null && cm.getUpdateHorWord() != null) {
                                    if (cm.getUpdateHorWord().getWords() != null && !cm.getUpdateHorWord().getWords().isEmpty() && mMBInputHelper != null) {
                                        mMBInputHelper.setHotWords(cm.getUpdateHorWord().getWords());
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case MSG_SET_CHAT_LIST_HEIGHT: {
                        // Keyboard up: the chat spans from the head's top with height 0 and a
                        // bottom margin of keyboard height minus footer height, e.g. 800 and 120
                        // give 680. Keyboard down: the PK layout anchors below the rank bar,
                        // otherwise the chat is 240 dp high.
                        Bundle data = message.getData();
                        boolean showKeyBroad = data.getBoolean("show");
                        int keyboardHeight = data.getInt("height");
                        if (flChat != null) {
                            ConstraintLayout.LayoutParams moreLayoutParams = (ConstraintLayout.LayoutParams) flChat.getLayoutParams();

                            if (showKeyBroad) { //  显示键盘
                                moreLayoutParams.height = 0;
                                moreLayoutParams.topToTop = R.id.ll_mblive_head;
                                moreLayoutParams.topToBottom = -1;
                                moreLayoutParams.bottomMargin = keyboardHeight - rl_footer.getHeight();
                            } else {//隐藏键盘
                                if (pushType == 1) {
                                    moreLayoutParams.topToBottom = R.id.rank_bottom_layout;
                                } else {
                                    moreLayoutParams.topToBottom = -1;
                                    moreLayoutParams.height = ScreenUtil3.dp2px(getActivity(), 240.0F);
                                }
                                moreLayoutParams.topToTop = -1;
                                moreLayoutParams.bottomMargin = 0;
                            }
                            flChat.setLayoutParams(moreLayoutParams);
                        }
                        // 弹幕
                        if (mDanmuView != null) {
                            ConstraintLayout.LayoutParams super_pkView_lp = (ConstraintLayout.LayoutParams) mDanmuView.getLayoutParams();

                            // The danmu sits at the chat's bottom while typing and above the chat
                            // otherwise.
                            if (showKeyBroad) {
                                super_pkView_lp.bottomToTop = -1;
                                super_pkView_lp.bottomToBottom = R.id.fl_chat;
                            } else {
                                super_pkView_lp.bottomToBottom = -1;
                                super_pkView_lp.bottomToTop = R.id.fl_chat;
                            }
                            mDanmuView.setLayoutParams(super_pkView_lp);
                        }
                        break;
                    }
                    case MSG_INPUT_DIALOG_STATE:
                        // Brings back the chat list after the input closes.
                        moreMicUiShow();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void gonePrivateChatView() {

    }

    public void showPrivateChatView(UserBase userBase) {

    }

    public void showHeart(int num) {

    }

    public void refreshGiftNew(int size) {

    }

    /**
     * Watches Wi-Fi state changes. A non-null BSSID counts as Wi-Fi: it toasts only when
     * recovering after retries, then resets the count. Otherwise it toasts mobile data once,
     * counts and re-checks every 5 s through the handler until Wi-Fi returns.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        public int retryCount = 0;   //记录重试次数

        @Override
        public void onReceive(Context context, Intent intent) {
            checkNetworkState();
        }

        private void checkNetworkState() {
            Context context = getActivity().getApplicationContext();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            String bSSID = wifiInfo.getBSSID();

            if (bSSID != null) {
                if (retryCount != 0) {
                    ToastUtil2.show(getActivity(), "当前使用WIFI网络");

                }
                retryCount = 0; // 重置重试次数
            } else {
                if (retryCount == 0) {
                    ToastUtil2.show(getActivity(), "当前使用手机网络");
                }
                retryCount++; // 增加重试次数
                mHandler.sendEmptyMessageDelayed(FragmentHandler.MSG_WATCH_NETWORK, 5000); // 延迟重试

            }
        }
    }

    @Override
    public boolean registerReceiver() {
        return true;
    }

    /**
     * Opens the input with a name hint and shows the touch layer that closes it.
     */
    public void showInputEdittext(String nickname) {
        if (mMBInputHelper != null) {
            mMBInputHelper.setLiveFragment(this);
            mMBInputHelper.showWithDefaults(mChatIv,true,false);
            if (!TextUtils.isEmpty(nickname)) {
                mMBInputHelper.setHintName(nickname);
            }
        }
        if (listClick != null) {
            listClick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exit or notice dialog. When an end panel or the start screen is visible no dialog shows;
     * with the start screen alone the activity finishes. hideAffirm removes the confirm button, as
     * for a broken stream.
     */
    public void showTipsDialog(String text, boolean hideAffirm) {
        if (getActivity() == null || (dismissDialog != null && dismissDialog.isShowing())) {
            return;
        }
        // 创建对话框
        dismissDialog = new AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog)
                .create();
        boolean isVisible;
        // 显示对话框
        if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
            isVisible = ViewUtil.isVisible(mb_play_close_layout);
        } else {
            isVisible = ViewUtil.isVisible(mb_play_close_layout_old);
        }
        if (isVisible || ViewUtil.isVisible(mb_phone_live_activity)) {
            if (aliLivePuspManager != null) {
                aliLivePuspManager.showLoading();
            }
            if (!isVisible) {
                getActivity().finish();
            }
        } else {
            dismissDialog.show();
        }
        dismissDialog.setCancelable(false);
        dismissDialog.setCanceledOnTouchOutside(false);
        Window sWindow = dismissDialog.getWindow();
        View mQuitViews =
                LayoutInflater.from(getActivity()).inflate(R.layout.close_play, null);
        // 设置窗口宽度
        WindowManager.LayoutParams layoutParams = dismissDialog.getWindow().getAttributes();
        layoutParams.width = AppGlobals.getScreenShortSide(getActivity());
        dismissDialog.getWindow().setAttributes(layoutParams);
        sWindow.setContentView(mQuitViews);
        sWindow.setGravity(Gravity.CENTER);
        sWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView tvContent = (TextView) mQuitViews.findViewById(R.id.tv_user_token);
        tvContent.setText(text);
        // Cancel closes the PK dialogs, cancels any PK, shows the off-mic progress and reports mic
        // off.
        mQuitViews.findViewById(velnelio.m55lp.xizjl.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭PK弹窗
                NewPkDialogManager.Companion.getInstance().dismissAll();

                if (pkCompetitionManager != null) {
                    pkCompetitionManager.cancelPk();
                    pkCompetitionManager.resetPkViews();
                }
                dismissDialog.cancel();
                DissPlaydialog = RoomNavigator.showProgressDialog(getActivity(), "正在下播...", true);
                DissPlaydialog.show();
                // The ban text selects type 3, which signs with banUID instead of the user uid.
                if (TextUtils.equals(text, "该房间被封禁")) {
                    userMicUpOrDown(3);
                } else {
                    userMicUpOrDown(1);
                }
            }
        });
        if (hideAffirm) {
            mQuitViews.findViewById(R.id.tv_affirm).setVisibility(View.GONE);
        }
        // Confirm reports mic up again and closes the dialog.
        mQuitViews.findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userMicUpOrDown(0);
                dismissDialog.cancel();
            }
        });

    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    /**
     * Needs a user; hides the status bar and opens the activity in a web dialog.
     */
    public void showWebActivityDialog(ActivityInformation activity, boolean isVertical) {
        if (getActivity() == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        if (AppGlobals.currentUser == null) {
            RoomNavigator.showNotice(getActivity(), AppGlobals.appContext.getResources().getString(R.string.live_login_more));
            return;
        }
        ClickGuard.hideStatusBar(getActivity());
        WebActivityDialog.create(getActivity(), activity, roomInfo, roomId, false,isVertical);
    }

    /**
     * Stops publishing and restores the full-screen layout, only when the controller exists.
     */
    public void stopChannelMediaRelay() {
        LogUtil.log(TAG, "stopChannelMediaRelay");
        if (aliLivePuspManager != null) {
            aliLivePuspManager.stopPublish();
            changePushLayoutParams(0);
        }
    }

    /**
     * 主播上麦/下麦
     */
    public void userMicUpOrDown(int type) {
        // Reports the mic state: 0 on, 1 off, 3 off after a ban. A missing user returns except for
        // type 3. Playback stops first, then the room, location, play type and tag are posted with
        // a signature. Any failure shows an end panel and a retry dialog.
        if (AppGlobals.currentUser == null) {
            if (type != 3) {
                return;
            }
        }

        if (aliLivePuspManager != null) {
            aliLivePuspManager.stopPlayback();
        }

        NSRequestParams params = new NSRequestParams();
        params.put("rid", this.roomId);
        params.put("type", type);
        params.put("slogan", slogan);
        params.put("location", location);
        params.put("province", province);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("roomType", playType);
        params.put("tag", tagId);

        // The signature hashes a uid plus roomId, then that hash with a fixed suffix. Type 3 uses
        // banUID from the heartbeat reply, since it can run without a user.
        if (type == 3) {
            String signParam1 = ClickGuard.encryptSign(banUID + roomId);
            String signParam2 = ClickGuard.encryptSign(signParam1 + "YOUR_SIGN_SALT");
            params.put("str", signParam2);
        } else {
            String signParam1 = ClickGuard.encryptSign(AppGlobals.currentUser.getUid() + roomId);
            String signParam2 = ClickGuard.encryptSign(signParam1 + "YOUR_SIGN_SALT");
            params.put("str", signParam2);
        }
        HttpClient.getInstance().post("https://api.livestream.example/live/usermic/live", params,
                new HttpCallback<BaseResultInfo>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        if (DissPlaydialog != null && DissPlaydialog.isShowing()) {
                            DissPlaydialog.cancel();
                        }
                        // The anchor-center flag picks the new panel, loaded 1.5 s later, or the
                        // old one, loaded at once.
                        if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                            showQuit();
                            if (mHandler != null) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        requstQuit();
                                    }
                                }, 1500);
                            }
                        } else {
                            showQuitOld();
                            requstQuitOld();
                        }
                        showRemindStyleDialog("开播提醒","上麦失败，服务器忙，请重试");
                        RoomNavigator.showToast("服务器忙，请重试");
                    }

                    @Override
                    public void onSuccess(int statusCode, String responseString, String errMsg, BaseResultInfo resultInfo) {
                        // Going on mic: a 200 reply schedules the first heartbeat; other codes or
                        // bad data show a retry message.
                        if (type == 0) {
                            try {
                                LogUtil.error("--responseString---" + responseString);
                                BaseResultInfo streamResultInfo = JsonUtilKt.parseJson(responseString, BaseResultInfo.class);
                                if (streamResultInfo != null) {
                                    if (streamResultInfo.getCode() == 200) {
                                        // First heartbeat 10 s after going on mic; from then on it
                                        // re-arms every 30 s.
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                keepHeartBeating();
                                                LogUtil.log("RRRRRR", "userMicUpOrDown keepHeartBeating ");
                                            }
                                        }, 10000);
                                    } else {
                                        showRemindStyleDialog("开播提醒","上麦失败，"+streamResultInfo.getMessage());
                                        LogUtil.log("RRRRRR", "userMicUpOrDown keepHeartBeating failed ");
                                    }
                                } else {
                                    RoomNavigator.showToast("上麦数据异常，请重新开播");
                                    LogUtil.log("RRRRRR", "userMicUpOrDown keepHeartBeating failed ");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showRemindStyleDialog("开播提醒","上麦失败，服务器数据异常，请重试");
                                RoomNavigator.showToast("服务器数据异常，请重试");
                                LogUtil.log("RRRRRR", "userMicUpOrDown keepHeartBeating failed ");
                            }
                        } else {
                            // Any other type succeeded: the progress closes, loading shows and the
                            // end panel opens.
                            if (DissPlaydialog != null && DissPlaydialog.isShowing()) {
                                DissPlaydialog.cancel();
                            }
                            if (aliLivePuspManager != null) {
                                aliLivePuspManager.showLoading();
                            }
                            if (AppConfig.getInstance().getShowAnchorCenter() == 1) {
                                showQuit();
                                if (mHandler != null) {
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            requstQuit();
                                        }
                                    }, 1500);
                                }
                            } else {
                                showQuitOld();
                                requstQuitOld();
                            }
                        }
                    }
                });
    }

    /**
     * pkTag 1 to 5 selects the PK endpoint; any other tag does nothing. A reply counts as in
     * progress when is_pk is not 0 or state is "11", and only then is it applied. isUpdatePkTime
     * becomes setPkData's member-update flag.
     */
    public void getPkData(final boolean isUpdatePkTime) {
        if (roomInfo == null) {
            return;
        }
        int tag = roomInfo.getPkTag();
        String url = "";
        switch (tag) {
            case 1:
                url = "https://api.livestream.example/live/roompk/getPkingData";
                break;
            case 2:
                url = "https://api.livestream.example/live/anchorVideoPk/getPkInitInfo";
                break;
            case 3:
                url = "https://www.livestream.example/activity/activity_2024Landlords/getPkInitInfo";

                break;
            case 4:
                //普通pk
                url = "https://api.livestream.example/live/normalPk/getPkingData";
                break;
            case 5:
                //战队PK
                url = "https://api.livestream.example/live/regimentPk/getPkingData";
                break;

        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        NSRequestParams params = new NSRequestParams();
        params.put("rid", roomInfo.getRid());
        HttpClient.getInstance().post(url, params,
                new HttpCallback<PKResponse>() {

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        LogUtil.log(TAG, error_msg);
                    }

                    @Override
                    public void onSuccess(int statusCode, String responseString, String errMsg, PKResponse jsonObject) {
                        if (jsonObject == null || jsonObject.getData() == null) {
                            return;
                        }
                        PKData pkData = jsonObject.getData();
                        if (pkData == null) {
                            return;
                        }

                        boolean isPking = pkData.is_pk() != 0 || TextUtils.equals(pkData.getState(), "11");
                        if (isPking) {
                            setPkData(pkData, isUpdatePkTime);
                        }
                    }
                });
    }

    /**
     * Two fixed gift ids are treated as blind boxes; their messages skip chat and gift handling.
     */
    private boolean isBlindBoxGift(int giftsId) {
        return giftsId == 2000731 || giftsId == 2000732;
    }

    @Override
    public String getFragmentTag() {
        return "手机直播MBPlayLive";
    }
}
