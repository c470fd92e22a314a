/*
 * Builds one headline's rich-text line for a SpannableBuilder. It adds the sender's badge and
 * name, then, for types 1 and 2, the linking words, the anchor's badge and the anchor's name. The
 * message text comes next, and for type 1 a gift badge and a combo count follow. Each text piece
 * is colored only when its color string is non-empty. Each badge is skipped when its span is null.
 */
package velnelio.m55lp.xizjl.common

import android.text.TextUtils

import app.live.overlay.BadgeSpan
import app.richtext.SpannableBuilder

import velnelio.m55lp.xizjl.bean.NewHeadLineBean

class AddTempLateDataSpans(
    private val imageSpan:BadgeSpan?,
    val data: NewHeadLineBean,
    private val anchorImageSpan: BadgeSpan?,
    private val gidImageSpan: BadgeSpan?
) : (SpannableBuilder) -> Unit {
    override fun invoke(builder: SpannableBuilder) {
        imageSpan?.let {
            builder.addImage(imageSpan)
        }
        builder.addText("${data.name} ") {
            if (!TextUtils.isEmpty(data.nicknameColor)) {
                val color = data.nicknameColor
                setColor(color?:"#FFFFFF")
            }
        }
        val type = data.type
        if (type == 1 || type == 2) {
            builder.addText("${data.linkingWords} ") {
                if (!TextUtils.isEmpty(data.linkingWordsColor)) {
                    val color = data.linkingWordsColor
                    setColor(color?:"#FFFFFF")
                }
            }
            anchorImageSpan?.let {
                builder.addImage(anchorImageSpan)
            }
            // The anchor name reuses the sender's nicknameColor rather than a color of its own.
            builder.addText(" ${data.anchorName} ") {
                if (!TextUtils.isEmpty(data.nicknameColor)) {
                    val color = data.nicknameColor
                    setColor(color?:"#FFFFFF")
                }
            }
        }
        builder.addText("${data.text} ") {
            if (!TextUtils.isEmpty(data.textColor)) {
                val color = data.textColor
                setColor(color?:"#FFFFFF")
            }
        }

        if (type == 1) {
            gidImageSpan?.let {
                builder.addImage(gidImageSpan)
            }
            // A null count is treated as 0, so the combo text appears only from 2 upward:
            // hit_count 3 adds " ×3连击", while null or 1 adds nothing.
            if ((data.hit_count?:0)>1) {
                builder.addText(" ×${data.hit_count}连击") {
                    setColor("#fabc0a")
                }
            }
        }
    }
}
