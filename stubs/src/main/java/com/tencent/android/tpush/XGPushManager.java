// Stand-in for Tencent push (TPNS) com.tencent.android.tpush.XGPushManager (not served by any registry). There is
// no push server here: registerPush gives the device a token (kept until unregisterPush) and reports it to the
// callback; accounts, tags and attributes are kept on the device; a notification's payload reaches the app in the
// Intent that opens it, under EXTRA_CUSTOM_CONTENT, and getCustomContentFromIntent hands it over.
package com.tencent.android.tpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";

    public enum AccountType {
        UNKNOWN(0),
        CUSTOM(1),
        IMEI(1000);

        public final int value;

        AccountType(int value) {
            this.value = value;
        }
    }

    public static class AccountInfo {
        public final int accountType;
        public final String accountName;

        public AccountInfo(int accountType, String accountName) {
            this.accountType = accountType;
            this.accountName = accountName;
        }
    }

    /**
     * Accounts, tags and attributes live only in these static collections, so they are lost when
     * the process ends; TPNS binds them to the device on its push server.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Integer, String> ACCOUNTS = new LinkedHashMap<>();
    private static final Set<String> TAGS = new LinkedHashSet<>();
    private static final Map<String, String> ATTRIBUTES = new HashMap<>();

    /**
     * Every operation here ends in onSuccess with flag 0, posted to the main thread, and onFail is
     * never called, whereas TPNS reports network and server failures through onFail.
     */
    private static void success(XGIOperateCallback callback, Object data) {
        if (callback != null) MAIN.post(() -> callback.onSuccess(data, 0));
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.prefs(context).edit().putString(XGPushConfig.KEY_TOKEN, token).apply();
        }
        success(callback, token);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        XGPushConfig.prefs(context).edit().remove(XGPushConfig.KEY_TOKEN).apply();
        success(callback, null);
    }

    public static String getCustomContentFromIntent(Context context, Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
    }

    public static synchronized void clearAccounts(Context context) {
        ACCOUNTS.clear();
    }

    public static synchronized void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        for (AccountInfo account : accounts) ACCOUNTS.put(account.accountType, account.accountName);
        success(callback, null);
    }

    public static synchronized void delAccounts(Context context, Set<Integer> accountTypes, XGIOperateCallback callback) {
        for (Integer type : accountTypes) ACCOUNTS.remove(type);
        success(callback, null);
    }

    public static synchronized void appendTags(Context context, String operateName, Set<String> tags, XGIOperateCallback callback) {
        TAGS.addAll(tags);
        success(callback, operateName);
    }

    public static synchronized void upsertAttributes(Context context, String operateName, Map<String, String> attributes, XGIOperateCallback callback) {
        ATTRIBUTES.putAll(attributes);
        success(callback, operateName);
    }

    public static void createNotificationChannel(Context context, String channelId, String channelName,
                                                 boolean enableVibration, boolean enableLights, boolean enableSound, Uri soundUri) {
        if (Build.VERSION.SDK_INT < 26) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(enableVibration);
        channel.enableLights(enableLights);
        if (!enableSound) channel.setSound(null, null);
        else if (soundUri != null) channel.setSound(soundUri, null);
        manager.createNotificationChannel(channel);
    }

    /** No vendor push is installed here, so there is no vendor token to wait for. */
    public static void loadOtherPushToken(Context context, boolean enable, long timeoutMs) {
    }
}
