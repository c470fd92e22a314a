/*
 * Popup that wraps its size to the inflated layout and puts the constructor's content string into
 * the TextView with id content.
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

class OtherEarningsInfoPopup(context: Context, val content: String) : PopupWindow(context) {

    @SuppressLint("InflateParams")
    var view: View = LayoutInflater.from(context).inflate(R.layout.layout_other_earnings_info_pop, null, false)

    init {
        contentView = view
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The lookup goes through contentView; when no such id exists, nothing is set and the
        // layout's own text stays.
        contentView?.findViewById<TextView>(velnelio.m55lp.xizjl.R.id.content)?.let { textView ->
            textView.text = content
        }
    }
}
