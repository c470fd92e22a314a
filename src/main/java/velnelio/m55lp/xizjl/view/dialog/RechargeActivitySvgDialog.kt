/*
 * Plays a queue of SVGA animations for a recharge promotion in a full-width dialog, taking turns
 * between two image views, filling each animation's image and text placeholders and reacting to
 * clicks on its keyed areas. initView copies svgPlayList into svgPlayQueue and starts the first
 * item. Each item's callback then chains the next item when it finishes, hands off at a chosen
 * frame through runnable, or starts a "receive" countdown through delayRunnable.
 * PlaceholderClickListener handles clicks: for type 2 it opens the rules popup or PayDialog, and
 * for type 1 it skips queue items before playing on. A pay-success broadcast marks completion, and
 * onDismiss unregisters the receiver, cancels pending work and clears every queue.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.opensource.svgaplayer.SVGAImageView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.dialog_recharge_activity_svg.*
import com.opensource.svgaplayer.SVGAClickAreaListener
import com.opensource.svgaplayer.SVGADynamicEntity
import app.AppGlobals
import app.live.overlay.SvgaFinishCallback
import app.broadcast.BroadcastRegistry.BroadcastListener
import app.event.EventBus
import app.util.ActivityStackManager
import app.util.CelebrationParty
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ScreenUtil3
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RechargeActivityRewardConfig
import velnelio.m55lp.xizjl.bean.RechargeActivitySvg
import velnelio.m55lp.xizjl.bean.SvgPlaceHolder
import velnelio.m55lp.xizjl.common.downloadOrUseNetSVGA
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.launchTask
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * type selects the layout and the click behaviour. Type 1 uses a 750:1334 frame with a 100dp
 * bottom margin and menu clicks that skip queue items. Type 2 uses 750:1624 with no margin and
 * rule or pay clicks. rechargeType is sent as subtype and selects the PayDialog price.
 */
class RechargeActivitySvgDialog(
    var mContext: Context,
    var rid: String?,
    var svgPlayList: MutableList<RechargeActivitySvg>?,
    var type: Int,
    var rechargeType: String?
) : BaseDialog(mContext), BroadcastListener {

    private val TAG = RechargeActivitySvgDialog::class.java.simpleName

    /**
     * Click placeholders of the item most recently set up in startDownloadAndPlay;
     * PlaceholderClickListener matches clicked keys against this list, so it always reflects the
     * latest started item.
     */
    private var clickPlaceholder: MutableList<SvgPlaceHolder>? = null

    /**
     * Working copy of svgPlayList consumed from the head; every pollFirst, whether for playback or
     * for skipping, shortens what remains.
     */
    private var svgPlayQueue: LinkedList<RechargeActivitySvg> = LinkedList()

    /**
     * Called from onDismiss with isComplete, telling the caller whether the sequence finished
     * before the dialog closed.
     */
    var onMyDismiss: ((Boolean) -> Unit)? = null

    /**
     * May run more than once per showing, since the queue end, the receive countdown, the pay
     * broadcast and both buttons each invoke it.
     */
    var onComplete: (() -> Unit)? = null

    var isComplete = false

    private var mHandler = Handler()

    /**
     * Only type 1 clicks read this flag; the first matched choice sets it false so later taps are
     * ignored until onDismiss resets it.
     */
    private var clickable = true

    /**
     * Holds the running countdown subscription so a type 1 click or onDismiss can stop it; only
     * one is tracked, so starting another countdown overwrites the reference.
     */
    private var mDelayDisposable: Disposable? = null

    private var receiver: BroadcastReceiver? = null

    /**
     * Posted from onStep at the item's handoff frame. When isAnimating() on svgaIv1 is true the next queued
     * item starts in svgaIv2, otherwise it starts in svgaIv1 when isAnimating() on svgaIv2 is true, so the
     * two views take turns.
     */
    val runnable = kotlinx.coroutines.Runnable {
        LogUtil.logDebugTagged(TAG, "onStep start runnable")
        if (svgaIv1?.isAnimating() == true) {
            startPlaySvg(svgaIv2, false)
        } else if (svgaIv2?.isAnimating() == true) {
            startPlaySvg(svgaIv1, false)
        }
    }

    /**
     * Posted at the handoff frame of a "receive" item; shows the confirm text and starts a count
     * of 3 with 2 extra ticks, whose completion marks the dialog complete.
     */
    val delayRunnable = kotlinx.coroutines.Runnable {
        LogUtil.logDebugTagged(TAG, "onStep start runnable")
        countDownConfirmTv?.visibility = View.VISIBLE
        startCountDown(3, countDownConfirmTv, "receive", 2)
    }

    private var popupWindow: PopupWindow? = null

    private var ruleTv: TextView? = null

    /**
     * Default rules text for the popup; getData replaces it with the server's content when the
     * request succeeds, and showRulePop reads it at each showing.
     */
    private var content =
        "活动规则：\n\n1、本活动需要通过礼包进行充值才能获得奖励；\n2、购买成功后系统将自动发放，有效期奖励自动生效；" +
                "\n\n温馨提示\n1、活动虽好，理性消费，未成年人请不要参与活动。\n2、如发现作弊、刷量等违规操作，平台有资格收回其获奖资格，并禁止其参加活动。" +
                "\n3、禁止将获得的礼物进行线下交易。示例直播将严厉打击涉及第三方收购或与其关联的行为，用户的任何第三方线下交易行为需自行承担不利后果，对示例直播造成损害的，示例直播保留对该损害提出赔偿的权利。" +
                "\n4、防止用户信息泄露及保证用户财产安全，示例直播提醒用户在消费时保管好账号、密码、短信验证码等登录操作凭证。" +
                "\n5、为保证规则的公平性，禁止实施任何影响互动公平性的行为，或利用产品BUG等产品缺陷参与直播互动，一旦发生上述有损公平规则的行为，" +
                "示例直播有权取消发放对应礼物，追回礼物，情节严重者，示例直播保留追究其法律责任的权利。"

    override fun initView() {
        super.initView()

        // Listens for pay success and configuration change; the same receiver is unregistered in
        // onDismiss, so initView must run once per instance.
        val eventBus: EventBus = EventBus.getInstance()
        receiver = eventBus.getRegistry().createReceiver(this)
        val ifilter = IntentFilter()
        ifilter.addAction("navice_pay_succeed")
        ifilter.addAction("action_configuration_changed")
        EventBus.getInstance().getRegistry().register(receiver, ifilter)

        if (mContext is Activity) {
            val mActivity = mContext as Activity
            // In a voice room the animation takes half the screen width. For example, width 1080
            // gives 540 wide, and type 1 gives 540/750*1334 = 960 tall while type 2 gives 1169.
            // The root only grows when that height exceeds the screen height, and other types use
            // the screen height.
            if (RoomNavigator.isVoiceRoom(mActivity)) {
                val sWidth = ScreenUtil3.getScreenWidth(mContext)
                val sHeight = ScreenUtil3.getScreenHeight(mContext)
                val svgaWidth = sWidth / 2
                val svgaHeight = when (type) {
                    1 -> (svgaWidth / 750f * 1334f).toInt()
                    2 -> (svgaWidth / 750f * 1624f).toInt()
                    else -> sHeight
                }
                svgaRootLayout?.layoutParams?.width = svgaWidth
                if (svgaHeight > sHeight) {
                    svgaRootLayout?.layoutParams?.height = svgaHeight
                }

                // Both views get the half width and the full screen height here, before the
                // ConstraintSet below sets their ratios.
                svgaIv1?.layoutParams?.width = svgaWidth
                svgaIv1?.layoutParams?.height = sHeight

                svgaIv2?.layoutParams?.width = svgaWidth
                svgaIv2?.layoutParams?.height = sHeight
            }
        }

        // Cloning copies the current constraints of svgaRootLayout so only the ratio and bottom
        // margin of the two views change; types other than 1 and 2 keep the layout file's values.
        val typeLp = ConstraintSet()
        typeLp.clone(svgaRootLayout)
        if (type == 1) {
            typeLp.setDimensionRatio(R.id.svgaIv1, "h,750:1334")
            typeLp.setDimensionRatio(R.id.svgaIv2, "h,750:1334")
            typeLp.setMargin(R.id.svgaIv1, ConstraintSet.BOTTOM, mContext.dpToPx(100))
            typeLp.setMargin(R.id.svgaIv2, ConstraintSet.BOTTOM, mContext.dpToPx(100))
            typeLp.applyTo(svgaRootLayout)
        } else if (type == 2) {
            typeLp.setDimensionRatio(R.id.svgaIv1, "h,750:1624")
            typeLp.setDimensionRatio(R.id.svgaIv2, "h,750:1624")
            typeLp.setMargin(R.id.svgaIv1, ConstraintSet.BOTTOM, mContext.dpToPx(0))
            typeLp.setMargin(R.id.svgaIv2, ConstraintSet.BOTTOM, mContext.dpToPx(0))
            typeLp.applyTo(svgaRootLayout)
        }

        // The queue is filled before the first call; with a null or empty list startPlaySvg goes
        // straight to the completion branch.
        svgPlayList?.let { svgPlayQueue.addAll(it) }
        startPlaySvg(svgaIv1, false)

        // The config request runs after playback starts; until it returns, the rules popup shows
        // the default content.
        getData()
    }

    override fun initEvents() {
        super.initEvents()

        // Each listener keeps a weak reference to the dialog and the view it belongs to, so a type
        // 1 choice starts the next item in the same view that was clicked.
        svgaIv1?.setOnAnimKeyClickListener(
            PlaceholderClickListener(
                svgaIv1,
                WeakReference(this)
            )
        )
        svgaIv2?.setOnAnimKeyClickListener(
            PlaceholderClickListener(
                svgaIv2,
                WeakReference(this)
            )
        )

        // Confirm button of the "receive" countdown; it marks completion before dismissing so
        // onMyDismiss receives true.
        countDownConfirmTv?.setOnClickListener {
            isComplete = true
            onComplete?.invoke()
            dismiss()
        }
        // The close text also clears the user's pack flag with setIsfpackBag(0) and calls stopAnimation(true)
        // on svgaIv1 and stopAnimation() on svgaIv2 before dismissing.
        tv_close_svg?.setOnClickListener {
            isComplete = true
            AppGlobals.currentUser?.setIsfpackBag(0)
            onComplete?.invoke()
            svgaIv1.stopAnimation(true)
            svgaIv2?.stopAnimation()
            tv_close_svg.setVisibleOrGone(false)
            this.dismiss()
        }
        // Plain close without setting isComplete, so onMyDismiss receives false unless the
        // sequence already completed.
        closeIv?.setOnClickListener {
            this.dismiss()
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_recharge_activity_svg
    }

    override fun widthIsMathParent(): Boolean {
        return true
    }

    override fun isCenter(): Boolean {
        return true
    }

    /**
     * False keeps taps outside the dialog from dismissing it; only the buttons, the broadcast or a
     * configuration change close it.
     */
    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }


    override fun setBackgroundDimAlpha(): Float {
        return 0.5f
    }

    /**
     * Showing and dismissing only happen when the context is an Activity that is neither finishing
     * nor destroyed; with any other context both calls do nothing. isComplete resets only after a
     * successful show.
     */
    override fun show() {
        if (mContext is Activity) {
            if (!(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
                super.show()
                isComplete = false
            }
        }
    }

    override fun dismiss() {
        if (mContext is Activity) {
            if (!(mContext as Activity).isDestroyed) {
                super.dismiss()
            }
        }
    }

    /**
     * Teardown runs in this order: cancel tracked HTTP calls for this class, unregister the
     * receiver, reset the party flag for type 1, drop pending handoff posts and report isComplete.
     * After that it closes the popup, stops the countdown and clears every queue and both views.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        ActivityStackManager.getInstance().cancel(RechargeActivitySvgDialog::class.java)
        EventBus.getInstance().getRegistry().unregister(receiver)

        if (type == 1) {
            CelebrationParty.chargeDialogShowing = false
        }
        clickable = true
        // Removes runnable and delayRunnable if a handoff frame posted them within the last 50 ms,
        // so no item starts after closing.
        mHandler.removeCallbacksAndMessages(null)

        // Reported before the queues are cleared, so the callback still sees the state at the
        // moment of dismissal.
        onMyDismiss?.invoke(isComplete)

        popupWindow?.let {
            if (it.isShowing)
                it.dismiss()

            popupWindow = null
        }

        mDelayDisposable?.let {
            it.dispose()
            mDelayDisposable = null
        }
        clickPlaceholder?.clear()
        svgPlayList?.clear()
        svgPlayQueue.clear()
        svgaIv1?.stopAnimation()
        svgaIv1?.clearAnimation()
        svgaIv2?.stopAnimation()
        svgaIv2?.clearAnimation()
    }

    /**
     * The type parameter shadows the dialog's type field inside this method.
     */
    override fun onReceive(action: String?, type: Int, params: Bundle?) {
        when (action) {
            "navice_pay_succeed" -> {
                val rechargeType = params?.getInt("rechargeType")
                // 10005 is the same code this dialog passes to PayDialog.create, so only that
                // purchase clears both pack flags. Completion is signalled only while the dialog
                // is showing, and the dialog stays open.
                if (rechargeType != null && rechargeType == 10005) {
                    AppGlobals.currentUser?.setShowfpacksvg(0)
                    AppGlobals.currentUser?.setIsfpackBag(0)
                    if (isShowing) {
                        onComplete?.invoke()
                        tv_close_svg.setVisibleOrGone(false)
                    }
                }
            }
            "action_configuration_changed" -> {
                // Any configuration change closes the dialog instead of laying out the sized views
                // again.
                dismiss()
            }
        }
    }

    @Suppress("ObjectLiteralToLambda")
    private fun getData() {
        // os, rid and subtype are sent; the response only ever replaces content, and a failure
        // keeps the default text.
        val params = NSRequestParams()
        params.put("os", "1")
        params.put("rid", rid)
        params.put("subtype", rechargeType)
        val call =
            HttpClient.getInstance().request("https://api.example/room/getPackRechargeConfig", params,
                object : HttpCallback<RechargeActivityRewardConfig>() {
                    override fun onSuccess(
                        code: Int,
                        json: String?,
                        msg: String?,
                        data: RechargeActivityRewardConfig?
                    ) {
                        if (code == 200
                            && data != null
                            && data.data != null
                        ) {
                            content = data.data?.content!!
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                    }

                })

        // Registering the call under this class lets onDismiss cancel it through
        // ActivityStackManager.
        val tracker: ActivityStackManager = ActivityStackManager.getInstance()
        tracker.addCall(RechargeActivitySvgDialog::class.java, call)
    }

    /**
     * Takes the next item off the queue and plays it in svgaIv. With an empty queue it marks
     * completion, hides the close text and shows closeIv only for type 2. needStopLast is handed
     * on unchanged to startDownloadAndPlay.
     */
    private fun startPlaySvg(svgaIv: SVGAImageView?, needStopLast: Boolean = false) {
        val queueSize = svgPlayQueue.size
        LogUtil.logDebugTagged(TAG, "startPlaySvg-->$queueSize")
        if (queueSize > 0) {
            // runCatching swallows exceptions from starting the item, so a failing item leaves the
            // dialog without moving on.
            svgPlayQueue.runCatching {
                pollFirst()?.let {
                    runCatching { startDownloadAndPlay(it, svgaIv, needStopLast) }
                } ?: {
                    isComplete = true
                    onComplete?.invoke()
                    tv_close_svg.setVisibleOrGone(false)
                }
            }
        } else {
            LogUtil.logDebugTagged(TAG, "startPlaySvg display complete")
            isComplete = true
            onComplete?.invoke()
            tv_close_svg.setVisibleOrGone(false)
            closeIv?.visibility = if (type != 2) View.GONE else View.VISIBLE
        }
    }

    /**
     * Gets the animation through downloadOrUseNetSVGA, then installs a callback that chains
     * playback. A launchTask block then sets the countdown views, fills the placeholders and
     * starts the view. stopLast is a local copy of needStopLast that the callback captures.
     */
    fun startDownloadAndPlay(
        svgPlay: RechargeActivitySvg,
        svgView: SVGAImageView?,
        needStopLast: Boolean = false
    ) {
        var stopLast = needStopLast
        downloadOrUseNetSVGA(svgPlay.url, svgPlay.svgName) { videoItem ->
            if (videoItem == null) {
                // A null result skips this item and plays the next queued one in the same view,
                // on the main thread and only while the dialog is still showing.
                launchTask { if (isShowing) startPlaySvg(svgView, needStopLast) }
            } else {
                svgView?.callback = object : SvgaFinishCallback() {
                    override fun onFinished() {
                        super.onFinished()
                        LogUtil.logDebugTagged(TAG, "startPlaySvg onFinished")
                        // An item that is not "receive" and has percentage -1 has no handoff
                        // frame, so the next item starts in svgaIv1 only when it finishes.
                        // "receive" items never chain from here and wait for the countdown
                        // instead.
                        if (!TextUtils.equals(
                                svgPlay.showCountDown,
                                "receive"
                            ) && svgPlay.percentage == -1
                        ) {
                            if (!stopLast)
                                startPlaySvg(svgaIv1, false)
                        }
                    }

                    override fun onStep(frame: Int, percentage: Double) {
                        super.onStep(frame, percentage)
                        // For "receive" items the frame equal to percentage posts delayRunnable;
                        // return skips the ordinary handoff check below.
                        if (TextUtils.equals(svgPlay.showCountDown, "receive") && !stopLast) {
                            if (frame == svgPlay.percentage) {
                                LogUtil.logDebugTagged(
                                    TAG,
                                    "receive onStep frame-->$frame  percentage-->$percentage"
                                )
                                mHandler.removeCallbacks(delayRunnable)
                                mHandler.postDelayed(delayRunnable, 50)
                            }
                            return
                        }
                        // percentage doubles as a frame number. When frame equals it, runnable is
                        // posted 50 ms later, and earlier posts are removed so repeated steps on
                        // the same frame start only one next item.
                        if (svgPlay.percentage != -1 && !stopLast) {
                            if (frame == svgPlay.percentage) {
                                LogUtil.logDebugTagged(
                                    TAG,
                                    "onStep frame-->$frame  percentage-->$percentage"
                                )
                                mHandler.removeCallbacks(runnable)
                                mHandler.postDelayed(runnable, 50)
                            }
                        }
                    }
                }

                launchTask({
                    // Cleared here, so the guard from needStopLast only applies to callbacks that
                    // fire before this task runs.
                    if (stopLast)
                        stopLast = false
                    // "auto_count" items show a count of 5 down to 1; its completion drops two
                    // items from the queue without starting playback.
                    if (TextUtils.equals(svgPlay.showCountDown, "auto_count")) {
                        countDownTv?.visibility = View.VISIBLE
                        countDownConfirmTv?.visibility = View.GONE
                        startCountDown(5, countDownTv, svgPlay.showCountDown, 0)
                    } else {
                        countDownTv?.visibility = View.GONE
                        countDownConfirmTv?.visibility = View.GONE
                    }

                    // Image, text and click placeholders are all applied to the same SVGADynamicEntity instance
                    // before setVideoItem() receives it with the video item and startAnimation() is called.
                    val dynamicItem = SVGADynamicEntity()
                    // setSvgBitmap loads in its own task, so an image may be applied after
                    // playback has begun.
                    svgPlay.img_placeholder.forEach { placeHolder ->
                        setSvgBitmap(dynamicItem, placeHolder.key, placeHolder.value)
                    }
                    svgPlay.text_placeholder.forEach { placeHolder ->
                        updateText(
                            dynamicItem,
                            placeHolder.key,
                            placeHolder.value,
                            placeHolder.textColor,
                            placeHolder.textSize
                        )
                    }
                    // Only the keys go to setClickArea(); clickPlaceholder keeps the full entries so the
                    // listener can read each key's value.
                    val clickKeys: MutableList<String> = ArrayList<String>()
                    clickPlaceholder = svgPlay.click_placeholder
                    for (key in svgPlay.click_placeholder) {
                        clickKeys.add(key.key)
                    }
                    dynamicItem.setClickArea(clickKeys)
                    svgView?.setVideoItem(videoItem, dynamicItem)
                    svgView?.startAnimation()
                })
            }
        }
    }

    fun setSvgBitmap(dynamicItem: SVGADynamicEntity, key: String?, imgUrl: String?) {
        launchTask {
            val bitmap = ImageLoader.fetchBitmap(mContext, imgUrl)
            dynamicItem.setDynamicImage(bitmap, key)
        }
    }

    /**
     * Builds a centred paint from textSize in pixels and textColor, which must be a string
     * Color.parseColor accepts, such as "#RRGGBB". Empty content is replaced by a fixed
     * countdown-style text.
     */
    fun updateText(
        dynamicItem: SVGADynamicEntity,
        key: String?,
        content: String?,
        textColor: String,
        textSize: Int
    ) {
        val aPaint = TextPaint()
        aPaint.textSize = textSize.toFloat()
        aPaint.textAlign = Paint.Align.CENTER
        aPaint.color = Color.parseColor(textColor)
        if (TextUtils.isEmpty(content)) {
            dynamicItem.setDynamicText("02天23时59分59秒", aPaint, key)
        } else {
            dynamicItem.setDynamicText(content, aPaint, key)
        }
    }

    /**
     * The popup is built once and reused; ruleTv is refreshed each time so it shows whatever
     * content holds at that moment, including text from getData.
     */
    private fun showRulePop() {
        if (popupWindow == null) {
            popupWindow = PopupWindow(mContext)
            val view =
                LayoutInflater.from(mContext)
                    .inflate(R.layout.pop_recharge_activity_welfare_bag_rule, null, false)
            ruleTv = view?.findViewById(R.id.ruleTv)
            popupWindow?.contentView = view
            popupWindow?.width = mContext.dpToPx(220)
            popupWindow?.height = mContext.dpToPx(182)
            // Not focusable but outside-touchable with a transparent background, so a tap outside
            // closes it while the dialog keeps input.
            popupWindow?.isFocusable = false
            popupWindow?.isOutsideTouchable = true
            popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        ruleTv?.text = content
        // Shown in svgaIv1's window at the right edge, vertically centred, with offsets 160 and
        // -50 in pixels.
        popupWindow?.showAtLocation(svgaIv1, Gravity.CENTER_VERTICAL or Gravity.RIGHT, 160, -50)
    }

    /**
     * needCount 需要倒计时的秒数
     * 例如 5 则 倒计时:5 4 3 2 1
     */
    fun startCountDown(
        needCount: Int,
        c: TextView?,
        b: String,
        takeCount: Int
    ) {
        // interval emits 0, 1, 2… once a second starting at once, take keeps needCount + takeCount
        // ticks, and CountDownMapper turns tick t into needCount - t. For example, needCount 5
        // with takeCount 0 gives 5,4,3,2,1, and needCount 3 with takeCount 2 gives 3,2,1,0,-1
        // before onComplete.
        Observable
            .interval(
                0,
                1,
                TimeUnit.SECONDS
            )
            .take(needCount.toLong() + takeCount)
            .map(CountDownMapper(needCount)) //将递增序列转换成倒计时对应的数字
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()) //主线程显示
            .subscribe(object : Observer<Long> {
                // Storing the disposable lets a click or onDismiss stop this count, after which
                // onComplete never runs.
                override fun onSubscribe(d: Disposable) {
                    mDelayDisposable = d
                }

                override fun onNext(value: Long) {
                    updateCountText(value)
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                    if (mDelayDisposable != null) {
                        mDelayDisposable?.dispose()
                        mDelayDisposable = null
                    }
                    // b decides the finish: "auto_count" drops two queue items, while "receive"
                    // sets the button text, marks completion and hides the close text.
                    if (TextUtils.equals(b, "auto_count")) {
                        svgPlayQueue.pollFirst()
                        svgPlayQueue.pollFirst()
                    } else if (TextUtils.equals(b, "receive")) {
                        c?.text = "收下"
                        isComplete = true
                        onComplete?.invoke()
                        tv_close_svg.setVisibleOrGone(false)
                    }
                }

                private fun updateCountText(value: Long) {
                    if (TextUtils.equals(b, "auto_count")) {
                        c?.text = "${value}秒后将自动为您选择"
                    } else if (TextUtils.equals(b, "receive")) {
                        c?.text = "收下 (${value})"
                    }
                }
            })
    }

    /**
     * 倒计时数字变化关系
     */
    class CountDownMapper(private val startDelayTime: Int) : Function<Long, Long> {
        /**
         * For example, startDelayTime 5 and t 2 give 3.
         */
        override fun apply(t: Long): Long {
            return startDelayTime - t
        }
    }

    /**
     * Holds the dialog weakly and looks it up again on each click, so once the dialog is collected
     * a click does nothing.
     */
    class PlaceholderClickListener(
        var svgView: SVGAImageView?,
        var dialogReference: WeakReference<RechargeActivitySvgDialog>?
    ) : SVGAClickAreaListener {
        override fun onClick(clickKey: String) {
            // ClickGuard drops fast repeated taps before any matching.
            if (ClickGuard.isFastClick()) return
            // Each holder is checked against clickKey; return@let only leaves the inner let, so
            // the loop keeps going over the remaining holders.
            dialogReference?.get()?.clickPlaceholder?.let {
                for (holder in it) {
                    dialogReference?.get()?.let { dialog ->
                        if (dialog.type == 2) {
                            if (TextUtils.equals(clickKey, holder.key)
                                && TextUtils.equals(holder.value, "规则弹窗")
                            ) {
                                dialogReference?.get()?.showRulePop()
                                return@let
                            }
                            if (TextUtils.equals(clickKey, holder.key)
                                && TextUtils.equals(holder.value, "充值按钮")
                            ) {
                                dialog.showPayDialog(
                                    dialogReference?.get()?.mContext,
                                    dialogReference?.get()?.rid?.toInt() ?: 0,
                                    dialogReference?.get()?.rechargeType
                                )
                            }
                            return@let
                        }
                    }
                    dialogReference?.get()?.let { dialog ->
                        if (dialog.type == 1) {
                            if (dialog != null) {
                                // Type 1: once a choice is taken, clickable stays false until
                                // onDismiss. Any running countdown is stopped first, even when the
                                // key does not match.
                                if (!dialog.clickable) return@let
                                dialogReference?.get()?.mDelayDisposable?.let { delay ->
                                    delay.dispose()
                                    dialogReference?.get()?.mDelayDisposable = null
                                }
                                // Value "0" plays the queue head and then drops the next item, "1"
                                // drops one and plays the following, and "2" drops two and plays
                                // the third. For example, queue A,B,C,D with "1" plays B and
                                // leaves C,D.
                                if (TextUtils.equals(clickKey, holder.key)
                                    && TextUtils.equals(holder.value, "0")
                                ) {
                                    dialogReference?.get()?.clickable = false
                                    dialogReference?.get()?.startPlaySvg(svgView, true)
                                    dialogReference?.get()?.svgPlayQueue?.pollFirst()
                                    return@let
                                }
                                if (TextUtils.equals(clickKey, holder.key)
                                    && TextUtils.equals(holder.value, "1")
                                ) {
                                    dialogReference?.get()?.clickable = false
                                    dialogReference?.get()?.svgPlayQueue?.pollFirst()
                                    dialogReference?.get()?.startPlaySvg(svgView, true)
                                    return@let
                                }
                                if (TextUtils.equals(clickKey, holder.key)
                                    && TextUtils.equals(holder.value, "2")
                                ) {
                                    dialogReference?.get()?.clickable = false
                                    dialogReference?.get()?.svgPlayQueue?.pollFirst()
                                    dialogReference?.get()?.svgPlayQueue?.pollFirst()
                                    dialogReference?.get()?.startPlaySvg(svgView, true)
                                    return@let
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps subtype to price: "pack_f100_rechage" gives 100, "pack_f6_rechage" gives 6 and anything
     * else gives 1. 10005 is the code onReceive later matches for pay success.
     */
    fun showPayDialog(mContext: Context?, roomId: Int, subtype: String?) {
        var price = 1
        when (subtype) {
            "pack_f100_rechage" -> {
                price = 100
            }
            "pack_f6_rechage" -> {
                price = 6
            }
        }

        // mContext must be non-null here; !! throws otherwise.
        PayDialog.create(mContext!!, roomId, price, 10005, subtype, "")
    }
}
