/*
 * Fills a grid of Emojis images and puts a lock icon over every cell when the adapter-wide isLock
 * flag equals 1.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import app.util.ImageLoader
import app.util.setViewVisible
import velnelio.m55lp.xizjl.bean.Emojis

class ExpressTempAdapter : BaseQuickAdapter<Emojis, BaseViewHolder>(R.layout.item_hot_emoji) {

    var id = 0
    /**
     * One flag for the whole adapter: each bound row reads it, so set it before notifying changes;
     * 1 shows the lock and any other value hides it.
     */
    var isLock = 0

    override fun convert(helper: BaseViewHolder?, item: Emojis?) {
        val url = item?.src
        // Rows whose item or src is null return here and leave their image and lock untouched.
        if (helper == null || item == null || url == null) return
        val view = helper.getView<ImageView>(R.id.iv_emoji)
        view?.let {
            ImageLoader.loadResizedPlaceholder(mContext, url, Int.MIN_VALUE, Int.MIN_VALUE, it)
            setViewVisible(helper.getView<View>(R.id.iv_emoji_lock), isLock == 1)
        }
    }
}
