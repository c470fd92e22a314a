/*
 * Shows a live room's true-love fan club panel: a header about the anchor and, for a viewer who is
 * not the anchor, either their own membership card or a join row, above a three-page pager of
 * privilege, daily-task and fan-rank child fragments. onViewCreated reads rid and isAnchor, builds
 * the pager, wires listeners and calls getRealLoveInfo, whose response is kept in realloveInfo and
 * drawn by setupRealLoveInfo; click handlers and child-fragment callbacks read that same field.
 * Joining or renewing uses startPayByCoin when canPayByCoin() is true and PayDialog otherwise, and
 * a coin purchase reloads the info and broadcasts through MessageCenter. setLiveBaseInterface must
 * be called before a daily task is clicked. A Handler loop flips the week-rank checkbox every ten
 * seconds, and each flip runs a card-flip animation that swaps its text.
 */
package velnelio.m55lp.xizjl.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CompoundButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import java.util.ArrayList

import app.AppGlobals
import core.shared.base.event.MessageCenter
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.core.listener.OnItemClickListener
import app.live.event.UserLoveVisibilityListener
import app.util.ClickGuard
import app.util.ContentFloatManager
import app.shared.base.util.common.ImageLoadUtil
import app.util.LiveEventListener
import app.util.RoomNavigator
import app.util.ToastUtil2
import app.util.ToastUtil3

import kotlinx.android.synthetic.main.fragment_real_love_fans.*

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.adapter.CommonPagerAdapter
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.RealLoveDailyTaskInfo
import velnelio.m55lp.xizjl.bean.RealLoveInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dialog.CurrencyDialog
import velnelio.m55lp.xizjl.view.dialog.PayDialog
import velnelio.m55lp.xizjl.view.dialog.RemindDialog

/**
 * Acts as the click listener for the header views, and as the visibility listener through which
 * the daily-task and fan-rank pages slide the membership card in and out.
 */
class RealLoveFansFragment : BasePagerFragment(), View.OnClickListener, UserLoveVisibilityListener {

    /**
     * Set from the arguments in onViewCreated; reading it earlier throws. It goes into every
     * request and page URL, and showPayDialog parses it with toInt(), which throws for a
     * non-numeric value.
     */
    private lateinit var rid: String

    companion object {
        /**
         * Packs both values into the arguments Bundle so they survive recreation; onViewCreated
         * reads them back with !!, so a fragment built without these arguments fails there.
         */
        fun newInstance(rid: String, isAnchor: Boolean): RealLoveFansFragment {
            var args = Bundle()
            args.putString("rid", rid)
            args.putBoolean("isAnchor", isAnchor)
            var fragment = RealLoveFansFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created in onViewCreated; setupRealLoveInfo pushes data into the privilege and rank pages,
     * which works because the first request is only sent after these are assigned.
     */
    private lateinit var privilegeFragment: RealLovePrivilegeFragment
    private lateinit var dailyTaskFragment: RealLoveDailyTaskFragment
    private lateinit var fansRankFragment: RealLoveFansRankFragment

    /**
     * Stays null until the first accepted getTrueLoveInfo response and is replaced on each later
     * one. The listeners installed by setupRealLoveInfo dereference it with !!, relying on it
     * being set before they can fire.
     */
    private var realloveInfo: RealLoveInfo.DataBean? = null
    private var isAnchor = false
    /**
     * Loaded in onViewCreated; only outAnim gets a listener, which hides the card once it has slid
     * out.
     */
    private var inAnim: Animation? = null
    private var outAnim: Animation? = null
    /**
     * Both lateinit fields are supplied by setLiveBaseInterface and used only when a daily task is
     * clicked.
     */
    private lateinit var mLiveBaseInterface: LiveEventListener
    private lateinit var manager: ContentFloatManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_real_love_fans, container, false)
    }

    /**
     * Detaches listeners, cancels both slide animations and removes pending what=1 messages, so no
     * flip or animation callback keeps running against views after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        tab_reallove?.setOnPageChangeListener(null)
        inAnim?.cancel()
        inAnim?.setAnimationListener(null)
        outAnim?.cancel()
        outAnim?.setAnimationListener(null)
        cl_reallove_user?.clearAnimation()
        handler.removeMessages(1)
    }

    // Flips the week-rank checkbox every 10 seconds
    private var handler: Handler = Handler {
        // what=1 is the only message posted. Changing isChecked fires the checked-change listener
        // set in setupRealLoveInfo, which animates and restarts the timer; the safe-call
        // assignment is skipped when the view is gone.
        when (it.what) {
            1 -> {
                tv_reallove_weekrank?.isChecked = tv_reallove_weekrank?.isChecked == false
                sendEmptyMsg()
            }
        }
        // Returning true marks the message as handled.
        true
    }

    private fun sendEmptyMsg() {
        // Posts what=1 after 10 * 1000 ms = 10 000 ms; the loop repeats until onDestroy removes
        // it.
        handler.sendEmptyMessageDelayed(1, 10 * 1000L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // !! throws if arguments or the rid key is missing; getBoolean on the next line returns
        // false for an absent key, so it only fails when arguments itself is null.
        rid = arguments?.getString("rid")!!
        isAnchor = arguments?.getBoolean("isAnchor")!!

        tab_reallove.selectTab(0)
        tab_reallove.setTabBottomMargin(0, 10, 0)
        tab_reallove.setTextColorResources(R.color.c_ff638a, R.color.color_1a1a1a)
        tab_reallove.setTextSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_15))
        tab_reallove.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL)
        tab_reallove.setTextSelectSize(resources.getDimensionPixelSize(R.dimen.ns_textsize_15))
        // Keeps the tab highlight in step with the pager when the user swipes: the selected page
        // index goes straight to selectTab.
        tab_reallove.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(p0: Int) {
                tab_reallove.selectTab(p0)
            }
        })

        // Pages are added in the order privilege, daily task, rank, at indexes 0 to 2, so the
        // title array must follow that order, and selectTab(0) above marks the privilege page.
        val tabArr = resources.getStringArray(R.array.reallove_tabs)
        var fragList: MutableList<Fragment> = ArrayList()
        privilegeFragment = RealLovePrivilegeFragment.newInstance(rid)
        fragList.add(privilegeFragment)
        dailyTaskFragment = RealLoveDailyTaskFragment.newInstance(rid, isAnchor)
        fragList.add(dailyTaskFragment)
        fansRankFragment = RealLoveFansRankFragment.newInstance(rid)
        fragList.add(fansRankFragment)

        vp_reallove?.adapter = CommonPagerAdapter(childFragmentManager, tabArr, fragList)
        // Using the tab count (3) as the offscreen limit keeps every page alive, so
        // setupRealLoveInfo can call setters on pages that are not on screen.
        vp_reallove?.offscreenPageLimit = tabArr.size
        tab_reallove?.setViewPager(vp_reallove)

        // The request is asynchronous; the header stays empty until onSuccess stores the data and
        // calls setupRealLoveInfo.
        getRealLoveInfo()
        tv_reallove_anchor_nickname?.setOnClickListener(this)
        tv_reallove_charm_count?.setOnClickListener(this)
        cl_reallove_container?.setOnClickListener(this)
        tv_reallove_renew?.setOnClickListener(this)
        cl_reallove_user?.setOnClickListener(this)
        // The anchor never sees a personal card; for other users setupRealLoveInfo may still hide
        // it when they are not members.
        cl_reallove_user?.visibility = if (isAnchor) View.GONE else View.VISIBLE
        inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_view_bottom_in)
        outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_view_bottom_out)
        // The rank and daily-task pages both report to userLoveVisibilityChange, which slides the
        // membership card in or out.
        fansRankFragment.setUserLoveVisibilityChangeListener(this)
        outAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            // Sets GONE when the slide-out ends so the card stops taking layout space;
            // userLoveVisibilityChange makes it visible again before sliding it in.
            override fun onAnimationEnd(p0: Animation?) {
                cl_reallove_user?.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {

            }
        })
        dailyTaskFragment.setUserLoveVisibilityChangeListener(this)
        dailyTaskFragment.setTaskOnClickListener(object :
            OnItemClickListener<RealLoveDailyTaskInfo.DataBean.ListBean> {
            override fun onItemClick(position: Int, taskInfo: RealLoveDailyTaskInfo.DataBean.ListBean) {
                // Tasks act only for a current, unexpired member: expire is in seconds and is
                // multiplied by 1000 to compare with currentTimeMillis, e.g. expire 120 becomes
                // 120000 ms.
                if (realloveInfo != null && realloveInfo!!.isIsTrueLove && realloveInfo!!.userData.expire * 1000 > System.currentTimeMillis()) {
                    // Ids 6 and 7 return without any action; 8 opens the chat keyboard and 9 the
                    // gift panel, each also dismissing the floating panel, and any other id only
                    // dismisses it.
                    if (taskInfo.id != 6 && taskInfo.id != 7) {
                        if (taskInfo.id == 8) {
                            mLiveBaseInterface.showKeyborad()
                            manager.dismiss()
                            return
                        } else if (taskInfo.id == 9) {
                            mLiveBaseInterface.showGift()
                            manager.dismiss()
                            return
                        } else {
                            manager.dismiss()
                        }
                    }
                    return
                }
                // An expired member is asked to renew; a non-member's click gets no response.
                if (realloveInfo != null && realloveInfo!!.isIsTrueLove) {
                    showRealLoveOverTime()
                }
            }
        })
    }

    /**
     * Must run before a daily-task click reaches ids other than 6 or 7, otherwise the lateinit
     * fields throw.
     */
    fun setLiveBaseInterface(mLiveBaseInterface: LiveEventListener, manager: ContentFloatManager) {
        this.mLiveBaseInterface = mLiveBaseInterface
        this.manager = manager
    }

    /**
     * Dispatches by view id; iv_reallove_name_modify only gets this listener for the anchor, in
     * setupRealLoveInfo.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_reallove_name_modify -> {
                showEditNickNameDialog()

            }

            // isFastClick debounces repeat taps. The page opens in AdvertiseActivity with rid and
            // the current user's token in the URL; AppGlobals.currentUser!! throws when no user is
            // logged in.
            R.id.tv_reallove_charm_count -> {
                if (activity == null) return
                if (ClickGuard.isFastClick()) {
                    return
                }
                var intent = Intent(activity, AdvertiseActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://www.liveshow.example/mobileapp/mobile_charm?rid=$rid&token=${AppGlobals.currentUser!!.token}"
                )
                intent.putExtra("title", "魅力排行榜")
                intent.putExtra("advertiseMentTitle", "魅力排行榜")
                intent.putExtra("noShare", true)
                startActivity(intent)
            }

            // Same flow as the charm branch, but opening the fan club web page with its own title.
            R.id.tv_reallove_anchor_nickname -> {
                if (activity == null) return
                if (ClickGuard.isFastClick()) {
                    return
                }
                var intent = Intent(activity, AdvertiseActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://www.liveshow.example/mobileapp/mobile_love?rid=$rid&token=${AppGlobals.currentUser!!.token}"
                )
                intent.putExtra("title", "真爱团")
                intent.putExtra("advertiseMentTitle", "真爱团")
                intent.putExtra("noShare", true)
                startActivity(intent)
            }

            // Renewal uses the coin purchase when canPayByCoin() is true; a false result or null
            // data falls back to the pay dialog.
            R.id.tv_reallove_renew -> {
                if (realloveInfo?.canPayByCoin() == true) {
                    // 九币直接续费
                    startPayByCoin()
                } else {
                    // 引导其他方式充值
                    showPayDialog()
                }
            }
        }
    }

    /**
     * Accepts only code 200 with non-null data; any other result, and onFailure, keep the previous
     * realloveInfo and show nothing. isPaySuccess is true only after a coin purchase.
     */
    private fun getRealLoveInfo(isPaySuccess: Boolean? = false) {
        var requestParam = NSRequestParams()
        requestParam.put("rid", rid)
        HttpClient.getInstance().request(
            "https://api.liveshow.example/api/truelove/getTrueLoveInfo", requestParam, object : HttpCallback<RealLoveInfo>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    result: RealLoveInfo?
                ) {
                    if (result != null && result.code == 200 && result.data != null) {
                        realloveInfo = result.data
                        // After a purchase, broadcasts the new love level (0 when userData is
                        // missing) so other screens can refresh it.
                        if (isPaySuccess == true) {
                            var bundle = Bundle()
                            bundle.putInt("loveLevel", realloveInfo?.userData?.loveLevel ?: 0)
                            MessageCenter.getInstance().sendWithBundle("action_refresh_true_love_level", bundle)
                        }
                        // The data is always stored, but drawing is skipped when the response
                        // arrives after the view is destroyed.
                        if (view != null) setupRealLoveInfo()
                    }

                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {}
            })
    }

    /**
     * Fills the header for everyone, then branches three ways: anchor, member viewer and
     * non-member viewer.
     */
    private fun setupRealLoveInfo() {
        if (realloveInfo != null) {
            ImageLoadUtil.loadWithPlaceholderBitmap(
                context, realloveInfo!!.anchorHeadimage, iv_reallove_anchor_avatar
            )
            tv_reallove_anchor_nickname?.text = "${realloveInfo!!.anchorNickname}的真爱团"
            tv_reallove_name?.text = realloveInfo!!.badge// 真爱团队名
            tv_reallove_charm_count?.text = "本月魅力值${realloveInfo!!.points}"
            // When coin payment is possible the button shows the coin price; otherwise it shows
            // the string resource.
            tv_reallove_join?.text =
                if (null != realloveInfo && realloveInfo!!.canPayByCoin()) "加入真爱团（1000九币/30天）" else resources.getString(
                    R.string.join_true_love_btn_text
                )

            // Pushes the fan count and the user's level into the rank and privilege pages, which
            // are alive because of the offscreen limit.
            fansRankFragment.setFansNumber(realloveInfo!!.fans)// 真爱粉排行

            privilegeFragment.setUserLoveLevel(realloveInfo!!.userData.loveLevel)// 设置用户真爱等级

            // The anchor only gains the edit-name icon; the member card and join row are left as
            // they are.
            if (isAnchor) {
                iv_reallove_name_modify?.visibility = View.VISIBLE
                iv_reallove_name_modify?.setOnClickListener(this)
            } else {
                // Member: shows the card with avatar, badge, level progress, rank and expiry, and
                // hides the join row.
                if (realloveInfo!!.isIsTrueLove) {
                    cl_reallove_user?.visibility = if (isAnchor) View.GONE else View.VISIBLE
                    rl_reallove_join?.visibility = View.GONE
                    ImageLoadUtil.loadWithPlaceholderBitmap(
                        context,
                        realloveInfo!!.userData.headimage,
                        iv_reallove_user_avatar
                    )
                    if (null != realloveInfo) {
                        // Builds the badge style from the user's level and the room's
                        // loveTagStyle; the result is passed to the badge view as its color
                        // string.
                        var colorStr = RoomNavigator.getLoveBadgeStyle(
                            realloveInfo!!.userData.loveLevel,
                            1,
                            false,
                            realloveInfo!!.loveTagStyle
                        )
                        true_love_fans_badge_rank?.setTrueLoveFansBadgeData(
                            realloveInfo!!.userData.loveLevel,
                            realloveInfo!!.badge,
                            colorStr
                        )
                    }

                    // Progress runs from 0 to nextlevelpoints, and the label shows the same pair,
                    // e.g. 120 of 500 gives "120/500".
                    progress_reallove_level?.max = realloveInfo!!.userData.nextlevelpoints// 最大值
                    progress_reallove_level?.progress = realloveInfo!!.userData.points// 当前值
                    tv_reallove_level_progress?.text =
                        "${realloveInfo!!.userData.points}/${realloveInfo!!.userData.nextlevelpoints}"

                    // Ranks below 99 show the number; 99 or more shows 99+, so 98 stays 98 while
                    // 99 becomes 99+. startRotationAnim uses the same cap.
                    if (realloveInfo!!.userData.weekrank < 99) {
                        tv_reallove_weekrank?.text =
                            "周贡献${realloveInfo!!.userData.weekrank}名"

                    } else {
                        tv_reallove_weekrank?.text =
                            "周贡献99+名"
                    }
                    // Shows the formatted expiry date while expire, in seconds times 1000, is
                    // still after now; otherwise shows the expired text.
                    if (realloveInfo!!.userData.expire * 1000 > System.currentTimeMillis()) {
                        tv_reallove_indate?.text =
                            "有效期至\n${ClickGuard.formatDate(realloveInfo!!.userData.expire)}"
                    } else {
                        tv_reallove_indate?.text = "已过期"
                    }
                    // Starts the ten-second flip loop between week rank and days of company.
                    sendEmptyMsg()

                    // Fires on timer and manual toggles alike: drops the pending flip, animates
                    // the text swap and schedules the next flip 10 s after this one.
                    tv_reallove_weekrank?.setOnCheckedChangeListener(object :
                        CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(p0: CompoundButton?, p1: Boolean) {
                            handler.removeMessages(1)
                            startRotationAnim(tv_reallove_weekrank, p1)

                            sendEmptyMsg()
                        }
                    })


                } else {
                    // Non-member: hides the card and shows the join row.
                    cl_reallove_user?.visibility = View.GONE
                    rl_reallove_join?.visibility = View.VISIBLE

                    tv_reallove_join?.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // Checks run in order: recordStatus "1" (left today) shows the one-day
                            // limit, then opencount of 10 or more shows the cap, e.g. 10 is
                            // blocked while 9 goes on to payment.
                            if (realloveInfo!!.recordStatus == "1") {
                                // 当天已经退出访问限制
                                showRealLoveLimit()
                                return
                            } else if (realloveInfo!!.userData.opencount >= 10) {
                                // 超过十个真爱团
                                showRealLoveOverload()
                                return
                            } else {
                                if (null != realloveInfo && realloveInfo!!.canPayByCoin()) {
                                    // 九币直接购买
                                    startPayByCoin()
                                } else {
                                    // 引导其他方式充值
                                    showPayDialog()
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * The dialog is shown before its window is configured and its content set, so the window
     * exists when it is changed. Clearing FLAG_ALT_FOCUSABLE_IM lets the name field raise the soft
     * keyboard inside an AlertDialog.
     */
    fun showEditNickNameDialog() {
        var dialog = AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create()
        var view = LayoutInflater.from(activity).inflate(
            R.layout.mblive_activefans_edit_title, null
        )
        dialog.show()
        val window = dialog.window
        window!!.setGravity(Gravity.BOTTOM)
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = lp
        window.setWindowAnimations(R.style.dialogWindowAnim)
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialog.setContentView(view)
        val tv_tip_01 = view.findViewById<TextView>(R.id.tv_tip_01)
        val tv_tip_02 = view.findViewById<TextView>(R.id.tv_tip_02)
        val tv_tip_03 = view.findViewById<TextView>(R.id.tv_tip_03)
        tv_tip_01.text =
            Html.fromHtml("1.设置真爱团昵称后,真爱粉可以为您在 <font color=\"#FD265C\">全站代言</font>")
        tv_tip_02.text =
            Html.fromHtml("2.团勋章昵称格式最多为<font color=\"#FD265C\">3个汉字</font>或数字、英文,也可以中英结合")
        tv_tip_03.text =
            Html.fromHtml("3.每月(30天)仅限<font color=\"#FD265C\">一次</font>修改机会,如果有不符合命名标准的昵称,官方有权修改.")
        val et_love_name = view.findViewById<TextView>(R.id.et_love_name)
        val tv_save = view.findViewById<TextView>(R.id.tv_save)
        // Sends the typed text; setGroupTitle ignores an empty value, so the dialog stays open.
        tv_save.setOnClickListener {
            this.setGroupTitle("" + et_love_name.text.toString(), dialog)
        }
    }

    /**
     * Returns early for a null or empty title. The request sends only the title. HTTP 200 updates
     * the header name and dismisses the dialog, but only while the header view still exists; any
     * other status shows the server message.
     */
    private fun setGroupTitle(title: String?, d: AlertDialog?) {
        if (TextUtils.isEmpty(title)) return
        HttpClient.getInstance().submit("https://api.liveshow.example/ucenter/lovefans/setGroupFans",
            NSRequestParams().apply {
                put("title", title)
            }, object : HttpCallback<BaseResultInfo>() {
                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    ToastUtil3.showShort("网络连接错误!")
                }
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    result: BaseResultInfo?
                ) {
                    if (statusCode == 200) {
                        if (tv_reallove_name != null) {
                            tv_reallove_name.text = title
                            d?.dismiss()
                        }
                    } else {
                        ToastUtil3.showShort(message)
                    }
                }

            })
    }

    /**
     * A one-button notice whose callback does nothing; closing is left to the dialog.
     */
    fun showRealLoveLimit() {
        RemindDialog.create(context).setTitleText("退出真爱团后，当天无法再次加入，1天后可再次加入此真爱团。")
            .setCurrencyText("确定")
            .setOnClickCallback(object : BaseDialog.OnClickCallback {
                override fun onClickType(type: Int) {
                }
            })
    }

    /**
     * The second button (type 2) leads to a renewal confirm and then the pay dialog, so this path
     * never uses the coin purchase.
     */
    fun showRealLoveOverTime() {
        RemindDialog.create(context).setTitleText("过期状态下无法完成真爱任务，快去续费吧~")
            .setText("取消", "去续费").setOnClickCallback(object : BaseDialog.OnClickCallback {
            override fun onClickType(type: Int) {
                if (type == 2) {
                    showChargeDialog()
                }
            }
        })
    }

    fun showRealLoveOverload() {
        RemindDialog.create(context)
            .setTitleText("最多可以加入10个真爱团，您已达数量上限，无法加入，您可以选择退出部分真爱团后继续加入。")
            .setCurrencyText("确定")
            .setOnClickCallback(object :
                BaseDialog.OnClickCallback {
                override fun onClickType(type: Int) {
                }
            })
    }

    /**
     * Does nothing until data has loaded; confirming (type 2) opens the pay dialog.
     */
    private fun showChargeDialog() {
        if (realloveInfo != null) {
            CurrencyDialog.create(activity).setTitleText("确认续费真爱团？")
                .setOnClickCallback(object : BaseDialog.OnClickCallback {
                    override fun onClickType(type: Int) {
                        if (type == 2) {
                            showPayDialog()
                        }
                    }
                })
        }
    }

    /**
     * Skips the dialog when the fragment is detached; rid is parsed as an Int for the dialog.
     */
    private fun showPayDialog() {
        var activity = activity
        if (null != activity) {
            PayDialog.show(activity, rid.toInt(), 1, 10001, "trueLove", "")
        }
    }

    /**
     * Status 200: toast, reload the info with isPaySuccess true and send two MessageCenter events.
     * Status 401: toast and open ZhiFuFastCDialog, whose dismissal reloads the info without the
     * success broadcast. Other codes only toast. runCatching keeps toast or dialog errors from
     * escaping the callback.
     */
    private fun startPayByCoin() {
        var requestParams = NSRequestParams()
        requestParams.put("rid", rid)
        HttpClient.getInstance().request(
            "https://api.liveshow.example/api/truelove/buyTrueLove",
            requestParams,
            object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    result: BaseResultInfo?
                ) {
                    when (statusCode) {
                        200 -> {
                            if (null != context) {
                                runCatching {
                                    ToastUtil2.show(context!!, "开通成功!")
                                }
                            }
                            getRealLoveInfo(true)
                            MessageCenter.getInstance().send(
                                "act_love_fans_pay_success"
                            )
                            var bundle = Bundle()
                            bundle.putBoolean("isTrueLovePaySuccess", true)
                            MessageCenter.getInstance().sendWithBundle(
                                "action_attention_success", bundle
                            )
                        }

                        401 -> {
                            if (null != context) {
                                runCatching {
                                    ToastUtil2.show(context!!, message ?: "开通失败，请稍后重试")
                                    ZhiFuFastCDialog.show(context!!, object : ZhiFuFastCDialog.OnDismissCallback {
                                        override fun ondismissCallback() {
                                            getRealLoveInfo()
                                        }
                                    })
                                }
                            }
                        }

                        else -> {
                            if (null != context) {
                                runCatching {
                                    ToastUtil2.show(context!!, message ?: "开通失败，请稍后重试")
                                }
                            }
                        }
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    if (null != context) {
                        runCatching {
                        }
                    }
                }
            }
        )
    }

    /**
     * Starts as true, matching the card being visible at first; repeated calls with the same value
     * are ignored so an animation is not restarted.
     */
    private var lastState = true

    override fun userLoveVisibilityChange(isShow: Boolean) {
        // Only members with loaded data have a card to move.
        if (realloveInfo == null || realloveInfo!!.isIsTrueLove == false) return

        if (lastState == isShow) {
            return
        }
        lastState = isShow
        // Visibility is restored first because the slide-out left the card GONE; for the anchor it
        // stays GONE.
        if (isShow) {
            cl_reallove_user?.visibility =
                if (isAnchor) View.GONE else View.VISIBLE
            if (inAnim != null) {
                cl_reallove_user?.startAnimation(inAnim)

            }
        } else {
            if (outAnim != null) {
                cl_reallove_user?.startAnimation(outAnim)

            }
        }
    }

    /**
     * Flips the view in two linear 300 ms halves, 0 to 90 degrees and then 270 to 360, for 600 ms
     * in all. The text is swapped when the first half ends, while the view is edge-on, so the
     * change is hidden; the listener is added after start() but still fires at that later end.
     */
    private fun startRotationAnim(target: View, isDaily: Boolean) {
        var animator1 = ObjectAnimator.ofFloat(target, "rotationY", 0f, 90f)
        var animator2 = ObjectAnimator.ofFloat(target, "rotationY", 270f, 360f)
        animator1.interpolator = LinearInterpolator()
        animator2.interpolator = LinearInterpolator()
        animator1.repeatCount = 0
        animator2.repeatCount = 0
        animator1.duration = 300L
        animator2.duration = 300L
        var animSet = AnimatorSet()
        animSet.play(animator1).before(animator2)
        animSet.start()
        animator1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {

            }

            override fun onAnimationEnd(p0: Animator?) {
                // isDaily is the checkbox state: checked shows days of company, unchecked shows
                // the week rank.
                if (isDaily) {
                    tv_reallove_weekrank?.text =
                        "已陪伴${realloveInfo!!.userData.accompanydays}天"

                } else {
                    if (realloveInfo!!.userData.weekrank< 99) {
                        tv_reallove_weekrank?.text =
                            "周贡献${realloveInfo!!.userData.weekrank}名"

                    } else {
                        tv_reallove_weekrank?.text =
                            "周贡献99+名"
                    }
                }
            }

            override fun onAnimationCancel(p0: Animator?) {

            }

            override fun onAnimationStart(p0: Animator?) {

            }

        })
    }
}
