/*
 * Builds a game headline's rich text by appending each textList entry with a trailing space in its
 * own color, or white when it has none, then the gift badge if one was given. A null textList adds
 * no text.
 */
package velnelio.m55lp.xizjl.common

import app.live.overlay.BadgeSpan
import app.richtext.SpannableBuilder
import app.util.LogUtil

import velnelio.m55lp.xizjl.bean.NewHeadLineBean

class SetGameContentSpans(
    private val gameHeadLineData: NewHeadLineBean,
    private val giftImageSpan: BadgeSpan?
) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        gameHeadLineData.textList?.forEach { text ->
            builder.addText("${text.text} ") {
                val color = text.color
                setColor(color ?: "#FFFFFF")
            }
        }
        LogUtil.debug("TAG", "gid:" + gameHeadLineData.gid)
        if (giftImageSpan != null) {
            builder.addImage(giftImageSpan)
        }
    }
}
