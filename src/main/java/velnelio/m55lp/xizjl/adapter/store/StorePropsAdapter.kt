/*
 * Binds store props into a RecyclerView, one tile per propsList entry, showing each prop's monthly
 * price and forwarding taps. onPropClick is a var assigned after construction, and until it is
 * set, taps do nothing.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.StoreProps

class StorePropsAdapter(
    val context: Context,
    val propsList: List<StoreProps>
) :
    RecyclerView.Adapter<StorePropsAdapter.StorePropsHolder>() {
    var onPropClick: ((StoreProps, Int) -> Unit)? = null

    class StorePropsHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorePropsHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_store_prop, parent, false)
        return StorePropsHolder(view)
    }

    override fun getItemCount(): Int {
        return propsList.size
    }

    override fun onBindViewHolder(holder: StorePropsHolder, position: Int) {
        val prop = propsList[position]
        val piList = prop.priceInfo
        // Only the first priceInfo entry is shown, as a monthly price. With a null or empty list
        // the price text is cleared.
        if (!piList.isNullOrEmpty()){
            val timeLimit = piList[0]
            holder.view.findViewById<TextView>(R.id.tv_props_price).text = "${timeLimit.money}九币/月"
        } else {
            holder.view.findViewById<TextView>(R.id.tv_props_price).text = ""
        }
        // The listener passes the prop and the position captured at this bind, and it is replaced
        // on every bind so a recycled tile reports its current item.
        holder.view.setOnClickListener {
            onPropClick?.invoke(prop, position)
        }
    }
}
