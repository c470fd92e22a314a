package app.display.kit.util

import android.content.Context

/**
 * Text sizes that ignore the system font-size setting, as the app's screens do: the value to give
 * TextView.textSize (sp) so that the text shows at [sp] whatever the user's font scale is.
 */
object TextSizeUtils {

    @JvmStatic
    fun toTextSize(context: Context, sp: Float): Float {
        val fontScale = context.resources.configuration.fontScale
        return if (fontScale > 0f) sp / fontScale else sp
    }
}
