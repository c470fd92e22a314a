// Written for this build: the lookup the kotlinx.android.synthetic accessors of a fragment make.
package kotlinx.android.synthetic

import android.view.View
import androidx.fragment.app.Fragment

/** The view with this id in the fragment's view, or null once that view is gone, as the generated accessors give it. */
@Suppress("UNCHECKED_CAST")
fun <T> Fragment.findViewOrNull(id: Int): T = view?.findViewById<View>(id) as T
