// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMMessageManager (not served by any registry). It keeps
// each one-to-one conversation's messages in memory: a sent message is stored in its conversation, the
// conversation listeners hear of the change, and a message to the logged-in user is delivered to the message
// listeners as a received one. With the app.server setting (as the app's HttpClient reads it) the IM server is the
// backend stand-in's relay (backend.ImRoutes): a message to another user is posted to it, and while a user is logged
// in the messages for that user are long-polled from it and received as unread; a poll answered after that login
// ended is dropped, and the relay keeps those messages for the user's next login.
package com.tencent.imsdk.v2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;

    /** Messages by peer user id, oldest first. */
    final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private static final String SERVER = "app.server";
    private final Executor outbox = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-relay-send");
        t.setDaemon(true);
        return t;
    });
    /** Counts logins and logouts: a poller stops once its login is no longer the current one. */
    private volatile int session;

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
        if (!onlineUserOnly && !login.equals(receiver)) post(login, receiver, message);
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

    /** Starts taking the user's messages from the relay for this login (nothing without the setting). */
    void connect(String user) {
        int run;
        synchronized (this) {
            run = ++session;
        }
        if (System.getProperty(SERVER) == null) return;
        Thread poller = new Thread(() -> {
            String base;
            while (run == session && (base = System.getProperty(SERVER)) != null) {
                try {
                    JSONArray list = new JSONObject(http(base + "/im/poll?userID=" + enc(user), null)).optJSONArray("data");
                    if (list == null || list.length() == 0) continue;
                    synchronized (this) {
                        if (run != session) return;
                        for (int i = 0; i < list.length(); i++) receive(list.getJSONObject(i));
                    }
                    http(base + "/im/taken?userID=" + enc(user) + "&id=" + list.getJSONObject(list.length() - 1).getLong("id"), null);
                } catch (Exception e) {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException stop) {
                        return;
                    }
                }
            }
        }, "im-relay-poll");
        poller.setDaemon(true);
        poller.start();
    }

    synchronized void disconnect() {
        session++;
    }

    /** Whether the relay at base takes userSig as the user's signature. */
    boolean signed(String base, String user, String userSig) {
        try {
            return new JSONObject(http(base + "/im/login", "userID=" + enc(user) + "&userSig=" + enc(userSig))).optInt("code") == 200;
        } catch (Exception e) {
            return false;
        }
    }

    /** A message the relay carried to the logged-in user: stored unread in its sender's conversation, then delivered. */
    private void receive(JSONObject m) {
        String from = m.optString("from");
        V2TIMMessage message = "custom".equals(m.optString("type"))
                ? createCustomMessage(m.optString("data").getBytes(StandardCharsets.UTF_8), text(m, "description"), null)
                : createTextMessage(m.optString("text"));
        if (message.customElem != null) message.customElem.setExtension(text(m, "extension"));
        message.sender = from;
        message.userID = from;
        message.timestamp = m.optLong("time", message.timestamp);
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        message.nickName = text(m, "nickname");
        message.faceUrl = text(m, "faceUrl");
        store(from, message, true);
        deliver(message);
    }

    /** Hands a message to another user to the relay. */
    private void post(String from, String to, V2TIMMessage message) {
        String base = System.getProperty(SERVER);
        if (base == null) return;
        StringBuilder form = new StringBuilder("from=" + enc(from) + "&to=" + enc(to) + "&time=" + message.timestamp);
        V2TIMCustomElem custom = message.customElem;
        if (custom != null) {
            form.append("&data=").append(enc(custom.getData() == null ? "" : new String(custom.getData(), StandardCharsets.UTF_8)));
            if (custom.getDescription() != null) form.append("&description=").append(enc(custom.getDescription()));
            if (custom.getExtension() != null) form.append("&extension=").append(enc(custom.getExtension()));
        } else {
            form.append("&text=").append(enc(message.textElem == null ? "" : message.textElem.getText()));
        }
        outbox.execute(() -> {
            try {
                http(base + "/im/send", form.toString());
            } catch (IOException ignored) {
                // the relay is gone: the message stays on this side only
            }
        });
    }

    private static String text(JSONObject m, String key) {
        return m.isNull(key) ? null : m.optString(key);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String http(String url, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(3000);
        c.setReadTimeout(10000);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) body.write(chunk, 0, n);
        }
        return body.toString("UTF-8");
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

    synchronized void clearAll() {
        messages.clear();
        V2TIMConversationManager.INSTANCE.clear();
    }

    synchronized V2TIMMessage last(String peer) {
        List<V2TIMMessage> list = messages.get(peer);
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
