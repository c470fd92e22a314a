/*
 * Runs one live room inside the room activity. It reads the anchor from its arguments, starts
 * playback early from any stream address the anchor already carries, then asks the server to enter
 * the room. On success it stores the room info, builds a two-page pager and hands a copy of that
 * info to the chat or voice page after a delay. Playback is delegated to MBLiveRoomActivity and to
 * bundles posted on the "act_mb_play_control" channel, while this class keeps the current URL,
 * line and audio mode. A FragmentHandler runs delayed work, and leaving goes through finish, the
 * floating-window checks, then exitLive.
 */
package velnelio.m55lp.xizjl.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import app.util.ViewCornerUtils;
import app.AppGlobals;
import app.login.AuthErrorHandler;
import lib.live.app.config.AppConstants;
import lib.live.app.event.BroadcastBus;
import app.core.AppConfig;
import app.evronex.FloatRoomManager;
import app.evronex.permission.PermissionChecker;
import app.util.BlackListManager;
import app.util.ClickGuard;
import app.util.DebugLog;
import app.util.LiveRoomState;
import app.util.LiveRoomStore;
import app.util.LogUtil;
import app.util.MicManager;
import lib.live.app.manager.room.PlayEndManager;
import app.util.RoomConst;
import app.util.RoomNavigator;
import app.util.TeenModeManager;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import app.util.ViewUtil;
import api.callback.LeaveRoomManager;
import app.tracking.StatisticsUtil;
import app.store.NotificationDbHelper;
import app.voice.MoreVoiceManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.PhotoAlbumActivity;
import velnelio.m55lp.xizjl.activity.SayHelloHalfActivity;
import velnelio.m55lp.xizjl.activity.ShortVideoActivity;
import velnelio.m55lp.xizjl.activity.TeenagersVerActivity;
import velnelio.m55lp.xizjl.adapter.liveroom.DrawerBannerAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorNotification;
import velnelio.m55lp.xizjl.bean.BaseRoomInfo;
import velnelio.m55lp.xizjl.bean.BeanUtils;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ConnectVoiceInfo;
import velnelio.m55lp.xizjl.bean.EnterRoomInfoV2;
import velnelio.m55lp.xizjl.bean.EnterRoomResultInfo;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.VideoDownResult;
import velnelio.m55lp.xizjl.common.NotLiveManager;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.LittleGameManager;
import velnelio.m55lp.xizjl.game.Version;
import velnelio.m55lp.xizjl.manager.PrivateChatManager;
import velnelio.m55lp.xizjl.view.ForbidViewPager;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.dialog.RemindDialogNew;
import velnelio.m55lp.xizjl.view.dialog.WindowPlayApplyDialog;

//直播间fragment
public class MBLiveFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = MBLiveFragment.class.getSimpleName();
    private View rl_mblive_close, mainFrame;
    private View mStatusBarHeight;
    /**
     * Static, so it is shared by every instance and survives the fragment. getAudioMode reads it,
     * but no shown code assigns it after this initialiser.
     */
    private static boolean isAudio = false;
    /**
     * Static flag reset to false in each onCreateView and set to true when a type-5 room handles
     * an orientation change in onConfigurationChanged.
     */
    public static boolean isSwitched = false;
    public ForbidViewPager mRootViewPager;
    /**
     * Back-press window: after the first back press, this message is sent MSG_EXIT_ROOM_DELAY
     * (2000 ms) later and clears isExit. A second press inside those two seconds finds isExit
     * still true and calls finish(true).
     */
    private static final int MSG_EXIT_ROOM = 5001;
    private static final int MSG_EXIT_ROOM_DELAY = 2000;
    private boolean isExit = false;

    private static final int MSG_RETY_PLAY = 5002;
    /**
     * Gate that lets only one retry message wait at a time. retryPlay clears it when it schedules
     * MSG_RETY_PLAY, and the handler sets it again after running the retry, so extra
     * "act_mb_play_status" broadcasts in between are ignored.
     */
    private AtomicBoolean isRetryPlay = new AtomicBoolean(true);
    private static final int MSG_SET_ENTER_ROOM = 5003;

    public AnchorInfo mMBAnchor;
    public String mRtmpUrl;
    /**
     * The pager's pages, filled once by initViewPager: index 0 is an empty page and index 1 is
     * mLiveCommonFragment. LiveFragmentAdapter reads this array directly, so it must stay non-null
     * while the adapter is attached.
     */
    private Fragment[] fragments;
    public DrawerLayout mDrawerLayout;
    public boolean isPkViewShowing = false;
    private BaseLiveCommonFragment mLiveCommonFragment;
    private FrameLayout fl_menu_view;

    private PlayEndManager mBPlayEndManager;
    /**
     * Playback addresses are built by plain concatenation of a domain and a flow with no
     * separator, so domain "D" and flow "F" give "DF". mVideoDomain holds the domain taken from
     * the anchor in onCreateView, and mainVideoDomain holds the one from the latest enter-room
     * result.
     */
    private String mVideoDomain = null;
    private String mVideoFllow;
    public String mainVideoDomain;
    private ImageView gift_view_drawered, liveroom_childrenmodle, mblive_screen_bg;
    private RelativeLayout fl_pk_videoview;
    private ImageView iv_pkvideo_close, iv_pkvoice_close;
    private View view_video_click;
    public boolean showReturnLastRoom = false;

    private String anchorRid;
    private TextView tv_live_watermark;

    private int roomType;
    /**
     * Set to 1 when the room is found offline while the fragment is not yet added. onStart then
     * consumes it, resets it to 0 and calls showPlayStatusView.
     */
    private int playStatus = 0;//为1时待页面可见后再显示播放状态
    /**
     * Counts playback retries made by the handler. Once it reaches MAX_RETRY_COUNT (20),
     * MSG_RETY_PLAY shows the offline state instead of retrying. The value also picks the retry
     * delay in onReceive.
     */
    public int retryCount;
    private static final int MAX_RETRY_COUNT = 20;
    private String roomId;
    /**
     * 1 means playback was paused by a "action_needpause_player" or "zalvotia_voice_off"
     * broadcast. onResume restarts playback only from this state, and only for a live, non-special
     * room, then sets it back to 0.
     */
    public int playerStatus = 0;
    private UMShareAPI umShareAPI;
    /**
     * videoLine is the line number the server reported for the room, parsed from a string, and it
     * is sent with every line-switch request. currentLine is the line the user is now on, where 0
     * means the main domain plus flow.
     */
    private int videoLine;
    public int currentLine = 0;
    private Bundle bundleExtra;
    private AlertDialog dismissDialog;
    /**
     * Page hint carried by the login broadcast's "auto_open_page". It is passed as arg1 of
     * MSG_SET_ENTER_ROOM to the page and reset to 0 when entering fails.
     */
    private int successAutoOpenPage = 0;
    public boolean isAudioMode = false;

    public String getGiftExtras() {
        return giftExtras;
    }

    /**
     * Clears the extras to an empty string, not null, so later getGiftExtras callers see "".
     */
    public void setGiftExtras() {
        giftExtras = "";
    }

    /**
     * Acts as a lock for line switching. setLine sets it to false before a request, and both the
     * success and error callbacks, or the immediate line-0 path, set it back to true. While it is
     * false, further setLine calls return without doing anything.
     */
    private boolean getVideoflowIsSuccess = true;//获取视频流是否成功
    private String giftExtras;
    public boolean isShowAllChat = true;
    private BaseRoomInfo baseRoomInfo;
    private boolean mIsLandScape = false;
    /**
     * False until the first successful enter. After that, replayLiveStream also posts a control
     * bundle before playing, which the first entry skips.
     */
    private boolean isReEnterRoom = false;
    /**
     * Set by initGame when a game version arrives before room info exists. setEnterRoom then calls
     * initGame(null), which schedules START_GAME to launch it from bundleExtra.
     */
    private Boolean isStartGame = false;
    private RecyclerView bannerRecycler;
    private DrawerBannerAdapter bannerAdapter;
    private DrawerLayout.DrawerListener mDrawerListener;
    /**
     * exitLive and onDestroy clear and null this handler, so every use below checks for null. A
     * null handler also makes setEnterRoom ignore late server replies.
     */
    private FragmentHandler mHandler = new FragmentHandler(this);

    /**
     * Drawer and game sequence: a result code 1112 in onActivityResult sends SHOW_DRAWER after 150
     * ms. SHOW_DRAWER marks hasShowDrawer and sends CLOSE_DRAWER after DRAWER_SHOW_TIME (1500 ms),
     * and CLOSE_DRAWER reads a "Version" from the intent bundle and starts that game.
     */
    private static final int SHOW_DRAWER = 69;
    private static final int CLOSE_DRAWER = 70;
    public boolean hasShowDrawer = false; // 是否已显示过一次banner dialog
    private static final int DRAWER_SHOW_TIME = 1500;
    private static final int START_GAME = 81;


    /**
     * Callback handed to the little-game manager. It calls finish(true) only when
     * tryShowLeaveDialog returns true, and returns null to satisfy the Kotlin Unit return type.
     */
    private Unit exitRoomIfAllowed() {
        if (!LeaveRoomManager.INSTANCE.tryShowLeaveDialog(getActivity(), baseRoomInfo, false)) {
            return null;
        }
        finish(true);
        return null;
    }

    /**
     * Room types 8, 18 and 19 never get the not-live tip. For the rest, the overlay is built once
     * on the chat page's root view, then reused and shown again with the current room type and id,
     * and only when the page is an MBLiveChatFragment.
     */
    private void showNotLiveTip() {
        if (baseRoomInfo.getRoomType() != 8 && baseRoomInfo.getRoomType() != 18 && baseRoomInfo.getRoomType() != 19) {
            StatisticsUtil.onEventDefault("999301");
            if (mLiveCommonFragment instanceof MBLiveChatFragment) {
                if (mNotLiveManager == null) {
                    mNotLiveManager = new NotLiveManager(mLiveCommonFragment.rootView, getActivity());
                    mNotLiveManager.init();
                }
                mNotLiveManager.show(roomType, roomId);
            }
        }
    }

    /**
     * Leaves the current room through finish() and then opens the PK opponent's room. It builds a
     * fresh AnchorInfo from pkAnchorInfo's rid with status 1, so the target is treated as live.
     */
    private void onPkChangeConfirmed(RemindDialogNew dialog) {
        dialog.dismiss();
        finish();
        AnchorInfo info = new AnchorInfo();
        info.setRid("" + pkAnchorInfo.getRid());
        info.setStatus(1);
        RoomNavigator.openAnchorRoom(getActivity(), info);
    }

    /**
     * Result of the system floating-window permission request. Nothing happens if the activity is
     * gone or finishing. When permission is granted, background play is enabled and the floating
     * window is shown through sendShowFloatReceiver. When it is denied, the float flag is cleared
     * and the room is left with the player released.
     */
    private void handleFloatPermission(boolean isGranted) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (isGranted) {
            AppConfig.getInstance().setBackLivePlayStatus(true);
            // Only these two channel ids also enable playing outside the app. For every other
            // channel, only the background-play flag is set.
            if (TextUtils.equals(AppGlobals.channelId, "69xiuMobile") || TextUtils.equals(AppGlobals.channelId, "ks_test002")) {
                AppConfig.getInstance().setAppOutLivePlayStatus(true);
            }
            sendShowFloatReceiver();
        } else {
            ZalvoTiaApplication.getInstance().setFloatWindowShowing(false);
            exitLive(true);
        }
    }
    private NotLiveManager mNotLiveManager;


    /**
     * Handles the in-app permission prompt. If the user agreed, the system permission request
     * follows and its result goes to handleFloatPermission. If the user declined, the float flag
     * is cleared; the room is left only when this was not a full (minimise) request, so declining
     * a minimise keeps the user in the room.
     */
    private Unit onWindowPlayDialogResult(boolean isFull, Boolean granted) {
        if (granted) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return null;
            }
            PermissionChecker.requestPermission(BaseLiveCommonFragment.class.getSimpleName(), getChildFragmentManager(),
                    this::handleFloatPermission);
        } else {
            ZalvoTiaApplication.getInstance().setFloatWindowShowing(false);
            if (!isFull) {
                exitLive(true);
            }
        }
        return null;
    }

    /**
     * A null data means entering failed. An auth header, if present, is handled before leaving.
     * Exceptions thrown while applying the result are swallowed, and setEnterRoom runs only when
     * an anchor was passed in.
     */
    private Unit onEnterRoomResult(boolean isFirst, EnterRoomInfoV2 data, String header) {
        if (data != null) {
            if (mMBAnchor != null) {
                try {
                    setEnterRoom(data, isFirst);
                } catch (Exception ignored) {
                }
            }
            StatisticsUtil.onEventDefault("90901");
        } else {
            if (!TextUtils.isEmpty(header)) {
                new AuthErrorHandler().handle(getActivity(), header);
            }
            finish();
        }
        return null;
    }

    /**
     * Applies an enter-room reply. Code 200 stores the room info and sets up pages, drawer, stream
     * and the delayed page handoff. The other codes show a toast and leave.
     */
    private void setEnterRoom(EnterRoomInfoV2 result, boolean isFirst) {
        // A null handler means exitLive or onDestroy already ran, so a reply that arrives after
        // leaving is dropped here.
        if (getActivity() == null || mHandler == null) return;
        try {
            if (getActivity() != null
                    && !getActivity().isFinishing()
                    && getActivity() instanceof MBLiveRoomActivity) {
                ((MBLiveRoomActivity) getActivity()).setVideoParentViewTopMargin(0f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Codes 4401, 4402, 4000, 4903 and 4905 each have their own toast. Any other non-200 code
        // falls through to the last branch, which shows the server message.
        if (200 == result.getCode()) {
            baseRoomInfo = result.getData();
            if (baseRoomInfo == null) {
                ToastUtil2.showToast(getActivity(), "房间信息初始化失败，请联系客服");
                finish();
                return;
            }

            // An anchor carrying a child video URL forces the room to count as live, whatever
            // status the server returned.
            if (mMBAnchor != null && !TextUtils.isEmpty(mMBAnchor.childVideoUrl)) {
                baseRoomInfo.setStatus(1);
            }

            // Drops any offline overlay from an earlier enter. If the room is still offline,
            // showNotLiveTip rebuilds it below.
            if (mNotLiveManager != null) {
                mNotLiveManager.release();
                mNotLiveManager = null;
            }

            boolean isLive = true;
            if (baseRoomInfo.getStatus() != 1) {
                isLive = false;
            }
            // A running third-party game (play == 1) is treated like a live room. The offline tip
            // and the recommendation fallback both require play == 0.
            int play = 0;
            if (baseRoomInfo.getThirdGm() != null && baseRoomInfo.getThirdGm().getPlay() == 1) {
                play = 1;
            }
            try {
                //判断是否推荐主播下播了
                if (isFirst) {
                    // First entry into a recommended anchor (fromType 4) who is offline. The
                    // offline check uses the non-short-circuit & between the type and liveness
                    // tests.
                    if (mMBAnchor != null && mMBAnchor.getFromType() == 4 & !isLive && play == 0 &&
                            getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {

                        // When the activity's randCount is 0, the offline anchor is removed from
                        // the shared list and its old index is remembered. getAdviseAnchorList
                        // then asks for another open room to insert there, and this method returns
                        // early. When randCount is not 0, it is reset to 0 and entering continues
                        // normally.
                        if (((MBLiveRoomActivity) getActivity()).randCount == 0) {
                            int mCurrentAnchorIndex = -1;
                            if (RoomConst.anchorList != null && !RoomConst.anchorList.isEmpty()) {
                                mCurrentAnchorIndex = RoomConst.anchorList.indexOf(mMBAnchor);
                                RoomConst.anchorList.remove(mMBAnchor);
                                ((MBLiveRoomActivity) getActivity()).notifyPageDataSetChanged();
                            }
                            ToastUtil3.showShort("该主播暂未开播，已自动为您重新推荐");
                            //获取所有recommend room进行刷新
                            getAdviseAnchorList(mCurrentAnchorIndex);
                            return;
                        } else {
                            ((MBLiveRoomActivity) getActivity()).randCount = 0;
                        }
                    }
                }
                //当前主播是列表最后一个时加载更多推荐房间
                if (mMBAnchor != null && (mMBAnchor.getFromType() == 1 || mMBAnchor.getFromType() == 3)) {
                    // Loads more recommendations when the current anchor is the last one in the
                    // list. For example, with five anchors the check passes only at index 4. It
                    // applies only to fromType 1 and 3.
                    if (RoomConst.anchorList != null && RoomConst.anchorList.indexOf(mMBAnchor) == RoomConst.anchorList.size() - 1) {
                        if (getActivity() != null) {
                            ((MBLiveRoomActivity) getActivity()).getRecommendData(mMBAnchor.getFromType());
                        }
                    }
                }

                // The recommendation tip is a one-shot: the flag is cleared before the toast, so
                // re-entering the same anchor does not repeat it.
                if (mMBAnchor != null && mMBAnchor.isNeedShowRecommendTips()) {
                    mMBAnchor.setNeedShowRecommendTips(false);
                    ToastUtil2.showToast(getActivity(), "您关注的主播暂未开播，已自动为您重新推荐");
                }

                // An anchor with an auto-open URL opens that web page on each successful enter,
                // using the fresh room info and the anchor's show type.
                if (mMBAnchor != null && !TextUtils.isEmpty(mMBAnchor.getAutoOpenUrl())) {
                    RoomNavigator.openWebPage(getContext(), baseRoomInfo, mMBAnchor.getAutoOpenUrl(),
                            "自动跳转", mMBAnchor.getShowType());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (mMBAnchor != null && !TextUtils.isEmpty(mMBAnchor.getOpenDialogType())) {
                baseRoomInfo.setOpenDialogType(mMBAnchor.getOpenDialogType());
            }

            initDrawer();
            roomType = baseRoomInfo.getRoomType();
            // Pages are built only once. Later re-enters, such as after login or a recommendation
            // swap, keep the existing chat or voice page.
            if (fragments == null || fragments.length == 0) {
                initFragments();
            }
            if (getActivity() != null) {
                ((MBLiveRoomActivity) getActivity()).releaseRoomType(roomType);
            }
            // With no flow from the server, the room id as a string becomes the flow, so a room
            // with rid 1001 plays domain + "1001".
            if (TextUtils.isEmpty(baseRoomInfo.getVideo_flow())) {
                if (baseRoomInfo != null) {
                    mVideoFllow = "" + baseRoomInfo.getRid();
                }
            } else {
                mVideoFllow = baseRoomInfo.getVideo_flow();
            }

            try {
                if (getActivity() != null) {
                    ((MBLiveRoomActivity) getActivity()).setRoomType(baseRoomInfo.getRoomType());
                    ((MBLiveRoomActivity) getActivity()).setVideoType(Integer.parseInt(baseRoomInfo.getVideoType()));
                    ((MBLiveRoomActivity) getActivity()).setLiveRoomBg(baseRoomInfo.getRoomType(), baseRoomInfo.getBackGround());
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            // Voice room types 18 and 19 lock paging and notify listeners through
            // "enter_voice_room". An offline voice room shows the voice page's own offline state
            // instead of the video tip.
            if (baseRoomInfo.getRoomType() == 18 || baseRoomInfo.getRoomType() == 19) {
                BroadcastBus.getDefault().postEvent("enter_voice_room");
                mRootViewPager.setPagingEnabled(false);
                if (!isLive && mLiveCommonFragment != null && mLiveCommonFragment instanceof VoiceFragment) {
                    ((VoiceFragment) mLiveCommonFragment).showVoiceOffLine();
                }
            }

            setChildrenModle();
            if (isStartGame) {

                initGame(null);
            }

            // For an offline room outside teen mode with no game running, the not-live tip is
            // posted 300 ms later. The play-status view is shown now if the fragment is attached,
            // and otherwise deferred to onStart through playStatus.
            if (!TeenModeManager.INSTANCE.isChildrenModeEnabled() && !isLive && play == 0) {
                // 主播不在线
                mainFrame.postDelayed(() -> showNotLiveTip(), 300);
                if (isAdded()) {
                    showPlayStatusView();
                } else {
                    playStatus = 1;
                }
            }

            if (!TextUtils.isEmpty(baseRoomInfo.getVideoline())) {
                videoLine = Integer.parseInt(baseRoomInfo.getVideoline());
            }
            mainVideoDomain = baseRoomInfo.getVideo_domain();
            anchorRid = "" + baseRoomInfo.getRid();
            // Type 19 rooms have no video stream. For the other types, a full stream URL that
            // differs from the current one wins and replaces mRtmpUrl. Otherwise the URL is
            // rebuilt from domain and flow when either differs. Because mVideoFllow was just set
            // from the same flow above, in practice only a domain that differs from mVideoDomain
            // reaches the second branch.
            if (baseRoomInfo.getRoomType() != 19) {
                String streamPlayUrl = baseRoomInfo.getVideo_stream();
                if (!TextUtils.isEmpty(streamPlayUrl) && !TextUtils.equals(mRtmpUrl, streamPlayUrl)) {
                    mRtmpUrl = streamPlayUrl;
                    replayLiveStream(!isLive);
                } else if (!(TextUtils.isEmpty(baseRoomInfo.getVideo_flow()) || TextUtils.isEmpty(baseRoomInfo.getVideo_domain())) &&
                        (!TextUtils.equals(baseRoomInfo.getVideo_flow(), mVideoFllow) || !TextUtils.equals(
                                baseRoomInfo.getVideo_domain(), mVideoDomain))) {
                    LogUtil.error("fllow not equls ");
                    initRtmpUrl(baseRoomInfo.getVideo_domain(), baseRoomInfo.getVideo_flow());
                    replayLiveStream(!isLive);
                }
            }
            if (tv_live_watermark != null) {
                tv_live_watermark.setText(String.format("ID:%s", roomId));
                if (baseRoomInfo != null && (baseRoomInfo.getRoomType() == 18 || baseRoomInfo.getRoomType() == 19)) {
                    tv_live_watermark.setVisibility(View.GONE);
                } else {
                    tv_live_watermark.setVisibility(View.VISIBLE);
                }
            }

            isReEnterRoom = true;

            // The room info is copied into a RoomInfo and delivered 400 ms later through
            // MSG_SET_ENTER_ROOM. The handler passes it to the page only if the page exists and
            // the fragment is still added.
            RoomInfo newRoomInfoObj = BeanUtils.beanCopy(baseRoomInfo, new RoomInfo());
            if (mHandler != null) {
                Message message = mHandler.obtainMessage(MSG_SET_ENTER_ROOM);
                message.obj = newRoomInfoObj;
                message.arg1 = successAutoOpenPage;
                mHandler.sendMessageDelayed(message, 400);
            }
            getDanmuIdList();
            try {
                if (getActivity() != null) {
                    ((MBLiveRoomActivity) getActivity()).switchAudioOrVideoMode(isAudioMode, baseRoomInfo.getStatus() == 1);
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        } else if (4401 == result.getCode()) {
            // Each known failure code below ends in finish(), which also takes care of a pending
            // or connected mic in special rooms.
            ToastUtil2.showToast(getActivity(), "已在黑名单");
            finish();
        } else if (4402 == result.getCode()) {
            ToastUtil2.showToast(getActivity(), "已在房间中");
            finish();
        } else if (4000 == result.getCode()) {
            ToastUtil2.showToast(getActivity(), "连接失败，请重新进房");
            finish();
        } else if (4903 == result.getCode()) {
            // These two codes also stop playback and reset the play state before the toast,
            // because playback may already have started from the anchor's URL in onCreateView.
            stopPlay(true, true);
            ToastUtil3.showShort("该房间拥挤，进房受限\r\n请登录解除");
            finish();
        } else if (4905 == result.getCode()) {
            stopPlay(true, true);
            ToastUtil3.showShort("该房间拥挤，进房受限\r\n请购买VIP解除");
            finish();
        } else {
            // Unknown failure: the server message is used, or a generic retry text when it is
            // empty. The auto-open hint is cleared so a later enter does not reuse it.
            successAutoOpenPage = 0;
            String msg = result.getMessage();
            if (TextUtils.isEmpty(msg)) {
                msg = "初始化信息失败，请重试";
            }
            ToastUtil2.showToast(getActivity(), msg);
            finish();
        }
    }

    /**
     * Fetches gift ids and stores them application-wide for danmu handling. The callback returns
     * null because the Kotlin callback expects Unit.
     */
    private void getDanmuIdList() {
        HttpHelper.Companion.getInstance().fetchGiftId(bean -> {
            ZalvoTiaApplication.setDanmuIdList(bean.getData());
            return null;
        });
    }

    /**
     * Lets the activity's play manager warn when the device is on mobile data. It passes whether
     * the current room type is special. Nothing happens before the activity or its play manager
     * exists.
     */
    private void checkCurentNetType() {
        MBLiveRoomActivity liveRoomActivity = (MBLiveRoomActivity) getActivity();
        if (liveRoomActivity != null && liveRoomActivity.playManager != null) {
            liveRoomActivity.playManager.warnIfMobileNetwork(RoomConst.isSpecialRoom(roomType));
        }
    }

    private void checkPageEnable(boolean isEnable) {
        if (mRootViewPager != null) {
            mRootViewPager.setPagingEnabled(isEnable);
        }
    }

    /**
     * Leaving without the floating-window flow, except in one case. In a special room with the mic
     * connected (status 2), it goes to finish(true) and its confirm dialog. With a mic request
     * pending (status 1), it cancels the request first. In every other case it calls
     * exitLive(true) directly.
     */
    public void finish() {
        if (RoomConst.isSpecialRoom(roomType) && ConnectVoiceInfo.myRequsetStatus == 2) {
            finish(true);
        } else if (RoomConst.isSpecialRoom(roomType) && ConnectVoiceInfo.myRequsetStatus == 1) {//取消申请连麦
            MicManager.cancelConnectMic(roomId);
            exitLive(true);
        } else {
            exitLive(true);
        }
    }

    /**
     * Handles arguments from a tapped anchor notification. A missing "notificationtype" reads as
     * -1 and is ignored, and only type 0 with an unclicked notification is processed.
     */
    private void dealAnchorNotification(Bundle bundle) {

        int type = bundle.getInt("notificationtype", -1);
        if (type == -1) {
            return;
        }
        if (type == 0) {
            // Every stored anchor notification is marked clicked and cancelled using its uid as
            // the notification id. Integer.valueOf throws if a uid is not numeric. The count is
            // reset, the database copy is updated for a logged-in user, and the message center is
            // told to refresh.
            AnchorNotification an = (AnchorNotification) bundle.getSerializable("notification");
            if (an != null && TextUtils.equals(an.getClicked(), "false")) {
                NotificationManager nm = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                if (ZalvoTiaApplication.anchorNotificationList != null) {
                    for (AnchorNotification messageNotis : ZalvoTiaApplication.anchorNotificationList) {
                        messageNotis.setClicked("true");
                        int id = (int) Integer.valueOf(messageNotis.getUid());
                        nm.cancel(id);

                    }
                    ZalvoTiaApplication.anchorNotificationCount = 0;
                }
                if (AppGlobals.currentUser != null) {
                    NotificationDbHelper.getInstance(getActivity()).markAllAnchorClicked();
                }
                BroadcastBus.getDefault().post("action_refersh_message_center", 1048581, null);
            }

        }
    }

    /**
     * Parsed to the int 1 when the room card is opened from the children-mode button.
     */
    private static final String ROOM_OPEN = "1";
    /**
     * Set when a phone call arrives and playback is paused, so that only a call-end broadcast
     * following that pause restarts playback.
     */
    private boolean isPhoneComeIn = false;//是否有电话进来

    /**
     * Tears the room down. The handler goes first so no pending retry, handoff or exit-window
     * message fires during teardown. With releasePlayer, the page's client is exited and the
     * multi-voice manager and global room state are reset. Playback is always stopped, any pending
     * enter-room request is cancelled, and listeners are told through
     * "action_notify_open_exit_rec_room_page".
     */
    private void exitLive(boolean releasePlayer) {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        RoomConst.isLiveInterrupted = false;
        LogUtil.log("MBLiveFragment  isRelease ========================== " + releasePlayer);
        // False is used when the floating window keeps playing, so the player, voice manager and
        // room state are left alone and only the page and this fragment let go.
        if (releasePlayer) {
            if (mLiveCommonFragment != null) {
                mLiveCommonFragment.clientExit();
            }
            MoreVoiceManager.getInstance().release();
            LiveRoomState.instance.resetAll();
            LiveRoomState.instance.resetPlayState();
        }
        if (mLiveCommonFragment != null) {
            mLiveCommonFragment.finish();
        }
        stopPlay(true, releasePlayer);
        HttpHelper.Companion.getInstance().cancelRequests(EnterRoomResultInfo.class);

        // With no page, nothing else would close the screen, so the activity is finished here.
        // When a page exists, closing is left to the page's finish().
        if (mLiveCommonFragment == null && getActivity() != null) {
            getActivity().finish();
        }
        BroadcastBus.getDefault().post("action_notify_open_exit_rec_room_page", 1048581, null);
    }

    /**
     * Same double-press logic as the back key in onKeyDown, used as the callback when the
     * little-game invite dialog lets the user leave. The leave dialog is skipped only in a special
     * room with the mic connected.
     */
    private Unit handleBackExit() {
        if (!isExit) {
            isExit = true;
            boolean shouldExit = true;
            if ((!RoomConst.isSpecialRoom(roomType) || ConnectVoiceInfo.myRequsetStatus != 2) && getActivity() != null) {
                shouldExit = LeaveRoomManager.INSTANCE.tryShowLeaveDialog(getActivity(), baseRoomInfo, true);
            }
            if (shouldExit) {
                BroadcastBus.getDefault().post("action_mblive_back", 0, null);
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(MSG_EXIT_ROOM, MSG_EXIT_ROOM_DELAY);
                }
            }
        } else {
            finish(true);
        }
        return null;
    }

    /**
     * Shows a failure toast and leaves after 1 second through the handler. If the handler is
     * already gone, no finish is scheduled.
     */
    private Unit onEnterRoomError(Integer code, String msg) {
        successAutoOpenPage = 0;
        ToastUtil2.showToast(getActivity(), "房间数据获取失败");
        if (mHandler != null) {
            mHandler.postDelayed(this::finish, 1000);
        }
        return null;
    }

    public static boolean getAudioMode() {
        return isAudio;
    }




    /**
     * Shows the floating window when the app goes to the background, without leaving the room. It
     * does nothing while a payment dialog, one of two login agent screens or a popup is on top.
     */
    private void homeFloatReceiver() {
        if (ViewUtil.isTopActivity(AppGlobals.appContext, "velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog")) {
            return;
        }
        if (ViewUtil.isTopActivity(AppGlobals.appContext, "com.tencent.open.agent.AgentActivity")) {
            return;
        }
        if (ViewUtil.isTopActivity(AppGlobals.appContext, "com.tencent.open.agent.PublicFragmentActivityForOpenSDK")) {
            return;
        }
        if (ViewUtil.isPopupShowing(AppGlobals.appContext)) {
            return;
        }
        // Without a running app task or room info, any floating video is released and the float
        // flag cleared. Unlike sendShowFloatReceiver, no branch here calls exitLive.
        if (isAppRun(getContext())) {
            if (baseRoomInfo != null) {
                // Non-19 rooms need both picture-in-picture and background play allowed. Type 19
                // voice rooms instead need a voice page whose mic list exists and has a user on a
                // seat.
                if (baseRoomInfo.getRoomType() != 19 && (!LiveRoomState.instance.isPipAllowed() || !LiveRoomState.instance.isBackgroundAllowed())) {
                    FloatRoomManager.instance.releaseVideo("live_room_flat_tag", true);
                    ZalvoTiaApplication.getInstance().setFloatWindowShowing(false);

                    return;
                }
                if (baseRoomInfo.getRoomType() == 19) {
                    if (mLiveCommonFragment == null ||
                            !(mLiveCommonFragment instanceof VoiceFragment) ||
                            ((VoiceFragment) mLiveCommonFragment).getMicListData() == null ||
                            !((VoiceFragment) mLiveCommonFragment).getMicHasUser()) {
                        FloatRoomManager.instance.releaseVideo("live_room_flat_tag", true);
                        ZalvoTiaApplication.getInstance().setFloatWindowShowing(false);
                        return;
                    }
                }

                // The float is full-featured only when floating is enabled and the room is open.
                showFloat(baseRoomInfo, isAudioMode, LiveRoomState.instance.isFloatEnabled() && LiveRoomState.instance.isRoomOpen());
            } else {
                LogUtil.warn(TAG, "APP is not running or mRoomInfo is null");
                FloatRoomManager.instance.releaseVideo("live_room_flat_tag", true);
                ZalvoTiaApplication.getInstance().setFloatWindowShowing(false);
            }
        } else {
            LogUtil.warn(TAG, "APP is not running or mRoomInfo is null");
            FloatRoomManager.instance.releaseVideo("live_room_flat_tag", true);
            ZalvoTiaApplication.getInstance().setFloatWindowShowing(false);
        }
    }

    /**
     * Shows the floating window as the way of leaving the room. It runs the same top-activity and
     * popup checks as homeFloatReceiver, but each outcome then calls exitLive.
     */
    private void sendShowFloatReceiver() {
        if (ViewUtil.isTopActivity(AppGlobals.appContext, "velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog")) {
            return;
        }
        if (ViewUtil.isTopActivity(AppGlobals.appContext, "com.tencent.open.agent.AgentActivity")) {
            return;
        }
        if (ViewUtil.isTopActivity(AppGlobals.appContext, "com.tencent.open.agent.PublicFragmentActivityForOpenSDK")) {
            return;
        }
        if (ViewUtil.isPopupShowing(AppGlobals.appContext)) {
            return;
        }
        // Refused cases call exitLive(true) and release the player. A shown float calls
        // exitLive(false) so the player keeps running in the window. A missing app task or room
        // info releases the float and calls exitLive(false).
        if (isAppRun(getContext()) && baseRoomInfo != null) {
            if (baseRoomInfo.getRoomType() != 19 && (!LiveRoomState.instance.isPipAllowed() || !LiveRoomState.instance.isBackgroundAllowed())) {
                FloatRoomManager.instance.releaseVideo("live_room_flat_tag", true);
                ZalvoTiaApplication.getInstance().setFloatWindowShowing(false);
                exitLive(true);
                return;
            }
            if (baseRoomInfo.getRoomType() == 19) {
                if (mLiveCommonFragment == null ||
                        !(mLiveCommonFragment instanceof VoiceFragment) ||
                        ((VoiceFragment) mLiveCommonFragment).getMicListData() == null ||
                        !((VoiceFragment) mLiveCommonFragment).getMicHasUser()) {
                    FloatRoomManager.instance.releaseVideo("live_room_flat_tag", true);
                    ZalvoTiaApplication.getInstance().setFloatWindowShowing(false);
                    exitLive(true);
                    return;
                }
            }
            showFloat(baseRoomInfo, isAudioMode, LiveRoomState.instance.isFloatEnabled() && LiveRoomState.instance.isRoomOpen());
            exitLive(false);
            return;
        }
        LogUtil.warn(TAG, "APP is not running or mRoomInfo is null");
        FloatRoomManager.instance.releaseVideo("live_room_flat_tag", true);
        ZalvoTiaApplication.getInstance().setFloatWindowShowing(false);
        exitLive(false);
    }

    /**
     * Builds the floating player through FloatRoomManager. Nothing happens for null info.
     */
    private void showFloat(BaseRoomInfo info, boolean isAudioMode, boolean isFloatEnabled) {
        if (info == null) {
            return;
        }
        // The activity's room type wins when available because resetRadio can set it to 6, which
        // the server info does not reflect.
        int floatRoomType = info.getRoomType();
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()
                && getActivity() instanceof MBLiveRoomActivity) {
            floatRoomType = ((MBLiveRoomActivity) getActivity()).roomType;
        }
        // Type 6 without full float features uses a width ratio of 0.33 of the screen, and
        // everything else 0.5. The float is raised by 132 while the chat page's rank panel is
        // showing.
        float widthRatio = floatRoomType == 6 && !isFloatEnabled ? 0.33f : 0.5f;
        // 排行榜显示时悬浮窗上移
        int offsetY = mLiveCommonFragment instanceof MBLiveChatFragment
                && ((MBLiveChatFragment) mLiveCommonFragment).sRankManager != null
                && ((MBLiveChatFragment) mLiveCommonFragment).sRankManager.isShowing() ? 132 : 0;
        // Position comes from saved config, defaulting to x 0 and y 100 from the bottom-end
        // corner. It is tagged "live_room_flat_tag", which the release calls above use, and it is
        // kept off the listed activities.
        FloatRoomManager.instance.newBuilder(null)
                .setLayout(R.layout.video_control_swich)
                .setGravity(Gravity.END | Gravity.BOTTOM)
                .setX(AppConfig.getInstance().getIntValue("float_x_position", 0))
                .setY(AppConfig.getInstance().getIntValue("float_y_position", 100))
                .setRoomInfo(info)
                .setAudioMode(isAudioMode)
                .setFloatEnabled(isFloatEnabled)
                .setTag("live_room_flat_tag")
                .setWidthRatio(widthRatio)
                .setOffsetY(offsetY)
                .setRoomType(floatRoomType)
                .setFilterActivities(ShortVideoActivity.class, PhotoAlbumActivity.class, TeenagersVerActivity.class,
                        SayHelloHalfActivity.class)
                .build();
    }


    /**
     * Runs on every successful enter, so the drawer and its menu are rebuilt each time with the
     * latest room info.
     */
    private void initDrawer() {
        mDrawerLayout = view.findViewById(R.id.drawer_mblive_layout);
        // Locked closed with no scrim, so the user cannot swipe it open; only openOrCloseDrawer
        // opens it, and closeDrawer or back closes it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setScrimColor(0);
        // The old listener is removed first, otherwise each re-enter would add another listener
        // that toggles the activity's pager.
        if (mDrawerListener != null) {
            mDrawerLayout.removeDrawerListener(mDrawerListener);
        }
        mDrawerListener = new DrawerLayout.SimpleDrawerListener() {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((MBLiveRoomActivity) getActivity()).setViewPagerUserInputEnabled(true);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    ((MBLiveRoomActivity) getActivity()).setViewPagerUserInputEnabled(false);
                }
            }
        };
        mDrawerLayout.addDrawerListener(mDrawerListener);

        if (fl_menu_view != null) {
            fl_menu_view.removeAllViews();
        }
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.include_liveroom_more_layout, null);
        fl_menu_view.addView(item);
        // The empty click listener consumes taps on the menu background so they do not reach the
        // views behind the drawer.
        item.setOnClickListener(v -> {
        });
        View closeLayout = item.findViewById(R.id.closeLayout);
        closeLayout.setOnClickListener(this::onCloseButtonClick);
        bannerRecycler = item.findViewById(R.id.bannerRecycler);
        bannerRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created with the current room info. Banner taps go through the page's
        // banner manager and then close the drawer.
        bannerAdapter = new DrawerBannerAdapter(getActivity(), baseRoomInfo);
        bannerRecycler.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(this::onBannerItemClick);
    }

    private void onCloseButtonClick(View v) {
        closeDrawer();
    }

    private void onBannerItemClick(View itemView, int position, IBanner banner) {
        if (mLiveCommonFragment != null && mLiveCommonFragment.mBannerViewManager != null) {
            mLiveCommonFragment.mBannerViewManager.handleBannerClick(position, baseRoomInfo);
        }
        closeDrawer();
    }

    /**
     * Builds the pager on the UI thread through the activity, because setEnterRoom can run from a
     * network callback. No pages are built when the fragment is detached.
     */
    private void initFragments() {
        LogUtil.debug("---initFragments--");

        LogUtil.log("VoiceFragment  roomType  " + roomType);
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(this::initViewPager);
        }
    }

    /**
     * PK views start hidden. Their close and tap handlers go through onClick, and the PK video
     * itself is shown by the activity.
     */
    private void initPKVideoView() {
        fl_pk_videoview = view.findViewById(R.id.fl_pk_videoview);
        view_video_click = view.findViewById(R.id.view_video_click);
        iv_pkvoice_close = view.findViewById(R.id.iv_pk_close_voide);
        iv_pkvideo_close = view.findViewById(R.id.iv_pkvideo_close);
        iv_pkvoice_close.setOnClickListener(this);
        iv_pkvideo_close.setOnClickListener(this);
        view_video_click.setOnClickListener(this);
        fl_pk_videoview.setVisibility(View.GONE);
    }

    /**
     * The status-bar spacer is sized to the real status bar height. The initial mobile-network
     * check runs here, before the room type is known from the server.
     */
    private void initView() {
        mainFrame = view.findViewById(R.id.main_frame);
        mStatusBarHeight = view.findViewById(R.id.view_status_bar_height);
        fl_menu_view = view.findViewById(R.id.fl_menu_view);
        ViewGroup.LayoutParams statusParams = mStatusBarHeight.getLayoutParams();
        if (statusParams != null && getContext() != null) {
            statusParams.height = AppGlobals.getStatusBarHeight(getContext());
            mStatusBarHeight.setLayoutParams(statusParams);
        }
        initPKVideoView();
        mRootViewPager = view.findViewById(R.id.vp_live_root);
        checkCurentNetType();
        mblive_screen_bg = view.findViewById(R.id.mb_live_half_bg);
        rl_mblive_close = view.findViewById(R.id.rl_mblive_close);
        rl_mblive_close.setOnClickListener(this);
        ViewCornerUtils.setCorner(rl_mblive_close, 10);
    }

    /**
     * The watermark stays invisible until room info arrives. The gift shortcut stays hidden until
     * the user pages to the empty page 0.
     */
    private void preInitView() {
        tv_live_watermark = view.findViewById(R.id.tv_live_watermark);
        tv_live_watermark.setVisibility(View.INVISIBLE);
        gift_view_drawered = view.findViewById(R.id.iv_mb_liveroom_gift_show);
        liveroom_childrenmodle = view.findViewById(R.id.iv_mb_liveroom_childrenmodle);
        gift_view_drawered.setOnClickListener(this);
        liveroom_childrenmodle.setOnClickListener(this);
        gift_view_drawered.setVisibility(View.GONE);
    }

    /**
     * Types 18 and 19 get a VoiceFragment and all others a MBLiveChatFragment. Both pages get a
     * back-reference to this fragment.
     */
    private void initViewPager() {
        boolean isOpenEgg = false;
        if (getArguments() != null) {
            isOpenEgg = getArguments().getBoolean("isOpenEgg", false);
        }
        if (roomType == 19 || roomType == 18) {
            mLiveCommonFragment = VoiceFragment.newInstance(roomId, roomType, isOpenEgg);
        } else {
            mLiveCommonFragment = MBLiveChatFragment.newInstance(roomId, roomType, isOpenEgg);
        }
        MBLiveEmptyFragment mbLiveEmptyFragment = new MBLiveEmptyFragment();
        mLiveCommonFragment.setMBLiveFragment(this);
        mbLiveEmptyFragment.setMBLiveFragment(this);
        // Page 0 is an empty page and page 1 the room content. The pager starts on page 1, and an
        // offscreen limit of 2 keeps both pages alive.
        fragments = new Fragment[]{mbLiveEmptyFragment, mLiveCommonFragment};
        FragmentManager fm = getChildFragmentManager();
        if (mRootViewPager != null) {
            mRootViewPager.setPageMargin(0);
            mRootViewPager.setOffscreenPageLimit(2);
            mRootViewPager.setAdapter(new LiveFragmentAdapter(fm));
            mRootViewPager.setCurrentItem(1);
            mRootViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Page 0 reveals the gift shortcut unless teen mode is on, and page 1 hides
                    // it.
                    if (position == 1) {
                        gift_view_drawered.setVisibility(View.GONE);
                    } else if (position == 0 && !TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                        gift_view_drawered.setVisibility(View.VISIBLE);
                    }
                }


                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });

        }
    }

    /**
     * Opponent of the current PK. It is stored even when the stream URL is empty, so the
     * switch-room prompt still has a target.
     */
    private PKAnchorInfo pkAnchorInfo;

    /**
     * Result of a line switch. The lock is released first, whatever the outcome. On success the
     * backup URL is preferred and the main domain plus flow is the fallback, and playback
     * restarts. currentLine changes only on success.
     */
    private Unit onVideoLineResult(int line, VideoDownResult result, String errBody) {
        getVideoflowIsSuccess = true;
        LogUtil.warn("Go", "invoke: " + result + " 1111 " + errBody);
        // A non-null failed result shows the server code and message, and a null result shows a
        // generic failure.
        if (result != null && result.getCode() == 200 && result.getData() != null) {
            if (!TextUtils.isEmpty(result.getData().getBackup_url())) {
                mRtmpUrl = result.getData().getBackup_url();
            } else {
                mRtmpUrl = mainVideoDomain + mVideoFllow;
            }
            restPlayUrl();
            currentLine = line;
            ToastUtil2.showToast(AppGlobals.appContext, "线路切换成功");
            LogUtil.log("ZalvoTiaRtmp", "线路切换到 " + currentLine + "  视频流播放地址：" + mRtmpUrl);
        } else if (result != null) {
            ToastUtil2.showToast(AppGlobals.appContext, "切换线路失败,错误原因：" + result.getCode() + "=" + result.getMessage());
        } else {
            ToastUtil2.showToast(AppGlobals.appContext, "切换线路失败");
        }
        return null;
    }

    /**
     * After the first enter, re-entering first posts a reset bundle carrying the landscape state.
     * Playback starts again only when the room is live.
     */
    private void replayLiveStream(boolean isOffline) {
        if (isReEnterRoom) {
            Bundle b = new Bundle();
            b.putInt("act", 123325);
            b.putBoolean("isFull", mIsLandScape);
            b.putBoolean("isVideoLine", false);
            BroadcastBus.getDefault().postBundle("act_mb_play_control", b);
        }
        if (!isOffline) {
            startPlayUrl();
        }
    }

    /**
     * Exits the page's client and enters again with isFirst false, so the first-entry
     * recommendation fallback in setEnterRoom does not run.
     */
    private void resetEnterRoom() {
        if (mLiveCommonFragment != null) {
            mLiveCommonFragment.clientExit();
        }
        enterRoom(false);
    }

    /**
     * Teen mode forces the empty page 0, disables paging and hides the gift shortcut. Outside teen
     * mode nothing is changed here.
     */
    private void setChildrenModle() {
        if (mRootViewPager != null && liveroom_childrenmodle != null && gift_view_drawered != null) {
            if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                mRootViewPager.setPagingEnabled(false);
                mRootViewPager.setCurrentItem(0);
            }
            if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                gift_view_drawered.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true pads the main frame by the status bar height for portrait. false collapses the spacer
     * and removes the padding for landscape.
     */
    private void setFitStatusBarHeight(boolean isFit) {
        if (mainFrame == null) {
            return;
        }
        if (isFit) {
            mainFrame.setPadding(0, AppGlobals.getStatusBarHeight(getContext()), 0, 0);
        } else {
            if (mStatusBarHeight != null) {
                ViewGroup.LayoutParams statusParams = mStatusBarHeight.getLayoutParams();
                if (statusParams != null && getContext() != null) {
                    statusParams.height = 0;
                    mStatusBarHeight.setLayoutParams(statusParams);
                }
            }
            mainFrame.setPadding(0, 0, 0, 0);
        }
    }


    /**
     * Page 0 is the empty page and page 1 the room content. Nothing happens before the pager
     * exists.
     */
    public void checkHideScreen(boolean isShow) {
        if (mRootViewPager != null) {
            if (isShow) {
                mRootViewPager.setCurrentItem(0);
            } else {
                mRootViewPager.setCurrentItem(1);

            }
        }
    }

    /**
     * Result of the random open-room request. With a room id, it becomes the current room, and a
     * placeholder anchor is inserted at the removed anchor's index unless that index is -1. The
     * pages are refreshed and the room is entered again.
     */
    private Unit handleRecommendData(int mCurrentAnchorIndex, String roomId) {
        if (!TextUtils.isEmpty(roomId)) {
            this.roomId = roomId;
            if (mCurrentAnchorIndex != -1) {
                AnchorInfo anchorInfoObj = new AnchorInfo();
                anchorInfoObj.setRid(this.roomId);
                RoomConst.anchorList.add(mCurrentAnchorIndex, anchorInfoObj);
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    ((MBLiveRoomActivity) getActivity()).notifyPageDataSetChanged();
                }
            }
            resetEnterRoom();
        } else {
            // Without a room id, the selection moves to the next anchor and wraps. For example,
            // with three anchors index 2 becomes 3, which is not below the size, so it resets to
            // 0.
            RoomConst.selectedAnchorIndex++;
            if (RoomConst.anchorList.size() <= RoomConst.selectedAnchorIndex) {
                RoomConst.selectedAnchorIndex = 0;
            }
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                ((MBLiveRoomActivity) getActivity()).setCurrentPage();
            }
        }
        return null;
    }

    /**
     * Closes the end-side drawer only when it is open. A call before initDrawer does nothing.
     */
    public void closeDrawer() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * isFirst is passed through to setEnterRoom, where it enables the offline-recommendation
     * fallback.
     */
    public void enterRoom(boolean isFirst) {
        LogUtil.error("---enterRoom--");
        HttpHelper.Companion.getInstance().enterRoom(EnterRoomResultInfo.class,
                roomId, false, mMBAnchor,
                (data, header) -> onEnterRoomResult(isFirst, data, header),
                (errorCode, errorMsg) -> onEnterRoomError(errorCode, errorMsg));
    }

    /**
     * Sends every rid in the shared list as a JSON array. mCurrentAnchorIndex is carried to
     * handleRecommendData so the new room can take the removed anchor's place. Nothing is
     * requested when the list is null.
     */
    public void getAdviseAnchorList(int mCurrentAnchorIndex) {
        if (RoomConst.anchorList != null) {
            ArrayList<Object> rids = new ArrayList<>();
            for (AnchorInfo info : RoomConst.anchorList) {
                rids.add(info.getRid());
            }
            HttpHelper.Companion.getInstance().fetchRandomOpenRid(MBLiveFragment.class,
                    new Gson().toJson(rids),
                    (t) -> handleRecommendData(mCurrentAnchorIndex, t));
        }
    }

    public BaseLiveCommonFragment getLiveCommonFragment() {
        return mLiveCommonFragment;
    }

    public boolean getPkViewStatus() {
        return isPkViewShowing;
    }

    /**
     * A network failure also releases the line-switch lock, so the user can try again.
     */
    private Unit onVideoLineError(Integer errorCode, String errorMeg) {
        getVideoflowIsSuccess = true;
        ToastUtil2.showToast(AppGlobals.appContext, "网路异常，切换线路失败");
        return null;
    }

    public BaseRoomInfo getRoomInfo() {
        return baseRoomInfo;
    }

    /**
     * Requests a download URL for the given line. It sends the server's videoLine, the room
     * owner's uid and the requested line. Without room info it only shows a wait toast.
     */
    public void getVideoFolw(String rid, int line, boolean isAudio) {
        if (baseRoomInfo == null) {
            ToastUtil2.showToast(getActivity(), "正在获取房间信息，请稍后...");
            return;
        }
        HttpHelper.Companion.getInstance().fetchVideoDownUrl(MBLiveFragment.class,
                rid, videoLine, baseRoomInfo.getUid(), line,
                (data, errBody) -> onVideoLineResult(line, data, errBody),
                (code, msg) -> onVideoLineError(code, msg));
    }

    /**
     * Clears the PK flag so video-mode switching works again, asks the activity to hide its PK
     * video, and hides both the passed view and the PK container.
     */
    public void hidePKVideoView(View v) {
        isPkViewShowing = false;
        setHidePkVideoView();
        if (v != null) {
            v.setVisibility(View.GONE);
        }
        if (fl_pk_videoview != null) {
            fl_pk_videoview.setVisibility(View.GONE);
        }
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        return inflater.inflate(R.layout.mb_fragment_liveroom, null);
    }

    /**
     * A null version schedules START_GAME, which reads the version from bundleExtra. A real
     * version launches the game once room info exists, and otherwise is held through isStartGame
     * until setEnterRoom.
     */
    public void initGame(Version version) {
        if (version == null) {
            if (mHandler != null) {
                mHandler.sendEmptyMessageDelayed(START_GAME, 0);
            }
            return;
        }
        if (baseRoomInfo != null) {
            GameCenterHelper.onClick(getActivity(), version, baseRoomInfo, GameCenterHelper.GAME_TYPE_FIND, false);
        } else {
            isStartGame = true;
        }
    }

    /**
     * An empty flow falls back to the room id. For example, domain "D" with no flow and rid 1001
     * gives "D1001". The new URL is then posted as a control bundle.
     */
    public void initRtmpUrl(String domain, String flow) {
        if (TextUtils.isEmpty(flow)) {
            if (baseRoomInfo != null) {
                mVideoFllow = "" + baseRoomInfo.getRid();
            }
        } else {
            mVideoFllow = flow;
        }
        mRtmpUrl = domain + mVideoFllow;

        Bundle b = new Bundle();
        b.putString("url", this.mRtmpUrl);
        b.putInt("act", 123327);
        BroadcastBus.getDefault().postBundle("act_mb_play_control", b);
    }

    /**
     * Reports whether any task among the first 100 has this app's package as top or base activity.
     * On newer Android versions getRunningTasks returns only the caller's own tasks. A
     * SecurityException or null context yields false.
     */
    public boolean isAppRun(Context context) {
        boolean isAppRunning = false;
        if (null != context) {
            try {
                ActivityManager mActivityManager = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
                // The loop stops at the first matching task.
                List<ActivityManager.RunningTaskInfo> list = mActivityManager.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo info : list) {
                    /**包名==清单文件的包名*/
                    if (info.topActivity.getPackageName().equals("velnelio.m55lp.xizjl") || info.baseActivity.getPackageName().equals("velnelio.m55lp.xizjl")) {
                        isAppRunning = true;
                        // find it, break
                        LogUtil.info("ActivityService isRun()", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                        break;
                    }
                }
                LogUtil.info("ActivityService isRun()", "com.ad 程序  ...isAppRunning......" + isAppRunning);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return isAppRunning;
    }


    public boolean isShowAllChat() {
        return isShowAllChat;
    }

    /**
     * Decides how to leave. A running game or audio mode refuses to minimise when isFull, and
     * otherwise exits. Otherwise a floating window is shown if permission exists, or the
     * permission prompt follows, whenever isFull or the show-window setting is on.
     */
    public void isStartWindow(boolean isFull) {
        if (LittleGameManager.Companion.getINSTANCE().getGameIsShowing()) {
            if (isFull) {
                ToastUtil3.showShort("游戏不支持最小化");
            } else {
                exitLive(true);
            }
            return;
        }
        if (isAudioMode) {
            if (isFull) {
                ToastUtil3.showShort("音频模式不支持最小化");
            } else {
                exitLive(true);
            }
            return;
        }
        if (isFull) {
            if (PermissionChecker.hasPermission(getActivity())) {
                sendShowFloatReceiver();
            } else {
                showWindowPlayApplyDialog(isFull);
            }
        } else {
            if (AppConfig.getInstance().isShowWindow()) {
                if (PermissionChecker.hasPermission(getActivity())) {
                    sendShowFloatReceiver();
                } else {
                    showWindowPlayApplyDialog(isFull);
                }
            } else {
                // With the show-window setting off, the prompt is shown at most once per install
                // via the saved flag. After that, or when permission already exists, the room is
                // simply left.
                if (AppConfig.getInstance().hasShownWindowPlayApply()) {
                    exitLive(true);
                    return;

                }
                if (!PermissionChecker.hasPermission(getActivity())) {
                    AppConfig.getInstance().setShownWindowPlayApply(true);
                    showWindowPlayApplyDialog(isFull);
                } else {
                    exitLive(true);
                }
            }


        }
    }

    /**
     * Only resets the gift shortcut to its normal icon.
     */
    public void notifyGiftTip(boolean isGift) {
        if (getActivity() != null && gift_view_drawered != null) {
            gift_view_drawered.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_live_room_gift_normal));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onActivityCreated");
    }

    /**
     * Result codes are forwarded to the share SDK and the room page. Code 1112 starts the drawer
     * and game sequence only if the drawer has not been shown before, replacing any pending
     * SHOW_DRAWER.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivity() == null) {
            return;
        }
        umShareAPI.onActivityResult(requestCode, resultCode, data);
        if (mLiveCommonFragment != null) {
            mLiveCommonFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (resultCode == 1112) {
            if (!hasShowDrawer && mHandler != null) {
                mHandler.removeMessages(SHOW_DRAWER);
                mHandler.sendEmptyMessageDelayed(SHOW_DRAWER, 150);
            }
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onAttach");
    }

    /**
     * Handles the close button, gift shortcut, children-mode button and PK views. Any exception
     * from these branches is caught.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.rl_mblive_close:
                    if (ClickGuard.isFastClick()) {
                        return;
                    }
                    // In landscape the close button first returns the chat page to portrait
                    // instead of leaving.
                    if (mIsLandScape && mLiveCommonFragment != null && mLiveCommonFragment instanceof MBLiveChatFragment) {
                        ((MBLiveChatFragment) mLiveCommonFragment).resetPortrait();
                        return;
                    }
                    if (getActivity() == null || baseRoomInfo == null) {
                        return;
                    }
                    // The game manager may show an invite-cancel dialog and later call
                    // exitRoomIfAllowed. A leave dialog may also stop here, so finish(true) runs
                    // only when neither intercepts.
                    if (LittleGameManager.Companion.getINSTANCE().isNeedShowCancelInviteDialog(getActivity(), roomId, this::exitRoomIfAllowed)) {
                        return;
                    }
                    if (!LeaveRoomManager.INSTANCE.tryShowLeaveDialog(getActivity(), baseRoomInfo, false)) {
                        return;
                    }
                    finish(true);
                    break;
                // Logged-out users are sent to login with request code 12. Otherwise the gift
                // panel opens and the pager returns to the content page.
                case R.id.iv_mb_liveroom_gift_show:
                    if (AppGlobals.currentUser == null) {
                        RoomNavigator.openLogin(getActivity(), 12);
                        break;
                    }

                    if (mLiveCommonFragment != null) {
                        mLiveCommonFragment.showGift();
                        mRootViewPager.setCurrentItem(1);
                    }

                    break;

                // Logged-out users see a teen-mode tip, unless teen mode is already on, in which
                // case nothing happens. Logged-in users trigger a screenshot event and then open
                // the anchor's room card.
                case R.id.iv_mb_liveroom_childrenmodle:
                    if (AppGlobals.currentUser == null) {
                        if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                            return;
                        }
                        RoomNavigator.showTeenModeTip(getActivity(), getResources().getString(R.string.teenagers_pulltoblacklist));
                        return;
                    }
                    if (mMBAnchor == null) {
                        return;
                    }
                    // The screenshot event is posted before the room card opens.
                    BroadcastBus.getDefault().postEvent("action_screen_shot");
                    BlackListManager.getInstance().showRoomCard(getActivity(), true, mMBAnchor.getRid(), mMBAnchor.getUid(), Integer.parseInt(ROOM_OPEN));
                    break;
                case R.id.iv_pkvideo_close:
                    hidePKVideoView(v);
                    break;
                case R.id.view_video_click:
                    showRemindDialog();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Only type-5 rooms react to orientation. Portrait restores status-bar padding and the close
     * button, and landscape drops both. Either way isSwitched is set and paging re-enabled.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        LogUtil.error("打印输出" + orientation);
        if (getActivity().getWindow().getAttributes().flags == WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) {
            if (mBPlayEndManager != null) {
                mBPlayEndManager.reset();
            }
        }
        if (baseRoomInfo != null) {
            // The inner work runs when leaving landscape or entering any non-portrait orientation,
            // so a portrait-to-portrait change does nothing.
            if (baseRoomInfo.getRoomType() == 5) {
                if (mIsLandScape || newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (baseRoomInfo.getRoomType() == 5) {

                        switch (orientation) {
                            case Configuration.ORIENTATION_PORTRAIT: {
                                mIsLandScape = false;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    setFitStatusBarHeight(true);
                                } else {
                                    setFitStatusBarHeight(false);
                                }
                                ViewUtil.show(rl_mblive_close);
                            }
                            break;
                            case Configuration.ORIENTATION_LANDSCAPE: {
                                mIsLandScape = true;
                                setFitStatusBarHeight(false);
                                ViewUtil.hide(rl_mblive_close);
                            }
                            break;
                        }
                        isSwitched = true;
                        checkPageEnable(true);
                    } else if (mHandler != null) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    getActivity().setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);
                                }
                            }
                        }, 300);
                    }
                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onCreate");
    }

    /**
     * Sets up the room from its arguments in a fixed order: anchor fields, views, early playback,
     * then the enter-room request. enterRoom must come after initView because setEnterRoom uses
     * the pager, main frame and drawer container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Marks the live room as active; exitLive sets this back to false.
        RoomConst.isLiveInterrupted = true;
        Bundle args = getArguments();
        String sn = args.getString("sn");
        umShareAPI = UMShareAPI.get(getActivity());
        if (args != null) {
            mMBAnchor = args.getParcelable("mb_anchor");
            giftExtras = args.getString("giftExtra");
            showReturnLastRoom = args.getBoolean("showReturnLastRoom", false);
            if (mMBAnchor != null) {
                roomId = "" + mMBAnchor.getRid();
                LiveRoomStore.INSTANCE.setBannerTitle(roomId);
                LiveRoomStore.INSTANCE.setBannerSubtitle(mMBAnchor.getUid());
                roomType = mMBAnchor.getRoomType();
                mVideoFllow = mMBAnchor.getVideo_flow();
                mVideoDomain = mMBAnchor.getVideo_domain();
                DebugLog.print("---------" + mMBAnchor);
                RoomConst.currentRoomType = mMBAnchor.getRoomType();
                // Passes the whole argument bundle so a notification tap that opened the room is
                // marked as read.
                dealAnchorNotification(getArguments());
            }
        } else {
            ToastUtil2.showToast("直播间异常");
            finish();
        }
        // Publishes the room id globally. It is null when no anchor was passed.
        AppConstants.rid = roomId;
        isSwitched = false;
        preInitView();
        // Cancels enter-room requests still pending from an earlier room before starting a new
        // one.
        HttpHelper.Companion.getInstance().cancelRequests(EnterRoomResultInfo.class);
        initView();

        // Normal video rooms start playing from the anchor's own URL before the enter-room reply
        // arrives. A full stream URL is preferred over domain plus flow. Talent and special rooms
        // wait for the reply.
        if (mMBAnchor != null && !RoomConst.isTalentRoom(mMBAnchor.getRoomType()) && !RoomConst.isSpecialRoom(mMBAnchor.getRoomType())) {
            String streamPlayUrl = mMBAnchor.getVideo_stream();
            if (!TextUtils.isEmpty(streamPlayUrl)) {
                mRtmpUrl = streamPlayUrl;
            } else if (!TextUtils.isEmpty(mMBAnchor.getVideo_domain()) &&
                    !TextUtils.isEmpty(mMBAnchor.getVideo_flow())) {
                mRtmpUrl = mMBAnchor.getVideo_domain() + mMBAnchor.getVideo_flow();
            }
            if (!TextUtils.isEmpty(mRtmpUrl)) {
                startPlayVideo(mRtmpUrl);
            }
        }

        // First entry, so an offline recommended anchor can be swapped for another room.
        enterRoom(true);
        PrivateChatManager.Companion.getInstance().init();
        // The private-chat notice timer is started only when the live-room notice has not been
        // shown yet.
        if (!PrivateChatManager.Companion.getInstance().isLiveRoomShown()) {
            PrivateChatManager.Companion.getInstance().startNoticeTimer(getActivity());
        }
        if (!TextUtils.isEmpty(sn)) {
            StatisticsUtil.getInstance().sendPushStat(1, sn);
            StatisticsUtil.getInstance().handlePushBundle(getActivity(), getArguments(), 90722);
        }

        return view;
    }


    /**
     * Clears the pages, the handler, the PK flag and the play-end manager, forgets which leave
     * dialogs were shown, cancels this class's requests, releases the banner adapter and detaches
     * the pager adapter.
     */
    @Override
    public void onDestroy() {
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onDestroy");
        if (fragments != null) {
            fragments = null;
        }
        mLiveCommonFragment = null;

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        isPkViewShowing = false;

        if (mBPlayEndManager != null) {
            mBPlayEndManager.release();
            mBPlayEndManager = null;
        }
        LeaveRoomManager.INSTANCE.clearShownRecords();
        HttpHelper.Companion.getInstance().cancelRequests(MBLiveFragment.class);
        if (bannerAdapter != null) {
            bannerAdapter.onRelease();
            bannerAdapter = null;
        }

        if (mRootViewPager != null) {
            mRootViewPager.setAdapter(null);
        }
        super.onDestroy();
    }

    /**
     * The offline overlay is tied to the page's root view, so it is released with the view rather
     * than in onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mNotLiveManager != null) {
            mNotLiveManager.release();
            mNotLiveManager = null;
        }
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onDetach");
    }

    /**
     * Back key handling, in order: an open drawer closes; the page may consume the key; landscape
     * returns to portrait; a game invite dialog may intercept. Finally comes the two-press exit,
     * where the first press opens the 2000 ms window and a second press inside it calls
     * finish(true).
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An open drawer takes the first back press and nothing else runs.
            if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
                return true;
            } else {
                // The page gets the key before any exit logic, so its own panels can close first.
                if (mLiveCommonFragment != null && mLiveCommonFragment.onKeyDown(keyCode, event)) {
                    return true;
                }

                if (mIsLandScape && mLiveCommonFragment != null && mLiveCommonFragment instanceof MBLiveChatFragment) {
                    ((MBLiveChatFragment) mLiveCommonFragment).resetPortrait();
                    return true;
                }
                // If the game manager shows its dialog, handleBackExit runs later from that
                // dialog.
                if (LittleGameManager.Companion.getINSTANCE().isNeedShowCancelInviteDialog(getActivity(), roomId, this::handleBackExit)) {
                    return true;
                }

                // The leave dialog is skipped only in a special room with the mic connected. When
                // tryShowLeaveDialog returns false, no back broadcast is sent and no exit timer is
                // started.
                if (!isExit) {
                    isExit = true;
                    boolean shouldExit = true;
                    if ((!RoomConst.isSpecialRoom(roomType) || ConnectVoiceInfo.myRequsetStatus != 2) && getActivity() != null) {
                        shouldExit = LeaveRoomManager.INSTANCE.tryShowLeaveDialog(getActivity(), baseRoomInfo, true);
                    }
                    if (shouldExit) {
                        BroadcastBus.getDefault().post("action_mblive_back", 0, null);
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(MSG_EXIT_ROOM, MSG_EXIT_ROOM_DELAY);
                        }
                    }
                } else {
                    finish(true);
                }
            }
            // Returns false after the back key has been handled in the exit path.
            return false;
        }
        // Every key other than back is reported as handled.
        return true;
    }

    /**
     * The play-end manager is released on each pause but kept for reuse; onDestroy nulls it.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onPause");
        if (mBPlayEndManager != null) {
            mBPlayEndManager.release();
        }
    }

    /**
     * Broadcast dispatch for the actions registered in setBroadcastFilter.
     */
    @Override
    public void onReceive(String action, int flag, Bundle bundle) {
        super.onReceive(action, flag, bundle);
        switch (action) {
            // Moves the watermark down when the PK view shows and back up when it hides, but only
            // while the watermark is visible. A layout failure is ignored.
            case "action_pk_view_is_show":
                if (bundle != null && tv_live_watermark != null && tv_live_watermark.getVisibility() == View.VISIBLE && getActivity() != null) {
                    try {
                        boolean isShow = bundle.getBoolean("is_show", false);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tv_live_watermark.getLayoutParams();
                        if (isShow) {
                            params.topMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_144);
                        } else {
                            params.topMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_128);
                        }
                        tv_live_watermark.setLayoutParams(params);
                    } catch (Exception e) {

                    }
                }
                break;
            case "action_mb_video_default":
                if (mNotLiveManager != null) {
                    mNotLiveManager.release();
                    mNotLiveManager = null;
                }
                break;
            case "action_login_success":
                // Login re-enters the room so server data matches the new user. The auto-open page
                // hint is kept for the page handoff.
                if (bundle != null) {
                    successAutoOpenPage = bundle.getInt("auto_open_page", 0);
                }
                resetEnterRoom();
                break;
            case "action_gotoclose_liveroom":
                if (getActivity() != null) {
                    ToastUtil2.showToast(getActivity(), "再按一次退出直播间");
                }
                break;
            case "action_switch_network":
                checkCurentNetType();
                break;
            // A call pauses playback and remembers it. The call-end case restarts only if this
            // pause happened, so a call during a paused room does not resume it.
            case "action_phone_comein":
                isPhoneComeIn = true;
                pausePlay();
                break;
            case "action_phone_cacel":
                if (isPhoneComeIn) {
                    LogUtil.info("onReceive", "挂断电话后，重新播放");
                    isPhoneComeIn = false;
                    startPlayUrl();
                }
                break;
            // Pauses once. Repeated broadcasts are ignored while playerStatus is 1, and onResume
            // undoes the pause.
            case "action_needpause_player":
            case "zalvotia_voice_off": //声音不可用
                LogUtil.info("onReceive", "需要暂停直播间视频播放");
                if (playerStatus != 1) {
                    playerStatus = 1;//直播停止/暂停
                    pausePlay();
                }
                break;
            // Status 1 leaves at once with the player released. Any other status goes through
            // finish() and its mic handling.
            case "action_new_toclose_liveroom":
                if (bundle.getInt("status", 0) == 1) {
                    exitLive(true);
                } else {
                    finish();
                }
                break;
            case "action_close_draw_bannner":
                closeDrawer();
                break;
            // A follow event for a different artist is ignored. A bundle without "followuid" is
            // applied to this room.
            case "action_attention_success":
                if (mBPlayEndManager != null && bundle != null) {
                    if (bundle.getString("followuid") != null &&
                            !TextUtils.equals(bundle.getString("followuid"), String.valueOf(baseRoomInfo.getArtistuid()))) {
                        return;
                    }
                    mBPlayEndManager.setFollowed(true);
                }
                break;
            case "action_attention_cancel":
                if (mBPlayEndManager != null && bundle != null) {
                    if (bundle.getString("followuid") != null &&
                            !TextUtils.equals(bundle.getString("followuid"), String.valueOf(baseRoomInfo.getArtistuid()))) {
                        return;
                    }
                    mBPlayEndManager.setFollowed(false);
                }
                break;
            case "action_live_room_viewpage_scroll_enabled":
                if (bundle != null) {
                    boolean scrollEnabled = bundle.getBoolean("scrollEnabled");
                    mRootViewPager.setPagingEnabled(scrollEnabled);
                }
                break;
            case "action_hide_mblive_close_btn":
                if (rl_mblive_close != null) {
                    rl_mblive_close.setVisibility(View.GONE);
                }
                break;
            case "action_show_mblive_close_btn":
                if (rl_mblive_close != null) {
                    rl_mblive_close.setVisibility(View.VISIBLE);
                }
                break;
            // Picks the retry delay from retryCount. At 0 the delay is ignored and the retry sends
            // at once. From 1 to 4 it is 500 ms, from 5 to 10 it is 1000 ms, and above 10 it is
            // 2000 ms; for example, a count of 10 waits 1000 ms and 11 waits 2000 ms.
            case "act_mb_play_status":
                if (retryCount >= 5 && retryCount <= 10) {
                    retryPlay(1000);
                } else if (retryCount >= 10) {
                    retryPlay(2000);
                } else {
                    retryPlay(500);
                }
                break;
        }
    }

    /**
     * Resumes playback paused by a broadcast, but only for a live, non-special room with room info
     * loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onResume");
        if (!RoomConst.isSpecialRoom(roomType) && playerStatus == 1 && baseRoomInfo != null && baseRoomInfo.getStatus() == 1) {
            playerStatus = 0;//直播开始/播放
            startPlayUrl();
        }
    }

    /**
     * Shows a status view deferred by setEnterRoom while the fragment was not added, and reapplies
     * teen-mode restrictions each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onStart");
        if (playStatus == 1) {
            //设置默认封面
            playStatus = 0;
            showPlayStatusView();
        }


        setChildrenModle();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onStop");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.log(TAG, TAG + "--lifecycle-->" + "onViewCreated");
    }

    /**
     * Always opens the drawer, loading the given banners first when the adapter exists. It does
     * nothing before initDrawer.
     */
    public void openOrCloseDrawer(LinkedList<IBanner> banners) {
        if (mDrawerLayout != null) {
            if (bannerAdapter != null) {
                bannerAdapter.setNewData(banners);
            }
            mDrawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Pauses through the activity without destroying the player, and ends any PK display on the
     * chat page.
     */
    public void pausePlay() {
        LogUtil.warn("nsplay", "pausePlay");
        releaseWithoutStopPlay(false);
        if (mLiveCommonFragment != null && mLiveCommonFragment instanceof MBLiveChatFragment) {
            MBLiveChatFragment mbLiveChatFragment = (MBLiveChatFragment) mLiveCommonFragment;
            mbLiveChatFragment.endAllPkStuff();
        }
    }

    /**
     * 释放但是不必要release
     */
    public void releaseWithoutStopPlay(boolean isChangeRoom) {
        // Passes isChangeRoom to the activity's pause-or-stop. It does nothing when the activity
        // is finishing or of another type.
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof MBLiveRoomActivity) {
            ((MBLiveRoomActivity) getActivity()).pauseOrStopVideo(isChangeRoom);
        }
    }

    /**
     * Stores the new room type and pushes it to the activity along with the video type. It then
     * resets the radio and switches video mode, passing whether the type is 6. videoType must be a
     * numeric string, or Integer.parseInt throws.
     */
    public void resetRadio(int roomType) {
        this.roomType = roomType;//这里因为有收听的模式需要设置roomtype为6
        if (getActivity() != null && !getActivity().isFinishing()) {
            MBLiveRoomActivity liveRoomActivity = (MBLiveRoomActivity) getActivity();
            liveRoomActivity.setRoomType(this.roomType);
            if (baseRoomInfo != null) {
                liveRoomActivity.setVideoType(Integer.parseInt(baseRoomInfo.getVideoType()));
            }

            liveRoomActivity.resetRadio(this.roomType);
            liveRoomActivity.switchVideoMode(this.roomType == 6, false);
        }
    }

    /**
     * 刷新视频模式下的播放链接
     */
    public void restPlayUrl(String rid, String mainVideoDomain, String mRtmpUrl, String videoLine) {
        // An empty URL shows a toast and leaves. Otherwise the URL, domain, rid and optional line
        // are stored, a reset bundle is posted, playback starts, and the user's line returns to 0.
        if (TextUtils.isEmpty(mRtmpUrl)) {
            ToastUtil2.showToast(getActivity(), "播放地址数据异常!");
            finish();
            return;
        }
        this.mRtmpUrl = mRtmpUrl;
        this.mainVideoDomain = mainVideoDomain;
        this.anchorRid = rid;
        if (!TextUtils.isEmpty(videoLine)) {
            this.videoLine = Integer.parseInt(videoLine);
        }
        LogUtil.error("--mRtmpUrl---" + mRtmpUrl);
        Bundle b = new Bundle();
        b.putInt("act", 123325);
        b.putBoolean("isFull", mIsLandScape);
        b.putBoolean("isVideoLine", false);
        BroadcastBus.getDefault().postBundle("act_mb_play_control", b);
        startPlayVideo(this.mRtmpUrl);
        currentLine = 0;
    }

    /**
     * Marks the activity as playing and plays mRtmpUrl exactly as stored. Unlike startPlayUrl, it
     * does not add the audio-only parameter.
     */
    public void restPlayUrl() {
        if (getActivity() != null && getActivity() instanceof MBLiveRoomActivity) {
            ((MBLiveRoomActivity) getActivity()).isOnPlaying = true;
            ((MBLiveRoomActivity) getActivity()).switchAudioOrVideoMode(isAudioMode, true);
        }
        startPlayVideo(mRtmpUrl);
    }


    /**
     * Schedules one retry through the handler unless one is already pending. The first retry
     * (count 0) is sent without delay. Nothing is scheduled once the handler is gone.
     */
    public void retryPlay(int delayTime) {
        if (!isRetryPlay.get()) {
            return;
        }
        if (mHandler != null) {
            LogUtil.warn("VideoManager", "retryPlay");
            if (retryCount == 0) {
                mHandler.sendEmptyMessage(MSG_RETY_PLAY);
            } else {
                mHandler.sendEmptyMessageDelayed(MSG_RETY_PLAY, delayTime);
            }
            isRetryPlay.set(false);
        }
    }

    /**
     * "2" means the anchor went offline. Playback stops and, when no game is showing, the game
     * view closes and the offline and status views appear. "1" re-applies the room type when no
     * game is showing. Video and special room types are left alone in both cases.
     */
    public void roomLiveStatus(String liveStatus) {
        if (TextUtils.equals(liveStatus, "2")) {
            if (baseRoomInfo != null &&
                    !RoomConst.isVideoRoom(baseRoomInfo.getRoomType()) &&
                    !RoomConst.isSpecialRoom(baseRoomInfo.getRoomType())) {
                stopPlay(true, true);
                if (!LittleGameManager.Companion.getINSTANCE().getGameIsShowing()) {
                    LittleGameManager.Companion.getINSTANCE().finishGameView(getActivity(), roomType);
                    showOffLine();
                    showPlayStatusView();
                }

                RoomNavigator.showOffAirToast("主播下播了，去别的房间看看吧。");
            }
        } else if (TextUtils.equals(liveStatus, "1")) {
            if (baseRoomInfo != null &&
                    !RoomConst.isVideoRoom(baseRoomInfo.getRoomType())
                    && !RoomConst.isSpecialRoom(baseRoomInfo.getRoomType())
            ) {
                if (!LittleGameManager.Companion.getINSTANCE().getGameIsShowing()) {
                    resetRadio(roomType);
                }
            }
        }
    }

    /**
     * Either size being 0 skips the update. Only the width is applied, converted from dp to
     * pixels.
     */
    public void setBannerRecyclerLayoutParams(int width, int height) {
        if (width == 0 || height == 0) {
            return;
        }
        if (bannerRecycler != null) {
            ViewGroup.LayoutParams layoutParams = bannerRecycler.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ClickGuard.dpToPx(getActivity(), width);
                bannerRecycler.setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Adds the actions this fragment listens to on top of the base filter.
     */
    @Override
    public void setBroadcastFilter(IntentFilter filter) {
        super.setBroadcastFilter(filter);
        filter.addAction("action_login_success");
        filter.addAction("action_switch_network");
        filter.addAction("action_hide_mblive_close_btn");
        filter.addAction("action_show_mblive_close_btn");
        filter.addAction("action_phone_comein");
        filter.addAction("action_phone_cacel");
        filter.addAction("action_gotoclose_liveroom");
        filter.addAction("action_needpause_player");
        filter.addAction("zalvotia_voice_off");
        filter.addAction("act_mb_play_status");//播放器状态
        filter.addAction("action_task_refresh_gamelist");
        filter.addAction("action_attention_success");
        filter.addAction("action_new_toclose_liveroom"); //新关播按键
        filter.addAction("action_live_room_viewpage_scroll_enabled");
        filter.addAction("action_login_success_open_page");
        filter.addAction("action_attention_cancel");
        filter.addAction("action_pk_view_is_show");
        filter.addAction("action_mb_video_default");
        filter.addAction("action_close_draw_bannner");
    }

    /**
     * Does nothing when the activity is gone, finishing or not an MBLiveRoomActivity.
     */
    public void setHidePkVideoView() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity() instanceof MBLiveRoomActivity) {
            ((MBLiveRoomActivity) getActivity()).setHidePkVideoView();
        }
    }


    public void setLine(int line) {
        if (currentLine == line) {
            return;
        }
        if (!getVideoflowIsSuccess) {
            return;
        }
        getVideoflowIsSuccess = false;
        if (line == 0) {
            currentLine = line;
            mRtmpUrl = mainVideoDomain + mVideoFllow;
            restPlayUrl();
            getVideoflowIsSuccess = true;
            return;
        }
        getVideoFolw(anchorRid, line, isAudioMode);
    }


    public void setShowAllChat(boolean isShowAllChat) {
        this.isShowAllChat = isShowAllChat;
    }


    /**
     * Outside teen mode, the not-live overlay is shown for portrait rooms other than types 8, 18
     * and 19 on the chat page. For every type, a removal control bundle is then posted and the
     * background is reset to the default image.
     */
    public void showOffLine() {
        if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
            return;
        }
        LogUtil.warn("zego", "----showOffLine---");
        if (baseRoomInfo != null && getActivity() != null && baseRoomInfo.getRoomType() != 8 &&
                !mIsLandScape && baseRoomInfo.getRoomType() != 18 && baseRoomInfo.getRoomType() != 19) {
            if (mLiveCommonFragment instanceof MBLiveChatFragment) {
                if (mNotLiveManager == null) {
                    mNotLiveManager = new NotLiveManager(mLiveCommonFragment.rootView, getActivity());
                    mNotLiveManager.init();
                }
                mNotLiveManager.show(roomType, roomId);
            }
        }
        Bundle b = new Bundle();
        b.putInt("act", 123323);
        b.putBoolean("isRemove", true);
        BroadcastBus.getDefault().postBundle("act_mb_play_control", b);
        if (mblive_screen_bg != null) {
            mblive_screen_bg.setImageResource(R.drawable.icon_default_liveroom_bg);
        }
    }

    /**
     * PK video is refused in audio mode. The opponent is stored before the activity checks, and
     * the flag is set only when a stream URL exists and the activity is the room activity.
     */
    public void showPKVideoView(PKAnchorInfo info, String streamUrl, int width) {
        if (isAudioMode) {
            return;
        }
        pkAnchorInfo = info;
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getActivity() instanceof MBLiveRoomActivity) {
            if (TextUtils.isEmpty(streamUrl)) {
                return;
            }
            isPkViewShowing = true;
            ((MBLiveRoomActivity) getActivity()).initPKVideoView(streamUrl, width);
        }
    }

    /**
     * Posts the default-video event and shrinks the chat list. Nothing happens when the fragment
     * is detached or the room is special or talent. mLiveCommonFragment must already exist.
     */
    public void showPlayStatusView() {
        if (!isAdded() || RoomConst.isSpecialRoom(roomType) || RoomConst.isTalentRoom(roomType)) {
            return;
        }

        BroadcastBus.getDefault().postBundle("act_mb_video_default", null);
        mLiveCommonFragment.switchChatListHeight(false);

    }

    /**
     * Asks whether to switch to the PK opponent's room, titled with both nicknames. Confirming
     * runs onPkChangeConfirmed and cancelling just closes the dialog.
     */
    public void showRemindDialog() {
        if (pkAnchorInfo == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        RemindDialogNew dialog = new RemindDialogNew(getActivity());
        dialog.show();
        dialog.setTitle(getResources().getString(
                R.string.pk_changevideo_content, baseRoomInfo.getNickname(), pkAnchorInfo.getNickname()));
        dialog.setOnMySureListener(this::onPkChangeConfirmed);

        dialog.setOnMyCancelListener(Dialog::cancel);
    }

    /**
     * Called when the user leaves the app. Nothing happens while a game shows. With permission,
     * the float is shown without leaving the room; without it, the prompt is opened as a full
     * request.
     */
    public void startFloatWindow() {
        if (LittleGameManager.Companion.getINSTANCE().getGameIsShowing()) {
            return;
        }
        if (PermissionChecker.hasPermission(getActivity())) {
            homeFloatReceiver();
        } else {
            showWindowPlayApplyDialog(true);
        }

    }

    /**
     * Shows the in-app prompt before the system permission. The result goes to
     * onWindowPlayDialogResult with the same isFull.
     */
    private void showWindowPlayApplyDialog(boolean isFull) {
        //申请悬浮窗播放权限
        WindowPlayApplyDialog windowPlayApplyDialog = new WindowPlayApplyDialog(getActivity());
        windowPlayApplyDialog.setClickCallBack((granted) -> onWindowPlayDialogResult(isFull, granted));
        windowPlayApplyDialog.show();
    }

    /**
     * An empty URL shows a toast and leaves. Audio mode appends "only-audio=1" with the right
     * separator: "X" becomes "X?only-audio=1", and "X?a=1" becomes "X?a=1&only-audio=1". mRtmpUrl
     * itself is not changed.
     */
    public void startPlayUrl() {
        LogUtil.warn("nsplay", "startPlayUrl mRtmpUrl = " + mRtmpUrl);
        if (TextUtils.isEmpty(mRtmpUrl)) {
            ToastUtil2.showToast(getActivity(), "播放地址数据异常!");
            finish();
            return;
        }
        String realUrl = mRtmpUrl;
        if (isAudioMode) {
            StringBuffer stringBuffer = new StringBuffer(mRtmpUrl);
            if (mRtmpUrl.contains("?")) {
                stringBuffer.append("&");
            } else {
                stringBuffer.append("?");
            }
            stringBuffer.append("only-audio=1");
            realUrl = stringBuffer.toString();
        }
        startPlayVideo(realUrl);
    }

    /**
     * The activity owns the player. Nothing happens when it is finishing or of another type.
     */
    private void startPlayVideo(String url) {
        LogUtil.error("--mRtmpUrl---" + url);
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof MBLiveRoomActivity) {
            ((MBLiveRoomActivity) getActivity()).startPlayUrl(url);
        }
    }

    /**
     * Posts a stop bundle with the destroy flag. resetState also clears the global play state.
     */
    public void stopPlay(boolean destroy, boolean resetState) {
        LogUtil.warn("nsplay", "stopPlay");
        Bundle b = new Bundle();
        b.putInt("act", 123323);
        b.putBoolean("destroy", destroy);
        BroadcastBus.getDefault().postBundle("act_mb_play_control", b);
        if (resetState) {
            LiveRoomState.instance.resetPlayState();
        }
    }

    /**
     * Without room info nothing changes. Otherwise the mode is stored here and on the activity,
     * the activity switches its layout, a reset bundle is posted, and playback restarts with or
     * without the audio-only parameter.
     */
    public void switchAudioOrVideo(boolean isAudio) {
        if (baseRoomInfo == null) {
            return;
        }
        this.isAudioMode = isAudio;
        if (getActivity() != null
                && !getActivity().isFinishing()
                && getActivity() instanceof MBLiveRoomActivity) {
            ((MBLiveRoomActivity) getActivity()).isAudioMode = isAudio;
        }
        StatisticsUtil.onEventDefault("97003");
        try {
            if (getActivity() != null) {
                ((MBLiveRoomActivity) getActivity()).switchAudioOrVideoMode(isAudio, baseRoomInfo.getStatus() == 1);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        Bundle b = new Bundle();
        b.putInt("act", 123325);
        b.putBoolean("isFull", mIsLandScape);
        b.putBoolean("isVideoLine", false);
        BroadcastBus.getDefault().postBundle("act_mb_play_control", b);
        startPlayUrl();
    }


    /**
     * Rebuilds the URL from the message's domain and flow, then restarts playback, adding the
     * audio-only parameter in audio mode.
     */
    public void switchVideoLine(ChatMessage chatMessage) {
        initRtmpUrl(chatMessage.getVideo_domain(), chatMessage.getVideo_flow());
        LogUtil.warn("live_video", "MESSAGE_SWITCH_VIDEO_LINE-------------");
        startPlayUrl();
    }

    // 播放控制
    public void switchVideoMode(boolean isVideoMode, View view, boolean isAntiClick) {
        // Refused while a PK view shows or when no view is given. With isAntiClick, the view is
        // unclickable for the 240 ms animation and made clickable again when it ends. The animated
        // values are not read.
        if (isPkViewShowing || view == null) {
            return;
        }

        if (isAntiClick) {
            if (view != null) {
                view.setClickable(false);
            }
            ValueAnimator va = ValueAnimator.ofInt(1, 100);
            va.setInterpolator(new DecelerateInterpolator());
            va.setDuration(240);
            va.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (view != null) {
                        view.setClickable(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            va.start();
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            ((MBLiveRoomActivity) getActivity()).switchVideoMode(isVideoMode, isAntiClick);
        }
    }

    /**
     * Outside special rooms this goes straight to isStartWindow(false), which may show a floating
     * window or leave.
     */
    public void finish(boolean isWindowPlay) {
        if (getActivity() == null) {
            return;
        }
        // In special rooms the mic state decides. Connected (2) asks for confirmation first, and
        // only one dialog is shown at a time. Pending (1) cancels the request, then goes to
        // isStartWindow(false).
        if (RoomConst.isSpecialRoom(roomType)) {
            if (ConnectVoiceInfo.myRequsetStatus == 2) {
                if (dismissDialog != null && dismissDialog.isShowing()) {
                    return;
                }
                dismissDialog = new android.app.AlertDialog.Builder(getActivity(), R.style.CustomBgTransparentDialog).create();
                dismissDialog.show();
                dismissDialog.setCancelable(false);
                dismissDialog.setCanceledOnTouchOutside(true);
                Window window1 = dismissDialog.getWindow();
                View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.close_play, null);
                WindowManager.LayoutParams layoutParams = this.dismissDialog.getWindow().getAttributes();
                layoutParams.width = AppGlobals.getScreenShortSide(this.getActivity());
                this.dismissDialog.getWindow().setAttributes(layoutParams);
                if (window1 != null) {
                    window1.setContentView(view1);
                }
                window1.setGravity(Gravity.CENTER);
                window1.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                TextView showText = view1.findViewById(R.id.tv_user_token);
                showText.setText(getString(R.string.mb_exit_chat_live));
                // The cancel button leaves: it disconnects the mic when a seat is selected, then
                // goes to isStartWindow(false).
                view1.findViewById(velnelio.m55lp.xizjl.R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog.cancel();
                        if (mLiveCommonFragment != null && mLiveCommonFragment.getMoreVoiceManager() != null &&
                                mLiveCommonFragment.getMoreVoiceManager().getSelectedIndex() != -1) {
                            MicManager.disconnectMic(roomId);
                        }
                        isStartWindow(false);
                    }
                });
                // The affirm button only closes the dialog, so the user stays in the room.
                view1.findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog.cancel();
                    }
                });

            } else if (ConnectVoiceInfo.myRequsetStatus == 1) {//取消申请连麦
                MicManager.cancelConnectMic(roomId);
                isStartWindow(false);
            } else {
                isStartWindow(false);
            }
        } else
            isStartWindow(false);
    }


    /**
     * Holds the fragment through a SoftReference, so messages for a fragment already collected are
     * dropped in handleMessage.
     */
    public static class FragmentHandler extends Handler {
        private final SoftReference<MBLiveFragment> fragmentRef;

        public FragmentHandler(MBLiveFragment fragment) {
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Every message reads the fragment's fields directly. A null referent ends handling at
            // once.
            if (fragmentRef == null) return;
            MBLiveFragment liveFragment = fragmentRef.get();
            if (liveFragment == null) return;
            switch (msg.what) {
                case MSG_EXIT_ROOM:
                    liveFragment.isExit = false;
                    break;
                // At the retry limit, every type except 19 shows the offline state. Below it,
                // playback restarts, the gate reopens for the next retry and the count goes up.
                case MSG_RETY_PLAY:
                    if (liveFragment.retryCount >= MAX_RETRY_COUNT) {
                        if (liveFragment.roomType != 19) {
                            liveFragment.showOffLine();
                        }
                    } else {
                        liveFragment.startPlayUrl();
                        liveFragment.isRetryPlay.set(true);
                        liveFragment.retryCount++;
                    }
                    break;
                // Delivers the delayed room info and auto-open code to the page. It is skipped
                // when the page is gone or the fragment is no longer added.
                case MSG_SET_ENTER_ROOM:
                    if (msg != null) {
                        RoomInfo roomInfo = (RoomInfo) msg.obj;
                        int code = msg.arg1;
                        if (roomInfo != null && liveFragment.mLiveCommonFragment != null
                                && liveFragment.isAdded()) {
                            liveFragment.mLiveCommonFragment.setEnterRoomAndConnectChatServer(roomInfo, code, true);
                            LogUtil.debug("---mLiveChatFragment.setEnterRoom--");
                        }
                    }
                    break;
                // Does not open the drawer itself. It marks the one-time flag and schedules
                // CLOSE_DRAWER, and teen mode stops the sequence here.
                case SHOW_DRAWER:
                    if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                        return;
                    }
                    liveFragment.hasShowDrawer = true;
                    if (liveFragment.mHandler != null) {
                        liveFragment.mHandler.sendEmptyMessageDelayed(CLOSE_DRAWER, DRAWER_SHOW_TIME);
                    }
                    break;
                // Caches the activity intent's "bundle" extra in bundleExtra, which START_GAME
                // later reads, and starts the game it names.
                case CLOSE_DRAWER:
                    liveFragment.bundleExtra = liveFragment.getActivity().getIntent().getBundleExtra("bundle");
                    if (liveFragment.bundleExtra != null) {
                        Version version = (Version) liveFragment.bundleExtra.getSerializable("Version");
                        if (version != null) {
                            liveFragment.initGame(version);
                        }
                    }
                    break;
                // Uses bundleExtra cached by CLOSE_DRAWER. Before that it is null and nothing
                // happens.
                case START_GAME:
                    if (liveFragment.bundleExtra != null) {
                        Version version = (Version) liveFragment.bundleExtra.getSerializable("Version");
                        if (version != null) {
                            liveFragment.initGame(version);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Serves pages straight from the fragments array, so the page count is that array's length (2
     * after initViewPager).
     */
    public class LiveFragmentAdapter extends FragmentPagerAdapter {
        public LiveFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }


    /**
     * Name used for this fragment by the base class.
     */
    @Override
    public String getFragmentTag() {
        return "手机直播间MBLive";
    }

    /**
     * Returning true opts this fragment in to the broadcast handling configured by
     * setBroadcastFilter and onReceive.
     */
    @Override
    public boolean registerReceiver() {
        return true;
    }
}
