/*
 * Shows gift cards for an offer. Each item's desc is split into a name and a duration, and its
 * typeMsg picks the card's color pair. A single adapter-wide status decides whether every card is
 * covered by a label. Changing status does not redraw anything by itself, so the caller must
 * refresh the list afterwards.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.FirstRechangeNewGiftBean
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class FirstRechargeNewGiftAdapter(
    val mContext: Context,
    data: MutableList<FirstRechangeNewGiftBean>
) : BaseQuickAdapter<FirstRechangeNewGiftBean, BaseViewHolder>(
    R.layout.adapter_first_recharge_new_gift_content,
    data
) {

    /**
     * Applies to every row at once, not per item. 0, null and any value other than 1 or 2 leave
     * the cover hidden.
     */
    var status: Int? = 0 // 0 未领取  1已领取  2 过期

    override fun convert(holder: BaseViewHolder?, item: FirstRechangeNewGiftBean?) {
        if (item == null || holder==null) return
        // desc is split at its first space. "Car 7days" gives "Car" here and " 7days" (leading space
        // kept) below.
        val desc = item.desc.substringBefore(" ")
        // If desc has no space, substringBefore returns the whole string. For example, "Gift"
        // gives "Gift" for the name and "" here, so carTimeTv ends up empty.
        val descCountDay = item.desc.removePrefix(desc)
        holder.setText(R.id.giftTv, desc)
        holder.setText(R.id.carTimeTv, descCountDay)
        holder.setText(R.id.typeName, item.typeMsg)
        ImageLoader.loadImage(mContext, item.pic, holder.getView<ImageView>(R.id.giftImageView))
        val bgView = holder.getView<RoundTextView>(R.id.bgView)
        val topView = holder.getView<RoundTextView>(R.id.topView)
        // TextUtils.equals treats two nulls as equal and a null and a value as unequal, so a null
        // typeMsg takes the else colors. Only an exact match with this literal gets the purple
        // pair.
        if (TextUtils.equals(item.typeMsg, "座驾")) {
            // The delegate colors are set on both branches, so a recycled card never keeps the
            // other type's colors.
            bgView.delegate.setSolidColor(ContextCompat.getColor(mContext, R.color.color_f7eaff))
            topView.delegate.setSolidColor(ContextCompat.getColor(mContext, R.color.color_b137ff))
        } else {
            bgView.delegate.setSolidColor(ContextCompat.getColor(mContext, R.color.color_fff8de))
            topView.delegate.setSolidColor(ContextCompat.getColor(mContext, R.color.color_ffc600))
        }

        // Every branch sets the cover's visibility, so a recycled row cannot keep a label from an
        // earlier bind.
        if(status==null){
            holder.setVisible(R.id.coverTv,false)
        }else{
            when(status){
                0->{
                    holder.setVisible(R.id.coverTv,false)
                }
                1->{
                    holder.setVisible(R.id.coverTv,true)
                    holder.setText(R.id.coverTv,"已领取")
                }
                2->{
                    holder.setVisible(R.id.coverTv,true)
                    holder.setText(R.id.coverTv,"已过期")
                }
                else->{
                    holder.setVisible(R.id.coverTv,false)
                }
            }
        }

    }
}
