/*
 * Wraps one private SharedPreferences file and one Gson instance. Scalar getters and setters pass
 * straight through. The list methods store a whole list as one JSON string under its key, and
 * readList turns that string back into a fresh list. A missing key, a stored null or unparsable
 * text all read back as an empty list, never null.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Set;

import velnelio.m55lp.xizjl.bean.SearchHistoryBean;

/**
 * A named key-value store on the device (SharedPreferences), with lists kept as JSON. Writes are
 * applied in the background; the "2" forms write at once (commit).
 */
public class KeyValueStore {

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public KeyValueStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * These scalar getters return defValue only when the key is absent; a stored value of another
     * type makes SharedPreferences throw ClassCastException.
     */
    public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }

    /**
     * Each put opens its own editor, so several puts in a row are separate edits rather than one
     * batch.
     */
    public void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }
    public void putInt(String key, int value) { prefs.edit().putInt(key, value).apply(); }
    public void putLong(String key, long value) { prefs.edit().putLong(key, value).apply(); }
    public void putFloat(String key, float value) { prefs.edit().putFloat(key, value).apply(); }
    public void putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }
    public void putStringSet(String key, Set<String> values) { prefs.edit().putStringSet(key, values).apply(); }

    /** Writes at once (commit); true when written. */
    public boolean putString2(String key, String value) { return prefs.edit().putString(key, value).commit(); }
    /**
     * commit blocks the calling thread until the write reaches disk and reports whether it
     * succeeded.
     */
    public boolean putBoolean2(String key, boolean value) { return prefs.edit().putBoolean(key, value).commit(); }

    public ArrayList<String> getStringList(String key) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a list
        // of that element type.
        return readList(key, new TypeToken<ArrayList<String>>() { });
    }

    public void putStringList(String key, ArrayList<String> list) {
        // A null list is written as a null string, which SharedPreferences treats as removing the
        // key; the next read then yields an empty list.
        putString(key, list == null ? null : gson.toJson(list));
    }

    /** The search history of one kind (BLtype), newest first as stored. */
    public ArrayList<SearchHistoryBean> getSearchHistory(String type) {
        // Each kind has its own key, e.g. type "1" reads "search_history_1".
        return readList("search_history_" + type, new TypeToken<ArrayList<SearchHistoryBean>>() { });
    }

    public void putSearchHistory(String type, ArrayList<SearchHistoryBean> list) {
        putString("search_history_" + type, list == null ? null : gson.toJson(list));
    }

    private <T> ArrayList<T> readList(String key, TypeToken<ArrayList<T>> type) {
        String json = prefs.getString(key, null);
        if (json == null) return new ArrayList<>();
        try {
            ArrayList<T> list = gson.fromJson(json, type.getType());
            // Gson returns null for text that parses to nothing, so this still yields an empty
            // list.
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public void clear() {
        // Removes every key in this file, including the search histories of all kinds.
        prefs.edit().clear().apply();
    }
}
