/*
 * Compares rooms for the pager's AsyncListDiffer: rooms match by rid, and a matched room counts as
 * unchanged only when the whole AnchorInfo is equal.
 */
package velnelio.m55lp.xizjl.adapter

import androidx.recyclerview.widget.DiffUtil
import velnelio.m55lp.xizjl.bean.AnchorInfo

class LiveRoomPagerAdapterDiffCallback : DiffUtil.ItemCallback<AnchorInfo>() {
    override fun areItemsTheSame(oldItem: AnchorInfo, newItem: AnchorInfo): Boolean {
        return oldItem.rid == newItem.rid
    }

    override fun areContentsTheSame(oldItem: AnchorInfo, newItem: AnchorInfo): Boolean {
        return oldItem == newItem
    }
}
