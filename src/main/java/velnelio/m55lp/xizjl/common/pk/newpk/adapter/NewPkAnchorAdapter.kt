/*
 * Binds each PKAnchorInfo to an item_pk_group row, showing avatar, name and level and toggling the
 * remove, switch and homeowner marks from the anchor's flags.
 */
package velnelio.m55lp.xizjl.common.pk.newpk.adapter

import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.PKAnchorInfo

class NewPkAnchorAdapter(val isGroup:Boolean) : BaseQuickAdapter<PKAnchorInfo, BaseViewHolder>(R.layout.item_pk_group) {

    public override fun convert(helper: BaseViewHolder?, item: PKAnchorInfo?) {
        if (helper != null && item != null) {
            ImageLoader.loadWithPlaceholderBitmap(mContext, item.headimage, helper.getView(R.id.userHeadImageView))
            helper.setText(R.id.tvName, item.nickname)
                    .setText(R.id.tvLevel,"LV.${item.level}")
                    .setVisible(R.id.removeIv, item.canDel == 1 && item.is_team()!=1)
                    .setVisible(R.id.ivSwitch, isGroup && item.is_team()!=1)
                    .setVisible(R.id.tvHomeowner, item.is_team()==1)
                    .addOnClickListener(R.id.removeIv, R.id.ivSwitch)
        }
    }
}
