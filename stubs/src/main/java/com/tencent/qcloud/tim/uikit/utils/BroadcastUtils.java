// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.BroadcastUtils: a local broadcast with an action and an
// optional message (extra "broadcast_string_key", the key the app's receivers read).
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BroadcastUtils {
    public static final String EXTRA_MSG = "broadcast_string_key";

    public static void sendBroadcast(Context context, String action) {
        sendBroadcast(context, action, null);
    }

    public static void sendBroadcast(Context context, String action, String msg) {
        if (context == null) return;
        Intent intent = new Intent(action);
        if (msg != null) intent.putExtra(EXTRA_MSG, msg);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
