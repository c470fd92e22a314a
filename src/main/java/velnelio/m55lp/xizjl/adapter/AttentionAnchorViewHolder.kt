package velnelio.m55lp.xizjl.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R

/**
 * Views are looked up once here, not on every bind.
 */
class AttentionAnchorViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val tvAttentionAnchor: TextView
    val anchorRecy: RecyclerView
    val tvAttentionAnchorDynamic: TextView
    init {
        tvAttentionAnchor = view.findViewById(R.id.tvAttentionAnchor)
        anchorRecy = view.findViewById(R.id.anchorRecy)
        tvAttentionAnchorDynamic = view.findViewById(R.id.tvAttentionAnchorDynamic)
    }
}
