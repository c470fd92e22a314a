/*
 * Builds one true-love row per integer and replaces the label with a head count.
 */
package app.ui.promo

import android.content.Context
import android.view.View
import android.widget.TextView
import app.live.core.overlay.adapter.BaseListAdapter
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class TrueLoveListAdapter(val context: Context, val items: List<Int>) :
    BaseListAdapter<Int>(context, items) {

    override fun createView(position: Int): View {
        // A fresh view is inflated on every call; no view is reused here.
        val view = inflate(R.layout.item_true_love)
        val holder = TrueLoveViewHolder(view)

        // A value of 0 or more hides tv_true_love and shows a count such as 5人; a negative value
        // keeps the layout as inflated.
        if (items[position] >= 0) {
            holder.trueLoveText.setVisibleOrGone(false)
            holder.trueLoveNumView.setVisibleOrGone(true)
            holder.trueLoveNumView.text = "${items[position]}人"
        }

        return view
    }

    class TrueLoveViewHolder(itemView: View) {
        var trueLoveText: TextView = itemView.findViewById(R.id.tv_true_love)
        var trueLoveNumView: TextView = itemView.findViewById(R.id.tv_true_love_num)
    }
}
