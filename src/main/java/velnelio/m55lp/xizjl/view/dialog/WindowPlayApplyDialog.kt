/*
 * Full-width dialog that reports whether the user picked the open button, via clickCallBack
 * receiving isClickTrue from onDismiss. The open button sets the flag before dismissing; the
 * cancel button dismisses without setting it. show and dismiss act only while the context is an
 * Activity that is neither finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class WindowPlayApplyDialog(val mContext: Context) : BaseDialog(mContext) {

    /**
     * Set only by the open button. Any other way of closing leaves it false, so the callback
     * receives false.
     */
    var isClickTrue = false
    var clickCallBack: ((Boolean) -> Unit)? = null

    override fun getContentView(): Int {
        return R.layout.dialog_window_play_apply
    }

    override fun widthIsMathParent(): Boolean {
        return true
    }

    /**
     * Skips showing for a non-Activity context or a dying Activity, where adding the dialog window
     * could fail.
     */
    override fun show() {
        if (mContext is Activity) {
            if (!mContext.isFinishing) {
                if (!mContext.isDestroyed) {
                    super.show()
                }
            }
        }
    }

    /**
     * Same guard as show: with a non-Activity context this never dismisses.
     */
    override fun dismiss() {
        if (mContext != null) {
            if (mContext is Activity) {
                if (!mContext.isFinishing) {
                    if (!mContext.isDestroyed) {
                        super.dismiss()
                    }
                }
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.cancelBt).setOnClickListener {
            this.dismiss()
        }
        findViewById<RoundTextView>(R.id.openBt).setOnClickListener {
            isClickTrue = true
            this.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Runs after the base handling, so the callback sees the final flag value.
        clickCallBack?.invoke(isClickTrue)
    }
}
