package app.core.util;

import android.content.Context;

import app.util.RoomNavigator;

/** Short toasts (RoomNavigator.showToast) under the name these pages use. */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** The context is not needed: the toast is shown with the application context. */
    public static void show(Context context, String message) {
        RoomNavigator.showToast(message);
    }

    public static void show(String message) {
        RoomNavigator.showToast(message);
    }
}
