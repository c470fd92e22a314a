/*
 * Shows a list of FirstGiftList gifts, loading each item's after_image into the row's icon view.
 * Row taps are passed to onItemClick, which the caller assigns after building the adapter.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.FirstGiftList

class FirstRechargeGetAdapter(data: MutableList<FirstGiftList>, val context: Context) :
        BaseQuickAdapter<FirstGiftList, FirstRechargeGetAdapter.FirstRechargeHolder>(R.layout.item_first_recharge_get, data) {


    /**
     * Looks up the icon view once when the holder is created, so each bind reuses it instead of
     * searching the view tree again.
     */
    inner class FirstRechargeHolder(view: View) : BaseViewHolder(view) {
        val ivItem = view.findViewById<ImageView>(R.id.ivIconItem)

    }

    override fun convert(holder: FirstRechargeHolder?, item: FirstGiftList?) {
        if (holder == null || item == null) return

        // Any exception from image loading is caught and dropped, so the click listener below is
        // still set for that row.
        try {
            ImageLoader.loadPlain(holder.itemView.context, item.after_image, holder.ivItem)
        } catch (ignore: Exception) {

        }
        // onItemClick is read at tap time, not bind time, so a callback assigned after rows were
        // bound is still used. The position passed is the holder's adapterPosition at the moment
        // of the tap.
        holder.itemView.setOnClickListener {
            onItemClick?.let {
                it(holder.adapterPosition, holder.itemView, item)
            }
        }
    }

    /**
     * While this stays null, taps on rows do nothing.
     */
    var onItemClick: ((adapterPosition: Int, view: View, item: FirstGiftList) -> Unit)? = null
}
