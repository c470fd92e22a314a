/*
 * Declares a BaseQuickAdapter for AnchorNotification rows inflated from the anchor message item
 * layout, created with no initial list.
 */
package velnelio.m55lp.xizjl.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorNotification

class NewNotiAnchorAdapter : BaseQuickAdapter<AnchorNotification, BaseViewHolder>(R.layout.ns_anchormessage_item) {
    override fun convert(helper: BaseViewHolder?, item: AnchorNotification?) {
        TODO("Not yet implemented")
    }


}
