/*
 * Shows a short toast telling the user the payment was cancelled.
 */
package velnelio.m55lp.xizjl.pay

import app.util.ToastUtil3

internal object FastDialogWXPayOnCancel : () -> Unit {
    override fun invoke() {
        ToastUtil3.showShort("支付取消")
    }
}
