/*
 * Keeps a process-wide ordered queue of dialogs, each tagged with an identity string, and shows
 * them one at a time. Callers register dialogs with enqueueDialog or addOrUpdate. When a dialog
 * closes, they call dismissAndShowNext to drop it and show the first remaining entry. Every show
 * or dismiss step goes through runIfCanShow, which acts only while isStart is true and the queue
 * is not empty.
 */
package velnelio.m55lp.xizjl.view

import android.app.Dialog
import app.live.overlay.DialogSingle
import app.util.LogUtil

/**
 * 管理弹窗的显示顺序，使得他们不冲突
 */
object DialogOrderHelper {

    private const val TAG = "DilaogOrderHelper : "
    /**
     * dismissAndShowNext with showNext = false clears this flag, and runIfCanShow then refuses
     * later show and dismiss steps.
     */
    private var isStart = true
    private val list = mutableListOf<DialogSingle>()

    private fun runIfCanShow(showDialogAction: (() -> Unit)? = null) : Boolean {
        return if(isStart && list.isNotEmpty()) {
            showDialogAction?.invoke()
            true
        } else {
            LogUtil.d(TAG, "dialog cannot show reason : isStart : $isStart , list : ${list.isEmpty()}")
            false
        }
    }

    private fun showNextDialog() {
        runIfCanShow {
            // Shows the first entry that has a dialog but keeps it queued; it only leaves the
            // queue through a dismiss call.
            list.firstOrNull { it.dialog != null }
                ?.also { dialogSingle -> dialogSingle.dialog?.show() }
        }
    }

    fun addOrUpdate(dialogSingle: DialogSingle) {
         // Replacing an entry in place keeps a known identity at its old queue position instead of
         // moving it to the end.
         val index = list.indexOfFirst { it.identity == dialogSingle.identity }
         if(index == -1) {
             list.add(dialogSingle)
         } else {
             list.removeAt(index)
             list.add(index,dialogSingle)
         }
    }

    fun enqueueDialog(dialog: Dialog, identityValue: String) : DialogSingle{
        return DialogSingle(dialog,identityValue)
            .also {
                addOrUpdate(it)
            }
    }


    /**
     * showNext true shows the next dialog, false stops the queue, and null only removes the entry.
     */
    fun dismissAndShowNext(preIdentityValue: String,showNext: Boolean? = true) {
        runIfCanShow {
            list.firstOrNull { dialogInfo ->
                dialogInfo.identity == preIdentityValue
            }?.also { preDialogInfo ->
                preDialogInfo.dialog = null
                list.remove(preDialogInfo)
            }
            if(showNext != null) {
                if(showNext == true) {
                    showNextDialog()
                } else {
                    isStart = false
                }
            }
        }
    }

    fun dismiss(identityValue: String) = dismissAndShowNext(preIdentityValue = identityValue, showNext = null)

    /** Closes every queued dialog and empties the queue (the room is being left). */
    fun dismissAll() {
        // Skips runIfCanShow, so it closes dialogs even after the queue has been stopped.
        list.forEach { it.dialog?.dismiss() }
        list.clear()
    }
}
