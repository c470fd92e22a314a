/*
 * Binds a list of Account entries into fixed-width cards. Each card shows the account id, an
 * optional badge whose gradient and text colors follow the account's bit level, and a border when
 * it is the one selected card. The selection is held only in checkedIndex. A tap moves it, redraws
 * the old and new rows through notifyItemChanged so onBindViewHolder restyles both, and then
 * reports the account and position through onNumberClick. Card width comes from
 * RoomNavigator.calculateItemWidth and is computed when a holder is created and again in
 * onConfigurationChanged, which rebinds every row.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.util.RoomNavigator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Account
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * numberList is read by position on every bind, so rows only reflect changes to it after a
 * matching notify call.
 */
class StoreBeautyNumberAdapter(
    val context: Context,
    val isSearch: Boolean,
    val numberList: ArrayList<Account>
) : RecyclerView.Adapter<StoreBeautyNumberAdapter.StoreBeautyNumberHolder>() {

    /**
     * No position equals -1, so no card draws the selected border until the first tap.
     */
    private var checkedIndex = -1
    /**
     * Invoked on every tap after the selection has been updated, including a tap on the card that
     * is already selected.
     */
    var onNumberClick: ((Account, Int) -> Unit)? = null
    /**
     * onCreateViewHolder overwrites this before any holder is bound, so the starting value never
     * reaches a card.
     */
    var itemWidth = -10

    override fun getItemCount(): Int {
        return numberList.size
    }

    /**
     * notifyDataSetChanged makes every visible row rebind, and the bind is what copies the new
     * itemWidth onto each card's layout params.
     */
    fun onConfigurationChanged() {
        context?.let {
            itemWidth = RoomNavigator.calculateItemWidth(it)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: StoreBeautyNumberHolder, position: Int) {
        val account = numberList[position]
        // The width is reapplied on each bind, so a recycled card takes the current width even if
        // it was built before a configuration change.
        holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).layoutParams.width =
            itemWidth

        holder.view.findViewById<TextView>(R.id.tv_beauty_number).text = account.accountid

        setVisibleOrGone(
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good),
            account.is_good == 1
        )
        // Badge colors depend on the number's level (bit)
        if (account.bit == "3") {
            // Only bit values "3" through "7" set colors. Any other value sets nothing here, so
            // the badge keeps the colors it already had.
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good).delegate.setGradientColors(
                ContextCompat.getColor(context, R.color.color_6c6c6c),
                ContextCompat.getColor(context, R.color.color_000000))
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good)
                .setTextColor(ContextCompat.getColor(context, R.color.color_ffda9e))
        } else if (account.bit == "4") {
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good).delegate.setGradientColors(
                ContextCompat.getColor(context, R.color.color_fde1b4),
                ContextCompat.getColor(context, R.color.color_e1c389))
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good)
                .setTextColor(ContextCompat.getColor(context, R.color.color_232222))
        } else if (account.bit == "5") {
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good).delegate.setGradientColors(
                ContextCompat.getColor(context, R.color.color_b474ff),
                ContextCompat.getColor(context, R.color.color_af2dff))
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
        } else if (account.bit == "6") {
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good).delegate.setGradientColors(
                ContextCompat.getColor(context, R.color.color_ff7777),
                ContextCompat.getColor(context, R.color.color_ff2828))
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
        } else if (account.bit == "7") {
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good).delegate.setGradientColors(
                ContextCompat.getColor(context, R.color.color_ff97ae),
                ContextCompat.getColor(context, R.color.color_ff567b))
            holder.view.findViewById<RoundTextView>(R.id.tv_beauty_number_good)
                .setTextColor(ContextCompat.getColor(context, R.color.white))
        }


        // The selected card gets a stroke of width 1. For bits "4" to "7" its color equals the
        // second badge gradient color of that level, for example ff2828 for "6", while bit "3"
        // uses d3aa52 instead of its badge colors.
        if (position == checkedIndex) {
            if (account.bit == "3") {
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeWidth(
                    1
                )
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeColor(
                    ContextCompat.getColor(context, R.color.color_d3aa52))

            } else if (account.bit == "4") {
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeWidth(
                    1
                )
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeColor(
                    ContextCompat.getColor(context, R.color.color_e1c389))
            } else if (account.bit == "5") {
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeWidth(
                    1
                )
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeColor(
                    ContextCompat.getColor(context, R.color.color_af2dff))
            } else if (account.bit == "6") {
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeWidth(
                    1
                )
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeColor(
                    ContextCompat.getColor(context, R.color.color_ff2828))
            } else if (account.bit == "7") {
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeWidth(
                    1
                )
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeColor(
                    ContextCompat.getColor(context, R.color.color_ff567b))
            }
        } else {
            // Unselected search results keep a thin grey border. Elsewhere a stroke width of 0
            // removes any border left over from when the card was selected.
            if (isSearch) {
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeWidth(
                    1
                )
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeColor(
                    ContextCompat.getColor(context, R.color.color_e2e2e2))
            } else {
                holder.view.findViewById<RoundConstraintLayout>(R.id.cl_beauty_number_container).delegate.setStrokeWidth(
                    0
                )
            }
        }

        // The listener is replaced on every bind and captures the position and account of this
        // bind.
        holder.view.setOnClickListener {
            // A tap on the already-selected card skips the redraw but still reaches onNumberClick
            // below.
            if (position != checkedIndex) {
                val lastIndex = checkedIndex
                checkedIndex = position
                // lastIndex is -1 on the first tap, so only the new row is redrawn. If card 2 is
                // selected and card 5 is tapped, rows 2 and 5 rebind: 2 loses its border and 5
                // gains one.
                if (lastIndex >= 0) {
                    notifyItemChanged(lastIndex)
                }
                notifyItemChanged(checkedIndex)
            }
            onNumberClick?.invoke(account, position)
        }
    }

    /**
     * The parent is passed for layout params with attachToRoot false, because RecyclerView
     * attaches the view itself. The width is also recomputed on each creation.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreBeautyNumberHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_store_beauty_number, parent, false)
        itemWidth = RoomNavigator.calculateItemWidth(context)
        return StoreBeautyNumberHolder(view)
    }

    /**
     * The holder keeps only the root view, so every bind looks up child views with findViewById.
     */
    class StoreBeautyNumberHolder(val view: View) : RecyclerView.ViewHolder(view)
}
