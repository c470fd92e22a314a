package velnelio.m55lp.xizjl.fragment.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.io.Serializable;
import java.util.ArrayList;

import com.opensource.svgaplayer.SVGADynamicEntity;
import app.AppGlobals;
import app.constants.EnterFromSource;
import app.core.BannerViewManager;
import app.core.AppConfig;
import app.util.ClickGuard;
import app.util.ContentFloatManager;
import app.util.LiveEventListener;
import app.util.LiveRoomHeadManager;
import lib.live.base.module.common.LiveRoomUtils;
import app.util.LogUtil;
import lib.live.base.module.common.ThreadUtils;
import app.util.ViewUtil;
import lib.live.base.module.common.task.TaskRequestManager;
import app.room.chat.LiveChatHelper;
import lib.live.base.svga.SvgaCallback;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.BaseRoomInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.DownloadSource;
import velnelio.m55lp.xizjl.bean.EnterRoomIcon;
import velnelio.m55lp.xizjl.bean.EnterRoomShort;
import velnelio.m55lp.xizjl.bean.GiftInfo;
import velnelio.m55lp.xizjl.bean.MessageLevelBean;
import velnelio.m55lp.xizjl.bean.PKAttentionResult;
import velnelio.m55lp.xizjl.bean.PartyDressUpData;
import velnelio.m55lp.xizjl.bean.RankListIfShow;
import velnelio.m55lp.xizjl.bean.RoomIconInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomLastInfo;
import velnelio.m55lp.xizjl.bean.RoomShortInfo;
import velnelio.m55lp.xizjl.bean.ShareInfo;
import velnelio.m55lp.xizjl.bean.TenYearsCheckInBean;
import velnelio.m55lp.xizjl.bean.TotalRechargeMessageBean;
import velnelio.m55lp.xizjl.bean.TotalWatchTaskResultBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.TouristsManager;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import live.room.client.game.shark.SharkGameManager;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.NewTaskCenterLivingView;
import velnelio.m55lp.xizjl.view.TaskCenterLivingView;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.NewUserTotalRechargedDialog;
import kotlin.Unit;

public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {

    private static final String TAG = BaseLiveCommonFragment.class.getSimpleName();

    private Serializable externalData;
    public MBLiveRoomFooterView footer_view;
    public NewHeadLineView gameHeadLineView;
    public LiveRoomHeadManager headManager;
    public NewHeadLineView headlineContentLayout;
    public RoomLastInfo lastRoomInfo;
    public ArrayList<RoomLastInfo> lastRoomInfos;
    public ContentFloatManager mContentFltManager;
    public XCDanmuView mDanmuView;
    public XCDanmuView mDanmuView2;
    public MBInputDialogHelper mMBInputHelper;
    public MbLiveGiftManager mbLiveGiftManager;
    public MessageLevelBean messageLevelBean;
    public NewTaskCenterLivingView newTaskCenterLivingView;
    private FrameLayout ns_groupgiftview;
    public TextView returnLastRoomTv;
    public String roomId;
    public RoomInfo roomInfo;
    public RoomShortInfo roomShortInfo;
    private SVGAImageView svgaImageView;
    public TaskCenterLivingView taskCenterLivingView;
    public int heightNavigation = 0;
    public boolean taskState = false;
    public boolean isGettShare = true;
    public boolean isDestroy = false;
    private boolean isShowingTreasureChestDialog = false;
    private int performClick = -1;
    public final FragmentHandler handler = new FragmentHandler(this);
    private boolean isShowChatGuide = false;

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
                        handler.sendEmptyMessageDelayed(112, 10000L);
                    } else {
                        handler.removeMessages(109);
                        // The configured delay is in seconds, so a value of 30 posts the message
                        // after 30000 ms.
                        handler.sendEmptyMessageDelayed(109, AppConfig.INSTANCE.getTreasureChestDelay() * 1000);
                    }
                } else if (!isShowingTreasureChestDialog) {
                    handler.removeMessages(109);
                    handler.sendEmptyMessageDelayed(109, AppConfig.INSTANCE.getTreasureChestDelay() * 1000);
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
            message.what = 111004;
            // Any queued icon message is dropped, so only the latest data reaches the handler.
            handler.removeMessages(111004);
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
            LiveRoomUtils.enterLiveRoom(getActivity(), info, true);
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
            LiveRoomUtils.openWebPage(getActivity(), roomInfo, bean.is_sign_url(), "十周年打卡", 1);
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
                message.what = 111005;
                this.handler.removeMessages(111005);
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
            this.headManager.getThirdHeadView().performExternalClick(performClick, externalData);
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
            handler.sendEmptyMessageDelayed(109, AppConfig.INSTANCE.getTreasureChestRetryDelay() * 1000);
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

    private void clickPublicChat() {
        MBLiveRoomFooterView footer_view = this.footer_view;
        if (footer_view != null && footer_view.getPublicChatIv() != null) {
            this.footer_view.getPublicChatIv().performClick();
        }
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
            message.what = 2;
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
                this.headManager.getThirdHeadView().showWatchTask(bean.getData(), roomInfo);
            }
            String actUrl = bean.getData().getAct_url();
            if (!TextUtils.isEmpty(actUrl)) {
                TouristsManager.INSTANCE.setCachedText(actUrl);
            }
            // Message 17 follows 5 s after the task is shown.
            handler.sendEmptyMessageDelayed(17, 5000L);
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
        LiveRoomUtils.openWebPage(getActivity(), roomInfo, source.getClickUrl(), "", 1);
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
        ThreadUtils.runOnUiThread(() -> removeSvgaView(view, group));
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
            ThreadUtils.runOnUiThread(() -> showWebTaskSvga(list));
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
            this.svgaImageView.setCallback(new SvgaCallback() {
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
        boolean landscape = LiveRoomUtils.isLandscape(getActivity());
        HttpHelper.Companion.getInstance().getChatGuide(BaseLiveCommonFragment.class, roomId, bean -> onChatGuide(landscape, bean));
    }

    private void getCustomDialog() {
        HttpHelper.Companion.getInstance().getCustomDialog(BaseLiveCommonFragment.class, roomId, bean -> onCustomDialog(bean), () -> onCustomDialogFailed());
    }

    private void getEnvelopeNum() {
        HttpHelper.Companion.getInstance().getEnvelopeNum(BaseLiveCommonFragment.class, roomId, (num, msg) -> onEnvelopeNum(num, msg));
    }

    private void getPassCheckHaveReceive() {
        // Re-checks every ten minutes
        handler.sendEmptyMessageDelayed(108, 600000L);
        // The next check is queued before the request, so a failed request does not stop the
        // cycle.
        boolean landscape = LiveRoomUtils.isLandscape(getActivity());
        TaskRequestManager.getInstance().getPassCheckReceive(roomId, (receive, taskType) -> showTaskCenter(landscape, receive, taskType));
    }

    private void getRoomIconInfo() {
        // The request starts off the UI thread. Its result reaches the UI through the handler
        // messages.
        ThreadUtils.runInBackground(() -> requestRoomIconInfo());
    }

    private void getRoomShortInfo() {
        ThreadUtils.runInBackground(() -> requestRoomShortInfo());
    }

    private void getRoomTask() {
        TaskRequestManager.getInstance().getRoomTask(roomId, state -> onRoomTaskState(state));
    }

    private void getShareRoomUrl() {
        FragmentActivity activity = getActivity();
        BaseRoomInfo roomInfo = this.roomInfo;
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
}
