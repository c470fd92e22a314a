/*
 * Shows a generic two-button prompt with a close icon. initView looks up the views and initEvents
 * attaches their listeners. setCommonStyle fills the title, description and button labels, but it
 * only has an effect once initView has stored the views. OK and cancel dismiss and then report 1
 * or 2 to onClickCallback, while onDismiss reports 16 whenever it is called. onCreate applies a
 * gray rendering before the base setup when the app config asks for it.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.core.AppConfig
import app.util.AppUtils

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class SignNewDialog : BaseDialog{
    /**
     * Returned to BaseDialog through setDialogWith.
     */
    private val mDialogWith = 0.75f
    private val mOnKeyDown = true
    private var mContext: Context? = null
    constructor(context: Context) : super(context) {
        mContext = context
    }
    /**
     * Returns this so the setter can be chained.
     */
    override fun setOnClickCallback(onClickCallback: BaseDialog.OnClickCallback?): BaseDialog? {
        this.onClickCallback = onClickCallback
        return this
    }
    override fun getContentView(): Int {
        return R.layout.dialog_sign_new
    }
    override fun setDialogWith(): Float {
        return mDialogWith
    }
    override fun setOnKeyDown(): Boolean {
        return mOnKeyDown
    }
    private var iv_clode: View? = null
    private var tv_title: TextView? = null
    private var tv_desc: TextView? = null
    private var btn_cancel: TextView? = null
    private var btn_ok: RoundTextView? = null
    override fun initView() {
        super.initView()
        iv_clode = findViewById(R.id.iv_clode)
        tv_title = findViewById(R.id.tv_title)
        tv_desc = findViewById(R.id.tv_desc)
        btn_cancel = findViewById(R.id.btn_cancel)
        btn_ok = findViewById(R.id.btn_ok)
    }
    override fun initEvents() {
        super.initEvents()
        // The views are nullable fields, so each listener is attached only when its view was found
        // in initView.
        if (iv_clode != null) {
            iv_clode!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss()
                }
            })
        }
        if (btn_ok != null) {
            btn_ok!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Dismiss runs before the callback, so the callback sees the dialog already
                    // dismissed.
                    dismiss()
                    if (onClickCallback != null) {
                        onClickCallback!!.onClickType(1)
                    }
                }
            })
        }
        if (btn_cancel != null) {
            btn_cancel!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismiss()
                    if (onClickCallback != null) {
                        onClickCallback!!.onClickType(2)
                    }
                }
            })
        }
    }
    /**
     * Null arguments are passed straight to setText, and any view not yet found is skipped.
     */
    fun setCommonStyle(title: String?, desc: String?, btnCancel: String?, btnOk: String?) {
        if (tv_title != null) {
            tv_title!!.setText(title)
        }
        if (tv_desc != null) {
            tv_desc!!.setText(desc)
        }
        if (btn_cancel != null) {
            btn_cancel!!.setText(btnCancel)
        }
        if (btn_ok != null) {
            btn_ok!!.setText(btnOk)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The gray layer is set on the window's decor view before super.onCreate runs.
        setAppTheme()
        super.onCreate(savedInstanceState)
    }
    fun setAppTheme() {
        val appConfig = AppConfig.getInstance()
        // Only a gray model value of 1 turns the gray rendering on.
        if (appConfig.getGrayAppModel() == 1) {
            setGrayTheme()
        }
    }
    fun setGrayTheme() {
        // A hardware layer drawn with the gray paint renders the whole decor view, and so all
        // dialog content, through that paint.
        if (getWindow() != null && getWindow().getDecorView() != null && getWindow() != null && getWindow().getDecorView() != null) getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, AppUtils.getGrayPaint())
    }
    /**
     * The default true is what setOnBackgroundDismiss returns until setIsCancel changes it.
     */
    private var isCancel = true
    fun setIsCancel(isCancel: Boolean) {
        this.isCancel = isCancel
    }
    override fun setOnBackgroundDismiss(): Boolean {
        return isCancel
    }
    override fun onDismiss(dialog: DialogInterface?) {
        if (onClickCallback != null) {
            // Reports code 16, apart from the 1 and 2 sent by the buttons.
            onClickCallback!!.onClickType(16)
        }
    }
}
