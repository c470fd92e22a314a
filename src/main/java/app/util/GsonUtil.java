/*
 * Static helpers around Gson that build a fresh Gson on every call. The object and list parsers
 * register GsonTypeAdapterFactory, while the map, array and serialization helpers use a default
 * Gson.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.json.GsonTypeAdapterFactory;

public class GsonUtil {

    private GsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * 使用注册了GsonTypeAdapterFactory的Gson解析json
     */
    public static <T> T fromJson2(String json, Class<T> clazz) throws JsonParseException {
        // Gson's syntax errors extend JsonParseException, so malformed input surfaces as the
        // declared exception.
        return
                new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(json, clazz);

    }

    public static <T> T fromJson(String json, Class<T> clazz) throws JsonParseException {
        return fromJson2(json, clazz);
    }

    /**
     * 使用注册了GsonTypeAdapterFactory的Gson，把json按ArrayList<T>的参数化类型解析为List<T>
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {

        // The runtime type ArrayList<clazz> makes Gson build each element as clazz instead of a
        // generic map.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                .create()
                .fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }


    /**
     * 将json解析为map 类型
     */
    public static <T> Map<String, T> fromJsonMap(String json) {
        // T is erased, so the token is effectively Map<String, Object>. Gson therefore returns its
        // default value types, such as Double for numbers and maps for objects, whatever T the
        // caller names.
        return new Gson().fromJson(json, new TypeToken<Map<String, T>>() {
        }.getType());
    }

    /**
     * 将json解析为mapList 类型
     */
    public static <T> List<Map<String, T>> fromJsonMapList(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Map<String, T>>>() {
        }.getType());
    }

    /**
     * @param cls 数组类型，如 String[].class
     */
    public static <T> List<T> fromJsonArray(String json, Class<T[]> cls) {
        // Arrays.asList wraps the parsed array in a fixed-size list: set works, but add and remove
        // throw UnsupportedOperationException.
        return Arrays.asList(new Gson().fromJson(json,cls));
    }


    public static String toJson(Object body) {
        return new Gson().toJson(body);
    }

    public static String toJson2(Object body) {
        return new Gson().toJson(body);
    }
}
