package app.core.base.module.util

import android.content.Context
import android.content.res.Resources
import app.util.ClickGuard

/** Screen sizes and dp conversion. */
object DisplayUtil {
    private fun res(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dp2px(context: Context?, dp: Float): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun getScreenWidth(context: Context?): Int = res(context).displayMetrics.widthPixels
    @JvmStatic fun getScreenHeight(context: Context?): Int = res(context).displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val r = res(context)
        val id = r.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) r.getDimensionPixelSize(id) else 0
    }
}
