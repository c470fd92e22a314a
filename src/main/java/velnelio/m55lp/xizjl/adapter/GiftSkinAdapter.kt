/*
 * Shows GiftInfo items as selectable cards with an image, a name and a price, and keeps the
 * checked card's position in lastPosition. ListAdapter diffs new lists by gid and subIsCheck. A
 * change in subIsCheck travels as a Bundle payload, so the three-argument onBindViewHolder only
 * restyles the selection instead of rebinding the whole card. A tap flips subIsCheck on the
 * GiftInfo objects in place, posts the same payload through notifyItemChanged, and then reports to
 * onClick. Both tap handling and binds write lastPosition, so a newly checked card's position is
 * recorded only when its bind runs.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.ImageLoader
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftInfo
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

/**
 * mContext is used to inflate items, resolve colors and load images; onClick is optional and
 * receives the tapped gift, its adapter position and whether that gift was already the checked
 * one.
 */
class GiftSkinAdapter(
    val mContext: Context,
    val onClick: ((gift: GiftInfo, position: Int, isLast: Boolean) -> Unit)? = null
) : ListAdapter<GiftInfo, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<GiftInfo>() {
    override fun areItemsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
        // Items with equal gid count as the same item, so two entries sharing a gid are treated by
        // the diff as one moved item.
        return oldItem.gid == newItem.gid
    }

    override fun areContentsTheSame(oldItem: GiftInfo, newItem: GiftInfo): Boolean {
        // Only gid and subIsCheck are compared, so a new list that changes only the name or price
        // of a gift with the same gid does not redraw that card.
        return oldItem.gid == newItem.gid && oldItem.subIsCheck == newItem.subIsCheck
    }

    /**
     * This is reached only after areItemsTheSame matched gid and areContentsTheSame failed, so
     * subIsCheck always differs here and the bundle always carries that key.
     */
    override fun getChangePayload(oldItem: GiftInfo, newItem: GiftInfo): Any? {
        val bundle = Bundle()
        if (oldItem.subIsCheck != newItem.subIsCheck) {
            bundle.putInt("subIsCheck", newItem.subIsCheck)
        }
        return bundle
    }

}) {


    // A value of -1 means no card is recorded as checked. A full or partial bind of a checked item
    // sets it, and setNewData and a second tap on the checked card clear it.
    var lastPosition = -1
    // While this is -1, every card is laid out 105dp wide. Otherwise this value is used as a width
    // in pixels.
    var itemWidth = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_gift_skin, parent, false)
        return GiftSkinHolder(view)

    }

    // Unchecks the currently recorded card before handing over the new list, so the old selection
    // is not carried over. Items in giftInfos that already have subIsCheck 1 set lastPosition
    // again when they are bound.
    fun setNewData(giftInfos: List<GiftInfo>) {
        if (lastPosition > -1 && currentList != null && currentList.size > lastPosition) {
            val lastItem = currentList[lastPosition]
            // This edits the GiftInfo object itself, so if the same object is also in giftInfos,
            // it arrives unchecked.
            lastItem.subIsCheck = 0
            val bundle = Bundle()
            bundle.putInt("subIsCheck", 0)
            notifyItemChanged(lastPosition, bundle)
            lastPosition = -1
        }
        // ListAdapter computes the diff off the main thread, so currentList still holds the old
        // items until the diff completes.
        submitList(giftInfos)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            if (holder is GiftSkinHolder) {
                // The width is reapplied on every bind because holders are recycled between
                // positions.
                if (itemWidth != -1) {
                    holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).layoutParams.width =
                        itemWidth
                } else {
                    holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).layoutParams.width =
                        dpToPx(mContext, 105)
                }
                val gift = getItem(position)
                if (mContext != null && gift != null) {
                    if (gift.subIsCheck == 1) {
                        // This is how lastPosition picks up a selection that comes from the data
                        // rather than from a tap.
                        lastPosition = position
                        holder.contentView.findViewById<ImageView>(R.id.item_gift_skin_select_iv)
                            .setVisibleOrGoneSafely(true)
                        holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).delegate.setSelectedState(
                            1
                        )
                        holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).delegate.setStrokeColor(
                            ContextCompat.getColor(mContext, R.color.color_ff567b)
                        )
                    } else {
                        holder.contentView.findViewById<ImageView>(R.id.item_gift_skin_select_iv)
                            .setVisibleOrGoneSafely(false)
                        holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).delegate.setSelectedState(
                            0
                        )
                        holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).delegate.setStrokeColor(
                            ContextCompat.getColor(mContext, R.color.transparent)
                        )
                    }
                    // The URL is the domain-replaced base, then gid, then ".png?v=", then the
                    // value DownloadResourceManager returns for that gid. For example, gid 12
                    // gives base + "12.png?v=" + that value.
                    ImageLoader.loadWithPlaceholder(
                        mContext,
                        DomainConfigManager.getInstance()
                            .replaceResourceDomain("https://img.media-cdn.example/resource/mobile/image/gift/mgift") + gift.gid + ".png?v=" + DownloadResourceManager.getInstance().getResourceUrl(
                                gift.gid.toString()
                            ),
                        holder.contentView.findViewById(R.id.item_gift_skin_iv),
                        R.drawable.icon_gift_default
                    )
                    holder.contentView.findViewById<TextView>(R.id.item_gift_skin_title_tv).text =
                        gift.name
                    // Discounted gifts show discount_price after toInt() and formatPrice, with a
                    // currency suffix chosen by is_diamond. The free label is reached only for
                    // gifts that are not discounted and have price 0.
                    if (gift.is_discount == 1) {
                        if (gift.is_diamond == 1) {
                            holder.contentView.findViewById<TextView>(R.id.item_gift_skin_content_tv).text =
                                "${gift.discount_price.toInt()
                                    .let { ClickGuard.formatPrice(it) }}钻石"
                        } else {
                            holder.contentView.findViewById<TextView>(R.id.item_gift_skin_content_tv).text =
                                "${gift.discount_price.toInt()
                                    .let { ClickGuard.formatPrice(it) }}九币"
                        }

                    } else {
                        if (gift.price == 0) {
                            holder.contentView.findViewById<TextView>(R.id.item_gift_skin_content_tv).text =
                                "免费"
                        } else {
                            if (gift.is_diamond == 1) {
                                holder.contentView.findViewById<TextView>(R.id.item_gift_skin_content_tv).text =
                                    "${ClickGuard.formatPrice(gift.price)}钻石"
                            } else {
                                holder.contentView.findViewById<TextView>(R.id.item_gift_skin_content_tv).text =
                                    "${ClickGuard.formatPrice(gift.price)}九币"
                            }
                        }

                    }
                }
                // position is read from the holder at tap time. Tapping the checked item unchecks it and
                // reports isLast true; tapping another unchecks the previous one first.
                holder.contentView.setOnClickListener {
                    val position = holder.adapterPosition
                    // The holder has no adapter position while it is being removed or while
                    // adapter changes are pending, and such a tap is ignored.
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val isLast: Boolean
                    // A second tap on the checked card unchecks it, which leaves nothing selected.
                    if (lastPosition == position) {
                        isLast = true
                        val lastItem = getItem(lastPosition)
                        lastItem.subIsCheck = 0
                        val bundle = Bundle()
                        bundle.putInt("subIsCheck", 0)
                        notifyItemChanged(lastPosition, bundle)
                        // This is reset here because the partial bind for value 0 never touches
                        // lastPosition.
                        lastPosition = -1
                    } else {
                        isLast = false
                        // This guards against a lastPosition left over from a longer list.
                        if (lastPosition > -1 && currentList.size > lastPosition) {
                            val lastItem = getItem(lastPosition)
                            lastItem.subIsCheck = 0
                            val bundle = Bundle()
                            bundle.putInt("subIsCheck", 0)
                            notifyItemChanged(lastPosition, bundle)

                        }
                        // This branch does not set lastPosition. The payload bind for this
                        // position sets it when it runs with value 1, and until then lastPosition
                        // still points at the previous card.
                        val lastItem = getItem(position)
                        lastItem.subIsCheck = 1

                        val bundle = Bundle()
                        bundle.putInt("subIsCheck", 1)
                        notifyItemChanged(position, bundle)
                    }
                    // The gift passed here already carries its updated subIsCheck.
                    onClick?.invoke(getItem(position), position, isLast)
                }
            }
        } catch (e: Throwable) {
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids follow the position, not gid, so an item's id changes when it moves.
        return position.toLong()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // An empty payload list means a full rebind was requested, either by a plain
        // notifyItemChanged or by a non-payload update.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            try {
                if (holder is GiftSkinHolder) {
                    // Only the first payload is read. If several payloads were merged before this
                    // bind, the others are not applied.
                    payloads[0].let { bundle ->
                        bundle as Bundle
                        // An empty bundle has no keys, so the card is left as it was.
                        bundle.keySet().forEach { key ->
                            when (key) {
                                "subIsCheck" -> {
                                    if (bundle.getInt("subIsCheck", 0) == 1) {
                                        // This is where a tap on a new card gets recorded in
                                        // lastPosition.
                                        lastPosition = position
                                        holder.contentView.findViewById<ImageView>(R.id.item_gift_skin_select_iv)
                                            .setVisibleOrGoneSafely(true)
                                        holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).delegate.setSelectedState(
                                            1
                                        )
                                        holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).delegate.setStrokeColor(
                                            ContextCompat.getColor(mContext, R.color.color_ff567b)
                                        )
                                    } else {
                                        holder.contentView.findViewById<ImageView>(R.id.item_gift_skin_select_iv)
                                            .setVisibleOrGoneSafely(false)
                                        holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).delegate.setSelectedState(
                                            0
                                        )
                                        holder.contentView.findViewById<RoundConstraintLayout>(R.id.item_gift_skin_layout).delegate.setStrokeColor(
                                            ContextCompat.getColor(mContext, R.color.transparent)
                                        )
                                    }
                                }

                                else -> {
                                    // An unknown key falls back to a full bind.
                                    onBindViewHolder(holder, position)
                                }
                            }
                        }

                    }
                } else {
                    onBindViewHolder(holder, position)
                }
            } catch (e: Throwable) {
                // Any failure, such as a payload that is not a Bundle, falls back to a full bind.
                onBindViewHolder(holder, position)
            }

        }
    }
}
