/*
 * Adapter that binds each suggestion string into searchAssociatedTv, colouring the first
 * occurrence of searchContent with color_ff3366; a suggestion that does not contain it is shown
 * plain.
 */
package velnelio.m55lp.xizjl.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import velnelio.m55lp.xizjl.R

class SearchAssociatedAdapter(data: MutableList<String>, val searchContent: String) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_associated, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper == null || item == null) return

        val sb = SpannableStringBuilder(item)
        val fcs = ForegroundColorSpan(mContext.resources.getColor(R.color.color_ff3366))
        // Only the first match is coloured; "apple pie" searched with "pie" gets a span from 6 to
        // 9, and an empty searchContent gives a zero-length span at 0.
        item.indexOf(searchContent).takeIf { it != -1 }?.also {
            sb.setSpan(fcs,it,it + searchContent.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        helper.setText(R.id.searchAssociatedTv,sb)
    }
}
