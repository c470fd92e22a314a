// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessageManager (not served by any registry). It keeps
// each one-to-one conversation's messages in memory: a sent message is stored in its conversation, the
// conversation listeners hear of the change, and a message to the logged-in user is delivered to the message
// listeners as a received one.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    /** Messages by peer user id, oldest first. */
    final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        message.textElem = new V2TIMTextElem();
        message.textElem.setText(text);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        message.customElem = new V2TIMCustomElem();
        message.customElem.setData(data);
        message.customElem.setDescription(description);
        message.customElem.setExtension(extension == null ? null : new String(extension, StandardCharsets.UTF_8));
        return message;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage message = new V2TIMMessage();
        message.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        message.soundElem = new V2TIMSoundElem();
        message.soundElem.setPath(soundPath);
        message.soundElem.setDuration(duration);
        return message;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        String login = V2TIMManager.getInstance().getLoginUser();
        if (login == null) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.valueError(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return message.getMsgID();
        }
        message.sender = login;
        message.userID = receiver;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        if (!onlineUserOnly) store(receiver, message, false);
        if (callback != null) {
            V2TIMManager.MAIN.post(() -> {
                callback.onProgress(100);
                callback.onSuccess(message);
            });
        }
        if (login.equals(receiver)) deliver(message);
        return message.getMsgID();
    }

    /** Hands a message for the logged-in user to the listeners, as the server pushes a new message. */
    void deliver(V2TIMMessage message) {
        V2TIMManager.MAIN.post(() -> {
            for (V2TIMAdvancedMsgListener listener : listeners) listener.onRecvNewMessage(message);
        });
    }

    synchronized void store(String peer, V2TIMMessage message, boolean unread) {
        List<V2TIMMessage> list = messages.get(peer);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(peer, list);
        }
        list.add(message);
        V2TIMConversationManager.INSTANCE.onMessage(peer, message, unread);
    }

    /** Up to count messages before lastMsg (or the newest), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> page = new ArrayList<>();
        synchronized (this) {
            List<V2TIMMessage> list = messages.get(userID);
            if (list != null) {
                int end = list.size();
                if (lastMsg != null) {
                    int index = list.indexOf(lastMsg);
                    if (index >= 0) end = index;
                }
                for (int i = end - 1; i >= 0 && page.size() < count; i--) page.add(list.get(i));
            }
        }
        V2TIMManager.value(callback, page);
    }

    public void deleteMessages(List<V2TIMMessage> toDelete, V2TIMCallback callback) {
        synchronized (this) {
            for (List<V2TIMMessage> list : messages.values()) list.removeAll(toDelete);
            for (V2TIMMessage message : toDelete) message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        }
        V2TIMConversationManager.INSTANCE.refreshLastMessages();
        V2TIMManager.success(callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        synchronized (this) {
            messages.remove(userID);
        }
        V2TIMConversationManager.INSTANCE.refreshLastMessages();
        V2TIMManager.success(callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMConversationManager.INSTANCE.cleanConversationUnreadMessageCount("c2c_" + userID, 0, 0, callback);
    }

    synchronized V2TIMMessage last(String peer) {
        List<V2TIMMessage> list = messages.get(peer);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
