/*
 * Lists more-menu entries as icon-and-name rows, using a holder that looks up ivMore and tvMore
 * once. Tapping a row passes the entry's type to onItemClick, and nothing happens when no callback
 * was given.
 */
package velnelio.m55lp.xizjl.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.input.MoreDataBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R

class MoreCommenDialogAdapter(data: List<MoreDataBean>, val onItemClick: ((Int) -> Unit)? = null) :
    BaseQuickAdapter<MoreDataBean, MoreCommenDialogAdapter.MoreCommenVH>(R.layout.item_more_dialog, data) {


    override fun convert(helper: MoreCommenVH?, b: MoreDataBean?) {
        if (helper == null || b == null) return
        helper.ivMore.setImageResource(b.res)
        helper.tvMore.text = b.name
        // The listener is replaced on every bind, so a recycled row always reports the type of the
        // entry it currently shows.
        helper.itemView.setOnClickListener {
            onItemClick?.invoke(b.type)
        }


    }


    inner class MoreCommenVH(view: View) : BaseViewHolder(view) {

        val ivMore: ImageView = view.findViewById(R.id.ivMore)
        val tvMore: TextView = view.findViewById(R.id.tvMore)
    }


}
