/*
 * Shortens its text while drawing: if the full text is wider than the space between the paddings,
 * it is replaced by the longest prefix plus ".." that fits.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class CustomTwoDotTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    
    override fun onDraw(canvas: Canvas?) {
        val input = text.toString()
        if (input.isEmpty()) {
            setText("", TextView.BufferType.SPANNABLE)
            super.onDraw(canvas)
            return
        }
        
        var text = ""
        val paint: TextPaint = paint
        // Only the padded content width counts, so the ".." suffix is fitted inside the padding.
        val textViewWidth = width - paddingLeft - paddingRight
        val inputStringWidth = paint.measureText(input)

        // Example: with 100 px free and "abcdef" measuring 120 px, the loop tries "abcdef..", then
        // "abcde..", and so on, and keeps the first one that fits.
        if (inputStringWidth > textViewWidth.toFloat()) {
            var cutString: String
            val length = input.length

            // 从最长的前缀开始，找到第一个能放下的截断文本
            for (i in length downTo 1) {
                // A single character gets no suffix. If even that does not fit, text stays empty.
                if (i == 1) {
                    cutString = input.substring(0, 1)
                } else {
                    cutString = input.substring(0, i)
                    cutString += ".."
                }
                
                val width = paint.measureText(cutString)
                if (width <= textViewWidth.toFloat()) {
                    text = cutString
                    break
                }
            }
            
            // The next draw measures the shortened text, which fits, so it is not cut again.
            setText(text, TextView.BufferType.SPANNABLE)
        }
        
        super.onDraw(canvas)
    }
}
