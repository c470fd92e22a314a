/*
 * A short-lived dialog that shows an icon and a text and closes itself after a delay set by the
 * caller. Fill it with setData, then call showShort.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class ToastDialog(val mContext: Context) : BaseDialog(mContext) {

    fun setData(drawable: Int, content: String?) {
        findViewById<TextView>(R.id.tv_toast_dialog).text = content
        findViewById<ImageView>(R.id.iv_toast_dialog).setImageResource(drawable)
    }

    /**
     * Nothing is shown unless the context is an Activity that is not finishing. The dismiss is
     * posted on the text view to run after time milliseconds, and it is skipped if the Activity
     * has started finishing by then.
     */
    fun showShort(time: Long) {
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                super.show()
                findViewById<TextView>(R.id.tv_toast_dialog).postDelayed({
                    if (!mContext.isFinishing) dismiss()
                }, time)
            }
        }
    }

    override fun getContentView() = R.layout.dialog_toast

    override fun setOnBackgroundDismiss() = false

    override fun setOnKeyDown() = false

}
