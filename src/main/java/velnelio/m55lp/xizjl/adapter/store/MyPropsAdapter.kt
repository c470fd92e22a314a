/*
 * Binds a list of Props into cards, choosing the cover size, the state badge, the expiry text and
 * the cover background from each prop's stocktype and flags. Every card takes the shared
 * itemWidth, which is recomputed in onCreateViewHolder and onConfigurationChanged. Background URLs
 * load through Glide into a CoverTarget, which paints cl_prop_cover. Taps are passed to
 * onPropsClick with the prop, its position and an area code.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.util.ImageLoader
import app.util.RoomNavigator
import com.bumptech.glide.Glide
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Props
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class MyPropsAdapter(val context: Context, val propsList: List<Props>) : RecyclerView.Adapter<MyPropsAdapter.MyPropsHolder>() {

    /**
     * RecyclerView creates a holder before binding it, so onCreateViewHolder replaces this
     * starting value before the first bind reads it.
     */
    var itemWidth: Int = -10
    /**
     * Receives the prop, the position captured at bind time and an area code: 1 for the whole
     * card, 2 for bottom_view. While it is null, taps do nothing.
     */
    var onPropsClick: ((Props, Int, Int) -> Unit)? = null

    class MyPropsHolder(val view: View) : ViewHolder(view)

    override fun getItemCount(): Int {
        return propsList.size
    }

    // 靓号文字颜色随位数变化
    private fun setupBeautyNumber(holder: MyPropsHolder, gid: String?) {
        gid?.let {
            holder.view.findViewById<TextView>(R.id.tv_beauty_number).text = it
            // For example, gid "888" (length 3) gets color_ffda9e and "8888" gets color_333333.
            // Lengths 5 and 6 and every other length fall to white.
            when (it.length) {
                3 -> {
                    holder.view.findViewById<TextView>(R.id.tv_beauty_number).setTextColor(ContextCompat.getColor(context, R.color.color_ffda9e))
                }

                4 -> {
                    holder.view.findViewById<TextView>(R.id.tv_beauty_number).setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                }

                5 -> {
                    holder.view.findViewById<TextView>(R.id.tv_beauty_number).setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                6 -> {
                    holder.view.findViewById<TextView>(R.id.tv_beauty_number).setTextColor(ContextCompat.getColor(context, R.color.white))
                }

                else -> {
                    holder.view.findViewById<TextView>(R.id.tv_beauty_number).setTextColor(ContextCompat.getColor(context, R.color.white))
                }
            }

        }
    }

    /**
     * Recomputes the width from the context, then rebinds every row so cards that are already laid
     * out take the new width.
     */
    fun onConfigurationChanged() {
        context?.also {
            itemWidth = RoomNavigator.calculateItemWidth(it)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: MyPropsHolder, position: Int) {
        // The width is set on every bind because a recycled card may still carry an older
        // itemWidth.
        holder.view.findViewById<CardView>(R.id.cl_props_container).layoutParams.width = itemWidth

        val prop = propsList[position]
        holder.view.findViewById<TextView>(R.id.tv_prop_name).text = prop.name

        // Only stocktype 16, 18 and 0 get a fixed 60x60 dp cover. Every other type, including 4,
        // 11 and 12, gets a 74 dp width with wrap_content height, and 12 also fills in the beauty
        // number.
        if (prop.stocktype == 4) {
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.width = context.dpToPx(74)
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else if (prop.stocktype == 11) {
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.width = context.dpToPx(74)
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else if (prop.stocktype == 12) { // 靓号
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.width = context.dpToPx(74)
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            // 靓号特殊处理
            setupBeautyNumber(holder, prop.gid)
        } else if (prop.stocktype == 16 || prop.stocktype == 18 || prop.stocktype == 0) {
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.width = context.dpToPx(60)
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.height = context.dpToPx(60)
        } else {
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.width = context.dpToPx(74)
            holder.view.findViewById<ImageView>(R.id.iv_prop_cover).layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }

        // Set on every bind, so a recycled row that last showed a stocktype 12 item hides the
        // number again.
        holder.view.findViewById<TextView>(R.id.tv_beauty_number).setVisibleOrGone(prop.stocktype == 12)
        // icon_gift_default is passed to ImageLoader as the fallback drawable resource.
        ImageLoader.loadWithIntFallback(context, prop.imgurl, holder.view.findViewById(R.id.iv_prop_cover), R.drawable.icon_gift_default)
        // Both branches write the cover background: a non-empty URL loads through a new
        // CoverTarget, and an empty or null one gets flat color_e9eaeb.
        if (!prop.background.isNullOrEmpty()) {
            Glide.with(context).load(prop.background).into(CoverTarget(holder))
        } else {
            holder.view.findViewById<ConstraintLayout>(R.id.cl_prop_cover).setBackgroundColor(ContextCompat.getColor(context, R.color.color_e9eaeb))
        }

        // Stocktype 4 shows "启用中" when status is 1, and 11 or 12 show it when isactive is 1. Other
        // types show the count, so num 3 gives "X3", and the badge is hidden when num is 0 or
        // less.
        if (prop.stocktype == 4) {
            holder.view.findViewById<RoundTextView>(R.id.tv_prop_state).setVisibleOrGone(prop.status == 1)
            holder.view.findViewById<RoundTextView>(R.id.tv_prop_state).text = "启用中"
        } else if (prop.stocktype == 11 || prop.stocktype == 12) {
            holder.view.findViewById<RoundTextView>(R.id.tv_prop_state).setVisibleOrGone(prop.isactive == 1)
            holder.view.findViewById<RoundTextView>(R.id.tv_prop_state).text = "启用中"
        } else {
            if (prop.num > 0) {
                holder.view.findViewById<RoundTextView>(R.id.tv_prop_state).setVisibleOrGone(true)
                holder.view.findViewById<RoundTextView>(R.id.tv_prop_state).text = "X${prop.num}"
            } else {
                holder.view.findViewById<RoundTextView>(R.id.tv_prop_state).setVisibleOrGone(false)
            }
        }

        // When is_fast_expiration is 1, deadLine gets the "即将到期" prefix in color_fd638a. Otherwise
        // the bare deadLine shows in color_999999.
        if (prop.`is_fast_expiration` == 1) {
            holder.view.findViewById<TextView>(R.id.tv_prop_time_remain).setTextColor(ContextCompat.getColor(context, R.color.color_fd638a))
            holder.view.findViewById<TextView>(R.id.tv_prop_time_remain).text = "即将到期 ${prop.deadLine}"
        } else {
            holder.view.findViewById<TextView>(R.id.tv_prop_time_remain).setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            holder.view.findViewById<TextView>(R.id.tv_prop_time_remain).text = prop.deadLine
        }


        // bottom 布局的点击事件
        holder.view.findViewById<ConstraintLayout>(R.id.bottom_view).setOnClickListener {
            // Because bottom_view has its own listener, Android hands taps there to this listener
            // rather than to the card's listener, so area 2 stays distinct from area 1.
            onPropsClick?.invoke(prop, position, 2)
        }
        holder.view.setOnClickListener {
            onPropsClick?.invoke(prop, position, 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPropsHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_my_props, parent, false)
        // attachToRoot is false because RecyclerView attaches the item itself. The width is
        // recomputed here for each new holder.
        itemWidth = RoomNavigator.calculateItemWidth(context)
        return MyPropsHolder(itemView)
    }

}
