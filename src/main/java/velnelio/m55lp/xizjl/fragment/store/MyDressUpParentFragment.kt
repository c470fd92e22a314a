/*
 * Shows the user's dress-up items as a row of tabs over a pager of child lists, with a preview
 * area above and a red dot on each tab that has unseen items. After the view is created, it
 * fetches the rule-button status and the tab list in parallel. When the tab list arrives, it
 * builds one child fragment per tab, binds them to the pager and tab strip, and then runs
 * showRemind. showRemind and deleteRemind share dressUpTabs and isCheckRemind: the flag decides
 * whether setPoint only mirrors stored reminders or also deletes them. Child fragments report
 * dress changes back, and the preview frame view is redrawn with them.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import l.z.a.m.model.BaseEvent
import app.util.DomainConfigManager
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.analytics.Analytics
import org.greenrobot.eventbus.EventBus
import app.net.topic.StoreHelper
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.adapter.CommonPagerAdapter
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.im.db.NewsRemind
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip
import velnelio.m55lp.xizjl.view.MyDressUpFrameView

class MyDressUpParentFragment : BaseFragment() {

    /**
     * 必须先请求标题以及一些数据,渲染好界面之后之后再设置红点显示
     */

    private var dressUpTabs: List<DressUpTab>? = null

    /**
     * Stays null until showMedalRuleStatus gets showStatus 1, so the rule button does nothing
     * before then.
     */
    private var medalRuleLink: String? = null


    /**
     * The layout is inflated without a parent, so root layout params in the XML are not applied
     * against a container.
     */
    override fun inflate(inflater: LayoutInflater?): View? {
        return inflater?.inflate(R.layout.fragment_my_dressup_parent, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerTipsTabStrip = view.findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_my_dressup)
        pagerTipsTabStrip.setTabBottomMargin(0, 10, 0)
        pagerTipsTabStrip.setTextColorResources(R.color.color_333333, R.color.color_666666)
        val myPagerTips = view.findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_my_dressup)
        myPagerTips.setTextSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_15))
        view.findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_my_dressup).setTextSelectSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_15))
        // On page selection this listener clears that tab's red dot through deleteRemind, which
        // deletes the stored reminder rather than only hiding the dot.
        view.findViewById<DiscoveryPagerTipsTabSrip>(R.id.tab_my_dressup).pageChangeListener = object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                deleteRemind(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        }

        val tvTitle = view.findViewById<TextView>(R.id.title)
        tvTitle.text = "我的装扮"

        val btnLeft = view.findViewById<RippleImageButton>(R.id.left_btn)
        btnLeft.setOnClickListener {
            activity?.finish()
        }
        val ivRight = view.findViewById<ImageView>(R.id.iv_right)
        ivRight.setOnClickListener {
            // A tap is ignored while the link is null or empty, e.g. before the rule request
            // returns or when it failed.
            if (TextUtils.isEmpty(medalRuleLink)){
                return@setOnClickListener
            }
            AdvertiseActivity.start(activity, false, true, medalRuleLink,
                "规则说明")
        }

        // Both requests are asynchronous, and their callbacks may finish in either order because
        // they touch different views.
        showMedalRuleStatus()

        getTabData()
    }

    /**
     * 是否需要检查新标签
     */
    private var isCheckRemind = false

    /**
     * 删除指定位置对应的红点
     * @param position
     */
    private fun deleteRemind(position: Int) {
        if (dressUpTabs != null) {
            // Positions match because titles, child fragments and this list are all built from the
            // same response in the same order; a position past the list end would throw here.
            val tab = dressUpTabs!![position]
            // Setting the flag before setPoint makes it remove the stored reminder and hide the
            // dot, instead of only reflecting the stored state.
            isCheckRemind = true
            // Tabs are matched by their display name, so a tab whose name is not among these eight
            // gets no red dot handling at all.
            when (tab.name) {
                "头像框" -> setPoint("mine_head_frame_dress_up_new", position)
                "资料卡" -> setPoint("mine_nameplate_dress_up_new", position)
                "发言气泡" -> setPoint("mine_speech_bubble_dress_up_new", position)
                "麦位光圈" -> setPoint("mine_aperture_dress_up_new", position)
                "进场特效" -> setPoint("mine_enter_field_dress_up_new", position)
                "座驾" -> setPoint("mine_car_dress_up_new", position)
                "进房特效" -> setPoint("mine_special_effects_dress_up_new", position)
                "徽章" -> setPoint("mine_badge_dress_up_new", position)
            }
        }
    }

    private fun getTabData() {
        StoreHelper.getDressUpTypes({ list ->
            if (activity == null || activity!!.isFinishing){
                return@getDressUpTypes
            }

            // An empty list leaves the pager without an adapter, and dressUpTabs stays null, so no
            // red dots are shown.
            if (list.isEmpty()){
                return@getDressUpTypes
            }

            dressUpTabs = list
            val dressUpChildFragments = mutableListOf<Fragment>()
            for (tab in list){
                val fragment = MyDressUpChildFragment.newInstance(tab)
                fragment.onDressChange = { dressUpTab, goodsList, playAnim ->
                    if (activity != null) {
                        // The preview is updated on the main thread because it changes views; if
                        // the fragment's view is gone, requireView throws inside this runnable.
                        activity!!.runOnUiThread(Runnable {
                            val myDressupContainer =
                                requireView().findViewById<MyDressUpFrameView?>(R.id.fl_my_dressup_container)
                            if (myDressupContainer != null) {
                                myDressupContainer.initDressupView(
                                    dressUpTab, goodsList, requireView().findViewById<LiveRoomGiftView>(R.id.video_gift_dress_up_anim), playAnim
                                )
                            }
                        })
                    }
                }
                dressUpChildFragments.add(fragment)
            }

            val tabList = arrayOfNulls<String>(list.size)
            for (i in list.indices) {
                tabList[i] = list[i].name
            }

            val myDressupViewPager = requireView().findViewById<ViewPager?>(R.id.vp_my_dressup)
            // With the limit equal to the tab count, e.g. 8 for 8 tabs, every child fragment stays
            // alive, so switching tabs never reloads a list.
            myDressupViewPager?.offscreenPageLimit = tabList.size

            // The adapter must be set before setViewPager so the strip can read the titles from
            // it.
            myDressupViewPager?.adapter = CommonPagerAdapter(childFragmentManager, tabList, dressUpChildFragments)


            val discoveryPagerTipsTabSrip = requireView().findViewById<DiscoveryPagerTipsTabSrip?>(R.id.tab_my_dressup)
            discoveryPagerTipsTabSrip?.setViewPager(myDressupViewPager)
            myDressupViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // The header background switches to the mic-circle image only when the
                    // selected tab's id is 6 and position is below the list size. With 4 tabs,
                    // for example, positions 0 to 3 can match.
                    if (list.size > position && list[position].id == 6) {
                        requireView().findViewById<ImageView?>(R.id.iv_my_dressup_bg)?.setImageResource(R.drawable.icon_dressup_miccircle_bg)
                    } else {
                        requireView().findViewById<ImageView?>(R.id.iv_my_dressup_bg)?.setImageResource(R.drawable.my_dressup_topbg)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }


            })

            // Red dots are applied only after the strip has its tabs, because showTabPoint and
            // hideTabPoint address tabs by position.
            showRemind()
        }, { _, errMsg ->
            ToastUtil2.showDefaultToast(errMsg)

        })
    }

    /**
     * 查询本地红点是否存在
     * @param model
     * @return
     */
    private fun isHasRemind(model: String): Boolean {
        val remind: NewsRemind? = Analytics.getInstance().getRemind(model)
        // A missing record counts the same as any status other than 1: there is no dot.
        return remind != null && remind.status == 1
    }

    /**
     * 重新下载高等级内容
     * @param type
     * @param source
     */
    private fun reDownloadHighGrade(type: String, source: String) {
        if (activity == null) {
            return
        }
        val reDownloadLevelThread = Thread(object : Runnable {
            override fun run() {
                try {
                    val pluginProfile = RoomNavigator.getPluginProfile(activity)
                    RoomNavigator.reDownload(pluginProfile, type, source)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        reDownloadLevelThread.start()
    }

    /**
     * 设置icon是否显示红点
     * @param model
     * @param position
     */
    private fun setPoint(model: String, position: Int) {
        // This is true only when called from deleteRemind. Calls from showRemind reach the else
        // branch and never modify stored reminders.
        if (isCheckRemind) {
            Analytics.getInstance().removeRemind(model)
            val discoveryPagerTipsTabSrip = requireView().findViewById<DiscoveryPagerTipsTabSrip?>(R.id.tab_my_dressup)
            if (discoveryPagerTipsTabSrip != null) {
                discoveryPagerTipsTabSrip.hideTabPoint(position)
            }
            // The overall dress-up marker is kept while any of the eight category reminders is
            // still pending.
            if (isHasRemind("mine_head_frame_dress_up_new") || isHasRemind("mine_car_dress_up_new")
                || isHasRemind("mine_badge_dress_up_new") || isHasRemind("mine_speech_bubble_dress_up_new")
                || isHasRemind("mine_aperture_dress_up_new") || isHasRemind("mine_nameplate_dress_up_new")
                || isHasRemind("mine_special_effects_dress_up_new") || isHasRemind(
                    "mine_enter_field_dress_up_new"
                )
            ) {
            } else {
                // Once the last category reminder is cleared, the parent marker is removed and an
                // event is posted so that other listeners can drop their dress-up dot.
                Analytics.getInstance().removeRemind("mine_dressup")
                EventBus.getDefault().post(BaseEvent("event_mine_dress", ""))
            }
        } else {
            // Display-only path: the dot follows the stored status, so a tab whose reminder was
            // cleared earlier stays undotted after the list reloads.
            if (isHasRemind(model)) {
                val discoveryPagerTipsTabSrip =
                    requireView().findViewById<DiscoveryPagerTipsTabSrip?>(R.id.tab_my_dressup)
                if (discoveryPagerTipsTabSrip != null) {
                    discoveryPagerTipsTabSrip.showTabPoint(position)
                }
            } else {
                val discoveryPagerTipsTabSrip =
                    requireView().findViewById<DiscoveryPagerTipsTabSrip?>(R.id.tab_my_dressup)
                if (discoveryPagerTipsTabSrip != null) {
                    discoveryPagerTipsTabSrip.hideTabPoint(position)
                }
            }
        }
    }

    private fun showMedalRuleStatus() {
        // The rule button is shown only when the response has data with showStatus 1; any other
        // response hides it.
        StoreHelper.getMedalRule({
                jsonObject ->
            if (view == null) {
                return@getMedalRule
            }
            if (jsonObject.data != null && jsonObject.data?.showStatus == 1) {
                // A response that arrives after the view is destroyed returns early above.
                requireView().findViewById<ImageView?>(R.id.iv_right)?.visibility = View.VISIBLE
                requireView().findViewById<ImageView?>(R.id.iv_right)?.setImageResource(R.drawable.icon_my_dress_rule_desc)
                // A non-empty link from the server wins; otherwise a fixed rule page, resolved
                // through DomainConfigManager for the current domain, is used.
                medalRuleLink = if (!TextUtils.isEmpty(jsonObject.data?.link)) {
                    jsonObject.data?.link
                } else {
                    DomainConfigManager.getInstance().resolveWebPrivateUrl("https://www.live-show.example/mobileapp/mobile_load/honorRule")
                }
            } else {
                requireView().findViewById<ImageView?>(R.id.iv_right)?.visibility = View.GONE
            }
        }, { _, errMsg ->
            ToastUtil2.showDefaultToast(errMsg)
        })
    }

    private fun showRemind() {
        if (dressUpTabs != null) {
            // The flag is reset so the loop below only shows or hides dots from stored state
            // without deleting anything.
            isCheckRemind = false
            for (i in dressUpTabs!!.indices) {
                val dressUpTab = dressUpTabs!![i]
                when (dressUpTab.name) {
                    "头像框" -> setPoint("mine_head_frame_dress_up_new", i)
                    "资料卡" -> setPoint("mine_nameplate_dress_up_new", i)
                    "发言气泡" -> setPoint("mine_speech_bubble_dress_up_new", i)
                    "麦位光圈" -> setPoint("mine_aperture_dress_up_new", i)
                    "进场特效" -> setPoint("mine_enter_field_dress_up_new", i)
                    "座驾" -> setPoint("mine_car_dress_up_new", i)
                    "进房特效" -> setPoint("mine_special_effects_dress_up_new", i)
                    "徽章" -> setPoint("mine_badge_dress_up_new", i)
                }
            }
            // 设置首页分类骶红点点击以后 移除第一个红点
            if (dressUpTabs!!.isNotEmpty()) {
                // The first page is already showing when the adapter is attached, so no
                // page-selected callback fires for it. Clearing it explicitly marks the first tab
                // as seen.
                deleteRemind(0)
            }
        }
    }

    /**
     * Nothing beyond the base teardown is done, so the network callbacks above are not cancelled
     * when the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }


}
