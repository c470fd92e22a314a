/*
 * Reacts to the end of an icon's entry animation in the live-room header and moves its animation
 * queue forward. Every path clears the header's animating flag. When the target view is gone, or
 * the source is a last-time red packet icon, the header shakes instead. Otherwise the next entry
 * is polled from pendingViews and started through startIconAnim, so queued icons play one after
 * another.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import app.input.playScaleAnimation
import java.lang.ref.WeakReference

/**
 * 动画结束监听器
 */
class AnimEndListener(
    private val headView: LiveRoomHeadThirdView,
    private val targetRef: WeakReference<out View?>,
    private val sourceView: View?,
    private val callback: LiveRoomHeadThirdView.ShowViewCallback?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {}
    
    override fun onAnimationEnd(animation: Animator?) {
        // If the animated view has been collected, or the source is a LastTimeRedPacketIconView,
        // the header shakes and the queue is left as it is.
        if (targetRef.get() == null || sourceView is LastTimeRedPacketIconView) {
            headView.startShakeAnimation()
            LiveRoomHeadThirdView.setAnimating(headView, false)
            return
        }
        
        // Only a callback that is itself a View gets the delayed hand-off below. Any other
        // callback moves the queue on at once.
        if (callback !is View) {
            LiveRoomHeadThirdView.setAnimating(headView, false)
            // Each queued entry is a map. Its first key is the view to animate and the value under
            // that key is its callback.
            val next = headView.pendingViews.pollFirst()
            if (next != null) {
                val nextView = next.keys.first()
                LiveRoomHeadThirdView.startIconAnim(headView, nextView, next[nextView])
            }
            return
        }
        
        // After 1500 ms the scale animation runs. The target is removed from its parent, and the
        // callback's view is shown, only once that animation finishes.
        headView.postDelayed({
            playScaleAnimation(targetRef.get()!!, callback, 0f) {
                if (targetRef.get() != null && targetRef.get()?.parent != null) {
                    (targetRef.get()?.parent as ViewGroup).removeView(targetRef.get())
                }
                callback.showView()
                LiveRoomHeadThirdView.setAnimating(headView, false)
                // 播放队列中的下一个动画
                val entry = headView.pendingViews.pollFirst()
                if (entry != null) {
                    val viewSet = entry.keys
                    val firstView = viewSet.first()
                    val firstCallback = entry[firstView]
                    LiveRoomHeadThirdView.startIconAnim(headView, firstView, firstCallback)
                }
            }
        }, 1500)
    }
    
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
