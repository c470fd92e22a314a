package velnelio.m55lp.xizjl.fragment.base;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import java.io.Serializable;

import app.AppGlobals;
import app.core.AppConfig;
import app.core.BannerViewManager;
import app.util.LiveRoomHeadManager;
import app.util.MicManager;
import app.util.LogUtil;
import app.util.TalkUtil;
import app.util.ToastUtil3;
import app.util.LiveEventListener;
import app.util.CelebrationParty;
import app.util.ViewUtil;
import app.util.RoomNavigator;
import app.util.ContentFloatManager;
import app.tracking.StatisticsUtil;
import app.voice.MoreVoiceManager;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.HotWord;
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean;
import velnelio.m55lp.xizjl.bean.RewardInfo;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.RoomShortInfo;
import velnelio.m55lp.xizjl.bean.SharkGameData;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.common.TouristsManager;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.fragment.VoiceFragment;
import velnelio.m55lp.xizjl.game.LittleGameManager;
import live.room.client.game.shark.SharkGameManager;
import velnelio.m55lp.xizjl.view.MBLiveRoomFooterView;
import velnelio.m55lp.xizjl.view.NewUserHelper;
import velnelio.m55lp.xizjl.view.NewUserInteractionChatView;
import velnelio.m55lp.xizjl.view.dialog.FirstRechargeGetDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.dialog.NewUserPayResultDialog;
import velnelio.m55lp.xizjl.view.dialog.RecognizerInputDialog;

public abstract class BaseLiveCommonFragment extends BaseLiveFragment
        implements LiveEventListener, View.OnClickListener, BannerViewManager.BannerCallback {

    /**
     * This handler owns the delayed messages 108, 109 and 112 queued in onReceive.
     */
    public final FragmentHandler handler = new FragmentHandler(this);
    private boolean isShowSendGiftGuide = false;
    public AnchorInfo anchorInfo;
    public String roomId;
    public int roomType;

    public RoomInfo roomInfo;

    public RoomShortInfo roomShortInfo;
    public boolean isTop = false;

    public boolean mIsLandScape = false;

    public ContentFloatManager mContentFltManager;
    public boolean needOpenGame = false;
    public String needOpenGameId = "";
    public boolean needOpenWeb = false;
    public String needOpenWebUrl = "";
    public String needOpenWebTitle = "";
    public String needOpenWebJsonStr = "";
    public int needOpenWebShowType = 0;
    public boolean needShowPriveateChat = false;
    public boolean needShowLoginDialog = false;
    public TextView newUserInteractionGiftInBag;
    public NewUserInteractionChatView newUserInteractionView;
    public MbLiveGiftManager mbLiveGiftManager;
    public BannerViewManager mBannerViewManager;
    public RelativeLayout ns_live_video;
    public ImageView mScreenModIv;
    public LiveRoomHeadManager headManager;
    public RecognizerInputDialog recognizerInputDialog;
    public MBLiveRoomFooterView footer_view;
    public MBInputDialogHelper mMBInputHelper;
    public TalkUtil talkUtil;
    /**
     * These hold the values from a landscape login request until the orientation switch.
     */
    private Serializable externalData;
    /**
     * -1 means no stored click.
     */
    private int performClick = -1;

    @Override
    public void onReceive(String action, int flagCritical, Bundle b) {
        super.onReceive(action, flagCritical, b);
        switch (action) {
            case "action_live_folat_fragment": {
                createContentFloatManager();
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.dismissPopup();
                }
                // getInt returns 0 for a missing key, so a bundle without floatType shows no
                // float.
                if (mContentFltManager != null && b != null && b.getInt("floatType") != 0) {
                    mContentFltManager.showFloat(b.getInt("floatType"), b);
                }
                break;
            }
            case "action_lucky_bag_hint2": {
                if (headManager != null && headManager.getThirdHeadView() != null) {
                    headManager.getThirdHeadView().showLuckyBagHint2();
                }
                break;
            }
            case "action_lucky_bag_hint": {
                if (headManager != null && headManager.getThirdHeadView() != null) {
                    headManager.getThirdHeadView().showLuckyBagHint();
                }
                break;
            }
            case "action_mblive_back": {
                if (mContentFltManager != null && mContentFltManager.isShowing()) {
                    mContentFltManager.dismiss();
                }
                break;
            }
            case "action_im_gift_tab_update": {
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.selectTabByName(b.getString("giftUpdateTabIndex"), "im : 更新礼物面板其他 tab");
                }
                break;
            }
            case "action_im_gift_tab_bag_update": {
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.refreshRedDot("im : 更新包裹数据 pushType = 9", true);
                }
                break;
            }
            case "action_red_package_hint": {
                if (headManager != null && headManager.getThirdHeadView() != null) {
                    headManager.getThirdHeadView().showRedPackageHint();
                }
                break;
            }
            case "action_remove_dialog_msg": {
                if (handler != null) {
                    handler.removeMessages(109);
                }
                break;
            }
            case "action_restart_dialog_msg": {
                // Message 109 is queued only when the party flag is off and no 109 is already
                // pending, so repeated broadcasts do not stack timers. For example, a party delay
                // of 5 gives 5 * 1000 = 5000 ms.
                if (handler != null && !CelebrationParty.INSTANCE.isPartyFlagS() && !handler.hasMessages(109)) {
                    handler.sendEmptyMessageDelayed(109, CelebrationParty.INSTANCE.getPartyDelay() * 1000);
                }
                break;
            }
            case "action_open_chat_guide": {
                //打开聊一聊
                TouristsManager.INSTANCE.reportVisitorType(7);
                if (handler != null && !CelebrationParty.INSTANCE.isPartyFlagS() && !handler.hasMessages(109)) {
                    handler.sendEmptyMessageDelayed(109, CelebrationParty.INSTANCE.getPartyDelay() * 1000);
                }
                break;
            }
            case "action_chat_message_unread":
            case "action_chat_greet_message_unread":
            case "action_systemmessage_refresh":
            case "action_dynamic_message_unread":
                // All four message actions only refresh the private chat icon.
                switchPrivateChatIv();
                break;
            case "action_chat_guide_attention":
                attentionGuideClick();
                break;
            case "action_recogniszer_action_up": {
                dismissFastInputDialog();
                // Only a VoiceFragment has a MoreVoiceManager. Its volume goes back to 100 when
                // the recognizer key is released.
                if (this instanceof VoiceFragment) {
                    MoreVoiceManager moreVoiceManager = ((VoiceFragment) this).moreVoiceManager;
                    if (moreVoiceManager != null) {
                        moreVoiceManager.setVolume(100);
                    }
                }
                break;
            }
            case "action_recogniszer_long_press": {
                showFastInputDialog(true);
                break;
            }
            case "action_recogniszer_action_move": {
                if (recognizerInputDialog != null && recognizerInputDialog.isShowing() && b != null) {
                    recognizerInputDialog.showStatusUIByY(b.getFloat("moveY"));
                }
            }
            break;
            case "action_show_gift2": {
                LogUtil.d("ghghhgghg", "action = 111111111");
                showGift();
                break;
            }
            case "action_web_show_little_game_dialog": {
                LittleGameManager.Companion.getINSTANCE().showGameListDialog(getActivity(), roomId);
                break;
            }
            case "action_web_dismiss_gift_popup":
                // runOnUiThread runs the dismissal at once on the UI thread, or posts it there
                // from another thread. A destroyed or finishing activity skips it.
                if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> dismissGiftPopup());
                }
                break;
            case "action_open_live_room_than_more": {
                showMoreDialog();
                break;
            }
            case "action_down_mic": {
                if (!TextUtils.isEmpty(roomId)) {
                    MicManager.downMic(roomId);
                }
                break;
            }
            case "action_paygame_off": {
                // Unlike the other cases, this clicks the screen-mode button without checking
                // mIsLandScape.
                mScreenModIv.performClick();
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.dismissPopup();
                }
                showGift();
                break;
            }
            case "action_live_show_gift_pop": {
                if (mContentFltManager != null) {
                    mContentFltManager.dismiss();
                }
                prepareLiveRoomGift();
                ViewUtil.hide(newUserInteractionGiftInBag);
                break;
            }
            case "action_show_privatechat": {
                if (mIsLandScape) {
                    // switch to portrait first; the chat is opened after the switch
                    needShowPriveateChat = true;
                    mScreenModIv.performClick();
                } else {
                    showPrivateChatDialog();
                }
                break;
            }
            case "action_open_orientation_portrait_login_dialog": {
                if (mIsLandScape) {
                    if (b != null) {
                        // Both values are stored only in landscape, and a portrait fragment
                        // ignores this broadcast. performClick stays -1 when the key is absent.
                        performClick = b.getInt("performClick", -1);
                        externalData = b.getSerializable("externalData");
                    }
                    // The flag is reset when a user is logged in, so an earlier pending login
                    // request is not shown after the switch.
                    if (AppGlobals.currentUser == null) {
                        needShowLoginDialog = true;
                    } else {
                        needShowLoginDialog = false;
                    }
                    mScreenModIv.performClick();
                }
                break;
            }

            case "action_bestop_dialog_restart": {
                beStopDialogReStart();
                break;
            }
            case "action_live_room_send_chat_hot_word_msg": {
                try {
                    // A return inside the try also ends the method. Any exception from binding or
                    // JSON parsing is swallowed, so a bad hot word is dropped without notice.
                    if (mMBInputHelper == null || b == null) return;
                    mMBInputHelper.bindFragment(this);
                    Gson gson = new Gson();
                    HotWord hotwordBean = gson.fromJson(b.getString("hotwordJson"), HotWord.class);
                    mMBInputHelper.onHotWordClick(null, hotwordBean);
                } catch (Exception ignore) {

                }
                break;
            }
            case "action_open_live_room_web": {
                if (b == null) return;
                String url = b.getString("url");
                // These defaults apply when the key is missing or maps to null.
                String title = b.getString("title", "");
                String extraData = b.getString("extraData", "");
                int showType = b.getInt("show_type", 0);
                if (!TextUtils.isEmpty(url)) {
                    // Portrait opens the page at once. Landscape stores url, title, show type and
                    // extra data in the needOpenWeb fields and clicks the screen-mode button, as
                    // the private chat case does.
                    if (!mIsLandScape) {
                        LogUtil.log("REPORT", "url" + url);
                        RoomNavigator.openLiveRoomWeb(getActivity(), roomInfo, url, title, showType, extraData);
                    } else {
                        needOpenWeb = true;
                        needOpenWebUrl = url;
                        needOpenWebShowType = showType;
                        needOpenWebTitle = title;
                        needOpenWebJsonStr = extraData;
                        mScreenModIv.performClick();
                    }
                }
                break;
            }
            case "action_show_gift_and_selected_tab": {
                if (b != null && mbLiveGiftManager != null) {
                    openAutoSelectGift(b.getString("gift_tab_selected"));
                }
                break;
            }
            case "action_open_live_room_activity_dialog": {
                if (b == null) return;
                String openDialogType = b.getString("openDialogType");
                if (!TextUtils.isEmpty(openDialogType)) {
                    openActivityDialog(openDialogType);
                }
                break;
            }
            case "action_open_live_dialog": {
                if (b == null) return;
                int dialogType = b.getInt("goDialogType");
                // Only dialog types 1 to 4 act. A missing key reads as 0 and does nothing.
                switch (dialogType) {
                    case 3:
                        showAlphaVideoPlayer(true);
                        break;
                    case 2:
                        StatisticsUtil.onEventDefault("999164");
                        firstCharge(true);
                        break;
                    case 4:
                        if (getActivity() != null) {
                            showNiuEggDialog(true);
                        }
                        break;
                    case 1:
                        showOneRecharge();
                        CelebrationParty.INSTANCE.reportPackBagEvent(1);
                        break;
                }
                break;
            }

            case "action_hide_chat_and_footer_view":
                isShowChatAndFooterView(false);
                break;
            case "action_show_chat_and_footer_view":
                isShowChatAndFooterView(true);
                break;
            case "action_say_hello_to_settings":
                if (b == null) return;
                // The settings open only when isInLiveRoom is true, and a missing key counts as
                // false.
                if (b.getBoolean("isInLiveRoom", false)) showSayHelloSetting();
                break;
            case "action_hide_background_view":
                isShowChatAndFooterView(false);
                hideBackGroundView();
                break;
            case "action_show_background_view":
                // The float content is hidden before the chat, footer and background are shown
                // again.
                if (mContentFltManager != null) {
                    mContentFltManager.setContentVisible(false);
                }
                isShowChatAndFooterView(true);
                showBackGroundView();
                break;
            case "show_guard":
                if (AppGlobals.currentUser != null) {
                    fetchAnchorInfo(roomId, true);
                    StatisticsUtil.onEventDefault("90034");
                } else {
                    RoomNavigator.toLogin(getActivity(), 12);
                }
                break;
            case "act_guard_pay_dialog": {
                showGuardBuy();
                break;
            }
            case "act_guard_list_dialog":
                showGuardList();
                break;

            case "action_refresh_summer_bag":
                showSummerLuckyBag(-1);
                break;
            case "action_refresh_year_bag":
                showSpringFestivalRedBag();
                break;
            case "navice_pay_succeed": {
                int rechargeType = b.getInt("rechargeType");
                // Only these two recharge types change the head view, and other types do nothing.
                if (rechargeType == 10002) {
                    if (headManager != null) {
                        headManager.showThirdHeadType(4);
                    }
                    if (getActivity() != null && !TextUtils.isEmpty(roomId)) {
                        new FirstRechargeGetDialog(getActivity(), roomId).show();
                    }
                } else if (rechargeType == 10005) {
                    if (headManager != null) {
                        headManager.showThirdHeadType(11);
                    }
                }
                break;
            }
            case "action_web_pay_success":
                if (mBannerViewManager != null) {
                    mBannerViewManager.refreshBanner(AppConfig.getInstance().getActivity2022SinglePack());
                }
                break;
            case "ACTION_REFRESH_NEW_GIFT_COUNT": {
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.refreshRedDot("pushType == 1", false);
                }
                break;
            }
            case "action_unlock_gift_notify_money": {
                if (mbLiveGiftManager != null) {
                    mbLiveGiftManager.refreshMoneyView();
                }
                break;
            }
            case "action_live_room_send_gift":
                sendGiftSuccess();
                break;
            case "ACTION_LIVE_ROOM_SEND_CHAT": {

                if (handler != null) {
                    // The follow-up after sending a chat runs 500 ms later on the handler.
                    handler.postDelayed(() -> afterLiveRoomSendChat(), 500L);
                }
                break;
            }

            case "action_re_initialize_view":
                // Only the fragment marked isTop re-enters the room, rebuilt from roomId and
                // roomType.
                if (isTop) {
                    AnchorInfo bean = new AnchorInfo();
                    bean.setRid(roomId);
                    bean.setRoomType(roomType);
                    RoomNavigator.reEnterLiveRoom(getContext(), bean);
                }
                break;
            case "action_attention_success":
                if (roomInfo == null || b == null) return;
                // Each key acts as a filter only when present. A followuid for another anchor or a
                // roomId for another room ends handling, and an absent key matches this room.
                if (b.getString("followuid") != null && !TextUtils.equals(b.getString("followuid"), String.valueOf(roomInfo.getArtistuid()))) {
                    return;
                }
                // Events flagged is_from_live_room are ignored here and change no follow state.
                if (b.getBoolean("is_from_live_room")) {
                    return;
                }
                if (b.getString("roomId") != null && !TextUtils.equals(b.getString("roomId"), roomId)) {
                    return;
                }

                if (anchorInfo != null) {
                    anchorInfo.setIsfollow(1);
                }
                roomInfo.setIsfollow(true);

                if (headManager != null) {
                    headManager.setRoomInfo(roomInfo);
                }

                // A true-love payment sets both true-love flags and pushes roomInfo to the gift
                // manager. Any other follow goes to the attention guide instead.
                if (b.getBoolean("isTrueLovePaySuccess", false)) {
                    if (roomInfo != null) {
                        roomInfo.setTrueLove(true);
                        roomInfo.setTrueLoveRelationship(true);
                        mbLiveGiftManager.setRoomInfo(roomInfo);
                    }
                } else {
                    sendAttentionAfterTrueGuide();
                }
                break;
            case "action_attention_cancel": {
                if (roomInfo == null || b == null) {
                    return;
                }
                // Cancel uses the same followuid and roomId filters as a successful follow, but
                // has no is_from_live_room check.
                if (b.getString("followuid") != null && !TextUtils.equals(b.getString("followuid"), String.valueOf(roomInfo.getArtistuid()))) {
                    return;
                }
                if (b.getString("roomId") != null && !TextUtils.equals(b.getString("roomId"), roomId)) {
                    return;
                }
                roomInfo.setIsfollow(false);

                if (anchorInfo != null) {
                    anchorInfo.setIsfollow(0);
                }
                if (headManager != null) {
                    headManager.setRoomInfo(roomInfo);
                }
            }
            break;
            case "action_attention_failed":
                if (headManager != null) {
                    headManager.refreshFirstHead();
                }
                break;

            case "com.zalvotia.login":
                if (handler != null) {
                    // Message 108 is queued 120000 ms (two minutes) after login, and the attention
                    // chat is sent right away.
                    handler.sendEmptyMessageDelayed(108, 120000L);
                    sendAttentionChat();
                }
                break;
            case "action_new_user_pay_success_event": {
                if (AppGlobals.currentUser != null) {
                    AppGlobals.currentUser.setIsCharge(1);
                }
                // isCharge is set before this status check, so the user is marked as charged even
                // when no result dialog follows.
                if (NewUserHelper.INSTANCE.getStatus() != 1) return;

                if (getContext() == null || b == null) return;
                NewUserPaySuccessBean newUserPaySuccess = (NewUserPaySuccessBean) b.getSerializable("new_user_pay_result_data");
                // This local roomId hides the field. It comes from roomInfo's rid and is null when
                // roomInfo is absent.
                String roomId = roomInfo == null ? null : String.valueOf(roomInfo.getRid());
                if (newUserPaySuccess != null) {
                    refreshFollowStatusAndBanner(newUserPaySuccess);
                    NewUserPayResultDialog dialog = new NewUserPayResultDialog(getActivity(), newUserPaySuccess, roomId);
                    dialog.setSendGiftToUser((userIds, bagId) -> sendGiftToUser(userIds, bagId));
                    dialog.show();
                }
                break;
            }
            case "action_set_live_bottom_shadow_visible": {
                if (footer_view == null || b == null) {
                    return;
                }
                boolean isVisible = b.getBoolean("isVisible", false);
                footer_view.setBottomShadowVisible(isVisible);
                break;
            }
            case "action_new_user_interaction_call_gone": {
                if (b == null) return;
                boolean isContinue = b.getBoolean("isContinue");
                // Message 112 is queued 10 s out only when all these conditions hold. Otherwise
                // both 112 and 109 are cleared and 109 is queued again with the short delay.
                // Clearing 109 first leaves only one pending copy. For example, a short delay of 3
                // gives 3 * 1000L = 3000 ms.
                if (!isShowSendGiftGuide && AppGlobals.currentUser != null && AppGlobals.currentUser.getRegNewUserInfo() != null && AppGlobals.currentUser.getRegNewUserInfo().getHasSendGiftPop() && isContinue) {

                    handler.sendEmptyMessageDelayed(112, 10000L);

                } else {
                    handler.removeMessages(112);
                    handler.removeMessages(109);
                    handler.sendEmptyMessageDelayed(109, CelebrationParty.INSTANCE.getPartyDelayShort() * 1000L);
                }
                // The view is hidden only when its current type is 0. Its pending runnable is
                // removed first so it cannot run after hiding.
                if (newUserInteractionView != null && newUserInteractionView.getCurrentType() == 0) {
                    newUserInteractionView.removeCallbacks(newUserInteractionView.getMRunnable());
                    newUserInteractionView.setVisibility(View.GONE);
                }
                break;
            }
            case "action_open_activity_center_and_select_tab": {
                if (b == null) return;
                String activityId = b.getString("activityId");
                openActivityCenterPage(activityId);
                break;
            }
            case "first_pay_succeed":
                if (headManager != null) {
                    headManager.showThirdHeadType(2);
                }
                break;
            case "ACTION_OPEN_THE_SURPRISE_GIFT_BAG": {
                // This needs roomInfo, roomShortInfo, isShowWatch equal to 1 and non-empty cached
                // text. If any is missing, nothing opens.
                if (roomInfo == null || roomShortInfo == null || roomShortInfo.isShowWatch() != 1 || TextUtils.isEmpty(TouristsManager.INSTANCE.getCachedText())) {
                    return;
                }
                String cachedText = TouristsManager.INSTANCE.getCachedText();
                RoomNavigator.openWebPage(getContext(), roomInfo, cachedText, "任务", 1);
                break;
            }
            case "show_true_love":
                showTrueLoveFans();
                break;
            case "action_refresh_true_love_level": {
                if (roomInfo == null || b == null) return;
                int trueLoveLevel = b.getInt("loveLevel");
                setTrueLoveCountAndLevel(roomInfo.getTrueLoveCount(), trueLoveLevel);
                break;
            }
            case "action_system_click_game": {
                String openUrl = b.getString("openUrl");
                if (!TextUtils.isEmpty(openUrl) && roomInfo != null) {
                    RoomNavigator.openWebPage(getContext(), roomInfo, openUrl, "自动跳转", 1);
                }
                break;
            }
            case "action_web_open_tab_page":
                if (mContentFltManager != null && mContentFltManager.isShowing()) {
                    mContentFltManager.dismiss();
                    // When the float is showing, it is dismissed and the tab page opens 500 ms
                    // later. Otherwise the received bundle is changed in place to carry roomInfo
                    // and is shown as float type 16.
                    handler.postDelayed(() -> openTabPageAfterFloatClosed(b), 500L);
                } else {
                    if (b == null || roomInfo == null) return;
                    b.putSerializable("roomInfo", roomInfo);
                    onShowFloat(16, b);
                }

                break;
            case "act_guard_pay_success":
                if (roomInfo != null) {
                    roomInfo.setPayGuard(true);
                    if (mbLiveGiftManager != null) {
                        mbLiveGiftManager.setRoomInfo(roomInfo);
                    }
                }
                fetchAnchorInfo(roomId, true);
                break;
            case "act_guard_success": {
                if (b == null || roomInfo == null) return;
                int guardId = b.getInt("guardId");
                int guardLevel = b.getInt("guardLevel");
                roomInfo.setGuardLevel(guardLevel);
                roomInfo.setGuardId(guardId);
                if (headManager != null && headManager.getFirstHeadView() != null) {
                    headManager.getFirstHeadView().updateRoomInfo(roomInfo);
                    headManager.getFirstHeadView().updateGuard(guardId, guardLevel);
                }
                break;
            }

            case "action_live_room_send_chat_msg_open_input": {
                String chatMsgContent = b.getString("chatMsgContent");
                boolean isShowGuide = b.getBoolean("isShowGuide");
                boolean isNewUserInteraction = b.getBoolean("isNewUserInteraction");
                UserBase dstUserBase;
                // A value of the wrong type leaves the target user null instead of failing the
                // case.
                try {
                    dstUserBase = (UserBase) b.getSerializable("dstUserBase");
                } catch (Exception e) {
                    dstUserBase = null;
                }
                // Only a missing message is skipped, and an empty string still opens the chat.
                if (chatMsgContent != null) {
                    openPublicChat(chatMsgContent, isShowGuide, isNewUserInteraction, dstUserBase);

                }
                break;
            }
            case "action_open_live_room_game": {
                String gameId1 = b.getString("gameId");
                if (!TextUtils.isEmpty(gameId1)) {
                    if (!mIsLandScape) {
                        openGame(gameId1);
                    } else {
                        // As with web pages, a landscape request is stored in needOpenGame and
                        // needOpenGameId before the screen-mode button is clicked.
                        needOpenGame = true;
                        needOpenGameId = gameId1;
                        mScreenModIv.performClick();
                    }
                }
                break;
            }
            case "action_live_room_send_chat_msg":
                if (talkUtil != null && b != null) {
                    talkUtil.sendChat(b.getString("chatMsgContent"), AppGlobals.currentUser);
                }
                break;
            case "action_chat_hint":
                if (mMBInputHelper != null && b != null) {
                    String hint = b.getString("live_room_chat_hint");
                    if (!TextUtils.isEmpty(hint) && hint != null) {
                        openPublicChat(hint, true, true);
                    }
                }
                break;
            case "action_chat_emojy_animation": {
                ChatMessage message = (ChatMessage) b.getSerializable("chatMessage");
                if (message != null) {
                    addMsgChat(message);
                }
                break;
            }
            case "action_anchor_exit_live_room":
                // Any logged-in user whose uid differs from the room's uid sees the toast and the
                // fragment finishes. Without a logged-in user nothing happens.
                if (roomInfo != null && AppGlobals.currentUser != null && AppGlobals.currentUser.getUid() != roomInfo.getUid()) {
                    ToastUtil3.showShort("仅用户可进入该房间");
                    finish();
                }
                break;
            case "action_show_next_url":
                // The stored party callback runs once and is then cleared, so a repeated broadcast
                // does nothing.
                if (CelebrationParty.INSTANCE.getPartyClickCurrent() != null) {
                    CelebrationParty.INSTANCE.getPartyClickCurrent().invoke();
                    CelebrationParty.INSTANCE.setPartyClickCurrent(null);
                }
                break;
            case "action_show_share":
                showShare();
                break;
            case "act_mb_video_default":
                ViewUtil.setDefault(ns_live_video);
                break;
            case "action_refersh": {
                // room "666" always refreshes; other rooms only for room types 8 and 10
                if (!roomId.equals("666") && (roomInfo == null || (roomInfo.getRoomType() != 8 && roomInfo.getRoomType() != 10))) {
                    return;
                }
                roomInfo.getVoiceMicInfo().setIsFollow(1);
                if (headManager != null) {
                    headManager.bindRoomInfo(roomInfo, roomShortInfo);
                }
                break;
            }
            case "action_shark_game_invite": {
                SharkGameData gameData = (SharkGameData) b.getSerializable("gameData");
                if (gameData != null) {
                    if (roomInfo != null) {
                        roomInfo.setShakeGm(gameData);
                    }
                    reInviteSharGame();
                }

                break;
            }
            case "action_finish_play_little_game": {
                SharkGameData sharkRewardInfo = (SharkGameData) b.getSerializable("sharkRewardInfo");
                // roomInfo takes the new game data before the reward check, so the room keeps the
                // latest state even when there is no reward to show.
                if (sharkRewardInfo != null) {
                    if (roomInfo != null) {
                        roomInfo.setShakeGm(sharkRewardInfo);
                    }
                } else {
                    return;
                }
                // The switch unboxes subType, so it must not be null. Types 1 and 3 show the
                // reward dialog, type 2 may show the replay prompt, and any other value does
                // nothing.
                Integer subType = sharkRewardInfo.getSubType();
                RewardInfo rewardInfo = sharkRewardInfo.getGuess_award();

                if (rewardInfo == null) {
                    return;
                }
                switch (subType) {
                    // Case 1 has no break and falls through, so it runs the same reward dialog as
                    // case 3.
                    case 1:

                    case 3:

                        SharkGameManager.Companion.getINSTANCE().showGameRewardDialog(getActivity(), rewardInfo, () -> onGameRewardDialogClosed());

                        break;
                    case 2:

                        if (SharkGameManager.Companion.getINSTANCE().isPlayGameUser(roomInfo)) {
                            SharkGameManager.Companion.getINSTANCE().showGameTipsDialog(getActivity(), "是否再次体验", false, integer -> onInviteResult(integer));
                        }
                        break;
                }

            }
            break;
        }

    }
}
