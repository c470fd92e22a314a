/*
 * Draws text with a two-color linear gradient that runs left to right, top to bottom, or corner to
 * corner, chosen from attributes read once in init. The gradient is used only while the view is
 * selected and both colors are set. In every other case the text is drawn with its plain color:
 * isSelected() sets that color to black when selected and to normalColor when not.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import velnelio.m55lp.xizjl.R

@SuppressLint("Recycle")
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var str: String? = ""
    /**
     * Puts startColor at the gradient's start and endColor at its end, with nothing in between.
     */
    val position = floatArrayOf(0.0f, 1.0f)
    private var startColor: Int = 0
    /**
     * Starts true, so a gradient is drawn until isSelected(false) is called.
     */
    private var isSelect: Boolean = true
    private var endColor: Int = 0
    /**
     * When true, the gradient runs corner to corner and origination is ignored.
     */
    var leftTopIsTrue: Boolean = false
    var normalColor: Int = 0
    private var origination: Int =
        0 // 0 - left to right  1 - top to bottom
    var gradient: LinearGradient? = null
    val blackColor by lazy {
        ContextCompat.getColor(context, R.color.black)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        // A color that is not set reads as -1, which onDraw takes to mean "no gradient".
        startColor = a.getColor(5, -1)
        endColor = a.getColor(1, -1)
        isSelect = a.getBoolean(3, true)
        normalColor = a.getColor(4,
            ContextCompat.getColor(context, R.color.color_white_66ffffff))
        origination = a.getInt(0, 0)
        leftTopIsTrue = a.getBoolean(2, false)
        a.recycle()
    }

    fun isSelected(isSelect: Boolean) {
        this.isSelect = isSelect
        if (isSelect) {
            setTextColor(blackColor)
        } else {
            setTextColor(normalColor)
        }
        // invalidate() makes onDraw run again, so the shader is applied or cleared for the new
        // state.
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        str = text?.toString()
        // The shader is cleared on this path, so no gradient from an earlier draw carries over
        // onto plain text.
        if (startColor == -1 || endColor == -1 || str == null || !isSelect) {
            paint.shader = null
            super.onDraw(canvas)
            return
        }
        // The gradient is rebuilt on each draw from the measured size, so it follows a resize. For
        // a 200 by 40 view, the diagonal runs from (0,0) to (200,40), origination 0 runs from
        // (0,0) to (200,0), and origination 1 runs from (0,0) to (0,40). CLAMP repeats the end
        // colors past the line's ends.
        gradient = if (leftTopIsTrue) {
            LinearGradient(
                0f,
                0f,
                measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                intArrayOf(startColor, endColor),
                position,
                Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                0f, 0f,
                if (origination == 0) measuredWidth.toFloat() else 0f,
                if (origination == 1) measuredHeight.toFloat() else 0f,
                intArrayOf(startColor, endColor),
                position,
                Shader.TileMode.CLAMP
            )
        }
        // While a shader is set on the paint, it colors the text in place of the color from
        // setTextColor.
        paint.shader = gradient

        super.onDraw(canvas)
    }

}
