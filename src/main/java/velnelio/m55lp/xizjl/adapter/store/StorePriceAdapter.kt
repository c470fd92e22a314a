/*
 * Binds a list of purchase options into price tiles in a RecyclerView and highlights one of them
 * as the current choice. Each bind rebuilds the whole tile from the item and from shared adapter
 * state. The width comes from fromType, the colours from isStore, the highlight from
 * checkedPosition, and then the badge, duration label and price texts are set. A click stores its
 * position in checkedPosition and reports a newly chosen item through onPriceClick. The highlight
 * itself is drawn only by selectItem during a bind.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.BuyTimeList
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * fromType and isStore only change how tiles are drawn, and both are vars read at every bind, so a
 * change affects tiles bound after it.
 */
class StorePriceAdapter(
    val context: Context,
    var isStore: Boolean = false,
    var fromType: Int = 0,
    val priceList: List<BuyTimeList>,
    var onPriceClick: ((Int, BuyTimeList) -> Unit)? = null
) :
    RecyclerView.Adapter<StorePriceAdapter.StorePriveHolder>() {
    /**
     * Index of the highlighted tile; starting at 0 means the first item is drawn as chosen before
     * any click, without onPriceClick having fired for it.
     */
    var checkedPosition = 0

    /**
     * The holder keeps only the root view, so every bind looks up each child again with
     * findViewById.
     */
    class StorePriveHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorePriveHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_store_price, parent, false)
        return StorePriveHolder(view)
    }

    override fun getItemCount(): Int {
        return priceList.size
    }

    override fun onBindViewHolder(holder: StorePriveHolder, position: Int) {
        // A fromType of 0 or 2 lets the tile take its content width; any other value stretches it
        // to the parent's width.
        if (fromType == 0 || fromType == 2) {
            holder.view.findViewById<ConstraintLayout>(R.id.rootLayout).layoutParams.width =
                ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            holder.view.findViewById<ConstraintLayout>(R.id.rootLayout).layoutParams.width =
                ViewGroup.LayoutParams.MATCH_PARENT
        }
        // A local function captures holder and position. Every branch sets the same container
        // background, stroke width, stroke colour and both text colours, so a recycled tile never
        // keeps the previous item's look.
        fun selectItem() {
            // isStore picks one of two colour sets. Unchecked tiles in both sets share the same
            // background, stroke and price colours. The unit text colour depends only on isStore,
            // because checked and unchecked tiles in a set use the same one.
            if (isStore) {
                if (checkedPosition == position) {
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.backgroundColor =
                        ContextCompat.getColor(context, R.color.color_e9b769)
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.strokeWidth =
                        1
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.strokeColor =
                        ContextCompat.getColor(context, R.color.color_fff3e1)
                    holder.view.findViewById<TextView>(R.id.tv_price).setTextColor(
                        ContextCompat.getColor(context, R.color.color_bd8020)
                    )
                    holder.view.findViewById<TextView>(R.id.tv_price_unit).setTextColor(
                        ContextCompat.getColor(context, R.color.color_bd8020)
                    )
                } else {
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.backgroundColor =
                        ContextCompat.getColor(context, R.color.color_f3f2f1)
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.strokeWidth =
                        1
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.strokeColor =
                        ContextCompat.getColor(context, R.color.color_f3f2f1)
                    holder.view.findViewById<TextView>(R.id.tv_price).setTextColor(
                        ContextCompat.getColor(context, R.color.color_666666)
                    )
                    holder.view.findViewById<TextView>(R.id.tv_price_unit).setTextColor(
                        ContextCompat.getColor(context, R.color.color_bd8020)
                    )
                }
            } else {
                if (checkedPosition == position) {
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.backgroundColor =
                        ContextCompat.getColor(context, R.color.color_fd638a)
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.strokeWidth =
                        1
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.strokeColor =
                        ContextCompat.getColor(context, R.color.color_ffeff3)
                    holder.view.findViewById<TextView>(R.id.tv_price).setTextColor(
                        ContextCompat.getColor(context, R.color.color_fd638a)
                    )
                    holder.view.findViewById<TextView>(R.id.tv_price_unit).setTextColor(
                        ContextCompat.getColor(context, R.color.color_fd638a)
                    )
                } else {
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.backgroundColor =
                        ContextCompat.getColor(context, R.color.color_f3f2f1)
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.strokeWidth =
                        1
                    holder.view.findViewById<RoundConstraintLayout>(R.id.cl_price_container).delegate.strokeColor =
                        ContextCompat.getColor(context, R.color.color_f3f2f1)
                    holder.view.findViewById<TextView>(R.id.tv_price).setTextColor(
                        ContextCompat.getColor(context, R.color.color_666666)
                    )
                    holder.view.findViewById<TextView>(R.id.tv_price_unit).setTextColor(
                        ContextCompat.getColor(context, R.color.color_fd638a)
                    )
                }
            }
        }
        // The callback fires only when a different tile is tapped, so repeated taps on the chosen
        // tile report nothing. The position is the one captured at this bind. checkedPosition is
        // updated here but nothing is redrawn, so the new highlight appears only when tiles are
        // bound again.
        holder.view.setOnClickListener {
            if (checkedPosition != position) {
                onPriceClick?.invoke(position, priceList[position])
            }
            checkedPosition = position

        }
        selectItem()
        // A null or empty labelstr hides the badge. Otherwise the badge shows the label with one
        // gradient pair when is_old_user() returns 1 and another pair for any other value.
        if (TextUtils.isEmpty(priceList[position].labelstr)) {
            holder.view.findViewById<RoundTextView>(R.id.tv_price_discount).visibility = View.GONE
        } else {
            holder.view.findViewById<RoundTextView>(R.id.tv_price_discount).visibility =
                View.VISIBLE
            holder.view.findViewById<RoundTextView>(R.id.tv_price_discount).text =
                priceList[position].labelstr
            if (priceList[position].is_old_user() == 1) {
                holder.view.findViewById<RoundTextView>(R.id.tv_price_discount)
                    .delegate.setGradientColors(
                        ContextCompat.getColor(
                            context,
                            R.color.color_8f36fb
                        ), ContextCompat.getColor(context, R.color.color_ff2afa)
                    )
            } else {
                holder.view.findViewById<RoundTextView>(R.id.tv_price_discount)
                    .delegate.setGradientColors(
                        ContextCompat.getColor(
                            context,
                            R.color.color_ff5d00
                        ), ContextCompat.getColor(context, R.color.color_ff9700)
                    )
            }
        }
        // Without a timeLimit, the unit is built from type as a month count, e.g. type 3 gives
        // "3个月"; a non-empty timeLimit is shown unchanged.
        if (TextUtils.isEmpty(priceList[position].timeLimit)) {
            holder.view.findViewById<TextView>(R.id.tv_price_unit).text =
                "${priceList[position].type}个月"
        } else {
            holder.view.findViewById<TextView>(R.id.tv_price_unit).text =
                priceList[position].timeLimit
        }
        // A non-zero old_money switches to two prices: tv_price shows old_money struck through and
        // tv_old_price shows money. For example, money 30 and old_money 50 give tv_old_price
        // "30九币" and tv_price "50九币".
        if (priceList[position].old_money != 0L) {
            holder.view.findViewById<TextView>(R.id.tv_old_price).text =
                "${priceList[position].money}九币"
            holder.view.findViewById<TextView>(R.id.tv_price).text =
                "${priceList[position].old_money}九币"
            // The strike-through flag is added to the existing paint flags, keeping the others.
            holder.view.findViewById<TextView>(R.id.tv_price).paint.flags =
                holder.view.findViewById<TextView>(R.id.tv_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            setVisibleOrGone(holder.view.findViewById<TextView>(R.id.tv_old_price), true)
        } else {
            holder.view.findViewById<TextView>(R.id.tv_price).text =
                "${priceList[position].money}九币"
            // tv_old_price is hidden here and shown in the other branch, so a recycled tile always
            // matches whether the current item has an old_money.
            setVisibleOrGone(holder.view.findViewById<TextView>(R.id.tv_old_price), false)
            // A recycled view may still carry strike-through from an earlier item. Clearing the
            // flag and invalidating removes it.
            holder.view.findViewById<TextView>(R.id.tv_price).paint.flags =
                holder.view.findViewById<TextView>(R.id.tv_price).paint.flags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.view.findViewById<TextView>(R.id.tv_price).invalidate()
        }
    }
}
