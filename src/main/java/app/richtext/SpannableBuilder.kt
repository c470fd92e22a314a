package app.richtext

import android.text.style.ImageSpan

interface SpannableBuilder {
    /**
     * Null text adds nothing; method may set a color or a click on the added range.
     */
    fun addText(
        text: CharSequence?,
        method: (SpanStyle.() -> Unit)? = null
    )

    fun addImage(image: ImageSpan)
}
