/*
 * Shows a row per privilege icon with its name and image. The first showNum rows get the dark text
 * color and a click that opens an info dialog. Every later row is greyed and has no click.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.VipPrivilegeIcon
import velnelio.m55lp.xizjl.fragment.store.VipPrivilegeInfoDialog

class VipPrivilegeAdapter(
    val context: Context,
    val privileges: List<VipPrivilegeIcon>
) :
    RecyclerView.Adapter<VipPrivilegeAdapter.VipPrivilegeHolder>() {

    /**
     * Count of leading rows drawn as active. At the default of 0 every row is greyed. The value is
     * read only during binding, so a change shows only on rows bound afterwards.
     */
    var showNum = 0

    override fun getItemCount(): Int {
        return privileges.size
    }

    override fun onBindViewHolder(holder: VipPrivilegeHolder, position: Int) {
        //角色特权数量
        if (position <= showNum - 1) {
            // With showNum = 3, positions 0 to 2 take this branch and positions 3 and up take the
            // else branch.
            holder.itemView.findViewById<TextView>(R.id.privilege_Tv).setTextColor(ContextCompat.getColor(context,R.color.color_614214))
            holder.itemView.setOnClickListener {
                // The dialog opens only when the item has info. An item without info is still
                // shown active but does nothing on click.
                privileges[position].info?.run {
                    VipPrivilegeInfoDialog.create(context,this).show()
                }
            }
        } else {
            holder.itemView.findViewById<TextView>(R.id.privilege_Tv).setTextColor(ContextCompat.getColor(context,R.color.color_ada18c))
            // Holders are recycled, so a greyed row could otherwise keep the listener left by an
            // earlier active binding.
            holder.itemView.setOnClickListener(null)
        }
        ImageLoader.loadWithPlaceholderBitmap(context,privileges[position].icon,holder.itemView.findViewById<ImageView>(R.id.privilege_iv))
        holder.itemView.findViewById<TextView>(R.id.privilege_Tv).text = privileges[position].name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipPrivilegeHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_vip_privilege, parent, false)
        return VipPrivilegeHolder(view)
    }

    class VipPrivilegeHolder(val view: View) : RecyclerView.ViewHolder(view)

}
