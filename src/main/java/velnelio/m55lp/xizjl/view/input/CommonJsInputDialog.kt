/*
 * Shows a full-width, bottom-anchored text input dialog with a length limit, a live character
 * counter and a confirm button that passes the typed text to a callback. showDialog creates and
 * shows an AlertDialog, then replaces its window layout and wires small listener classes to the
 * views. On dismiss, a cleanup listener hides the keyboard and detaches the counter watcher. The
 * shared instance keeps only the latest dialog in one field, which dismissDialog and the dismiss
 * listener clear.
 */
package velnelio.m55lp.xizjl.view.input

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.input.MaxLengthFilter
import app.util.ToastUtil2
import kotlin.LazyThreadSafetyMode
import app.core.util.KeyboardUtil
import velnelio.m55lp.xizjl.R

class CommonJsInputDialog {

    private var dialog: AlertDialog? = null

    fun showDialog(
        mContext: Context,
        hintText: String, limitCount: Int,
        saveText: String, confirmCallBack: (String) -> Unit
    ) {
        // Shown before configuring, because the window's content view set below replaces what
        // AlertDialog installs while showing.
        dialog = AlertDialog.Builder(mContext, R.style.CustomBgTransparentDialog).create()
        dialog?.show()
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

        val window = dialog?.window
        val lp = window?.attributes
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_js_input_layout, null)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT

        // 背景不变暗
        lp?.dimAmount = 0f
        // 设置窗口的位置偏移
        lp?.x = 0
        lp?.y = 0

        window?.attributes = lp
        window?.setContentView(contentView)
        window?.setWindowAnimations(R.style.bottomAnimation)
        window?.setGravity(Gravity.BOTTOM)
        // AlertDialog may set this flag when its own layout has no editable view. Clearing it lets
        // the soft keyboard serve inputEt.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)

        val inputEt = contentView.findViewById<EditText>(R.id.inputEt)
        val filter = MaxLengthFilter(limitCount)
        filter.setListener(MaxLengthListener(mContext, limitCount))
        // Replaces any filters from the layout. The listener toasts the limit once the filter
        // reports it reached.
        inputEt.filters = arrayOf<InputFilter>(filter)
        inputEt.hint = hintText
        inputEt.requestFocus()
        // Delayed so the keyboard request comes after the freshly shown window has taken focus.
        inputEt.postDelayed(ShowKeyboardTask(inputEt), 150)

        val inputCountTv = contentView.findViewById<TextView>(R.id.inputCount)
        // Starts at zero, for example "0/20" with limitCount 20, since no initial text is set.
        inputCountTv.text = "0/$limitCount"

        val charCountWatcher = CharCountWatcher(inputCountTv, limitCount)
        inputEt.addTextChangedListener(charCountWatcher)

        val confirmTv = contentView.findViewById<TextView>(R.id.confirmTv)
        confirmTv.text = saveText
        confirmTv.setOnClickListener(ConfirmClickListener(inputEt,confirmCallBack))

        val cleanupListener = DismissCleanupListener(inputEt,charCountWatcher)
        dialog?.setOnDismissListener { di ->
            cleanupListener.onDismiss(di)
            // Identity check keeps a late dismiss of an earlier dialog from clearing the reference
            // to a newer one.
            if (dialog === di) {
                dialog = null
            }
        }
    }

    /**
     * Dismisses only if showing, but drops the reference either way. Exceptions from dismissing
     * are swallowed.
     */
    fun dismissDialog() {
        try {
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    dialog?.dismiss()
                }
                dialog = null
            }
        } catch (e: Exception) {
        }
    }

    companion object {
        const val TAG = "CommonJsInputDialog"

        /**
         * 双重检查锁定的懒加载单例
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CommonJsInputDialog()
        }

        fun getInstance() = lazyInstance
    }

    private class MaxLengthListener(private val mContext: Context,private val limitCount:Int) : MaxLengthFilter.OnLimitListener {
        override fun onLimitReached() {
            ToastUtil2.show(mContext, "最多输入${limitCount}个字")
        }
    }

    private class CharCountWatcher(private val view: TextView,private val limit:Int) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // Counts UTF-16 characters of the current text, e.g. 7 typed characters with limit 20
            // shows "7/20".
            view.text = "${s?.toString()?.length}/$limit"
        }
    }

    private class ConfirmClickListener(private val text:EditText,private val confirmCallBack: (String) -> Unit) : View.OnClickListener{
        override fun onClick(v: View?) {
            KeyboardUtil.hideKeyboard(text)
            // Hides the keyboard first. The dialog stays open, so closing it is left to the
            // caller.
            confirmCallBack(text.text.toString())
        }
    }

    private class ShowKeyboardTask(private val text:EditText) : Runnable {
        override fun run() {
            KeyboardUtil.showKeyboard(text)
        }
    }

    private class DismissCleanupListener(private val text:EditText,private val watcher:CharCountWatcher) : DialogInterface.OnDismissListener {
        override fun onDismiss(di: DialogInterface?) {
            KeyboardUtil.hideKeyboard(text)
            // Detaches the watcher so it no longer writes to the counter once the dialog is
            // dismissed.
            text.removeTextChangedListener(watcher)
        }
    }
}
