package velnelio.m55lp.xizjl.common.pickerutil;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Reads a JSON file bundled in the app's assets. */
public class GetJsonDataUtil {

    /** The text of assets/fileName, or "" when it cannot be read. */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        if (context == null) return "";
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) sb.append(line);
        } catch (IOException e) {
            return "";
        }
        return sb.toString();
    }
}
