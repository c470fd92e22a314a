/*
 * Shows a centered dialog that answers false to BaseDialog's background-dismiss and key hooks.
 * Tapping its open button adds a PassCheckView, built from passCheckBuyBean.data, straight to the
 * host Activity's WindowManager and then dismisses the dialog. The overlay belongs to the Activity
 * window rather than the dialog, so it stays on screen after the dialog closes.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.live.overlay.PassCheckView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PassCheckBuyBean
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class PassCheckOpenDialog : BaseDialog {

    val passCheckBuyBean: PassCheckBuyBean
    val mContext: Context

    constructor(mContext: Context, passCheckBuyBean: PassCheckBuyBean) : super(mContext) {
        this.mContext = mContext;
        this.passCheckBuyBean = passCheckBuyBean
    }

    override fun getContentView(): Int {
        return R.layout.dialog_pass_check_open
    }

    override fun isCenter(): Boolean {
        return true;
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun setOnKeyDown(): Boolean {
        return false
    }

    override fun dismiss() {
        // With a non-Activity context this check fails every time, so this method never closes the
        // dialog.
        if (null != mContext && mContext is Activity && !(mContext as Activity).isFinishing)
            super.dismiss()
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.pass_check_open).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If the context isn't an Activity or the bean has no data, no overlay is added
                // and the tap only dismisses.
                if (null != mContext && mContext is Activity && null != passCheckBuyBean && null != passCheckBuyBean.data) {
                    val windowManager = (mContext as Activity).windowManager
                    // A default WindowManager.LayoutParams fills the window at application type,
                    // and the Activity's WindowManager supplies the window token.
                    val params: WindowManager.LayoutParams = WindowManager.LayoutParams()
                    params.format = PixelFormat.TRANSLUCENT
                    params.format = PixelFormat.RGBA_8888
                    params.gravity = Gravity.CENTER
                    val view = PassCheckView(mContext, passCheckBuyBean.data)
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_black_66000000))
                    view.layoutParams = WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

                    windowManager.addView(view, params)
                }
                dismiss()
            }
        })
    }
}
