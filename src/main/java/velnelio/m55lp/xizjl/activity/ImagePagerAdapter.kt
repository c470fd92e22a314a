/*
 * Feeds a ViewPager2 one ImageFragment per URL; FragmentStateAdapter creates and releases the
 * fragments as pages scroll.
 */
package velnelio.m55lp.xizjl.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ImagePagerAdapter(fragmentActivity: FragmentActivity, private val imageUrls: List<String>) :
    FragmentStateAdapter(fragmentActivity) {


    /**
     * position runs from 0 to imageUrls.size − 1, so each page shows the URL at that index.
     */
    override fun createFragment(position: Int): Fragment {
        return ImageFragment.newInstance(imageUrls[position])
    }

    override fun getItemCount(): Int = imageUrls.size
}
