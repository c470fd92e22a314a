/*
 * Builds each row of a list of anchor stats by inflating a fresh layout per position and showing
 * either a coin figure or a prefixed heat figure, depending on the item's type.
 */
package app.ui.promo

import android.content.Context
import android.view.View
import android.widget.TextView
import app.live.core.overlay.adapter.BaseListAdapter
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorHotBean

class AnchorHotAdapter(val context: Context, val items: MutableList<AnchorHotBean>) : BaseListAdapter<AnchorHotBean>(context, items) {


    override fun createItemView(position: Int): View {
        val holder: AnchorHotViewHolder
        val view = inflateView(R.layout.item_head_banner_hot_coin)
        holder = AnchorHotViewHolder(view)
        val anchorHotBean = items[position]
        // Type 1 shows only the coin text; any other type value, including 0, falls to the heat
        // branch with its prefix label visible.
        if (anchorHotBean.type == 1) {//金币
            holder.coinText.visibility = View.VISIBLE
            holder.hotText.visibility = View.GONE
            holder.prefixText.visibility = View.GONE
            holder.coinText.setText(anchorHotBean.hot.toString())
        } else {//热度
            holder.hotText.visibility = View.VISIBLE
            holder.prefixText.visibility = View.VISIBLE
            holder.coinText.visibility = View.GONE
            holder.hotText.setText(anchorHotBean.hot.toString())
        }
        return view
    }

    /**
     * Holds the three text views looked up once from the inflated row.
     */
    class AnchorHotViewHolder(itemView: View) {
        var coinText: TextView = itemView.findViewById(R.id.tv_anchor_coin)
        var prefixText: TextView = itemView.findViewById(R.id.prefixText)
        var hotText: TextView = itemView.findViewById(R.id.tv_anchor_hot)
    }

}
