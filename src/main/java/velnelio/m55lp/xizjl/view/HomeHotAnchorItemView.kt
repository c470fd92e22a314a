/*
 * Renders one anchor card by inflating the item_hot layout into itself and filling it from an
 * AnchorInfo. Control runs bindItem, then showAnchor, then setAnchorInfo. The three private fields
 * are written by the constructor defaults and by bindItem, and are read while the card is filled,
 * so bindItem sets them before it calls showAnchor. Each label branch sets the visibility of every
 * view it owns, and the poster image keeps its current URL in the view tag. Because of this,
 * binding the same view again replaces the earlier state instead of adding to it.
 */
package velnelio.m55lp.xizjl.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import kotlinx.android.synthetic.main.item_hot.view.*

import app.util.HomeHotHelper
import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo

class HomeHotAnchorItemView : RelativeLayout {
    /**
     * Cover height in pixels. bindItem always replaces the constructor default before
     * setAnchorInfo reads it.
     */
    private var coverHeight: Int = 0
    /**
     * Client-side switch for the red-pack badge. The badge shows only when this switch and
     * info.existRedpacks are both true.
     */
    private var showRedPack: Boolean = false
    // 滚动广告时，false带间距  true不需要间距
    private var anchorBanner = false

    /**
     * Holds the AnchorInfo from bind time, so a click reports the item that was bound when the
     * listener was attached. A null callback makes the click do nothing.
     */
    class ClickListener(private val onClick: ((AnchorInfo) -> Unit)?, private val info: AnchorInfo) : View.OnClickListener {
        override fun onClick(v: View?) {
            onClick?.invoke(info)
        }
    }

    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    /**
     * Inflates item_hot with this view as parent, so the synthetic child views used below resolve
     * against this view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_hot, this)
        coverHeight = -10
        showRedPack = true
    }

    /**
     * A null info hides the whole card and leaves the old listener and content in place. A
     * non-null info makes the card visible again, because an earlier null bind may have hidden it.
     */
    private fun showAnchor(info: AnchorInfo?, onClick: ((AnchorInfo) -> Unit)? = null) {
        info ?: run {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        setOnClickListener(ClickListener(onClick,info))
        setAnchorInfo(info)
    }


    @SuppressLint("SetTextI18n")
    private fun setAnchorInfo(info: AnchorInfo) {

        // The helper returns an optional typeface, the formatted count and an optional unit, in
        // that order. The current typeface is kept when the helper returns none.
        val (tf, fansCount, fansDanwei) = HomeHotHelper.formatFansCount(
            context, info.status, info.usercount, info.fanscount
        )
        tf?.let { anchor_count.typeface = tf }
        anchor_count.text = fansCount //"501.5万"
        // Only status 1 shows the viewer line. With a null unit the suffix is just "人观看", placed
        // after the count.
        if (info.status == 1) {
            tvAnchorSuffix.text = "${fansDanwei ?: ""}人观看"
            lineNumCl.visibility = View.VISIBLE
            notStartLivingIv.visibility = View.GONE
        } else {
            lineNumCl.visibility = View.GONE
            notStartLivingIv.visibility = View.VISIBLE
        }
        // 直播间名字
        anchor_name.text = info.nickname.ellipsizeWithDots(6)


        // 右边标签有两块，图片跟文字
        // 1，有图片  优先显示图片
        // 2，没有图片，只有文字
        info.subTag?.let {
            val tagName = it.name
            val tagImg = it.tagImg
            // The image wins over the text. rightLabelLayout becomes visible only in this image
            // branch and stays hidden for a text-only tag.
            if (!tagImg.isNullOrBlank()) {
                rightLabelLayout.setVisibleOrGone(true)
                iv_left_sublabels.setVisibleOrGone(true)
                tv_school_name.setVisibleOrGone(false)
                ImageLoader.loadSimpleCache(context, tagImg, iv_left_sublabels)
            } else if (!tagName.isNullOrBlank()) {
                rightLabelLayout.setVisibleOrGone(false)
                iv_left_sublabels.setVisibleOrGone(false)
                tv_school_name.setVisibleOrGone(true)
                tv_school_name.text = tagName
            } else {
                rightLabelLayout.setVisibleOrGone(false)
                iv_left_sublabels.setVisibleOrGone(false)
                tv_school_name.setVisibleOrGone(false)
            }
        } ?: run {
            rightLabelLayout.setVisibleOrGone(false)
            iv_left_sublabels.setVisibleOrGone(false)
            tv_school_name.setVisibleOrGone(false)
        }
        // 左上角标签：666/999 资源位图标，或 mainTag 的图片、文字标签
        if (TextUtils.equals("666", info.uid) || TextUtils.equals("999", info.uid)) {
            recommend_anthor_leftTag.setVisibleOrGone(true)
            recommend_anthor_leftTag.setBackgroundResource(
                if (TextUtils.equals("666", info.uid)) R.drawable.fragment_live_666_icon else R.drawable.fragment_live_999_icon
            )
            iv_room_Tag.setVisibleOrGone(false)
            tv_left_name.setVisibleOrGone(false)
            image_page.setVisibleOrGone(false)
        } else {
            recommend_anthor_leftTag.setVisibleOrGone(false)
            info.mainTag?.let { mainTag ->
                val tagName = mainTag.name
                val tagImg = mainTag.tagImg
                // Clears any running view animation before the tag is redrawn for a new item.
                iv_room_Tag.clearAnimation()
                if (!tagImg.isNullOrBlank()) {
                    iv_room_Tag.setVisibleOrGone(true)
                    tv_left_name.setVisibleOrGone(false)
                    // 本周小星星
                    if (info.tagId == 2) {
                        iv_room_Tag.setImageDrawable(null)
                        iv_room_Tag.setBackgroundResource(R.drawable.animation_week_star)
                        (iv_room_Tag.background as? AnimationDrawable)?.start()
                    } else {
                        iv_room_Tag.background = null
                        ImageLoader.loadSimpleCache(context, tagImg, iv_room_Tag)
                    }
                } else if (!tagName.isNullOrBlank()) {
                    tv_left_name.setText(tagName)
                    // mainTag.color is a parseable color string such as "#RRGGBB"; a missing or
                    // malformed one leaves the color as it was.
                    runCatching { tv_left_name.delegate.setSolidColor(Color.parseColor(mainTag.color)) }
                    iv_room_Tag.setVisibleOrGone(false)
                    tv_left_name.setVisibleOrGone(true)
                } else {
                    iv_room_Tag.setVisibleOrGone(false)
                    tv_left_name.setVisibleOrGone(false)
                }
                // Only null is checked here, so a blank bkImg still makes image_page visible and
                // is passed to the loader.
                if (mainTag.bkImg != null) {
                    image_page.setVisibleOrGone(true)
                    ImageLoader.loadSimpleCache(context, mainTag.bkImg, image_page)
                } else {
                    image_page.setVisibleOrGone(false)
                }
            } ?: run {
                iv_room_Tag.setVisibleOrGone(false)
                tv_left_name.setVisibleOrGone(false)
                image_page.setVisibleOrGone(false)
            }
        }

        //label
        info.mainTag?.coverImg
            ?.takeUnless { it.isNullOrBlank() }
            ?.let {
                // Unit from this let is non-null, so the run block below executes only when
                // coverImg is null or blank.
                coverLabelTv?.visibility = View.GONE
            } ?: run {
                if (!TextUtils.isEmpty(info.identityLabelName)) {
                    coverLabelTv?.visibility = View.VISIBLE
                    coverLabelTv?.text = info.identityLabelName
                } else {
                    coverLabelTv?.visibility = View.GONE
                }
            }

        // 右下角标签：福袋或红包
        if (info.luckBagIdent) {
            // The lucky bag takes priority: when it shows, the red pack is always hidden, whatever
            // existRedpacks says.
            luckyBagIv?.apply {
                kotlin.runCatching {
                    visibility = View.VISIBLE
                    ImageLoader.loadResourceId(context, R.drawable.ic_lucky_bag, this)
                }
            }
            redPackIv?.visibility = View.GONE
        } else {
            luckyBagIv?.visibility = View.GONE
            if (info.existRedpacks && showRedPack) {//后台接口有数据且客户端配置开关开启
                redPackIv?.apply {
                    kotlin.runCatching {
                        visibility = View.VISIBLE
                        ImageLoader.loadResourceId(context, R.drawable.ic_red_pack_label, this)
                    }

                }
            } else {
                redPackIv?.visibility = View.GONE
            }
        }

        // 修改首页图片高度
        if (icon.layoutParams.height != coverHeight) {
            icon.layoutParams.height = coverHeight
            icon.layoutParams = icon.layoutParams
            image_page.layoutParams = icon.layoutParams
        }
        //封面item内容加载
        if (anchorBanner) {
            // In banner mode the container is collapsed to height 0, whatever isShowPosterVideo
            // is.
            coverContainerLayout?.let {
                kotlin.runCatching {
                    it.layoutParams.height = 0
                }
            }
        } else {
            coverContainerLayout?.apply {
                val linearLayoutParams = layoutParams
                // The container takes the full cover height only for poster-video items and is 0
                // tall otherwise.
                if (info.isShowPosterVideo) {
                    linearLayoutParams.height = coverHeight
                    layoutParams = linearLayoutParams
                } else {
                    linearLayoutParams.height = 0
                    layoutParams = linearLayoutParams
                }
            }
            coverContainerLayout?.let {
                // The container tag stores dynamicVideo and is written only when it differs from
                // the stored value.
                if (it.tag == null || !TextUtils.equals(it.tag.toString(), info.dynamicVideo)) {
                    it.tag = info.dynamicVideo
                }
            }
        }

        //分区封面设置
        if (icon.tag == null
            || !TextUtils.equals(icon.tag.toString(), info.phonehallposter)
        ) {
            ImageLoader.loadWithPlaceholder(context, info.phonehallposter, icon, R.drawable.anthor_moren_item)
            icon.tag = info.phonehallposter
        }
    }

    /**
     * Stores the display settings first, then fills the card, then sets the padding. The padding
     * is applied even when info is null and the card is hidden.
     */
    fun bindItem(
        info: AnchorInfo?, //主要信息
        index: Int, //第几个
        imageViewHeight: Int, //封面高度
        isBottom: Boolean = false, //是否在底部，底部间距加大
        isAnchorBanner: Boolean = false, //滚动广告时，false带间距  true不需要间距
        isShowRedPack: Boolean = true, //是否显示红包，需要数据有，和showRedPack 为true
        onClick: ((AnchorInfo) -> Unit)? = null//跳转监听
    ) {
        this.coverHeight = imageViewHeight
        this.anchorBanner = isAnchorBanner
        this.showRedPack = isShowRedPack
        showAnchor(info, onClick)
        // The bottom padding is 5dp, or 20dp for the last row.
        var bottom = dp2px(context, 5f)
        if (isBottom) {
            bottom = dp2px(context, 20f)
        }
        // Banner mode leaves the padding as it was. In grid mode an even index gets 6dp left and
        // 3dp right, and an odd index gets the mirror. For example, index 3 gives 3dp left and 6dp
        // right.
        if (!isAnchorBanner) {
            // 左列与右列的内外侧间距不同
            if (index % 2 == 0) {
                setPadding(
                    dp2px(context, 6f), 0, dp2px(context, 3f), bottom
                )
            } else {
                setPadding(dp2px(context, 3f), 0, dp2px(context, 6f), bottom)
            }
        }
    }
}
