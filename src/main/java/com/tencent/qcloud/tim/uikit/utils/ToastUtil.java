/*
 * The public methods differ only in whether a context is passed and whether the toast is short or
 * long. All of them end in toast, which drops empty text, picks an application context and shows
 * the toast on the main thread.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.AppGlobals;

/** Short and long toasts from any thread; empty texts are not shown. */
public class ToastUtil {

    /**
     * Bound to the main looper once, when the class loads, so posts from any thread run there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void toast(Context context, String message, int length) {
        if (TextUtils.isEmpty(message)) return;
        // The application context backs the toast instead of the passed one, so a passed activity
        // is not kept by it. Without any context, the global app context is used.
        Context ctx = context != null ? context.getApplicationContext() : AppGlobals.appContext;
        if (ctx == null) return;
        Runnable show = () -> Toast.makeText(ctx, message, length).show();
        // On the main thread the toast shows at once; on any other thread it is posted and shows
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    public static void toastShortMessage(String message) {
        toast(null, message, Toast.LENGTH_SHORT);
    }

    public static void toastLongMessage(String message) {
        toast(null, message, Toast.LENGTH_LONG);
    }

    public static void showShort(String message) {
        toastShortMessage(message);
    }

    public static void showText(String message) {
        toastShortMessage(message);
    }

    public static void showTip(String message) {
        toastShortMessage(message);
    }

    public static void showToast(String message) {
        toastShortMessage(message);
    }

    public static void showToast(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showToastSafe(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String message) {
        toast(context, message, Toast.LENGTH_SHORT);
    }
}
