// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.base.IMEventListener: IM events the app listens to.
package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

public abstract class IMEventListener {
    public void onForceOffline() {
    }

    public void onUserSigExpired() {
    }

    public void onNewMessage(V2TIMMessage message) {
    }
}
