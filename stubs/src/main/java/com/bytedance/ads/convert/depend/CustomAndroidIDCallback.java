// Stand-in for Bytedance AppConvert's com.bytedance.ads.convert.depend.CustomAndroidIDCallback (not served by any
// registry): the app supplies the device's Android ID.
package com.bytedance.ads.convert.depend;

public abstract class CustomAndroidIDCallback {
    public abstract String get();
}
