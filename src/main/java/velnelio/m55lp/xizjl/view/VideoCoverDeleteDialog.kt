/*
 * Holds two delete prompts built on BaseDialog, plus companion helpers that create and show them
 * in one call. DeleteDialog is a bottom popup, while ConfirmDeleteDialog is centred with a width
 * value of 0.75. In both, the confirming button runs the callback and then dismisses, and cancel
 * only dismisses.
 */
package velnelio.m55lp.xizjl.view

import android.content.Context
import android.widget.TextView
import java.net.MalformedURLException
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class VideoCoverDeleteDialog {

    companion object {
        fun showConfirmDeleteDialog(context: Context,clickUnit: (() -> Unit)? = null) {
            // Wrapping the callback in a new lambda means the dialog always gets a non-null
            // action. A null clickUnit becomes a no-op.
            ConfirmDeleteDialog(context){clickUnit?.invoke()}.show()
        }

        fun showDeleteDialog(context: Context,  clickUnit: (() -> Unit)? = null) {
            DeleteDialog(context){clickUnit?.invoke()}.show()
        }
    }

    /**
     * Its content comes from dialog_video_cover_delete, and both isBottom and isBottomPop return
     * true.
     */
    class DeleteDialog(context: Context, val clickUnit: (() -> Unit)? = null) : BaseDialog(context) {

        override fun isBottom(): Boolean =
            true

        override fun isBottomPop(): Boolean =
            true

        override fun getContentView(): Int {
            return R.layout.dialog_video_cover_delete
        }

        @Throws(MalformedURLException::class)
        override fun initView() {
            super.initView()
            // Because of the safe call, no listener is attached if the layout lacks this id, and
            // no error is raised.
            findViewById<TextView>(R.id.txt_delete)?.setOnClickListener {
                clickUnit?.invoke()
                dismiss()
            }
            findViewById<TextView>(R.id.txt_cancel)?.setOnClickListener {
                dismiss()
            }
        }

    }

    class ConfirmDeleteDialog(context: Context, val clickUnit: (() -> Unit)? = null) : BaseDialog(context) {

        /**
         * Returned to BaseDialog through setDialogWith as this dialog's width value.
         */
        private val mDialogWith  = 0.75f
        override fun setDialogWith(): Float {
            return mDialogWith
        }

        override fun isBottom(): Boolean =
            false

        override fun isBottomPop(): Boolean =
            false

        override fun getContentView(): Int {
            return R.layout.dialog_video_cover_confirm_delete
        }

        @Throws(MalformedURLException::class)
        override fun initView() {
            super.initView()
            // The callback runs before dismiss, so it can still use the dialog's context.
            findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
                clickUnit?.invoke()
                dismiss()
            }
            findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
                dismiss()
            }
        }
    }
}
