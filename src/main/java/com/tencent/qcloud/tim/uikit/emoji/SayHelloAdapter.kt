/*
 * Binds greeting suggestions. Each row shows an icon, a line of text and a rounded background, and
 * takes its text and background colors from the item.
 */
package com.tencent.qcloud.tim.uikit.emoji

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import app.util.ImageLoader
import app.util.logEmoji
import velnelio.m55lp.xizjl.bean.EmojiSayHello
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

class SayHelloAdapter :
    BaseQuickAdapter<EmojiSayHello, BaseViewHolder>(R.layout.item_emoji_say_hello) {
    override fun convert(helper: BaseViewHolder?, item: EmojiSayHello?) {
        if (item==null)return

        // Row 0 stays exactly as inflated, with no image, text or colors bound.
        if (helper?.layoutPosition == 0) return
        ImageLoader.loadDefaultPlaceholder(mContext, item.centerImgUrl, helper?.getView<ImageView>(
            R.id.iv_talk_icon))
        val view1 = helper?.getView<RoundConstraintLayout>(R.id.rf_talk)

        helper?.setText(R.id.tv_talk, item.content)
        // Color.parseColor throws on a string it cannot parse, so textColor and backGroundColor
        // must hold color strings such as #RRGGBB.
        helper?.setTextColor(R.id.tv_talk,Color.parseColor(item.textColor))
        logEmoji(helper?.layoutPosition.toString())
        view1?.let { it.delegate.setBackgroundColor(Color.parseColor(item.backGroundColor)) }
    }
}
