/*
 * Shows VIP level icons in a RecyclerView that reports far more rows than there are levels, and
 * maps each row back onto vipLevelList with a modulo. Each bind picks a drawable from the level's
 * gid.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.VipPrivilege
import velnelio.m55lp.xizjl.view.AutoImageView

class StoreVipAdapter(
    val context: Context,
    val vipLevelList: List<VipPrivilege>
) :
    RecyclerView.Adapter<StoreVipAdapter.StoreVipHolder>() {

    class StoreVipHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreVipHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_store_vip, parent, false)
        return StoreVipHolder(view)
    }

    // Large count so the levels repeat and the list seems to scroll endlessly
    override fun getItemCount(): Int {
        return vipLevelList.size * 20000
    }

    override fun onBindViewHolder(holder: StoreVipHolder, position: Int) {
        val icon = holder.view.findViewById<AutoImageView>(R.id.iv_store_vip_level)
        // The modulo folds any row onto a level, e.g. with 4 levels row 9 reads index 1. An empty
        // list gives an item count of 0, so this modulo by zero is never reached.
        val levelId = vipLevelList[position % vipLevelList.size].gid
        when (levelId) {
            "800001" -> {
                icon.setImageResource(R.drawable.icon_store_vip_1)
            }
            "800002" -> {
                icon.setImageResource(R.drawable.icon_store_vip_2)
            }
            "800003" -> {
                icon.setImageResource(R.drawable.icon_store_vip_3)
            }
            "800004" -> {
                icon.setImageResource(R.drawable.icon_store_vip_4)
            }
            else -> {
                icon.setImageResource(0)
            }
        }
    }
}
