// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.TUIKitImpl (Tencent's IM UI kit; the part this project did not
// ship): the kit's state. isInitTimSDK is set once the IM SDK is initialised (TUIKit.init), and the app reads it
// before any IM screen.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKitImpl {
    public static volatile boolean isInitTimSDK = false;
    static Context appContext;
    static final List<IMEventListener> IM_EVENT_LISTENERS = new CopyOnWriteArrayList<>();

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Keeps the application context and sets the flag, and nothing more: sdkAppID is ignored in
     * this stub, unlike TUIKit, whose init starts the IM SDK with that app id.
     */
    public static void init(Context context, int sdkAppID) {
        appContext = context.getApplicationContext();
        isInitTimSDK = true;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void logout(IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError("TUIKit", code, desc);
            }
        });
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !IM_EVENT_LISTENERS.contains(listener)) IM_EVENT_LISTENERS.add(listener);
    }

    /** A null listener removes them all. */
    public static void removeIMEventListener(IMEventListener listener) {
        if (listener == null) IM_EVENT_LISTENERS.clear();
        else IM_EVENT_LISTENERS.remove(listener);
    }
}
