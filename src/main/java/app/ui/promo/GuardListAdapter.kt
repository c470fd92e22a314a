/*
 * Builds one guard row per integer and shows a count in place of the icon.
 */
package app.ui.promo

import android.content.Context
import android.view.View
import android.widget.TextView
import app.live.core.overlay.adapter.BaseListAdapter
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class GuardListAdapter(val context: Context, val items: List<Int>) :
    BaseListAdapter<Int>(context, items) {

    override fun createView(position: Int): View {
        // A new view is inflated on each call.
        val view = inflate(R.layout.item_guard)
        val holder = GuardViewHolder(view)

        // Only non-negative counts switch to text: 3 shows 3人 and hides the icon, while -1 leaves
        // the inflated layout as it is.
        if (items[position] >= 0) {
            holder.guardIcon.setVisibleOrGone(false)
            holder.guardNumView.setVisibleOrGone(true)
            holder.guardNumView.text = "${items[position]}人"
        }

        return view
    }

    class GuardViewHolder(itemView: View) {
        var guardIcon: TextView = itemView.findViewById(R.id.ivGuard)
        var guardNumView: TextView = itemView.findViewById(R.id.tvGuardNum)
    }
}
