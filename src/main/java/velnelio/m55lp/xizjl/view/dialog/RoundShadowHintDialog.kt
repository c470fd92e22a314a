/*
 * Shows a short text hint without dimming the screen and dismisses it automatically 5000 ms after
 * each show.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import velnelio.m55lp.xizjl.R

class RoundShadowHintDialog(
    val message: String?,
    context: Context,
) :
    BaseDialog(context) {


    private val dismissRunnable = Runnable { dismiss() }
    /**
     * The handler runs on the main looper, so the delayed dismiss runs on the UI thread.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())

    override fun setBackgroundDimAlpha() = 0f



    override fun getContentView() = R.layout.dialog_round_shadow_hint


    override fun initDatas() {
        super.initDatas()
        findViewById<TextView>(R.id.tv_shadow_hint).text = message
    }


    override fun show() {
        super.show()
        // Removing the pending dismiss first makes each show restart the full timer. Without it,
        // an earlier post could close a re-shown hint too soon.
        dismissHandler.removeCallbacks(dismissRunnable)
        dismissHandler.postDelayed(dismissRunnable, 5000)
    }



}
