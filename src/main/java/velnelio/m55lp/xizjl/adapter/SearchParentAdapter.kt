/*
 * Shows one search-result page per entry of the fragment list, but never displays those fragments:
 * each entry only supplies the "type" and "key" arguments for a new SearchChildFragment. getItem
 * builds a page the first time a position is needed, and instantiateItem passes the current "key"
 * to the page on every instantiation, including reused ones. Because getItemPosition always
 * reports POSITION_NONE, a data-set change makes the pager rebuild every page.
 */
package velnelio.m55lp.xizjl.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import android.view.ViewGroup
import velnelio.m55lp.xizjl.fragment.SearchChildFragment

class SearchParentAdapter(fm: FragmentManager, behavior: Int,
                          val fragments: List<Fragment>,
                          val titles: List<String>?) :
    FragmentPagerAdapter(fm, behavior) {

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Called only when the FragmentManager has no fragment for this position yet; it copies "type"
     * and "key" from the template at the same index.
     */
    override fun getItem(position: Int): Fragment {

        var type = fragments[position].arguments?.getString("type")
        var content = fragments[position].arguments?.getString("key")
        return SearchChildFragment.newInstance(type, content)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast holds because getItem returns only SearchChildFragment instances.
        val fragment = super.instantiateItem(container, position) as SearchChildFragment
        // Reused pages would otherwise keep the key they were created with.
        fragment.updateArguments(fragments[position].arguments?.getString("key"))
        return fragment
    }

    override fun getItemPosition(obj: Any): Int {
        // Return the item position as POSITION_NONE to prevent old fragment instances from showing
        return PagerAdapter.POSITION_NONE
    }


}
