package core.util

import android.content.Context
import app.util.ClickGuard

/** dp to pixel conversion of [ClickGuard] under the name the popups use. */
object DpUtils {
    @JvmStatic fun dpToPx(context: Context?, dp: Float): Int = ClickGuard.dpToPx(context, dp)
    @JvmStatic fun dpToPx(context: Context?, dp: Int): Int = ClickGuard.dpToPx(context, dp)
}
