/*
 * A banner that starts hidden, slides in from the left when show() is called, stays for six
 * seconds and then hides itself. Tapping its receive image opens the live game entry for the
 * current roomInfo. show() starts the slide, sets the width of the inner layout and posts
 * mRunnable, which calls goneListener before it hides the view.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.AppGlobals
import app.tracking.StatisticsUtil
import java.lang.ref.SoftReference
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.game.GameCenterHelper
import velnelio.m55lp.xizjl.game.Version

class TaskCenterLivingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var constraintLayout: ConstraintLayout? = null
    val mRunnable: HideRunnable

    /**
     * The view starts GONE, so nothing is seen until show() is called.
     */
    init {
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.view_task_center_living, this)
        constraintLayout = findViewById(R.id.constraintLay)
        findViewById<ImageView>(R.id.receive)
                .setOnClickListener {
                    try {
                        // The entry is found by building a probe Version with gameId 9999 and
                        // calling indexOf, so the match depends on how Version defines equals.
                        var roomVersionListData = GameCenterHelper.getRoomVersionListData()
                        var version = Version()
                        version.gameId = (9999).toString()
                        var indexOf = roomVersionListData.indexOf(version)
                        var get = roomVersionListData.get(indexOf)
                        // Nothing opens when roomInfo has not been set or the context is not an
                        // Activity.
                        roomInfo?.let {
                            if (context is Activity) {
                                GameCenterHelper.onClick(context, get, it, GameCenterHelper.GAME_TYPE_LIVE, true)
                            }
                        }
                        // The event is logged only when nothing above threw, because an exception
                        // jumps straight to the catch.
                        StatisticsUtil.onEventDefault("999186")
                    } catch (e: Exception) {
                    }
                }
        // Built once here, so every call to show() posts this same runnable.
        mRunnable = HideRunnable(this)
    }

    var roomInfo: RoomInfo? = null
    var goneListener: (() -> Unit)? = null
    fun show(isLarge:Boolean) {
        // The view starts one full short screen side to the left and moves to 0 over 1000 ms; with
        // a short side of 1080 px, translationX goes from -1080 to 0.
        val animator = ObjectAnimator.ofFloat(this,"translationX",-AppGlobals.getScreenShortSide(AppGlobals.appContext).toFloat(),0f)
        animator.setDuration(1000)
        animator.start()
        
        val layoutParams = constraintLayout?.layoutParams
        // In large mode the inner layout takes half the screen width; otherwise -1 is
        // MATCH_PARENT.
        if(isLarge){
            layoutParams?.width = AppGlobals.screenWidth / 2
        }else{
            layoutParams?.width = -1
        }
        constraintLayout?.setLayoutParams(layoutParams)
        constraintLayout?.requestLayout()
        visibility = View.VISIBLE
        // After 6000 ms, mRunnable calls goneListener and hides the view.
        postDelayed(mRunnable, 6000)
    }

    /** Notifies the gone listener and hides the view, holding it only softly. */
    class HideRunnable(taskCenterLivingView: TaskCenterLivingView) : Runnable {
        /**
         * Held softly, so a pending post does not keep the view reachable; once the reference is
         * cleared, run does nothing.
         */
        private val viewRef = SoftReference(taskCenterLivingView)
        override fun run() {
            viewRef.get()?.let {
                it.goneListener?.let { listener ->
                    listener.invoke()
                }
            }
            viewRef.get()?.visibility = View.GONE
        }
    }
}
