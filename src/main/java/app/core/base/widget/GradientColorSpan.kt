package app.core.base.widget

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

/** Paints the spanned text with a left-to-right gradient from [startColor] to [endColor]. */
class GradientColorSpan(private val startColor: Int, private val endColor: Int) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint) {
        val width = paint.measureText("M") * 8
        paint.shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.MIRROR)
    }
}
