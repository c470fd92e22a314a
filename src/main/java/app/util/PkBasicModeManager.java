/*
 * Drives a two-sided score overlay inside a host fragment: it inflates a layout into a supplied
 * container on demand, shows two running totals and a weighted split bar, runs second-by-second
 * countdowns, and then shows result images before hiding everything. Data arrives either through
 * the PkModeManager methods or as Messages passed to sendPkMessage. All timing goes through one
 * main-looper PkHandler that calls back into the manager through a SoftReference. The anchors
 * list, the two totals, remainTime, punishTime and showState are shared by those callbacks, so
 * each tick reads whatever the last data update stored. PK_VIEW_SHOW_ACTION is posted only when
 * showState moves between SHOW_INIT and SHOW_PK, and release must be called last.
 */
package app.util;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import app.event.EventBus;
import app.live.overlay.ViewHelper;
import app.pk.PkModeManager;
import app.tracking.StatisticsUtil;
import com.opensource.svgaplayer.SVGADrawable;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.bean.PKAnchorResult;
import velnelio.m55lp.xizjl.bean.PKAttentionResult;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PKResult;
import velnelio.m55lp.xizjl.bean.PkUpDateData;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Pk 管理类
 */
public class PkBasicModeManager extends BaseReceiverFragment implements View.OnClickListener, PkModeManager {
    /**
     * EventBus action carrying a Bundle; stopPkVideo sends it with "stop" set to true.
     */
    public static final String PK_VIDEO_CONTROL_PK_SHOW = "pk_video_screen_control";
    /**
     * EventBus action whose Bundle "is_show" flag is true when the overlay first appears from
     * SHOW_INIT and false when hidePkView leaves SHOW_PK.
     */
    public static final String PK_VIEW_SHOW_ACTION = "action_pk_view_is_show";
    /**
     * SHOW_INIT means no show event is outstanding; nearly every display method moves the state to
     * SHOW_PK, and only hidePkView moves it back.
     */
    private static final int SHOW_INIT = 0;
    private static final int SHOW_PK = 1;
    private View timeLayout;
    private TextView pkTimeTv;
    private TextView leftProcessTv;
    private TextView rightProcessTv;
    /**
     * Cached from the two bar views on first use in updateProgressWeights and then reused, so
     * later weight changes edit the same params objects.
     */
    private ConstraintLayout.LayoutParams leftParams;
    private ConstraintLayout.LayoutParams rightParams;
    private SVGAImageView progressSvga;
    private SVGADrawable progressEntity;
    private ImageView leftResultIv;
    private ImageView rightResultIv;
    /**
     * True from the moment the start animation is requested until hidePkView, so repeated data
     * pushes do not restart it or make the root visible early.
     */
    private boolean svgaRunning = false;

    /**
     * Holds either host fragment type; onClick and handlePkViewOnEnd call back into it.
     */
    private PkHost fragment;
    private ImageView avatarIv;
    private int micState = 0;
    private TextView leftTv;
    private TextView rightTv;

    private TextView titleTv;

    /**
     * Anchor entries in display order: index 0 feeds the left side and index 1 the right side. The
     * list is replaced on each showPkAnchorInfo and emptied by hidePkAnchorInfo.
     */
    private List<PKAnchorInfo> anchors = new ArrayList<>();
    private ImageView tipIv;
    /**
     * Seconds left on the second countdown, driven by MSG_COUNTDOWN_TICK; the overlay ends once it
     * falls below zero.
     */
    private int punishTime;
    private int remainTime;//PK 剩余时间
    private long nowTime;
    private int showState = SHOW_INIT;

    private PKAnchorInfo anchorInfo;
    private TextView nickNameTv;
    private ImageView rankIv;
    /**
     * Set to null by release, which is why every use below checks it first.
     */
    private  PkHandler handler;
    private ImageView attentionIv;
    private TextView homeNameTv;
    private Activity activity;
    private View pkRootView;
    private FrameLayout container;

    private View nickLayout;
    private Typeface typeface = null;
    private RoomInfo roomInfo;
    private View rootView;
    private PkStartSvgManagerView svgaManagerView;
    /**
     * Only MBPlayLiveFragment is kept as-is; any other Fragment is cast to MBLiveChatFragment, so
     * a third type fails the cast here. Header views are bound at once, while the overlay layout
     * waits for ensureViewInflated.
     */
    public PkBasicModeManager(Activity mActivity, View container,  Fragment fragment, RoomInfo roomInfo, View rootView, PkStartSvgManagerView svgaView) {
        this.roomInfo = roomInfo;
        if (fragment instanceof MBPlayLiveFragment){
            this.fragment = (MBPlayLiveFragment)fragment;
        }else {
            this.fragment = (MBLiveChatFragment)fragment;
        }
        activity = mActivity;
        this.container = (FrameLayout) container;
        this.rootView = rootView;
        this.svgaManagerView = svgaView;
        handler = new PkHandler(this);
        bindViews(rootView);
    }

    /**
     * Callback for the start animation: only after it ends is the overlay shown and the bar
     * redrawn. selectedIndex is usually -1 here, so refreshPkRank just redraws from the stored
     * totals.
     */
    private Object onSvgaPlayed(Object playedObj) {
        ViewHelper.show(pkRootView);
        refreshPkRank(selectedIndex);
        boolean isPlay = (boolean) playedObj;
        LogUtil.log("GamePkManager isPlay" + isPlay);
        return null;
    }

    /**
     * PK 高光时刻
     */
    private void tickCountdown() {
        // Runs once per MSG_COUNTDOWN_TICK. While punishTime is zero or more it shows the large
        // background, the "高光时刻" title and the formatted time, then decrements and schedules
        // itself one second later. Starting at 2, it shows 2, 1 and 0, and the fourth tick ends
        // the overlay.
        showState = SHOW_PK;
        ViewFitterUtilKt.setVisibleOrGoneSafely(titleTv, true);
        ViewStateUtil.setTextSafely(titleTv, "高光时刻");
        if (timeLayout != null) {
            timeLayout.setBackgroundResource(R.drawable.icon_pk_countdown_bg_large);
        }
        if (punishTime >= 0) {
            ViewFitterUtilKt.setVisibleOrGoneSafely(pkTimeTv, true);
            LogUtil.log("mTv_time " + punishTime);
            ViewStateUtil.setTextSafely(pkTimeTv, AppUtils.formatTime(punishTime));
            punishTime--;
            if (handler != null) {
                // Removing pending ticks first keeps only one countdown chain alive when this is
                // restarted from switchRankShow or showPkAnchorInfo.
                handler.removeMessages(PkHandler.MSG_COUNTDOWN_TICK);
                handler.sendEmptyMessageDelayed(PkHandler.MSG_COUNTDOWN_TICK, 1000);
            }
        } else {
            // Once the time runs out, the end event is posted, the video stop is requested, and
            // both header and overlay are hidden.
            EventBus.getInstance().post("end_the_pk");
            stopPkVideo();
            hidePkInfoRoot();
            hidePkView();

        }
    }

    private int leftTotalPrice;
    private int rightTotalPrice;
    /**
     *  selectedIndex  最近一次更新值的主播下标，-1 表示没有
     *
     */
    private int selectedIndex = -1;

    /**
     * Index 0 or 1 reloads that side's total from the anchors list; any other index, such as -1 or
     * -2, redraws from the totals already stored. The left share is the left total's percentage of
     * the sum, rounded down: 300 and 100 give 75. An empty right total gives 50 when both are zero
     * and 100 otherwise. Integer.valueOf throws on a total that is not a number.
     */
    private void refreshPkRank(int index) {
        showState = SHOW_PK;
        if (index == 0) {
            leftTotalPrice = Integer.valueOf(anchors.get(index).getTotalprice());
        } else if (index == 1) {
            rightTotalPrice = Integer.valueOf(anchors.get(index).getTotalprice());
        }
        int leftProgress;
        int rightProgress = rightTotalPrice;
        if (rightTotalPrice == 0) {
            leftProgress = leftTotalPrice == 0 ? 50 : 100;
        } else {
            // The leftTotalPrice == 0 guard also keeps the division away from a zero sum.
            leftProgress = leftTotalPrice == 0 ? 0 : (int) ((double) leftTotalPrice / (leftTotalPrice + rightProgress) * 100);
        }
        LogUtil.log("GamePkManager 2 ================   refreshPKRank "+leftTotalPrice+"bbbb"+leftTv+rightTv);
        if (leftTv != null) {
            leftTv.setText(String.valueOf(leftTotalPrice));
            ViewFitterUtilKt.setVisibleOrGoneSafely(leftTv, true);
        }
        if (rightTv != null) {
            rightTv.setText(String.valueOf(rightTotalPrice));
        }
        // The raw share is clamped inside updateProgressWeights, so the text totals and the bar
        // can disagree at the extremes.
        updateProgressWeights(leftProgress);
    }

    /**
     * Tells the video listener on PK_VIDEO_CONTROL_PK_SHOW to stop; it is used both when the
     * countdown runs out and when a result is rejected.
     */
    private void stopPkVideo() {
        Bundle data = new Bundle();
        data.putBoolean("stop", true);
        EventBus.getInstance().postWithData(PK_VIDEO_CONTROL_PK_SHOW, data);
    }

    /**
     * PK 左右比例
     */
    private void updateProgressWeights(int leftProgress) {
        // Clamps the left share to 25..75 so neither side of the bar can vanish. With 10 against
        // 990 the share is 1 and becomes 25, giving weights 25 and 75. The right weight is always
        // 100 minus the left, so the two always sum to 100.
        showState = SHOW_PK;
        if (leftProgress < 25) {
            leftProgress = 25;
        }
        if (leftProgress > 75) {
            leftProgress = 75;
        }
        // Params are captured lazily because the bar views exist only after ensureViewInflated has
        // run.
        if (leftParams == null) {
            if (leftProcessTv != null) {
                leftParams = (ConstraintLayout.LayoutParams) leftProcessTv.getLayoutParams();
            }
        }
        if (rightParams == null) {
            if (rightProcessTv != null) {
                rightParams = (ConstraintLayout.LayoutParams) rightProcessTv.getLayoutParams();
            }
        }
        if (leftParams != null && leftProcessTv != null) {
            leftParams.horizontalWeight = leftProgress;
            leftProcessTv.setLayoutParams(leftParams);
        }
        if (rightParams != null && rightProcessTv != null) {
            rightParams.horizontalWeight = (100 - leftProgress);
            rightProcessTv.setLayoutParams(rightParams);
        }

    }

    /**
     * Decodes the looping bar animation asset with the shared parser. The drawable is built,
     * attached and started on completion; decode errors and the third callback are left empty, so
     * a failed decode leaves the view blank.
     */
    private void loadProgressSvga() {
        if (progressSvga != null) {
            SVGAParser.Companion.shareParser().decodeFromAssets("anim_3v3_progress.svga",
                    new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
                            progressEntity = new SVGADrawable(svgaVideoEntity);
                            progressSvga.setImageDrawable(progressEntity);
                            progressSvga.startAnimation();
                            // Scaling is set on the drawable after it is attached, so the
                            // animation stretches to fill the bar's bounds.
                            progressEntity.setScaleType(ImageView.ScaleType.FIT_XY);
                        }

                        @Override
                        public void onError() {
                        }
                    }, hashMap -> {

                    });
        }
    }

    /**
     * Marks the animation as running before asking the view to play it, so showPkAnchorInfo skips
     * both a second start and making the root visible. Without an animation view the overlay is
     * shown and redrawn at once.
     */
    private void showStartSvga() {
        if (svgaManagerView != null) {
            svgaRunning = true;
            // The first argument is true only on API 23 and above when AppUtils reports a voice
            // room.
            boolean image = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AppUtils.isVoiceRoom(activity);
            svgaManagerView.showVideoPkStartSvgaNew( image,
                    played -> { onSvgaPlayed(played); return kotlin.Unit.INSTANCE; });
        }else {
            ViewHelper.show(pkRootView);
            refreshPkRank(selectedIndex);
        }

    }

    /**
     * The outcome is read from anchors[0].getResult(), which is 0 when the list is empty. A
     * rejected result stops the video and hides after 3 s. Result 0 shows the same image on both
     * sides and hides after 5 s. Results 1 and 2 swap the two images between the sides and hand
     * over to the second countdown one second later. Every branch stops the remaining-time tick
     * except the rejected one.
     */
    private void switchRankShow(boolean isStickersOk) {
        int result = 0;
        if (anchors.size() >0) {result =anchors.get(0).getResult();}
        if (!isStickersOk) {
            stopPkVideo();
            if (handler != null) {
                handler.removeMessages(PkHandler.MSG_HIDE_DELAY);
                handler.sendEmptyMessageDelayed(PkHandler.MSG_HIDE_DELAY, 3000);
            } else {
                // Without a handler there is no way to delay, so the overlay is hidden
                // immediately.
                hideAndReset();
            }
            EventBus.getInstance().post("end_the_pk");
            return;
        }
        LogUtil.log("GamePkManager 2 ================   switchRankShow "+result+"bbbb"+leftResultIv+rightResultIv);

        // If the result views were never inflated, a valid result changes nothing and no timer is
        // started.
        if (leftResultIv != null && rightResultIv != null) {
            if (result == 0) {
                ViewStateUtil.setResultImages(activity, leftResultIv, rightResultIv, R.drawable.pic_pk_draw_new, R.drawable.pic_pk_draw_new);
                ViewFitterUtilKt.setViewsVisible(leftResultIv, rightResultIv);
                if (handler != null) {
                    handler.removeMessages(PkHandler.MSG_HIDE_DELAY);
                    handler.removeMessages(PkHandler.MSG_PUNISH_TICK);
                    handler.sendEmptyMessageDelayed(PkHandler.MSG_HIDE_DELAY, 5000);
                } else {
                    hideAndReset();
                }
                EventBus.getInstance().post("end_the_pk");
            } else {
                if (result == 1) {
                    ViewStateUtil.setResultImages(activity, leftResultIv, rightResultIv, R.drawable.pic_pk_win, R.drawable.pic_pk_fail);
                } else if (result == 2) {
                    ViewStateUtil.setResultImages(activity, leftResultIv, rightResultIv, R.drawable.pic_pk_fail, R.drawable.pic_pk_win);
                }
                ViewFitterUtilKt.setViewsVisible(leftResultIv, rightResultIv);
                if (handler != null) {
                    // Starting MSG_COUNTDOWN_TICK here is what moves a finished round into
                    // tickCountdown; the draw branch skips it and ends at once.
                    handler.removeMessages(PkHandler.MSG_COUNTDOWN_TICK);
                    handler.sendEmptyMessageDelayed(PkHandler.MSG_COUNTDOWN_TICK, 1000);
                    handler.removeMessages(PkHandler.MSG_PUNISH_TICK);
                }
            }
        }
    }

    /**
     * PK 剩余时间
     */
    private void tickPunish() {
        // Entry point for MSG_PUNISH_TICK; the work is in refreshPunishCountdown.
        refreshPunishCountdown();
    }

    /**
     * 剩余时长倒计时
     */
    private void refreshPunishCountdown() {
        // Each tick shows remainTime, hides the title, shows the tip image only while remainTime
        // is between 6 and 10, then decrements and reschedules one second later. The chain stops
        // after 0 is shown, because remainTime then becomes -1 and fails the check.
        showState = SHOW_PK;
        if (remainTime >= 0) {
            if (pkTimeTv != null) {
                ViewFitterUtilKt.setVisibleOrGoneSafely(titleTv, false);
                if (pkTimeTv != null) {
                    pkTimeTv.setText(AppUtils.formatTime(remainTime));
                }
                ImageView imageView = tipIv;
                int temp = remainTime;
                ViewFitterUtilKt.setVisibleOrGoneSafely(imageView, temp <= 10 && temp > 5);
            } else {
                // If the time view is missing, the layout is inflated instead of shown, but the
                // second is still counted down.
                ensureViewInflated();
            }
            remainTime--;
            if (handler != null) {
                handler.removeMessages(PkHandler.MSG_PUNISH_TICK);
                handler.sendEmptyMessageDelayed(PkHandler.MSG_PUNISH_TICK, 1000);
            }

        }
    }

    /**
     * Does nothing for a null anchor. The request is tagged with this class so release can cancel
     * it. The follow icon is shown only on a 200 reply whose isFollow is 0; failures leave it
     * unchanged.
     */
    private void queryAttentionStatus(PKAnchorInfo pkAnchorInfo) {
        if (pkAnchorInfo == null) {
            return;
        }
        HttpHelper.Companion.getInstance().fetchFollowData(
                PkBasicModeManager.class,
                pkAnchorInfo.getRid(),
                new Function2<PKAttentionResult, String, Unit>() {
                    @Override
                    public Unit invoke(PKAttentionResult followBean, String msg) {
                        if (followBean != null && followBean.getCode() == 200) {
                            ViewFitterUtilKt.setVisibleOrGoneSafely(attentionIv, followBean.getData().getIsFollow() == 0);
                        }
                        return null;
                    }
                },
                new Function2<Integer, String, Unit>() {
                    @Override
                    public Unit invoke(Integer code, String msg) {
                        return null;
                    }
                });
    }

    /**
     * Posts the hidden event only if the overlay had reached SHOW_PK, so a second hide sends
     * nothing. It also resets svgaRunning so the next round plays its start animation again.
     */
    private void hidePkView() {
        ViewHelper.hide(pkRootView);
        if (showState == SHOW_PK) {
            Bundle data=new Bundle();
            data.putBoolean("is_show",false);
            EventBus.getInstance().postWithData(PK_VIEW_SHOW_ACTION,data);
        }
        showState = SHOW_INIT;
        svgaRunning = false;
    }

    /**
     * Inflates only once, and only while the activity and host fragment are set and the host's
     * activity is not finishing, so after release or during teardown it returns early. Because
     * inflate is given a non-null root, the layout is attached and the container itself is
     * returned as pkRootView. Every call then resets the small background, shows the time and
     * hides the title, result images and tip.
     */
    private void ensureViewInflated() {
        if (pkRootView == null && container != null) {
            if (activity == null) {return;}
            if (fragment==null) {return;}
            if (fragment.getActivity() == null ||fragment.getActivity().isFinishing()){return;}
                // Clearing the container first keeps only one copy of the layout in it.
                container.removeAllViews();
            pkRootView = LayoutInflater.from(activity).inflate(R.layout.layout_game_pk, container);
            if (pkRootView == null) {return;}
            if (typeface == null) {
                typeface = HomeHotHelper.INSTANCE.getDinTypeface(activity);
            }
            leftResultIv = pkRootView.findViewById(R.id.iv_left_result);
            rightResultIv = pkRootView.findViewById(R.id.iv_right_result);
            pkTimeTv = pkRootView.findViewById(R.id.pk_time_tv);
            pkTimeTv.setTypeface(typeface);
            leftProcessTv = pkRootView.findViewById(R.id.leftProcessTv);
            rightProcessTv = pkRootView.findViewById(R.id.rightProcessTv);
            progressSvga = pkRootView.findViewById(R.id.progressSVGA);
            timeLayout = pkRootView.findViewById(R.id.pk_time_layout);
            titleTv = pkRootView.findViewById(R.id.pk_title_tv);
            tipIv = pkRootView.findViewById(R.id.iv_pk_tip);
            leftTv = pkRootView.findViewById(R.id.pk_left_tv);
            rightTv = pkRootView.findViewById(R.id.pk_right_tv);
            leftTv.setTypeface(typeface);
            rightTv.setTypeface(typeface);
            loadProgressSvga();
        }
        if (timeLayout != null) {
            timeLayout.setBackgroundResource(R.drawable.icon_pk_countdown_bg_small);
        }
        ViewFitterUtilKt.setViewsVisible(pkTimeTv);
        ViewFitterUtilKt.setViewsGone(titleTv, leftResultIv, rightResultIv, tipIv);
    }

    /**
     * Binds the header views from the host root passed to the constructor. The follow icon starts
     * hidden, and nickname clicks are wired only when the host is MBLiveChatFragment.
     */
    private void bindViews(View rootView) {
        if (rootView != null) {

            avatarIv = (ImageView) rootView.findViewById(R.id.pkUserIv);
            nickNameTv = (TextView) rootView.findViewById(R.id.pk_nick_name_tv);
            homeNameTv = (TextView) rootView.findViewById(R.id.pk_home_name_tv);
            rankIv = (ImageView) rootView.findViewById(R.id.iv_rank);
            attentionIv = (ImageView) rootView.findViewById(R.id.pk_attention_iv);
            ViewFitterUtilKt.setVisibleOrGoneSafely(attentionIv, false);
            nickLayout = rootView.findViewById(R.id.pk_nick_layout);
            attentionIv.setOnClickListener(this);

            if (fragment!=null && fragment instanceof MBLiveChatFragment) {
                nickNameTv.setOnClickListener(this);
            }
        }
    }

    /**
     * Expects a non-null pkResult. It returns false when the first entry has is_bhouse equal to 1,
     * or when the first two results are both 2. Lists with fewer than two entries count as valid.
     */
    public boolean isValidResult(PKResult pkResult) {
        List<PKAnchorResult> pkresult = pkResult.getPkresult();
        if (pkresult != null && pkresult.size() > 1) {
            if (pkresult.get(0).is_bhouse() == 1) {
                return false;
            }
            int result1 = pkresult.get(0).getResult();
            int result2 = pkresult.get(1).getResult();
            if (result1 == result2 && result1 == 2) {

                return false;
            }

        }
        return true;
    }

    /**
     * Passes 0, View.VISIBLE, for the follow icon and home name. The home name is then hidden
     * again whenever the rank icon is visible. Avatar and nickname are filled only when both the
     * anchor and the follow icon are present.
     */
    public void showAnchorInfo(PKAnchorInfo anchorInfo) {
        showState = SHOW_PK;
        ViewStateUtil.setPairVisibility(attentionIv, homeNameTv, 0);
        if (rankIv != null && rankIv.getVisibility() == View.VISIBLE) {
            ViewUtil.hide(homeNameTv);
        } else {
            ViewUtil.show(homeNameTv);
        }
        if (anchorInfo != null && attentionIv != null) {
            ImageLoader.loadWithPlaceholderBitmap(activity, anchorInfo.getHeadimage(), avatarIv);
            nickNameTv.setText(anchorInfo.getNickname());
            ViewFitterUtilKt.setVisibleOrGoneSafely(avatarIv, true);
            ViewFitterUtilKt.setVisibleOrGoneSafely(nickNameTv, true);
        }
    }


    /**
     * 是否关注
     */
    @Override
    public void setAttentionState(boolean isAttention) {
        // The icon is visible only while the anchor is not followed; the fixed 21 px side padding
        // is applied whenever the icon view exists.
        LogUtil.log("GamePkManager 2 ================   isAnchorAttention ");
        ViewFitterUtilKt.setVisibleOrGoneSafely(attentionIv, !isAttention);
        if (attentionIv != null) {
            nickNameTv.setPadding(21, 0, 21, 0);
        }
    }

    /**
     * PK handler
     */
    @Override
    public void sendPkMessage(Message msg) {
        // External entry for the PkHandler codes. The message is handled later on the main looper,
        // and it is dropped after release because the handler is gone.
        LogUtil.log("GamePkManager 2 ================   setPKData "+msg);
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * PK 值更新
     */
    @Override
    public void updatePkAnchorValue(PkUpDateData data) {
        // Matches the pushed uid against each anchor's uid as text and updates only the first
        // match. Unknown uids or missing fields leave selectedIndex at -1, so nothing is redrawn.
        LogUtil.log("GamePkManager 2 ================   updataPkAnchorValue ");
        selectedIndex = -1;
        String data_uid = data.getUid();
        String data_value = data.getTotalprice();
        if (data_uid == null || data_value == null) {
            return;
        }
        for (int i = 0; i < anchors.size(); i++) {
            String uid = "" + anchors.get(i).getUid();
            if (data_uid.equals(uid)) {
                anchors.get(i).setTotalprice(data_value);
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex >= 0) {
            refreshPkRank(selectedIndex);
        }

    }

    /**
     * pk 结束数据清空显示
     */
    @Override
    public void hidePkInfoRoot() {
        // Uses GONE, 8, for the four header views but INVISIBLE, 4, for the nickname layout, so
        // that layout keeps its space.
        LogUtil.log("GamePkManager 2 ================   hidePkInfoRoot ");
        if (rootView != null) {
            ViewStateUtil.setGroupVisibility(attentionIv, homeNameTv, nickNameTv, avatarIv, 8);
        }
        ViewStateUtil.setVisibility(nickLayout, 4);
    }

    /**
     * Pk 主播数据
     */
    @Override
    public void showPkAnchorInfo(PKData data) {
        // Needs at least two users; otherwise the data is reported to CrashReport and nothing
        // changes. State "3" takes the result path and starts the second countdown at once. Any
        // other state plays the start animation if needed and restarts the remaining-time tick
        // from the new remainTime.
        LogUtil.log("GamePkManager 2 ================   showPKAnchorInfo ");
        micState = 0;
        ensureViewInflated();
        if (data.getUser() != null && data.getUser().size() > 1) {
            if (showState == SHOW_INIT) {
                Bundle data2=new Bundle();
                data2.putBoolean("is_show",true);
                // Sent only when leaving SHOW_INIT, so repeated pushes during one round do not
                // repeat the show event.
                EventBus.getInstance().postWithData(PK_VIEW_SHOW_ACTION,data2);
            }
            anchors.clear();
            anchors.addAll(data.getUser());
            micState = data.isMic();
            // Both totals are seeded directly and then refreshPkRank(-2) redraws without reading a
            // single index. Non-numeric totals throw here.
            leftTotalPrice = Integer.parseInt(anchors.get(0).getTotalprice());
            rightTotalPrice = Integer.parseInt(anchors.get(1).getTotalprice());
            refreshPkRank(-2);
            remainTime = data.getRemaintime();
            punishTime = data.getPunishtime();
            startTime = data.getStartime();
            nowTime = data.getNowtime();
            ViewStateUtil.setVisibility(nickLayout, 0);
            // The follow state and header are loaded for the right-hand anchor only when isMic is
            // 1.
            if (data.isMic()==1) {
                anchorInfo =anchors.get(1);
                queryAttentionStatus(anchors.get(1));
                showAnchorInfo(anchors.get(1));
            }
            if (data.getState() != null && data.getState().equals("3")) {
                if (pkRootView != null) {
                    switchRankShow(true);
                    ViewStateUtil.setPairVisibility(pkRootView, nickLayout, 0);
                    if (handler != null) {
                        handler.removeMessages(PkHandler.MSG_PUNISH_TICK);
                        handler.removeMessages(PkHandler.MSG_COUNTDOWN_TICK);
                        handler.sendEmptyMessage(PkHandler.MSG_COUNTDOWN_TICK);
                    }
                }
            } else {
                if (!svgaRunning) {
                    showStartSvga();
                }
                // When the layout could not be inflated, the method stops here and the timers are
                // not started.
                if (pkTimeTv == null) {return;}
                pkTimeTv.setText(AppUtils.formatTime(remainTime));
                if (timeLayout != null) {
                    timeLayout.setBackgroundResource(R.drawable.icon_pk_countdown_bg_small);
                }
                if (pkRootView != null) {
                    // While the start animation plays, the root stays hidden until onSvgaPlayed
                    // shows it.
                    if (!svgaRunning) {
                        ViewFitterUtilKt.setVisibleOrGoneSafely(pkRootView,true);
                    }
                    if (handler != null) {
                        handler.removeMessages(PkHandler.MSG_PUNISH_TICK);
                        handler.sendEmptyMessage(PkHandler.MSG_PUNISH_TICK);
                    }
                }
            }
        }else {
            CrashReport.postCatchedException(new Exception(" pk数据异常"+data.toString()));
        }
    }

    /**
     * Filled from each showPkAnchorInfo call.
     */
    private String startTime;

    /**
     * PK 结束
     */
    @Override
    public void handlePkViewOnEnd() {
        // Asks a chat host to hide its video, then clears the header; the overlay and timers are
        // left as they are.
        LogUtil.log("GamePkManager 2 ================   handlePkViewOnEnd ");
        if (fragment!=null && fragment instanceof MBLiveChatFragment) {
            ((MBLiveChatFragment)fragment).hiddenPKVideo(null);
        }
        hidePkInfoRoot();
    }

    /**
     * PK 剩余时间 手动更新
     */
    @Override
    public void updatePkRemainTime(int remaintime, int xTimeMillis, int increaseTime) {
        // Only remaintime is used; the other two values are logged. Because the tick is only
        // queued, a call on the main thread assigns remainTime before the tick runs. A value of 30
        // therefore first shows 29.
        LogUtil.log("GamePkManager 2 ================   updataPKRemainTime " + remaintime + " xTime:" + xTimeMillis + " incrTime:" + increaseTime);
        if (handler != null) {
            handler.removeMessages(PkHandler.MSG_PUNISH_TICK);
            handler.sendEmptyMessage(PkHandler.MSG_PUNISH_TICK);
        }
        remainTime = remaintime - 1;
    }

    /**
     * Empties the anchors list, so later switchRankShow calls read result 0.
     */
    @Override
    public void hidePkAnchorInfo() {
        LogUtil.log("GamePkManager 2 ================   hidePKAnchorInfo ");
        anchors.clear();
        hidePkInfoRoot();
    }

    /**
     * pk 结果
     */
    @Override
    public void showPkRankResult(PKResult pkResult) {
        // Copies each result's total and outcome onto the anchors whose uid text matches, re-seeds
        // both totals, redraws, and then shows the outcome. Replies with fewer than two entries
        // are ignored.
        LogUtil.log("GamePkManager 2 ================   showPKRankResult ");
        if (pkResult != null && pkResult.getPkresult() != null && pkResult.getPkresult().size() >= 2) {
            for (PKAnchorInfo info : anchors) {
                for (PKAnchorResult result : pkResult.getPkresult()) {
                    if ((info.getUid() + "").equals(result.getUid() + "")) {
                        info.setTotalprice(result.getTotalprice());
                        info.setResult(result.getResult());
                    }
                }
            }

            if (anchors.size() >=2) {
                leftTotalPrice =Integer.parseInt(anchors.get(0).getTotalprice());
                rightTotalPrice = Integer.parseInt(anchors.get(1).getTotalprice());
            }
            refreshPkRank(-2);
            switchRankShow(isValidResult(pkResult));
        }
    }

    /**
     * Adds the two follow actions on top of the base filter; onReceive uses them to keep the
     * follow icon in sync.
     */
    @Override
    public void configureFilter(IntentFilter intentFilter) {
        super.configureFilter(intentFilter);
        intentFilter.addAction("action_attention_success");
        intentFilter.addAction("action_attention_cancel");
    }

    /**
     * needsReceiver always returns true, so this always unregisters.
     */
    public void releaseReceiver() {
        if (needsReceiver()) {
            EventBus.getInstance().getReceiverManager().unregister(receiver);
        }
    }

    /**
     * Both clicks are throttled by ClickGuard and forward anchorInfo, which stays null unless
     * isMic was 1, to the host. A statistics event is logged after each.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            int id = v.getId();
            if (id == R.id.pk_nick_name_tv) {//点击昵称
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (fragment!=null){
                 fragment.showPkAnchorInfo(anchorInfo);
                }
                StatisticsUtil.onEventDefault("920001");

            } else if (id == R.id.pk_attention_iv) {//点击关注
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (fragment!=null){ fragment.pkAnchorAttention(v, anchorInfo);}
                StatisticsUtil.onEventDefault("920002");
            }
        }
    }

    /**
     * A successful follow hides the icon and a cancelled one shows it again; the base handling
     * runs first.
     */
    @Override
    public void onReceive(String action, int function, Bundle mData) {
        super.onReceive(action, function, mData);
        if ("action_attention_success".equals(action)) {
            ViewFitterUtilKt.setVisibleOrGoneSafely(attentionIv, false);
        } else if ("action_attention_cancel".equals(action)) {
            ViewFitterUtilKt.setVisibleOrGoneSafely(attentionIv, true);
        }
    }

    /**
     * Clears every pending message and the handler's reference first, so no queued tick can run
     * against the fields nulled below. It then drops view, activity and host references and
     * cancels the follow request tagged with this class. After this, ensureViewInflated returns
     * early because activity and fragment are null.
     */
    @Override
    public void release() {
        releaseReceiver();
        if (activity!= null) {activity = null;}
        if (typeface!=null) { typeface = null;}

        if (handler!= null) {
            handler.removeCallbacksAndMessages(null);
            handler.clearRef();
            handler = null;
        }
        if (rootView != null) {rootView = null;}
        if (fragment!=null){fragment=null;}
        if (tipIv!=null){tipIv=null;}
        if (rankIv!=null){rankIv=null;}
        if (attentionIv != null) { attentionIv = null;}
        if (container != null) { container = null;}
        if (pkRootView != null) { pkRootView = null;}
        if (nickLayout != null) { nickLayout = null;}
        if (leftResultIv != null) { leftResultIv = null;}
        if (rightResultIv != null) { rightResultIv = null;}
        if (homeNameTv != null){homeNameTv = null;}
        if (svgaManagerView != null){svgaManagerView = null;}
        HttpHelper.Companion.getInstance().cancelRequests( PkBasicModeManager.class);
    }

    /**
     * Clears the header, then hides the overlay, which may post the hidden event.
     */
    public void hideAndReset() {
        hidePkInfoRoot();
        hidePkView();
    }

    public boolean needsReceiver() {
        return true;
    }

    /**
     * Registration follows needsReceiver, so it is always on.
     */
    @Override
    public boolean shouldRegister() {
        return needsReceiver();
    }

    /** Broadcasts arrive through onReceive; there is nothing else to handle here. */
    @Override
    public void onEvent() {
    }

    /**
     * Runs on the main looper whatever thread sends to it. Each case checks the SoftReference and
     * its referent, so messages after clearRef, or after the manager is collected, do nothing.
     * Codes 1, 2, 3, 6 and 7 are handled and any other code is ignored.
     */
    public static class PkHandler extends Handler {
        private SoftReference<PkBasicModeManager> ref;
        public static final int MSG_SHOW_PK = 1;
        public static final int MSG_HIDE_ANCHOR = 2;
        public static final int MSG_PUNISH_TICK = 3;

        public PkHandler(PkBasicModeManager pkManager) {
            super(Looper.getMainLooper());
            ref = new SoftReference<>(pkManager);
        }

        /**
         * Called by release so that any message already in flight finds no manager.
         */
        public void clearRef() {
            ref = null;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PKData pkData;
            switch (msg.what) {
                case MSG_SHOW_PK:
                    // A PKData with is_pk not 0 shows the round. Otherwise the overlay is reset
                    // only when the data has is_sticker equal to 0, and a null obj does nothing.
                    if (msg.obj!=null && ((PKData) msg.obj).is_pk()!=0) {
                        pkData = (PKData) msg.obj;
                        if (ref != null) {
                            if (ref.get() != null) {
                                ref.get().showPkAnchorInfo(pkData);
                            }
                        }
                    }else{
                        if (msg.obj!=null && ((PKData) msg.obj).is_sticker()==0) {
                            if (ref != null) {
                                if (ref.get() != null) {
                                    ref.get().hideAndReset();
                                }
                            }
                        }
                    }
                    break;
                case MSG_HIDE_ANCHOR:
                    if (ref != null) {
                        if (ref.get() != null) {
                            ref.get().hidePkAnchorInfo();
                        }
                    }
                    break;
                case MSG_PUNISH_TICK:
                    if (ref != null) {
                        if (ref.get() != null) {
                            ref.get().tickPunish();
                        }
                    }
                    break;
                case MSG_COUNTDOWN_TICK:
                    if (ref != null) {
                        if (ref.get() != null) {
                            ref.get().tickCountdown();
                        }
                    }
                    break;
                case MSG_HIDE_DELAY:
                    if (ref != null) {
                        if (ref.get() != null) {
                            ref.get().hideAndReset();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Drives tickCountdown; it is also started from switchRankShow and from showPkAnchorInfo
         * in state "3".
         */
        public static final int MSG_COUNTDOWN_TICK = 6;
        /**
         * Delayed hide sent by switchRankShow after 3 or 5 seconds; it calls hideAndReset.
         */
        public static final int MSG_HIDE_DELAY = 7;
    }
}
