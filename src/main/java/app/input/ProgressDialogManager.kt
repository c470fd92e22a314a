/*
 * Singleton holding at most one ProgressDialog: show replaces any open dialog, and dismiss closes
 * it and forgets it.
 */
package app.input

import android.app.Activity
import android.content.Context
import velnelio.m55lp.xizjl.view.dialog.ProgressDialog

object ProgressDialogManager {

    private var dialog: ProgressDialog? = null

    fun show(context: Context) {
        // A non-Activity context, or an Activity without a window, leaves the current dialog as it
        // is.
        if (context is Activity) {
            context.window?.let {
                dialog?.dismiss()
                dialog = ProgressDialog(context)
                dialog?.show()
            }
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
