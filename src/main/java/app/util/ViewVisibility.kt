package app.util

import android.view.View

/** Hides the view and frees its space (GONE); the matching show() is lib.shared.core.module.util.show. */
fun View?.hide() {
    this?.visibility = View.GONE
}
