/*
 * Gives ViewPager2 a fixed list of prebuilt fragments, one page per entry, and hands back the same
 * instance for a position each time.
 */
package com.tencent.qcloud.tim.uikit.emoji

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class EmojiPagerAdapter(
    val fragmentActivity: FragmentActivity,
    val list: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
