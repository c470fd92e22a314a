/*
 * Shows a notice dialog whose confirm button closes it, and can run a five-second countdown on
 * that button that closes the dialog by itself. TeenagersTimer turns each tick into whole seconds
 * and feeds them to the button label. dismiss cancels and clears the timer, and onDismiss then
 * runs dismissClick. setMsg can replace the title, message and button text after the view exists.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.util.LogUtil
import velnelio.m55lp.xizjl.R

class TeenagersDialog(
    val mContext: Context,
    val isShowCountDown: Boolean,
    val dismissClick: () -> Unit
) : BaseDialog(mContext) {

    override fun getContentView(): Int {
        return R.layout.dialog_teenagers
    }

    override fun initDatas() {
        super.initDatas()
        // The label starts at "确定（5）" and is updated every 1000 ms. When the countdown ends, the
        // label drops the number and the dialog is dismissed.
        if (isShowCountDown) {
            findViewById<TextView>(R.id.dialog_tourists_commit).text = "确定（5）"
            timer = TeenagersTimer(5000, 1000, {
                findViewById<TextView>(R.id.dialog_tourists_commit).text = "确定"
                dismiss()
            }, {
                findViewById<TextView>(R.id.dialog_tourists_commit).text = "确定（$it）"
            }).apply {
                start()
            }
        }
        findViewById<TextView>(R.id.dialog_tourists_commit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * The timer is cancelled even when super.dismiss is skipped, so no tick can write to the label
     * afterwards.
     */
    override fun dismiss() {
        if (mContext is Activity && !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed)
            super.dismiss()
        timer?.cancel()
        timer = null
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dismissClick?.invoke()
    }

    fun setMsg(title: String?, message: String?, commitMsg: String? = null) {
        findViewById<TextView>(R.id.tv_dialog_message).text = message
        // An empty or null title keeps the layout's title, and a null commitMsg keeps the current
        // label. The message is always replaced.
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.tv_dialog_title).text = title
        }
        if (commitMsg != null)
            findViewById<TextView>(R.id.dialog_tourists_commit).text = commitMsg
    }

    class TeenagersTimer(
        millis: Long,
        countDownInterval: Long,
        val onFinish: () -> Unit,
        val onTickClick: (Long) -> Unit
    ) : CountDownTimer(millis, countDownInterval) {

        override fun onFinish() {
            LogUtil.log("TouristsAndTeenagers", "onFinish")
            onFinish.invoke()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4998 ms left shows as 4.
            val time = millisUntilFinished / 1000
            LogUtil.log("TouristsAndTeenagers", "onTick:$time")
            onTickClick.invoke(time)
        }
    }

    /**
     * Holds the running countdown so dismiss can cancel it; it stays null when no countdown was
     * asked for.
     */
    private var timer: TeenagersTimer? = null

    /**
     * The dialog is shown only inside an Activity that is neither finishing nor destroyed.
     */
    override fun show() {
        if (mContext is Activity&& !(mContext as Activity).isFinishing && !(mContext as Activity).isDestroyed)
            super.show()
    }
}
