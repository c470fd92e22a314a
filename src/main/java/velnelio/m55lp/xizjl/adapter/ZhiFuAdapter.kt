/*
 * Lists payment options in item_adapter_zhifu rows and tracks which row was last chosen. Each bind
 * fills a ZhiFuItemView from the Option's type, prices and selected flag, and sizes the view by
 * the adapter's type. Clicks go to onSelected and typed amounts go to userInputMoney. The adapter
 * does not change any Option's selected flag itself, so the highlight follows whatever the
 * callback owner writes back.
 */
package velnelio.m55lp.xizjl.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Option
import velnelio.m55lp.xizjl.view.ZhiFuItemView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 *@function: 支付选项Adapter
 */

class ZhiFuAdapter(data: List<Option>,
                   val type:Int = ZHIFU_TYPE,var isFromActivity:Boolean = false): BaseQuickAdapter<Option, ZhiFuAdapter.ZhiFuViewHolder>(R.layout.item_adapter_zhifu, data) {

    /**
     * Starts at 0, so the first row counts as already chosen: a click on it reaches onSelected
     * only after another row has been picked.
     */
    var lastPosSelect = 0
    var onSelected: ((position: Int,itemType: Int) -> Unit)? = null
    var userInputMoney:((s: CharSequence) -> Unit)?=null

    override fun convert(helper: ZhiFuViewHolder?, item: Option?) {
        helper?.let {
            item?.let {
                // The badge marking the default option shows only when the adapter was built with
                // isFromActivity set.
                helper.mostSelectIv.setVisibleOrGone(isFromActivity && item.isDefault)
                helper.zhifuItemView
                    .setItemType(item.itemType)
                    .setPrices(item.money, item.amount)
                    .setSelectedState(item.selected)

                helper.zhifuItemView.setOnClickListener {
                    // Clicking the current row again does not notify again; for the fast type it
                    // reopens the amount keyboard instead.
                    if (helper.adapterPosition == lastPosSelect){
                        if (helper.zhifuItemView.type == ZHIFU_FAST_TYPE){
                            helper.zhifuItemView.showMoneyKeyboard()
                        }
                        return@setOnClickListener
                    }
                    lastPosSelect = helper.adapterPosition
                    onSelected?.invoke(helper.adapterPosition,helper.zhifuItemView.type)
                }
                // Rows are 69 dp tall for ZHIFU_TYPE and 55 dp for any other adapter type.
                helper.zhifuItemView.layoutParams.height = if (type == ZHIFU_TYPE) dpToPx(helper.zhifuItemView.context,69) else dpToPx(helper.zhifuItemView.context,55)
                // A null input is passed on as an empty string.
                helper.zhifuItemView.userInputMoney = { s -> userInputMoney?.invoke(s ?: "") }
            }
        }
    }

    class ZhiFuViewHolder(view: View) : BaseViewHolder(view) {
        val zhifuItemView:ZhiFuItemView = view.findViewById(R.id.zhifuItem)
        val mostSelectIv: ImageView = view.findViewById(R.id.mostSelectIv)
    }
    /**
     * ZHIFU_TYPE and ZHIFU_FAST_TYPE are compared both with the adapter's type and with each item
     * view's type.
     */
    companion object{
        const val ZHIFU_TYPE = 0
        const val ZHIFU_FAST_TYPE = 1
    }
}
