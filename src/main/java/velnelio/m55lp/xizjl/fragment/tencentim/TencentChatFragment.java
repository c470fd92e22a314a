/*
 * Runs a one-to-one chat screen on top of the IM SDK's ChatLayout, adding peer profile, chat
 * limits, greeting pickers, live-reminder rows and a live preview. inflate calls initView and then
 * initData. initView binds views and re-opens the IM login when it does not match the current
 * user. initData reads the arguments, wires adapters, LiveData observers, local broadcasts and
 * click handlers, and starts the profile, limit and trend requests. Network callbacks write shared
 * fields such as mUserInfo, limitData, sendChatLimit and desc, and several delayed posts of 300 to
 * 1000 ms read those fields later. Lifecycle methods re-query limits on resume, route audio by the
 * proximity sensor between start and stop, and release the event bus, local receiver and emoji
 * observer when the activity finishes.
 */
package velnelio.m55lp.xizjl.fragment.tencentim;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.NoticeEvent;
import com.tencent.qcloud.tim.uikit.PushContants;
import com.tencent.qcloud.tim.uikit.bean.SendChatLimit;
import com.tencent.qcloud.tim.uikit.bean.TalkBean;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.emoji.EmojiManager;
import com.tencent.qcloud.tim.uikit.emoji.ExpressGreetingGuidanceAdapter;
import com.tencent.qcloud.tim.uikit.emoji.SayHelloAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.BroadcastUtils;
import com.tencent.qcloud.tim.uikit.utils.SharedPreferenceUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.AppGlobals;
import app.constants.EnterFromSource;
import app.core.AppConfig;
import app.core.BroadcastReminderHelper;
import app.core.ScreenShotHelper;
import app.core.MessageParser;
import l.z.a.m.emoji.EmojiRepository;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.chat.ChatExtraKeys;
import app.chat.ChatLayoutConfigurator;
import app.tracking.StatisticsUtil;
import app.util.TalkUtil;
import app.util.ToastUtil2;
import app.util.ImageLoader;
import app.util.LogUtil;
import ripple.DensityUtil2;
import app.util.DebugLog;
import app.util.GsonUtil;
import app.util.AccountManager;
import app.util.SafeThreadPool;
import app.util.TeenModeManager;
import app.util.ClickGuard;
import app.util.ViewUtil;
import app.util.RoomNavigator;
import app.live.base.core.util.api.ApiManager;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.FloatWindowActivity;
import velnelio.m55lp.xizjl.activity.ImBigImgActivity;
import velnelio.m55lp.xizjl.activity.PersonalInforActivity;
import velnelio.m55lp.xizjl.activity.ShortVideoActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.AcceptSendMsgStateBaseBean;
import velnelio.m55lp.xizjl.bean.AnchorChatLimit;
import velnelio.m55lp.xizjl.bean.AnchorInfo;
import velnelio.m55lp.xizjl.bean.AnchorNotification;
import velnelio.m55lp.xizjl.bean.BaseBean;
import velnelio.m55lp.xizjl.bean.BaseResultInfo;
import velnelio.m55lp.xizjl.bean.BroadcastReminderMessage;
import velnelio.m55lp.xizjl.bean.ChatDynamicBean;
import velnelio.m55lp.xizjl.bean.EmojiSayHello;
import velnelio.m55lp.xizjl.bean.Emojis;
import velnelio.m55lp.xizjl.bean.FriendChatDetails;
import velnelio.m55lp.xizjl.bean.LimitData;
import velnelio.m55lp.xizjl.bean.MessageList;
import velnelio.m55lp.xizjl.bean.UserBase;
import velnelio.m55lp.xizjl.bean.UserChatLimit;
import velnelio.m55lp.xizjl.bean.VideoRoomBean;
import velnelio.m55lp.xizjl.common.net.NSRequestParams;
import velnelio.m55lp.xizjl.fragment.BaseFragment;
import velnelio.m55lp.xizjl.fragment.LivingFragment;
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton;
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout;
import velnelio.m55lp.xizjl.view.ViewFitterUtilKt;
import velnelio.m55lp.xizjl.view.dialog.BaseDialog;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import kotlin.Unit;

/**
 * Implements SensorEventListener so the proximity sensor registered in onStart can move voice
 * playback between speaker, earpiece and Bluetooth SCO. Two receivers are in use: the base
 * fragment's, configured through registerReceiver, setBroadcastFilter and onReceive, and the local
 * mBroadcastReceiver for chat-specific actions.
 */
public class TencentChatFragment extends BaseFragment implements SensorEventListener {

    /**
     * Matched in onRequestPermissionsResult; any other request code is handed to the superclass
     * unchanged.
     */
    private static final int REQ_PERMISSION_CODE = 0x100;

    /**
     * Page mode read from the "type" argument. Value 1 is the in-live-room variant: it swaps the
     * title areas, refuses video and room shares, never starts the live preview, and keeps audio
     * on the speaker in onResume.
     */
    private int mType;
    private View rootView;
    private ChatInfo mImChatInfo;
    private RippleImageButton left_btn;
    private ChatLayout im_chat_layout;
    private TextView title;
    /**
     * Set from the arguments. When true and the current user is an anchor, the anchor send limit
     * is fetched, and a greetChatMsg argument is shown directly instead of loaded history.
     */
    private boolean isGreetChat = false;
    /**
     * Gates the add-friend dialog in onReceive. It starts from the hide-add-friend argument and is
     * cleared after the first prompt, so later add-friend broadcasts on this screen do not prompt
     * again.
     */
    private boolean isShowAddFiend = true;
    //是否是陌生人聊天
    private int isStrangerChat;
    //聊天页面掉起时的初始聊天内容
    private String textChatMsg;
    //聊天页面直接显示的打招呼消息
    private MessageList greetChatMsg;
    private int isSent;
    /**
     * Peer profile returned by getUserAllInfo. It stays null until that request succeeds, and
     * views, messages and delayed posts can run before then, so most readers check it for null
     * first.
     */
    private FriendChatDetails.DataBean mUserInfo;
    private ImageView mIvFiend;
    private ImageView mIvFiendTop;
    private ImageView mIvTempBadge;
    private ImageView mIvTempBadgeTop;
    private ImageView mIvAnchor;
    private ImageView mIvAnchorTop;
    private TextView tv_chat_online;
    private TextView tv_chat_online_other;
    private RippleImageButton mIvLeft;
    private TextView mTitleTop;
    /**
     * Child fragment that plays the peer's live stream. A non-null value means one is attached;
     * addLivingFragment returns early on it, and clearLivingFragment resets it to null after
     * removal.
     */
    private LivingFragment livingFragment;

    private View fl_title;
    private View view_top;
    /**
     * Handler created with the fragment and bound to the constructing thread's looper; used for
     * the delayed posts that wait for ChatLayout setup or fetched data.
     */
    private Handler mHandler = new Handler();
    private Sensor sensor;
    private SensorManager sensorManager;
    private AudioManager audioManger;
    /**
     * Single cached hint row built by addMessageInfo. Keeping one instance lets the
     * greeting-settings result broadcast remove exactly the row that was added.
     */
    private MessageInfo messageInfo;
    private Dialog loadingDialog;
    private ImageView friend_icon;

    private String nickName;

    private View setting_title_layout;
    /**
     * Handles the local actions registered in initReceiver. A talk-topic success sends a custom
     * message, send failures show a toast, greeting-settings actions open the settings page or
     * drop the hint row, a clear action finishes the activity, and a reminder change adds or
     * removes the live-reminder row.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();

            if (TextUtils.equals("receiver_talk_message_success", action)) {
                // Only a resumed chat sends the topic message; a paused instance that also
                // receives the broadcast ignores it.
                if (isResume) {
                    if (bundle != null) {
                        TalkBean talkBean = (TalkBean) bundle.getSerializable("data");
                        if (talkBean != null) {
                            try {
                                MessageInfo messageInfo;
                                String headUrl = "";
                                String userName = "";
                                // Avatar and name stay empty strings when no user is logged in, so
                                // the JSON still carries both fields.
                                if (AppGlobals.currentUser != null) {
                                    headUrl = AppGlobals.currentUser.getAvatarUrl120();
                                    userName = AppGlobals.currentUser.getNickname();
                                }

                                // The custom payload sets empty strings in place of missing talk
                                // text or id. The from field is added only when the chat info
                                // carries a non-empty source.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("msgType", "jximCustomTopic");
                                jsonObject.put("message", !TextUtils.isEmpty(talkBean.getTalk()) ? talkBean.getTalk() : "");
                                jsonObject.put("msgId", !TextUtils.isEmpty(talkBean.getId()) ? talkBean.getId() : "");
                                jsonObject.put("avatarUrl", headUrl);
                                jsonObject.put("identifier", talkBean.getIdentifier());
                                if (mImChatInfo != null && !TextUtils.isEmpty(mImChatInfo.getFrom())) {
                                    jsonObject.put("from", mImChatInfo.getFrom());
                                }
                                messageInfo = MessageInfoUtil.buildCustomTalkMessage(jsonObject.toString(), talkBean.getTalk(), userName);

                                // false is passed as the second argument of
                                // ChatLayout.sendMessage. Any JSON or send exception is printed
                                // and the broadcast is otherwise dropped.
                                im_chat_layout.sendMessage(messageInfo, false);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } else if (TextUtils.equals("receiver_talk_message_fail", action) ||
                    TextUtils.equals("receiver_add_face_fail", action)) {
                if (bundle != null) {
                    // For greeting chats a fetched anchor limit with state 0 wins: its own message
                    // is toasted when present, and the failure text in the extras is not shown.
                    if (isGreetChat) {
                        if (sendChatLimit != null && sendChatLimit.getSendlimitState() == 0) {
                            //限制发消息
                            if (!TextUtils.isEmpty(sendChatLimit.getSendlimitMessage())) {
                                ToastUtil.toastShortMessage(sendChatLimit.getSendlimitMessage());
                            }
                            return;
                        }
                    }
                    // Otherwise the failure text under broadcast_string_key is toasted if it is
                    // non-empty.
                    String mashUpDataJson = bundle.getString("broadcast_string_key");
                    if (!TextUtils.isEmpty(mashUpDataJson)) {
                        ToastUtil.toastShortMessage(mashUpDataJson);
                    }
                }
            } else if (TextUtils.equals("receiver_to_say_hello_settings", action)) {
                //点击前往打招呼设置
                if (!ClickGuard.isFastClick()) {
                    Intent intent2 = new Intent(getActivity(), SubPageActivity.class);
                    intent2.putExtra("CLASSFRAMENT", TimGreetSettingFragment.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 2);
                    intent2.putExtras(bundle1);
                    getActivity().startActivity(intent2);
                }
            } else if (TextUtils.equals("receiver_to_say_hello_settings_result", action)) {
                //打招呼设置
                removeMessageInfo(messageInfo);
            } else if (TextUtils.equals("receiver_clear_im_chat", action)) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else if (TextUtils.equals("action_remove_broadcast_reminder", action)) {
                //开播提醒，广播action
                Bundle b = intent.getExtras();
                // Broadcasts for other uids are ignored. A live state adds a row only if none is
                // shown; every other case removes the current row and clears the field, so the
                // next live signal can add a fresh one.
                if (im_chat_layout != null && b != null && TextUtils.equals(b.getString("uid"), mImChatInfo.getId())) {
                    boolean isLive = b.getBoolean("isLive");
                    if (isLive && mBroadReminderMessage == null) {
                        addKaiboMessageInfo();
                    } else {
                        if (mBroadReminderMessage != null) {
                            im_chat_layout.removeMessageInfo(mBroadReminderMessage);
                            mBroadReminderMessage = null;
                        }
                    }
                }
            }
        }
    };

    /**
     * True between onResume and onPause; the receiver reads it to decide whether to send the topic
     * message.
     */
    private boolean isResume = false;

    /**
     * Latest chat-limit data from checkMsgLimit. Once its grade task state is 0, checkMsgLimit
     * stops querying the server.
     */
    private LimitData limitData;
    /**
     * Anchor send limit from getAnchorSendChatLimit. A send limit state of 0 makes failure
     * broadcasts show this limit's message instead of the broadcast text.
     */
    private SendChatLimit sendChatLimit;

    /**
     * Configurator created in initData and passed into checkMsgLimit so new limits reach the
     * layout. Calls made before it exists pass null, and the callback then stores the limit
     * without pushing it.
     */
    private ChatLayoutConfigurator helper;

    public TextView gotoLiving;
    private View chatVoiceLiving;

    /**
     * Preview text used when building custom messages. getDynamicMessage sets it from the last
     * conversation message, and addKaiboMessageInfo reads it, so a reminder built before that
     * request returns uses an empty preview.
     */
    public String desc = "";
    /**
     * The live-reminder row on screen, or null. Whether it is null decides if a live signal adds a
     * new row or is ignored.
     */
    private MessageInfo mBroadReminderMessage;
    /**
     * -1 until known. Set from the profile's is_open_live and from reminder LiveData events; a
     * value of 1 makes addKaiboMessageInfo return without adding a row.
     */
    private int isBroadReminderSwitch = -1;
    private Observer<BroadcastReminderMessage> reminderMessageObserver;

    /**
     * Invoked by the adapter when history finishes loading. The guidance panel is hidden first;
     * with fewer than 5 messages a random greeting search refills it, otherwise the live preview
     * may start. Example: 3 loaded messages trigger the search, while 5 go straight to
     * loadLiveData.
     */
    private void onMessageLoadFinish() {
        im_chat_layout.setListSize(im_chat_layout.mAdapter.getChatMessageSize());
        ViewUtil.hide(im_chat_layout.getRcGreetingGuidance());
        if (im_chat_layout.mAdapter.getChatMessageSize() < 5) {
            EmojiRepository.INSTANCE.searchEmojis(EmojiRepository.INSTANCE.getRandomGreeting(), this::showGreetingGuidance);
        } else {
            loadLiveData();
        }
    }

    /**
     * Result callback for fetchSayHello. On success the placeholder is inserted back at index 0 so
     * position 0 always stays the custom greeting, and the layout is told the load succeeded. A
     * null list marks failure and leaves the placeholder-only data in the adapter.
     */
    private Unit onSayHelloLoaded(
            EmojiSayHello emojiCustomSayHello,
            SayHelloAdapter adapter,
            List<EmojiSayHello> emojiSayHello
    ) {
        if (emojiSayHello != null) {
            if (im_chat_layout != null) {
                im_chat_layout.setSuccessStatus(true);
            }
            emojiSayHello.add(0, emojiCustomSayHello);
            adapter.setNewData(emojiSayHello);
        } else {
            if (im_chat_layout != null) {
                im_chat_layout.setSuccessStatus(false);
            }
        }
        return null;
    }

    /**
     * Position 0 is the placeholder: it broadcasts the peer id to ask for the talk picker, and
     * only when the chat info has an id. Any other position searches stickers by the item's
     * content with the arguments 3 and 4, and the search callback does nothing.
     */
    private void onSayHelloItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == 0) {
            if (im_chat_layout.getChatInfo() != null) {
                if (!TextUtils.isEmpty(im_chat_layout.getChatInfo().getId())) {
                    BroadcastUtils.sendBroadcast(
                            getContext(),
                            "receiver_talk_message",
                            im_chat_layout.getChatInfo().getId()
                    );
                }
            }
        } else {
            //跳转贴纸打招呼
            EmojiSayHello item = (EmojiSayHello) adapter.getData().get(position);
            EmojiRepository.INSTANCE.searchEmojisByType(
                    item.getContent(),
                    3,
                    4,
                    () -> null
            );
        }
    }

    /**
     * Target of the default-emoji LiveData. The guidance panel is hidden before the sticker is
     * sent through the input layout's message handler; a null value is ignored.
     */
    private void sendEmojiFace(Emojis emojis) {
        if (emojis != null) {
            goneRecyclerGreetingGuidance();
            EmojiManager.INSTANCE.sendFaceMessage(emojis, im_chat_layout.getInputLayout().getMessageHandler());
        }
    }

    /**
     * Kept in a field so the same observer instance can be removed in onActivityFinished.
     */
    private Observer<Emojis> sayHelloObserver;

    /**
     * Reminder LiveData handler for this peer only. Unlike the broadcast path it also records the
     * switch: 0 when a live reminder is added, 1 otherwise, and 1 then blocks addKaiboMessageInfo
     * until the next live event resets it.
     */
    private void onBroadcastReminder(BroadcastReminderMessage message) {
        if (message != null && mImChatInfo != null) {
            //开播提醒
            if (TextUtils.equals(message.getUid(), mImChatInfo.getId())) {
                if (message.isLive() && mBroadReminderMessage == null) {
                    isBroadReminderSwitch = 0;
                    addKaiboMessageInfo();
                } else {
                    isBroadReminderSwitch = 1;
                    if (mBroadReminderMessage != null) {
                        im_chat_layout.removeMessageInfo(mBroadReminderMessage);
                        mBroadReminderMessage = null;
                    }
                }
            }
        }
    }

    /**
     * Opens the peer's live room from the living banner. It does nothing without a profile, when
     * the room id is 0, or when the stored avoid flag is 1; otherwise it logs an event and enters
     * the room with the chat entry source.
     */
    private void openLivingRoom(View view) {
        if (mUserInfo == null) {
            return;
        }
        if (mUserInfo.getRid() == 0) {
            return;
        }
        if (AppConfig.getInstance().getImAvoidUserStored() == 1) {
            //屏蔽用户
            return;
        }
        StatisticsUtil.onEventDefault("999269");
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.setRid(mUserInfo.getRid() + "");
        anchorInfo.setEnterFrom(EnterFromSource.FROM_CHAT);
        RoomNavigator.enterRoom(getActivity(), anchorInfo);
    }

    /**
     * Disables the base fragment's title bar; initData switches between this layout's own two
     * title areas.
     */
    @Override
    public boolean containTitleBar() {
        return false;
    }

    /**
     * Opts into the base fragment's receiver, whose actions are added in setBroadcastFilter and
     * handled in onReceive.
     */
    @Override
    public boolean registerReceiver() {
        return true;
    }

    /**
     * Views must be bound before initData, which toggles them. Both run during inflation, before
     * onViewCreated fetches the audio manager.
     */
    @Override
    public View inflate(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.msg_chat_fragment, null);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-nothing keeps the window from resizing when the keyboard opens. It is set on the
        // host activity's window, so it applies to the whole activity.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * Order matters: arguments and title mode first, then the layout defaults, pickers and
     * observers, then the delayed applyChatInfo, listeners, configurator and requests. Without a
     * ChatInfo argument it returns early, and the layout is never initialized.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ChatExtraKeys keys = ChatExtraKeys.INSTANCE;
            mImChatInfo = (ChatInfo) bundle.getSerializable(keys.getChatInfoKey());
            isStrangerChat = bundle.getInt(keys.getStrangerChatKey());
            textChatMsg = bundle.getString("text_chat_msg");
            isGreetChat = bundle.getBoolean(keys.getGreetChatKey(), false);
            greetChatMsg = (MessageList) bundle.getSerializable(keys.getGreetChatMsgKey());

            mType = bundle.getInt("type");
            // Mode 1 shows the compact title and the top overlay; any other mode shows the
            // settings title bar.
            if (mType == 1) {
                //直播间代码
                setting_title_layout.setVisibility(View.GONE);
                fl_title.setVisibility(View.VISIBLE);
                view_top.setVisibility(View.VISIBLE);
            } else {
                setting_title_layout.setVisibility(View.VISIBLE);
                fl_title.setVisibility(View.GONE);
                view_top.setVisibility(View.GONE);
            }
            // Without a chat target nothing else can be configured, so the name and add-friend
            // flag are skipped too.
            if (mImChatInfo == null) {
                return;
            }
            boolean hideAddFriend = bundle.getBoolean(keys.getHideAddFriendKey());
            nickName = mImChatInfo.getChatName();
            if (hideAddFriend) {
                isShowAddFiend = false;
            } else {
                isShowAddFiend = true;
            }
            if (nickName != null) {
                title.setText(nickName);
            }
        }

        if (mImChatInfo == null) {
            return;
        }

        //开播提醒，会话进入，清除小红点
        BroadcastReminderHelper.INSTANCE.markReadByUid(mImChatInfo.getId(), 1);
        // initDefault runs before mAdapter and the picker lists are touched below.
        im_chat_layout.initDefault();

        if (im_chat_layout.mAdapter != null) {
            im_chat_layout.mAdapter.pageType = mType;
            // pageType tells the adapter the page mode; the load-finish callback then drives the
            // guidance panel or the live preview.
            im_chat_layout.mAdapter.setMessageLoadFinish(() -> onMessageLoadFinish());
        }

        if (im_chat_layout.getRecyclerSayHello() != null) {
            im_chat_layout.getRecyclerSayHello().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            SayHelloAdapter adapter = new SayHelloAdapter();
            im_chat_layout.getRecyclerSayHello().setAdapter(adapter);
            List<EmojiSayHello> emojiSayHellos = new ArrayList<>();
            // A blank placeholder fills position 0 before the remote list arrives, matching the
            // click handler's position-0 branch.
            EmojiSayHello emojiCustomSayHello = new EmojiSayHello("", "", "", "", "", "");
            emojiSayHellos.add(emojiCustomSayHello);
            adapter.setNewData(emojiSayHellos);
            EmojiRepository.INSTANCE.fetchSayHello(emojiSayHello -> onSayHelloLoaded(emojiCustomSayHello, adapter, emojiSayHello));
            adapter.setOnItemClickListener((adapter1, view, position) -> onSayHelloItemClick(adapter1, view, position));
        }

        //接收第三方贴纸消息
        if (getActivity() != null) {
            // Observers are created once and bound to the activity's lifecycle, so LiveData stops
            // delivering to them when the activity is destroyed.
            if (sayHelloObserver == null) {
                sayHelloObserver = emojis -> sendEmojiFace(emojis);
            }
            EmojiRepository.INSTANCE.getDefaultEmojiLive().observe(getActivity(), sayHelloObserver);

            if (reminderMessageObserver == null) {
                reminderMessageObserver = broadcastReminderMessage -> onBroadcastReminder(broadcastReminderMessage);
            }
            BroadcastReminderHelper.INSTANCE.getMessageLiveData().observe(getActivity(), reminderMessageObserver);
        }

        // Lets a long top title scroll instead of being cut off.
        mTitleTop.setMovementMethod(ScrollingMovementMethod.getInstance());

        // applyChatInfo waits 600 ms; if the profile request has returned by then, the peer's
        // anchor and friend flags are copied into the chat manager as well.
        mHandler.postDelayed(() -> applyChatInfo(), 600);
        //按等级设置发送图片功能开关
        UserBase userBase = AppGlobals.currentUser;
        // Photo sending depends on level: anchors compare their credit level and others their
        // wealth level with the server grade. Example: grade 10 and wealth level 9 pass false as
        // the first argument for a non-anchor, and 10 passes true.
        if (userBase != null) {
            int sendImImgGrade = userBase.getSend_im_img_grade();
            if (AppGlobals.currentUser.getIs_anchor() == 1) {
                im_chat_layout.getInputLayout().sendPhoto(TalkUtil.getCreditLevel(AppGlobals.currentUser) >= sendImImgGrade, true, sendImImgGrade);
            } else {
                im_chat_layout.getInputLayout().sendPhoto(AppGlobals.currentUser.getWealthlevel() >= sendImImgGrade, false, sendImImgGrade);
            }
        }

        initReceiver();
        //设置用户姓名
        if (AppGlobals.currentUser != null) {
            SharedPreferenceUtils.putStringData("user_name", AppGlobals.currentUser.getNickname());
        }

        // Message taps: a custom face opens a full-size viewer, a video share fetches that video,
        // and a room share opens the room. The last two are refused in mode 1, and any parse error
        // is printed.
        im_chat_layout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo == null) {
                    return;
                }
                try {
                    if (MessageParser.isCustomFaceMessage(messageInfo)) {
                        String url = MessageParser.getFaceUrlFromMessage(messageInfo);
                        if (!TextUtils.isEmpty(url)) {
                            customFaceLookBigImg(url);
                        }
                    } else if (MessageParser.isShortVideoShareMessage(messageInfo)) {
                        if (mType == 1) {
                            ToastUtil.toastShortMessage("直播间无法使用此功能");
                            return;
                        }
                        VideoRoomBean.VideoInfo videoInfo = MessageParser.parseShortVideoShare(messageInfo);
                        getVideoInfoRequest(videoInfo.getVideoid());
                    } else if (MessageParser.isLivingRoomShareMessage(messageInfo)) {
                        if (mType == 1) {
                            ToastUtil.toastShortMessage("直播间无法使用此功能");
                            return;
                        }
                        // A stored avoid flag of 1 silently stops room entry, as in
                        // openLivingRoom.
                        if (AppConfig.getInstance().getImAvoidUserStored() == 1) {
                            //屏蔽用户
                            return;
                        }

                        AnchorInfo anchorInfo = MessageParser.parseLivingRoomShare(messageInfo);
                        // A share without a room id is ignored.
                        if (!TextUtils.isEmpty(anchorInfo.getRid())) {
                            anchorInfo.setEnterFrom(EnterFromSource.FROM_CHAT);
                            RoomNavigator.enterRoom(getActivity(), anchorInfo);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The position is shifted down by one before it reaches the menu, the same offset
                // the resend path uses.
                im_chat_layout.getMessageLayout().showItemPopMenu(getActivity(), position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo, int type) {
                if (messageInfo == null) {
                    return;
                }

                // Teen mode blocks both profile pages and shows a toast instead.
                if (TeenModeManager.INSTANCE.isChildrenModeEnabled()) {
                    ToastUtil2.show("青少年模式暂不支持此功能哦~");
                    return;
                }

                // Type 1 is the peer's avatar and opens their profile only once it is loaded; any
                // other type opens the current user's own profile.
                if (type == 1) {
                    if (mUserInfo != null) {
                        PersonalInforActivity.start(getActivity(), false, mUserInfo.getIs_anchor() == 1,
                                RoomNavigator.convertUid(mUserInfo.getUid()), false, false);
                    }
                } else {
                    if (AppGlobals.currentUser != null) {
                        PersonalInforActivity.start(getActivity(), AppGlobals.currentUser.getIs_anchor() == 1, AppGlobals.currentUser.getUid());
                    }
                }
            }
        });

        // Tapping a failed message asks for confirmation; only callback index 2 resends, using
        // position minus one.
        im_chat_layout.getMessageLayout().setOnItemClickSendListener(new MessageLayout.OnItemClickSendListener() {
            private void resend(int position, MessageInfo messageInfo, View view, int index) {
                if (index == 2) {
                    im_chat_layout.getMessageLayout().sendMessage(position - 1, messageInfo, view);
                }
            }

            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                CurrencyDialog dialog = CurrencyDialog.create(getActivity());
                dialog.show();
                dialog.setTitleText("是否重新发送此条消息")
                        .setCurrencyText("重新发送")
                        .setOnClickCallback(index -> resend(position, messageInfo, view, index));
            }
        });

        // Opens the chat-details page for this peer in SubPageActivity, passing the id as
        // targetUid inside a nested bundle.
        friend_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(getActivity(), SubPageActivity.class);
                intent2.putExtra("CLASSFRAMENT", TimChatDetailsFragment.class);
                Bundle bundle = new Bundle();
                bundle.putString("targetUid", mImChatInfo.getId());
                intent2.putExtra("bundle", bundle);
                getActivity().startActivity(intent2);
            }
        });

        // Both title variants close the screen the same way; left_btn below instead leaves through
        // RoomNavigator.finishActivity.
        mIvLeft.setOnClickListener(v -> onLeftIconClick(v));

        view_top.setOnClickListener(v -> onTopBarClick(v));

        left_btn.setOnClickListener(v -> onLeftButtonClick(v));

        // The configurator must exist before checkMsgLimit so the limit result can be pushed into
        // it.
        helper = new ChatLayoutConfigurator();
        helper.configure(getActivity(), im_chat_layout);
        // Clears the unread count on entry; the back handlers clear it again on the way out.
        setRead();

        loadData();
        List<String> otherId = new ArrayList<>();
        otherId.add(mImChatInfo.getId());
        // Limits are checked here and again on every resume, visibility change and recharge
        // broadcast.
        checkMsgLimit(helper);

        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() == 1 && isGreetChat) {
            getAnchorSendChatLimit();
        }
        // The prefetched greeting is shown after 1000 ms and replaces the layout's data provider.
        if (greetChatMsg != null && isGreetChat) {
            //直接显示打招呼信息
            im_chat_layout.postDelayed(() -> showGreetChatMessage(), 1000);
        }
    }

    /**
     * Actions go through LocalBroadcastManager, so only senders in this process reach
     * mBroadcastReceiver; onActivityFinished unregisters it.
     */
    private void initReceiver() {
        if (getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("receiver_talk_message_success");
            intentFilter.addAction("receiver_talk_message_fail");
            intentFilter.addAction("receiver_add_face_fail");
            intentFilter.addAction("receiver_add_face_success");
            intentFilter.addAction("receiver_to_say_hello_settings");
            intentFilter.addAction("receiver_to_say_hello_settings_result");
            intentFilter.addAction("receiver_clear_im_chat");
            intentFilter.addAction("action_remove_broadcast_reminder");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Besides binding views, it registers with EventBus only once and re-opens the IM login when
     * the SDK's logged-in user is empty or differs from the app's current uid.
     */
    private void initView() {
        left_btn = rootView.findViewById(R.id.left_btn);
        mIvLeft = rootView.findViewById(R.id.iv_left);
        mTitleTop = rootView.findViewById(R.id.title_top);
        fl_title = rootView.findViewById(R.id.fl_title);
        view_top = rootView.findViewById(R.id.view_top);
        setting_title_layout = rootView.findViewById(R.id.setting_title_layout);
        chatVoiceLiving = rootView.findViewById(R.id.chatVoiceLiving);
        // The living banner shows an animated drawable loaded with Glide, centre-cropped at normal
        // priority.
        final ImageView mDraw = rootView.findViewById(R.id.livingImg);
        RequestOptions requestOptions = new RequestOptions()
                .priority(Priority.NORMAL)
                .centerCrop();

        Glide.with(this)
                .load(R.drawable.chat_voice_anchor_living_gif)
                .apply(requestOptions)
                .into(mDraw);
        gotoLiving = rootView.findViewById(R.id.gotoLiving);
        gotoLiving.setOnClickListener(v -> openLivingRoom(v));


        im_chat_layout = rootView.findViewById(R.id.im_chat_layout);
        title = rootView.findViewById(R.id.title);
        mIvFiend = rootView.findViewById(R.id.iv_fiend);
        mIvFiendTop = rootView.findViewById(R.id.iv_fiend_top);
        mIvTempBadge = rootView.findViewById(R.id.iv_temp_badge);
        mIvTempBadgeTop = rootView.findViewById(R.id.iv_temp_badge_top);
        mIvAnchor = rootView.findViewById(R.id.iv_anchor);
        mIvAnchorTop = rootView.findViewById(R.id.iv_anchor_top);
        friend_icon = rootView.findViewById(R.id.friend_icon);
        tv_chat_online = rootView.findViewById(R.id.tv_chat_online);
        tv_chat_online_other = rootView.findViewById(R.id.tv_chat_online_other);
        friend_icon.setVisibility(View.VISIBLE);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getContext() != null && AppGlobals.currentUser != null) {
            String uid = V2TIMManager.getInstance().getLoginUser();
            if (TextUtils.isEmpty(uid) || !TextUtils.equals(uid, AppGlobals.currentUser.getUid() + "")) {
                AccountManager.openChat(getContext(), String.valueOf(AppGlobals.currentUser.getUid()));
            }
        }
    }

    /**
     * Stores the voice-message permission in a global flag: a response code of 200 sets 1, any
     * other code sets 2, and the message is kept as the reason. A response without a code, a code
     * without a message, or a failed request leaves both values as they were.
     */
    private void isCanSendVoiceMessage() {
        NSRequestParams requestParams = new NSRequestParams();
        HttpClient p1 = HttpClient.getInstance();

        requestParams.put("uid", mImChatInfo.getId());

        HttpCallback callback = new HttpCallback<BaseResultInfo>() {
            @Override
            public void onSuccess(int code, String rawJsonResponse, String message, BaseResultInfo data) {
                try {
                    JSONObject jsonObject = new JSONObject(rawJsonResponse);

                    if (jsonObject.has("code")) {
                        int codeResult = jsonObject.optInt("code");
                        String msg = jsonObject.getString("message");

                        if (codeResult == 200) {
                            PushContants.ISSENDVOICEMESSAGE = 1;
                        } else {
                            PushContants.ISSENDVOICEMESSAGE = 2;
                        }
                        PushContants.SENDVOICEMESSAGEREASON = msg;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        };
        p1.get("https://api.app.example/tcmsg/imVoice/isSendUserVoiceMessage", requestParams, callback);
    }

    /**
     * Runs 600 ms after initData. Copies the chat info and, if the profile is loaded, the peer
     * flags and names into the chat manager, then requests the visit-trends card and sends any
     * initial text from the arguments.
     */
    private void applyChatInfo() {

        if (im_chat_layout != null && mImChatInfo != null) {
            im_chat_layout.setChatInfo(mImChatInfo);
            LogUtil.logWithTag("TencentChatFragment", "setChatInfo");
            if (im_chat_layout.getChatManager() != null) {
                if (mUserInfo != null) {
                    im_chat_layout.getChatManager().setIs_anchor(mUserInfo.getIs_anchor());
                    im_chat_layout.getChatManager().setIsFriend(mUserInfo.getIs_friend());
                    im_chat_layout.getChatManager().setNickName(nickName);
                    im_chat_layout.getChatManager().setSelfNickName(mUserInfo.getSelf_remark_name());
                    im_chat_layout.getChatManager().setFrom(mImChatInfo.getFrom());
                }
            }
            // The stealth state is applied whenever a user is logged in, whether or not the
            // profile has loaded.
            if (AppGlobals.currentUser != null) {
                //开启隐身卡
                im_chat_layout.getChatManager().setStealthCard(AppGlobals.currentUser.getStealthState());
            }
        }

        getDynamicMessage();
        // The initial text from the arguments is sent as a plain text message each time this runs.
        if(!TextUtils.isEmpty(textChatMsg)){
            MessageInfo msg = MessageInfoUtil.buildTextMessage(textChatMsg);
            im_chat_layout.sendMessage(msg, false);
        }
    }

    /**
     * Also run for push event 100. Sets the self-anchor and stranger flags, then fetches the peer
     * profile. Success fills the chat manager, titles, badges and status line; a non-200 code,
     * null data or failure keeps the argument nickname and still checks voice permission.
     */
    private void loadData() {

        int isAnchor = 0;
        if (AppGlobals.currentUser != null) {
            isAnchor = AppGlobals.currentUser.getIs_anchor();
        }

        if (im_chat_layout != null && im_chat_layout.getChatManager() != null) {
            im_chat_layout.getChatManager().setIsSelfAnchor(isAnchor);
            im_chat_layout.getChatManager().setIsStrangerChat(isStrangerChat);

            if (mImChatInfo != null) {
                im_chat_layout.getChatManager().setFrom(mImChatInfo.getFrom());
            }
        }

        NSRequestParams nsRequestParams = new NSRequestParams();
        nsRequestParams.put("uid", mImChatInfo.getId());

        HttpCallback callback = new HttpCallback<FriendChatDetails>() {
            // Both room launchers use at_room, the room the peer is currently in, not their own
            // rid; the second also finishes this activity.
            private void openRoom(View v) {
                if (AppConfig.getInstance().getImAvoidUserStored() == 1) {
                    return;
                }
                AnchorInfo anchorInfo = new AnchorInfo();
                anchorInfo.setRid(String.valueOf(mUserInfo.getAt_room()));
                anchorInfo.setEnterFrom(EnterFromSource.FROM_CHAT);
                anchorInfo.setRoomType(0);
                anchorInfo.setStatus(0);
                RoomNavigator.enterRoom(getContext(), anchorInfo);
            }

            private void openRoomAndFinish(View v) {
                if (AppConfig.getInstance().getImAvoidUserStored() == 1) {
                    return;
                }
                AnchorInfo anchorInfo = new AnchorInfo();
                anchorInfo.setRid(String.valueOf(mUserInfo.getAt_room()));
                anchorInfo.setEnterFrom(EnterFromSource.FROM_CHAT);
                anchorInfo.setRoomType(0);
                anchorInfo.setStatus(0);
                RoomNavigator.enterRoom(getContext(), anchorInfo);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            private void addKaiboMessage() {
                addKaiboMessageInfo();
            }

            @Override
            public void onSuccess(int code, String message, String rawJsonResponse, FriendChatDetails data) {
                if (data != null) {
                    if (data.getCode() == 200) {
                        mUserInfo = data.getData();
                        if (mUserInfo != null) {
                            // is_open_live seeds the reminder switch before addKaiboMessage runs
                            // 300 ms later.
                            isBroadReminderSwitch = data.getData().getIs_open_live();
                            if (im_chat_layout != null) {
                                if (im_chat_layout.getChatManager() != null) {
                                    im_chat_layout.getChatManager().setIs_anchor(mUserInfo.getIs_anchor());
                                    im_chat_layout.getChatManager().setIsFriend(mUserInfo.getIs_friend());
                                    im_chat_layout.getChatManager().setNickName(nickName);
                                    // The self name falls back from the remark name to the current
                                    // user's nickname; if both are empty it is not set.
                                    if (TextUtils.isEmpty(mUserInfo.getSelf_remark_name())) {
                                        if (AppGlobals.currentUser != null && !TextUtils.isEmpty(AppGlobals.currentUser.getNickname())) {
                                            im_chat_layout.getChatManager().setSelfNickName(AppGlobals.currentUser.getNickname());
                                        }
                                    } else {
                                        im_chat_layout.getChatManager().setSelfNickName(mUserInfo.getSelf_remark_name());
                                    }
                                }
                                //设置房间号到输入框
                                if (im_chat_layout.getInputLayout() != null) {
                                    // Passes the peer's rid to the input layout as text.
                                    im_chat_layout.getInputLayout().setRoomId(mUserInfo.getRid() + "");
                                }
                            }
                            if (im_chat_layout != null && im_chat_layout.mAdapter != null) {
                                im_chat_layout.mAdapter.isplay = mUserInfo.getIsplay();
                            }
                            String nickname = mUserInfo.getRemark_name();
                            if (TextUtils.isEmpty(nickname)) {
                                nickname = mUserInfo.getNickname();
                            }
                            PushContants.NICKNAME = nickname;
                            PushContants.OPPOSITEUSERAVATAR = data.getData().getPortrait();
                            // The profile's flag is stored first and then overwritten by
                            // isCanSendVoiceMessage when that request returns a code.
                            PushContants.ISSENDVOICEMESSAGE = data.getData().isSendVoiceMessage();
                            isCanSendVoiceMessage();
                            // The title prefers remark name, then nickname, else empty. This local
                            // shadows the field, so the nickName field keeps the argument value.
                            String nickName = "";
                            if (!TextUtils.isEmpty(mUserInfo.getRemark_name())) {
                                nickName = mUserInfo.getRemark_name();
                            } else if (!TextUtils.isEmpty(mUserInfo.getNickname())) {
                                nickName = mUserInfo.getNickname();
                            }
                            title.setText(nickName);
                            mTitleTop.setText(TextUtils.isEmpty(mUserInfo.getRemark_name()) ? (
                                    TextUtils.isEmpty(mUserInfo.getNickname()) ? "" : mUserInfo.getNickname()) : mUserInfo.getRemark_name());

                            // Status priority: live when isplay is 1, then in a room when at_room
                            // is above 0, then online when online_status is 1. With none, the
                            // status views keep their previous state.
                            StringBuilder subTitleBulder = new StringBuilder();
                            if (tv_chat_online != null) {
                                if (mUserInfo.getIsplay() == 1) {
                                    //主播是否正在直播，0代表不在直播，1直播中
                                    subTitleBulder.append("直播中 >");
                                } else {
                                    if (mUserInfo.getAt_room() > 0) {
                                        subTitleBulder.append("房间中 >");
                                    } else if (mUserInfo.getOnline_status() == 1) {
                                        subTitleBulder.append("在线");
                                    }
                                }

                                if (!TextUtils.isEmpty(subTitleBulder)) {
                                    ViewUtil.show(tv_chat_online);
                                    ViewUtil.show(tv_chat_online_other);
                                    tv_chat_online.setText(subTitleBulder);
                                    tv_chat_online_other.setText(subTitleBulder);
                                }

                                //添加进入房间点击事件
                                if (mUserInfo.getAt_room() > 0) {
                                    tv_chat_online.setOnClickListener(v -> openRoom(v));
                                    tv_chat_online_other.setOnClickListener(v -> openRoomAndFinish(v));
                                }
                            }
                            if (mUserInfo.getIs_anchor() == 1) {
                                ViewUtil.show(mIvAnchor);
                                ViewUtil.show(mIvAnchorTop);
                            } else {
                                ViewUtil.hide(mIvAnchor);
                                ViewUtil.hide(mIvAnchorTop);
                            }
                            // is_friend 1 or 2 hides the add-friend icon; any other value shows
                            // it.
                            if (mUserInfo.getIs_friend() == 1 || mUserInfo.getIs_friend() == 2) {
                                ViewUtil.hide(mIvFiend);
                                ViewUtil.hide(mIvFiendTop);
                            } else {
                                ViewUtil.show(mIvFiend);
                                ViewUtil.show(mIvFiendTop);
                            }

                            // The badge is only shown here, never hidden, and both views load the
                            // same badge URL.
                            if (mUserInfo.getIs_show_temp_badge() == 1) {
                                ViewUtil.show(mIvTempBadge);
                                ViewUtil.show(mIvTempBadgeTop);
                                ImageLoader.load(getContext(), mUserInfo.getTemp_badge_url(), mIvTempBadge);
                                ImageLoader.load(getContext(), mUserInfo.getTemp_badge_url(), mIvTempBadgeTop);
                            }
                            // Hands the peer uid to the layout before the reminder row is
                            // scheduled.
                            im_chat_layout.setUid(mUserInfo.getUid());
                            // Delayed by 300 ms; addKaiboMessageInfo then waits a further 800 ms
                            // before the row is shown.
                            im_chat_layout.postDelayed(() -> addKaiboMessage(), 300);
                        }
                    } else {
                        title.setText(nickName);
                        isCanSendVoiceMessage();
                    }
                } else {
                    title.setText(nickName);
                    isCanSendVoiceMessage();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                title.setText(nickName);
                isCanSendVoiceMessage();
            }
        };

        HttpClient.getInstance().post("https://api.app.example/tcmsg/tim/getUserAllInfo", nsRequestParams, callback);

        // Send callbacks: error code 6014 triggers a re-login as the current user. Success
        // re-checks receive permission and recent greetings, logs events, resets isSent and hides
        // the guidance panel.
        im_chat_layout.setSendMessageSucceed(new AbsChatLayout.SendMessageCallBack() {
            @Override
            public void onSendFiled(int code, String msg) {
                if (code == 6014) {
                    if (AppGlobals.currentUser == null)
                        return;

                    long uid = AppGlobals.currentUser.getUid();
                    AccountManager.reLogin(getActivity(), String.valueOf(uid), false);
                }
            }

            @Override
            public void onSendSucceed() {
                checkReceiveMessage();
                checkSayHiMessage();
                if (mImChatInfo != null && TextUtils.equals(mImChatInfo.getFrom(), "开播提醒")) {
                    StatisticsUtil.onEventDefault("999421");
                }
                StatisticsUtil.onEventDefault("999418");
                if (im_chat_layout != null) {
                    isSent = 0;
                    goneRecyclerGreetingGuidance();
                }
            }
        });
    }

    //加载视频动画
    private void loadLiveData() {
        if (mUserInfo != null && mUserInfo.getIsplay() == 1) {
            if (mType != 1) {//从直播跳转过来的不播放视频
                if (im_chat_layout.getRecyclerGreetingGuidance().getVisibility() != View.VISIBLE) {
                    if (mUserInfo.getRoom_type() == 19) {//语音直播
                        ViewUtil.show(chatVoiceLiving);
                    } else {
                        addLivingFragment();
                    }
                }
            }
        }
    }

    /**
     * Acts only while the panel is visible, so repeat calls do nothing. It hides both panel views,
     * restores the 30 dp margin, marks the layout as sent and then tries the live preview.
     */
    private void goneRecyclerGreetingGuidance() {
        if (im_chat_layout.getRecyclerGreetingGuidance() != null
                && im_chat_layout.getRecyclerGreetingGuidance().getVisibility() == View.VISIBLE) {
            ViewUtil.hide(im_chat_layout.getRecyclerGreetingGuidance());
            ViewUtil.hide(im_chat_layout.getRcGreetingGuidance());
            setMessageLayoutLayoutParams(30);
            im_chat_layout.setIsSent(1);
            loadLiveData();
        }
    }

    /**
     * Floating-window hosts get onBackPressed so they handle closing themselves; any other host is
     * finished. Unread is cleared first.
     */
    private void onLeftIconClick(View v) {
        ClickGuard.hideSoftKeyboard(getActivity());
        setRead();
        if (getActivity() != null) {
            if (getActivity() instanceof FloatWindowActivity) {
                getActivity().onBackPressed();
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Same exit path as the left icon, for the top overlay used in mode 1.
     */
    private void onTopBarClick(View v) {
        ClickGuard.hideSoftKeyboard(getActivity());
        setRead();
        if (getActivity() != null) {
            if (getActivity() instanceof FloatWindowActivity) {
                getActivity().onBackPressed();
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Reports a received greeting by id and subtype. On success the message's local custom int
     * becomes 1, which checkSayHiMessage uses to skip it on later scans.
     */
    private void reportRepeat(V2TIMMessage messageInfo, String id, int msgSubType) {
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams requestParams = new NSRequestParams();
        requestParams.put("uid", mImChatInfo.getId());
        requestParams.put("id", id);
        requestParams.put("msgSubType", msgSubType);
        HttpCallback<BaseBean> httpCallback = new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(int code, String message, String rawJsonResponse, BaseBean data) {
                LogUtil.debug("自动回复上报成功");
                messageInfo.setLocalCustomInt(1);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                LogUtil.debug("自动回复上报失败");
            }
        };
        httpClient.get("https://api.app.example/tcmsg/tim/sendSayId", requestParams, httpCallback);
    }

    /**
     * 检查最近收到的打招呼消息并上报
     */
    private void checkSayHiMessage() {
        // Scans the last 4 C2C messages after each send. Each message's element chain is walked;
        // custom elements whose JSON msgType is SayHi, sent by the peer and not yet marked 1, are
        // reported. Any other exception ends the scan, and SDK errors are ignored.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mImChatInfo.getId(), 4, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                try {
                    for (V2TIMMessage message : v2TIMMessages) {
                        V2TIMElem elem = MessageInfoUtil.getParentElem(message);
                        while (elem != null) {
                            if (elem instanceof V2TIMCustomElem) {
                                String dataJson = new String(((V2TIMCustomElem) elem).getData());
                                LogUtil.debug("TIMCustomElem, data=" + dataJson);
                                // Only data that starts with an opening brace is parsed as JSON; a
                                // bad object is printed and the walk continues.
                                if (dataJson.startsWith("{")) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(dataJson);
                                        String type = jsonObject.optString("msgType");
                                        if (TextUtils.equals(type, "SayHi") && !message.isSelf() && message.getLocalCustomInt() != 1) {
                                            int msgSubType = jsonObject.optInt("msgSubType");
                                            String id = jsonObject.optString("sayId");
                                            reportRepeat(message, id, msgSubType);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            elem = elem.getNextElem();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Clears unread, then leaves through RoomNavigator.
     */
    private void onLeftButtonClick(View v) {
        setRead();
        RoomNavigator.finishActivity(getActivity());
    }

    /**
     * Opens the viewer only while the activity is alive and not finishing.
     */
    private void customFaceLookBigImg(String url) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            ImBigImgActivity.Companion.startActivity(getActivity(), url);
        }
    }


    /**
     * Converts dp to px for the message list's bottom margin; 186 makes room for the guidance grid
     * and 30 restores the normal gap. Nothing changes when the activity or layout is missing.
     */
    private void setMessageLayoutLayoutParams(int bottomMargin) {
        if (getActivity() != null && im_chat_layout != null && im_chat_layout.getMessageLayout() != null) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) im_chat_layout.getMessageLayout().getLayoutParams();
            layoutParams.bottomMargin = DensityUtil2.dip2px(getActivity(), bottomMargin);
        }
    }

    /**
     * Conversation ids use the c2c_ prefix; both zeros go in as the clean timestamp and sequence,
     * and the result is ignored.
     */
    private void setRead() {
        if (mImChatInfo != null) {
            String otherId = "c2c_" + mImChatInfo.getId();
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(otherId, 0, 0, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        }
    }

    //显示陌生人打招呼信息
    private void showGreetChatMessage() {
        // Builds one self-sent, already successful message from greetChatMsg: isSound 1 is audio
        // with type 48, and 2 is text with type 0. Any other value leaves a bare message. The
        // layout then gets a new provider holding only this message.
        if (im_chat_layout != null) {
            ChatProvider chatProvider = new ChatProvider();
            MessageInfo messageInfo = new MessageInfo();
            //语音
            if (TextUtils.equals(greetChatMsg.isSound(), "1")) {
                String url = greetChatMsg.getContent();
                MessageInfo audioMessageInfo = MessageInfoUtil.buildAudioMessage(url, greetChatMsg.getDuration());
                messageInfo.setTimMessage(audioMessageInfo.getTimMessage());
                messageInfo.setDataPath(audioMessageInfo.getDataPath());
                messageInfo.setExtra("[语音]");
                messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());
                messageInfo.setMsgType(48);
            } else if (TextUtils.equals(greetChatMsg.isSound(), "2")) {//文字
                MessageInfo textMessageInfo = MessageInfoUtil.buildTextMessage(greetChatMsg.getContent());
                messageInfo.setMsgType(0);
                messageInfo.setTimMessage(textMessageInfo.getTimMessage());
                messageInfo.setExtra(textMessageInfo.getExtra());
            }
            messageInfo.setSelf(true);
            messageInfo.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
            messageInfo.setMsgTime(greetChatMsg.getAddTime());
            //添加到数据源
            chatProvider.getDataSource().add(messageInfo);
            //设置消息
            im_chat_layout.setDataProvider(chatProvider);
        }
    }

    /**
     * Hides the guidance panel before sending the tapped sticker.
     */
    private void onEmojiGuidanceClick(BaseQuickAdapter adapter, View view, int position) {
        goneRecyclerGreetingGuidance();
        EmojiManager.INSTANCE.sendFaceMessage((Emojis) adapter.getData().get(position),
                im_chat_layout.getInputLayout().getMessageHandler());
    }

    /**
     * Shows the guidance card with a random background colour and a 3-column grid, raises the list
     * margin to 186 dp, and scrolls to the end so the newest message stays visible above it.
     */
    private Unit showGreetingGuidance(List<Emojis> emojis) {
        RoundConstraintLayout rootView = (RoundConstraintLayout) im_chat_layout.getRcGreetingGuidance();
        ViewUtil.show(rootView);
        String randomColor = EmojiRepository.INSTANCE.getRandomColor();
        rootView.getDelegate().setBackgroundColor(Color.parseColor(randomColor));
        ViewUtil.show(im_chat_layout.getRecyclerGreetingGuidance());
        im_chat_layout.getRecyclerGreetingGuidance().setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ExpressGreetingGuidanceAdapter adapter = new ExpressGreetingGuidanceAdapter();
        im_chat_layout.getRecyclerGreetingGuidance().setAdapter(adapter);
        setMessageLayoutLayoutParams(186);
        adapter.setNewData(emojis);
        im_chat_layout.getMessageLayout().scrollToEnd();
        adapter.setOnItemClickListener((adapter1, view, position) -> onEmojiGuidanceClick(adapter1, view, position));
        return null;
    }

    //添加开播提醒消息
    public void addKaiboMessageInfo() {
        if (isBroadReminderSwitch == 1) {
            return;
        }
        List<AnchorNotification> notifications = BroadcastReminderHelper.INSTANCE.loadNotifications();
        if (notifications != null && !notifications.isEmpty()) {
            for (int i = 0; i < notifications.size(); i++) {
                AnchorNotification notification = notifications.get(i);
                if (TextUtils.equals(notification.getUid(), mImChatInfo.getId())) {
                    String data = GsonUtil.toJson(notification);
                    mBroadReminderMessage = MessageInfoUtil.buildCustomMessage(data, desc, "");
                    mHandler.postDelayed(() -> showPersonalInfo(data), 800);
                }
            }
        }
    }

    //处理聊天界面中的开播提醒信息
    private void showPersonalInfo(String data) {
        // Hands the JSON and message to the layout, which renders the reminder card, then scrolls
        // down so it is visible.
        if (im_chat_layout != null) {
            im_chat_layout.setPersonalInfoMessage(data, mBroadReminderMessage);
            //到底部
            im_chat_layout.getMessageLayout().scrollToEnd();
        }
    }

    /**
     * Skipped once a grade task state of 0 is known. On success it stores the limit and pushes it
     * to the configurator; for state 0 it removes a trailing custom message whose description is
     * an InfoNtf with msgLimit 1, then refreshes the adapter.
     */
    private void checkMsgLimit(ChatLayoutConfigurator helper) {
        if (limitData != null && limitData.getGradeTaskState() == 0) {
            return;
        }
        HttpClient httpClient = HttpClient.getInstance();
        String url = "https://api.app.example/userRegistChat/getUserChatInfo";
        HttpCallback<UserChatLimit> callback = new HttpCallback<UserChatLimit>() {
            @Override
            public void onSuccess(int code, String message, String rawJsonResponse, UserChatLimit data) {
                if (code == 200 && data != null) {
                    if (data.getData() != null) {
                        TencentChatFragment.this.limitData = data.getData();
                        if (helper != null) {
                            helper.updateLimitData(TencentChatFragment.this.limitData);
                            if(TencentChatFragment.this.im_chat_layout != null && TencentChatFragment.this.im_chat_layout.mAdapter != null){
                                if(TencentChatFragment.this.limitData.getGradeTaskState() == 0 && TencentChatFragment.this.im_chat_layout != null && TencentChatFragment.this.im_chat_layout.mAdapter != null && TencentChatFragment.this.im_chat_layout.mAdapter.getItemCount() > 0){
                                    MessageInfo messageInfo = TencentChatFragment.this.im_chat_layout.mAdapter.getItem(TencentChatFragment.this.im_chat_layout.mAdapter.getItemCount() - 1);
                                    if(messageInfo != null && messageInfo.getTimMessage() != null && messageInfo.getTimMessage().getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                                        V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
                                        if(customElem != null){
                                            try{
                                                String msgDesc = customElem.getDescription();
                                                // The JSON sits in the element's description, not
                                                // its data. A non-JSON description or a missing
                                                // msgType throws and is ignored.
                                                JSONObject jsonObject = new JSONObject(msgDesc);
                                                String msgType = jsonObject.getString("msgType");
                                                int msgLimit = jsonObject.optInt("msgLimit", -1);
                                                if(TextUtils.equals(msgType, "InfoNtf") && msgLimit == 1){
                                                    TencentChatFragment.this.im_chat_layout.mAdapter.removeMessageInfo(messageInfo);
                                                }
                                            } catch (Exception e){
                                                //ignore
                                            }
                                        }
                                    }
                                }
                                TencentChatFragment.this.im_chat_layout.mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        };
        httpClient.post(url, null, callback);
    }

    /**
     * Fetches the anchor's send limit and applies it to the chat manager 1000 ms later, reading
     * the field at that time.
     */
    private void getAnchorSendChatLimit() {
        HttpClient httpClient = HttpClient.getInstance();
        String url = "https://api.app.example/userRegistChat/getAnchorChatInfo";
        HttpCallback<AnchorChatLimit> callback = new HttpCallback<AnchorChatLimit>() {
            @Override
            public void onSuccess(int code, String message, String rawJsonResponse, AnchorChatLimit data) {
                if (code == 200 && data != null) {
                    if (data.getData() != null) {
                        TencentChatFragment.this.sendChatLimit = data.getData();
                        mHandler.postDelayed(() -> applySendChatLimit(), 1000);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }

            private void applySendChatLimit() {
                if (im_chat_layout != null && im_chat_layout.getChatManager() != null) {
                    im_chat_layout.getChatManager().setSendChatLimit(sendChatLimit);
                }
            }
        };
        httpClient.post(url, null, callback);
    }

    /**
     * 获取最新的最近访问动态
     */
    private void getDynamicMessage() {
        // Loads the conversation and then the peer's trends. lastTm is sent only when the chat was
        // opened before and has a last message, isFirstOpen only on first open, and the opened
        // mark is saved before the request goes out.
        V2TIMManager.getConversationManager().getConversation("c2c_" + mImChatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation conversation) {
                HttpClient httpClient = HttpClient.getInstance();
                NSRequestParams requestParams = new NSRequestParams();
                requestParams.put("uid", mImChatInfo.getId());
                if (conversation.getLastMessage() != null && AppConfig.getInstance().isHaveOpenChat(mImChatInfo.getId())) {
                    requestParams.put("lastTm", conversation.getLastMessage().getTimestamp());
                }
                if (!AppConfig.getInstance().isHaveOpenChat(mImChatInfo.getId())) {
                    requestParams.put("isFirstOpen", 1);
                }
                AppConfig.getInstance().setHaveOpenChat(mImChatInfo.getId());
                httpClient.get("https://api.app.example/tcmsg/tim/getUserTrends", requestParams, new HttpCallback<ChatDynamicBean>() {
                    @Override
                    public void onSuccess(int code, String message, String rawJsonResponse, ChatDynamicBean data) {
                        if (data == null) {
                            return;
                        }

                        if (data.getCode() == 200 && data.getData() != null) {
                            // The card gets the peer's rid and room type from the profile when it
                            // is loaded.
                            if (mUserInfo != null) {
                                data.getData().setRid(mUserInfo.getRid());
                                data.getData().setRoom_type(mUserInfo.getRoom_type());

                                if (data.getData().getPersonData() != null) {
                                    data.getData().getPersonData().setRid(mUserInfo.getRid());
                                    data.getData().getPersonData().setRoom_type(mUserInfo.getRoom_type());
                                }
                            }

                            String customMsgJson = "";
                            // Type 1 or 2 becomes a personal-info card and 3 or more a dynamic
                            // card; 0 or below leaves the JSON empty.
                            if (data.getData().getType() > 0) {
                                if (data.getData().getType() < 3) {
                                    data.getData().setMsgType("loc_personalinfo");
                                } else {
                                    data.getData().setMsgType("loc_dynamic");
                                }
                                customMsgJson = new Gson().toJson(data.getData());
                            }

                            // personData, when present, replaces the top-level JSON; only types 1
                            // and 2 get a message type set.
                            if (data.getData().getPersonData() != null) {
                                int type = data.getData().getPersonData().getType();
                                if (type > 0 && type < 3) {
                                    data.getData().getPersonData().setMsgType("loc_personalinfo");
                                }
                                customMsgJson = new Gson().toJson(data.getData().getPersonData());
                            }
                            // The last message's extra becomes desc; a non-string extra throws and
                            // is ignored.
                            List<MessageInfo> messageInfos = MessageInfoUtil.TIMMessage2MessageInfo(conversation.getLastMessage());
                            if(messageInfos != null){
                                try{
                                    if(!messageInfos.isEmpty()){
                                        desc = (String)messageInfos.get(0).getExtra();
                                    }
                                } catch (Exception e){
                                    //ignore
                                }
                            }
                            // Shown after 300 ms if the layout still exists.
                            MessageInfo msg = MessageInfoUtil.buildCustomMessage(customMsgJson, desc, "");
                            final String messageJson = customMsgJson;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (im_chat_layout != null) {
                                        im_chat_layout.setPersonalInfoMessage(messageJson, msg);
                                    }
                                }
                            }, 300);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        DebugLog.print("请求失败");
                    }
                });
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void getVideoInfoRequest(int videoId) {
        // When offline a toast is shown, but the request is still sent. On a 200 with data, a
        // one-item list opens the short-video player.
        if (!RoomNavigator.isNetworkConnected(getActivity())) {
            RoomNavigator.showToast((getResources().getString(R.string.net_fail)));
        }
        HttpClient httpClient = HttpClient.getInstance();
        NSRequestParams requestParams = new NSRequestParams();
        requestParams.put("id", videoId);
        httpClient.get("https://api.app.example/tcmsg/imFace/imShareVideoInfo", requestParams, new HttpCallback<VideoRoomBean>() {
            @Override
            public void onSuccess(int code, String rawJsonResponse, String message, VideoRoomBean data) {
                if (data != null) {
                    if (data.getCode() == 200) {
                        if (!TextUtils.isEmpty(rawJsonResponse)) {
                            DebugLog.print("rawJsonResponse:" + rawJsonResponse);
                        }
                        if (getActivity() != null) {
                            if (data.getData() != null) {
                                VideoRoomBean.VideoInfo videoInfo = data.getData();
                                ArrayList<VideoRoomBean.VideoInfo> list = new ArrayList<>();
                                list.add(videoInfo);
                                ShortVideoActivity.Companion.start(getActivity(),
                                        6,
                                        0,
                                        0L,
                                        1,
                                        false,
                                        list,
                                        false);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Adds at most one preview and only while attached to a live activity. The stream URL is
     * video_domain plus video_flow, or plus the rid when the flow is empty. Example: empty flow
     * and rid 1234 give the domain followed by 1234.
     */
    public void addLivingFragment() {
        if (livingFragment != null || !isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        String playFlow = mUserInfo.getVideo_flow();

        if (TextUtils.isEmpty(playFlow)) {
            playFlow = "" + mUserInfo.getRid();
        }
        String rtmpUrl = mUserInfo.getVideo_domain() + playFlow;
        LogUtil.log("liveing add fragment ------------------------------");
        livingFragment = new LivingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("roomType", 1);
        bundle.putString("rtmpUrl", rtmpUrl);
        bundle.putInt("rid", mUserInfo.getRid());
        bundle.putString("comeFrom", "主播消息页");
        livingFragment.setArguments(bundle);

        livingFragment.setOnLivingPreparedCallBack(prepared -> onLivingPrepared(prepared));

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.living_play_frame_layout, livingFragment);
        // commitAllowingStateLoss lets the transaction go through even after the host has saved
        // its state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A failed prepare removes the preview, so loadLiveData can add a new one later.
     */
    private Unit onLivingPrepared(Boolean isPrepared) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!isPrepared) {
                clearLivingFragment();
            }
        }
        return null;
    }

    /**
     * Safe to call repeatedly: it only removes and nulls an attached fragment.
     */
    public void clearLivingFragment() {
        LogUtil.log("liveing clear fragment ------------------------------");
        if (livingFragment != null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.remove(livingFragment);
            fragmentTransaction.commitAllowingStateLoss();
            livingFragment = null;
        }
    }

    /**
     * The dialog is created once and reused on later calls.
     */
    public void showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = RoomNavigator.createLoadingDialog(getActivity(), "", true);
        }
        loadingDialog.show();
    }

    public void dismissProgressDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Needs both a logged-in user and the peer profile. Codes 401 and 402 add the
     * greeting-permission hint; all other codes are ignored.
     */
    public void checkReceiveMessage() {
        if (AppGlobals.currentUser == null) {
            return;
        }
        if (mUserInfo == null) {
            return;
        }
        NSRequestParams nsRequestParams = new NSRequestParams();
        nsRequestParams.add("dstuid", mUserInfo.getUid());
        HttpClient.getInstance().get("https://api.app.example/tcmsg/tim/getAcceptSendMsgState",
                nsRequestParams, new HttpCallback<AcceptSendMsgStateBaseBean>() {
                    @Override
                    public void onSuccess(int code, String message, String rawJsonResponse, AcceptSendMsgStateBaseBean data) {
                        if (getActivity() == null) {
                            return;
                        }
                        switch (code) {
                            case 401:
                            case 402:
                                try {
                                    addMessageInfo();
                                } catch (Exception e) {
                                    LogUtil.log("request error TencentChatFragment checkReceiveMessage " + e.getMessage());
                                }

                                break;
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {

                    }
                });
    }

    /**
     * Builds the hint once, with type 272 and an underlined link, and adds the same instance on
     * each call.
     */
    public void addMessageInfo() {
        if (im_chat_layout != null) {
            if (messageInfo == null) {
                messageInfo = new MessageInfo();
                messageInfo.setExtra("你设置的打招呼权限无法接收对方的消息，");
                messageInfo.setCustomStr("<u><font color='#ff567b'>去设置</font></u>");
                messageInfo.setMsgType(272);
            }
            im_chat_layout.addMessageInfo(messageInfo);
        }
    }

    public void removeMessageInfo(MessageInfo messageInfo) {
        if (im_chat_layout != null && messageInfo != null) {
            im_chat_layout.removeMessageInfo(messageInfo);
        }
    }

    /**
     * Sticky main-thread subscriber, so the last posted event is delivered right after
     * registration. Type 100 clears unread and reloads the profile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(NoticeEvent noticeEvent) {
        switch (noticeEvent.getNoticeType()) {
            case 100:
                if (mImChatInfo == null) {
                    break;
                }
                LogUtil.logWithTag("TPush", "ThreadMode");
                setRead();
                loadData();
                List<String> otherId = new ArrayList<>();
                otherId.add(mImChatInfo.getId());
                break;

            default:
                break;
        }
    }

    /**
     * Adds this screen's actions to the base fragment's filter after the base actions.
     */
    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        intentFilter.addAction("action_im_delete_friend");
        intentFilter.addAction("action_im_refresh_friends");
        intentFilter.addAction("action_clear_friendrecord");
        intentFilter.addAction("action_addmsg_messageaddfriends");
        intentFilter.addAction("action_screen_shot");
        intentFilter.addAction("action_recharge_success_to_refresh");
    }

    /**
     * Ignored once the activity is finishing. Delete, refresh or clear actions close the chat;
     * add-friend shows a one-time dialog; screenshot opens a report page for the peer; recharge
     * re-checks limits.
     */
    @Override
    public void onReceive(String action, int code, Bundle data) {
        super.onReceive(action, code, data);
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (action.equals("action_im_delete_friend") ||
                action.equals("action_im_refresh_friends") ||
                TextUtils.equals(action, "action_clear_friendrecord")
        ) {
            if (getActivity() != null) {
                if (getActivity() instanceof FloatWindowActivity) {
                    getActivity().onBackPressed();
                } else {
                    getActivity().finish();
                }
            }
            return;
        }
        if (TextUtils.equals(action, "action_addmsg_messageaddfriends")) {//添加好友
            if(isShowAddFiend){
                MessageInfo buildTextMessage = (MessageInfo) data.getSerializable("messageInfo");
                // Confirming with type 2 sends a friend request under the peer's display name and
                // removes the message passed in the broadcast.
                CurrencyDialog.create(getActivity())
                        .setTitleText("添加主播好友，享受无限畅聊！")
                        .setOnClickCallback(new BaseDialog.OnClickCallback() {
                            @Override
                            public void onClickType(int type) {
                                if (type == 2) {
                                    String nickName = "";
                                    if (!TextUtils.isEmpty(mUserInfo.getRemark_name())) {
                                        nickName = mUserInfo.getRemark_name();
                                    } else if (!TextUtils.isEmpty(mUserInfo.getNickname())) {
                                        nickName = mUserInfo.getNickname();
                                    }
                                    ApiManager.getInstance().sendFriendRequest(mImChatInfo.getId(), nickName);
                                    buildTextMessage.remove();
                                }
                            }
                        });
                isShowAddFiend = false;
            }
        } else if (TextUtils.equals(action, "action_screen_shot")) {
            if (mUserInfo != null) {
                RoomNavigator.openWebPage(getContext(),
                        ScreenShotHelper.INSTANCE.buildReportUrl("1", mUserInfo.getUid(), "4", null, null),
                        "举报",
                        5);
            }
        } else if (TextUtils.equals(action, "action_recharge_success_to_refresh")) {
            checkMsgLimit(helper);
        }
    }

    /**
     * Releases what initData and initView registered: EventBus, the emoji observer, the chat
     * session, the input LiveData and the local receiver. It also resets the emoji offset to 0.
     */
    @Override
    public void onActivityFinished() {
        super.onActivityFinished();
        LogUtil.logWithTag("TencentChatFragment", "onActivityFinished");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (sayHelloObserver != null) {
            EmojiRepository.INSTANCE.getDefaultEmojiLive().removeObserver(sayHelloObserver);
        }
        if (im_chat_layout != null) {
            im_chat_layout.exitChat();

            im_chat_layout.getInputLayout().cleanLiveData();
        }
        EmojiRepository.INSTANCE.setOffset(0);
        if (mBroadcastReceiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Becoming visible re-checks limits, and the anchor send limit for greeting chats.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkMsgLimit(helper);
            if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() == 1 && isGreetChat) {
                getAnchorSendChatLimit();
            }
        }
    }

    /**
     * Reloads messages and limits on every resume. Outside a live room, an earpiece preference
     * gives communication mode with speaker off, unless mType is 1; every other case uses normal
     * mode with the speaker on.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (im_chat_layout != null) {
            im_chat_layout.loadChatMessages(null);
        }

        checkMsgLimit(helper);

        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() == 1 && isGreetChat) {
            getAnchorSendChatLimit();
        }
        isResume = true;
        if (!PushContants.ISINLIVEROOM) {
            //听筒模式下用听筒播放，否则外放
            if (SharedPreferenceUtils.getBooleanValue(SharedPreferenceUtils.isEarpiece, false)) {
                if (!PushContants.ISINLIVEROOM && mType != 1) {
                    audioManger.setSpeakerphoneOn(false);
                    audioManger.setMode(AudioManager.MODE_IN_COMMUNICATION);
                } else {
                    audioManger.setMode(AudioManager.MODE_NORMAL);
                    audioManger.setSpeakerphoneOn(true);
                }
            } else {
                audioManger.setMode(AudioManager.MODE_NORMAL);
                audioManger.setSpeakerphoneOn(true);
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isResume stops topic sends, and playback stops so audio does not continue off
        // screen.
        isResume = false;
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION_CODE:
                // Only the first grant result is checked.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastLongMessage("未全部授权，部分功能可能无法使用！");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Registers the proximity listener only on ARM builds; onStop unregisters under the same
     * check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (ViewFitterUtilKt.isArmArchitecture()) {
            sensorManager = (SensorManager) getActivity().getSystemService(getActivity().getApplicationContext().SENSOR_SERVICE);
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (ViewFitterUtilKt.isArmArchitecture()) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * The audio manager comes from the application context and is used by onResume and the sensor
     * path.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppGlobals.appContext != null) {
            audioManger = (AudioManager) AppGlobals.appContext.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The reading is copied here: the framework reuses the event object for later readings.
        final float distance = event.values[0];
        // Audio routing runs on the thread pool, not on the sensor callback thread.
        SafeThreadPool.execute(() -> updateAudioRoute(distance));
    }

    /**
     * Skipped when the earpiece is preferred. A reading equal to the sensor's maximum range means
     * nothing is near, so the speaker is used; closer readings switch to Bluetooth SCO when it is
     * on, or to the earpiece with SCO stopped.
     */
    private void updateAudioRoute(float distance) {
        if (SharedPreferenceUtils.getBooleanValue(SharedPreferenceUtils.isEarpiece, false)) {
            return;
        }
        if (distance == sensor.getMaximumRange()) {
            audioManger.setMode(AudioManager.MODE_NORMAL);
            audioManger.setSpeakerphoneOn(true);
        } else {
            if (audioManger.isBluetoothScoOn()) {
                audioManger.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManger.startBluetoothSco();
                audioManger.setBluetoothScoOn(true);
                audioManger.setSpeakerphoneOn(false);
            } else {
                audioManger.setMode(AudioManager.MODE_NORMAL);
                audioManger.stopBluetoothSco();
                audioManger.setBluetoothScoOn(false);
                audioManger.setBluetoothScoOn(false);
                audioManger.setSpeakerphoneOn(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
