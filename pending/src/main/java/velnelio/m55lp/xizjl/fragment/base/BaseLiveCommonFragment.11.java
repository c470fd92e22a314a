package velnelio.m55lp.xizjl.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import java.util.ArrayList;

import app.AppGlobals;
import lib.live.core.event.RoomActionDispatcher;
import app.core.AppConfig;
import app.core.BannerViewManager;
import app.util.AccountManager;
import app.util.ApiUrls;
import app.util.BlackListManager;
import app.util.CelebrationParty;
import app.util.ClickGuard;
import app.util.ContentFloatManager;
import app.util.DialogManager;
import app.util.HeadView;
import app.util.LiveEventListener;
import app.util.LiveRoomHeadManager;
import app.util.LogUtil;
import app.util.RoomNavigator;
import app.util.ViewUtil;
import app.tracking.StatisticsUtil;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.activity.RoomChatMessageActivity;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.OpenWebInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomShortInfo;
import velnelio.m55lp.xizjl.bean.TotalRechargeMessageBean;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserBean;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.MBLiveMoreDialog;
import velnelio.m55lp.xizjl.view.dialog.SevenDayDialog;
import velnelio.m55lp.xizjl.view.dialog.ShareDialog;
import velnelio.m55lp.xizjl.view.dialog.WebActivityDialog;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;

public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {

    public boolean mIsLandScape = false;
    public boolean taskState = false;
    //钻石专区
    public boolean havePassProveNotice = false;
    //贵族气泡
    public boolean haveNobleNotic = false;
    //竖屏模式下  点击入口展示弹窗
    public boolean needShowGuardBuy = false;
    public boolean needShowGuardList = false;
    public boolean needShowTrueLove = false;

    public RoomInfo roomInfo;

    /**
     * -1 means the portrait chat height has not been worked out yet; any value below 1 is
     * recomputed in switchChatListHeight.
     */
    public int halfModeChatLvHeight = -1;
    public ContentFloatManager mContentFltManager;

    public View rl_voice_root;
    public FrameLayout footer_layout_temp;
    public LiveRoomHeadManager headManager;
    public AnchorInfo anchorInfo;
    public String roomId;
    public int roomType;
    public MBLiveFragment mMBLiveFragment;
    public TextView newUserInteractionGiftInBag;
    public MBLiveMoreDialog mMbLiveMoreDialog;
    public ImageView mScreenModIv;
    public MBLiveRoomFooterView footer_view;
    private View mFloatClickBg;
    private CurrencyDialog drainageDialog;
    public RelativeLayout ns_live_video;
    public MBInputDialogHelper mMBInputHelper;
    private RelativeLayout rl_activity_container;
    public RoomShortInfo roomShortInfo;
    private LiveActivityManager liveActivityManager;
    public MbLiveGiftManager mbLiveGiftManager;
    public PopupWindow.OnDismissListener mbLiveGiftPopOnDismissListener;
    public DialogManager myDialogs;


    private long sevenDayIntervalTime = 0;


    public final FragmentHandler handler = new FragmentHandler(this);


    private WebActivityDialog mWebActivityDialog;

    /**
     * Applies the short room info to the gift panel, header, red points and chat list. A null
     * argument changes nothing. The watch task and the recharge banner run 1 s and 5 s later, so
     * they follow the synchronous steps.
     */
    public void setRoomShortInfo(RoomShortInfo roomShortInfo) {
        if (roomShortInfo == null) {
            return;
        }
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.setGiftMode(roomShortInfo.getHalloween_2024_status());
        }
        if (headManager != null) {
            HeadView runwayManager = headManager.getRunwayManager();
            if (runwayManager != null) {
                SpannableStringBuilder span = new SpannableStringBuilder();
                span.append(roomShortInfo.getRunWayDes());
                runwayManager.setRunwayHeader(span);
                runwayManager.bindRoomInfo(roomShortInfo);
                runwayManager.setRunwayContent(span);
            }
        }
        if (roomShortInfo.getS3_pk_status() != 0) {
            initRankData();
        }
        // This only ever turns the red point on; a zero count leaves it as it was.
        if (roomShortInfo.getGashapon_notice() > 0) {
            //存在扭蛋提示
            notifyGameRedPoint("10001", true);

        }
        // These flags are kept because showMoreDialog and switchMoreIv read them later. Sending
        // false as well clears a red point that was set before.
        havePassProveNotice = roomShortInfo.getDiamond_shop_notice() == 1;
        notifyGameRedPoint("9999", havePassProveNotice);

        haveNobleNotic = roomShortInfo.getNoble_notice() == 1;
        notifyGameRedPoint("30030", haveNobleNotic);

        //十二星座提示
        if (roomShortInfo.getTwelve_star_notice() == 1) {
            notifyGameRedPoint("30023", true);
        } else if (roomShortInfo.getTwelve_star_notice() == 2) {
            notifyGameRedPoint("30023", false);
        }

        if (getListChatAdapter() != null) {
            getListChatAdapter().setAnchorLevelShow(roomShortInfo.getAnchor_level_show());
            getListChatAdapter().setTenYearStatus(roomShortInfo.getTenYearStatus());
        }
        // 7天活动展示
        if (AppGlobals.currentUser != null && roomShortInfo.getSeven_look() == 1) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setJump_url(AppConfig.getInstance().getSevenDayUrl());
            chatMessage.setSevenPic("https://img0.img.livecdn.example/public/activity/2023/limitWatch/public-chat.png");
            chatMessage.setMsgId(556);
            sevenDayIntervalTime = System.currentTimeMillis();
            addMsgChat(chatMessage);
        }
        if (roomShortInfo.getWeekAndMonthCardShow() != null && roomShortInfo.getWeekAndMonthCardShow().isShow() == 1) {
            CelebrationParty.INSTANCE.setWeekAndMonthCardShow(false);
        }
        if (AppGlobals.currentUser != null) {
            if (roomShortInfo.isShowWatch() == 1) {
                if (handler != null) {
                    handler.postDelayed(this::getWatchTask, 1000);
                } else {
                    getWatchTask();
                }
            } else {
                // When no watch task is shown, the third head view is reset so earlier watch
                // content is not left on screen.
                initHeadManager();
                if (headManager != null && headManager.getThirdHeadView() != null) {
                    headManager.getThirdHeadView().resetView();
                }
            }
        }

        if (handler != null) {
            TotalRechargeMessageBean chatMessage = roomShortInfo.isShowRechargeData();
            // The banner URL is only replaced by a non-empty value; an empty one keeps the
            // previous URL. showTotalRecharge still runs even if the bean is null.
            if (chatMessage != null && !TextUtils.isEmpty(chatMessage.getBanner_url())) {
                ApiUrls.bannerUrl = chatMessage.getBanner_url();
            }
            handler.postDelayed(() -> showTotalRecharge(chatMessage), 5000);
        }

        // The manager is built at most once per fragment, so repeated room info does not stack
        // activity views. Types 18 and 19 are passed as the boolean flag.
        if (roomShortInfo.getWebview_show() == 1 && AppConfig.getInstance().getUpdateVersion() == 1 && liveActivityManager == null) {
            liveActivityManager = new LiveActivityManager(getActivity(), rl_activity_container, ns_live_video, rl_voice_root, (roomType == 19 || roomType == 18), roomInfo);
            liveActivityManager.start();
        }
        if (getContext() != null && roomShortInfo.getUser_recharge_2023_act_status() == 1) {
            CelebrationParty.INSTANCE.setPartyFlagN(true);
        }

        OpenWebInfo open_web_info = roomShortInfo.getOpen_web_info();
        if (open_web_info != null && open_web_info.is_open() == 1) {
            String url = open_web_info.getUrl();
            int show_type = open_web_info.getShow_type();
            if (!TextUtils.isEmpty(url)) {
                RoomNavigator.openWebPage(getActivity(), roomInfo, url, "", show_type);
            }
        }
        // Unlike most steps above, the dress-up fetch runs on every non-null call.
        HttpHelper.Companion.getInstance().fetchRoomDressUp(roomId, this::handlePartyDressUp);

        if (roomShortInfo.getSummer_2025_status() == 1) {
            showSummerLuckyBag(1);
        }
    }

    public void setSendGiftObject(UserBase user) {
        if (mbLiveGiftManager != null) {
            mbLiveGiftManager.setUser(user);
        }
    }

    @Override
    public void shareRoom() {
        if (null != getActivity()) {
            showSharePop(getActivity());
        }
    }

    public void showAnchorInfo() {
        if (null != roomInfo && AppGlobals.currentUser != null) {
            // roomId must be non-null here. Room "666" and types 8 and 10 use 6 where other rooms
            // use 4. The last argument is 2 for managers and 3 otherwise.
            if (roomId.equals("666") || roomType == 8 || roomType == 10) {
                BlackListManager.getInstance().showUserDialog(getActivity(), this, new UserBean(anchorInfo, null, roomInfo, 1, 6, AppGlobals.currentUser.getManagerLevel() > 0 ? 2 : 3));
            } else {
                BlackListManager.getInstance().showUserDialog(getActivity(), this, new UserBean(anchorInfo, null, roomInfo, 1, 4, AppGlobals.currentUser.getManagerLevel() > 0 ? 2 : 3));
            }
        } else {
            // Without room info or a logged-in user, this falls back to refreshing the video and
            // showing toast 12.
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
        }
    }

    /**
     * When the rank-list check takes the second path, nothing is shown.
     */
    public void showAudienceList(int page, int zoneId) {
        //跳转观众
        HttpHelper.Companion.getInstance().checkRankListIfShow(BaseLiveCommonFragment.class,
                (showRankList) ->
                {

                    return showRankList(page, zoneId, showRankList);
                },
                () -> {
                    return null;
                });
    }

    /**
     * With jump == 1 the dialog counts down durtion seconds and then moves to room rid. Exceptions
     * while building it are caught and printed, so no dialog appears.
     */
    public void showDrainageDialog(String msg, int jump, String rid, int durtion) {
        if (getActivity() != null && getActivity().isFinishing() != true && getActivity().isDestroyed() != true) {
            try {
                drainageDialog = CurrencyDialog.create(getActivity());
                if (jump == 1) {
                    drainageDialog.setTitleText(msg + "，" + durtion + "秒后自动前往");
                    drainageDialog.goneCancelBt();
                    drainageDialog.setCurrencyText("立即前往");
                    new CountDownTimer(durtion * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            if (drainageDialog != null) {
                                // Integer division rounds down, so 4999 ms left shows as 4
                                // seconds.
                                drainageDialog.setTitleText(msg + "，" + millisUntilFinished / 1000 + "秒后自动前往");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // The timer is not cancelled when the dialog closes; checking
                            // isShowing means a dialog closed by hand never triggers the jump.
                            if (drainageDialog != null && drainageDialog.isShowing()) {
                                jumpNewLiveRoom(rid);
                                if (getActivity() != null && getActivity().isFinishing() != true) {
                                    drainageDialog.dismiss();
                                }
                            }
                        }
                    }.start();
                } else {
                    drainageDialog.setTitleText(msg);
                }
                drainageDialog.setOnDismiss();
                drainageDialog.setOnClickCallback(status->{
                    handleDrainageClick(rid,status);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as showFastInputDialog(false).
     */
    public void showFastInputDialog() {
        showFastInputDialog(false);
    }


    /**
     * The new-user bag hint is hidden and room info is re-applied before the panel opens. The
     * dismiss listener is attached afterwards.
     */
    @Override
    public void showGift() {
        if (mbLiveGiftManager != null) {
            ViewUtil.hide(newUserInteractionGiftInBag);
            if (roomInfo != null) {
                mbLiveGiftManager.setRoomInfo(roomInfo);
            }
            mbLiveGiftManager.showGiftPanel();
            mbLiveGiftManager.setOnDismissListener2(this.mbLiveGiftPopOnDismissListener);
        }
        CelebrationParty.INSTANCE.setDialogOpened(true);
        isShowChatAndFooterView(false);
    }

    /**
     * The checks run in order: activity, login, anchor info. If anchor info is missing, it is
     * fetched and nothing is shown in this call. In landscape the request is recorded in
     * needShowGuardBuy and the screen-mode button is clicked, so mScreenModIv must be set.
     */
    public void showGuardBuy() {
        if (null == getActivity()) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }
        if (anchorInfo == null) {
            fetchAnchorInfo(roomId, true);
        } else {
            if (mIsLandScape) {
                needShowGuardBuy = true;
                mScreenModIv.performClick();
                return;
            }
            createContentFloatManager();
            Bundle bundle = new Bundle();
            bundle.putString("anchorHeadUrl", anchorInfo.getHeadimage());
            bundle.putString("anchorUid", anchorInfo.getUid());
            bundle.putInt("fromPage", 0);
            bundle.putString("rid", roomId);
            if (mContentFltManager != null) {
                mContentFltManager.setVisible(true);
                mContentFltManager.showContent(10, bundle, false);
            }
        }
    }

    /**
     * Follows the same order as showGuardBuy. The guard list is cast to ArrayList, so getGuardList
     * must return one or the cast throws.
     */
    public void showGuardList() {
        if (null == getActivity()) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }
        if (anchorInfo == null) {
            fetchAnchorInfo(roomId, true);
        } else {
            if (mIsLandScape) {
                needShowGuardList = true;
                mScreenModIv.performClick();
                return;
            }
            setDialogHeight();
            createContentFloatManager();
            Bundle bundle = new Bundle();
            bundle.putSerializable("guardList", (ArrayList) anchorInfo.getGuardList());
            if (anchorInfo != null) {
                bundle.putSerializable("guardInfo", anchorInfo.getGuardInfo());
                bundle.putString("anchorUid", anchorInfo.getUid());
            }
            if (mContentFltManager != null) {
                mContentFltManager.setVisible(true);
                mContentFltManager.showContent(2, bundle, false);
            }
            StatisticsUtil.onEventDefault("90034");
        }
    }

    @Override
    public void showInputEdittext(String username) {
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }
        // The input helper is bound to this fragment each time. A non-empty username becomes the
        // hint, for replies.
        if (mMBInputHelper != null) {
            mMBInputHelper.bindFragment(this);
            if (this.footer_view != null) {
                mMBInputHelper.showWithDefaults(this.footer_view, false, false);
            }
            if (!TextUtils.isEmpty(username)) {
                mMBInputHelper.setHintName(username);
            }
        }
    }

    @Override
    public void showKeyborad() {
        if (this.footer_view != null) {
            this.footer_view.getPublicChatIv().performClick();
        }
    }

    /**
     * An already showing more-dialog is left alone rather than stacked. The red point dates are
     * written before the dialog is built. The amount-list status is 0 when no short room info has
     * arrived yet.
     */
    public void showMoreDialog() {
        if (null != getActivity() && null != getContext()) {
            try {

                if (mMbLiveMoreDialog != null) {
                    if (mMbLiveMoreDialog.isShowing() == true) {
                        return;
                    }
                }
                if (roomType == 18 || roomType == 19) {
                    StatisticsUtil.onEventDefault("51003");
                } else {
                    StatisticsUtil.onEventDefault("90020");
                }
                StatisticsUtil.onEventDefault("999337");// 发送统计事件
                GameCenterHelper.updateGameRedPointDate("9999", havePassProveNotice);
                GameCenterHelper.updateGameRedPointDate("30030", haveNobleNotic);
                int showAmountListStatus = 0;
                if (roomShortInfo != null) {
                    showAmountListStatus = roomShortInfo.getShow_amount_list_status();
                }
                mMbLiveMoreDialog = MBLiveMoreDialog.create(getActivity(), roomInfo, mMBLiveFragment, showAmountListStatus, havePassProveNotice);

                mMbLiveMoreDialog.setOnClickCallback(status -> {
                    handleActionCode(status);
                });
                CelebrationParty.INSTANCE.setDialogOpened(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Skipped in landscape or once the one-time purchase is checked. The DialogManager is created
     * on first use and then reused.
     */
    public void showOneRecharge() {
        if (null != getActivity()) {
            if (mIsLandScape) {
                return;
            }
            if (CelebrationParty.INSTANCE.isBuyOneArChecked()) {
                return;
            }
            if (null == myDialogs) {
                myDialogs = new DialogManager();
            }
            myDialogs.showOneRechargeDialog(getActivity(), roomId, true, this::restartHandlerAfterDialog);
        }
    }

    /**
     * Hiding the background also closes the input helper, so no input is left over an empty
     * screen. Does nothing if the background view is not set.
     */
    public void showOrDismissFloatClickBg(boolean show) {

        if (null == mFloatClickBg) {
            return;
        }
        if (show) {
            mFloatClickBg.setVisibility(View.VISIBLE);
        } else {
            if (null != mMBInputHelper) {
                mMBInputHelper.dismiss();
            }
            mFloatClickBg.setVisibility(View.GONE);
        }
    }

    /**
     * The uid branch reads AppGlobals.currentUser, so a user must be logged in when the TIM SDK is
     * not initialised.
     */
    public void showPrivateChatDialog() {
        setDialogHeight();
        StatisticsUtil.onEventDefault("999043");
        if (TUIKitImpl.isInitTimSDK) {
            RoomChatMessageActivity.start(getActivity());
        } else {
            AccountManager.openChat(getActivity(), String.valueOf(AppGlobals.currentUser.getUid()));
        }
        CelebrationParty.INSTANCE.setDialogOpened(true);
    }

    /**
     * user must be non-null. Its unread count is cleared before the close button is hidden.
     */
    @Override
    public void showPrivateChatView(UserBase user) {
        isShowChatAndFooterView(false);
        user.setUnRead(0);
        RoomActionDispatcher.getInstance().dispatch("action_hide_mblive_close_btn", 1048581, null);
    }

    /**
     * The dismiss listener is attached after show(). needRestartHandler is passed on to
     * scheduleDialogRestart when the dialog closes.
     */
    public void showSevenDayActivity(boolean needRestartHandler) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            Dialog dialog = new SevenDayDialog(getActivity(), () -> showSevenDayWatchActivity());
            dialog.show();

            dialog.setOnDismissListener((dialogInterface -> {
                scheduleDialogRestart(needRestartHandler, dialogInterface);
            }));
        }
    }

    public void showSharePop(Activity context) {
        // Sharing is not offered on tablets or when the activity is finishing or destroyed.
        if (!ClickGuard.isTablet() && context != null && !context.isFinishing() && !context.isDestroyed()) {
            ShareDialog.create(context, roomInfo, roomId);
        }
    }

    /**
     * In landscape the request is recorded in needShowTrueLove and the screen-mode button is
     * clicked instead of showing the panel.
     */
    public void showTrueLoveFans() {
        if (mIsLandScape) {
            needShowTrueLove = true;
            mScreenModIv.performClick();
            return;
        }
        createContentFloatManager();
        if (mContentFltManager != null) {
            mContentFltManager.showContentType(5, null);
        }
    }

    /**
     * Any earlier web dialog is dismissed first, so only the latest one is held in
     * mWebActivityDialog.
     */
    public void showWebActivityDialog(ActivityInformation activityInformation, boolean openDirectly) {
        if (getActivity() != null && activityInformation != null) {
            ClickGuard.hideStatusBar(getActivity());
            setDialogHeight();
            CelebrationParty.INSTANCE.setDialogOpened(true);
            if (mWebActivityDialog != null) {
                mWebActivityDialog.dismiss();
            }

            mWebActivityDialog = WebActivityDialog.create(getActivity(), activityInformation, roomInfo, roomId, mIsLandScape, openDirectly);
        }
    }

    /**
     * Sizes the chat list for landscape or portrait. It does nothing for room type 5, when the
     * activity is gone, or when footer_layout_temp is not there yet. The host activity must be an
     * MBLiveRoomActivity, or the cast below throws.
     */
    public void switchChatListHeight(boolean isLandMode) {
        if (getActivity() == null) {
            return;
        }
        if (roomType == 5) {
            return;
        }

        if (footer_layout_temp == null) {
            return;
        }

        MBLiveRoomActivity mbLiveRoomActivity = (MBLiveRoomActivity) getActivity();

        // The video is taken to be 3/4 of the short screen side, e.g. 1080 px gives 810 px.
        int mbLiveRoomWidth = AppGlobals.getScreenShortSide(getActivity()) * 3 / 4;
        if (roomType == 5) {
            mbLiveRoomWidth = AppGlobals.getScreenShortSide(getActivity()) * 9 / 16;
        }
        AppGlobals.appContext.getResources().getDimension(R.dimen.mb_live_chat_height);
        int landModeChatLvHeight = AppGlobals.getScreenLongSide(getActivity());

        if (getChatListLv() != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getChatListLv().getLayoutParams();
            if (isLandMode) {
                // Landscape uses a third of the long side, e.g. 2340 px gives 780 px, and skips
                // the cache.
                layoutParams.height = landModeChatLvHeight / 3;
            } else {
                if (mbLiveRoomActivity != null) {

                    int otherViewYPos = mbLiveRoomActivity.getVideoViewYPos();
                    // The portrait height is worked out once and cached; later calls reuse it
                    // until halfModeChatLvHeight is reset below 1.
                    if (halfModeChatLvHeight < 1) {

                        float apartment_top_height = AppGlobals.appContext.getResources().getDimension(R.dimen.mb_live_chat_margin_top);


                        if (otherViewYPos > 1) {
                            int[] chatLvLocation = new int[2];
                            footer_layout_temp.getLocationOnScreen(chatLvLocation);

                            if (roomType != 18 && roomType != 19) {
                                // Chat height is the footer's top Y minus the video width minus
                                // the video's Y. Example: footer at 2000, width 810, video Y 200
                                // gives 990 px.
                                halfModeChatLvHeight = chatLvLocation[1] - mbLiveRoomWidth - otherViewYPos;
                                LogUtil.log("RRRRRR", "switchChatListHeight halfModeChatLvHeight" + halfModeChatLvHeight);
                            } else {
                                // Room types 18 and 19 add 120 px and take away 5 dp from the same
                                // sum.
                                halfModeChatLvHeight = chatLvLocation[1] - mbLiveRoomWidth - otherViewYPos + 120 - ClickGuard.dpToPx(getActivity(), 5.0F);
                            }

                        } else {
                            float video_top_height = AppGlobals.appContext.getResources().getDimension(R.dimen.mb_live_video_margin_top);


                            int imageHeight = mbLiveRoomWidth;
                            // This height is only used to derive the cached value; it is
                            // overwritten further down for every room type.
                            layoutParams.height = (int) (video_top_height + imageHeight + apartment_top_height + footer_layout_temp.getHeight());
                            halfModeChatLvHeight = ViewUtil.getScreenHeight(getActivity()) - layoutParams.height + 0;
                        }
                    }
                    // Room type 6 always gets a fixed 220 dp, ignoring the cached value.
                    if (roomType == 6) {
                        layoutParams.height = ViewFitterUtilKt.dpToPx(getActivity(), 220);
                    } else {
                        if (roomType != 18 && roomType != 19) {
                            layoutParams.height = halfModeChatLvHeight;
                        } else {
                            // For types 18 and 19 the layout rule changes too: a voice room gets
                            // 140 dp with no BELOW rule, otherwise the list fills the space below
                            // rl_voice_root.
                            if (RoomNavigator.isVoiceRoom(getActivity())) {
                                layoutParams.height = ViewFitterUtilKt.dpToPx(getActivity(), 140);
                                layoutParams.removeRule(RelativeLayout.BELOW);
                            } else {
                                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                                layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_voice_root);
                            }
                        }
                    }
                }
            }
            if (getChatListLv() != null) {
                getChatListLv().setLayoutParams(layoutParams);
            }
        }

    }

    /**
     * Same as the full overload, with null as the last argument.
     */
    public void switchFooter(boolean isBlockMan, boolean isRabbit, boolean isFullScreen, boolean isGameCardRoom, String rid) {
        switchFooter(isBlockMan, isRabbit, isFullScreen, isGameCardRoom, rid, null);
    }

    /**
     * The more-button red point is hidden only when all four sources are off: task, new game,
     * diamond notice and noble notice.
     */
    public void switchMoreIv() {
        if (footer_view != null) {
            if (taskState != true && GameCenterHelper.haveNewGame() == false && havePassProveNotice == false && haveNobleNotic == false) {
                ViewUtil.hide(footer_view.getMoreRedPoint());
            } else {
                ViewUtil.show(footer_view.getMoreRedPoint());
            }
        }
    }

}
