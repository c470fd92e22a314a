/*
 * Shows a row of date labels and marks the one whose item has selected set. Each row draws a
 * background image and white text when selected, and hidden background and amber text otherwise. A
 * tap reports the row position through onItemSelected. The adapter never changes selected itself,
 * so the caller must update the items and rebind for the highlight to move.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.FirstRechangeNewDateBean

class FirstRechargeNewDateAdapter(
    mContext: Context,
    data: MutableList<FirstRechangeNewDateBean>,
    val onItemSelected: ((Int) -> Unit)? = null
) : BaseQuickAdapter<FirstRechangeNewDateBean, BaseViewHolder>(
    R.layout.adapter_first_recharge_new_date,
    data
) {
    override fun convert(holder: BaseViewHolder?, item: FirstRechangeNewDateBean?) {
        if (holder != null && item != null) {
            val selectBg = holder.getView<ImageView>(R.id.selectBg)
            val tvDate = holder.getView<TextView>(R.id.dateTv)
            tvDate.text = item.dateString

            // Both branches set visibility and color, so a recycled holder never keeps the look of
            // the item it showed before.
            if (item.selected) {
                selectBg.visibility = View.VISIBLE
                tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                // INVISIBLE rather than GONE keeps the background's space in the layout, so rows
                // keep the same size when selection changes.
                selectBg.visibility = View.INVISIBLE
                tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffbf00))
            }

            // layoutPosition is read when the tap happens, so it reflects the row's current place
            // rather than its place at bind time.
            holder.itemView.setOnClickListener {
                onItemSelected?.invoke(holder.layoutPosition)
            }
        }
    }
}
