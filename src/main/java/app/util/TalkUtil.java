package app.util;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import app.AppGlobals;
import velnelio.m55lp.xizjl.bean.Emojis;
import velnelio.m55lp.xizjl.bean.RoomInfo;
import velnelio.m55lp.xizjl.bean.UserBase;

/**
 * Sends the room's chat through the room connection ({@link ChatClient}): public chat (message
 * id 3) to everyone or to a chosen user, fly-screen messages and emojis; and keeps the chat and
 * gift targets (the anchor and the users on the mic).
 */
public class TalkUtil {

    /** Public chat message id of the room connection. */
    public static final int MSG_CHAT = 3;

    private final Activity activity;
    private final ChatClient client;
    private final LiveEventListener room;
    private final boolean live;
    /** Set while the room has muted the current user (chat messages 16 and 17). */
    public boolean isShutUp;

    private UserBase anchor;
    private UserBase chatTarget;
    private UserBase privateChatUser;
    private final ArrayList<UserBase> sendTargets = new ArrayList<>();

    public TalkUtil(Activity activity, ChatClient client, LiveEventListener room, boolean live) {
        this.activity = activity;
        this.client = client;
        this.room = room;
        this.live = live;
    }

    /** The anchor's credit level (0 when unknown). */
    public static int getCreditLevel(UserBase user) {
        if (user == null || TextUtils.isEmpty(user.getCreditlevel())) return 0;
        try {
            return Integer.parseInt(user.getCreditlevel().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The level shown beside the user's name in this room: the wealth level. */
    public static int getUserLevel(UserBase user, RoomInfo room) {
        return user == null ? 0 : user.getWealthlevel();
    }

    // ---- targets ----

    /** The anchor of the room: the first gift target. */
    public void setAnchor(UserBase anchor) {
        this.anchor = anchor;
        if (anchor != null && !containsUid(anchor.getUid())) sendTargets.add(0, anchor);
    }

    private boolean containsUid(long uid) {
        for (UserBase u : sendTargets) if (u != null && u.getUid() == uid) return true;
        return false;
    }

    public void addSendTarget(UserBase user) {
        if (user != null && !containsUid(user.getUid())) sendTargets.add(user);
    }

    /** The users a gift can go to (the anchor first). */
    public ArrayList<UserBase> getToDataList() {
        return sendTargets;
    }

    public ArrayList<UserBase> getToData() {
        return sendTargets;
    }

    /** Whom the next chat message is for (uid 0: everyone). */
    public void setTargetUser(UserBase user) {
        chatTarget = user;
    }

    public void setPublicChatTarget(UserBase user) {
        chatTarget = user;
    }

    public void setGiftTarget(UserBase user) {
        addSendTarget(user);
    }

    public void setChatObject(UserBase user) {
        privateChatUser = user;
        chatTarget = user;
    }

    public UserBase getPrivateChatUser() {
        return privateChatUser;
    }

    private UserBase target() {
        return chatTarget != null ? chatTarget : new UserBase(0L, "所有人");
    }

    // ---- sending ----

    private boolean canSend(String text) {
        if (TextUtils.isEmpty(text) || client == null) return false;
        if (AppGlobals.currentUser == null) {
            RoomNavigator.toLogin(activity, RoomNavigator.LOGIN_FROM_ROOM);
            return false;
        }
        if (isShutUp) {
            AppUtils.makeToast("您已被禁言");
            return false;
        }
        if (!client.isConnected()) {
            AppUtils.makeToast("消息发送失败，请稍后再试");
            return false;
        }
        return true;
    }

    /** Public chat to the current target. */
    public boolean sendMessage(String text, boolean toPublic) {
        if (!canSend(text)) return false;
        try {
            client.sendChat(MSG_CHAT, AppGlobals.currentUser, toPublic ? target() : privateOrTarget(), 0, text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private UserBase privateOrTarget() {
        return privateChatUser != null ? privateChatUser : target();
    }

    /**
     * Sends what the input holds (isFly 1: a fly-screen message) and empties the input when
     * clear is set and the message went out (not while muted or off the room connection).
     */
    public boolean sendMessage(boolean isPrivate, EditText input, int isFly, boolean clear, Object source) {
        if (input == null) return false;
        String text = input.getText().toString().trim();
        if (!canSend(text)) return false;
        try {
            client.sendChatWithFlag(MSG_CHAT, AppGlobals.currentUser, isPrivate ? privateOrTarget() : target(), 0, text, isFly);
        } catch (JSONException e) {
            return false;
        }
        if (clear) input.setText("");
        return true;
    }

    public boolean sendText(String text, UserBase user) {
        if (!canSend(text)) return false;
        try {
            client.sendChat(MSG_CHAT, user, target(), 0, text);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public boolean sendChat(String text, UserBase user) {
        return sendText(text, user);
    }

    /** A chat message with extra fields (hot words, emoji content). */
    public boolean sendChat(int msgId, UserBase user, String text, HashMap<String, Object> extras, boolean toPublic) {
        if (!canSend(text)) return false;
        try {
            client.sendChatWithExtras(msgId, user, toPublic ? target() : privateOrTarget(), 0, text, extras);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** An emoji; text is what old app versions show instead. */
    public boolean sendEmoji(String text, Emojis emoji) {
        if (emoji == null || !canSend(text)) return false;
        String id = !TextUtils.isEmpty(emoji.getIdentifier()) ? emoji.getIdentifier()
                : (emoji.getId() == null ? "" : String.valueOf(emoji.getId()));
        try {
            client.sendChatWithEmoji(MSG_CHAT, AppGlobals.currentUser, target(), 0, text, id,
                    String.valueOf(emoji.getH()), String.valueOf(emoji.getW()), 0);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public void release() {
        sendTargets.clear();
        anchor = null;
        chatTarget = null;
        privateChatUser = null;
    }
}
