package velnelio.m55lp.xizjl.fragment.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.tencent.qcloud.tim.uikit.utils.BroadcastUtils;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import app.AppGlobals;
import app.core.BannerViewManager;
import lib.live.core.event.RoomEventCenter;
import app.home.RetentionHelper;
import app.core.AppConfig;
import app.ui.promo.PromoManager;
import app.tracking.StatisticsUtil;
import app.util.CelebrationParty;
import app.util.ClickGuard;
import app.util.ContentFloatManager;
import app.util.LiveEventListener;
import app.util.LiveRoomHeadManager;
import app.util.LiveUtil;
import app.util.RoomConst;
import app.util.RoomInfoHolder;
import app.util.RoomNavigator;
import app.util.TalkUtil;
import app.util.ViewUtil;
import lib.live.core.room.util.net.RoomApi;
import app.store.RoomPermissionChecker;
import app.live.overlay.TipPopup;
import app.ui.popup.HotPopWindow;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.MainTabActivity;
import velnelio.m55lp.xizjl.adapter.HotWordAdapter;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.ChatGuideBean;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.DynamicAnchorInfo;
import velnelio.m55lp.xizjl.bean.HotWord;
import velnelio.m55lp.xizjl.bean.LuckyBagLotteryInfo;
import velnelio.m55lp.xizjl.bean.LuckyBagPrizeInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomShortInfo;
import velnelio.m55lp.xizjl.bean.StreamRes;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WeekAndMonthCardBean;
import velnelio.m55lp.xizjl.common.MbLiveSmallWindowControl;
import velnelio.m55lp.xizjl.common.TouristsManager;
import velnelio.m55lp.xizjl.common.httphelp.ActivityHelper;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.manager.RechargeActivityManager;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;
import velnelio.m55lp.xizjl.view.HotWordRoomView;
import velnelio.m55lp.xizjl.view.LiveRoomChatGuideView;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeDialog;
import velnelio.m55lp.xizjl.view.dialog.LuckyBagPrizeListDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.RecognizerInputDialog;
import velnelio.m55lp.xizjl.view.dialog.WebTaskDialog;
import kotlin.Unit;

public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {
    public MBInputDialogHelper mMBInputHelper;
    public int roomType;
    public AnchorInfo anchorInfo;
    public RoomInfo roomInfo;
    public RoomShortInfo roomShortInfo;
    public String roomId;
    public boolean isGettShare = true;
    public TalkUtil talkUtil;
    public MbLiveGiftManager mbLiveGiftManager;
    public LiveRoomHeadManager headManager;
    private MbLiveSmallWindowControl mbLiveSmallWindowControl;
    private FrameLayout ns_groupgiftview;
    public RoomPermissionChecker effectSettingManager;
    private LuckyBagPrizeDialog luckyBagResultDialog;
    private LuckyBagPrizeListDialog luckyBagPrizeListDialog;
    public TipPopup commonPopupWindow;
    public MBLiveRoomFooterView footer_view;
    public HotWordRoomView hotwordView;
    public LiveRoomChatGuideView liveRoomChatGuideView;
    public LiveUtil liveUtil;
    public ViewStub mContentFloatStub;
    public ContentFloatManager mContentFltManager;
    public XCDanmuView mDanmuView;
    public XCDanmuView mDanmuView2;
    public RecognizerInputDialog recognizerInputDialog;
    private final List<Runnable> chatGuideTasks = new ArrayList<>();
    public final FragmentHandler handler = new FragmentHandler(this);
    public HotPopWindow mbLiveHotPopWindow = null;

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
            headManager.getFirstHeadView().setLoveLevel(loveLevel);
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

    @Override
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
            RoomApi.getInstance().requestUserInfo();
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
                item -> onWebTaskClick(item)
        );
    }

    public void getGameGuideDialog() {
        HttpHelper.Companion.getInstance().fetchGuideList(BaseLiveCommonFragment.class, item -> {
            onGameGuideResult(item);
            return null;
        });
    }

    public void getLuckyBagPrizeList(String itemList, boolean inHisPage) {
        HttpHelper.Companion.getInstance().fetchLuckyBagLotteryInfo(BaseLiveCommonFragment.class,
                roomInfo.getRid(), itemList, item -> {
                    onLuckyBagPrizeListResult(inHisPage, item);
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
        ActivityHelper.Companion.getInstance().cancelRequests(BaseLiveCommonFragment.class);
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
        if (PromoManager.INSTANCE.isHandled()) {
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
        handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000);
        CelebrationParty.instance.reportPackBagEvent(2);
        CelebrationParty.instance.setPartyFlagE2(false);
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
                    onSpringRedBagResult(item);
                    return null;
                });
    }

    private void showSummerLuckyBag(int type) {
        HttpHelper.Companion.getInstance().fetchSummerLuckyBag(BaseLiveCommonFragment.class,
                roomInfo.getRid(), item -> {
                    onSummerLuckyBagResult(type, item);
                    return null;
                });
    }

    /**
     * This uses the next-dialog delay, not the party delay, and it posts nothing while the handler
     * is null.
     */
    private Unit showNextDialog() {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getNextDialogDelay() * 1000);
        }
        return null;
    }

    private void showNextWebPop() {
        // The next-URL event goes out only when a current party click exists, flag V2 is clear and
        // no web dialog is showing.
        if (CelebrationParty.instance.getPartyClickCurrent() == null) {
            return;
        }
        if (CelebrationParty.instance.isPartyFlagV2()) {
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

        // Flag F is set only after all checks pass, right before the animation is requested.
        CelebrationParty.instance.setPartyFlagF(true);
        RechargeActivityManager.Companion.getInstance().showRechargeAnimation(
                new SoftReference<>(getActivity()), getRoomId(), 1,
                "", dismissListener);
    }

    private void scheduleNextDialog(DialogInterface dialog) {
        handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000);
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
     * party flag P is set.
     */
    private void showWeekCardDialog() {
        if (roomInfo != null && getActivity() != null) {
            if (roomShortInfo == null || roomShortInfo.getWeekAndMonthCardShow() == null) {
                handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000L);
                return;
            }
            WeekAndMonthCardBean weekAndMonthCardBean = roomShortInfo.getWeekAndMonthCardShow();
            if (weekAndMonthCardBean.isShow() == 1) {
                Activity context = getActivity();
                if (!ViewUtil.isActivityOnTop(context, MBLiveRoomActivity.class.getName())) {
                    handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000L);
                    return;
                }
                if (CelebrationParty.instance.isPartyFlagP()) {
                    handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000L);
                    return;
                }
                RoomNavigator.openWebPage(context, roomInfo, weekAndMonthCardBean.getTipShowUrl(), "周卡月卡", 2);
            } else {
                handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000L);
            }
        } else {
            handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000L);
        }
    }

    private void showRetentionPopup() {
        if (getContext() != null && roomInfo != null && rootView != null) {
            // With flag P set this returns without posting message 109.
            if (CelebrationParty.instance.isPartyFlagP()) {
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
            handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000);
        }
    }

    private void fillHotWordInput(EditText text) {
        if (mMBInputHelper != null) {
            mMBInputHelper.bindInput(text, 0);
        }
    }

    private Unit onHotWordClick(HotWordAdapter adapter, HotWord word) {
        UserBase user = AppGlobals.currentUser;
        if (user != null && user.getIs_newer() == 1) {
            StatisticsUtil.onEventDefault("999414");
        }
        if (mMBInputHelper != null) {
            mMBInputHelper.attachFragment(this);
            mMBInputHelper.sendHotWord(adapter, word);
        }
        return null;
    }

    private void postNextDialogOnDismiss(DialogInterface dialog) {
        if (handler != null) {
            handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000);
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
        if (PromoManager.INSTANCE.isHandled()) {
            PromoManager.INSTANCE.dispatchDismiss();
            return null;
        }
        handler.sendEmptyMessageDelayed(109, CelebrationParty.instance.getPartyDelay() * 1000);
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
}
