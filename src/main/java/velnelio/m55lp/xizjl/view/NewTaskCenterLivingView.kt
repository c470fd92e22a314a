/*
 * A banner for a live room that starts hidden. show() slides it in from the left edge, sizes its
 * inner layout and schedules ViewHideRunnable to hide it six seconds later. Tapping the receive
 * image opens the room through GameCenterHelper. Callers set roomInfo before a tap and may set
 * goneListener to hear when the timed hide runs.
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

/**
 * description ：直播弹窗
 */
class NewTaskCenterLivingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read when the receive image is tapped; if it is null, nothing opens, but the event is still
     * reported.
     */
    var roomInfo: RoomInfo? = null

    var goneListener: (() -> Unit)? = null

    val mRunnable: ViewHideRunnable

    var constraintlayout: ConstraintLayout? = null

    init {
        visibility = View.GONE
        LayoutInflater.from(context).inflate(R.layout.view_new_task_center_living, this)
        constraintlayout = findViewById(R.id.constraintlayout)

        findViewById<ImageView>(R.id.receive).setOnClickListener {

            try {
                val listData = GameCenterHelper.roomVersionListData
                // Finds the entry whose gameId is "9999" by building a probe Version, so the
                // lookup depends on Version's equality. If no entry matches, indexOf gives -1, the
                // index access throws and the catch below ends the click with no effect.
                val gameVersion =
                    listData[listData.indexOf(Version().apply { gameId = "9999" })]
                roomInfo?.let {
                    // GameCenterHelper.onClick is only called with an Activity context.
                    if (context is Activity) {
                        GameCenterHelper.onClick(
                            context,
                            gameVersion,
                            it,
                            GameCenterHelper.GAME_TYPE_LIVE,
                            true
                        )
                    }
                }

                StatisticsUtil.onEventDefault("999186")
            } catch (e: Exception) {
            }
        }

        mRunnable = ViewHideRunnable(this)
    }


    class ViewHideRunnable(taskCenterLivingView: NewTaskCenterLivingView) : Runnable {
        /**
         * The SoftReference means the posted runnable does not hold the view strongly, so run()
         * checks for a cleared reference before each use.
         */
        private val viewRef: SoftReference<NewTaskCenterLivingView> =
                SoftReference<NewTaskCenterLivingView>(taskCenterLivingView)

        override fun run() {
            val view = viewRef.get()
            if (view != null) {
                view.goneListener?.invoke()
            }
            viewRef.get()?.visibility = View.GONE
        }
    }

    fun show(isLarge: Boolean) {
        ObjectAnimator.ofFloat(
                this,
                "translationX",
                -AppGlobals.getScreenShortSide(AppGlobals.appContext)
                        .toFloat(),
                0.toFloat()
        ).apply {
            duration = 1000L
            start()
        }
        val layoutParams = constraintlayout?.layoutParams
        // Large mode uses half the screen's short side, e.g. 540 px when the short side is 1080
        // px; otherwise the inner layout fills the width.
        layoutParams?.apply {
            if (isLarge) {
                width = AppGlobals.screenShortSide / 2
            } else {
                width = LayoutParams.MATCH_PARENT
            }
        }
        // Assigning the params back and requesting layout makes the new width take effect.
        constraintlayout?.layoutParams = layoutParams
        constraintlayout?.requestLayout()
        visibility = View.VISIBLE
        postDelayed(mRunnable, 6000L);
    }
}
