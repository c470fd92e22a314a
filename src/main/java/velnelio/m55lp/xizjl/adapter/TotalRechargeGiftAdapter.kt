/*
 * Fills each row of a recharge gift list with the gift's ucname as text and loads its url image
 * into ivGift.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.TotalRechargeGifts

class TotalRechargeGiftAdapter(val mContext: Context, data: List<TotalRechargeGifts>) : BaseQuickAdapter<TotalRechargeGifts, BaseViewHolder>(R.layout.adapter_total_recharge_gift, data) {
    /**
     * A null helper or item leaves the row unbound; if ucname is null, toString shows the text
     * "null".
     */
    override fun convert(helper: BaseViewHolder?, item: TotalRechargeGifts?) {

        if (helper != null && item != null) {
            helper.setText(R.id.tvGiftName, item.ucname.toString())
            ImageLoader.loadImage(mContext, item.url, helper.getView<ImageView>(R.id.ivGift))
        }
    }

}
