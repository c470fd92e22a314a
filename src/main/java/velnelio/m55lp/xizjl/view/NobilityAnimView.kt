/*
 * Shows a slide-in nobility banner built from a NobilityChatBean, then slides it out after a delay
 * or when the close icon is tapped. enter() fills the texts and images, sets up both animations
 * and starts the enter animation. The enter listener schedules delayRunnable on the root view, and
 * that runnable starts the exit animation. The exit listener ends the cycle by calling
 * LiveRoomQueue.playNext(1). exit() can start the exit animation early and cancels the pending
 * runnable, so delayRunnable is the only state shared between enter() and exit().
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.constants.EnterFromSource
import app.event.EventBus
import app.core.LiveRoomQueue
import app.util.AppUtils
import app.util.ImageLoader
import app.util.LiveRoomActions
import app.util.LiveRoomStore
import app.live.overlay.FontTagHandler
import app.live.overlay.HtmlUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.NobilityChatBean
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import android.graphics.drawable.Drawable

class NobilityAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Replaced on each enter() call; exit() removes this exact instance from the root view's
     * queue, so it must be the same object that was posted.
     */
    private var delayRunnable: Runnable? = null

    companion object {
        /**
         * Shared by all instances because it lives in the companion object, default 10000 ms. A
         * bean with a non-zero delayTime changes it for every later banner, and a bean with 0
         * keeps whatever value was set last.
         */
        var delayTime: Long = 10000
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_nobility, this)

        // Lets the user close the banner at any time, before the scheduled exit.
        findViewById<ImageView>(R.id.iv_nobility_close).setOnClickListener {
            exit()
        }
    }

    /**
     * Loaded once per view and reused across enter() calls; each enter() replaces the listeners on
     * both animations.
     */
    private val enterAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.left_in)
    }

    private val exitAnim: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.left_out)
    }

    fun enter(nobilityChatBean: NobilityChatBean) {

        val titleTv = findViewById<TextView>(R.id.titleTv)
        // Title and description are parsed as HTML through FontTagHandler.
        titleTv.text = HtmlUtils.fromHtml(nobilityChatBean.andr_title, FontTagHandler())

        val descTv = findViewById<TextView>(R.id.descTv)
        descTv.text = HtmlUtils.fromHtml(nobilityChatBean.andr_desc, FontTagHandler())

        ImageLoader.loadImage(context, nobilityChatBean.icon_img, findViewById<ImageView>(R.id.iconIv))

        // TextUtils.isEmpty treats both null and "" as empty, so in either case the button image
        // is not loaded.
        if (TextUtils.isEmpty(nobilityChatBean.button_img)) {
            findViewById<ImageView>(R.id.buttonIv).setVisibleOrGone(false)
        } else {
            findViewById<ImageView>(R.id.buttonIv).setVisibleOrGone(true)
            ImageLoader.loadImage(context, nobilityChatBean.button_img, findViewById<ImageView>(R.id.buttonIv))
        }

        // The close icon image is only loaded when closeShow is 1, and the next line ties its
        // visibility to the same check.
        if (nobilityChatBean.closeShow == 1) {
            ImageLoader.loadImage(context, nobilityChatBean.closeIcon, findViewById<ImageView>(R.id.iv_nobility_close))
        }
        findViewById<ImageView>(R.id.iv_nobility_close).setVisibleOrGone(nobilityChatBean.closeShow == 1)
        // The background is applied only when Glide delivers the drawable; onLoadCleared leaves
        // the current background in place.
        Glide.with(context).load(nobilityChatBean.bg_img).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                findViewById<ConstraintLayout>(R.id.ll_chat_container).background = resource
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })

        // Converts seconds to milliseconds, for example 5 becomes 5000 ms.
        if (nobilityChatBean.delayTime != 0) {
            delayTime = nobilityChatBean.delayTime * 1000L
        }
        this.delayRunnable = Runnable {
            findViewById<ConstraintLayout>(R.id.chatItemContainer).startAnimation(exitAnim)
        }
        // When the enter animation ends, delayRunnable is posted after delayTime, which starts the
        // exit animation.
        enterAnim.setAnimationListener(
            AnimStateListener(
                true,
                findViewById(R.id.chatItemContainer)
            ) { rootView.postDelayed(this.delayRunnable, delayTime) })

        // When the exit animation ends, the container is set gone and LiveRoomQueue.playNext(1)
        // runs, so the next queued item starts only after this exit has finished.
        exitAnim.setAnimationListener(
            AnimStateListener(
                false,
                findViewById(R.id.chatItemContainer)
            )
        )
        findViewById<ConstraintLayout>(R.id.chatItemContainer).startAnimation(enterAnim)


        // is_jump() picks the action; any value not listed does nothing.
        findViewById<ImageView>(R.id.buttonIv).setOnClickListener {
            when (nobilityChatBean.is_jump()) {
                1, 2 -> {
                    val h = nobilityChatBean.h5Url
                    // With a null or empty h5Url, the tap does nothing.
                    if (h != null && h.isNotEmpty()) {
                        LiveRoomActions.openLiveRoomWeb(nobilityChatBean.h5Url, "", nobilityChatBean.is_jump())
                    }
                }
                3 -> {
                    val anchorInfo = AnchorInfo()
                    // rid is converted to a String; status and roomType are fixed at 0.
                    anchorInfo.rid = nobilityChatBean.rid.toString()
                    anchorInfo.status = 0
                    anchorInfo.roomType = 0
                    anchorInfo.enterFrom = EnterFromSource.NOBILITY_ANIM
                    AppUtils.enterLiveRoom(context, anchorInfo)
                }
                10 -> {
                    EventBus.getInstance().post("action_live_show_gift_pop")
                }
                12 -> {
                    ZhiFuFastCDialog.start(context)
                }
                13 -> {
                    LiveRoomStore.viewerCountLiveData.postValue(1)
                }

            }
        }


    }

    fun exit() {
        findViewById<ConstraintLayout>(R.id.chatItemContainer).startAnimation(exitAnim)
        // Without this removal, a pending runnable would replay the exit animation after a manual
        // close, and its end would call playNext(1) a second time.
        rootView.removeCallbacks(delayRunnable)
    }


    /**
     * Here rootView is the animated container passed in, not View.getRootView().
     */
    class AnimStateListener(
        private val isEnter: Boolean,
        val rootView: View,
        val animEndListener: (() -> Unit)? = null
    ) : Animation.AnimationListener {

        override fun onAnimationRepeat(animation: Animation?) {}
        /**
         * The exit listener releases the queue; the enter listener only runs the optional
         * callback.
         */
        override fun onAnimationEnd(animation: Animation?) {
            if (!isEnter) {
                rootView.setVisibleOrGone(false)
                LiveRoomQueue.playNext(1)
            } else {
                animEndListener?.invoke()
            }
        }

        /**
         * The enter animation marks the queue as playing with setPlaying(1, true) before the
         * container is made visible.
         */
        override fun onAnimationStart(animation: Animation?) {
            if (isEnter) {
                LiveRoomQueue.setPlaying(1, true)
                rootView.setVisibleOrGone(true)
            }
        }
    }

}
