/*
 * Per-segment styling: a color string, and a click handler that is underlined by default.
 */
package app.richtext

import android.view.View

interface SpanStyle {
    fun setColor(color: String)

    fun setClickable(useUnderLine: Boolean = true, onClick: (View) -> Unit)
}
