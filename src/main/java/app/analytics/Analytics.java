package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.AppGlobals;
import velnelio.m55lp.xizjl.im.db.NewsRemind;

/**
 * The red-dot reminds of the "mine" page entries, kept on the device by name: an entry is marked
 * unread (status 1) when something new arrives and read (status 0) when the user opens it.
 */
public class Analytics {

    private static final String PREFS = "news_remind";
    private static final String KEY_BIND_PHONE = "bind_phone_remind";
    private static final Analytics INSTANCE = new Analytics();

    private final Gson gson = new Gson();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public static Analytics getRemindStore() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppGlobals.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The remind of this entry, or null when there never was one. */
    public NewsRemind getRemind(String name) {
        String json = prefs().getString("remind_" + name, null);
        return json == null ? null : gson.fromJson(json, NewsRemind.class);
    }

    public NewsRemind getNewsRemind(String name) {
        return getRemind(name);
    }

    /** Stores the remind of an entry (status 1 shows the dot). */
    public void updateRemind(String name, int status, int num, long time) {
        if (name == null) return;
        NewsRemind remind = new NewsRemind(name, status, num, time);
        prefs().edit().putString("remind_" + name, gson.toJson(remind)).apply();
    }

    /** The user opened the entry: its dot goes away. */
    public void markRead(String name) {
        NewsRemind remind = getRemind(name);
        if (remind != null && remind.getStatus() != 0) {
            updateRemind(name, 0, 0, remind.getTime());
        }
    }

    public void onEvent(String name) { markRead(name); }
    public void track(String name) { markRead(name); }
    public void trackEvent(String name) { markRead(name); }

    public void removeRemind(String name) {
        prefs().edit().remove("remind_" + name).apply();
    }

    public void clearRemind(String name) {
        removeRemind(name);
    }

    /** The "bind your phone" dot of the settings entry. */
    public void setBindPhoneRemind(boolean show) {
        prefs().edit().putBoolean(KEY_BIND_PHONE, show).apply();
    }

    public boolean hasUnreadRemind() {
        return prefs().getBoolean(KEY_BIND_PHONE, false);
    }
}
