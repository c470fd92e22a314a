// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.BrandUtil: the phone's maker.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Build;

public class BrandUtil {
    public static boolean isBrandXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.BRAND) || "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
