/*
 * Turns change animations on or off for the first RecyclerView child of a ViewPager2. A null pager
 * does nothing, and runCatching swallows any failure, such as an animator that is not a
 * SimpleItemAnimator.
 */
@file:JvmName("ViewPagerHelper")

package app.ui.pager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

fun setChangeAnimationsEnabled(viewPager: ViewPager2?, enable: Boolean) {
    viewPager?.runCatching {
        val limit = this.childCount
        for (i in 0 until limit) {
            val childAt: View = this.getChildAt(i) ?: continue
            if (childAt is RecyclerView) {
                childAt.itemAnimator?.run {
                    (this as SimpleItemAnimator)
                        .supportsChangeAnimations = enable
                }
                break
            }
        }
    }
}
