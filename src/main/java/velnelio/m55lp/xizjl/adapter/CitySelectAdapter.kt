/*
 * Renders city name chips and highlights the one whose name contains the province stored in
 * ZalvoTiaApplication.userSelectProvince. It also realigns each chip horizontally by its position,
 * so every run of three items sits start, centre, end.
 */
package velnelio.m55lp.xizjl.adapter

import android.text.TextUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.CitySelect
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class CitySelectAdapter(data: List<CitySelect>) : BaseQuickAdapter<CitySelect, BaseViewHolder>(R.layout.item_city_select, data){

    public override fun convert(helper: BaseViewHolder?, item: CitySelect? ) {
        helper ?: return
        item?: return
        helper.setText(R.id.citySelectTv, item.name)
        val tv = helper.getView<RoundTextView>(R.id.citySelectTv)
        // With the selection "Hunan", a name "Hunan Province" is highlighted and "Hubei" stays
        // grey. An empty selection or a null name leaves the chip grey.
        if (TextUtils.isEmpty(ZalvoTiaApplication.userSelectProvince) || item.name?.contains(ZalvoTiaApplication.userSelectProvince) != true){
            tv.delegate.backgroundColor = ContextCompat.getColor(mContext, R.color.color_f8f8f8)
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
        }else{
            tv.delegate.backgroundColor = ContextCompat.getColor(mContext, R.color.color_1aff567b)
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff567b))
        }
        // Copies the item's current constraints so only the chip's horizontal anchors change.
        val constraintSet = ConstraintSet()
        constraintSet.clone(helper.itemView as? ConstraintLayout)
        // Both sides are cleared first so a recycled holder keeps no connection from an earlier
        // column.
        constraintSet.clear(R.id.citySelectTv, ConstraintSet.START)
        constraintSet.clear(R.id.citySelectTv, ConstraintSet.END)
        when {
            // Positions 0, 1, 2 give start, centre (anchored to both sides) and end, and position
            // 3 starts the cycle again.
            helper.layoutPosition % 3 == 1 -> constraintSet.run {
                connect(R.id.citySelectTv, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                connect(R.id.citySelectTv, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            helper.layoutPosition % 3 == 2 -> constraintSet.run {
                connect(R.id.citySelectTv, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            else -> constraintSet.run {
                connect(R.id.citySelectTv, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }
        }
        // Writes the edited constraints back onto the item layout.
        constraintSet.applyTo(helper.itemView as? ConstraintLayout)
    }

}
