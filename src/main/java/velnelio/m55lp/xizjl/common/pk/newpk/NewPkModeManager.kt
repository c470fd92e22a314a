/*
 * Drives the PK panel shown in a live room. It inflates a layout matched to the server's layout
 * id, binds up to six anchor slots, and shows the score bar, the timers and the start and result
 * animations. Server data arrives as Messages through setPKData and is queued on PkHandler, so the
 * work runs on the main looper in arrival order. The remaining-time and count-up ticks each
 * reschedule themselves once per second. Fields such as pkState, pureMode, the two scores and the
 * animation-shown flags carry state between calls; resetPkView clears most of them between PKs,
 * and release must come last.
 */
package velnelio.m55lp.xizjl.common.pk.newpk

import android.app.Activity
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.broadcast.AppBroadcastHelper
import base.core.lib.module.pk.IPkModeManager
import app.util.AppUtils
import app.util.BaseReceiverFragment
import app.util.HomeHotHelper
import app.util.RoomNavigator as LiveUtils
import app.util.LogUtil
import app.util.PkHost
import app.util.ViewStateUtil
import com.opensource.svgaplayer.SVGADrawable as SvgaVideoDrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKAnchorInfo
import velnelio.m55lp.xizjl.bean.PKAttentionResult
import velnelio.m55lp.xizjl.bean.PKData
import velnelio.m55lp.xizjl.bean.PKResult
import velnelio.m55lp.xizjl.bean.PkUpDateData
import velnelio.m55lp.xizjl.bean.RoomInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.pk.PkChatModeUserLayout
import velnelio.m55lp.xizjl.fragment.MBLiveChatFragment
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment
import velnelio.m55lp.xizjl.view.PkStartSvgManagerView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setViewsGone
import velnelio.m55lp.xizjl.view.setViewsVisible
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

/**
 * The PK panel controller. isRegimentPk defaults to -1 and is copied unchanged into every anchor
 * slot that bindUserLayouts fills. rootView must contain pkChatModeRootView, or no PK layout can
 * ever be inflated.
 */
class NewPkModeManager(
    var mContext: Activity?,
    var parentFragment: PkHost?,
    var rootView: View?,
    var roomInfo: RoomInfo?,
    var svgManagerView: PkStartSvgManagerView?,
    var isRegimentPk: Int = -1
) : BaseReceiverFragment(), IPkModeManager, View.OnClickListener {

    /**
     * Main-looper handler that reaches this manager only through a soft reference. release sets it
     * to null; after that, setPKData drops messages and the result methods call handlePkViewOnEnd
     * instead of scheduling ticks.
     */
    private var handler: PkHandler? = null
    /**
     * Result of inflating the outer PK layout. A null value, together with a changed layoutId,
     * tells inflatePkLayout that it must rebuild the views.
     */
    private var pkView: View? = null
    private var pkRootLayout: RelativeLayout? = null
    private var pkContainer: FrameLayout? = null
    /**
     * Group holding the score progress bar; updatePkPieStatus decides whether it is shown.
     */
    private var pieGroup: Group? = null
    private var leftProcessTv: TextView? = null
    private var rightProcessTv: TextView? = null
    private var leftScoreTv: TextView? = null
    private var rightScoreTv: TextView? = null
    private var progressSvga: SVGAImageView? = null
    /**
     * Set when the state-"2" start animation is queued, so it plays once per PK; resetPkView
     * clears it.
     */
    private var startSvgShown = false // 是否已经播放过开始动画
    private var resultSvgShown = false // 是否已经播放过结果动画
    /**
     * Layout params of the two progress halves. They are read on the first setProgressWeights call
     * that finds the views, then reused and mutated for every later score update.
     */
    private var leftParams: ConstraintLayout.LayoutParams? = null
    private var rightParams: ConstraintLayout.LayoutParams? = null
    //计时器
    private var timeLayout: View? = null
    private var pkIcon: ImageView? = null
    private var tipIcon: ImageView? = null
    private var resultImageA: ImageView? = null
    private var resultImageB: ImageView? = null
    private var timeTv: TextView? = null
    private var titleTv: TextView? = null
    private var contentLayout: ConstraintLayout? = null
    private var userLayout1: PkChatModeUserLayout? = null
    private var userLayout2: PkChatModeUserLayout? = null
    private var userLayout3: PkChatModeUserLayout? = null
    private var userLayout4: PkChatModeUserLayout? = null
    private var userLayout5: PkChatModeUserLayout? = null
    private var userLayout6: PkChatModeUserLayout? = null
    private var typeface: Typeface? = null
    /**
     * Only 0 and 1 are used. Besides state "2"/"3" data, every score refresh and every timer tick
     * sets it to 1. resetPkView undoes the container margin and posts the hidden broadcast only
     * while it is 1.
     */
    private var pkState = 0//0未开始，1开始
    private var pkType = -1//pk类型
    /**
     * Seconds left in the fight. tickRemainTime shows it and lowers it by one per tick unless pure
     * mode is on.
     */
    private var remainTime = 0
    /**
     * Seconds left in the punishment phase. tickCountUp shows it and lowers it by one per tick,
     * and it ends the PK once this drops below 0.
     */
    private var punishTime = 0
    /**
     * Raised by one on every tick of either loop and shown instead of the countdown while pure
     * mode is on.
     */
    private var incrTime = 0 // 累计时间
    /**
     * Only ever set from data when the host is not MBPlayLiveFragment, so under that host it keeps
     * its reset value 0.
     */
    private var pureMode = 0 // 1 开启纯享模式
    private var showPkPieces = 0// 0=不显示 判断是否显示分数 显示进度条
    /**
     * This room's side score and the other side's score, picked from group A or group B by the
     * anchor whose rid equals roomInfo.rid. refreshRankScore turns them into the bar split.
     */
    private var myScore: Long = 0
    private var opponentScore: Long = 0
    /**
     * True for PK types 121, 122 and 124. These use group results and always refresh the pie and
     * the scores when the panel is shown.
     */
    private var groupPk = false // 是否组队PK

    /*************************************
     * PK内容显示
     */
    //主播信息
    private var anchors: MutableList<PKAnchorInfo> = ArrayList()

    /************************************
     * 布局类型
     */
    private var layoutId = -1
    /**
     * When 1, the last ten seconds of the countdown switch to the kill-shot look in
     * tickRemainTime.
     */
    private var showKoStatus = 0 // 1 显示
    /**
     * Drawable of the looping progress-bar animation, kept after decoding in loadProgressSvga.
     */
    private var svgaDrawable: SvgaVideoDrawable? = null

    init {
        // Looked up once. If rootView is null or lacks this id, the field stays null and
        // inflatePkLayout never inflates anything.
        pkRootLayout = rootView?.findViewById<View>(R.id.pkChatModeRootView) as RelativeLayout?
        handler = PkHandler(this)
    }

    /**
     * Makes receivers go through the app broadcast helper; unregisterBroadcast checks this same
     * flag before unregistering.
     */
    override fun useAppBroadcast(): Boolean {
        return true
    }

    override fun shouldRegister() = useAppBroadcast()

    override fun configureFilter(filter: IntentFilter) = addActions(filter)

    /**
     * Any event routed here unregisters the receiver, the same step release performs.
     */
    override fun onEvent() = unregisterBroadcast()

    override fun onClick(v: View?) {
        // Only the timer area is handled; it is wired to this listener in inflatePkLayout.
        when (v?.id) {
            R.id.pk_time_layout -> {
                // Repeated taps in quick succession are ignored so the rules page does not open
                // twice.
                if (AppUtils.isFastClick()) {
                    return
                }
                // The rules page opens only while a PK is running (pkState 1), and never when the
                // host is MBPlayLiveFragment.
                if (pkState == 1) {
                    if (parentFragment !is MBPlayLiveFragment) {
                        LiveUtils.openWebPage(
                            mContext,
                            "https://www.show-live.example/mobileapp/newPkAnchor/userRule.html?isLive=true",
                            "用户规则说明",
                            5
                        )
                    }
                }
            }
        }
    }

    /**
     * Tears the manager down. Requests, broadcasts, handler messages, view references and the
     * progress animation are all dropped here, so nothing from a finished room keeps running or
     * holds its views.
     */
    override fun release() {
        // Requests from fetchFollowStatus carry this class as their tag, so cancelling by class
        // stops pending follow lookups from updating slots after release.
        HttpHelper.getInstance().cancel(NewPkModeManager::class.java)
        unregisterBroadcast()
        handler?.removeCallbacksAndMessages(null)
        // Messages already taken from the queue still run, but with the reference cleared their
        // manager lookup yields null and they do nothing.
        handler?.clearManager()
        handler = null
        typeface = null
        rootView = null
        parentFragment = null
        pkView = null
        anchors.clear()
        svgManagerView = null

        // The progress animation loops until stopped, so it is stopped and its callback dropped
        // here.
        progressSvga?.let {
            it.stopAnimation()
            it.clear()
            it.callback = null
        }
    }

    /*****************************
     * @param layoutId 布局 ID
     */
    private fun inflatePkLayout(layoutId: Int) {
        // Builds or keeps the PK views for a layout id, then hides the timer, result and pie views
        // so the caller can reveal only what the current state needs. It does nothing for a null
        // roomInfo, for room types 18, 19 and 8, or when there is no activity or host.
        LogUtil.log(TAG, "layoutId-->$layoutId")
        val activity: Activity? = mContext

        if (roomInfo != null && roomInfo!!.roomType != 18) {

            if (roomInfo == null || roomInfo!!.roomType != 19) {

                if (roomInfo == null || roomInfo!!.roomType != 8) {

                    if (activity != null) {
                        if (parentFragment != null) {
                            if (parentFragment!!.activity != null) {
                                // A finishing host activity gets no views, which avoids inflating
                                // into a screen that is being destroyed.
                                if (parentFragment!!.activity!!.isFinishing) return

                                // Views are rebuilt only on the first call or when the server
                                // switches layout id. Otherwise the existing slots keep their
                                // bound anchors.
                                if (pkView == null || this.layoutId != layoutId) {
                                    if (pkRootLayout != null) {
                                        // The new id is stored before inflating, so a later call
                                        // with the same id skips this block.
                                        this.layoutId = layoutId
                                        pkRootLayout?.removeAllViews()
                                        // Given a non-null root, inflate attaches the layout to
                                        // pkRootLayout and returns that root. pkView is therefore
                                        // pkRootLayout itself, and showing or hiding pkView
                                        // affects the whole PK root.
                                        pkView = LayoutInflater.from(activity).inflate(
                                            R.layout.layout_pk_new_mode,
                                            pkRootLayout
                                        )

                                        // The score font is loaded once and reused across rebuilds
                                        // until release clears it.
                                        if (typeface == null) {
                                            typeface = HomeHotHelper.getDinTypeface(activity)
                                        }
                                        pkContainer =
                                            pkView?.findViewById<View>(R.id.pkContainerLayout) as FrameLayout?
                                        var pkContentView: View? = null
                                        // Each known layout id has its own content layout. Any
                                        // other id, for example 1002, falls back to the 1v1
                                        // content.
                                        when (layoutId) {
                                            LAYOUT_ID_1V1 -> {
                                                pkContentView =
                                                    LayoutInflater.from(activity)
                                                        .inflate(
                                                            R.layout.layout_pk_new_mode_1v1,
                                                            null
                                                        )
                                            }
                                            LAYOUT_ID_1V5 -> {
                                                pkContentView =
                                                    LayoutInflater.from(activity)
                                                        .inflate(
                                                            R.layout.layout_pk_new_mode_1v5,
                                                            null
                                                        )
                                            }
                                            LAYOUT_ID_1V2 -> {
                                                pkContentView =
                                                    LayoutInflater.from(activity)
                                                        .inflate(
                                                            R.layout.layout_pk_new_mode_1v2,
                                                            null
                                                        )
                                            }
                                            LAYOUT_ID_1V4 -> {
                                                pkContentView =
                                                    LayoutInflater.from(activity)
                                                        .inflate(
                                                            R.layout.layout_pk_new_mode_1v4,
                                                            null
                                                        )
                                            }
                                            LAYOUT_ID_1V3 -> {
                                                pkContentView =
                                                    LayoutInflater.from(activity)
                                                        .inflate(
                                                            R.layout.layout_pk_new_mode_1v3,
                                                            null
                                                        )
                                            }
                                            LAYOUT_ID_2V2 -> {
                                                pkContentView =
                                                    LayoutInflater.from(activity)
                                                        .inflate(
                                                            R.layout.layout_pk_new_mode_2v2,
                                                            null
                                                        )
                                            }
                                            else -> {
                                                pkContentView =
                                                    LayoutInflater.from(activity)
                                                        .inflate(
                                                            R.layout.layout_pk_new_mode_1v1,
                                                            null
                                                        )
                                            }
                                        }
                                        // Old content is removed first so a layout switch never
                                        // leaves two contents stacked in the container.
                                        pkContainer?.removeAllViews()
                                        pkContainer?.addView(pkContentView)

                                        pieGroup =
                                            pkView?.findViewById<View>(R.id.group) as Group?
                                        leftProcessTv =
                                            pkView?.findViewById<View>(R.id.leftProcessTv) as TextView?
                                        rightProcessTv =
                                            pkView?.findViewById<View>(R.id.rightProcessTv) as TextView?
                                        progressSvga =
                                            pkView?.findViewById<View>(R.id.progressSVGA) as SVGAImageView?
                                        leftScoreTv =
                                            pkView?.findViewById<View>(R.id.pk_left_tv) as TextView?
                                        rightScoreTv =
                                            pkView?.findViewById<View>(R.id.pk_right_tv) as TextView?
                                        leftScoreTv?.typeface = typeface
                                        rightScoreTv?.typeface = typeface
                                        // Tapping the timer is handled by onClick, which opens the
                                        // rules page during a running PK.
                                        timeLayout =
                                            pkView?.findViewById<View>(R.id.pk_time_layout) as View?
                                        timeLayout?.setOnClickListener(this)
                                        pkIcon =
                                            pkView?.findViewById<View>(R.id.pkIcon) as ImageView?
                                        titleTv =
                                            pkView?.findViewById<View>(R.id.pk_title_tv) as TextView?
                                        timeTv =
                                            pkView?.findViewById<View>(R.id.pk_time_tv) as TextView?
                                        tipIcon =
                                            pkView?.findViewById<View>(R.id.iv_pk_tip) as ImageView?
                                        resultImageA =
                                            pkView?.findViewById<View>(R.id.pkResultA) as ImageView?
                                        resultImageB =
                                            pkView?.findViewById<View>(R.id.pkResultB) as ImageView?
                                        timeTv?.typeface = typeface
                                        contentLayout =
                                            pkView?.findViewById<View>(R.id.layout_pk_content) as ConstraintLayout?
                                        if (AppUtils.isVoiceRoom(activity)) {
                                            setVisibleOrGoneSafely(contentLayout, false)
                                        } else {
                                            setVisibleOrGoneSafely(contentLayout, true)
                                        }

                                        // Six slots are looked up. Layouts with fewer anchors
                                        // leave some of them null, and every later use goes
                                        // through null-safe calls. The progress animation is
                                        // decoded right after.
                                        userLayout1 =
                                            pkView?.findViewById<View>(R.id.user1) as PkChatModeUserLayout?
                                        userLayout2 =
                                            pkView?.findViewById<View>(R.id.user2) as PkChatModeUserLayout?
                                        userLayout3 =
                                            pkView?.findViewById<View>(R.id.user3) as PkChatModeUserLayout?
                                        userLayout4 =
                                            pkView?.findViewById<View>(R.id.user4) as PkChatModeUserLayout?
                                        userLayout5 =
                                            pkView?.findViewById<View>(R.id.user5) as PkChatModeUserLayout?
                                        userLayout6 =
                                            pkView?.findViewById<View>(R.id.user6) as PkChatModeUserLayout?

                                        loadProgressSvga()
                                    }
                                }
                                // Runs on every call, not only after a rebuild. The timer returns
                                // to its small background and the timer, result, tip and pie views
                                // are hidden until showPKAnchorInfo reveals the ones the state
                                // needs.
                                timeLayout?.setBackgroundResource(R.drawable.icon_pk_countdown_bg_small)
                                setViewsGone(
                                    timeLayout,
                                    pkIcon,
                                    timeTv,
                                    titleTv,
                                    resultImageA,
                                    resultImageB,
                                    tipIcon,
                                    pieGroup
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the server whether the viewer follows this anchor and sets the follow state on the slot
     * at the same index. It does nothing for a null anchor, and failures or non-200 replies leave
     * the slot unchanged.
     */
    private fun fetchFollowStatus(pkAnchorInfo: PKAnchorInfo?, index: Int): Unit {
        if (pkAnchorInfo == null) return
        HttpHelper.getInstance().fetchFollowData(
            NewPkModeManager::class.java,
            pkAnchorInfo.rid,
            { followData: PKAttentionResult?, _: String? ->
                if (followData != null && followData.code == 200) {
                    // On a 200 reply the data object is used without a null check.
                    val data: PKAttentionResult.DataBean = followData.data
                    val isFollow = data.isFollow
                    // Index 0 maps to user1, up to 5 for user6. Anchors at index 6 or higher have
                    // no slot, so their result is ignored.
                    when (index) {
                        0 -> userLayout1?.setFlowState(isFollow)
                        1 -> userLayout2?.setFlowState(isFollow)
                        2 -> userLayout3?.setFlowState(isFollow)
                        3 -> userLayout4?.setFlowState(isFollow)
                        4 -> userLayout5?.setFlowState(isFollow)
                        5 -> userLayout6?.setFlowState(isFollow)
                    }
                }
            },
            null
        )
    }

    companion object {
        private val TAG = NewPkModeManager::class.java.simpleName

        /**
         * Server layout ids that inflatePkLayout maps to content layouts; any other id falls back
         * to the 1v1 content.
         */
        const val LAYOUT_ID_1V1 = 1001
        const val LAYOUT_ID_1V5 = 1003
        const val LAYOUT_ID_1V2 = 1005
        const val LAYOUT_ID_1V4 = 1008
        const val LAYOUT_ID_1V3 = 1009
        const val LAYOUT_ID_2V2 = 1010
    }

    /**
     * Entry point for server data. The message is queued on PkHandler rather than handled here, so
     * processing happens later on the main looper and in order with the timer ticks.
     */
    override fun setPKData(successMsg: Message) {
        LogUtil.d(TAG, "setPKData" + successMsg)
        // After release the handler is null and the message is dropped.
        if (handler != null) {
            handler!!.sendMessage(successMsg)
        }
    }

    /**
     * Main state handler for one PKData snapshot. It inflates the layout, copies timing and mode
     * fields, picks this room's side, binds the slots, and then branches on state: "3" shows the
     * result and starts the count-up, "1"/"11" stop early, and "2" or other states show the
     * countdown and the scores.
     */
    override fun showPKAnchorInfo(pkData: PKData) {
        LogUtil.d(TAG, "showPKAnchorInfo-->$pkData")

        // Inflation runs before the anchor-count check, so even rejected data resets the timer and
        // result views to hidden.
        inflatePkLayout(pkData.layoutId)

        // Fewer than two anchors is reported through the crash reporter and changes no state.
        if (pkData.user.size > 1) {
            anchors = pkData.user
            pkType = pkData.type
            remainTime = pkData.remaintime
            incrTime = pkData.incrtime
            punishTime = pkData.punishtime
            showKoStatus = pkData.show_ko_status
            // Under MBPlayLiveFragment pure mode is never taken from data.
            if (parentFragment !is MBPlayLiveFragment) {
                pureMode = pkData.puremode
            }
            showPkPieces = pkData.show_pk_pieces
            // 左右计分代码
            var isLeftPlayer = true
            // This room's anchor decides the side. For example, if roomInfo.rid is 88 and the user
            // with rid 88 is in group "B", myScore becomes group_b_socre. If no user matches,
            // group A counts as ours.
            for (anchorInfo in pkData.user) {
                if (roomInfo != null && anchorInfo.rid == roomInfo!!.rid.toLong()) {
                    isLeftPlayer = anchorInfo.group != "B"
                    break
                }
            }
            if (isLeftPlayer) {
                myScore = pkData.group_a_socre
                opponentScore = pkData.group_b_socre
            } else {
                myScore = pkData.group_b_socre
                opponentScore = pkData.group_a_socre
            }

            // The same type set is checked again below to choose group results over per-anchor
            // results.
            groupPk =
                pkData.type == 121 || pkData.type == 122 || pkData.type == 124
            // Computed before bindUserLayouts, because each anchor's pkState is copied from this
            // value during binding.
            pkState = if (!TextUtils.isEmpty(pkData.state) && (pkData.state == "2" || pkData.state == "3")) 1 else 0
            LogUtil.d(TAG, "showPKAnchorInfo pkState-->$pkState")
            bindUserLayouts()

            // Follow lookups are made only for anchors other than this room's. The loop index
            // matches the slot index that bindUserLayouts uses.
            if (pkData.isMic == 1) {
                val count = this.anchors.size
                for (i in 0 until count) {
                    val mAnchorInfo: PKAnchorInfo = anchors[i]
                    if (roomInfo == null || mAnchorInfo.rid != roomInfo!!.rid.toLong()) {
                        fetchFollowStatus(mAnchorInfo, i)
                    }
                }
            }


            // While the fight or result is showing, and pieces are on outside pure mode, the
            // container is pushed down 14dp to make room for the bar, and other components are
            // told the PK view is shown. resetPkView reverses both.
            if (!TextUtils.isEmpty(pkData.state) && (pkData.state == "2" || pkData.state == "3") && showPkPieces == 1 && pureMode != 1) {
                // 显示PK进度条及 分数
                val pkContainerParams = pkContainer?.layoutParams as? ViewGroup.MarginLayoutParams
                if (pkContainerParams != null) {
                    pkContainerParams.topMargin = dpToPx(mContext, 14) // 14dp
                    pkContainer?.setLayoutParams(pkContainerParams)
                } else {
                    LogUtil.log(TAG, "Failed to set topMargin in showPKAnchorInfo")
                }

                // 调用通知显示PK视图
                val bundle = Bundle()
                bundle.putBoolean("is_show", true)
                AppBroadcastHelper.getInstance().post("action_pk_view_is_show", bundle)
            }

            // State "3" shows the outcome and then switches from the countdown to the count-up
            // timer.
            if (!TextUtils.isEmpty(pkData.state) && pkData.state == "3") {
                if (pkView != null) {
                    if (groupPk) {
                        updatePkPieStatus()
                        refreshRankScore()
                    }
                    // Group types use the group A and group B results; other types use this room's
                    // anchor result from the anchor list.
                    if (pkData.type == 121 || pkData.type == 122 || pkData.type == 124) {
                        showPkResult(
                            pkData.group_a_result,
                            pkData.group_b_result,
                            true
                        )
                    } else {
                        showFinalResult()
                    }
                    ViewStateUtil.setVisibleState(pkView, View.VISIBLE)
                    // Both tick chains are cleared before the single count-up is queued, so
                    // exactly one one-second loop runs afterwards.
                    handler?.removeMessages(PkHandler.MSG_REMAIN_TIME)
                    handler?.removeMessages(PkHandler.MSG_COUNT_UP)
                    handler?.sendEmptyMessage(PkHandler.MSG_COUNT_UP)
                }
                // This branch returns even when pkView is null, so the countdown code below never
                // runs for state "3".
                return
            } else {
                // 显示PK开始动画
                if (!startSvgShown && !TextUtils.isEmpty(pkData.state) && pkData.state == "2" && pureMode != 1) {
                    startSvgShown = true
                    showStartPkSvga(
                        "https://img.show-live.example/public/webImg/liveRoom/newPk/pc/APP/",
                        "new_pk_start.svga"
                    )
                }
            }

            // States "1" and "11" return before any scores or countdown are shown. Only state "11"
            // in pure mode starts ticking, with remainTime extended by preparetime; for example,
            // remaintime 60 and preparetime 10 give 70.
            if (!TextUtils.isEmpty(pkData.state) && (pkData.state == "1" || pkData.state == "11")) {
                // 开启倒计时
                if (pkData.state == "11") {
                    if (pureMode == 1) {
                        remainTime += pkData.preparetime
                        setViewsVisible(timeLayout, titleTv, timeTv)
                        setViewsGone(pkIcon)
                        ViewStateUtil.setTextSafely(titleTv, "主播连线中")
                        timeTv?.text = LiveUtils.formatTime(incrTime)
                        timeLayout?.setBackgroundResource(R.drawable.icon_pk_countdown_bg_large)
                        handler?.removeMessages(PkHandler.MSG_REMAIN_TIME)
                        handler?.sendEmptyMessageDelayed(PkHandler.MSG_REMAIN_TIME, 1000)
                    }
                }
                return
            } else {
                // The countdown display needs the inflated views. When timeTv is null, nothing
                // below runs and no tick is scheduled.
                if (timeTv != null) {
                    /*
                     *pk进行中，更新rank信息
                     */
                    if (groupPk) {
                        updatePkPieStatus()
                        refreshRankScore()
                    }
                    // Normal mode shows the countdown with the PK icon. Pure mode shows a title
                    // and the elapsed incrTime on the large background instead.
                    if (pureMode != 1) {
                        setViewsVisible(timeLayout, timeTv, pkIcon)
                        setViewsGone(titleTv)
                        timeTv?.text = LiveUtils.formatTime(remainTime)
                    } else {
                        setViewsVisible(timeLayout, titleTv, timeTv)
                        setViewsGone(pkIcon)
                        ViewStateUtil.setTextSafely(titleTv, "主播连线中")
                        timeTv?.text = LiveUtils.formatTime(incrTime)
                        timeLayout?.setBackgroundResource(R.drawable.icon_pk_countdown_bg_large)
                    }
                    if (pkView != null) {
                        ViewStateUtil.setVisibleState(
                            pkView, View.VISIBLE
                        )
                        // Also sets pkState to 1, so resetPkView will later restore the margin and
                        // send the hidden broadcast.
                        refreshRankScore()
                        // Any pending tick is removed first so repeated data messages never start
                        // a second countdown chain.
                        handler?.removeMessages(PkHandler.MSG_REMAIN_TIME)
                        handler?.sendEmptyMessageDelayed(PkHandler.MSG_REMAIN_TIME, 1000)
                    }
                }
            }
        } else {
            CrashReport.postCatchedException(Exception(" pk数据异常" + pkData))
        }

    }

    /**
     * Only the anchor list is cleared. Views, timers and scores stay as they are until
     * handlePkViewOnEnd or resetPkView runs.
     */
    override fun hidePKAnchorInfo() {
        LogUtil.d(TAG, "hidePKAnchorInfo")
        anchors.clear()
    }

    /**
     * Ends the PK. It turns pure mode and pieces off, stops every queued message including both
     * tick chains, asks a chat-fragment host to hide the PK video, resets the view and announces
     * the end to other components.
     */
    override fun handlePkViewOnEnd() {
        LogUtil.d(TAG, "handlePkViewOnEnd")

        pureMode = 0
        showPkPieces = 0

        // With all messages removed, a tick already decided on cannot reschedule itself, because
        // its next send only happens inside a handled message.
        handler?.removeCallbacksAndMessages(null)
        if (parentFragment is MBLiveChatFragment) {
            (parentFragment as MBLiveChatFragment).hiddenPKVideo(null)
        }
        resetPkView()
        AppBroadcastHelper.getInstance().send("end_the_pk")
    }

    /*************
     * 重置 PK 视图
     */
    override fun resetPkView() {
        // 如果当前正在显示进度条
        if (pkState == 1) {
            // 恢复 topMargin
            val pkContainerParams = pkContainer?.layoutParams as? ViewGroup.MarginLayoutParams
            // Runs only when pkState is 1. Setting topMargin to 0 undoes the 14dp applied in
            // showPKAnchorInfo, and the broadcast tells listeners the PK view is hidden again.
            if (pkContainerParams != null) {
                pkContainerParams.topMargin = dpToPx(mContext, 0) // 默认为 0dp
                pkContainer?.setLayoutParams(pkContainerParams)
            } else {
                LogUtil.log(
                    TAG,
                    "Failed to set topMargin - layoutParams is not MarginLayoutParams"
                )
            }
            // 调用通知隐藏PK视图
            val bundle = Bundle()
            bundle.putBoolean("is_show", false)
            AppBroadcastHelper.getInstance().post("action_pk_view_is_show", bundle)
        }

        // Scores drop to zero and the whole PK root, timer and result views are hidden until the
        // next data message shows them again.
        opponentScore = 0
        myScore = opponentScore
        setViewsGone(
            pkView, timeLayout,
            titleTv,
            timeTv,
            resultImageA,
            resultImageB,
            tipIcon,
            pkIcon
        )
        // Clearing the counter and pkState lets the next PK start from "not started", and a KO
        // status of 0 keeps the kill-shot look off until new data turns it on.
        incrTime = 0
        pkState = 0
        showKoStatus = 0
        // Clearing these flags lets the next PK play its start and result animations again.
        startSvgShown = false
        resultSvgShown = false
        // The anchor list is emptied. Follow lookups and mute updates arriving after this find no
        // anchor until new data binds one.
        anchors.clear()
        // All six slots are unmuted regardless of how many anchors the last PK had.
        userLayout1?.setMuteState(0, parentFragment)
        userLayout2?.setMuteState(0, parentFragment)
        userLayout3?.setMuteState(0, parentFragment)
        userLayout4?.setMuteState(0, parentFragment)
        userLayout5?.setMuteState(0, parentFragment)
        userLayout6?.setMuteState(0, parentFragment)
    }

    /**
     * Resyncs the countdown to a server time. A tick is queued at once and the fields are updated
     * after it, so when this runs on the main thread the queued tick reads the new values. For
     * example, time 30 shows 29, then 28 a second later.
     */
    override fun updateRemainTime(time: Int, xTime: Int, incrtime: Int) {
        LogUtil.d(TAG, "updataPKRemainTime:$time xTime:$xTime incrtime:$incrtime")
        // 刷新PK时间
        handler?.removeMessages(PkHandler.MSG_REMAIN_TIME)
        handler?.sendEmptyMessage(PkHandler.MSG_REMAIN_TIME)
        remainTime = time - 1
        incrTime = incrtime
    }

    /**
     * Adds the three follow actions handled in onReceive to whatever the base class registers.
     */
    override fun addActions(filter: IntentFilter) {
        super.addActions(filter)
        filter.addAction("action_attention_success")
        filter.addAction("action_attention_cancel")
        filter.addAction("action_is_pk_attention")
    }

    /**
     * Only receivers registered through the app broadcast helper are removed here.
     */
    override fun unregisterBroadcast() {
        if (useAppBroadcast()) {
            val broadcastHelper = AppBroadcastHelper.getInstance()
            broadcastHelper.broadcastRegistry.unregister(receiver)
        }
    }

    /**
     * Applies a ranking result. Results with fewer than two anchors are ignored. Otherwise punish
     * time and display modes are updated, result fields are merged into the known anchors, the
     * slots are rebound and the outcome is shown.
     */
    override fun handlePKRankResult(pkresult: PKResult) {
        LogUtil.log(TAG, "showPKRankResult-->$pkresult")
        val pkAnchorResults = pkresult.pkresult
        if (pkAnchorResults == null || pkAnchorResults.size < 2) {
            return
        }
        // Stored one lower than the server value; tickCountUp ends the PK once it drops below 0.
        punishTime = pkresult.punishtime - 1
        if (parentFragment !is MBPlayLiveFragment) {
            pureMode = pkresult.puremode
        }
        showPkPieces = pkresult.show_pk_pieces// 显示PK榜单状态不变
        updatePkPieStatus()
        // Results are merged by uid. An anchor without a result keeps its old values, and a result
        // for an unknown uid is dropped.
        for (pkAnchorResult in pkAnchorResults) {
            for (pkAnchorInfo in anchors) {
                if (pkAnchorInfo.uid == pkAnchorResult.uid) {
                    pkAnchorInfo.totalprice = pkAnchorResult.totalprice
                    pkAnchorInfo.result = pkAnchorResult.result
                    pkAnchorInfo.rankNum = pkAnchorResult.rankNum
                    pkAnchorInfo.dan_info = pkAnchorResult.dan_info
                }
            }
        }
        bindUserLayouts()
        // Passes isRefresh false: once the result animation has played, later rank results leave
        // the result images as they are.
        if (pkresult.type == 121 || pkresult.type == 122 || pkresult.type == 124) {
            showPkResult(
                pkresult.group_a_result,
                pkresult.group_b_result,
                false
            )
        } else {
            showFinalResult()
        }
    }

    /**
     * Shows a group outcome for this room's side. It picks A's or B's result by this room's anchor
     * group, sets both result images, plays the result animation once, then swaps the countdown
     * for the count-up. It does nothing before the result views exist.
     */
    private fun showPkResult(aResult: Int, bResult: Int, isRefresh: Boolean): Unit {
        if (resultImageA == null || resultImageB == null) return
        var myResult = 0
        var svgName = ""
        var isLeft = ""
        // If no anchor matches roomInfo.rid, isLeft stays empty and the result below falls to 0,
        // shown as a draw.
        for (pkAnchorInfo in anchors) {
            if (roomInfo != null && pkAnchorInfo.rid == roomInfo!!.rid.toLong()) {
                isLeft = pkAnchorInfo.group
                break
            }
        }
        // For example, with our anchor in group "B", aResult 2 and bResult 1, myResult is 1 and
        // the win images and animation are used.
        myResult = if (TextUtils.equals(isLeft, "A"))
            aResult
        else if (TextUtils.equals(isLeft, "B")) bResult else 0

        // 1 means this side won and 2 that it lost; any other value is a draw. resultImageA always
        // shows this room's side and resultImageB the opposite outcome.
        when (myResult) {
            1 -> {
                ViewStateUtil.setResultImages(
                    mContext, resultImageA, resultImageB,
                    R.drawable.pic_pk_win,
                    R.drawable.pic_pk_fail
                )
                svgName = "new_pk_result_win.svga"
            }
            2 -> {
                ViewStateUtil.setResultImages(
                    mContext, resultImageA, resultImageB,
                    R.drawable.pic_pk_fail,
                    R.drawable.pic_pk_win
                )
                svgName = "new_pk_result_lose.svga"
            }
            else -> {
                ViewStateUtil.setResultImages(
                    mContext, resultImageA, resultImageB,
                    R.drawable.pic_pk_draw_new,
                    R.drawable.pic_pk_draw_new
                )
                svgName = "new_pk_result_draw.svga"
            }
        }
        // The first call plays the animation and reveals the images only when it finishes,
        // checking pure mode again at that point.
        if (!resultSvgShown) {
            if (pureMode != 1) {
                resultSvgShown = true
                showStartPkSvga(
                    "https://img.show-live.example/public/webImg/liveRoom/newPk/pc/APP/",
                    svgName
                ) {
                    if (pureMode == 1) {
                        setViewsGone(resultImageA, resultImageB)
                    } else {
                        setViewsVisible(resultImageA, resultImageB)
                    }
                }
            }

        } else {
            // Later calls reveal the images directly, but only when refreshing from full PK data
            // and not in pure mode.
            if (isRefresh) {
                if (pureMode != 1) {
                    setViewsVisible(resultImageA, resultImageB)
                }
            }
        }
        // Starts the count-up in place of the countdown. After release the handler is null, so the
        // PK view is ended instead.
        if (handler != null) {
            handler?.removeMessages(PkHandler.MSG_COUNT_UP)
            handler?.sendEmptyMessage(PkHandler.MSG_COUNT_UP)
            handler?.removeMessages(PkHandler.MSG_REMAIN_TIME)
        } else {
            handlePkViewOnEnd()
        }
    }

    /** LivePkManager's name for updateAnchorRank. */
    fun updateAnchorValue(pkData: PKData) = updateAnchorRank(pkData)

    /**
     * Refreshes timing, modes, sides and scores from a data snapshot, then updates the rank number
     * and total on the slots whose anchor matches by rid. Unlike showPKAnchorInfo it does not
     * rebind slots or change the layout, and snapshots with fewer than two users are ignored.
     */
    fun updateAnchorRank(pkData: PKData) {
        val anchorInfos = pkData.user
        if (anchorInfos.size > 1) {
            LogUtil.log(TAG, "updateAnchorValue:" + anchorInfos.toString())
            remainTime = pkData.remaintime
            incrTime = pkData.incrtime
            punishTime = pkData.punishtime
            // The list is replaced, so later mute and follow lookups search these user objects.
            anchors = pkData.user
            if (parentFragment !is MBPlayLiveFragment) {
                pureMode = pkData.puremode
            }
            showPkPieces = pkData.show_pk_pieces

            // pk左右计分
            var isLeftPlayer = true
            for (pkAnchorInfo in pkData.user) {
                if (roomInfo != null && pkAnchorInfo.rid == roomInfo!!.rid.toLong()) {
                    isLeftPlayer = pkAnchorInfo.group != "B"
                    break
                }
            }
            if (isLeftPlayer) {
                myScore = pkData.group_a_socre
                opponentScore = pkData.group_b_socre
            } else {
                myScore = pkData.group_b_socre
                opponentScore = pkData.group_a_socre
            }
            // Refreshes the bar before its visibility is updated; both read the fields set just
            // above.
            refreshRankScore()
            updatePkPieStatus()
            // 刷新主播计分展示
            for (pkAnchorInfo in pkData.user) {
                // Each anchor updates at most one slot, the first whose bound anchor has the same
                // rid. Anchors with no matching slot are skipped.
                if (isSameAnchor(userLayout1, pkAnchorInfo)) {
                    userLayout1?.updateRankNum(pkAnchorInfo.rankNum, pkAnchorInfo.totalprice)
                } else if (isSameAnchor(userLayout2, pkAnchorInfo)) {
                    userLayout2?.updateRankNum(pkAnchorInfo.rankNum, pkAnchorInfo.totalprice)
                } else if (isSameAnchor(userLayout3, pkAnchorInfo)) {
                    userLayout3?.updateRankNum(pkAnchorInfo.rankNum, pkAnchorInfo.totalprice)
                } else if (isSameAnchor(userLayout4, pkAnchorInfo)) {
                    userLayout4?.updateRankNum(pkAnchorInfo.rankNum, pkAnchorInfo.totalprice)
                } else if (isSameAnchor(userLayout5, pkAnchorInfo)) {
                    userLayout5?.updateRankNum(pkAnchorInfo.rankNum, pkAnchorInfo.totalprice)
                } else if (isSameAnchor(userLayout6, pkAnchorInfo)) {
                    userLayout6?.updateRankNum(pkAnchorInfo.rankNum, pkAnchorInfo.totalprice)
                }
            }
        }
    }

    override fun updatePkIsAttention(isAttention: Boolean) {
    }

    /**
     * Sets the mute state on the slot showing the anchor with this uid. uid is compared as text,
     * and the search stops at the first uid match even if no slot holds that anchor.
     */
    fun setUserMuteState(uid: String, state: Int) {
        for (anchorInfo in anchors) {
            if (uid == anchorInfo.uid.toString()) {
                if (isSameAnchor(userLayout1, anchorInfo)) {
                    userLayout1?.setMuteState(state, parentFragment)
                } else if (isSameAnchor(userLayout2, anchorInfo)) {
                    userLayout2?.setMuteState(state, parentFragment)
                } else if (isSameAnchor(userLayout3, anchorInfo)) {
                    userLayout3?.setMuteState(state, parentFragment)
                } else if (isSameAnchor(userLayout4, anchorInfo)) {
                    userLayout4?.setMuteState(state, parentFragment)
                } else if (isSameAnchor(userLayout5, anchorInfo)) {
                    userLayout5?.setMuteState(state, parentFragment)
                } else if (isSameAnchor(userLayout6, anchorInfo)) {
                    userLayout6?.setMuteState(state, parentFragment)
                }
                break
            }
        }
    }

    /**
     * Reapplies the voice-room rule for the content area, but only when a layout has been
     * inflated.
     */
    fun updateContentLayout() {
        if (contentLayout != null) {
            if (AppUtils.isVoiceRoom(mContext)) {
                setVisibleOrGoneSafely(contentLayout, false)
            } else {
                setVisibleOrGoneSafely(contentLayout, true)
            }
        }
    }

    /**
     * Applies a snapshot as a center-anchor update. The score and pie display refresh first, and
     * then showPKAnchorInfo runs the full pass, which sets the same fields again and handles the
     * layout, slots and timers. Snapshots with fewer than two users do nothing.
     */
    fun updateCenterAnchor(pkData: PKData) {
        if (pkData.user.size > 1) {
            remainTime = pkData.remaintime
            incrTime = pkData.incrtime
            punishTime = pkData.punishtime
            anchors = pkData.user
            if (parentFragment !is MBPlayLiveFragment) {
                pureMode = pkData.puremode
            }
            showPkPieces = pkData.show_pk_pieces// 是否显示PK榜单
            var isLeftPK = true
            for (pkAnchorInfo in pkData.user) {
                if (roomInfo != null && pkAnchorInfo.rid == roomInfo!!.rid.toLong()) {
                    isLeftPK = pkAnchorInfo.group != "B"
                    break
                }
            }
            if (isLeftPK) {
                myScore = pkData.group_a_socre
                opponentScore = pkData.group_b_socre
            } else {
                myScore = pkData.group_b_socre
                opponentScore = pkData.group_a_socre
            }

            updatePkPieStatus()
            refreshRankScore()

            LogUtil.log(TAG, "updateCenterAnchor:$anchors")
            showPKAnchorInfo(pkData)
        }
    }

    override fun refreshPkView() {
    }

    override fun updateSeasonLabelForMic(pkUpDateData: PkUpDateData) {
    }

    /**
     * 更新 榜单信息 分数进度
     */
    private fun refreshRankScore(): Unit {
        // Also marks the PK as running. A score refresh alone is enough for resetPkView to restore
        // the margin later.
        pkState = 1
        var allScore: Double = (opponentScore + myScore).toDouble()
        LogUtil.log(TAG, "refreshPKRank $myScore")
        // Gives this side's share as a whole percentage. For example, 300 against 100 gives 300 /
        // 400 = 0.75, so 75; 0 against 0 gives 50; 5 against 0 gives 100; 0 against 5 gives 0.
        var width: Int = when {
            opponentScore == 0L -> {
                // 对方0分
                if (myScore == 0L) {
                    // 各50
                    50
                } else {
                    100
                }
            }
            myScore == 0L -> {
                // 自己0分
                0
            }
            else -> {
                // 百分比
                var value = myScore * 1.0 / allScore
                (value * 100).toInt()
            }
        }
        // The labels show the raw scores; only the bar split uses the percentage.
        leftScoreTv?.text = myScore.toString()
        rightScoreTv?.text = opponentScore.toString()
        setProgressWeights(width)
    }


    /**
     * 设置进度条
     *
     * @param myWidth 己方所占百分比
     */
    private fun setProgressWeights(myWidth: Int): Unit {
        // Splits the bar by weight, clamped to 25..75 so neither side ever shrinks below a
        // quarter. For example, 100 becomes 75 with the right side at 25, and 0 becomes 25 with
        // the right side at 75.
        var width = myWidth
        LogUtil.log(TAG, "setSchedule $width")
        pkState = 1
        if (width < 25) {
            width = 25
        }
        if (width > 75) {
            width = 75
        }
        // Params are captured once. Later calls mutate the same objects and set them again so the
        // constraint layout re-measures.
        if (leftParams == null) {
            if (leftProcessTv != null) {
                leftParams = leftProcessTv?.layoutParams as ConstraintLayout.LayoutParams
            }
        }
        if (rightParams == null) {
            if (rightProcessTv != null) {
                rightParams = rightProcessTv?.layoutParams as ConstraintLayout.LayoutParams
            }
        }
        if (leftParams != null && leftProcessTv != null) {
            leftParams!!.horizontalWeight = width.toFloat()
            leftProcessTv?.layoutParams = leftParams
        }
        if (rightParams != null && rightProcessTv != null) {
            // The two weights always add up to 100, so the clamped value is the left side's exact
            // share of the bar.
            rightParams!!.horizontalWeight = 100 - width.toFloat()
            rightProcessTv?.layoutParams = rightParams
        }
    }

    /**
     * 绑定主播信息
     */
    private fun bindUserLayouts(): Unit {
        // 0 is View.VISIBLE, so binding always reveals the PK root first.
        ViewStateUtil.setVisibleState(pkView, 0)
        val anchorSize = anchors.size
        LogUtil.log(TAG, "setUserData-->" + anchorSize)
        // Anchors are bound to slots in list order. Only the first six have a slot, and the rest
        // are skipped.
        for (i in 0..anchorSize - 1) {
            val anchorInfo: PKAnchorInfo = anchors[i]
            // Each anchor carries the current pkState into its slot, which is why callers compute
            // pkState before binding.
            anchorInfo.pkState = pkState
            var userLayout: PkChatModeUserLayout? = when (i) {
                0 -> this.userLayout1
                1 -> this.userLayout2
                2 -> this.userLayout3
                3 -> this.userLayout4
                4 -> this.userLayout5
                5 -> this.userLayout6
                else -> null
            }

            if (userLayout != null) {
                userLayout.pkNum = anchorSize
                userLayout.pkType = pkType
                userLayout.isGroupPk = groupPk
                userLayout.isRegimentPk = isRegimentPk
                userLayout.groupId = anchorInfo.group
                userLayout.isNewPk = true
                // parentFragment and roomInfo are asserted non-null here whenever a slot exists,
                // so both must still be set when binding runs.
                userLayout.setAnchorInfo(parentFragment!!, roomInfo!!, anchorInfo, pureMode)
            }
        }
    }

    /**
     * 展示结果
     */
    private fun showFinalResult() {
        // Our result is this room's anchor's result: 1 is a win, 2 a loss and anything else a
        // draw. With no anchors, the PK view is ended and nothing more is shown.
        if (roomInfo == null) {

            // Without room info no anchor can be matched, so neither the animation nor the
            // count-up starts.
            return
        }
        // Stays 0, shown as a draw, when no anchor's rid matches the room.
        var result = 0
        run {
            if (anchors.size > 0) {
                for (pkAnchorInfo in anchors) {
                    if (roomInfo != null && pkAnchorInfo.rid == roomInfo!!.rid.toLong()) {
                        result = pkAnchorInfo.result
                        // Leaves only the run block once this room's anchor is found; the
                        // animation code below still runs.
                        return@run
                    }
                }
            } else {
                handlePkViewOnEnd()
                // Leaves the whole method after ending the PK, so no animation or count-up starts.
                return
            }
        }
        var svgName = ""
        // Plays at most once per PK and never in pure mode; resetPkView clears the flag for the
        // next PK.
        if (!resultSvgShown) {
            if (pureMode != 1) {

                resultSvgShown = true
                when (result) {
                    1 -> {
                        svgName = "new_pk_result_win.svga"
                        showStartPkSvga(
                            "https://img.show-live.example/public/webImg/liveRoom/newPk/pc/APP/",
                            svgName
                        )
                    }
                    2 -> {
                        svgName = "new_pk_result_lose.svga"
                        showStartPkSvga(
                            "https://img.show-live.example/public/webImg/liveRoom/newPk/pc/APP/",
                            svgName
                        )
                    }
                    else -> {
                        svgName = "new_pk_result_draw.svga"
                        showStartPkSvga(
                            "https://img.show-live.example/public/webImg/liveRoom/newPk/pc/APP/",
                            svgName
                        )
                    }
                }
            }
        }
        // Switches from the countdown to the count-up. After release the handler is null, so the
        // PK view is ended instead.
        if (handler != null) {
            handler?.removeMessages(PkHandler.MSG_COUNT_UP)
            handler?.sendEmptyMessage(PkHandler.MSG_COUNT_UP)
            handler?.removeMessages(PkHandler.MSG_REMAIN_TIME)

        } else {
            handlePkViewOnEnd()
        }
    }

    private fun updatePkPieStatus(): Unit {
        LogUtil.log(TAG, "updatePkPieStatus-->$showPkPieces")
        // The bar hides when the server turns pieces off or pure mode is on; otherwise it shows.
        if (showPkPieces == 0 || pureMode == 1) {
            setViewsGone(pieGroup)
        } else {
            setViewsVisible(pieGroup)
        }

    }

    /**
     * Decodes the looping progress-bar animation from the app assets and starts it once decoding
     * completes. A decode error is ignored and leaves the view empty, and nothing happens before
     * the view exists.
     */
    private fun loadProgressSvga() {
        if (progressSvga != null) {
            SVGAParser.shareParser()
                .decodeFromAssets("anim_3v3_progress.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        svgaDrawable = SvgaVideoDrawable(videoItem)
                        progressSvga?.setImageDrawable(svgaDrawable)
                        progressSvga?.startAnimation()
                        svgaDrawable?.setScaleType(ImageView.ScaleType.FIT_XY)
                    }

                    override fun onError() {
                    }
                }, null)
        }
    }

    /**
     * Plays an animation by base URL and file name through the shared animation view and runs
     * finished from that view's completion callback. When no animation view is set, nothing plays
     * and finished is never called.
     */
    private fun showStartPkSvga(svgUrl: String, svgPath: String, finished: (() -> Unit)? = null): Unit {
        if (svgManagerView != null) {
            // Voice-room playback is requested only on API 23 and above.
            val isVoice =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && LiveUtils.isVoiceRoom(mContext)
            svgManagerView?.showPkSvga(svgUrl, svgPath, isVoice, false) {
                finished?.invoke()
            }
        }
    }

    // 惩罚阶段计时
    private fun tickCountUp() {
        // Runs the punishment phase once per second. Normal mode shows punishTime counting down,
        // and pure mode shows incrTime counting up with punishTime held.
        pkState = 1
        setViewsVisible(timeLayout, titleTv, timeTv)
        setViewsGone(pkIcon, tipIcon)
        if (pureMode == 1) {
            ViewStateUtil.setTextSafely(titleTv, "主播连线中")
        } else {
            ViewStateUtil.setTextSafely(titleTv, "高光时刻")
        }
        timeLayout?.setBackgroundResource(R.drawable.icon_pk_countdown_bg_large)
        // For example, a punishTime of 2 shows 2, 1 and 0 on three ticks; the fourth tick finds -1
        // and ends the PK.
        if (punishTime >= 0) {
            incrTime++
            LogUtil.d(
                TAG,
                "punishTime-->" + punishTime
            )
            LogUtil.d(
                TAG,
                "incrTime-->" + incrTime
            )
            if (pureMode != 1) {
                ViewStateUtil.setTextSafely(timeTv, LiveUtils.formatTime(punishTime))
            } else {
                ViewStateUtil.setTextSafely(timeTv, LiveUtils.formatTime(incrTime))
            }
            timeTv?.setTextColor(Color.parseColor("#FFFFFF"))
            // In pure mode punishTime never falls, so this loop keeps going until the PK is ended
            // from elsewhere.
            if (pureMode != 1) {
                punishTime--
            }
            // The pending tick is removed before the next is scheduled, keeping a single
            // one-second chain.
            handler?.removeMessages(PkHandler.MSG_COUNT_UP)
            handler?.sendEmptyMessageDelayed(PkHandler.MSG_COUNT_UP, 1000)
        } else {
            handlePkViewOnEnd()
        }
    }

    /**
     * One countdown tick. It updates the timer views, counts remainTime down (or only incrTime up
     * in pure mode) and schedules the next tick.
     */
    private fun tickRemainTime() {
        // 刷新PK时间
        pkState = 1
        // Once remainTime is below 0 the view is left as is and no next tick is queued, so the
        // countdown chain stops here.
        if (remainTime >= 0) {
            incrTime++
            if (timeTv != null) {
                if (pureMode != 1) {
                    setViewsVisible(timeLayout, timeTv)
                    timeTv?.text = LiveUtils.formatTime(remainTime)
                    // With KO status on, the last ten seconds swap the PK icon for the title. For
                    // example, 8 shows the title and hides the icon, while 11 shows the icon.
                    if (showKoStatus == 1) {
                        setVisibleOrGoneSafely(titleTv, remainTime in 0..10)
                        setVisibleOrGoneSafely(pkIcon, remainTime > 10)
                    } else {
                        setVisibleOrGoneSafely(pkIcon, true)
                        setVisibleOrGoneSafely(titleTv, false)
                    }
                } else {
                    setVisibleOrGoneSafely(pkIcon, false)
                    setViewsVisible(timeLayout, titleTv, timeTv)
                    timeTv?.text = LiveUtils.formatTime(incrTime)
                }
                if (pureMode == 1) {
                    ViewStateUtil.setTextSafely(titleTv, "主播连线中")
                } else {
                    ViewStateUtil.setTextSafely(titleTv, "绝杀时刻")
                }
                // Seconds 10 down to 0 get the kill-shot background and a different text colour,
                // outside pure mode and only with KO status on.
                if (remainTime >= 0 && remainTime <= 10 && pureMode != 1 && showKoStatus == 1) {
                    timeLayout?.setBackgroundResource(R.drawable.icon_pk_countdown_bg_kill_shot)
                    timeTv?.setTextColor(Color.parseColor("#FCEF80"))
                } else {
                    timeTv?.setTextColor(Color.parseColor("#FFFFFF"))
                }
                // The tip icon shows only from 10 down to 6 seconds, so it disappears in the final
                // five.
                setVisibleOrGoneSafely(
                    tipIcon,
                    remainTime in 6..10 && pureMode != 1 && showKoStatus == 1
                )
            }
            if (pureMode != 1) {
                remainTime--
            }
            handler?.removeMessages(PkHandler.MSG_REMAIN_TIME)
            handler?.sendEmptyMessageDelayed(PkHandler.MSG_REMAIN_TIME, 1000)
        }
    }

    /**
     * Runs every PK action on the main looper and forwards each message kind to the manager.
     * MSG_REMAIN_TIME and MSG_COUNT_UP are also sent by the manager itself to keep its one-second
     * loops running.
     */
    class PkHandler(pkDataManager: NewPkModeManager?) : Handler(Looper.getMainLooper()) {

        companion object {
            const val MSG_PK_DATA = 1 // 获取pk数据
            const val MSG_END_PK = 2 // 结束pk
            const val MSG_REMAIN_TIME = 3 // 刷新PK剩余时间
            const val MSG_COUNT_UP = 6 // 刷新惩罚阶段时间
            const val MSG_CLOSE = 7 //关闭pk
        }

        /**
         * A soft reference, so a handler left with queued messages does not on its own keep the
         * manager reachable.
         */
        private var managerRef: SoftReference<NewPkModeManager>? =
            SoftReference<NewPkModeManager>(pkDataManager)

        fun clearManager() {
            managerRef = null
        }

        override fun handleMessage(msg: Message) {
            // The manager is null after clearManager or after the reference is collected; every
            // branch then drops the message.
            val manager = if (managerRef != null) managerRef!!.get() else null

            when (msg.what) {
                MSG_PK_DATA -> {
                    val pkData = msg.obj as PKData?
                    if (pkData != null) {
                        // Data is shown when is_pk is non-zero or the state is "11". A null object
                        // or any other data ends the PK view.
                        if (pkData.is_pk != 0 || TextUtils.equals(pkData.state, "11")) {
                            manager?.showPKAnchorInfo(pkData)
                            return
                        }
                    }
                    manager?.handlePkViewOnEnd()
                }
                // Both end and close messages end the PK the same way.
                MSG_END_PK, MSG_CLOSE -> manager?.handlePkViewOnEnd()

                MSG_REMAIN_TIME -> manager?.tickRemainTime()
                MSG_COUNT_UP -> manager?.tickCountUp()
            }
        }
    }

    /**
     * Two anchors match when their rid values print the same. A slot with no layout or no bound
     * anchor never matches.
     */
    private fun isSameAnchor(userLayout: PkChatModeUserLayout?, pkAnchorInfo: PKAnchorInfo?): Boolean {
        return userLayout != null && userLayout.mAnchorInfo != null && pkAnchorInfo?.rid.toString() == userLayout.mAnchorInfo?.rid.toString()
    }

    /**
     * Applies follow changes from app broadcasts to every slot. Each slot gets the broadcast room
     * id and follow flag and decides for itself whether that room is its anchor.
     */
    override fun onReceive(action: String, type: Int, bundle: Bundle) {
        super.onReceive(action, type, bundle)
        var roomIds: String? = ""
        // A missing or empty roomId leaves an empty string, never null.
        if (!TextUtils.isEmpty(bundle.getString("roomId"))) {
            roomIds = bundle.getString("roomId")
        }
        var follow = false
        // Success sets follow, cancel clears it, and the PK query reads is_follow from the bundle.
        // Any other action leaves follow false but still reaches the slots.
        when (action) {
            "action_attention_success" -> follow = true
            "action_attention_cancel" -> follow = false
            "action_is_pk_attention" -> follow = bundle.getBoolean("is_follow")
        }
        userLayout1?.setRoomFollow(roomIds!!, follow)
        userLayout2?.setRoomFollow(roomIds!!, follow)

        userLayout3?.setRoomFollow(roomIds!!, follow)

        userLayout4?.setRoomFollow(roomIds!!, follow)

        userLayout5?.setRoomFollow(roomIds!!, follow)

        userLayout6?.setRoomFollow(roomIds!!, follow)
    }
}
