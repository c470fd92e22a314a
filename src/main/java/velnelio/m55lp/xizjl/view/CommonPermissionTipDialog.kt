/*
 * Shows a cancelable tip dialog anchored at the top of the window, filling its title and tips text
 * views from the constructor values. show and dismiss only act when mContext is an Activity that
 * is neither finishing nor destroyed. For any other Context, both calls do nothing.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import java.net.MalformedURLException
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class CommonPermissionTipDialog(var mContext: Context, var title: String, var tips: String) :
    BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.view_common_permission_tips
    }

    override fun getWindows(window: Window?) {
        super.getWindows(window)
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.upAnimation)
    }

    override fun dismiss() {
        when (mContext) {
            is Activity -> if ((mContext as Activity).isFinishing || (mContext as Activity).isDestroyed) return else super.dismiss()
        }
    }

    override fun show() {
        when (mContext) {
            is Activity -> if ((mContext as Activity).isFinishing || (mContext as Activity).isDestroyed) return else super.show()
        }
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0.0f
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return true
    }

    /**
     * Views that findViewById cannot find are skipped by the safe calls. title and tips are read
     * only here, so later changes to them are not shown.
     */
    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        setCancelable(true)
        findViewById<TextView>(R.id.titleTv)?.setText(title)
        findViewById<TextView>(R.id.tipsTv)?.setText(tips)
    }
}
