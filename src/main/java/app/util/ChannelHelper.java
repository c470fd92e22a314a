package app.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Channel id written into the installed package at packing time (the text of the
 * {@code META-INF/channel} entry of the APK). Empty when the package carries none; callers then
 * fall back to the manifest's UMENG_CHANNEL meta-data.
 */
public final class ChannelHelper {

    private static final String CHANNEL_ENTRY = "META-INF/channel";
    private static String cached;

    private ChannelHelper() {
    }

    public static synchronized String getChannel(Context context) {
        if (cached != null) return cached;
        String channel = "";
        if (context != null && context.getApplicationInfo() != null) {
            String apk = context.getApplicationInfo().sourceDir;
            if (!TextUtils.isEmpty(apk)) {
                try (ZipFile zip = new ZipFile(apk)) {
                    ZipEntry entry = zip.getEntry(CHANNEL_ENTRY);
                    if (entry != null) {
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8))) {
                            String line = in.readLine();
                            if (line != null) channel = line.trim();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        cached = channel;
        return channel;
    }

    public static String getChannelId(Context context) {
        return getChannel(context);
    }
}
