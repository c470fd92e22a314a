/*
 * Binds each Emojis item in the list to one ImageView and loads its src image through ImageLoader
 * with the default placeholder.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import app.util.ImageLoader
import velnelio.m55lp.xizjl.bean.Emojis

class ExpressGengAdapter :
    BaseQuickAdapter<Emojis, BaseViewHolder>(R.layout.item_emoji_geng) {
    override fun convert(helper: BaseViewHolder?, item: Emojis?) {
        if (helper == null || item == null) return
        val view = helper.getView<ImageView>(R.id.iv_emoji_geng)
        view?.let {
            // Whitespace around src is trimmed so padded URLs still load, and a null src is passed
            // on as null.
            ImageLoader.loadDefaultPlaceholder(mContext,item.src?.trim()?.toString(),view )
        }

    }
}
