/*
 * Shows a toast chosen by error code: 1 means WeChat is missing or outdated, 2 means bad
 * parameters, 3 means the payment failed; other codes show nothing.
 */
package velnelio.m55lp.xizjl.pay

import app.util.ToastUtil3

internal class ZhiFuActivityWXPayOnError(private val errorCode: Int) : () -> Unit {
    override fun invoke() {
        when (errorCode) {
            1 -> ToastUtil3.showShort("未安装微信或微信版本过低")
            2 -> ToastUtil3.showShort("参数错误")
            3 -> ToastUtil3.showShort("支付失败")
        }
    }
}
