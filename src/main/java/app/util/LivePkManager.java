/*
 * Coordinates one live room's PK session. It fetches the room's initial PK state, picks or reuses
 * one PkModeManager per PKData type, and drives a shared prepare-countdown overlay. PKData arrives
 * through setPkData, setPkDataWithView or the HTTP callback via refreshPkData and postPkData. Each
 * of these wraps it in a Message and calls handlePkMessage synchronously. modeManager and modeType
 * persist between messages, so a repeated type keeps its manager and a different type releases the
 * old one first. Lifecycle, score, mute and result calls are forwarded to whichever mode manager
 * is current. release cancels the timer and nulls activity and fragment, after which
 * handlePkMessage returns at its first checks.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Priority;

import java.lang.ref.SoftReference;

import app.util.ViewCornerUtils;
import app.util.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import app.AppGlobals;
import app.core.AppConfig;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.pk.PkModeManager;
import app.ui.pk.landlord.PkRoomManager;
import com.live.app.event.EventCenter;
import velnelio.m55lp.xizjl.view.shape.ShapeDelegate;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PKResponse;
import velnelio.m55lp.xizjl.bean.PKResult;
import velnelio.m55lp.xizjl.bean.PkUpDateData;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.common.ActivitySvgaDownLoadHelperKt;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.common.pk.AnimalPkManager;
import velnelio.m55lp.xizjl.common.pk.PKChatModeManager;
import velnelio.m55lp.xizjl.common.pk.newpk.NewGamePkManager;
import velnelio.m55lp.xizjl.common.pk.newpk.NewPkModeManager;
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.NewPkDialogManager;
import velnelio.m55lp.xizjl.common.util.MBLivePKPopupUtils;
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment;
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment;
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment;
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.PkPerpareStopSureDialog;
import velnelio.m55lp.xizjl.view.shape.RoundTextView;

import kotlin.Unit;

public class LivePkManager {
    private final String tag = LivePkManager.class.getSimpleName();

    /**
     * Key compared by handlePkMessage to decide whether the current modeManager can be reused. It
     * is one of 1001, 1006, 1007 or 1008 for the grouped branches, or the raw PKData type for
     * 111-113 and 121-124.
     */
    private int modeType = 0;// 模式类型

    /**
     * Nothing in this class sets it to true; endPk is the only place here that clears it.
     */
    public boolean pkActive = false;

    private PkModeManager modeManager;

    /**
     * Only written here by endPk, which resets it to 0.
     */
    public int pkTypeCode = 0;
    /**
     * Set false by a PKData in state "11" and true by any other state, by endPk and by setEnded;
     * release puts it back to false.
     */
    private boolean ended = false;

    private MBLivePKPopupUtils popupUtils;
    private Activity activity;
    private RoomInfo roomInfo;
    private RelativeLayout containerLayout;
    private View anchorView;
    private View rootView;
    private View groupView, prepareGroupView, landlordTimeLayout, happyPrepareView;
    private ImageView gifView;
    // 直播 or 看播
    private Fragment fragment;
    private ConstraintLayout prepareView;
    // 准备时间
    private TextView prepareTimeText;
    // 玩法进行时间
    private TextView pkTimeText;

    // 挂断按钮
    private RoundTextView hangUpButton;
    // 挂断弹窗
    private PkPerpareStopSureDialog stopSureDialog;
    /**
     * The single prepare countdown. updatePrepareView replaces it; it is cancelled on each new PK
     * message, on prepare cancel, and on release.
     */
    private PrepareCountDownTimer countDownTimer;
    private PkStartSvgManagerView svgManagerView;

    /**
     * Views are looked up once from rootView. If rootView is null they stay null and every later
     * use is skipped by null checks. roomInfo must be non-null, because loadPkInitData and the
     * popup helper read it here.
     */
    public LivePkManager(Activity activity, View anchorView, RelativeLayout containerLayout, Fragment fragment, RoomInfo roomInfo, View rootView) {
        this.activity = activity;
        this.roomInfo = roomInfo;
        this.containerLayout = containerLayout;
        this.anchorView = anchorView;
        this.rootView = rootView;
        this.fragment = fragment;
        if (prepareView == null && rootView != null) {
            prepareView = rootView.findViewById(R.id.prepareView);
        }
        if (happyPrepareView == null && rootView != null) {
            happyPrepareView = rootView.findViewById(R.id.happyPrepareView);
        }

        // Starts hidden; only types 81/82 in state "11" on a BaseLiveCommonFragment show it.
        ViewFitterUtilKt.setVisibleOrGoneSafely(happyPrepareView, false);
        if (prepareView != null) {
            groupView = prepareView.findViewById(R.id.group);
            prepareGroupView = prepareView.findViewById(R.id.prepareGroup);
            landlordTimeLayout = prepareView.findViewById(R.id.landlord_time_layout);
            prepareTimeText = prepareView.findViewById(R.id.prepareTime);
            pkTimeText = prepareView.findViewById(R.id.pk_time_tv);
            hangUpButton = prepareView.findViewById(R.id.hangUpTv);
            ViewCornerUtils.setCornerRadius(hangUpButton, 15);
            // Kept gone until updatePrepareView receives state "11".
            prepareView.setVisibility(View.GONE);
            gifView = prepareView.findViewById(R.id.gifView);
            RequestOptions imageRequestOptions = new RequestOptions().priority(Priority.NORMAL);
            // With a null or finishing activity the animation is not loaded and gifView stays
            // empty.
            if (activity != null && !activity.isFinishing()) {
                ImageLoader.with(activity).load(R.drawable.pk_prepare_gif).apply(imageRequestOptions).into(gifView);
            }
            // The hang-up action is chosen at click time from the current modeType, not at
            // construction.
            hangUpButton.setOnClickListener(this::onHangUpClick);
        }
        if (rootView != null) {
            svgManagerView = rootView.findViewById(R.id.voiceGameSvgManagerTopView);
        }
        DomainConfigManager.Companion domainConfig = DomainConfigManager.Companion;
        // Prepares the start animation file by name against a base resolved through
        // DomainConfigManager, before any PK message is handled.
        ActivitySvgaDownLoadHelperKt.downloadOrUseNetSVGA(domainConfig.getInstance().resolveUrl("https://img.showroom.example/resource/mobile/activity/pk/"), "1v1_to_start.svga", null);
        ActivitySvgaDownLoadHelperKt.downloadOrUseNetSVGA(domainConfig.getInstance().resolveUrl("https://img.showroom.example/resource/mobile/activity/pk/"), "1v1_to_start.svga", null);

        // The request starts right away; its response reaches handlePkMessage through
        // refreshPkData and postPkData.
        loadPkInitData(roomInfo.getPkTag());
        popupUtils = new MBLivePKPopupUtils(this.activity, roomInfo);
    }


    /**
     * Runs in three phases. First it chooses the mode manager from pkData.getType(), then it
     * updates the prepare overlay from the state, and then it forwards msg to the mode manager.
     * Types matching no branch leave the current manager untouched.
     */
    private void handlePkMessage(Message msg) {
        LogUtil.d(tag, "MBLivePKManager ============= setPKData   ");
        if ((PKData) msg.obj == null) {
            return;
        }

        if (activity == null || fragment == null) {
            return;
        }

        // Stops the previous countdown from writing over the overlay; updatePrepareView below may
        // start a fresh one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        PKData pkData = (PKData) msg.obj;
        // Sticker events are posted for every non-null message, before the type switch and the
        // containerLayout checks.
        handleStickerData(pkData);
        LogUtil.d(tag, "pkData = " + pkData.toString() + "type = " + pkData.getType());
        // Cleared on every message, so only types 111-113 and 121-124 get a rule listener attached
        // again below.
        if (null != prepareView) {
            prepareView.setOnClickListener(null);
        }
        // Types 9 and 10 fall to the else branch and use PkGameManager; every other type is
        // matched below.
        if (pkData.getType() != 10 && pkData.getType() != 9) {
            if (pkData.getType() == 81 || pkData.getType() == 82) {
                // The chat and room modes need containerLayout. Without it the whole message is
                // dropped, including the overlay update and the forwarding.
                if (containerLayout == null) {
                    return;
                }
                // Types 81 and 82 share key 1006. For example, an 81 message followed by an 82
                // message keeps the same PKChatModeManager instance instead of rebuilding it.
                if (modeManager == null || modeType != 1006) {
                    if (modeManager != null) {
                        modeManager.release();
                    }
                    modeManager = new PKChatModeManager(activity, fragment, rootView, containerLayout, roomInfo, svgManagerView);
                }
                modeType = 1006;
            } else if (pkData.getType() == 101 || pkData.getType() == 102) {
                if (containerLayout == null) {
                    return;
                }
                if (modeManager == null || modeType != 1008) {
                    if (modeManager != null) {
                        modeManager.release();
                    }
                    modeManager = new PkRoomManager(activity, fragment, rootView, containerLayout, roomInfo, svgManagerView);
                }
                modeType = 1008;
            } else if (pkData.getType() == 91 || pkData.getType() == 92) {
                // Built only when rootView and activity are present. Unlike the other branches,
                // modeType changes only when a new manager is actually built.
                if ((modeManager == null || modeType != 1007) && rootView != null && activity != null) {
                    if (modeManager != null) {
                        modeManager.release();
                    }
                    modeManager = new AnimalPkManager(activity, fragment, rootView);
                    modeType = 1007;
                }
            } else if (pkData.getType() == 111 || pkData.getType() == 112 || pkData.getType() == 113) {
                // The raw type is the reuse key here. A 111 message followed by a 113 message
                // therefore releases one NewGamePkManager and builds another.
                if (modeManager == null || modeType != pkData.getType()) {
                    if (modeManager != null) {
                        modeManager.release();
                    }
                    if (pkData.getType() == 112) {
                        // The fragment must implement PkHost for this cast, otherwise it throws
                        // ClassCastException. The last argument is 0 here and 1 for the 121-124
                        // branch.
                        modeManager = new NewPkModeManager(activity, (PkHost) fragment, rootView, roomInfo, svgManagerView, 0);
                    } else {
                        modeManager = new NewGamePkManager(activity, roomInfo, fragment, rootView, svgManagerView);
                    }
                }
                modeType = pkData.getType();
                if (null != prepareView) {
                    prepareView.setOnClickListener(this::showPrepareRule);
                }
            } else if (pkData.getType() == 121 || pkData.getType() == 122 || pkData.getType() == 123 || pkData.getType() == 124) {
                if (modeManager == null || modeType != pkData.getType()) {
                    if (modeManager != null) {
                        modeManager.release();
                    }
                    modeManager = new NewPkModeManager(activity, (PkHost) fragment, rootView, roomInfo, svgManagerView, 1);
                }
                modeType = pkData.getType();
                if (null != prepareView) {
                    prepareView.setOnClickListener(this::onRuleViewClick);
                }
            }
        } else {
            if (modeManager == null || modeType != 1001) {
                if (modeManager != null) {
                    modeManager.release();
                }
                // Only this mode receives anchorView.
                modeManager = new PkGameManager(activity, anchorView, fragment, roomInfo, rootView, svgManagerView);
            }
            modeType = 1001;

        }

        // Covers every type that has a mode branch above. Any other type skips the overlay and
        // forwarding, and only the chat-fragment gift refresh at the end still runs.
        if (pkData.getType() == 10 || pkData.getType() == 9 || pkData.getType() == 111 || pkData.getType() == 112 || pkData.getType() == 113 || pkData.getType() == 121 || pkData.getType() == 122 || pkData.getType() == 123 || pkData.getType() == 124
                || pkData.getType() == 81 || pkData.getType() == 82 || pkData.getType() == 101 || pkData.getType() == 102 || pkData.getType() == 92 || pkData.getType() == 91) {
            // TextUtils.equals is null-safe, so a null state takes the else path: overlay hidden
            // and ended set to true.
            if (TextUtils.equals(pkData.getState(), "11")) {
                ended = false;
                // On a BaseLiveCommonFragment, types 81/82 use the separate happyPrepareView
                // instead of the shared prepareView.
                if ((pkData.getType() == 81 || pkData.getType() == 82) && fragment != null && fragment instanceof BaseLiveCommonFragment) {
                    ViewFitterUtilKt.setVisibleOrGoneSafely(happyPrepareView, true);
                } else if ((pkData.getType() == 121 || pkData.getType() == 122 || pkData.getType() == 123 || pkData.getType() == 124 || pkData.getType() == 112) && pkData.getPuremode() == 1) {
                    if (fragment == null || !(fragment instanceof BaseLiveCommonFragment)) {
                        // Converts preparetime to the milliseconds CountDownTimer expects; for
                        // example, 30 becomes 30000.
                        updatePrepareView(pkData.getType(), pkData.getState(), isPlayLive(), pkData.getPreparetime() * 1000);
                    }
                } else {
                    updatePrepareView(pkData.getType(), pkData.getState(), isPlayLive(), pkData.getPreparetime() * 1000);
                }
                // In state "11", types 9, 10, 91 and 92 are not forwarded; in any other state
                // every current mode manager receives the message.
                if (pkData.getType() == 81 || pkData.getType() == 82 || pkData.getType() == 101 || pkData.getType() == 102 || pkData.getType() == 111 || pkData.getType() == 112 || pkData.getType() == 113 || pkData.getType() == 121 || pkData.getType() == 122 || pkData.getType() == 123 || pkData.getType() == 124) {
                    if (modeManager != null) {
                        modeManager.handleMessage(msg);
                    }
                }
            } else {
                ended = true;
                if ((pkData.getType() == 81 || pkData.getType() == 82) && fragment != null && fragment instanceof BaseLiveCommonFragment) {
                    ViewFitterUtilKt.setVisibleOrGoneSafely(happyPrepareView, false);
                } else {
                    // Passing -1 as the prepare time keeps updatePrepareView from starting a
                    // countdown.
                    updatePrepareView(pkData.getType(), "0", isPlayLive(), -1);
                }

                if (modeManager != null) {
                    modeManager.handleMessage(msg);
                }
            }
            // The cast is guarded by isPlayLive. The push layout changes only when more than one
            // user is listed.
            if (isPlayLive()) {
                if (pkData.getUser() != null && pkData.getUser().size() > 1) {
                    ((MBPlayLiveFragment) fragment).changePushLayoutParams(1);
                }
            }
        }
        // The gift info is refreshed when is_pk is non-zero, or when is_pk is 0 and the state is
        // "11".
        if (fragment != null && fragment instanceof MBLiveChatFragment) {
            if (pkData != null && (pkData.is_pk() != 0 || (pkData.is_pk() == 0 && "11".equals(pkData.getState())))) {
                ((MBLiveChatFragment) fragment).getSpecialGiftInfo(2);
            }
        }
    }

    /**
     * Decides which rule page opens, whether the countdown runs for non-101/102 types, and whether
     * the group views and gif show.
     */
    private boolean isPlayLive() {
        return fragment != null && fragment instanceof MBPlayLiveFragment;
    }

    /**
     * Types 111-113 and 121-124 use the shared NewPkDialogManager hang-up dialog. Every other key,
     * including 1001, 1006, 1007 and 1008, uses the stop-prepare dialog.
     */
    private void onHangUpClick(View view) {
        switch (modeType) {
            case 112:
            case 113:
            case 111:
            case 121:
            case 122:
            case 123:
            case 124:
                if (activity != null) {

                    // 新挂断弹窗
                    NewPkDialogManager manager = NewPkDialogManager.Companion.getInstance();
                    manager.showHangUpDialog(activity, modeType);

                }
                break;

            default:
                showStopPrepareDialog();
                break;
        }
    }

    /**
     * Opens the anchor rule page with the anchor title on a play-live fragment, and the user rule
     * page with the user title otherwise. Attached for types 111-113.
     */
    private void showPrepareRule(View view) {
        String url = "https://www.showroom.example/mobileapp/newPkAnchor/anchorRule.html?isLive=true";
        if (!isPlayLive()) {
            url = "https://www.showroom.example/mobileapp/newPkAnchor/userRule.html?isLive=true";
        }

        RoomNavigator.openWebPage(activity, url, isPlayLive() ? "主播规则说明" : "用户规则说明", 5);
    }

    /**
     * Same page choice as showPrepareRule; attached for types 121-124.
     */
    private void onRuleViewClick(View view) {
        String url = "https://www.showroom.example/mobileapp/newPkAnchor/anchorRule.html?isLive=true";
        if (!isPlayLive()) {
            url = "https://www.showroom.example/mobileapp/newPkAnchor/userRule.html?isLive=true";
        }
        RoomNavigator.openWebPage(activity, url, isPlayLive() ? "主播规则说明" : "用户规则说明", 5);
    }

    /**
     * Passed to the stop dialog as its confirm action. It stops the countdown and, on a play-live
     * fragment, hides the PK video. The overlay's visibility is not changed here.
     */
    private Unit cancelPreparePk() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (fragment != null && fragment instanceof MBPlayLiveFragment) {
            ((MBPlayLiveFragment) fragment).hidePKVideo(null);
        }
        return null;
    }

    /**
     * The mode manager is released first, while the activity and views it was built with are still
     * referenced. popupUtils, stopSureDialog and the overlay views are kept, and only the result
     * dialog is dismissed.
     */
    public void release() {
        if (modeManager != null) {
            modeManager.release();
            modeManager = null;
        }

        if (svgManagerView != null) {
            svgManagerView.clearAnimation();
            svgManagerView = null;
        }

        if (fragment != null) {
            fragment = null;
        }
        if (rootView != null) {
            rootView = null;
        }
        if (popupUtils != null) {
            popupUtils.dismissResultDialog();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (activity != null) {
            activity = null;
        }
        ended = false;
    }

    /** True from the PK start message (the fragment sets pkActive) until endPk. */
    public boolean isPking() {
        return pkActive;
    }

    /** Stops the running mode's PK views; the manager stays for the next PK. */
    public void stopPk() {
        if (modeManager != null) {
            modeManager.stopPk();
        }
    }

    /** Ends the PK: the mode stops, and the PK state goes back to "not in PK". */
    public void endPk() {
        // The mode manager is stopped but kept, so a later message with the same key reuses it.
        stopPk();
        pkActive = false;
        pkTypeCode = 0;
        ended = true;
    }

    /** The room's anchor followed the opponent (or unfollowed). */
    public void setFollowState(boolean isFollow) {
        if (modeManager != null) {
            modeManager.setAttention(isFollow);
        }
    }

    /** After a rotation the mode lays its views out for the new orientation. */
    public void refreshLayout() {
        // Skipped after release, because activity is null by then.
        if (modeManager != null && activity != null) {
            modeManager.onFullscreenChanged(activity.getResources().getConfiguration().orientation
                    == android.content.res.Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Overrides the same flag that handlePkMessage writes from the state.
     */
    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    public void onPkResult(PKResult result) {
        if (modeManager != null) {
            // The log line reads result.getPkresult().size(), so result and its list must be
            // non-null whenever a mode manager exists.
            LogUtil.print("结束打印PK MBLivePKManager" + result.getPkresult().size());
            modeManager.onPkResult(result);
        }
    }

    public void updateGameData(PKData data) {
        if (modeManager != null) {
            // Only PkRoomManager reacts; any other mode ignores the call.
            if (modeManager instanceof PkRoomManager) {
                ((PkRoomManager) modeManager).showPkAnchorInfo(data);
            }
        }
    }

    public void setPkData(PKData data) {
        // The Message only carries data and is never sent. It is handled synchronously on the
        // calling thread, which must have a Looper for new Handler().
        Message msg = new Handler().obtainMessage();
        msg.obj = data;
        msg.what = 1;
        handlePkMessage(msg);
    }

    public void setPkDataWithView(PKData data, View view) {
        // Replaces rootView before dispatch, so mode managers built for this message get the new
        // view. Overlay views found in the constructor are not looked up again.
        rootView = view;
        Message msg = new Handler().obtainMessage();
        msg.obj = data;
        msg.what = 1;
        handlePkMessage(msg);
    }

    public void showChatMessage(ChatMessage message) {
        // In children mode no PK result popup is shown.
        if (AppConfig.getInstance().isChildrenMode()) {
            return;
        }
        popupUtils.showPkResult(message);
    }

    /**
     * The dialog is created once and reused, and its confirm callback is rebound on each show.
     * Nothing happens when the activity is null or finishing.
     */
    public void showStopPrepareDialog() {
        if (activity != null && !activity.isFinishing()) {
            if (stopSureDialog == null) {
                stopSureDialog = new PkPerpareStopSureDialog(activity);
            }
            stopSureDialog.setStopPreparePk(this::cancelPreparePk);
            stopSureDialog.show();
            if (prepareTimeText != null && !TextUtils.isEmpty(prepareTimeText.getText())) {
                String time = prepareTimeText.getText().toString();
                // Removes the text before and including the first colon so the dialog shows only
                // the remaining time; for example, "准备时间:05" leaves "05".
                String[] times = time.split(":");
                if (times != null && times.length > 0) {
                    String showTime = time.replace(times[0] + ":", "");
                    stopSureDialog.setTime(showTime);
                }
            }
        }
    }

    /**
     * Forwarded unchanged; nothing happens without a current mode manager.
     */
    public void updateScore(int continePK, int continueSame, int continueSingle) {
        if (modeManager != null) {
            modeManager.updateScore(continePK, continueSame, continueSingle);
        }
    }

    public void updatePkUpData(PkUpDateData data) {
        if (modeManager != null && data != null) {
            modeManager.onPkUpdate(data);
        }
    }

    /**
     * Chat, room and new-PK modes each have their own update; any other mode ignores the data.
     */
    public void updateModeData(PKData data) {
        if (modeManager != null) {
            if (modeManager instanceof PKChatModeManager) {
                ((PKChatModeManager) modeManager).showPkInfo(data);
            } else if (modeManager instanceof PkRoomManager) {
                ((PkRoomManager) modeManager).updateCenterAnchor(data);
            } else if (modeManager instanceof NewPkModeManager) {
                ((NewPkModeManager) modeManager).updateCenterAnchor(data);
            }
        }
    }

    /**
     * Like updateModeData, but the room mode updates scores and NewGamePkManager also takes part.
     */
    public void updateModeDataByType(PKData data) {
        if (modeManager != null) {
            if (modeManager instanceof PKChatModeManager) {
                ((PKChatModeManager) modeManager).showPkInfo(data);
            } else if (modeManager instanceof PkRoomManager) {
                ((PkRoomManager) modeManager).updateAnchorScore(data, true);
            } else if (modeManager instanceof NewGamePkManager) {
                ((NewGamePkManager) modeManager).updateModeDataByType(data);
            } else if (modeManager instanceof NewPkModeManager) {
                ((NewPkModeManager) modeManager).updateAnchorValue(data);
            }
        }
    }

    /**
     * Tags 1 to 5 each select an endpoint. Any other tag leaves url empty, so no request is made
     * and no initial state is loaded.
     */
    public void loadPkInitData(int pkTag) {
        String url = "";
        switch (pkTag) {
            case 1:// 房间pk
                url = "https://api.showroom.example/live/roompk/getPkingData";
                break;
            case 2:// 视频pk
                url = "https://api.showroom.example/live/anchorVideoPk/getPkInitInfo";
                break;
            case 3:// 斗地主
                url = "https://www.showroom.example/activity/activity_2024Landlords/getPkInitInfo";
                break;
            case 4:// 普通PK
                url = "https://api.showroom.example/live/normalPk/getPkingData";
                break;
            case 5:// 军团PK
                url = "https://api.showroom.example/live/regimentPk/getPkingData";
                break;
        }

        if (TextUtils.isEmpty(url)) {
            return;
        }

        NSRequestParams requestParams = new NSRequestParams();
        // The request is keyed only by the room id.
        requestParams.put("rid", roomInfo.getRid());
        HttpClient.getInstance().request(url, requestParams, new HttpCallback<PKResponse>() {
            @Override
            public void onFailure(int statusCode, String errorMsg) {

            }

            @Override
            public void onSuccess(int code, String msg, String url, PKResponse response) {
                // A null response is ignored. Its data may still be null, and postPkData passes
                // that on to handlePkMessage, which returns on a null obj.
                if (response != null) {
                    PKData pkData = response.getData();
                    LivePkManager.refreshPkData(LivePkManager.this, pkData);
                }
            }
        });
    }

    /**
     * Static bridge used by the anonymous HTTP callback to reach postPkData.
     */
    public static void refreshPkData(LivePkManager livePkManager, PKData data) {
        livePkManager.postPkData(data);
    }

    private void postPkData(PKData data) {
        Message msg = new Handler().obtainMessage();
        // Drops PK data that counts as active but lists fewer than two users. For example, is_pk 1
        // with one user is dropped, while is_pk 0 in state "0" with one user is still dispatched.
        if (data != null && (data.is_pk() != 0 || (data.is_pk() == 0 && "11".equals(data.getState())))) {
            // 参与 PK 的用户不足两人时不处理
            if (data.getUser() != null && data.getUser().size() < 2) {
                return;
            }
        }
        msg.obj = data;
        msg.what = 1;
        handlePkMessage(msg);
    }

    public boolean isEnded() {
        return ended;
    }


    public void onResume() {
        if (modeManager != null) {
            modeManager.onResume();
        }
    }

    public void onPause() {
        if (modeManager != null) {
            modeManager.onPause();
        }
    }

    /**
     * Uses type 9 as a plain style with state "0". This hides the overlay, restores the default
     * hang-up style, shows the gif unless play-live, and cancels the countdown.
     */
    public void resetPrepareView() {
        ViewFitterUtilKt.setVisibleOrGoneSafely(happyPrepareView, false);
        updatePrepareView(9, "0", isPlayLive(), -1);
    }

    /**
     * Stopping is forwarded as onPause; mode managers get no separate stop call.
     */
    public void onStop() {
        if (modeManager != null) {
            modeManager.onPause();
        }
    }

    public void setAudioEnabled(boolean audioEnabled) {
        if (modeManager != null) {
            modeManager.setAudioEnabled(audioEnabled);
        }
    }

    /**
     * Chat and new-PK modes treat the content as a mute update, and NewGamePkManager as a mode
     * message.
     */
    public void sendModeMessage(String content, int rid) {
        if (modeManager != null) {
            if (modeManager instanceof PKChatModeManager) {
                ((PKChatModeManager) modeManager).updateMuteState(content, rid);
            } else if (modeManager instanceof NewPkModeManager) {
                ((NewPkModeManager) modeManager).setUserMuteState(content, rid);
            } else if (modeManager instanceof NewGamePkManager) {
                ((NewGamePkManager) modeManager).sendModeMessage(content, rid);
            }
        }
    }

    /**
     * Only chat and room modes have a reset; other modes ignore it.
     */
    public void resetMode() {
        if (modeManager != null) {
            if (modeManager instanceof PKChatModeManager) {
                ((PKChatModeManager) modeManager).resetPkView();
            } else if (modeManager instanceof PkRoomManager) {
                ((PkRoomManager) modeManager).onPkReset();
            }
        }
    }

    /**
     * Posts up to three independent events. A sticker-visible event fires when is_sticker is 1 and
     * is_pk is 0, the sticker bundle fires when sticker data exists, and a cut-screen event fires
     * when is_pk is 1. pkData must be non-null.
     */
    public void handleStickerData(PKData pkData) {
        LogUtil.d("OOther", "Is_sticker = " + pkData.is_sticker() + "Is_pk = " + pkData.is_pk());
        if (pkData.is_sticker() == 1 && pkData.is_pk() == 0) {
            EventCenter.getInstance().post("pk_immortal_water_visible");
        }
        if (pkData.getSticker_data() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("status", pkData.getSticker_data().getStatus());
            bundle.putString("endtime", pkData.getSticker_data().getEndTime());
            bundle.putString("stickerid", pkData.getSticker_data().getStickerId());
            LogUtil.log("pk", "pkInitBroadcast + " + pkData.getSticker_data().getStatus());
            EventCenter.getInstance().postWithBundle("ar_special_effects", bundle);
        }
        if (pkData.is_pk() == 1) {
            EventCenter.getInstance().post("cut_screen_type");
        }
    }

    /**
     * Applies five steps in order: visibility, hang-up style, group layout, big-style override,
     * then the countdown. Later steps override earlier ones, so the big-style background replaces
     * shape_prepare_bg.
     */
    public void updatePrepareView(int type, String state, boolean isPlayLive, int prepareTime) {
        if (prepareView == null) {
            return;
        }
        if (TextUtils.equals(state, "11")) {
            prepareView.setVisibility(View.VISIBLE);
        } else {
            prepareView.setVisibility(View.GONE);
        }
        boolean isBigStyle = false;
        if (hangUpButton != null) {
            ShapeDelegate delegate = hangUpButton.getDelegate();
            if (delegate != null) {
                // Types 111 and 113 get a filled button with white text. All others get a white
                // background (-1 is opaque white as an ARGB int), a larger radius and coloured
                // text.
                if (type == 111 || type == 113) {
                    delegate.setBackgroundColor(Color.parseColor("#FF567B"));
                    delegate.setCornerRadius(4);
                    hangUpButton.setTextColor(Color.WHITE);
                } else {
                    delegate.setBackgroundColor(-1);
                    delegate.setCornerRadius(10);
                    hangUpButton.setTextColor(Color.parseColor("#ff0084"));
                }
            }
        }

        // Types 101/102 show only the landlord time layout, with no background.
        if (type == 101 || type == 102) {
            prepareView.setBackgroundResource(0);
            if (landlordTimeLayout != null) {
                landlordTimeLayout.setVisibility(View.VISIBLE);
            }
            if (groupView != null) {
                groupView.setVisibility(View.GONE);
            }
            if (prepareGroupView != null) {
                prepareGroupView.setVisibility(View.GONE);
            }
        } else {
            prepareView.setBackgroundResource(R.drawable.shape_prepare_bg);
            if (groupView != null) {
                // Play-live shows the prepare group and hides the other group; viewers get the
                // opposite.
                groupView.setVisibility(isPlayLive ? View.GONE : View.VISIBLE);
            }
            if (prepareGroupView != null) {
                prepareGroupView.setVisibility(isPlayLive ? View.VISIBLE : View.GONE);
            }
            if (landlordTimeLayout != null) {
                landlordTimeLayout.setVisibility(View.GONE);
            }
        }
        if (type == 113 || type == 111 || type == 112 || type == 121 || type == 122 || type == 123 || type == 124) {

            isBigStyle = true;
        }
        // Big style adds 6dp padding on each side and 2dp at the bottom, and hides the gif on both
        // sides.
        if (isBigStyle == true) {
            prepareView.setBackgroundResource(R.drawable.icon_pk_countdown_bg_big);
            prepareView.setPadding(ClickGuard.dpToPx(AppGlobals.appContext, 6.0f), 0, ClickGuard.dpToPx(AppGlobals.appContext, 6.0f), ClickGuard.dpToPx(AppGlobals.appContext, 2.0f));
            ViewFitterUtilKt.setVisibleOrGone(gifView, false);
        } else {
            prepareView.setPadding(0, 0, 0, 0);
            ViewFitterUtilKt.setVisibleOrGone(gifView, !isPlayLive);
        }

        // The countdown starts only in state "11", and only on a play-live fragment or for types
        // 101/102. Otherwise any running countdown is cancelled.
        if ((isPlayLive || type == 101 || type == 102) && TextUtils.equals(state, "11")) {
            if (prepareTime >= 0) {
                String format = isBigStyle ? "准备时间 %s" : "准备时间:%s";
                countDownTimer = new PrepareCountDownTimer(format, prepareTime, this);
                countDownTimer.start();
            }
        } else {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Ticks once a second and writes the remaining time into the overlay, the open stop dialog and
     * pkTimeText through the static getters. It holds the manager only through a SoftReference, so
     * each step checks that the reference is still set.
     */
    public static class PrepareCountDownTimer extends CountDownTimer {

        public SoftReference<LivePkManager> managerRef;
        private String timeFormat;

        public PrepareCountDownTimer(String format, long millisInFuture, LivePkManager prepareView) {
            super(millisInFuture, 1000);
            managerRef = new SoftReference<>(prepareView);
            timeFormat = format;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (managerRef != null
                    && managerRef.get() != null
                    && getPrepareTime(managerRef.get()) != null) {
                // The +1 rounds up the display. For example, 29400 ms left gives 29 + 1 = 30, so
                // the first tick shows the full count and the last tick shows 1 rather than 0.
                String time = RoomNavigator.formatTime((int) (millisUntilFinished / 1000) + 1);
                getPrepareTime(managerRef.get()).setText(String.format(timeFormat, time));
                if (getStopSureDialog(managerRef.get()) != null) {
                    if (getStopSureDialog(managerRef.get()).isShowing()) {
                        getStopSureDialog(managerRef.get()).setTime(time);
                    }
                }
            }
            // pkTimeText gets the same value without the label.
            if (managerRef != null
                    && managerRef.get() != null
                    && getPkTimeText(managerRef.get()) != null) {
                String time = RoomNavigator.formatTime((int) (millisUntilFinished / 1000) + 1);
                getPkTimeText(managerRef.get()).setText(String.format("%s", time));
            }
        }

        @Override
        public void onFinish() {
            // On finish it closes both dialogs, resets the overlay, hides the PK video for the
            // fragment type, and pauses the mode. The part that needs the manager is skipped if
            // the reference was cleared or the fragment was nulled by release.
            cancel();
            if (managerRef != null && managerRef.get() != null && getStopSureDialog(managerRef.get()) != null) {
                if (getStopSureDialog(managerRef.get()).isShowing()) {
                    getStopSureDialog(managerRef.get()).dismiss();
                }
            }
            // The hang-up dialog is dismissed even when the manager is gone.
            NewPkDialogManager manager = NewPkDialogManager.Companion.getInstance();
            manager.dismissHangUpDialog();
            if (managerRef != null
                    && managerRef.get() != null
                    && getFragment(managerRef.get()) != null) {

                managerRef.get().resetPrepareView();
                if (getFragment(managerRef.get()) != null) {
                    if (getFragment(managerRef.get()) instanceof MBLiveChatFragment) {
                        ((MBLiveChatFragment) getFragment(managerRef.get())).hiddenPKVideo(null);
                    } else if (getFragment(managerRef.get()) instanceof MBPlayLiveFragment) {
                        ((MBPlayLiveFragment) getFragment(managerRef.get())).hidePKVideo(null);
                    }
                }
                // onStop pauses the current mode manager.
                managerRef.get().onStop();
            }
        }
    }

    /**
     * Static accessors let the nested timer read the manager's private views and dialog.
     */
    public static TextView getPrepareTime(LivePkManager prepareView) {
        return prepareView.prepareTimeText;

    }

    public static PkPerpareStopSureDialog getStopSureDialog(LivePkManager prepareView) {
        return prepareView.stopSureDialog;
    }

    public static TextView getPkTimeText(LivePkManager view) {
        return view.pkTimeText;
    }

    public static Fragment getFragment(LivePkManager view) {
        return view.fragment;
    }
}
