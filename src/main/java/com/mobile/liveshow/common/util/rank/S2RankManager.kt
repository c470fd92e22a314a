package com.mobile.liveshow.common.util.rank

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/** Builds the chat line of the season-2 rank notices: a bold title, then the content with its special text highlighted. */
class S2RankManager {
    companion object {
        private val TITLE_COLOR = Color.parseColor("#FFE16B")
        private val SPECIAL_COLOR = Color.parseColor("#FFB347")

        /** Empty when there is neither title nor content; every occurrence of [specialText] in the content is highlighted. */
        fun getChatRankText(title: String?, content: String?, specialText: String?): Spannable {
            val builder = SpannableStringBuilder()
            if (!title.isNullOrEmpty()) {
                builder.append(title)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(TITLE_COLOR), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (!content.isNullOrEmpty()) builder.append(' ')
            }
            if (!content.isNullOrEmpty()) {
                val start = builder.length
                builder.append(content)
                if (!specialText.isNullOrEmpty()) {
                    var index = content.indexOf(specialText)
                    while (index >= 0) {
                        builder.setSpan(ForegroundColorSpan(SPECIAL_COLOR), start + index, start + index + specialText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        index = content.indexOf(specialText, index + specialText.length)
                    }
                }
            }
            return builder
        }
    }
}
