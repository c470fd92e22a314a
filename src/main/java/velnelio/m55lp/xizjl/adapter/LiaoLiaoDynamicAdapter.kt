/*
 * Binds dynamic entries to album tiles. Each tile loads the entry's image URL, showing the
 * dynamic_square placeholder while it loads. A play icon appears only for entries whose isvideo
 * flag is 1.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.LiaoLiaoDynamic

class LiaoLiaoDynamicAdapter(val context: Context, data :List<LiaoLiaoDynamic>) :
    BaseQuickAdapter<LiaoLiaoDynamic, BaseViewHolder>(R.layout.item_personal_dialog_album, data) {

    public override fun convert(viewHolder: BaseViewHolder?, liaoLiaoDynamic: LiaoLiaoDynamic?) {
        if (viewHolder == null || liaoLiaoDynamic == null) return
        ImageLoader.loadWithPlaceholder(context, liaoLiaoDynamic.imageurl, viewHolder.getView(R.id.img_personal_item_icon), R.drawable.dynamic_square)

        // Both branches set the icon explicitly, so a recycled tile never keeps the play icon from
        // an earlier video entry; any isvideo value other than 1 hides it.
        when (liaoLiaoDynamic.isvideo) {
            1 -> {
                viewHolder.setGone(R.id.play_icon, true)
            }
            else -> {
                viewHolder.setGone(R.id.play_icon, false)
            }
        }
    }
}
