/*
 * Drives a three-seat PK battle overlay for a live room: it inflates a battle layout into the
 * given container, binds up to three anchors to seat layouts, and keeps the score bar, countdowns,
 * follow states and result animations in step with incoming PKData and PKResult objects. Data
 * arrives either through the PkModeListener callbacks or as Messages passed to postMessage, which
 * PkHandler runs on the main looper and routes to showPkAnchorInfo, refreshTimer, showPunishTime
 * or onPkEnd. anchorList, pkState, remainTime and punishTime are shared by all these paths. The
 * timer and punish ticks reschedule themselves once a second until their counters fall below zero.
 * release tears everything down and must come last.
 */
package app.ui.pk.landlord;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import app.live.core.event.EventBroadcaster;
import app.live.core.room.listener.PkModeListener;
import app.util.BaseReceiverFragment;
import app.util.ClickGuard;
import app.util.HomeHotHelper;
import app.util.LiveMessageListener;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.util.UrlUtil;
import app.util.ViewStateUtil;
import app.live.overlay.ViewHelper;
import com.opensource.svgaplayer.SVGADrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.bean.PKAnchorResult;
import velnelio.m55lp.xizjl.bean.PKAttentionResult;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PKResult;
import velnelio.m55lp.xizjl.bean.PkUpDateData;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.party.SvgUtil;
import velnelio.m55lp.xizjl.common.pk.LandlordHolecardDialog;
import velnelio.m55lp.xizjl.common.pk.LandlordResultDialog;
import velnelio.m55lp.xizjl.common.pk.LandlordUserLayout;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

/**
 * Receives follow-related broadcasts through BaseReceiverFragment and takes PK updates through
 * PkModeListener. All view work depends on initPkView having inflated the layout, so most methods
 * first check the view fields for null.
 */
public class PkRoomManager extends BaseReceiverFragment implements View.OnClickListener, PkModeListener {

    private static final String TAG = PkRoomManager.class.getSimpleName();

    private Activity activity;

    /**
     * Holds either an MBPlayLiveFragment or an MBLiveChatFragment, cast in the constructor. It is
     * handed to every seat layout when binding and is set to null on release.
     */
    private LiveMessageListener liveFragment;

    private View containerView;

    /**
     * Seat order matters: index 0 fills user1Layout and alone makes the left score, while indices
     * 1 and 2 fill the other seats and are summed into the right score. PK updates replace this
     * reference with the list from pkData.getUser(), so clear() empties whatever list was last
     * assigned.
     */
    private List<PKAnchorInfo> anchorList = new ArrayList<>();

    /**
     * Assigned once by initPkView. While it is non-null, initPkView will not inflate again.
     */
    private View pkView;

    private RelativeLayout pkContainer;

    /**
     * Makes the start animation play at most once per PK. It is set before the state check in
     * showStartSvga and is reset only in hideChatModeView.
     */
    private boolean startShown = false;

    private PkStartSvgManagerView svgManagerView;
    private ConstraintLayout pkRootLayout;

    /**
     * Returning true makes the base class register the receiver for the actions in
     * configureFilter, and lets onEvent unregister it.
     */
    @Override
    public boolean shouldRegister() {
        return true;
    }

    @Override
    public void onClick(View v) {

    }


    private SVGAImageView progressSvga;//中间进度条特效分割
    private SVGADrawable svgaDrawable;
    private int centerLeftTime;//中间位置左边时间

    private SVGAImageView landlordSvgLeft;//左方的主播特效
    private SVGAImageView landlordSvgRight;//右方的左主播特效
    private SVGAImageView pkResultSvga;//pk结果的svga动画


    /**
     * Cached on first use by setProgress, so each later progress update only changes
     * horizontalWeight and reapplies the same params object.
     */
    private ConstraintLayout.LayoutParams leftLayoutParams;
    private ConstraintLayout.LayoutParams rightLayoutParams;
    private TextView leftProcessText;//队伍1的进度条位置
    private TextView rightProcessText;
    private View progressLayout;//进度条布局
    /**
     * Decoded result and score animations, keyed by UrlUtil.toCacheKey of their URL. At most 20
     * are kept, and the least recently used entry is evicted first.
     */
    private LruCache<String, SVGAVideoEntity> svgaCache = new LruCache<>(20);
    private ImageView gifView;


    private Typeface typeface = null;
    private View pkTimeLayout;
    private TextView leftPkText;
    private TextView rightPkText;
    private TextView pkTimeText;
    private LandlordUserLayout user1Layout;
    private LandlordUserLayout user2Layout;
    private LandlordUserLayout user3Layout;
    /**
     * 0 when idle, 1 while the battle or punish countdown runs, and 2 after a state "11" update.
     * bindUserData stamps this value onto every anchor.
     */
    private int pkState = 0;
    /**
     * Seconds left in the battle countdown. Each timer tick shows this value and then decrements
     * it, so a value of 3 shows 3, 2, 1, 0 and then stops.
     */
    private int remainTime;
    /**
     * Seconds left in the punish countdown, counted down by showPunishTime the same way remainTime
     * is.
     */
    private int punishTime;
    private String pkId;
    private int isMic = 0;
    private RoomInfo roomInfo;
    private PkHandler handler;
    private LandlordResultDialog resultDialog;
    private LandlordHolecardDialog holeCardDialog;
    /**
     * The scores from the previous refreshPKRank call. A side's hit animation plays only when its
     * new score is higher than this.
     */
    private int lastLeftScore;
    private int lastRightScore;
    /**
     * Times in milliseconds when each side's hit animation last started. They limit each side to
     * one hit animation per 1.5 seconds.
     */
    private long lastLeftTime;
    private long lastRightTime;


    /**
     * Builds the battle view lazily and caches every child view it needs. Callers may invoke it on
     * each update, because inflation happens only while pkView is null.
     */
    private void initPkView() {

        // For a null room, for room types 18, 19 and 8, or when the host activity is finishing,
        // nothing is built. The timer views below are not hidden in that case either, and every
        // later view update is skipped because the fields stay null.
        if (roomInfo == null || roomInfo.getRoomType() == 18 ||
                roomInfo.getRoomType() == 19 || roomInfo.getRoomType() == 8 ||
                activity == null || liveFragment == null || liveFragment.getActivity() == null || liveFragment.getActivity().isFinishing()) {
            return;
        }

        // The container is emptied first so only this layout lives in it. Because inflate is given
        // a root, it attaches the layout to pkContainer and returns pkContainer itself, so pkView
        // and its findViewById lookups refer to the container.
        if (activity != null && pkView == null) {
            if (pkContainer != null) {
                pkContainer.removeAllViews();
                pkView = LayoutInflater.from(activity).inflate(R.layout.layout_pk_landlord_battle, pkContainer);

                if (typeface == null) {
                    typeface = HomeHotHelper.INSTANCE.getDinTypeface(activity);
                }
                pkTimeLayout = pkView.findViewById(R.id.pk_time_layout);

                progressLayout = pkView.findViewById(R.id.progress_layout);
                leftProcessText = pkView.findViewById(R.id.leftProcessTv);
                rightProcessText = pkView.findViewById(R.id.rightProcessTv);

                progressSvga = pkView.findViewById(R.id.progressSVGA);

                landlordSvgLeft = pkView.findViewById(R.id.landlord_svg_left);
                landlordSvgRight = pkView.findViewById(R.id.landlord_svg_right);


                leftPkText = pkView.findViewById(R.id.pk_left_tv);
                rightPkText = pkView.findViewById(R.id.pk_right_tv);

                pkResultSvga = pkView.findViewById(R.id.pk_result_svg);
                leftPkText.setTypeface(typeface);
                rightPkText.setTypeface(typeface);
                pkTimeText = pkView.findViewById(R.id.pk_time_tv);
                pkTimeText.setTypeface(typeface);

                gifView = pkView.findViewById(R.id.gifView);
                //用来托管user
                pkRootLayout = pkView.findViewById(R.id.cl_root);

                // Seats are hidden in landscape and shown in portrait. updateSafeLayout repeats
                // this rule when the orientation changes later.
                if (ClickGuard.isLandscape(activity)) {
                    ViewFitterUtilKt.setVisible(pkRootLayout, false);
                } else {
                    ViewFitterUtilKt.setVisible(pkRootLayout, true);
                }

                // The container's current height is written into the result animation's existing
                // params object in place.
                ViewGroup.LayoutParams layoutParams = pkResultSvga.getLayoutParams();
                layoutParams.height = pkView.getHeight();
                //获取用户的布局信息
                user1Layout = pkView.findViewById(R.id.user1);
                user2Layout = pkView.findViewById(R.id.user2);
                user3Layout = pkView.findViewById(R.id.user3);

                user1Layout.setTypeFace(typeface);
                user2Layout.setTypeFace(typeface);
                user3Layout.setTypeFace(typeface);
                //加载讲度条
                loadProgressAnim();
            }
        }
        // Runs on every call, so the countdown stays hidden until refreshTimer or showPkAnchorInfo
        // makes it visible again.
        ViewFitterUtilKt.gone(pkTimeLayout, gifView, pkTimeText);
    }


    /**
     * Compares uids in string form, so numeric uids of the same value match. Returns false while
     * the seat has no anchor bound yet. info must not be null.
     */
    private boolean isSameAnchor(LandlordUserLayout userLayout, PKAnchorInfo info) {
        if (userLayout != null && userLayout.getMAnchorInfo() != null) {
            String uid1 = String.valueOf(info.getUid());
            String uid2 = String.valueOf(userLayout.getMAnchorInfo().getUid());

            return TextUtils.equals(uid1, uid2);
        }
        return false;
    }


    /**
     * Any fragment that is not an MBPlayLiveFragment is cast to MBLiveChatFragment, so callers
     * must pass one of those two types. The handler is created here, bound to the main looper.
     */
    public PkRoomManager(Activity activity, Fragment liveFragment, View containerView, RelativeLayout pkContainer, RoomInfo roomInfo, PkStartSvgManagerView svgManagerView) {
        this.activity = activity;
        if (liveFragment instanceof MBPlayLiveFragment) {
            this.liveFragment = (MBPlayLiveFragment) liveFragment;
        } else {
            this.liveFragment = (MBLiveChatFragment) liveFragment;
        }
        this.containerView = containerView;
        this.pkContainer = pkContainer;
        this.roomInfo = roomInfo;
        this.svgManagerView = svgManagerView;
        handler = new PkHandler(PkRoomManager.this);
    }


    /**
     * One dialog instance is created and reused. Later results only call setData, and show() is
     * skipped if the dialog is already visible. Any exception from building or showing it is
     * swallowed.
     */
    private void showResultDialog(PKResult result) {
        if (result == null) {
            return;
        }
        try {
            if (resultDialog == null) {
                resultDialog = new LandlordResultDialog(activity, result);
            }
            resultDialog.setData(result);
            if (!resultDialog.isShowing()) {
                resultDialog.show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * The container is made visible before the liveFragment check, so it shows even when binding
     * is skipped. Each anchor is stamped with the current pkId and pkState before it is given to
     * its seat. Entries past index 2 are ignored, and seats without an entry keep their old data.
     */
    private void bindUserData() {
        if (anchorList == null || user1Layout == null || user2Layout == null || user3Layout == null) {
            return;
        }
        ViewStateUtil.setVisibility(pkView, View.VISIBLE);
        if (liveFragment == null) {
            return;
        }
        int size = anchorList.size();
        LogUtil.logDebugTagged(TAG, "setUserData-->" + size);
        for (int i = 0; i < size; i++) {
            PKAnchorInfo anchorInfo = anchorList.get(i);
            anchorInfo.setPkId(pkId);
            anchorInfo.setPkState(pkState);
            switch (i) {
                case 0:
                    user1Layout.setAnchorInfo(liveFragment, roomInfo, anchorInfo);
                    break;
                case 1:
                    user2Layout.setAnchorInfo(liveFragment, roomInfo, anchorInfo);
                    break;
                case 2:
                    user3Layout.setAnchorInfo(liveFragment, roomInfo, anchorInfo);
                    break;
            }
        }
    }

    /**
     * 加载进度条动画
     */
    private void loadProgressAnim() {
        // Decodes the bundled progress-bar animation through the shared parser. When decoding
        // finishes, the drawable goes onto progressSvga if the view exists and is scaled FIT_XY.
        // Decode errors are ignored and leave the bar without an animation.
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.decodeFromAssets("anim_3v3_progress.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                if (videoItem == null) {
                    return;
                }
                svgaDrawable = new SVGADrawable(videoItem);
                if (progressSvga != null) {
                    progressSvga.setImageDrawable(svgaDrawable);
                    progressSvga.startAnimation();
                }
                svgaDrawable.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            @Override
            public void onError() {

            }

        }, null);
    }

    /**
     * 开始动画效果
     */
    private void showStartSvga(String jsonPath, String state) {
        if (svgManagerView != null) {
            startShown = true;
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("2") || state.equals("11")) {
                    playSvga(pkResultSvga, "https://cdn.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_start_pk_app.svga",
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    refreshPKRank(false);
                                    return null;
                                }
                            });
                }
            }

        }
    }

    /**
     * 播放pk结果的svga效果
     *
     * @param pkAnchorResult       当前主播的pk结果
     */
    private void playResultSvga(PKAnchorResult pkAnchorResult, Boolean isFirstPosition, Function0<Unit> onCompleteListenser) {
        String url = "";
        if (pkAnchorResult != null && pkAnchorResult.getSpring() == 1) {
            //春天
            url = "https://cdn.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_spring_app2.svga";

        } else if (pkAnchorResult != null && pkAnchorResult.getResult() == 0) {
            //流局
            url = "https://cdn.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_draw_app2.svga";

        } else if (pkAnchorResult != null && pkAnchorResult.getResult() == 1) {
            //胜利
            if (isFirstPosition) {
                //地主
                url = "https://cdn.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_victory_app2.svga";

            } else {
                //农民
                url = "https://cdn.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_farmers_victory_app2.svga";

            }

        } else if (pkAnchorResult != null && pkAnchorResult.getResult() == 2) {
            //失败
            if (isFirstPosition) {
                //地主
                url = "https://cdn.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_failed_app2.svga";

            } else {
                //农民
                url = "https://cdn.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_farmers_fail_app2.svga";
            }

        }
        if (!TextUtils.isEmpty(url)) {
            LogUtil.logDebugTagged(TAG, "svgPath:$path");
            playSvga(pkResultSvga, url, onCompleteListenser);

        }


    }

    /**
     * The finish callback is set before playback, so each call replaces the completion listener of
     * an earlier call on the same view. A cached entity plays at once. Otherwise SvgUtil loads the
     * URL, plays the result and stores it in svgaCache. If loading yields null, nothing plays and
     * the listener never fires.
     */
    private void playSvga(SVGAImageView svgaImageView, String svgaUrl, Function0<Unit> onCompleteListenser) {
        if (svgaImageView == null) {
            return;
        }
        String cacheKey = UrlUtil.toCacheKey(svgaUrl);
        SVGAVideoEntity svgaVideoEntity = svgaCache.get(cacheKey);
        svgaImageView.setCallback(new SvgUtil.NoOpAnimCallback() {
            @Override
            public void onFinished() {
                super.onFinished();
                if (onCompleteListenser != null) {
                    onCompleteListenser.invoke();
                }
            }
        });

        if (svgaVideoEntity != null) {
            ViewFitterUtilKt.playSvga(svgaImageView, svgaVideoEntity);
        } else {
            SvgUtil.instance.startNewSvg(svgaUrl, new Function1<SVGAVideoEntity, Unit>() {
                @Override
                public Unit invoke(SVGAVideoEntity svgaVideoEntity) {
                    if (svgaVideoEntity == null) {
                        return null;
                    }
                    if (svgaImageView != null) {
                        ViewFitterUtilKt.playSvga(svgaImageView, svgaVideoEntity);
                    }
                    svgaCache.put(cacheKey, svgaVideoEntity);
                    return null;
                }
            }, null);
        }

    }


    /**
     * Runs all PK ticks and updates on the main thread. The manager is held through a
     * SoftReference, so messages that arrive after it is reclaimed or after clearViewRef are
     * logged and ignored.
     */
    public static class PkHandler extends Handler {
        public static final int MSG_SHOW_PK = 1;//显示连麦的头像
        public static final int MSG_CANCEL = 2;
        public static final int MSG_TIMER = 3;    //计时器的消息
        public static final int MSG_PUNISH = 6;    //惩罚时间
        public static final int MSG_FINISH = 7;    //结束

        private SoftReference<PkRoomManager> pkViewRef;

        public PkHandler(PkRoomManager pkView) {
            super(Looper.getMainLooper());
            pkViewRef = new SoftReference<>(pkView);
        }

        /**
         * Once the reference is cleared, logic stays null for every later message, so queued
         * messages have no effect.
         */
        public void clearViewRef() {
            pkViewRef = null;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PkRoomManager logic = null;
            if (pkViewRef != null && pkViewRef.get() != null) {
                logic = pkViewRef.get();
            }
            LogUtil.logVerboseTagged(TAG, "handleMessage   what = " + msg.what);
            switch (msg.what) {
                case MSG_SHOW_PK:
                    // obj must be a PKData. A nonzero is_pk or state "11" shows or refreshes the
                    // PK. Anything else, including a null obj, ends it.
                    if (msg.obj != null && (((PKData) msg.obj).is_pk() != 0 || TextUtils.equals(((PKData) msg.obj).getState(), "11"))) {
                        PKData pkData = (PKData) msg.obj;
                        if (logic != null) {
                            logic.showPkAnchorInfo(pkData);
                        }
                    } else {
                        if (logic != null) {
                            logic.onPkEnd();
                        }
                    }
                    break;
                case MSG_CANCEL:
                case MSG_FINISH:
                    if (logic != null) {
                        logic.onPkEnd();
                    }
                    break;
                case MSG_TIMER:
                    if (logic != null) {
                        logic.refreshTimer();
                    }
                    break;
                case MSG_PUNISH:
                    if (logic != null) {
                        logic.showPunishTime();
                    }
                    break;
            }
        }
    }


    /**
     * 刷新result的pk榜数据
     */
    private void refreshPKRank(boolean isAnim) {
        try {
            LogUtil.logVerboseTagged(TAG, "refreshPKRank pkState = " + pkState);
            int newLeftScore = parseScore(anchorList.get(0).getTotalprice());
            int newRightScore = 0;
            for (int i = 1; i < anchorList.size() && i <= 2; i++) {
                newRightScore += parseScore(anchorList.get(i).getTotalprice());
            }
            int process = 25;
            //播放svga动画
            if (isAnim && newLeftScore > lastLeftScore && System.currentTimeMillis() - lastLeftTime > 1.5 * 1000) {
                playSvga(landlordSvgLeft, "https://cdn.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_battle_pk_left_app.svga",
                        null);
                lastLeftTime = System.currentTimeMillis();
            }

            if (isAnim && newRightScore > lastRightScore && System.currentTimeMillis() - lastRightTime > 1.5 * 1000) {
                playSvga(landlordSvgRight, "https://cdn.example/public/activity/2024/joyFightLandlordPk/liveRoom/pk_svga/landlord_battle_pk_right_app.svga",
                        null);
                lastRightTime = System.currentTimeMillis();

            }
            // These are stored before the display code below, so the texts show the scores just
            // parsed.
            lastRightScore = newRightScore;
            lastLeftScore = newLeftScore;

            if (newRightScore == 0) {
                if (newLeftScore != 0) {
                    process = 100;
                } else {
                    process = 50;
                }

            } else {
                if (newLeftScore != 0) {
                    process = (int) ((newLeftScore * 1.0 / (newLeftScore + newRightScore)) * 100);
                }
            }

            LogUtil.logVerbose("GamePkManager 2 ================   refreshPKRank " + lastLeftScore + "bbbb" + leftPkText + rightPkText);
            if (leftPkText != null) {
                leftPkText.setText(String.valueOf(lastLeftScore));
                ViewFitterUtilKt.setVisible(leftPkText, true);
            }
            if (rightPkText != null) {
                rightPkText.setText(String.valueOf(lastRightScore));
            }
            setProgress(process);
        } catch (Exception ignored) {
        }
    }

    private int parseScore(String total) {
        if (TextUtils.isEmpty(total) || total.trim().isEmpty()) {
            return 0;
        }
        return Integer.parseInt(total.trim());
    }


    /**
     * Clamps the left share to 25..75 so neither side's bar ever drops below a quarter of the
     * width. The two horizontal weights always add up to 100. For example, 90 becomes left 75 and
     * right 25, and 10 becomes left 25 and right 75.
     */
    private void setProgress(int process) {
        LogUtil.logVerboseTagged(TAG, "setSchedule pkState = " + pkState);
        if (process < 25) {
            process = 25;
        }

        if (process > 75) {
            process = 75;
        }

        //修改权重97-2 比例，保证比例
        if (leftLayoutParams == null) {
            if (leftProcessText != null) {
                leftLayoutParams = (ConstraintLayout.LayoutParams) leftProcessText.getLayoutParams();
            }
        }

        if (rightLayoutParams == null) {
            if (rightProcessText != null) {
                rightLayoutParams = (ConstraintLayout.LayoutParams) rightProcessText.getLayoutParams();
            }
        }

        if (leftLayoutParams != null && leftProcessText != null) {
            leftLayoutParams.horizontalWeight = process;
            leftProcessText.setLayoutParams(leftLayoutParams);
        }
        if (rightLayoutParams != null && rightProcessText != null) {
            rightLayoutParams.horizontalWeight = 100 - process;
            rightProcessText.setLayoutParams(rightLayoutParams);
        }
    }

    /**
     * Shows remainTime, decrements it and schedules the next tick one second later. Removing
     * pending MSG_TIMER first keeps only one countdown chain running. If the timer text does not
     * exist yet, this tick tries initPkView instead of showing the time, but it still counts down.
     * The chain stops once a tick runs with remainTime below 0.
     */
    private void refreshTimer() {
        pkState = 1;
        LogUtil.logVerboseTagged(TAG, "updateTimer pkState = " + pkState);
        if (remainTime >= 0) {
            if (pkTimeText != null) {
                ViewFitterUtilKt.visible(pkTimeLayout, pkTimeText, gifView);
                pkTimeText.setText(RoomNavigator.formatTime(remainTime));
            } else {
                initPkView();
            }
            remainTime--;
            if (handler != null) {
                handler.removeMessages(PkHandler.MSG_TIMER);
                handler.sendEmptyMessageDelayed(PkHandler.MSG_TIMER, 1000);
            }
        }
    }

    /**
     * Shows the punish countdown with the gif hidden and cancels any battle timer tick. Like
     * refreshTimer, it reschedules itself every second. When punishTime drops below 0, the PK is
     * ended.
     */
    private void showPunishTime() {
        pkState = 1;
        LogUtil.logVerboseTagged(TAG, "punishTime pkState = " + pkState);
        ViewFitterUtilKt.visible(pkTimeLayout);
        ViewFitterUtilKt.gone(gifView);
        if (punishTime >= 0) {
            ViewFitterUtilKt.visible(pkTimeText);
            LogUtil.logVerboseTagged(TAG, "punishTime-->" + punishTime);
            ViewStateUtil.setText(pkTimeText, "展示中 " + RoomNavigator.formatTime(punishTime));

            punishTime--;
            if (handler != null) {
                handler.removeMessages(PkHandler.MSG_PUNISH);
                handler.sendEmptyMessageDelayed(PkHandler.MSG_PUNISH, 1000);
                handler.removeMessages(PkHandler.MSG_TIMER);
            }
        } else {
            onPkEnd();
        }
    }


    /**
     * The hide broadcast goes out only if a battle was running, which mirrors the show broadcast
     * in showPkAnchorInfo. All PK state is reset here, so the next PK starts with the start
     * animation allowed and an empty anchor list.
     */
    private void hideChatModeView() {
        if (pkState == 1) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_show", false);
            EventBroadcaster.getInstance().sendBroadcast("action_pk_view_is_show", bundle);
        }
        ViewFitterUtilKt.gone(pkView, pkTimeLayout, gifView, pkTimeText);
        ViewFitterUtilKt.gone(progressLayout);

        pkState = 0;
        LogUtil.logVerboseTagged(TAG, "hideChatModeView pkState = " + pkState);

        startShown = false;
        anchorList.clear();
    }


    /**
     * Only a code of 200 is applied, and only to the first seat whose bound anchor has the same
     * uid. Results for anchors not seated are dropped. It returns null to satisfy the Kotlin Unit
     * return type.
     */
    private Unit onFollowStateResult(PKAnchorInfo pkAnchorInfo, PKAttentionResult result, String requestID) {
        if (result != null && result.getCode() == 200) {
            int state = result.getData().getIsFollow();
            if (isSameAnchor(user1Layout, pkAnchorInfo)) {
                user1Layout.setFlowState(state);
            } else if (isSameAnchor(user2Layout, pkAnchorInfo)) {
                user2Layout.setFlowState(state);
            } else if (isSameAnchor(user3Layout, pkAnchorInfo)) {
                user3Layout.setFlowState(state);
            }
        }
        return null;
    }


    /**
     * The request is tagged with PkRoomManager.class so that release can cancel it. The response
     * is matched back to a seat by uid.
     */
    private void fetchFollowState(PKAnchorInfo pkAnchorInfo) {
        if (pkAnchorInfo == null) return;
        HttpHelper.companion.getInstance().fetchFollowData(PkRoomManager.class, pkAnchorInfo.getRid(),
                (pkAttentionResult, requestId) -> onFollowStateResult(pkAnchorInfo, pkAttentionResult, requestId),
                null);
    }


    /**
     * Needs at least two entries. Any entry with a result above 0 counts as a winner, so an
     * all-zero list returns false.
     */
    public boolean hasWinner(PKResult pkResult) {
        List<PKAnchorResult> pkresult = pkResult.getPkresult();
        if (pkresult != null && pkresult.size() > 1) {
            for (PKAnchorResult result : pkresult) {
                if (result.getResult() > 0) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 横竖屏切换修改pk
     */

    public void updateSafeLayout() {
        if (pkRootLayout != null) {
            if (ClickGuard.isLandscape(activity)) {
                ViewFitterUtilKt.setVisible(pkRootLayout, false);
            } else {
                ViewFitterUtilKt.setVisible(pkRootLayout, true);
            }
        }
    }


    /**
     * 更新主播分值
     */
    public void updateAnchorScore(PKData pkData, boolean isAnim) {
        try {
            if (pkData.getUser() != null && pkData.getUser().size() > 1) {
                LogUtil.logDebugTagged(TAG, "updateAnchorValue:" + pkData.getUser().toString());
                for (PKAnchorInfo anchor : pkData.getUser()) {
                    if (anchor != null) {
                        if (isSameAnchor(user1Layout, anchor)) {
                            user1Layout.updateScore(anchor.getTotalprice());
                        } else if (isSameAnchor(user2Layout, anchor)) {
                            user2Layout.updateScore(anchor.getTotalprice());
                        } else if (isSameAnchor(user3Layout, anchor)) {
                            user3Layout.updateScore(anchor.getTotalprice());
                        }
                    }
                }
                if (pkData != null && (TextUtils.equals(pkData.getState(), "2") || TextUtils.equals(pkData.getState(), "3"))) {
                    ViewHelper.show(progressLayout);
                    refreshPKRank(isAnim);
                }
                bindUserData();
            }
        } catch (Exception ex) {

        }
    }


    /**
     * 展示手牌
     */
    public void showHoleCardDialog(PKData pkData) {
        try {
            if (pkData.getUser() != null && pkData.getUser().size() > 1) {
                if (holeCardDialog == null) {
                    holeCardDialog = new LandlordHolecardDialog(activity, pkData);
                }
                holeCardDialog.setData(pkData);
                if (!holeCardDialog.isShowing()) {
                    holeCardDialog.show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新用户倒计时和牌器
     */

    public void updateCenterAnchor(PKData pkData) {
        try {
            if (pkData.getUser() != null && pkData.getUser().size() > 1) {
                this.remainTime = pkData.getRemaintime();
                this.punishTime = pkData.getPunishtime();
                this.centerLeftTime = pkData.getCenterLeftTime();
                this.anchorList = pkData.getUser();
                LogUtil.logDebugTagged(TAG, "updateCenterAnchor:" + anchorList.toString());

                for (PKAnchorInfo anchor : anchorList) {
                    if (anchor != null) {
                        if (isSameAnchor(user1Layout, anchor)) {
                            anchor.setFollow(user1Layout.getMAnchorInfo().isFollow());
                        } else if (isSameAnchor(user2Layout, anchor)) {
                            anchor.setFollow(user2Layout.getMAnchorInfo().isFollow());
                        } else if (isSameAnchor(user3Layout, anchor)) {
                            anchor.setFollow(user3Layout.getMAnchorInfo().isFollow());
                        }
                    }
                }
                LogUtil.logDebugTagged(TAG, "updateCenterAnchor 2:" + anchorList.toString());

                bindUserData();
            }
        } catch (Exception ex) {

        }
    }


    /**
     * The message is handled asynchronously on the main looper, so its effects come after this
     * call returns.
     */
    @Override
    public void postMessage(Message message) {
        LogUtil.logVerboseTagged(TAG, "setPKData" + message);
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Main entry for a full PK snapshot. It inflates the view if needed, stores ids, timers and
     * anchors, and sets pkState before binding so the seats receive it. Then it branches on state:
     * "3" switches to results and the punish countdown, "1" and "11" stop before any countdown,
     * and other states start the battle timer and refresh the score bar. Data with fewer than two
     * users is reported to CrashReport instead.
     */
    @Override
    public void showPkAnchorInfo(PKData pkData) {
        try {
            String tag = TAG;
            LogUtil.logVerboseTagged(tag, "showPKAnchorInfo-->" + pkData.toString());

            initPkView();
            if (pkData.getUser() != null && pkData.getUser().size() > 1) {
                this.pkId = pkData.getPkid();
                this.anchorList = pkData.getUser();
                this.isMic = pkData.isMic();
                this.remainTime = pkData.getRemaintime();
                this.punishTime = pkData.getPunishtime();
                this.centerLeftTime = pkData.getCenterLeftTime();
                //更改pkState
                if (!TextUtils.isEmpty(pkData.getState()) && (pkData.getState().equals("2") || pkData.getState().equals("3"))) {
                    pkState = 1;
                } else {
                    pkState = 0;
                }

                if (user1Layout != null) {
                    //设置自己的发牌，
                    if (TextUtils.equals(pkData.getState(), "11")) {
                        pkState = 2;
                        user1Layout.setPokerData("", "", "");
                    } else {
                        user1Layout.setPokerData(pkData.getCard1(), pkData.getCard2(), pkData.getCard3());
                    }
                }

                LogUtil.logVerboseTagged(tag, "showPKAnchorInfo pkState = " + pkState);
                bindUserData();
                // Follow states are fetched only when isMic is 1, with one request per anchor.
                if (isMic == 1) {
                    //判断是否连麦，连麦的话，对连麦的用户进行关注设置
                    for (PKAnchorInfo anchorInfo : this.anchorList) {
                        if (anchorInfo != null) {
                            fetchFollowState(anchorInfo);
                        }
                    }
                }

                //判断状态进行数值更新
                if (!TextUtils.isEmpty(pkData.getState()) && (pkData.getState().equals("2") || pkData.getState().equals("3"))) {
                    updateAnchorScore(pkData, false);
                }

                // Announces that the PK view is showing. hideChatModeView later sends the matching
                // hide broadcast.
                if (pkState == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_show", true);
                    EventBroadcaster.getInstance().sendBroadcast("action_pk_view_is_show", bundle);
                }

                // For state "3", the ranks are shown and the punish countdown starts right away,
                // with any pending timer or punish tick removed first. Nothing below runs for this
                // state.
                if (!TextUtils.isEmpty(pkData.getState()) && pkData.getState().equals("3")) {
                    //结束了，
                    if (pkView != null) {
                        switchRankShow(true);
                        ViewStateUtil.setVisibility(pkView, View.VISIBLE);
                        if (handler != null) {
                            handler.removeMessages(PkHandler.MSG_TIMER);
                            handler.removeMessages(PkHandler.MSG_PUNISH);
                            handler.sendEmptyMessage(PkHandler.MSG_PUNISH);

                        }
                    }
                    return;
                }

                //其他阶段刷新倒计时
                if (!startShown && pkData.getShowStartMoive() == 1) {
                    //如果服务器返回true就播放开始的svg
                    showStartSvga("svg_happy_pk.svga", pkData.getState());
                }

                if (!TextUtils.isEmpty(pkData.getState()) && (pkData.getState().equals("1") || pkData.getState().equals("11"))) {
                    // 如果状态为1 检测到下人状态,不显示倒计时
                    return;
                }

                // If the view was never inflated, for example for a blocked room type, the
                // countdown never starts.
                if (pkTimeText == null) {
                    return;
                }
                ViewFitterUtilKt.visible(pkTimeLayout, pkTimeText);
                pkTimeText.setText(RoomNavigator.formatTime(remainTime));
                //展示倒计时
                if (pkView != null) {
                    // While a start animation has been requested, the container's visibility is
                    // left unchanged.
                    if (!startShown) {
                        ViewStateUtil.setVisibility(pkView, View.VISIBLE);
                    }
                    if (handler != null) {
                        handler.removeMessages(PkHandler.MSG_TIMER);
                        handler.sendEmptyMessage(PkHandler.MSG_TIMER);
                    }
                }
                //刷新pk积分榜
                refreshPKRank(false);

            } else {
                //当前pk信息异常，上传bugly
                CrashReport.postCatchedException(new Exception(" pk数据异常" + pkData.toString()));
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Removing all handler messages stops both countdown chains and any queued updates. Only a
     * chat fragment is told to hide its PK video. Seat result badges are hidden before the shared
     * reset, and then "end_the_pk" is broadcast.
     */
    @Override
    public void onPkEnd() {
        LogUtil.logVerboseTagged(TAG, "handlePkViewOnEnd");
        pkId = "";
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (liveFragment != null && liveFragment instanceof MBLiveChatFragment) {
            ((MBLiveChatFragment) liveFragment).hiddenPKVideo(null);
        }
        //结束显示result
        if (user1Layout != null) {
            user1Layout.setResultVisible(false);
        }
        if (user2Layout != null) {
            user2Layout.setResultVisible(false);
        }
        if (user3Layout != null) {
            user3Layout.setResultVisible(false);
        }

        hideChatModeView();
        EventBroadcaster.getInstance().sendEmptyBroadcast("end_the_pk");


    }

    /**
     * The tick is queued before remainTime changes, but it runs later on the main looper, so it
     * shows the new value. Storing remainTime - 1 makes the countdown start one second below the
     * reported value: 60 is stored as 59, and the first tick shows 59. punishTime and
     * centerLeftTime are only logged here.
     */
    @Override
    public void updatePkRemainTime(int remainTime, int punishTime, int centerLeftTime) {
        LogUtil.logVerboseTagged(TAG, "updataPKRemainTime:" + remainTime + " xTime:" + punishTime + " incrTime:" + centerLeftTime);
        if (handler != null) {
            handler.removeMessages(PkHandler.MSG_TIMER);
            handler.sendEmptyMessage(PkHandler.MSG_TIMER);
        }
        this.remainTime = remainTime - 1;
    }

    /**
     * Empties the current anchor list, so switchRankShow will end the PK if it is called before
     * new data arrives.
     */
    @Override
    public void clearAnchorInfo() {
        LogUtil.logVerboseTagged(TAG, "hidePKAnchorInfo");
        if (anchorList != null) {
            anchorList.clear();
        }
    }


    /**
     * Copies each result's total, result, rank and spring flag onto the anchor with the same uid,
     * then rebinds the seats. Only the room's own anchor plays a result animation, with its index
     * in the result list deciding the landlord or farmer variant. When that animation finishes,
     * ranks are shown and the result dialog opens. If the room's anchor is not in the results,
     * neither happens.
     */
    @Override
    public void showPkRankResult(PKResult result) {
        LogUtil.logDebugTagged(TAG, "showPKRankResult-->" + result);
        if (result == null || result.getPkresult() == null || result.getPkresult().size() < 2 || anchorList == null) {
            return;
        }


        List<PKAnchorResult> list = result.getPkresult();
        for (PKAnchorResult pkAnchorResult : list) {
            for (PKAnchorInfo pkAnchorInfo : anchorList) {
                if (pkAnchorInfo.getUid() == pkAnchorResult.getUid()) {
                    pkAnchorInfo.setTotalprice(pkAnchorResult.getTotalprice());
                    pkAnchorInfo.setResult(pkAnchorResult.getResult());
                    pkAnchorInfo.setRankNum(pkAnchorResult.getRankNum());
                    pkAnchorInfo.setSpring(pkAnchorResult.getSpring());
                }
            }
        }

        bindUserData();

        Function0<Unit> onCompleteListenser = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                boolean b = hasWinner(result);
                switchRankShow(b);
                showResultDialog(result);
                return null;

            }
        };
        for (int i = 0; i < result.getPkresult().size(); i++) {
            PKAnchorResult pkAnchorResult = result.getPkresult().get(i);
            if (pkAnchorResult != null && pkAnchorResult.getUid() == roomInfo.getArtistuid()) {
                playResultSvga(pkAnchorResult, (i == 0), onCompleteListenser);
                LogUtil.logDebugTagged(TAG, "startPkResultSvg:");
            }
        }

    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {

    }

    @Override
    public void onPkUpdate(PkUpDateData pkUpDateData) {

    }

    /**
     * Needs at least three anchors and all three seats to set badges. An empty list ends the PK
     * instead. The badge codes are spring on the first seat gives 3/2/2, spring on another seat
     * gives 4/3/3, a first-seat result of 2 gives 4/5/5, a result of 1 gives 1/2/2, and anything
     * else gives 0 on all seats. The punish countdown then starts after one second and the battle
     * timer is cancelled.
     */
    private void switchRankShow(boolean isMeet) {
        if (roomInfo == null) {
            return;
        }
        LogUtil.logDebugTagged(TAG, "switchRankShow roomInfo.uid-->" + roomInfo.getUid() + "  roomInfo.rid-->" + roomInfo.getRid());
        if (anchorList.size() <= 0) {
            onPkEnd();
            return;
        }
        LogUtil.logDebugTagged(TAG, "switchRankShow isMeet-->pkResult");
        if (anchorList.size() > 2 && user1Layout != null && user2Layout != null && user3Layout != null) {
            PKAnchorInfo anchorInfo1 = anchorList.get(0);
            PKAnchorInfo anchorInfo2 = anchorList.get(1);
            PKAnchorInfo anchorInfo3 = anchorList.get(2);

            if (anchorInfo1.getSpring() == 1) {
                //春天的排名
                user1Layout.showPkResult(3);
                user2Layout.showPkResult(2);
                user3Layout.showPkResult(2);

            } else if (anchorInfo2.getSpring() == 1 || anchorInfo3.getSpring() == 1) {
                //地主被反春
                user1Layout.showPkResult(4);
                user2Layout.showPkResult(3);
                user3Layout.showPkResult(3);
            } else {
                if (anchorInfo1.getResult() == 2) {

                    user1Layout.showPkResult(4);
                    user2Layout.showPkResult(5);
                    user3Layout.showPkResult(5);


                } else if (anchorInfo1.getResult() == 1) {
                    user1Layout.showPkResult(1);
                    user2Layout.showPkResult(2);
                    user3Layout.showPkResult(2);

                } else {
                    user1Layout.showPkResult(0);
                    user2Layout.showPkResult(0);
                    user3Layout.showPkResult(0);

                }

            }
        }


        if (handler != null) {
            handler.removeMessages(PkHandler.MSG_PUNISH);
            handler.sendEmptyMessageDelayed(PkHandler.MSG_PUNISH, 1000);
            handler.removeMessages(PkHandler.MSG_TIMER);
        }
    }


    /**
     * Adds the three follow actions that onReceive turns into seat follow updates.
     */
    @Override
    public void configureFilter(IntentFilter intentFilter) {
        super.configureFilter(intentFilter);
        intentFilter.addAction("action_attention_success");
        intentFilter.addAction("action_attention_cancel");
        intentFilter.addAction("action_is_pk_attention");
    }

    /**
     * Unregisters the receiver. release calls this so no broadcasts arrive after teardown.
     */
    @Override
    public void onEvent() {
        if (shouldRegister()) {
            EventBroadcaster.getInstance().getReceiverManager().unregisterReceiver(receiver);
        }
    }


    /**
     * Success means followed, cancel means not followed, and the PK action reads "is_follow" from
     * the bundle, defaulting to false without one. Unknown actions also give false. Every seat
     * receives the room id, which is empty when the bundle has none, together with the flag.
     */
    @Override
    public void onReceive(String action, int resultCode, Bundle intent) {
        super.onReceive(action, resultCode, intent);
        String roomId = "";
        if (intent != null && !TextUtils.isEmpty(intent.getString("roomId"))) {
            roomId = intent.getString("roomId");
        }

        boolean isFollow = true;
        switch (action) {
            case "action_attention_success":
                isFollow = true;
                break;
            case "action_attention_cancel":
                isFollow = false;
                break;
            case "action_is_pk_attention":
                if (intent != null) {
                    isFollow = intent.getBoolean("is_follow");
                } else {
                    isFollow = false;
                }
                break;
            default:
                isFollow = false;
                break;
        }

        if (user1Layout != null) {
            user1Layout.setRoomFollow(roomId, isFollow);
        }
        if (user2Layout != null) {
            user2Layout.setRoomFollow(roomId, isFollow);
        }
        if (user3Layout != null) {
            user3Layout.setRoomFollow(roomId, isFollow);
        }

    }

    /**
     * Cancels pending follow requests, unregisters the receiver and stops and detaches the handler
     * first, so no callback touches the views being released. Then it releases the seats and
     * animation views, resets the score-throttle state and dismisses both dialogs. pkView becomes
     * null here, so a later initPkView would inflate again.
     */
    @Override
    public void release() {
        HttpHelper.companion.getInstance().cancel(PkRoomManager.class);
        onEvent();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.clearViewRef();
            handler = null;
        }
        if (typeface != null) {
            typeface = null;
        }

        if (containerView != null) {
            containerView = null;
        }
        if (liveFragment != null) {
            liveFragment = null;
        }
        if (pkView != null) {
            pkView = null;
        }


        if (user1Layout != null) {
            user1Layout.onRelease();
        }

        if (user2Layout != null) {
            user2Layout.onRelease();
        }

        if (user3Layout != null) {
            user3Layout.onRelease();
        }


        if (landlordSvgLeft != null) {
            landlordSvgLeft.stopAnimation();
            landlordSvgLeft.clear();
        }

        if (landlordSvgRight != null) {
            landlordSvgRight.stopAnimation();
            landlordSvgRight.clear();
        }

        if (pkResultSvga != null) {
            pkResultSvga.stopAnimation();
            pkResultSvga.clear();
        }

        if (progressSvga != null) {
            progressSvga.stopAnimation();
            progressSvga.clear();
            progressSvga = null;
        }
        anchorList.clear();
        svgManagerView = null;

        typeface = null;
        lastLeftScore = 0;
        lastRightScore = 0;
        lastLeftTime = 0;
        lastRightTime = 0;


        if (resultDialog != null) {
            if (resultDialog.isShowing()) {
                resultDialog.dismiss();
            }
            resultDialog = null;
        }

        if (holeCardDialog != null) {
            if (holeCardDialog.isShowing()) {
                holeCardDialog.dismiss();
            }
            holeCardDialog = null;
        }

    }

    @Override
    public void onPkReset() {

    }
}
