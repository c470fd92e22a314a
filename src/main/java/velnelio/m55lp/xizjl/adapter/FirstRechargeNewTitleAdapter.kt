/*
 * Shows the price tabs of an offer. Each tab shows the price with a currency suffix and a tmsg
 * caption. Color and text size are set from the item's selected flag and the adapter-wide
 * isCanSelect. A tap reports the row position through onItemSelected, and the caller must update
 * the selected flags and rebind.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.LogUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.FirstRechangeNewBean

class FirstRechargeNewTitleAdapter(
    mContext: Context,
    data: MutableList<FirstRechangeNewBean>,
    val onItemSelected: ((Int) -> Unit)? = null
) : BaseQuickAdapter<FirstRechangeNewBean, BaseViewHolder>(
    R.layout.adapter_first_recharge_new_title,
    data
) {

    /**
     * When false, every tab takes the highlight color whether selected or not. Text size still
     * follows each item's selected flag. The caller must rebind after changing it.
     */
    var isCanSelect = true

    override fun convert(holder: BaseViewHolder?, item: FirstRechangeNewBean?) {
        if (holder != null && item != null) {
            LogUtil.d("NewUserPayAdapter : ", "title : $item")
            val topTv = holder.getView<TextView>(R.id.tvTitle)
            val countName = holder.getView<TextView>(R.id.tvTitleName)
            // For example, a price of 6 shows as "6元".
            topTv.text = "${item.price}元"
            countName.text=item.tmsg.toString()

            // The highlight color is used when the item is selected or selection is turned off.
            // Only an unselected tab while isCanSelect is true gets the translucent white.
            if (item.selected || !isCanSelect) {
                topTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_c10b00))
                countName.setTextColor(ContextCompat.getColor(mContext, R.color.color_c10b00))
            } else {
                topTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_80ffffff))
                countName.setTextColor(ContextCompat.getColor(mContext, R.color.color_white_80ffffff))
            }

            // Sizes depend on selected alone: 16 and 12 when selected, 13 and 10 otherwise. The
            // caption is always the larger of the two texts.
            if (item.selected ) {
                countName.textSize = 16f
                topTv.textSize = 12f
            } else {
                countName.textSize = 13f
                topTv.textSize = 10f
            }
            // The position is read at tap time. The adapter does not change any selected flag
            // itself.
            holder.itemView.setOnClickListener {
                onItemSelected?.invoke(holder.layoutPosition)
            }
        }

    }


}
