package app.input

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps the text at most [maxLength] chars: input past the limit is cut, and the listener hears
 * each time the limit stops some of it.
 */
class MaxLengthFilter(private val maxLength: Int) : InputFilter {

    interface OnLimitListener {
        fun onLimitReached()
    }

    private var listener: OnLimitListener? = null

    fun setListener(listener: OnLimitListener?) {
        this.listener = listener
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val keep = maxLength - (dest.length - (dend - dstart))
        if (keep >= end - start) return null
        listener?.onLimitReached()
        if (keep <= 0) return ""
        var cut = start + keep
        // Never split a surrogate pair.
        if (Character.isHighSurrogate(source[cut - 1])) {
            cut--
            if (cut == start) return ""
        }
        return source.subSequence(start, cut)
    }
}
