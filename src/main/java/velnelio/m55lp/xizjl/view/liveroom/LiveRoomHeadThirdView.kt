/*
 * Builds a live room header row that hosts event widgets (watch reward, week star box, red
 * packets, boss and summer packets, lucky bag, love revelation envelope) beside a recharge banner
 * and a wish gift banner. Each add method creates its widget hidden and inserts it into the
 * dynamic container at a computed slot. On Android 8 or later a separate icon then slides in from
 * the left inside the root container, and the widget's showView runs when that ends; older
 * releases show the widget at once. The animating flag lets one fly-in run at a time, later icons
 * wait in pendingViews, and each finished animation polls the next. bindHeadManager and bindRoom
 * should come before the add calls, because placement, clicks and binding read rootContainer,
 * chatFragment and roomInfo.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedList

import app.AppGlobals
import app.constants.EnterFromSource
import app.event.EventDispatcher
import app.live.banner.LiveRoomBannerManager
import app.core.BannerViewManager
import app.util.CelebrationParty
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.ImageLoader
import app.util.LiveEventListener
import app.util.LiveRoomHeadManager
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.ActivityInformation
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.LuckyBagInfo
import velnelio.m55lp.xizjl.bean.RedBagBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.WatchTask
import velnelio.m55lp.xizjl.common.wish.AnchorWishBannerView
import velnelio.m55lp.xizjl.fragment.MBPlayLiveFragment
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.view.LoveRevelationEnvelopeView
import velnelio.m55lp.xizjl.view.NewUserTotalWatchView
import velnelio.m55lp.xizjl.view.WeekStartBoxLayout
import velnelio.m55lp.xizjl.view.banner.BGABanner
import velnelio.m55lp.xizjl.view.banner.live.IBanner
import velnelio.m55lp.xizjl.view.clickWithTrigger
import velnelio.m55lp.xizjl.view.dipToPx
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * FrameLayout that inflates its own layout and keeps a nullable field per dynamic widget; a null
 * field means that widget is absent, and the insert methods read these nulls to choose where a new
 * widget goes.
 */
class LiveRoomHeadThirdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var headManager: LiveRoomHeadManager? = null
    /**
     * Host fragment from bindHeadManager. Its concrete type picks the icon layout params
     * (RelativeLayout rules for BaseLiveCommonFragment, ConstraintLayout constraints for
     * MBPlayLiveFragment) and it receives banner, dialog and login calls. releaseViews clears it.
     */
    private var chatFragment: LiveEventListener? = null
    // 房间信息
    private var roomInfo: RoomInfo? = null
    // 是否为横屏
    private var isLand = false
    // Fragment Activity
    private var fragmentActivity: FragmentActivity? = null

    // ================= 动态组件容器 =================
    // 专门用于放置动态加上的剩余组件的容器
    private var dynamicContainer: LinearLayout? = null

    // banner
    private var bannerView: BGABanner? = null

    // 心愿礼物
    private var wishBannerView: AnchorWishBannerView? = null
    /**
     * Parent for the fly-in icons and the countdown icon, cast from the View given to
     * bindHeadManager; everything added here is removed by releaseViews.
     */
    private var rootContainer: ViewGroup? = null

    // ================= 动态数据 =================
    // 看播奖励
    internal var watchView: NewUserTotalWatchView? = null

    // 周星宝箱
    internal var weekStarBox: WeekStartBoxLayout? = null

    // 红包组件
    internal var redPacketView: LiveRedPacketView? = null

    // 老板红包
    private var bossRedPacketView: BossRequirementRedPacketView? = null

    //夏季
    private var summerRedPacketView: SummerRequirementRedPacketView? = null

    // 福袋
    internal var luckyBagView: LiveLuckyBagView? = null

    // 爱意启示信封
    private var revelationView: LoveRevelationEnvelopeView? = null

    /**
     * Chooses which sibling the fly-in icons align their top with: ns_live_video when true,
     * rl_voice_root otherwise. It stays true until bindHeadManager sets it.
     */
    private var isVideoRoom = true

    // ================= 滑动动画 =================
    private var animating = false

    /**
     * Implemented by each widget that waits for its fly-in icon; slideInView, startAnim2 and the
     * pendingViews entries carry it as the target whose showView runs after the icon animation.
     */
    interface ShowViewCallback {
        // 显示View
        fun showView()
    }

    /**
     * Created in initData on the first bindRoom and kept across later binds; banner clicks,
     * removal, refresh and activity-banner updates do nothing while it is null.
     */
    private var bannerManager: LiveRoomBannerManager? = null

    // 抖动动画
    private var shakeAnimator: ObjectAnimator? = null

    /** 限时圆圈按钮 */
    private var lastTimeIconView: LastTimeRedPacketIconView? = null

    /** 滑动出来 View */
    private var slideAnimator: ObjectAnimator? = null

    /** 滑动出来 View */
    private var slideInAnimation: Animation? = null

    // 正在播放动画时等待滑入的图标及其目标组件
    internal var pendingViews = LinkedList<MutableMap<View, ShowViewCallback>>()

    /**
     * Ids of the lucky bags counted on the summer packet; its size is the count handed to
     * addRedPacket2, so onLuckyBagAdded, removeLuckyBag, resetLuckyBags and removeSummerRedPacket
     * keep it in step. Duplicate ids are all kept and each counted.
     */
    private val batList by lazy { ArrayList<Int>() }

    init {
        // Inflates into this view and looks up the fixed children at once, so the banner, wish
        // banner and dynamic container fields are set before any public method runs.
        LayoutInflater.from(context).inflate(getResourceLayout(), this)
        findViews()
    }

    /**
     * Appends the id, then refreshes the summer packet with flag 2, so the fly-in plays only when
     * the summer widget does not exist yet; e.g. a third id gives a displayed count of 3.
     */
    fun onLuckyBagAdded(luckyBagInfo: LuckyBagInfo){
        batList.add(luckyBagInfo.roomOneLuckyBagId)
        addRedPacket2(luckyBagInfo,2,batList.size)
    }

    /**
     * 更新爱意启示信封（添加或移除信封）
     * @param giftNum 需要显示的信封数量
     */
    fun updateRevelationEnvelope(giftNum: Int,url:String) {

        val ctx = context ?: return

        // 数量为0时移除信封
        if (giftNum==0){
            // Zero detaches the envelope and nulls the field, so the next non-zero count builds a
            // new one and the packet and lucky bag inserts stop reserving a tail slot for it.
            if (revelationView!=null){
                dynamicContainer?.removeView(revelationView)
                revelationView=null
            }
            return
        }

        // Built only once; later calls reuse it and just update the count and click listener. The
        // index passed to addView always equals childCount, so the envelope becomes the last
        // child, which the other insert methods assume.
        if (revelationView == null) {
            // 创建新的信封View
            revelationView = LoveRevelationEnvelopeView(ctx)
            // 设置布局参数
            val layoutParams = LinearLayout.LayoutParams(
                ctx.dpToPx(32f), ctx.dpToPx(32f)
            ).apply {
                this.marginEnd = ctx.dpToPx(4f)
                topMargin = ctx.dpToPx(4f)
            }
            dynamicContainer?.addView(
                revelationView,
                if (dynamicContainer?.childCount!! > 0) dynamicContainer?.childCount!! else 0,
                layoutParams
            )
        }
        // The listener is replaced on every call so a click opens the page with the latest count
        // and url.
        revelationView?.setEnvelopeNum(giftNum)
        revelationView?.setOnClickListener(GiftEnvelopeClickListener(ctx,this, giftNum, url))
    }

    /**
     * Reads roomInfo from the header at click time instead of capturing it, so the room bound at
     * click time is used. Quick repeat clicks and a missing context or room do nothing; the
     * envelope count is passed as the item argument.
     */
    private class GiftEnvelopeClickListener(val context: Context?,val view: LiveRoomHeadThirdView, private val itemId: Int, private val url: String) : View.OnClickListener {

        override fun onClick(v: View?) {
            if (ClickGuard.isFastClick()) {
                return
            }
            val ctx = context
            val room = view.roomInfo
            if (ctx != null && room != null) {
                RoomNavigator.openWebPage(ctx, room, url, "礼物礼包", itemId)
            }
        }
    }

    /**
     * 添加新人总观看按钮
     */
    fun addWatchTask(dataBean: WatchTask?) {
        val ctx = context ?: return
        // Each call builds a new watch widget with the task as its tag, hidden until its showView
        // runs after the fly-in, or at once below Android 8.
        watchView = NewUserTotalWatchView(ctx).apply {
            tag = dataBean
            this.setOnClickListener(WatchTaskClickListener(this@LiveRoomHeadThirdView, dataBean))
            visibility = View.GONE
        }
        // The widget is filled only when a room is bound; otherwise it keeps the tag but show is
        // not called.
        roomInfo?.let {
            watchView?.show(dataBean, it)
        }
        insertWatchView(watchView)
        // The fly icon is the animated image from ani_url at 70dp square when that url is present,
        // otherwise the built-in drawable at its own size.
        if (isOreoOrLater()) {
            val iconImage = ImageView(ctx)
            var layoutParams: RelativeLayout.LayoutParams? = null
            if (!TextUtils.isEmpty(dataBean?.ani_url)) {
                ImageLoader.loadSimpleCache(ctx, dataBean?.ani_url, iconImage)
                layoutParams = RelativeLayout.LayoutParams(ctx.dipToPx(70), ctx.dipToPx(70))
            } else {
                iconImage.setImageResource(R.drawable.ic_watch_task_fly_icon)
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            }
            // Places the icon at the start edge, 20dp below the top of the video or voice area,
            // where slideInView moves it in from -89dp.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            layoutParams.topMargin = ctx.dipToPx(20)
            layoutParams.leftMargin = ctx.dipToPx(10)
            layoutParams.bottomMargin = ctx.dipToPx(12)
            if (isVideoRoom) {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ns_live_video)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_voice_root)
            }
            iconImage.layoutParams = layoutParams
            iconImage.visibility = View.GONE

            // The icon is added hidden; if another fly-in is running it queues with the widget as
            // its target, otherwise it starts now. watchView!! holds because the field was just
            // assigned.
            rootContainer?.addView(iconImage)
            if (animating) {
                pendingViews.add(HashMap<View, ShowViewCallback>().apply {
                    put(iconImage, watchView!!)
                })
            } else {
                slideInView(iconImage, watchView)
            }
        } else {
            // Below Android 8 there is no fly icon and the widget shows directly.
            watchView?.showView()
        }
    }

    /**
     * 查找所有View
     */
    private fun findViews() {
        // These three children come from the inflated layout; the dynamic widgets are created
        // later in code and added to dynamicContainer.
        dynamicContainer = findViewById(R.id.dynamicWidgetContainer)
        bannerView = findViewById<BGABanner>(R.id.rechargeBanner)
        wishBannerView = findViewById(R.id.wishGiftView)
    }

    /**
     * 添加看播奖励View到DynamicWidgetContainer
     */
    private fun insertWatchView(view: NewUserTotalWatchView?) {
        val ctx = context ?: return

        // Removing first means the same widget is never in the container twice; it always lands at
        // index 0, the front of the row.
        dynamicContainer?.removeView(view)

        // 32dp square with 4dp end and top margins, the same slot used by the week star box and
        // the envelope.
        val layoutParams = LinearLayout.LayoutParams(
            ctx.dpToPx(32f), ctx.dpToPx(32f)
        ).apply {
            marginEnd = ctx.dpToPx(4f)
            topMargin = ctx.dpToPx(4f)
        }
        dynamicContainer?.addView(view, 0, layoutParams)
    }

    /**
     * 添加周星宝箱到DynamicWidgetContainer
     */
    private fun insertWeekStarBox(weekStarBox: WeekStartBoxLayout?) {
        val ctx = context ?: return

        dynamicContainer?.removeView(weekStarBox)

        val layoutParams = LinearLayout.LayoutParams(
            ctx.dpToPx(32f), ctx.dpToPx(32f)
        ).apply {
            marginEnd = ctx.dpToPx(4f)
            topMargin = ctx.dpToPx(4f)
        }
        // Goes right after the watch widget when that sits at index 0, otherwise to the front;
        // e.g. children [watch, packet] give index 1, so the row becomes [watch, box, packet].
        dynamicContainer?.addView(
            weekStarBox,
            if (dynamicContainer!!.childCount > 0 && dynamicContainer?.getChildAt(0) is NewUserTotalWatchView) {
                1
            } else {
                0
            },
            layoutParams
        )
    }

    /** 添加红包组件到DynamicWidgetContainer */
    private fun insertRedPacketView(redPacketView: LiveRedPacketView?) {
        val ctx = context ?: return

        // The widget is detached before childCount is read, so the count below excludes it.
        dynamicContainer?.removeView(redPacketView)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = ctx.dpToPx(1f)
        }

        // Keeps the lucky bag and envelope at the tail: with both present the packet goes two from
        // the end, with one present one from the end, with neither at the end. E.g. [watch, bag,
        // envelope] has 3 children, so index 1 gives [watch, packet, bag, envelope]. This relies
        // on both sitting last whenever their fields are non-null.
        dynamicContainer?.addView(
            redPacketView,
            if (dynamicContainer!!.childCount > 0) {
                when {
                    revelationView != null && luckyBagView != null -> dynamicContainer!!.childCount - 2
                    revelationView == null && luckyBagView == null -> dynamicContainer!!.childCount
                    else -> dynamicContainer!!.childCount - 1
                }
            } else {
                0
            },
            layoutParams
        )
    }

    /** 添加老板红包到DynamicWidgetContainer */
    private fun addBossRedPacketView(redPacketView: BossRequirementRedPacketView?) {
        val ctx = context ?: return

        dynamicContainer?.removeView(redPacketView)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = ctx.dpToPx(1f)
        }

        // Same tail rule as insertRedPacketView: the boss packet sits before the lucky bag and
        // envelope; e.g. [box, envelope] gives index 1, so [box, boss, envelope].
        dynamicContainer?.addView(
            redPacketView,
            if (dynamicContainer!!.childCount > 0) {
                when {
                    revelationView != null && luckyBagView != null -> dynamicContainer!!.childCount - 2
                    revelationView == null && luckyBagView == null -> dynamicContainer!!.childCount
                    else -> dynamicContainer!!.childCount - 1
                }
            } else {
                0
            },
            layoutParams
        )
    }

    /** 添加夏季到DynamicWidgetContainer */
    private fun insertSummerRedPacketView(summerRedPacketView: SummerRequirementRedPacketView?) {

        val ctx = context ?: return

        dynamicContainer?.removeView(summerRedPacketView)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = ctx.dpToPx(1f)
        }

        // Same tail rule again for the summer packet; e.g. with no bag or envelope and two
        // children it is appended at index 2.
        dynamicContainer?.addView(
            summerRedPacketView,
            if (dynamicContainer!!.childCount > 0) {
                when {
                    revelationView != null && luckyBagView != null -> dynamicContainer!!.childCount - 2
                    revelationView == null && luckyBagView == null -> dynamicContainer!!.childCount
                    else -> dynamicContainer!!.childCount - 1
                }
            } else {
                0
            },
            layoutParams
        )
    }

    private fun insertLuckyBagView(luckyBagView: LiveLuckyBagView?) {

        val ctx = context ?: return

        dynamicContainer?.removeView(luckyBagView)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = ctx.dpToPx(1f)
        }

        // The bag goes last, or just before the envelope when one exists; e.g. [watch, envelope]
        // gives index 1, so [watch, bag, envelope].
        dynamicContainer?.addView(
            luckyBagView,
            if (dynamicContainer!!.childCount > 0) {
                if (revelationView != null) {
                    dynamicContainer!!.childCount - 1
                } else {
                    dynamicContainer!!.childCount
                }
            } else {
                0
            },
            layoutParams
        )

    }

    /**
     * 添加红包按钮
     */
    fun addRedPacket(data: RoomInfo?) {
        val ctx = context ?: return

        // Each call builds a fresh packet widget; updateRedPacket calls here only while the field
        // is null and otherwise passes new data to showRedPacket.
        redPacketView = LiveRedPacketView(ctx)
        redPacketView?.setOnClickListener(RedPacketClickListener(this, data))
        redPacketView?.visibility = View.GONE
        data?.let {
            redPacketView?.setRedPacketData(it)
        }
        insertRedPacketView(redPacketView)
        // The packet reports remaining seconds through this callback, which drives the countdown
        // icon in updateLastTimeIcon.
        redPacketView?.lastTimeCallBack = { time ->
            updateLastTimeIcon(time)
        }

        // Same fly-in flow as addWatchTask, using the red packet drawable at its own size.
        if (isOreoOrLater()) {
            val iconImage = ImageView(ctx)
            iconImage.setImageResource(R.drawable.ic_red_pack_fly_icon)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            layoutParams.topMargin = ctx.dipToPx(20)
            layoutParams.leftMargin = ctx.dipToPx(10)
            layoutParams.bottomMargin = ctx.dipToPx(12)
            if (isVideoRoom) {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ns_live_video)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_voice_root)
            }
            iconImage.layoutParams = layoutParams
            iconImage.visibility = View.GONE

            rootContainer?.addView(iconImage)
            if (animating) {
                pendingViews.add(HashMap<View, ShowViewCallback>().apply {
                    put(iconImage, redPacketView!!)
                })
            } else {
                slideInView(iconImage, redPacketView)
            }
        } else {
            redPacketView?.showView()
        }
    }

    /**
     * flag 为1时，或组件尚未创建且flag不为-1时，显示飞入动画
     */
    fun addRedPacket2(data: LuckyBagInfo, flag: Int, size: Int) {
        val ctx = context ?: return

        // A positive bag count keeps or creates the summer widget; zero or less calls
        // hideAndRelease and leaves the field set until removeSummerRedPacket or showLuckyBagHint2
        // clears it.
        if (data.num > 0) {
            // E.g. with the widget already present, flag 2 from removeLuckyBag gives false, so
            // only the count and binding refresh, while flag 1 from resetLuckyBags plays the
            // fly-in again.
            val showAnim = flag == 1 || (summerRedPacketView == null && flag != -1)
            if (summerRedPacketView == null) {
                summerRedPacketView = SummerRequirementRedPacketView(ctx)
                summerRedPacketView?.clickWithTrigger { summerRedPacketView?.share() }
                summerRedPacketView?.visibility = View.GONE
                // 添加动态View
                insertSummerRedPacketView(summerRedPacketView)
            }
            // The displayed count is the size passed by the caller, normally batList.size, not
            // data.num.
            summerRedPacketView?.updateBagCount(size, data.url)
            roomInfo?.let {
                summerRedPacketView?.bind(it, data)
            }
            if (isOreoOrLater() && showAnim) {
                // This fly icon is a RedThirdView showing icon1. It is placed by host type: below
                // the video or voice top for BaseLiveCommonFragment, 150dp under the parent top
                // for MBPlayLiveFragment; for any other host no params are set, so addView applies
                // the parent's defaults.
                val redThirdView = RedThirdView(ctx)
                redThirdView.setData(data.icon1)
                if (chatFragment is BaseLiveCommonFragment) {
                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                    layoutParams.topMargin = ctx.dipToPx(20)
                    layoutParams.leftMargin = ctx.dipToPx(10)
                    layoutParams.bottomMargin = ctx.dipToPx(12)
                    if (isVideoRoom) {
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ns_live_video)
                    } else {
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_voice_root)
                    }
                    redThirdView.layoutParams = layoutParams
                } else if (chatFragment is MBPlayLiveFragment) {
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topMargin = ctx.dipToPx(150)
                    layoutParams.leftMargin = ctx.dipToPx(10)
                    layoutParams.bottomMargin = ctx.dipToPx(12)
                    redThirdView.layoutParams = layoutParams
                }
                redThirdView.setVisibleOrGone(false)
                rootContainer?.addView(redThirdView)
                // Runs through startAnim2 rather than slideInView, so no scale-out step is started
                // here and completion is handled by AnimEndListener.
                if (animating) {
                    pendingViews.add(HashMap<View, ShowViewCallback>().apply {
                        put(redThirdView, summerRedPacketView!!)
                    })
                } else {
                    startAnim2(redThirdView, summerRedPacketView)
                }
            } else {
                summerRedPacketView?.showView()
            }
        } else {
            summerRedPacketView?.hideAndRelease()
        }
    }

    /**
     * 添加老板红包
     */
    fun addSpringFestivalRedBag(data: RedBagBean, flag: Int) {
        val ctx = context ?: return

        if (data.surplus_count > 0) {
            // Unlike addRedPacket2, flag -1 does not suppress the fly-in: it plays for flag 1 or
            // when the widget is first created. E.g. a first call with flag 0 animates, and a
            // later flag 0 only rebinds.
            val showAnim = flag == 1 || bossRedPacketView == null
            if (bossRedPacketView == null) {
                bossRedPacketView = BossRequirementRedPacketView(ctx)
                bossRedPacketView?.clickWithTrigger { bossRedPacketView?.openDetail() }
                bossRedPacketView?.visibility = View.GONE
                // 添加动态View
                addBossRedPacketView(bossRedPacketView)
            }
            roomInfo?.let {
                bossRedPacketView?.bindData(it,data)
            }
            if (isOreoOrLater() && showAnim) {
                val redThirdView = RedThirdView(ctx)
                // Same RedThirdView fly-in as the summer packet, but showing icon2 and targeting
                // the boss widget.
                redThirdView.setData(data.icon2)
                if (chatFragment is BaseLiveCommonFragment) {
                    val layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                    layoutParams.topMargin = ctx.dipToPx(20)
                    layoutParams.leftMargin = ctx.dipToPx(10)
                    layoutParams.bottomMargin = ctx.dipToPx(12)
                    if (isVideoRoom) {
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ns_live_video)
                    } else {
                        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_voice_root)
                    }
                    redThirdView.layoutParams = layoutParams
                } else if (chatFragment is MBPlayLiveFragment) {
                    val layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topMargin = ctx.dipToPx(150)
                    layoutParams.leftMargin = ctx.dipToPx(10)
                    layoutParams.bottomMargin = ctx.dipToPx(12)
                    redThirdView.layoutParams = layoutParams
                }
                redThirdView.setVisibleOrGone(false)
                rootContainer?.addView(redThirdView)
                if (animating) {
                    pendingViews.add(HashMap<View, ShowViewCallback>().apply {
                        put(redThirdView, bossRedPacketView!!)
                    })
                } else {
                    startAnim2(redThirdView, bossRedPacketView)
                }
            } else {
                bossRedPacketView?.showView()
            }
        } else {
            // With nothing left the widget is dismissed but the field stays; showLuckyBagHint2
            // removes it once its visibility is GONE.
            bossRedPacketView?.dismiss()
        }
    }

    /** 添加周星宝箱 */
    fun addWeekStarBox(countDownTime: Int) {
        val ctx = context ?: return

        // Each call builds a new box and starts its countdown; updateWeekStarBox only restarts the
        // countdown when a box exists.
        weekStarBox = WeekStartBoxLayout(ctx)
        weekStarBox!!.setOnClickListener(WeekStarBoxClickListener(this, countDownTime))
        weekStarBox?.visibility = View.GONE
        // 开始倒计时
        weekStarBox?.startDownTime(countDownTime)
        // 设置房间号
        weekStarBox?.roomId = roomInfo?.rid.toString()
        // 设置Banner回调
        if (chatFragment is BannerViewManager.BannerCallback) {
            // The box gets the banner callback only when the host fragment implements
            // BannerViewManager.BannerCallback.
            weekStarBox?.bannerCallback = chatFragment as BannerViewManager.BannerCallback
        }
        // 添加动态View
        insertWeekStarBox(weekStarBox)

        // Same fly-in flow as addWatchTask, using the week star box drawable.
        if (isOreoOrLater()) {
            val iconImage = ImageView(ctx)
            iconImage.setImageResource(R.drawable.ic_week_star_box_fly_icon)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            layoutParams.topMargin = ctx.dipToPx(20)
            layoutParams.leftMargin = ctx.dipToPx(10)
            layoutParams.bottomMargin = ctx.dipToPx(12)
            if (isVideoRoom) {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ns_live_video)
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_voice_root)
            }
            iconImage.layoutParams = layoutParams
            iconImage.visibility = View.GONE

            rootContainer?.addView(iconImage)
            if (animating) {
                pendingViews.add(HashMap<View, ShowViewCallback>().apply {
                    put(iconImage, weekStarBox!!)
                })
            } else {
                slideInView(iconImage, weekStarBox)
            }
        } else {
            weekStarBox?.showView()
        }
    }

    /**
     * 移除夏季红包
     */
    fun removeSummerRedPacket() {
        // Clearing the ids too means the next onLuckyBagAdded counts from one, and nulling the
        // field makes the next positive addRedPacket2 rebuild the widget with a fly-in.
        batList.clear()
        summerRedPacketView?.let {
            dynamicContainer?.removeView(it)
            summerRedPacketView = null
        }
    }

    /**
     * 添加心愿礼物 Fragment
     */
    fun addWishBannerFragment(rid: Int) {
        // Needs bindRoom to have supplied an activity; without one nothing is added.
        fragmentActivity?.let {
            wishBannerView?.addView(it, rid, wishBannerView!!)
        }
    }

    private fun getResourceLayout() = R.layout.view_mb_live_room_head_third

    /** 是否为 Android 8
     * 及以上版本  */
    private fun isOreoOrLater(): Boolean {
        // Gate for every fly-in and for the countdown icon updates; on older releases
        // updateLastTimeIcon still creates the hidden icon but never changes it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    /**
     * 在登录后才执行的操作
     */
    private fun runIfLoggedIn(viewType: Int, externalData: Serializable?, onClick: (() -> Unit)?) {
        // Acts only while the host fragment's activity is not finishing. In landscape it posts the
        // click type and data in a bundle to open the portrait login dialog and stops; with no
        // current user it shows a toast; otherwise onClick runs unless the click is too fast. Any
        // throwable from these branches is swallowed.
        if ((chatFragment is BaseLiveCommonFragment && (chatFragment as BaseLiveCommonFragment).activity?.isFinishing == false)
            || (chatFragment is MBPlayLiveFragment && (chatFragment as MBPlayLiveFragment).activity?.isFinishing == false)) {
            chatFragment?.let { fragment ->
                try {
                    if (fragment.context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        val bundle = Bundle()
                        bundle.putInt("performClick", viewType)
                        bundle.putSerializable("externalData", externalData)
                        EventDispatcher.getInstance().post("action_open_orientation_portrait_login_dialog", bundle)
                        return
                    } else if (AppGlobals.currentUser == null) {
                        RoomNavigator.showToast(fragment.context, 12)
                    } else if (!ClickGuard.isFastClick())
                        onClick?.invoke()
                } catch (throwable: Throwable) {
                    // 忽略点击处理中的异常
                }
            }
        }
    }

    // ============================ 以下为对外提供的方法 ============================

    /**
     * 绑定房间信息
     * @param roomInfo 房间信息
     * @param fragmentActivity 用于心愿组件添加 Fragment
     */
    fun bindRoom(roomInfo: RoomInfo, fragmentActivity: FragmentActivity?) {
        // Stores the room and activity, then runs initData; widgets added before this call were
        // not bound to any room.
        this.roomInfo = roomInfo
        this.fragmentActivity = fragmentActivity
        initData()
    }

    /**
     * 绑定头部管理器
     * @param headManager 头部管理器
     * @param chatFragment 直播聊天 Fragment
     * @param rootContainer 根容器（用于动画显示红包等图标）
     * @param isVideoRoom 是否为视频房间
     * @param isLand 是否为横屏
     */
    fun bindHeadManager(
        headManager: LiveRoomHeadManager,
        chatFragment: LiveEventListener?,
        rootContainer: View?,
        isVideoRoom: Boolean,
        isLand: Boolean
    ) {
        // Must run before adds that fly icons: rootContainer receives the icons, while isVideoRoom
        // and chatFragment pick their placement and click handling.
        this.headManager = headManager
        this.chatFragment = chatFragment
        // A root that is not a ViewGroup throws ClassCastException here; null is accepted and
        // leaves icons unattached.
        this.rootContainer = rootContainer as ViewGroup?
        this.isVideoRoom = isVideoRoom
        this.isLand = isLand
    }

    fun resetLuckyBags(data: LuckyBagInfo, bagList: List<Int>, isUpdateRv: Int) {
        // Unless isUpdateRv is -1 the summer widget is released first. The ids are then replaced
        // wholesale and the flag passed on, so -1 refreshes the count silently and 1 forces a
        // fly-in.
        if (isUpdateRv != -1) {
            summerRedPacketView?.hideAndRelease()
        }
        batList.clear()
        batList.addAll(bagList)
        addRedPacket2(data, isUpdateRv, batList.size)
    }

    /**
     * 处理不同类型的点击
     * @param type 点击类型
     * 1: 看播奖励
     * 2: 周星宝箱
     * 3: 红包
     * 4: Banner
     * 5: 福袋
     */
    fun performClickByType(type: Int, externalData: Serializable?) {
        // Each branch fires the widget's own click listener as if tapped; a missing widget or an
        // unknown code does nothing, and code 4 needs an IBanner as data.
        when (type) {
            1 -> {
               watchView?.performClick()
            }

            2 -> {
                weekStarBox?.performClick()
            }

            3 -> {
                redPacketView?.performClick()
            }

            4 -> {
                (externalData as? IBanner)?.let { bannerManager?.onBannerClick?.invoke(it) }
            }

            5 -> {
                luckyBagView?.performClick()
            }
        }
    }

    /**
     * 通知Banner数据发生变化，刷新界面
     * @param type 类型
     */
    fun notifyBannerChanged(type: Int) {
        // No-op until initData has created the manager.
        bannerManager?.removeBannersOfType(type)
    }

    /**
     * 通知Banner恢复显示，刷新界面
     */
    fun resumeBanner() {
        // No-op until initData has created the manager.
        bannerManager?.refreshBanners()
    }

    /**
     * 释放View资源
     */
    fun releaseViews() {
        // 停止抖动动画
        shakeAnimator?.cancel()
        // Ending the endless shake before dropping the reference stops it from running on the
        // countdown icon after teardown.
        shakeAnimator?.end()
        shakeAnimator = null

        // Banner teardown is wrapped so an exception there does not stop the rest of the release.
        try {
            wishBannerView?.release()
            wishBannerView = null
            bannerView?.setAdapter(null)
            bannerView = null
        } catch (e: Exception) {
            // 释放失败时忽略
        }

        watchView?.release()
        watchView = null
        // 释放红包组件中的资源
        redPacketView?.stopCountdown()
        redPacketView = null

        // removeAllViews clears every child of the supplied root, not only the icons this header
        // added.
        rootContainer?.removeAllViews()
        rootContainer = null

        dynamicContainer?.removeAllViews()
        dynamicContainer = null

        // Queued icons are dropped, so no queued widget is revealed after release.
        pendingViews.clear()

        //取消位移动画
        slideInAnimation?.cancel()
        slideInAnimation?.setAnimationListener(null)
        // Listeners are removed before end() so ending the animator does not reveal a widget or
        // start a queued fly-in; animating is reset so later adds start at once.
        slideAnimator?.removeAllListeners()
        slideAnimator?.end()
        slideAnimator?.cancel()
        slideAnimator?.removeAllListeners()
        slideInAnimation = null
        slideAnimator = null
        animating = false

        // 释放周星宝箱资源
        weekStarBox?.release()
        luckyBagView?.release()

        // 释放Banner Manager资源
        bannerManager?.releaseWebViews()
        // With the fragment cleared, runIfLoggedIn and fragment-dependent banner clicks do nothing
        // afterwards.
        chatFragment = null

        batList.clear()
    }

    /**
     * 移除心愿 Fragment 并刷新
     */
    fun refreshWishBanner(source: Int) {
        wishBannerView?.removeFragmentAndRefresh(source)
    }

    /**
     * 初始化横幅数据
     */
    private fun initData() {
        // 初始化横幅管理器
        if (bannerManager == null) {
            // The manager survives rebinding; attach runs on each bindRoom with the new room and a
            // BannerSelectHandler over this header.
            bannerManager = LiveRoomBannerManager()
        }
        roomInfo?.let { data ->

            wishBannerView?.rid = data.rid
            // The wish banner gets the room id and anchor uid before the banner attach below.
            wishBannerView?.anchorUid = data.artistuid.toInt()

            // 设置横幅
            bannerView?.let {
                context?.let { context ->
                    bannerManager?.attach(
                        context,
                        data,
                        it,
                        BannerSelectHandler(it, data, this)
                    )
                }
            }
        }
    }

    /**
     * 更新限时红包图标
     */
    private fun updateLastTimeIcon(seconds: Int) {
        context ?: return

        // The icon is created once and added hidden to the root; it then stays there across
        // updates.
        if (lastTimeIconView == null) {
            //添加 lastTimeIconView
            lastTimeIconView = getLastTimeRedPacketIconView()
        }

        if (isOreoOrLater()) {
            // Positive seconds show the countdown, 0 down to -10 show the 待领取 text, lower values
            // hide the icon; e.g. 30 sets time 30, -5 shows the text, -11 hides it.
            if (seconds > 0) {
                lastTimeIconView?.setTime(seconds)
            } else if (seconds <= 0 && seconds >= -10) {
                lastTimeIconView?.setText("待领取")
            } else {
                lastTimeIconView?.visibility = View.GONE
            }

            // 滑动显示
            if (!animating && (lastTimeIconView == null || lastTimeIconView?.visibility != View.VISIBLE) && seconds >= -10) {
                slideInView(lastTimeIconView, null)
            }
        }
    }

    /**
     * 处理banner点击事件
     * @param bannerBean banner数据
     */
    private fun handleBannerClick(bannerBean: IBanner?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        val data = roomInfo ?: return
        val ctx = context ?: return

        // Banner type decides the action: 2 opens dialog 2, 9 opens the recharge task page after
        // domain replacement, 4 and 11 start login and stop when signed out. Type 4 reports an
        // event and raises the global dialog count before dialog 1, type 11 opens dialog 9.
        if (bannerBean != null && bannerBean.type == 2) {
            (chatFragment as? BaseLiveCommonFragment)?.onDialogShow(2)
        } else if (bannerBean != null && bannerBean.type == 9) {
            RoomNavigator.openWebPage(
                ctx,
                data,
                DomainConfigManager.getInstance()
                    .replaceDomain("https://www.live.example/mActive/index.html#/new-users"),
                "充值任务",
                1
            )
        } else if (bannerBean != null && bannerBean.type == 4) {
            if (!ZalvoTiaApplication.mAccountManager.isLogin()) {
                (chatFragment as? BaseLiveCommonFragment)?.onStartLogin()
                return
            }
            CelebrationParty.reportPackBagEvent(1)
            AppGlobals.dialogShowCount++
            (chatFragment as? BaseLiveCommonFragment)?.onDialogShow(1)
        } else if (bannerBean != null && bannerBean.type == 11) {
            if (!ZalvoTiaApplication.mAccountManager.isLogin()) {
                (chatFragment as? BaseLiveCommonFragment)?.onStartLogin()
                return
            }
            (chatFragment as? BaseLiveCommonFragment)?.onDialogShow(9)
        } else if (bannerBean != null && bannerBean is ActivityInformation) {
            // Any other banner acts only when it is an ActivityInformation, chosen by newOpenType;
            // values other than 0, 1, 3, 4 and 5 do nothing.
            when (bannerBean.newOpenType) {
                0 -> {//打开H5页面
                    if (bannerBean.show_type == 2) {//直接打开页面
                        RoomNavigator.openWebPage(
                            ctx,
                            data,
                            bannerBean.posterurl,
                            "用户留存礼包",
                            2
                        )
                    } else {//弹窗打开页面
                        (chatFragment as? BaseLiveCommonFragment)?.onShowWebActivityDialog(
                            bannerBean
                        )
                    }
                }

                1 -> {//打开广告页
                    val intent = Intent(ctx, AdvertiseActivity::class.java)
                    intent.putExtra("url", bannerBean.posterurl)
                    ctx.startActivity(intent)
                }

                3 -> {//切换到指定主播房间
                    if (!TextUtils.isEmpty(bannerBean.rid)) {
                        // A fresh AnchorInfo carries just the room id and the banner source, with
                        // status and room type set to 0.
                        val anchorInfo = AnchorInfo()
                        anchorInfo.rid = bannerBean.rid
                        anchorInfo.status = 0
                        anchorInfo.roomType = 0
                        anchorInfo.enterFrom = EnterFromSource.FROM_BANNER
                        RoomNavigator.enterRoom(ctx, anchorInfo)
                    }
                }

                4 -> {//打开对应浮窗
                    var bundle = Bundle()
                    bundle.putSerializable("roomInfo", data)
                    // tab_id falls back to 0 when null or not an integer; e.g. "3" gives 3 and "x"
                    // gives 0.
                    bundle.putInt("tab_id", bannerBean.tab_id?.toIntOrNull() ?: 0)
                    (chatFragment as? BannerViewManager.BannerCallback)?.onShowFloat(
                        16,
                        bundle
                    )
                }

                5 -> {//打开活动中心
                    (chatFragment as? BaseLiveCommonFragment)?.openActivityCenterPage(bannerBean.activityId)
                }
            }
        }
    }

    /**
     * 限时红包图标 View
     */
    private fun getLastTimeRedPacketIconView(): LastTimeRedPacketIconView {
        // The icon uses the same start-aligned placement as the fly icons and is added hidden to
        // the root, where slideInView reveals it in place instead of removing it.
        val lastTimeRedPacketIconView = LastTimeRedPacketIconView(context).apply {
            setOnClickListener(LastTimeRedPacketClickListener(this@LiveRoomHeadThirdView))
        }

        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_START)
            topMargin = context.dipToPx(20)
            leftMargin = context.dipToPx(10)
            bottomMargin = context.dipToPx(12)

            if (isVideoRoom) {
                addRule(RelativeLayout.ALIGN_TOP, R.id.ns_live_video)
            } else {
                addRule(RelativeLayout.ALIGN_TOP, R.id.rl_voice_root)
            }
        }

        lastTimeRedPacketIconView.layoutParams = layoutParams
        lastTimeRedPacketIconView.visibility = View.GONE
        rootContainer?.addView(lastTimeRedPacketIconView)
        return lastTimeRedPacketIconView
    }

    /** 滑动动画 */
    private fun slideInView(showView: View?, showTargetView: ShowViewCallback?) {
        // Any other fly-in hides the countdown icon; a later updateLastTimeIcon tick slides it
        // back once no fly-in runs.
        if (showView !is LastTimeRedPacketIconView) {
            lastTimeIconView?.visibility = View.GONE
        }

        val showViewRef = WeakReference(showView)
        animating = true
        // animating is raised before the animator starts so adds made meanwhile queue; the icon
        // moves from -89dp to its place over 500ms.
        slideAnimator =
            ObjectAnimator.ofFloat(
                showViewRef.get(),
                View.TRANSLATION_X,
                context.dipToPx(-89).toFloat(),
                0f
            )
        slideAnimator?.duration = 500
        slideAnimator?.start()

        showViewRef.get()?.visibility = View.VISIBLE

        //向左缩放
        if (slideInAnimation == null) {
            // The scale animation is loaded once and reused, and its listener is replaced on every
            // call, so only the latest fly-in's completion is wired to it.
            slideInAnimation =
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.scale_anim_right_bottom
                )
        }
        slideInAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // After the scale-out the icon leaves its parent and the target widget shows; only
                // then is animating cleared and the next queued pair started, so queued icons play
                // strictly one after another.
                if (showViewRef.get() != null) {
                    if (showViewRef.get()?.parent != null) {
                        (showViewRef.get()?.parent as ViewGroup).removeView(showViewRef.get())
                    }
                }

                showTargetView?.showView()
                animating = false
                val stringViewMap = pendingViews.pollFirst()
                if (stringViewMap != null) {
                    val keys = stringViewMap.keys
                    slideInView(keys.first(), stringViewMap[keys.first()])
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        slideAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Ordinary icons get the scale-out after a 500ms offset, and completion runs from
                // the listener above. The countdown icon instead stays and starts shaking, and the
                // queue advances here; this branch also runs when the icon has been collected.
                if (showViewRef.get() != null && slideInAnimation != null && showView !is LastTimeRedPacketIconView) {
                    slideInAnimation?.startOffset = 500
                    showViewRef.get()?.startAnimation(slideInAnimation)
                } else {
                    startShakeAnimation()
                    animating = false
                    val next = pendingViews.pollFirst()
                    if (next != null) {
                        slideInView(next.keys.first(), next[next.keys.first()])
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
    }

    /** 开始抖动动画 */
    fun startShakeAnimation() {
        // Rotation swings between -20 and 20 degrees at each tenth of the cycle, 200ms apart in a
        // 2s cycle, and returns to 0 at the end.
        val pvhRotation = PropertyValuesHolder.ofKeyframe(
            "rotation",
            Keyframe.ofFloat(0f, 0f),
            Keyframe.ofFloat(0.1f, -20f),
            Keyframe.ofFloat(0.2f, 20f),
            Keyframe.ofFloat(0.3f, -20f),
            Keyframe.ofFloat(0.4f, 20f),
            Keyframe.ofFloat(0.5f, -20f),
            Keyframe.ofFloat(0.6f, 20f),
            Keyframe.ofFloat(0.7f, -20f),
            Keyframe.ofFloat(0.8f, 20f),
            Keyframe.ofFloat(0.9f, -20f),
            Keyframe.ofFloat(1f, 0f)
        )

        shakeAnimator?.cancel()
        shakeAnimator =
            ObjectAnimator.ofPropertyValuesHolder(lastTimeIconView, pvhRotation).apply {
                duration = 2000 // 2秒
                // The shake repeats until `releaseViews` cancels it. Each call cancels the
                // earlier `shakeAnimator` before replacing it.
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
    }

    /**
     * Same slide as slideInView but with no scale-out; AnimEndListener gets the header, the weakly
     * held icon and the target, and the companion exposes setAnimating and startIconAnim to code
     * outside this class.
     */
    private fun startAnim2(redThirdView: View?, targetView: ShowViewCallback?) {
        if (redThirdView !is LastTimeRedPacketIconView) {
            lastTimeIconView?.visibility = View.GONE
        }

        val showViewRef = WeakReference(redThirdView)
        animating = true
        slideAnimator =
            ObjectAnimator.ofFloat(
                showViewRef.get(),
                View.TRANSLATION_X,
                context.dipToPx(-89).toFloat(),
                0f
            )
        slideAnimator?.duration = 500
        slideAnimator?.start()

        showViewRef.get()?.visibility = View.VISIBLE

        slideAnimator?.addListener(AnimEndListener(this, showViewRef, redThirdView, targetView))
    }

    /**
     * 更新看播奖励View
     */
    fun updateWatchTask(dataBean: WatchTask, roomInfo: RoomInfo) {
        // The first data creates the widget with a fly-in; later calls only retag it and refill it
        // with the passed room.
        if (watchView == null) {
            addWatchTask(dataBean)
        } else {
            watchView?.tag = dataBean
            watchView?.show(dataBean, roomInfo)
        }
    }

    /**
     * 更新红包View
     */
    fun updateRedPacket(data: RoomInfo) {
        // The first data builds the packet with a fly-in; later data with a null redbag changes
        // nothing.
        if (redPacketView == null) {
            addRedPacket(data)
        } else {
            data.redbag?.let {
                redPacketView?.showRedPacket(it)
            }
        }
    }

    /**
     * 更新周星宝箱
     */
    fun updateWeekStarBox(countDownTime: Int) {
        // A missing box is built with a fly-in; an existing one only restarts its countdown.
        if (weekStarBox == null) {
            addWeekStarBox(countDownTime)
        } else {
            weekStarBox?.startDownTime(countDownTime)
        }
    }

    /**
     * 添加福袋
     */
    fun addLuckyBagView(it: LuckyBagInfo, flag: Int) {

        val ctx = context ?: return

        // Zero or fewer bags are ignored here; the widget goes only through removeLuckyBagView.
        if (it.num <= 0) {
            return
        }

        //是否需要显示动画
        val showAnim = flag == 1 || luckyBagView == null
        // The fly-in plays for flag 1 or for a new widget. The click listener captures the first
        // bag info and flag, and later calls only rebind the shown data.
        if (luckyBagView == null) {
            luckyBagView = LiveLuckyBagView(ctx).apply {
                setOnClickListener(LuckyBagClickListener(this@LiveRoomHeadThirdView, it, flag))
            }
            luckyBagView?.visibility = View.GONE
            insertLuckyBagView(luckyBagView)
        }

        roomInfo?.let { roomInfo ->
            luckyBagView?.bind(roomInfo, it)
        }


        if (isOreoOrLater() && showAnim) {
            val iconImage = ImageView(ctx)
            iconImage.setImageResource(R.drawable.ic_lucky_bag_fly_icon)
            // Placement by host type matches addRedPacket2; for other hosts the parent's default
            // params apply.
            if (chatFragment is BaseLiveCommonFragment) {
                val layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                layoutParams.topMargin = ctx.dipToPx(20)
                layoutParams.leftMargin = ctx.dipToPx(10)
                layoutParams.bottomMargin = ctx.dipToPx(12)
                if (isVideoRoom) {
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.ns_live_video)
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_voice_root)
                }
                iconImage.layoutParams = layoutParams
            } else if (chatFragment is MBPlayLiveFragment) {
                val layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.topMargin = ctx.dipToPx(150)
                layoutParams.leftMargin = ctx.dipToPx(10)
                layoutParams.bottomMargin = ctx.dipToPx(12)
                iconImage.layoutParams = layoutParams
            }
            iconImage.visibility = View.GONE

            rootContainer?.addView(iconImage)
            // Queued behind a running fly-in, otherwise started now through slideInView with its
            // scale-out step.
            if (animating) {
                pendingViews.add(HashMap<View, ShowViewCallback>().apply {
                    put(iconImage, luckyBagView!!)
                })
            } else {
                slideInView(iconImage, luckyBagView)
            }
        } else {
            luckyBagView?.showView()
        }
    }

    fun removeWeekStarBox() {
        // Nulling the field makes the next updateWeekStarBox build a new box with a fly-in.
        weekStarBox?.let { starBox ->
            dynamicContainer?.removeView(starBox)
            weekStarBox = null
        }
    }

    /**
     * 移除福袋并刷新夏季红包数量
     */
    fun removeLuckyBag(it: LuckyBagInfo) {
        // Drops the deleted bag's id and refreshes the summer count with flag 2; e.g. ids [7, 9]
        // minus 9 leave a count of 1.
        batList.remove(it.delId)
        addRedPacket2(it, 2, batList.size)
    }

    fun removeLuckyBagView() {
        // Nulling the field lets the next addLuckyBagView rebuild with a fly-in, and the packet
        // inserts stop reserving a tail slot for the bag.
        val view = luckyBagView ?: return
        // 移除View
        dynamicContainer?.removeView(view)
        luckyBagView = null
    }


    fun removeRedPacketView() {
        // Nulling the field lets the next updateRedPacket build a new packet through addRedPacket.
        val redPacketView = redPacketView ?: return
        // 移除View
        dynamicContainer?.removeView(redPacketView)
        this.redPacketView = null
    }

    /** Header style set by the room: 1 by default, 2 when AppConfig's live head style is 1. */
    var headStyle = 1

    /** Sent by the lucky bag view once its bags are used up or timed out: the bag widget is dropped. */
    fun showLuckyBagHint() {
        removeLuckyBagView()
    }

    /** Sent by the summer or boss bag view once it has gone: whichever has gone is dropped. */
    fun showLuckyBagHint2() {
        if (summerRedPacketView?.visibility == View.GONE) removeSummerRedPacket()
        // The boss view is detached inline, while the summer removal above also clears the bag
        // ids.
        bossRedPacketView?.takeIf { it.visibility == View.GONE }?.let {
            dynamicContainer?.removeView(it)
            bossRedPacketView = null
        }
    }

    /** Sent by the red packet view when a packet ends: a queued pile shows next, else the packet and its countdown icon go. */
    fun showRedPackageHint() {
        if (redPacketView?.hasPendingPackets() == true) {
            redPacketView?.showView()
            return
        }
        // The countdown icon is only hidden; it stays in the root for a later packet.
        lastTimeIconView?.visibility = View.GONE
        removeRedPacketView()
    }

    fun removeWatchView() {
        // 移除看播奖励View
        val watchView = watchView ?: return
        // Nulling the field lets the next updateWatchTask build a new widget with a fly-in.
        dynamicContainer?.removeView(watchView)
        this.watchView = null
    }

    override fun onDetachedFromWindow() {
        // Stops the running fly-in when detached and resets animating so a later add starts at
        // once; pendingViews and the added views are kept.
        super.onDetachedFromWindow()
        //取消位移动画
        slideInAnimation?.cancel()
        slideInAnimation?.setAnimationListener(null)
        slideAnimator?.end()
        slideAnimator?.cancel()
        slideAnimator?.removeAllListeners()
        animating = false
    }

    /**
     * 移除老板红包
     */
    fun dismissBossRedPacket() {
        // The field is kept; showLuckyBagHint2 drops the view once its visibility is GONE.
        bossRedPacketView?.dismiss()
    }

    fun setActivityInformation(activityInformation: ActivityInformation?){
        // Ignored until bindRoom has created the manager.
        bannerManager?.updateActivityBanner(activityInformation)
    }

    // The click listeners and the animation listener beside this view reach its state here.
    companion object {
        /** Runs onClick for a logged-in user on a live room (viewType/data as performClickByType takes them). */
        fun handleIconClick(view: LiveRoomHeadThirdView, viewType: Int, data: Any?, onClick: (() -> Unit)?) {
            // Data that is not Serializable is passed on as null.
            view.runIfLoggedIn(viewType, data as? Serializable, onClick)
        }

        /**
         * Gives outside click handlers the same banner routing as the header's own banner clicks.
         */
        fun handleBanner(view: LiveRoomHeadThirdView, banner: IBanner?) = view.handleBannerClick(banner)

        fun getRoomInfo(view: LiveRoomHeadThirdView): RoomInfo? = view.roomInfo

        fun setAnimating(view: LiveRoomHeadThirdView, animating: Boolean) {
            // Lets an outside animation listener clear or raise the flag that makes new icons
            // queue.
            view.animating = animating
        }

        /**
         * Runs the full slideInView, including hiding the countdown icon and the scale-out step.
         */
        fun startIconAnim(view: LiveRoomHeadThirdView, showView: View?, callback: ShowViewCallback?) =
            view.slideInView(showView, callback)
    }
}
