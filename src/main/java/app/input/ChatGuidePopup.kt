/*
 * Shows a transparent, wrap-content popup whose view plays an SVGA animation loaded through
 * RoomNavigator. Taps on the whole view go to the caller's listener. Dismissal is skipped unless
 * the context is an Activity that is neither finishing nor destroyed.
 */
package app.input

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import velnelio.m55lp.xizjl.R
import app.util.RoomNavigator
import com.opensource.svgaplayer.SVGAImageView

class ChatGuidePopup(mContext: Context, onClick: View.OnClickListener) :
    PopupWindow(mContext) {
    var context: Context

    init {
        context = mContext
    }

    @SuppressLint("InflateParams")
    var guideView: View =
        LayoutInflater.from(mContext).inflate(R.layout.pop_chat_guide_send, null, false)

    /**
     * Guards super.dismiss(). With a non-Activity context this method never closes the popup.
     */
    override fun dismiss() {
        if (context != null && context is Activity && !(context as Activity).isFinishing) {
            if (!(context as Activity).isDestroyed) {
                super.dismiss()
            }
        }
    }

    init {
        contentView = guideView
        width = LinearLayout.LayoutParams.WRAP_CONTENT
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0x00000000))
        RoomNavigator.loadSvga(
            "chat_guide_send_pop.svga",
            guideView.findViewById<SVGAImageView>(R.id.popSvga)
        )
        guideView.setOnClickListener(onClick)
    }
}
