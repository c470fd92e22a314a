// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit (Tencent's IM UI kit; the part
// this project did not ship): the one-to-one chat in view. It keeps the chat's facts the app sets (anchor, friend,
// names, source), loads the chat's history from the IM SDK, sends messages through it, and hands messages that
// arrive for the chat to the chat's provider.
package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class C2CChatManagerKit {
    private static final String TAG = "C2CChatManagerKit";
    private static final C2CChatManagerKit INSTANCE = new C2CChatManagerKit();
    private static final int PAGE = 20;

    private ChatInfo chatInfo;
    private ChatProvider provider = new ChatProvider();
    private Runnable onChanged;
    private String isAnchor;
    private com.tencent.qcloud.tim.uikit.bean.SendChatLimit sendChatLimit;
    private String isFriend;
    private String isSelfAnchor;
    private String nickName;
    private String selfNickName;
    private String from;
    private int stealthCard;
    private int isStrangerChat;

    private C2CChatManagerKit() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (chatInfo == null || msg.getSender() == null || !msg.getSender().equals(chatInfo.getId())) return;
                provider.getDataSource().addAll(MessageInfoUtil.TIMMessage2MessageInfo(msg));
                if (onChanged != null) onChanged.run();
            }
        });
    }

    public static C2CChatManagerKit getInstance() {
        return INSTANCE;
    }

    /** The sending limits the server gives for this chat. */
    public void setSendChatLimit(com.tencent.qcloud.tim.uikit.bean.SendChatLimit sendChatLimit) {
        this.sendChatLimit = sendChatLimit;
    }

    public void setCurrentChatInfo(ChatInfo info) {
        if (chatInfo == null || info == null || !String.valueOf(chatInfo.getId()).equals(info.getId())) {
            provider = new ChatProvider();
        }
        chatInfo = info;
    }

    public ChatInfo getCurrentChatInfo() {
        return chatInfo;
    }

    public ChatProvider getProvider() {
        return provider;
    }

    public void setProvider(ChatProvider provider) {
        this.provider = provider;
    }

    public void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    /** Loads the page of history before lastMessage (the newest page for null), oldest first. */
    public void loadChatMessages(MessageInfo lastMessage, IUIKitCallBack callBack) {
        if (chatInfo == null) {
            if (callBack != null) callBack.onError(TAG, -1, "no chat");
            return;
        }
        V2TIMMessage before = lastMessage == null ? null : lastMessage.getTimMessage();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, before, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<MessageInfo> rows = new ArrayList<>();
                for (V2TIMMessage message : messages) rows.addAll(MessageInfoUtil.TIMMessage2MessageInfo(message));
                Collections.reverse(rows);
                if (before == null) provider.getDataSource().clear();
                provider.getDataSource().addAll(0, rows);
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_" + chatInfo.getId(), 0, 0, null);
                if (callBack != null) callBack.onSuccess(provider);
            }

            @Override
            public void onError(int code, String desc) {
                if (callBack != null) callBack.onError(TAG, code, desc);
            }
        });
    }

    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        if (chatInfo == null || message == null || message.getTimMessage() == null) {
            if (callBack != null) callBack.onError(TAG, -1, "no chat or message");
            return;
        }
        message.setSelf(true);
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (!retry) provider.getDataSource().add(message);
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), chatInfo.getId(), null, 0, false, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                        message.setMsgTime(sent.getTimestamp());
                        message.setFromUser(sent.getSender());
                        if (callBack != null) callBack.onSuccess(provider);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                        if (callBack != null) callBack.onError(TAG, code, desc);
                    }
                });
    }

    public void destroyChat() {
        chatInfo = null;
        onChanged = null;
        provider = new ChatProvider();
    }

    public void setIs_anchor(int isAnchor) {
        this.isAnchor = String.valueOf(isAnchor);
    }

    public void setIs_anchor(String isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = String.valueOf(isFriend);
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsSelfAnchor(int isSelfAnchor) {
        this.isSelfAnchor = String.valueOf(isSelfAnchor);
    }

    public void setIsSelfAnchor(String isSelfAnchor) {
        this.isSelfAnchor = isSelfAnchor;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSelfNickName(String selfNickName) {
        this.selfNickName = selfNickName;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setStealthCard(int stealthCard) {
        this.stealthCard = stealthCard;
    }

    public void setIsStrangerChat(int isStrangerChat) {
        this.isStrangerChat = isStrangerChat;
    }
}
