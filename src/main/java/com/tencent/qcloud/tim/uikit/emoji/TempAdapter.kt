/*
 * Fills an emoji grid with images and shows a lock icon on all cells according to isLock. In
 * longer lists it adds bottom space under the last cell.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import app.util.ClickGuard as DensityUtil
import app.util.ImageLoader
import app.util.setViewVisible
import velnelio.m55lp.xizjl.bean.Emojis

class TempAdapter : BaseQuickAdapter<Emojis, BaseViewHolder>(R.layout.item_face_emoji) {

    var isLock = 0
    override fun convert(helper: BaseViewHolder?, item: Emojis?) {
        val view = helper?.getView<ImageView>(R.id.iv_face_emoji)
        if (view == null || helper == null) return
        ImageLoader.loadResizedPlaceholder(mContext, item?.src, Int.MIN_VALUE, Int.MIN_VALUE,  view)
        // Only the last item, and only when there are at least nine: with 12 items, position 11
        // gets the margin; with 8, the last position is 7 and gets none. The holder is kept out of
        // recycling so the 40dp margin does not move to other cells.
        if (helper.layoutPosition > 7 && helper.layoutPosition == data.size - 1) {
            helper.setIsRecyclable(false)
            // This cast needs the RecyclerView to use a GridLayoutManager.
            val lp = helper.itemView.layoutParams as GridLayoutManager.LayoutParams
            lp.bottomMargin = DensityUtil.dp2px(mContext, 40f)
            helper.itemView.layoutParams = lp
        }
        // isLock 1 shows the lock on every cell, and any other value hides it.
        setViewVisible(helper.getView<View>(R.id.iv_face_lock), isLock == 1)
    }
}
