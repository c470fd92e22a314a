/*
 * Hosts a vertically swiped pager of live rooms, where a single inflated room root (video area,
 * backgrounds, celebration SVG) is moved into whichever page settles and a room fragment is
 * swapped into it. RoomConst holds the shared anchor list and selected index: onPageSelected
 * updates the index and mMBAnchor, then transformPage at offset 0 resets player state, replaces
 * the fragment, preloads the neighbouring streams and reattaches the root. Playback goes through
 * the LiveRoomState singleton. startPlayUrl sets the data source, and liveRoomVideoListener reacts
 * to frame sizes through resetRadio and switchVideoMode to pick the video-area ratio. Broadcast
 * actions from the room fragment drive stop, volume, scrolling, popups and screenshot reporting,
 * and finish and onDestroy clear the shared flags again.
 */
package velnelio.m55lp.xizjl.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.qcloud.tim.uikit.PushContants;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.AppGlobals;
import base.core.app.live.ZLiveParam;
import app.live.overlay.UserMedalPopup;
import app.event.EventBus;
import app.core.LivePlayerListener;
import app.core.ScreenShotHelper;
import app.evronex.ConfigItem;
import app.evronex.FloatRoomManager;
import app.tracking.StatisticsUtil;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.ImageLoader;
import app.util.LiveRoomState;
import app.util.LiveRoomStore;
import app.util.LoadingAnimator;
import app.util.LogUtil;
import app.util.notification.BackPlayNotifier;
import app.util.RoomConst;
import app.util.RoomPlaceholderView;
import app.util.ScreenUtil3;
import app.util.ToastUtil2;
import app.util.ViewUtil;
import app.util.VoiceManager;
import api.callback.PermissionRequester;
import app.voice.MoreVoiceManager;
import app.statusbar.core.StatusBarUtil;

import kotlin.Unit;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.LiveRoomPagerAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.EnterRoomResultInfo;
import velnelio.m55lp.xizjl.bean.FloatConfig;
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean;
import velnelio.m55lp.xizjl.bean.NoticeInfo;
import velnelio.m55lp.xizjl.bean.RecommendRoomData;
import velnelio.m55lp.xizjl.bean.SuperFlyScreen;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.party.CelebrationPartyManager;
import velnelio.m55lp.xizjl.common.party.CelebrationPartySvg;
import velnelio.m55lp.xizjl.common.util.AppResManager;
import velnelio.m55lp.xizjl.common.util.MBLiveBgVideoView;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.LittleGameManager;
import velnelio.m55lp.xizjl.activity.LiveRoomWebCenterDialogActivity;
import velnelio.m55lp.xizjl.manager.HomeJumpRoomManager;
import velnelio.m55lp.xizjl.manager.PrivateChatManager;
import velnelio.m55lp.xizjl.manager.RechargeActivityManager;
import velnelio.m55lp.xizjl.view.CommonPrivateChatPop;
import velnelio.m55lp.xizjl.view.FrameImageView;
import velnelio.m55lp.xizjl.view.RoomScrollAnimView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

/**
 * Declares itself as the click listener but only handles the back button in onClick; the pager,
 * player and fragment wiring all start from setContentView.
 */
@SuppressLint("NewApi")
public class MBLiveRoomActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three MBLIVE_PLAYER_* codes are the values of the "act" extra in an
     * "act_mb_play_control" broadcast, dispatched by the switch in onReceive.
     */
    public static final int MBLIVE_PLAYER_END = 123323;
    public static final int MBLIVE_PLAYER_RESET = 123325;
    public static final int MBLIVE_PLAYER_SWITCH_URL = 123327;
    private static final String TAG = MBLiveRoomActivity.class.getSimpleName();
    /**
     * Intent extra key holding the Fragment class that transformPage instantiates for each room;
     * with no such extra no fragment is ever attached.
     */
    public static final String CLASSFRAMENT = "CLASSFRAMENT";
    private ViewPager2 pager_liveroom;
    private LiveRoomPagerAdapter liveRoomPagerAdapter;
    private AnchorInfo mMBAnchor;
    public FrameLayout mVideoParentView;
    public LinearLayout videoLinear;
    private MBLiveBgVideoView mVideoLiveBg;
    private ImageView mIvLiveBg;
    /**
     * Last URL handed to startPlayUrl, or the URL from an MBLIVE_PLAYER_SWITCH_URL broadcast;
     * currentRtmpUrl only changes inside startPlayUrl.
     */
    public String mRtmpUrl;
    public String currentRtmpUrl;
    private String mVideoFllow;
    private String roomId;
    public int roomType;
    private FrameImageView mAlphaVideoView;
    private View liveroomRoot;
    private TextView mTvBar;
    private View topShadow;
    /**
     * Stream URLs of the previous and next anchors that were passed to LiveRoomState.preloadUrl;
     * they are kept so the same URLs can be removed from preloading on the next page switch.
     */
    private String lastRtmpUrl;
    private String nextRtmpUrl;
    private CelebrationPartySvg celeSvg;
    private FloatConfig floatConfig;

    public boolean isStopPlay = true;

    /**
     * False after an MBLIVE_PLAYER_END broadcast; switchAudioOrVideoMode does nothing while it is
     * false, and the player listener only swaps placeholders while it is true.
     */
    public boolean isOnPlaying = true;

    /**
     * Height-to-width ratio of the video area: 3/4 by default, 9/16 for roomType 5 and 1 for
     * roomType 6, as set in resetRadio. Video height is screen width times this value.
     */
    private float radio = 0.75f;
    private BackPlayNotifier notification;
    public boolean isAudioMode = false;
    private boolean mIsLandScape = false;
    private CommonPrivateChatPop privateChatPop;
    private boolean isPkHasVolume = false;
    /**
     * Set once the first frame of the current room renders; switchAudioOrVideoMode only resets the
     * layout when leaving audio mode after that has happened. transformPage clears it on each new
     * room.
     */
    private boolean isFirstVideoFrameRender = false;


    public LoadingAnimator loadingManager;
    public RoomPlaceholderView playManager;
    /**
     * transformPage sets this to false when the room being opened matches the room shown in the
     * floating window, and the fragment reads it through isNeedEnterRoom().
     */
    private boolean isNeedEnterRoom = true;//该变量用于控制是否重新进入直播间

    /**
     * changeFragment writes this into the anchor before building the fragment and then sets it to
     * 1, so only the first room opened in this activity carries 0.
     */
    private int isSlideSwitch = 0;//0：默认（默认是第一次切换）；1：代表滑动切换

    /**
     * Carried over between rooms: changeFragment copies it into anchors that have no source of
     * their own.
     */
    private String fromSoucre = "";//跳转直播间的来源


    /**
     * Reacts only to ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" while the app is not in the
     * foreground and an anchor is loaded: it shows a background-play notification with the
     * anchor's avatar and name and sends the task to the back. Volume-change broadcasts also reach
     * this receiver but fall through the action check.
     */
    private BroadcastReceiver mLiveRoomReceiver = new BroadcastReceiver() {
        public String SYSTEM_REASON = "reason";
        public String SYSTEM_HOME_KEY = "homekey";
        public String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    if (!AppUtils.isAppForeground()) {
                        if (MBLiveRoomActivity.this.mMBAnchor != null) {
                            // The notifier is created lazily and reused for later home presses;
                            // onDestroy only drops the reference.
                            if (notification == null) {
                                notification = new BackPlayNotifier(MBLiveRoomActivity.this);
                            }
                            notification.show(true, MBLiveRoomActivity.this.mMBAnchor.getHeadimage(), MBLiveRoomActivity.this.mMBAnchor.getNickname());
                            // Any exception from moveTaskToBack is swallowed so the status-bar
                            // call below still runs.
                            try {
                                MBLiveRoomActivity.this.moveTaskToBack(true);
                            } catch (Exception e1) {

                            }
                            ClickGuard.hideStatusBar(context);
                        }
                    }
                }
            }
        }
    };
    /**
     * Counts setCurrentPage calls; onDestroy sets it back to zero.
     */
    public int randCount = 0;

    @Override
    public boolean registerReceiver() {
        return true;
    }

    /**
     * The close-system-dialogs registration, which feeds the home-key handling above, only happens
     * on API 23 and lower; the volume-change registration happens on every version. onDestroy
     * unregisters the receiver.
     */
    private void settings() {
        if (android.os.Build.VERSION.SDK_INT <= 23)
            registerReceiver(mLiveRoomReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        registerReceiver(mLiveRoomReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
    }

    /**
     * Both policies only log violations; the VM policy also flags more than five live instances of
     * this activity.
     */
    private void enabledStrictMode() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().detectCustomSlowCalls()
                .detectDiskReads().detectDiskWrites().penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects().setClassInstanceLimit(MBLiveRoomActivity.class, 5).detectActivityLeaks()
                .penaltyLog().build());
    }


    @Override
    public void setBroadcastFilter(IntentFilter inFilter) {
        super.setBroadcastFilter(inFilter);
        inFilter.addAction("act_mb_play_control");
        inFilter.addAction("enter_voice_room");
        inFilter.addAction("act_mb_play_state");
        inFilter.addAction("more_live_chat_disable_scroll");
        inFilter.addAction("action_childrenmodle_night");
        inFilter.addAction("action_user_medal_upgrade");//用户勋章升级
        inFilter.addAction("action_screen_shot");
        inFilter.addAction("action_show_private_chat_pop");
        inFilter.addAction("action_show_border");
        inFilter.addAction("action_finish_play_little_game");

    }

    @Override
    public void setStatusBar() {

    }

    /**
     * Handles one page of recommended rooms. Each recommended anchor whose rid is already in
     * RoomConst.anchorList is dropped, the rest are appended, and on the first page the first new
     * anchor is marked to show the recommend tip. Example: list holds rids A and B, response holds
     * B and C, so only C is appended. Returns null because the callback expects a Kotlin Unit.
     */
    private Unit handleRecommendData(RecommendRoomData recommendData) {
        try {
            List<AnchorInfo> anchors = recommendData.getData();
            // An empty or missing response returns before page is incremented, so the same page is
            // requested again next time.
            if (anchors == null || anchors.isEmpty()) return null;
            for (Iterator<AnchorInfo> iterator = anchors.iterator(); iterator.hasNext(); ) {
                AnchorInfo recommendAnchor = iterator.next();
                for (AnchorInfo anchor : RoomConst.anchorList) {
                    if (recommendAnchor.getRid().equals(anchor.getRid())) {
                        iterator.remove();
                        break;
                    }
                }
            }
            if (anchors.size() > 0) {
                // Checked before page++ so the tip flag only goes on the first batch ever
                // appended.
                if (page == 0) {
                    anchors.get(0).setNeedShowRecommendTips(true);
                }
                RoomConst.anchorList.addAll(anchors);
            }
            // Runs even when every recommended anchor was a duplicate, and page still advances in
            // that case.
            notifyPageDataSetChanged();
            page++;
        } catch (Exception ignored) {
        }

        return null;
    }

    public void notifyPageDataSetChanged() {
        if (liveRoomPagerAdapter != null) {
            liveRoomPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Requests the recommendation page numbered by the page field; results go to
     * handleRecommendData, and the error callback ignores the failure.
     */
    public void getRecommendData(int scene) {
        if (RoomConst.anchorList == null) return;
        HttpHelper.Companion.getInstance().fetchRecommendList(RecommendRoomData.class, scene, page,
                (it) -> handleRecommendData(it), (code, msg) -> null);
    }

    /**
     * Builds a fresh instance of the given fragment class and puts it into fl_room_container. The
     * anchor's source and this activity's fromSoucre are synced in both directions first: a source
     * on the anchor wins and is remembered, otherwise the remembered one is copied onto the
     * anchor. Any exception while building or committing is printed and swallowed, and
     * isSlideSwitch then stays unchanged.
     */
    private void changeFragment(Class<? extends Fragment> fragmentClass) {
        try {
            Fragment fragment = fragmentClass.newInstance();
            if (mMBAnchor != null) {
                mMBAnchor.setIsSlideSwitch(isSlideSwitch);

                if (!TextUtils.isEmpty(mMBAnchor.getFromSoucre())) {
                    fromSoucre = mMBAnchor.getFromSoucre();
                } else {
                    if (!TextUtils.isEmpty(fromSoucre)) {
                        mMBAnchor.setFromSoucre(fromSoucre);
                    }
                }
            }
            // The intent's "bundle" extra is reused as the fragment arguments, with the current
            // anchor written over "mb_anchor" each time, so every fragment sees the other extras
            // of the launching intent.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            bundle.putParcelable("mb_anchor", mMBAnchor);
            fragment.setArguments(bundle);

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_room_container, fragment);
            // commitAllowingStateLoss lets the swap go through even if it runs after the activity
            // state has been saved.
            ft.commitAllowingStateLoss();
            isSlideSwitch = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 录屏授权后截图，保存到相册并打开举报页
    private void saveScreenShot(Intent data) {
        ScreenShotHelper helper = ScreenShotHelper.INSTANCE;
        MediaProjectionManager projectionManager = helper.getProjectionManager();
        if (projectionManager != null) {
            Bitmap bitmap = helper.captureScreen(projectionManager.getMediaProjection(-1, data), this);
            AppUtils.openWebPage(this, helper.buildReportUrlWithRid(reportTag, reportUid, "1", null, null, roomId), "举报", 5);
            AppUtils.saveBitmapToAlbum(this, bitmap, "直播间截图已保存至相册");
            helper.stopMediaService(this);
        }
    }

    /**
     * Only logs; the adapter calls it when a page's video view leaves the window.
     */
    private Unit onVideoDetached() {
        LogUtil.debug(TAG, "setOnVideoDetachedFromWindow  roomType-->" + roomType);
        return null;
    }

    /**
     * Called for each visible page on every scroll step; all the work happens only when a page
     * sits at offset 0 and is the selected anchor's page with an empty room container. That last
     * check stops the rebuild from repeating on later transform calls once liveroomRoot has been
     * added.
     */
    private void transformPage(@NonNull View view, float position) {
        if (position == 0) {
            LogUtil.info(TAG, "setPageTransformer  position-->" + position + "   id =  " + view.getId() + "   currentIndex = " + RoomConst.selectedAnchorIndex);
            FrameLayout roomContainer = view.findViewById(R.id.fl_liveroom_container);
            if (view.getId() == RoomConst.selectedAnchorIndex && roomContainer != null && roomContainer.getChildCount() == 0) {
                // Clearing the stored video size lets needResetRadio accept the new room's first
                // frame size even when it matches the previous room.
                isFirstVideoFrameRender = false;
                videoWidth = 0;
                videoHeight = 0;
                LogUtil.info(TAG, "setPageTransformer  roomType-->" + roomType);
                MoreVoiceManager.getInstance().stopVoice();
                LiveRoomState.INSTANCE.setCurrentPosition(0f);
                LiveRoomState.INSTANCE.setPlayerVolume(0f);
                LiveRoomState.INSTANCE.clearPlayerState();
                isPkHasVolume = false;
                // Reads roomId, the stream name and roomType from mMBAnchor, which onPageSelected
                // has already switched to the new anchor.
                setLiveData();
                LogUtil.info(TAG, "setPageTransformer setLiveData roomType-->" + roomType);
                if (mIvLiveBg != null)
                    mIvLiveBg.setImageDrawable(null);
                if (mVideoLiveBg != null) {
                    ViewUtil.hide(mVideoLiveBg);
                }

                ViewUtil.hide(view.findViewById(R.id.tv_scroll_up));
                ViewUtil.hide(view.findViewById(R.id.tv_scroll_up2));
                ViewUtil.hide(view.findViewById(R.id.tv_scroll_down));
                ViewUtil.hide(view.findViewById(R.id.tv_scroll_down2));

                ((RoomScrollAnimView) view.findViewById(R.id.anim_scroll_down)).stopDotAnim();
                ((RoomScrollAnimView) view.findViewById(R.id.anim_scroll_up)).stopDotAnim();

                // Without a CLASSFRAMENT extra nothing is attached and the page stays empty.
                if (getIntent().getSerializableExtra(CLASSFRAMENT) != null && roomContainer.getChildCount() == 0) {
                    // The floating window's room id is compared as a string with roomId; a match
                    // means the room is being reopened from that window.
                    if (floatConfig != null && floatConfig.getRoomInfo() != null && TextUtils.equals(String.valueOf(floatConfig.getRoomInfo().getRid()), roomId)) {
                        isNeedEnterRoom = false;//说明从浮窗拉起的
                    } else {
                        isNeedEnterRoom = true;
                    }

                    // Written here so the global room id follows every page switch, not just the
                    // first launch.
                    ZLiveParam.roomId = roomId;
                    Class<Fragment> fragmentClass = (Class<Fragment>) getIntent().getSerializableExtra(CLASSFRAMENT);
                    isAudioMode = false;
                    isOnPlaying = true;//重置视频播放状态
                    if (playManager != null)
                        playManager.hideViews();
                    // The cached enter-room response of the previous room is dropped so the new
                    // fragment does not reuse it.
                    HttpHelper.Companion.getInstance().clearCache(EnterRoomResultInfo.class);
                    FrameLayout fl_room_container = liveroomRoot.findViewById(R.id.fl_room_container);
                    // Old room views are cleared before the replace so nothing from the previous
                    // room remains under the new fragment.
                    fl_room_container.removeAllViews();
                    changeFragment(fragmentClass);

                    // 预加载管理
                    if (LiveRoomState.INSTANCE.isPlayerReady()) {
                        if (!TextUtils.isEmpty(lastRtmpUrl)) {
                            LogUtil.error("删除预加载 lastRtmpUrl-->" + lastRtmpUrl);
                            LiveRoomState.INSTANCE.removePreloadUrl(lastRtmpUrl);
                            lastRtmpUrl = null;
                        }
                        if (!TextUtils.isEmpty(nextRtmpUrl)) {
                            LogUtil.error("删除预加载 nextRtmpUrl-->" + nextRtmpUrl);
                            LiveRoomState.INSTANCE.removePreloadUrl(nextRtmpUrl);
                            nextRtmpUrl = null;
                        }
                        //预加载别的数据
                        if (RoomConst.anchorList != null) {
                            AnchorInfo model1 = null;
                            AnchorInfo model2 = null;
                            // Neighbours wrap around the list. Example with 3 anchors: index 0
                            // gives previous 2 and next 1, index 2 gives previous 1 and next 0.
                            // With a single anchor both neighbours are that same anchor.
                            if (RoomConst.selectedAnchorIndex == 0) {
                                //上一个：当前的是第一个了，上一个预加载最下面一个
                                model1 = RoomConst.anchorList.get(RoomConst.anchorList.size() - 1);
                            } else if (RoomConst.selectedAnchorIndex - 1 < RoomConst.anchorList.size()) {
                                model1 = RoomConst.anchorList.get(RoomConst.selectedAnchorIndex - 1);
                            }
                            if (RoomConst.selectedAnchorIndex == RoomConst.anchorList.size() - 1) {
                                //下一个：当前的是最后一个了,下一个预加载第一个
                                model2 = RoomConst.anchorList.get(0);
                            } else if (RoomConst.selectedAnchorIndex + 1 < RoomConst.anchorList.size()) {
                                model2 = RoomConst.anchorList.get(RoomConst.selectedAnchorIndex + 1);
                            }
                            if (model1 != null) {
                                // A preload URL is the anchor's video domain concatenated with its
                                // stream name, with no separator added.
                                lastRtmpUrl = model1.getVideo_domain() + model1.getVideo_flow();
                                LogUtil.error("预加载 lastRtmpUrl-->" + lastRtmpUrl);
                            }
                            if (model2 != null) {
                                nextRtmpUrl = model2.getVideo_domain() + model2.getVideo_flow();
                                LogUtil.error("预加载 nextRtmpUrl-->" + nextRtmpUrl);
                            }
                            if (!TextUtils.isEmpty(lastRtmpUrl)) {
                                LiveRoomState.INSTANCE.preloadUrl(lastRtmpUrl);
                            }
                            if (!TextUtils.isEmpty(nextRtmpUrl)) {
                                LiveRoomState.INSTANCE.preloadUrl(nextRtmpUrl);
                            }
                        }
                    }

                    // roomType 19 never gets a video view; initVideoView is a no-op unless
                    // removeVideoView has cleared videoLinear.
                    if (roomType != 19) {
                        initVideoView();
                    }
                    if (playManager != null) {
                        playManager.setRoomType(roomType);
                        playManager.showLoadingManager();
                    }
                    // liveroomRoot is one view shared by all pages, so it has to be detached from
                    // the previous page's container before it can be added here; addView throws if
                    // the child still has a parent.
                    if (liveroomRoot.getParent() != null) {
                        ((ViewGroup) liveroomRoot.getParent()).removeView(liveroomRoot);
                    }
                    roomContainer.addView(liveroomRoot);
                }
            }
        }
    }


    /**
     * Inflates the shared room root once, without a parent; transformPage moves it between pages
     * later. It must run before anything that uses liveroomRoot.
     */
    private void initLiveRoomRoot() {
        liveroomRoot = LayoutInflater.from(this).inflate(R.layout.layout_liveroom_root, null);
        setBar();
        mIvLiveBg = liveroomRoot.findViewById(R.id.mb_live_half_bg);
        topShadow = liveroomRoot.findViewById(R.id.topShadow);
        celeSvg = liveroomRoot.findViewById(R.id.celeSvg);
        try {
            //svg底图的宽高比为 300/168
            float scale = 300f / 168;
            // The SVG keeps a 300:168 aspect ratio across the preview width minus 24dp. Example:
            // previewWidth 1080 and 24dp = 72px gives 1008 / (300/168) = 564.48, so 564px tall.
            float height = (AppGlobals.previewWidth - ScreenUtil3.dpToPx(this, 24f)) / scale;
            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) height);
            layoutParams2.topToBottom = R.id.tvBar;
            celeSvg.setLayoutParams(layoutParams2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mVideoLiveBg = liveroomRoot.findViewById(R.id.mb_live_video_bg);
        mAlphaVideoView = liveroomRoot.findViewById(R.id.alpha_video_view);
        if (roomType != 19) {
            initVideoView();
        }
        refreshVideoHeight();
    }

    private void initLoading() {
        LogUtil.info(TAG, "initLoading");
    }

    /**
     * Stores the video-area height in RoomConst.pendingRoomType and tells the placeholder and game
     * views to update. Screens wider than 0.8 width/height (not voice rooms) get a fixed 810;
     * others get width × 0.75, e.g. 1080 × 2340 gives ratio 0.46 and height 810. When radio is 1
     * the height becomes width plus 20dp, overriding both.
     */
    private void refreshVideoHeight() {
        int w = ScreenUtil3.getScreenWidth(this);
        int h = ScreenUtil3.getScreenHeight(this);
        float ratio = w / (float) h;
        if (ratio > 0.8 && !AppUtils.isVoiceRoom(this)) {
            RoomConst.pendingRoomType = (int) 810f;
        } else {
            RoomConst.pendingRoomType = (int) (w * 0.75f);
        }
        if (radio == 1) {
            RoomConst.pendingRoomType = w + ViewFitterUtilKt.dpToPx(this, 20f);
        }
        LogUtil.info(TAG, "视频区域高度=" + RoomConst.pendingRoomType);
        if (playManager != null) {
            playManager.updateHeight(mIsLandScape, RoomConst.pendingRoomType);
        }
        EventBus.getInstance().post("ACTION_REFERSH_GAME_LIVE_RATIO", null);
    }

    private void setBar() {
        mTvBar = liveroomRoot.findViewById(R.id.tvBar);
        // The bar view is sized to the status bar height so content laid out below it clears the
        // transparent status bar.
        mTvBar.setHeight(AppGlobals.getStatusBarHeight(this));
    }

    /**
     * No-op while mMBAnchor is null, so roomId and roomType keep their previous values.
     */
    private void setLiveData() {
        if (mMBAnchor != null) {
            roomId = mMBAnchor.getRid() + "";
            mVideoFllow = mMBAnchor.getVideo_flow();
            setRoomType(mMBAnchor.getRoomType());
        }
    }

    /**
     * Index of the next recommendation page; handleRecommendData advances it after each non-empty
     * response.
     */
    private int page = 0;

    private void setPagerListener() {
        pager_liveroom.registerOnPageChangeCallback(onPageChangeCallback);
        // The transformer, not onPageSelected, does the room switch, because it runs once the page
        // reaches offset 0.
        pager_liveroom.setPageTransformer((v, position) -> transformPage(v, position));
    }

    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        // Maps the pager position to an anchor index. With more than one item the adapter count
        // exceeds the list, so the position is taken modulo the list size: with 4 anchors,
        // position 1073741821 maps to index 1. Only an actual change of index swaps mMBAnchor, and
        // the anchor is tagged with from-type 4, which finish later resets to 0.
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (RoomConst.anchorList == null) return;
            try {
                if (liveRoomPagerAdapter.getItemCount() > 1) {
                    if (position % RoomConst.anchorList.size() != RoomConst.selectedAnchorIndex) {
                        RoomConst.selectedAnchorIndex = (position % RoomConst.anchorList.size());
                        mMBAnchor = RoomConst.anchorList.get(position % RoomConst.anchorList.size());
                        if (mMBAnchor != null)
                            mMBAnchor.setFromType(4); //无限滑动
                    }
                } else if (position != RoomConst.selectedAnchorIndex) {
                    RoomConst.selectedAnchorIndex = position;
                    mMBAnchor = RoomConst.anchorList.get(position);
                    if (mMBAnchor != null)
                        mMBAnchor.setFromType(4); //无限滑动
                }
            } catch (Exception ignored) {

            }
        }
    };

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent == null) return;
        if (intent != null && intent.getExtras() != null) {
            LogUtil.info(TAG, "onNewIntent---------------------------");
            Bundle arg = intent.getExtras().getBundle("bundle");
            if (arg == null) return;
            boolean ishome = arg.getBoolean("ishome");
            int roomType = arg.getInt("roomType");
            String pushAppstatus = arg.getString("pushAppstatus");
            if (arg != null && !ishome && !TextUtils.equals(pushAppstatus, "offline")) {
                // Types 1 to 4 and any type RoomConst does not mark as special load the anchor;
                // other types still go through the restart below, using the anchor already held.
                if (roomType == 1 || roomType == 3 || roomType == 4 || roomType == 2 || !RoomConst.isSpecialRoom(
                        roomType)) {
                    mMBAnchor = (AnchorInfo) arg.getSerializable("mb_anchor");
                    if (mMBAnchor != null) {
                        roomId = mMBAnchor.getRid() + "";
                        mVideoFllow = mMBAnchor.getVideo_flow();
                        resetRadio(mMBAnchor.getRoomType());
                        setRoomType(mMBAnchor.getRoomType());
                    }
                }
                Fragment roomFragment = getSupportFragmentManager().findFragmentById(R.id.fl_room_container);
                if (roomFragment != null) {
                    // The fragment in the room container is cast to MBLiveFragment without a type
                    // check.
                    MBLiveFragment mbLiveFragment = (MBLiveFragment) roomFragment;
                    if (mbLiveFragment != null) {
                        mbLiveFragment.finish();
                    }
                }
                finish();
                startActivity(intent);
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 小游戏显示时，把触摸事件转给视频区域
        boolean isGameShow = LittleGameManager.Companion.getINSTANCE().getGameIsShowing();
        boolean isViewClick = LittleGameManager.Companion.getINSTANCE().shouldPassEventToUnderlyingLayout(ev);
        LogUtil.debug(TAG, "isGameShow = " + isGameShow + "           isViewClick = " + isViewClick);
        if (isGameShow && isViewClick && mVideoParentView != null) {
            MotionEvent cloneEvent = MotionEvent.obtain(ev);
            float offset = 80.0f;
            float newY = ev.getY() - offset;
            cloneEvent.setLocation(ev.getX(), newY);
            return mVideoParentView.dispatchTouchEvent(cloneEvent);
        }
        return super.dispatchTouchEvent(ev);
    }



    @Override
    public void setContentView() {
        ZalvoTiaApplication.getInstance().excludeActivity(LiveRoomWebCenterDialogActivity.class);
        // Counted up once per creation; onDestroy counts it back down.
        ZalvoTiaApplication.getInstance().liveRoomCount++;
        ConfigItem configItem = FloatRoomManager.INSTANCE.getRoom("live_room_flat_tag");
        if (configItem != null) {
            // Read before releaseVideo so transformPage can still compare the floating room id
            // with the room being opened.
            floatConfig = configItem.getFloatConfig();
        }
        FloatRoomManager.INSTANCE.releaseVideo("live_room_flat_tag", false);
        ZalvoTiaApplication.getInstance().setLiveRoomFlag(false);
        LiveRoomState.INSTANCE.setInitialOffset(0f);
        LittleGameManager.Companion.getINSTANCE().setGameIsShowing(false);
        LogUtil.info(TAG, "room_scroll ----------------oncreate()");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtil.setTransparentStatusBar(this, null);
        StatusBarUtil.setStatusBarTranslucent(this);
        setContentView(R.layout.ns_liveroom);
        Bundle arg = getIntent().getBundleExtra("bundle");
        if (arg != null) {
            mMBAnchor = arg.getParcelable("mb_anchor");
            // A direct launch with no list produces a one-element list and index 0, so the pager
            // and the preload code always have at least that anchor.
            if (RoomConst.anchorList == null || RoomConst.anchorList.isEmpty()) {
                ArrayList<AnchorInfo> list = new ArrayList<>();
                list.add(mMBAnchor);
                RoomConst.setAnchorList(list);
                RoomConst.selectedAnchorIndex = 0;
            }
            setLiveData();
        }
        ZLiveParam.roomId = roomId;
        pager_liveroom = findViewById(R.id.pager_liveroom);

        // 通过反射增大 ViewPager2 内部 RecyclerView 的 touchSlop

        try {

            // The pager's inner RecyclerView touch slop is set to 300px, so a drag must move that
            // far before it counts as a page swipe. If either field is missing, the default slop
            // is kept and the error is logged.
            Class classViewPager = ViewPager2.class;
            Field mRecyclerView = classViewPager.getDeclaredField("mRecyclerView");
            mRecyclerView.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) mRecyclerView.get(pager_liveroom);
            Field mTouchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlop.setAccessible(true);
            mTouchSlop.set(recyclerView, 300);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            LogUtil.info(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            LogUtil.info(TAG, e.getMessage());
        }


        initLoading();
        setPagerListener();
        initLiveRoomRoot();
        GameCenterHelper.loadVersionListRoom(null);
        liveRoomPagerAdapter = new LiveRoomPagerAdapter(this);
        liveRoomPagerAdapter.updateData(RoomConst.anchorList);
        // Rooms opened from the in-room runway source get no pager page background.
        if (mMBAnchor != null && TextUtils.equals("直播间跑道", mMBAnchor.getFromSoucre())) {
            liveRoomPagerAdapter.setShowLiveBg(false);
        }
        pager_liveroom.setAdapter(liveRoomPagerAdapter);
        liveRoomPagerAdapter.setOnVideoDetachedFromWindow(() -> onVideoDetached());
        // 如果数据 >1 无限循环. 默认是从中间开始
        if (RoomConst.anchorList != null) {
            // For a looping pager the start position is a multiple of the list size plus the
            // selected index. Example with 4 anchors and index 1: 1073741823 % 4 = 3, so the
            // position is 1073741820 + 1 = 1073741821, and 1073741821 % 4 = 1 in onPageSelected.
            // From-types 1 and 3 start at the plain index instead.
            if (liveRoomPagerAdapter.getItemCount() > 1) {
                if (mMBAnchor != null && (mMBAnchor.getFromType() != 1 && mMBAnchor.getFromType() != 3)) {
                    int currentItem = 1073741823;
                    int fixCurrentItem = 1073741823 % RoomConst.anchorList.size();
                    currentItem -= fixCurrentItem;
                    currentItem += RoomConst.selectedAnchorIndex;
                    pager_liveroom.setCurrentItem(currentItem, false);
                } else {
                    pager_liveroom.setCurrentItem(RoomConst.selectedAnchorIndex, false);
                }
            } else {
                pager_liveroom.setCurrentItem(RoomConst.selectedAnchorIndex, false);
            }
        }

        settings();
        // The shared audio manager is reset to normal mode with the loudspeaker on, but only when
        // the chat kit has been given a context.
        if (TUIKit.getAppContext() != null) {
            AudioManager audioManager = TUIKit.getAudioManager();
            if (audioManager != null) {
                audioManager.setMode(AudioManager.MODE_NORMAL);
                audioManager.setSpeakerphoneOn(true);
            }
        }
        ZalvoTiaApplication.isLiveRoomActive = true;
        RechargeActivityManager.Companion.getInstance().prefetchRechargeAnimations(roomId);
        // Swiping between rooms is only enabled when RoomConst allows room entry; broadcasts and
        // orientation changes can toggle it later.
        pager_liveroom.setUserInputEnabled(RoomConst.isRoomEntryAllowed());
        HomeJumpRoomManager.Companion.getInstance().cancelDelayTask();


        // enterFrom is 1 only for anchors with exec-strategy 1 and no enter-from value set,
        // otherwise 0.
        int enterFrom = 0;
        if (mMBAnchor != null) {
            if (mMBAnchor.isExecStrategy() == 1 && mMBAnchor.getEnterFrom() == null) {
                enterFrom = 1;
            }
        }
        HomeJumpRoomManager.Companion.getInstance().uploadRequestView(enterFrom);

    }


    /**
     * Builds the player container once: a horizontal LinearLayout filling ijk_videoview that is
     * attached to the player at width × radio height, e.g. 1080 × 0.75 = 810. The placeholder
     * manager and the player listener are created together with it. After removeVideoView nulls
     * videoLinear, the next call rebuilds everything; otherwise it only makes the parent visible.
     */
    public void initVideoView() {
        if (videoLinear == null) {
            mVideoParentView = liveroomRoot.findViewById(R.id.ijk_videoview);
            mVideoParentView.removeAllViews();
            videoLinear = new LinearLayout(this);
            videoLinear.setOrientation(LinearLayout.HORIZONTAL);
            videoLinear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            videoLinear.setGravity(Gravity.CENTER_HORIZONTAL);
            LiveRoomState.INSTANCE.resetVideoView();
            int videoHeight = (int) (ScreenUtil3.getScreenWidth(this) * radio);
            LiveRoomState.INSTANCE.attachVideoView(videoLinear, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight,
                    1.0f);
            mVideoParentView.addView(videoLinear);
            // playManager survives a rebuild if it was not released, so a second placeholder is
            // not created.
            if (playManager == null) {
                playManager = new RoomPlaceholderView(this, loadingManager, mVideoParentView, roomType, radio);
                LogUtil.info(TAG, "initPlayManager-->" + playManager.hashCode());
            }
            LiveRoomState.INSTANCE.addPlayerListener(liveRoomVideoListener);
        }
        ViewUtil.show(mVideoParentView);
    }

    /**
     * Lays out the PK split and plays the PK stream, with the top margin from the large-screen
     * dimension for voice rooms other than roomType 5. The URL goes through filterUrl, so for
     * roomType 19 its query string is dropped.
     */
    public void initPKVideoView(String pkRtmpUrl, int pkId) {
        LogUtil.debug(TAG, "initPKVideoView");
        initPkView();
        LogUtil.debug(TAG, "pk start play url=" + pkRtmpUrl);
        float marginTop = getResources().getDimension(R.dimen.mb_live_video_margin_top);
        if (AppUtils.isVoiceRoom(this) && roomType != 5) {
            marginTop = getResources().getDimension(R.dimen.mb_live_video_large_screen_margin_top);
        }
        LiveRoomState.INSTANCE.playPkUrl(marginTop, filterUrl(pkRtmpUrl), pkId);
        // A fresh PK session starts muted; setPkVideoVolume turns the sound on.
        if (LiveRoomState.INSTANCE.isPkMode()) {
            isPkHasVolume = false;//第一次进入pk默认无声
        }
    }

    public void initPkView() {
        // Uses the split layout while PK mode is on, otherwise the single layout, both at screen
        // width × radio.
        int videoHeight = (int) (ScreenUtil3.getScreenWidth(this) * radio);
        if (LiveRoomState.INSTANCE.isPkMode()) {
            LiveRoomState.INSTANCE.layoutPkVideoView(videoLinear, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight, 1.0f);
        } else {
            LiveRoomState.INSTANCE.layoutVideoView(videoLinear, ViewGroup.LayoutParams.MATCH_PARENT, videoHeight, 1.0f);
        }
    }

    public void setHidePkVideoView() {
        LogUtil.debug(TAG, "setHidePkVideoView");
        // Type 0 falls into the default case of resetRadio, so the ratio goes back to 3/4 before
        // the player is resized.
        resetRadio(0);
        LiveRoomState.INSTANCE.resetPkLayout();
        LiveRoomState.INSTANCE.setVideoRatio(radio, ScreenUtil3.getScreenWidth(this));
    }

    public void setPkVideoVolume(boolean isPlay) {
        LogUtil.debug(TAG, "setPkVideoVolume isClosed=" + isPlay);
        // A result of -1 leaves isPkHasVolume unchanged; 1 turns it on and any other non-negative
        // value turns it off.
        int result = LiveRoomState.INSTANCE.setPkVolume(isPlay);
        if (result > -1) {
            this.isPkHasVolume = (result == 1);
        }
    }

    public void startTopSvg(SuperFlyScreen superFlyScreen) {
        if (celeSvg != null) {
            celeSvg.start(roomId, superFlyScreen);
        }
    }

    public void svgRelease() {
        if (celeSvg != null) {
            celeSvg.release();
        }
    }

    /**
     * Synchronized on the activity so that concurrent callers do not interleave URL updates and
     * source changes. The URL is stored even for roomType 19, which then returns before playing.
     * An empty URL shows a toast and closes the room.
     */
    public void startPlayUrl(String playUrl) {
        synchronized (this) {
            this.mRtmpUrl = playUrl;
            if (roomType == 19) return;
            StatisticsUtil.onEventDefault("8802");
            if (TextUtils.isEmpty(playUrl)) {
                ToastUtil2.showToast(this, "播放地址数据异常!");
                LogUtil.info(TAG, "播放地址是空的-----------------------");
                finish();
                return;
            }

            if (videoLinear == null) {
                initVideoView();
            }
            if (!TextUtils.equals(currentRtmpUrl, playUrl)) {
                currentRtmpUrl = playUrl;

            }
            LogUtil.warn("播放地址  =====================================     " + currentRtmpUrl);
            String url;
            if (isAudioMode) {
                String temp = playUrl.replace("rtmp://videodowntx", "rtmp://videodownqn");
                StringBuffer reportUrl = new StringBuffer(temp);
                if (!temp.contains("only-audio=1")) {
                    if (temp.contains("?")) {
                        reportUrl.append("&");
                    } else {
                        reportUrl.append("?");
                    }
                    reportUrl.append("only-audio=1");
                }
                url = filterUrl(reportUrl.toString());
            } else {
                url = filterUrl(playUrl);
            }
            // 只有在播放器已经准备好的情况下才进行播放
            if (LiveRoomState.INSTANCE.isPlayerReady()) {
                LiveRoomState.INSTANCE.setPlayerVolume(1f);
                UrlSource urlSource = new UrlSource();
                // 如果有子房间链接，优先使用，否则使用主流地址
                if (mMBAnchor != null && !TextUtils.isEmpty(mMBAnchor.childVideoUrl)) {
                    url = mMBAnchor.childVideoUrl;
                    LiveRoomState.INSTANCE.setUseChildUrl(true);
                }
                urlSource.setUri(url);
                LiveRoomState.INSTANCE.setDataSource(urlSource);
                LiveRoomState.INSTANCE.setAudioOnly(isAudioMode);
                LiveRoomState.INSTANCE.startPlayback();
            }
        }
    }

    private String filterUrl(String url) {
        if (roomType != 19) return url;
        if (TextUtils.isEmpty(url)) return url;
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }

        return url;
    }

    public void setVideoParams(int videoHeight) {
        if (playManager != null) {
            playManager.updateHeight(mIsLandScape, videoHeight);
        }
    }

    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Decides whether a new frame size should trigger a relayout, and records the size when it
     * does. It returns false if either dimension equals the stored one, during active PK video, or
     * while a little game is showing. Example: after 1280×720, a 720×1280 frame returns true, but
     * 1280×1080 returns false because the width matches.
     */
    public boolean needResetRadio(int vWidth, int vHeight) {
        if (videoWidth == vWidth || videoHeight == vHeight) {
            return false;
        }
        if (LiveRoomState.INSTANCE.isPkMode() && LiveRoomState.INSTANCE.isVideoActive()) {
            return false;
        }
        if (LittleGameManager.Companion.getINSTANCE().getGameIsShowing()) {
            return false;
        }
        videoWidth = vWidth;
        videoHeight = vHeight;
        return true;
    }

    /**
     * Sets the video ratio and the video parent's constraints for a room type, then recomputes the
     * area height. Height 0 with top and bottom constraints makes the parent fill the space
     * between them. Type 6 is constrained to the root top (under the status bar) with a square
     * ratio, and its scale mode is fit when videoType is 1 and fill otherwise.
     */
    public void resetRadio(int roomType) {

        LogUtil.debug(TAG, "resetRadio roomType-->" + roomType);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        switch (roomType) {
            case 5:
                radio = 9f / 16f;
                layoutParams.topToBottom = R.id.tvBar;
                break;
            case 6:
                radio = 1f;
                LiveRoomState.INSTANCE.setScaleMode(videoType == 1 ? IPlayer.ScaleMode.SCALE_ASPECT_FIT : IPlayer.ScaleMode.SCALE_ASPECT_FILL);
                LiveRoomState.INSTANCE.updateVideoLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                layoutParams.topToTop = R.id.cl_liveroom_root;
                break;
            default:
                radio = 3f / 4f;
                layoutParams.topToBottom = R.id.tvBar;
                break;
        }
        layoutParams.bottomToBottom = R.id.cl_liveroom_root;
        // mVideoParentView is null until initVideoView has run, so before that only radio and the
        // stored height change.
        if (mVideoParentView != null) {
            mVideoParentView.setLayoutParams(layoutParams);
        }
        refreshVideoHeight();
    }

    /**
     * Full teardown of video output: the views are emptied and hidden, the renderer and player are
     * released, and the placeholder manager is dropped. Because videoLinear is nulled, the next
     * initVideoView or startPlayUrl rebuilds the view tree. It falls back to looking the parent up
     * in liveroomRoot if initVideoView never ran.
     */
    public void removeVideoView() {
        LogUtil.info(TAG, "removeVideoView");
        if (mVideoParentView == null) {
            mVideoParentView = liveroomRoot.findViewById(R.id.ijk_videoview);
        }
        mVideoParentView.removeAllViews();
        mVideoParentView.setVisibility(View.GONE);
        if (videoLinear != null) {
            videoLinear.removeAllViews();
            videoLinear = null;
        }
        LiveRoomState.INSTANCE.releaseRenderer();
        LiveRoomState.INSTANCE.releasePlayer();
        if (playManager != null) {
            playManager.release();
            playManager = null;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug(TAG, TAG + "--lifecycle-->onResume");
        // Marks the room as showing in both shared stores; finish clears the same two flags.
        LiveRoomStore.INSTANCE.setFlag(true);
        PushContants.ISINLIVEROOM = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug(TAG, TAG + "--lifecycle-->onPause");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 录屏授权结果
            if (requestCode == 10001) {
                ScreenShotHelper helper = ScreenShotHelper.INSTANCE;
                if (helper.getPermissionDialog() != null) {
                    helper.getPermissionDialog().dismiss();
                }
                if (data != null) {
                    PermissionRequester.getInstance().requestStoragePermission(this, () -> saveScreenShot(data));
                } else {
                    helper.stopMediaService(this);
                    AppUtils.openWebPage(this, helper.buildReportUrlWithRid(reportTag, reportUid, "1", null, null, roomId), "举报", 5);
                }
            } else {
                // Other results go to the current room fragment, and to the share API only when
                // the fragment exists and data is present. Any exception in either branch is
                // swallowed.
                Fragment roomFragment = getSupportFragmentManager().findFragmentById(R.id.fl_room_container);
                if (roomFragment != null) {
                    roomFragment.onActivityResult(requestCode, resultCode, data);
                    if (data != null) {
                        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by the room fragment when one is attached; its return value decides
        // whether the event is consumed. Any failure there, such as the fragment not being an
        // MBLiveFragment, falls back to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment roomFragment = getSupportFragmentManager().findFragmentById(R.id.fl_room_container);
            try {
                if (roomFragment != null) {
                    return ((MBLiveFragment) roomFragment).onKeyDown(keyCode, event);
                }
                return super.onKeyDown(keyCode, event);
            } catch (Exception e) {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears listeners, popups, the receiver and the placeholder, resets playback flags and the
     * recommend cache, and announces the exit to other listeners. The whole body is guarded, and
     * any exception is reported to the crash reporter instead of being thrown, so it cannot crash
     * while closing.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            randCount = 0;
            if (notification != null) {
                notification = null;
            }
            if (videoLinear != null) {
                videoLinear.removeAllViews();
            }
            if (pager_liveroom != null) {
                pager_liveroom.unregisterOnPageChangeCallback(onPageChangeCallback);
            }
            if (onPageChangeCallback != null) {
                onPageChangeCallback = null;
            }
            if (privateChatPop != null) {
                if (privateChatPop.isShowing()) {
                    privateChatPop.dismiss();
                }
                privateChatPop = null;
            }
            if (mLiveRoomReceiver != null) {
                // Unregistered once and then nulled, so the null check keeps a second onDestroy
                // pass from unregistering again.
                unregisterReceiver(mLiveRoomReceiver);
                mLiveRoomReceiver = null;
            }
            LogUtil.error("视频房间    onDestroy");
            if (playManager != null) {
                LogUtil.info(TAG, "playManager  hashCode-->" + playManager.hashCode());
                playManager.release();
                playManager = null;
            }
            videoWidth = 0;
            videoHeight = 0;
            isAudioMode = false;//重置音频模式
            isOnPlaying = true;//重置视频播放状态
            lastRtmpUrl = null;
            nextRtmpUrl = null;
            // Balances the increment in setContentView.
            ZalvoTiaApplication.getInstance().liveRoomCount--;
            HttpHelper.Companion.getInstance().clearCache(RecommendRoomData.class);
            ZalvoTiaApplication.isLiveRoomActive = false;
            PrivateChatManager.Companion.getInstance().cancelNoticeTimer();
            AppResManager.Companion.getInstance().release();
            EventBus.getInstance().postWithFlag("action_exit_live_room", 1048581, null);
        } catch (Exception e) {
            LogUtil.info(TAG, "e-->" + e.getMessage());
            // 使用Bugly进行异常上报
            Map<String, String> errorMap = new HashMap<>();
            errorMap.put("errorType", "MBLiveRoomActivity onDestroy Error");
            errorMap.put("errorMsg", e.getMessage());
            CrashReport.postCatchedException(new Throwable(errorMap.toString()));
        }

    }

    /**
     * Clears the global in-room state as soon as finishing starts, before onDestroy runs. Anchors
     * tagged with from-type 4 by onPageSelected are reset to 0, so a later entry through the same
     * list does not carry the swipe marker.
     */
    @Override
    public void finish() {
        super.finish();
        LogUtil.debug(TAG, "finish");
        LiveRoomStore.INSTANCE.setFlag(false);
        PushContants.ISINLIVEROOM = false;
        PushContants.anchorBean = null;
        ZLiveParam.roomId = "";
        RoomConst.isLiveInterrupted = false;
        try {
            if (VoiceManager.gameType != 0) {
                VoiceManager.gameType = 0;
            }
            if (RoomConst.anchorList != null) {
                for (AnchorInfo anchorInfo : RoomConst.anchorList) {
                    if (anchorInfo == null) continue;
                    if (anchorInfo.getFromType() == 4) {
                        anchorInfo.setFromType(0);
                    }
                }
            }
            LiveRoomState.INSTANCE.setPlayerActive(false);
        } catch (Exception ignored) {

        }
    }

    /**
     * 1 or 0 is passed as the main volume; the PK volume flag goes along so the PK stream keeps
     * its own state.
     */
    public void setVolume(boolean isPlay) {
        LiveRoomState.INSTANCE.updatePlayState(isPlay ? 1f : 0f, isPkHasVolume);
    }

    /**
     * true pauses playback and false resumes it; the log text is the same either way.
     */
    public void pauseOrStopVideo(boolean isPause) {
        LogUtil.info(TAG, "action == 暂停");
        if (isPause) {
            LiveRoomState.INSTANCE.pausePlayback();
        } else {
            LiveRoomState.INSTANCE.resumePlayback();
        }
    }


    @Override
    public void onReceive(String action, int type, Bundle bundle) {
        super.onReceive(action, type, bundle);
        if (isFinishing()) {
            LogUtil.info(TAG, "onReceive isFinishing-->" + isFinishing() + "  action =  " + action);
            LiveRoomState.INSTANCE.resetPlayerState();
            isAudioMode = false;//重置音频模式
            isOnPlaying = true;
            return;
        }
        if (TextUtils.equals(action, "action_childrenmodle_night")) {
            finish();
            return;
        }
        if (TextUtils.equals(action, "more_live_chat_disable_scroll")) {
            if (bundle != null) {
                int b = bundle.getInt("status");
                // With checkRoomType set, the scroll lock only applies in roomType 19; without it,
                // it applies in any room. A status of 1 disables swiping and any other value
                // enables it.
                boolean checkRoomType = bundle.getBoolean("checkRoomType", false);
                if (checkRoomType) {
                    if (roomType == 19) {
                        setViewPagerUserInputEnabled(b != 1);
                    }
                } else {
                    setViewPagerUserInputEnabled(b != 1);
                }

            }
        }
        //关闭播放和打开播放收到的消息
        if ("act_mb_play_control".equals(action)) {
            if (bundle != null) {
                int act = bundle.getInt("act");
                switch (act) {
                    // Stopping a square roomType 6 room also resets the room to type 0 and its
                    // ratio to 3/4 before the placeholder is shown for the stopped state.
                    // isOnPlaying false then blocks later audio/video mode switches until
                    // MBLIVE_PLAYER_RESET.
                    case MBLIVE_PLAYER_END: //结束播放
                        boolean isRemove = bundle.getBoolean("isRemove", false);
                        LogUtil.info(TAG, "action == " + action + "   act == " + act + " 停止 remove = " + isRemove);
                        LiveRoomState.INSTANCE.stopPlayback();
                        isOnPlaying = false;//停止播放
                        if (playManager != null) {
                            if (roomType == 6) {
                                setRoomType(0);
                                resetRadio(roomType);
                            }
                            playManager.setRoomType(roomType);
                            playManager.updateVisibilityForRoomType();
                        }
                        break;
                    case MBLIVE_PLAYER_SWITCH_URL: //重置播放地址
                        String reSetUrl = bundle.getString("url", "");
                        LogUtil.info(TAG, this + "------" + isFinishing() + "action == " + action + "   act == " + act + " 重置url = " + reSetUrl);
                        // Only the stored URL changes; playback is not restarted here.
                        mRtmpUrl = reSetUrl;
                        break;
                    case MBLIVE_PLAYER_RESET:
                        isOnPlaying = true;
                        break;
                    default:
                        break;
                }
            }
        } else if ("act_mb_play_state".equals(action)) {
            if (bundle != null) {
                boolean isPlay = bundle.getBoolean("is_play");
                LiveRoomState.INSTANCE.updatePlayState(isPlay ? 1f : 0f, isPkHasVolume);
            }
        } else if ("action_user_medal_upgrade".equals(action)) {
            if (AppGlobals.currentUser != null) {
                // The medal queue is looked up by the current user's uid as a string; each
                // broadcast takes and shows at most one entry, so queued upgrades need one
                // broadcast each.
                LinkedList<NewUserPaySuccessBean> queue = ZalvoTiaApplication.getUserMedalQueue().get(String.valueOf(AppGlobals.currentUser.getUid()));
                if (queue != null) {
                    NewUserPaySuccessBean newMemberBean = queue.pollFirst();
                    if (newMemberBean != null) {
                        UserMedalPopup medalPopup = new UserMedalPopup(this);
                        medalPopup.bind(newMemberBean);
                        medalPopup.toggle();
                    }
                }
            }
        } else if ("action_screen_shot".equals(action)) {
            if (bundle != null) {
                // The reporter uid and tag are kept in fields because the screenshot flow finishes
                // later in onActivityResult and saveScreenShot, which build the report URL from
                // them.
                reportUid = bundle.getString("uid");
                reportTag = bundle.getString("tag");
                ScreenShotHelper.INSTANCE.reportFromActivity(this, reportTag, reportUid, roomId);
            }
        } else if ("action_show_border".equals(action)) {
            if (bundle != null) {
                int partyType = bundle.getInt("party_type");
                CelebrationPartyManager.Companion.getInstance().showPartyBorder(partyType, mAlphaVideoView);
            }
        } else if (TextUtils.equals(action, "action_show_private_chat_pop")) {
            if (bundle != null) {
                // The popup is only shown when this activity is the top one, checked by class
                // name.
                boolean isTop = ViewUtil.isTopActivity(AppGlobals.appContext, "velnelio.m55lp.xizjl.activity.MBLiveRoomActivity");
                if (!isTop) return;
                NoticeInfo noticeInfo = (NoticeInfo) bundle.getSerializable("CHAT_POP_INFO");
                if (noticeInfo == null) return;
                try {
                    // Any popup the chat manager is already showing is closed first, so two chat
                    // popups never stack.
                    CommonPrivateChatPop pop = PrivateChatManager.Companion.getInstance().getPop();
                    if (pop != null && pop.isShowing()) {
                        pop.dismiss();
                    }
                    // One popup instance is reused: it is created with the first notice, and the
                    // data is replaced on each later notice before showing again.
                    if (privateChatPop == null) {
                        privateChatPop = new CommonPrivateChatPop(this, noticeInfo);
                    }
                    if (privateChatPop.isShowing()) {
                        privateChatPop.dismiss();
                    }
                    privateChatPop.setPrivateChatData(noticeInfo);
                    privateChatPop.show();
                } catch (Exception e) {
                }
            }
        } else if (TextUtils.equals("action_finish_play_little_game", action)) {
            // Restores full volume once a little game ends.
            LiveRoomState.INSTANCE.setPlayerVolume(1f);
        }

    }

    private String reportUid;
    private String reportTag;

    /**
     * Jumps straight to the raw selected index with no animation; with a looping adapter that
     * position is near the start, not around the start position chosen in setContentView.
     */
    public void setCurrentPage() {
        if (pager_liveroom != null) {
            randCount++;
            pager_liveroom.setCurrentItem(RoomConst.selectedAnchorIndex, false);
        }
    }

    /**
     * Starts from -1 and stores whatever LiveRoomState returns, so later calls pass back the
     * previously returned position.
     */
    public int getVideoViewYPos() {
        firstVideoYpos = LiveRoomState.INSTANCE.adjustVideoYPos(firstVideoYpos);
        return firstVideoYpos;
    }

    private int firstVideoYpos = -1;
    private int videoType;

    /**
     * Moves the video area by translation, so the layout constraints set in resetRadio are left as
     * they are.
     */
    public void setVideoParentViewTopMargin(float value) {
        if (mVideoParentView != null) {
            mVideoParentView.setTranslationY(value);
        }
    }

    /**
     * Only read in resetRadio for roomType 6, where a value of 1 selects aspect-fit scaling.
     */
    public void setVideoType(int mVideoType) {
        this.videoType = mVideoType;
    }

    public boolean isNeedEnterRoom() {
        return isNeedEnterRoom;
    }

    /**
     * A state other than -1 also changes roomType before the background is chosen. Types 19 and 18
     * use a different default drawable. An empty URL loads that default; an .mp4 URL also starts
     * the video background while the same URL goes to the image loader. An existing image stays as
     * the placeholder while the new one loads.
     */
    public void setLiveRoomBg(int state, String url) {
        if (state != -1) {
            setRoomType(state);
        }
        // Views are looked up again if the fields are still null, so this works even before
        // initLiveRoomRoot has stored them.
        if (mIvLiveBg == null) {
            mIvLiveBg = liveroomRoot.findViewById(R.id.mb_live_half_bg);
        }
        if (mVideoLiveBg == null) {
            mVideoLiveBg = liveroomRoot.findViewById(R.id.mb_live_video_bg);
        }
        ViewUtil.hide(mVideoLiveBg);
        int res = R.drawable.icon_default_liveroom_bg;
        if (roomType == 19 || roomType == 18) {
            res = R.drawable.mb_live_voice_screen_bg;
        }
        if (TextUtils.isEmpty(url)) {
            ImageLoader.loadResourceWithFadeIn(this, res, mIvLiveBg);
            return;
        } else {
            if (url.contains(".mp4")) {
                ViewUtil.show(mVideoLiveBg);
                mVideoLiveBg.setVideoView(url);
            }
            if (mIvLiveBg.getDrawable() == null) {
                ImageLoader.loadBackgroundWithReport(this, url, mIvLiveBg, res);
            } else {
                ImageLoader.loadDrawablePlaceholder(this, url, mIvLiveBg, mIvLiveBg.getDrawable());
            }
        }
    }

    /**
     * Switches the placeholder between audio-only and video display and passes the flag to the
     * room fragment. Without animation it only refreshes visibility for the room type. Leaving
     * audio mode resets the layout only after a first frame has rendered, since before that there
     * is no video size to lay out.
     */
    public void switchAudioOrVideoMode(final boolean isChangeModeEnter, boolean isHasAnimator) {
        if (!isOnPlaying) return;// 没播放不需要处理
        isAudioMode = isChangeModeEnter;
        if (playManager != null) {
            playManager.setRoomType(roomType);
            if (isHasAnimator) {
                if (isChangeModeEnter) {
                    playManager.showAudioMode();
                } else {
                    if (isFirstVideoFrameRender) {
                        LogUtil.warn("setVideoInfo================== switchAudioOrVideoMode");
                        playManager.resetLayout();
                    }
                }
            } else {
                playManager.updateVisibilityForRoomType();
            }
        }
        // Exceptions from looking up the fragment are ignored; the activity's own flags are
        // already set.
        try {
            Fragment roomFragment = getSupportFragmentManager().findFragmentById(R.id.fl_room_container);
            if (roomFragment instanceof MBLiveFragment) {
                MBLiveFragment mbLiveFragment = (MBLiveFragment) roomFragment;
                mbLiveFragment.isAudioMode = isChangeModeEnter;
            }
        } catch (Exception e) {

        }

    }

    /**
     * Resizes the video for audio or video display, doing nothing until the player is ready. On
     * screens wider than 0.8 width/height the target height is width × radio, otherwise the full
     * screen height. With animation, a 240ms decelerating count from 1 to 100 drives animateResize
     * step by step, except for roomType 6; without it, one resize call applies the change. The
     * final layout call always runs, in both cases.
     */
    public void switchVideoMode(final boolean isAudioMode, boolean hasAnima) {
        if (!LiveRoomState.INSTANCE.isPlayerReady()) return;
        final int finalSw = ScreenUtil3.getScreenWidth(this);
        final int finalSh;
        int sh = ScreenUtil3.getScreenHeight(this);
        float ratio = finalSw / (float) sh;
        if (ratio > 0.8) {
            finalSh = (int) (finalSw * radio);
        } else {
            finalSh = sh;
        }
        LogUtil.info(TAG, "radio ==" + radio + "   hasAnima  =  " + hasAnima);
        float marginTop = getResources().getDimension(R.dimen.mb_live_video_margin_top);
        if (AppUtils.isVoiceRoom(this) && roomType != 5) {
            marginTop = getResources().getDimension(R.dimen.mb_live_video_large_screen_margin_top);
        }
        final float finalMarginTop = marginTop;
        if (hasAnima) {
            ValueAnimator va = ValueAnimator.ofInt(1, 100);
            va.setInterpolator(new DecelerateInterpolator());
            //设置时间
            va.setDuration(240);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (roomType != 6) {
                        int fraction = (Integer) animation.getAnimatedValue();
                        LiveRoomState.INSTANCE.animateResize(isAudioMode, finalSh, finalSw, radio, fraction, finalMarginTop);
                    }
                }
            });
            va.start();
        } else {
            LiveRoomState.INSTANCE.animateVideoResize(isAudioMode, radio, finalSw, finalSh, finalSh, finalMarginTop, ratio);
        }
        LiveRoomState.INSTANCE.updateVideoLayoutWithMargin(isAudioMode, finalSh, finalSw, finalMarginTop, radio);
    }


    /**
     * Player callbacks registered in initVideoView. Errors are broadcast for the room UI to
     * handle, auto-play start clears the fragment's retry count and shows the audio placeholder in
     * audio mode, the first rendered frame resets the layout, and size changes pick the room type.
     */
    private LivePlayerListener liveRoomVideoListener = new LivePlayerListener() {
        @Override
        public void onError(@NonNull ErrorInfo errorInfo) {
            try {
                // 视频播放异常
                EventBus.getInstance().post("act_mb_play_status", null);
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onInfo(@NonNull InfoBean infoBean) {
            if (infoBean.getCode() == InfoCode.CacheSuccess) {
                // 缓存成功
            } else if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                // 自动播放开始
                Fragment roomFragment = getSupportFragmentManager().findFragmentById(R.id.fl_room_container);
                if (roomFragment instanceof MBLiveFragment) {
                    MBLiveFragment mbLiveFragment = (MBLiveFragment) roomFragment;
                    mbLiveFragment.retryCount = 0;
                }
                if (playManager != null && isAudioMode && isOnPlaying) {
                    playManager.showAudioMode();
                }
            } else if (infoBean.getCode() == InfoCode.CacheError) {
                // 缓存错误
            } else if (infoBean.getCode() == InfoCode.SwitchToSoftwareVideoDecoder) {
                // 切换到软解播放
            }
        }

        @Override
        public void onRenderingStart() {
            // The layout is only reset for video playback while playing; the two default-video
            // events are posted every time either way.
            if (playManager != null && !isAudioMode && isOnPlaying) {
                isFirstVideoFrameRender = true;
                LogUtil.debug(TAG, "setVideoInfo================== onRenderingStart");
                playManager.resetLayout();
            }
            EventBus.getInstance().post("act_mb_video_default", null);
            EventBus.getInstance().post("action_mb_video_default", null);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            LogUtil.info(TAG, "onVideoSizeChanged  width:" + width + "  height:" + height);
            if (needResetRadio(width, height)) {
                Bundle bundle = new Bundle();
                if (width >= height) {// 横屏
                    setRoomType(0);
                    if (topShadow != null)
                        topShadow.setVisibility(View.GONE);
                    bundle.putBoolean("isVisible", false);
                } else {
                    setRoomType(6);
                    if (topShadow != null)
                        topShadow.setVisibility(View.VISIBLE);
                    bundle.putBoolean("isVisible", true);
                }
                EventBus.getInstance().post("action_set_live_bottom_shadow_visible", bundle);
                resetRadio(roomType);
                switchVideoMode(roomType == 6, false);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Type 19 deactivates the player; any other type only stops the extra voice audio.
     */
    public void releaseRoomType(int roomType) {
        setRoomType(roomType);
        if (roomType == 19) {
            LiveRoomState.INSTANCE.setPlayerActive(false);
        } else {// 其它的类型房间只需要停止语音即可
            MoreVoiceManager.getInstance().stopVoice();
        }
    }

    /**
     * Only stores the type; radio and layout change when resetRadio is called.
     */
    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug(TAG, TAG + "--lifecycle-->onStart");

    }

    @Override
    public void onRestart() {
        super.onRestart();
        LogUtil.debug(TAG, TAG + "--lifecycle-->onRestart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug(TAG, TAG + "--lifecycle-->onStop");
    }


    public CelebrationPartySvg getCeleSvg() {
        return celeSvg;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshVideoHeight();
        int videoHeight = (int) (ScreenUtil3.getScreenWidth(this) * radio);
        LiveRoomState.INSTANCE.updateVideoLayout(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight, 1.0f);
        if (roomType != 5) return;
        if (!mIsLandScape && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return;
        }
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                mIsLandScape = true;
                int height = ScreenUtil3.getScreenHeight(this);
                LiveRoomState.INSTANCE.setScreenSize(ScreenUtil3.getScreenWidth(this), height);
                StatusBarUtil.setLightStatusBar(this, true);
                ViewUtil.hide(mTvBar);
                setViewPagerUserInputEnabled(false);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                mIsLandScape = false;
                if (LiveRoomState.INSTANCE.isPlayerReady()) {
                    resetRadio(roomType);
                    switchVideoMode(roomType == 6, false);
                }
                StatusBarUtil.setLightStatusBar(this, false);
                // KITKAT is API 19, so on any device at or above that level the status bar spacer
                // is shown again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    ViewUtil.show(mTvBar);
                } else {
                    ViewUtil.hide(mTvBar);
                }
                setViewPagerUserInputEnabled(true);
                break;
        }
        // Reached only for roomType 5 when entering landscape or returning from it, so the
        // placeholder matches the new orientation.
        if (playManager != null) {
            playManager.updateLayoutForOrientation(mIsLandScape);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_navigator_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * @param enabled true 为 TRUE 可滑动， false 为 FALSE 不可滑动
     */
    public void setViewPagerUserInputEnabled(boolean enabled) {
        // Ignored until setContentView has found the pager.
        if (pager_liveroom != null)
            pager_liveroom.setUserInputEnabled(enabled);
    }


}
