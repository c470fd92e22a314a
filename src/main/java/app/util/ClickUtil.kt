package app.util

import android.app.Activity
import android.content.Context
import android.view.View

/** The click guard and screen checks of [ClickGuard] under the name these screens use. */
object ClickUtil {
    @JvmStatic fun isFastClick(): Boolean = ClickGuard.isFastClick()

    /** Marks now as the last accepted click (the caller is the page that was clicked). */
    @JvmStatic fun recordClick(owner: Any?) = ClickGuard.recordClick()

    @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dpToPx(context: Context?, dp: Int): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun isLandscape(activity: Activity?): Boolean = ClickGuard.isLandscape(activity)
    @JvmStatic fun isWideScreen(activity: Activity?): Boolean = ClickGuard.isWideScreen(activity)

    /** A window narrower than 360 dp. */
    @JvmStatic fun isNarrowScreen(context: Context?): Boolean =
        (context?.resources ?: android.content.res.Resources.getSystem()).configuration.screenWidthDp < 360

    @JvmStatic fun showKeyboard(view: View?) = ClickGuard.showKeyboard(view)
    @JvmStatic fun hideStatusBar(context: Context?) = ClickGuard.hideStatusBar(context)
}
