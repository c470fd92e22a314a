/*
 * Shows a dialog with a title and a message, placed at the top of the window, using the hooks
 * BaseDialog provides. Those hooks supply the layout, fill the two text views, set window gravity
 * and animation, return a dim alpha of 0.0 and return true for background dismissal. Both show and
 * dismiss check the context first, and act only when it is an Activity that is neither finishing
 * nor destroyed.
 */
package com.tencent.qcloud.tim.uikit.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class CommonPermissionTipDialog(var mContext:Context, var title:String, var tips:String)  : BaseDialog(mContext){
    override fun getContentView(): Int {
        return R.layout.view_common_permission_tips
    }

    override fun initView() {
        super.initView()
        setCancelable(true)
        findViewById<TextView>(R.id.titleTv)?.text = title
        findViewById<TextView>(R.id.tipsTv)?.text = tips

    }
    override fun getWindows(window: Window?) {
        super.getWindows(window)
        window?.setGravity(Gravity.TOP)
        window?.setWindowAnimations(R.style.upAnimation)
    }
    override fun setBackgroundDimAlpha(): Float {
        return 0.0f
    }

    override fun setOnBackgroundDismiss(): Boolean {
       return true

    }

    /**
     * If the context is not an Activity at all, the check fails and the dialog is never shown.
     */
    override fun show() {
        if (mContext is Activity
            && (!(mContext as Activity).isFinishing)
            && (!(mContext as Activity).isDestroyed)) {
            super.show()
        }

    }

    /**
     * The same check as show, so closing is also skipped once the Activity is finishing or
     * destroyed.
     */
    override fun dismiss() {
        if (mContext is Activity
            && (!(mContext as Activity).isFinishing)
            && (!(mContext as Activity).isDestroyed)) {
            super.dismiss()
        }
    }

}
