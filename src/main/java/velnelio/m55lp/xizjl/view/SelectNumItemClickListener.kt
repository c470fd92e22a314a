/*
 * Handles a click on an entry in the gift quantity popup. An entry of -1 opens a dialog for typing
 * a custom number. Any other entry is parsed and passed to changeNum with false, and then the
 * popup is dismissed. numsRef is read on each click, so replacing its array changes the choices
 * without a new listener.
 */
package velnelio.m55lp.xizjl.view

import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.PopupWindow
import app.util.LogUtil
import app.util.SafeThreadPool
import kotlin.jvm.internal.Ref
import velnelio.m55lp.xizjl.common.util.manager.MBInputGiftNumberDialogHelper

class SelectNumItemClickListener(
    private val layout: GiftSendLayout,
    private val numsRef: Ref.ObjectRef<Array<String?>?>,
    private val window: PopupWindow?
) :
    AdapterView.OnItemClickListener {


    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // A null entry counts as "0", so it is not the custom-input entry.
        if ((numsRef.element?.get(position) ?: "0").toInt() == -1) {
            window?.dismiss()

            layout.giftSendListener?.onGiftPanelShown()
            // The input dialog helper is created once and kept on the layout for later clicks. The
            // number it returns goes to changeNum with true.
            if (layout.mbInputGiftNumberDialogHelper == null) {
                layout.mbInputGiftNumberDialogHelper =
                    MBInputGiftNumberDialogHelper(
                        layout.mContext,
                        { num: Int -> layout.changeNum(num, true) })
            }
            if (layout?.mbInputGiftNumberDialogHelper != null) {
                // Cancelling the dialog re-shows the gift window after 10 ms. The listener is set
                // again each time the dialog opens.
                layout.mbInputGiftNumberDialogHelper?.setOnCancelListener(object :
                    DialogInterface.OnCancelListener {
                    override fun onCancel(p0: DialogInterface?) {
                        // 延迟恢复浮窗显示
                        SafeThreadPool.postDelayed(
                            {
                                layout.showGiftWindow()
                            },
                            10
                        )

                    }
                })
                layout.mbInputGiftNumberDialogHelper?.show(150)
            }
            LogUtil.e("弹出软键盘")
        } else {
            // A null entry sets the number to 0.
            layout.changeNum(numsRef.element?.get(position)?.toInt() ?: 0, false)
            window?.dismiss()
        }
    }
}
