/*
 * Shows a swipeable set of hall tabs taken from the "subList" argument, with a tab strip, search,
 * history and back buttons, and an analytics event whenever a tab is selected. onCreateView builds
 * everything once and keeps rootView, so later calls return the same view, pager and adapter.
 * TypePagerAdapter turns each tab bean into a page fragment, choosing CityFragment for id -1.
 * Broadcast actions added in setBroadcastFilter arrive in onReceive, which either jumps to a page
 * or closes the host activity. setTitle rebuilds the tab titles when the application's province
 * differs from the cached nearby value.
 */
package velnelio.m55lp.xizjl.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.AppConfig
import app.util.ClickGuard
import app.util.DebugLog
import app.util.HallTagManager
import app.util.LogUtil
import app.util.RoomNavigator
import app.tracking.StatisticsUtil
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.HomeTagInfo
import velnelio.m55lp.xizjl.view.TypePagerTipsTabStrip

class LiveChildHallFragment : BasePagerFragment(), View.OnClickListener {
    private var rootView: View? = null
    /**
     * Assigned once in onCreateView and read by the page listener and the initial-page loop, so it
     * must not be read before the view is created.
     */
    private lateinit var tabList: List<HomeTagInfo.DataBean>
    /**
     * Its name selects the page shown first.
     */
    private var tabBean: HomeTagInfo.DataBean? = null
    private var viewPager: ViewPager? = null
    private var indicator: TypePagerTipsTabStrip? = null
    private var iv_hall_back: View? = null
    private var adapter: TypePagerAdapter? = null

    private var bundle: Bundle? = null
    private var hasDenyReqLocPer: Boolean = false

    /**
     * Drops every entry whose h5Url is non-empty and returns an empty list when the argument is
     * missing. For example, [A, B(h5Url set), C] becomes [A, C].
     */
    private fun initTabList(): List<HomeTagInfo.DataBean> {
        var tabList = (bundle?.getSerializable("subList") as? ArrayList<HomeTagInfo.DataBean>)
        if (!tabList.isNullOrEmpty()) {
            // An explicit iterator is used because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            val iterator = tabList.iterator()
            while (iterator.hasNext()) {
                val bean = iterator.next()
                if (!TextUtils.isEmpty(bean.h5Url)) {
                    iterator.remove()
                }
            }
        }
        LogUtil.log(TAG, "--------" + bundle + "-----" + tabList?.size)
        return tabList ?: emptyList()
    }

    private fun initTitleBar() {
        // Both title buttons start SubPageActivity with the target fragment's class under the
        // "CLASSFRAMENT" extra, then log an event.
        rootView!!.findViewById<ImageView>(R.id.iv_hall_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(activity, SubPageActivity::class.java)
                intent.putExtra("CLASSFRAMENT",
                        SearchFragment::class.java)
                startActivity(intent)
                //点开跳转到搜索界面
                StatisticsUtil.onEventDefault("91100")
            }
        })
        rootView!!.findViewById<ImageView>(R.id.iv_hall_history).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //最近浏览
                val intent = Intent(activity, SubPageActivity::class.java)
                intent.putExtra("CLASSFRAMENT",
                        HistoryFragment::class.java)
                startActivity(intent)
                StatisticsUtil.onEventDefault("91116")
            }
        })
    }

    /**
     * Maps a tab id to an event code, and falls back to the tab name for ids not listed. Id "-1"
     * logs 91127 and then may log a second, name-based event, so one selection can send two
     * events. Id 7 sends both a click event and a default event.
     */
    private fun uMStatistics(beans: HomeTagInfo.DataBean) {
        when (beans.id.toString()) {
            "1" -> StatisticsUtil.onEventDefault("91131")
            "2" -> StatisticsUtil.onEventDefault("91130")
            "3" -> StatisticsUtil.onEventDefault("91129")
            "4" -> StatisticsUtil.onEventDefault("91126")
            "7" -> {
                StatisticsUtil.submitClickEvent(1, "91138", 1)
                StatisticsUtil.onEventDefault("91138")
            }
            "16" -> StatisticsUtil.onEventDefault("91128")
            "17" -> StatisticsUtil.onEventDefault("91125")
            "18" -> StatisticsUtil.onEventDefault("500012")
            "19" -> StatisticsUtil.onEventDefault("91003")
            "-1" -> {
                StatisticsUtil.onEventDefault("91127")
                // the "-1" tab is also counted by its name
                if (TextUtils.equals(beans.name, "关注")) {
                    StatisticsUtil.onEventDefault("91123")
                } else if (TextUtils.equals(beans.name, "热门")) {
                    StatisticsUtil.onEventDefault("91124")
                }
            }
            else -> if (TextUtils.equals(beans.name, "关注")) {
                StatisticsUtil.onEventDefault("91123")
            } else if (TextUtils.equals(beans.name, "热门")) {
                StatisticsUtil.onEventDefault("91124")
            }
        }


    }

    @SuppressLint("ResourceAsColor")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // nearby is seeded only on the first creation, so setTitle later compares the province
        // against the value captured here.
        if (rootView == null) nearby = ZalvoTiaApplication.province
        // Inflation and setup happen only once, and later calls reuse the cached view together
        // with its pager state.
        if (rootView == null) {
            // With a null parent, the root's layout_* attributes are not applied when inflating.
            rootView = inflater.inflate(R.layout.fragment_child_live_hall_layout, null)
            bundle = arguments
            LogUtil.log(TAG, "--------" + arguments + "-----" + bundle)
            tabBean = bundle?.getSerializable("tabBean") as? HomeTagInfo.DataBean
            LogUtil.log(TAG, "--------" + arguments + "-----" + tabBean?.name)
            tabList = initTabList()
            initTitleBar()

            viewPager = rootView!!.findViewById(R.id.moretab_viewPager)
            if (viewPager != null) {
                // Setting the offscreen limit to the tab count keeps every created page alive.
                // ViewPager raises values below 1 to 1, which covers an empty list.
                viewPager!!.offscreenPageLimit = tabList.size
            }

            indicator = rootView!!.findViewById(R.id.moretab_indicator)
            this.iv_hall_back = rootView!!.findViewById(R.id.iv_hall_back)
            this.iv_hall_back?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    activity?.finish()
                }
            })
            // setTitle does nothing until this manager and the adapter exist.
            mHallTagManager = HallTagManager(activity)

            adapter = TypePagerAdapter(childFragmentManager, tabList)
            viewPager?.setAdapter(this.adapter)
            // Resource ids are passed here rather than resolved colors, and the ResourceAsColor
            // suppression on this method covers these arguments.
            indicator?.setTextColors(R.color.white, R.color.hall_indcator_select)
            indicator?.setTabBackgrounds(R.drawable.fragment_live_tab_shape, R.drawable.fragment_live_tab_un_shape)

            indicator?.setTextSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_14))
            indicator?.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
            indicator?.setTextSelectSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_14))

            indicator?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(arg0: Int) {}
                override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
                // The size check keeps a position past the list from indexing out of bounds.
                override fun onPageSelected(arg0: Int) {
                    LogUtil.print("-----------onPageSelected-------$arg0")
                    if (tabList.size > arg0) {
                        uMStatistics(tabList[arg0])
                    }
                }
            })
            // This is called after the adapter and the listener are in place, so the strip can
            // build its tabs from the pager.
            indicator?.setViewPager(viewPager)

            // Opens the tab whose name equals tabBean's name. If several tabs match, the last one
            // wins. If none match, the pager stays on page 0.
            for (i in tabList.indices) {
                if (TextUtils.equals(tabBean?.name, tabList.get(i).name)) {
                    viewPager!!.setCurrentItem(i)
                }
            }
            val appConfig = AppConfig.getInstance()
            hasDenyReqLocPer = appConfig.isDenyReqLoc
        }

        return rootView
    }


    override fun onReceive(action: String, what: Int, bundle: Bundle) {
        when (action) {
            "pk_go_pk" -> {
                if (viewPager != null) {
                    // Jumps to index 3 after 150 ms. ViewPager clamps the index to the last page
                    // when there are fewer than four tabs.
                    viewPager!!.postDelayed({ viewPager!!.setCurrentItem(3) }, 150)
                }
            }
            "act_set_main_tab_position" -> if (activity != null) {
                activity?.finish()
            }
        }
    }

    override fun onClick(view: View) {
        // Repeated fast clicks are ignored before any dispatch.
        if (ClickGuard.isFastClick()) return
        when (view.id) {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private var mHallTagManager: HallTagManager? = null
    private var nearby: String = "附近"
    fun changePage(page: Int) {
        if (viewPager != null) {
            viewPager!!.setCurrentItem(page)
        }
    }

    /**
     * Returns -1 until onCreateView has created the pager and the adapter.
     */
    fun getCurrentItem(): Int {
        if (viewPager != null && adapter != null) return viewPager!!.currentItem
        return -1
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    /**
     * FragmentStatePagerAdapter saves and destroys pages outside the offscreen limit, but that
     * limit covers every tab here.
     */
    inner class TypePagerAdapter(fm: FragmentManager, private val hallTags: List<HomeTagInfo.DataBean>) : FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return hallTags.size
        }

        override fun getItem(position: Int): Fragment {


            val tab = hallTags[position].name
            val id: Int = hallTags[position].id
            val rank = hallTags[position].position
            // recommend is true only when getRand returns exactly 1.
            val recommend = hallTags.get(position).getRand() == 1

            DebugLog.log("++++++$tab    -----  $hallTags")
            var fragment : Fragment

            // The -1 id marks the city tab, which gets a CityFragment. Its "province" argument is
            // the code of the application's province at the moment the page is built.
            if (id != -1) {
                //获取 fragment,传递id和rank
                fragment = LiveTabChildFragment.newInstance(id.toString(), rank, tab, position, recommend)
            } else {
                val bundle = Bundle()
                fragment = CityFragment()
                bundle.putInt("province", RoomNavigator.getProvinceCode(ZalvoTiaApplication.province))
                fragment.arguments = bundle

            }
            return fragment
        }

        /**
         * Titles come straight from the same beans that build the pages, so titles and pages line
         * up by position.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return hallTags[position].name
        }
    }

    /**
     * These action strings must match the cases in onReceive, or the broadcasts never reach it.
     */
    override fun setBroadcastFilter(filter: IntentFilter) {
        filter.addAction("pk_go_pk")
        filter.addAction("act_set_main_tab_position")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Does nothing while the province still equals nearby. Otherwise it stores the new province,
     * asks HallTagManager for titles for it, pushes them to the strip and notifies the adapter. It
     * only works after onCreateView, because adapter and mHallTagManager are null before then.
     */
    fun setTitle() {
        if (nearby == ZalvoTiaApplication.province) {
            return
        }
        nearby = ZalvoTiaApplication.province
        if (adapter != null && mHallTagManager != null) {
            val tabList = mHallTagManager!!.getTabTitles(nearby)
            indicator!!.populateTabs(tabList)
            adapter!!.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Used as the tag for this class's log lines.
         */
        var TAG: String? = LiveChildHallFragment::class.java.simpleName
        private const val LOC_REQUEST_CODE = 110
    }
}
