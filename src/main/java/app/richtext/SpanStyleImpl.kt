/*
 * Records the styling chosen for one text segment as Android span objects, which
 * SpannableBuilderImpl reads and applies afterwards. setColor turns a color string into a
 * ForegroundColorSpan. setClickable wraps a lambda in a ClickableSpan and stores the underline
 * choice.
 */
package app.richtext

import android.graphics.Color
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

class SpanStyleImpl : SpanStyle {
    //颜色
    var colorSpan: ForegroundColorSpan? = null
    //点击事件
    var clickSpan: ClickableSpan? = null
    //下划线
    var underline = true

    /**
     * A string that parseColor rejects, such as "blue-ish", falls back to white; the outer
     * runCatching swallows any other failure and leaves colorSpan unchanged.
     */
    override fun setColor(color: String) {
        kotlin.runCatching {
            //颜色无法解析时使用白色
            colorSpan = try {
                ForegroundColorSpan(Color.parseColor(color))
            } catch (e: Exception) {
                ForegroundColorSpan(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * A second call replaces the earlier click span, so only the last handler survives.
     */
    override fun setClickable(useUnderLine: Boolean, onClick: (View) -> Unit) {
        clickSpan = OnClickSpan(onClick)
        //是否有下划线
        this.underline = useUnderLine
    }

    /**
     * Forwards the clicked widget to the stored lambda.
     */
    class OnClickSpan(private val onClick: (View) -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke(widget)
        }
    }
}
