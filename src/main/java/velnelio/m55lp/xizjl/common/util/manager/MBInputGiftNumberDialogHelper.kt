/*
 * Bottom-sheet dialog where the user types a gift quantity, kept between 0 and 9999, and confirms
 * it through the commitClick callback. The text watcher normalises each edit on et_gift_othernum2
 * by stripping leading zeros and clamping to 9999, then writes the result back. The confirm button
 * parses the field, invokes the callback, hides the keyboard and dismisses. Call show(delayTime)
 * so that focus is requested before the delayed keyboard opening.
 */
package velnelio.m55lp.xizjl.common.util.manager

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.dialog.BaseDialog
import kotlinx.android.synthetic.main.dialog_gift_num_layout.*
import app.util.LogUtil
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import app.core.util.KeyboardUtil

/**
 * 输入礼物数量弹窗
 */
class MBInputGiftNumberDialogHelper(val mContext: Context, val commitClick: (itemCount: Int) -> Unit) : BaseDialog(mContext) {

    val textWatcher: TextWatcher = object : TextWatcher {
        // Value of the field just before the current edit, or -1 when it was empty or too long for an Int;
        // afterTextChanged compares against it.
        private var temp = 0
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            temp = if (TextUtils.isEmpty(s)) -1 else s.toString().toIntOrNull() ?: -1
            LogUtil.logDebugTagged("sch", "temp=$temp")
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // setText inside this method fires the watcher again; the early returns below stop that
        // loop once the value stops changing.
        override fun afterTextChanged(s: Editable) {
            if (TextUtils.isEmpty(s) && temp == -1) {
                return
            }
            // This returns when the value is unchanged, as on the re-entrant call after setText.
            // Multi-digit zeros such as "00" skip this return so that the zero stripping below
            // still runs.
            if (!TextUtils.isEmpty(s) && (s.toString().toIntOrNull() != 0 || s.toString().length <= 1) && temp == s.toString().toIntOrNull()) {
                return
            }
            // For example, typing 5 after "0" gives "05", which becomes "5".
            while (s.toString().length > 1 && s.toString().startsWith("0")) {
                s.delete(0, 1)
            }
            // Any fifth digit clamps the field to 9999. The toast appears only when the value was
            // already 9999 before the edit.
            if (s.length > 4) {
                if (temp == 9999) {
                    ToastUtil.showToast("已到最大数量9999个")
                    et_gift_othernum2.setText("9999")
                    et_gift_othernum2.setSelection(4)
                } else {
                    et_gift_othernum2.setText("9999")
                    et_gift_othernum2.setSelection(4)
                }
                return
            }
            et_gift_othernum2.setText(s)
            et_gift_othernum2.setSelection(s.length)
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_gift_num_layout
    }

    override fun initDatas() {
        super.initDatas()
        //中间数量输入框监听
        et_gift_othernum2.addTextChangedListener(textWatcher)

        btn_giftnum_confirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    // When the field is empty, parsing throws and the catch leaves the dialog open
                    // without calling the callback.
                    val number = et_gift_othernum2.text.trim().toString().toInt()
                    commitClick.invoke(number)
                    //关闭软键盘
                    KeyboardUtil.hideKeyboard(et_gift_othernum2)
                    dismiss()
                } catch (e: Throwable) {
                    // 输入无效时忽略
                }
            }

        })
    }

    override fun isBottom(): Boolean {
        return true;
    }

    fun show(delayTime: Long) {
        super.show()
        et_gift_othernum2.requestFocus()
        // The keyboard opens after delayTime, giving the just-shown window time to attach.
        et_gift_othernum2.postDelayed(object : Runnable {
            override fun run() {
                KeyboardUtil.showKeyboard(et_gift_othernum2)
            }
        }, delayTime)
    }

}
