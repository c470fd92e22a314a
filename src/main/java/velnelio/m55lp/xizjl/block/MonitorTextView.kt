/*
 * Start and end stamps bracket the measure-to-draw pass for such text. The start is logged in
 * onMeasure before measuring, and the end in onDraw after drawing.
 */
package velnelio.m55lp.xizjl.block

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView
import app.util.LogUtil

// Logs timestamps around measuring and drawing of text that contains "imgface" smiley markup
class MonitorTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {


    override fun onDraw(canvas: Canvas?) {
        // Drawing runs first, so the end stamp includes its cost.
        super.onDraw(canvas)

        val text = getText()
        if (text.contains("imgface")) {
            LogUtil.d("addSmileySpans1 >> end : ",System.currentTimeMillis().toString())
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
         val text = getText()
         if (text.contains("imgface")) {
             // onMeasure can run more than once per frame, so several start lines may come before
             // one end line.
             LogUtil.d("addSmileySpans1 >> start : ",System.currentTimeMillis().toString())
         }
         super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

}
