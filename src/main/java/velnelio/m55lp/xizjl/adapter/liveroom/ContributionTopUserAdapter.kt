/*
 * Shows contribution-ranking users as a RecyclerView of avatars, each with a value label, and
 * styles each row by the item's type and rank. On every bind, onBindViewHolder first resets the
 * value label to white text on translucent black. It then branches: type 1 shows a top icon with
 * gold styling; type 2 shows a number badge and per-rank colours for ranks 1–3; any other type
 * shows a plain, borderless avatar. userList and rank_status are read only during binding, so rows
 * reflect changes to them only after they are rebound. A tap on a row passes the bound user to
 * onUserClick.
 */
package velnelio.m55lp.xizjl.adapter.liveroom

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ContributionTopUser
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.floatDpToPx
import velnelio.m55lp.xizjl.view.getDrawableId
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class ContributionTopUserAdapter(
    val context: Context,
    var userList: List<ContributionTopUser>
) : RecyclerView.Adapter<ContributionTopUserAdapter.ContributionTopUserHolder>() {
    /**
     * A value of 2 hides the value label in every branch. Any other value leaves the label
     * visible, except that non-ranked types also hide it when their price is zero.
     */
    var rank_status: Int = 0
    /**
     * Called with the tapped row's user. When it is null, taps do nothing.
     */
    var onUserClick: ((ContributionTopUser) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributionTopUserHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_contribut_user_day,
            parent, false
        )
        return ContributionTopUserHolder(view)
    }

    override fun getItemCount(): Int {
        return userList.size
    }

    /**
     * Numbers below 10000, including negatives, are shown unchanged. Larger numbers are shown in
     * units of 10,000 with a "w" suffix. Integer division means only results of 101 units or more,
     * which is 1,010,000 and up, are shown whole and truncated: 2,345,678 gives "234w". Smaller
     * values keep one decimal: 12,345 gives "1.2w", and 1,005,000 gives "100.5w".
     */
    private fun convertNumber(number: Long): String {
        val hun_thousands = 10000
        return if (number < hun_thousands) {
            number.toString()
        } else {
            val hun_thousands_result = number / hun_thousands
            if (hun_thousands_result > 100) {
                "${hun_thousands_result}w"
            } else {
                // "%.1f" rounds rather than truncates, so 19,999 gives "2.0w". The separator comes
                // from the default locale.
                String.format("%.1f", number.toDouble() / hun_thousands) + "w"
            }
        }
    }

    override fun onBindViewHolder(holder: ContributionTopUserHolder, position: Int) {
        val rankInfo = userList[position]
        ImageLoader.loadWithIntPlaceholderAndSize(context, rankInfo.head, holder.view.findViewById(R.id.iv_contribution_day_user_avatar),
            R.drawable.icon_head_default)
        // These defaults are applied on every bind before the type branches override them. This
        // keeps a recycled row from keeping a previous row's label colours.
        holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)?.text =
            convertNumber(rankInfo.price)
        holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)?.setTextColor(ContextCompat.getColor(context, R.color.white))
        holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)?.delegate?.setColors(Color.parseColor("#88000000", ),Color.parseColor("#88000000"))
        // Both ranked types show the avatar with a 1dp border.
        if (rankInfo.type == 1 || rankInfo.type == 2) {
            holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)
                ?.setVisibleOrGone(true)
            holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)
                ?.setVisibleOrGone(rank_status != 2)
            holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)
                ?.borderWidth = context.dpToPx(1).toFloat()
            // Type 1 shows the top icon instead of the number badge and keeps the avatar flush
            // with the top. It also gives the avatar a pale gold border and the label orange-toned
            // colours.
            if (rankInfo.type == 1) {
                holder.view.findViewById<ImageView>(R.id.iv_contribution_month_top)
                    ?.setVisibleOrGone(true)
                holder.view.findViewById<ImageView>(R.id.iv_contribution_day_number)
                    ?.setVisibleOrGone(false)
                (holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = 0
                holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)
                    ?.setBorderColor(Color.parseColor("#FFEAA3"))

                holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)?.delegate?.setColors(Color.parseColor("#FFF3E8"),Color.parseColor("#EB6913"))
                holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)?.setTextColor(ContextCompat.getColor(context, R.color.color_923A00))
            } else {
                // Type 2 swaps the icons, showing the number badge and hiding the top icon, and
                // offsets the avatar 4dp from the top.
                holder.view.findViewById<ImageView>(R.id.iv_contribution_month_top)
                    ?.setVisibleOrGone(false)
                holder.view.findViewById<ImageView>(R.id.iv_contribution_day_number)
                    ?.setVisibleOrGone(true)
                (holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = context.floatDpToPx(4f)
                // The badge drawable is found by name, so rank 2 loads "ic_top_number_2". Ranks
                // above 3 do not set a badge image.
                if (rankInfo.rank <=3 ){
                    holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)?.setTextColor(ContextCompat.getColor(context, R.color.white))
                    holder.view.findViewById<ImageView>(R.id.iv_contribution_day_number)?.setBackgroundResource(
                        getDrawableId(context, "ic_top_number_${rankInfo.rank}"))
                }

                // Ranks 1–3 each get a matching avatar border and a solid label colour. Other
                // ranks keep the default translucent label.
                when (rankInfo.rank) {
                    1 -> {
                        holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)?.setBorderColor(Color.parseColor("#FFB000"))
                        holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)?.delegate?.setColors(Color.parseColor("#FFB200"),Color.parseColor("#FFB200"))
                    }

                    2 -> {
                        holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)
                            ?.setBorderColor(Color.parseColor("#B0B3FF"))
                        holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)?.delegate?.setColors(Color.parseColor("#B0B3FF"),Color.parseColor("#B0B3FF"))
                    }

                    3 -> {
                        holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)
                            ?.setBorderColor(Color.parseColor("#A76F45"))
                        holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)?.delegate?.setColors(Color.parseColor("#A76F45"),Color.parseColor("#A76F45"))
                    }
                }
            }
        } else {
            // Any other type hides both icons, removes the avatar's offset and border, and hides
            // the label when the price is zero.
            holder.view.findViewById<ImageView>(R.id.iv_contribution_month_top)
                ?.setVisibleOrGone(false)
            holder.view.findViewById<ImageView>(R.id.iv_contribution_day_number)
                ?.setVisibleOrGone(false)
            (holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin = 0
            holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)
                ?.setVisibleOrGone(true)
            holder.view.findViewById<RoundedImageView>(R.id.iv_contribution_day_user_avatar)
                ?.borderWidth = 0f
            holder.view.findViewById<RoundTextView>(R.id.tv_contribution_day_value)
                ?.setVisibleOrGone(rank_status != 2 && rankInfo.price != 0L)
        }

        // The listener is set again on each bind and captures this position's item, so a tap
        // reports the user currently shown in the row.
        holder.view.setOnClickListener {
            onUserClick?.invoke(rankInfo)
        }
    }

    /**
     * The holder keeps only the inflated root. Child views are looked up with findViewById on
     * every bind.
     */
    class ContributionTopUserHolder (val view: View) :
        RecyclerView.ViewHolder(view)
}
