/*
 * Shows one live-room red packet at a time: it counts down, lets the user grab it once the
 * countdown ends, and then shows the grab result and, if needed, a verification step before
 * claiming. Room data or pushed packets come in through setRedPacketData and showRedPacket, and
 * refreshPacketView starts an Rx countdown that drives the progress ring, the time text, the shake
 * animation and the server time checks. When the countdown ends, handler messages schedule the
 * hide and a one-second tick for lastTimeCallBack. robRedPacket, showRobResultDialog, the
 * verification listener and requestReceive then run in that order. A packet with a different key
 * waits in pendingPackets and is shown once the current one is dropped.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.RedPacket
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.progress.RoundRectProgressLayout
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import app.AppGlobals
import app.core.VerificationManager
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.tracking.StatisticsUtil
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.TimeFormatter
import app.util.ViewUtil
import app.event.EventDispatcher
import org.json.JSONObject

/**
 * Compound view that inflates its own layout and implements the head-area showView callback, so it
 * can be animated in when it becomes visible.
 */
class LiveRedPacketView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr), LiveRoomHeadThirdView.ShowViewCallback {

    /**
     * Ring whose progress is set from calcProgress on each countdown tick and set to 100 when the
     * countdown completes.
     */
    private var progressLayout: RoundRectProgressLayout? = null
    private var timeText: TextView? = null
    private var countText: TextView? = null
    private var packetImage: ImageView? = null
    /**
     * Packet now on screen; null means none, and a new packet then goes straight to display
     * instead of into pendingPackets.
     */
    private var redPacket: RedPacket? = null
    /**
     * Room whose rid is sent with the time-check, grab and receive requests; requestReceive does
     * nothing while it is null.
     */
    private var roomInfo: RoomInfo? = null

    //是否正在抢红包
    private var grabbing = false

    /**
     * Created lazily the first time the result dialog's button needs verification, then reused for
     * later verifications.
     */
    private var verifier: VerificationManager? = null
    /**
     * 倒数计时器，完成后才可以抢红包
     */
    private var timerDisposable: Disposable? = null
    /**
     * Infinite shake animator on packetImage; startRotation replaces it, while pauseRotation only
     * pauses it and resets the rotation to zero.
     */
    var rotationAnimator: ObjectAnimator? = null
    /**
     * 红包总时长
     */
    private var downTime: Int = 0
    /**
     * 倒数计时是否完成
     */
    private var countdownFinished = false

    /**
     * Gets the remaining seconds 5 down to 0 during the countdown, 0 again on completion, then -1
     * to -11 once per second afterwards, or -11 at once after a grab reply.
     */
    var lastTimeCallBack: ((Int) -> Unit)? = null
    /**
     * Result dialog from the latest showRobResultDialog call; requestReceive dismisses it on code
     * 200 or 400.
     */
    private var dialog: AlertDialog? = null

    /**
     * 抢到红包领取按钮
     */
    private var receiveButton: TextView?= null
    /**
     * Amount passed to the last showRobResultDialog call; 0 there selects the failure layout.
     */
    private var coin = 0L

    /**
     * Verification result handler: a pass resets num to 5 and claims the packet with the validate
     * token, and a failure decrements num and asks the user to retry.
     */
    var shuMeiVerListener: VerificationManager.VerificationCallback = object : VerificationManager.VerificationCallback {
        override fun onShuMeiError(code: Int) {
            LogUtil.log("onShuMeiError:code = $code")
        }

        override fun onShuMeiValidate(validate: String, pass: Boolean) {
            StatisticsUtil.onEventDefault("90060")
            if (pass) {
                // The verifier is dismissed before the claim request so the claim does not run
                // behind the verification UI.
                verifier?.dismiss()
                num = 5
                requestReceive(validate)
                StatisticsUtil.onEventDefault("90061")

            } else {
                // Only the shown code changes num: a pass or a new verification sets it back to 5.
                num--
                RoomNavigator.showToast("没有对齐噢，再试试吧！")
                StatisticsUtil.onEventDefault("90062")
            }
        }
    }


    /**
     * 等待展示的红包，当前红包结束后依次展示
     */
    private val pendingPackets: MutableList<RedPacket> = ArrayList()
    /**
     * Main-thread scheduler: 3 is the delayed hide after the countdown, 2 moves to the next
     * pending packet or hides the view, and 4 is the one-second tick after completion.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Message 3 is only a delayed alias for 2, so it can be cancelled with
                // removeMessages(3) without touching an immediate 2.
                3 -> sendEmptyMessage(2)
                2 -> {
                    // Clearing redPacket first makes showRedPacket treat the next packet as new
                    // and display it instead of queueing it again.
                    redPacket = null
                    if (pendingPackets.size > 0) {
                        // FIFO: the oldest waiting packet is shown next, and removing it first
                        // keeps it from being shown twice.
                        val firstRedPacket = pendingPackets[0]
                        pendingPackets.removeAt(0)
                        showRedPacket(firstRedPacket)
                    } else {
                        clearRedPacketState()
                        visibility = View.GONE
                    }
                }
                4 -> {
                    if (lastTimeCallBack != null) {
                        // arg1 counts seconds since completion, so the callback gets negative
                        // values: -1 for the first tick.
                        val a: Int = 0 - msg.arg1//转为负数
                        lastTimeCallBack?.invoke(a)
                    }
                    val message_1 = Message()
                    message_1.what = 4
                    message_1.arg1 = msg.arg1 + 1
                    // The tick re-posts itself until arg1 would exceed 11. Starting from arg1 = 1,
                    // the callback receives -1 through -11, one per second.
                    if (message_1.arg1 <= 11) {
                        sendMessageDelayed(message_1, 1000)
                    }
                }
            }

        }
    }
    /**
     * Key of the packet grabbed successfully; requestReceive sends it, and a failed grab resets it
     * to empty.
     */
    private var redKey: String = ""

    init {
        val inflate = LayoutInflater.from(context)
        inflate.inflate(getResourceLayout(), this)
        // Stays disabled until showView animates the view in.
        isEnabled = false
        bindViews()

    }

    /**
     * Asks the server for the packet's remaining time. A code-200 reply overwrites redbag_downtime
     * and restarts the countdown from it through refreshPacketView. A failed request leaves the
     * running countdown as it is.
     */
    private fun requestCheckTime() {
        if (redPacket == null) return
        val httpClient = HttpClient.getInstance()
        val params = NSRequestParams()
        params.put("rid", roomInfo?.rid)
        // The second null check also gives a smart-cast local, because redPacket is a mutable
        // property that the handler may clear.
        val packet = redPacket ?: return
        params.put("key", packet.redbag_key)
        httpClient.request("https://api.live.example/api/redbag/checkTime", params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, responseMessage: String?, result: BaseResultInfo?) {
                if (responseString != null) {
                    try {
                        val response = JSONObject(responseString)
                        val code = response.optString("code")
                        val message = response.optString("message")
                        if ("200" == code) {
                            val optJSONObject = response.optJSONObject("data")
                            val reTime = optJSONObject.optInt("time")
                            // Uses redPacket again instead of packet, so if the handler already
                            // moved on, the reply updates the packet now shown.
                            redPacket?.apply {
                                redbag_downtime = reTime
                            }
                            refreshPacketView()
                        } else {
                            RoomNavigator.showToast(message.toString())
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        RoomNavigator.showToast("数据解析出错！")
                    }
                } else {
                    RoomNavigator.showToast("服务端异常！")
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {

            }
        })
    }

    /**
     * Runs a per-second countdown from time to 0 on the main thread. A negative time is ignored.
     * downTime is kept from the first call, so a restart after a time check measures progress
     * against the original total. For example, with a first total of 120 and a restart at 90,
     * progress is 25.
     */
    private fun startCountdown(time: Int) {
        if (time < 0) return
        if (downTime == 0) {
            downTime = time
        }
        // Cancels any earlier countdown so that two timers never write the same views, for
        // instance after a time check or a same-key refresh.
        timerDisposable?.run {
            if (!this.isDisposed) {
                this.dispose()
                this@LiveRedPacketView.timerDisposable = null
            }
        }
        // Emits 0..time, time+1 values with no initial delay; CountdownMapper turns them into
        // remaining seconds. For time = 3 the view gets 3, 2, 1, 0 and then onComplete.
        Observable.intervalRange(0, time.toLong() + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(CountdownMapper(time))
                .observeOn(AndroidSchedulers.mainThread()) //回到主线程 处理接收到的事件
                .subscribe(object : Observer<Int> {
                    override fun onSubscribe(d: Disposable) {
                        timerDisposable = d
                        run { LogUtil.debug("LiveRedPacketManager 返回时间  ========  onSubscribe") }
                    }

                    override fun onNext(aLong: Int) {
                        LogUtil.debug("LiveRedPacketManager 返回时间 ====== $aLong")
                        // Grabbing is blocked again on every tick, so a countdown restarted by a
                        // refresh also locks robRedPacket.
                        countdownFinished = false
                        progressLayout?.run {
                            // At 0 remaining, calcProgress returns 0, so the ring drops to 0 for
                            // the last tick until onComplete sets it to 100.
                            progressLayout?.setProgress(calcProgress(aLong, downTime))
                        }
                        if (aLong < 0) {
                            setVisibleOrGoneSafely(timeText, false)
                            return
                        }else{
                            // Only the last five seconds, 5 through 0, go to the callback.
                            if(aLong < 6){
                                lastTimeCallBack?.invoke(aLong)
                            }
                        }
                        timeText?.run {
                            setVisibleOrGoneSafely(timeText, true)
                            text = TimeFormatter.formatMinuteSecond(aLong.toLong() * 1000L)
                        }
                        redPacket?.run {
                            // Keeps the packet's remaining time current, so a later
                            // refreshPacketView with the same object resumes from here instead of
                            // from the first value.
                            redPacket?.redbag_downtime = aLong
                        }


                        onCountdownTick(aLong)
                    }

                    override fun onError(e: Throwable) {
                        run { LogUtil.debug("LiveRedPacketManager 返回时间  ========" + e.message) }
                    }

                    // End of the countdown: the packet becomes grabbable, and the hide timer and
                    // the post-completion tick are started.
                    override fun onComplete() {
                        run { LogUtil.debug("LiveRedPacketManager 返回时间  ========  onComplete") }
                        progressLayout?.setProgress(100)
                        timeText?.run {
                            text = "待领取"
                        }
                        if (lastTimeCallBack != null) {
                            lastTimeCallBack?.invoke(0)
                        }

                        // robRedPacket checks this flag; it is set before the view becomes
                        // clickable.
                        countdownFinished = true

                        pauseRotation()
                        packetImage?.setClickable(true)
                        // If the user does not grab within hideDelay (10 s), message 3, then
                        // message 2, drops this packet; a grab reply removes message 3 first.
                        handler!!.sendEmptyMessageDelayed(3, hideDelay.toLong()) //延时后隐藏红包

                        val message = Message()
                        message.what = 4
                        message.arg1 = 1
                        handler.sendMessageDelayed(message, 1000)
                    }
                })
    }


    /**
     * Shakes the packet while 1 to 90 seconds remain and keeps it still above 90. Exactly 90 and
     * 10 seconds trigger a server time check, and each check may restart the countdown. Each tick
     * in range rebuilds the animator through startRotation.
     */
    private fun onCountdownTick(downTime: Int) {
        if (1 <= downTime && 90 >= downTime) {
            startRotation()
            if (downTime == 90 || downTime == 10) {
                requestCheckTime()
            }
        } else if (downTime > 90) {
            pauseRotation()
        }
    }

    /**
     * Resets the progress base so the next packet's first countdown sets its own total, and sends
     * the hint event through EventDispatcher.
     */
    private fun clearRedPacketState() {
        downTime = 0
        EventDispatcher.getInstance().send("action_red_package_hint", 1048581, null)
    }

    /**
     * Re-enables grabbing, shows the count badge when there is more than one packet (capped at
     * "99+", so 150 reads "99+"), and restarts the countdown from redbag_downtime. redbag_count
     * must be non-null here. Without a packet, the whole view is passed to ViewUtil.hide.
     */
    private fun refreshPacketView() {
        grabbing = false
        redPacket?.run {
            countText?.run {
                if (redbag_count!! > 1) {
                    ViewUtil.show(this)
                    var temp = redbag_count.toString()
                    if(redbag_count!! > 99){
                        temp = "99+"
                    }
                    text = temp
                } else {
                    ViewUtil.gone(this)
                }
            }

            // When redbag_downtime is null, no countdown starts and the packet never becomes
            // grabbable through this path.
            redbag_downtime?.run {
                startCountdown(this)
            }
        } ?: run {
            ViewUtil.hide(this@LiveRedPacketView)
        }

    }

    /**
     * Claims the grabbed packet with the verification token. It needs a room and a signed-in user,
     * and it sends redKey saved by the grab. The receive button is disabled while the request runs
     * and enabled again on every reply or failure.
     */
    private fun requestReceive(validate: String) {
        roomInfo?.run {
            if (null == AppGlobals.currentUser) return
            val httpClient = HttpClient.getInstance()
            val params = NSRequestParams()
            params.put("rid", roomInfo!!.rid)
            params.put("uid", AppGlobals.currentUser?.uid)
            params.put("redkey", redKey)
            //需要阻止多次点 兑换按钮
            receiveButton?.run {
                isClickable = false
            }
            params.put("validate", validate)
            httpClient.request("https://api.live.example/api/redbag/reveiveRedPack", params, object : HttpCallback<BaseResultInfo>() {
                override fun onSuccess(statusCode: Int, responseString: String?, responseMessage: String?, result: BaseResultInfo?) {
                    if (responseString != null) {
                        try {
                            val response = JSONObject(responseString)
                            val code = response.optString("code")
                            val message = response.optString("message")
                            // Only 200 (claimed) and 400 (timed out) close the result dialog. Any
                            // other code shows the server message and keeps the dialog open.
                            if ("200" == code) {
                                RoomNavigator.showToast("领取红包奖励成功")
                                if (dialog != null && dialog!!.isShowing) {
                                    dialog!!.dismiss()
                                }
                            } else if ("400" == code) {
                                RoomNavigator.showToast("领取红包超时，下次请及时领取")
                                if (dialog != null && dialog!!.isShowing) {
                                    dialog!!.dismiss()
                                }
                            } else if ("4004" == code) {
                                RoomNavigator.showToast(message.toString())
                            } else {
                                RoomNavigator.showToast(message.toString())
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            RoomNavigator.showToast("数据解析出错！")
                        }
                    } else {
                        RoomNavigator.showToast("服务端异常！")
                    }
                    //需要阻止多次点 兑换按钮
                    receiveButton?.run {
                        isClickable = true
                    }
                }

                override fun onFailure(statusCode: Int, errorMsg: String?) {
                    //需要阻止多次点 兑换按钮
                    receiveButton?.run {
                        isClickable = true
                    }
                }
            })
        }

    }

    /**
     * Looks up the inflated children; countText and the others stay null if the layout lacks these
     * ids, and each use is null-safe.
     */
    private fun bindViews() {
        progressLayout = findViewById(R.id.liveRebPacketLayout)
        timeText = findViewById(R.id.tvRedPacketTime)
        packetImage = findViewById(R.id.ivLiveRedPacket)
        countText = findViewById(R.id.tv_redpacket_count)
    }

    /** True while a packet waits to be shown after the current one. */
    fun hasPendingPackets(): Boolean = pendingPackets.isNotEmpty()

    /**
     * 展示红包信息
     */
    fun showRedPacket(redPacket: RedPacket) {
        // With nothing on screen, the packet is shown at once.
        if (this.redPacket == null) {
            this.redPacket = redPacket
            refreshPacketView()
        } else {
            //如果新红包和正在展示的是同一个 就修改该对象的可变属性 否则进等待列表
            if (this.redPacket?.redbag_key == redPacket.redbag_key) {
                // Same key: the newer object replaces the shown one and the countdown restarts
                // from its time.
                this.redPacket = redPacket
                refreshPacketView()
            } else {
                // A queued packet with the same key is removed before the add, so each key is
                // queued at most once and its latest copy moves to the back of the queue.
                for (i in pendingPackets.indices) {
                    val existPacket = pendingPackets[i]
                    if (existPacket.redbag_key == redPacket.redbag_key) {
                        this.pendingPackets.removeAt(i)
                        break
                    }
                }
                pendingPackets.add(redPacket)
            }
        }
    }

    /**
     * 计算进度
     */
    fun calcProgress(num1: Int, num2: Int): Int {
        // Returns the elapsed percentage. The ratio is floored to two decimals, so num1 = 30 and
        // num2 = 120 gives 0.25 and then 75. A zero on either side gives 0 and avoids dividing by
        // zero.
        return if (num1 == 0 || num2 == 0) {
            0
        } else (((1 - BigDecimal(num1).divide(BigDecimal(num2), 2, RoundingMode.FLOOR).toDouble()) * 100)).toInt()
    }

    /**
     * 倒计时停止
     */
    fun stopCountdown() {
        // Stops every timer: the animator, the Rx countdown and all handler messages, including
        // the pending hide and the post-completion ticks.
        rotationAnimator?.end()
        rotationAnimator = null
        countdownFinished = true
        downTime = 0
        timerDisposable?.run {
            if (!this.isDisposed) this.dispose()
            timerDisposable = null
        }
        // Passing null removes every message type, 2, 3 and 4 alike.
        handler!!.removeCallbacksAndMessages(null)
    }

    /**
     * 抢红包
     */
    fun robRedPacket() {
        LogUtil.log("----robRedPacket---start---")
        // Only a finished countdown allows a grab; countdownFinished is set in onComplete and in
        // stopCountdown.
        if (!countdownFinished) { //只有倒计时结束了才能抢红包
            RoomNavigator.showToast("倒计时结束后才可以抢红包")
            return
        }
        // grabbing blocks repeated grab requests. It is cleared by a 402 reply, a failed request,
        // or by refreshPacketView when the next packet is shown.
        if (grabbing) return
        if (redPacket == null) return
        val httpClient = HttpClient.getInstance()
        val params = NSRequestParams()
        params.put("rid", roomInfo?.rid)
        params.put("key", redPacket?.redbag_key)
        params.put("shuMeiDeviceId", ZalvoTiaApplication.shuMeiDeviceId)
        // Set before the request so a second tap while it runs returns at the grabbing check.
        grabbing = true
        httpClient.request("https://api.live.example/api/redbag/grab", params, object : HttpCallback<BaseResultInfo>() {
            override fun onSuccess(statusCode: Int, responseString: String?, responseMessage: String?, result: BaseResultInfo?) {
                if (responseString != null) {
                    try {
                        val response = JSONObject(responseString)
                        val code = response.optInt("code")
                        val message = response.optString("message")
                        when (code) {
                            200 -> {
                                // Cancels the delayed hide, since the packet is removed right now.
                                handler!!.removeMessages(3)
                                clearRedPacketState()
                                visibility = View.GONE
                                val resultJSONObject = response.optJSONObject("data")
                                val count = resultJSONObject.optLong("count")
                                // redVerify 1 makes the result dialog ask for verification before
                                // claiming; any other value shows the amount as already paid.
                                val open = resultJSONObject.optInt("redVerify").toLong()
                                redPacket?.run {
                                    redKey = this.redbag_key!!
                                }
                                LogUtil.log("打印是否要验证$open")
                                //易盾验证 1=需要 0/nul =不需要
                                if (open == 1L) {
                                    showRobResultDialog(context, true, count, message)
                                } else {
                                    showRobResultDialog(context, false, count, message)
                                }
                                handler!!.removeMessages(2)
                                // Moves on to the next pending packet at once instead of waiting
                                // for the hide delay; removeMessages(2) first keeps it from
                                // advancing twice.
                                handler!!.sendEmptyMessage(2)
                                handler!!.removeMessages(4)
                                if (lastTimeCallBack != null) {
                                    lastTimeCallBack?.invoke(-11)
                                }
                                LogUtil.log("----robRedPacket---end   onSuccess---  抢到了 count = $count")
                            }
                            // 402 only re-allows grabbing, so the packet stays on screen and the
                            // user can tap again.
                            402 -> grabbing = false
                            else -> {
                                // Any other code is treated as a lost grab: the packet is dropped
                                // and a dialog with amount 0 shows the server message.
                                clearRedPacketState()
                                visibility = View.GONE
                                handler!!.removeMessages(3)
                                showRobResultDialog(context, false, 0, message)
                                handler!!.removeMessages(2)
                                handler!!.sendEmptyMessage(2)
                                handler!!.removeMessages(4)
                                if (lastTimeCallBack != null) {
                                    lastTimeCallBack?.invoke(-11)
                                }
                                redKey = ""

                            }
                        }
                        LogUtil.log("----robRedPacket---end   onSuccess---$message code = $code")
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        RoomNavigator.showToast("数据解析出错！")
                    }
                } else {
                    RoomNavigator.showToast("服务端异常！")
                }
            }

            override fun onFailure(statusCode: Int, errorMsg: String?) {
                grabbing = false
                LogUtil.log("----robRedPacket---end   onFailure---")
            }
        })
    }

    /**
     * 显示抢红包结果弹框
     *
     * @param ctx
     */
     fun showRobResultDialog(ctx: Context?, needVerify:Boolean, coin: Long, message: String?) {
        // Builds the grab result dialog. An amount of 0 shows the failure text. A positive amount
        // either shows it as paid, or, when needVerify is true, turns the button into a
        // verification trigger. The dialog cannot be cancelled by back or by touching outside it.
        if (ctx == null) return
        this.coin = coin
        dialog = AlertDialog.Builder(ctx, R.style.CustomBgTransparentDialog).create()
        dialog?.run {
            // show() runs before setContentView, so the custom layout replaces the one the dialog
            // installs when it is shown.
            this.show()
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
            val window: Window? = this.window
            val inflate = LayoutInflater.from(ctx)
            val view = inflate.inflate(R.layout.rob_redpacket_pop, null)
            window?.setContentView(view)
            // Clearing this flag lets the dialog window take input-method focus.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
            val titleText = view.findViewById<TextView>(R.id.tv_rob_redPacket_title)
            val contentText = view.findViewById<TextView>(R.id.tv_rob_redPacket_content)
            val desText = view.findViewById<TextView>(R.id.tv_rob_redPacket_des)
            val btnBg = view.findViewById<View>(R.id.ll_btn_type_bg)
            val yidunIco = view.findViewById<View>(R.id.yidun_ico)
            val deletedImg = view.findViewById<ImageView>(R.id.red_delet)
            deletedImg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // When verification is still pending, closing the dialog asks for confirmation
                    // first; only callback type 2 dismisses it, so the reward is not dropped by
                    // one tap.
                    if(needVerify){
                        RoomNavigator.showConfirmDialog(ctx, AppGlobals.appContext.getString(R.string.exit_cupid_game), AppGlobals.appContext.getString(R.string.red_giveup_select), AppGlobals.appContext.getString(R.string.red_cancle_select), R.color.color_333333, R.color.color_ff3030, object : BaseDialog.OnClickCallback {
                            override fun onClickType(type: Int) {
                                if (2 == type) {
                                    if (dialog != null && dialog!!.isShowing) {
                                        dialog!!.dismiss()
                                    }
                                }
                            }
                        })

                    }else{
                        if (dialog != null && dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                    }

                }
            })

            // Kept as a field so requestReceive can disable it during the claim request.
            receiveButton = view.findViewById(R.id.ll_btn_type)
            if(coin == 0L){
                desText.visibility = View.GONE
                titleText.text = "很遗憾"
                // A null or empty server message falls back to a default failure line.
                contentText.text = if(TextUtils.isEmpty(message)) "红包擦肩而过" else message
                receiveButton?.run {
                    text = "确定"
                }
            }else{
                titleText.text = "恭喜您"
                if(needVerify){
                    yidunIco.visibility = View.VISIBLE
                    desText.visibility = View.VISIBLE
                    contentText.text = "恭喜您获得\n${coin}九点"
                    receiveButton?.run {
                        text = "点击完成验证"
                    }
                }else{
                    yidunIco.visibility = View.GONE
                    desText.visibility = View.GONE
                    contentText.text = "恭喜您获得\n${coin}九点"
                    receiveButton?.run {
                        text = "已发放到账户"
                    }
                }
            }

            btnBg.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Starts verification and closes this dialog; the listener then calls
                    // requestReceive on a pass, and on a failure the user is asked to retry.
                    if(needVerify){//验证：触发验证
                        if(verifier == null){
                            verifier = VerificationManager()

                        }
                        verifier?.verify(ctx, shuMeiVerListener)
                        num = 5
                        dialog?.cancel()
                    }else{
                        if(dialog != null && dialog!!.isShowing){
                            dialog!!.cancel()
                        }
                    }

                }
            })
        }

    }


    /**
     * 红包晃动动画，循环播放
     */
    fun startRotation() {
        // Keyframes swing between -20 and 20 degrees every tenth of the cycle and return to 0 at
        // both ends, so each two-second loop starts and ends level.
        val rotation: Keyframe = Keyframe.ofFloat(0f, 0f)
        val keyframe1: Keyframe = Keyframe.ofFloat(0.1f, -20f)
        val keyframe2: Keyframe = Keyframe.ofFloat(0.2f, 20f)
        val keyframe3: Keyframe = Keyframe.ofFloat(0.3f, -20f)
        val keyframe4: Keyframe = Keyframe.ofFloat(0.4f, 20f)
        val keyframe5: Keyframe = Keyframe.ofFloat(0.5f, -20f)
        val keyframe6: Keyframe = Keyframe.ofFloat(0.6f, 20f)
        val keyframe7: Keyframe = Keyframe.ofFloat(0.7f, -20f)
        val keyframe8: Keyframe = Keyframe.ofFloat(0.8f, 20f)
        val keyframe9: Keyframe = Keyframe.ofFloat(0.9f, -20f)
        val keyframe10: Keyframe = Keyframe.ofFloat(1f, 0f)
        val rotationHolder: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe("rotation", rotation, keyframe1, keyframe2, keyframe3, keyframe4, keyframe5, keyframe6, keyframe7, keyframe8, keyframe9, keyframe10)
        // Ends the old animator before replacing it, so repeated calls on each tick never leave
        // two infinite animators running on the image.
        rotationAnimator?.end()
        rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(packetImage, rotationHolder)
        rotationAnimator?.duration = 2000
        rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
        rotationAnimator?.start()
    }

    /**
     * Pauses instead of ending, and resets the rotation to 0, so the packet rests upright.
     */
    fun pauseRotation() {
        rotationAnimator?.pause()
        packetImage?.rotation = 0f
    }

    /**
     * Stops the animator and the countdown when the view leaves the window; handler messages are
     * not removed here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rotationAnimator?.run {
            this.end()
            rotationAnimator = null
        }
        timerDisposable?.run {
            if (!this.isDisposed) {
                this.dispose()
                this@LiveRedPacketView.timerDisposable = null
            }
        }
    }

    /**
     * Animates in only from GONE, scaling both axes from 0 to 1 over 300 ms, and enables the view;
     * calls while it is visible change nothing.
     */
    override fun showView() {
        if (visibility == View.GONE) {
            val placeholder1 = ObjectAnimator.ofFloat(this, View.SCALE_X, 0.0f, 1.0f)
            val placeholder2 = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0.0f, 1.0f)
            val set = AnimatorSet()
            set.duration = 300
            set.playTogether(placeholder1, placeholder2)
            set.setTarget(this)
            set.start()
            isEnabled = true
            visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the shown packet with the room's packet, which may be null, and refreshes; a null
     * packet hides the view. pendingPackets is left unchanged.
     */
    fun setRedPacketData(data: RoomInfo?) {
        roomInfo = data
        redPacket = data?.redbag
        refreshPacketView()
    }

    private fun getResourceLayout(): Int {
        return R.layout.view_live_red_packet
    }

    companion object {

        /**
         * 隐藏红包 延迟时间
         */
        private const val hideDelay = 10000
    }



    /**
     * Maps the interval index to remaining seconds: with time = 5, indexes 0..5 become 5..0.
     */
    internal class CountdownMapper constructor(private val time: Int) : Function<Long, Int> {
        @Throws(Exception::class)
        override fun apply(aLong: Long): Int {
            return time - aLong.toInt()
        }


    }

    var num =5

}
