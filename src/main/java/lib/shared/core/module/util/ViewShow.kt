package lib.shared.core.module.util

import android.view.View

/** Makes the view visible; a missing view is ignored. */
fun View?.show() {
    this?.visibility = View.VISIBLE
}
