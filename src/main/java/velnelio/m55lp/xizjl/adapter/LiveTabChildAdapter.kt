/*
 * Feeds a RecyclerView for one live tab: row 0 is a header holding an ad carousel and the first
 * two anchor cards side by side, and every later row shows one anchor card, alternating left and
 * right columns. getItemViewType picks the holder by position, and onBindViewHolder sends the
 * header to setSlideshow and other rows through setData to setAnchorData; getTopAnchorView reuses
 * the same card layout and binder for the two header cards. Carousel taps either open
 * AdvertiseActivity or call enterRoom2, which asks the server for the room type before handing an
 * AnchorInfo to RoomNavigator, while card taps go to onAnchorItemClick. mImageViewHeight is shared
 * by every card bind and by onConfigurationChanged, and currentItem is shared by the carousel page
 * listener across header binds. The context must be an Activity, because card widths are read from
 * its window.
 */
package velnelio.m55lp.xizjl.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.AppGlobals
import app.tracking.StatisticsUtil
import app.util.HomeHotHelper
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ClickGuard
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.bean.AdvertiseInfo
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.EnterRoomResultInfo
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.banner.BGABanner
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * 子TAB适配器
 */
class LiveTabChildAdapter(
    val context: Context,
    var bannerData: List<AdvertiseInfo>?,
    var anchorData: List<AnchorInfo>,
    var tabTypeName: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Cover height last applied by setAnchorData, shared by all cards; it starts at -10, which is
     * neither MATCH_PARENT (-1) nor WRAP_CONTENT (-2), so the first card bound always computes and
     * applies a height.
     */
    private var mImageViewHeight = -10

    companion object {
        /**
         * Only position 0 uses this type; every other position is VIEW_TYPE_ANCHOR.
         */
        const val VIEW_TYPE_BANNER = 1
        const val VIEW_TYPE_ANCHOR = 2
    }

    /**
     * Keeps a 363:88 width-to-height ratio on the short screen side minus 14dp. Example: a short
     * side of 1080px and 14dp = 42px give (1080 - 42) * 88 / 363 = 91344 / 363 = 251px after
     * integer division; multiplying before dividing avoids losing the fraction early.
     */
    private  fun getAdHeight():Int{
        val dp = ClickGuard.dpToPx(context,14F)
        return (AppGlobals.getScreenShortSide(context) - dp)*88/363
    }

    /**
     * Set by the host to receive taps on any anchor card, header cards included; while it is null,
     * taps do nothing.
     */
    var onAnchorItemClick: ((AnchorInfo) -> Unit)? = null

    /**
     * Returns half the display width in pixels, used as each card's width so two cards fill a row.
     * The cast throws ClassCastException when context is not an Activity.
     */
    private fun getImageHeight():Int{
        var a = context as Activity
        val manager = a.windowManager
        var display = manager.defaultDisplay
        return display.width/2
    }
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_BANNER else VIEW_TYPE_ANCHOR
    }

    /**
     * The header inflates item_banner_layout; every other type gets the single anchor card layout.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            VIEW_TYPE_BANNER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_banner_layout, parent, false)
                LiveTabBannerHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(
                        R.layout.fragement_discovery_child_family_adapter_item,
                        parent,
                        false
                    )
                LiveTabChildHolder(view)
            }
        }
        return holder
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        LogUtil.e("LiveTabChildFragment onViewDetachedFromWindow")
        // 清理视频播放器容器
        val containerLayout = holder.itemView.findViewById<FrameLayout>(R.id.coverContainerLayout)
        // Only anchor cards have coverContainerLayout; for the header findViewById returns null
        // and nothing happens. Hiding and emptying it drops any view placed there, and runCatching
        // swallows any exception so detaching carries on.
        containerLayout?.let { container ->
            kotlin.runCatching {
                container.visibility = View.INVISIBLE
                container.removeAllViews()
            }
        }
    }
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The type is derived from the position again, so the casts below rely on
        // onCreateViewHolder having built the holder by the same position rule.
        when (getItemViewType(position)) {
            VIEW_TYPE_BANNER -> {
                holder as LiveTabBannerHolder
                // Both header sections are forced visible on every bind, undoing any hidden state
                // a recycled view could carry.
                holder.view.findViewById<ConstraintLayout>(R.id.ll_parent).setVisibleOrGone(true)
                holder.view.findViewById<View>(R.id.line10).setVisibleOrGone(true)
                setSlideshow(holder, bannerData)
            }

            VIEW_TYPE_ANCHOR -> {
                holder as LiveTabChildHolder
                // The white background is reset on each bind so a recycled card never keeps
                // another colour.
                holder.view.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                // Anchors 0 and 1 sit in the header, so position p shows anchorData[p + 1]:
                // position 1 shows index 2, position 2 shows index 3.
                setData(holder, anchorData[position + 1], position)
            }
        }
    }

    /**
     * One header row plus the anchors beyond the first two. Example: 5 anchors give 4 rows
     * (header, then indices 2, 3, 4); 2 anchors or fewer give only the header; banner data with no
     * anchors also gives 1 row; both empty give 0.
     */
    override fun getItemCount() =
        if (bannerData.isNullOrEmpty() && anchorData.isEmpty()) 0 else if (anchorData.size <= 2) 1 else anchorData.size - 1

    private fun setData(
        helper: LiveTabChildHolder,
        item: AnchorInfo,
        position: Int
    ) {
        // Odd positions take the left column and even ones the right, continuing the header's
        // left-then-right order: position 1 is left, position 2 right.
        setAnchorData(helper.view, item, position % 2 == 0)
    }

    /**
     * Fills the header: carousel from b, then the two top anchor cards, then a bottom placeholder
     * sized after layout. A null or empty b hides only the carousel; the top cards are still
     * rebuilt.
     */
    private fun setSlideshow(helper: LiveTabBannerHolder, b: List<AdvertiseInfo>?) {
        if (b.isNullOrEmpty()) {
            helper.view.findViewById<BGABanner>(R.id.bg_banner).setVisibleOrGone(false)
        } else {
            helper.view.findViewById<BGABanner>(R.id.bg_banner).setVisibleOrGone(true)
            val layoutParams =
                helper.view.findViewById<BGABanner>(R.id.bg_banner).layoutParams
            layoutParams.height = getAdHeight()
            helper.view.findViewById<BGABanner>(R.id.bg_banner).layoutParams =
                layoutParams
            // Each page loads focus_pic_url into iv_show; a null model leaves that page's image
            // untouched.
            val adapter =
                BGABanner.Adapter<View, AdvertiseInfo> { banner: BGABanner?, itemView: View?, model: AdvertiseInfo?, position: Int ->
                    model?.let {
                        val picUrl = it.focus_pic_url

                        val iv: ImageView? = itemView?.findViewById<ImageView>(R.id.iv_show)
                        ImageLoader.loadBannerImage(context, picUrl, iv)
                    }
                }
            // Auto-play interval in milliseconds; only the first ad's loop_time is read, and a
            // missing or non-numeric value keeps 2000.
            var loop_time = 2000
            if (b != null && !b.isNullOrEmpty()) {
                if (b.get(0) != null) {
                    loop_time =
                        b.get(0).loop_time?.toIntOrNull() ?: loop_time
                }
                // A single ad does not auto-scroll.
                helper.view.findViewById<BGABanner>(R.id.bg_banner)
                    .setAutoPlayAble(b.size > 1)
            }

            helper.view.findViewById<BGABanner>(R.id.bg_banner).setAutoPlayInterval(loop_time)
            helper.view.findViewById<BGABanner>(R.id.bg_banner).setAdapter(adapter)
            // Pages are inflated from layout_for_banner_round and filled by the page adapter
            // above.
            helper.view.findViewById<BGABanner>(R.id.bg_banner).setData(
                R.layout.layout_for_banner_round,
                b, null
            )
            // Taps that ClickGuard.isFastClick reports as repeated are ignored. focus_type 5 ends
            // with no action and no statistics; type 1 enters the room in focus_rid; any other
            // type opens AdvertiseActivity with the ad's link, title and description.
            helper.view.findViewById<BGABanner>(R.id.bg_banner).setDelegate(
                BGABanner.Delegate<View, AdvertiseInfo> { banner, itemView, model, position ->
                    if (!ClickGuard.isFastClick()) {
                        b?.get(position)?.let { it ->
                            if (it.focus_type == 5) {
                                return@Delegate
                            }
                            if (it.focus_type == 1) {
                                // A null focus_rid passes this check but is then skipped by let,
                                // so only non-null, non-zero ids reach enterRoom2.
                                if (it.focus_rid != 0L) {
                                    it.focus_rid?.let { it1 -> enterRoom2("$it1") }

                                }
                            } else {
                                val intent = Intent(context, AdvertiseActivity::class.java)

                                intent.putExtra("url", it.focus_link_url)
                                intent.putExtra("title", it.focus_title)
                                intent.putExtra("desc", it.focus_desc)
                                context.startActivity(intent)
                            }
                            // Both events run for every tap past the type 5 check, including type
                            // 1 taps with a zero room id that open nothing.
                            StatisticsUtil.onEventDefault("91101")

                            StatisticsUtil.submitAdClick(2, it.id, 1)
                        }
                    }
                }
            )
            helper.view.findViewById<BGABanner>(R.id.bg_banner).setOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {
                    // currentItem keeps the last selected page across binds, so the event fires
                    // only on a real change; since it starts at 0, a first selection of page 0
                    // does not fire.
                    override fun onPageSelected(arg0: Int) {
                        if (currentItem != arg0) {
                            currentItem = arg0
                            StatisticsUtil.onEventDefault(
                                "91121"
                            )
                        }
                    }

                    override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
                    override fun onPageScrollStateChanged(i: Int) {}
                }
            )
        }
        // Cleared first so rebinding the header does not stack extra top cards.
        helper.view.findViewById<LinearLayout>(R.id.ll_top_anchor_container).removeAllViews()
        // Index 0 is added when at least one anchor exists, and index 1 when at least two do.
        if (anchorData.isNotEmpty()) {
            helper.view.findViewById<LinearLayout>(R.id.ll_top_anchor_container)
                .addView(getTopAnchorView(helper.view.findViewById<LinearLayout>(R.id.ll_top_anchor_container),0))
        }
        if (anchorData.size > 1){
            helper.view.findViewById<LinearLayout>(R.id.ll_top_anchor_container)
                .addView(getTopAnchorView(helper.view.findViewById<LinearLayout>(R.id.ll_top_anchor_container),1))
        }
        helper.view.findViewById<ImageView>(R.id.iv_placeholder_bottom).setVisibleOrGone(true)
        // 底部占位图的高度随父布局高度调整
        helper.view.findViewById<ConstraintLayout>(R.id.ll_parent).post(object : Runnable {
            // Posted so it runs after layout, when ll_parent has a measured height; read during
            // the bind, the height could still be 0.
            override fun run() {
                val redLayoutParam =
                    helper.view.findViewById<ImageView>(R.id.iv_placeholder_bottom).layoutParams

                // Example: a parent of 900px and 139dp = 417px at density 3 give a 483px
                // placeholder.
                var a = helper.view.findViewById<ConstraintLayout>(R.id.ll_parent).height -  context.dpToPx(139)
                redLayoutParam.height =  a
                helper.view.findViewById<ImageView>(R.id.iv_placeholder_bottom).layoutParams = redLayoutParam
            }
        })

    }

    /**
     * Builds a header card from the regular card layout; passing the container with attachToRoot
     * false gives it matching layout params without attaching, and the caller adds it. p 0 is laid
     * out as the left card and p 1 as the right.
     */
    private fun getTopAnchorView(contanier:ViewGroup,p:Int):View{
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.fragement_discovery_child_family_adapter_item,
                contanier,false
            )
        setAnchorData(view,anchorData[p],p == 1)
        return view
    }

    /**
     * Last carousel page reported to statistics, shared by every bind of the header.
     */
    private var currentItem = 0
    /**
     * 开启房间
     */
    public fun enterRoom2(roomId: String) {
        LogUtil.e("---enterRoom--")
        // The request carries rid, AppGlobals.userTag under imei, and the signed-in user's token
        // when one exists; without a user the token is left out.
        val requestParams = NSRequestParams()
        requestParams.put("rid", roomId)
        requestParams.put("imei", AppGlobals.userTag)
        val user = AppGlobals.currentUser
        if (user != null) {
            requestParams.put("token", user.token)
        }
        // The room type comes from the server; on a non-200 code, a null response or a network
        // failure the callbacks still navigate, using roomId and room type 0.
        HttpClient.getInstance()
            .post(
                "https://api.live.example/v2/room_live/enterRoomV2",
                requestParams,
                object : HttpCallback<EnterRoomResultInfo>() {
                    override fun onSuccess(
                        statusCode: Int,
                        responseString: String?,
                        message: String?,
                        response: EnterRoomResultInfo?
                    ) {
                        // The success path uses the server's rid and roomType; a 200 reply with
                        // null data navigates nowhere.
                        if (response != null && response.code == 200) {
                            val data = response.data
                            if (data != null) {
                                val meetingBean = AnchorInfo()
                                meetingBean.rid = data.rid.toString() + ""
                                meetingBean.roomType = data.roomType
                                meetingBean.status = 0
                                meetingBean.enterFrom = tabTypeName
                                RoomNavigator.navigateToRoom(context, meetingBean)
                            }

                        } else {
                            // Fallback entry uses the caller's roomId and room type 0; status 0
                            // and enterFrom tabTypeName match the success path.
                            val meetingBean = AnchorInfo()
                            meetingBean.rid = "$roomId"
                            meetingBean.roomType = 0
                            meetingBean.status = 0
                            meetingBean.enterFrom = tabTypeName
                            RoomNavigator.navigateToRoom(context, meetingBean)
                        }
                    }

                    // Network failure takes the same fallback as a non-200 reply.
                    override fun onFailure(statusCode: Int, errorMsg: String) {
                        val meetingBean = AnchorInfo()
                        meetingBean.rid = "$roomId"
                        meetingBean.roomType = 0
                        meetingBean.status = 0
                        meetingBean.enterFrom = tabTypeName
                        RoomNavigator.navigateToRoom(context, meetingBean)
                    }
                }
            )
    }

    // 配置变化后重新计算封面高度
    fun onConfigurationChanged() {
        // When the configuration changes the cover height, the stored value no longer matches the
        // cards' heights, so setAnchorData resizes each card on its next bind.
        context?.let {
            mImageViewHeight = RoomNavigator.getConfiguredCoverHeight(it)
        }
    }

    /**
     * Binds one card from b. Each view is set to both its shown and hidden states across the
     * branches because cards are recycled between anchors. A null b leaves the view as it was.
     */
    private fun setAnchorData(view: View, b: AnchorInfo?, isRight: Boolean) {
        if (b == null) return
        view.findViewById<RelativeLayout>(R.id.parent).layoutParams.width = getImageHeight()
        // Outer edges get 6dp and inner edges 3dp, so the gap between two columns is 3 + 3 = 6dp,
        // matching the outer margins; the bottom gets 5dp.
        if (isRight) {
            view.findViewById<RelativeLayout>(R.id.parent).setPadding(
                context.dpToPx(3),
                0,
                context.dpToPx(6),
                context.dpToPx(5)
            )
        } else {
            view.findViewById<RelativeLayout>(R.id.parent).setPadding(
                context.dpToPx(6),
                0,
                context.dpToPx(3),
                context.dpToPx(5)
            )
        }
        // 处理hot或usercount字段
        val (typeface, usercountText, usercountStr) = HomeHotHelper.formatFansCount(
            context,
            b.status,
            b.usercount,
            b.fanscount
        )

        // 设置字体
        typeface?.let {
            // A null typeface keeps the current one.
            view.findViewById<TextView>(R.id.anchor_count).typeface = it
        }
        // hot takes priority over the user count; drawables are cleared here so a recycled card
        // does not keep the hot icon.
        if (TextUtils.isEmpty(b.hot)) {
            // 设置usercount文本
            view.findViewById<TextView>(R.id.anchor_count).text =
                usercountText
            view.findViewById<TextView>(R.id.anchor_count).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
        } else {
            // 设置hot文本
            view.findViewById<TextView>(R.id.anchor_count).text =
                HomeHotHelper.formatCountText(b.hot)
            // 设置图标
            view.findViewById<TextView>(R.id.anchor_count).setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.ic_room_hot_value_home),
                null,
                null,
                null
            )
        }

        // status 1 is treated as live: the line count shows and the not-live image hides, and any
        // other status does the reverse. The "人观看" suffix with usercountStr shows only when hot is
        // empty, since hot already fills anchor_count.
        if (b.status == 1) {
            if (!TextUtils.isEmpty(b.hot)) {
                view.findViewById<TextView>(R.id.tvAnchorSuffix).text = ""
                view.findViewById<TextView>(R.id.tvAnchorSuffix).setVisibleOrGone(false)
            } else {
                view.findViewById<TextView>(R.id.tvAnchorSuffix).setVisibleOrGone(true)
                view.findViewById<TextView>(R.id.tvAnchorSuffix).text =
                    (usercountStr ?: "") + "人观看"
            }
            view.findViewById<ConstraintLayout>(R.id.lineNumCl).visibility = View.VISIBLE
            // 不显示 notStartLivingIv
            view.findViewById<ImageView>(R.id.notStartLivingIv).visibility = View.GONE
        } else {
            // 隐藏 lineNumCl，显示 notStartLivingIv
            view.findViewById<ConstraintLayout>(R.id.lineNumCl).visibility = View.GONE
            view.findViewById<ImageView>(R.id.notStartLivingIv).visibility = View.VISIBLE
        }

        // 处理主播名字
        view.findViewById<TextView>(R.id.anchor_name).text =
            b.nickname.ellipsizeWithDots(6)

        // Reset first; only rids "666" and "999" show it, each with its own badge background, and
        // both hide the main-tag image and text.
        view.findViewById<TextView>(R.id.recommend_anthor_leftTag).setVisibleOrGone(false)
        if (TextUtils.equals(b.rid, "666")) {
            view.findViewById<TextView>(R.id.recommend_anthor_leftTag).setBackgroundResource(R.drawable.fragment_live_666_icon)
            view.findViewById<ImageView>(R.id.iv_room_Tag).setVisibleOrGone(false)
            view.findViewById<RoundTextView>(R.id.tv_left_name).setVisibleOrGone(false)
            view.findViewById<TextView>(R.id.recommend_anthor_leftTag).setVisibleOrGone(true)
        } else if (TextUtils.equals(b.rid, "999")) {
            view.findViewById<TextView>(R.id.recommend_anthor_leftTag).setBackgroundResource(R.drawable.fragment_live_999_icon)
            view.findViewById<ImageView>(R.id.iv_room_Tag).setVisibleOrGone(false)
            view.findViewById<RoundTextView>(R.id.tv_left_name).setVisibleOrGone(false)
            view.findViewById<TextView>(R.id.recommend_anthor_leftTag).setVisibleOrGone(true)
        }

        // The sub tag prefers its image over its name; with neither, or with no subTag, both views
        // are hidden.
        when (val subTag = b.subTag) {
            null -> {
                view.findViewById<TextView>(R.id.tv_school_name).visibility = View.GONE
                view.findViewById<ImageView>(R.id.iv_left_sublabels).setVisibleOrGone(false)
            }

            else -> {
                val name = subTag.name
                val tagImg = subTag.tagImg
                if (tagImg.isNullOrEmpty().not()) {
                    view.findViewById<ImageView>(R.id.iv_left_sublabels).setVisibleOrGone(true)
                    view.findViewById<TextView>(R.id.tv_school_name).setVisibleOrGone(false)
                    ImageLoader.loadSimpleCache(
                        context,
                        tagImg,
                        view.findViewById<ImageView>(R.id.iv_left_sublabels)
                    )
                } else {
                    if (name.isNullOrEmpty().not()) {
                        view.findViewById<TextView>(R.id.tv_school_name).text = name
                        view.findViewById<ImageView>(R.id.iv_left_sublabels).setVisibleOrGone(false)
                        view.findViewById<TextView>(R.id.tv_school_name).visibility = View.VISIBLE
                    } else {
                        view.findViewById<TextView>(R.id.tv_school_name).visibility = View.GONE
                        view.findViewById<ImageView>(R.id.iv_left_sublabels).setVisibleOrGone(false)
                    }
                }
            }
        }

        //主标签
        val mainTag = b.mainTag
        // A visible special badge from the rid check above overrides the main tag, as does a null
        // mainTag; all three main-tag views are then hidden.
        if (view.findViewById<TextView>(R.id.recommend_anthor_leftTag).visibility == View.VISIBLE || mainTag == null) {
            view.findViewById<ImageView>(R.id.iv_room_Tag).setVisibleOrGone(false)
            view.findViewById<ImageView>(R.id.image_page).setVisibleOrGone(false)
            view.findViewById<RoundTextView>(R.id.tv_left_name).setVisibleOrGone(false)
        } else {
            val name = mainTag.name
            val tagImg = mainTag.tagImg
            // The image tag wins over the text tag. For tagId 2 the image drawable is cleared so
            // the animation_week_star background shows, and start() runs only when that background
            // is an AnimationDrawable.
            if (tagImg.isNullOrEmpty().not()) {
                view.findViewById<ImageView>(R.id.iv_room_Tag).setVisibleOrGone(true)
                view.findViewById<RoundTextView>(R.id.tv_left_name).setVisibleOrGone(false)
                if (b.tagId == 2) {
                    view.findViewById<ImageView>(R.id.iv_room_Tag).setImageDrawable(null)
                    view.findViewById<ImageView>(R.id.iv_room_Tag)
                        .setBackgroundResource(R.drawable.animation_week_star)
                    val mAnimation =
                        view.findViewById<ImageView>(R.id.iv_room_Tag).background
                    if (mAnimation != null && mAnimation is AnimationDrawable) {
                        mAnimation.start()
                    }
                } else {
                    // The background is cleared so a recycled card that played the animation does
                    // not keep it under the loaded image.
                    view.findViewById<ImageView>(R.id.iv_room_Tag)
                        .setBackgroundDrawable(null)
                    ImageLoader.loadSimpleCache(
                        context, tagImg,
                        view.findViewById<ImageView>(R.id.iv_room_Tag)
                    )
                }
            } else if (name.isNullOrEmpty().not()) {
                //直接显示文字布局
                view.findViewById<ImageView>(R.id.iv_room_Tag).setVisibleOrGone(false)
                view.findViewById<RoundTextView>(R.id.tv_left_name).text = name
                // mainTag.color is a string Color.parseColor accepts, such as "#RRGGBB".
                // Anything else leaves the colour as it was, and the rest of this bind runs.
                runCatching {
                    view.findViewById<RoundTextView>(R.id.tv_left_name).delegate.setSolidColor(
                        Color.parseColor(
                            (mainTag.color)
                        )
                    )
                }
                // The text tag is shown even when the colour could not be parsed.
                view.findViewById<RoundTextView>(R.id.tv_left_name).setVisibleOrGone(true)
            } else {
                view.findViewById<ImageView>(R.id.iv_room_Tag).setVisibleOrGone(false)
                view.findViewById<RoundTextView>(R.id.tv_left_name).setVisibleOrGone(false)
            }
            // mainTag is non-null in this branch by the check above. bkImg is handled apart from
            // tagImg and name, so it can show alongside either of them.
            if (mainTag!!.bkImg != null) {
                view.findViewById<ImageView>(R.id.image_page).setVisibleOrGone(true)
                ImageLoader.loadSimpleCache(
                    context,
                    mainTag.bkImg,
                    view.findViewById<ImageView>(R.id.image_page)
                )
            } else {
                view.findViewById<ImageView>(R.id.image_page).setVisibleOrGone(false)
            }
        }

        // A non-blank coverImg on the main tag hides the identity label; otherwise
        // identityLabelName is shown when non-empty.
        if (b.mainTag != null && !b.mainTag?.coverImg.isNullOrBlank()) {
            // 隐藏 coverLabelTv
            view.findViewById<TextView?>(R.id.coverLabelTv)?.visibility = View.GONE
        } else {
            // 显示 identityLabelName 并设置内容
            if (!b.identityLabelName.isNullOrEmpty()) {
                view.findViewById<TextView?>(R.id.coverLabelTv)?.visibility = View.VISIBLE
                view.findViewById<TextView?>(R.id.coverLabelTv)?.text =
                    b.identityLabelName
            } else {
                view.findViewById<TextView?>(R.id.coverLabelTv)?.visibility = View.GONE
            }
        }

        // LuckBag 图标逻辑
        if (b.luckBagIdent) {
            // luckyBagIv 显示，redPackIv 隐藏
            view.findViewById<ImageView?>(R.id.luckyBagIv)?.apply {
                // The lucky bag takes priority over the red pack, which shows only when there is
                // no lucky bag and existRedpacks is set. Visibility is set before loading, so the
                // icon stays VISIBLE even if loading throws, and runCatching swallows that
                // exception.
                kotlin.runCatching {
                    visibility = View.VISIBLE
                    ImageLoader.loadResourceId(
                        context, R.drawable.ic_lucky_bag,
                        this
                    )
                }


            }
            view.findViewById<ImageView?>(R.id.redPackIv)?.visibility = View.GONE
        } else {
            // luckyBagIv 隐藏，redPackIv 判定显示
            view.findViewById<ImageView?>(R.id.luckyBagIv)?.visibility = View.GONE

            // 判定是否显示 redPackIv
            if (b.existRedpacks) {
                view.findViewById<ImageView?>(R.id.redPackIv)?.apply {
                    kotlin.runCatching {
                        visibility = View.VISIBLE
                        ImageLoader.loadResourceId(
                            this.context,
                            R.drawable.ic_red_pack_label,
                            this
                        )
                    }
                }
            } else {
                view.findViewById<ImageView?>(R.id.redPackIv)?.visibility = View.GONE
            }
        }

        // 动态计算ImageView的高度
        val imageView = view.findViewById<ImageView>(R.id.icon)

        // 获取当前的布局参数
        val layoutParams = imageView.layoutParams

// 检查高度是否已经设置过，避免重复设置
        if (layoutParams.height != mImageViewHeight) {
            // Recomputed only when this card's icon height differs from the shared value, so cards
            // already sized skip the call. Example: the first bind sees -10, computes the height
            // and applies it; later cards already at that height skip it.
            mImageViewHeight = RoomNavigator.getCoverHeight(context)

            // 更新布局参数
            layoutParams.height = mImageViewHeight
            imageView.layoutParams = layoutParams
            // image_page receives the same LayoutParams instance as icon, so the two views share
            // one params object and its height.
            view.findViewById<ImageView>(R.id.image_page).layoutParams = layoutParams
        }

        // The video container matches the cover height when isShowPosterVideo is true and
        // collapses to 0 otherwise, including when the flag is null.
        if (view.findViewById<FrameLayout>(R.id.coverContainerLayout) != null) {
            var containerLayoutParams =
                view.findViewById<FrameLayout>(R.id.coverContainerLayout).layoutParams
            if (b.isShowPosterVideo == true) {
                containerLayoutParams.height = mImageViewHeight
                // 更新布局参数
                view.findViewById<FrameLayout>(R.id.coverContainerLayout)
                    .setLayoutParams(containerLayoutParams)
            } else {
                containerLayoutParams.height = 0
                // 更新布局参数
                view.findViewById<FrameLayout>(R.id.coverContainerLayout)
                    .setLayoutParams(containerLayoutParams)
            }
        }


        // 只在视频地址变化时更新 tag
        if (view.findViewById<FrameLayout>(R.id.coverContainerLayout) != null) {
            // Either way the tag ends up equal to b.dynamicVideo, null included; the write is
            // skipped only when the tag's text already matches.
            if (view.findViewById<FrameLayout>(R.id.coverContainerLayout).tag != null) {
                //两次加载，当前 URL 已经不一样了
                if (!TextUtils.equals(
                        view.findViewById<FrameLayout>(R.id.coverContainerLayout).tag.toString(),
                        b.dynamicVideo
                    )
                ) {
                    view.findViewById<FrameLayout>(R.id.coverContainerLayout).tag =
                        b.dynamicVideo
                }
            } else {
                view.findViewById<FrameLayout>(R.id.coverContainerLayout).tag = b.dynamicVideo
            }
        }
        // 加载封面图片
        ImageLoader.loadRoundedWithPlaceholder(
            context,
            b.phonehallposter,
            view.findViewById<ImageView>(R.id.icon),
            R.drawable.anthor_moren_item,
            8
        )

        // 设置点击事件
        view.setOnClickListener {
            // b is captured per bind, so a tap reports the anchor last bound to this view.
            onAnchorItemClick?.invoke(b)
        }
    }

    /**
     * Plain holder exposing the anchor card view.
     */
    class LiveTabChildHolder(val view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Plain holder exposing the header view.
     */
    class LiveTabBannerHolder(val view: View) : RecyclerView.ViewHolder(view) {

    }

}
