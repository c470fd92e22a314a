/*
 * Shows a prompt after a failed payment that offers a reward for paying again, laid out in one of
 * two ways depending on the PayError's send_type. The "coin" type highlights the reward count
 * inside a sentence; any other type shows an image with the reward name and a day count. Confirm
 * dismisses the dialog, reports the award click with orderId, then runs the payAgain callback.
 * Cancel first opens a give-up confirmation, and only if that is confirmed does it abandon the
 * order and dismiss.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import app.util.ImageLoader
import app.util.LogUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PayError
import velnelio.m55lp.xizjl.common.PayRechargeDialogManager
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class PayErrorDialog(val mContext: Context, val data: PayError, val orderId: String?, val payAgain: () -> Unit) : BaseDialog(mContext) {

    /**
     * Starts as "9coin" and is switched to "tool" when the error is not a coin reward.
     */
    var alterType = "9coin"

    override fun getContentView(): Int =
        R.layout.dialog_pay_error

    override fun setOnBackgroundDismiss() = false

    /**
     * Exactly one of the two groups is visible, so the coin layout and the item layout never show
     * together.
     */
    private fun setLayoutVisible(isDefault: Boolean) {
        findViewById<Group>(R.id.gp_pay_error_default).setVisibleOrGone(isDefault)
        findViewById<Group>(R.id.gp_pay_error_tool).setVisibleOrGone(!isDefault)
    }

    override fun dismiss() {
        // show and dismiss only act on an Activity that is neither finishing nor destroyed, so
        // with any other kind of context this dialog never appears.
        if (mContext is Activity && !mContext.isFinishing && !mContext.isDestroyed) {
            super.dismiss()
        }
    }

    override fun show() {
        if (mContext is Activity && !mContext.isFinishing && !mContext.isDestroyed) {
            super.show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()
        data.let {
            LogUtil.log("PayRechargeDialog", "name:${it.name}")
            // Any send_type other than "coin", including null, falls to the item-reward branch.
            if (TextUtils.equals(it.send_type, "coin")) {
                val content = "限时立奖${it.send_count}九币，继续付款即可获得"
                // The prefix before the count has four characters, so for send_count 50 the index
                // is 4 and the span covers characters 4 to 6, the "50".
                val index = content.indexOf("${it.send_count}")
                val style = SpannableStringBuilder(content)
                style.setSpan(ForegroundColorSpan(Color.parseColor("#FF567B")), index, index + "${it.send_count}".length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                findViewById<TextView>(R.id.tv_pay_error_content).text = style
                setLayoutVisible(true)
            } else {
                alterType = "tool"
                findViewById<TextView>(R.id.tv_pay_error_content2).text = "继续付款即可获得以下奖励"
                ImageLoader.loadDefaultPlaceholder(mContext, it.img_url, findViewById<ImageView>(R.id.iv_pay_error_content))
                findViewById<TextView>(R.id.tv_pay_error_name).text = "${it.name} ${it.send_count}天"
                setLayoutVisible(false)
            }
        }

        // The order matters: the dialog closes and the click is reported before payAgain starts a
        // new attempt.
        findViewById<RoundTextView>(R.id.tv_pay_error_commit).setOnClickListener {
            dismiss()
            PayRechargeDialogManager.reportAwardClick(orderId, data.name, data.send_count)
            payAgain()
        }

        findViewById<TextView>(R.id.tv_pay_error_cancel).setOnClickListener {
            // The lambda runs only when the user confirms giving up; it abandons the failed order
            // and then closes this dialog.
            PayRechargeDialogManager.showGiveUpDialog(mContext) {
                PayRechargeDialogManager.giveUpFailOrder(orderId)
                dismiss()
            }
        }
    }
}
