/*
 * Binds favourite-face items into grid cells. Layout position 0 always shows the fixed add icon.
 * Every other position loads the item's url through ImageLoader, passing Int.MIN_VALUE for both
 * size arguments.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import com.tencent.qcloud.tim.uikit.bean.ExpressionObject
import app.util.ImageLoader

class EmojiCollectAdapter : BaseQuickAdapter<ExpressionObject.CollectionFaceBean, BaseViewHolder>(R.layout.item_hot_emoji) {
    override fun convert(helper: BaseViewHolder?, item: ExpressionObject.CollectionFaceBean?) {
        // Stays null when helper is null, and every later call on it is null-guarded.
        val emoji: ImageView? = helper?.getView(R.id.iv_emoji)
        
        // 如果当前项是第一项（位置为0），设置特殊逻辑和样式
        if (helper?.layoutPosition == 0) {
            // Keeps the holder for position 0 out of recycling, so its add icon is never reused
            // for a url cell.
            helper.setIsRecyclable(false)  // 防止回收
            emoji?.setImageResource(R.drawable.ic_emoji_add)  // 设置图标资源为“添加”图标
        } else {
            // 对其他项加载 emoji 图像
            ImageLoader.loadResizedPlaceholder(
                mContext,
                item?.url,
                Int.MIN_VALUE,
                Int.MIN_VALUE,
                emoji)
        }
    }
}
