/*
 * Shows one headline banner at a time in a live-room screen; setData either plays a headline at
 * once or appends it to bannerQueue while another is animating. initAnim builds a three-step
 * AnimatorSet (slide in, hold, slide out). Its start listener schedules horizontal scrolling of
 * overflowing content through a RollHandler that ticks every 20 ms, and its end listener resets
 * the scroll and pulls the next headline through showNext and setNextData. Content comes either
 * from template types, written into tvHeadLineContent as spans, plain text or HTML, or from a
 * commonStyle description that addCommonStyle turns into views, optionally over an SVGA background
 * inserted into the parent layout. mScrollX, scrollWidth, currentTextWidth and headLineWidth are
 * the shared scroll state, and onRelease tears down the animations, handler, queue and references.
 */
package velnelio.m55lp.xizjl.common

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Message
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.makeramen.roundedimageview.RoundedImageView
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.bugly.crashreport.CrashReport

import java.util.ArrayDeque

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

import app.AppGlobals
import app.core.AppConfig
import app.gift.GiftBitmapCache
import app.imagecache.BitmapCache
import app.live.overlay.BadgeSpan
import app.richtext.SpannableBuilder
import app.richtext.buildSpannableString
import app.util.EmojiManager2
import app.util.ImageLoader
import app.util.LogUtil
import app.util.RollHandler
import app.util.RoomConst
import app.util.ScreenUtil3
import app.util.AppUtils
import ripple.DensityUtil2

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity
import velnelio.m55lp.xizjl.activity.MBPlayLiveRoomActivity
import velnelio.m55lp.xizjl.bean.DanmuContent
import velnelio.m55lp.xizjl.bean.LoveRevelationFlowersCarBean
import velnelio.m55lp.xizjl.bean.NewHeadLineBean
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.measureTextWidthWithImages
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * Needs mContext before any content can be built; the first setData or addQueue call that supplies
 * an activity sets it. Widths, SVGA placement and showNext all read it.
 */
class NewHeadLineView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr), RollHandler.Callback {

    /**
     * Template numbers are compared with NewHeadLineBean.type. setHeadLineContentText handles 1 to
     * 6, while setData sends type 7, or any headline carrying a commonStyle, to the common-style
     * layout.
     */
    companion object {
        const val HEAD_LINE_EVENT_JUMP_ROOM = 1
        const val HEAD_LINE_EVENT_JUMP_WEB = 2
        const val HEAD_LINE_EVENT_JUMP_SCREEN = 3
        const val HEAD_LINE_EVENT_JUMP_GAME = 4
        const val HEAD_LINE_EVENT_JUMP_GIFT = 5   //点击礼物
        const val HEAD_LINE_TEMPLATE1 = 1
        const val HEAD_LINE_TEMPLATE2 = 2
        const val HEAD_LINE_TEMPLATE3 = 3
        const val HEAD_LINE_TEMPLATE4 = 4
        const val HEAD_LINE_TEMPLATE5 = 5
        const val HEAD_LINE_TEMPLATE6 = 6
        const val HEAD_LINE_TEMPLATE7 = 7

        const val TAG = "NewHeadLineView"
    }

    /**
     * Current horizontal scroll offset in pixels; each tick scrolls to this value and then
     * advances it by scrollWidth.
     */
    private var mScrollX = 0
    internal var mContext: Activity? = null
    /**
     * realReset clears this so a pending tick does not reschedule itself, and startRoll sets it
     * again.
     */
    private var scrollable = true
    /**
     * Total pixel width of the scrolling content, compared with headLineWidth to decide whether
     * and how far to scroll; addCommonStyle starts it at 20 and adds each row item's width plus
     * margins.
     */
    internal var currentTextWidth: Int = 0
    /**
     * Visible width available to the content; onConfigurationChanged computes it first, and
     * addCommonStyle replaces it for common-style headlines.
     */
    internal var headLineWidth: Int = 0
    /**
     * Pixels advanced per 20 ms tick. setData resets it to 3, and addCommonStyle may raise it so
     * scrolling ends within the hold time, but never sets it below 3.
     */
    private var scrollWidth: Int = 3  //滚动速度
    var onAnimPlayEnd: (() -> Unit)? = null
    var onLoveRevelationPlayEnd: ((LoveRevelationFlowersCarBean) -> Unit)? = null
    private var roomId: String? = null
    private var mRoomInfo: RoomInfo? = null
    private var mHeadLineHandler: RollHandler? = null
    private var currentHeadLineBean: NewHeadLineBean? = null
    private var scrollContentLayout: LinearLayout ? = null  //真实的滚动
    private val stayDuration = 6000L
    private var svgaImage: SVGAImageView ? = null
    private var constraintContainer: ConstraintLayout ? = null
    /**
     * Headlines waiting while one is animating; setNextData consumes them first in, first out.
     */
    var bannerQueue: ArrayDeque<NewHeadLineBean?>? = ArrayDeque()
    /**
     * True from setData until the animator set ends or is cancelled, or until setData fails; while
     * it is true, new headlines are queued instead of shown.
     */
    var isAnimPlaying = false
    internal var mAnimatorSet: AnimatorSet? = null
    /**
     * Zero-distance translation used as the hold step between slide in and slide out, so its
     * duration is the time the headline stays on screen; addCommonStyle adjusts it after initAnim
     * creates it.
     */
    internal var mTranslationWait : ObjectAnimator? = null  //停留动画
    /**
     * Cancelled in onRelease.
     */
    internal var mJob : Job? = null

    /**
     * onConfigurationChanged looks up views from the inflated layout, so the inflate must come
     * first.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_new_head_line, this)
        onConfigurationChanged()
    }

    /**
     * Builds a common-style headline. contentList becomes a horizontal LinearLayout centred in
     * contentLayout (the part that scrolls), headList items go straight into contentLayout, and
     * then the hold time, scroll step and background are set. It must run after initAnim, because
     * it changes mTranslationWait and starts mAnimatorSet.
     */
    private fun addCommonStyle(data: NewHeadLineBean) {
        val commonStyle = data.commonStyle ?: return
        val headList = commonStyle.headList
        val contentList = commonStyle.contentList
        findViewById<ConstraintLayout>(R.id.contentLayout).removeAllViews()
        // The content width starts at 20 px before the LinearLayout items add their own widths.
        currentTextWidth = 20
        scrollContentLayout = LinearLayout(mContext)

        // The outer margins of the first and last content items are moved into the row's padding
        // so addCommonView does not count them; the margin values are zeroed on the bean items
        // themselves.
        if (!contentList.isNullOrEmpty()) {
            val firstListContent = contentList[0]
            val lastListContent = contentList[contentList.size - 1]
            val firstMargin = firstListContent.leftMargin
            val lastMargin = lastListContent.rightMargin
            firstListContent.leftMargin = 0f
            lastListContent.rightMargin = 0f
            addCommonView(scrollContentLayout!!, contentList)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.startToStart = LayoutParams.PARENT_ID
            params.topToTop = LayoutParams.PARENT_ID
            params.bottomToBottom = LayoutParams.PARENT_ID
            params.endToEnd = LayoutParams.PARENT_ID
            scrollContentLayout?.setPadding(
                dpToPx(mContext, firstMargin), 0,
                dpToPx(mContext, lastMargin), 0
            )
            // With an SVGA background the usable width is the screen minus the converted paddings;
            // without one, the background's left margin is subtracted too. Example: a 1080 px
            // screen, 30 px padding on each side and a 45 px background margin give 1020 px with
            // SVGA and 975 px without.
            headLineWidth = if(!TextUtils.isEmpty(commonStyle.app_svga)) {
                ScreenUtil3.getScreenWidth(context) - dpToPx(mContext, firstMargin) - dpToPx(mContext, lastMargin)
            } else {
                ScreenUtil3.getScreenWidth(context) - dpToPx(mContext, commonStyle.bgLeftMargin) - dpToPx(mContext, firstMargin) - dpToPx(mContext, lastMargin)
            }
            findViewById<ConstraintLayout>(R.id.contentLayout).addView(scrollContentLayout, params)
        }
        // headList views take the ConstraintLayout branch of addCommonView, so they neither scroll
        // nor add to currentTextWidth.
        addCommonView(findViewById<ConstraintLayout>(R.id.contentLayout), headList)
        val stayTime = data.commonStyle?.stay_time
        // A stay time, in seconds, sets the hold duration. When content overflows, the step is
        // derived so scrolling fits into the time left after the 2 s roll delay, the out animation
        // and half a second of slack.
        if (data.commonStyle != null && stayTime != null) {
            val stayTimeFloat = stayTime.toFloat()
            mTranslationWait?.duration = (stayTimeFloat * 1000).toLong()
            if (currentTextWidth > headLineWidth) {
                val scrollTotalWidth = currentTextWidth - headLineWidth
                // The in_anim_time terms cancel, leaving stay - 2 - out - 0.5, where 2 matches the
                // 2000 ms delay before startRoll. Example: stay 10 and out 1 leave 6.5 s, which is
                // 325 ticks of 20 ms, so 975 px of overflow needs 3 px per tick.
                val stayAndEndTime = stayTimeFloat - data.commonStyle?.in_anim_time!! - (2 - data.commonStyle?.in_anim_time!!) - data.commonStyle?.out_anim_time!! - 0.5
                // When no time is left, the step keeps its previous value; in either case it is
                // then raised to at least 3 px.
                if (stayAndEndTime > 0) {
                    val frame = stayAndEndTime * 1000 / 20
                    scrollWidth = (scrollTotalWidth * 1.0 / frame * 1.0).toInt()
                }
                if (scrollWidth < 3) {
                    scrollWidth = 3
                }
            }
        } else {
            // Without a stay time and without SVGA, the hold is stretched if needed so the
            // overflow can scroll at 3 px per tick, and the step is then spread over the whole
            // hold.
            if (TextUtils.isEmpty(commonStyle.app_svga)) {
                if (mTranslationWait != null) {
                    if (currentTextWidth > headLineWidth) {
                        val scrollTotalWidth = currentTextWidth - headLineWidth
                        // Integer milliseconds needed at 3 px every 20 ms. Example: 900 px of
                        // overflow needs 300 * 20 = 6000 ms; with the default 6000 ms hold that is
                        // 300 ticks, so the step stays 3 px.
                        val frame = scrollTotalWidth / 3 * 20
                        if (mTranslationWait!!.duration < frame) {
                            mTranslationWait?.duration = frame.toLong()
                        }
                        if (mTranslationWait!!.duration > 0) {
                            scrollWidth = (scrollTotalWidth * 1.0 / ((mTranslationWait?.duration?:0) / 20) * 1.0).toInt()
                        }
                        if (scrollWidth < 3) {
                            scrollWidth = 3
                        }
                    }
                }
            }
        }

        // With an SVGA background the three image segments are hidden and the SVGA plays behind
        // the headline; the slide animation then starts only once the SVGA has loaded.
        val appSvga = commonStyle.app_svga
        if (appSvga != null) {
            findViewById<ImageView>(R.id.headLineBgHead)?.setVisibleOrGone(false)
            findViewById<ImageView>(R.id.headLineBgMiddle)?.setVisibleOrGone(false)
            findViewById<ImageView>(R.id.headLineBgEnd)?.setVisibleOrGone(false)

            // The container and the SVGA view are created once and reused for later headlines;
            // without mContext they stay null and the later calls on them do nothing.
            if(constraintContainer == null){
                constraintContainer = if(mContext != null){
                    ConstraintLayout(mContext!!)
                } else{
                    null
                }
            }

            if(svgaImage == null){
                svgaImage = if(mContext != null){
                    SVGAImageView(mContext!!)
                } else {
                    null
                }
                // Plays the background once and clears the last frame when it finishes.
                svgaImage?.loops = 1
                svgaImage?.fillMode = SVGAImageView.FillMode.Clear   //播放结束后清除画面
            }


            // The load callback runs on the UI thread, and it changes layout only when this view
            // already has a parent.
            SvgUtil
                .startNewSvg(
                    appSvga,
                    { svgaVideoItem: SVGAVideoEntity ->
                        mContext?.runOnUiThread {
                            if (this.parent != null) {
                                if (this.parent is ViewGroup) {
                                    // Voice rooms use half the screen width for the SVGA and for
                                    // this view; other rooms use the full width.
                                    val width = if (AppUtils.isVoiceRoom(mContext)) {
                                        ScreenUtil3.getScreenWidth(context) / 2
                                    } else {
                                        ScreenUtil3.getScreenWidth(context)
                                    }
                                    // The SVGA view is added to the container only the first time,
                                    // and its height follows from the width through the 750:100
                                    // ratio.
                                    if(svgaImage?.parent == null) {
                                        val svgaParams = LayoutParams(width, 0)
                                        svgaParams.dimensionRatio = "h,750:100"
                                        constraintContainer?.addView(svgaImage, svgaParams)
                                    }
                                    //svga按750:100的比例显示，top偏移按实际高度换算
                                    val height = (width * 1.0 / 750) * 100

                                    // The offset is half the difference between 40 dp and the SVGA
                                    // height. Example: a width of 1080 px gives a height of 144
                                    // px; at 3 px per dp, 40 dp is 120 px, so the offset is 12 px.
                                    val topMargin = abs((dpToPx(mContext, 40) - height) / 2).toInt()

                                    // This is null when there is no room info, and the code below
                                    // then treats the room as not special.
                                    val isSpecialRoom = mRoomInfo?.let {
                                        RoomConst.isSpecialRoom(
                                            it.roomType
                                        )
                                    }

                                    // The container is attached to the parent only once, and its
                                    // position depends on room type, orientation and which
                                    // activity hosts the view.
                                    if (constraintContainer?.parent == null) {
                                        val params = RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.MATCH_PARENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        // Special rooms and landscape screens put the container
                                        // below the head area. Portrait play rooms align it with
                                        // the headline slot, shifted up by the offset; other
                                        // portrait rooms align it with the video view, 15 dp down
                                        // less the offset.
                                        if (isSpecialRoom == true) {
                                            //特殊房间直接使用标准高度
                                            params.addRule(RelativeLayout.BELOW, R.id.ll_mblive_head)
                                        } else {
                                            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {   //横屏下
                                                params.addRule(RelativeLayout.BELOW, R.id.ll_mblive_head)
                                            } else {
                                                if (mContext is MBPlayLiveRoomActivity) {
                                                    params.addRule(RelativeLayout.ALIGN_TOP, R.id.layout_headline)
                                                    params.topMargin = -topMargin
                                                } else {
                                                    params.addRule(
                                                        RelativeLayout.ALIGN_TOP,
                                                        R.id.ns_live_video
                                                    )
                                                    params.topMargin =
                                                        dpToPx(mContext, 15f) - topMargin
                                                }
                                            }
                                        }
                                        // The container is inserted at this view's current index,
                                        // which pushes this view after it so the headline draws
                                        // above the SVGA. The parent must be a RelativeLayout for
                                        // the cast and the rules to hold.
                                        val index =
                                            (parent as RelativeLayout).indexOfChild(this@NewHeadLineView)
                                        (parent as RelativeLayout).addView(
                                            constraintContainer,
                                            index,
                                            params
                                        )
                                    }
                                    // In special rooms and in landscape the headline itself moves
                                    // down by the same offset; setData resets this margin to 0
                                    // before the next headline.
                                    if (isSpecialRoom == true) {
                                        (this@NewHeadLineView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
                                    } else {
                                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {   //横屏下
                                            (this@NewHeadLineView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = topMargin
                                        }
                                    }
                                    // A width of -1 is MATCH_PARENT.
                                    if (AppUtils.isVoiceRoom(mContext)) {
                                        layoutParams.width = width
                                    } else {
                                        layoutParams.width = -1
                                    }
                                }
                            }
                            // The video item, the SVGA playback and the slide animation all start
                            // together once loading has finished, whether or not the layout branch
                            // above ran.
                            svgaImage?.setVideoItem(svgaVideoItem)
                            svgaImage?.startAnimation()
                            mAnimatorSet?.start()
                        }
                    },
                    null
                )

        } else {
            // Without SVGA the head, middle and end background images are shown and loaded from
            // the style's URLs; the slide animation starts at once, without waiting for those
            // loads.
            findViewById<ImageView>(R.id.headLineBgHead)?.setVisibleOrGone(true)
            findViewById<ImageView>(R.id.headLineBgMiddle)?.setVisibleOrGone(true)
            findViewById<ImageView>(R.id.headLineBgEnd)?.setVisibleOrGone(true)
            (findViewById<ImageView>(R.id.headLineBgHead).layoutParams as LayoutParams).leftMargin = 0
            mAnimatorSet?.start()

            // The head image's left margin was reset to 0 just above, so a previous headline's
            // margin does not carry over when this one has none.
            if (commonStyle.bgLeftMargin > 0) {
                (findViewById<ImageView>(R.id.headLineBgHead).layoutParams as LayoutParams).leftMargin = dpToPx(mContext, commonStyle.bgLeftMargin)
            }
            commonStyle.bgHead?.let { ImageLoader.loadSimpleCache(mContext, it, findViewById(R.id.headLineBgHead)) }
            commonStyle.bgMiddle?.let {
                ImageLoader.loadSimpleCache(
                    mContext,
                    it,
                    findViewById(R.id.headLineBgMiddle)
                )
            }
            commonStyle.bgEnd?.let { ImageLoader.loadSimpleCache(mContext, it, findViewById(R.id.headLineBgEnd)) }
        }
    }

    /**
     * Creates one view per DanmuContent: type 0 is plain text with emoji, 1 an image and 2 HTML
     * text with emoji, and other types are skipped. In a ConstraintLayout every view is pinned to
     * the parent's start and placed by its left margin, so items overlap rather than follow one
     * another. In a LinearLayout they form a row, and their widths plus margins are added to
     * currentTextWidth.
     */
    private fun addCommonView(parentView: ViewGroup, viewList: List<DanmuContent>?) {
        if (viewList == null) {
            return
        }
        for (content in viewList) {
            if (content.type == 0) {//文字
                val textView = TextView(mContext)
                // For text items the width field holds the text size. The view width is measured
                // from the parsed text, images included, so the row total matches what is drawn.
                textView.textSize = content.width.toFloat()
                // An invalid colour string makes parseColor throw; runCatching swallows it and the
                // default colour stays.
                content.color?.runCatching { textView.setTextColor(Color.parseColor(this)) }
                val parsedText = EmojiManager2.getInstance().parseEmojiText(content.content, textView)
                textView.text = parsedText
                val textWidth = measureTextWidthWithImages(
                    textView, parsedText,
                    content.width.toFloat()
                )

                val start = dpToPx(mContext, content.leftMargin)
                val end = dpToPx(mContext, content.rightMargin)
                if (parentView is ConstraintLayout) {
                    val textLayoutParams = LayoutParams(textWidth, LayoutParams.WRAP_CONTENT)
                    textLayoutParams.startToStart = LayoutParams.PARENT_ID
                    textLayoutParams.topToTop = LayoutParams.PARENT_ID
                    textLayoutParams.bottomToBottom = LayoutParams.PARENT_ID
                    textLayoutParams.leftMargin = start
                    textLayoutParams.rightMargin = end
                    parentView.addView(textView, textLayoutParams)
                } else if (parentView is LinearLayout) {
                    currentTextWidth += (textWidth + start + end)
                    val textLayoutParams = LinearLayout.LayoutParams(
                        textWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    textLayoutParams.leftMargin = start
                    textLayoutParams.rightMargin = end
                    textLayoutParams.gravity = Gravity.CENTER_VERTICAL
                    parentView.addView(textView, textLayoutParams)
                }
            } else if (content.type == 1) {//图片
                val roundedImageView = RoundedImageView(mContext)
                val imageWidth = dpToPx(mContext, content.width.toFloat())
                val imageHeight = dpToPx(mContext, content.height.toFloat())
                val start = dpToPx(mContext, content.leftMargin)
                val end = dpToPx(mContext, content.rightMargin)
                // The border is a fixed 4 px in the item's colour.
                if (content.showBorder == 1) {   //显示边框
                    content.color?.runCatching { roundedImageView.borderColor = Color.parseColor(this) }
                    roundedImageView.borderWidth = 4f
                }
                //是否圆角
                if (content.isCircle == 0) {
                    // isCircle 0 sets a corner radius equal to the image width and loads with a
                    // placeholder; any other value loads through the simple cache without setting
                    // a corner radius.
                    roundedImageView.cornerRadius = imageWidth.toFloat()
                    ImageLoader.loadWithPlaceholderBitmap(mContext, content.content, roundedImageView)
                } else {
                    ImageLoader.loadSimpleCache(mContext, content.content, roundedImageView)
                }
                if (parentView is ConstraintLayout) {
                    val imageLayoutParams = LayoutParams(imageWidth, imageHeight)
                    imageLayoutParams.startToStart = LayoutParams.PARENT_ID
                    imageLayoutParams.topToTop = LayoutParams.PARENT_ID
                    imageLayoutParams.bottomToBottom = LayoutParams.PARENT_ID
                    imageLayoutParams.leftMargin = start
                    imageLayoutParams.rightMargin = end
                    parentView.addView(roundedImageView, imageLayoutParams)
                } else if (parentView is LinearLayout) {
                    currentTextWidth += (imageWidth + start + end)
                    val imageLayoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
                    imageLayoutParams.leftMargin = start
                    imageLayoutParams.rightMargin = end
                    imageLayoutParams.gravity = Gravity.CENTER_VERTICAL
                    parentView.addView(roundedImageView, imageLayoutParams)
                }
            } else if (content.type == 2) {//html
                val textView = TextView(mContext)
                textView.textSize = content.width.toFloat()
                content.color?.runCatching { textView.setTextColor(Color.parseColor(this)) }
                val source = Html.fromHtml(content.content, null, null)
                val parsedText = EmojiManager2.getInstance().parseEmojiText(source, textView)
                textView.text = parsedText
                val textWidth = measureTextWidthWithImages(
                    textView, parsedText,
                    content.width.toFloat()
                )
                val start = dpToPx(mContext, content.leftMargin)
                val end = dpToPx(mContext, content.rightMargin)
                if (parentView is ConstraintLayout) {
                    val textLayoutParams = LayoutParams(textWidth, LayoutParams.WRAP_CONTENT)
                    textLayoutParams.startToStart = LayoutParams.PARENT_ID
                    textLayoutParams.topToTop = LayoutParams.PARENT_ID
                    textLayoutParams.bottomToBottom = LayoutParams.PARENT_ID
                    textLayoutParams.leftMargin = start
                    textLayoutParams.rightMargin = end
                    parentView.addView(textView, textLayoutParams)
                } else if (parentView is LinearLayout) {
                    currentTextWidth += (textWidth + start + end)
                    val textLayoutParams = LinearLayout.LayoutParams(
                        textWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    textLayoutParams.leftMargin = start
                    textLayoutParams.rightMargin = end
                    textLayoutParams.gravity = Gravity.CENTER_VERTICAL
                    parentView.addView(textView, textLayoutParams)
                }
            }
        }
    }

    /**
     * 解析模板数据
     */
    private suspend fun addTempLateData(data: NewHeadLineBean) {
        // Loads the user image, the anchor image and the gift image in turn, skipping each one
        // whose field is null; a null result just leaves that image out of the spannable text
        // built in ContentSpanSetter's order.
        var nicknameSpan: BadgeSpan? = null
        if (data.image != null) {
            nicknameSpan = getImageSpan(data.image!!)
        }

        var roomNameSpan: BadgeSpan? = null
        if (data.anchorImage != null) {
            roomNameSpan = getImageSpan(data.anchorImage!!)
        }
        var giftSpan: BadgeSpan? = null
        if (data.gid != null) {
            giftSpan = getGiftImageSpan(data.gid!!)
        }
        val tvHeadLineContent = findViewById<TextView>(R.id.tvHeadLineContent)
        tvHeadLineContent.buildSpannableString(ContentSpanSetter(nicknameSpan, data, roomNameSpan, giftSpan))
    }

    /**
     * Every avatar bitmap passes through AppUtils.toRoundBitmap with the arguments 20 and 20
     * before it is wrapped in a BadgeSpan.
     */
    private fun bitmapResize(bitmap: Bitmap): Bitmap {
        return AppUtils.toRoundBitmap(bitmap, 20, 20, mContext)
    }

    /**
     * Runs on the main dispatcher and returns the cache's result unchanged; it falls back to the
     * view's own context when mContext is null.
     */
    private suspend fun getGiftImageSpan(gid: String): BadgeSpan? = withContext(Dispatchers.Main){
        val giftBitmap = GiftBitmapCache.get().getGiftBitmap(mContext?.applicationContext ?: this@NewHeadLineView.context, gid)
        giftBitmap
    }

    /**
     * Returns null when the cache yields no bitmap; otherwise the bitmap is rounded and wrapped in
     * a BadgeSpan.
     */
    private suspend fun getImageSpan(url: String): BadgeSpan? = withContext(Dispatchers.Main){
        val bitmap = BitmapCache.getInstance().getBitmap(mContext?.applicationContext ?: this@NewHeadLineView.context, url)
        bitmap?.let {
            BadgeSpan(mContext, bitmapResize(it))
        }
    }

    /**
     * Replaces mAnimatorSet with a new sequence for headline b: slide in from the right over 1.2
     * s, hold for 6 s, then slide out to the left over 1.2 s, with each step overridable from the
     * bean. The travel distance is the screen's short side in both orientations. The set is not
     * started here; addCommonStyle starts it for common styles.
     */
    private fun initAnim(b: NewHeadLineBean?) {
        mAnimatorSet = AnimatorSet()
        val screenWidth = AppGlobals.getScreenShortSide(mContext)
        val moveTranslationX = ObjectAnimator.ofFloat(this.findViewById<ConstraintLayout>(R.id.consNewHead), "translationX", screenWidth.toFloat(), 0F)
        moveTranslationX.duration = 1200

        val movedTranslationX = ObjectAnimator.ofFloat(this.findViewById<ConstraintLayout>(R.id.consNewHead), "translationX", 0F, -screenWidth.toFloat())
        movedTranslationX.duration = 1200

        //处理开始 结束动画时间
        if (b?.commonStyle != null) {
            // Times from commonStyle are in seconds, so 0.8 becomes 800 ms; when an out time is
            // given, the slide out also gets an accelerating curve.
            if (b.commonStyle?.in_anim_time != null) {
                moveTranslationX.duration = (b.commonStyle?.in_anim_time!!.toFloat() * 1000).toLong()
            }
            if (b.commonStyle?.out_anim_time != null) {
                val outAnimTime = b.commonStyle?.out_anim_time!!.toFloat()
                movedTranslationX.interpolator = AccelerateInterpolator()
                movedTranslationX.duration = (outAnimTime * 1000).toLong()
            }
        }

        // A stayTime above 0 replaces the 6 s default and is in seconds; addCommonStyle may
        // override it again afterwards.
        mTranslationWait = ObjectAnimator.ofFloat(this.findViewById<ConstraintLayout>(R.id.consNewHead), "translationX", 0F, 0F)
        mTranslationWait?.duration = stayDuration
        if (b?.stayTime != null && b.stayTime > 0) {
            mTranslationWait?.duration = (b.stayTime * 1000L).toLong()
        }

        // On end, the listener hides the panel, resets scrolling and shows the next headline; on
        // cancel, it reports the end through onAnimPlayEnd without showing another.
        mAnimatorSet?.playSequentially(moveTranslationX, mTranslationWait, movedTranslationX)
        mAnimatorSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            // isAnimPlaying must be false before showNext, otherwise setNextData's setData call
            // would only queue the next headline again.
            override fun onAnimationEnd(animator: Animator) {
                this@NewHeadLineView.findViewById<ConstraintLayout>(R.id.consNewHead).visibility = View.GONE
                isAnimPlaying = false
                realReset()
                showNext()
                LogUtil.log(TAG, " onAnimationRepeat")
            }

            override fun onAnimationCancel(animator: Animator) {
                onAnimPlayEnd?.invoke()
                isAnimPlaying = false
                LogUtil.log(TAG, " onAnimationCancel")
            }

            // Scrolling begins 2 s after the slide-in starts: message 1 scrolls the common-style
            // row and message 0 scrolls tvHeadLineContent.
            override fun onAnimationStart(animator: Animator) {
                this@NewHeadLineView.findViewById<ConstraintLayout>(R.id.consNewHead).visibility = View.VISIBLE
                LogUtil.log(TAG, " onAnimationStart")
                //通用样式
                if (b?.type == 7 || b?.commonStyle != null) {
                    this@NewHeadLineView.postDelayed({ startRoll(1) }, 2000)
                } else {
                    findViewById<TextView>(R.id.tvHeadLineContent)
                        ?.postDelayed({ startRoll(0) }, 2000)
                }
            }
        })
    }

    /**
     * Estimates the drawn width of text as its paint width plus 12 dp for every ImageSpan, and
     * returns 0 when tvHeadLineContent is missing. Example: 300 px of text with two image spans at
     * 3 px per dp gives 300 + 36 = 336.
     */
    internal fun measureTextWidth(text: CharSequence): Int {
        val textView = findViewById<TextView>(R.id.tvHeadLineContent)
        textView?.let { tv ->
            try {
                val spannableStr = SpannableStringBuilder(text)
                val imageSpans = spannableStr.getSpans(0, spannableStr.length, ImageSpan::class.java)
                if (imageSpans.isNullOrEmpty()) {
                    return tv.paint.measureText(text, 0, text.length).toInt()
                }
                var totalWidth = tv.paint.measureText(text, 0, text.length).toInt()
                for (imageSpan in imageSpans) {
                    val start = spannableStr.getSpanStart(imageSpan)
                    val end = spannableStr.getSpanEnd(imageSpan)
                    // Each image span adds 12 dp for the image; the text it replaces is already in
                    // the total.
                    totalWidth +=
                        DensityUtil2.dp2px(12f)
                }
                return totalWidth
            } catch (e: IndexOutOfBoundsException) {
                // If the span lookup throws, the text is reported to the crash service and the
                // plain paint width is returned.
                CrashReport.postCatchedException(java.lang.Exception("头条异常捕获_______内容=$text"))
                return tv.paint.measureText(text, 0, text.length).toInt()
            }
        } ?: return 0
    }

    /**
     * Stops further ticks from rescheduling and returns both the template text and the
     * common-style row to offset 0.
     */
    private fun realReset() {
        scrollable = false
        mScrollX = 0
        val tv = findViewById<TextView>(R.id.tvHeadLineContent)
        tv?.scrollTo(mScrollX, 0)
        scrollContentLayout?.scrollTo(mScrollX, 0)
    }

    /**
     * Fills tvHeadLineContent for a game headline; a missing gid is looked up as "0".
     */
    internal suspend fun setGameContent(gameHeadLineData: NewHeadLineBean) {
        val giftSpan = getGiftImageSpan(gameHeadLineData.gid?:"0")
        val tvHeadLineContent = findViewById<TextView>(R.id.tvHeadLineContent)
        tvHeadLineContent.buildSpannableString(GameContentSetter(gameHeadLineData, giftSpan))
    }

    /**
     * 设置头条内容
     */
    internal suspend fun setHeadLineContentText(data: NewHeadLineBean){
        // Types 1 to 3 build spans with images, 4 shows the name and text joined by a space, 5
        // shows only the text and 6 shows HTML text. The colour in 4 and 5 is applied only if it
        // parses, and any other type leaves the text as it was.
        when(data.type){
            HEAD_LINE_TEMPLATE1,
            HEAD_LINE_TEMPLATE2,
            HEAD_LINE_TEMPLATE3 -> addTempLateData(data)
            HEAD_LINE_TEMPLATE4 -> {
                data.textColor?.runCatching {
                    val tvHeadLineContent = findViewById<TextView>(R.id.tvHeadLineContent)
                    tvHeadLineContent.setTextColor(Color.parseColor(this))
                }
                val tvHeadLineContent = findViewById<TextView>(R.id.tvHeadLineContent)
                tvHeadLineContent.text = "${data.name} ${data.text}"
            }
            HEAD_LINE_TEMPLATE5 -> {
                data.textColor?.runCatching {
                    val tvHeadLineContent = findViewById<TextView>(R.id.tvHeadLineContent)
                    tvHeadLineContent.setTextColor(Color.parseColor(this))
                }
                val tvHeadLineContent = findViewById<TextView>(R.id.tvHeadLineContent)
                tvHeadLineContent.text = data.text
            }
            HEAD_LINE_TEMPLATE6 -> {
                val htmlTextParse = Html.fromHtml(data.text, null, null)
                val tvHeadLineContent = findViewById<TextView>(R.id.tvHeadLineContent)
                tvHeadLineContent.text = htmlTextParse
            }
        }
    }

    /**
     * Decides what follows a finished headline. In play rooms the next queued headline is shown.
     * Otherwise a pending celeSvg update takes precedence and is shown for roomId, and only when
     * celeSvg has nothing queued does the headline queue advance.
     */
    private fun showNext() {
        try {
            LogUtil.debug(TAG, "bannerQueueSize" + bannerQueue?.size)
            // mContext must be one of the two room activities; a null or other context fails the
            // cast, the catch logs it, and nothing further is shown.
            if (mContext is MBPlayLiveRoomActivity) {
                setNextData()
            } else {
                val celeSvg = (mContext as MBLiveRoomActivity).celeSvg
                if (celeSvg != null && celeSvg.updateModelQueue.isNotEmpty()) {
                    if (!isAnimPlaying) {
                        if (celeSvg.updateModelQueue.isNotEmpty()) {
                            roomId?.let { celeSvg.showNext(it) }
                        } else {
                            setNextData()
                        }
                    }
                } else {
                    setNextData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.debug(TAG, Unit.toString())
        }
    }

    /**
     * Tick for message 1: scrolls the row to the current offset, then advances it, and stops once
     * the offset passes currentTextWidth - headLineWidth. Example: 100 px of overflow at 3 px per
     * tick scrolls to 0, 3, ..., 99 and then stops; with no overflow it scrolls to 0 once and
     * stops.
     */
    private fun startScroll() {
        scrollContentLayout?.scrollTo(mScrollX, 0)
        val maxScrollX = currentTextWidth - headLineWidth
        mScrollX += scrollWidth
        if (mScrollX > maxScrollX) {
            return
        }
        // Each tick removes any pending message of the same kind before posting, so at most one is
        // queued.
        if (scrollable) {
            mHeadLineHandler?.run {
                removeMessages(1)
                sendEmptyMessageDelayed(1, 20)
            }
        }
    }

    /**
     * Queues a headline without playing it. Context and room info are kept from the first call
     * that supplies them, while roomId always takes the latest value.
     */
    fun addQueue(newHeadLineBean: NewHeadLineBean?, roomId: String?, activity: Activity?, roomInfo: RoomInfo?) {
        if (mContext == null) {
            mContext = activity
        }
        if (mRoomInfo == null) {
            mRoomInfo = roomInfo
        }
        this.roomId = roomId
        bannerQueue?.addLast(newHeadLineBean)
    }

    /**
     * Message 0 is the tick for template text and follows the same scroll-then-advance rule as
     * startScroll; message 1 delegates to startScroll.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            0 -> {
                findViewById<TextView>(R.id.tvHeadLineContent)?.scrollTo(mScrollX, 0)
                val maxScrollX = currentTextWidth - headLineWidth
                mScrollX += scrollWidth
                if (mScrollX > maxScrollX) {
                    return
                }
                if (scrollable) {
                    mHeadLineHandler?.run {
                        removeMessages(0)
                        sendEmptyMessageDelayed(0, 20)
                    }
                }
            }
            1 -> {
                startScroll()
            }
        }
    }

    /**
     * Sets headLineWidth for template text from the screen width: landscape uses 45% minus 85 dp,
     * portrait voice rooms 75% minus 170 dp, and everything else 85% minus 85 dp. Example: in
     * portrait outside a voice room, a 1080 px screen at 3 px per dp gives 918 - 255 = 663 px.
     */
    fun onConfigurationChanged() {
        if (context != null) {
            headLineWidth = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                (ScreenUtil3.getScreenWidth(context) * 0.45 - ScreenUtil3.dpToPx(context, 85f)).toInt()
            } else {
                if (context is Activity){
                    if(AppUtils.isVoiceRoom(context as Activity)) {
                        (ScreenUtil3.getScreenWidth(context) * 0.75 - ScreenUtil3.dpToPx(context, 85f) * 2).toInt()
                    } else {
                        (ScreenUtil3.getScreenWidth(context) * 0.85 - ScreenUtil3.dpToPx(context, 85f)).toInt()
                    }
                } else{
                    (ScreenUtil3.getScreenWidth(context) * 0.85 - ScreenUtil3.dpToPx(context, 85f)).toInt()
                }
            }
            // Voice rooms also get 16 sp text and a 100 dp start margin for the text block; other
            // rooms get 12 sp and 50 dp. Reassigning layoutParams makes the view request a new
            // layout.
            val tvLayout = findViewById<LinearLayout>(R.id.tvHeadLineContentLayout)
            val layoutParams = tvLayout?.layoutParams as? LayoutParams
            if(layoutParams != null && context is Activity) {
                if (AppUtils.isVoiceRoom(context as Activity)) {
                    findViewById<TextView>(R.id.tvHeadLineContent)?.textSize = 16f
                    layoutParams.marginStart = ScreenUtil3.dpToPx(context, 100f)
                } else {
                    findViewById<TextView>(R.id.tvHeadLineContent)?.textSize = 12f
                    layoutParams.marginStart = ScreenUtil3.dpToPx(context, 50f)
                }
                findViewById<LinearLayout>(R.id.tvHeadLineContentLayout)?.layoutParams = layoutParams

            }
        }
    }

    /**
     * Detaches the SVGA container from its parent and drops the animations, queue, handler and
     * references; afterwards the view shows nothing until setData or addQueue supplies an activity
     * again.
     */
    fun onRelease() {
        svgaImage?.stopAnimation()
        svgaImage?.clear()
        constraintContainer?.removeAllViews()
        if(constraintContainer?.parent != null) {
            (constraintContainer?.parent as ViewGroup).removeView(constraintContainer)
        }
        // The queue is cleared before the animator set is cancelled, so any listener callback
        // triggered by the cancel finds no queued headline to start.
        mJob?.cancel()
        bannerQueue?.clear()
        mAnimatorSet?.let {
            it.cancel()
            mAnimatorSet = null
        }
        if(mTranslationWait != null){
            mTranslationWait = null
        }
        // Removing all callbacks and messages stops any pending scroll tick.
        if (mHeadLineHandler != null) {
            mHeadLineHandler?.removeCallbacksAndMessages(null)
            mHeadLineHandler = null
        }
        mContext = null
        mRoomInfo = null
    }

    /**
     * Entry point for a new headline. It is ignored when limit2021LevelOneStatus is 1, when there
     * is no context at all, or when the bean is null. Otherwise it is queued if another headline
     * is playing, or it becomes the current headline with a new animation.
     */
    fun setData(newHeadLineBean: NewHeadLineBean?, roomId: String?, activity: Activity? = null, roomInfo: RoomInfo? = null) {
        if(AppConfig.getInstance().limit2021LevelOneStatus == 1) return
        if(activity == null && mContext == null) return
        if(newHeadLineBean == null) return
        if (mContext == null) {
            mContext = activity
        }
        if (mRoomInfo == null) {
            mRoomInfo = roomInfo
        }
        this.roomId = roomId

        // The top margin is reset to 0 only while idle, so a margin the SVGA branch set for the
        // playing headline is left alone.
        val isSpecialRoom = roomInfo?.let { RoomConst.isSpecialRoom(it.roomType) }
        if(!isAnimPlaying) {
            if (isSpecialRoom == true) {
                (this@NewHeadLineView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            } else {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {   //横屏下
                    (this@NewHeadLineView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                }
            }
        }
        // Any exception while setting up the headline clears isAnimPlaying, so the next setData
        // call starts a fresh headline instead of queuing behind one that never plays.
        runCatching {
            if (isAnimPlaying) {
                LogUtil.log(TAG," bannerQueue.add")
                bannerQueue?.addLast(newHeadLineBean)
            } else {
                // Each new headline starts from the minimum step of 3 px per tick.
                scrollWidth = 3
                isAnimPlaying = true
                currentHeadLineBean = newHeadLineBean
                initAnim(newHeadLineBean)
                // Content is built only when delayNum is present. Common-style headlines are built
                // at once, while template headlines are filled by SetDataRunnable, posted delayNum
                // seconds later; a value of 2 gives 2000 ms.
                newHeadLineBean.delayNum?.let {
                    val delaySeconds = it.toInt()
                    if (newHeadLineBean.type == HEAD_LINE_TEMPLATE7 || newHeadLineBean.commonStyle != null) {  //通用窗口模式
                        findViewById<View>(R.id.itemCommonStyle)?.setVisibleOrGone(true)
                        findViewById<Group>(R.id.normalStyle)?.setVisibleOrGone(false)
                        addCommonStyle(newHeadLineBean)
                    } else {
                        findViewById<View>(R.id.itemCommonStyle)?.setVisibleOrGone(false)
                        findViewById<Group>(R.id.normalStyle)?.setVisibleOrGone(true)
                        findViewById<ImageView>(R.id.ivHeadLineBg)?.postDelayed(
                            SetDataRunnable(newHeadLineBean, this@NewHeadLineView, newHeadLineBean, activity, roomId, roomInfo),
                            delaySeconds * 1000L
                        )
                    }
                }
                // activityId 13 centres the template text block; every other id aligns it to the
                // top start.
                if (newHeadLineBean.activityId != 13) {
                    val tvHeadLineContentLayout = findViewById<LinearLayout>(R.id.tvHeadLineContentLayout)
                    tvHeadLineContentLayout?.gravity = Gravity.TOP or Gravity.START
                } else {
                    val tvHeadLineContentLayout = findViewById<LinearLayout>(R.id.tvHeadLineContentLayout)
                    tvHeadLineContentLayout?.gravity = Gravity.CENTER
                }
                // The click listener is given the headline, room id and room info, so a tap acts
                // on this headline.
                val consNewHead = findViewById<ConstraintLayout>(R.id.consNewHead)
                consNewHead.setOnClickListener(
                    HeadLineClickHandler(newHeadLineBean, this@NewHeadLineView,
                        newHeadLineBean, activity, roomId, roomInfo)
                )
            }
        }.onFailure { isAnimPlaying = false }
    }


    /**
     * Before advancing, a finished headline with activityId 18 and extend data hands extend,
     * parsed as JSON into LoveRevelationFlowersCarBean, to onLoveRevelationPlayEnd. An empty queue
     * then reports the end through onAnimPlayEnd.
     */
    fun setNextData() {
        if(currentHeadLineBean?.activityId == 18 && currentHeadLineBean?.extend != null){
            this.onLoveRevelationPlayEnd?.invoke(com.google.gson.Gson().fromJson(currentHeadLineBean?.extend!!, LoveRevelationFlowersCarBean::class.java))
            LogUtil.e("横幅结束 花车开始"+this.currentHeadLineBean?.text)
        }
        if(bannerQueue.isNullOrEmpty()){
            onAnimPlayEnd?.invoke()
            return
        }
        // The next headline goes to setData with the current roomId and no activity or room info,
        // so the stored mContext and mRoomInfo are used.
        val pollFirst = bannerQueue?.pollFirst()
        if(pollFirst != null) {
            setData(pollFirst, roomId)
        } else {
            onAnimPlayEnd?.invoke()
        }
    }

    /**
     * Enables scrolling and sends msgWhat at once; the handler is created on first use and kept
     * until onRelease.
     */
    fun startRoll(msgWhat: Int) {
        scrollable = true
        if (mHeadLineHandler == null) {
            mHeadLineHandler = RollHandler(this@NewHeadLineView)
        }
        mHeadLineHandler?.sendEmptyMessage(msgWhat)
    }

}

/** Template 1-3 text: [avatar] name, linking words, [anchor avatar] anchor name, text, [gift] x count. */
private class ContentSpanSetter(
    private val nicknameSpan: BadgeSpan?,
    private val data: NewHeadLineBean,
    private val roomNameSpan: BadgeSpan?,
    private val giftSpan: BadgeSpan?
) : (SpannableBuilder) -> Unit {
    /**
     * The anchor name reuses nicknameColor, and any missing colour falls back to white; the hit
     * count is added as "x" plus the count only when it is present.
     */
    override fun invoke(builder: SpannableBuilder) {
        nicknameSpan?.let { builder.addImage(it) }
        builder.addText(data.name) { setColor(data.nicknameColor ?: "#FFFFFF") }
        builder.addText(data.linkingWords) { setColor(data.linkingWordsColor ?: "#FFFFFF") }
        roomNameSpan?.let { builder.addImage(it) }
        builder.addText(data.anchorName) { setColor(data.nicknameColor ?: "#FFFFFF") }
        builder.addText(data.text) { setColor(data.textColor ?: "#FFFFFF") }
        giftSpan?.let { builder.addImage(it) }
        data.hit_count?.let { builder.addText("x$it") { setColor(data.textColor ?: "#FFFFFF") } }
    }
}

/** Game headline text: each text piece in its colour (white when none), then the gift image. */
private class GameContentSetter(
    private val data: NewHeadLineBean,
    private val giftSpan: BadgeSpan?
) : (SpannableBuilder) -> Unit {
    /**
     * Each piece is followed by a space, and a null textList adds no text.
     */
    override fun invoke(builder: SpannableBuilder) {
        data.textList?.forEach { builder.addText("${it.text} ") { setColor(it.color ?: "#FFFFFF") } }
        giftSpan?.let { builder.addImage(it) }
    }
}
