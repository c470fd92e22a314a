/*
 * Builds the "my props" screen: it styles the title and tab strip, then asks
 * StoreHelper.getMyProps for data. The first successful response creates one MyPropsChildFragment
 * per data entry, puts them in the ViewPager through CommonPagerAdapter and binds the tab strip to
 * that pager. Later responses, such as those requested when the "action_my_props_change" broadcast
 * arrives in onReceive, reuse the existing pages and hand each one its new list. The fragments
 * list is the shared state that decides between first build and refresh. A guide overlay is shown
 * while SettingsStore.showPropsPrompt is 0, and onDestroyView calls HttpHelper cancel with
 * DressUpActivity's class.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.core.SettingsStore
import app.net.topic.StoreHelper
import app.tracking.StatisticsUtil
import app.util.ToastUtil2
import app.analytics.Analytics

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.DressUpActivity
import velnelio.m55lp.xizjl.adapter.CommonPagerAdapter
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip

/**
 * 我的道具的父界面
 * */
class MyPropsParentFragment : BaseFragment() {

    /**
     * Child pages in tab order. While empty, getMyProps builds the pager; once filled, later
     * responses refresh these same fragments instead.
     */
    val fragments = ArrayList<Fragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title).text = "我的道具"
        //设置多道具tab的属性
        requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_my_props)
            .setTextColorResources(R.color.color_333333, R.color.color_666666)
        requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_my_props)
            .setTextSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_15))
        requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_my_props)
            .setTextSelectSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_15))
        requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_my_props).setTypeface(
            Typeface.DEFAULT_BOLD, 0
        )
        StatisticsUtil.onEventDefault("999168")
        getMyProps()

        val store = SettingsStore.getInstance()
        // showPropsPrompt works as a once-only flag. It is set to 1 before the guide is shown, so
        // the overlay appears only while the stored value is still 0, and a tap on the guide
        // background hides it again.
        if (store.showPropsPrompt == 0 && activity != null) {
            val store = SettingsStore.getInstance()
            store.showPropsPrompt = 1
            requireView().findViewById<Group>(R.id.guideView).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.guideBg).setOnClickListener {
                requireView().findViewById<Group>(R.id.guideView).visibility = View.GONE
            }
        }
    }


    /**
     * 获取我的道具数据
     * */
    private fun getMyProps() {
        StoreHelper.getMyProps({
            // context is null once the fragment is detached, so a late response is dropped instead
            // of reaching requireView on a missing view.
            if (context != null) {
                if (fragments.isEmpty()) {
                    // One tab title per data entry, with null or empty titles turned into "". For
                    // example, titles [null, "Gift"] become ["", "Gift"].
                    val strings = Array(it.data.size) { index ->
                        return@Array if (TextUtils.isEmpty(it.data[index].title)) {
                            ""
                        } else {
                            it.data[index].title!!
                        }
                    }

                    // With the limit equal to the page count, the ViewPager keeps every page
                    // alive, so the refresh branch below can reach all of them.
                    requireView().findViewById<ViewPager>(R.id.vp_my_prop)?.offscreenPageLimit =
                        strings.size
                    for (i in it.data) {
                        fragments.add(MyPropsChildFragment.create(i))
                    }
                    Analytics.getInstance().track("mine_get_new_item")
                    Analytics.getInstance().track("mine_prop_gift")
                    Analytics.getInstance().track("mine_prop_privilege")
                    Analytics.getInstance().track("stealthcard_expired")
                    Analytics.getInstance().track("accountid_expired")
                    Analytics.getInstance().track("gift_expired")
                    requireView().findViewById<ViewPager>(R.id.vp_my_prop)?.adapter =
                        CommonPagerAdapter(childFragmentManager, strings, fragments)
                    requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_my_props)
                        ?.setViewPager(
                            requireView().findViewById(R.id.vp_my_prop)
                        )
                } else {
                    //刷新数据
                    for (i in fragments.indices) {
                        (fragments[i] as MyPropsChildFragment).setNewData(it.data[i].list)
                    }
                }
            }
        }, { _: Int, s: String? ->
            ToastUtil2.show(
                s
            )
        })
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_my_props_parent, null)
    }

    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        // Kotlin's equals on a nullable String returns false for a null action, so other or
        // missing actions are ignored.
        if (action.equals("action_my_props_change")) {
            getMyProps()
        }
    }

    override fun setBroadcastFilter(filter: IntentFilter?) {
        super.setBroadcastFilter(filter)
        // Adds the one action that onReceive reacts to.
        filter?.addAction("action_my_props_change")
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HttpHelper.getInstance().cancel(DressUpActivity::class.java)
    }

    /**
     * 用于创建当前fragment
     * */
    companion object {
        
        const val TAG = "MyPropsParentFragment"
        /**
         * Returns a new fragment with an empty arguments Bundle.
         */
        fun newInstance(): MyPropsParentFragment {
            val fragment = MyPropsParentFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
