/*
 * Shows each Emojis item as one image, loaded with Glide from its src, with a fixed placeholder
 * drawable shown while it loads.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Emojis

class ExpressGreetingGuidanceAdapter: BaseQuickAdapter<Emojis, BaseViewHolder>(
    R.layout.item_emoji_collect) {

    override fun convert(helper: BaseViewHolder?, item: Emojis?) {
        val view = helper?.getView<ImageView>(R.id.iv_emoji)

        view?.let {
            // A null item does not return early here; its null src is passed to Glide.
            Glide.with(mContext).load(item?.src).placeholder(R.drawable.anthor_moren_item).into(it)
        }

    }

    var id = 0
}
