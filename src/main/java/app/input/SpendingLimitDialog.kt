/*
 * Shows a wheel picker dialog over a list of money strings and, on submit, passes the chosen entry
 * and its index to a callback. The builder's select listener is a no-op, so the selection is
 * tracked in two fields that the change listener updates. The custom layout wires cancel and
 * submit to dismiss the stored picker. show resets the selection to the first entry each time.
 */
package app.input

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

class SpendingLimitDialog {
    /**
     * 存储被选中的元素
     */
    private var selectedMoney = ""
    private var selectedIndex = 0
    private var picker: OptionsPickerView<*>? = null

    fun show(
        moneyList: List<String>,
        context: Context,
        submitCallBack: ((money: String, index: Int) -> Unit)?
    ) {
        // Resets to the first entry so that a submit without scrolling reports index 0. moneyList
        // must be non-empty, since element 0 is read here.
        selectedIndex = 0
        selectedMoney = moneyList[0]
        val optionsPicker = OptionsPickerBuilder<String>(
            context,
            NoopOptionsSelectListener
        )
            .setLayoutRes(
                R.layout.dialog_spending_limit_select,
                PickerLayoutListener(submitCallBack)
            )
            .setOptionsSelectChangeListener(object : OnOptionsSelectChangeListener {
                override fun onOptionsSelectChanged(
                    options1: Int,
                    options2: Int,
                    options3: Int
                ) {
                    // options1 is the wheel position. Only the first wheel matters, because
                    // setPicker receives a single list.
                    selectedMoney = moneyList[options1]
                    selectedIndex = options1
                }
            })
            .setLineSpacingMultiplier(2.4f)
            .setItemVisibleCount(5)
            .setTextGravity(Gravity.CENTER)
            .setOutSideCancelable(true)
            .isDialog(true)
            .build()
        // Stored so the nested click listeners, which run later, can dismiss this picker.
        picker = optionsPicker

        optionsPicker?.setPicker(moneyList)
        picker?.show()
    }


    private object NoopOptionsSelectListener : OnOptionsSelectListener {
        override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View) {
        }
    }

    private object NoopClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // No-op: 消费点击事件
        }
    }

    /**
     * Inner so its nested listeners can reach picker and the selection fields of the enclosing
     * dialog.
     */
    private inner class PickerLayoutListener(private val submitCallBack: ((money: String, index: Int) -> Unit)?) : com.bigkoo.pickerview.listener.CustomListener {
        override fun customLayout(view: View) {
            val submit = view.findViewById<TextView>(R.id.submit)
            val cancel = view.findViewById<TextView>(R.id.cancle)
            val contentView = view.findViewById<RoundConstraintLayout>(R.id.contentView)

            // 内容区域的点击不做处理
            contentView.setOnClickListener(NoopClickListener)

            cancel.setOnClickListener(CancelClickListener())
            submit.setOnClickListener(ConfirmClickListener())
        }


        private inner class CancelClickListener : View.OnClickListener {
            /**
             * Closes the picker without calling submitCallBack, so the selection is dropped.
             */
            override fun onClick(v: View) {
                picker?.dismiss()
            }
        }

        private inner class ConfirmClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                // The callback runs before picker?.dismiss(), the same call the cancel button makes.
                submitCallBack?.invoke(selectedMoney, selectedIndex)
                picker?.dismiss()
            }
        }
    }
}
