/*
 * Plays queued SVGA banner animations one at a time over a room screen. start either plays a
 * banner at once or, while one is showing, appends it to updateModelQueue. Each finished animation
 * hides the view and calls showNext, which takes the next banner or, when the queue is empty,
 * clears both flags and fires isAllSvgPlayFinished. While a banner with event type 1 is showing,
 * tapping it enters that banner's room. release, which also runs on detach, stops playback, drops
 * the queue and the finished callback, and hides the view.
 */
package velnelio.m55lp.xizjl.common.party

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.constants.EnterFromSource
import app.util.AppUtils
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.android.synthetic.main.layout_celebration_party_svg.view.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.SuperFlyScreen
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import java.util.LinkedList

class CelebrationPartySvg @JvmOverloads constructor(
    context:Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs){
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_celebration_party_svg,  this)
    }
    /**
     * First-in, first-out list of banners waiting while another plays; only start adds to it and
     * only showNext takes from it.
     */
    val updateModelQueue = LinkedList<SuperFlyScreen>()
    /**
     * Set when startSvg is requested and cleared when either of the two lambdas passed to it runs.
     */
    var isSvgPrepare = false
    var isSvgDisplaying = false
    var onClickCallback:(()->Unit?)? = null
    var isAllSvgPlayFinished:(()->Unit?)? = null
    /**
     * Passes the banner's svg data and placeholders to SvgUtil; the first lambda gets the loaded
     * entity and shows it, and the second clears the prepare flag and moves on through showNext.
     */
    private fun startDisplay(roomId: String, flyScreen: SuperFlyScreen){
        isSvgPrepare = true
        SvgUtil.instance.startSvg(
            flyScreen.svg_data!!,
            flyScreen.img_placeholder,
            flyScreen.text_placeholder,
            {e: SVGAVideoEntity, d ->
                svgFly.setCallback(object : SvgUtil.NoOpAnimCallback(){
                    // Registered before playback so that the end of this banner hides the view,
                    // removes its tap handler and moves on, passing the same roomId to the next
                    // banner.
                    override fun onFinished() {
                        super.onFinished()
                        setVisibleOrGoneSafely(this@CelebrationPartySvg, false)
                        this@CelebrationPartySvg.setOnClickListener(null)
                        showNext(roomId)
                    }
                })
                svgFly.setVideoItem(e, d)
                svgFly.startAnimation()
                setVisibleOrGoneSafely(this@CelebrationPartySvg, true)
                isSvgPrepare = false
                isSvgDisplaying = true
                // Only event type 1 is clickable; other types clear any listener left over from
                // the previous banner.
                if (flyScreen.event_type == 1) {
                    this@CelebrationPartySvg.setOnClickListener {
                        // Tapping a banner for the room already shown does nothing, and
                        // onClickCallback fires only after enterRoom.
                        if (roomId != flyScreen.rid.toString()) {
                            AppUtils.enterRoom(
                                context,
                                AnchorInfo().apply {
                                    setRid(flyScreen.rid.toString())
                                    setStatus(0)
                                    setRoomType(0)
                                    setEnterFrom(flyScreen.enterFrom ?: EnterFromSource.DEFAULT)
                                })
                            onClickCallback?.invoke()
                        }

                    }
                } else {
                    this@CelebrationPartySvg.setOnClickListener(null)
                }},
            {
                isSvgPrepare = false
                showNext(roomId)})
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.release()
    }
    /**
     * Wrapped in a catch-all so teardown never throws; because isAllSvgPlayFinished is nulled,
     * callers must set it again before they reuse the view.
     */
    fun release() {
        try {
            svgFly?.let {
                it.stopAnimation()
                it.clear()
                it.setCallback(null)
            }
            isSvgPrepare = false
            isSvgDisplaying = false
            if (!updateModelQueue.isEmpty()) {
                updateModelQueue.clear()
            }
            isAllSvgPlayFinished = null
            this.setOnClickListener(null)
            setVisibleOrGoneSafely(this@CelebrationPartySvg, false)
        } catch (_: Exception) {
        }
    }
    fun showNext(roomId: String){
        if (!updateModelQueue.isEmpty()) {
            val m = updateModelQueue.pollFirst()
            if (m != null) {
                startDisplay(roomId, m)
            } else {
                isSvgPrepare = false
                isSvgDisplaying = false
                isAllSvgPlayFinished?.invoke()
            }
        } else {
            isSvgPrepare = false
            isSvgDisplaying = false
            isAllSvgPlayFinished?.invoke()
        }
    }
    /**
     * Checks isSvgDisplaying and isSvgPrepare to choose between queueing and playing; the roomId given here is
     * the one each banner compares against when tapped.
     */
    fun start(roomId: String, flyScreen: SuperFlyScreen){
        if (isSvgDisplaying || isSvgPrepare){
            updateModelQueue.add(flyScreen)
        } else {
            startDisplay(roomId, flyScreen)
        }
    }
}
