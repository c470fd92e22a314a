/*
 * Shows the user's owned dress-up items as fixed-width cards, three across the screen, and loads
 * each card's preview in a style chosen by the adapter-wide tabId. onBindViewHolder fills the
 * name, the state label, the cover background and the expiry line, then branches on tabId to size
 * and load the preview: avatar frame, bubble images, nameplate, card, or a plain cover image. Taps
 * are passed to onDressUpItemClick only when ClickGuard lets them through. For tabId 1,
 * onViewAttachedToWindow restarts the frame animation. The holder keeps only the root view, so
 * every bind looks its child views up again with findViewById.
 */
package velnelio.m55lp.xizjl.adapter.store

import android.annotation.SuppressLint
import android.content.Context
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.net.URL
import app.AppGlobals
import app.util.ClickGuard
import app.util.HeadframeLoader
import app.util.ImageLoader
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import app.util.SvgaCompleteCallback
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * 我的装扮列表适配器
 */
class MyDressUpAdapter(val context: Context,val tabId : Int,val dressUpList : List<DressUpGoods>) : RecyclerView.Adapter<MyDressUpAdapter.DressUpHolder>() {

    /**
     * Shared SVGA parser, used only by the tabId 6 branch to decode the card animation from
     * imgurl.
     */
    val mSVGAParser: SVGAParser = SVGAParser.shareParser()

    /**
     * 列表中点击单个item回调
     */
    var onDressUpItemClick: ((comment: DressUpGoods,position : Int) -> Unit)? = null

    /**
     * 加载气泡图片
     * */
    private fun loadBubbleImage(dressUpGoods: DressUpGoods, holder: DressUpHolder) {
        // Each chat_path entry at index i goes into the child view at the same index i of
        // cl_bubble_container. Lists that are null or have fewer than 5 entries leave every bubble
        // image as it was.
        val chatPath = dressUpGoods.chat_path
        if (chatPath != null && chatPath.size >= 5) {
            for ((index, path) in chatPath.withIndex()) {
                if (!TextUtils.isEmpty(path)) {
                    val layoutContainer = holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container)
                    // A non-empty path is loaded only when the matching child is an ImageView.
                    if (layoutContainer.getChildAt(index) is ImageView) {
                        if (index != 0) {
                            // Pieces after index 0 are loaded at their original pixel size rather
                            // than scaled to the view.
                            Glide.with(context).load(path).override(SIZE_ORIGINAL, SIZE_ORIGINAL)
                                .into(holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(index) as ImageView)
                        } else {
                            // Index 0 alone is downloaded as a file and handed to
                            // BubbleImageTarget along with the index, the adapter and the holder.
                            Glide.with(context).asFile().load(path).into(BubbleImageTarget(index,this,holder))
                        }
                    }
                }else{
                    (holder.view.findViewById<ConstraintLayout>(R.id.cl_bubble_container).getChildAt(index) as ImageView).setImageDrawable(null)
                }
            }
        }
    }

    /**
     * The row count is the size of the list given at construction; the adapter itself never
     * changes that list.
     */
    override fun getItemCount(): Int {
        return dressUpList.size
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: DressUpHolder, position: Int) {
        val cardView = holder.view.findViewById<CardView>(R.id.cl_dressup_container)
        // The card width is a third of the screen after taking away 44dp, using integer division.
        // For example, a 1080px screen at density 3 gives (1080 - 132) / 3 = 316px.
        cardView.layoutParams.width = (ScreenUtil.getScreenWidth(context) - context.dpToPx(44)) / 3
        //设置气泡预览的字号
        holder.view.findViewById<TextView>(R.id.tv_bubble_content).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        val dressUpGoods = dressUpList[position]
        holder.view.findViewById<TextView>(R.id.tv_dressup_name).text = dressUpGoods.name
        // The state label's final visibility is decided later by isactive. When the item is not
        // active, the label is hidden even if labelstr has text.
        setVisibleOrGone(holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state), !TextUtils.isEmpty(dressUpGoods.labelstr))
        holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state).text = dressUpGoods.labelstr
        //设置封面背景
        if (!TextUtils.isEmpty(dressUpGoods.background)) {
            // Without a background URL the cover gets a flat gray instead, so a recycled card
            // never keeps the previous item's cover.
            Glide.with(context).load(dressUpGoods.background).into(CoverBackgroundTarget(holder))
        }else{
            (holder.view.findViewById<ConstraintLayout>(R.id.cl_dressup_cover)).setBackgroundColor(ContextCompat.getColor(context,R.color.color_e9eaeb))
        }
        //1使用中
        if (dressUpGoods.isactive == 1) {
            // An active item overrides labelstr with the "穿戴中" text on a pink gradient.
            holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state).delegate.setGradientColors(ContextCompat.getColor(context, R.color.color_ff97ae), ContextCompat.getColor(context, R.color.color_ff567b))
            holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state).text = "穿戴中"
            setVisibleOrGone(holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state),true)
        } else {
            setVisibleOrGone(holder.view.findViewById<RoundTextView>(R.id.tv_dressup_state),false)
        }
        //到期时间
        setVisibleOrGone(holder.view.findViewById<TextView>(R.id.tv_dressup_price),true)
        //is_fast_expiration  1即将到期
        if (dressUpGoods.is_fast_expiration == 1) {
            // Expiring items get a pink colour and a prefix before deadLine. Other items show
            // deadLine alone in gray, so recycled views always get their colour reset.
            holder.view.findViewById<TextView>(R.id.tv_dressup_price).setTextColor(ContextCompat.getColor(context,R.color.color_fd638a))
            holder.view.findViewById<TextView>(R.id.tv_dressup_price).text = "即将到期  " + dressUpGoods.deadLine
        } else {
            holder.view.findViewById<TextView>(R.id.tv_dressup_price).setTextColor(ContextCompat.getColor(context,R.color.color_999999))
            holder.view.findViewById<TextView>(R.id.tv_dressup_price).text = dressUpGoods.deadLine
        }
        //tabId 5 姓名牌 6名片
        if (tabId == 1) {
            // tabId 1 is the avatar-frame preview: the current user's avatar sits at 52dp inside
            // the frame.
            holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.width = context.dpToPx(52)
            holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.height = context.dpToPx(52)
            if (TextUtils.isEmpty(dressUpGoods.url)) {
                // With no static url, any pending Glide load on iv_avatar_frame is cleared and the
                // SVGA frame is loaded instead. headframeFullUrl is preferred, and frame_id is
                // used only when it is empty.
                Glide.with(context).clear(holder.view.findViewById<ImageView>(R.id.iv_avatar_frame))
                if (TextUtils.isEmpty(dressUpGoods.headframeFullUrl)) {
                    HeadframeLoader.getInstance().load(holder.view.findViewById(R.id.svga_dressup_frame), dressUpGoods.frame_id)
                } else {//全路径
                    HeadframeLoader.getInstance().load(holder.view.findViewById(R.id.svga_dressup_frame), dressUpGoods.headframeFullUrl)
                }
            } else {
                // With a static url, the SVGA view is stopped and its drawable and tag are
                // cleared, so a recycled card shows only the static frame.
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).stopAnimation()
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).setImageDrawable(null)
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).tag = null
                ImageLoader.loadImageOrGif(context, dressUpGoods.url, holder.view.findViewById(R.id.iv_avatar_frame), R.drawable.ic_tran_bg)
            }
            //头像
            AppGlobals.currentUser?.let { user ->
                ImageLoader.loadWithPlaceholderBitmap(context, user.avatarUrl120, holder.view.findViewById(R.id.iv_dressup_cover))
            }
        } else if (tabId == 3) {
            // tabId 3 uses the same rules as the final else branch: a 74dp cover showing imgurl,
            // or url when imgurl is empty, with icon_gift_default as the fallback.
            holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.width = context.dpToPx(74)
            ImageLoader.loadWithIntFallback(context,if(TextUtils.isEmpty(dressUpGoods.imgurl)) dressUpGoods.url else dressUpGoods.imgurl,holder.view.findViewById(R.id.iv_dressup_cover),R.drawable.icon_gift_default)
        } else if (tabId == 4) {
            //气泡
            setVisibleOrGone(holder.view.findViewById<TextView>(R.id.tv_nickname),false)
            // The bubble layout is shown and the nickname hidden before loadBubbleImage fills the
            // bubble pieces.
            setVisibleOrGone(holder.view.findViewById<View>(R.id.layout_bubble),true)
            loadBubbleImage(dressUpGoods,holder)
        }else if(tabId == 5){
            //姓名牌
            holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.width = context.dpToPx(95)
            // tabId 5, the nameplate, reuses the SVGA view as a 54dp frame around a 35dp avatar
            // circle. The nameplate image goes on a 95dp-wide cover with a 12dp top margin.
            holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).layoutParams.width = context.dpToPx(54)
            holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).layoutParams.height = context.dpToPx(54)
            holder.view.findViewById<ImageView>(R.id.iv_dressup_infocard_circle).layoutParams.width = context.dpToPx(35)
            holder.view.findViewById<ImageView>(R.id.iv_dressup_infocard_circle).layoutParams.height = context.dpToPx(35)
            (holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams as ViewGroup.MarginLayoutParams).topMargin = context.dpToPx(12)
            AppGlobals.currentUser?.let { user ->
                ImageLoader.loadWithPlaceholderBitmap(context,user.avatarUrl120,holder.view.findViewById(R.id.iv_dressup_infocard_circle))
            }
            // nameplate_frame is loaded into the SVGA view through ImageLoader rather than through
            // the SVGA parser.
            ImageLoader.loadSimpleCache(context,dressUpGoods.nameplate_frame,holder.view.findViewById(R.id.svga_dressup_frame))
            ImageLoader.loadSimpleCache(context,dressUpGoods.nameplate_img,holder.view.findViewById(R.id.iv_dressup_cover))
        }else if(tabId == 6){
            //名片
            holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).layoutParams.width = context.dpToPx(60)
            // tabId 6, the card, shows a 60dp SVGA view that is set to clear itself after being
            // detached.
            holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).layoutParams.height = context.dpToPx(60)
            if (holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame)!= null) {
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).visibility  = View.VISIBLE
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).clearsAfterDetached  = true
            }
            if(!dressUpGoods.imgurl.isNullOrEmpty()){
                // 对应的throw问题，是因为new URL才会报的
                try {
                    // The callback holds the view through a SoftReference, so a pending decode
                    // does not keep a scrolled-away view strongly reachable.
                    mSVGAParser.decodeFromURL(URL(dressUpGoods.imgurl), SvgaCompleteCallback(SoftReference(holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame))),null)
                } catch (e: MalformedURLException) {
                    holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).setImageDrawable(null)
                }
            }
            // The avatar circle is filled only when a current user exists; otherwise it keeps
            // whatever it already showed.
            AppGlobals.currentUser?.let { user ->
                ImageLoader.loadWithPlaceholderBitmap(context,user.avatarUrl120,holder.view.findViewById(R.id.iv_dressup_infocard_circle))
            }
        }else {
            holder.view.findViewById<ImageView>(R.id.iv_dressup_cover).layoutParams.width = context.dpToPx(74)
            ImageLoader.loadWithIntFallback(context,if(TextUtils.isEmpty(dressUpGoods.imgurl)) dressUpGoods.url else dressUpGoods.imgurl,holder.view.findViewById(R.id.iv_dressup_cover),R.drawable.icon_gift_default)
        }
        //最后一行增加底部间距
        val count = itemCount
        // lastIndex is the first position of the last grid row. For 7 items, 7 % 3 = 1, so
        // lastIndex is 6. For 9 items it is 9 - 3 = 6, so positions 6 to 8 count as the last row.
        // For 2 items lastIndex is 0, so both items do.
        val lastIndex = when {
            count % 3 == 0 -> count - 3
            else -> count - count % 3
        }
        // Both branches set bottomMargin, so a recycled view moving out of the last row loses the
        // 12dp. The cast needs the root to have margin layout params.
        if (position >= lastIndex) {
            (holder.view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = context.dpToPx(12)
        } else {
            (holder.view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }
        // The listener is replaced on each bind. It reports the item and the position captured at
        // bind time.
        holder.view.setOnClickListener {
            if (!ClickGuard.isBlocked()) {
                // The callback runs only when ClickGuard.isBlocked() returns false and a listener
                // has been set.
                onDressUpItemClick?.invoke(dressUpGoods, position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DressUpHolder {
        // The view is inflated against parent without attaching it, so its layoutParams come from
        // the RecyclerView. onBindViewHolder relies on this when it casts them to
        // MarginLayoutParams.
        val view = LayoutInflater.from(context).inflate(R.layout.item_dress_up, parent, false)
        return DressUpHolder(view)
    }


    /**
     * 当view被添加到窗口上调用此方法—控制播放
     */
    override fun onViewAttachedToWindow(holder: DressUpHolder) {
        super.onViewAttachedToWindow(holder)
        // Only tabId 1 restarts the frame animation, and only when the SVGA view already has a
        // drawable, meaning something has been loaded into it.
        if(tabId == 1){
            if(holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).drawable!=null){
                holder.view.findViewById<SVGAImageView>(R.id.svga_dressup_frame).startAnimation()
            }
        }
    }


    /**
     * The holder caches no child views, so each bind pays for repeated findViewById lookups.
     */
    class DressUpHolder(val view: View) : RecyclerView.ViewHolder(view)
}
