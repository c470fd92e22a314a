/*
 * Tip popup that sets its text on each showTip call and then shows as a drop-down under the given
 * view.
 */
package app.input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dpToPx

/**
 * First recharge tip popup
 */
class FirstRechargePopup(context: Context?) : PopupWindow(context) {
    @SuppressLint("InflateParams")
    var view: View = LayoutInflater.from(context).inflate(R.layout.layout_first_recharge_pop, null, false)
    private val tipText = view.findViewById<TextView>(R.id.first_recharge_tip)

    init {
        contentView = view
        // Width wraps the tip text, while height is fixed at dpToPx(context, 28).
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = dpToPx(context, 28)
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun showTip(view: View?, tip: String?, off: Int) {
        tipText?.text = tip
        // The x offset is always 0; off only moves the popup vertically from the anchor.
        showAsDropDown(view, 0, off)
    }
}
