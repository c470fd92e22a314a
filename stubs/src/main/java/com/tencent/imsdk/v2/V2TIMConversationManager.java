// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMConversationManager (not served by any registry): the
// in-memory list of one-to-one conversations ("c2c_" + peer id), newest first, with unread counts and pins; the
// conversation listeners hear of every change.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();
    public static final int ERR_INVALID_CONVERSATION = 6009;

    /**
     * Conversations live only in this map, so every process starts with none; the IM SDK keeps
     * them on the device and on its server.
     */
    private final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    private static String peerOf(String conversationID) {
        if (conversationID == null) return null;
        return conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    void onMessage(String peer, V2TIMMessage message, boolean unread) {
        V2TIMConversation conversation;
        boolean created;
        synchronized (this) {
            conversation = conversations.get(peer);
            created = conversation == null;
            if (created) {
                conversation = new V2TIMConversation(peer);
                conversations.put(peer, conversation);
            }
            conversation.lastMessage = message;
            if (unread) conversation.unreadCount++;
            if (!message.isSelf() && message.getNickName() != null) {
                conversation.showName = message.getNickName();
                conversation.faceUrl = message.getFaceUrl();
            }
        }
        notifyChanged(conversation, created);
    }

    synchronized void clear() {
        conversations.clear();
    }

    synchronized void refreshLastMessages() {
        for (V2TIMConversation conversation : conversations.values()) {
            conversation.lastMessage = V2TIMMessageManager.INSTANCE.last(conversation.userID);
        }
    }

    private void notifyChanged(V2TIMConversation conversation, boolean created) {
        List<V2TIMConversation> changed = Collections.singletonList(conversation);
        V2TIMManager.MAIN.post(() -> {
            for (V2TIMConversationListener listener : listeners) {
                if (created) listener.onNewConversation(changed);
                else listener.onConversationChanged(changed);
            }
        });
    }

    private synchronized List<V2TIMConversation> sorted() {
        List<V2TIMConversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, (a, b) -> {
            if (a.pinned != b.pinned) return a.pinned ? -1 : 1;
            long ta = a.lastMessage == null ? 0 : a.lastMessage.getTimestamp();
            long tb = b.lastMessage == null ? 0 : b.lastMessage.getTimestamp();
            return Long.compare(tb, ta);
        });
        return list;
    }

    /**
     * nextSeq is used as an index into the sorted list, and the next value returned is the end
     * index. For example, nextSeq 20 and count 20 over 25 conversations give items 20 to 24, next
     * 25, finished. The IM SDK treats nextSeq as a paging cursor that it hands out itself.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        List<V2TIMConversation> all = sorted();
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = Math.min(all.size(), from + Math.max(count, 0));
        V2TIMManager.value(callback, new V2TIMConversationResult(new ArrayList<>(all.subList(from, to)), to, to >= all.size()));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        String peer = peerOf(conversationID);
        V2TIMConversation conversation;
        synchronized (this) {
            conversation = conversations.get(peer);
            if (conversation == null && peer != null && !peer.isEmpty()) {
                conversation = new V2TIMConversation(peer);
                conversations.put(peer, conversation);
            }
        }
        if (conversation == null) V2TIMManager.valueError(callback, ERR_INVALID_CONVERSATION, "invalid conversation");
        else V2TIMManager.value(callback, conversation);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        String peer = peerOf(conversationID);
        synchronized (this) {
            conversations.remove(peer);
        }
        synchronized (V2TIMMessageManager.INSTANCE) {
            V2TIMMessageManager.INSTANCE.messages.remove(peer);
        }
        V2TIMManager.success(callback);
    }

    /** An empty or null id clears every conversation's unread count. */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        // cleanTimestamp and cleanSequence are ignored, so each matching counter drops straight to
        // zero; the IM SDK clears only the messages up to that timestamp or sequence.
        List<V2TIMConversation> changed = new ArrayList<>();
        synchronized (this) {
            String peer = peerOf(conversationID);
            for (V2TIMConversation conversation : conversations.values()) {
                if ((peer == null || peer.isEmpty() || peer.equals(conversation.userID)) && conversation.unreadCount > 0) {
                    conversation.unreadCount = 0;
                    changed.add(conversation);
                }
            }
        }
        for (V2TIMConversation conversation : changed) notifyChanged(conversation, false);
        V2TIMManager.success(callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMConversation conversation;
        synchronized (this) {
            String peer = peerOf(conversationID);
            conversation = conversations.get(peer);
            if (conversation == null) {
                conversation = new V2TIMConversation(peer);
                conversations.put(peer, conversation);
            }
            conversation.pinned = isPinned;
        }
        notifyChanged(conversation, false);
        V2TIMManager.success(callback);
    }
}
