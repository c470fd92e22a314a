/*
 * Converts String values for Gson in both directions, reading any JSON primitive as its text.
 */
package app.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter for strings; null or "[]" is written as an empty string.
 */
public class StringJsonAdapter implements JsonSerializer<String>,JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Numbers and booleans come back as text, e.g. 12 as "12"; arrays and objects make
        // getAsJsonPrimitive throw.
        return json.getAsJsonPrimitive().getAsString();
    }

    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        // A string holding [] is written exactly as a null is.
        if (src == null || src.equals("[]")){
            return new JsonPrimitive("");
        }
        return new JsonPrimitive(src.toString());
    }
}
