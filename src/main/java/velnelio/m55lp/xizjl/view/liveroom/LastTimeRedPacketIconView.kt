/*
 * Shows one label from its own layout, either as free text at 14sp or as a seconds count at 22sp.
 * Each setter sets both the text and the size, so switching between the two modes always restores
 * the matching size.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R

class LastTimeRedPacketIconView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val resourceLayout: Int get() = R.layout.view_last_time_red_packet

    init {
        LayoutInflater.from(context).inflate(resourceLayout, this)
    }

    fun setText(str: String) {
        findViewById<TextView>(R.id.last_time_tv).text = str
        findViewById<TextView>(R.id.last_time_tv).textSize = 14f
    }

    fun setTime(num: Int) {
        // For example, setTime(5) shows "5s".
        findViewById<TextView>(R.id.last_time_tv).text = num.toString() + "s"
        findViewById<TextView>(R.id.last_time_tv).textSize = 22f

    }
}
