/*
 * Puts each string into the row's text view, and runCatching drops any exception thrown while
 * binding.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R

class SelectPlayAdapter(
    val context: Context,
    data: MutableList<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_play, data) {


    override fun convert(baseViewHolder: BaseViewHolder?, string: String?) {
        baseViewHolder?.let {
            runCatching {
                it.setText(R.id.item_select_play_content_tv, string)
            }
        }
    }
}
