package app.input

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import app.util.ToastUtil2

/**
 * The chat box's length limit, which depends on the sender's wealth level: typing past [limit]
 * characters is cut (never splitting a surrogate pair) with a toast naming the level. A negative
 * limit means no limit.
 */
class LengthInputFilter(private val editText: EditText, private var limit: Int) : InputFilter {

    private var levelName: String = ""

    /** levelName is the wealth level the limit belongs to, e.g. "新手"; empty for none. */
    fun setLimit(limit: Int, levelName: String) {
        this.limit = limit
        this.levelName = levelName
    }

    fun isWithinLimit(): Boolean = limit < 0 || editText.text.length <= limit

    /** Characters that still fit, -1 without a limit, 0 when full. */
    fun getRemainCount(): Int {
        if (limit < 0) return -1
        return (limit - editText.text.length).coerceAtLeast(0)
    }

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (limit < 0) return null
        val keep = limit - (dest.length - (dend - dstart))
        if (keep >= end - start) return null
        ToastUtil2.show(levelName + "最多输入" + limit + "个字")
        if (keep <= 0) return ""
        var cut = start + keep
        if (Character.isHighSurrogate(source[cut - 1])) {
            cut--
            if (cut == start) return ""
        }
        return source.subSequence(start, cut)
    }
}
