/*
 * Reads screen size and status-bar height from a context's resources, and hands dp conversion, the
 * tablet check, status-bar hiding and navigation-bar height to other helpers.
 */
package com.tencent.qcloud.tim.uikit.utils

import android.content.Context
import android.content.res.Resources
import app.util.ClickGuard
import app.util.RoomNavigator

/** Screen sizes, bars and dp conversion. */
object ScreenUtil {
    /**
     * A null context falls back to the system resources, so callers without a context still get
     * display metrics.
     */
    private fun res(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    @JvmStatic fun getScreenWidth(context: Context?): Int = res(context).displayMetrics.widthPixels
    @JvmStatic fun getScreenHeight(context: Context?): Int = res(context).displayMetrics.heightPixels
    @JvmStatic fun dp2Px(context: Context?, dp: Float): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dp2Px(context: Context?, dp: Int): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun getNavigationBarHeight(): Int = RoomNavigator.getNavigationBarHeight()

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val r = res(context)
        val id = r.getIdentifier("status_bar_height", "dimen", "android")
        // Zero when the platform defines no status_bar_height dimension.
        return if (id > 0) r.getDimensionPixelSize(id) else 0
    }

    @JvmStatic fun isPad(context: Context?): Boolean = ClickGuard.isTablet(context)
    @JvmStatic fun hideStatusBar(context: Context?) = ClickGuard.hideStatusBar(context)
}
