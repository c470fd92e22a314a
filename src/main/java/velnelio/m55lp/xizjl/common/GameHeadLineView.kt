/*
 * Shows headline banners one at a time, each sliding in from the right, holding still, then
 * sliding out to the left. setData either starts a banner at once or, while an animation or load
 * job is running, adds it to bannerQueue. Starting a banner loads the background, builds rich text
 * with an optional gift image fetched on an IO thread, then starts the shared AnimatorSet. When
 * the set ends, its listener hides the banner and calls showNext, which feeds the next queued item
 * back through setData, so the queue drains itself. onRelease cancels the job and the animation
 * and drops the activity, and setData does nothing until an Activity has been passed in.
 */
package velnelio.m55lp.xizjl.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import app.constants.EnterFromSource
import app.core.AppCnfSpHelper
import app.util.ImageLoader
import app.util.LiveRoomActions
import app.util.LogUtil
import app.core.util.Utils
import app.gift.GiftBitmapCache
import app.imagecache.BitmapCache
import app.live.overlay.BadgeSpan
import app.richtext.buildSpannableString
import java.util.ArrayDeque
import kotlinx.android.synthetic.main.layout_game_head_line.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.NewHeadLineBean

class GameHeadLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Banners waiting their turn, added at the tail by setData and taken from the head by
     * showNext.
     */
    private var bannerQueue: ArrayDeque<NewHeadLineBean>? = null
    /**
     * While this load coroutine is active, new data is queued. This covers the gap before
     * onAnimationStart sets isAnimPlaying.
     */
    private var mJob: Job? = null

    private var roomId: String? = null

    /**
     * The hold time in milliseconds. One full cycle takes 1200 + 6000 + 1200 = 8400 ms.
     */
    private val stayDuration: Long = 6 * 1000

    private var mTranslationWait: ObjectAnimator? = null

    private var isAnimPlaying = false

    /**
     * Set from the first non-null Activity given to setData and kept until onRelease clears it.
     * Every later call to setData depends on it.
     */
    internal var mContext: Activity? = null
    internal var mAnimatorSet: AnimatorSet? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_game_head_line, this)
        bannerQueue = ArrayDeque()
        initAnim()
    }

    companion object {
        const val TAG = "GameHeadLineView"
        const val TAG2 = "GameHeadLineView2"
        const val HEAD_LINE_EVENT_JUMP_ROOM = 1
        const val HEAD_LINE_EVENT_JUMP_GAME = 2
    }

    private fun bitmapResize(bitmap: Bitmap): Bitmap {
        return Utils.toRoundBitmap(bitmap, 20, 20, mContext)
    }

    /**
     * Runs on the IO dispatcher. It uses the activity's application context, or the view's own
     * context once mContext is cleared.
     */
    private suspend fun getGiftImageSpan(gid: String): BadgeSpan? {
        return withContext(Dispatchers.IO) {
            val context = mContext?.applicationContext ?: context
            GiftBitmapCache.get().getGiftBitmap(context, gid)
        }
    }

    private suspend fun getImageSpan(url: String): BadgeSpan? {
        return withContext(Dispatchers.IO) {
            val context = mContext?.applicationContext ?: context
            BitmapCache.getInstance().getBitmap(context, url)?.let {
                BadgeSpan(
                    mContext,
                    bitmapResize(it)
                )
            }
        }

    }

    /**初始化动画**/
    private fun initAnim() {
        val set = AnimatorSet().also { mAnimatorSet = it }
        if (set != null) {
            // The shorter screen side is used as the off-screen offset. For a side of 1080, the
            // banner moves from 1080 to 0, waits, then moves from 0 to -1080.
            val value = AppGlobals.getScreenShortSide(mContext)
            val animator = ObjectAnimator.ofFloat(consGameNewHead, "translationX", value.toFloat(), 0F).apply {
                duration = 1200
            }
            val animator2 = ObjectAnimator.ofFloat(consGameNewHead, "translationX", 0F, -value.toFloat()).apply {
                duration = 1200
            }
            // Animates from 0 to 0, so it only adds a 6-second pause between the slide-in and the
            // slide-out.
            mTranslationWait = ObjectAnimator.ofFloat(consGameNewHead, "translationX", 0F, 0F).apply {
                duration = stayDuration
            }
            set.playSequentially(animator, mTranslationWait, animator2)
            set.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    consGameNewHead.visibility = View.VISIBLE
                    isAnimPlaying = true
                    LogUtil.log(TAG, " onAnimationStart")
                }

                // isAnimPlaying is cleared before showNext runs, so the next banner is started
                // instead of being put back in the queue.
                override fun onAnimationEnd(animation: Animator) {
                    consGameNewHead.visibility = View.GONE
                    isAnimPlaying = false
                    tvGameHeadLineContent?.isSelected = false
                    showNext()
                    LogUtil.log(TAG, " onAnimationRepeat")
                }

                // onRelease clears the queue before it cancels the set, so no queued banner is
                // started after release.
                override fun onAnimationCancel(animation: Animator) {
                    isAnimPlaying = false
                    LogUtil.log(TAG, " onAnimationCancel")
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }
    }

    internal suspend fun setGameContent(gameHeadLineData: NewHeadLineBean) {
        // A missing gid is sent as "0". If the cache returns null, no image is added after the
        // text.
        val giftImageSpan = getGiftImageSpan(gameHeadLineData.gid ?: "0")

        tvGameHeadLineContent.buildSpannableString {
            // 添加文字内容
            gameHeadLineData.textList?.forEach {
                // Each text segment is followed by a space. Its colour defaults to white when none
                // is given.
                addText("${it.text} ") {
                    setColor(it.color ?: "#FFFFFF")
                }
            }
            LogUtil.debug(TAG, "gid:${gameHeadLineData.gid}")

            // 添加礼物
            if (giftImageSpan != null) {
                addImage(giftImageSpan)
            }
        }

    }

    /**
     * Handles taps by eventType. A value of 1 opens the anchor room for rid with a head-line entry
     * source. A value of 2 opens the room game only when gameId gives a non-null value. Any other
     * value does nothing. socket supplies only the context.
     */
    class BannerClickListener(private val bean: NewHeadLineBean, private val socket: GameHeadLineView) :
        View.OnClickListener {
        override fun onClick(v: View) {
            // 1-直播间 2-游戏
            when (bean.eventType) {
                HEAD_LINE_EVENT_JUMP_ROOM -> {
                    val anchorInfo = AnchorInfo()
                    anchorInfo.rid = bean.rid
                    anchorInfo.enterFrom = EnterFromSource.HEAD_LINE
                    Utils.openAnchorRoom(socket.context, anchorInfo)
                }
                HEAD_LINE_EVENT_JUMP_GAME -> {
                    val gid = bean.gameId?.and
                    if (gid != null) {
                        LiveRoomActions.openLiveRoomGame(gid)
                    }
                }
            }

        }

    }

    /**
     * pollFirst returns null on an empty queue, and setData ignores null, so the chain stops.
     */
    private fun showNext() {
        LogUtil.debug(TAG, "bannerQueueSize" + bannerQueue?.size)
        setData(bannerQueue?.pollFirst())
    }

    /**
     * The job is cancelled first so that a pending load cannot start the animation. mContext is
     * cleared last, which blocks setData until an Activity is passed in again.
     */
    fun onRelease() {
        mJob?.cancel()
        bannerQueue?.clear()
        if (mAnimatorSet != null) {
            mAnimatorSet?.cancel()
            mAnimatorSet = null
        }
        mContext = null
    }

    @JvmOverloads
    fun setData(gameHeadLineBean: NewHeadLineBean?, context: Activity? = null) {
        // When this config flag is 1, every banner is dropped, including queued ones brought back
        // by showNext.
        if (AppCnfSpHelper.getInstance().limit2021LevelOneStatus == 1) return

        if (context != null || mContext != null) {
            gameHeadLineBean?.let { newHeadLineData ->
                if (mContext == null) {
                    mContext = context
                }
                roomId = roomId
                runCatching {
                    // Busy means an animation is playing or a load has not finished. In either
                    // case the item waits in FIFO order.
                    if (isAnimPlaying || mJob?.isActive == true) {
                        LogUtil.log(TAG, " bannerQueue.add")
                        LogUtil.log(TAG, newHeadLineData.bannerBg)
                        bannerQueue?.addLast(newHeadLineData)
                    } else {
                        // Runs on the main thread. setGameContent suspends while the gift bitmap
                        // loads on IO, and the animation starts only after the text is set.
                        mJob = GlobalScope.launch(Dispatchers.Main) {

                            ImageLoader.loadImage(mContext, newHeadLineData.bannerBg, ivGameHeadLineBg)
                            // 富文本设置头条内容
                            setGameContent(newHeadLineData)
                            LogUtil.log(TAG, " setHeadLineBg")
                            mAnimatorSet?.start()
                        }
// The listener is set right away, before the launched load finishes, so a tap acts on the banner
// started most recently.
ivGameHeadLineBg.setOnClickListener(BannerClickListener(newHeadLineData, this))

                    }

                }
            }
        }

    }


}
