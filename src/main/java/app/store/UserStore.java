package app.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import velnelio.m55lp.xizjl.bean.UserBase;

/**
 * Keeps the signed-in user on the device (as JSON) with the nickname and session id of the
 * login, so the session survives a restart. Changes are held in memory until {@link #save()}.
 */
public class UserStore {

    private static final String PREFS = "user_store";
    private static final String KEY_USER = "current_user";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_SESSION = "session_id";

    private static UserStore instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private UserBase user;
    private String nickname;
    private String sessionId;

    private UserStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UserStore getInstance(Context context) {
        if (instance == null) instance = new UserStore(context);
        return instance;
    }

    /** The stored user (null when nobody is signed in). */
    public UserBase loadCurrentUser() {
        String json = prefs.getString(KEY_USER, null);
        user = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                user = gson.fromJson(json, UserBase.class);
            } catch (RuntimeException ignored) {
            }
        }
        nickname = prefs.getString(KEY_NICKNAME, null);
        sessionId = prefs.getString(KEY_SESSION, null);
        return user;
    }

    public void saveUser(UserBase user, String nickname, String sessionId) {
        this.user = user;
        this.nickname = nickname;
        this.sessionId = sessionId;
    }

    public void saveUserWithToken(UserBase user, String token, String nickname, String sessionId) {
        if (user != null) user.setToken(token);
        saveUser(user, nickname, sessionId);
    }

    /** Replaces the stored user's data (login name and session stay). */
    public void updateUser(UserBase user) {
        this.user = user;
        save();
    }

    public void clearAll() {
        user = null;
        nickname = null;
        sessionId = null;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** Writes the held state to the device. */
    public void save() {
        SharedPreferences.Editor editor = prefs.edit();
        if (user == null) {
            editor.remove(KEY_USER);
        } else {
            editor.putString(KEY_USER, gson.toJson(user));
        }
        editor.putString(KEY_NICKNAME, nickname);
        editor.putString(KEY_SESSION, sessionId);
        editor.apply();
    }
}
