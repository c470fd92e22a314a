/*
 * Screen sizes come from the display metrics of the given context's resources. Every dp overload
 * here passes through to ClickGuard.dpToPx, with Int values widened to Float.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.view.View

/** Screen size and dp conversion. */
object ScreenUtil3 {

    /**
     * A null context falls back to the system resources, so callers without one still get metrics.
     */
    private fun res(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    @JvmStatic fun getScreenWidth(context: Context?): Int = res(context).displayMetrics.widthPixels
    @JvmStatic fun getScreenWidthPx(context: Context?): Int = getScreenWidth(context)
    @JvmStatic fun getScreenHeight(context: Context?): Int = res(context).displayMetrics.heightPixels

    @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dpToPx(context: Context?, dp: Int): Int = ClickGuard.dpToPx(context, dp.toFloat())
    @JvmStatic fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)
    @JvmStatic fun dp2px(context: Context?, dp: Int): Int = dpToPx(context, dp)
    @JvmStatic fun dip2px(context: Context?, dp: Float): Int = dpToPx(context, dp)
    @JvmStatic fun dip2px(context: Context?, dp: Int): Int = dpToPx(context, dp)

    /** Sets the view's layout size in px; a negative value keeps that side as it is. */
    @JvmStatic
    fun setViewSize(view: View?, width: Int, height: Int) {
        // A null view, or one with no layout params yet, is left unchanged.
        val lp = view?.layoutParams ?: return
        // Because negatives mean keep, MATCH_PARENT and WRAP_CONTENT cannot be set through this; 0
        // is applied.
        if (width >= 0) lp.width = width
        if (height >= 0) lp.height = height
        view.layoutParams = lp
    }

    @JvmStatic fun setSize(view: View?, width: Int, height: Int) = setViewSize(view, width, height)
}
