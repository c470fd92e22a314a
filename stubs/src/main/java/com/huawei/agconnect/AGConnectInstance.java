// Stand-in for Huawei AppGallery Connect's com.huawei.agconnect.AGConnectInstance (not served by any registry): the
// instance exists once initialize has been called.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {
    private static AGConnectInstance instance;
    private final Context context;

    private AGConnectInstance(Context context) {
        this.context = context;
    }

    public static synchronized AGConnectInstance getInstance() {
        return instance;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new AGConnectInstance(context.getApplicationContext());
    }
}
