/*
 * Shows a store screen whose tabs come from the server, with one DressUpContentFragment per tab in
 * a ViewPager under a tab strip, and keeps red-dot reminders on each tab and on the top-right
 * button. onViewCreated styles the header and starts getStoreTab. Its async success callback
 * stores dressUpTabs, builds the pager, and then calls showRemind. The shared isCheckRemind flag
 * is set by showRemind and havePushRemind (false) or by deleteRemind (true) before they call
 * setPoint, and it decides whether setPoint only mirrors the stored status onto the strip or
 * clears it. EventBus events and the medal-upgrade broadcast refresh dots or show a medal popup,
 * and both use selectPosition, which is updated when a page is selected.
 */
package velnelio.m55lp.xizjl.fragment.store

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import java.util.HashMap
import java.util.LinkedList

import app.AppGlobals
import l.z.a.m.model.BaseEvent
import app.live.overlay.UserMedalPopup
import app.net.topic.StoreHelper
import app.analytics.Analytics
import app.shared.core.data.util.DensityUtil
import app.util.ToastUtil2
import api.callback.NoticeStatusManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.adapter.CommonPagerAdapter
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.bean.NewUserPaySuccessBean
import velnelio.m55lp.xizjl.fragment.BaseFragment
import velnelio.m55lp.xizjl.im.db.NewsRemind
import velnelio.m55lp.xizjl.view.DiscoveryPagerTipsTabSrip
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.dpToPxFloat
import velnelio.m55lp.xizjl.view.shape.RoundTextView

import org.greenrobot.eventbus.ThreadMode

class DressUpFragment : BaseFragment() {
    /**
     * Set by inflate; the rest of the class reads views through requireView() instead.
     */
    private var rootView: View? = null

    val TAG = "DressUpFragment"

    override fun getFragmentTag(): String {
        return TAG
    }

    override fun inflate(inflater: LayoutInflater?): View? {
        // Inflated with a null parent, so layout params from the root's XML parent are not applied
        // here.
        rootView = inflater?.inflate(R.layout.fragment_dressup_user, null)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onViewCreated but release happens only here, so events can
        // arrive while the view is gone; refreshReMind checks view first for that reason.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives the action added in setBroadcastFilter and shows at most one queued medal popup per
     * broadcast, and only while a tab with one of the two names checked below is selected.
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        if ("action_user_medal_upgrade" == action) {

            val currentTabs = dressUpTabs
            //只有头像框和座驾 才有荣誉弹窗
            if (currentTabs != null && (currentTabs[selectPosition].name.equals("头像框") || currentTabs[selectPosition].name.equals(
                    "座驾"
                ))
            ) {

                // The queues are keyed by the user's uid as a string. If currentUser is null,
                // uid?.toString() yields the literal "null", so that key is looked up instead.
                val map: HashMap<String, LinkedList<NewUserPaySuccessBean>> =
                    ZalvoTiaApplication.getUserPaySuccessMap()

                // pollFirst removes the head entry, so each broadcast uses up one bean, and
                // repeated broadcasts walk down the queue in order.
                val poll =
                    map.get(AppGlobals.currentUser?.uid.toString())?.pollFirst()
                if (poll != null) {
                    activity?.let {
                        val userMedalPopup = UserMedalPopup(it)
                        userMedalPopup.bind(poll)
                        userMedalPopup.toggle()
                    }
                }

            }
        }
    }

    /**
     * Null until the first successful fetch. showRemind, deleteRemind and havePushRemind all do
     * nothing through ?.let while it is null.
     */
    private var dressUpTabs: List<DressUpTab>? = null
    /**
     * Index into dressUpTabs. Only onPageSelected changes it, and it starts at 0, which matches
     * the pager's first page.
     */
    private var selectPosition = 0  //当前选中位置
    /**
     * Fetches the goods types and builds one page per type. Tab order, fragment order and title
     * order match, so a tab's index is also its pager page and strip position, which setPoint
     * relies on.
     */
    private fun getStoreTab() {
        StoreHelper.getGoodsTypes(
            { dressUpTabs ->
                activity ?: return@getGoodsTypes
                view ?: return@getGoodsTypes
                if (requireActivity().isFinishing) return@getGoodsTypes

                this.dressUpTabs = dressUpTabs
                val fragments = mutableListOf<Fragment>()
                for (dressUpTab in dressUpTabs) {
                    val dressUpContentFragment = DressUpContentFragment().newInstance(dressUpTab)
                    fragments.add(dressUpContentFragment)
                }

                val titles: Array<String?> = arrayOfNulls(dressUpTabs.size)
                for (i in 0 until dressUpTabs.size) {
                    titles[i] = dressUpTabs[i].name
                }
                // Sets the limit to the tab count so every page stays alive. For example, 7 tabs
                // give a limit of 7, and no content fragment is torn down while swiping.
                requireView().findViewById<ViewPager>(R.id.personal_dressup_viewpager)
                    ?.offscreenPageLimit = dressUpTabs.size
                val adapter = CommonPagerAdapter(
                    childFragmentManager,
                    titles,
                    fragments
                )
                requireView().findViewById<ViewPager>(R.id.personal_dressup_viewpager)
                    ?.adapter = adapter

                // The strip is bound after the adapter is set, so it can read the titles from the
                // pager.
                requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
                    ?.setViewPager(requireView().findViewById(R.id.personal_dressup_viewpager))
                // Runs last because it draws dots on strip tabs, and those exist only once the
                // strip is bound.
                showRemind()
            }, { code, msg ->
                ToastUtil2.show(msg)
            })
    }

    override fun onResume() {
        super.onResume()
        NoticeStatusManager.getInstance().updateNoticeStatus()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated can run again on the same instance when the view is recreated, and
        // registering twice with EventBus would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        requireView().findViewById<TextView>(R.id.title).text = "个性装扮"

        requireView().findViewById<RoundTextView>(R.id.right_tv).text = "我的装扮"
        requireView().findViewById<RoundTextView>(R.id.right_tv).visibility = View.VISIBLE
        requireView().findViewById<RoundTextView>(R.id.right_tv).textSize = 13f
        // All of the button styling needs a Context for colors and dp conversion. It is skipped
        // entirely when context is null.
        context?.let {
            requireView().findViewById<RoundTextView>(R.id.right_tv)
                .setTextColor(ContextCompat.getColor(it, R.color.white))
            requireView().findViewById<RoundTextView>(R.id.right_tv).delegate
                .setSolidColor(ContextCompat.getColor(it, R.color.color_ff567b))
            requireView().findViewById<RoundTextView>(R.id.right_tv).delegate
                .setCornerRadius(dpToPx(it, 12))
            requireView().findViewById<RoundTextView>(R.id.right_tv).layoutParams.height =
                dpToPxFloat(it, 24f)
            requireView().findViewById<RoundTextView>(R.id.right_tv)
                .setPadding(DensityUtil.dip2px(it, 8f), 0, DensityUtil.dip2px(it, 8f), 0)
            val params =
                requireView().findViewById<RoundTextView>(R.id.right_tv).layoutParams as RelativeLayout.LayoutParams
            params.setMargins(0, 0, dpToPxFloat(it, 8f), 0)
            requireView().findViewById<RoundTextView>(R.id.right_tv).layoutParams = params

            // Positions the "my dress-up" red dot relative to the button (8dp from the top, 7dp
            // from the right).
            val mAvatarPointPm =
                requireView().findViewById<View>(R.id.right_v_point).layoutParams as ViewGroup.MarginLayoutParams
            mAvatarPointPm.setMargins(
                0,
                dpToPx(it, 8),
                dpToPx(it, 7),
                0
            )


        }
        getStoreTab()
        requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
            .setTabBottomMargin(0, 10, 0)


        requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
            .setTextColorResources(R.color.zodiac_history_black, R.color.sign_title_line)
        requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
            .setTextSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_15))
        requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
            .setTextSelectSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_15))

        requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator).pageChangeListener = object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Records the page first, because onReceive and havePushRemind read
                // selectPosition. The dot for the page now shown is then cleared.
                selectPosition = position
                deleteRemind(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        }


        // 有新数据则显示小红点
        val remind = Analytics.getRemindStore().getRemind("mine_dressup")
        // A status of 1 means the reminder is still pending. A missing entry or any other status
        // hides the dot.
        if (remind != null && remind.status == 1) {
            requireView().findViewById<View>(R.id.right_v_point)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.right_v_point)?.visibility = View.GONE
        }
        requireView().findViewById<RoundTextView>(R.id.right_tv).setOnClickListener {
            val intent = Intent(activity, SubPageActivity::class.java)
            // SubPageActivity receives the fragment class to host through the "CLASSFRAMENT"
            // extra.
            intent.putExtra("CLASSFRAMENT", MyDressUpParentFragment::class.java)
            startActivity(intent)
        }
    }


    /**
     * 显示小红点
     */
    private fun showRemind() {
        dressUpTabs?.let {
            // With the flag false, setPoint only shows or hides each dot from stored status and
            // changes nothing. For example, if the second tab is named for the car key and that
            // key has status 1, the dot at index 1 is shown. Tab names outside the seven cases get
            // no dot handling.
            isCheckRemind = false
            it.forEachIndexed { index: Int, dressUpTab: DressUpTab ->
                when (dressUpTab.name) {
                    "发言气泡" -> {
                        setPoint("speech_bubble_dress_up_new", index)
                    }

                    "座驾" -> {
                        setPoint("car_dress_up_new", index)
                    }

                    "头像框" -> {
                        setPoint("head_frame_dress_up_new", index)
                    }

                    "资料卡" -> {
                        setPoint("data_card_dress_up_new", index)
                    }

                    "进房特效" -> {
                        setPoint("special_effects_dress_up_new", index)
                    }


                    "徽章" -> {
                        setPoint("badge_dress_up_new", index)
                    }

                    "麦位光圈" -> {
                        setPoint("aperture_dress_up_new", index)
                    }

                }
            }

            if (it.isNotEmpty()) {
                // The first page is the one visible after the pager is built, so its reminder is
                // consumed right away, since onPageSelected does not fire for the initial page.
                deleteRemind(0)
            }

        }
    }


    private var isCheckRemind = false
    /**
     * Sets the flag to true so that setPoint clears the stored reminder for the tab at position,
     * rather than just displaying it.
     */
    private fun deleteRemind(position: Int) {
        dressUpTabs?.let { dressUpTabs ->
            val dressUpTab = dressUpTabs[position]
            // 清除该标签的小红点提示
            isCheckRemind = true
            when (dressUpTab.name) {
                "发言气泡" -> {
                    setPoint("speech_bubble_dress_up_new", position)
                }

                "座驾" -> {
                    setPoint("car_dress_up_new", position)
                }

                "头像框" -> {
                    setPoint("head_frame_dress_up_new", position)
                }

                "资料卡" -> {
                    setPoint("data_card_dress_up_new", position)
                }

                "进房特效" -> {
                    setPoint("special_effects_dress_up_new", position)
                }


                "徽章" -> {
                    setPoint("badge_dress_up_new", position)
                }

                "麦位光圈" -> {
                    setPoint("aperture_dress_up_new", position)
                }
            }
        }


    }

    /**
     * 获取当前是否有小红点
     */
    private fun isHasRemind(model: String): Boolean {
        val remind: NewsRemind? =
            Analytics.getRemindStore().getRemind(model)
        // Pending only when an entry exists and its status is exactly 1.
        return remind != null && remind.status == 1
    }

    /**
     * 开关小红点
     */
    private fun setPoint(model: String, position: Int) {
        // The clear branch removes the key, hides the dot, and then clears the parent key
        // "personality_dress_up_new" once none of the seven per-tab keys is pending. For example,
        // if the car key was the last pending one, clearing it also clears the parent.
        if (isCheckRemind) {
            Analytics.getRemindStore().clearRemind(model)
            requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
                ?.hideTabPoint(
                    position
                )
            if (!(isHasRemind("head_frame_dress_up_new") ||
                        isHasRemind("car_dress_up_new") ||
                        isHasRemind("badge_dress_up_new") ||
                        isHasRemind("speech_bubble_dress_up_new") ||
                        isHasRemind("data_card_dress_up_new") ||
                        isHasRemind("aperture_dress_up_new") ||
                        isHasRemind("special_effects_dress_up_new")
                        )
            ) {
                Analytics.getRemindStore()
                    .clearRemind("personality_dress_up_new")

            }
        } else {
            // The display branch leaves the store untouched and simply mirrors the key's status
            // onto the tab at position.
            if (isHasRemind(model)) {
                requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
                    ?.showTabPoint(position)
            } else {
                requireView().findViewById<DiscoveryPagerTipsTabSrip>(R.id.dressup_indicator)
                    ?.hideTabPoint(position)
            }

        }
    }

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshReMind(baseEvent: BaseEvent<*>) {
        view ?: return

        when (baseEvent.name) {
            "event_mine_dress" -> {
                requireView().findViewById<View>(R.id.right_v_point)?.let {
                    if (isHasRemind("mine_dressup")) {
                        it.visibility = View.VISIBLE
                    } else {
                        it.visibility = View.GONE
                    }

                }
            }

            "event_personality_dress_up_new" -> {
                // For this event the value is treated as a tab name and passed on as the push
                // target.
                havePushRemind(baseEvent.value as String)
            }

        }

    }


    //推送展示特定的小红点
    private fun havePushRemind(pushCount: String) {
        // Maps the pushed tab name to its reminder key and then updates only that tab's dot.
        dressUpTabs?.let {
            isCheckRemind = false
            var pushRemind = ""
            when (pushCount) {
                "发言气泡" -> {
                    pushRemind = "speech_bubble_dress_up_new"
                }

                "徽章" -> {
                    pushRemind = "badge_dress_up_new"
                }

                "座驾" -> {
                    pushRemind = "car_dress_up_new"
                }

                "头像框" -> {
                    pushRemind = "head_frame_dress_up_new"
                }

                "资料卡" -> {
                    pushRemind = "data_card_dress_up_new"
                }

                "麦位光圈" -> {
                    pushRemind = "aperture_dress_up_new"
                }

                "进房特效" -> {
                    pushRemind = "special_effects_dress_up_new"
                }

            }
            // singleOrNull returns null when no tab has that name or when more than one does, so
            // duplicate tab names get no dot update.
            val first =
                it.singleOrNull { dressUpTab -> dressUpTab.name.equals(pushCount) }
            first?.let { tab ->

                if (selectPosition == it.indexOf(tab)) {
                    deleteRemind(selectPosition)
                } else {
                    setPoint(pushRemind, it.indexOf(tab))
                }
            }

        }


    }


    override fun setBroadcastFilter(filter: IntentFilter?) {
        super.setBroadcastFilter(filter)
        // Adds the action that onReceive checks for the medal popup.
        filter?.addAction("action_user_medal_upgrade")

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * Always returns true. setBroadcastFilter supplies the action that onReceive handles.
     */
    override fun registerReceiver(): Boolean {
        return true
    }
}
