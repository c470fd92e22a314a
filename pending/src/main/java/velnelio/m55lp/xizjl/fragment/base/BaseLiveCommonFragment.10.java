package velnelio.m55lp.xizjl.fragment.base;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.AppGlobals;
import app.dynamic.DynamicSessionState;
import app.core.BannerViewManager;
import app.core.SettingsStore;
import app.ui.promo.PromoManager;
import app.tracking.StatisticsUtil;
import app.util.AccountManager;
import app.util.CelebrationParty;
import app.util.ChatClient;
import app.util.ClickGuard;
import app.util.ContentFloatManager;
import app.util.LiveEventListener;
import app.util.LiveRoomHeadManager;
import app.util.LiveRoomResources;
import app.util.LiveRoomStore;
import app.util.LogUtil;
import app.util.RoomConst;
import app.util.RoomNavigator;
import app.util.ScreenUtil3;
import app.util.TalkUtil;
import app.util.ToastUtil2;
import app.util.ViewUtil;
import app.live.overlay.TipPopup;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.ActivityCenterActivity;
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity;
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.MoreVoiceUserInfo;
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.SwitchAccountsManager;
import velnelio.m55lp.xizjl.common.TouristsManager;
import app.live.client.common.httphelp.HttpHelper;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.fragment.MBLiveFragment;
import velnelio.m55lp.xizjl.game.GameCenterHelper;
import velnelio.m55lp.xizjl.game.LittleGameManager;
import velnelio.m55lp.xizjl.game.Version;
import velnelio.m55lp.xizjl.view.AstrologyView;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.NewUserHelper;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;

/**
 * Shared live-room behaviour for all room types: gift panel, chat connection, follow guide,
 * banners and landscape-to-portrait hand-offs.
 */
public abstract class BaseLiveCommonFragment extends BaseLiveFragment
        implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {

    public MVPager2 mBvBanner;//直播间轮播图
    public BannerViewManager mBannerViewManager;
    /**
     * 礼物的对话框
     * */
    public MbLiveGiftManager mbLiveGiftManager;
    public TipPopup commonPopupWindow;

    public String contributionTopUid;
    public TextView newUserInteractionGiftInBag;
    public UserBase anchor;
    public boolean isTop = false;
    public LiveRoomHeadManager headManager;
    public RoomInfo roomInfo;
    public String roomId;
    public ContentFloatManager mContentFltManager;
    public TalkUtil talkUtil;
    public boolean mIsLandScape = false;
    public int landVideoDefaultVisi = 0;

    public RelativeLayout ns_live_video;
    public int heightNavigation = 0;
    public MBLiveRoomFooterView footer_view;
    public AstrologyView astrology;
    public MBLiveFragment mMBLiveFragment;
    public boolean needShowPersonInfoDialog = false;//打开个人消息详情
    public boolean needShowGiftPanel = false;//是否需要切换成竖屏后显示礼物窗口
    public boolean needShowLoginDialog = false;
    public PopupWindow.OnDismissListener mbLiveGiftPopOnDismissListener;

    private boolean isShowAttentionChatGuide = false;//关注引导消息
    public boolean isShowTrueLoveChatGuide = false;//真爱
    private boolean showSurpriseGiftBag = false;//展示惊喜礼包
    /**
     * Created with the fragment and never reassigned. It receives the delayed messages 109 and 110
     * as well as chat client messages.
     */
    public final FragmentHandler handler = new FragmentHandler(this);
    public int roomType;//房间类型 18 19 等等

    public ImageView mScreenModIv;

    @Override
    public void onResume() {
        super.onResume();
        isTop = true;
        showNextWebPop();

        if (!TouristsManager.INSTANCE.isModeDialogShown() && showSurpriseGiftBag) {
            if (AppGlobals.currentUser == null) {
                if (handler != null) {
                    // This applies only to tourists with no logged-in user. The short party delay
                    // is in seconds, e.g. 5 gives 5000 ms.
                    handler.sendEmptyMessageDelayed(109,
                            CelebrationParty.INSTANCE.getPartyDelayShort() * 1000);
                }
            }
        }

        NewUserHelper.INSTANCE.setStatus(1);

        if (handler != null) {
            // User info is refreshed 3 s after every resume, even if the fragment has been paused
            // again by then.
            handler.postDelayed(() -> {
                refreshUserInfo();
            }, 3000L);
        }
        if (AccountManager.loggedIn)
            RoomNavigator.resetSession();

        LogUtil.log("TouristsAndTeenagers", "MBliveDialogHelper onResume");

        // A rid of 0 means no room, so the previously stored rid stays in DynamicSessionState.
        if (roomInfo != null && roomInfo.getRid() != 0) {
            DynamicSessionState.INSTANCE.setRid(String.valueOf(roomInfo.getRid()));
        }

        SwitchAccountsManager.INSTANCE.setBindPending(false);

        UserBase user = AppGlobals.currentUser;
        // Head type 2 is shown only to charged users whose new-recharge day is 0. A missing
        // NewRecharge object skips it.
        if (user != null && user.getIsCharge() == 1 && user.getNewRecharge() != null && user.getNewRecharge().getRecharge_day() == 0) {
            if (headManager != null) {
                headManager.showThirdHeadType(2);
            }
        }
        PromoManager promoManager = PromoManager.INSTANCE;
        promoManager.setEnabledFlag(true);
        // The promo is dismissed only once it has been handled and no party flag is pending.
        if (promoManager.isHandled() && !CelebrationParty.INSTANCE.isAnyPartyFlagSet()) promoManager.dispatchDismiss();
    }

    @Override
    public void onSendDialogEvent() {
        if (handler != null) {
            handler.removeMessages(109);
            // Any pending 109 is dropped first, so only one is queued. The delay is the short
            // party delay plus 15 seconds, e.g. 5 s gives 20000 ms.
            handler.sendEmptyMessageDelayed(109,(CelebrationParty.INSTANCE.getPartyDelayShort() + 15) * 1000L);
        }
    }

    @Override
    public void onShowFloat(int floatAction, Bundle floatParam) {
        createContentFloatManager();
        if (mContentFltManager != null) {
            mContentFltManager.setVisible(true);
            mContentFltManager.show(floatAction, floatParam);
        }
    }

    @Override
    public void onShowWebActivityDialog(ActivityInformation activityInformation) {
        showWebActivityDialog(activityInformation, false);
    }

    @Override
    public void onStartLogin() {
        // Captures the video state before showing the login prompt.
        refreshVideoDefault();
        RoomNavigator.showToast(getActivity(), 12);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The tourist popup must not outlive the visible fragment.
        TouristsManager.INSTANCE.dismissPopup(commonPopupWindow);
    }

    /**
     * 打开活动中心页面
     *
     * @param activityId 这是指定activityId的
     */
    public void openActivityCenterPage(String activityId) {
        Intent myIntent = new Intent(getContext(), ActivityCenterActivity.class);
        myIntent.putExtra("isFromLiveRoom", true);
        myIntent.putExtra("roomInfo", roomInfo);
        // activityId is sent only when non-empty, so the activity center falls back to its default
        // page.
        if (!TextUtils.isEmpty(activityId)) {
            myIntent.putExtra("activityId", activityId);
        }
        startActivity(myIntent);
        // The transition is applied right after startActivity so it affects this launch.
        getContext().overridePendingTransition(R.anim.activity_games_bottom_in, R.anim.activity_games_bottom_out);
    }

    public void openAutoSelectGift(String selectUid) {
        if (mbLiveGiftManager != null) {
            // Voice users are passed only in room type 19, before the gift manager handles the
            // event.
            if (roomType == 19) {
                if (getMbLiveVoiceManager() != null) {
                    final List<MoreVoiceUserInfo> moreVoiceUserInfoList = getMbLiveVoiceManager().getVoiceUsers();
                    mbLiveGiftManager.setMoreVoiceUsers(moreVoiceUserInfoList);
                }
            }
            if (roomInfo != null) {
                mbLiveGiftManager.setRoomInfo(roomInfo);
            }
            mbLiveGiftManager.handleGiftEvent(selectUid);
            ViewUtil.hide(newUserInteractionGiftInBag);
            mbLiveGiftManager.setOnDismissListener2(mbLiveGiftPopOnDismissListener);
        }
    }

    public void openGame(String keyID) {
        final Activity activity = getContext();
        if (mBannerViewManager == null || activity == null) {
            return;
        }
        // Games need a logged-in user; tourists only get a tip.
        if (AppGlobals.currentUser == null) {
            RoomNavigator.showTip(activity, activity.getResources().getString(R.string.live_login_game));
            return;
        }
        List<Version> versionList = GameCenterHelper.getRoomVersionListData();
        Version tmpVersion = null;
        // The first version whose game id matches wins. An unknown id does nothing, without
        // feedback.
        for (int i = 0; i < versionList.size(); i++) {
            Version version = versionList.get(i);
            if (TextUtils.equals(version.getGameId(), keyID)) {
                tmpVersion = version;
                break;
            }
        }
        if (tmpVersion == null) {
            return;
        }
        GameCenterHelper.onClick(activity, tmpVersion, roomInfo, GameCenterHelper.GAME_TYPE_LIVE, true);
    }

    public void openGameListDialog() {
        LittleGameManager.Companion.getINSTANCE().showGameListDialog(getActivity(), roomId);
    }

    public void openPublicChat(final String userName, boolean forLandscape, final boolean needOpenInput) {
        openPublicChat(userName, forLandscape, needOpenInput, null);
    }

    /**
     * 准备礼物dialog
     */
    public void prepareLiveRoomGift() {
        if (mbLiveGiftManager == null) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            refreshVideoDefault();
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }
        if (ClickGuard.isBlocked()) {
            return;
        }

        //OPTI升级模式禁止访问服务器
        if (RoomConst.lastRoomType == 1) {
            ToastUtil2.show(AppGlobals.appContext.getString(R.string.system_update_not_use));
            return;
        }

        // In landscape the panel is not opened directly. The flag is set, then the screen-mode
        // button is clicked to switch to portrait, and the panel is shown after the switch.
        // mScreenModIv must be set in landscape.
        if (mIsLandScape) {
            needShowGiftPanel = true;
            mScreenModIv.performClick();
        } else {
            // The first gift panel open clears the persisted first-show flag and hides the unread
            // badge.
            if (SettingsStore.getInstance().isGitHotFirstShow()) {
                SettingsStore.getInstance().setGitHotFirstShow(false);
                refreshGiftNew(0);
            }
            if (roomInfo != null && mbLiveGiftManager != null) {
                // Room 18 targets the anchor and room 19 the voice users; both log event 51001.
                // Other rooms clear any selected multi-user, target the anchor and log 90019.
                if (roomType == 18) {
                    mbLiveGiftManager.setUser(anchor);
                    StatisticsUtil.onEventDefault("51001");

                } else if (roomType == 19) {
                    if (getMbLiveVoiceManager() != null) {
                        final List<MoreVoiceUserInfo> moreVoiceUserInfoList = getMbLiveVoiceManager().getVoiceUsers();
                        mbLiveGiftManager.setMoreVoiceUsers(moreVoiceUserInfoList);
                    }
                    StatisticsUtil.onEventDefault("51001");

                } else {
                    mbLiveGiftManager.setSelectedMoreUser(null);
                    mbLiveGiftManager.setUser(anchor);
                    StatisticsUtil.onEventDefault("90019");
                }
                showGift();
            }
        }
    }

    public void refreshFollowStatusAndBanner(NewUserPaySuccessBean event) {
        // The owner and the artist uid are compared as decimal strings, and both must be positive.
        if (roomInfo != null && event.getOwner() != null && event.getOwner() > 0
                && roomInfo.getArtistuid() > 0 && TextUtils.equals(event.getOwner().toString(), String.valueOf(roomInfo.getArtistuid()))) {
            if (event.isFollow() == 1) {
                if (roomInfo != null) {
                    roomInfo.setIsfollow(true);
                }
                if (headManager != null) {
                    headManager.setFollowState(true);
                }
            }
        }
        // Head type 2 is shown whether or not the event matched this room.
        if (headManager != null) {
            headManager.showThirdHeadType(2);
        }
    }

    /*刷新礼物高亮*/
    @Override
    public void refreshGiftNew(int count) {
        if (footer_view != null) {
            // Zero or a negative count hides the badge.
            boolean isShowNew = count > 0;
            ViewFitterUtilKt.setVisibleOrGone(footer_view.getGiftUnread(), isShowNew);
        }
    }

    /*刷新登陆之前的视频默认状态*/
    public void refreshVideoDefault() {
        if (ns_live_video != null) {
            // Stores the video's visibility before login starts, so it can be restored afterwards.
            landVideoDefaultVisi = ns_live_video.getVisibility();
        }
    }

    public void resetAnchorInfo(String uid) {
        HttpHelper.Companion.getInstance().fetchAnchorInfo(
                BaseLiveCommonFragment.class,
                uid,
                anchorInfo -> onAnchorInfoLoaded(uid, anchorInfo)
        );
    }

    public void resetChatHandler() {
        // Replaces the application's chat client with the shared instance and sends its UI
        // messages to this fragment's handler.
        ZalvoTiaApplication.getInstance().chatClient = ChatClient.getInstance();
        ZalvoTiaApplication.getInstance().chatClient.setUiHandler(handler);
    }

    /**
     * 保存聊天消息的异常统计
     *
     * @param origin            异常位置
     * @param e                 异常对象
     * @param messageWhat       消息类型
     * @param msgStringFromJson 收到的消息内容
     */

    public void saveChatMsgError(String origin, Exception e, int messageWhat, String msgStringFromJson) {
        // Logging must never throw into chat message handling, so every failure here, including
        // I/O errors, is swallowed by the empty catch below.
        try {
            String logName = "LiveRoomMsgErrorLog-" + ClickGuard.getLogTag();
            if (AppGlobals.currentUser != null)
                logName = logName + "-" + AppGlobals.currentUser.getUid();
            // Nothing is written once the activity is gone, because the files directory is taken
            // from it.
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                return;
            String saveDirectory = getActivity().getFilesDir().getAbsolutePath();
            if (saveDirectory == null || TextUtils.isEmpty(saveDirectory))
                return;
            File file = new File(saveDirectory + File.separator + logName + ".log");
            if (file.exists()) {
                // Rotation starts once the file is over 512 * 1024 = 524288 bytes. The next
                // saveLog call then starts a fresh file under the original name.
                if (file.length() > 512 * 1024) {//文件大于512k就重命名保存
                    File dir = new File(saveDirectory);
                    File[] files = dir.listFiles();
                    List<File> logFiles = new ArrayList<>();
                    if (files != null && files.length > 0) {
                        for (File f : files) {
                            if (f.getName().startsWith("LiveRoomMsgErrorLog") && f.getName().endsWith(".log")) {
                                logFiles.add(f);
                            }
                        }
                    }
                    // The index counts every LiveRoomMsgErrorLog*.log in the directory, including
                    // the current file and other users' logs. For example, if only the current
                    // file exists, it is renamed to logName-1.log.
                    int index = logFiles.size();
                    file.renameTo(new File(saveDirectory + File.separator + logName + "-" + index + ".log"));
                }
            }

            RoomNavigator.saveLog(getActivity(), ("Log generated time-->" + ClickGuard.getCurrentTime() +
                    "\n" + origin + "\nException-->" + e + "\nmessageWhat-->" + messageWhat + "\nchatMsg-->" +
                    msgStringFromJson + "\n\n"), logName, ".log");
        } catch (Exception ignored) {
        }
    }

    public void sendAttentionChat() {
        if (isShowAttentionChatGuide || isShowTrueLoveChatGuide)//只显示一次
            return;
        if (AppGlobals.currentUser == null)
            return;
        if (handler == null)
            return;
        if (AppGlobals.currentUser.getIs_anchor() != 0)//主播不显示
            return;
        // roomId is dereferenced here, so it must be set whenever roomInfo is non-null.
        if (roomInfo == null || roomInfo.getIsfollow() || roomId.equals("666") || roomId.equals("999"))//已关注或666、999房间不显示
            return;
        int wealthLevel = AppGlobals.currentUser.getWealthlevel();
        // Users with wealth level 3 or lower get the follow guide after 1000 * 120 = 120000 ms (2
        // minutes). Higher levels wait 1000 * 300 = 300000 ms (5 minutes).
        long time = wealthLevel <= 3 ? 1000 * 120 : 1000 * 300;
        handler.sendEmptyMessageDelayed(110, time);
        // The flag is set only after scheduling succeeds, so message 110 is queued at most once
        // per fragment instance.
        isShowAttentionChatGuide = true;
        StatisticsUtil.onEventDefault("999228");//延迟关注引导发送成功统计
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        // Super runs first so the base actions are kept; these are added to them.
        super.setBroadcastFilter(intentFilter);
        //当前页面关闭
        intentFilter.addAction("action_mblive_back");
        //显示真爱页
        intentFilter.addAction("show_true_love");
        //购买会员
        intentFilter.addAction("action_buy_vip");
        intentFilter.addAction("action_hide_background_view");
        intentFilter.addAction("action_show_background_view");
        intentFilter.addAction("action_show_chat_and_footer_view");
        intentFilter.addAction("action_hide_chat_and_footer_view");

        //关注成功
        intentFilter.addAction("action_attention_success");
        //关注失败......
        intentFilter.addAction("action_attention_failed");
        //取消关注
        intentFilter.addAction("action_attention_cancel");
        //直播间刷新接口
        intentFilter.addAction("action_refersh");
        intentFilter.addAction("navice_layout_dismiss");
        //开通守护弹出s
        intentFilter.addAction("act_guard_pay_dialog");
        //开通守护成功
        intentFilter.addAction("act_guard_pay_success");
        //打开守护列表
        intentFilter.addAction("act_guard_list_dialog");
        //展示礼物面板
        intentFilter.addAction("action_show_gift2");
        intentFilter.addAction("action_chat_emojy_animation");
        //红包提示
        intentFilter.addAction("action_red_package_hint");
        intentFilter.addAction("action_paygame_off");
        intentFilter.addAction("ACTION_REFRESH_NEW_GIFT_COUNT");
        //系统消息刷新
        intentFilter.addAction("action_systemmessage_refresh");
        //好友动态刷新
        intentFilter.addAction("action_dynamic_message_unread");
        //聊天消息
        intentFilter.addAction("action_chat_message_unread");
        intentFilter.addAction("action_chat_greet_message_unread");

        intentFilter.addAction("navice_pay_succeed");

        intentFilter.addAction("action_im_gift_tab_update");
        intentFilter.addAction("action_im_gift_tab_bag_update");
        intentFilter.addAction("action_live_show_gift_pop");

        intentFilter.addAction("action_show_gift_and_selected_tab");
        intentFilter.addAction("ACTION_LIVE_ROOM_SEND_CHAT");
        intentFilter.addAction("action_unlock_gift_notify_money");
        intentFilter.addAction("show_guard");
        intentFilter.addAction("action_show_share");
        intentFilter.addAction("action_show_privatechat");
        intentFilter.addAction("action_new_user_pay_success_event");
        intentFilter.addAction("action_ad_dialog");
        intentFilter.addAction("action_say_hello_to_settings");

        //暂停私信dialog
        intentFilter.addAction("action_remove_dialog_msg");
        //重启私信dialog
        intentFilter.addAction("action_restart_dialog_msg");
        intentFilter.addAction("action_year_game_task_unread");
        intentFilter.addAction("action_gift_wall_send_box");
        intentFilter.addAction("act_mb_video_default");

        //关注消息引导
        intentFilter.addAction("action_chat_guide_attention");
        intentFilter.addAction("action_web_pay_success");
        //当前用户登录之后接收广播
        intentFilter.addAction("com.zalvotia.login");
        //直播间发送聊天信息广播
        intentFilter.addAction("action_live_room_send_chat_msg");
        intentFilter.addAction("action_live_room_send_chat_hot_word_msg");
        //直播间发送聊天信息并打开输入框
        intentFilter.addAction("action_live_room_send_chat_msg_open_input");
        intentFilter.addAction("action_live_room_send_gift");
        intentFilter.addAction("action_open_live_room_than_more");
        intentFilter.addAction("action_open_live_room_game");
        intentFilter.addAction("action_open_live_room_web");
        intentFilter.addAction("action_open_orientation_portrait_login_dialog");
        intentFilter.addAction("action_open_live_dialog");
        intentFilter.addAction("action_recogniszer_action_up");
        intentFilter.addAction("action_recogniszer_long_press");
        intentFilter.addAction("action_recogniszer_action_move");
        intentFilter.addAction("action_bestop_dialog_restart");
        intentFilter.addAction("action_show_next_url");
        //发送给直播间聊天消息提示
        intentFilter.addAction("action_chat_hint");
        intentFilter.addAction("action_new_user_interaction_call_gone");
        intentFilter.addAction("action_live_folat_fragment");
        intentFilter.addAction("action_open_chat_guide");
        // 打开拆惊喜
        intentFilter.addAction("ACTION_OPEN_THE_SURPRISE_GIFT_BAG");
        intentFilter.addAction("action_user_refresh_view");
        intentFilter.addAction("action_web_open_tab_page");
        intentFilter.addAction("action_anchor_exit_live_room");
        intentFilter.addAction("action_re_initialize_view");
        intentFilter.addAction("action_down_mic");
        intentFilter.addAction("action_open_live_room_activity_dialog");
        intentFilter.addAction("action_open_activity_center_and_select_tab");
        intentFilter.addAction("act_guard_success");
        intentFilter.addAction("action_update_vip_id");
        intentFilter.addAction("action_web_dismiss_gift_popup");
        intentFilter.addAction("action_web_show_little_game_dialog");
        intentFilter.addAction("action_refresh_true_love_level");
        intentFilter.addAction("action_set_live_bottom_shadow_visible");
        intentFilter.addAction("action_refresh_year_bag");
        intentFilter.addAction("action_lucky_bag_hint2");
        //点击游戏
        intentFilter.addAction("action_system_click_game");
        //关闭Game
        intentFilter.addAction("action_finish_play_little_game");
        //鲨鱼游戏邀请
        intentFilter.addAction("action_shark_game_invite");
        intentFilter.addAction("action_refresh_summer_bag");
    }

    /**
     * 直播间顶部
     *
     * @param userID id 辨别
     */
    public void setContributionTopUser(String userID) {

        if (ClickGuard.isBlocked()) return;

        // Landscape tourists are sent to portrait with the login dialog pending, before the
        // portrait-only login toast is considered.
        if (mIsLandScape && AppGlobals.currentUser == null) {//横屏且未登录状态下
            needShowLoginDialog = true;
            mScreenModIv.performClick();
            return;
        }

        if (AppGlobals.currentUser == null && getActivity() != null) {
            RoomNavigator.showToast(getActivity(), 12);
            return;
        }

        if (mIsLandScape) {
            // In landscape the person dialog is deferred until after the switch to portrait, for
            // this uid.
            needShowPersonInfoDialog = true;
            mScreenModIv.performClick();
            this.contributionTopUid = userID;
        } else {
            if (headManager != null) {
                // A uid of "0" is shown with a fixed display name instead of an empty one.
                if (TextUtils.equals(userID, "0") && userID != null) {
                    headManager.setAnchorUser(userID, "神秘人");
                } else {
                    headManager.setAnchorUser(userID, "");
                }
            }
        }
    }

    public void setDialogHeight() {
        if (ns_live_video != null) {
            if (!mIsLandScape) {
                int topHeight = ns_live_video.getHeight();
                if (roomType == 19) {
                    //更好聊最大的区域就定义为半屏了
                    LiveRoomResources.INSTANCE.setCachedHeight(ScreenUtil3.getScreenHeight(getContext()) / 2);
                } else {
                    final int curMargin = (int) getContext().getResources().getDimension(R.dimen.mb_live_video_margin_top);
                    // The dialog height is the space left below the video. For example, 2200 - 600
                    // - 90 = 1510 px. With heightNavigation still 0 or the video not yet laid out,
                    // the result is negative or too large.
                    final int expectedHeight = heightNavigation - topHeight - curMargin;
                    LiveRoomResources.INSTANCE.setCachedHeight(expectedHeight);
                }
            }
        }
    }

    public void setEnterRoomAndConnectChatServer(RoomInfo roomInfo, int signOut, boolean isEnterChatRoom) {
        if (isEnterChatRoom) {
            boolean needEnterRoom = true;
            try {
                // needEnterRoom stays true when the activity is missing or is not an
                // MBLiveRoomActivity; the cast failure is caught below.
                if (getActivity() != null)
                    needEnterRoom = ((MBLiveRoomActivity) getActivity()).isNeedEnterRoom();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            ZalvoTiaApplication.getInstance().chatClient = ChatClient.getInstance();
            ZalvoTiaApplication.getInstance().chatClient.init(AppGlobals.currentUser, handler, roomInfo);
            // The client is always initialized first. Connect is skipped only when no room entry
            // is needed and the client is not ready; in that case just the UI handler is
            // reattached.
            if (!needEnterRoom && !ZalvoTiaApplication.getInstance().chatClient.isReady()) {
                ZalvoTiaApplication.getInstance().chatClient.setUiHandler(handler);
            } else {
                ZalvoTiaApplication.getInstance().chatClient.connect();
            }
        }
        // Runs whether or not the chat server was contacted.
        setEnterRoom(roomInfo, signOut, isEnterChatRoom);

    }

    public void setMBLiveFragment(MBLiveFragment mbLiveFragment) {
        this.mMBLiveFragment = mbLiveFragment;
    }

    @Override
    public void setPublicChatObject(UserBase userBase) {
        if (talkUtil != null) {
            talkUtil.setChatObject(userBase);
        }
    }

    /**
     * 设置显示和隐藏小图标
     */
    public void setRoomIconInfo() {
        initHeadViewData();
        if (footer_view != null) {
            footer_view.bindRoomInfo(roomInfo, mIsLandScape);
        }
        if (talkUtil == null) {
            talkUtil = new TalkUtil(getActivity(), ChatClient.getInstance(), this, true);
        }
        // roomInfo must be non-null when this is called. The ban flag is only ever set to true
        // here, never cleared.
        if (roomInfo.getIsbanspeek()) {
            //如果 isbanspeek 用户被禁言
            talkUtil.banSpeek = true;
        }
        if (mBannerViewManager != null && mBvBanner != null) {
            mBannerViewManager.bindRoomInfo(roomInfo, mBvBanner);
        }
        // The chat list's end margin reserves room for the activity column plus 20 dp, e.g. a
        // width of 80 gives 100 dp in pixels. The chat list must sit in a RelativeLayout for this
        // cast.
        if (getChatListLv() != null && roomInfo.getActivityMaxWidth() != 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getChatListLv().getLayoutParams();
            layoutParams.setMarginEnd(ClickGuard.dpToPx(getActivity(), roomInfo.getActivityMaxWidth() + 20));
        }

        final FragmentActivity theActivity = getActivity();
        if (theActivity == null) return;

        // Without activity data, astrology and the fans count observer are both skipped.
        if (roomInfo.getActivity() == null) return;
        if (astrology != null)
            astrology.getActivityData(theActivity, roomInfo.getActivity());

        // The observer is bound to the activity lifecycle rather than this fragment's, and each
        // call adds one more.
        LiveRoomStore.INSTANCE.getFansCountLiveData().observe(
                theActivity,
                fansCount -> onFansCountChanged(fansCount)
        );
    }
}
