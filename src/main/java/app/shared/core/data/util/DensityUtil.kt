/*
 * Every dp-to-px overload forwards to ClickGuard.dpToPx, passing null when no context is given;
 * px2dp is the only conversion computed here.
 */
package app.shared.core.data.util

import android.content.Context
import android.content.res.Resources
import app.util.ClickGuard

/** dp to px (with the context's density, or the system's when none is given). */
object DensityUtil {
    @JvmStatic fun dp2px(context: Context?, dp: Float): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dp2px(context: Context?, dp: Int): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dp2px(dp: Float): Int = ClickGuard.dpToPx(null, dp)
    @JvmStatic fun dp2px(dp: Int): Int = ClickGuard.dpToPx(null, dp)
    @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dpToPx(context: Context?, dp: Int): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dip2px(context: Context?, dp: Float): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dip2px(context: Context?, dp: Int): Int = ClickGuard.dpToPx(context, dp)

    /**
     * Divides by the density of the context's resources, or the system's when the context is null,
     * then adds 0.5 and truncates to round: 44 px at density 3.0 gives 14.67 + 0.5, so 15.
     */
    @JvmStatic
    fun px2dp(context: Context?, px: Float): Int =
        (px / (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()
}
