package velnelio.m55lp.xizjl.common.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The key/value parameters of one backend request, kept in the order they were put. Values are
 * held as text, the way they go onto the wire (query string or form body).
 */
public class NSRequestParams {

    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

    public NSRequestParams() {
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void put(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void put(String key, long value) {
        params.put(key, String.valueOf(value));
    }

    public void put(String key, boolean value) {
        params.put(key, String.valueOf(value));
    }

    public void put(String key, Object value) {
        params.put(key, value == null ? null : String.valueOf(value));
    }

    public void add(String key, String value) {
        put(key, value);
    }

    public void add(String key, int value) {
        put(key, value);
    }

    public void add(String key, long value) {
        put(key, value);
    }

    public void add(String key, boolean value) {
        put(key, value);
    }

    public void add(String key, Object value) {
        put(key, value);
    }

    public String getValue(String key) {
        return params.get(key);
    }

    /** The value as an int, or 0 when it is missing or not a number. */
    public int getInt(String key) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean has(String key) {
        return params.containsKey(key);
    }

    /** A copy of the pairs, in insertion order. */
    public Map<String, String> getParams() {
        return new LinkedHashMap<>(params);
    }

    @Override
    public String toString() {
        return params.toString();
    }
}
