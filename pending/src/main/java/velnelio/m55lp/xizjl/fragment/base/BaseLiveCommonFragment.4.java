package velnelio.m55lp.xizjl.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.PushContants;
import com.tencent.qcloud.tim.uikit.bean.SysAndAnchorBean;
import java.lang.ref.SoftReference;

import app.AppGlobals;
import sdk.live.core.event.AppNotifier;
import app.core.AppConfig;
import app.core.BannerViewManager;
import app.tracking.StatisticsUtil;
import sdk.live.core.manager.state.FirstChatState;
import app.util.CelebrationParty;
import app.util.ChatClient;
import app.util.ClickGuard;
import app.util.ContentFloatManager;
import ripple.DensityUtil2;
import sdk.live.core.manager.util.GuidePopupHelper;
import app.util.LiveEventListener;
import app.util.LiveRoomHeadManager;
import app.util.LiveRoomResources;
import app.util.LogUtil;
import app.util.MicManager;
import app.util.RoomConst;
import app.util.RoomInfoHolder;
import app.util.RoomNavigator;
import app.util.TalkUtil;
import app.util.ToastUtil2;
import api.callback.PermissionRequester;
import app.dynamic.DynamicSessionState;
import kotlin.Unit;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.NewHeadLineBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomShortInfo;
import velnelio.m55lp.xizjl.bean.SharkGameData;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.party.CelebrationPartySvg;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.wish.LiveRoomAnchorWishManager;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import live.room.client.game.shark.SharkGameManager;
import velnelio.m55lp.xizjl.manager.RechargeActivityManager;
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog;
import velnelio.m55lp.xizjl.view.LiveRoomFirstRechargeView;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.NewTaskCenterLivingView;
import velnelio.m55lp.xizjl.view.NewUserHelper;
import velnelio.m55lp.xizjl.view.TaskCenterLivingView;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import velnelio.m55lp.xizjl.view.dialog.MBLiveBackgroundSettingDialog;
import velnelio.m55lp.xizjl.view.dialog.NewNiuEggDialog;
import velnelio.m55lp.xizjl.view.dialog.NewUserEggDialog;
import velnelio.m55lp.xizjl.view.dialog.NewUserTotalRechargeDialog;

public abstract class BaseLiveCommonFragment extends BaseLiveFragment implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {

    public String roomId;

    public int roomType;

    public RoomShortInfo roomShortInfo;

    public RoomInfo roomInfo;

    public UserBase anchor;

    public MBLiveFragment mMBLiveFragment;

    private NewUserEggDialog eggDialog;

    private NewNiuEggDialog newNiuEggDialog;

    public XCDanmuView mDanmuView, mDanmuView2;

    public XCDanmuView tenYearDanmu;

    public MbLiveGiftManager mbLiveGiftManager;

    public TalkUtil talkUtil;

    public PopupWindow.OnDismissListener mbLiveGiftPopOnDismissListener;

    public MBLiveRoomFooterView footer_view;

    public FrameLayout footer_layout_temp;

    public NewHeadLineView headlineContentLayout, gameHeadLineView;

    public TaskCenterLivingView taskCenterLivingView;
    public NewTaskCenterLivingView newTaskCenterLivingView;

    public BannerViewManager mBannerViewManager;

    public ContentFloatManager mContentFltManager;

    public LiveRoomHeadManager headManager;

    public LiveRoomFirstRechargeView liveRoomFirstRechargeView;

    /*是否是横屏    true 横屏      false 竖屏*/
    public boolean mIsLandScape = false;
    private boolean isAutoOpenEgg;

    public boolean haveNobleNotic = false;

    public boolean needShowLoginDialog = false;
    /**
     * -1 means no click is waiting to be replayed.
     */
    private int performClick = -1;
    /**
     * Carries the delayed messages 5, 109 and 115 and the posted runnables used by this class.
     */
    public final FragmentHandler handler = new FragmentHandler(this);

    /**
     * Keys come from the room's open-dialog type; an unknown key does nothing.
     */
    private void openActivityDialog(String dialog) {
        switch (dialog) {
            case "first_recharge":
                StatisticsUtil.onEventDefault("999163");
                firstCharge(false);
                break;

            case "welfare_pack":
                if (getActivity() != null && !getActivity().isFinishing() && getRoomId() != null && AppGlobals.currentUser != null) {
                    // The activity is passed as a soft reference so the recharge manager does not
                    // keep it from being collected.
                    RechargeActivityManager.Companion.getInstance().showRechargeAnimation(new SoftReference<>(getActivity()), getRoomId(), 2, AppGlobals.currentUser.getFpackBagType(), this::scheduleNextDialogIfAlive);
                }
                break;
            case "seven_day_welfare":
                showSevenDayActivity(false);
                break;
            case "one_ar":
                showAlphaVideoPlayer(true);
                break;

            case "new_user_recharge":
                // Shown only in portrait; the next dialog is scheduled when this one is dismissed.
                if (!mIsLandScape && getActivity() != null && !getActivity().isFinishing() && roomInfo != null) {
                    NewUserTotalRechargeDialog dialog1 = new NewUserTotalRechargeDialog(getActivity(), roomInfo);
                    dialog1.show();
                    dialog1.setOnDismissListener(this::scheduleNextDialogOnDismiss);
                }
                break;

            case "toChat":
                openPublicChat("", false, false);
                break;

            case "toSend":
                showGift();
                break;

            case "toShare":
                shareRoom();
                break;

            case "openTrueLove":
                showTrueLoveFans();
                break;

            case "buy_guard":
                showGuardBuy();
                break;

            case "one_pack":
                // Skipped in landscape, and only when the one-yuan pack has not already been
                // checked; the event is reported right after showing.
                if (!mIsLandScape)
                    if (!CelebrationParty.instance.isBuyOneArChecked()) {
                        showOneRecharge();
                        CelebrationParty.instance.reportPackBagEvent(0);
                    }
                break;
            case "openRechargePanel":
                if (getContext() != null) {
                    ZhiFuFastCDialog.Companion.show(getContext());
                }
                break;
        }
    }

    /**
     * The dialog is created once and reused, and nothing happens while it is already showing.
     * Guests see it only on their first entry per key suffix. Logged-in users see it when
     * getIsShowGashapon() is 1. Every other case sends message 109 instead.
     */
    private void openNewNiuEgg(boolean lowGold) {
        //新用户扭蛋
        if (newNiuEggDialog == null && roomInfo != null && getActivity() != null) {
            newNiuEggDialog = new NewNiuEggDialog(getActivity(), false, roomInfo);
        }
        if (newNiuEggDialog != null && !newNiuEggDialog.isShowing()) {
            newNiuEggDialog.setOnMyDismiss(this::handleDialogDismiss);
            if (AppGlobals.currentUser == null) {
                //未登录时首次进入才显示扭蛋
                if (!AppConfig.getInstance().isFlagEnabled("live-" + ClickGuard.getKeySuffix())) {
                    AppConfig.getInstance().putBoolean("live-" + ClickGuard.getKeySuffix(), true);
                    if (getActivity() != null) {
                        newNiuEggDialog.show();
                        CelebrationParty.instance.setPartyFlagH(true);
                    }
                } else {
                    handler.sendEmptyMessage(109);
                }
            } else {
                //已登录时按用户的扭蛋标记显示
                if (AppGlobals.currentUser.getIsShowGashapon() == 1) {
                    AppConfig.getInstance().putBoolean(AppGlobals.currentUser.getUid() + "-live-" + ClickGuard.getKeySuffix(), true);
                    if (getActivity() != null) {
                        newNiuEggDialog.show();
                        CelebrationParty.instance.setPartyFlagH(true);
                    }
                } else {
                    handler.sendEmptyMessage(109);
                }
            }
        }
    }


    private void handleAttentionResult(RoomInfo info, View v, int result, String toast) {
        // Returns before any toast or broadcast when the activity is gone, so no failure event is
        // posted in that case.
        if (this.getActivity() == null || this.getActivity().isFinishing()) {
            return;
        }

        // Room types 8 and 10 keep the follow state in the voice mic info as 1; other types use
        // setIsfollow.
        if (result == 200) {
            if (info != null && roomType != 8 && roomType != 10) {
                info.setIsfollow(true);
            } else if (info != null) {
                info.getVoiceMicInfo().setIsFollow(1);
            }
            if (v != null) {
                v.setVisibility(View.GONE);
            }
            sendAttentionAfterTrueGuide();
            // Success is broadcast twice: once with no extras, then with a bundle marking the live
            // room and carrying the room id when known.
            AppNotifier.getInstance().post("action_attention_success", 1048581, null);
            ToastUtil2.show(getActivity(), "关注成功");

            Bundle bundle = new Bundle();
            bundle.putBoolean("is_from_live_room", true);
            if (info != null) {
                bundle.putString("roomId", String.valueOf(info.getRid()));
            }
            AppNotifier.getInstance().post("action_attention_success", 1048581, bundle);
            showRealLoveGuide();
        } else if (4403 == result) {
            ToastUtil2.show(getActivity(), "不是主播，无法关注！");
        } else if (4404 == result) {
            ToastUtil2.show(getActivity(), "用户在您的黑名单列表，无法关注！");
        } else if (4405 == result) {
            ToastUtil2.show(getActivity(), "您被对方拉黑了，无法关注！");
        } else {
            // Falls back to a generic message with the result code when the server text is empty.
            String toastStr = TextUtils.isEmpty(toast) ? "关注失败！ " + "错误码 = " + result : toast;
            ToastUtil2.show(getActivity(), toastStr);
        }
        // Every non-200 result, including 4403 to 4405, posts the failure event.
        if (result != 200) {
            AppNotifier.getInstance().post("action_attention_failed", 1048581, null);
        }
    }


    private void showFirstRechargeView() {
        if (liveRoomFirstRechargeView != null) {
            liveRoomFirstRechargeView.show();
        }
    }

    private void handleClearHeartResult(int type) {
        if (type == 2) {
            MicManager.clearHeart(roomId);
        }
    }

    private void releaseHeadManager() {
        if (headManager != null) {
            headManager.stopFirstHead();
        }
    }

    /**
     * Data must not be null; it is dereferenced directly.
     */
    private void handleWebPageTask(WebPageTaskList data) {
        initActivityView(data.getDownloadSource());
    }

    // 仅在首次时把消息加入聊天列表
    private Unit addFirstChatMessage(ChatMessage message) {
        FirstChatState state = FirstChatState.INSTANCE;
        if (!state.isAdded()) {
            state.setAdded(true);
            addMsgChat(message);
        }
        return null;
    }

    /**
     * Unknown codes are ignored. Voice-manager actions do nothing when there is no voice manager.
     */
    private void handleActionCode(int actionCode) {
        if (actionCode == 16) {
            showShare();
        } else if (actionCode == 4) {
            // The voice manager is reset only from the permission callback.
            PermissionRequester.getInstance().request(this, () -> resetVoiceManager());
        } else if (actionCode == 1001) {
            if (getMbLiveVoiceManager() != null) getMbLiveVoiceManager().toggleMic();
        } else if (actionCode == 5) {
            if (getMbLiveVoiceManager() != null) getMbLiveVoiceManager().showApplyMicList();
        } else if (actionCode == 6) {
            if (getMbLiveVoiceManager() != null) getMbLiveVoiceManager().showMicManage();
        } else if (actionCode == 7) {
            // Hearts are cleared only when the dialog reports type 2.
            CurrencyDialog.create(getActivity()).setTitleText("将清空全场心动值，是否清空？").setOnClickCallback(this::handleClearHeartResult);
        } else if (actionCode == 8) {
            switchMoreIv();
        } else if (actionCode == 18) {
            //背景设置页面
            MBLiveBackgroundSettingDialog.create(getContext(), roomInfo);
        } else if (actionCode == 19) {
            showWebTaskDialog();
        } else if (actionCode == 22) {
            if (mMBLiveFragment != null)
                mMBLiveFragment.isStartWindow(true);
        } else if (actionCode == 23) {
            haveNobleNotic = false;
            notifyGameRedPoint("30030", false);
        } else if (actionCode == 6240) {
            StatisticsUtil.onEventDefault("999359");
            openActivityCenterPage("");
        } else if (actionCode == 263) {
            openGameListDialog();
        }
    }


    /**
     * Returns silently when room info, context, shake game data or its anchor id is missing; the
     * gift manager is resumed after the re-invite completes.
     */
    private void reInviteSharGame() {
        if (roomInfo == null || getContext() == null) return;
        SharkGameData shakeGm = roomInfo.getShakeGm();
        if (shakeGm == null) return;
        String anchor_id = shakeGm.getAnchor_id();
        if (anchor_id == null) return;
        SharkGameManager.Companion.getINSTANCE().reInvite(getContext(), anchor_id, roomInfo.getRid(), () -> resumeGiftManager());
    }

    /**
     * 重新初始化视图并重新进入房间
     *
     * @param isHalfScreen
     */
    private void reinitializeView(boolean isHalfScreen) {
        // Both managers are dropped before the view is rebuilt. Data init and room entry run even
        // when there is no root view.
        mContentFltManager = null;
        headManager = null;
        if (rootView != null)
            initView(rootView);
        initData();
        setEnterRoomAndConnectChatServer(roomInfo, 0, false);
        switchChatListHeight(isHalfScreen);
    }

    /**
     * Guests are sent to login with request code 12 instead of seeing the banner. Always returns
     * null.
     */
    private Unit showWishBanner() {
        if (AppGlobals.currentUser == null) {
            RoomNavigator.toLogin(getActivity(), 12);
        } else if (mBannerViewManager != null) {
            mBannerViewManager.showBanner(roomInfo, LiveRoomAnchorWishManager.Companion.getWishContent(), "主播心愿", 1, 0, "");
        }
        return null;
    }


    private void sendGiftSuccess() {
        showAttentionGuide();
        newUserInteractionChange();
    }


    /**
     * Shown only until the user has clicked chat. The bottom text height is the given height minus
     * 10 dp; at density 3, a height of 300 px gives about 270 px.
     */
    private void setChatGuidePicture(int height) {

        if (!AppConfig.getInstance().isClickChat()) {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                View viewChatGuidePic = LayoutInflater.from(getActivity()).inflate(R.layout.mblive_room_chat_guide_pic, null);
                LinearLayout mLlGuideChat = viewChatGuidePic.findViewById(R.id.ll_guide);
                TextView tv_bottom = viewChatGuidePic.findViewById(R.id.tv_bottom);
                tv_bottom.setHeight(height - DensityUtil2.dip2px(getActivity(), 10.0F));
                GuidePopupHelper.show(getActivity(), viewChatGuidePic, mLlGuideChat);
            }
        }
    }


    /**
     * Does nothing but log unless both the room info and the parent live fragment are present.
     * Room id is taken from the room info only when it is still empty, so an id set earlier wins
     * over the rid.
     */
    private void setEnterRoom(RoomInfo roomInfo, int autoOpenPage, boolean switchChatListHeight) {
        LogUtil.debug("---LiveChatFragment  void setEnterRoom--");
        if (roomInfo != null && mMBLiveFragment != null) {

            this.roomType = roomInfo.getRoomType();
            this.roomInfo = roomInfo;
            if (TextUtils.isEmpty(roomId)) {
                this.roomId = this.roomInfo.getRid() + "";
            }

            NewUserHelper.INSTANCE.updateRoomInfo(this.roomInfo);

            LogUtil.info("roomType ------" + this.roomInfo.getRoomType());

            if (this.roomInfo != null && this.roomInfo.getRid() != 0)
                DynamicSessionState.INSTANCE.setRid(String.valueOf(this.roomInfo.getRid()));

            if (getListChatAdapter() != null) {
                getListChatAdapter().setRoomInfo(this.roomInfo);
            }

            // All three bullet views are emptied so comments from the previous room are not
            // carried over.
            if (mDanmuView != null)
                mDanmuView.clearDanmu();

            if (mDanmuView2 != null)
                mDanmuView2.clearDanmu();

            if (tenYearDanmu != null)
                tenYearDanmu.clearDanmu();

            isAutoOpenEgg = (getArguments() != null && getArguments().getBoolean("isOpenEgg", false));

            LogUtil.debugWithTag("TouristsAndTeenagers", "isAutoOpenEgg" + isAutoOpenEgg + " autoOpenPage:" + autoOpenPage);

            // The egg dialog is created and shown at most once per fragment, when the isOpenEgg
            // argument is set or autoOpenPage is 1.
            if (isAutoOpenEgg || autoOpenPage == 1) {
                if (eggDialog == null) {
                    eggDialog = new NewUserEggDialog(getActivity());
                    if (!eggDialog.isShowing()) {
                        eggDialog.show();
                    }
                }
            }
            // 初始化Manager管理类
            initManager();

            if (talkUtil == null) {
                talkUtil = new TalkUtil(getActivity(), ChatClient.getInstance(), this, true);
            }

            anchor = new UserBase(this.roomInfo.getArtistuid(), this.roomInfo.getNickname());

            if (talkUtil != null) {
                talkUtil.setAnchor(anchor);
            }
            // Without a root view yet, message 5 is retried after one second; removing the pending
            // one first keeps at most one retry queued.
            if (rootView == null) {
                handler.removeMessages(5);
                handler.sendEmptyMessageDelayed(5, 1000);
            }

            // The gift manager is built only once. Gift extras are read from the parent fragment
            // before setGiftExtras() is called on it.
            if (mbLiveGiftManager == null) {
                initGiftManager();
                mbLiveGiftManager.setUser(anchor);
                mbLiveGiftManager.initPopup();
                if (mMBLiveFragment != null) {
                    String giftExtras = mMBLiveFragment.getGiftExtras();
                    mbLiveGiftManager.setAutoSelectTag(giftExtras);
                    mMBLiveFragment.setGiftExtras();
                }
                mbLiveGiftManager.ensureGiftLoaded();
            }

            if (mbLiveGiftPopOnDismissListener == null) {
                mbLiveGiftPopOnDismissListener = this::resumeAfterDialogs;
            }

            setDialogHeight();

            LiveRoomResources.INSTANCE.setChatPath(this.roomInfo.getChat_path());

            // The greeting prompt is built only for normal or PK rooms and a logged-in user who is
            // not an anchor; in every other case it is cleared so the previous room's prompt does
            // not stay.
            if (RoomConst.isNormalOrPkRoom(roomType) &&
                    AppGlobals.currentUser != null &&
                    AppGlobals.currentUser.getIs_anchor() != 1) {
                SysAndAnchorBean bean = new SysAndAnchorBean();
                bean.setContent("喜欢主播，就去打声招呼吧~");
                bean.setTitle(this.roomInfo.getNickname());
                bean.setMessagType(2);
                bean.setUnReadCount(0);
                bean.setLastMessageTime(0);
                bean.setConversationId(this.roomInfo.getArtistuid() + "");
                bean.setMessageIcon(this.roomInfo.getHeadimage());
                PushContants.anchorBean = bean;
            } else {
                PushContants.anchorBean = null;
            }

            sendAttentionChat();

            setChildEnterRoom(roomInfo, 0);
            //登录入口
            if (needShowLoginDialog) {
                // Cleared before the login check so the login prompt is a one-shot per request.
                needShowLoginDialog = false;
                if (AppGlobals.currentUser == null && getActivity() != null) {
                    refreshVideoDefault();
                    RoomNavigator.toLogin(getActivity(), 12);
                }
            }

            // No first-recharge note for guests, for room ids 999 and 666, or for users whose
            // userOld5 is 1.
            if (AppGlobals.currentUser != null && !TextUtils.isEmpty(roomId) && !TextUtils.equals(roomId, "999") && !TextUtils.equals(roomId, "666")) {
                if (AppGlobals.currentUser.getUserOld5() != 1) {
                    HttpHelper.Companion.getInstance().sendFirstRechargeNote(BaseLiveCommonFragment.class, roomId);
                }
            }

            if (taskCenterLivingView != null && roomInfo != null) {
                taskCenterLivingView.setRoomInfo(roomInfo);
                taskCenterLivingView.setGoneListener(this::sendWelcomeChatMessage);
            }

            if (newTaskCenterLivingView != null && roomInfo != null) {
                newTaskCenterLivingView.setRoomInfo(roomInfo);
                newTaskCenterLivingView.setGoneListener(this::onNewTaskCenterGone);
            }

            initlastRoomView();

            RoomInfoHolder.INSTANCE.setCurrentRoomInfo(roomInfo);

            if (roomInfo != null) {
                HttpHelper.Companion.getInstance().fetchEnterConfig(BaseLiveCommonFragment.class, String.valueOf(roomInfo.getRid()), this::onEnterConfigLoaded);
            }

            if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getOpenDialogType())) {
                openActivityDialog(roomInfo.getOpenDialogType());
            }

            if (handler != null) {
                handler.postDelayed(this::onStayThirtySeconds, 30 * 1000);

                if (AppGlobals.currentUser != null) {
                    // Users at wealth level 10 or below get message 115 after 10 s, higher levels
                    // after 15 s; level 10 gives 10000 ms, level 11 gives 15000 ms.
                    int delayTime = AppGlobals.currentUser.getWealthlevel() <= 10 ? 10 * 1000 : 15 * 1000;
                    handler.sendEmptyMessageDelayed(115, delayTime);
                }

                // The login flag was reset above, so at this point only a pending click (not -1)
                // decides whether it is replayed 1.5 s later.
                if (!needShowLoginDialog && performClick != -1) {
                    handler.postDelayed(this::performPendingClick, 1500L);
                }
            }

            // When true, icon and short info are fetched again; otherwise the cached roomShortInfo
            // is reapplied.
            if (switchChatListHeight) {
                getRoomIconInfo();
                getRoomShortInfo();
            } else {
                setRoomIconInfo();
                setRoomShortInfo(roomShortInfo);
            }

        } else {
            LogUtil.debug("---LiveChatFragment  void error--");
        }
    }


    /**
     * 设置Fragment高度,适配横屏情况
     *
     * @param orientation
     */
    private void setFooterHeightDynamic(boolean orientation, int fragmentHeight) {
        if (footer_view != null && footer_layout_temp != null) {
            FrameLayout.MarginLayoutParams layoutParams = (FrameLayout.MarginLayoutParams) footer_layout_temp.getLayoutParams();
            getLiveRoomChatListHeight(orientation);
            if (orientation) {
                layoutParams.bottomMargin = fragmentHeight - footer_layout_temp.getHeight();
            } else {
                layoutParams.bottomMargin = 0;
            }
            footer_layout_temp.setLayoutParams(layoutParams);
        }
    }


    private void setGiftParentViewSize(RelativeLayout view) {
        if (view == null) return;
        // Resizing is posted to the view's queue so it runs after this call rather than inside it.
        view.post(() -> resizeGiftParentView(view));
        try {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        } catch (Exception ignore) {
        }
    }

    private void setHeadLineData(NewHeadLineBean item, int showIndex, NewHeadLineView newHeadLineView) {
        Activity activity = getActivity();
        // Both headline views must exist even though only the one passed in is filled, and the
        // activity must be a live room activity.
        if (gameHeadLineView != null && headlineContentLayout != null && item != null && activity != null && roomId != null && !activity.isFinishing() && activity instanceof MBLiveRoomActivity && roomInfo != null) {
            // Show type 1 is skipped in room type 19, and show type 2 is shown only in room type
            // 19.
            if (item.getShowRoomType() == 1 && roomInfo.getRoomType() == 19) {
                return;
            }
            if (item.getShowRoomType() == 2 && roomInfo.getRoomType() != 19) {
                return;
            }
            item.setMyBannerId(showIndex);

            CelebrationPartySvg celeSvg = ((MBLiveRoomActivity) activity).getCeleSvg();
            // While a celebration SVG is playing or preparing, the headline is queued instead of
            // shown at once.
            if (celeSvg != null && (celeSvg.isSvgDisplaying() || celeSvg.isSvgPrepare())) {
                newHeadLineView.addQueue(item, roomId, activity, roomInfo);
            } else {
                newHeadLineView.setData(item, roomId, activity, roomInfo);
            }
        }
    }
}
