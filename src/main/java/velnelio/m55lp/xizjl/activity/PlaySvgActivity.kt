/*
 * Plays a full-screen animation described by a PlayAnimBean from the launching intent: an SVGA
 * animation for type 1 or a video animation through AnimView for type 2. setContentView reads the
 * bean, inflates the layout and starts playback. Both lazily created views receive autoClose as
 * their callback, and autoClose either finishes at once or schedules closeCallback. closeCallback
 * may navigate to jump_url and then finishes, and finish stops both players and empties the
 * parent. The companion start skips repeated launches of the same url using a shared map of last
 * start times.
 */
package velnelio.m55lp.xizjl.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.FrameLayout
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.qgame.animplayer.AnimView
import svga.callback.ClickListener
import app.util.LogUtil
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PlayAnimBean
import velnelio.m55lp.xizjl.common.PlaySvgHelper
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.view.setDynamicVideoAndStartAnim

class PlaySvgActivity : BaseActivity() {

    /**
     * Set in setContentView before playSvg runs; while it is null, autoClose and playSvg do
     * nothing.
     */
    private var mPlayAnimBean: PlayAnimBean? = null

    /**
     * Lazy, so it must not be touched before the layout is inflated, because parentView is looked
     * up by id.
     */
    internal val mSvgImage: SVGAImageView by lazy {
        PlaySvgHelper.createSvgView(this, parentView) { autoClose() }
    }

    private val mAnimView: AnimView by lazy {
        PlaySvgHelper.createAnimView(this, parentView) { autoClose() }
    }

    internal val parentView by lazy { findViewById<FrameLayout>(R.id.consParent2) }

    /**
     * A setLastFrame of 0 closes immediately; otherwise a close_time of 3 posts closeCallback 3000
     * ms later, and zero or negative leaves the activity open.
     */
    internal fun autoClose() {
        mPlayAnimBean?.apply {
            if (setLastFrame == 0) {
                finish()
                return
            }
            if (close_time > 0) {
                parentView.postDelayed(closeCallback, close_time * 1000.toLong())
            }
        }
    }

    private fun playSvg() {
        mPlayAnimBean?.apply {
            // For type 1, tapping a keyed area of the animation navigates to jump_url and closes
            // the activity.
            if (type == 1) {
                mSvgImage.setOnAnimKeyClickListener(object : ClickListener {
                    override fun onClick(clickKey: String) {
                        RoomNavigator.navigate(this@PlaySvgActivity, mPlayAnimBean?.jump_url)
                        finish()
                    }
                })

                // A type 1 bean without specialSvgInfo plays nothing; on success the click area is
                // set from to_click, the background is dimmed, and the animation starts, while
                // failure is ignored.
                specialSvgInfo?.let { specialSvgInfo ->
                    SvgUtil.startSvgFromUrl(this.name.orEmpty(), this.url.orEmpty(), specialSvgInfo.img_placeholder, specialSvgInfo.text_placeholder, { videoItem, dynamicItem ->
                        to_click?.let { url ->
                            dynamicItem.setClickArea(url)
                        }
                        parentView.setBackgroundColor(Color.parseColor("#7f000000"))
                        mSvgImage.setDynamicVideoAndStartAnim(videoItem, dynamicItem)
                    }, { })
                }
            } else if (type == 2) {
                // The image placeholders are bound to the AnimView before playback starts.
                specialSvgInfo?.let { PlaySvgHelper.bindFetchResource(this@PlaySvgActivity, mAnimView, it.img_placeholder) }
                PlaySvgHelper.playFromUrl(this.video_url, this.video_name, mAnimView, parentView)
            }
        }
    }

    private val closeCallback = Runnable {
        parentView.setBackgroundColor(Color.parseColor("#00000000"))
        // Navigation happens only when autoJump is exactly 0; any other value just closes.
        if (mPlayAnimBean?.autoJump == 0) {
            RoomNavigator.navigate(this@PlaySvgActivity, mPlayAnimBean?.jump_url)
        }
        finish()
    }

    override fun finish() {
        super.finish()
        parentView.setBackgroundColor(Color.parseColor("#00000000"))
        mSvgImage.stopAnimation()
        mSvgImage.removeCallbacks(closeCallback)
        mAnimView.stopPlay()
        mAnimView.clearAnimation()
        parentView.removeAllViews()
        // This clears the shared map for every url, so the next start of any animation is accepted
        // right away.
        lastClickTimeMap.clear()
    }

    override fun setContentView() {
        // A missing extra or one of another type leaves the bean null through the safe cast.
        mPlayAnimBean = intent.getSerializableExtra("playAnimBean") as? PlayAnimBean
        setContentView(R.layout.activity_play_svg)
        playSvg()
    }

    companion object {

        /**
         * Shared by all launches and keyed by url, so a null url is itself one key.
         */
        private var lastClickTimeMap = LinkedHashMap<String?, Long>()

        // Ignores a repeated start of the same animation until its close time has passed
        fun start(context: Context, playAnimBean: PlayAnimBean) {
            // An unseen url counts as 0, which makes the elapsed time the current epoch millis, so
            // the first start always passes.
            val lastTime = if (lastClickTimeMap.get(playAnimBean.url) == null) 0L else lastClickTimeMap.get(playAnimBean.url)
            val currentTime = System.currentTimeMillis() - lastTime!!
            // For example, a close_time of 5 gives a 5000 ms window, and 0 or less gives 1000 ms.
            val closeTime =
                    if (playAnimBean.close_time > 0)
                        playAnimBean.close_time * 1000
                    else
                        1000
            LogUtil.logVerboseTagged("PlaySvgActivity", "currentTime = $currentTime  closeTime = $closeTime")
            // For example, with close_time 0, a second call 800 ms after a launch is dropped and
            // its time is not recorded.
            if (currentTime >= closeTime) {
                context.run {
                    startActivity(Intent(this, PlaySvgActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        putExtra("playAnimBean", playAnimBean)
                    })
                }
                lastClickTimeMap[playAnimBean.url] = System.currentTimeMillis()
            }
        }
    }
}
