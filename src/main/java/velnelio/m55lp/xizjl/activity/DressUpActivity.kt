/*
 * Shows a paged set of dress-up category tabs loaded through StoreHelper, and keeps red "new" dots
 * on each tab and on the "my dress-up" button in step with remind records from Analytics.
 * initViews styles the title bar, registers for EventBus and requests the tabs. The success
 * callback builds the pager and calls showRemind. After that, page selections, EventBus events and
 * a medal-upgrade broadcast update the dots or show a popup. The fields dressUpTabs,
 * selectPosition and isCheckRemind hold the state shared by these paths, and each path sets
 * isCheckRemind before it calls setPoint.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import app.AppGlobals
import l.z.a.m.model.BaseEvent
import app.net.topic.StoreHelper
import app.util.ClickGuard
import app.util.ToastUtil2
import api.callback.NoticeStatusManager
import app.analytics.Analytics
import app.live.overlay.UserMedalPopup

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.adapter.DressUpContentAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.store.MyDressUpParentFragment
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.shape.RoundTextView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DressUpActivity : BaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, DressUpActivity::class.java))
        }
    }

    override fun setContentView() {
        setContentView(R.layout.fragment_dressup_user)
    }

    /**
     * Stays null until the tab request succeeds, and every remind method does nothing while it is
     * null. Its order matches the pager's page order, so list indices are page positions.
     */
    private var dressUpTabs: List<DressUpTab>? = null
    /**
     * Position of the visible page, starting at 0 to match the pager's first page. Only
     * onPageSelected changes it, and havePushRemind and onReceive read it.
     */
    private var selectPosition = 0
    override fun initViews() {
        super.initViews()
        // The check keeps initViews from registering twice. finish() or onDestroy() undoes the
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The title TextView sits inside the personal_dressup_title view, so it is looked up in
        // two steps.
        var tv: TextView = findViewById<View>(R.id.personal_dressup_title)
            .findViewById<View>(velnelio.m55lp.xizjl.R.id.title) as TextView
        tv.setText("个性装扮")
        findViewById<RoundTextView>(R.id.right_tv).setText("我的装扮")
        findViewById<RoundTextView>(R.id.right_tv).setVisibility(View.VISIBLE)
        findViewById<RoundTextView>(R.id.right_tv).setTextSize(13f)
        findViewById<RoundTextView>(R.id.right_tv)
            .setTextColor(ContextCompat.getColor(this, R.color.white))
        findViewById<RoundTextView>(R.id.right_tv).delegate
            .setBackgroundColor(ContextCompat.getColor(this, R.color.color_ff567b))
        findViewById<RoundTextView>(R.id.right_tv).delegate.setCornerRadius(dpToPx(this, 12))
        findViewById<RoundTextView>(R.id.right_tv).layoutParams.height = dpToPx(this, 24f)
        findViewById<RoundTextView>(R.id.right_tv).setPadding(ClickGuard.dpToPx(this, 8f), 0, ClickGuard.dpToPx(this, 8f), 0)
        var params: RelativeLayout.LayoutParams =
            findViewById<RoundTextView>(R.id.right_tv).layoutParams as RelativeLayout.LayoutParams
        // The margin is set on the params object that is then assigned back, so the view picks up
        // both this margin and the height set above.
        params.setMargins(0, 0, dpToPx(this, 8f), 0)
        findViewById<RoundTextView>(R.id.right_tv).layoutParams = params
        var marginLayoutParams: ViewGroup.MarginLayoutParams =
            findViewById<View>(R.id.right_v_point).layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(0, dpToPx(this, 8), dpToPx(this, 7), 0)
        getStoreTab()
        findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator).setTabBottomMargin(0, 10, 0)
        findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
            .setTextColorResources(R.color.zodiac_history_black, R.color.sign_title_line)
        findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
            .setTextSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_15))
        findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
            .setTextSelectSize(
                (resources.getDimensionPixelSize(R.dimen.ns_textsize_15)))
        findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator).setOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }
            // Selecting a page clears that tab's remind and dot, so a dot disappears once the user
            // has viewed its tab.
            override fun onPageSelected(position: Int) {
                selectPosition = position
                deleteRemind(position)
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The button dot is visible only when the "mine_dressup" remind exists and has status 1. A
        // missing record or any other status hides it.
        val accessToken = Analytics.getInstance().getRemind("mine_dressup")
        if (accessToken != null && accessToken.status == 1) {
            if (
                findViewById<View>(R.id.right_v_point) != null){
                findViewById<View>(R.id.right_v_point).visibility = View.VISIBLE
            }
        } else {
            if (
                findViewById<View>(R.id.right_v_point) != null){
                findViewById<View>(R.id.right_v_point).visibility = View.GONE
            }
        }
        findViewById<RoundTextView>(R.id.right_tv).setOnClickListener {
            var intent: Intent = Intent(this, SubPageActivity::class.java)
            intent.putExtra("CLASSFRAMENT", MyDressUpParentFragment::class.java)
            startActivity(intent)
        }
    }

    private fun getStoreTab() {
        // The result is ignored once the activity is finishing, so no views are touched after
        // that. An offscreen limit equal to the tab count keeps every page alive, for example 7
        // for 7 tabs. On failure, the error message is shown as a toast.
        StoreHelper.getGoodsTypes({ dressUpTabs ->
            if (!isFinishing) {
                this.dressUpTabs = dressUpTabs
                findViewById<ViewPager>(R.id.personal_dressup_viewpager)?.offscreenPageLimit =
                    dressUpTabs.size
                (findViewById<ViewPager>(R.id.personal_dressup_viewpager))?.adapter =
                    DressUpContentAdapter(supportFragmentManager, this.dressUpTabs)
                findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
                    ?.setViewPager((findViewById(R.id.personal_dressup_viewpager)))
                // This runs after setViewPager so that the strip has its tabs when dots are shown
                // or hidden on them.
                showRemind()
            }
        }, { _, s -> ToastUtil2.show(s) })
    }


    /**
     * Events arrive on the main thread, so the view lookups and visibility changes run there. The
     * "event_personality_dress_up_new" value must be a String or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReMind(baseEvent: BaseEvent<*>) {
        when (baseEvent.name) {
            "event_personality_dress_up_new" -> {
                havePushRemind(baseEvent.value as String)
            }
            "event_mine_dress" -> {
                if (findViewById<View>(R.id.right_v_point) != null) {
                    if (isHasRemind("mine_dressup")){
                        findViewById<View>(R.id.right_v_point).visibility = View.VISIBLE
                    }else{
                        findViewById<View>(R.id.right_v_point).visibility = View.GONE
                    }

                }
            }
        }
    }

    /**
     * Handles a pushed tab name. If it names the visible tab, the remind is cleared at once, since
     * the user is already on it. Otherwise the dot is only refreshed from the stored remind. For
     * example, a push naming the tab at index 2 while page 0 is shown calls setPoint(key, 2), and
     * the dot appears if that remind has status 1. A name that matches no tab changes nothing.
     */
    private fun havePushRemind(push: String) {
        if (dressUpTabs != null) {
            isCheckRemind = false
            var name = ""
            when (push) {
                "座驾" -> name = "car_dress_up_new"
                "徽章" -> name = "badge_dress_up_new"
                "资料卡" -> name = "data_card_dress_up_new"
                "发言气泡" -> name = "speech_bubble_dress_up_new"
                "进房特效" -> name = "special_effects_dress_up_new"
                "麦位光圈" -> name = "aperture_dress_up_new"
                "头像框" -> name = "head_frame_dress_up_new"
            }
            // only a tab name that matches exactly one tab counts
            val dressUpTab = dressUpTabs!!.singleOrNull { it.name.equals(push) }
            if (dressUpTab != null) {
                if (selectPosition == dressUpTabs!!.indexOf(dressUpTab)) {
                    deleteRemind(selectPosition)
                } else{
                    setPoint(name, dressUpTabs!!.indexOf(dressUpTab))
                }

            }
        }
    }

    /**
     * Sets the mode for setPoint: true removes the remind and hides the dot, and false only
     * mirrors the stored remind.
     */
    private var isCheckRemind: Boolean = false
    /**
     * Refreshes the dot for every tab whose name is one of the seven known categories, then clears
     * tab 0 because the pager opens on page 0. Tabs with other names are skipped, and an empty
     * list skips the clear.
     */
    private fun showRemind() {
        if (dressUpTabs != null) {
            isCheckRemind = false
            dressUpTabs!!.forEachIndexed { index, dt ->
                when (dt.name) {
                    "座驾" -> setPoint("car_dress_up_new", index)

                    "徽章" -> setPoint("badge_dress_up_new", index)

                    "资料卡" -> setPoint("data_card_dress_up_new", index)

                    "发言气泡" -> setPoint("speech_bubble_dress_up_new", index)

                    "进房特效" -> setPoint("special_effects_dress_up_new", index)

                    "麦位光圈" -> setPoint("aperture_dress_up_new", index)

                    "头像框" -> setPoint("head_frame_dress_up_new", index)
                }
            }
            if (!dressUpTabs!!.isEmpty()) {
                deleteRemind(0)
            }
        }
    }

    /**
     * The index must lie within dressUpTabs. A tab whose name is none of the seven categories is
     * left unchanged.
     */
    private fun deleteRemind(index: Int) {
        if (dressUpTabs != null) {
            val dt = dressUpTabs!!.get(index)
            isCheckRemind = true
            when (dt.name) {
                "座驾" -> setPoint("car_dress_up_new", index)

                "徽章" -> setPoint("badge_dress_up_new", index)

                "资料卡" -> setPoint("data_card_dress_up_new", index)

                "发言气泡" -> setPoint("speech_bubble_dress_up_new", index)

                "进房特效" -> setPoint("special_effects_dress_up_new", index)

                "麦位光圈" -> setPoint("aperture_dress_up_new", index)

                "头像框" -> setPoint("head_frame_dress_up_new", index)
            }
        }
    }

    /**
     * In clear mode, the shared "personality_dress_up_new" remind is also removed once none of the
     * seven category reminds has status 1. For example, clearing the last remaining category
     * remind also removes the shared one.
     */
    private fun setPoint(name: String, index: Int) {
        if (isCheckRemind) {
            Analytics.getInstance().removeRemind(name)
            findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)?.hideTabPoint(index)
            if (!isHasRemind("head_frame_dress_up_new") && !isHasRemind("car_dress_up_new") && !isHasRemind("badge_dress_up_new") && !isHasRemind("speech_bubble_dress_up_new") && !isHasRemind("data_card_dress_up_new") && !isHasRemind("aperture_dress_up_new") && !isHasRemind("special_effects_dress_up_new")
            ) {
                Analytics.getInstance().removeRemind("personality_dress_up_new")
            }
        } else {

            if (isHasRemind(name)) {
                findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)?.showTabPoint(index)
            } else {
                findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)?.hideTabPoint(index)
            }
        }
    }

    /**
     * A remind counts only when a record exists and its status equals 1.
     */
    private fun isHasRemind(type: String): Boolean {
        val accessToken = Analytics.getInstance().getRemind(type)
        return accessToken != null && accessToken.status == 1
    }


    /**
     * Returning true opts in to the broadcast handling that BaseActivity provides. The two
     * overrides below add the medal-upgrade action and its handler.
     */
    override fun registerReceiver(): Boolean {
        return true
    }

    override fun setBroadcastFilter(intentFilter: IntentFilter?) {
        super.setBroadcastFilter(intentFilter)
        intentFilter?.addAction("action_user_medal_upgrade")
    }

    override fun onReceive(action: String?, res: Int, resultData: Bundle?) {
        super.onReceive(action, res, resultData)
        if ("action_user_medal_upgrade" == action) {
            if (dressUpTabs == null) return
            // A popup appears only while the visible tab is one of these two categories. pollFirst
            // removes the item it takes, so each broadcast shows at most one queued item for the
            // current user.
            if (dressUpTabs!!.get(selectPosition)?.name.equals("头像框") || dressUpTabs!!.get(selectPosition)?.name.equals("座驾")) {
                val queue = ZalvoTiaApplication.getNewUserPaySuccessMap().get(AppGlobals.currentUser?.uid.toString())
                if (queue != null) {
                    val item: NewUserPaySuccessBean? = queue.pollFirst()
                    if (item != null) {
                        val medalPopup: UserMedalPopup = UserMedalPopup(this@DressUpActivity)
                        medalPopup.bind(item)
                        medalPopup.toggle()
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The notice status is refreshed on every resume, including returns from the "my dress-up"
        // page.
        NoticeStatusManager.getInstance().updateNoticeStatus()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * Unregistering here stops events from arriving while the activity is finishing. Because of
     * the isRegistered check in onDestroy, the later unregister does not repeat. Requests tagged
     * with this class are cancelled here.
     */
    override fun finish() {
        super.finish()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        HttpHelper.getInstance().cancelRequest(DressUpActivity::class.java)
    }

}
