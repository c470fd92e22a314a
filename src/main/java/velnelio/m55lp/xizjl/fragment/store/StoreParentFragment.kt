/*
 * Hosts the store screen as three pages (VIP, props, numbers) in a NoScrollViewPager. A RadioGroup
 * in the title bar, not swiping, decides the visible page. The title bar is moved down below the
 * status bar. The opening page comes from the "type" argument.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.ScreenUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.CommonPagerAdapter
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.NoScrollViewPager

class StoreParentFragment : BaseFragment() {

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_store_parent, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RippleImageButton>(R.id.left_btn).setImageResource(R.drawable.icon_arrow_left_white)
        requireView().findViewById<TextView>(R.id.title).text = "商城"
        context?.let {
            requireView().findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(it, R.color.white))
            val parentLayout = requireView().findViewById<FrameLayout>(R.id.fl_title)
            val layoutParams = requireView().findViewById<FrameLayout>(R.id.fl_title).layoutParams as ViewGroup.MarginLayoutParams
            // The title bar's top margin is set to the status bar height, so the title is not
            // drawn under the status bar.
            layoutParams.topMargin = ScreenUtil2.getStatusBarHeight(it)
            parentLayout.layoutParams = layoutParams
        }
        // This check runs before the listener below is attached, so it does not move the pager.
        requireView().findViewById<RadioGroup>(R.id.rg_store_title).check(R.id.rb_store_title_vip)

        // Page order here must match the indices in the titles array and in the checked-change
        // mapping below.
        val fragments = ArrayList<Fragment>()
        fragments.add(StoreVipFragment.create())
        fragments.add(StorePropFragment.newInstance())
        fragments.add(StoreBeautyNumberFragment.newInstance())

        val titles = arrayOf("VIP", "道具", "靓号")
        // All three pages stay loaded, so switching tabs does not recreate them.
        requireView().findViewById<NoScrollViewPager>(R.id.vp_store).offscreenPageLimit = 3
        requireView().findViewById<NoScrollViewPager>(R.id.vp_store).adapter = CommonPagerAdapter(this.childFragmentManager, titles, fragments)

        // A missing argument or 0 leaves the VIP page showing.
        val defaultSelected = arguments?.getInt("type", 0)
        defaultSelected?.let {
            if (it != 0) {
                // Type 1 selects the props tab, and any other nonzero type selects the numbers
                // tab. The pager is moved explicitly because no listener is attached yet.
                requireView().findViewById<RadioGroup>(R.id.rg_store_title).check(if (it == 1) {
                    R.id.rb_store_title_prop
                } else {
                    R.id.rb_store_title_beauty_number
                })
                // Passing false jumps straight to the page without a scroll animation.
                requireView().findViewById<NoScrollViewPager>(R.id.vp_store).setCurrentItem(it, false)
            }
        }

        // Maps each radio id to a pager index: VIP is 0, props is 1, numbers is 2.
        requireView().findViewById<RadioGroup>(R.id.rg_store_title).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_store_title_vip -> requireView().findViewById<NoScrollViewPager>(R.id.vp_store).setCurrentItem(0, false)
                R.id.rb_store_title_prop -> requireView().findViewById<NoScrollViewPager>(R.id.vp_store).setCurrentItem(1, false)
                R.id.rb_store_title_beauty_number -> requireView().findViewById<NoScrollViewPager>(R.id.vp_store).setCurrentItem(2, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
