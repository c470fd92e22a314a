/*
 * Shows an IM conversation list in either a full-page or a floating mode, chosen by the "type"
 * argument; type 1 opens chats through FloatWindowActivity. Taps open a chat, and long-presses
 * open a pin, delete and manage popup. Broadcast actions registered in setBroadcastFilter drive
 * most changes. A refresh action builds the list once per IM login, guarded by haveIMInit, and
 * logout clears the provider and resets that guard. Other actions reload greeting data, reload the
 * assistant config or strip a special row. onResume and a visible hint both run doResumeTask,
 * which shows the greeting entry only to anchors and, with no user, injects greeting conversations
 * built from PrivateChatManager data. The root view is created only if the IM SDK was initialised
 * when inflate ran, so the view fields may stay null, and the methods that use them mostly check
 * for that.
 */
package velnelio.m55lp.xizjl.fragment.tencentim;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.PushContants;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.RefreshLimitForReplyList;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.AppGlobals;
import app.event.AppEventBus;
import app.chat.ChatExtraKeys;
import l.z.a.m.emoji.HttpCallback;
import l.z.a.m.emoji.HttpClient;
import app.tracking.StatisticsUtil;
import app.util.ActivityStackManager;
import app.util.AppUtils;
import app.util.ClickGuard;
import app.util.RoomConst;
import app.util.LogUtil;
import app.util.SafeThreadPool;
import app.util.ScreenUtil3;
import app.util.ViewUtil;
import app.live.base.core.util.api.ApiManager;
import kotlin.Unit;

import velnelio.m55lp.xizjl.R;
import velnelio.m55lp.xizjl.activity.AccountIdentityDialog;
import velnelio.m55lp.xizjl.activity.ConversationActivity;
import velnelio.m55lp.xizjl.activity.FloatWindowActivity;
import velnelio.m55lp.xizjl.activity.NsTConversationManagerActivity;
import velnelio.m55lp.xizjl.activity.RoomChatMessageActivity;
import velnelio.m55lp.xizjl.activity.SubPageActivity;
import velnelio.m55lp.xizjl.bean.AIAssistantChatConfig;
import velnelio.m55lp.xizjl.bean.AIAssistantConfigData;
import velnelio.m55lp.xizjl.bean.CustomGreetBean;
import velnelio.m55lp.xizjl.bean.GreetListData;
import velnelio.m55lp.xizjl.bean.UserMessage;
import velnelio.m55lp.xizjl.fragment.BaseFragment;
import velnelio.m55lp.xizjl.manager.PrivateChatManager;
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NsTConversationNewFragment extends BaseFragment {
    private static final String TAG = NsTConversationNewFragment.class.getSimpleName();
    /**
     * Rebuilt by initPopup on every long-press; toggleTop, confirmDelete and
     * openConversationManager dismiss whichever instance was built last, so they rely on initPopup
     * having run first.
     */
    private PopupWindow mPopupWindow;
    private ConversationLayout conversation_layout;
    private View rootView;
    private ConversationListLayout listLayout;
    /**
     * Set by the first action_im_refersh_conversation so the list is initialised and customised
     * only once; cleared on logout so the next login does it again.
     */
    private boolean haveIMInit = false;
    private boolean isFirst = true;
    private View messagecenterGreetLayout;
    private TextView greetContentTv;
    /**
     * Read from the "type" argument in onViewCreated and left at 0 when there are no arguments.
     * Value 1 selects floating chat screens, the live-room popup check and eager list setup.
     */
    private int mType;
    /**
     * Filled only by a successful menu-config request and passed to the assistant chat page; it is
     * null until then.
     */
    private AIAssistantChatConfig aiAssistantChatConfig;
    /**
     * The no-argument Handler binds to the creating thread's Looper; it is used for the delayed
     * online-status refresh.
     */
    private Handler mHandler = new Handler();

    /**
     * Stores the mode under "type", which onViewCreated reads back into mType.
     */
    public static NsTConversationNewFragment newInstance(int type) {
        NsTConversationNewFragment fragment = new NsTConversationNewFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shared completion for pin toggles: success reloads the list, and errors do nothing here
     * because toggleTop already shows its own toast.
     */
    private V2TIMCallback callback = new V2TIMCallback() {
        @Override
        public void onSuccess() {
            refreshList();
        }

        @Override
        public void onError(int code, String desc) {
        }
    };


    /**
     * Flips the pinned state. wasTop is captured before the async call so the toast matches the
     * action; for example, a pinned item calls setConversationTop(id, false) and shows "取消置顶成功".
     * The list is reloaded at once and again on success through callback.
     */
    private void toggleTop(ConversationInfo info, View view) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        boolean wasTop = info.isTop();
        ConversationManagerKit.getInstance().setConversationTop(info.getId(), !wasTop, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.toastShortMessage(wasTop ? "取消置顶成功" : "置顶成功");
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastShortMessage(wasTop ? "取消置顶失败" : "置顶失败");
                callback.onError(code, desc);
            }
        });
        refreshList();
    }

    /**
     * Ignores rapid repeat taps. With no logged-in user it shows a login tip; otherwise it opens
     * GreetChatListFragment hosted in SubPageActivity.
     */
    private void openGreetChatList(View view) {
        if (ClickGuard.isFastDoubleClick()) {
            return;
        }
        if (AppGlobals.currentUser == null && getActivity() != null) {
            AppUtils.showLoginTip(getActivity(), "请先登录");
            return;
        }
        Intent intent = new Intent(getActivity(), SubPageActivity.class);
        intent.putExtra("CLASSFRAMENT", GreetChatListFragment.class);
        getActivity().startActivity(intent);
    }

    /**
     * listLayout is set only by customizeConversation, so this does nothing until that has run.
     */
    private void refreshOnlineStatus() {
        if (listLayout != null) {
            RefreshLimitForReplyList.INSTANCE.refreshOnLineStatus(listLayout);
        }
    }

    /**
     * Restores a row after its popup closes: faint translucent black if pinned, white if not. The
     * parsed literal colours are used when getContext() is null and resources cannot be resolved.
     */
    private void updateItemBackground(ConversationInfo conversationInfo, View view) {
        if (conversationInfo.isTop()) {
            if (getContext() != null) {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_black_08000000));
            } else {
                view.setBackgroundColor(Color.parseColor("#08000000"));
            }
        } else {
            // 将背景颜色设置为未置顶时的颜色
            if (getContext() != null) {
                view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            } else {
                view.setBackgroundColor(Color.parseColor("#ffffffff"));
            }
        }
    }

    /**
     * Text sizes, avatar radius and click listeners are applied only while listLayout is still
     * null, so repeated calls never attach listeners twice. The online-status refresh below runs
     * on every call.
     */
    private void customizeConversation(Context context, ConversationLayout layout) {
        LogUtil.log(TAG, "customizeConversation zzz ");
        if (listLayout == null) {
            listLayout = layout.getConversationList();
            listLayout.setItemTopTextSize(16);
            listLayout.setItemBottomTextSize(12);
            listLayout.setItemDateTextSize(10);
            listLayout.disableItemUnreadDot(false);
            listLayout.setItemAvatarRadius(ClickGuard.dpToPx(context, 40f));
            //长按选中的item
            listLayout.setOnItemLongClickListener((view, position, messageInfo) -> {
                showItemPopup(view, position, messageInfo);
            });
            listLayout.setOnItemClickListener((view, position, messageInfo) -> {
                handleItemClick(context, view, position, messageInfo);
            });
        }

        if (listLayout != null) {
            LogUtil.log(TAG, "refreshOnLineStatus zzz ");
            RefreshLimitForReplyList.INSTANCE.refreshOnLineStatus(listLayout);
        }

    }

    /**
     * Anchors, meaning getIs_anchor() == 1, see the greeting entry and its status text, and their
     * greeting unread count is reset and announced by event. Other users have the entry hidden.
     * With no user at all, the greeting list is loaded and turned into local conversations. A
     * logged-in non-anchor only gets the count reset.
     */
    private void doResumeTask() {
        if (AppGlobals.currentUser != null && AppGlobals.currentUser.getIs_anchor() == 1) {
            if (messagecenterGreetLayout != null) {
                messagecenterGreetLayout.setVisibility(View.VISIBLE);
            }
            getCustomGreetState();
            UnreadMsgCountManager.Companion.getInstance().setGreetUnreadCount(0);
            AppEventBus.getDefault().post("action_chat_greet_message_unread");
        } else {

            if (messagecenterGreetLayout != null) {
                messagecenterGreetLayout.setVisibility(View.GONE);
            }

            if (AppGlobals.currentUser == null) {
                PrivateChatManager.Companion companion = PrivateChatManager.Companion;
                // buildGreetConversations hands its result to the UI thread before adding it to
                // the layout.
                companion.getInstance().setGreetListCallback(list -> buildGreetConversations(list));
                companion.getInstance().loadGreetList();
            } else {
                UnreadMsgCountManager.Companion.getInstance().setGreetUnreadCount(0);
                AppEventBus.getDefault().post("action_chat_greet_message_unread");
            }
        }
    }

    private void showItemPopup(View view, int position, ConversationInfo messageInfo) {
        //显示PopupWindow
        int[] location = new int[2];
        // The location is read before the early returns and used below to decide whether the popup
        // fits under the row.
        view.getLocationInWindow(location);

        // Conversation 700000 never gets the popup.
        if (TextUtils.equals(messageInfo.getConversationId(), "700000")) {
            return;
        }

        // In floating mode the first row gets no popup while the user is in a live room.
        if (mType == 1 && position == 0) {
            if (PushContants.ISINLIVEROOM) {
                return;
            }
        }

        // Darkens the row while the popup is open; the dismiss listener set below restores it.
        if (getContext() != null) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_black_0f000000));
        } else {
            view.setBackgroundColor(Color.parseColor("#0F000000"));
        }

        LogUtil.d("TAG", "点击的item的高度:" + view.getHeight() + "x值:" + location[0] + "y值" + location[1] + ",screenHeight = " + ScreenUtil.getScreenHeight(getActivity()));

        // Space below the row is screen height minus navigation bar, minus the row's top y, minus
        // 49dp. If that is under 90.5dp the popup goes above. Example at 3x density: 2000 - 100 -
        // 1700 - 147 = 53px, which is under about 272px, so type 1 is used.
        if (ScreenUtil.getScreenHeight(getActivity()) - ScreenUtil.getNavigationBarHeight() - location[1] - ScreenUtil.dp2Px(getActivity(), 49) < ScreenUtil.dp2Px(getActivity(), 90.5f)) {
            initPopup(position, messageInfo, 1);
            // 下方剩余空间不足时，弹窗显示在item上方
            mPopupWindow.showAsDropDown(view, ScreenUtil.getScreenWidth(getActivity()) / 3, -view.getHeight() / 3 * 2 - ScreenUtil.dp2Px(getActivity(), 90.5f));
        } else {
            initPopup(position, messageInfo, 0);
            // Shifts the popup a third of the screen to the right and up by two thirds of the row
            // height (integer math: a 150px row gives 100px), so it overlaps the row.
            mPopupWindow.showAsDropDown(view, ScreenUtil.getScreenWidth(getActivity()) / 3, -view.getHeight() / 3 * 2);
        }

        // Reads the pin state when the popup closes, so the background reflects the state at
        // dismissal.
        mPopupWindow.setOnDismissListener(() -> {
            // 检查项目是否置顶
            updateItemBackground(messageInfo, view);
        });
    }

    /**
     * Fetches the assistant menu config and stores it both in the field and in the shared
     * PushContants slot. When isRefresh is true in floating mode, it rebuilds the list. Results
     * are dropped once the fragment is no longer added. The returned Call is handed to
     * ActivityStackManager under the NsTConversationFragment class key.
     */
    private void getAIAssistantConfig(boolean isRefresh) {
        Call call = HttpClient.getInstance().request("https://api.service.example/tcmsg/helpChat/getMenuConfig", null, new HttpCallback<AIAssistantConfigData>() {
            @Override
            public void onSuccess(int code, String msg, String tip, AIAssistantConfigData data) {
                if (code == 200 && data != null && data.getData() != null) {
                    if (!isAdded()) {
                        return;
                    }
                    aiAssistantChatConfig = data.getData();
                    if (aiAssistantChatConfig != null) {
                        PushContants.aiAssistantChatConfig = aiAssistantChatConfig;
                        if (isRefresh && conversation_layout != null) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (mType == 1) {
                                conversation_layout.initDefault("NsTConversationNewFragment refresh     ", mType);
                            }
                        }
                    } else {
                        // 清空配置
                        PushContants.aiAssistantChatConfig = null;

                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
        ActivityStackManager.Companion.getInstance().addCall(NsTConversationFragment.class, call);
    }

    /**
     * Asks ApiManager for the say-hi state; handleGreetState then picks the entry's text.
     */
    private void getCustomGreetState() {
        ApiManager.getInstance().getSayHiInit((bean, api) -> {
            handleGreetState(bean, api);
        });
    }

    /**
     * Shows the greeted-user count; for example, three entries give "已存在3个打了招呼的用户". A non-200
     * code, missing data, an empty list or a failure all show the empty-state text instead.
     */
    private void getGreetChatList() {
        HttpClient.getInstance().request("https://api.service.example/userRegistChat/getAnchorChatList", null, new HttpCallback<GreetListData>() {
            @Override
            public void onSuccess(int code, String msg, String tip, GreetListData data) {
                if (greetContentTv != null) {
                    if (code == 200 && data != null && data.getData() != null) {
                        List<?> messageList = data.getData().getMessageList();
                        if (messageList != null && messageList.size() > 0) {
                            greetContentTv.setText("已存在" + messageList.size() + "个打了招呼的用户");
                        } else {
                            greetContentTv.setText("暂无打招呼消息~");
                        }
                    } else {
                        greetContentTv.setText("暂无打招呼消息~");
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (greetContentTv != null) {
                    greetContentTv.setText("暂无打招呼消息~");
                }
            }
        });
    }

    /**
     * Judges friendship from the last message only. Its last element must be a custom element
     * whose payload contains "isAnchor" and parses as JSON with isFriend equal to "1" or "2".
     * Anything else, including malformed JSON, yields false.
     */
    private boolean isFriends(ConversationInfo conversationInfo) {
        if (conversationInfo.getLastMessage() != null && conversationInfo.getLastMessage().getTimMessage() != null) {
            V2TIMMessage v2TIMMessage = conversationInfo.getLastMessage().getTimMessage();
            V2TIMElem elem = MessageInfoUtil.getElemLastMessage(v2TIMMessage);
            if (elem == null || !(elem instanceof V2TIMCustomElem)) {
                return false;
            } else {
                V2TIMCustomElem customElem = (V2TIMCustomElem) elem;
                if (customElem == null) {
                    return false;
                } else {
                    // Decodes the payload bytes with the platform default charset.
                    String data = new String(customElem.getData());
                    if (data != null && data.contains("isAnchor")) {
                        LogUtil.d("Other", "data = " + data);
                        try {
                            JSONObject json = new JSONObject(data);
                            return TextUtils.equals(json.optString("isFriend"), "2") || TextUtils.equals(json.optString("isFriend"), "1");
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Uses the same double-tap and login guards as the greeting entry. Floating mode, or a
     * push-triggered open (the broadcast passes true), uses FloatWindowActivity with type 1;
     * otherwise SubPageActivity. The config may still be null if the request has not returned.
     */
    private void jumpAiPage(boolean isPush) {
        if (ClickGuard.isFastDoubleClick()) {
            return;
        }
        if (AppGlobals.currentUser == null && getActivity() != null) {
            AppUtils.showLoginTip(getActivity(), "请先登录");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("AIAssistantConfig", aiAssistantChatConfig);
        if (mType == 1 || isPush) {
            bundle.putInt("type", 1);
            FloatWindowActivity.start(getActivity(), bundle, AIAssistantChatFragment.class);
        } else {
            SubPageActivity.start(getActivity(), bundle, AIAssistantChatFragment.class);
        }
    }

    /**
     * With no user it shows a toast whose code depends on the mode (12 floating, 0 otherwise) and
     * navigates nowhere. Bind codes 1, 2 and 9004 each show a dialog instead. Only other codes
     * open the chat, in the floating or full-page screen according to mType.
     */
    private void handleItemClick(Context context, View view, int position, ConversationInfo messageInfo) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (AppGlobals.currentUser == null) {
            AppUtils.showToast(getActivity(), mType == 1 ? 12 : 0);
            return;
        } else if (AppGlobals.currentUser.getPrivateChatBind() == 1) {
            AccountIdentityDialog.Companion.showDialog(getActivity(), "9002", context.getString(R.string.dialog_binding_phone_tips));
        } else if (AppGlobals.currentUser.getPrivateChatBind() == 2) {
            AccountIdentityDialog.Companion.showDialog(getActivity(), "9003", context.getString(R.string.dialog_binding_face_tips));
        } else if (AppGlobals.currentUser.getPrivateChatBind() == 9004) {
            AppUtils.showPrivateChatBindDialog(getActivity());
        } else if (mType == 1) {
            startChatFloat(messageInfo);
        } else {
            startChatActivity(messageInfo);
        }
    }

    /**
     * Does nothing when the layout was never bound.
     */
    private void addGreetData(List dataList) {
        if (conversation_layout != null) {
            conversation_layout.addGreetDataList(dataList);
        }
    }

    /**
     * Turns each UserMessage into a ConversationInfo with title, unread count, avatar and a last
     * message marked as sent by self. isSound "1" builds an audio message previewed as "[语音]", "2"
     * builds a text message, and any other value leaves the message empty apart from time and the
     * self flag. The null return only satisfies the Kotlin Unit callback type.
     */
    private Unit buildGreetConversations(List list) {
        if (conversation_layout != null) {
            List<ConversationInfo> dataList = new ArrayList<>();
            for (Object info : list) {
                // Each element is cast to UserMessage; any other element type throws
                // ClassCastException.
                UserMessage userMessage = (UserMessage) info;
                ConversationInfo conversationInfo = new ConversationInfo();
                conversationInfo.setTitle(userMessage.getNickname());
                // Every injected greeting conversation shares the id "0".
                conversationInfo.setId("0");
                conversationInfo.setUnRead(userMessage.getNewMsgNum());
                List urlList = new ArrayList<>();
                urlList.add(userMessage.getHeadImg());
                conversationInfo.setIconUrlList(urlList);
                MessageInfo msg = new MessageInfo();
                if (TextUtils.equals(userMessage.isSound(), "1")) {
                    MessageInfo audioMsg = MessageInfoUtil.buildAudioMessage(userMessage.getContent(), userMessage.getDuration());
                    msg.setTimMessage(audioMsg.getTimMessage());
                    msg.setDataPath(audioMsg.getDataPath());
                    msg.setExtra("[语音]");
                    msg.setFromUser(V2TIMManager.getInstance().getLoginUser());
                    msg.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
                } else if (TextUtils.equals(userMessage.isSound(), "2")) {
                    MessageInfo textMsg = MessageInfoUtil.buildTextMessage(userMessage.getContent());
                    msg.setMsgType(0);
                    msg.setTimMessage(textMsg.getTimMessage());
                    msg.setExtra(textMsg.getExtra());
                }
                msg.setSelf(true);
                msg.setMsgTime(userMessage.getAddTime());
                conversationInfo.setLastMessage(msg);
                conversationInfo.setLastMessageTime(userMessage.getAddTime());
                dataList.add(conversationInfo);
            }
            // The list is built on the calling thread and handed to the layout only on the UI
            // thread.
            SafeThreadPool.runOnUiThread(() -> {
                addGreetData(dataList);
            });
        }
        return null;
    }

    /**
     * Rebuilds through initDefault with the current mType. It is skipped if the layout was never
     * bound or the activity is gone or finishing.
     */
    private void refreshList() {
        if (conversation_layout != null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            conversation_layout.initDefault("NsTConversationFragment  top  refersh     ", mType);
        }
    }

    /**
     * Any status other than "1" shows the prompt to enable greeting push. Status "1", or a missing
     * bean or data, loads the greeted-user count instead.
     */
    private void handleGreetState(CustomGreetBean bean, String api) {
        if (bean != null && bean.getData() != null && !TextUtils.equals(bean.getData().getStatus(), "1")) {
            if (bean.getData() != null && !TextUtils.equals(bean.getData().getStatus(), "1")) {
                if (greetContentTv != null) {
                    greetContentTv.setText("开启招呼推送，才能向定向用户发起打招呼哦~");
                }
            }
        } else {
            getGreetChatList();
        }
    }

    /**
     * Builds the chat target as type 2 for groups and 1 otherwise, then passes it, chat type 0 and
     * the isFriends result to ConversationActivity. The activity is started with
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        if (getActivity() == null || conversationInfo == null) {
            return;
        }

        ChatInfo info = new ChatInfo();
        info.setType(conversationInfo.isGroup() ? 2 : 1);
        info.setId(conversationInfo.getId());
        info.setChatName(conversationInfo.getTitle());

        Intent intent = new Intent(getActivity(), ConversationActivity.class);
        intent.putExtra(ChatExtraKeys.Companion.getChatInfoKey(), info);
        intent.putExtra(ChatExtraKeys.Companion.getChatTypeKey(), 0);
        intent.putExtra(ChatExtraKeys.Companion.getIsFriendKey(), isFriends(conversationInfo));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    /**
     * Conversation "700000" opens TencentSystemFragment with its own bundle (type 2), so the
     * ChatInfo built above is not passed to it. isFromPlayLive is the inverse of
     * RoomConst.isLiveInterrupted.
     */
    private void startChatFloat(ConversationInfo conversationInfo) {
        if (conversationInfo == null) {
            return;
        }
        Bundle args = new Bundle();
        ChatInfo info = new ChatInfo();
        info.setType(conversationInfo.isGroup() ? 2 : 1);
        info.setId(conversationInfo.getId());
        info.setChatName(conversationInfo.getTitle());
        args.putSerializable(ChatExtraKeys.Companion.getChatInfoKey(), info);
        if (TextUtils.equals(conversationInfo.getConversationId(), "700000")) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            FloatWindowActivity.start(getActivity(), bundle, TencentSystemFragment.class);
        } else {
            args.putInt("type", 1);
            args.putBoolean("isFromPlayLive", !RoomConst.isLiveInterrupted);
            FloatWindowActivity.start(getActivity(), args, TencentChatFragment.class);
        }
    }

    /**
     * Logs an analytics event, hands the current listLayout to the manager screen, then closes the
     * popup.
     */
    private void openConversationManager(View view) {
        StatisticsUtil.onEventDefault("999112");
        NsTConversationManagerActivity.Companion.start(getActivity(), listLayout);
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Deletes only when the dialog reports index 2; any other index leaves the conversation alone.
     * Success reloads the list, and failure shows a toast.
     */
    private void deleteConversation3(ConversationInfo conversationInfo, int index) {
        if (index == 2) {
            V2TIMManager.getConversationManager().deleteConversation(conversationInfo.getConversationId(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    refreshList();
                }

                @Override
                public void onError(int code, String desc) {
                    ToastUtil.toastShortMessage("删除失败");
                }
            });
        }
    }


    /**
     * Closes the popup before asking for confirmation. The dialog is shown first and its texts and
     * callback are set afterwards.
     */
    private void confirmDelete(ConversationInfo conversationInfo, View view) {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        CurrencyDialog currencyDialog = CurrencyDialog.create(getActivity());
        currencyDialog.show();
        currencyDialog.setTitleText("删除后，将清空该聊天的消息记录").setCurrencyText("删除").setOnClickCallback((index) -> {
            deleteConversation3(conversationInfo, index);
        });
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        // Inflates once and reuses rootView on later calls. If the IM SDK is not yet initialised,
        // null is returned and onViewCreated binds nothing.
        if (rootView == null && TUIKitImpl.isInitTimSDK) {
            rootView = inflater.inflate(R.layout.ns_tencentim_conversation_newlayout, null);
        }
        return rootView;
    }

    //创建PopupWindow
    public void initPopup(int position, ConversationInfo conversationInfo, int type) {
        // Builds a fresh popup for each long-press, bound to this row's ConversationInfo, so its
        // actions always target the pressed row.
        if (getActivity() == null) {
            return;
        }
        //创建PopupWindow对象，其中分别设置PopupWindow的布局，宽高
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ns_popup, null);
        // Width is a third of the screen, the same value used as the horizontal offset in
        // showItemPopup.
        mPopupWindow = new PopupWindow(inflate, ScreenUtil.getScreenWidth(getActivity()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true); // 设置popupWindow可点击
        mPopupWindow.setOutsideTouchable(true); // 设置popupWindow外部可点击
        mPopupWindow.setFocusable(true); // 获取焦点
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0)); // 设置popupWindow的背景为透明
        LinearLayout llPop = inflate.findViewById(R.id.ll_pop);
        TextView onLineTv = inflate.findViewById(R.id.tv_delete);
        TextView notifyTv = inflate.findViewById(R.id.tv_top);
        TextView managerTv = inflate.findViewById(R.id.tv_manager);
        // The manage entry is hidden while in a live room.
        if (PushContants.ISINLIVEROOM) {
            ViewUtil.hide(managerTv);
        }
        // Type 0 (popup below the row) and type 1 (above the row) pick the background and swap
        // which entry is 45dp tall and which is 40dp.
        llPop.setBackgroundResource(type == 0 ? R.drawable.message_top_delete : R.drawable.message_bottom_delete);
        if (type == 0) {
            ScreenUtil3.setSize(notifyTv, -1, ScreenUtil3.dp2px(getActivity(), 45f));
            ScreenUtil3.setSize(onLineTv, -1, ScreenUtil3.dp2px(getActivity(), 40f));
        } else {
            ScreenUtil3.setSize(onLineTv, -1, ScreenUtil3.dp2px(getActivity(), 45f));
            ScreenUtil3.setSize(notifyTv, -1, ScreenUtil3.dp2px(getActivity(), 40f));
        }
        notifyTv.setText(conversationInfo.isTop() ? "取消置顶" : "置顶");
        onLineTv.setOnClickListener(view -> confirmDelete(conversationInfo, view));
        notifyTv.setOnClickListener(view -> toggleTop(conversationInfo, view));
        managerTv.setOnClickListener(view -> openConversationManager(view));
    }

    @Override
    public void onReceive(String action, int what, Bundle bundle) {
        // Handles the actions added in setBroadcastFilter; any other action falls through the
        // switch unchanged.
        super.onReceive(action, what, bundle);
        switch (action) {
            // Both logout actions empty the provider's cached conversations and reset haveIMInit
            // so the next refresh rebuilds the list.
            case "com.zalvotia.logout":
            case "logout_im_action":
                ConversationProvider provider = ConversationManagerKit.getInstance().getmProvider();
                if (provider != null) {
                    provider.clear();
                }
                haveIMInit = false;
                break;
            // Drops PrivateChatManager listeners and removes the first special row from the list.
            case "action_im_chat_dialog_restart":
                LogUtil.log(ConversationLayout.class.getSimpleName(), "关闭会话弹窗     ACTION_IM_CHAT_DIALOG_RESTART  ");
                PrivateChatManager.Companion companion = PrivateChatManager.Companion;
                companion.getInstance().clearListener();
                removeAdapter();
                break;
            case "action_chat_greet_message_notif":

                doResumeTask();

                break;
            case "action_systemmessage_refresh":
                // Refreshes only while in a live room with the SDK initialised and the layout
                // bound.
                if (PushContants.ISINLIVEROOM && TUIKitImpl.isInitTimSDK) {
                    if (conversation_layout != null) {
                        conversation_layout.refreshConversation();
                    }
                }
                break;
            case "action_im_refersh_conversation":

                // Only the first refresh after init or logout builds and customises the list;
                // later ones are ignored until logout clears the flag.
                if (!haveIMInit) {
                    haveIMInit = true;
                    if (conversation_layout != null) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        conversation_layout.initDefault("NsTConversationFragment onReceive  2   ", mType);
                        customizeConversation(getActivity(), conversation_layout);
                    }
                }
                break;
            // Re-fetches the config with isRefresh true so floating mode also rebuilds the list.
            case "action_refresh_ai_time":
                getAIAssistantConfig(true);
                break;
            case "action_jump_ai_page":
                jumpAiPage(true);
                break;
            case "action_ai_assistant_open_recommend_room":
                // Closes the host only when it is RoomChatMessageActivity.
                if (getActivity() != null && getActivity() instanceof RoomChatMessageActivity) {
                    getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Refreshes greeting state and silently re-fetches the assistant config each time the
        // fragment resumes.
        super.onResume();
        doResumeTask();
        getAIAssistantConfig(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is null when inflate ran before SDK init; then no views are bound and every
        // view field stays null.
        if (rootView != null) {
            conversation_layout = rootView.findViewById(R.id.conversation_layout);
            messagecenterGreetLayout = rootView.findViewById(R.id.messagecenter_greet_layout);
            greetContentTv = rootView.findViewById(R.id.greetContentTv);
            messagecenterGreetLayout.setOnClickListener(v -> {
                openGreetChatList(v);
            });
            Bundle args = getArguments();
            if (args != null) {
                mType = args.getInt("type");
            }
            // Floating mode builds the list immediately; other modes wait for
            // action_im_refersh_conversation. Online status is refreshed again after 800ms.
            if (mType == 1) {
                conversation_layout.initDefault("unread", mType);
                customizeConversation(getActivity(), conversation_layout);
                mHandler.postDelayed(() -> refreshOnlineStatus(), 800);
            }
        }
    }

    /**
     * 删除列表中第一个类型为4、3或1000的会话
     */
    public void removeAdapter() {
        try {
            if (listLayout != null && listLayout.getAdapter() != null && listLayout.getAdapter().getDatas() != null) {
                // The matching item is also removed from the provider's data source. The loop
                // stops after the first match, the adapter is notified even when nothing matched,
                // and all exceptions are swallowed.
                Iterator<ConversationInfo> iterator = listLayout.getAdapter().getDatas().iterator();
                while (iterator.hasNext()) {
                    ConversationInfo conversationInfo = iterator.next();
                    if (conversationInfo.getType() == 4 || conversationInfo.getType() == 3 || conversationInfo.getType() == 1000) {
                        iterator.remove();
                        try {
                            if (ConversationManagerKit.getInstance().getmProvider() != null && ConversationManagerKit.getInstance().getmProvider().getDataSource() != null) {
                                ConversationManagerKit.getInstance().getmProvider().getDataSource().remove(conversationInfo);
                            }

                        } catch (Exception ignored) {
                        }
                        break;
                    }

                }
                listLayout.getAdapter().notifyDataSetChanged();

            }
        } catch (Exception error) {

        }
    }

    @Override
    public boolean registerReceiver() {
        // Returns true; the actions added in setBroadcastFilter are the ones handled by onReceive.
        return true;
    }

    @Override
    public void setBroadcastFilter(IntentFilter intentFilter) {
        super.setBroadcastFilter(intentFilter);
        // Each action here has a case in onReceive, so adding a new one needs both.
        intentFilter.addAction("com.zalvotia.logout");
        intentFilter.addAction("logout_im_action");
        intentFilter.addAction("action_systemmessage_refresh");
        intentFilter.addAction("action_im_refersh_conversation");
        intentFilter.addAction("action_chat_greet_message_notif");
        intentFilter.addAction("action_im_chat_dialog_restart");
        intentFilter.addAction("action_refresh_ai_time");
        intentFilter.addAction("action_jump_ai_page");
        intentFilter.addAction("action_ai_assistant_open_recommend_room");

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs doResumeTask whenever the hint turns visible, in addition to onResume, so greeting
        // state may load twice.
        if (isVisibleToUser) {
            doResumeTask();
        }
    }
}
