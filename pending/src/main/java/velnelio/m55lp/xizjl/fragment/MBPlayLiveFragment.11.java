package velnelio.m55lp.xizjl.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.adapter.MBChatRecyclerAdapter;
import velnelio.m55lp.xizjl.bean.ActivitiesData;
import velnelio.m55lp.xizjl.bean.ActivityInformation;
import velnelio.m55lp.xizjl.bean.AllRoomUpgradeBean;
import velnelio.m55lp.xizjl.bean.AnchorWishInfoBean;
import velnelio.m55lp.xizjl.bean.BeanUtils;
import velnelio.m55lp.xizjl.bean.ChatMessage;
import velnelio.m55lp.xizjl.bean.ChatPkSocketMsgData;
import velnelio.m55lp.xizjl.bean.LuckyBagInfo;
import velnelio.m55lp.xizjl.bean.MessageLevelBean;
import velnelio.m55lp.xizjl.bean.PKAnchorInfo;
import velnelio.m55lp.xizjl.bean.PKBlackHouse;
import velnelio.m55lp.xizjl.bean.PKData;
import velnelio.m55lp.xizjl.bean.PkAnchorModel;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.WebPageTaskList;
import velnelio.m55lp.xizjl.common.NewHeadLineView;
import velnelio.m55lp.xizjl.common.pk.newpk.dialog.NewPkDialogManager;
import velnelio.m55lp.xizjl.common.util.DanmakuType;
import velnelio.m55lp.xizjl.common.util.MBlivePKCompeDialog;
import velnelio.m55lp.xizjl.common.util.MbLiveGiftManager;
import velnelio.m55lp.xizjl.common.util.activities.SpringFestivalManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.BounceDistributionManager;
import velnelio.m55lp.xizjl.common.util.gift_distrbuition.MBLiveGiftDistributionManager;
import velnelio.m55lp.xizjl.common.util.rank.S3RankManager;
import velnelio.m55lp.xizjl.view.MRecyclerView;
import velnelio.m55lp.xizjl.view.NobilityAnimView;
import velnelio.m55lp.xizjl.view.XCDanmuView;
import velnelio.m55lp.xizjl.view.banner.live.IBanner;
import velnelio.m55lp.xizjl.view.banner.pager2banner.MVPager2;
import velnelio.m55lp.xizjl.view.dialog.BlackHousePunishmentDialog;
import velnelio.m55lp.xizjl.view.dialog.MBInputDialogHelper;
import velnelio.m55lp.xizjl.view.liveroom.LiveActivityManager;
import com.opensource.svgaplayer.SVGAImageView;
import app.AppGlobals;
import app.live.core.event.ActionDispatcher;
import app.core.AppConfig;
import app.core.LiveRoomQueue;
import app.core.SettingsStore;
import app.util.ChatClient;
import app.util.DanmakuManager;
import app.util.EnterRoomFlyingUtil;
import app.util.LiveEventListener;
import app.util.LiveMessageListener;
import app.util.LivePkManager;
import app.util.LiveRoomHeadManager;
import app.util.LiveUtil;
import app.util.LogUtil;
import app.util.PkCompetitionManager;
import app.util.RoomNavigator;
import app.util.ScreenUtil3;
import app.util.TalkUtil;
import app.util.ToastUtil2;
import app.util.WealthGradeFlyingUtil;
import common.support.app.core.util.event.EventActivitiesManager;
import app.gift.LiveGiftVideoManager;
import common.support.app.push.AliLivePushManager;
import velnelio.m55lp.xizjl.fragment.EffectSettingManager;
import app.store.NotifySettingsManager;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;

/**
 * Live-room screen on the pushing side. Socket chat, PK steps, stream heartbeat checks and
 * keyboard changes all arrive as Message objects on FragmentHandler, which applies them to the
 * views and managers held in these fields.
 */
public class MBPlayLiveFragment extends BaseFragment implements View.OnClickListener, LiveEventListener, LiveMessageListener {
    /**
     * Name of the last activity game opened from a type "2" activity message. It is static, so it
     * is shared by every instance of this fragment and kept after leaving the room. A message with
     * the same name does not reopen the game.
     */
    public static String giftGameName = "";
    private AliLivePushManager aliLivePuspManager;
    private BlackHousePunishmentDialog blackHousePunishmentDialog;
    private View cd_system_messages;
    public DanmakuManager danmakuManager;
    private EffectSettingManager effectSettingManager;
    private EventActivitiesManager eventActivitiesManager;
    private FrameLayout flChat;
    public LiveRoomHeadManager headManager;
    public NewHeadLineView headlineContentLayout;
    private LiveActivityManager liveActivityManager;
    private LiveGiftVideoManager liveGiftVideoManager;
    private LiveUtil liveUtil;
    private View ll_mblive_head;
    private BounceDistributionManager mBounceDistributionManager;
    private MVPager2 mBvBanner;
    private MBChatRecyclerAdapter mChatAdapter;
    private MRecyclerView mChatListLv;
    private ChatClient mClientManager;
    private XCDanmuView mDanmuView;
    private MBInputDialogHelper mMBInputHelper;
    /**
     * 欢迎贵族进场
     */
    private NobilityAnimView mNobilityAnim;
    private SVGAImageView mPkIv;
    private UserBase mUser;
    private MBLiveGiftDistributionManager mbLiveGiftDistributionManager;
    private MbLiveGiftManager mbLiveGiftManager;
    private LivePkManager mbLivePkManage;
    private ImageView mb_pk_flag;
    public MessageLevelBean messageLevelBean;
    private NotifySettingsManager notitySettingManager;
    private PkCompetitionManager pkCompetitionManager;
    /**
     * Source of the random delay before the top contribution list is requested again.
     */
    private Random random;
    private NetworkChangeReceiver receiver;
    private View rl_footer;
    private RoomInfo roomInfo;
    private S3RankManager sRankManager;
    private SpringFestivalManager springFestivalManager;
    private SVGAImageView svgEnterLocalTycoonFlying;
    private EnterRoomFlyingUtil svgaEnterRoomFlyingUtil;
    /**
     * Channel name inserted into the system notice text.
     */
    private String tagname;
    private AlertDialog tipsDialog;
    private TextView tv_system_messages;
    private WealthGradeFlyingUtil wealthGradeFlyingUtil;
    /**
     * Pending web-page tasks, created on first use and filled while isPlaying is set.
     */
    private LinkedList<WebPageTaskList> webLinkList;
    private TalkUtil talkUtil = null;
    private String roomId = "";
    /**
     * Time of the last heartbeat in milliseconds, compared with System.currentTimeMillis() in
     * MSG_KEEP_HEART. While it stays 0 the gap is the whole current time, so the stream counts as
     * broken.
     */
    private long mCurrentDuration = 0L;
    public Handler mHandler;
    /**
     * While true, web-page tasks from activity messages of type "101" or "102" are queued in
     * webLinkList instead of being run.
     */
    private boolean isPlaying;
    private LinkedList<IBanner> mBannerData;
    /**
     * When true, MSG_KEEP_HEART does not open the stream-break dialog again. The toast still
     * shows.
     */
    public boolean isShowTips;
    /**
     * Chooses the chat frame layout when the keyboard hides. 1 ties it below rank_bottom_layout;
     * any other value gives it a fixed 240 dp height.
     */
    private int pushType;

    /**
     * Handles every timed and socket-driven message for this fragment. Codes: 993 PK flag, 2399
     * room info refresh, MSG_KEEP_HEART heartbeat, MSG_WATCH_NETWORK network check, 5005 system
     * notice, MSG_TYPE_LOGIN chat login, MSG_TYPE_USER_ENTER socket chat JSON, 111002 keyboard
     * layout, 111003 extra mic UI.
     */
    @SuppressLint("HandlerLeak")
    public class FragmentHandler extends Handler {
        /**
         * Heartbeat check, re-posted every 30000 ms. A gap of 170000 ms or more since the last
         * heartbeat counts as a broken stream.
         */
        private final static int MSG_KEEP_HEART = 5002;// 定时检查心跳
        private final static int MSG_WATCH_NETWORK = 5004; // 监听网络状态

        /**
         * message.obj carries a socket chat JSON string, and the inner switch dispatches on its
         * msgId.
         */
        private final static int MSG_TYPE_USER_ENTER = 80000;
        private final static int MSG_TYPE_LOGIN = 80001;

        private final SoftReference<MBPlayLiveFragment> fragmentRef;

        FragmentHandler(MBPlayLiveFragment fragment) {
            this.fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public void handleMessage(Message message) {
            final MBPlayLiveFragment fragment = fragmentRef.get();
            // While the fragment is still referenced, a message is dropped unless the fragment has
            // an activity and is added. A dropped periodic message is never re-posted, which ends
            // that loop after detach.
            if (fragment == null || (fragment.getActivity() != null && fragment.isAdded())) {

                switch (message.what) {

                    case 993:
                        mb_pk_flag.setVisibility(View.VISIBLE);
                        break;
                    // Room info is refreshed every 240000 ms (4 minutes). Each run posts the next
                    // one, so a single initial post keeps the loop alive until a message is
                    // dropped or removed.
                    case 2399:
                        getRoomLiveInfo(false);
                        mHandler.sendEmptyMessageDelayed(2399, 240000L);
                        break;
                    case MSG_KEEP_HEART: {
                        // Worked example: last heartbeat at 1,000,000 ms and now 1,175,000 ms
                        // gives 175000. That is not below 170000, so the stream counts as broken.
                        long diffDuration = System.currentTimeMillis() - mCurrentDuration;
                        // 连续170秒没有心跳回来，就认为是推流断了
                        boolean isValid = diffDuration < 170000L;
                        LogUtil.info("RRRRRR", "MSG_KEEP_HEART t=" + System.currentTimeMillis() + " mCurrentDuration=" + mCurrentDuration + " mValidHeartDuration=170000 diffDuration= " + diffDuration + " isValid= " + isValid);
                        // A valid heartbeat while publishing only calls keepHeartBeating and
                        // leaves without the 30 s re-post below. The next check then depends on
                        // what keepHeartBeating schedules.
                        if (aliLivePuspManager != null && aliLivePuspManager.isPublishing() && isValid) {
                            keepHeartBeating();
                            LogUtil.info("RRRRRR", "MSG_KEEP_HEART keepHeartBeating");
                            break;
                        }
                        // With a stale heartbeat the dialog opens only while isShowTips is false
                        // and the fragment is visible. The toast below repeats on every 30 s
                        // check.
                        if (!isValid) {
                            if (isAdded() && isVisible()) {
                                if (!isShowTips) {
                                    if (aliLivePuspManager != null) {
                                        aliLivePuspManager.showLoading();
                                    }
                                    showTipsDialog(AppGlobals.appContext.getResources().getString(R.string.mb_stream_break), true);
                                    LogUtil.info("RRRRRR", "MSG_KEEP_HEART keepHeartBeating  !isValid diffDuration  =" + diffDuration + "  mValidHeartDuration=170000");
                                }
                            }
                            Context context = AppGlobals.appContext;
                            ToastUtil2.show(context, context.getResources().getString(R.string.mb_stream_break));
                        }
                        // This re-post is reached only when not publishing or when the heartbeat
                        // is stale, so checking goes on every 30 s in those states.
                        mHandler.sendEmptyMessageDelayed(MSG_KEEP_HEART, 30000L);
                        break;
                    }
                    // Runs one network check; this code does not re-post itself.
                    case MSG_WATCH_NETWORK:
                        NetworkChangeReceiver.runNetworkCheck(receiver);
                        break;
                    // Toggles the system notice. A visible notice is hidden and the loop ends. A
                    // hidden notice is shown and this code is re-posted after 5000 ms, which hides
                    // it again, so each cycle shows the notice for 5 s.
                    case 5005: {
                        if (cd_system_messages.getVisibility() == View.VISIBLE) {
                            cd_system_messages.setVisibility(View.INVISIBLE);
                            break;
                        }
                        notitySettingManager.onSystemMessageShown();
                        cd_system_messages.setVisibility(View.VISIBLE);
                        // The app name sits inside a font tag, so the text must go through
                        // Html.fromHtml rather than plain setText.
                        String systemMessage = "<font color='#ff638a'>" + getContext().getString(R.string.app_name)
                                + "\uff1a</font>\u60a8\u5f53\u524d\u6b63\u5728\u3010" + tagname
                                + "\u3011\u9891\u9053,\u76f4\u64ad\u66f4\u7b26\u5408\u9891\u9053\u7684\u5185\u5bb9\uff0c\u5c06\u5f97\u5230\u66f4\u591a\u7c89\u4e1d\u5594\uff01";
                        tv_system_messages.setText(Html.fromHtml(systemMessage));
                        if (mHandler != null) {
                            mHandler.sendEmptyMessageDelayed(5005, 5000L);
                        }
                        break;
                    }
                    case MSG_TYPE_LOGIN:
                        // Logs the chat client in through the fragment taken from the soft
                        // reference.
                        fragment.mClientManager.login();
                        break;
                    case MSG_TYPE_USER_ENTER: {
                        ChatMessage cm = new ChatMessage();
                        String json = (String) message.obj;
                        // Only the empty string is dropped here. Any other payload, null included,
                        // goes on to parseJson.
                        if ("".equals(json)) {
                            return;
                        }
                        cm.parseJson(json);
                        LogUtil.log("chat=" + json);
                        // The msg_level filters apply only when a user is logged in; with no
                        // current user every message passes. "user" messages are kept only for
                        // non-anchors (is_anchor 0), and "anchor" messages only when is_anchor is
                        // 1.
                        if (AppGlobals.currentUser != null) {
                            if (TextUtils.equals(cm.getMsg_level(), "user") && AppGlobals.currentUser.getIs_anchor() != 0) {
                                return;
                            }
                            if (TextUtils.equals(cm.getMsg_level(), "anchor") && AppGlobals.currentUser.getIs_anchor() != 1) {
                                return;
                            }
                            // A "defined" message is dropped if it carries a user list without
                            // this uid. Otherwise, once the level config is loaded, its msgId must
                            // be in the defined list, and an empty list drops it.
                            if (TextUtils.equals(cm.getMsg_level(), "defined")) {
                                if (cm.getUser_list() != null && !cm.getUser_list().contains(String.valueOf(AppGlobals.currentUser.getUid()))) {
                                    return;
                                } else {
                                    if (messageLevelBean != null) {
                                        if (messageLevelBean.getDefined().isEmpty() || !messageLevelBean.getDefined().contains(String.valueOf(cm.getMsgId()))) {
                                            return;
                                        }
                                    }
                                }
                            }
                            // A "forbid" message is dropped for users named in its list, or when
                            // its msgId is in the configured forbid list.
                            if (TextUtils.equals(cm.getMsg_level(), "forbid")) {
                                if (cm.getUser_list() != null && cm.getUser_list().contains(String.valueOf(AppGlobals.currentUser.getUid()))) {
                                    return;
                                }
                                if (messageLevelBean != null) {
                                    List<String> forbid = messageLevelBean.getForbid();
                                    if (forbid != null && !forbid.isEmpty() && messageLevelBean.getForbid().contains(String.valueOf(cm.getMsgId()))) {
                                        return;
                                    }
                                }
                            }
                        }

                        // Enter messages (1001) reach the chat list only for uids of 10000000 or
                        // more, or for stealth entries.
                        if (cm.getMsgId() == 1001) {
                            if (cm.getUid() >= 10000000L || cm.getIs_stealth() == 1) {
                                changeChatAdapter(cm);
                            }
                        } else {
                            changeChatAdapter(cm);
                        }

                        // Every message except a filtered 1001 has already gone through
                        // changeChatAdapter above; this switch adds the side effects per msgId. A
                        // return inside it ends handling the same way a break does, because
                        // nothing follows the switch.
                        switch (cm.getMsgId()) {
                            case 9: {
                                // Only multipliers of 500 or more get the local win effect, and
                                // only when the sender's win effect is enabled.
                                if (cm.getWin_beishu() >= 500) {
                                    if (effectSettingManager.isWinEffectEnabled(cm.getUid())) {
                                        if (liveUtil != null) {
                                            ChatMessage msg = new ChatMessage();
                                            msg.setGid(cm.getWin_beishu());//倍数数据用Gift属性传
                                            msg.setSource_type(1);
                                            liveUtil.playLocalEffect(msg);
                                        }
                                    }
                                }
                                break;
                            }
                            case 2: {
                                JSONObject jsonObject = cm.getJsonObj();
                                if (jsonObject != null) {
                                    // optInt yields 0 when roomcount is missing, so a missing
                                    // count leaves the header unchanged.
                                    int roomCount = jsonObject.optInt("roomcount");
                                    if (roomCount > 0 && headManager != null) {
                                        if (getActivity() != null && !getActivity().isFinishing()) {

                                            roomInfo.setUsercount(roomCount);
                                            headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                        }
                                    }
                                }
                                break;
                            }
                            case 1100:
                                LogUtil.info("robot", "--------------bobot-------------------");
                                // The count is read from the parsed message rather than from its
                                // JSON object as msgId 2 does; only positive counts are applied.
                                if (cm.getRoomcount() > 0 && headManager != null) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {

                                        roomInfo.setUsercount(cm.getRoomcount());
                                        headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                    }
                                }
                                break;
                            case 1101: {
                                JSONObject json1101 = cm.getJsonObj();
                                // Without a JSON object the message is dropped; returning here is
                                // the same as break.
                                if (json1101 == null) {
                                    return;
                                }
                                int roomCount1101 = json1101.optInt("roomcount");
                                if (roomCount1101 > 0 && headManager != null) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {

                                        roomInfo.setUsercount(roomCount1101);
                                        headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                    }
                                }
                                break;
                            }
                            // Both codes show the flying word, then update the hot price in
                            // roomInfo and the first header counter.
                            case 13:
                            case 423: {
                                handlerFlyWord(cm);
                                roomInfo.setHotprice(cm.getHotprice());
                                if (headManager != null) {
                                    headManager.setFirstHeadCount(cm.getHotprice());
                                }
                                break;
                            }
                            case 8:
                            case 1010:
                            case 1021:
                                // Blind-box gifts are skipped entirely here, with no distribution,
                                // effect or hot-price update.
                                if (isBlindBoxGift(cm.getGid())) {
                                    return;
                                }
                                {
                                    LogUtil.info("gift", "送礼啦------");
                                    // Small gift animations are distributed unless the message
                                    // hides them or the gift id is one of the two listed.
                                    if (mbLiveGiftDistributionManager != null && cm.getHideSmallAnimation() == 0 && cm.getGid() != 2000764 && cm.getGid() != -2000765) {
                                        mbLiveGiftDistributionManager.distribute(cm);
                                    }
                                    if (effectSettingManager.isGiftEffectEnabled(cm.getUid())) {
                                        liveUtil.playGiftEffect(cm);
                                    }
                                    if (roomInfo != null) {
                                        roomInfo.setHotprice(cm.getHotprice());
                                    }
                                    // The header counter follows only gifts to this room's anchor.
                                    // Gift ids 2000084, 2000085 and 2000086 still set roomInfo's
                                    // hot price above but leave the header alone.
                                    if (cm.getDstuid() == roomInfo.getArtistuid()) {
                                        int gift_mode = cm.getGid();
                                        if (gift_mode != 2000084 &&
                                                gift_mode != 2000085 &&
                                                gift_mode != 2000086) {
                                            if (headManager != null) {
                                                headManager.setFirstHeadCount(cm.getHotprice());
                                            }
                                        }
                                    }
                                }
                                break;
                            case 36:
                                if (mbLiveGiftManager != null) {
                                    // Updates the remaining count of one gift id in the gift
                                    // panel.
                                    mbLiveGiftManager.updateGiftNum(cm.getGid(), cm.getGiftCount());
                                }
                                break;
                            case 17://解除禁言
                                // Only the user named as dstuid has the forbidden state lifted.
                                if (mUser != null && mUser.getUid() == cm.getDstuid()) {
                                    RoomNavigator.showMessage("您被解除禁言");
                                    talkUtil.isForbidden = false;
                                }
                                break;
                            case 16://禁言
                                // Only the user named as dstuid is muted for chat.
                                if (mUser != null && mUser.getUid() == cm.getDstuid()) {
                                    RoomNavigator.showMessage("您被禁言");
                                    talkUtil.isForbidden = true;
                                }
                                break;
                            case 31: {
                                // The fan count is stored even while the activity finishes. The
                                // header refresh needs a live activity and a positive count.
                                if (roomInfo != null) {
                                    roomInfo.setFans_count(cm.getAttCount());
                                }
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                if (cm.getAttCount() > 0 && headManager != null) {
                                    headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                }
                                break;
                            }

                            case 19: {
                                // 200 is success and 7 is ignored. Codes 2, 3 and any other code
                                // show a toast and take the user off mic with userMicUpOrDown(1).
                                int code = cm.getCode();
                                if (code == 200) {
                                    break;
                                } else if (code == 2) {//UID被挤掉
                                    ToastUtil2.show(getActivity(), "您的账号在其他地方登录了，直播间连接已断开。");
                                    userMicUpOrDown(1);
                                } else if (code == 3) {
                                    ToastUtil2.show(getActivity(), "账号异常，请重新登录");
                                    userMicUpOrDown(1);
                                } else if (code == 7) {
                                } else {
                                    ToastUtil2.show(getActivity(), "账号异常，请重新开播  code = " + code);
                                    userMicUpOrDown(1);
                                }
                                break;
                            }
                            // The user is taken off mic before the forced-off-air toast appears.
                            case 20:
                                userMicUpOrDown(1);
                                ToastUtil2.show(getActivity(), "您已被网站管理者强制下播。");
                                break;

                            case 300:
                            case 417:
                                // Appends the message to the chat list and scrolls to the last
                                // item.
                                if (mChatAdapter != null && mChatListLv != null) {
                                    mChatAdapter.addChatMsg(cm);
                                    mChatListLv.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
                                }
                                break;
                            case 24:  // 更新余额
                                // Only the entry with the current user's uid is applied: money and
                                // token coins are copied, and the gift panel balance is redrawn.
                                if (AppGlobals.currentUser == null) return;
                                if (cm.getUpdateUsers() == null) return;
                                for (UserBase base : cm.getUpdateUsers()) {
                                    if (AppGlobals.currentUser.getUid() == base.getUid()) {
                                        AppGlobals.currentUser.setMoney(base.getMoney());
                                        AppGlobals.currentUser.setTokencoin(base.getTokencoin());
                                        mbLiveGiftManager.refreshMoneyView();
                                    }
                                }
                                break;
                            case 25: {
                                if (isBlindBoxGift(cm.getGid())) {
                                    return;
                                }
                                // Runway messages of type "10100" are shown only while the user
                                // return author setting is on.
                                if (TextUtils.equals(cm.getType(), "10100") && !SettingsStore.getInstance().getUserReturnAuthorStatus()) {
                                    return;
                                }
                                if (headManager != null && headManager.getRunwayManager() != null) {
                                    headManager.getRunwayManager().addMessage(cm);
                                }
                                break;
                            }
                            case 3001:
                                // Code 9 rejects a message this client sent. The sent text is
                                // looked up in getSentMessageTypes() to find its violation type,
                                // and nothing is shown when there is no type. Any other code only
                                // shows a toast.
                                if (cm.getCode() == 9) {
                                    try {
                                        String typeMsg = (String) mMBInputHelper.getSentMessageTypes().get(cm.getMessage());
                                        if (!TextUtils.isEmpty(typeMsg)) {
                                            ChatMessage chatMessage = new ChatMessage();
                                            chatMessage.setMsgId(-8);
                                            // The configured violation template has its "[内容]" and
                                            // "[类型]" placeholders replaced with the rejected text
                                            // and its type.
                                            String violationMsg = AppConfig.getInstance().getSystemViolationMsg().replace("[内容]", cm.getMessage()).replace("[类型]", typeMsg);
                                            // Links are reduced to their text for display by
                                            // keeping group 2, so 'see <a href="u">rules</a>'
                                            // becomes 'see rules'. The first href is kept
                                            // separately as the activity URL.
                                            chatMessage.setContent(violationMsg.replaceAll("<a href=\"(.*?)\">(.*?)</a>", "$2"));
                                            chatMessage.setRid("0");
                                            chatMessage.setType("");
                                            Pattern pattern = Pattern.compile("href=\"(.*?)\""); // 匹配 href 中的 URL
                                            Matcher matcher = pattern.matcher(violationMsg);
                                            String hrefContent = "";
                                            if (matcher.find()) {
                                                hrefContent = matcher.group(1);
                                                chatMessage.setActivityUrl(hrefContent);
                                            }
                                            mChatAdapter.addChatMsg(chatMessage);
                                            mChatListLv.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
                                            ToastUtil2.showText("内容违规，发送失败");
                                        }
                                    } catch (Exception ex) {
                                    }
                                } else {
                                    ToastUtil2.show(getActivity(), "您已经触发了网站的底线，聊天失败。");
                                }
                                break;
                            case 100: {
                                int trueLoveCount = cm.getTrueLoveCount();
                                if (roomInfo != null) {
                                    roomInfo.setTrueLoveCount(trueLoveCount);
                                }
                                break;
                            }

                            case 101: {
                                //更新房间守护数目
                                int count = cm.getGuardCount();
                                if (roomInfo != null) {
                                    roomInfo.setGuard_count(count);
                                }
                                break;
                            }
                            case 1011: // 真爱榜王数据
                                mChatAdapter.setLoveLeaderUid(cm.getTruelove_numberone());
                                break;
                            case 83:
                                if (mbLivePkManage != null) {
                                    if (pkCompetitionManager != null) {
                                        // State "11" starts the PK. For PK types 10, 9, 91 and 92
                                        // the anchors are also sent to the push manager as
                                        // members, with first argument 0. Any other state ends the
                                        // PK: the relay is stopped and the PK view is reset.
                                        if (cm.getmPkData() != null && TextUtils.equals(cm.getmPkData().getState(), "11")) {
                                            if (aliLivePuspManager != null) {
                                                List<PKAnchorInfo> data = cm.getmPkData().getUser();
                                                if (data != null) {
                                                    if (cm.getmPkData().getType() == 10 || cm.getmPkData().getType() == 9 || cm.getmPkData().getType() == 91 || cm.getmPkData().getType() == 92) {
                                                        List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                        for (PKAnchorInfo anchorInfo : data) {
                                                            PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                            BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                            pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                            pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                            pkAnchors.add(pkAnchorModel);
                                                        }
                                                        aliLivePuspManager.updateMembers(0, pkAnchors, false);
                                                    }
                                                }
                                            }
                                            // The data is marked as anchor-side before it reaches
                                            // the PK manager.
                                            cm.getmPkData().setAnchor(true);
                                            pkCompetitionManager.dismissInviteDialog();
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                        } else {
                                            stopChannelMediaRelay();//关闭连麦
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                    }
                                }
                                break;
                            // gepktype 1 shows an invitation, and 2 and 3 cancel it with a toast.
                            // Other values only initialise the manager.
                            case 92:
                                initPkCompetitionManager();
                                LogUtil.error("");
                                if (cm.getGepktype() == 1) {
                                    pkCompetitionManager.showPkInvitation(cm.getPkType(), cm.getPkid(), cm.getSrcheadimage(), cm.getSrcnickname());
                                } else if (cm.getGepktype() == 2) {
                                    ToastUtil2.showShort(getActivity(), "PK邀请已经取消；");
                                    pkCompetitionManager.cancelPkInvitation(cm.getPkid());
                                } else if (cm.getGepktype() == 3) {
                                    ToastUtil2.showShort(getActivity(), "PK邀请已经超时；");
                                    pkCompetitionManager.cancelPkInvitation(cm.getPkid());
                                }
                                break;
                            case 201:
                                // Only type "1" shows the success toast; the sticker flag on the
                                // PK room is cleared for any type.
                                if (cm.getType().equals("1")) {//成功
                                    ToastUtil2.showShort(getActivity(), "解救成功");
                                }
                                if (pkCompetitionManager != null && pkCompetitionManager.getPkRoomInfo() != null) {
                                    pkCompetitionManager.getPkRoomInfo().set_sticker(0);
                                }
                                break;
                            // When this user's dan in the message is above the stored one, the PK
                            // manager gets the new dan as pkTypeCode and pkActive is set. The
                            // stored dan is not changed here.
                            case 80:
                                if (AppGlobals.currentUser != null) {
                                    if (cm.getUid() == AppGlobals.currentUser.getUid()) {
                                        if (AppGlobals.currentUser.getDan() < cm.getDan()) {
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.pkTypeCode = cm.getDan();
                                                mbLivePkManage.pkActive = true;
                                            }
                                        }
                                    }
                                }
                                break;
                            case 93://pk申请结果
                                initPkCompetitionManager();
                                // Type 1 means accepted, 2 rejected and 3 timed out. Each one
                                // closes the invite dialog and resets the PK state.
                                if (Integer.parseInt(cm.getType()) == 1) {
                                    ToastUtil2.show(AppGlobals.appContext, "PK申请被接受");
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.resetPkState();
                                } else if (Integer.parseInt(cm.getType()) == 2) {
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.resetPkState();
                                    ToastUtil2.show(AppGlobals.appContext, "PK申请被拒绝");
                                } else if (Integer.parseInt(cm.getType()) == 3) {
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.resetPkState();
                                    ToastUtil2.show(AppGlobals.appContext, "PK申请超时,请重试");
                                }
                                break;
                            case 200://发起超时
                                if (pkCompetitionManager != null) {
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.resetPkState();
                                }
                                ToastUtil2.show(AppGlobals.appContext, "PK发起超时");
                                break;
                            //pk进度
                            case 94:
                                if (cm.getIs_pk() == 1) {
                                    if (mbLivePkManage != null) {
                                        if (TextUtils.equals("3", cm.getType())) {
                                            mbLivePkManage.setPkDataWithView(cm.getmPkData(), null);
                                        } else {
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                        }
                                    }
                                    pkCompetitionManager.dismissInviteDialog();
                                    pkCompetitionManager.setPkState(101);
                                } else if (cm.getIs_pk() == 2) {
                                    if (mbLivePkManage != null) {
                                        mbLivePkManage.resetPrepareView();
                                        mbLivePkManage.onPkResult(cm.getPkresult());

                                        // Results of type "91" and "92" are not echoed into the PK
                                        // chat.
                                        if (!TextUtils.equals(cm.getType(), "91") && !TextUtils.equals(cm.getType(), "92")) {
                                            mbLivePkManage.showChatMessage(cm);
                                        }
                                    }

                                    initAnchorInfo();

                                } else if (cm.getIs_pk() == 3) {
                                    if (mbLivePkManage != null) {
                                        mbLivePkManage.setPkData(cm.getmPkData());
                                    }
                                }
                                LogUtil.debug("ascacascascsa", "" + cm.getIs_pk());
                                break;
                            case 95:
                                mbLivePkManage.updateScore(cm.getTimer_num(), cm.getxTime(), cm.getIncrtime());
                                initPkCompetitionManager();
                                break;
                            case 96:
                                if (cm.getPkUpDateData() != null) {
                                    mbLivePkManage.updatePkUpData(cm.getPkUpDateData());
                                }
                                break;
                            case 97:
                                // Black-house updates. Save types 1 and 2 release a room and
                                // change this room only when saveRid equals its rid. Types 3 and 4
                                // take the status from bhouse, and 5 always clears it. Every
                                // branch refreshes the anchor info.
                                if (roomInfo == null) return;
                                if (cm.getSaveType() == 1 || cm.getSaveType() == 2) {
                                    if (TextUtils.isEmpty(cm.getSaveRid())) {
                                        return;
                                    }
                                    if (cm.getSaveRid().equals(roomInfo.getRid() + "")) {
                                        roomInfo.setBlackHouse(0);
                                        roomInfo.setBhouse(null);
                                        if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
                                            blackHousePunishmentDialog.dismiss();
                                        }
                                    }
                                    initAnchorInfo();
                                    return;
                                } else if (cm.getSaveType() == 3 || cm.getSaveType() == 4) {
                                    PKBlackHouse bhouse = cm.getBhouse();
                                    // Status "1" puts the room in the black house. Any other
                                    // status clears the flag and closes the punishment dialog, but
                                    // bhouse is still stored.
                                    if ("1".equals(bhouse.getStatus())) {
                                        roomInfo.setBlackHouse(1);
                                    } else {
                                        roomInfo.setBlackHouse(0);
                                        if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
                                            blackHousePunishmentDialog.dismiss();
                                        }
                                    }
                                    roomInfo.setBhouse(bhouse);
                                    initAnchorInfo();
                                } else if (cm.getSaveType() == 5) {
                                    roomInfo.setBlackHouse(0);
                                    roomInfo.setBhouse(null);
                                    if (blackHousePunishmentDialog != null && blackHousePunishmentDialog.isShowing()) {
                                        blackHousePunishmentDialog.dismiss();
                                    }
                                    initAnchorInfo();
                                }
                                break;

                            case 210:
                                LogUtil.error("打印更新内容1111");
                                break;
                            case 132:
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }
                                // Rank type 6 is a PK notice: it resets the invite state and
                                // toasts the content. Other rank types go to the rank manager, and
                                // type 999 is also added to chat.
                                if (cm.getRankType() == 6) {
                                    if (pkCompetitionManager != null) {
                                        pkCompetitionManager.dismissInviteDialog();
                                        pkCompetitionManager.resetPkState();
                                    }
                                    if (!TextUtils.isEmpty(cm.getContent())) {
                                        ToastUtil2.show(AppGlobals.appContext, cm.getContent());
                                    }
                                } else {
                                    if (sRankManager != null) {
                                        sRankManager.onRankMessage(cm);
                                    }
                                    if (cm.getRankType() == 999 && mChatAdapter != null) {
                                        mChatAdapter.addChatMsg(cm);
                                    }
                                }
                                break;
                            case 230:
                            case 235: {
                                // sockType selects the PK step. This flow drives
                                // PkCompetitionManager and tipsDialog, while msgId 280 and 281
                                // handle the same steps through NewPkDialogManager.
                                int sockType = cm.getSockType();
                                switch (sockType) {
                                    case 101:
                                        // Push members are updated (first argument 1) only for PK
                                        // types 81, 82, 101 and 102. The PK view gets the data
                                        // whenever the state is "11".
                                        if (mbLivePkManage != null && pkCompetitionManager != null && cm.getmPkData() != null
                                                && TextUtils.equals(cm.getmPkData().getState(), "11")) {
                                            if (aliLivePuspManager != null) {
                                                List<PKAnchorInfo> data = cm.getmPkData().getUser();
                                                if (data != null && (cm.getmPkData().getType() == 81 || cm.getmPkData().getType() == 82
                                                        || cm.getmPkData().getType() == 101 || cm.getmPkData().getType() == 102)) {
                                                    List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                    for (PKAnchorInfo anchorInfo : data) {
                                                        PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                        BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                        pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                        pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                        pkAnchors.add(pkAnchorModel);
                                                    }
                                                    aliLivePuspManager.updateMembers(1, pkAnchors, false);
                                                }
                                            }
                                            cm.getmPkData().setAnchor(true);
                                            pkCompetitionManager.resetPkState();
                                            pkCompetitionManager.stopMatching();
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                        }
                                        break;
                                    case 103: {
                                        int cancelType = cm.getCancelType();
                                        String cancelMessage = cm.getMessage();
                                        PKData pkData = cm.getmPkData();
                                        // Any open tip dialog is closed before a new one is
                                        // assigned, so tipsDialog tracks at most one dialog.
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        if (!TextUtils.isEmpty(cancelMessage)) {
                                            tipsDialog = MBlivePKCompeDialog.showTipDialog(getActivity(), cancelMessage);
                                        }
                                        // cancelType 1 with data means one anchor left. The
                                        // remaining anchors go to the push manager together with
                                        // whether a centre uid is set (non-empty and not "0") and
                                        // the cancelling uid, and the PK continues.
                                        if (cancelType == 1 && pkData != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), true,
                                                    pkData.getCancelUid());//将麦序关闭回调UI
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.setPkData(pkData);
                                            }
                                            break;
                                        }
                                        // Other cancel types with data leave the PK running.
                                        // cancelType 2, or no data at all, ends it by stopping the
                                        // relay and resetting the PK view.
                                        if (cancelType != 2 && pkData != null) {
                                            break;
                                        }
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    }
                                    case 501:
                                        mbLivePkManage.updateScore(cm.getTimer_num(), cm.getxTime(), cm.getIncrtime());
                                        break;
                                    case 601: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            mbLivePkManage.updateModeDataByType(pkData);
                                        }
                                        break;
                                    }
                                    case 801: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            if (aliLivePuspManager != null) {
                                                List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                    PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                    BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                    pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                    pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                    pkAnchors.add(pkAnchorModel);
                                                }
                                                aliLivePuspManager.updatePkAnchors(pkAnchors, true, false, 0);
                                            }
                                            mbLivePkManage.updateModeData(pkData);
                                        }
                                        break;
                                    }
                                    case 901: {
                                        ChatPkSocketMsgData chatPkSocketMsgData = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData != null) {
                                            if (aliLivePuspManager != null && !TextUtils.isEmpty(chatPkSocketMsgData.getDstUid()) && !TextUtils.equals(chatPkSocketMsgData.getDstUid(), "0")) {
                                                // DstUid is parsed as the uid to mute; empty or "0"
                                                // skips muting, but the mode message is still sent.
                                                // QuietState 1 mutes, and any other value unmutes.
                                                aliLivePuspManager.setMuted(Integer.parseInt(chatPkSocketMsgData.getDstUid()), (chatPkSocketMsgData.getQuietState() == 1));
                                            }
                                            mbLivePkManage.sendModeMessage(chatPkSocketMsgData.getDstUid(), chatPkSocketMsgData.getQuietState());
                                        }
                                        break;
                                    }
                                    case 301: {
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        ChatPkSocketMsgData pkSocketMsgData3 = cm.getChatPkSocketMsgData();
                                        MBlivePKCompeDialog.showInviteDialog(getActivity(), pkSocketMsgData3, pkCompetitionManager);
                                        break;
                                    }
                                    case 302: {
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        ChatPkSocketMsgData pkSocketMsgData4 = cm.getChatPkSocketMsgData();
                                        if (pkSocketMsgData4 != null) {
                                            tipsDialog = MBlivePKCompeDialog.showTipDialog(getActivity(), pkSocketMsgData4.getMessage());
                                        }
                                        pkCompetitionManager.showPkDialog(getActivity(), pkCompetitionManager.pkDialog, false, false);
                                        break;
                                    }
                                    case 304:
                                    case 312:
                                        pkCompetitionManager.showPkDialog(getActivity(), pkCompetitionManager.pkDialog, false, false);
                                        break;
                                    case 305: {
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        ChatPkSocketMsgData pkSocketMsgData5 = cm.getChatPkSocketMsgData();
                                        if (pkSocketMsgData5 != null) {
                                            tipsDialog = MBlivePKCompeDialog.showTipDialog(getActivity(), pkSocketMsgData5.getMessage());
                                        }
                                        if (pkCompetitionManager != null) {
                                            pkCompetitionManager.resetPkState();
                                        }
                                        break;
                                    }
                                    case 401: {
                                        PKData pkData = cm.getmPkData();
                                        if (aliLivePuspManager != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), false, 0);
                                        }
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.setPkData(pkData);
                                        }
                                        pkCompetitionManager.resetPkState();
                                        pkCompetitionManager.stopMatching();
                                        // 101 marks the PK as running in the competition manager,
                                        // as msgId 94 does for is_pk 1.
                                        pkCompetitionManager.setPkState(101);
                                        break;
                                    }
                                    case 402:
                                        mbLivePkManage.resetPrepareView();
                                        mbLivePkManage.onPkResult(cm.getPkresult());
                                        initAnchorInfo();
                                        break;
                                    case 309:
                                    case 310:
                                    case 311: {
                                        // 309, 310 and 311 close every PK dialog and the tip
                                        // dialog, show the server text if present, and reset the
                                        // PK state.
                                        if (pkCompetitionManager.inviteDialog != null && pkCompetitionManager.inviteDialog.isShowing()) {
                                            pkCompetitionManager.inviteDialog.cancel();
                                            pkCompetitionManager.inviteDialog.dismiss();
                                        }
                                        if (pkCompetitionManager.pkDialog != null && pkCompetitionManager.pkDialog.isShowing()) {
                                            pkCompetitionManager.pkDialog.cancel();
                                            pkCompetitionManager.pkDialog.dismiss();
                                        }
                                        if (tipsDialog != null && tipsDialog.isShowing()) {
                                            tipsDialog.cancel();
                                            tipsDialog.dismiss();
                                        }
                                        ChatPkSocketMsgData pkSocketMsgData6 = cm.getChatPkSocketMsgData();
                                        if (pkSocketMsgData6 != null) {
                                            tipsDialog = MBlivePKCompeDialog.showTipDialog(getActivity(), pkSocketMsgData6.getMessage());
                                        }
                                        if (pkCompetitionManager != null) {
                                            pkCompetitionManager.resetPkState();
                                        }
                                        break;
                                    }

                                    default:
                                        break;
                                }
                                break;
                            }
                            case 231: {
                                roomInfo.setNewhotprice(cm.getNewhotprice());
                                if (headManager != null) {
                                    headManager.setNewHotPrice(cm.getNewhotprice());
                                }
                                break;
                            }
                            case 234:
                                if (mChatAdapter != null && mChatListLv != null) {
                                    AllRoomUpgradeBean allRoomUpgradeBean = cm.getAllRoomUpgradeBean();
                                    if (allRoomUpgradeBean != null) {
                                        allRoomUpgradeBean.set_jump(0);
                                        cm.setAllRoomUpgradeBean(allRoomUpgradeBean);
                                        mChatAdapter.addChatMsg(cm);
                                        mChatListLv.smoothScrollToPosition(mChatAdapter.getItemCount() - 1);
                                    }
                                }
                                break;
                            case 280: {
                                // New PK flow. Dialogs and the invite timer belong to
                                // NewPkDialogManager, and mPkIv is set back to the static PK image
                                // whenever an invite ends in a start, cancel or decline.
                                int sockType = cm.getSockType();
                                switch (sockType) {
                                    case 101:
                                        if (mbLivePkManage != null && cm.getmPkData() != null && TextUtils.equals(cm.getmPkData().getState(), "11")) {
                                            if (aliLivePuspManager != null) {
                                                List<PKAnchorInfo> data = cm.getmPkData().getUser();
                                                if (data != null) {
                                                    List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                    for (PKAnchorInfo anchorInfo : data) {
                                                        PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                        BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                        pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                        pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                        pkAnchors.add(pkAnchorModel);
                                                    }
                                                    aliLivePuspManager.updateMembers(0, pkAnchors, false);
                                                }
                                            }
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                            NewPkDialogManager.Companion.getInstance().dismissAll();
                                        }
                                        // The PK icon and invite timer are reset even when the
                                        // state is not "11".
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().cancel();
                                        }
                                        break;
                                    case 103: {
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().cancel();
                                        }
                                        int cancelType = cm.getCancelType();
                                        String cancelMessage = cm.getMessage();
                                        // showdialog 1 puts the cancel text in a dialog; any other
                                        // value shows it as a toast.
                                        if (cm.getShowdialog() == 1) {
                                            NewPkDialogManager.Companion.getInstance().showMessageDialog(getContext(), cancelMessage, false);
                                        } else {
                                            ToastUtil2.showText(cancelMessage);
                                        }
                                        PKData pkData = cm.getmPkData();
                                        // When this user is the one who cancelled, the PK ends
                                        // locally at once and no further step runs.
                                        if (pkData != null && pkData.getCancelUid() == AppGlobals.currentUser.getUid()) {
                                            stopChannelMediaRelay();
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.resetPrepareView();
                                                mbLivePkManage.onResume();
                                            }
                                            return;
                                        }
                                        if (cancelType == 1 && pkData != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), true,
                                                    pkData.getCancelUid());
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.setPkData(pkData);
                                            }
                                            break;
                                        }
                                        if (cancelType != 2 && pkData != null) {
                                            break;
                                        }
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    }
                                    case 301: {
                                        ChatPkSocketMsgData pkSocketMsgData3 = cm.getChatPkSocketMsgData();
                                        // Invitations this user sent arrive on the same channel
                                        // and are ignored here.
                                        if (TextUtils.equals(pkSocketMsgData3.getSrcUid(), String.valueOf(AppGlobals.currentUser.getUid()))) {
                                            return;
                                        }
                                        NewPkDialogManager.Companion.getInstance().showReceiveInvitationDialog(getActivity(), cm.getMsgId(), pkSocketMsgData3);
                                        break;
                                    }
                                    case 305: {
                                        ChatPkSocketMsgData chatPkSocketMsgData12 = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData12 != null) {
                                            ToastUtil2.showText(chatPkSocketMsgData12.getMessage());
                                        }
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().cancel();
                                        }
                                        NewPkDialogManager.Companion.getInstance().dismissSendInvitationDialog();
                                        break;
                                    }
                                    case 501:
                                        mbLivePkManage.updateScore(cm.getTimer_num(), cm.getxTime(), cm.getIncrtime());
                                        break;
                                    case 601: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            mbLivePkManage.updateModeDataByType(pkData);
                                        }
                                        break;
                                    }
                                    case 801: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            if (aliLivePuspManager != null) {
                                                List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                    PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                    BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                    pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                    pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                    pkAnchors.add(pkAnchorModel);
                                                }
                                                aliLivePuspManager.updatePkAnchors(pkAnchors, true, false, 0);
                                            }
                                            mbLivePkManage.updateModeData(pkData);
                                        }
                                        break;
                                    }
                                    case 901: {
                                        ChatPkSocketMsgData chatPkSocketMsgData = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData != null) {
                                            if (aliLivePuspManager != null && !TextUtils.isEmpty(chatPkSocketMsgData.getDstUid()) && !TextUtils.equals(chatPkSocketMsgData.getDstUid(), "0")) {
                                                aliLivePuspManager.setMuted(Integer.parseInt(chatPkSocketMsgData.getDstUid()), (chatPkSocketMsgData.getQuietState() == 1));
                                            }
                                            mbLivePkManage.sendModeMessage(chatPkSocketMsgData.getDstUid(), chatPkSocketMsgData.getQuietState());
                                        }
                                        break;
                                    }
                                    case 1205:
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    case 401: {
                                        PKData pkData = cm.getmPkData();
                                        if (aliLivePuspManager != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), false, 0);
                                        }
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.setPkData(pkData);
                                        }
                                        NewPkDialogManager.Companion.getInstance().onPkStart();
                                        break;
                                    }
                                    case 402:
                                        mbLivePkManage.resetPrepareView();
                                        mbLivePkManage.onPkResult(cm.getPkresult());
                                        initAnchorInfo();
                                        break;
                                    case 309:
                                    case 310:
                                    case 311: {
                                        ChatPkSocketMsgData chatPkSocketMsgData20 = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData20 != null) {
                                            ToastUtil2.showText(chatPkSocketMsgData20.getMessage());
                                        }
                                        // 309 closes only the received invitation dialog; 310 and
                                        // 311 close every PK dialog.
                                        if (sockType == 309) {
                                            NewPkDialogManager.Companion.getInstance().dismissReceiveInvitationDialog();
                                        } else {
                                            NewPkDialogManager.Companion.getInstance().dismissAll();
                                        }
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().cancel();
                                        }
                                        break;
                                    }
                                    default:
                                        break;
                                }
                                break;
                            }
                            case 281: {
                                // Same steps as 280, but push members are updated with first
                                // argument 1. Here 302, 304 and 312 only refresh the friend team
                                // list.
                                int sockType = cm.getSockType();
                                switch (sockType) {
                                    case 101:
                                        if (mbLivePkManage != null && pkCompetitionManager != null && cm.getmPkData() != null
                                                && TextUtils.equals(cm.getmPkData().getState(), "11")) {
                                            if (aliLivePuspManager != null) {
                                                List<PKAnchorInfo> data = cm.getmPkData().getUser();
                                                if (data != null) {
                                                    List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                    for (PKAnchorInfo anchorInfo : data) {
                                                        PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                        BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                        pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                        pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                        pkAnchors.add(pkAnchorModel);
                                                    }
                                                    aliLivePuspManager.updateMembers(1, pkAnchors, false);
                                                }
                                            }
                                            mbLivePkManage.setPkData(cm.getmPkData());
                                            NewPkDialogManager.Companion.getInstance().dismissAll();
                                        }
                                        break;
                                    case 103: {
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().cancel();
                                        }
                                        int cancelType = cm.getCancelType();
                                        String cancelMessage = cm.getMessage();
                                        if (cm.getShowdialog() == 1) {
                                            NewPkDialogManager.Companion.getInstance().showMessageDialog(getContext(), cancelMessage, false);
                                        } else {
                                            ToastUtil2.showText(cancelMessage);
                                        }
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null && pkData.getCancelUid() == AppGlobals.currentUser.getUid()) {
                                            stopChannelMediaRelay();
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.resetPrepareView();
                                                mbLivePkManage.onResume();
                                            }
                                            return;
                                        }
                                        if (cancelType == 1 && pkData != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), true,
                                                    pkData.getCancelUid());
                                            if (mbLivePkManage != null) {
                                                mbLivePkManage.setPkData(pkData);
                                            }
                                            break;
                                        }
                                        if (cancelType != 2 && pkData != null) {
                                            break;
                                        }
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    }
                                    case 501:
                                        mbLivePkManage.updateScore(cm.getTimer_num(), cm.getxTime(), cm.getIncrtime());
                                        break;
                                    case 601: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            mbLivePkManage.updateModeDataByType(pkData);
                                        }
                                        break;
                                    }
                                    case 801: {
                                        PKData pkData = cm.getmPkData();
                                        if (pkData != null) {
                                            if (aliLivePuspManager != null) {
                                                List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                                for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                    PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                    BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                    pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                    pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                    pkAnchors.add(pkAnchorModel);
                                                }
                                                aliLivePuspManager.updatePkAnchors(pkAnchors, true, false, 0);
                                            }
                                            mbLivePkManage.updateModeData(pkData);
                                        }
                                        break;
                                    }
                                    case 901: {
                                        ChatPkSocketMsgData chatPkSocketMsgData = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData != null) {
                                            if (aliLivePuspManager != null && !TextUtils.isEmpty(chatPkSocketMsgData.getDstUid()) && !TextUtils.equals(chatPkSocketMsgData.getDstUid(), "0")) {
                                                aliLivePuspManager.setMuted(Integer.parseInt(chatPkSocketMsgData.getDstUid()), (chatPkSocketMsgData.getQuietState() == 1));
                                            }
                                            mbLivePkManage.sendModeMessage(chatPkSocketMsgData.getDstUid(), chatPkSocketMsgData.getQuietState());
                                        }
                                        break;
                                    }
                                    case 1205:
                                        stopChannelMediaRelay();
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.resetPrepareView();
                                            mbLivePkManage.onResume();
                                        }
                                        break;
                                    case 301: {
                                        ChatPkSocketMsgData chatPkSocketMsgData1 = cm.getChatPkSocketMsgData();
                                        if (TextUtils.equals(chatPkSocketMsgData1.getSrcUid(), String.valueOf(AppGlobals.currentUser.getUid()))) {
                                            return;
                                        }
                                        NewPkDialogManager.Companion.getInstance().showReceiveInvitationDialog(getActivity(), cm.getMsgId(), chatPkSocketMsgData1);
                                        break;
                                    }
                                    // These steps only refresh the friend team list in this flow.
                                    case 302:
                                    case 304:
                                    case 312:
                                        NewPkDialogManager.Companion.getInstance().refreshFriendTeam();
                                        break;
                                    case 305: {
                                        ChatPkSocketMsgData chatPkSocketMsgData12 = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData12 != null) {
                                            ToastUtil2.showText(chatPkSocketMsgData12.getMessage());
                                        }
                                        NewPkDialogManager.Companion.getInstance().dismissSendInvitationDialog();
                                        break;
                                    }
                                    case 401: {
                                        PKData pkData = cm.getmPkData();
                                        if (aliLivePuspManager != null) {
                                            List<PkAnchorModel> pkAnchors = new ArrayList<>();
                                            for (PKAnchorInfo anchorInfo : pkData.getUser()) {
                                                PkAnchorModel pkAnchorModel = new PkAnchorModel();
                                                BeanUtils.beanCopy(anchorInfo, pkAnchorModel);
                                                pkAnchorModel.setRid((int) anchorInfo.getRid());
                                                pkAnchorModel.setUid((int) anchorInfo.getUid());
                                                pkAnchors.add(pkAnchorModel);
                                            }
                                            aliLivePuspManager.updatePkAnchors(pkAnchors, !TextUtils.isEmpty(pkData.getCenterUid()) && !TextUtils.equals(pkData.getCenterUid(), "0"), false, 0);
                                        }
                                        if (mbLivePkManage != null) {
                                            mbLivePkManage.setPkData(pkData);
                                        }
                                        NewPkDialogManager.Companion.getInstance().onPkStart();
                                        break;
                                    }
                                    case 402:
                                        mbLivePkManage.resetPrepareView();
                                        mbLivePkManage.onPkResult(cm.getPkresult());
                                        initAnchorInfo();
                                        break;
                                    case 309:
                                    case 310:
                                    case 311: {
                                        ChatPkSocketMsgData chatPkSocketMsgData20 = cm.getChatPkSocketMsgData();
                                        if (chatPkSocketMsgData20 != null) {
                                            ToastUtil2.showText(chatPkSocketMsgData20.getMessage());
                                        }
                                        if (sockType == 309) {
                                            NewPkDialogManager.Companion.getInstance().dismissReceiveInvitationDialog();
                                        } else {
                                            NewPkDialogManager.Companion.getInstance().dismissAll();
                                        }
                                        if (mPkIv != null) {
                                            mPkIv.clearAnimation();
                                            mPkIv.stopAnimation();
                                            mPkIv.clear();
                                            mPkIv.setImageResource(R.drawable.mbplay_pk);
                                        }
                                        if (NewPkDialogManager.Companion.getInstance().getSimpleTimer() != null) {
                                            NewPkDialogManager.Companion.getInstance().getSimpleTimer().cancel();
                                        }
                                        break;
                                    }

                                    default:
                                        break;
                                }
                                break;
                            }

                            case 135: {//主播发起连麦文案
                                Long anchoruseCardDownTime = cm.getAnchoruseCardDownTime();
                                int card_type = cm.getCard_type();
                                String card_text = cm.getCard_text();
                                setAnchorFlowCard(card_text, anchoruseCardDownTime);

                                break;
                            }
                            case 406:
                                if (cm.getContributionTopUserList() != null && headManager != null) {
                                    // A type 1 list with entries replaces the header top users.
                                    // Anything else requests the list again after a random delay
                                    // of 0 to 1999 ms.
                                    if (cm.getContributionTopUserList().getType() == 1 && cm.getContributionTopUserList().getData() != null && cm.getContributionTopUserList().getData().size() != 0) {
                                        headManager.setTopUsers(cm.getContributionTopUserList());
                                    } else {
                                        if (mHandler != null)
                                            mHandler.postDelayed(() -> requestContributionTopList(), random.nextInt(2000));
                                    }
                                }
                                break;

                            case 79:
                                // Activity banners are the entries of type -1 and are cast to
                                // ActivityInformation. Only the one with the message's id is
                                // updated, then the whole list is rebound.
                                for (IBanner spaceData : mBannerData) {
                                    if (spaceData.getType() == -1) {
                                        ActivityInformation bean = (ActivityInformation) spaceData;
                                        if (bean.getId() == cm.getId()) {
                                            bean.setId(cm.getId());
                                            bean.setActivity_type(cm.getActivity_type());
                                            bean.setCurGeneration(cm.getCurGeneration());
                                            bean.setOpenType(cm.getOpenType());
                                            bean.setPosterbg(cm.getPosterbg());
                                            bean.setPosterurl(cm.getPosterurl());
                                            bean.setTotalGeneration(cm.getTotalGeneration());
                                        }
                                    }
                                }
                                mBvBanner.updateData(mBannerData);
                                break;
                            case 415://活动消息
                                // Audience filters for activity messages. needLogin 1 needs a
                                // logged-in user, and 2 a logged-out one. Any non-zero userType
                                // needs login, with 1 for non-anchors and 2 for anchors only.
                                // liveStatus 1 needs room status 1, and 2 needs status 0; with no
                                // roomInfo the live status checks pass.
                                if (cm.getNeedLogin() == 1) {
                                    if (AppGlobals.currentUser == null) {
                                        return;
                                    }
                                }
                                if (cm.getNeedLogin() == 2) {
                                    if (AppGlobals.currentUser != null) {
                                        return;
                                    }
                                }
                                if (cm.getUserType() != 0) {
                                    if (AppGlobals.currentUser == null) {
                                        return;
                                    }
                                }
                                if (cm.getLiveStatus() == 1) {
                                    if (roomInfo != null && roomInfo.getStatus() != 1) {
                                        return;
                                    }
                                }
                                if (cm.getLiveStatus() == 2) {
                                    if (roomInfo != null && roomInfo.getStatus() != 0) {
                                        return;
                                    }
                                }
                                if (cm.getUserType() == 1) {
                                    if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() != 0) {
                                        return;
                                    }
                                }
                                if (cm.getUserType() == 2) {
                                    if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() != 1) {
                                        return;
                                    }
                                }
                                // The activity type picks a manager, and then the type field picks
                                // a further action, so one message can do both.
                                if (TextUtils.equals(cm.getActivityType(), "2023-s2pk")) {
                                    if (getActivity() == null || getActivity().isFinishing()) return;
                                    if (sRankManager != null) {
                                        sRankManager.onActivityMessage(cm);
                                    }
                                } else if (TextUtils.equals(cm.getActivityType(), SpringFestivalManager.Companion.getActivityType())) {
                                    ActivitiesData activitiesData = cm.getActivitiesData();
                                    if (springFestivalManager != null && activitiesData != null) {
                                        springFestivalManager.updateActivities(activitiesData);
                                    }
                                } else if (TextUtils.equals(cm.getActivityType(), "2024_preliminary_pk")) {
                                    ActivitiesData activitiesData = cm.getActivitiesData();
                                    if (eventActivitiesManager != null && activitiesData != null) {
                                        eventActivitiesManager.updateActivities(activitiesData);
                                    }
                                }
                                // Type "2" opens an activity game at most once per name in a row:
                                // a name equal to giftGameName is dropped. The name is stored
                                // before the open, so a missing openurl still blocks the same name
                                // next time.
                                if (TextUtils.equals(cm.getType(), "2")) {
                                    if (!TextUtils.isEmpty(giftGameName)) {
                                        if (TextUtils.equals(cm.getGameName(), giftGameName)) {
                                            return;
                                        }
                                    }
                                    giftGameName = cm.getGameName();
                                    String moreInfo = cm.getJsonStr();
                                    if (roomInfo != null && !TextUtils.isEmpty(cm.getOpenurl())) {
                                        RoomNavigator.openActivityGame(getActivity(), roomInfo, cm.getOpenurl(), cm.getGameName(), cm.getSubType(), moreInfo);
                                    }
                                } else if (TextUtils.equals(cm.getType(), "3")) {
                                    if (liveActivityManager != null) {
                                        if (cm.getLiveActivityLocationData() != null)
                                            liveActivityManager.updateLocation(cm.getLiveActivityLocationData());
                                    }
                                } else if (TextUtils.equals(cm.getType(), "3000")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msgType", cm.getType());
                                    ActionDispatcher.getInstance().postBundle("action_refresh_lucky_bag_command_list", bundle);
                                } else if (TextUtils.equals(cm.getType(), "3003")) {
                                    LuckyBagInfo luckyBagInfo = cm.getLuckyBagInfo();
                                    // headManager is created on demand when a lucky bag arrives
                                    // before it exists.
                                    if (headManager == null)
                                        initHeadManager();
                                    if (headManager.getThirdHeadView() != null)
                                        headManager.getThirdHeadView().showLuckyBag(luckyBagInfo, 2);
                                } else if (TextUtils.equals(cm.getType(), "3004") || TextUtils.equals(cm.getType(), "3005")) {
                                    showLuckyBagPrizeDialog(cm.getType(), cm.getLuckyBagPrizeInfo());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("msgType", cm.getType());
                                    ActionDispatcher.getInstance().postBundle("action_refresh_lucky_bag_command_list", bundle);
                                } else if (TextUtils.equals(cm.getType(), "3007")) {
                                    String content = cm.getContent();
                                    if (!TextUtils.isEmpty(content)) {
                                        ToastUtil2.showText(content);
                                    }
                                } else if (TextUtils.equals(cm.getType(), "101") || TextUtils.equals(cm.getType(), "102")) {
                                    // Web tasks wait in webLinkList while isPlaying is set;
                                    // otherwise they run at once. The list is created on first
                                    // use.
                                    WebPageTaskList webPageTaskList = cm.getWebPageTaskList();
                                    if (webLinkList == null) {
                                        webLinkList = new LinkedList<>();
                                    }
                                    if (isPlaying) {
                                        webLinkList.add(webPageTaskList);
                                        return;
                                    }
                                    executeWebTask(webPageTaskList);
                                } else {
                                    // Activity messages of any other type are forwarded as raw
                                    // JSON on the action_live_room_socket bus.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("chatJson", cm.getJsonStr());
                                    ActionDispatcher.getInstance().postBundle("action_live_room_socket", bundle);
                                }
                                break;
                            case 421:
                                //财富等级有变动
                                if (cm.getWealthGradeResult() != null) {
                                    {
                                        if (getActivity() != null && !getActivity().isFinishing()) {
                                            // The flying util is created once and attached to the
                                            // root view only while it has none.
                                            if (wealthGradeFlyingUtil == null) {
                                                wealthGradeFlyingUtil = WealthGradeFlyingUtil.create(getActivity());
                                            }
                                            if (view != null && wealthGradeFlyingUtil.getRootView() == null) {
                                                wealthGradeFlyingUtil.attachView(view);
                                            }
                                            if (!TextUtils.isEmpty(roomId))
                                                wealthGradeFlyingUtil.setRoomId(roomId);
                                            wealthGradeFlyingUtil.play(cm.getWealthGradeResult());
                                        }
                                    }
                                }
                                break;
                            case 1001: {
                                if (mUser != null) {
                                    if (mUser.getUid() == cm.getUid()) {
                                        // The user's own enter message refreshes the cached wealth
                                        // level, manager level, dan, grade and identity.
                                        mUser.setWealthlevel(RoomNavigator.wealthToLevel(cm.getWealth()));
                                        mUser.setManagerLevel(cm.getManagerLevel());
                                        mUser.setDan(cm.getDan());
                                        mUser.setGrade(cm.getGrade());
                                        mUser.setIdentity(cm.getSrcidentity());
                                    }
                                }
                                int roomCount = cm.getRoomcount();
                                // The room count from an enter message updates the header only
                                // when it is positive and the activity is alive.
                                if (roomCount > 0 && headManager != null) {
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        roomInfo.setUsercount(roomCount);
                                        headManager.updateAnchorInfo(roomInfo.getUsercount(), roomInfo.getRoomType());
                                    }
                                }
                                // Enter effects are skipped for uids below 10000000, the same
                                // bound as the chat filter. The room count and own-user fields
                                // above are still applied for them.
                                if (cm.getUid() < 10000000L) {
                                    return;
                                }
                                if (effectSettingManager != null) {
                                    if (effectSettingManager.isEnterEffectEnabled(cm.getUid())) {
                                        if (!TextUtils.isEmpty(cm.getSpecialId())) {
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                svgaEnterRoomFlyingUtil = EnterRoomFlyingUtil.create(svgEnterLocalTycoonFlying);
                                                svgaEnterRoomFlyingUtil.play(cm);
                                            }
                                        }
                                    }
                                    if (effectSettingManager.isEnterVideoEnabled(cm.getUid())) {
                                        // The enter video plays only for repeat 1 without a
                                        // stealth card, and only for a logged-in viewer.
                                        if (cm.getRepeat() == 1 && cm.getStealthCard() != 1) {
                                            if (AppGlobals.currentUser != null) {
                                                if (liveGiftVideoManager != null) {
                                                    liveGiftVideoManager.playEnterVideo(cm);
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }

                            case 432:
                                setHeadLineData(cm.getNewHeadLineBean(), cm.getMsgId(), headlineContentLayout);
                                break;
                            case 422:  //贵族进场
                                if (cm.getNobilityChatBean() != null) {
                                    if (mNobilityAnim != null) {
                                        // Nobility entrances are queued on LiveRoomQueue with key
                                        // 1 instead of being shown at once.
                                        LiveRoomQueue.INSTANCE.enqueue(1, () -> showNobilityEnter(cm));
                                    }
                                }
                                break;
                            case 1025:
                                // The vote entry is stored only when both the icon and the URL are
                                // present.
                                if (!TextUtils.isEmpty(cm.getVote_icon()) && !TextUtils.isEmpty(cm.getVote_url())) {
                                    if (roomInfo != null) {
                                        roomInfo.setVote_icon(cm.getVote_icon());
                                        roomInfo.setVote_url(cm.getVote_url());
                                    }
                                }
                                break;
                            case 223: { // 心愿单
                                AnchorWishInfoBean anchorWishBean = cm.getAnchorWishBean();

                                if (anchorWishBean != null && anchorWishBean.getType() != null) {
                                    // Wish types: 3 schedules each wish danmaku with its index and
                                    // plays a local effect, 5 closes the wish, 10 flashes the
                                    // header view, and 11 and 12 go to chat.
                                    switch (anchorWishBean.getType()) {
                                        case 3:
                                            if (danmakuManager != null) {
                                                if (anchorWishBean.getWish_info_five() != null && !anchorWishBean.getWish_info_five().isEmpty()) {
                                                    // The manager's monitor is held while the whole
                                                    // batch is scheduled.
                                                    synchronized (danmakuManager) {
                                                        for (int i = 0; i < anchorWishBean.getWish_info_five().size(); i++) {
                                                            String danmakuMessage = (String) anchorWishBean.getWish_info_five().get(i);
                                                            danmakuManager.scheduleWishDanmaku(danmakuMessage, i, DanmakuType.WISH);
                                                        }
                                                    }
                                                    if (liveUtil != null) {
                                                        ChatMessage msg = new ChatMessage();
                                                        msg.setGid(-999999);
                                                        msg.setSource_type(1);
                                                        liveUtil.playLocalEffect(msg);
                                                    }
                                                }
                                            }
                                            break;
                                        case 5:
                                            if (headManager != null)
                                                headManager.updateThirdHeadValue(1);
                                            ActionDispatcher.getInstance().post("action_refresh_anchor_wish_close");
                                            break;
                                        case 10:
                                            if (headManager != null && headManager.getThirdHeadView() != null)
                                                headManager.getThirdHeadView().startFlash(1);
                                            ActionDispatcher.getInstance().post("action_refresh_anchor_wish_gift");
                                            break;
                                        case 11:
                                        case 12:
                                            mChatAdapter.addChatMsg(cm);
                                            break;
                                    }
                                }
                                break;
                            }
                            case 5101:
                                if (mBounceDistributionManager != null) {
                                    mBounceDistributionManager.distribute(cm);
                                }
                                break;
                            case 5110://热词更新消息
                                if (cm.getUpdateHorWord() != null && cm.getUpdateHorWord() != null) {
                                    // Hot words are replaced only by a non-empty list, so an empty
                                    // update keeps the old words.
                                    if (cm.getUpdateHorWord().getWords() != null && !cm.getUpdateHorWord().getWords().isEmpty() && mMBInputHelper != null) {
                                        mMBInputHelper.setHotWords(cm.getUpdateHorWord().getWords());
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 111002: {
                        // "show" tells whether the keyboard is open, and "height" is its height in
                        // pixels.
                        Bundle data = message.getData();
                        boolean showKeyBroad = data.getBoolean("show");
                        int keyboardHeight = data.getInt("height");
                        if (flChat != null) {
                            ConstraintLayout.LayoutParams moreLayoutParams = (ConstraintLayout.LayoutParams) flChat.getLayoutParams();

                            if (showKeyBroad) { //  显示键盘
                                // Height 0 with the top tied to the head view lets the chat frame
                                // stretch between the head and the keyboard. The bottom margin
                                // subtracts the footer height: a 900 px keyboard with a 150 px
                                // footer gives 750. A value of -1 clears a ConstraintLayout
                                // constraint.
                                moreLayoutParams.height = 0;
                                moreLayoutParams.topToTop = R.id.ll_mblive_head;
                                moreLayoutParams.topToBottom = -1;
                                moreLayoutParams.bottomMargin = keyboardHeight - rl_footer.getHeight();
                            } else {//隐藏键盘
                                // Restores the resting layout. The top-to-top link and the margin
                                // are always cleared, while the bottom anchor depends on pushType.
                                if (pushType == 1) {
                                    moreLayoutParams.topToBottom = R.id.rank_bottom_layout;
                                } else {
                                    moreLayoutParams.topToBottom = -1;
                                    moreLayoutParams.height = ScreenUtil3.dp2px(getActivity(), 240.0F);
                                }
                                moreLayoutParams.topToTop = -1;
                                moreLayoutParams.bottomMargin = 0;
                            }
                            flChat.setLayoutParams(moreLayoutParams);
                        }
                        // 弹幕
                        if (mDanmuView != null) {
                            ConstraintLayout.LayoutParams super_pkView_lp = (ConstraintLayout.LayoutParams) mDanmuView.getLayoutParams();

                            // The danmaku view follows the chat frame. With the keyboard shown its
                            // bottom lines up with the frame's bottom; otherwise it sits on top of
                            // the frame.
                            if (showKeyBroad) {
                                super_pkView_lp.bottomToTop = -1;
                                super_pkView_lp.bottomToBottom = R.id.fl_chat;
                            } else {
                                super_pkView_lp.bottomToBottom = -1;
                                super_pkView_lp.bottomToTop = R.id.fl_chat;
                            }
                            mDanmuView.setLayoutParams(super_pkView_lp);
                        }
                        break;
                    }
                    case 111003:
                        moreMicUiShow();
                        break;
                    default:
                        break;
                }
            }
        }

    }
}
