package velnelio.m55lp.xizjl.fragment.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lib.live.core.UserSession;
import lib.app.base.broadcast.LocalBroadcastHelper;
import lib.live.core.device.info.DeviceState;
import lib.live.core.effect.EffectSettingManager;
import app.live.overlay.RealLoveGuideHelper;
import lib.live.core.helper.event.FirstRechargeUpdateEvent;
import app.core.AppConfig;
import lib.core.base.module.AppPreferences;
import app.core.BannerViewManager;
import lib.live.core.module.TaskQueue;
import lib.live.core.module.popup.PendingPopupManager;
import app.tracking.StatisticsUtil;
import app.util.BroadcastAnimManager;
import lib.core.base.module.util.CommonUtils;
import app.util.DanmakuManager;
import app.util.DebugLog;
import app.util.EnterRoomEffectManager;
import lib.live.core.module.util.ExhibitionLiveData;
import app.util.ImageLoader;
import lib.live.core.module.util.LiveCommonView;
import lib.live.core.module.util.LiveDialogQueue;
import lib.live.core.module.util.LiveHeadManager;
import app.util.LiveRoomState;
import app.util.LiveUtil;
import app.util.LogUtil;
import lib.live.core.module.util.MainThreadUtil;
import app.util.NobleUpgradeSvgaUtil;
import lib.live.core.module.util.OpenBoxManager;
import lib.live.core.module.util.RunwayViewHelper;
import lib.live.core.module.util.SvgaEnterRoomFlyingUtil;
import lib.live.core.module.util.SvgaSuitGiftFlyingUtil;
import app.util.TalkUtil;
import app.util.TeenModeManager;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import app.util.ViewUtil;
import app.util.WealthGradeFlyingUtil;
import app.gift.GiftDownloader;
import app.gift.LiveGiftVideoManager;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean;
import velnelio.m55lp.xizjl.bean.BeanUtils;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.DownloadSource;
import velnelio.m55lp.xizjl.bean.LuckyBagInfo;
import velnelio.m55lp.xizjl.bean.MessageLevelBean;
import velnelio.m55lp.xizjl.bean.RedBagBean;
import velnelio.m55lp.xizjl.bean.RedPacket;
import velnelio.m55lp.xizjl.bean.RoomIconInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomShortInfo;
import velnelio.m55lp.xizjl.bean.ShareInfo;
import velnelio.m55lp.xizjl.bean.SvgData;
import velnelio.m55lp.xizjl.bean.UserAffectionBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import velnelio.m55lp.xizjl.common.MbLiveSmallWindowControl;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.TouristsManager;
import velnelio.m55lp.xizjl.common.party.CelebrationPartySvg;
import velnelio.m55lp.xizjl.common.party.SvgUtil;
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper;
import velnelio.m55lp.xizjl.common.util.DanmakuType;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.MBLiveGiftDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.WordDistributionView;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.game.LittleGameManager;
import velnelio.m55lp.xizjl.manager.RechargeActivityManager;
import velnelio.m55lp.xizjl.view.LiveRoomAffectionView;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.dialog.FirstRechargeNewDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.MBLiveMoreDialog;
import velnelio.m55lp.xizjl.view.dialog.NewUserTotalRechargeDialog;
import velnelio.m55lp.xizjl.view.dialog.NewUserTotalRechargedDialog;
import velnelio.m55lp.xizjl.view.dialog.NewUserTreasureChestDialog;
import velnelio.m55lp.xizjl.view.dialog.PokeDialog;
import velnelio.m55lp.xizjl.view.dialog.SpendingLimitLiveRemindDialog;
import velnelio.m55lp.xizjl.view.dialog.TeensModelDialog;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;
import velnelio.m55lp.xizjl.view.liveroom.LiveRoomHeadThirdView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Abstract base for live-room fragments. It holds the views and managers the room shares, and
 * routes timer commands and socket chat messages through FragmentHandler.
 */
public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveCommonView,
        View.OnClickListener, BannerViewManager.BannerCallback {
    private static final String TAG = BaseLiveCommonFragment.class.getSimpleName();
    public static final String SP_KEY;
    /**
     * Static, so one value is shared by every fragment instance. It holds the gameName of the last
     * game web dialog opened from a type "2" message in 415. A later message with the same name is
     * broadcast to that dialog instead of opening a second one.
     */
    public static String giftGameName;
    public DanmakuManager danmakuManager;
    public EffectSettingManager effectSettingManager;
    public MBLiveRoomFooterView footer_view;
    public NewHeadLineView gameHeadLineView;
    public LiveHeadManager headManager;
    public NewHeadLineView headlineContentLayout;
    private LiveActivityManager liveActivityManager;
    public LiveGiftVideoManager liveGiftVideoManager;
    public LiveRoomAffectionView liveRoomAffectionView;
    private SVGAImageView liveStreamingAreaSvg;
    public LiveUtil liveUtil;
    public BannerViewManager mBannerViewManager;
    private BounceDistributionManager mBounceDistributionManager;
    public BroadcastAnimManager mBroadcastAnimManager;
    public EnterRoomEffectManager mEnterRoomEffectManager;
    public MBInputDialogHelper mMBInputHelper;
    public MBLiveFragment mMBLiveFragment;
    public MBLiveMoreDialog mMbLiveMoreDialog;
    public NobilityAnimView mNobilityAnim;
    public WordDistributionView mWordDistributionView;
    public MBLiveGiftDistributionManager mbLiveGiftDistributionManager;
    public MbLiveGiftManager mbLiveGiftManager;
    public OpenBoxManager mbLiveOpenBoxManager;
    private MbLiveSmallWindowControl mbLiveSmallWindowControl;
    public MessageLevelBean messageLevelBean;
    public TextView newUserInteractionGiftInBag;
    public NewUserInteractionChatView newUserInteractionView;
    public SVGAImageView nobleUpGradesSvga;
    public ImageView nobleUpgradeClose;
    public NobleUpgradeSvgaUtil nobleUpgradeSvgaUtil;
    public RealLoveGuideHelper realloveGuideHelper;
    public View returnLastRoomLayout;
    public TextView returnLastRoomTv;
    public String roomId;
    public RoomInfo roomInfo;
    public RoomShortInfo roomShortInfo;
    public int roomType;
    private boolean showSurpriseGiftBag;
    private SpendingLimitLiveRemindDialog spendingLimitLiveRemindDialog;
    public SVGAImageView svgEnterLocalTycoonFlying;
    public SVGAImageView svgGiftFlyScreen;
    public SvgaEnterRoomFlyingUtil svgaEnterRoomFlyingUtil;
    public SvgaSuitGiftFlyingUtil svgaSuitGiftFlyingUtil;
    public TalkUtil talkUtil;
    private TeensModelDialog teensModelDialog;
    public TextView userBrokenTips;
    public ImageView userHeadIv;
    public View userUpgradeLayout;
    public WealthGradeFlyingUtil wealthGradeFlyingUtil;
    /**
     * FIFO of web-page tasks that arrived while isPlaying was true. It is created on first use in
     * message 415.
     */
    private LinkedList<WebPageTaskList> webLinkList;
    private boolean isShowSendGiftGuide = false;
    public boolean isgetViewerListFinished = false;
    public boolean isAddRobot = false;
    public boolean isTop = false;
    public boolean mIsLandScape = false;
    public boolean taskState = false;
    public boolean havePassProveNotice = false;
    public boolean isDestroy = false;
    private boolean isShowingTreasureChestDialog = false;
    /**
     * Guarantees this fragment adds at most one to the dialog queue's enter-room count, however
     * often 109 runs.
     */
    private boolean isAddDialogEnterRoomNum = false;
    /**
     * Time in ms of the last 556 type "2" chat line. Starting at 0 lets the first one through.
     */
    private long sevenDayIntervalTime = 0L;
    /**
     * Created in the field initializer, so the handler exists as soon as the fragment object does.
     * It only holds a weak reference, so queued messages do not keep the fragment reachable.
     */
    public final FragmentHandler handler = new FragmentHandler(this);
    private boolean isPlaying = false;

    /**
     * Static nested class so it carries no implicit reference to the fragment. The fragment is
     * reached only through the WeakReference, and once it has been collected every message is
     * dropped. The no-argument Handler constructor binds to the looper of the thread that
     * constructs the fragment.
     */
    public static class FragmentHandler extends Handler {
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
                    case 80: {
                        if (fragment.footer_view != null) {
                            fragment.footer_view.setVoicePromptVisible(false);
                        }
                        break;
                    }
                    // The teen-mode dialog is created once and reused, and only while the activity
                    // is alive and not finishing. It is shown only when not already showing, so
                    // repeated 2000 messages never stack dialogs.
                    case 2000: {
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
                    case 2002: {
                        fragment.comboIvClick();
                        break;
                    }
                    case 2: {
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
                        LiveHeadManager headManager = fragment.headManager;
                        if (headManager != null) {
                            headManager.showActivityView(fragment.roomInfo, fragment.roomShortInfo);
                        }
                        break;
                    }
                    case 6: {
                        break;
                    }
                    case 11: {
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
                    case 16: {
                        // Pending duplicates of 16 are removed first, so only this heartbeat runs.
                        // Restricted room types send no heartbeat, except on a device flagged as a
                        // simulator.
                        fragment.handler.removeMessages(16);
                        if (!LiveRoomState.isRestrictedRoom(fragment.roomType)) {
                            fragment.uploadUserHeart();
                        } else if (DeviceState.getInstance().isSimulator) {
                            fragment.uploadUserHeart();
                        }
                        break;
                    }
                    case 17: {
                        // Pending duplicates of 17 are removed first, so only one new-user watch
                        // heartbeat upload runs per delivery.
                        fragment.handler.removeMessages(17);
                        fragment.upLoadNewUserTotalWatchHeart();
                        break;
                    }
                    case 108: {
                        fragment.getPassCheckHaveReceive();
                        break;
                    }
                    // Message 109 is one step of the entry-dialog chain. Each guard here breaks
                    // without posting 109 again, so the chain stops until something else sends
                    // 109: a dismiss listener, message 112, or the treasure-chest callback in 531.
                    // The guards, in order: excluded room ids "999" and "666", landscape, a
                    // pending 111 or 112 new-user popup, a visible new-user interaction view, and
                    // a tourist opening the treasure chest.
                    case 109: {
                        if (TextUtils.equals(fragment.roomId, "999") || TextUtils.equals(fragment.roomId, "666"))
                            break;
                        if (fragment.mIsLandScape)
                            break;
                        // wait until the new user interaction popups have been handled
                        if (hasMessages(111) || hasMessages(112))
                            break;
                        if (fragment.newUserInteractionView != null && fragment.newUserInteractionView.getVisibility() == View.VISIBLE) {
                            break;
                        }
                        if (TouristsManager.INSTANCE.isOpeningTreasureChest()) {
                            //当游客开宝箱时，不触发任何弹窗
                            break;
                        }
                        LiveDialogQueue dialogQueue = LiveDialogQueue.INSTANCE;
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
                        int dialogType = dialogQueue.nextDialogType();
                        LogUtil.logWithTag("CelebrationParty", "showNextDialog:" + dialogType);
                        // While the queue is paused, the PendingPopupManager state is reset to 0,
                        // and most types are parked with addPendingDialog instead of shown. Types
                        // 0 and 9 do not check the pause.
                        if (dialogQueue.isDialogPaused()) {
                            PendingPopupManager.INSTANCE.setState(0);
                        }
                        switch (dialogType) {
                            case 0: {
                                UserBase user = UserSession.user;
                                if (user != null) {
                                    // Delay before 115 shows the chat guide: wealth level 10 or
                                    // below waits 5000 ms, higher levels 15000 ms. With no
                                    // logged-in user nothing is scheduled and the slot is not
                                    // marked shown.
                                    int delay = user.getWealthlevel() <= 10 ? 5000 : 15000;
                                    LogUtil.logWithTag("CelebrationParty", "DIALOG_NOTHING");
                                    sendEmptyMessageDelayed(115, delay);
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
                                    sendEmptyMessage(109);
                                } else {
                                    if (AppPreferences.getInstance().getBoolean(BaseLiveCommonFragment.SP_KEY)) {
                                        sendEmptyMessage(109);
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
                                            fragment.handler.sendEmptyMessageDelayed(109, LiveDialogQueue.INSTANCE.getDismissDelaySeconds() * 1000);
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
                                        || UserSession.user == null) {
                                    break;
                                }
                                RechargeActivityManager.Companion.getInstance().showBlindBoxDialog(new SoftReference<>(fragment.getActivity()), fragment.getRoomId(),
                                        2, UserSession.user.getFpackBagType(),
                                        new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                FragmentHandler.this.sendEmptyMessageDelayed(109, LiveDialogQueue.INSTANCE.getDismissDelaySeconds() * 1000);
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
                                if (fragment.isTop && !CommonUtils.isInBackground()) {
                                    Activity activity = fragment.getActivity();
                                    if (activity == null || activity.isFinishing() || fragment.roomInfo == null) {
                                        break;
                                    }
                                    LogUtil.logWithTag("TouristsAndTeenagers", "\"惊喜礼包\"");
                                    // With no surprise-gift URL the slot is skipped: 109 is posted
                                    // after the queue's next-dialog delay.
                                    if (!TextUtils.isEmpty(TouristsManager.INSTANCE.getSurpriseGiftUrl())) {
                                        TouristsManager.INSTANCE.setSource(3);
                                        CommonUtils.showSurpriseGiftDialog(activity, fragment.roomInfo, TouristsManager.INSTANCE.getSurpriseGiftUrl(), "惊喜礼包", 2);
                                    } else {
                                        if (fragment.handler != null)
                                            fragment.handler.sendEmptyMessageDelayed(109, dialogQueue.getNextDialogDelaySeconds() * 1000);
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
                    case 110: {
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
                    case 111: {
                        // The new-user chat guide is skipped in room types 18, 19, 8 and 5 and in
                        // rooms "999" and "666". It is shown only to flagged new users who have
                        // not finished the chat task.
                        if (fragment != null && fragment.newUserInteractionView != null) {
                            if (fragment.roomType != 19 && fragment.roomType != 18 && fragment.roomType != 8 && fragment.roomType != 5
                                    && !TextUtils.equals(fragment.roomId, "999") && !TextUtils.equals(fragment.roomId, "666")) {
                                if (UserSession.user != null && UserSession.user.getRegNewUserInfo() != null
                                        && UserSession.user.getRegNewUserInfo().getNew_user_flag()
                                        && !UserSession.user.getRegNewUserInfo().getFinishChatTask()) {
                                    fragment.newUserInteractionView.initView(fragment.roomInfo, false, 0);
                                    fragment.newUserInteractionView.show(CommonUtils.getNavigationBarHeight(fragment.getActivity()));
                                }
                            }
                        }
                        // Clearing pending 111 lets the hasMessages(111) guard in 109 pass again.
                        removeMessages(111);
                        break;
                    }
                    case 112: {
                        if (fragment != null && fragment.newUserInteractionView != null) {
                            if (fragment.roomType != 19 && fragment.roomType != 18 && fragment.roomType != 8 && fragment.roomType != 5
                                    && !TextUtils.equals(fragment.roomId, "999") && !TextUtils.equals(fragment.roomId, "666")) {
                                if (UserSession.user != null && UserSession.user.getRegNewUserInfo() != null
                                        && UserSession.user.getRegNewUserInfo().getNew_user_flag()
                                        && UserSession.user.getRegNewUserInfo().getHasSendGiftPop()) {
                                    // The send-gift guide uses view type 1. isShowSendGiftGuide
                                    // tells the treasure-chest dismiss callback that it has
                                    // already appeared.
                                    fragment.newUserInteractionView.initView(fragment.roomInfo, false, 1);
                                    fragment.newUserInteractionView.show(CommonUtils.getNavigationBarHeight(fragment.getActivity()));
                                    fragment.isShowSendGiftGuide = true;
                                } else if (!hasMessages(109)) {
                                    sendEmptyMessageDelayed(109, LiveDialogQueue.INSTANCE.getNextDialogDelaySeconds() * 1000);
                                }
                            }
                        }
                        removeMessages(112);
                        break;
                    }
                    // Message 113 shows the dialog type given in arg1 directly. It bypasses
                    // nextDialogType and the pause state, and sets no dismiss listeners, so it
                    // never continues the 109 chain. Type 9 has no case here, and type 0 only
                    // marks the chat guide as shown without scheduling 115.
                    case 113: {
                        if (TextUtils.equals(fragment.roomId, "999") || TextUtils.equals(fragment.roomId, "666"))
                            break;
                        LiveDialogQueue dialogQueue = LiveDialogQueue.INSTANCE;
                        if (dialogQueue.isPureMode()) {
                            break;
                        }
                        switch (message.arg1) {
                            case 0:
                                if (UserSession.user != null) {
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
                                if (!TextUtils.isEmpty(TouristsManager.INSTANCE.getSurpriseGiftUrl())) {
                                    TouristsManager.INSTANCE.setSource(3);
                                    CommonUtils.showSurpriseGiftDialog(activity, fragment.roomInfo, TouristsManager.INSTANCE.getSurpriseGiftUrl(), "惊喜礼包", 2);
                                } else {
                                    if (fragment.handler != null)
                                        fragment.handler.sendEmptyMessageDelayed(109, dialogQueue.getNextDialogDelaySeconds() * 1000);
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
                    case 114: {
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
                    case 115: {
                        // Pure mode is checked again because it may have been switched on during
                        // the 5000 or 15000 ms delay set in 109.
                        if (!LiveDialogQueue.INSTANCE.isPureMode()) {
                            fragment.getChatGuide();
                        }
                        break;
                    }
                    case 116: {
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
                                        if (UserSession.user == null) {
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
                        if (UserSession.user != null) {
                            if (TextUtils.equals(chatMessage.getMsg_level(), "user") &&
                                    UserSession.user.getIs_anchor() != 0) {
                                return;
                            }
                            if (TextUtils.equals(chatMessage.getMsg_level(), "anchor") &&
                                    UserSession.user.getIs_anchor() != 1) {
                                return;
                            }
                            if (TextUtils.equals(chatMessage.getMsg_level(), "defined")) {
                                if (chatMessage.getUser_list() != null &&
                                        !chatMessage.getUser_list().contains(String.valueOf(UserSession.user.getUid()))) {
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
                                        chatMessage.getUser_list().contains(String.valueOf(UserSession.user.getUid()))) {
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
                                ? fragment.headManager.getHeadThirdView() : null;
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
                                    fragment.headManager.updateUserCount(fragment.roomInfo.getUsercount(), fragment.roomType);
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
                                        fragment.mbLiveGiftDistributionManager.addGift(chatMessage);
                                }
                                if (fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isGiftEffectEnabled(chatMessage.getUid())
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
                                    fragment.headManager.updateHotPrice(fragment.roomInfo.getHotprice());//热度
                                }
                                // The header's hot price also refreshes when the recipient is the
                                // room's artist, except for the three gift ids listed.
                                if (chatMessage.getDstuid() == fragment.roomInfo.getArtistuid() && (chatMessage.getGid() != 2000084 && chatMessage.getGid() != 2000085 && chatMessage.getGid() != 2000086)) {
                                    if (fragment.headManager != null)
                                        fragment.headManager.updateHotPrice(fragment.roomInfo.getHotprice());//热度
                                }
                                if (chatMessage.getGid() != 0) {
                                    String giftversionCode = AppInitDownloadResHelper.INSTANCE.getGiftVersion(chatMessage.getGid() + "");
                                    File fileDir = CommonUtils.getGiftDir();
                                    // The resource folder name combines gift id and version, e.g.
                                    // gid 123 with version "5" gives "mgift123_5". gid 0 downloads
                                    // nothing.
                                    File giftDir = new File(fileDir, "/mgift" + chatMessage.getGid() + "_" + giftversionCode);
                                    GiftDownloader.holder.getInstance().download(giftDir, chatMessage.getGid() + "", giftversionCode);
                                }
                                break;
                            }
                            case 9: {
                                // Win effects start at a multiple of 500. The multiple is carried
                                // in the gid field with source_type 1, e.g. win_beishu 500 becomes
                                // gid 500.
                                if (chatMessage.getWin_beishu() >= 500 && fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isWinEffectEnabled(chatMessage.getUid())
                                        && fragment.liveUtil != null) {
                                    ChatMessage winMessage = new ChatMessage();
                                    winMessage.setGid(chatMessage.getWin_beishu());
                                    winMessage.setSource_type(1);
                                    fragment.liveUtil.playGiftEffect(winMessage);
                                }
                                break;
                            }
                            case 24: {
                                if (UserSession.user != null && chatMessage.getUpdateUsers() != null
                                        && fragment.mbLiveGiftManager != null) {
                                    // Only the current user's entry in the update list changes the
                                    // session balance and refreshes the gift panel.
                                    for (UserBase base : chatMessage.getUpdateUsers()) {
                                        if (UserSession.user.getUid() == base.getUid() && fragment.mbLiveGiftManager != null) {
                                            UserSession.user.setMoney(base.getMoney());
                                            UserSession.user.setTokencoin(base.getTokencoin());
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
                                            fragment.svgaSuitGiftFlyingUtil = SvgaSuitGiftFlyingUtil.create(fragment.getActivity(),
                                                    fragment.svgGiftFlyScreen, fragment.roomInfo);
                                            fragment.svgaSuitGiftFlyingUtil.play(chatMessage);
                                        }
                                        return;
                                    }
                                    if (fragment.headManager != null && fragment.headManager.getRunwayView() != null) {
                                        fragment.headManager.getRunwayView().addRunwayMessage(chatMessage);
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
                                    fragment.headManager.updateUserCount(fragment.roomInfo.getUsercount(), fragment.roomType);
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
                                    if (chatMessage.getJsonArray() != null && chatMessage.getJsonArray().length() >= 1) {
                                        JsonObject jsonObject1 = (JsonObject) chatMessage.getJsonArray().get(0);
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
                                    fragment.roomInfo.setSendType(chatMessage.getSendType());
                                }
                                break;
                            case 71:
                                // Red packets are ignored in landscape. Without a head manager one
                                // is created, unless the fragment is already destroyed.
                                if (!fragment.mIsLandScape) {
                                    RedPacket redPacket = new RedPacket();
                                    redPacket.setRedbag_downtime(chatMessage.getRedbag_downtime());
                                    redPacket.setRedbag_key(chatMessage.getRedbag_key());
                                    redPacket.setRedbag_count(chatMessage.getRedbag_count());
                                    redPacket.setRedbag_status(chatMessage.getRedbag_status());
                                    fragment.roomInfo.setRedbag(redPacket);

                                    if (fragment.headManager == null) {
                                        if (fragment.isDestroy) {
                                            break;
                                        }
                                        fragment.initHeadManager();
                                        if (view != null) {
                                            view.initRedPacket(fragment.roomInfo);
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
                                    fragment.mBannerViewManager.onBannerMessage(chatMessage);
                                }
                                break;
                            case 98:
                                // Win effects here also start at a multiple of 500. The hot price
                                // is applied only when positive.
                                if (chatMessage.getWin_beishu() >= 500 && fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isWinEffectEnabled(chatMessage.getUid())) {
                                    fragment.liveUtil.showWinEffect(chatMessage);
                                }
                                if (chatMessage.getHotprice() > 0L && fragment.headManager != null) {
                                    fragment.headManager.updateHotPrice(chatMessage.getHotprice());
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
                                    fragment.headManager.getHeadView().updateGuardCount(fragment.roomInfo);
                                    fragment.headManager.getHeadView().updateGuard(guardId, guardLevel);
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
                                                String wish = (String) anchorWishBean.getWish_info_five().get(i);
                                                fragment.danmakuManager.addDanmaku(wish, i, DanmakuType.WISH);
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
                                        view.refreshAnchorWish(1);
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
                                    fragment.headManager.updateNewHotPrice(chatMessage.getNewhotprice());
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
                                        fragment.headManager.updateContributionTopUsers(chatMessage.getContributionTopUserList());
                                        return;
                                    }
                                    MainThreadUtil.postDelayed(() -> {
                                        if (fragment.headManager != null && fragment.roomInfo != null) {
                                            fragment.headManager.refreshContributionTopUsers(fragment.roomInfo.getRid());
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
                                        if (chatMessage.getStealthState() == 1 && (UserSession.user == null
                                                || chatMessage.getUid() != UserSession.user.getUid())) {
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
                                UserBase user = UserSession.user;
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
                                    LiveDialogQueue dialogQueue = LiveDialogQueue.INSTANCE;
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
                                            CommonUtils.openGameWebDialog(fragment.getActivity(), fragment.roomInfo,
                                                    chatMessage.getOpenurl(), chatMessage.getGameName(),
                                                    chatMessage.getSubType(), chatJson, bgInfo);
                                        }
                                        return;
                                    }
                                    // the game dialog waits until the screen is free
                                    dialogQueue.enqueueGameDialog(() -> {
                                        CommonUtils.openQueuedGameWebDialog(fragment.getActivity(), fragment.roomInfo,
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
                                        fragment.liveActivityManager.updateLocation(chatMessage.getLiveActivityLocationData());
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
                                            view.showLuckyBag(luckyBagInfo, 2);
                                        }
                                    }
                                    // The bag refreshes only when the lucky bag belongs to the
                                    // current user; the uid is compared as a string.
                                    if (luckyBagInfo != null && UserSession.user != null
                                            && TextUtils.equals(luckyBagInfo.getUid(), String.valueOf(UserSession.user.getUid()))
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
                                    fragment.roomInfo.setDoublepackbag(chatMessage.getDoublepackbag());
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
                                    TaskQueue.INSTANCE.enqueue(1, () -> {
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
                                    fragment.headManager.updateHotPrice(fragment.roomInfo.getHotprice());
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
                                    fragment.showDrainageDialog(chatMessage.getMessage(), chatMessage.getIs_force(),
                                            chatMessage.getRid(), chatMessage.getTimer_num());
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
                                        fragment.handler.removeMessages(112);
                                        fragment.handler.removeMessages(109);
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
                                            UserBase user = UserSession.user;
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
                                                        MainThreadUtil.postDelayed(() -> {
                                                            if (fragment.newUserInteractionGiftInBag != null) {
                                                                ViewUtil.hide(fragment.newUserInteractionGiftInBag);
                                                            }
                                                        }, 5000L);
                                                    }
                                                    fragment.handler.removeMessages(109);
                                                    fragment.handler.sendEmptyMessageDelayed(109,
                                                            LiveDialogQueue.INSTANCE.getNextDialogDelaySeconds() * 1000);
                                                    return null;
                                                }
                                                // An eligible new user who has not seen the
                                                // send-gift guide gets message 112 in 10000 ms. If
                                                // 112 then finds the user no longer eligible, it
                                                // posts 109 itself, so the chain still continues.
                                                if (UserSession.user.getRegNewUserInfo().getNew_user_flag()
                                                        && UserSession.user.getRegNewUserInfo().getHasSendGiftPop()
                                                        && !fragment.isShowSendGiftGuide) {
                                                    fragment.handler.sendEmptyMessageDelayed(112, 10000L);
                                                    if (!handled && fragment.newUserInteractionGiftInBag != null) {
                                                        ViewUtil.show(fragment.newUserInteractionGiftInBag);
                                                        MainThreadUtil.postDelayed(() -> {
                                                            if (fragment.newUserInteractionGiftInBag != null) {
                                                                ViewUtil.hide(fragment.newUserInteractionGiftInBag);
                                                            }
                                                        }, 5000L);
                                                    }
                                                } else {
                                                    if (!handled && fragment.newUserInteractionGiftInBag != null) {
                                                        ViewUtil.show(fragment.newUserInteractionGiftInBag);
                                                        MainThreadUtil.postDelayed(() -> {
                                                            if (fragment.newUserInteractionGiftInBag != null) {
                                                                ViewUtil.hide(fragment.newUserInteractionGiftInBag);
                                                            }
                                                        }, 5000L);
                                                    }
                                                    fragment.handler.removeMessages(109);
                                                    fragment.handler.sendEmptyMessageDelayed(109,
                                                            LiveDialogQueue.INSTANCE.getNextDialogDelaySeconds() * 1000L);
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
                                        RunwayViewHelper runwayView = fragment.headManager.getRunwayView();
                                        if (runwayView != null) {
                                            SpannableStringBuilder builder = new SpannableStringBuilder();
                                            builder.append(chatMessage.getRunWayDes());
                                            runwayView.setRunwayDesc(builder);
                                            runwayView.setRoomShortInfo(fragment.roomShortInfo);
                                            runwayView.setRunwayHint(builder);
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
                                            view.initWatchTask(chatMessage.getWatchTask());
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
                                    if (UserSession.user != null) {
                                        UserSession.user.setIsShowRecharge(0);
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
                                        view.showGiftProgress(chatMessage.getGiftNum(), chatMessage.getGiftUrl());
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
                                        && UserSession.user != null && UserSession.user.getUserOld5() != 1) {
                                    EventBus.getDefault().post(new FirstRechargeUpdateEvent());
                                    if (UserSession.user != null && chatMessage.firstRechangeNewGetBean.getFirstrechargev1() != null)
                                        UserSession.user.setFirstrechargev1(chatMessage.firstRechangeNewGetBean.getFirstrechargev1());
                                    if (fragment.headManager != null) {
                                        fragment.headManager.refreshFirstRecharge();
                                    }
                                    if (UserSession.user.getFirstrechargev1().getStatus() != 0
                                            && UserSession.user.getFirstrechargev1().getStatus() != 4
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
                                    SvgUtil.INSTANCE.playSvga(fragment.liveStreamingAreaSvg, svgData.getCartoon_url(),
                                            svgData.getImg_placeholder(), svgData.getText_placeholder(), null);
                                }
                                break;
                            case 624: {
                                //红包为空则视为收起卡片
                                RedBagBean redBagBean = chatMessage.getRedBagBean();
                                if (view != null) {
                                    if (redBagBean != null)
                                        view.showRedBag(redBagBean, 1);
                                    else
                                        view.hideActivityCard();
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
                                            view.updateLuckyBag(chatMessage.getLuckyBagInfo());
                                            break;
                                        case "6":
                                            view.hideActivityCard();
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
                                if (UserSession.user != null &&
                                        UserSession.user.getUid() == chatMessage.getUid()) {
                                    UserSession.user.setWealthlevel(chatMessage.getWealthlevel());
                                    UserSession.user.setWealth(chatMessage.getWealth());
                                    UserSession.user.setManagerLevel(chatMessage.getManagerLevel());
                                    UserSession.user.setDan(chatMessage.getDan());
                                    UserSession.user.setGrade(chatMessage.getGrade());
                                    UserSession.user.setStar(chatMessage.getStar());
                                    UserSession.user.setIdentity(chatMessage.getSrcidentity());
                                    fragment.roomInfo.setLoveLevel(chatMessage.getLoveLevel());
                                    fragment.roomInfo.setScore(chatMessage.getScore());
                                    fragment.roomInfo.setGuardId(chatMessage.getGuardId());
                                    fragment.roomInfo.setGuardLevel(chatMessage.getGuardLevel());
                                    if (fragment.headManager != null && fragment.headManager.getHeadView() != null) {
                                        fragment.headManager.getHeadView().updateLoveLevel(chatMessage.getLoveLevel());
                                        fragment.headManager.getHeadView().updateGuard(chatMessage.getGuardId(), chatMessage.getGuardLevel());
                                    }
                                }
                                // The tycoon fly-in needs a specialId, portrait mode, a live
                                // activity and enter-flying effects enabled for that user.
                                if (fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isEnterFlyingEnabled(chatMessage.getUid())
                                        && !TextUtils.isEmpty(chatMessage.getSpecialId())
                                        && !fragment.mIsLandScape
                                        && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                    fragment.svgaEnterRoomFlyingUtil = SvgaEnterRoomFlyingUtil.create(fragment.svgEnterLocalTycoonFlying);
                                    fragment.svgaEnterRoomFlyingUtil.play(chatMessage);
                                }
                                //进场效果
                                if (fragment.effectSettingManager != null) {
                                    if (fragment.mEnterRoomEffectManager != null && !fragment.mIsLandScape
                                            && fragment.effectSettingManager.isEnterEffectEnabled(chatMessage.getUid())) {
                                        fragment.mEnterRoomEffectManager.showEffect(chatMessage);
                                    }
                                    if (fragment.effectSettingManager.isCarEffectEnabled(chatMessage.getUid())) {
                                        //进场座驾
                                        String carVersion = AppInitDownloadResHelper.INSTANCE.getResVersion(chatMessage.getCarId() + "", 3);
                                        // An empty carVersion means no car resource is recorded.
                                        // The car also needs no stealth card, portrait mode and a
                                        // logged-in user.
                                        if (!fragment.mIsLandScape && chatMessage.getStealthCard() != 1 && !TextUtils.isEmpty(carVersion) && UserSession.user != null) {
                                            if (fragment.liveGiftVideoManager != null) {
                                                fragment.liveGiftVideoManager.playCarVideo(chatMessage);
                                            }
                                        }
                                    }
                                }
                                if (chatMessage.getRoomcount() > 0 && fragment.headManager != null && fragment.getActivity() != null &&
                                        !fragment.getActivity().isFinishing()) {
                                    fragment.roomInfo.setUsercount(chatMessage.getRoomcount());
                                    fragment.headManager.updateUserCount(fragment.roomInfo.getUsercount(), fragment.roomType);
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
                                    fragment.mbLiveGiftDistributionManager.addGift(chatMessage);
                                }
                                if (fragment.effectSettingManager != null
                                        && fragment.effectSettingManager.isGiftEffectEnabled(chatMessage.getUid())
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
                                    fragment.headManager.updateHotPrice(fragment.roomInfo.getHotprice());//热度
                                }
                                if (chatMessage.getDstuid() == fragment.roomInfo.getArtistuid() && (chatMessage.getGid() != 2000084 && chatMessage.getGid() != 2000085 && chatMessage.getGid() != 2000086)) {
                                    if (fragment.headManager != null)
                                        fragment.headManager.updateHotPrice(fragment.roomInfo.getHotprice());//热度
                                }
                                if (chatMessage.getGid() != 0) {
                                    String giftversionCode = AppInitDownloadResHelper.INSTANCE.getGiftVersion(chatMessage.getGid() + "");
                                    File fileDir = CommonUtils.getGiftDir();
                                    File giftDir = new File(fileDir, "/mgift" + chatMessage.getGid() + "_" + giftversionCode);
                                    GiftDownloader.holder.getInstance().download(giftDir, chatMessage.getGid() + "", giftversionCode);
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
                                    fragment.mbLiveOpenBoxManager.onBoxMessage(chatMessage);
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
                                    fragment.headManager.updateUserCount(fragment.roomInfo.getUsercount(), fragment.roomType);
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
                                        String violationWord = (String) fragment.mMBInputHelper.getSentMessageTypes().get(chatMessage.getMessage());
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
                                    fragment.mBounceDistributionManager.addMessage(chatMessage);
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
                                if (UserSession.user != null && UserSession.user.getUid() == chatMessage.getDstuid()) {
                                    UserSession.user.setManagerLevel(1);
                                }
                                break;
                            case 15: // 用户被取消房间管理
                                if (UserSession.user != null && UserSession.user.getUid() == chatMessage.getDstuid()) {
                                    UserSession.user.setManagerLevel(0);
                                }
                                break;
                            case 16:
                                if (UserSession.user != null && UserSession.user.getUid() == chatMessage.getDstuid()) {
                                    if (fragment.talkUtil != null) {
                                        CommonUtils.showToast("您被禁言");
                                        // The mute flag is only set when talkUtil exists; without
                                        // it the message is ignored.
                                        fragment.talkUtil.isShutUp = true;
                                    }
                                }
                                break;
                            case 17:
                                if (UserSession.user != null && UserSession.user.getUid() == chatMessage.getDstuid()) {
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
                    case 111002: {
                        Bundle srcGiftBundle = message.getData();
                        // The Bundle carries "show" (boolean) and "height" (int).
                        fragment.setFooterHeightDynamic(srcGiftBundle.getBoolean("show"), srcGiftBundle.getInt("height"));
                        break;
                    }
                    case 111003: {
                        fragment.moreMicUiShow();
                        try {
                            // scrollBefore is posted 100 ms later rather than run inline after
                            // moreMicUiShow.
                            postDelayed(fragment::scrollBefore, 100L);
                        } catch (Exception e) {
                        }
                        break;
                    }
                    case 111004:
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
                    case 111005:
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
}
