/*
 * Binds store dress-up goods into grid cards, one item_dress_up layout per item. Each bind first
 * sets the parts every tab shares: name, price, label badge, cover background, locked icon, bottom
 * margin and click. It then takes one branch by tabId, which sizes and fills different views of
 * the same layout. Image work goes to Glide, ImageLoader, HeadframeLoader and the shared
 * SVGAParser. View tags and the targets kept in DressUpHolder stop a reused row from loading the
 * same asset again or getting a late result meant for an earlier item.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser

import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.net.URL

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import app.AppGlobals
import app.util.RoomNavigator
import app.util.HeadframeLoader
import app.util.ImageLoader
import app.util.LogUtil
import app.util.SvgaCompleteCallback

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * dressUpList is used by reference, so callers who change it must notify the adapter. tabId is
 * fixed, so every row takes the same branch in onBindViewHolder.
 */
class DressUpAdapter(val context: Context, val tabId: Int, val dressUpList: MutableList<DressUpGoods>) : RecyclerView.Adapter<DressUpAdapter.DressUpHolder>() {
    /**
     * Receives the bound item and the position it had when it was bound.
     */
    var onDressUpItemClick : ((DressUpGoods, Int)-> Unit)? = null
    val mSVGAParser: SVGAParser = SVGAParser.shareParser()
    /**
     * onCreateViewHolder overwrites this before the first bind, so no card is laid out with it.
     */
    var itemWidth = -10

    override fun getItemCount(): Int {
        return dressUpList.size
    }

    /**
     * Recomputes the card width for the new configuration and rebinds every row so each card takes
     * the new width.
     */
    fun onConfigurationChanged() {
        itemWidth = RoomNavigator.calculateItemWidth(context)
        notifyDataSetChanged()
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: DressUpHolder, position: Int) {
        // Width is applied again on every bind because a reused card may carry a width from before
        // a configuration change.
        val layoutParams = holder.view.findViewById<CardView>(R.id.cl_dressup_container).layoutParams
        layoutParams.width = itemWidth
        holder.view.findViewById<TextView>(R.id.tv_bubble_content).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        val dressUp = dressUpList[position]
        holder.view.findViewById<TextView>(R.id.tv_dressup_name).text = dressUp.name

        // Price shows only for states 4 and 5 with a non-empty price, followed by the currency
        // text; every other state hides it.
        if (dressUp.state == 4 || dressUp.state == 5){
            if (TextUtils.isEmpty(dressUp.price)) {
                setVisibleOrGone(holder.view.findViewById<TextView>(R.id.tv_dressup_price), false)
            } else {
                holder.view.findViewById<TextView>(R.id.tv_dressup_price).text = dressUp.price + "九币"
                setVisibleOrGone(holder.view.findViewById<TextView>(R.id.tv_dressup_price), true)
            }
        } else {
            setVisibleOrGone(holder.view.findViewById<TextView>(R.id.tv_dressup_price), false)
        }

        holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state).text = dressUp.labelstr

        // The new-item flag takes priority over labelstr: it replaces the text set above with 上新
        // and its own colors. Otherwise only the three known labels get a gradient and stay
        // visible; an empty or unknown label hides the badge.
        if (dressUp.is_new_status >= 1) {
            holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state).text = "上新"
            holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state).delegate.setBackgroundColors(ContextCompat.getColor(context, R.color.color_ff97ae), ContextCompat.getColor(context, R.color.color_ff567b))
            setVisibleOrGone(holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state), true)
        } else if (TextUtils.isEmpty(dressUp.labelstr)) {
            setVisibleOrGone(holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state), false)
        } else if (TextUtils.equals(dressUp.labelstr, "推荐")) {
            holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state).delegate.setBackgroundColors(ContextCompat.getColor(context, R.color.color_b08aff), ContextCompat.getColor(context, R.color.color_9a62e9))
            setVisibleOrGone(holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state), true)
        } else if (TextUtils.equals(dressUp.labelstr, "特价")) {
            holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state).delegate.setBackgroundColors(ContextCompat.getColor(context, R.color.color_b4de2b), ContextCompat.getColor(context, R.color.color_8ac11f))
            setVisibleOrGone(holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state), true)
        } else if (TextUtils.equals(dressUp.labelstr, "热门")) {
            holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state).delegate.setBackgroundColors(ContextCompat.getColor(context, R.color.color_ff8071), ContextCompat.getColor(context, R.color.color_f54f43))
            setVisibleOrGone(holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state), true)
        } else {
            setVisibleOrGone(holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state), false)
        }

        // Cancels the background request from this holder's earlier bind, so a slow load for the
        // previous item cannot land on this one.
        holder.backgroundTarget?.let { Glide.with(context).clear(it) }
        if (dressUp.background == null || TextUtils.isEmpty(dressUp.background)) {
            // The first check also narrows background to non-null, which the !! below relies on.
            holder.view.findViewById<ConstraintLayout>(R.id.cl_dressup_cover).setBackgroundColor(ContextCompat.getColor(context, R.color.color_e9eaeb))
        } else {
            var coverbackgroundurl= dressUp.background!!
            // Inserts "_s" at the last "." after the last "/", if any, e.g. "bg.png" becomes
            // "bg_s.png".
            val endIndex=coverbackgroundurl.lastIndexOf(".")
            // A dot that appears only before the last slash, as in a.b/c, leaves the URL
            // unchanged.
            if (endIndex > coverbackgroundurl.lastIndexOf("/")) coverbackgroundurl=coverbackgroundurl.replaceRange(endIndex, endIndex+1,"_s.")
            LogUtil.e("dressup  背景url"+coverbackgroundurl)
            // The target is stored so the next bind of this holder can clear it.
            holder.backgroundTarget = Glide.with(context).load(coverbackgroundurl).into(CoverBackgroundTarget(holder))
        }

        when (tabId) {
            1 -> {
                holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.width = dpToPx(context, 52)
                holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.height = dpToPx(context, 52)

                val svgaImageView = holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame)

                // With no static url the frame is an animation loaded by HeadframeLoader. It is
                // keyed by headframeFullUrl when that is present and by frame_id otherwise. The
                // tag keeps the last key, so rebinding the same item skips the reload.
                if (TextUtils.isEmpty(dressUp.url)) {
                    // Clears any static frame a reused row still shows before the animation takes
                    // over.
                    Glide.with(context).clear(holder.view.findViewById<ImageView>(R.id.iv_avatar_frame))
                    if (TextUtils.isEmpty(dressUp.headframeFullUrl)){
                        if (svgaImageView.tag == null || !TextUtils.equals(svgaImageView.tag.toString(), dressUp.frame_id)){
                            HeadframeLoader.getInstance().loadFrame(svgaImageView, dressUp.frame_id)
                            svgaImageView.tag = dressUp.frame_id
                        }
                    }else{
                        if (svgaImageView.tag == null || !TextUtils.equals(svgaImageView.tag.toString(), dressUp.headframeFullUrl)) {
                            HeadframeLoader.getInstance().loadFrame(svgaImageView, dressUp.headframeFullUrl)
                            svgaImageView.tag = dressUp.headframeFullUrl
                        }
                    }
                } else {
                    // With a static url the animation is stopped, emptied and untagged, so a later
                    // bind without url loads it again.
                    svgaImageView.stopAnimation()
                    svgaImageView.setImageDrawable(null)
                    svgaImageView.tag = null
                    ImageLoader.loadThumbnail(context, dressUp.url, holder.view.findViewById<ImageView>(R.id.iv_avatar_frame), R.drawable.ic_tran_bg)
                }

                // 加载用户头像
                val currentUser = AppGlobals.currentUser
                // The avatar view's tag guards against repeat loads in the same way. When
                // currentUser is null, no avatar is loaded.
                if (currentUser != null) {
                    val currentCoverImageView = holder.view.findViewById<ImageView>(R.id.iv_dressup_cover)
                    if (currentCoverImageView.tag == null || !TextUtils.equals(currentCoverImageView.tag.toString(), currentUser.avatarUrl120)) {
                        ImageLoader.loadWithIntPlaceholderAndSize(context, currentUser.avatarUrl120, currentCoverImageView, R.drawable.badge_placeholder)
                        currentCoverImageView.tag = currentUser.avatarUrl120
                    }
                }
            }
            4 -> {
                // 隐藏昵称，显示气泡布局
                setVisibleOrGone(holder.view.findViewById<TextView>(R.id.tv_nickname), false)
                setVisibleOrGone(holder.view.findViewById<View>(R.id.layout_bubble), true)
                loadBubbleImage(dressUp, holder)
            }
            3 -> {
                holder.coverTarget?.let { Glide.with(context).clear(it) }
                // imgurl is used first, and url only when imgurl is empty.
                holder.coverTarget = Glide.with(context).asBitmap().load(if (TextUtils.isEmpty(dressUp.imgurl)) dressUp.url else dressUp.imgurl)
                        .placeholder(R.drawable.badge_placeholder).error(R.drawable.badge_placeholder)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Wide images get the wider cover. For example, 150×90 gives
                                // 90×1.5=135<150, so 74 dp; 120×90 gives 135>120, so 54 dp.
                                if (resource.width > resource.height * 1.5) {
                                    holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.width = dpToPx(context, 74)
                                } else {
                                    holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.width = dpToPx(context, 54)
                                }
                                holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).setImageBitmap(resource)
                            }

                            // Shows Glide's placeholder while the request is cleared, so the old
                            // bitmap is not kept on screen.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).setImageDrawable(placeholder)
                            }
                        })
            }
            5 -> {
                // Sizes and top margin for the nameplate layout; the frame goes into the SVGA view
                // and the plate image into the cover.
                holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.width = dpToPx(context, 95)
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).layoutParams.width = dpToPx(context, 54)
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).layoutParams.height = dpToPx(context, 54)
                (holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(context, 12)
                AppGlobals.currentUser?.let {
                    ImageLoader.loadWithPlaceholderBitmap(context, it.avatarUrl120, holder.view.findViewById<ImageView>(R.id.iv_dressup_infocard_circle))
                }
                ImageLoader.loadSimpleCache(context, dressUp.nameplate_frame, holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame))
                ImageLoader.loadSimpleCache(context, dressUp.nameplate_img, holder.view.findViewById<ImageView>(R.id.iv_dressup_cover))
            }
            6 -> {
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).layoutParams.width = dpToPx(context, 60)
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).layoutParams.height = dpToPx(context, 60)
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame)?.let {
                    it.visibility = View.VISIBLE
                    // Asks the SVGA view to clear its content when detached.
                    it.clearsAfterDetached = true
                }
                // An empty imgurl starts no decode, so the view keeps whatever it already shows.
                if (!TextUtils.isEmpty(dressUp.imgurl)) {
                    try {
                        // The callback holds the view through a SoftReference, so a pending
                        // download does not keep a detached row alive.
                        mSVGAParser.decodeFromURL(URL(dressUp.imgurl), SvgaCompleteCallback(SoftReference<SVGAImageView>(holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame))), null)
                    } catch (e: MalformedURLException) {
                        holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).setImageDrawable(null)
                    }
                }
                AppGlobals.currentUser?.let {
                    ImageLoader.loadWithIntPlaceholderAndSize(context, it.avatarUrl120, holder.view.findViewById<ImageView>(R.id.iv_dressup_infocard_circle), R.drawable.badge_placeholder)
                }
            }
            else -> {
                // The other tabs use a 74 dp cover and the same imgurl-then-url choice as tab 3.
                holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.width = dpToPx(context, 74)
                ImageLoader.loadWithIntFallback(context, if (TextUtils.isEmpty(dressUp.imgurl)) dressUp.url else dressUp.imgurl, holder.view.findViewById<ImageView>(R.id.iv_dressup_cover), R.drawable.badge_placeholder)
            }
        }

        // Gives the last row of a three-column grid a 12 dp bottom margin. For 7 items, 7%3=1
        // gives a threshold of 6, so only position 6 gets it. For 9 items the threshold is 6, so
        // positions 6–8 get it. Every other row is reset to 0 because holders are reused.
        if (position >= if (itemCount % 3 == 0) itemCount - 3 else itemCount - itemCount % 3) {
            (holder.view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = dpToPx(context, 12)
        } else {
            (holder.view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }
        // The lock icon shows for states 0 and 2 only.
        setVisibleOrGone(holder.view.findViewById<ImageView>(R.id.iv_dressup_locked), dressUp.state == 2|| dressUp.state == 0)
        holder.view.setOnClickListener {
            // position is the value captured at bind time, not the adapter's current one.
            onDressUpItemClick?.invoke(dressUp, position)
        }
    }

    /**
     * Fills the bubble children from chat_path. Entry i goes to child i of cl_bubble_container.
     */
    private fun loadBubbleImage(dressUp: DressUpGoods, holder: DressUpHolder) {
        val chatPath = dressUp.chat_path // 获取图片url
        // Null or fewer than five entries loads nothing, so the bubble children keep their
        // previous images.
        if (chatPath == null || chatPath.size < 5) return
        // 遍历加载 九宫格图
        var i = 0
        // i tracks the child index, so skipped entries still advance it and later entries stay
        // matched to their own child.
        for (url in chatPath) {
            // 如果图片是空，跳过
            if (TextUtils.isEmpty(url)) {
                i++
                continue
            }
            // 如果view 不是imageview
            if (holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(i) !is ImageView) {
                i++
                continue
            }
            // Entries after the first load as ordinary images at original size, since
            // Int.MIN_VALUE is Glide's SIZE_ORIGINAL. Entry 0 is fetched as a raw file so
            // BubbleImageTarget can read its nine-patch chunk.
            if (i != 0) {
                Glide.with(context).load(url)
                        .override(Int.MIN_VALUE, Int.MIN_VALUE)
                        .placeholder(R.drawable.badge_placeholder).error(R.drawable.badge_placeholder)
                        .into(holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(i) as ImageView)
            } else {
                Glide.with(context).asFile().load(url)
                        .placeholder(R.drawable.badge_placeholder)
                        .error(R.drawable.badge_placeholder)
                        .into(BubbleImageTarget(i, this, holder))
            }
            i++
        }
    }

    /**
     * The card width is computed here, so it is ready before any bind uses it.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): DressUpHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_dress_up, viewGroup, false)
        itemWidth = RoomNavigator.calculateItemWidth(context)
        return DressUpHolder(view)
    }

    /**
     * Stops and clears the animation before the default handling decides whether the view can be
     * reused.
     */
    override fun onFailedToRecycleView(holder: DressUpHolder): Boolean {
        holder.itemView.findViewById<SVGAImageView>(R.id.svga_dressup_frame).stopAnimation()
        holder.itemView.findViewById<SVGAImageView>(R.id.svga_dressup_frame).clear()
        return super.onFailedToRecycleView(holder)
    }

    /**
     * Clearing the tag makes the next bind reload the frame even if the key matches the one the
     * row showed before.
     */
    override fun onViewRecycled(holder: DressUpHolder) {
        super.onViewRecycled(holder)
        holder.itemView.findViewById<SVGAImageView>(R.id.svga_dressup_frame).stopAnimation()
        holder.itemView.findViewById<SVGAImageView>(R.id.svga_dressup_frame).clear()
        holder.itemView.findViewById<SVGAImageView>(R.id.svga_dressup_frame).tag = null
    }

    /**
     * Each holder keeps its own Glide targets so a later bind can cancel requests this row started
     * earlier.
     */
    class DressUpHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var coverTarget: CustomTarget<Bitmap>? = null
        var backgroundTarget: CoverBackgroundTarget? = null
    }
}
