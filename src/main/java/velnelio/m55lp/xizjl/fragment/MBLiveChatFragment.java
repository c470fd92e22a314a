/*
 * Implements the live room's chat fragment on top of BaseLiveChatFragment. It wires the chat-area
 * views: PK name labels, the immortal-water button, the attention prompt, the summer dual-screen
 * PK bar and the alpha-video gift view. Incoming socket chat messages are routed by message id to
 * the PK, 3v3, rank, activity, mini-game and shark-game managers. Local broadcasts registered in
 * setBroadcastFilter arrive in onReceive, where they toggle views, screen mode and video margins,
 * and touches on the footer voice icon drive the fast-input dialog. Most managers are built lazily
 * as room data arrives; onDestroyView releases and nulls them, and onDestroy dismisses dialogs and
 * drops every pending handler message.
 */
package velnelio.m55lp.xizjl.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import app.AppGlobals;
import app.live.base.broadcast.LiveBroadcast;
import app.core.AppConfig;
import app.tracking.StatisticsUtil;
import app.util.BlackListManager;
import app.util.CelebrationParty;
import app.util.ClickGuard;
import app.util.DialogManager;
import app.util.DomainConfigManager;
import app.util.DownloadResourceManager;
import app.util.ImageLoader;
import app.util.LiveMessageListener;
import app.util.PkHost;
import app.util.LivePkManager;
import app.util.LogUtil;
import app.util.LoverDialogManager;
import app.util.MBLive3V3Manager;
import app.util.LiveRoomState;
import app.util.RoomConst;
import app.util.RoomNavigator;
import app.util.SafeThreadPool;
import app.util.TeenModeManager;
import app.util.ToastUtil2;
import app.util.ToastUtil3;
import app.util.UserChecks;
import app.util.ViewUtil;
import app.util.VoiceManager;
import app.util.event.EventActivitiesManager;
import app.game.MiniGameController;
import app.live.overlay.AlphaVideoHelper;
import app.input.Placeholder;
import app.room.chat.LiveChatHelper;
import app.voice.MoreVoiceManager;

import org.greenrobot.eventbus.EventBus;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.ActivitiesData;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ChatPkSocketMsgData;
import velnelio.m55lp.xizjl.bean.GameData;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.bean.PKBlackHouse;
import velnelio.m55lp.xizjl.bean.PKBlackHouseBean;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PersonalInfoBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomShortInfo;
import velnelio.m55lp.xizjl.bean.SharkGameData;
import velnelio.m55lp.xizjl.bean.SummerPkData;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserBean;
import velnelio.m55lp.xizjl.bean.UserListData;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.httphelp.RankHttpHelper;
import velnelio.m55lp.xizjl.common.party.PartyTrailerView;
import velnelio.m55lp.xizjl.common.util.DualScreenPKManager;
import velnelio.m55lp.xizjl.common.util.activities.SpringFestivalManager;
import velnelio.m55lp.xizjl.common.util.rank.S3RankManager;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveChatFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.game.LittleGameFragment;
import velnelio.m55lp.xizjl.game.LittleGameManager;
import live.room.client.game.shark.SharkGameManager;
import velnelio.m55lp.xizjl.view.MBLiveAttentionView;
import velnelio.m55lp.xizjl.view.Summer2025PKProgressBar;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.alphaVideo.VideoGiftView;
import velnelio.m55lp.xizjl.view.dialog.BlackHousePunishmentDialog;
import velnelio.m55lp.xizjl.view.dialog.LiveCommonDialog;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

import kotlin.Unit;

/**
 * 直播间聊天页面
 */
public class MBLiveChatFragment extends BaseLiveChatFragment implements View.OnClickListener, LiveMessageListener, PkHost {

    private static final String TAG = MBLiveChatFragment.class.getSimpleName();
    static final String GIFT_PLAYED_KEY = "gift_played";

    /**
     * Alpha-video gift overlay. Purchase broadcasts hide it, and onDestroyView releases it and
     * sets it to null, so every later use checks for null.
     */
    VideoGiftView videoGiftView;
    /**
     * Counts immortal-water gifts sent since the button was last hidden. At 0 the next tap opens a
     * confirmation dialog first; any higher value sends straight away. The
     * "pk_immortal_water_invisible" broadcast sets it back to 0.
     */
    private int immortalWaterClike = 0;
    private View iv_immortal_water;
    /**
     * Confirmation dialog for the immortal-water gift. It is cancelled when the gift is sent or
     * when message 201 arrives, and dismissed in onDestroy.
     */
    private AlertDialog immortalWaterDialog;
    /**
     * One-shot latch for setScreenMode. Only the first call applies the room-type screen mode,
     * because nothing in this class sets the flag back to true.
     */
    private boolean canSwitchVideo = true;
    /**
     * PK nickname label. changeSize positions it, together with pk_home_name_tv, according to
     * screen width.
     */
    private RoundConstraintLayout pk_nick_layout;
    private RoundTextView pk_home_name_tv;

    /**
     * Created in setChildEnterRoom once mRlPkView exists. isPkIng and the full-screen toggle read
     * its battle state, and messages 221/222 are forwarded to it.
     */
    private MBLive3V3Manager mMBLive3V3Manager;
    private ImageView mIvAnchorBadge;
    private MBLiveAttentionView attentionView;
    /**
     * Receives the guild game results carried by message 501. It is created in setChildEnterRoom
     * and its context is cleared in onDestroyView.
     */
    private LoverDialogManager activeGuildGameManager;
    /**
     * Found only in portrait. A non-null value is what lets setRoomIconInfo build the
     * LivePkManager, so in landscape mbLivePkManage stays null.
     */
    private RelativeLayout pkChatModeRootView;
    /**
     * Handles PK state, scores and results. It is null in landscape and after onDestroyView, so
     * every access is null-checked.
     */
    private LivePkManager mbLivePkManage;
    private SpringFestivalManager springFestivalManager;
    private EventActivitiesManager eventActivitiesManager;
    /**
     * Rebuilt on every successful black-house fetch. Message 97 dismisses it when the room's
     * black-house state is cleared.
     */
    private BlackHousePunishmentDialog blackHousePunishmentDialog;
    //排位赛
    public S3RankManager sRankManager;
    private PartyTrailerView partyTrailer;
    /**
     * Passed unchanged to LivePkManager as its PK view; found only in portrait.
     */
    private View mPKViewStub;
    private RelativeLayout rankView;
    private RelativeLayout rankBottomView;
    boolean isEnd = false;
    /**
     * Tracks the fragment's onResume and onPause. It is released in both finish and onDestroyView,
     * and told when a mini game ends (message 777, type "5").
     */
    public MiniGameController gameViewModel = new MiniGameController();


    /**
     * FIFO of danmu type "2" messages from message 1022, created on first use. Each
     * "action_play_gift_danmu" broadcast takes one message off the head and feeds its content list
     * through PendingMessageRunner.
     */
    private LinkedList<ChatMessage> chatMessages;


    /**
     * Gesture listener for the footer voice icon, attached in setFastInputListener. A confirmed
     * single tap shows the voice prompt and arms handler message 80 for 3 seconds later. A long
     * press hides the prompt, cancels message 80 and opens the fast-input dialog. The other
     * callbacks only log.
     */
    private GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            LogUtil.debug("simpleOnGestureListener   onSingleTapConfirmed");
            if (footer_view != null) {
                StatisticsUtil.onEventDefault("999215");
                footer_view.setVoicePromptVisible(true);
                if (handler != null) {
                    // Removing any pending message 80 before posting a new one keeps a single
                    // timer. Tapping again restarts the 3 s countdown instead of stacking
                    // messages.
                    handler.removeMessages(80);
                    handler.sendEmptyMessageDelayed(80, 3 * 1000);
                }
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            LogUtil.debug("simpleOnGestureListener   onDoubleTap");
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            LogUtil.debug("simpleOnGestureListener   onDoubleTapEvent");
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            LogUtil.debug("simpleOnGestureListener   onDown");
            // Returning true from onDown makes the detector's onTouchEvent report ACTION_DOWN as
            // consumed. The touch listener returns that value, so the view keeps receiving the
            // rest of the gesture and taps and long presses can be recognised.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            LogUtil.debug("simpleOnGestureListener   onFling");
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            LogUtil.debug("simpleOnGestureListener   onLongPress");
            if (footer_view != null) {
                footer_view.setVoicePromptVisible(false);
                if (handler != null) {
                    handler.removeMessages(80);
                }
            }
            // The fast-input dialog is opened only while the host activity is alive and not
            // finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                StatisticsUtil.onEventDefault("999213");
                showFastInputDialog();
            }
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            LogUtil.debug("simpleOnGestureListener   onScroll");
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            LogUtil.debug("simpleOnGestureListener   onShowPress");
            super.onShowPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            LogUtil.debug("simpleOnGestureListener   onSingleTapUp");
            return super.onSingleTapUp(e);
        }
    };
    /**
     * Container for the 3v3 battle views, passed to MBLive3V3Manager. Its children are removed in
     * onDestroyView.
     */
    private RelativeLayout mRlPkView;


    /**
     * 逐条把消息加入聊天列表，每条间隔200毫秒
     */
    public class PendingMessageRunner implements Runnable {
        /**
         * Content list of the source message. run removes items from its front until it is empty;
         * it stays null when the constructor is given null, which makes run a no-op.
         */
        private List<ChatMessage> pendingMessages;

        public PendingMessageRunner(ChatMessage message) {
            if (message != null) {
                pendingMessages = message.getContentMessage();
            }
        }

        @Override
        public void run() {
            // Each run adds the head item to the chat and posts itself again 200 ms later. Example
            // with three items: they appear at 0, 200 and 400 ms, and the run at 600 ms finds the
            // list empty and stops. onDestroy's removeCallbacksAndMessages ends the chain early.
            if (pendingMessages != null && pendingMessages.size() > 0) {
                ChatMessage fMesssage = pendingMessages.remove(0);
                addMsgChat(fMesssage);
                if (handler != null) {
                    handler.postDelayed(this, 200);
                }
            }
        }
    }


    /**
     * Success callback of fetchPkBlackHouseInfo. It returns Kotlin Unit as null, and each call
     * builds a new dialog that replaces the field.
     */
    private Unit showBlackHousePunishment(PKBlackHouseBean data) {
        if (getActivity() != null && data != null) {
            blackHousePunishmentDialog = new BlackHousePunishmentDialog(getActivity(), data.getData());
            blackHousePunishmentDialog.show();
        }
        return null;
    }

    /**
     * Set as the gift manager's live listener in getSpecialGiftInfo, so that callback replays the
     * footer combo animation.
     */
    private void resetFooterView() {
        if (footer_view != null) {
            footer_view.playComboAnimation();
        }
    }

    /**
     * Fetches the room's bottom gift for the given uid. Only a result whose gift id is positive
     * updates anything. The footer gets the bean and a combo icon URL made of the domain-rewritten
     * base path, the gid, ".png?v=" and that gid's resource version; for gid 42 the URL ends
     * "42.png?v=" followed by the version. The callback also hooks the combo animation to the gift
     * manager.
     */
    public void getSpecialGiftInfo(int uid) {
        HttpHelper.Companion.getInstance().fetchRoomBottomGiftInfo(BaseLiveCommonFragment.class, roomId, uid, data -> {
            if (data != null && data.getGiftInfo() != null && data.getGiftInfo().getGid() > 0) {
                if (footer_view != null) {
                    footer_view.setRoomBottomGiftInfoBean(data);
                    int gid = data.getGiftInfo().getGid();
                    footer_view.setComboGiftIv(DomainConfigManager.companion.getInstance().replaceResourceDomain("https://img.img.example/resource/mobile/image/gift/mgift")
                            + gid + ".png?v=" + DownloadResourceManager.Companion.getInstance().getResourceUrl("" + gid));
                }

                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.setLiveListener(() -> resetFooterView());
                }
            }
            return null;
        });
    }


    /**
     * Puts the room id, room type and egg flag into the argument bundle under the keys "roomId",
     * "roomType" and "isOpenEgg".
     */
    public static MBLiveChatFragment newInstance(String mRoomId, int roomType, boolean isOpenEggFragment) {
        MBLiveChatFragment liveChatFragment = new MBLiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", mRoomId);
        bundle.putInt("roomType", roomType);
        bundle.putBoolean("isOpenEgg", isOpenEggFragment);
        liveChatFragment.setArguments(bundle);
        return liveChatFragment;
    }

    /**
     * Follows the PK opponent by uid through the Long overload; pkAnchorInfo must not be null.
     */
    @Override
    public void pkAnchorAttention(View view, PKAnchorInfo pkAnchorInfo) {
        pkAnchorAttention(view, pkAnchorInfo.getUid());
    }


    /**
     * A logged-out user gets the default video refresh and toast code 12, and no follow request is
     * sent. On success the follow button passed in is hidden on the UI thread and a success toast
     * is shown.
     */
    public void pkAnchorAttention(View view, Long uid) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(activity, 12);
            return;
        }
        LiveChatHelper.INSTANCE.followUser(activity, uid, data -> {
            activity.runOnUiThread(() -> {
                view.setVisibility(View.GONE);
            });
            ToastUtil2.showMessage(activity, "关注成功！");
            return null;
        });
    }


    /**
     * Click handler of the attention view. It needs roomInfo and a non-empty token; it then calls
     * doUnAttTask for the room and hides the attention view. Returns Unit as null for the Kotlin
     * callback.
     */
    private Unit unfollowAnchor() {
        if (roomInfo != null && AppGlobals.currentUser != null && !TextUtils.isEmpty(AppGlobals.currentUser.getToken())) {
            StatisticsUtil.onEventDefault("999225");
            doUnAttTask(roomInfo, AppGlobals.currentUser.getToken());
            if (attentionView != null) {
                attentionView.hide();
            }
        }
        return null;
    }

    /**
     * Drives the dual-screen summer PK view. It is created in initView, shown by message 625 type
     * "1" or by the summer data load, and stopped by the countdown end, by type "3" or by
     * onDestroyView.
     */
    private DualScreenPKManager dualScreenPKManager;
    /**
     * Summer PK progress bar. Its countdown end calls endDualScreenPk, and setSummerPkData fills
     * it.
     */
    private Summer2025PKProgressBar summerProgress;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug(TAG + "-->onActivityCreated");
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtil.debug(TAG + "-->onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug(TAG + "-->onCreate");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debug(TAG + "-->onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.debug(TAG + "-->onViewCreated");
        // A positive RoomConst.pendingRoomType is passed to resetVideoHeight, which uses it as the
        // video view's height in pixels.
        if (RoomConst.pendingRoomType > 0) {
            resetVideoHeight(RoomConst.pendingRoomType);
        }
    }

    @Override
    public void initView(View view) {
        // The super call runs first because it sets up the base views this method relies on, such
        // as footer_view, which setFastInputListener uses. attentionView and summerProgress are
        // used without null checks, so the layout must contain them.
        super.initView(view);
        videoGiftView = view.findViewById(R.id.videoGiftArView);
        pk_nick_layout = view.findViewById(R.id.pk_nick_layout);
        pk_home_name_tv = view.findViewById(R.id.pk_home_name_tv);

        LogUtil.info("---LiveChatFragment  void initView--");
        if (videoHeight > 0) {
            resetVideoHeight(videoHeight);
        }
        mIvAnchorBadge = view.findViewById(R.id.iv_anchor_badge);
        setFastInputListener();
        // The immortal-water button exists only in portrait; in landscape iv_immortal_water stays
        // null, and every other use checks for that.
        if (!mIsLandScape) {
            iv_immortal_water = view.findViewById(R.id.iv_immortal_water);
            iv_immortal_water.setOnClickListener(this);
        }
        attentionView = view.findViewById(R.id.attentionView);
        attentionView.setAttentionClick(() -> unfollowAnchor());
        partyTrailer = view.findViewById(R.id.party_trailer);
        summerProgress = view.findViewById(R.id.summer_pk_progress);
        summerProgress.setCountDownFinish(() -> endDualScreenPk()); // 倒计时结束后隐藏双屏
        // 双屏PK管理初始化
        dualScreenPKManager = new DualScreenPKManager(view, getContext(), this);

        // Landscape gets the danmu chat view bound to this room id. Portrait gets the PK, rank and
        // PK-chat containers, which stay null in landscape.
        if (mIsLandScape) {
            mDanmuViewChat = view.findViewById(R.id.rl_liveroom_danmu_chat);
            mDanmuViewChat.setCurrentRid(roomId);
        } else {
            mPKViewStub = view.findViewById(R.id.vs_pk_rank);
            mRlPkView = view.findViewById(R.id.rl_pk_view);
            rankView = view.findViewById(R.id.rank_layout);
            rankBottomView = view.findViewById(R.id.rank_bottom_layout);
            pkChatModeRootView = view.findViewById(R.id.pkChatModeRootView);
        }
        // Runs last because it repositions pk_nick_layout, pk_home_name_tv and ns_live_video, all
        // of which must already be looked up.
        changeSize();
    }

    @Override
    public void initManager() {
        super.initManager();
        // In children mode the bottom-gift fetch is skipped; the base managers are still set up by
        // the super call.
        if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
            return;
        }
        getSpecialGiftInfo(1);
    }

    /**
     * 初始排行榜数据
     */
    @Override
    public void initRankData() {

        // Ranks appear only when roomInfo exists, roomId is non-empty and not "666" or "999", and
        // the room type is not 2, 18 or 19. initAnnualQualifiers and initSpringFestival use the
        // same exclusions. Landscape returns before anything is built.
        if (roomInfo != null && !TextUtils.isEmpty(roomId) && !roomId.equals("666") && !roomId.equals("999") && roomInfo.getRoomType() != 2
                && roomInfo.getRoomType() != 19 && roomInfo.getRoomType() != 18) {
            if (mIsLandScape) {//全屏不显示
                return;
            }

            // For room type 6 the rank view stops aligning to the bottom and gets a fixed height
            // of three quarters of the screen width, for example 810 px on a 1080 px wide screen.
            if (roomInfo.getRoomType() == 6) {
                if (rankView != null) {
                    ViewGroup.LayoutParams params = rankView.getLayoutParams();
                    if (params != null && params instanceof RelativeLayout.LayoutParams) {
                        ((RelativeLayout.LayoutParams) params).removeRule(RelativeLayout.ALIGN_BOTTOM);
                        params.height = (int) (ViewFitterUtilKt.getScreenWidth(getActivity()) * 3.0f / 4.0f);
                        rankView.setLayoutParams(params);
                    }
                }

            }
            String token = null;
            if (AppGlobals.currentUser != null) {
                token = AppGlobals.currentUser.getToken();
            }
            // Builds the rank manager only once and only when both rank containers exist. The
            // token is null for a logged-out user.
            if (sRankManager == null && rankView != null && rankBottomView != null) {
                sRankManager = new S3RankManager(getActivity(), this, rootView, rankView, rankBottomView, roomId, roomType, token);
            }
        }
    }


    /**
     * On wide screens both PK name labels sit above ly_right_bottom; otherwise they align to the
     * bottom of ns_live_video. The rule not in use is removed each time because RelativeLayout
     * rules stay in the params until removed. The video's top margin comes from the large-screen
     * or the normal dimension.
     */
    public void changeSize() {
        if (pk_nick_layout != null && getActivity() != null) {
            RelativeLayout.LayoutParams params;
            if (ClickGuard.isWideScreen(getActivity())) {
                params = (RelativeLayout.LayoutParams) pk_nick_layout.getLayoutParams();
                params.removeRule(RelativeLayout.ALIGN_BOTTOM);
                params.addRule(RelativeLayout.ABOVE, R.id.ly_right_bottom);
            } else {
                params = (RelativeLayout.LayoutParams) pk_nick_layout.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ns_live_video);
                params.removeRule(RelativeLayout.ABOVE);
            }
            pk_nick_layout.setLayoutParams(params);

            if (ClickGuard.isWideScreen(getActivity())) {
                params = (RelativeLayout.LayoutParams) pk_home_name_tv.getLayoutParams();
                params.removeRule(RelativeLayout.ALIGN_BOTTOM);
                params.addRule(RelativeLayout.ABOVE, R.id.ly_right_bottom);
            } else {
                params = (RelativeLayout.LayoutParams) pk_home_name_tv.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.ns_live_video);
                params.removeRule(RelativeLayout.ABOVE);
            }
            pk_home_name_tv.setLayoutParams(params);
        }
        if (ns_live_video != null && getActivity() != null && !getActivity().isFinishing()) {
            ViewGroup.LayoutParams layoutParams = ns_live_video.getLayoutParams();
            if (null != layoutParams && layoutParams instanceof RelativeLayout.LayoutParams) {
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
                if (ClickGuard.isWideScreen(getActivity())) {
                    params.topMargin = (int) getResources().getDimension(R.dimen.mb_live_video_large_screen_margin_top);
                } else {
                    params.topMargin = (int) getResources().getDimension(R.dimen.mb_live_video_margin_top);
                }
                ns_live_video.setLayoutParams(params);
            }
        }
    }

    @Override
    public void hidePKVideo(View view) {
        // Resets the video ratio to the current room type before hiding the PK video.
        if (mMBLiveFragment != null) {
            mMBLiveFragment.resetRadio(roomType);
            mMBLiveFragment.hidePKVideoView(view);
        }
    }

    @Override
    public void getPkData() {

    }

    /**
     * Returns false when there is no parent live fragment; otherwise returns that fragment's
     * show-all-chat flag.
     */
    public boolean isShowAllChatMsg() {
        if (mMBLiveFragment != null) {
            boolean isShowAllChat = mMBLiveFragment.isShowAllChat();
            if (isShowAllChat) {
                return true;
            }
        }
        return false;
    }

    public void endAllPkStuff() {
        if (mbLivePkManage != null) {
            mbLivePkManage.endPk();
        }
    }

    public void hiddenPKVideo(View view) {
        if (mMBLiveFragment != null) {
            mMBLiveFragment.hidePKVideoView(view);
        }
    }


    @Override
    public boolean isPkIng() {
        // True while either the one-on-one PK manager or the 3v3 manager reports an active battle.
        if ((mbLivePkManage != null && mbLivePkManage.isPking()) || ((mMBLive3V3Manager != null) && mMBLive3V3Manager.isInBattle())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 14 dp in pixels, worked out on the first isResetVideoMargin call; at density 3 this is 42
     * px.
     */
    private int pkProcessViewHeight = 0;


    /**
     * Called for the "action_pk_view_is_show" broadcast. Any exception, including a layout-params
     * cast failure, is caught and ignored, so the margin simply stays as it was.
     */
    public void isResetVideoMargin(boolean isNeed) {
        if (ns_live_video == null || getActivity() == null) return;
        try {
            if (pkProcessViewHeight == 0) {
                pkProcessViewHeight = ViewFitterUtilKt.dpToPx(getActivity(), 14);
            }
            setVideoMargin(isNeed);
        } catch (Exception e) {

        }
    }

    //PK进度条显示时视频下移
    private void setVideoMargin(boolean isNeed) {


        // The extra PK-bar offset applies only outside voice rooms; voice rooms always get 0.
        float tugOfUpperMargin = 0;
        if (!RoomNavigator.isVoiceRoom(getActivity())) {
            tugOfUpperMargin = isNeed ? pkProcessViewHeight : 0;
        }

        // On narrow screens the host activity's video parent is shifted by the same offset.
        if (!ClickGuard.isWideScreen(getActivity()) && getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof MBLiveRoomActivity) {
            ((MBLiveRoomActivity) getActivity()).setVideoParentViewTopMargin(tugOfUpperMargin);
        }
        // Top margin is the base dimension plus the offset. For example, a 50 px base with the bar
        // shown (42 px) gives 92, and 50 when hidden. Voice rooms other than type 5 start from the
        // large-screen dimension.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ns_live_video.getLayoutParams();
        if (null != layoutParams) {
            float dimension = getResources().getDimension(R.dimen.mb_live_video_margin_top);
            boolean voiceRoom = RoomNavigator.isVoiceRoom(getActivity());
            if (voiceRoom && roomType != 5)
                dimension = getResources().getDimension(R.dimen.mb_live_video_large_screen_margin_top);
            layoutParams.topMargin = (int) (dimension + tugOfUpperMargin);
            ns_live_video.setLayoutParams(layoutParams);
        }
    }


    private void setSummerPkData(SummerPkData pkData) {
        if (pkData != null && summerProgress != null) {
            summerProgress.setData(pkData);
            List<UserListData> user = pkData.getUser();
            // The second user in the list is taken as the opponent, so this needs at least two
            // users; with one user the opponent is left as it was.
            if (user != null && dualScreenPKManager != null && user.size() > 1) {
                dualScreenPKManager.setOpponent(user.get(1));
            }
        }
    }

    @Override
    public void finish() {
        // Releases the landscape danmu view, the PK prepare view, the game controller and the
        // LittleGameManager and SharkGameManager singletons.
        super.finish();

        if (mDanmuViewChat != null) {
            mDanmuViewChat.release();
        }
        if (mbLivePkManage != null) {
            mbLivePkManage.resetPrepareView();
        }
        gameViewModel.release();
        LittleGameManager.Companion.getINSTANCE().onRelease();
        SharkGameManager.Companion.getINSTANCE().onRelease();
    }

    public void setFastInputListener() {

        // Room type 19 and landscape get no fast-input touch handling. Otherwise footer_view and
        // its voice icon must not be null.
        if (roomType == 19 || mIsLandScape) {
            return;
        }

        GestureDetector gestureDetector = new GestureDetector(getActivity(), simpleOnGestureListener);
        footer_view.getVoiceIv().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (footer_view != null && footer_view.getParent() != null) {
                            // Stops parent views from taking over the gesture, so moving the
                            // finger does not cancel the press.
                            footer_view.getParent().requestDisallowInterceptTouchEvent(true); // 禁止父布局拦截触摸事件
                        }
                        return gestureDetector.onTouchEvent(event);
                    case MotionEvent.ACTION_MOVE:
                        // Move events go only to the dialog, so it can update its status for the
                        // finger's Y position; they never reach the detector. Because the detector
                        // sees no movement, it does not cancel a pending long press when the
                        // finger drifts.
                        if (recognizerInputDialog != null && recognizerInputDialog.isShowing()) {
                            recognizerInputDialog.showStatusUIByY(event.getY());
                        }

                        return true;
                    case MotionEvent.ACTION_UP:
                        // Lifting the finger always closes the fast-input dialog, and the up event
                        // is then passed to the detector so tap detection can finish.
                        dismissFastInputDialog();
                        return gestureDetector.onTouchEvent(event);
                    default:
                        return true;
                }
            }
        });
    }

    @Override
    public void setBroadcastFilter(IntentFilter filter) {
        // The super call keeps the base class's actions. Each action added here has its own case
        // in onReceive.
        super.setBroadcastFilter(filter);
        filter.addAction("action_is_pk_attention");
        filter.addAction("pk_immortal_water_visible");
        filter.addAction("pk_immortal_water_invisible");
        filter.addAction("end_the_pk");
        filter.addAction("cut_screen_type");
        filter.addAction("show_gift_dialog");
        filter.addAction("ACTION_REFERSH_GAME_LIVE_RATIO");
        filter.addAction("action_on_ar_pay_succes");
        filter.addAction("action_updataed_userbase_for_livedialog");
        filter.addAction("action_play_gift_danmu");
        filter.addAction("action_pk_view_is_show");
    }

    @Override
    public void onReceive(String action, int data, Bundle extra) {
        // The base class sees every action first; the switch below handles only this fragment's
        // actions.
        super.onReceive(action, data, extra);
        switch (action) {
            case "action_is_pk_attention":
                if (mbLivePkManage != null) {
                    // extra is read without a null check, so the sender of this action must
                    // include the "is_follow" flag.
                    boolean isFollow = extra.getBoolean("is_follow");
                    mbLivePkManage.setFollowState(isFollow);
                }
                break;
            case "pk_immortal_water_visible":
                if (!mIsLandScape) {
                    if (iv_immortal_water != null) {
                        iv_immortal_water.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case "pk_immortal_water_invisible":
                if (!mIsLandScape) {
                    if (iv_immortal_water != null) {
                        iv_immortal_water.setVisibility(View.GONE);
                        immortalWaterClike = 0;
                    }
                }
                break;
            case "cut_screen_type":
                // For room type 6, status 0 leaves full screen. The PK manager is then marked
                // ended and the gift tag is cleared.
                swicherPhoneVideo(0);
                if (mbLivePkManage != null) {
                    mbLivePkManage.setEnded(true);
                }
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.clearTag();
                }
                break;
            case "end_the_pk":
                // For room type 6, status 1 re-enters full screen. The PK manager's ended flag is
                // cleared, the gift tag is refreshed, and the bottom gift is fetched again with
                // uid 1.
                swicherPhoneVideo(1);
                if (mbLivePkManage != null) {
                    mbLivePkManage.setEnded(false);
                }
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.refreshTag();
                }
                getSpecialGiftInfo(1);
                break;
            case "show_gift_dialog":
                prepareLiveRoomGift();
                break;
            case "action_on_ar_pay_succes":
                ViewUtil.hide(videoGiftView);
                CelebrationParty.INSTANCE.setAlphaGiftShowing(false);
                break;
            case "ACTION_REFERSH_GAME_LIVE_RATIO":
                // Reapplies RoomConst.pendingRoomType as the video height, as onViewCreated does.
                resetVideoHeight(RoomConst.pendingRoomType);
                break;
            case "action_updataed_userbase_for_livedialog":

                if (handler != null) {
                    // Reschedules handler message 109 after CelebrationParty's refresh delay in
                    // seconds times 1000, so a delay of 5 gives 5000 ms. Any earlier pending 109
                    // is dropped first.
                    handler.removeMessages(109);
                    handler.sendEmptyMessageDelayed(109, CelebrationParty.INSTANCE.getRefreshDelaySeconds() * 1000);
                }
                if (AppGlobals.currentUser != null) {
                    // Users marked as charged post a Placeholder event. Users whose bought-AR
                    // count is non-zero have the alpha gift view hidden and its showing flag
                    // cleared.
                    if (AppGlobals.currentUser.getIsCharge() == 1) {//如果是已经充值的用户
                        EventBus.getDefault().post(new Placeholder());
                    }

                    if (AppGlobals.currentUser.getHasBuyOneAr() != 0) {
                        ViewUtil.hide(videoGiftView);
                        CelebrationParty.INSTANCE.setAlphaGiftShowing(false);
                    }
                }
                break;
            case "action_play_gift_danmu":
                // Flushes queued gift danmaku, then takes one queued type "2" chat message and
                // plays its contents 200 ms apart through PendingMessageRunner.
                if (giftDanmakuManager != null) {
                    giftDanmakuManager.flushMessages();
                }
                if (chatMessages != null && chatMessages.size() > 0) {
                    ChatMessage pollFirst = chatMessages.pollFirst();
                    if (pollFirst != null && handler != null) {
                        handler.post(new PendingMessageRunner(pollFirst));
                    }
                }
                break;
            case "action_pk_view_is_show":
                if (extra != null) {
                    // A missing "is_show" value counts as false, which removes the PK-bar offset
                    // from the video margin.
                    isResetVideoMargin(extra.getBoolean("is_show", false));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        gameViewModel.onResume();
        LogUtil.debug(TAG + "-->onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.debug(TAG + "-->onViewCreated");
        // Closes the fast-input dialog whenever the fragment stops, so it does not stay open while
        // the fragment is not visible.
        dismissFastInputDialog();
    }


    @Override
    public void onPause() {
        super.onPause();
        gameViewModel.onPause();
        LogUtil.debug(TAG + "-->onPause");
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debug(TAG + "-->onStart");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.debug(TAG + "-->onDetach");
    }

    @Override
    public void onClick(View view) {
        // The super call handles the base class's views; only this fragment's ids are handled
        // below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_immortal_water:
                // The first gift since the button appeared goes through a confirmation dialog
                // whose confirm button sends it. Once the counter is non-zero, taps send straight
                // away.
                if (immortalWaterClike == 0) {
                    View.OnClickListener confirmListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            giveImmortaWater();
                        }
                    };

                    immortalWaterDialog = RoomNavigator.showImmortalWaterDialog(getActivity(), confirmListener);
                } else {
                    giveImmortaWater();
                }

                break;
            case R.id.iv_mb_liveroom_screenmod://切换横竖屏
                StatisticsUtil.onEventDefault("999044");
                // Full screen is refused while the 3v3 battle status is in the range 2 to 9. For
                // example, status 5 shows the toast and status 10 does not.
                if (mMBLive3V3Manager != null && mMBLive3V3Manager.battleStatus >= 2 && mMBLive3V3Manager.battleStatus < 10) {
                    ToastUtil2.showTip("团战模式中无法全屏");
                    return;
                }
                if (roomInfo == null) return;
                // Dual-video mode blocks only the switch into full screen from portrait.
                if (mMBLiveFragment != null && mMBLiveFragment.getPkViewStatus() && !mIsLandScape) {
                    ToastUtil2.show(AppGlobals.appContext, "双视频模式中无法全屏!");
                    return;
                }
                // The flag is flipped before switching, so switchScreenMod and switchScreenCheck
                // read the new state. Room type 5 only updates the icon here and also requests
                // landscape or portrait orientation; other types switch the video with a replay.
                isFullScreenMode = !isFullScreenMode;
                int ktvRoomType = roomInfo.getRoomType();
                LogUtil.tagInfo("RRRRRR", "切换roomType" + ktvRoomType);
                if (ktvRoomType == 5) {
                    switchScreenCheck();
                } else {
                    switchScreenMod(true);
                }
                if (headManager != null && roomInfo != null) {
                    headManager.setRoomInfo(roomInfo);
                }
                if (isFullScreenMode) {
                    if (ktvRoomType == 5 && getActivity() != null) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    StatisticsUtil.onEventDefault("97001");
                } else {
                    if (ktvRoomType == 5 && getActivity() != null) {
                        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    StatisticsUtil.onEventDefault("97002");
                }
                break;
            case R.id.fl_anchor_info:
                if (mIsLandScape) {
                    checkHideScreen();
                }
                break;
            case R.id.tv_mb_game://迷你游戏
                // In landscape the click sets needShowGame and presses the screen-mode button to
                // leave landscape. setChildEnterRoom reads the flag, opens the game list and
                // clears it. In portrait the list opens at once.
                if (mIsLandScape) {
                    needShowGame = true;
                    mScreenModIv.performClick();
                } else {
                    LittleGameManager.Companion.getINSTANCE().showGameListDialog(getActivity(), roomId);
                }
                break;
            default:
                break;
        }
    }

    private void checkHideScreen() {
        if (mMBLiveFragment != null) {
            mMBLiveFragment.checkHideScreen(true);
        }
    }

    private void giveImmortaWater() {
        // Closes the confirmation dialog if it is still open, then sends one gift with id 2000470.
        // The gift manager is created on demand, and the counter goes up so the next tap skips the
        // dialog.
        if (immortalWaterDialog != null && immortalWaterDialog.isShowing()) {
            immortalWaterDialog.cancel();
        }
        GiftInfo giftInfo = new GiftInfo();
        giftInfo.setGid(2000470);
        giftInfo.setName("神仙水");
        if (mbLiveGiftManager == null) {
            initGiftManager();
            mbLiveGiftManager.sendGift(giftInfo, "1");
            immortalWaterClike++;
        } else {
            mbLiveGiftManager.sendGift(giftInfo, "1");
            immortalWaterClike++;
        }
    }

    @Override
    public MBChatRecyclerAdapter getChatAdapter() {
        // Returns null when detached; otherwise builds a new adapter bound to this fragment on
        // each call.
        if (getActivity() == null) {
            return null;
        }
        return new MBChatRecyclerAdapter(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        LogUtil.debug(TAG + "-->onDestroyView");
        // Everything is released before the super call. Each field is set to null afterwards, so
        // socket messages and callbacks arriving later find null managers and skip their work.
        gameViewModel.release();
        if (getActivity() != null) {
            // The cast assumes the host is MBLiveRoomActivity; if the cast or the release throws,
            // the exception is ignored.
            try {
                ((MBLiveRoomActivity) getActivity()).svgRelease();
            } catch (Exception e) {
            }
        }
        if (springFestivalManager != null) {
            springFestivalManager.release();
            springFestivalManager = null;
        }
        if (eventActivitiesManager != null) {
            eventActivitiesManager.release();
            eventActivitiesManager = null;
        }

        if (videoGiftView != null) {
            videoGiftView.release();
            videoGiftView = null;
        }
        if (recognizerInputDialog != null) {
            if (recognizerInputDialog.isShowing()) {
                recognizerInputDialog.dismiss();
            }
            recognizerInputDialog = null;
        }
        if (mMBLive3V3Manager != null) {
            mMBLive3V3Manager.release();
            mMBLive3V3Manager = null;
        }
        if (activeGuildGameManager != null) {
            activeGuildGameManager.clearContext();
            activeGuildGameManager = null;
        }
        if (mbLivePkManage != null) {
            mbLivePkManage.release();
            mbLivePkManage = null;
        }
        // Cancels rank requests tagged with this fragment class before the rank manager itself is
        // released.
        RankHttpHelper.Companion.getInstance().cancel(MBLiveChatFragment.class);
        if (sRankManager != null) {
            sRankManager.release();
            sRankManager = null;
        }
        if (partyTrailer != null) {
            partyTrailer.onRelease();
            partyTrailer = null;
        }

        if (summerProgress != null) {
            summerProgress.reset();
            summerProgress = null;
        }
        if (dualScreenPKManager != null) {
            dualScreenPKManager.stop(); // 释放双屏管理
            dualScreenPKManager = null;
        }

        if (mRlPkView != null) {
            mRlPkView.removeAllViews();
            mRlPkView = null;
        }

        if (pkChatModeRootView != null) {
            pkChatModeRootView.removeAllViews();
            pkChatModeRootView = null;
        }

        LogUtil.debug("onDestroy valent");
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immortalWaterDialog != null && immortalWaterDialog.isShowing()) {
            immortalWaterDialog.dismiss();
            immortalWaterDialog = null;
        }
        if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
            blackHousePunishmentDialog.dismiss();
            blackHousePunishmentDialog = null;
        }
        if (attentionView != null) {
            attentionView.hide();
            attentionView = null;
        }
        // Removing every callback and message, with the null token, also stops a running
        // PendingMessageRunner chain and a delayed post-kick exit.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        LogUtil.debug(TAG + "-->onDestroy");
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Repositions the PK labels and the video, then tells the host activity whether to use the
        // type-6 video mode.
        changeSize();
        if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof MBLiveRoomActivity) {
            ((MBLiveRoomActivity) getActivity()).switchVideoMode(roomType == 6, false);
        }
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.clearTag();
            mbLiveGiftManager.refreshTag();
        }
        // On API 23 and above the chat list is resized. Landscape, not split: 220 dp tall, no
        // BELOW rule. Landscape, split: placed below rank_bottom_layout. Both landscape cases use
        // half the screen width, for example 1200 px of 2400. Portrait uses full width; type 6 is
        // 220 dp tall, and other types fill the space below the rank bottom bar. Layout exceptions
        // are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
            if (mChatListLv != null) {
                try {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mChatListLv.getLayoutParams();
                    if (ClickGuard.isHorizontal(getActivity())) {
                        if (!ClickGuard.isSplitMode(getActivity())) {
                            layoutParams.height = ViewFitterUtilKt.dpToPx(getActivity(), 220);
                            layoutParams.removeRule(RelativeLayout.BELOW);
                        } else {
                            layoutParams.addRule(RelativeLayout.BELOW, R.id.rank_bottom_layout);
                        }
                        layoutParams.width = AppGlobals.screenWidth / 2;
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        if (roomType == 6) {
                            layoutParams.removeRule(RelativeLayout.BELOW);
                            layoutParams.height = ViewFitterUtilKt.dpToPx(getActivity(), 220);
                        } else {
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.addRule(RelativeLayout.BELOW, R.id.rank_bottom_layout);
                        }
                    }
                    mChatListLv.setLayoutParams(layoutParams);
                } catch (Exception e) {
                }
            }
        }
        if (mbLivePkManage != null) {
            mbLivePkManage.refreshLayout();
        }
        if (videoGiftView != null) {
            videoGiftView.layoutFullScreen();
        }
        // Both game managers get a chance to re-lay out their views for the new configuration
        // while roomInfo is known.
        if (getActivity() != null && gameViewModel != null && roomInfo != null) {
            LittleGameManager.Companion.getINSTANCE().onConfigChanged(getActivity(), gameViewModel, roomInfo);
        }
        if (getActivity() != null && roomInfo != null) {
            SharkGameManager.Companion.getINSTANCE().onConfigChanged(getActivity(), roomInfo);
        }
    }


    @Override
    public void setRoomIconInfo() {
        super.setRoomIconInfo();
        // Each call builds a new LivePkManager and replaces the field; in landscape none is built
        // because the root view is null.
        if (pkChatModeRootView != null) {
            mbLivePkManage = new LivePkManager(getActivity(), mPKViewStub, pkChatModeRootView, this, roomInfo, rootView);
        }

    }


    /**
     * No single voice manager is provided by this fragment, so callers receive null.
     */
    @Override
    public VoiceManager getMbLiveVoiceManager() {
        return null;
    }

    /**
     * No multi-voice manager is provided by this fragment, so callers receive null.
     */
    @Override
    public MoreVoiceManager getMoreVoiceManager() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mb_liveroom_chat_layout;
    }

    @Override
    public void moreMicUiDismiss() {
        super.moreMicUiDismiss();
        // Besides the base handling, the hot-word strip is hidden when the multi-mic UI closes.
        ViewUtil.hide(hotwordView);
    }

    public void resetPortrait() {
        // Simulates a screen-mode click, so it toggles the mode and goes through the same guards
        // as a real tap.
        if (mScreenModIv != null) {
            mScreenModIv.performClick();
        }
    }

    public void sendFastInput(String msg) {
        // Empty text, a detached fragment or a missing talkUtil send nothing. When
        // RoomConst.lastSubType is 1, a toast is shown in place of sending.
        if (!TextUtils.isEmpty(msg) && getActivity() != null && talkUtil != null) {
            if (RoomConst.lastSubType == 1) {
                ToastUtil3.showShort(getString(R.string.system_update_not_use));
                return;
            }
            StatisticsUtil.onEventDefault("999214");
            talkUtil.sendMessage(msg, true);
        }
    }

    @Override
    public void setRoomShortInfo(RoomShortInfo roomShortInfo) {
        // roomShortInfo must not be null; it is dereferenced after the base call. Annual qualifier
        // and spring activity managers are rebuilt, and summer PK data is fetched only when its
        // status is 1.
        super.setRoomShortInfo(roomShortInfo);
        initAnnualQualifiers();
        initSpringFestival();
        if (roomShortInfo.getSummer_2025_status() == 1) {
            loadSummerPKData();
        }
    }

    private void initAnnualQualifiers() {
        // Needs preliminary PK status 1 and the same room exclusions as initRankData: ids "666"
        // and "999" and room types 2, 18 and 19.
        if (roomShortInfo != null && roomShortInfo.getPreliminary_pk_status() == 1 && roomInfo != null &&
                !TextUtils.isEmpty(roomId) && !roomId.equals("666") && !roomId.equals("999") && roomInfo.getRoomType() != 2
                && roomInfo.getRoomType() != 19 && roomInfo.getRoomType() != 18) {
            eventActivitiesManager = new EventActivitiesManager(getActivity(), rootView, roomId, roomInfo.getRoomType());
        }
    }

    private void initLittleGameManager() {
        LittleGameManager.Companion.getINSTANCE().initUserView(getActivity(), gameViewModel, roomInfo);
    }

    private void initSpringFestival() {
        // Any previous spring manager is released first, so repeated calls leave at most one
        // active.
        if (springFestivalManager != null) {
            springFestivalManager.release();
            springFestivalManager = null;
        }
        // Needs spring PK status 1 and the same room exclusions as initRankData.
        if (roomShortInfo != null && roomShortInfo.getSpring_pk_status() == 1 && roomInfo != null &&
                !TextUtils.isEmpty(roomId) && !roomId.equals("666") && !roomId.equals("999") && roomInfo.getRoomType() != 2
                && roomInfo.getRoomType() != 19 && roomInfo.getRoomType() != 18) {
            springFestivalManager = new SpringFestivalManager(getActivity(), rootView, roomId, roomType);
        }
    }


    /**
     * 判断是否是我玩游戏
     */
    private boolean isPlayGameUser() {
        // roomInfo must not be null. The method returns true only when the room's third-party game
        // has a player whose uid equals the logged-in user's uid.
        if (roomInfo.getThirdGm() != null && roomInfo.getThirdGm().getUserInfo() != null) {
            if (AppGlobals.currentUser != null) {
                if (roomInfo.getThirdGm().getUserInfo().getUid() == AppGlobals.currentUser.getUid()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void notifyGiftTip(boolean isClearCache) {
        if (mMBLiveFragment != null) {
            mMBLiveFragment.notifyGiftTip(isClearCache);
        }
    }

    /**
     * Rebuilt for each message 777, type "7", with sub type 1 or 2. Any open instance is dismissed
     * before the replacement is shown.
     */
    private LiveCommonDialog gameExpireDialog;
    private LiveCommonDialog gameRefuseDialog;

    @Override
    public void getBlackHouseInfo() {
        // No request is made without a room id. Success shows the punishment dialog and failure
        // toasts the server message.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        HttpHelper.Companion.getInstance().fetchPkBlackHouseInfo(BaseLiveCommonFragment.class, roomId, this::showBlackHousePunishment, (message) -> {
            ToastUtil3.showShort(message);
            return null;
        });
    }

    @Override
    public void handleChatMessage(ChatMessage msgData) {
        // Dispatches on message id. Each case checks for the manager it needs, so a message for a
        // feature whose manager was never built is ignored.
        switch (msgData.getMsgId()) {
            case 18://踢出房间
                // Only acts when the kicked uid is the current user. The exit is posted 800 ms
                // after the toast, and onDestroy drops it if the fragment is destroyed first.
                if (UserChecks.isCurrentUserId(msgData.getDstuid())) {
                    RoomNavigator.toastMessage("您被踢出房间");
                    if (handler != null) {
                        handler.postDelayed(() -> exitRoomAfterKick(), 800);
                    }
                }
                break;
            case 46: {
                LogUtil.verbose("up ---------");
                String newUrl = "";
                // The new stream URL is video_linedown plus video_flow, or plus the anchor rid
                // when flow is empty. For example, linedown "L/" with rid 88 and no flow gives
                // "L/88". Playback is restarted on it, and the gift manager and anchor info switch
                // to the new anchor.
                if (TextUtils.isEmpty(msgData.getVideo_flow())) {
                    newUrl = msgData.getVideo_linedown() + msgData.getAnchorRid();
                } else {
                    newUrl = msgData.getVideo_linedown() + msgData.getVideo_flow();
                }
                if (mMBLiveFragment != null) {
                    mMBLiveFragment.restPlayUrl(msgData.getAnchorRid() + "", msgData.getVideo_linedown(), newUrl, msgData.getVideo_line());
                    mMBLiveFragment.switchVideoMode(isFullScreenMode, mScreenModIv, true);
                }
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.updateAnchor(String.valueOf(msgData.getUid()), msgData.getNickname());
                }
                resetAnchorInfo(msgData.getAnchorRid() + "");
                break;
            }
            case 47:
                // The message rid is parsed as an integer and compared with the voice mic's rid.
                // On a match, anchor info goes back to the room's own rid and the live fragment
                // releases without stopping playback.
                if (roomInfo != null && roomInfo.getVoiceMicInfo() != null && !TextUtils.isEmpty(msgData.getRid()) && Integer.parseInt(msgData.getRid()) == roomInfo.getVoiceMicInfo().getMicRid()) {
                    resetAnchorInfo(roomInfo.getRid() + "");
                    mMBLiveFragment.releaseWithoutStopPlay(true);
                }
                break;
            case 81:
                // Returns rather than breaks when logged out. The PK type is raised only when the
                // message's dan is higher than the user's; for example, user dan 3 and message "5"
                // set pkTypeCode to 5 and mark PK active.
                if (AppGlobals.currentUser == null) return;
                if (msgData.getUid() == AppGlobals.currentUser.getUid()) {
                    if (AppGlobals.currentUser.getDan() < intOf(msgData.getDan())) {
                        if (mbLivePkManage != null) {
                            mbLivePkManage.pkTypeCode = intOf(msgData.getDan());
                            mbLivePkManage.pkActive = true;
                        }
                    }
                }
                break;
            case 82:
                if (mbLivePkManage != null) {
                    mbLivePkManage.updateScore(10, -1, 0);
                }
                break;
            case 83:
            case 183:
                // PK state "11" loads the PK data. Any other state, or no PK data, resets the
                // prepare view, stops the PK and hides the PK video.
                if (msgData.getmPkData() != null && TextUtils.equals(msgData.getmPkData().getState(), "11")) {
                    if (mbLivePkManage != null) {
                        mbLivePkManage.setPkData(msgData.getmPkData());
                    }
                } else {
                    if (mbLivePkManage != null) {
                        mbLivePkManage.resetPrepareView();
                        mbLivePkManage.onStop();
                    }
                    if (mMBLiveFragment != null) {
                        mMBLiveFragment.hidePKVideoView(null);
                    }
                }
                break;
            case 94: {
                int is_pk = msgData.getIs_pk();
                LogUtil.debug("pk type ===========================    " + is_pk);
                // is_pk 1 loads PK data and clears the gift tag. is_pk 2 resets, hides the video
                // and shows the result, and adds a chat line unless the message type is "91" or
                // "92". is_pk 3 only reloads the data.
                if (is_pk == 1) {
                    if (mbLivePkManage != null) {
                        mbLivePkManage.setPkData(msgData.getmPkData());
                    }
                    if (mbLiveGiftManager != null) {
                        mbLiveGiftManager.clearTag();
                    }
                } else if (is_pk == 2) {
                    if (mbLivePkManage != null) {
                        mbLivePkManage.resetPrepareView();
                    }
                    if (mMBLiveFragment != null) {
                        mMBLiveFragment.hidePKVideoView(null);
                    }
                    if (mbLivePkManage != null) {
                        mbLivePkManage.onPkResult(msgData.getPkresult());

                        if (!TextUtils.equals(msgData.getType(), "91") && !TextUtils.equals(msgData.getType(), "92")) {
                            mbLivePkManage.showChatMessage(msgData);
                        }
                    }
                } else if (is_pk == 3) {
                    if (mbLivePkManage != null) {
                        mbLivePkManage.setPkData(msgData.getmPkData());
                    }
                }
                break;
            }
            case 95:
                if (mbLivePkManage != null) {
                    mbLivePkManage.updateScore(intOf(msgData.getTimer_num()), intOf(msgData.getxTime()), intOf(msgData.getIncrtime()));
                }
                break;
            case 96:
                if (mbLivePkManage != null) {
                    mbLivePkManage.updatePkUpData(msgData.getPkUpDateData());
                }
                break;
            case 97:
                if (roomInfo == null) return;
                // Save types 1 and 2 clear the black-house state only when saveRid equals this
                // room; an empty saveRid returns before the head view is rebound. Types 3 and 4
                // take status "1" as active and store the house. Type 5 clears the state
                // unconditionally.
                if (msgData.getSaveType() == 1 || msgData.getSaveType() == 2) {//清除
                    if (TextUtils.isEmpty(msgData.getSaveRid())) return;
                    if (msgData.getSaveRid().equals(roomInfo.getRid() + "")) {
                        roomInfo.setBlackHouse(0);
                        roomInfo.setBhouse(null);
                        if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
                            blackHousePunishmentDialog.dismiss();
                        }
                    }
                } else if (msgData.getSaveType() == 3 || msgData.getSaveType() == 4) {
                    PKBlackHouse house = msgData.getBhouse();
                    if ("1".equals(house.getStatus())) {
                        roomInfo.setBlackHouse(1);
                    } else {
                        roomInfo.setBlackHouse(0);
                        if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
                            blackHousePunishmentDialog.dismiss();
                        }
                    }
                    roomInfo.setBhouse(house);
                } else if (msgData.getSaveType() == 5) {
                    roomInfo.setBlackHouse(0);
                    roomInfo.setBhouse(null);
                    if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
                        blackHousePunishmentDialog.dismiss();
                    }
                }
                // After any change the head view is rebound with the updated room info, provided
                // the fragment is still added.
                if (isAdded() && headManager != null) {
                    headManager.bindRoomInfo(roomInfo, roomShortInfo);
                }
                break;
            case 132:
                if (msgData == null) return;
                if (getActivity() == null || getActivity().isFinishing()) return;
                if (sRankManager != null) {
                    sRankManager.onRankUpdate(msgData);
                }
                // Rank type 999 is also shown as a chat line, in addition to the rank manager
                // update.
                if (msgData.getRankType() == 999) {
                    addMsgChat(msgData);
                }
                break;
            case 194:
                // is_pk 1 loads PK data and clears the gift tag; is_pk 2 stops the PK and hides
                // the PK video.
                if (msgData.getIs_pk() == 1) {
                    if (mbLivePkManage != null) {
                        mbLivePkManage.setPkData(msgData.getmPkData());
                    }
                    if (mbLiveGiftManager != null) {
                        mbLiveGiftManager.clearTag();
                    }
                } else if (msgData.getIs_pk() == 2) {
                    if (mbLivePkManage != null) {
                        mbLivePkManage.stopPk();
                    }
                    if (mMBLiveFragment != null) {
                        mMBLiveFragment.hidePKVideoView(null);
                    }
                }
                break;
            case 201:
                if (msgData.getType().equals("1")) {
                    ToastUtil2.show(getActivity(), "解救成功");
                }
                if (immortalWaterDialog != null && immortalWaterDialog.isShowing()) {
                    immortalWaterDialog.cancel();
                    ToastUtil2.show(getActivity(), "解救成功");
                }
                // A rescue message always hides the portrait immortal-water button, whatever its
                // type.
                if (!mIsLandScape) {
                    if (iv_immortal_water != null) {
                        iv_immortal_water.setVisibility(View.GONE);
                    }
                }
                break;
            case 221:
            case 222:
                // Both ids are forwarded to the 3v3 manager; for id 221 the gift tag is also
                // cleared.
                if (mMBLive3V3Manager != null) {
                    mMBLive3V3Manager.onSocketMessage(msgData);
                }
                if (msgData != null && mbLiveGiftManager != null) {
                    if (msgData.getMsgId() == 222) {
                        msgData.getM3v3ResultType();
                    } else {
                        mbLiveGiftManager.clearTag();
                    }
                }
                break;
            case 230:
            case 235:
                // Sub-dispatch on socket type for PK ids 230/235. 101 loads data only in state
                // "11". 501 updates scores, 601 updates mode data both in general and by type, 801
                // updates mode data only, 901 applies a quiet state to a uid, 401 starts with game
                // data, and 402 shows the result.
                switch (msgData.getSockType()) {
                    case 101:
                        if (msgData.getmPkData() != null && TextUtils.equals(msgData.getmPkData().getState(), "11")) {
                            if (mbLivePkManage != null) {
                                mbLivePkManage.setPkData(msgData.getmPkData());
                            }
                        }
                        break;
                    case 103: {
                        int cancelType = msgData.getCancelType();
                        PKData data = msgData.getmPkData();
                        if (mbLivePkManage != null) {
                            // Cancel type 1 with data reloads the PK. Type 2, or missing data,
                            // ends it. Any other type with data, such as 3, changes nothing.
                            if (cancelType == 1 && data != null) {
                                mbLivePkManage.setPkData(data);
                            } else if (cancelType == 2 || data == null) {
                                mbLivePkManage.resetPrepareView();
                                mbLivePkManage.endPk();
                            }
                        }
                        break;
                    }
                    case 501:
                        if (mbLivePkManage != null) {
                            mbLivePkManage.updateScore(intOf(msgData.getTimer_num()), intOf(msgData.getxTime()), intOf(msgData.getIncrtime()));
                        }
                        break;
                    case 601: {
                        PKData modeData = msgData.getmPkData();
                        if (modeData != null && mbLivePkManage != null) {
                            mbLivePkManage.updateModeData(modeData);
                            mbLivePkManage.updateModeDataByType(modeData);
                        }
                        break;
                    }
                    case 801: {
                        if (mbLivePkManage != null) {
                            PKData modeData = msgData.getmPkData();
                            if (modeData != null) {
                                mbLivePkManage.updateModeData(modeData);
                            }
                        }
                        break;
                    }
                    case 901:
                        if (mbLivePkManage != null) {
                            ChatPkSocketMsgData chatPkSocketMsgData = msgData.getChatPkSocketMsgData();
                            if (chatPkSocketMsgData != null) {
                                mbLivePkManage.sendModeMessage(chatPkSocketMsgData.getDstUid(), chatPkSocketMsgData.getQuietState());
                            }
                        }
                        break;
                    case 401: {
                        if (mbLivePkManage != null) {
                            mbLivePkManage.setPkData(msgData.getmPkData());
                            PKData pkData = msgData.getmPkData();
                            if (pkData != null) {
                                mbLivePkManage.updateGameData(pkData);
                            }
                        }
                        if (mbLiveGiftManager != null) {
                            mbLiveGiftManager.clearTag();
                        }
                        break;
                    }
                    case 402:
                        if (mbLivePkManage != null) {
                            mbLivePkManage.resetPrepareView();
                            mbLivePkManage.onPkResult(msgData.getPkresult());
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 280:
            case 281:
                // Same routing as 230/235 with three differences: 601 updates only by type, 401
                // skips the game-data update, and socket type 1205 ends the PK.
                switch (msgData.getSockType()) {
                    case 101:
                        if (msgData.getmPkData() != null && TextUtils.equals(msgData.getmPkData().getState(), "11")) {
                            if (mbLivePkManage != null) {
                                mbLivePkManage.setPkData(msgData.getmPkData());
                            }
                        }
                        break;
                    case 103: {
                        int cancelType = msgData.getCancelType();
                        PKData data = msgData.getmPkData();
                        if (mbLivePkManage != null) {
                            if (cancelType == 1 && data != null) {
                                mbLivePkManage.setPkData(data);
                            } else if (cancelType == 2 || data == null) {
                                mbLivePkManage.resetPrepareView();
                                mbLivePkManage.endPk();
                            }
                        }
                        break;
                    }
                    case 501:
                        if (mbLivePkManage != null) {
                            mbLivePkManage.updateScore(intOf(msgData.getTimer_num()), intOf(msgData.getxTime()), intOf(msgData.getIncrtime()));
                        }
                        break;
                    case 601: {
                        PKData modeData = msgData.getmPkData();
                        if (modeData != null && mbLivePkManage != null) {
                            mbLivePkManage.updateModeDataByType(modeData);
                        }
                        break;
                    }
                    case 801: {
                        if (mbLivePkManage != null) {
                            PKData modeData = msgData.getmPkData();
                            if (modeData != null) {
                                mbLivePkManage.updateModeData(modeData);
                            }
                        }
                        break;
                    }
                    case 901:
                        if (mbLivePkManage != null) {
                            ChatPkSocketMsgData chatPkSocketMsgData = msgData.getChatPkSocketMsgData();
                            if (chatPkSocketMsgData != null) {
                                mbLivePkManage.sendModeMessage(chatPkSocketMsgData.getDstUid(), chatPkSocketMsgData.getQuietState());
                            }
                        }
                        break;
                    case 1205:
                        if (mbLivePkManage != null) {
                            mbLivePkManage.resetPrepareView();
                            mbLivePkManage.endPk();
                        }
                        break;
                    case 401: {
                        PKData pkData = msgData.getmPkData();
                        if (mbLivePkManage != null) {
                            mbLivePkManage.setPkData(pkData);
                        }
                        if (mbLiveGiftManager != null) {
                            mbLiveGiftManager.clearTag();
                        }
                        break;
                    }
                    case 402:
                        if (mbLivePkManage != null) {
                            mbLivePkManage.resetPrepareView();
                            mbLivePkManage.onPkResult(msgData.getPkresult());
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 415://活动
                if (msgData == null) return;
                if (getActivity() == null || getActivity().isFinishing()) return;
                // The activity type picks the target: "2023-s2pk" goes to the rank manager, the
                // spring manager's own type to the spring manager, and "2024_preliminary_pk" to
                // the qualifier manager. Each target is skipped when it was never built.
                if (TextUtils.equals(msgData.getActivityType(), "2023-s2pk")) {
                    if (sRankManager != null) {
                        sRankManager.onActivityMessage(msgData);
                    }
                } else if (TextUtils.equals(msgData.getActivityType(), SpringFestivalManager.Companion.getActivityType())) {
                    ActivitiesData activitiesData = msgData.getActivitiesData();
                    if (springFestivalManager != null && activitiesData != null) {
                        springFestivalManager.updateActivitiesData(activitiesData);
                    }
                } else if (TextUtils.equals(msgData.getActivityType(), "2024_preliminary_pk")) {
                    ActivitiesData activitiesData = msgData.getActivitiesData();
                    if (eventActivitiesManager != null && activitiesData != null) {
                        eventActivitiesManager.updateActivitiesData(activitiesData);
                    }
                }
                break;
            case 450:
                // Portrait only. A single-room kick applies only when its rid equals this room; an
                // all-room kick always forces the user out.
                if (!mIsLandScape) {
                    if (msgData.getIs_all_kick() == 0) {
                        if (roomInfo != null && TextUtils.equals(String.valueOf(roomInfo.getRid()), msgData.getRid())) {
                            forcedOutOfTheStudio(msgData.getMessage());
                        }
                    } else {
                        forcedOutOfTheStudio(msgData.getMessage());
                    }
                }
                break;
            case 501:
                if (activeGuildGameManager != null) {
                    activeGuildGameManager.onGuildGameResult(msgData.getActiveGuildGameResult());
                }

                break;
            case 625: {
                String summerType = msgData.getType();
                // Type "1" resets the video ratio, fills the progress bar, shows the dual screen
                // and broadcasts is_show true, which comes back through onReceive to push the
                // video down. Type "2" only refreshes the data. Type "3" resets the bar, stops the
                // dual screen and hides the PK video.
                switch (summerType) {
                    case "1":
                        if (mMBLiveFragment != null) {
                            mMBLiveFragment.resetRadio(0);
                        }
                        setSummerPkData(msgData.getPk_info());
                        if (dualScreenPKManager != null) {
                            dualScreenPKManager.show();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("is_show", true);
                            LiveBroadcast.getInstance().sendBroadcast("action_pk_view_is_show", bundle);
                        }
                        break;
                    case "2":
                        setSummerPkData(msgData.getPk_info());
                        break;
                    case "3":
                        if (summerProgress != null && dualScreenPKManager != null) {
                            summerProgress.reset();
                            dualScreenPKManager.stop();
                        }
                        hiddenPKVideo(null);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 777: {//游戏系列
                String type = msgData.getType();
                if (!TextUtils.isEmpty(type)) {
                    switch (type) {
                        // Clears the pending invite id. Nothing else happens while a game is
                        // already showing or when logged out. Otherwise the game data is stored on
                        // roomInfo, the list dialog is closed, and the game page opens only for
                        // the player.
                        case "1": {
                            GameData invitedGameData;
                            LittleGameManager.Companion.getINSTANCE().setGameInviteId("");
                            if (LittleGameManager.Companion.getINSTANCE().getGameIsShowing())
                                break;
                            if (AppGlobals.currentUser == null) break;

                            invitedGameData = msgData.getGameData();
                            if (invitedGameData != null) {
                                roomInfo.setThirdGm(invitedGameData);
                            }
                            LittleGameManager.Companion.getINSTANCE().dismissGameListDialog();
                            if (isPlayGameUser()) {
                                startPlayerLittleGame();
                            }
                            break;
                        }
                        case "2": {//快速开始邀请
                            LittleGameManager.Companion.getINSTANCE().setGameInviteId("");
                            int quickInvited = msgData.getSubType();
                            // Sub type 1 shows the quick-start entry with the game data; sub type
                            // 2 hides the current entry.
                            if (quickInvited == 1) {
                                GameData quickStartGameData = msgData.getGameData();
                                if (quickStartGameData != null) {
                                    if (footer_view != null) {
                                        footer_view.setGameQuickStart(quickStartGameData);
                                    }
                                }
                            } else if (quickInvited == 2) {
                                if (footer_view != null) {
                                    footer_view.hideGameQuickStart(footer_view.getGameQuickStart());
                                }
                            }
                            break;
                        }
                        case "4": {
                            LittleGameManager.Companion.getINSTANCE().setGameInviteId("");
                            GameData gameData;
                            if (LittleGameManager.Companion.getINSTANCE().getGameIsShowing())
                                break;
                            if (AppGlobals.currentUser == null) break;
                            gameData = msgData.getGameData();
                            if (gameData != null) {
                                roomInfo.setThirdGm(gameData);
                            }
                            // Here the non-player side sets up the viewer view; the player side is
                            // not started.
                            if (!isPlayGameUser()) {
                                initLittleGameManager();
                            }
                            break;
                        }
                        case "5"://游戏结束
                            LittleGameManager.Companion.getINSTANCE().setGameInviteId("");
                            LittleGameManager.Companion.getINSTANCE().finishGameView(getActivity(), roomType);
                            // The game manager closes its view and the controller is told that the
                            // game ended.
                            gameViewModel.onGameFinished();
                            break;
                        case "7": {
                            int live = msgData.getSubType();
                            String message1 = msgData.getContent();
                            LittleGameManager.Companion.getINSTANCE().refreshGameList();
                            if (!TextUtils.isEmpty(message1)) {
                                // Sub type 1 shows the expiry dialog and 2 the refusal dialog,
                                // both with the message text. The game list is refreshed even when
                                // the content is empty and no dialog appears.
                                switch (live) {
                                    case 1://游戏到期
                                        LittleGameManager.Companion.getINSTANCE().setGameInviteId("");
                                        if (gameExpireDialog != null && gameExpireDialog.isShowing()) {
                                            gameExpireDialog.dismiss();
                                        }
                                        gameExpireDialog = new LiveCommonDialog(getActivity());
                                        gameExpireDialog.setOnClickCallback(this::dismissGameExpireDialog);
                                        if (!gameExpireDialog.isShowing()) {
                                            gameExpireDialog.show();
                                        }
                                        gameExpireDialog.setCommonStyle6("提示", message1, "我知道了");
                                        break;
                                    case 2:
                                        LittleGameManager.Companion.getINSTANCE().setGameInviteId("");
                                        if (gameRefuseDialog != null && gameRefuseDialog.isShowing()) {
                                            gameRefuseDialog.dismiss();
                                        }
                                        gameRefuseDialog = new LiveCommonDialog(getActivity());
                                        gameRefuseDialog.setOnClickCallback(this::dismissGameRefuseDialog);
                                        if (!gameRefuseDialog.isShowing()) {
                                            gameRefuseDialog.show();
                                        }
                                        gameRefuseDialog.setCommonStyle6("提示", message1, "我知道了");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        }
                        case "8":
                            LittleGameManager.Companion.getINSTANCE().setMicStatus(msgData.getSubType());
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            case 778: {
                String type1 = msgData.getType();
                int subType = msgData.getSubType();
                if (!TextUtils.isEmpty(type1)) {
                    switch (type1) {
                        // Shark game start. The data is stored on roomInfo when present, the
                        // invite dialog closes, and the game starts only for the player.
                        case "1": {
                            SharkGameManager.Companion.getINSTANCE().setGameInviteId("");
                            if (AppGlobals.currentUser != null) {
                                SharkGameData gameData = msgData.getSharkGameData();
                                if (roomInfo != null)//防闪退
                                    roomInfo.setShakeGm(gameData);
                                SharkGameManager.Companion.getINSTANCE().dismissGameInviteDialog();
                                if (SharkGameManager.Companion.getINSTANCE().isPlayGameUser(roomInfo)) {
                                    SharkGameManager.Companion.getINSTANCE().startSharkGame(getActivity(), roomInfo);
                                }
                            }
                            break;
                        }
                        case "2": {
                            // Types "2" and "5" rebroadcast the raw message JSON as
                            // "action_live_room_socket"; "5" also closes the shark game view.
                            Bundle bundle = new Bundle();
                            bundle.putString("chatJson", msgData.getJsonStr());
                            LiveBroadcast.getInstance().sendBroadcast("action_live_room_socket", bundle);
                            break;
                        }
                        case "4": {
                            SharkGameManager.Companion.getINSTANCE().setGameInviteId("");
                            SharkGameData gameData = msgData.getSharkGameData();
                            if (roomInfo != null)//防闪退
                                roomInfo.setShakeGm(gameData);
                            SharkGameManager.Companion.getINSTANCE().dismissGameInviteDialog();
                            // For viewers, the shark game view is set up; the player side is not
                            // started.
                            if (!SharkGameManager.Companion.getINSTANCE().isPlayGameUser(roomInfo)) {
                                SharkGameManager.Companion.getINSTANCE().initUserView(getActivity(), roomInfo);
                            }
                            break;
                        }
                        case "5": {
                            Bundle bundle = new Bundle();
                            bundle.putString("chatJson", msgData.getJsonStr());
                            LiveBroadcast.getInstance().sendBroadcast("action_live_room_socket", bundle);

                            SharkGameManager.Companion.getINSTANCE().setGameInviteId("");
                            SharkGameManager.Companion.getINSTANCE().finishGameView(getActivity(), roomType);
                            break;
                        }
                        case "6": {
                            SharkGameManager.Companion.getINSTANCE().setGameInviteId("");
                            if (AppGlobals.currentUser != null) {
                                SharkGameData gameData = msgData.getSharkGameData();
                                if (roomInfo != null)//防闪退
                                    roomInfo.setShakeGm(gameData);
                                if (SharkGameManager.Companion.getINSTANCE().isPlayGameUser(roomInfo)) {
                                    // Only the player sees the invite dialog, and type "7"
                                    // refreshes that invite with the sub type.
                                    SharkGameManager.Companion.getINSTANCE().showGameInviteDialog(getActivity(), roomInfo, type1);
                                }
                            }
                            break;
                        }
                        case "7": {
                            SharkGameManager.Companion.getINSTANCE().setGameInviteId("");
                            if (AppGlobals.currentUser != null) {
                                SharkGameData gameData = msgData.getSharkGameData();
                                if (roomInfo != null)//防闪退
                                    roomInfo.setShakeGm(gameData);
                                if (SharkGameManager.Companion.getINSTANCE().isPlayGameUser(roomInfo)) {
                                    SharkGameManager.Companion.getINSTANCE().refreshInviteStatus(roomInfo, type1, subType);
                                }
                            }
                            break;
                        }
                        case "8":
                            SharkGameManager.Companion.getINSTANCE().setMicStatus(msgData.getSubType());
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            case 1001:
                if (roomInfo == null) return;
                // Only messages about the room's anchor count. Room types 18 and 19 are skipped;
                // otherwise the room is marked live (status 1) and playback restarts.
                if (msgData.getUid() == roomInfo.getArtistuid()) {
                    if (roomType == 18 || roomType == 19) {
                        //参与房不处理
                    } else {
                        roomInfo.setStatus(1);
                        if (mMBLiveFragment != null) {
                            mMBLiveFragment.restPlayUrl();
                        }
                    }
                }
                break;
            case 1009:
                // Asks the live fragment to refresh the gift tip, with true to clear its cache.
                notifyGiftTip(true);
                break;
            case 1022: {
                String danmuType = msgData.getType();
                // Type "1" queues gift danmaku. Type "2" is held in chatMessages until the next
                // play broadcast. Type "3" shows the ten-year flying words only while the room
                // status is 1 and the user is not an anchor.
                if (TextUtils.equals(danmuType, "1")) {
                    if (giftDanmakuManager != null) {
                        giftDanmakuManager.queueMessage(msgData);
                    }
                } else if (TextUtils.equals(danmuType, "2")) {
                    if (chatMessages == null) {
                        chatMessages = new LinkedList<>();
                    }
                    chatMessages.add(msgData);
                } else if (TextUtils.equals(danmuType, "3")) {
                    if (roomInfo != null && roomInfo.getStatus() == 1) {
                        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() != 1) {
                            handlerTenYearFlyWord(msgData.getTenYearDanmuListBean());
                        }
                    }
                }

                break;
            }
            case 1025:
                // Both the vote icon and the vote URL must be non-empty. footer_view.roomInfo is
                // then updated in place and must not be null.
                if (TextUtils.isEmpty(msgData.getVote_icon()) || TextUtils.isEmpty(msgData.getVote_url()) || roomInfo == null) {
                    break;
                }
                if (footer_view != null) {
                    footer_view.roomInfo.setVote_icon(msgData.getVote_icon());
                    footer_view.roomInfo.setVote_url(msgData.getVote_url());
                }
                break;
            case 5110:
                // Updates the hot-word strip only when the message carries a non-empty word list.
                if (msgData.getUpdateHorWord() == null) break;
                if (msgData.getUpdateHorWord() == null || msgData.getUpdateHorWord().getWords() == null || msgData.getUpdateHorWord().getWords().isEmpty())
                    break;
                if (hotwordView != null) {
                    hotwordView.updateHotWords(msgData.getUpdateHorWord().getWords());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dialog button callback; the button index is ignored and the dialog simply closes.
     */
    private void dismissGameExpireDialog(int but) {
        gameExpireDialog.dismiss();
    }

    private void dismissGameRefuseDialog(int but) {
        gameRefuseDialog.dismiss();
    }

    @Override
    public void handleMessage(Message msg, ChatMessage msgData) {
        super.handleMessage(msg, msgData);
        // Handler message 2001 carries the text to send under "fast_content"; every other message
        // is left to the base class.
        if (msg.what == 2001) {
            sendFastInput(msg.getData().getString("fast_content"));
        }
    }

    private void startPlayerLittleGame() {
        try {
            // Opening the game page is posted to the UI thread, and any exception from posting is
            // logged.
            SafeThreadPool.runOnUiThread(() -> openLittleGameActivity());
        } catch (Exception e) {
            LogUtil.tagInfo(TAG, "e->" + e.getMessage());
        }
    }

    private void openLittleGameActivity() {
        // Live room volume is set to 0 before the game page opens, and the room info is passed as
        // a serializable extra.
        LiveRoomState.INSTANCE.setVolume(0.0F);
        Bundle bundle = new Bundle();
        bundle.putSerializable("roomInfo", roomInfo);
        TranslucentSubPageActivity.start(getActivity(), bundle, LittleGameFragment.class);
    }

    /**
     * 按房间类型设置全屏状态
     */
    public void setScreenMode(int mMode) {
        if (mMode == 5) {
            ViewUtil.hide(mScreenModIv);
        } else {
            ViewUtil.hide(mScreenModIv);
        }

        // After the first call this returns early. Mode 6 turns full screen on, modes 0, 5 and 7
        // turn it off, and any other mode keeps the current state. The switch is applied without
        // replaying the video.
        if (!canSwitchVideo) return;
        canSwitchVideo = false;
        switch (mMode) {
            case 0:
            case 5:
                isFullScreenMode = false;
                break;
            case 6:
                isFullScreenMode = true;
                break;
            case 7:
                isFullScreenMode = false;
                break;
            default:
                break;
        }
        switchScreenMod(false);
    }

    @Override
    public void switchScreenCheck() {

        // Nothing happens without a parent live fragment or while dual video is shown. Otherwise
        // only the screen-mode icon is updated to match isFullScreenMode.
        if (mMBLiveFragment == null) {
            return;
        }
        if (mMBLiveFragment != null && mMBLiveFragment.getPkViewStatus()) {
            ToastUtil2.show(AppGlobals.appContext, "双视频模式中无法全屏!");
            return;
        }
        if (mScreenModIv != null) {
            if (isFullScreenMode) {
                mScreenModIv.setImageResource(R.drawable.mb_live_btn_halfscreen);

            } else {
                mScreenModIv.setImageResource(R.drawable.mb_live_btn_fullscreen);
            }
        }
    }

    /**
     * @param needResetPlay 是否要reset重播
     */
    public void switchScreenMod(boolean needResetPlay) {
        // Dual video blocks the switch entirely. The video mode changes only while the screen-mode
        // icon is visible, but the chat list height and the icon image always follow
        // isFullScreenMode.
        if (mMBLiveFragment != null && mMBLiveFragment.getPkViewStatus()) {
            ToastUtil2.show(AppGlobals.appContext, "双视频模式中无法全屏!");
            return;
        }
        if (mMBLiveFragment != null && mScreenModIv != null && mScreenModIv.getVisibility() == View.VISIBLE) {
            mMBLiveFragment.switchVideoMode(isFullScreenMode, mScreenModIv, needResetPlay);
        }

        switchChatListHeight(isFullScreenMode);
        if (mScreenModIv != null) {
            if (isFullScreenMode) {
                mScreenModIv.setImageResource(R.drawable.mb_live_btn_halfscreen_normal);
            } else {
                mScreenModIv.setImageResource(R.drawable.mb_live_btn_fullscreen_normal);
            }
        }
    }


    public void swicherPhoneVideo(int status) {
        // Acts only in room type 6. Status 0 leaves full screen and status 1 enters it, by calling
        // onClick, so the same 3v3 and dual-video guards apply.
        if (status == 0 && roomType == 6 && isFullScreenMode) {
            onClick(mScreenModIv);
        } else if (status == 1 && roomType == 6 && !isFullScreenMode) {
            onClick(mScreenModIv);
        }
    }

    @Override
    public void showPkVideoView(PKAnchorInfo pkAnchorInfo, String flow) {
        // The interface version always shows the PK video with type 1.
        showPkVideoView(pkAnchorInfo, flow, 1);
    }

    public void showPkVideoView(PKAnchorInfo pkAnchorInfo, String flow, int type) {
        if (mMBLiveFragment != null) {
            // The video ratio is reset to 0 before the PK video is shown.
            mMBLiveFragment.resetRadio(0);
            mMBLiveFragment.showPKVideoView(pkAnchorInfo, flow, type);
        }
    }


    /**
     * 视频高度
     */
    private void resetVideoHeight(int position) {
        if (ns_live_video != null) {
            // The argument is used as the video view's pixel height, and the chat list height is
            // then worked out again.
            ns_live_video.getLayoutParams().height = position;
            getLiveRoomChatListHeight(false);
        }
    }

    @Override
    public void showAlphaVideoPlayer(boolean isOpenRed) {
        // Skipped with no room info, no host activity, in children mode, in landscape, when the
        // gift view is gone, or when it is already visible.
        if (roomInfo == null || getActivity() == null || TeenModeManager.INSTANCE.isChildrenModeEnabled()) return;
        try {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return;
            }
        } catch (Exception e) {
        }
        if (videoGiftView == null || videoGiftView.getVisibility() == View.VISIBLE) {
            return;
        }
        StatisticsUtil.onEventDefault("999159");
        CelebrationParty.INSTANCE.setAlphaGiftShowing(true);
        AlphaVideoHelper alphaVideoHelper = AlphaVideoHelper.INSTANCE;
        String filePath = alphaVideoHelper.getCachedFilePath(getContext());
        String fileName = alphaVideoHelper.getFileName();
        // Plays only when both a cached file path and a file name exist. The file is read from the
        // cache directory plus a separator, and the callback is given this fragment, a new
        // DialogManager and the red-packet flag.
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(fileName)) {
            videoGiftView.setVisibility(View.VISIBLE);

            LogUtil.tagDebug("MBLiveAlphaVideoHelper >> ", "--------   start alpha video player  --------");
            final DialogManager dialogManager = new DialogManager();


            videoGiftView.bindCallback(new GiftViewListener(this, dialogManager, isOpenRed));


            if (videoGiftView != null) {
                videoGiftView.playFile(alphaVideoHelper.getCacheDirPath(getContext()) + File.separator, fileName, isOpenRed);
            }
        }
    }

    @Override
    public void showRankingCareer(PersonalInfoBean personalInfoBean) {
        // Needs a non-empty dan activity URL. The page opens with that URL and the configured show
        // type.
        if (roomInfo == null || personalInfoBean == null || personalInfoBean.getDan_conf() == null || TextUtils.isEmpty(personalInfoBean.getDan_conf().getDan_act_url())) {
            return;
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            String url = personalInfoBean.getDan_conf().getDan_act_url();
            int showAll = personalInfoBean.getDan_conf().getShow_type();
            RoomNavigator.openWebPage(getContext(), roomInfo, url, "自动跳转", showAll);
        }
    }

    @Override
    public void showPrivateChatView(UserBase user) {
        // Hides the chat and footer, resets the user's unread count to 0 and broadcasts a request
        // to hide the close button.
        isShowChatAndFooterView(false);
        user.setUnRead(0);
        //关闭按钮隐藏
        LiveBroadcast.getInstance().sendBroadcastWithCode("action_hide_mblive_close_btn", 1048581, null);
    }

    @Override
    public void showPkAnchorInfo(PKAnchorInfo targetUid) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (getActivity() == null || getActivity().isDestroyed()) return;
        // No card is shown for a null target or uid 0. roomInfo must not be null, because its rid
        // decides between the room's own anchor card and the generic user info dialog.
        if (targetUid == null || targetUid.getUid() == 0) return;

        if (targetUid.getRid() == roomInfo.getRid()) {//本房间主播
            if (headManager != null && headManager.getFirstHeadView() != null) {
                headManager.getFirstHeadView().showAnchorCard();
            }
        } else {
            UserBean pkUserBean = new UserBean(roomInfo, targetUid.getUid());
            BlackListManager.getInstance().showUserInfoDialog(getActivity(), this, pkUserBean, targetUid.isRegimentPk());
        }
    }

    @Override
    public AnchorInfo getAnchorInfo() {
        return anchorInfo;
    }

    private void exitRoomAfterKick() {
        // Used by the delayed kick exit from message 18.
        finish();
    }

    @Override
    public void setChildEnterRoom(RoomInfo info, int effectResult) {
        try {
            // Shows the video when the stored landscape visibility is 0, which is View.VISIBLE;
            // otherwise applies that visibility. Each pending need... flag below is handled once
            // and then cleared.
            if (landVideoDefaultVisi == 0) {
                ViewUtil.show(ns_live_video);
            } else {

                if (ns_live_video != null) ns_live_video.setVisibility(landVideoDefaultVisi);

            }
            if (needShowPriveateChat) {
                showPrivateChatDialog();
                needShowPriveateChat = false;
            }

            if (needShowMore) {
                showMoreDialog();
                needShowMore = false;
            }

            if (needShowPersonInfoDialog) {
                if (headManager != null)
                    headManager.setAnchorUser(contributionTopUid, "");
                needShowPersonInfoDialog = false;
            }

            if (needShowGuardBuy) {
                showGuardBuy();
                needShowGuardBuy = false;
            }

            if (needShowGuardList) {
                showGuardList();
                needShowGuardList = false;
            }

            if (needShowTrueLove) {
                showTrueLoveFans();
                needShowTrueLove = false;
            }
            if (needShowGame) {
                LittleGameManager.Companion.getINSTANCE().showGameListDialog(getActivity(), roomId);
                needShowGame = false;
            }

            if (needOpenInputView) {
                openPublicChat("", false, false);
                needOpenInputView = false;
            }
            if (needOpenGame) {
                openGame(needOpenGameId);
                needOpenGame = false;
                needOpenGameId = "";
            }
            if (needOpenWeb) {
                RoomNavigator.openWebPageWithJson(getActivity(), roomInfo, needOpenWebUrl, needOpenWebTitle, needOpenWebShowType, needOpenWebJsonStr);
                needOpenWeb = false;
                needOpenWebUrl = "";
                needOpenWebTitle = "";
                needOpenWebJsonStr = "";
                needOpenWebShowType = 0;
            }
            // First recharge requires a logged-in user; otherwise the default video is refreshed
            // and toast code 12 is shown.
            if (needShowFirstRecharge) {
                if (AppGlobals.currentUser != null) {
                    StatisticsUtil.onEventDefault("999164");
                    firstCharge(true);
                } else {
                    if (getActivity() != null) {
                        refreshVideoDefault();
                        RoomNavigator.showToast(getActivity(), 12);
                    }
                }
                needShowFirstRecharge = false;
            }
            if (needShowGiftPanel) {
                // The gift panel opens 1 second later through the handler.
                if (handler != null) {
                    handler.postDelayed(this::prepareLiveRoomGift, 1000);
                }
                needShowGiftPanel = false;
            }

            // The yearly anchor badge is shown and loaded only when roomInfo has a badge URL.
            if (!TextUtils.isEmpty(roomInfo.getYearAnchorBadge())) {
                ViewUtil.show(mIvAnchorBadge);
                ImageLoader.loadImage(getActivity(), roomInfo.getYearAnchorBadge(), mIvAnchorBadge);

            }
            if (mDanmuViewChat != null) {
                mDanmuViewChat.resume();
            }


            // roomType is taken from roomInfo before setScreenMode and the 3v3 manager use it.
            roomType = roomInfo.getRoomType();
            setScreenMode(roomType);
            if (mMBLive3V3Manager == null && mRlPkView != null) {
                mMBLive3V3Manager = new MBLive3V3Manager(getActivity(), rootView, mRlPkView, roomId, roomType);
            }
            if (activeGuildGameManager == null) {
                activeGuildGameManager = new LoverDialogManager(getActivity());
            }
            // When a third-party game is in play, the player's game page opens again; everyone
            // else gets the viewer view.
            if (roomInfo.getThirdGm() != null && roomInfo.getThirdGm().getPlay() == 1) {
                if (isPlayGameUser()) {
                    startPlayerLittleGame();
                } else {
                    initLittleGameManager();
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Exception("直播间MBLiveChatFragment-》setChildEnterRoom异常捕获_______e=" + e));
        }
    }

    private void loadSummerPKData() {
        // The result goes to onSummerPkDataLoaded.
        HttpHelper.Companion.getInstance().fetchSummerPkInfo(roomId, (this::onSummerPkDataLoaded));
    }

    private Unit onSummerPkDataLoaded(SummerPkData summerPkData) {
        // Shows the dual screen, resets the video ratio, fills the bar and broadcasts is_show true
        // so onReceive pushes the video down.
        if (dualScreenPKManager != null) {
            dualScreenPKManager.show();
            if (mMBLiveFragment != null) {
                mMBLiveFragment.resetRadio(0);
            }
            setSummerPkData(summerPkData);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_show", true);
            LiveBroadcast.getInstance().sendBroadcast("action_pk_view_is_show", bundle);
        }
        return null;
    }

    private Unit endDualScreenPk() {
        // Called when the summer bar's countdown ends; it stops the dual screen and hides the PK
        // video.
        if (dualScreenPKManager != null) {
            dualScreenPKManager.stop();
            hiddenPKVideo(null);
        }
        return null;
    }


    @Override
    public void showAttentionGuide() {
        // Shown only in rooms not yet followed, outside ids "666" and "999" and room types 18 and
        // 19. The user must be logged in with wealth level below 5, and AppConfig must allow it
        // for this room. The time is then recorded for this room.
        if (roomInfo != null && !roomInfo.getIsfollow()
                && !roomId.equals("666") && !roomId.equals("999") && roomInfo.getRoomType() != 19
                && roomInfo.getRoomType() != 18) {
            UserBase user = AppGlobals.currentUser;
            if (user != null && user.getWealthlevel() < 5 && AppConfig.getInstance().shouldShowAttentionGuide(roomId)) {
                AppConfig.getInstance().setAttentionGuideTime(roomId);

                if (attentionView != null) {
                    attentionView.show();
                }

                StatisticsUtil.onEventDefault("999230");

            }
        }
    }

}
