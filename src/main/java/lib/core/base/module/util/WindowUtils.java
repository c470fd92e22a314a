package lib.core.base.module.util;

import android.content.Context;

import app.util.ClickGuard;

/** Window helpers of ClickGuard under the name the web game pages use. */
public final class WindowUtils {

    private WindowUtils() {
    }

    public static void hideStatusBar(Context context) {
        ClickGuard.hideStatusBar(context);
    }
}
