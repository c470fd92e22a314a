/*
 * Shows a one-button notice dialog. Its title and button text are set through setCommonStyle.
 * Clicks and dismissal are reported through the callback inherited from BaseDialog: type 1 for the
 * button and type 16 from onDismiss.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class KnowCommonDialog(context: Context) : BaseDialog(context) {
    private var mContext = context
    override fun getContentView(): Int = R.layout.dialog_common_know
    private val mOnKeyDown: Boolean = true
    private var isCancel = true
    private val mDialogWith = 0.75f

    private var mTvTitle: TextView? = null
    private var btn_know: RoundTextView? = null


    override fun initEvents() {
        super.initEvents()
        btn_know?.setOnClickListener {
            dismiss()
            onClickCallback?.onClickType(1)
        }
    }


    /**
     * setCommonStyle writes to these views, so it has no effect until initView has looked them up.
     */
    override fun initView() {
        super.initView()
        mTvTitle = findViewById(R.id.dialog_common_title_tv)
        btn_know = findViewById(R.id.btn_know)
    }

    override fun setOnKeyDown(): Boolean {
        return mOnKeyDown
    }

    override fun onDismiss(dialog: DialogInterface?) {
        // Reports type 16 without calling super.onDismiss.
        onClickCallback?.onClickType(16)
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return isCancel
    }

    override fun setDialogWith(): Float {
        return mDialogWith
    }

    fun setCommonStyle(title: String?, btnText: String?) {
        mTvTitle?.text = title
        btn_know?.text = btnText
    }

    /**
     * Only changes the value that setOnBackgroundDismiss returns later; the default is true.
     */
    fun setIsCancel(isCancel: Boolean) {
        this.isCancel = isCancel
    }

    override fun setOnClickCallback(onClickCallback: BaseDialog.OnClickCallback?): BaseDialog? {
        this.onClickCallback = onClickCallback
        return this
    }

}
