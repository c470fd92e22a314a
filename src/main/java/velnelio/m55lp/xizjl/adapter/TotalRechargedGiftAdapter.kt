/*
 * Fills each row of a recharged gift list from a TotalRechargeMessageInfoBean, setting ucname as
 * the name and loading url into ivGift.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.TotalRechargeMessageInfoBean

class TotalRechargedGiftAdapter(val mContext: Context, data: List<TotalRechargeMessageInfoBean>) : BaseQuickAdapter<TotalRechargeMessageInfoBean, BaseViewHolder>(R.layout.adapter_total_recharged_gift, data) {
    /**
     * Rows with a null helper or item are skipped; a null ucname becomes the text "null" through
     * toString.
     */
    override fun convert(helper: BaseViewHolder?, item: TotalRechargeMessageInfoBean?) {

        if (helper != null && item != null) {
            helper.setText(R.id.tvGiftName, item.ucname.toString())
            ImageLoader.loadImage(mContext, item.url, helper.getView<ImageView>(R.id.ivGift))
        }
    }

}
