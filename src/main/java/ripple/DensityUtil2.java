/*
 * Converts dp and sp sizes to whole pixels, and pixels back to dp, by scaling with display density
 * and rounding with Math.round. Overloads without a context use the system density, which is read
 * once when the class loads. Overloads with a context read that context's metrics on each call,
 * and a null context falls back to the system metrics. The dp2px, dip2px, dp and toPx variants
 * only delegate to dpToPx, and sp delegates to sp2px.
 */
package ripple;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DensityUtil2 {
    /**
     * Read once at class load, so a later change in system density is not seen by the overloads
     * that take no context.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPx(int dp) {
        // Example: 2 dp at density 2.75 is 5.5, which Math.round turns into 6.
        return Math.round(dp * density);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * metrics(context).density);
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Pixels back to dp, rounded: 300 px at density 3 gives 100. */
    public static int pxToDp(Context context, float px) {
        return Math.round(px / metrics(context).density);
    }

    /** Scaled pixels (font size, following the user's font scale) to pixels. */
    public static int sp2px(float sp) {
        return sp2px(null, sp);
    }

    public static int sp2px(Context context, float sp) {
        // applyDimension scales sp by the density times the user's font scale, and only then is
        // the result rounded.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)));
    }

    public static int sp(float sp) {
        return sp2px(sp);
    }

    /** A null context uses the system metrics. */
    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }
}
