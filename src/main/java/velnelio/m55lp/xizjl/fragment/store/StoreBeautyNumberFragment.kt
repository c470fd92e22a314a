/*
 * Shows purchasable numbers in five tabbed pages, one for each length from 3 to 7 digits. The
 * pages are built from the first response of StoreHelper.getAccountList. On first load,
 * getBeautyNumber creates a BeautyNumberFragment for each length, hands it the map entry under
 * that length's key, and connects the pager to the tab strip. Later responses only refresh the
 * pages that already exist. Each page calls back into getBeautyNumber through
 * onBeautyNumberChange, so a change on any page re-fetches the data for all pages.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.net.topic.StoreHelper
import app.util.ToastUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.store.StoreBeautyNumberSearchActivity
import velnelio.m55lp.xizjl.adapter.CommonPagerAdapter
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class StoreBeautyNumberFragment : BaseFragment() {
    companion object {
        fun newInstance(): StoreBeautyNumberFragment {
            val fragment = StoreBeautyNumberFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Kept as a field across fetches, so an empty list means no pages have been built yet; pages
     * can also outlive a recreated view and be reused.
     */
    val fragments = ArrayList<Fragment>()

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_store_beauty_number, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tab styling needs resources, so it is skipped while the fragment is detached.
        if (context != null) {
            requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_beauty_number)
                .setTextColorResources(R.color.color_eacc9d, R.color.color_8a7f69)
            requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_beauty_number).setTextSelectSize(resources.getDimensionPixelSize(R.dimen.history_tab_textsize))
            requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_beauty_number).setTextSize(resources.getDimensionPixelSize(R.dimen.history_tab_textsize))
        }

        getBeautyNumber()

        // The search button itself is passed to the search activity as its transition view.
        requireView().findViewById<RoundTextView>(R.id.tv_search).setOnClickListener {
            activity?.let { itActivity ->
                val transitView = requireView().findViewById<RoundTextView>(R.id.tv_search)
                StoreBeautyNumberSearchActivity.start(itActivity, transitView)
            }
        }
    }

    fun getBeautyNumber() {
        // Errors only show the server message in a toast; the error code is ignored.
        StoreHelper.getAccountList({
            // The response can arrive after the screen is gone, and requireView below would throw
            // with no view.
            if (activity == null || activity!!.isFinishing || view == null) {
                return@getAccountList
            }
            // Five titles, in the same order as the pages for lengths 3 to 7.
            val titles = arrayOf("限定3位", "典藏4位", "史诗5位", "稀缺6位", "珍贵7位")
            // Pages are rebuilt when there are none yet, or when a recreated pager has no adapter;
            // in that second case the existing fragments are reused.
            if (fragments.isEmpty() || requireView().findViewById<ViewPager>(R.id.vp_beauty_number)?.adapter == null) {
                // A limit of 5 keeps every page alive, so refreshData reaches pages that are not
                // on screen.
                requireView().findViewById<ViewPager>(R.id.vp_beauty_number)?.offscreenPageLimit = 5
                // One page per number length, from 3 to 7 digits
                if (fragments.isEmpty()) (3..7).mapTo(fragments) { num ->
                    BeautyNumberFragment
                        .newInstance(it["$num"], "$num")
                        .apply { onBeautyNumberChange = { getBeautyNumber() } }
                }
                requireView().findViewById<ViewPager>(R.id.vp_beauty_number)?.adapter = CommonPagerAdapter(childFragmentManager, titles, fragments)
                requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_beauty_number)?.setViewPager(requireView().findViewById(R.id.vp_beauty_number))
            } else {
                // Each page gets the map entry under its own tag. For example, the page created
                // with "4" receives it["4"].
                fragments.forEach { fragment ->
                    (fragment as BeautyNumberFragment).refreshData(it[fragment.getFragmentTag()])
                }
            }
        }, { code: Int, msg: String? ->
            ToastUtil2.show(msg)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
