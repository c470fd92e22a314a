/*
 * Builds a first-recharge reward banner that starts hidden. Tapping its button posts
 * "action_open_live_dialog" with goDialogType 2. The label is chosen once, at construction, from
 * the logged-in user's taskday. show() makes the banner visible for ten seconds.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import velnelio.m55lp.xizjl.R
import app.AppGlobals
import app.event.AppEventBus

class LiveRoomFirstRechargeView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.mb_item_first_recharge, this)
        visibility = View.GONE
        findViewById<ImageView>(R.id.getBt).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("goDialogType", 2)
            AppEventBus.getInstance().post("action_open_live_dialog", bundle)
        }

        val currentUser=AppGlobals.mUserBase
        val firstrechargev1=currentUser?.firstrechargev1
        // Checked only in init, so a later change to taskday does not update the text; a missing
        // user or record gets the else label.
        if (firstrechargev1!=null&&firstrechargev1.taskday==2){
            findViewById<TextView>(R.id.getTv).text="第三日奖励已到账,点我领取！"
        }else{
            findViewById<TextView>(R.id.getTv).text="第二日奖励已到账,点我领取！"
        }
    }

    fun show() {
        visibility = View.VISIBLE
        // Each call queues its own ten-second (10 * 1000 ms) hide, so a second show() can still be
        // hidden early by the first call's timer.
        postDelayed({
            visibility = View.GONE
        }, 10 * 1000)
    }

}
