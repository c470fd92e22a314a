// Stand-in for Bytedance AppConvert's com.bytedance.ads.convert.BDConvert (ad conversion reporting, not served by any
// registry). There is no ad platform here: init keeps the configuration and asks for the device id once, as the
// launch event would; nothing is sent.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public class BDConvert {
    private static BDConvertConfig config;
    private static String deviceId;

    public static synchronized void init(Context context, BDConvertConfig convertConfig) {
        config = convertConfig;
        if (convertConfig.isAutoSendLaunchEvent() && convertConfig.getCustomAndroidIDCallback() != null) {
            deviceId = convertConfig.getCustomAndroidIDCallback().get();
        }
    }
}
