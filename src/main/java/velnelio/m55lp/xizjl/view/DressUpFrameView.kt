/*
 * Previews one dress-up item inside a FrameLayout. initDressupView clears the children, picks one
 * of several lazily inflated layouts by tab id, and fills it from the goods and the current user
 * through Glide, the project's image loaders or the shared SVGA parser. Each layout is inflated
 * once and reused, so state set on its views by an earlier call stays until it is overwritten.
 * Nickname lines with level and badge images come from setBadgeData, which may start a background
 * badge download that calls it again. The entry-banner animations loop through the shared animSet
 * field, which window attach and detach resume and pause.
 */
package velnelio.m55lp.xizjl.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.opensource.svgaplayer.SVGAParser

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.net.URL

import kotlin.math.max
import kotlin.math.min

import kotlinx.android.synthetic.main.layout_my_dressup_badge_2.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_badge_anchor.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_bubble.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_car.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_enter_field.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_enterroom.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_frame.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_infocard.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_mic_circle.view.*

import app.AppGlobals
import l.z.a.m.download.DownloadManager
import app.live.overlay.BadgeSpan
import app.util.AppUtils
import app.util.ClickGuard
import ripple.DensityUtil2
import app.util.DomainConfigManager
import app.util.HeadframeLoader
import app.util.ImageLoader
import app.util.LiveImageLoader
import app.util.LogUtil
import app.util.SpecialEnterSvgaCallback
import app.util.SvgaCompleteCallback

import com.blankj.utilcode.util.ScreenUtils

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage
import velnelio.m55lp.xizjl.common.util.gift.DressUpVideoManager
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView

class DressUpFrameView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {

    /**
     * Each layout is inflated with attachToRoot false and is added only by the tab that uses it.
     * The lazy delegate returns the same instance on every later call.
     */
    private val frameDressupView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_frame, this, false)
    }

    private val carDressupView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_car, this, false)
    }

    private val badgeDressupView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_badge_2, this, false)
    }

    private val anchorBadgeDressupView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_badge_anchor, this, false)
    }

    private val bubbleDressupView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_bubble, this, false)
    }

    private val infoCardDressupView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_infocard, this, false)
    }

    private val micCircleDressupView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_mic_circle, this, false)
    }

    private val enterRoomDressupView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_enterroom, this, false)
    }

    private val enterFieldDressUpView by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_enter_field, this, false)
    }

    /**
     * SVGAParser.shareParser returns the library's shared parser. Tabs 6 and 8 decode through it.
     */
    private val svgaParser: SVGAParser = SVGAParser.shareParser()

    /**
     * Hands out the same shared parser this view decodes with.
     */
    fun getMSVGAParser(): SVGAParser = svgaParser

    /**
     * May be called repeatedly on the same view. isMineUserInfo only matters for tab 2. With no
     * current user, tab 3 adds no view at all, and tabs 1, 4, 5, 6 and 7 skip their user-dependent
     * parts.
     */
    fun initDressupView(
        dressUpTab: DressUpTab,
        dressUpGoods: DressUpGoods,
        video_dress_up_anim: LiveRoomGiftView,
        isMineUserInfo: Boolean = false
    ) {
        // Dropping the previous layout first keeps exactly one preview attached. The inflated
        // views themselves are kept for reuse.
        removeAllViews()
        when (dressUpTab.id) {
            1 -> { //头像框
                addView(frameDressupView)
                AppGlobals.currentUser?.let {
                    ImageLoader.loadWithPlaceholderBitmap(
                        context,
                        it.avatarUrl120,
                        frameDressupView.iv_dressup_avatar
                    )
                }

                // HeadframeLoader gets either the frame id or the full URL, never both. The URL is
                // used whenever getHeadframeFullUrl returns text.
                if (TextUtils.isEmpty(dressUpGoods.getHeadframeFullUrl())) {
                    HeadframeLoader.getInstance().load(
                        frameDressupView.svga_dressup_frame,
                        dressUpGoods.frame_id
                    )
                } else {
                    HeadframeLoader.getInstance().load(
                        frameDressupView.svga_dressup_frame,
                        dressUpGoods.getHeadframeFullUrl()
                    )
                }

            }

            2 -> { //座驾
                addView(carDressupView)
                ImageLoader.loadWithIntFallback(
                    context,
                    dressUpGoods.imgurl,
                    carDressupView.iv_my_dressup_car,
                    R.drawable.icon_my_dressup_car_default
                )
                // Own-profile items identify themselves by gid, others by id. The chosen value
                // both gates the play button and is the key handed to DressUpVideoManager.
                val gid = if (isMineUserInfo) {
                    dressUpGoods.gid
                } else {
                    dressUpGoods.id
                }
                // With a null id, the play button keeps whatever visibility and click listener an
                // earlier call gave this reused layout.
                gid?.let {
                    // The button shows when is_resources is 1 or when AppInitDownloadResHelper
                    // reports a non-empty version for the id.
                    carDressupView.iv_my_dressup_car_play?.setVisibleOrGone(
                        dressUpGoods.is_resources == 1 || !TextUtils.isEmpty(
                            AppInitDownloadResHelper.getVersion(it, 3)
                        )
                    )
                    LogUtil.debug("dressUpGoods[0] " + dressUpGoods.toString());
                    // Each tap asks DressUpVideoManager to play this item's animation in the
                    // LiveRoomGiftView passed in.
                    carDressupView.iv_my_dressup_car_play?.setOnClickListener {
                        DressUpVideoManager.INSTANCE.show(video_dress_up_anim, gid)
                    }

                }
            }

            3 -> {//徽章
                AppGlobals.currentUser?.let { user ->
                    if (user.is_anchor == 1 && !dressUpGoods.badge_id.equals("20200720003")) {
                        addView(anchorBadgeDressupView)

                        Glide.with(context)
                            .load(
                                if (TextUtils.isEmpty(dressUpGoods.getImgurl())) dressUpGoods.getUrl()
                                else dressUpGoods.getImgurl()
                            )
                            .into(anchorBadgeDressupView.iv_badge_anchor)
                    } else {
                        addView(badgeDressupView)
                        badgeDressupView.tv_my_dressup_badge?.let {
                            setBadgeData(it, dressUpGoods)
                        }
                    }
                }
            }

            4 -> { //聊天气泡
                addView(bubbleDressupView)
                AppGlobals.currentUser?.let {
                    bubbleDressupView.tv_nickname.text = it.nickname
                    // Passing null goods makes setBadgeData add only the level badge after the
                    // nickname, never a badge image.
                    setBadgeData(bubbleDressupView.tv_nickname, null)
                }
                // Worked example: a value of 3.0 from ScreenUtils.getScreenDensity() rounds to 3, halves to 1.5, is
                // clamped to [1, 1.5] and gives a margin of 3dp × 0.5. Any value that rounds to 2
                // or less gives a factor of 1 and a margin of 0.
                val density = ScreenUtils.getScreenDensity()
                val density2 = Math.round(density).toFloat() / 2
                val scale = min(density2, 1.5f)
                val densityTransform = max(scale, 1f)
                val margin = dpToPx(context, 3) * (densityTransform - 1)

                // Nothing is loaded unless chat_path has at least five entries. Each non-empty
                // entry i goes to child i of the bubble container. Children that are not
                // ImageViews are skipped.
                dressUpGoods.getChat_path()?.let {
                    if (it.size >= 5) {
                        for (index in it.indices) {
                            val url = it[index]
                            // cl_bubble_container is looked up through this view's own hierarchy.
                            // It is found only because bubbleDressupView was added above.
                            if (!TextUtils.isEmpty(url) && cl_bubble_container.getChildAt(
                                    index
                                ) is ImageView
                            ) {
                                val imageView =
                                    bubbleDressupView.cl_bubble_container.getChildAt(index) as ImageView
                                // Child 0 is loaded as a raw file so DressUpFileTarget can apply
                                // nine-patch data as a background, inset by the density margin on
                                // all four sides. Every other child is loaded as a bitmap and
                                // sized by DressUpBitmapTarget.
                                if (index == 0) {//展示点
                                    val layoutParams = imageView.layoutParams
                                    val param = layoutParams as ViewGroup.MarginLayoutParams
                                    param.setMargins(margin.toInt(), margin.toInt(), margin.toInt(), margin.toInt())
                                    Glide.with(context).asFile().load(url).into(DressUpFileTarget(imageView, this, margin.toInt()))
                                } else {
                                    Glide.with(context).asBitmap().load(url).into(DressUpBitmapTarget(imageView, this, margin.toInt()))
                                }
                            }
                        }
                    }
                }
            }

            5 -> {//信息卡
                addView(infoCardDressupView)
                AppGlobals.currentUser?.let {
                    infoCardDressupView.tv_infocard_nickname.text = it.nickname
                    ImageLoader.loadWithPlaceholderBitmap(
                        context,
                        it.avatarUrl120,
                        infoCardDressupView.iv_infocard_avatar
                    )
                }
                // The text label is hidden on every call, leaving the nameplate image and frame to
                // form the card.
                infoCardDressupView.tv_infocard_bg.setVisibleOrGone(false)
                ImageLoader.loadSimpleCache(
                    context,
                    dressUpGoods.nameplate_img,
                    infoCardDressupView.iv_infocard_bg
                )
                ImageLoader.loadWithPlaceholderBitmap(
                    context,
                    dressUpGoods.nameplate_frame,
                    infoCardDressupView.iv_infocard_frame
                )
            }

            6 -> { //排麦特效
                addView(micCircleDressupView)
                AppGlobals.currentUser?.let {
                    ImageLoader.loadWithPlaceholderBitmap(
                        context,
                        it.avatarUrl120,
                        micCircleDressupView.iv_miccircle_avatar
                    )
                }
                // The SVGA view is made visible and set to clear its frames after detaching. The
                // decode callback receives it only through a SoftReference.
                micCircleDressupView.svga_miccircle?.run {
                    micCircleDressupView.svga_miccircle.visibility = View.VISIBLE
                    micCircleDressupView.svga_miccircle.setClearsAfterDetached(true)
                }
                // Decoding runs only for a non-empty imgurl. A string the URL constructor rejects
                // clears the drawable instead of throwing.
                if (!dressUpGoods.imgurl.isNullOrEmpty()) {
                    try {
                        svgaParser.decodeFromURL(
                            URL(dressUpGoods.imgurl),
                            SvgaCompleteCallback(SoftReference(micCircleDressupView.svga_miccircle)),
                            null
                        )
                    } catch (e: MalformedURLException) {
                        micCircleDressupView.svga_miccircle.setImageDrawable(null)
                    }
                }
            }

            7 -> { //特殊进场图
                addView(enterRoomDressupView)
                // Goods with specialSvgInfo play an SVGA sized from that info's width and height,
                // and the plain banner container is hidden. Otherwise the banner is built from
                // images and driven by an animation loop.
                if (dressUpGoods.specialSvgInfo != null) {
                    dressUpGoods.specialSvgInfo?.let {
                        SvgUtil.startLevelSvg(
                            it.url,
                            it.img_placeholder,
                            it.text_placeholder,
                            { videoItem, dynamicItem ->
                                enterRoomDressupView.svg_enter_room.setVisibleOrGone(true)
                                enterRoomDressupView.svg_enter_room.layoutParams.width =
                                    dpToPx(context, it.width)
                                enterRoomDressupView.svg_enter_room.layoutParams.height =
                                    heightDpToPx(context, it.height)
                                enterRoomDressupView.cl_enterroom_container.setVisibleOrGone(false)
                                enterRoomDressupView.svg_enter_room.setVideoItem(videoItem, dynamicItem)
                                enterRoomDressupView.svg_enter_room.startAnimation()

                            },
                            {}
                        )
                    }
                } else {
                    AppGlobals.currentUser?.let {
                        // With no current user, the banner keeps the text an earlier call set on
                        // this reused layout.
                        enterRoomDressupView.tv_enter_content.text = it.nickname + " 进入直播间"
                    }
                    Glide.with(context).load(dressUpGoods.imgurl).into(enterRoomDressupView.iv_enterroom_bg)
                    // Without both special_sao and a special icon, only the slide loop runs. With
                    // both, the star and light images are loaded and the longer level loop runs
                    // instead. Passing clone true makes each start build a fresh set and drop the
                    // previous one.
                    if (TextUtils.isEmpty(dressUpGoods.special_sao) || TextUtils.isEmpty(dressUpGoods.getSpecial_icon())) {
                        playSlideAnimation(enterRoomDressupView.cl_enterroom_container, true)
                    } else {
                        Glide.with(context).load(dressUpGoods.getSpecial_icon()).into(enterRoomDressupView.iv_star)
                        Glide.with(context).load(dressUpGoods.getSpecial_sao()).into(enterRoomDressupView.iv_light)
                        // iv_star and iv_light resolve through this view's hierarchy, which
                        // contains enterRoomDressupView only because of the addView above.
                        playLevelAnimation(
                            enterRoomDressupView.cl_enterroom_container,
                            iv_star,
                            iv_light,
                            true
                        )
                    }
                }
            }

            8 -> { //贵族进场特效
                addView(enterFieldDressUpView)
                // The text is hidden and the SVGA view shown before the checks below. A missing
                // specialId or special_bit_map therefore returns from initDressupView with an
                // empty SVGA view.
                enterFieldDressUpView.tv_enter_field_content.setVisibility(View.GONE)
                enterFieldDressUpView.svga_enter_field.setVisibility(View.VISIBLE)
                try {
                    if (dressUpGoods.specialId.isNullOrEmpty()) return
                    if (dressUpGoods.special_bit_map.isNullOrEmpty()) return
                    val callback =
                        SpecialEnterSvgaCallback(SoftReference(enterFieldDressUpView.svga_enter_field), dressUpGoods.specialId, dressUpGoods.special_bit_map)
                    // The file name is built from specialId. A copy already held by
                    // BigResourcesDownManage is decoded from disk. Otherwise the same name is
                    // appended to the resource base URL after DomainConfigManager's domain
                    // replacement.
                    val svgaUrl = "enterroom_localtycoon_" + dressUpGoods.specialId + ".svga"
                    try {
                        val file = BigResourcesDownManage.get().getActiveSvga(svgaUrl)
                        if (file == null) {
                            svgaParser.decodeFromURL(URL(DomainConfigManager.getInstance().replaceResourceDomain("https://img.media.example/resource/mobile/activeSvga/") + svgaUrl), callback, null)
                        } else {
                            val inputStream: InputStream = FileInputStream(file)
                            // The true argument tells the SVGA parser to close the stream once
                            // decoding ends. The file name serves as both cache key and alias.
                            svgaParser.decodeFromInputStream(inputStream, svgaUrl, callback, true, null, svgaUrl)
                        }
                    } catch (e: Exception) {
                        // Failures while opening the file or building the URL are printed and
                        // leave the SVGA view empty.
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // Tab ids without a layout show a centered white 14sp message that fills the view.
                context?.let {
                    val tv = TextView(it)
                    tv.setTextColor(ContextCompat.getColor(it, R.color.white))
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    tv.text = "应用版本过低，请升级版本后查看！"
                    addView(tv)
                    // The cast relies on addView having given the TextView FrameLayout's default
                    // LayoutParams. Before addView its layoutParams would be null.
                    val params = (tv.layoutParams as LayoutParams).apply {
                        height = LayoutParams.MATCH_PARENT
                        width = LayoutParams.MATCH_PARENT
                    }
                    tv.layoutParams = params
                    tv.gravity = Gravity.CENTER
                }
            }
        }
    }

    /**
     * Builds the line "nickname [levelbadge] badgeId", puts a level image over the placeholder and
     * a badge image over the id, then sets it on textView. Without a current user it does nothing.
     * The 12 in the span ranges is the length of "[levelbadge]": for nickname "Ann" the
     * placeholder starts at 4 and the span covers 4 to 16.
     */
    private fun setBadgeData(textView: TextView, dressUpGoods: DressUpGoods?) {
        val user = AppGlobals.currentUser
        user?.let {
            val nickname = it.nickname
            val ssb = SpannableStringBuilder(nickname)
            val levelBitmap: Bitmap?
            val userCustomLevel = AppUtils.getUserCustomLevel(it.uid.toString())
            // Non-anchors whose custom level URL is a GIF get an animated span. Everyone else gets
            // a static bitmap: a credit-level one for anchors, a wealth-level one for others.
            if (userCustomLevel != null && !TextUtils.isEmpty(userCustomLevel.levelUrl) &&  userCustomLevel.levelUrl.contains(".gif") && it.is_anchor != 1) {
                val gifDrawable = LiveImageLoader.getInstance().getCachedGif(userCustomLevel.levelUrl)
                ssb.append(" [levelbadge]")
                val index = ssb.indexOf("[levelbadge]")
                if (gifDrawable != null) {
                    try {
                        val width = gifDrawable.intrinsicWidth
                        val height = gifDrawable.intrinsicHeight
                        val dpToPx = DensityUtil2.dpToPx(AppGlobals.appContext, 46F)
                        // The GIF is drawn 46dp wide with its aspect ratio kept. An intrinsic
                        // 92×46 GIF, with 46dp at 138px, gets bounds of 138×69.
                        gifDrawable.setBounds(0, 0, dpToPx, (height.toFloat() / width * dpToPx).toInt())
                        ssb.setSpan(ImageSpan(gifDrawable, ImageSpan.ALIGN_CENTER), index, index + 12, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (ignored: Exception) {
                    }
                } else {
                    // On a cache miss the span is filled in through this callback. It sizes the
                    // GIF the same way, caches it for later calls, and sets the builder on the
                    // text view again.
                    LiveImageLoader.getInstance().loadSpannable(textView, ssb, index, index + 12, userCustomLevel.levelUrl) { tv, builder, key, startSpanIndex, endSpanIndex, loadGifDrawable ->
                        try {
                            val width = loadGifDrawable!!.intrinsicWidth
                            val height = loadGifDrawable.intrinsicHeight
                            val dpToPx = DensityUtil2.dpToPx(AppGlobals.appContext, 46F)
                            loadGifDrawable.setBounds(0, 0, dpToPx, (height.toFloat() / width * dpToPx).toInt())
                            LiveImageLoader.getInstance().putCache(key, loadGifDrawable)
                            builder.setSpan(ImageSpan(loadGifDrawable, ImageSpan.ALIGN_CENTER), startSpanIndex, endSpanIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            tv.text = builder
                        } catch (ignored: Exception) {
                        }
                    }
                }
            } else {
                levelBitmap = if (it.is_anchor == 1) {
                    BitmapFactory.decodeResource(resources, AppUtils.getCreditLevelRes(it.creditlevel))
                } else {
                    AppUtils.getWealthLevelBitmap(context, it.wealthlevel, it.uid.toString())
                }
                // A null level bitmap leaves the line without a level badge.
                levelBitmap?.let { bitmap ->
                    ssb.append(" [levelbadge]")
                    val levelSpan = BadgeSpan(context, bitmap)
                    val levelStartIndex = ssb.indexOf("[levelbadge]")
                    ssb.setSpan(
                        levelSpan,
                        levelStartIndex, levelStartIndex + 12,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Goods with the fixed badge id fetch their image from goods.url. All others go
            // through loadBadgeBitmap, which reads the local badge file or starts a download and
            // returns null.
            dressUpGoods?.let { goods ->
                var badgeBitmap: Bitmap?
                if (TextUtils.equals(goods.badge_id, "20200720003")){
                    badgeBitmap =  ImageLoader.fetchBitmap(context, goods.url)
                } else {
                    badgeBitmap =  loadBadgeBitmap(goods.badge_id,textView,goods)
                }
                // With no badge bitmap yet, the line is shown without the badge. A successful
                // download makes reDownloadHighGrade call this method again, and by then the file
                // exists.
                if (badgeBitmap == null) {
                    textView.text = ssb
                    return
                }
                goods.badge_id?.let {
                    ssb.append(" $it")
                    // The badge id characters are appended and then covered by the BadgeSpan, so
                    // the image is drawn in their place.
                    val badgeSpan = BadgeSpan(context, badgeBitmap, 1, true)
                    val start = ssb.indexOf(it)
                    ssb.setSpan(badgeSpan, start, start + it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            textView.text = ssb
        }
    }


    /**
     * Shared by both banner loops and by the attach and detach hooks. Each fresh build cancels the
     * previous set, so only one set drives a banner at a time.
     */
    var animSet: AnimatorSet? = null

    /**
     * clone true builds a new cycle: slide in from the screen's short side in 500ms, wait 1500ms
     * through the second animator's start delay, slide out left in 500ms, for 2500ms in all. clone
     * false comes from the end listener and replays a copy of the current set. Animator.clone
     * copies the listener list, so the copy keeps the end listener and the loop runs until the set
     * is cancelled.
     */
    private fun playSlideAnimation(slideView: View, clone: Boolean) {
        if (animSet != null && !clone) {
            animSet = animSet?.clone()
        } else {
            // Listeners are removed before cancel because cancelling reports onAnimationEnd, which
            // would otherwise restart the old loop.
            animSet?.removeAllListeners()
            animSet?.cancel()
            animSet = AnimatorSet()
            val screenW = AppGlobals.getScreenShortSide(context)
            val translationRight =
                ObjectAnimator.ofFloat(slideView, "translationX", screenW.toFloat(), 0f)
            translationRight.duration = 500
            val translationLeft =
                ObjectAnimator.ofFloat(slideView, "translationX", 0f, (-screenW).toFloat())
            translationLeft.duration = 500;
            translationLeft.startDelay = 1500;
            addSlideOutListener(slideView)
            animSet?.playSequentially(translationRight, translationLeft)
        }
        animSet?.start()
    }

    /**
     * Uses the same loop scheme as playSlideAnimation, for the level banner. In one cycle the
     * banner slides in for 600ms alongside the star scaling and the light sweep. The slide-out
     * starts 3000ms after the slide-in ends and lasts 1200ms, so a cycle takes 4800ms.
     */
    private fun playLevelAnimation(
        animRoot: View,
        scaleView: View,
        lightView: View,
        clone: Boolean
    ) {
        // The star is hidden at the start of every cycle, including cloned replays, and stays
        // hidden until ShowViewsListener reveals it.
        animRoot.clearAnimation()
        scaleView.clearAnimation()
        lightView.clearAnimation()
        scaleView.visibility = View.INVISIBLE
        val screenW = AppGlobals.getScreenShortSide(context)
        if (!clone && animSet != null) {
            animSet = animSet?.clone()
        } else {
            animSet?.removeAllListeners()
            animSet?.cancel()
            animSet = AnimatorSet()
            val translationRight =
                ObjectAnimator.ofFloat(animRoot, "translationX", screenW.toFloat(), 0f)
            translationRight.duration = 600
            // ShowViewsListener shows the star and light only when the 600ms slide-in ends, so
            // both stay hidden while the banner enters.
            translationRight.addListener(ShowViewsListener(scaleView, lightView))
            val translationLeft =
                ObjectAnimator.ofFloat(animRoot, "translationX", 0f, (-screenW).toFloat())
            translationLeft.startDelay = 3000
            translationLeft.duration = 1200

            // scaleSet runs these steps one after another: 0.2 to 1 in 800ms, back to 0.2 in
            // 800ms, then 0.2 to 1.1 in 1400ms. With its 600ms delay, it runs from 600ms to 3600ms
            // of the cycle.
            val scaleX0 = ObjectAnimator.ofFloat(scaleView, "scaleX", 0.2f, 1f)
            scaleX0.duration = 800
            val scaleY0 = ObjectAnimator.ofFloat(scaleView, "scaleY", 0.2f, 1f)
            scaleY0.duration = 800
            val scaleX3 = ObjectAnimator.ofFloat(scaleView, "scaleX", 1f, 0.2f)
            scaleX3.duration = 800
            val scaleY3 = ObjectAnimator.ofFloat(scaleView, "scaleY", 1f, 0.2f)
            scaleY3.duration = 800
            val scaleX2 = ObjectAnimator.ofFloat(scaleView, "scaleX", 0.2f, 1.1f)
            scaleX2.duration = 1400
            val scaleY2 = ObjectAnimator.ofFloat(scaleView, "scaleY", 0.2f, 1.1f)
            scaleY2.duration = 1400
            val scaleSet = AnimatorSet()
            // An interpolator set on an AnimatorSet is passed to every child, so each scale step
            // moves linearly.
            scaleSet.interpolator = LinearInterpolator()
            scaleSet.play(scaleX0).with(scaleY0).before(scaleX3)
            scaleSet.play(scaleX3).with(scaleY3).before(scaleX2)
            scaleSet.play(scaleX2).with(scaleY2)
            scaleSet.startDelay = 600

            // The light sweeps 145dp to the right between 600ms and 2100ms of the cycle.
            val lightTranslationRight = ObjectAnimator.ofFloat(
                lightView,
                "translationX",
                0f,
                ClickGuard.dpToPx(context, 145f).toFloat()
            )
            lightTranslationRight.duration = 1500
            lightTranslationRight.startDelay = 600
            lightTranslationRight.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // setX moves the light to 50dp within its parent by changing its translation.
                    // The light and star are then hidden until the next cycle's slide-in ends.
                    lightView.setX(ClickGuard.dpToPx(context, 50f).toFloat())
                    lightView.visibility = View.GONE
                    scaleView.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            // translationLeft is tied to translationRight's end, so its own 3000ms delay counts
            // from 600ms. The scale set and the light sweep start together with translationRight.
            animSet?.play(translationRight)?.with(scaleSet)?.with(lightTranslationRight)
                ?.before(translationLeft)

            addLevelOutListener(animRoot, scaleView, lightView)
        }
        animSet?.start()
    }

    /**
     * Each end of the level set calls playLevelAnimation with clone false, which replays a copy
     * that still carries this listener.
     */
    private fun addLevelOutListener(rootView: View, scaleView: View, lightView: View) {
        animSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                playLevelAnimation(rootView, scaleView, lightView, false)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
    }

    /**
     * Each end of the slide set calls playSlideAnimation with clone false, which replays a copy
     * that still carries this listener.
     */
    private fun addSlideOutListener(slideView: View) {
        animSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                playSlideAnimation(slideView, false)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
    }

    /**
     * Returns the badge image only when a file named after the badge id already exists in the
     * badge directory. Otherwise it starts a download and returns null, as it does for a null id.
     * The return inside let exits the whole function. Only index and null-pointer exceptions are
     * caught here.
     */
    fun loadBadgeBitmap(badgeId: String?, textView: TextView, dressUpGoods: DressUpGoods): Bitmap? {
        return try {
            badgeId?.let {
                val fileDir: File = AppUtils.getBadgeDir(context)
                val file = File(fileDir, it)
                if (file.exists()) { //文件存在
                    // decodeFile's result is returned as is, so a file that exists but fails to
                    // decode gives null without starting a download.
                    return  ImageLoader.decodeFile(file)
                } else {
                    // The URL adds .png to the id under the domain-replaced badge path, but the
                    // file is saved under the bare id, which is the name the lookup above checks.
                    val url =  DomainConfigManager.getInstance().replaceResourceDomain("https://img.media.example/public/img/badge/") + it + ".png"
                    reDownloadHighGrade(url, it, textView, dressUpGoods)
                }
            }
            null
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            null
        } catch (e: NullPointerException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The download runs on a new thread. On success, setBadgeData runs again, finds the file and
     * draws the badge without a second download. Failures are only logged and nothing retries, so
     * the line stays without the badge.
     */
    private fun reDownloadHighGrade(url: String, fileName: String, textView: TextView, dressUpGoods: DressUpGoods) {
        if (context == null) {
            return
        }
        Thread {
            try {
                val fileDir: File = AppUtils.getBadgeDir(context)
                AppUtils.downloadFile(fileDir, url, fileName, object : DownloadManager.DownloadCallback {
                    override fun onDownloadSuccess(file: File?) {
                        LogUtil.log("dressup", "下载完成")
                        // refresh the badge on the main thread once the file is available
                        postOnMainThread {
                            setBadgeData(textView, dressUpGoods)
                        }
                    }

                    override fun onDownloadFailed(e: Exception?) {

                        LogUtil.log("dressup", "下载失败-------------")
                    }

                    override fun onDownloading(progress: Long, max: Long) {
                        LogUtil.log("dressup", "下载中$progress")
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // MyDressUpDialog dismisses and shows the same instance again (buy, then back).
        animSet?.resume()
    }

    public override fun onDetachedFromWindow() {
        // A paused set leaves the animation handler, so the loop stops holding the views.
        animSet?.pause()
        super.onDetachedFromWindow()
    }
}
