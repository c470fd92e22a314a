/*
 * Shows a confirmation before sending gifts. The message states the count, the gift name and the
 * total price, and colors those three values dark gray. When showTeenager is set, a minor-consent
 * warning line and a checkbox are added. initDatas builds the message, and initView wires the two
 * buttons to views in the layout from getContentView. Confirming passes the checkbox state to
 * commit and then dismisses; cancelling only dismisses.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * commit always receives the checkbox's checked state, even when showTeenager is false and the
 * checkbox keeps the visibility the layout gives it.
 */
class SendGiftHintDialog(val mContext:Context, val showTeenager:Boolean, val count:Int, val giftName:String?, val price:Long, val commit:(Boolean)->Unit):BaseDialog(mContext) {
    override fun initDatas() {
        super.initDatas()

        val builder = StringBuilder().apply {
            append("确定赠送 $count 个 $giftName 给当前主播？")
            append("\n")
            append("总价值 $price 九币")
            if (showTeenager){
                append("\n")
                append("未成年人禁止赠送礼物，如您是未成年人，请务必征得监护人同意")
                // The checkbox is made visible in the same branch that appends the warning, so the
                // two appear together.
                findViewById<CheckBox>(R.id.check_gift_hint).setVisibleOrGone(true)
            }
        }

        val sinnerStringBuilder = SpannableStringBuilder(builder)
        // A null giftName still prints as "null" in the message through the string template, but
        // then no spans are set at all.
        if (giftName != null){
            // indexOf marks the first match of count and name; price is searched from the total
            // line onward. For count 3, price 30, the "3" is found
            // at index 5, ahead of the "3" inside "30".
            val indexOfName = builder.indexOf(giftName)
            val indexOfPrice = builder.indexOf(price.toString(), builder.indexOf("总价值 "))
            val indexOfCount = builder.indexOf(count.toString())
            // Each span runs from the match start for the value's string length, so count 12 found
            // at index 5 colors indices 5 and 6.
            sinnerStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),indexOfCount,indexOfCount+count.toString().length,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            sinnerStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),indexOfName,indexOfName+giftName.length,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            sinnerStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#333333")),indexOfPrice,indexOfPrice+price.toString().length,SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        findViewById<TextView>(R.id.tv_dialog_message).text = sinnerStringBuilder
    }

    override fun initView() {
        super.initView()

        findViewById<RoundTextView>(R.id.tv_send_gift_hint_cancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        findViewById<RoundTextView>(R.id.tv_send_gift_hint_commit).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The checkbox is read at tap time, before dismiss, so commit gets its current
                // state.
                commit.invoke(findViewById<CheckBox>(R.id.check_gift_hint).isChecked)
                dismiss()
            }
        })
    }

    override fun getContentView(): Int = R.layout.dialog_send_gift_hint
}
