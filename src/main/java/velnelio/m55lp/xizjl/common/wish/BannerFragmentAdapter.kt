/*
 * Feeds a ViewPager2 banner from a fragment list, using each fragment's hash code as its stable
 * id. After the owner changes the list and notifies, containsItem checks ids against the current
 * list, so pages that were removed are dropped and pages that remain are kept.
 */
package velnelio.m55lp.xizjl.common.wish

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The banner's pages over a list the owner changes in place (and notifies). */
class BannerFragmentAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }
}
