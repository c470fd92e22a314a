/*
 * Lists search results as animated images with corners rounded by 4dp, and shows a hint label on
 * the first row.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import app.util.ClickGuard as DensityUtil
import app.util.ImageLoader
import app.util.setViewVisible
import velnelio.m55lp.xizjl.bean.Emojis

class InputLayoutSearchEmojiAdapter: BaseQuickAdapter<Emojis, BaseViewHolder>(R.layout.item_input_layout_search) {
    override fun convert(helper: BaseViewHolder?, item: Emojis?) {
        ImageLoader.loadRoundedCorners(mContext, item?.gif, DensityUtil.dp2px(mContext,4f), helper?.getView<ImageView>(R.id.iv_emoji_search_item))
        // Row 0 is kept out of recycling because its hint is made visible and is never hidden
        // again, so reusing its holder would carry the hint to later rows.
        if (helper != null && helper.layoutPosition==0){
            helper.setIsRecyclable(false)
            setViewVisible(helper.getView<View>(R.id.tv_hint), true)
        }
    }
}
