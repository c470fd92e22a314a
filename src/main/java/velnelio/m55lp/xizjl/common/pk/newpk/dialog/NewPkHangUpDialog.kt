/*
 * Confirmation dialog for stopping PK preparation. Cancel only closes it, while confirm closes it
 * and sends a stop request chosen by pkType. Types 111–113 call stopNormalPreparePk and types
 * 121–124 call stopRegimentPreparePk, and any other type just closes the dialog. The show and
 * dismiss methods act only while the Activity context is neither finishing nor destroyed.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.dialog

import android.app.Activity
import android.content.Context
import app.util.ToastUtil3
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

class NewPkHangUpDialog(var mContext: Context, var pkType: Int) : BaseDialog(mContext) {

    /**
     * Runs only after a stop request succeeds, and is skipped when left null.
     */
    var stopPreparePk: (() -> Unit)? = null

    override fun dismiss() {
        if (mContext is Activity) {
            return if ((mContext as Activity).isFinishing || (mContext as Activity).isDestroyed) {
                // 页面已销毁，不做处理
            } else {
                super.dismiss()
            }
        }
    }

    override fun initView() {
        super.initView()
        findViewById<RoundTextView>(R.id.tvCancel)?.setOnClickListener {
            dismiss()
        }
        findViewById<RoundTextView>(R.id.tvConfirm)?.setOnClickListener {
            // The dialog closes before the request is sent, so on failure the user sees only the
            // toast.
            dismiss()
            when (pkType) {
                111, 112, 113 -> NewPkHttpManager.getInstance().stopNormalPreparePk(NewPkHangUpDialog::class.java) { code, msg ->
                    if (code == null || code != 200) {
                        ToastUtil3.showShort(msg)
                    } else {
                        stopPreparePk?.invoke()
                    }
                }
                121, 122, 123, 124 -> NewPkHttpManager.getInstance().stopRegimentPreparePk(NewPkHangUpDialog::class.java) { code, msg ->
                    if (code == null || code != 200) {
                        ToastUtil3.showShort(msg)
                    } else {
                        stopPreparePk?.invoke()
                    }
                }
            }
        }
    }

    override fun isCenter(): Boolean {
        return true
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return true
    }

    override fun setOnKeyDown(): Boolean {
        return true
    }

    override fun show() {
        if (mContext is Activity) {
            return if ((mContext as Activity).isFinishing || (mContext as Activity).isDestroyed) {
                // 页面已销毁，不做处理
            } else {
                super.show()
            }
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_new_pk_hang_up
    }
}
