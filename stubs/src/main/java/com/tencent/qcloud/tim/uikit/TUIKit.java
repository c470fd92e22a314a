// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.TUIKit (Tencent's IM UI kit; the part this project did not
// ship): the kit's entry points and the chat settings the app sets (avoid_user, common_chat_status).
package com.tencent.qcloud.tim.uikit;

import android.content.Context;
import android.media.AudioManager;

import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    /** 1: the user has blocked strangers' messages. */
    public static int avoid_user = 0;
    public static int common_chat_status = 0;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        TUIKitImpl.init(context, sdkAppID);
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        TUIKitImpl.login(userid, usersig, callback);
    }

    public static void logout(IUIKitCallBack callback) {
        TUIKitImpl.logout(callback);
    }

    public static Context getAppContext() {
        return TUIKitImpl.getAppContext();
    }

    public static AudioManager getAudioManager() {
        Context context = getAppContext();
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void addIMEventListener(IMEventListener listener) {
        TUIKitImpl.addIMEventListener(listener);
    }

    public static void removeIMEventListener(IMEventListener listener) {
        TUIKitImpl.removeIMEventListener(listener);
    }
}
