// Stand-in for TUIKit's com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil: watches an activity's window for the
// soft keyboard opening or closing (the visible area shrinking by more than a quarter of the screen) and remembers
// the keyboard's last height. This host has no soft keyboard that takes room in the window: until one is measured the
// height is a phone keyboard's (240dp), so the panels that take the keyboard's place (the room input's stickers, hot
// words and voice, the dynamic editor's) have room to show.
package com.tencent.qcloud.tim.uikit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardUtil {
    private static int softKeyBoardHeight = 0;

    public interface SoftKeyboardListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened();

        void onSoftKeyboardClosed();
    }

    public static int getSoftKeyBoardHeight() {
        if (softKeyBoardHeight > 0) return softKeyBoardHeight;
        return Math.round(240 * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void softKeyboardStateHelper(Context context, SoftKeyboardListener listener) {
        watch(context, listener, null);
    }

    public static void softKeyboardStateHelper(Context context, SoftKeyboardStateListener listener) {
        watch(context, null, listener);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static void watch(Context context, SoftKeyboardListener heightListener, SoftKeyboardStateListener stateListener) {
        Activity activity = activityOf(context);
        if (activity == null) return;
        View root = activity.getWindow().getDecorView();
        boolean[] opened = {false};
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int screenHeight = root.getRootView().getHeight();
            int keyboardHeight = screenHeight - visible.bottom;
            boolean isOpen = screenHeight > 0 && keyboardHeight > screenHeight / 4;
            if (isOpen && !opened[0]) {
                opened[0] = true;
                softKeyBoardHeight = keyboardHeight;
                if (heightListener != null) heightListener.onSoftKeyboardOpened(keyboardHeight);
                if (stateListener != null) stateListener.onSoftKeyboardOpened();
            } else if (!isOpen && opened[0]) {
                opened[0] = false;
                if (heightListener != null) heightListener.onSoftKeyboardClosed();
                if (stateListener != null) stateListener.onSoftKeyboardClosed();
            }
        });
    }
}
