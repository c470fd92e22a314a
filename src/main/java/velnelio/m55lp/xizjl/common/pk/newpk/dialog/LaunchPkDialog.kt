/*
 * Shows a match-in-progress dialog for a PKData and lets the user cancel the random match.
 * initView pushes the constructor's matchData through setData, which can also be called later to
 * refresh the count label. The cancel button sends a cancel request chosen by matchData.type and
 * then closes the dialog. Both show and dismiss are skipped when the context is not a live
 * Activity.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.dialog

import android.app.Activity
import android.content.Context
import android.widget.TextView
import app.event.AppEventBus
import app.util.ClickGuard
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKData
import velnelio.m55lp.xizjl.common.httphelp.NewPkHttpManager
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.dialog.BaseDialog

/**
 * pk匹配对话框
 */
class LaunchPkDialog(var mContext: Context, var matchData: PKData) : BaseDialog(mContext) {
    override fun getContentView(): Int {
        return R.layout.dialog_launch_pk
    }

    override fun initView() {
        super.initView()
        setData(matchData)
    }

    override fun initDatas() {
        super.initDatas()
        findViewById<RoundTextView>(R.id.tvCancel)?.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            //取消匹配
            cancelRandomMatch()
            // Dismisses right after sending the request rather than in onSuccess, so the dialog
            // closes even if the cancel call fails.
            this@LaunchPkDialog.dismiss()
        }
    }

    /**
     * 取消随机匹配
     */
    fun cancelRandomMatch() {
        // Types 121 and 122 use the regiment cancel call, and every other type uses the normal
        // one, which also receives mContext. Either way, a successful cancel posts
        // action_notify_cancel_random_match with no payload.
        if (matchData.type == 121 || matchData.type == 122) {
            NewPkHttpManager.getInstance().cancelRegimentRandomMatch(LaunchPkDialog::class.java, onSuccess = {
                AppEventBus.getDefault()
                    .post("action_notify_cancel_random_match", null)
            })
        } else {
            NewPkHttpManager.getInstance().cancelNormalRandomMatch(LaunchPkDialog::class.java, mContext,
                onSuccess = { it ->
                    AppEventBus.getDefault()
                        .post("action_notify_cancel_random_match", null)
                })
        }

    }

    override fun setOnKeyDown(): Boolean {
        return true
    }

    fun setData(matchData: PKData) {
        this.matchData = matchData
        // tvNum is visible only for types 112, 121 and 122, but its text is still set below for
        // every type. For example, type 122 shows "5位", while type 112 shows "3位".
        findViewById<TextView>(R.id.tvNum)?.setVisibleOrGone( (matchData.type == 112 || matchData.type == 121 || matchData.type == 122))


        findViewById<TextView>(R.id.tvNum)?.text = if (matchData.type == 122) "5位" else "3位"
    }

    override fun isBottom(): Boolean {
        return true
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return true
    }


    override fun show() {
        val mContext = this.mContext
        if (mContext !is Activity
            || mContext.isFinishing
            || mContext.isDestroyed
        ) {
            return
        }
        super.show()
    }

    override fun dismiss() {
        val mContext = this.mContext
        if (mContext !is Activity
            || mContext.isFinishing
            || mContext.isDestroyed
        ) {
            return
        }
        super.dismiss()
    }
}
