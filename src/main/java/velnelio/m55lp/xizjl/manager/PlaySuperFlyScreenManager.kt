/*
 * Shows a full-screen fly-screen animation over whichever activity is in the foreground. play asks
 * ForegroundActivityManager for that activity and passes it to showScreen. One shared instance
 * keeps three fields: the inflated overlay, its CelebrationPartySvg and the host activity. The
 * overlay is reused while the host stays the same, rebuilt when the host changes, and removed when
 * the animation reports that all playback has finished.
 */
package velnelio.m55lp.xizjl.manager

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import base.core.app.live.ZLiveParam
import app.util.ForegroundActivityManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.SuperFlyScreen
import velnelio.m55lp.xizjl.common.party.CelebrationPartySvg
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

/**
 * 全屏播放超级飞屏特效
 */
class PlaySuperFlyScreenManager {

    companion object {
        private val TAG = PlaySuperFlyScreenManager::class.java.simpleName

        @get:JvmName("instanceHolder")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PlaySuperFlyScreenManager()
        }

        fun getInstance(): PlaySuperFlyScreenManager {
            return instance
        }
    }

    private fun showScreen(context: Context, screen: SuperFlyScreen?) {
        try {
            // This is an identity check: if the overlay belongs to activity A and play now runs in
            // B, it is detached from A, released and rebuilt in B below.
            if (null != svgView && hostActivity !== context) {
                (flyView?.parent as? ViewGroup)?.removeView(flyView)
                svgView?.release()
                svgView = null
                hostActivity = null
            }
            if (null == svgView) {
                // The view is inflated with no parent and then appended to the decor view, so it
                // is drawn after the window's existing children.
                flyView = View.inflate(context, R.layout.activity_play_super_fly_screen, null)
                (context as Activity).window.decorView.let {
                    (it as ViewGroup).addView(flyView)
                }
                hostActivity = context as Activity
                svgView = flyView?.findViewById(R.id.super_fly_screen_svg)
            }
            svgView?.run {
                screen?.run {
                    // Without a room id, the animation is started with "0".
                    start(ZLiveParam.roomId ?: "0", this)
                }
                // Both callbacks are replaced on every call, so the finish handler removes the
                // overlay from the decor view of the most recent context.
                onClickCallback = {
                    svgView.setVisibleOrGoneSafely(false)
                }
                // 动画播放完毕，销毁
                isAllSvgPlayFinished = {
                    (context as Activity).window.decorView.let {
                        ((it as ViewGroup).removeView(flyView))
                    }
                    svgView?.release()
                    svgView = null
                    hostActivity = null
                }
            }
        } catch (e: Exception) {
        }
    }

    private var flyView: View? = null
    private var svgView: CelebrationPartySvg? = null
    private var hostActivity: Activity? = null

    fun play(screen: SuperFlyScreen) {
        ForegroundActivityManager.getInstance().activity?.apply {
            this@PlaySuperFlyScreenManager.showScreen(this, screen)
        }
    }
}
