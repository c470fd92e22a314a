/*
 * Shows first-recharge gift items (name and image) in a BaseQuickAdapter list using
 * item_first_recharge. Each row reports taps through the optional onItemClick callback.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.FirstGiftList

class FirstRechargeAdapter(data: MutableList<FirstGiftList>,
                           val context: Context)
    : BaseQuickAdapter<FirstGiftList, FirstRechargeAdapter.FirstRechargeHolder>(R.layout.item_first_recharge,data) {

    /**
     * Receives the holder's position at tap time, the row view and the bound item. It stays null
     * until assigned, and taps are ignored while it is null.
     */
    var onItemClick: ((position: Int, item: View, info: FirstGiftList) -> Unit)? = null

    override fun convert(holder: FirstRechargeHolder?, item: FirstGiftList?) {

        if (holder == null || item == null) {
            return
        }

        holder.tvItem.setText(item.name)

        // Image-loading failures are swallowed, so the name still shows without an icon.
        try {
            ImageLoader.loadPlain(holder.itemView.getContext(),item.image,holder.ivItem)
        } catch (ignore: Exception) {
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // adapterPosition is read when the tap happens, so it reflects later inserts or
                // removals. It is RecyclerView.NO_POSITION (-1) if the row is gone.
                onItemClick?.invoke(holder.adapterPosition,holder.itemView,item)
            }
        })
    }

    inner class FirstRechargeHolder(view: View) : BaseViewHolder(view) {

        val ivItem = view.findViewById<View>(R.id.ivIconItem) as ImageView
        val tvItem = view.findViewById<View>(R.id.tvNameItem) as TextView
    }
}
