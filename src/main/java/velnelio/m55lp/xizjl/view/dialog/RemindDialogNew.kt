/*
 * A confirmation dialog built from the pk_changevideo_pop layout, with a title and two buttons.
 * initView finds the views and routes both buttons to onClick, which forwards the tap to
 * conSureListener or cancelListener. Neither button dismisses the dialog itself, so the listener
 * must do it. Listeners are read at click time, so they may be set after the dialog is shown.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import velnelio.m55lp.xizjl.R

class RemindDialogNew(context: Context) : BaseDialog(context), View.OnClickListener {
    private var tvTitle: TextView? = null
    private var sureBtn: Button? = null
    private var cancelBtn: Button? = null

    override fun getContentView(): Int = R.layout.pk_changevideo_pop

    override fun initView() {
        super.initView()
        tvTitle = findViewById(R.id.tv_remind_info)
        sureBtn = findViewById(R.id.remind_user_bt_01)
        cancelBtn = findViewById(R.id.remind_user_bt_02)

        sureBtn?.setOnClickListener(this)
        cancelBtn?.setOnClickListener(this)

        // Tapping outside or pressing back closes the dialog without calling cancelListener, which
        // only the second button reaches.
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Removing FLAG_ALT_FOCUSABLE_IM restores the default input-method behaviour for this
        // window.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)


    }



    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.remind_user_bt_02 -> cancelListener?.onCancel(this)
            R.id.remind_user_bt_01 -> conSureListener?.onSure(this)
        }
    }

    var conSureListener: SureListener? = null

    interface SureListener {
        fun onSure(dialog: RemindDialogNew)
    }

    var cancelListener: CancelListener? = null

    interface CancelListener {
        fun onCancel(dialog: RemindDialogNew)
    }

    override fun isCenter() :Boolean = true

    fun setOnMyCancelListener(cancelListener: CancelListener) {
        this.cancelListener = cancelListener
    }

    fun setOnMySureListener(sureListener: SureListener) {
        conSureListener = sureListener
    }

    /**
     * tvTitle stays null until initView runs, so a title set before then reaches only the base
     * dialog.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        tvTitle?.text = title
    }


}
