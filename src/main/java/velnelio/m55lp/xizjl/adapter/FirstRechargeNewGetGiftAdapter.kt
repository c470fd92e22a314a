/*
 * Shows a list of gift entries, each with its desc as text and its pic loaded into an image view.
 * It has no click handling or state of its own.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.FirstRechangeNewGiftBean

class FirstRechargeNewGetGiftAdapter(val mContext: Context, data: MutableList<FirstRechangeNewGiftBean>) :
        BaseQuickAdapter<FirstRechangeNewGiftBean, BaseViewHolder>(R.layout.adapter_first_recharge_new_get_gift, data) {
    /**
     * Rows with a null holder or item are skipped, leaving that view unchanged.
     */
    override fun convert(holder: BaseViewHolder?, dataBean: FirstRechangeNewGiftBean?) {
        if (holder != null && dataBean!=null) {
            holder.setText(R.id.giftTv, dataBean.desc)
            ImageLoader.loadImage(mContext, dataBean.pic, holder.getView<ImageView>(R.id.giftImageView))
        }
    }
}
