/*
 * Runs the builder block on a fresh SpannableBuilderImpl and sets the built text on this TextView.
 */
package app.richtext

import android.widget.TextView

fun TextView.buildSpannableString(init: SpannableBuilder.() -> Unit) {
    val spannableBuilder = SpannableBuilderImpl()
    spannableBuilder.init()
    this.text = spannableBuilder.builder
}
