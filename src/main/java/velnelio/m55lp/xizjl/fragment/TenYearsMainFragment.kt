/*
 * Builds a tabbed page for the room passed in the fragment arguments, using tabs fetched from the
 * server. onViewCreated reads the room, initView finds the tab strip and pager and creates the
 * adapter, and getData fetches the tab list, fills items and calls initData. initData styles the
 * title area, hands items to the adapter, links TabLayout and ViewPager2 through a
 * TabLayoutMediator, then opens the requested tab. Each tab icon shows pic_s while selected and
 * pic_n otherwise. A broadcast with the select-tab action switches tabs later, and pending
 * requests are cancelled when the fragment is destroyed.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import velnelio.m55lp.xizjl.view.shape.ShapeDelegate
import app.util.ImageLoader

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.TenYearsPagerAdapter
import velnelio.m55lp.xizjl.bean.BaseRoomInfo
import velnelio.m55lp.xizjl.bean.TenYearsMainBean
import velnelio.m55lp.xizjl.bean.TenYearsMainTabBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class TenYearsMainFragment : BaseFragment() {

    companion object {
        fun newInstance(): TenYearsMainFragment{
            val fragment = TenYearsMainFragment()
            return fragment
        }
    }
    /**
     * Read from arguments in onViewCreated; when it is null, no view setup or request happens.
     */
    var roomInfo: BaseRoomInfo? = null
    var nineYearsTab: TabLayout? = null
    var nineYearsViewPager: ViewPager2? = null
    var pagerAdapter: TenYearsPagerAdapter? = null
    /**
     * Shared by the adapter, the icon strategy and the tab listener; list indices match tab and
     * page positions, so it must be filled before initData builds the tabs.
     */
    var items = ArrayList<TenYearsMainTabBean>()
    var tabLayoutMediator: TabLayoutMediator? = null
    var tenYearsMainBean: TenYearsMainBean? = null

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_ten_year_main, null, false)
    }

    /**
     * A null tab falls back to position 0; the position must be a valid index into items.
     */
    private fun chooseTab(tab: TabLayout.Tab?) {
        val tabLayout = tab?.view
        val imageView = tabLayout?.findViewById<ImageView>(R.id.tabIv)
        val index = tab?.position ?: 0
        val bean = items[index]
        ImageLoader.loadSimpleCache(context, bean.pic_s, imageView)
    }

    /**
     * Resets every tab to its unselected icon, so chooseTab can then mark just one tab as
     * selected.
     */
    private fun recoverItem() {
        items.forEachIndexed { index, bean ->
            val tab = nineYearsTab?.getTabAt(index)
            val tabLayout = tab?.view
            val imageView = tabLayout?.findViewById<ImageView>(R.id.tabIv)
            ImageLoader.loadSimpleCache(context, bean.pic_n, imageView)
        }
    }

    fun getData(){
        // The callback replaces items wholesale with the server tabs before building the UI from
        // them.
        HttpHelper.getInstance().fetchYearTab(this.javaClass, roomInfo?.rid.toString()){
            // The view may be gone (back stack); onViewCreated calls getData again for a new one.
            if (view == null) return@fetchYearTab
            tenYearsMainBean = it
            items.clear()
            items.addAll(it.tabs)
            initData()
        }
    }
    fun initData(){
        ImageLoader.loadSimpleCache(context, tenYearsMainBean?.tab_mask_url, requireView().findViewById(R.id.titleEndImage))
        // An empty or missing tabBgUrl shows a solid-colour text view instead of the image;
        // tabBgColor must then be a string that Color.parseColor accepts.
        if (TextUtils.isEmpty(tenYearsMainBean?.tabBgUrl)){
            requireView().findViewById<ImageView>(R.id.titleBgViewIv).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.titleBgViewTv).visibility = View.VISIBLE
            requireView().findViewById<RoundTextView>(R.id.titleBgViewTv).delegate.setSolidColor(Color.parseColor(tenYearsMainBean?.tabBgColor))
        }else{
            ImageLoader.loadSimpleCache(context, tenYearsMainBean?.tabBgUrl, requireView().findViewById(R.id.titleBgViewIv))
            requireView().findViewById<ImageView>(R.id.titleBgViewIv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.titleBgViewTv).visibility = View.INVISIBLE
        }
        pagerAdapter?.add(items)
        nineYearsViewPager?.isUserInputEnabled = false//禁止viewpager滑动
        nineYearsViewPager?.adapter = pagerAdapter
        val tab = nineYearsTab
        val viewPager = nineYearsViewPager
        if (tab != null && viewPager != null) {
            // autoRefresh is true and smoothScroll is false, so tabs follow adapter changes and
            // tab clicks switch pages without animation.
            tabLayoutMediator = TabLayoutMediator(tab, viewPager, true, false, TabIconConfiguration(tab, this))
            recoverItem()
            tabLayoutMediator?.attach()
            tab.addOnTabSelectedListener(TabSelectionListener(tab, this))
        }
        // defaultIndex is used when the arguments carry no tab_id.
        val index: Int = (arguments?.get("tab_id") as? Int) ?:tenYearsMainBean?.defaultIndex?:0
        jumpToWebForTabId(index)
    }

    fun initView(){
        nineYearsTab = view?.findViewById(R.id.nineYearsTab)
        nineYearsViewPager = view?.findViewById(R.id.nineYearsViewPager)
        pagerAdapter = roomInfo?.let {
            TenYearsPagerAdapter(this, it)
        }
        view?.findViewById<View?>(R.id.around_btn)?.setOnClickListener(ClickNoOp)
    }

    /**
     * Matches on the bean's own index field, not its position: with tab indices 3, 5 and 7, a
     * tab_id of 5 selects page 1. If nothing matches, the current page is kept.
     */
    fun jumpToWebForTabId(tab_id: Int){
        items.forEachIndexed { index, bean ->
            if (bean.index == tab_id) {
                // A url passed in the arguments overrides the url of the matched tab.
                if (!TextUtils.isEmpty(arguments?.getString("url"))){
                    bean.url = arguments?.getString("url").toString()
                }
                val b = index
                // Posting waits until the pager has processed its new adapter before changing the
                // page.
                nineYearsViewPager?.post {
                    nineYearsViewPager?.setCurrentItem(b, false)
                }
                return
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels requests tagged with this class so the getData callback does not run against a
        // destroyed fragment.
        HttpHelper.getInstance().cancelRequests(this.javaClass)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching and dropping the adapter stops the fragment from holding tab and pager objects
        // after its view is gone.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        pagerAdapter = null
    }

    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        if (TextUtils.equals(action, "action_web_select_tab")){
            // A broadcast without a bundle selects tab id 0.
            jumpToWebForTabId(bundle?.getInt("tab_id") ?: 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomInfo = arguments?.get("roomInfo") as? BaseRoomInfo
        if (roomInfo == null) return
        initView()
        getData()
    }

    override fun setBroadcastFilter(filter: IntentFilter?) {
        super.setBroadcastFilter(filter)
        // Adds the action that onReceive handles; reception is switched on by registerReceiver
        // returning true.
        filter?.addAction("action_web_select_tab")
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    object ClickNoOp : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    class TabIconConfiguration(
        private val layout: TabLayout,
        private val fragment: TenYearsMainFragment
    ) : TabLayoutMediator.TabConfigurationStrategy {
        /**
         * Each tab gets its own inflated custom view; tab 0 starts with its selected icon because
         * it is the page shown on attach.
         */
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
            val inflater = LayoutInflater.from(fragment.requireContext())
            tab.customView = inflater.inflate(R.layout.view_nine_years_tab_view, null)
            val imageView = tab.customView?.findViewById<ImageView>(R.id.tabIv)
            if (position == 0) ImageLoader.loadSimpleCache(fragment.context, fragment.items[position].pic_s, imageView)
            else ImageLoader.loadSimpleCache(fragment.context, fragment.items[position].pic_n, imageView)
        }
    }

    class TabSelectionListener(
        private val layout: TabLayout,
        private val fragment: TenYearsMainFragment
    ) : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Resets all icons first, then highlights the newly selected tab.
            fragment.recoverItem()
            fragment.chooseTab(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}

    }

}
