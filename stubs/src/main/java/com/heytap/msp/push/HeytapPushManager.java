// Stand-in for OPPO/heytap push com.heytap.msp.push.HeytapPushManager (not served by any registry): this device has
// no heytap push service.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static boolean isSupportPush(Context context) {
        return false;
    }
}
