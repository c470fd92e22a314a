/*
 * Binds a list of strings to a row layout, loading each string as an image into the row's iv_head
 * view through ImageLoader's default placeholder call.
 */
package velnelio.m55lp.xizjl.view

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R

class HomeHighlightsHeadAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_highlights_head) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.apply {
            ImageLoader.loadDefaultPlaceholder(mContext,item,getView<ImageView>(R.id.iv_head))
        }
    }
}
