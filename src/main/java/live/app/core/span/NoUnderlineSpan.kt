package live.app.core.span

import android.text.TextPaint
import android.text.style.UnderlineSpan

/** Removes the underline a clickable span would draw. */
class NoUnderlineSpan : UnderlineSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
