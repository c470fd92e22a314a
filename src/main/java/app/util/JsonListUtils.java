package app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** JSON lists kept in preferences: a list of T to JSON text and back. */
public final class JsonListUtils {

    private static final Gson GSON = new Gson();

    private JsonListUtils() {
    }

    /** The list in json as a mutable list of clazz; null when json is empty; malformed json throws. */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    /** Like parseList, but an empty json gives an empty list. */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = parseList(json, clazz);
        return list == null ? new ArrayList<>() : list;
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
