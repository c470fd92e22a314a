/*
 * Handles a payment error for a ZhiFuFastCDialog. It may first report the failed pay click, then
 * shows the error dialog, whose retry action starts payment again on the same dialog.
 */
package velnelio.m55lp.xizjl.pay

import android.text.TextUtils

import velnelio.m55lp.xizjl.bean.PayErrorData
import velnelio.m55lp.xizjl.common.PayRechargeDialogManager

internal class FastDialogShowCancel(val dialog: ZhiFuFastCDialog) : (PayErrorData) -> Unit {
    override fun invoke(errorData: PayErrorData) {
        // The report is sent only when the error carries a non-empty send_type; "coin" is reported
        // as "9coin", and any other value as "tool".
        if (errorData.data != null && !TextUtils.isEmpty(errorData.data?.send_type)) {
            val sendType =
                if (TextUtils.equals(errorData.data?.send_type, "coin")) "9coin" else "tool"
            PayRechargeDialogManager.reportPayClick(
                dialog.orderId,
                dialog.payMoney.toString(),
                "${dialog.chargeType}",
                false,
                sendType,
                true
            )
        }
        PayRechargeDialogManager.showPayErrorDialog(
            dialog.orderId,
            errorData,
            dialog,
            FastDialogShowCancelAction(this)
        )
    }

}
