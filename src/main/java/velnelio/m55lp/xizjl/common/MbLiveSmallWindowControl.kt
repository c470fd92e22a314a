/*
 * Runs a small floating window over a live room that shows queued StreamRes items one at a time,
 * either as a muted video or as a banner image, each with frame and bottom icons; tapping the
 * frame opens that item's room. enqueueStreams feeds the queue, playStream shows one item, and
 * advanceQueue stops the current item and takes the next. The close button, player errors,
 * stopTask and hide all lead to advanceQueue. Two flags control the flow: prepared means an item
 * is on screen, so new arrivals wait, and locked holds the queue for an item's safe_time seconds
 * until unlockTask runs.
 */
package velnelio.m55lp.xizjl.common

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.AppGlobals
import app.util.ImageLoader
import app.util.LiveRoomStore
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil2
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.StreamRes
import velnelio.m55lp.xizjl.bean.UserBase
import velnelio.m55lp.xizjl.view.alivideoview.ZalvoTiaVideoView
import velnelio.m55lp.xizjl.view.clickWithTrigger
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrInvisible

@SuppressLint("SetTextI18n")
class MbLiveSmallWindowControl(var activity: Activity?, val rootView: View?) : IPlayer.OnErrorListener, IPlayer.OnPreparedListener {
    /**
     * Created in initVideoView, which init must call before initViews adds it to videoFrame;
     * release sets it to null.
     */
    var videoView: ZalvoTiaVideoView? = null
    val logTag = "SmallWindowControl"
    private var disposable: Disposable? = null
    private lateinit var closeButton: ImageView
    private lateinit var coverImage: ImageView
    private lateinit var countdownText: TextView
    private lateinit var countdown: TextView
    private lateinit var videoFrame: CardView
    private lateinit var borderImage: ImageView
    private lateinit var bottomImage: ImageView
    private lateinit var videoRoot: View
    /**
     * True from the moment an item is taken or the player prepares, until close, error or hide.
     * enqueueStreams plays an item at once only while this is false; stopTask does not reset it.
     */
    private var prepared = false

    /**
     * 当前是否处于锁定 true  否则 false
     */
    private var locked = false

    /**
     * 锁定结束：显示关闭按钮并尝试播放下一个
     */
    private val unlockTask = Runnable {
        setVisibleOrInvisible(closeButton, true)
        locked = false
        // This moves on only if items arrived while locked; otherwise the current item stays until
        // its stopTask fires.
        tryAdvance()
    }

    /**
     * 待播放的视频队列
     */
    private val streamQueue: ArrayDeque<StreamRes> by lazy { ArrayDeque() }

    init {
        initVideoView()
        initViews()
        // The control starts locked, but the first enqueueStreams call sees prepared as false and
        // calls playStream directly, which sets locked again from that item's safe_time.
        locked = true
    }

    private fun initViews() {
        // Inflated without a parent and kept hidden until a banner is set or the video is
        // prepared.
        videoRoot = LayoutInflater.from(activity).inflate(R.layout.layout_mb_live_small_video, null)
        setVisibleOrGone(videoRoot, false)
        closeButton = videoRoot.findViewById(R.id.iv_party_video_close)
        coverImage = videoRoot.findViewById(R.id.ivCover)
        countdownText = videoRoot.findViewById(R.id.tv_party_countdown_text)
        countdown = videoRoot.findViewById(R.id.tv_party_countdown)
        videoFrame = videoRoot.findViewById(R.id.live_play_frame_layout)
        borderImage = videoRoot.findViewById(R.id.ivVideoBorder)
        bottomImage = videoRoot.findViewById(R.id.ivVideoBottom)
        closeButton.setOnClickListener {
            // 用于在倒计时跟播放中取消操作
            prepared = false
            disposeSubscription()
            advanceQueue()
        }
        videoFrame.addView(videoView)
        // These RelativeLayout params place the window below ll_mblive_head with a 12 dp start
        // margin; they only take effect if rootView lays out its children as a RelativeLayout.
        val p = RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        p.addRule(RelativeLayout.BELOW, R.id.ll_mblive_head)
        p.marginStart = dpToPx(activity, 12)
        videoRoot.layoutParams = p
        (rootView as? ViewGroup)?.addView(videoRoot, 30)
    }

    private fun disposeSubscription() {
        disposable?.dispose()
        // Setting the field to null makes repeat calls do nothing.
        disposable = null
    }

    private fun tryAdvance() {
        // Moves on only when no safe_time lock is running and something is waiting; otherwise the
        // item on screen stays.
        if (!locked && streamQueue.size > 0) advanceQueue()
    }

    private fun advanceQueue() {
        // The timer is posted on borderImage, so clearing it here keeps the old item's timeout
        // from later skipping the new one.
        borderImage.removeCallbacks(stopTask)
        videoView?.removeCallbacks(stopTask)

        val a = activity
        if (a == null || a.isFinishing) {
            release()
            return
        }

        videoView?.takeIf { it.isPlaying() }?.stopPlay()
        videoView?.removeCallbacks(stopTask)

        setVisibleOrInvisible(closeButton, false)
        setVisibleOrGone(videoRoot, false)
        // An empty queue gives null, and playStream then leaves the window hidden.
        val it = streamQueue.pollFirst()
        playStream(it)
    }

    private fun playStream(b: StreamRes?) {
        borderImage.removeCallbacks(stopTask)
        val r = activity
        if (r == null || r.isFinishing) {
            release()
            return
        }
        if (b == null) setVisibleOrGone(videoRoot, false)
        if (b != null) {
            // A stream taken counts as on screen from here, so streams that arrive while a banner
            // shows or a video prepares wait for its lock and end time.
            prepared = true
            // A negative safe_time counts as 0. Example: safe_time 5 locks the queue, hides the
            // close button and posts unlockTask after 5000 ms; safe_time 0 leaves the queue
            // unlocked.
            val key = if (b.safe_time > 0) b.safe_time else 0
            // A new stream drops an earlier unlock timer; an empty window keeps it, so the lock ends.
            borderImage.removeCallbacks(unlockTask)
            locked = key > 0
            if (locked) {
                borderImage.postDelayed(unlockTask, key * 1000L)
            } else if (streamQueue.size > 0) {
                advanceQueue()
                return
            }
            ImageLoader.loadSimpleCache(activity, b.frame_icon, borderImage)
            ImageLoader.loadSimpleCache(activity, b.bottom_icon, bottomImage)
            setVisibleOrInvisible(closeButton, key <= 0)
            setVisibleOrGone(coverImage, b.isVideo != 1)
            setVisibleOrInvisible(videoFrame, b.isVideo == 1)
            // A video item becomes visible only in onPrepared, while a banner shows the window
            // right away.
            if (b.isVideo == 1) {
                videoView?.setVideoPath(b.video_flv)
                videoView?.preparePlay()
                videoView?.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
            } else {
                setVisibleOrGone(videoRoot, true)
                ImageLoader.loadSimpleCache(activity, b.banner, coverImage)
            }
            borderImage.clickWithTrigger {
                // A tap does nothing when bannerTitle already equals this item's rid, and an
                // anchor only gets a toast instead of entering the room.
                if (TextUtils.equals(LiveRoomStore.bannerTitle, b.rid.toString())) return@clickWithTrigger
                val user: UserBase? = AppGlobals.currentUser
                if (user != null && user.is_anchor == 1) {
                    ToastUtil2.showToast("主播不可点击")
                } else {
                    val anchorInfo = AnchorInfo()
                    anchorInfo.rid = "${b.rid}"
                    anchorInfo.enterFrom = b.video_desc
                    RoomNavigator.enterRoom(activity, anchorInfo)
                }
            }
            // After video_time seconds, stopTask advances the queue (a value of 10 gives 10000
            // ms), even if a lock is still running.
            borderImage.postDelayed(stopTask, b.video_time * 1000L)
        }
    }

    private fun initVideoView() {
        videoView = ZalvoTiaVideoView(activity)
        videoView?.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        videoView?.initPlayer(1, false)
        videoView?.setOnErrorListener(this)
        videoView?.setOnPreparedListener(this)
    }

    override fun onError(info: ErrorInfo?) {
        // A player error is handled like the close button: the item is dropped and the next one is
        // shown, or nothing if the queue is empty.
        prepared = false
        disposeSubscription()
        advanceQueue()
    }

    override fun onPrepared() {
        LogUtil.log(logTag, "onPrepared")
        // Video items show the window only at this point, and playback is always muted.
        setVisibleOrGone(videoRoot, true)
        videoView?.startPlay()
        videoView?.setMute(true)
        prepared = true
    }

    fun release() {
        borderImage.removeCallbacks(stopTask)
        videoView?.removeCallbacks(stopTask)
        videoView?.run {
            // Listeners are detached before the player is released. Because activity is null
            // afterwards, any later advanceQueue or playStream call runs release again instead of
            // showing anything.
            setOnPreparedListener(null)
            setOnErrorListener(null)
            stopPlay()
            releasePlayer()
            videoView = null
        }
        (rootView as? ViewGroup)?.removeView(videoRoot)
        videoFrame.removeAllViews()
        closeButton.setOnClickListener(null)
        borderImage.setOnClickListener(null)
        streamQueue.clear()
        activity = null
        disposeSubscription()
    }

    /**
     * Posted on borderImage with each item's video_time delay and removed by advanceQueue and
     * release; it reaches the control through a WeakReference.
     */
    private val stopTask = object : Runnable {
        private val controlRef = WeakReference(this@MbLiveSmallWindowControl)
        override fun run() {
            controlRef.get()?.advanceQueue()
        }
    }

    /** Room message type 6: stops the stream on screen, drops the queued ones and hides the window. */
    fun hide() {
        prepared = false
        disposeSubscription()
        // Clearing the queue first makes advanceQueue poll null, so the window ends up hidden.
        // locked and any pending unlockTask are left as they are.
        streamQueue.clear()
        advanceQueue()
    }

    fun enqueueStreams(streamRes: List<StreamRes>?) {
        streamRes?.forEach { streamQueue.addLast(it) }
        LogUtil.log(logTag, "isPlay$prepared")
        // An empty or null list while an item is shown hides the window, because advanceQueue
        // finds the queue empty and passes null to playStream. prepared stays true, so the
        // tryAdvance below does nothing.
        if (streamRes.isNullOrEmpty() && streamQueue.isEmpty() && prepared) {
            advanceQueue()
        }
        if (!prepared) {
            // When idle, the head of the queue plays right away, regardless of locked.
            playStream(streamQueue.pollFirst())
        } else {
            tryAdvance()
        }
    }
}
