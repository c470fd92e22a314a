/*
 * Returns MATCH_PARENT for every size and ignores the argument.
 */
package velnelio.m55lp.xizjl.view

import android.view.ViewGroup

object S2RankSizeFallback3 : Function1<Int, Int> {
    override fun invoke(size: Int): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
