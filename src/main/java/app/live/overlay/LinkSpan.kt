/*
 * A clickable text span that runs an optional callback when tapped and keeps the default link
 * styling except for the underline.
 */
package app.live.overlay

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(val onClick: (()-> Unit)?=null) :ClickableSpan() {
    override fun onClick(widget: View) {
        onClick?.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
