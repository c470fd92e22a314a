/*
 * A loading dialog that only names its layout and returns zero from the dim hook and false from
 * the background-dismiss hook.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context

import velnelio.m55lp.xizjl.R

/**
 * 加载中的弹窗
 */
class ProgressDialog(context: Context) : BaseDialog(context) {
    override fun getContentView() = R.layout.dialog_progress
    override fun setBackgroundDimAlpha() = 0F
    override fun setOnBackgroundDismiss() = false
}
