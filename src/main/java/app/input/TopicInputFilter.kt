package app.input

import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

/**
 * Keeps the text of an edit box within maxLength characters: input past the limit is cut.
 * getTextLength is the length the box holds now.
 */
class TopicInputFilter(private val editText: EditText, private val maxLength: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val keep = maxLength - (dest.length - (dend - dstart))
        return when {
            keep <= 0 -> ""
            keep >= end - start -> null
            else -> {
                var cut = start + keep
                if (Character.isHighSurrogate(source[cut - 1])) cut--
                source.subSequence(start, cut)
            }
        }
    }

    fun getTextLength(): Int = editText.text?.length ?: 0
}
