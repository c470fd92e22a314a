/*
 * Shows a recharge offer dialog: a headline whose amount, taken from the first item's buy_money,
 * is tinted yellow, and a list of offers that each carry a buy button. Tapping a buy button opens
 * a purchase confirmation. Confirming reports the click, starts buyGifts, reports a successful
 * order result from its callback and dismisses. The close icon opens a give-up confirmation that
 * gives up the order by orderId and then dismisses. show and dismiss do nothing once the hosting
 * Activity is finishing or destroyed.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PaySuccess
import velnelio.m55lp.xizjl.common.PayRechargeDialogManager

/**
 * @Description : 支付成功弹框
 */
class PaySuccessDialog(val mContext: Context, val mData: List<PaySuccess>, val orderId: String?) : BaseDialog(mContext), BaseQuickAdapter.OnItemChildClickListener {

    val mAdapter by lazy {
        PaySuccessAdapter()
    }
    val alterType by lazy { "award" }

    override fun getContentView(): Int = R.layout.dialog_pay_success

    override fun setOnBackgroundDismiss(): Boolean = false

    override fun initDatas() {
        super.initDatas()
        // Only the first entry is read, so mData must not be empty or this throws
        // IndexOutOfBoundsException.
        val showText = mData[0].buy_money.toString()
       val text = "本次充值可享受\n"+showText+"九币购买以下其中一个福利"
        // The prefix is seven characters plus a newline. For buy_money 30, start is 8 and the
        // tinted span covers indices 8 to 12, which is "30九币".
        val start = text.indexOf(showText)
        val  spannableString = SpannableStringBuilder(text)
        // the highlighted range also covers the two characters following the amount
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF44")), start, start + showText.length+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_pay_success_title).text = spannableString
        // The adapter receives the same list that onItemChildClick indexes by position.
        mAdapter.setNewData(mData)
        mAdapter.setOnItemChildClickListener(this)
    }

    override fun show() {
        // only shown while the hosting activity is alive
        if (mContext is Activity && !mContext.isFinishing && !mContext.isDestroyed) {
            super.show()
        }
    }

    override fun dismiss() {
        if (mContext is Activity && !mContext.isFinishing && !mContext.isDestroyed) {
            super.dismiss()
        }
    }

    override fun initView() {
        super.initView()
        findViewById<RecyclerView>(R.id.recycler_pay_success).layoutManager = LinearLayoutManager(mContext)
        findViewById<ImageView>(R.id.tv_pay_success_cancel).setOnClickListener {
            try {
                PayRechargeDialogManager.showGiveUpDialog(mContext) {
                    PayRechargeDialogManager.giveUpSuccOrder(orderId)
                    dismiss()
                }
            } catch (e: Exception) {

            }

        }
        findViewById<RecyclerView>(R.id.recycler_pay_success).adapter = mAdapter
    }

    /**
     * Confirming reports the chosen offer, starts the purchase by buyid and dismisses at once,
     * without waiting for buyGifts. reportOrderResult is sent as success only from the buyGifts
     * callback.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val date = mData[position]
        PayRechargeDialogManager.showPurchaseConfirmDialog(mContext, "购买后将获得${date.name}  ${date.send_count}天") {
            PayRechargeDialogManager.reportAwardClick(orderId, date.name, date.send_count)
            PayRechargeDialogManager.buyGifts(date.buyid){
                PayRechargeDialogManager.reportOrderResult(orderId,true,"")
            }
            dismiss()
        }
    }

    /**
     * Renders each offer as "name  N天" with a price line "直降<show_text>九币". With show_text 10 the
     * text is "直降10九币" and indices 2 to 4 are tinted red. The buy icon is registered as a child
     * click so its taps reach onItemChildClick.
     */
    class PaySuccessAdapter : BaseQuickAdapter<PaySuccess, BaseViewHolder>(R.layout.item_pay_success) {
        override fun convert(helper: BaseViewHolder?, item: PaySuccess?) {
            val showText ="直降" + item?.show_text + "九币"
            val start = showText.indexOf(item?.show_text.toString())
            val spannableString = SpannableStringBuilder(showText)
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF646B")), start, start + item?.show_text.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper?.setText(R.id.tv_item_pay_success_shop_name,"${item?.name}  ${item?.send_count}天")
                    ?.setText(R.id.tv_item_pay_success_shop_price,spannableString)
            ImageLoader.loadWithIntFallback(mContext, item?.img_url, helper?.getView<ImageView>(R.id.iv_item_pay_success_shop), R.drawable.icon_default_find_user_head)
            helper?.addOnClickListener(R.id.iv_item_pay_success_buy)
        }
    }

}
