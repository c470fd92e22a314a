/*
 * Reads and writes notification settings in the private SharedPreferences file
 * "NOTIFYSETTINGMANAGER", opening it through the stored Context on every call. The boolean flags
 * read as true until a disable method writes false, and each write commits synchronously. A music
 * list is kept under one key as a Gson JSON string and rebuilt into an ArrayList<MusicItem> on
 * read.
 */
package app.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.util.MusicItem;

public class NotifySettingsManager {

    /**
     * Held for the manager's lifetime; every method except getMusicList dereferences it without a
     * null check.
     */
    private Context context = null;

    // Shared pref file name
    private final String PREF_NAME = "NOTIFYSETTINGMANAGER";

    private final String KEY_TIME_QUANTUM = "TIMEQUANTUM";

    // Shared Preferences Keys
    private final String KEY_SOUND = "SOUND";
    private final String KEY_SHOCK = "SHOCK";
    private final String KEY_LIVE_MSG = "LIVEMSG";
    private final String KEY_NEARBY = "NEARBY";

    private final String KEY_GUIDE = "GUIDE";
    private final String KEY_LIVE_ANCHOR = "LIVEANCHOR";
    private final String KEY_HINT_ANCHOR = "HINTANCHOR";
    private final String KEY_MUSIC = "MUSIC";

    private final String KEY_BLACKLIST_TOKEN = "BLACKLISTTOKEN";

    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;

    // Constructor
    public NotifySettingsManager(Context context) {
        this.context = context;
    }

    /**
     * Returns a boxed Boolean; the default true applies until disableBlacklistToken has run.
     */
    public Boolean isBlacklistTokenEnabled() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_BLACKLIST_TOKEN, true);
    }

    public Boolean isGuideEnabled() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_GUIDE, true);
    }

    public Boolean isLiveAnchorEnabled() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_LIVE_ANCHOR, true);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<MusicItem> getMusicList() {
        if (context == null) {
            return null;
        }
        // Yields null when no list was ever saved; Gson returns null for null JSON, so the method
        // then returns null rather than an empty list.
        String musicJsonListStr = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_MUSIC, null);
        Gson gson = new Gson();
        try {
            // Gson builds an ArrayList for a List type by default, which lets the cast succeed;
            // malformed stored JSON is caught and also gives null.
            return (ArrayList<MusicItem>) gson.fromJson(musicJsonListStr, new TypeToken<List<MusicItem>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    public Boolean isHintAnchorEnabled() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_HINT_ANCHOR, true);
    }

    public void setSoundEnabled(boolean isSoundEnabled) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_SOUND, isSoundEnabled);
        // commit writes to disk before returning; its boolean result is ignored.
        editor.commit();
    }

    public void disableBlacklistToken() {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_BLACKLIST_TOKEN, false);
        editor.commit();
    }

    public void disableGuide() {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_GUIDE, false);
        editor.commit();
    }

    public void disableLiveAnchor() {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_LIVE_ANCHOR, false);
        editor.commit();
    }

    public void setMusicList(ArrayList<MusicItem> tempList) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // Passing null stores the JSON text "null", which getMusicList reads back as null.
        String musicJsonListStr = gson.toJson(tempList);
        editor.putString(KEY_MUSIC, musicJsonListStr);
        editor.commit();
    }

    public void disableHintAnchor() {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_HINT_ANCHOR, false);
        editor.commit();
    }
}
