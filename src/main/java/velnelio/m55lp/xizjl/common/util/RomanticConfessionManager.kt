/*
 * Runs a room's confession event UI. It reads event state from the room API or from pushed
 * messages, shows a countdown with a blessing button, plays two frame animations and feeds
 * confession barrages to the danmaku manager. Polling calls and handleConfessionMessage both end
 * in showCountdown, startFrameAnimations and setSendEnabled, and views are looked up from rootView
 * the first time they are needed. Each startFrameAnimations call posts a delayed fetchBgCircle on
 * the shared HttpClient handler, which restarts or stops the animations, so this forms a polling
 * loop. release breaks that loop and nulls the context, the root view and all six view fields.
 */
package velnelio.m55lp.xizjl.common.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import l.z.a.m.emoji.HttpClient
import app.util.DanmakuManager
import app.util.Log2
import api.callback.ApiCallbacks
import app.live.base.core.util.api.ApiManager as RoomApi
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BarrageBean
import velnelio.m55lp.xizjl.bean.LongLinksConfessionBean
import velnelio.m55lp.xizjl.bean.RoomBgBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.WorShipBean
import velnelio.m55lp.xizjl.bean.WorShipInfoBean
import velnelio.m55lp.xizjl.view.CountDownTextView
import velnelio.m55lp.xizjl.view.FrameImageView
import velnelio.m55lp.xizjl.view.dialog.RomanticConfessionMessageDialog
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class RomanticConfessionManager(
    var context: Context?,
    var rootView: View?,
    val roomInfo: RoomInfo?,
    var danmakuManager: DanmakuManager?
) : View.OnClickListener {

    var upFrameView: FrameImageView? = null
    var downFrameView: FrameImageView? = null
    var countDownView: CountDownTextView? = null
    var sendBlessingsView: ImageView? = null
    var romanticGroup: Group? = null
    var sugarView: ImageView? = null

    /**
     * Epoch second of the last barrage flush. queueBarrage only posts a new flush when the current
     * second is later than this value.
     */
    var lastBarrageSecond = 0L
    /**
     * Read once at construction and set to 0 when roomInfo is null. The background, barrage-list
     * and sugar calls use it, while the other requests read roomInfo.rid directly.
     */
    var roomId = roomInfo?.rid ?: 0
    /**
     * Holds barrages that arrived since the last flush. Each flush replaces it with a new list.
     */
    var barrages = ArrayList<BarrageBean>()

    /**
     * Once release has run, this stops scheduleBgCircleFetch from posting again.
     */
    private var released = false
    /**
     * A single Runnable instance is kept so that release can cancel it with removeCallbacks.
     */
    private val bgCircleFetch = Runnable { fetchBgCircle() }

    /**
     * Does nothing when roomInfo is null. runCatching discards any exception thrown by the request
     * call.
     */
    fun syncConfessionState() {
        val room = roomInfo ?: return
        runCatching {
            RoomApi.getInstance().getWorShipInfo(object : ApiCallbacks.WorShipInfoCallback {
                override fun onResult(data: WorShipInfoBean) {
                    data.over_second?.let {
                        showCountdown(it.toLong())
                    }
                    data.bg_circle?.let {
                        // A bg_circle of 0 or less leaves the animations in whatever state they
                        // are already in.
                        if (it.toLong() > 0L) {
                            startFrameAnimations(it.toLong())
                        }
                    }
                    data.is_bless()?.let {
                        // An is_bless value of 1 switches the button to its waiting state. Any
                        // other value, such as 0, enables it, and null leaves it unchanged.
                        setSendEnabled(it.toLong() != 1L)
                    }
                    Log2.d(TAG, "over_second")
                    Log2.d(TAG, "is_bless:" + data.is_bless())
                }
            }, room.rid)
        }
    }

    /**
     * Unlike syncConfessionState, this reloads the barrage list first, and it does so even when
     * roomInfo is null, using roomId 0. In a video scene it skips the frame animations.
     */
    fun refreshState(isVideoScene: Boolean) {
        fetchBarrageList()
        val room = roomInfo ?: return
        runCatching {
            RoomApi.getInstance().getWorShipInfo(object : ApiCallbacks.WorShipInfoCallback {
                override fun onResult(data: WorShipInfoBean) {
                    data.over_second?.let {
                        showCountdown(it.toLong())
                    }
                    if (!isVideoScene) {
                        data.bg_circle?.let {
                            if (it.toLong() > 0L) {
                                startFrameAnimations(it.toLong())
                            }
                        }
                    }
                    data.is_bless()?.let {
                        setSendEnabled(it.toLong() != 1L)
                    }
                    Log2.d(TAG, "over_second")
                    Log2.d(TAG, "is_bless:" + data.is_bless())
                }
            }, room.rid)
        }
    }

    /**
     * Setting released before removing the runnable stops a fetch that is already running from
     * scheduling another one through scheduleBgCircleFetch.
     */
    fun release() {
        released = true
        HttpClient.getInstance().handler.removeCallbacks(bgCircleFetch)
        upFrameView?.onRelease()
        upFrameView = null
        downFrameView?.onRelease()
        downFrameView = null
        context = null
        rootView = null
        danmakuManager = null
        romanticGroup = null
        sendBlessingsView = null
        countDownView = null
        sugarView = null
    }

    /**
     * Type 1 starts the animations only for a positive bg_circle_second. Type 2 queues a barrage,
     * type 3 updates the countdown, and any other type is ignored.
     */
    fun handleConfessionMessage(linksConfessionBean: LongLinksConfessionBean) {
        val msgbody = linksConfessionBean.msgbody ?: return
        runCatching {
            when (msgbody.type) {
                1 -> {
                    msgbody.bg_circle_second.takeIf { it > 0 }?.let {
                        startFrameAnimations(it)
                        Log2.d(TAG, "bg_circle" + msgbody.bg_circle_second)
                    }
                }
                2 -> {
                    Log2.d(TAG, msgbody.headimage)
                    Log2.d(TAG, "Time:" + System.currentTimeMillis() / 1000)
                    queueBarrage(msgbody.barrage, msgbody.headimage)
                }
                3 -> {
                    Log2.d(TAG, "type3:" + msgbody.over_second)
                    showCountdown(msgbody.over_second)
                }
            }
        }
    }

    private fun showCountdown(overSecond: Long) {
        // Views are looked up lazily on first use
        if (countDownView == null) {
            countDownView = this.rootView?.findViewById(R.id.countTextView)
            sendBlessingsView = this.rootView?.findViewById(R.id.ivSendBlessings)
            romanticGroup = this.rootView?.findViewById(R.id.groupRomantic)
            sugarView = this.rootView?.findViewById(R.id.ivSugar)
            sendBlessingsView?.setOnClickListener(this)
            sugarView?.setOnClickListener(this)
        }
        // The last 10 seconds are reserved for showing the sugar view
        if (overSecond > 10L) {
            romanticGroup?.setVisibleOrGone(true)
            setSendEnabled(true)
            countDownView?.startCutDownEnd("s", overSecond - 10L)
            // This callback is replaced on every call, so only the latest countdown's end handler
            // applies. It hides the group only when the text has been cleared.
            countDownView?.timeOver = {
                if (countDownView?.text?.length == 0 && romanticGroup?.visibility == View.VISIBLE) {
                    romanticGroup?.setVisibleOrGone(false)
                }
            }
            Log2.d(TAG, "大于10")
        } else {
            romanticGroup?.setVisibleOrGone(false)
            sugarView?.setVisibleOrGone(true)
            Log2.d(TAG, "不大于10")
            // Each call posts its own delayed hide, and release does not remove these.
            HttpClient.getInstance().handler.postDelayed({ sugarView?.setVisibleOrGone(false) }, overSecond * 1000)
        }
    }

    /**
     * Only the two views registered in showCountdown send clicks here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivSendBlessings -> {
                Log2.d(TAG, "？？？")
                roomInfo?.let {
                    // The button switches to its waiting state when the bless request returns
                    // data.
                    RoomApi.getInstance().setBless(object : ApiCallbacks.StringDataCallback {
                        override fun getData(data: String?) {
                            setSendEnabled(false)
                        }
                    }, it.rid)
                }
            }
            R.id.ivSugar -> context?.let {
                // MessageDialogCallback shows the server message when the request succeeds and the
                // error text when it fails.
                RoomApi.getInstance().setWorShip(MessageDialogCallback(it), roomId)
            }
        }
    }

    /**
     * The drawable and isEnabled always change together.
     */
    private fun setSendEnabled(isSend: Boolean) {
        sendBlessingsView?.run {
            if (isSend) {
                setImageResource(R.drawable.send_blessings)
            } else {
                setImageResource(R.drawable.wait_blessings)
            }
            isEnabled = isSend
        }
    }

    /**
     * A positive bg_circle restarts the animations and schedules the next fetch, which keeps the
     * loop going. A value of 0 or less stops them and ends the loop. onDone also calls
     * stopFrameAnimations.
     */
    fun fetchBgCircle() {
        RoomApi.getInstance().getRoomBg(object : ApiCallbacks.RoomBgCallback {
            override fun onResult(data: RoomBgBean?) {
                data?.let {
                    runCatching {
                        if (it.bg_circle > 0) {
                            startFrameAnimations(it.bg_circle)
                            Log2.d(TAG, "bg_circle" + it.bg_circle)
                        } else {
                            Log2.d(TAG, "bg_circle false")
                            stopFrameAnimations()
                        }
                    }
                }
            }

            override fun onDone() {
                stopFrameAnimations()
            }
        }, roomId)
    }

    private fun fetchBarrageList() {
        RoomApi.getInstance().getBarrageList(object : ApiCallbacks.BarrageListCallback {
            override fun onResult(data: List<BarrageBean>) {
                runCatching {
                    // Each item's position in the list is passed as its scheduling index.
                    var index = 0
                    data.forEach {
                        danmakuManager?.scheduleDanmaku(it.barrage, it.headimage, index, DanmakuType.ROMANTIC)
                        index++
                    }
                }
            }
        }, roomId)
    }

    private fun queueBarrage(barrage: String, headimage: String?) {
        val currentTime = System.currentTimeMillis() / 1000
        barrages.add(BarrageBean("", headimage ?: "", barrage))
        Log2.d(TAG, "content:" + barrage)
        // Flush the queued barrages at most once per second
        if (currentTime > lastBarrageSecond) {
            HttpClient.getInstance().handler.postDelayed({
                var index = 0
                for (bean in barrages) {
                    danmakuManager?.scheduleDanmaku(bean.barrage, bean.headimage, index, DanmakuType.ROMANTIC)
                    index++
                }
                // A new list is assigned rather than clearing the old one.
                barrages = ArrayList()
                lastBarrageSecond = currentTime
            }, 1000)
        }
    }

    fun stopFrameAnimations() {
        upFrameView?.stop()
        downFrameView?.stop()
    }

    /**
     * The views are looked up once, but the animations reload on every call. Each call also posts
     * one more delayed fetch.
     */
    private fun startFrameAnimations(bgCircleSecond: Long) {
        if (upFrameView == null) {
            upFrameView = this.rootView?.findViewById(R.id.fiv_up)
        }
        if (downFrameView == null) {
            downFrameView = this.rootView?.findViewById(R.id.fiv_down)
        }
        upFrameView?.loadUpAnimation()
        downFrameView?.loadDownAnimation()
        scheduleBgCircleFetch(bgCircleSecond)
    }

    private fun scheduleBgCircleFetch(bgCircleSecond: Long) {
        Log2.d(TAG, "time" + bgCircleSecond)
        // After release, no new fetch is posted.
        if (released) return
        HttpClient.getInstance().handler.postDelayed(bgCircleFetch, bgCircleSecond * 1000)
    }

    /**
     * Passes true to the dialog for a successful result and false for an error. Null data or a
     * null message shows nothing.
     */
    class MessageDialogCallback(private val context: Context) : ApiCallbacks.WorShipCallback {
        override fun onResult(data: WorShipBean?) {
            data?.message?.let {
                runCatching {
                    RomanticConfessionMessageDialog(context, true, it).show()
                }
            }
        }

        override fun onError(message: String?) {
            message?.let {
                runCatching {
                    RomanticConfessionMessageDialog(context, false, it).show()
                }
            }
        }
    }

    companion object {
        const val TAG = "Romantic"
    }
}
