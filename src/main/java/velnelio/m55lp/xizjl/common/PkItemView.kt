/*
 * A ConstraintLayout that inflates view_pk_item into itself. setText writes to the
 * tv_highlight_number view from that layout and looks it up again on every call.
 */
package velnelio.m55lp.xizjl.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import velnelio.m55lp.xizjl.R

class PkItemView : ConstraintLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_pk_item, this)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.tv_highlight_number).text = text
    }
}
