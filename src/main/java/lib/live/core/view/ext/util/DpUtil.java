package lib.live.core.view.ext.util;

import android.content.Context;

/** dp to pixel conversion by the screen density. */
public final class DpUtil {
    private DpUtil() {
    }

    private static float density(Context context) {
        return context == null ? 1f : context.getResources().getDisplayMetrics().density;
    }

    /** Whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * density(context));
    }

    /** Exact pixels. */
    public static float dpToPx(Context context, double dp) {
        return (float) (dp * density(context));
    }
}
