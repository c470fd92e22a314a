/*
 * Shows the server message as a toast only for code 400; other codes show nothing.
 */
package velnelio.m55lp.xizjl.view

import app.util.ToastUtil2

object GiftSendErrorToast: Function2<Int, String?, Unit> {
    override fun invoke(code: Int, msg: String?) {
        when (code) {
            400 -> {
                ToastUtil2.show(msg)
            }
        }
    }

}
