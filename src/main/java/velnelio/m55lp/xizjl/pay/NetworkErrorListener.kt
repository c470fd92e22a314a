/*
 * Dialog button listener that shows a short network-failure toast, whichever button was pressed.
 */
package velnelio.m55lp.xizjl.pay

import android.content.DialogInterface

import app.util.ToastUtil3

internal object NetworkErrorListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ToastUtil3.showShort("联网失败")
    }
}
