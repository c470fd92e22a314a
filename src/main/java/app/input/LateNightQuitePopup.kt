/*
 * Popup that only shows the inflated late-night layout, focusable with a transparent background;
 * it has no show method, so callers use PopupWindow's own show calls.
 */
package app.input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import velnelio.m55lp.xizjl.R

/**
 * Late night quiet popup
 */
class LateNightQuitePopup(context: Context) : PopupWindow(context) {
    @SuppressLint("InflateParams")
    var view = LayoutInflater.from(context).inflate(R.layout.layout_late_night_quite_pop, null, false)

    init {
        contentView = view
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
