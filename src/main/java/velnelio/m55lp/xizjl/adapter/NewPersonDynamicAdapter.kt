/*
 * Shows personal album entries as image tiles: it loads each imageurl into the icon view and shows
 * the play icon only for entries whose isvideo is 1. The custom ViewHolder finds both views once,
 * when it is created.
 */
package velnelio.m55lp.xizjl.adapter

import android.view.View
import android.widget.ImageView
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.LabelBean
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class NewPersonDynamicAdapter(data: MutableList<LabelBean>) : BaseQuickAdapter<LabelBean, NewPersonDynamicAdapter.ViewHolder>(R.layout.item_personal_dialog_album, data) {
    override fun convert(holder: ViewHolder?, item: LabelBean?) {
        // The load call runs even when the item or holder is null, passing those nulls on to
        // ImageLoader.
        ImageLoader.loadDefaultPlaceholder(mContext, item?.imageurl, holder?.img_personal_item_icon)
        // A null item leaves the play icon's visibility as it was on the recycled view.
        if (item != null) {
            setVisibleOrGone(holder?.play_icon, item.isvideo == 1)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val img_personal_item_icon = view.findViewById<ImageView>(R.id.img_personal_item_icon)
        val play_icon = view.findViewById<ImageView>(R.id.play_icon)
    }
}
