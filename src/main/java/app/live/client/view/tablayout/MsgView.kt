/*
 * Badge text view that centers its text, colors it white and draws a fixed pink-red rounded
 * background.
 */
package app.live.client.view.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The small message badge on a tab: white text on a red pill. */
class MsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF3366"))
            // A 100 dp radius is far above half a small badge's height, so the ends are drawn
            // fully round; at density 2 it is 200 px.
            cornerRadius = 100f * resources.displayMetrics.density
        }
    }
}
