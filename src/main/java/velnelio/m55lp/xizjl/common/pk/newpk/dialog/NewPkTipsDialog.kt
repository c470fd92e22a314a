/*
 * Shows a confirm/cancel tips dialog whose title, content, confirm label and visibility flags come
 * from constructor properties. initDatas applies them through setData, which can also be called
 * later to change a showing dialog. show and dismiss do nothing unless the context is an Activity
 * that is neither finishing nor destroyed. Both buttons ignore fast repeated clicks, and confirm
 * runs confirmCallback before dismissing.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.util.ClickGuard
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class NewPkTipsDialog(
    mContext: Context,
    var mTipsTitle: String? = "",
    var mTipsContent: String = "",
    var mConfirmText: String? = "",
    var mShowTitle: Boolean = true,
    var mShowCancel: Boolean = true,
    var confirmCallback: (() -> Unit)? = null
) : BaseDialog(mContext) {
    var mContext: Context = mContext

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun getContentView(): Int {
        return R.layout.dialog_new_pk_tips
    }

    override fun dismiss() {
        // If the context is not an Activity at all, dismiss never closes the dialog.
        if ((mContext is Activity) && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
            super.dismiss()
        }
    }

    override fun initDatas() {
        super.initDatas()
        setData(mTipsTitle, mTipsContent, mConfirmText, mShowTitle, mShowCancel)
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<RoundTextView>(R.id.tvCancel)?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            dismiss()
        }
        findViewById<RoundTextView>(R.id.tvConfirm)?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // The callback runs while the dialog is still showing, and dismiss follows it.
            confirmCallback?.invoke()
            dismiss()
        }
    }

    /**
     * Values are stored in the fields first, so a later initDatas reapplies them. If a view is not
     * found, only the fields change.
     */
    fun setData(
        tipsTitle: String? = "",
        tipsContent: String = "",
        confirmText: String? = "",
        showTitle: Boolean = true,
        showCancel: Boolean = true,
    ) {
        mTipsTitle = tipsTitle
        mTipsContent = tipsContent
        mShowCancel = showCancel
        mConfirmText = confirmText
        mShowTitle = showTitle
        findViewById<TextView>(R.id.tvTitle)?.text = tipsTitle
        findViewById<TextView>(R.id.tipsContentTv)?.text = tipsContent
        findViewById<RoundTextView>(R.id.tvConfirm)?.text = confirmText
        findViewById<RoundTextView>(R.id.tvCancel)?.run {
            setVisibleOrGone(this, showCancel)
        }
        // INVISIBLE keeps the title's space in the layout, while the cancel button above is fully
        // removed when hidden.
        findViewById<TextView>(R.id.tvTitle)?.visibility = if (showTitle) View.VISIBLE else View.INVISIBLE
        // The confirm start margin is 4dp beside a visible cancel button and 17dp when cancel is
        // hidden. The cast throws if the parent does not supply margin layout params.
        findViewById<RoundTextView>(R.id.tvConfirm)?.run {
            (layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                mContext.dpToPx(if (showCancel) {
                    4
                } else {
                    17
                })
        }
    }

    override fun show() {
        if ((mContext is Activity) && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed) {
            super.show()
        }
    }
}
