/*
 * Shows one gift-sending notice row: it inflates its layout, fills in the sender's head, name,
 * gift text, gift icon, optional tag image and background (a static image or an SVGA animation),
 * then builds digit images for the gift count or combo hit count and animates the row in.
 * setDataAndStartAnim starts a round and posts message 0 to ChildViewHandler three seconds later.
 * groupGiftAnim refreshes the count for a repeat gift and pushes that deadline back to three
 * seconds after the latest gift. When message 0 fires, exit either plays the message's exhibition
 * SVGA and then the end animation, or goes straight to the end animation. Decoded background SVGA
 * entities are kept in a per-view cache keyed by URL.
 */
package velnelio.m55lp.xizjl.common.util.gift_distrbuition

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.io.File
import java.io.FileInputStream
import java.lang.ref.SoftReference
import java.net.URL

import app.AppGlobals
import app.gift.bounce.GiftDistributionAnimHelper
import app.util.ClickUtil
import app.util.DomainConfigManager
import app.util.DownloadResourceManager
import app.util.ImageLoader
import app.util.ViewUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage
import velnelio.m55lp.xizjl.view.setVideoAndStartAnim
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

class  GiftDistributionChildView @JvmOverloads constructor(
    val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(mContext, attrs, defStyleAttr) {
    val TAG ="GiftDistributionChildView"

    /**
     * Set by setDataAndStartAnim and replaced by each accepted combo hit in groupGiftAnim. exit
     * reads its gift_exhibition_svg.
     */
    var currentChatMessage : ChatMessage? = null

    /**
     * The handler holds the view only through a SoftReference, so a queued delayed message does
     * not keep the view strongly reachable. If the reference is cleared, message 0 does nothing.
     * The no-argument Handler constructor binds to the Looper of the thread that builds the view.
     */
    var viewHandler = ChildViewHandler(SoftReference(this))
    /**
     * Both animations are created on first use in startAnima and endAnima, and reused on later
     * rounds together with their listeners.
     */
    var startAnimation:Animation? = null
    var endAnimation:Animation? = null
    var playEndListener: (()->Unit)? = null


    //播放状态
    var currentPlayStatus:Int = 0

    /**
     * LruCache counts entries unless sizeOf is overridden, so at most 10 decoded backgrounds are
     * kept, and the least recently used one is dropped first.
     */
    var lruCache = LruCache<String, SVGAVideoEntity>(10)
    /**
     * Used by startBgSvga only on a cache miss.
     */
    private val parser: SVGAParser = SVGAParser.shareParser()

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.mb_live_gift_distribution_item, this, true)
    }

    /**
     * Rebuilds both digit rows from scratch each call. The plain row is filled when giftCount > 1,
     * or giftCount == 1 with no combo. It gets an "X" prefix only when hitCount <= 1. The combo
     * row appears only for hitCount > 1. Examples: (10,1) gives plain "X10"; (5,3) gives plain "5"
     * and combo "X3"; (1,3) gives only combo "X3"; (0,1) gives nothing.
     */
    private fun addCountView(giftCount:Int,hitCount:Int){
        //普通礼物的数量view
        findViewById<LinearLayout>(R.id.continuousContainsView).removeAllViews()

        findViewById<LinearLayout>(R.id.giftCountGroup).removeAllViews()

        // One LayoutParams instance is shared by every digit image added below.
        var param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT)

            if ( (giftCount> 1) || (giftCount ==1 && hitCount<=1)){
                if (hitCount<=1){
                    val ivWidth = ImageView(context)
                    ivWidth.setImageResource(getCountsDrawable("X"))
                    ivWidth.layoutParams = param
                    findViewById<LinearLayout>(R.id.giftCountGroup).addView(ivWidth)
                }

                // Walks the decimal characters of the count, adding one image per digit, so 120
                // becomes the images 1, 2, 0.
                for (i in giftCount.toString()) {
                    val ivWidth = ImageView(context)
                    ivWidth.setImageResource(getCountsDrawable(i.toString()))
                    ivWidth.layoutParams = param
                    findViewById<LinearLayout>(R.id.giftCountGroup).addView(ivWidth)
                }

                //连击礼物的数量view
            }

            if (hitCount>1){
                val ivWidth = ImageView(context)
                ivWidth.setImageResource(getContinuousCountsDrawable("X"))
                ivWidth.layoutParams = param
                findViewById<LinearLayout>(R.id.continuousContainsView).addView(ivWidth)

                for (i in hitCount.toString()) {
                    val ivWidth = ImageView(context)
                    ivWidth.setImageResource(getContinuousCountsDrawable(i.toString()))
                    ivWidth.layoutParams = param
                    findViewById<LinearLayout>(R.id.continuousContainsView).addView(ivWidth)
                }
            }


    }

    /**
     * Maps a one-character string to a combo-style digit drawable. Any other string, including
     * "X", falls to the else branch and gets the x drawable.
     */
    private fun getContinuousCountsDrawable(num:String):Int{
        return when(num){
            "0" -> R.drawable.gift_distribution_continuous_count_0
            "1" -> R.drawable.gift_distribution_continuous_count_1
            "2" -> R.drawable.gift_distribution_continuous_count_2
            "3" -> R.drawable.gift_distribution_continuous_count_3
            "4" -> R.drawable.gift_distribution_continuous_count_4
            "5" -> R.drawable.gift_distribution_continuous_count_5
            "6" -> R.drawable.gift_distribution_continuous_count_6
            "7" -> R.drawable.gift_distribution_continuous_count_7
            "8" -> R.drawable.gift_distribution_continuous_count_8
            "9" -> R.drawable.gift_distribution_continuous_count_9
            else -> R.drawable.gift_distribution_continuous_count_x
        }
    }

    /**
     * Same mapping as getContinuousCountsDrawable, using the plain-count drawable set.
     */
    private fun getCountsDrawable(num:String):Int{
        return when(num){
            "0" -> R.drawable.gift_distribution_count_0
            "1" -> R.drawable.gift_distribution_count_1
            "2" -> R.drawable.gift_distribution_count_2
            "3" -> R.drawable.gift_distribution_count_3
            "4" -> R.drawable.gift_distribution_count_4
            "5" -> R.drawable.gift_distribution_count_5
            "6" -> R.drawable.gift_distribution_count_6
            "7" -> R.drawable.gift_distribution_count_7
            "8" -> R.drawable.gift_distribution_count_8
            "9" -> R.drawable.gift_distribution_count_9
            else -> R.drawable.gift_distribution_count_x
        }
    }




    var giftIconAnimation: ObjectAnimator? = null
    /**
     * The icon slides from -180dp to 0, starting after 200ms and lasting 480ms. After that the
     * count view shrinks from 1.2 to 0.5 scale in 60ms and grows back to 1.0 in 60ms, so the
     * sequence ends about 800ms after start. The icon animator is built once and reused, while the
     * count animators are new on every call.
     */
    private fun startCountAndIconAnim(countView: View) {

        if (giftIconAnimation == null) {
            giftIconAnimation = ObjectAnimator.ofFloat(
                    findViewById<ImageView>(R.id.disGiftIcon),"translationX",
                ClickUtil.dpToPx(AppGlobals.appContext, -180f).toFloat(),0f)
            giftIconAnimation?.startDelay = 200L
            giftIconAnimation?.duration = 480L
            giftIconAnimation?.interpolator = AccelerateDecelerateInterpolator()
            giftIconAnimation?.addListener(
                GiftDistributionAnimHelper.GiftIconShowAnimatorListener(SoftReference(
                    this
                ))
            )
        }

        val shrinkX = ObjectAnimator.ofFloat(countView, "scaleX", 1.2f, 0.5f)
        shrinkX.duration = 60L
        val shrinkY = ObjectAnimator.ofFloat(countView, "scaleY", 1.2f, 0.5f)
        shrinkY.duration = 60L

        val growX = ObjectAnimator.ofFloat(countView, "scaleX", 0.5f, 1.0f)
        growX.duration = 60L
        val growY = ObjectAnimator.ofFloat(countView, "scaleY", 0.5f, 1.0f)
        growY.duration = 60L
        val animatorSetc = AnimatorSet()
        animatorSetc.play(growX).with(growY)

        val animatorSet = AnimatorSet()
        // before() chains the grow set after the shrink pair, so X and Y scale together in each
        // phase.
        animatorSet.play(shrinkX).with(shrinkY).before(animatorSetc)
        animatorSet.addListener(GiftDistributionAnimHelper.GiftCountViewShowAnimatorListener(SoftReference<View>(countView)))

        val allAnimatorSet = AnimatorSet()
        // The icon slide must finish before the count pulse begins.
        allAnimatorSet.play(giftIconAnimation).before(animatorSet)
        allAnimatorSet.start()
    }


    /**
     * Same 120ms shrink-then-grow pulse as startCountAndIconAnim, without the icon slide.
     * groupGiftAnim uses it because the icon is already in place.
     */
    private fun startCountAnim(countView: View) {

        val shrinkX = ObjectAnimator.ofFloat(countView, "scaleX", 1.2f, 0.5f)
        shrinkX.duration = 60L
        val shrinkY = ObjectAnimator.ofFloat(countView, "scaleY", 1.2f, 0.5f)
        shrinkY.duration = 60L
        val growX = ObjectAnimator.ofFloat(countView, "scaleX", 0.5f, 1.0f)
        growX.duration = 60L
        val growY = ObjectAnimator.ofFloat(countView, "scaleY", 0.5f, 1.0f)
        growY.duration = 60L

        val animatorSetc = AnimatorSet()
        animatorSetc.play(growX).with(growY)
        val animatorSet = AnimatorSet()
        animatorSet.play(shrinkX).with(shrinkY).before(animatorSetc)
        animatorSet.addListener(GiftDistributionAnimHelper.GiftCountViewShowAnimatorListener(SoftReference<View>(countView)))

        val allAnimatorSet = AnimatorSet()
        allAnimatorSet.play(animatorSet)
        allAnimatorSet.start()
    }

    /**
     * Loads act_close_enter, forces an 800ms duration, and makes the row visible while the entry
     * animation starts.
     */
    private fun startAnima() {
        if (startAnimation == null) {
            startAnimation =
                AnimationUtils.loadAnimation(context, R.anim.act_close_enter)
            startAnimation?.duration = 800L
            startAnimation?.interpolator = AccelerateDecelerateInterpolator()
            startAnimation?.setAnimationListener(
                GiftDistributionAnimHelper.GiftViewRefAnimListener(SoftReference(this))
            )
        }
        startAnimation(startAnimation)
        visibility = View.VISIBLE
    }


    /**
     * The row is set INVISIBLE right after the fade starts. A ViewGroup still draws a child that
     * has an animation attached, so the 300ms fade is seen before the row disappears.
     */
    private fun endAnima() {
        if (endAnimation == null) {
            endAnimation =
                AnimationUtils.loadAnimation(context, R.anim.alpha_in)
            endAnimation?.duration = 300L
            endAnimation?.setAnimationListener(
                GiftDistributionAnimHelper.GiftPlayEndAnimListener(
                    SoftReference(this)
                )
            )
        }
        startAnimation(endAnimation)
        visibility = INVISIBLE
    }


    /**
     * Runs when handler message 0 fires. With no exhibition SVGA on the current message, the row
     * ends at once.
     */
    fun exit() {
        val exhibition_svg = currentChatMessage?.gift_exhibition_svg
        if (exhibition_svg == null || exhibition_svg.isEmpty()) {
            endAnima()
            return
        }
        // The callback makes endAnima follow the end of the exhibition playback, rather than the
        // fixed delay.
        findViewById<SVGAImageView>(R.id.svgAGiftDistribution).setCallback(object : SvgUtil.NoOpAnimCallback(){
            override fun onFinished() {
                super.onFinished()
                endAnima()
            }
        })
        // The first lambda hides the gift info group and plays the entity it receives in the
        // exhibition view. The second lambda ends the row without the exhibition.
        SvgUtil.startNewSvg(
            exhibition_svg,
            {
                setVisibleOrGone(findViewById<Group>(R.id.gpGiftInfo), false)
                findViewById<SVGAImageView>(R.id.svgAGiftDistribution).setVideoAndStartAnim(it)
            },
           { endAnima() })
    }

    /**
     * Only message 0 is handled, and it calls exit on the view if it is still referenced. Other
     * message codes are ignored.
     */
    class ChildViewHandler(val childView: SoftReference<GiftDistributionChildView>) :
        Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> childView.get()?.exit()
            }
        }
    }


     /**
      * Updates a row that is already showing when the same gift is sent again. Unlike
      * setDataAndStartAnim, a giftCount of 0 is passed through unchanged, so addCountView may show
      * no plain digits.
      */
     fun groupGiftAnim(giftMsg: ChatMessage) {

            addCountView(giftMsg.giftCount,giftMsg.hit_count.toInt())

            // The pulse goes on the combo row when there is a combo, otherwise on the plain count
            // row, matching the row addCountView filled.
            if (giftMsg.hit_count.toInt() > 1) {
                //设置数量动画
                val continuousContainsView = findViewById<LinearLayout>(R.id.continuousContainsView)
                startCountAnim(continuousContainsView)
            } else {
                val giftCountGroup = findViewById<LinearLayout>(R.id.giftCountGroup)
                startCountAnim(giftCountGroup)
            }

            if (TextUtils.isEmpty(giftMsg.gift_exhibition_svg)) {
                // A hit without an exhibition SVGA keeps the one already held, so exit plays the
                // latest one.
                giftMsg.gift_exhibition_svg = currentChatMessage?.gift_exhibition_svg
            }
            // This hit becomes the held message, so later hits are compared against its hit_count.
            currentChatMessage = giftMsg
            viewHandler.run {
                // Removing the pending exit before posting resets the timer. For example, gifts at
                // 0s and 2s make the row exit at 5s, not 3s.
                removeMessages(0)
                sendEmptyMessageDelayed(0, (3 * 1000).toLong())
            }

    }



    /**
     * Starts a new round. Fields are filled first, then the entry animation, then the count
     * animation, and finally the three-second exit message is posted.
     */
    fun setDataAndStartAnim(giftMsg: ChatMessage) {
        currentChatMessage = giftMsg
        // Re-shows the info group, since an earlier exit may have hidden it while playing an
        // exhibition SVGA.
        setVisibleOrGone(findViewById<Group>(R.id.gpGiftInfo), true)
        findViewById<SVGAImageView>(R.id.svgAGiftDistribution).clear()
        val msgStr = context.getString(R.string.gift_name_desc, giftMsg.giftName)
        // The head image is shown only when isShowHead is 1 and the view exists. For the fixed
        // nickname compared below, a local drawable is used instead of loading headimage120.
        if (giftMsg.isShowHead == 1) {
            if (findViewById<ImageView>(R.id.disHead) != null) {
                findViewById<ImageView>(R.id.disHead).visibility =View.VISIBLE
                if (TextUtils.equals(giftMsg.nickname, "神秘人")) {
                    findViewById<ImageView>(R.id.disHead).setImageResource(R.drawable.icon_mystery_man)
                } else {
                    ImageLoader.loadWithPlaceholderBitmap(
                        mContext, giftMsg.headimage120,
                        findViewById<ImageView>(R.id.disHead)
                    )
                }
            }else{
                ViewUtil.hide(findViewById<ImageView>(R.id.disHead))
            }
        }else{
            ViewUtil.hide(findViewById<ImageView>(R.id.disHead))
        }



        // A null URL leaves the background from the previous round in place. Any exception while
        // setting the background falls back to the default drawable.
        var giftBgUrl= giftMsg.send_gift_background_url
        if (giftBgUrl != null) {
            try {
                setBgImageOrSvga(giftBgUrl)
            } catch (e: Exception) {
                findViewById<ImageView>(R.id.itemBgIv).visibility = View.VISIBLE
                findViewById<SVGAImageView>(R.id.itemBgSvga).visibility = View.GONE
                findViewById<ImageView>(R.id.itemBgIv)
                    .setImageResource(R.drawable.gift_distribution_default_bg)
            }
        }


        // The wish tag takes precedence over the week tag. When both are empty, the tag view is
        // hidden.
        if (!TextUtils.isEmpty(giftMsg.wish_gift_tag)) {
            setVisibleOrGoneSafely(findViewById<ImageView>(R.id.ivWishGiftTag), true)
            ImageLoader.loadDefaultPlaceholder(mContext,giftMsg.wish_gift_tag, findViewById<ImageView>(R.id.ivWishGiftTag))
        } else if (!TextUtils.isEmpty(giftMsg.week_gift_tag)) {
            setVisibleOrGoneSafely(findViewById<ImageView>(R.id.ivWishGiftTag), true)
            ImageLoader.loadDefaultPlaceholder(mContext,giftMsg.week_gift_tag, findViewById<ImageView>(R.id.ivWishGiftTag))
        } else {
            setVisibleOrGoneSafely(findViewById<ImageView>(R.id.ivWishGiftTag), false)
        }


        // The icon is hidden before the new gift's image is loaded into it.
        findViewById<ImageView>(R.id.disGiftIcon).visibility =View.GONE

        findViewById<TextView>(R.id.disGiftInfo).text = msgStr
        findViewById<TextView>(R.id.disSendName).text = giftMsg.nickname

        // The resource version is appended as the v query value, so the icon URL changes whenever
        // that version value changes.
        val giftUrlversion =
            DownloadResourceManager.getInstance().getResourceUrl("${giftMsg.gid}")
        ZalvoTiaApplication.loadImage(
            context, findViewById<ImageView>(R.id.disGiftIcon),
            "${DomainConfigManager.UrlConfig.getInstance().resolveUrl("https://img.img.livecdn.example/resource/mobile/image/gift/mgift")}${giftMsg.gid}.png?v=$giftUrlversion"
        )

        // A giftCount of 0 is shown as a single gift, which addCountView turns into "X1".
        if (giftMsg.giftCount == 0){
            addCountView(1,1)
        }else{
            addCountView(giftMsg.giftCount,giftMsg.hit_count.toInt())
        }


        startAnima()

        // Picks the same row that addCountView filled, so the pulse runs on visible digits.
        if (giftMsg.hit_count.toInt() > 1) {
            //设置数量动画
            val continuousContainsView = findViewById<LinearLayout>(R.id.continuousContainsView)
            startCountAndIconAnim(continuousContainsView)
        } else {
            val giftCountGroup = findViewById<LinearLayout>(R.id.giftCountGroup)
            startCountAndIconAnim(giftCountGroup)
        }


        //3秒钟后消失
        viewHandler.sendEmptyMessageDelayed(0, (3 * 1000).toLong())
    }




    //加载缓存
    private fun startBgSvga(url: String) {
        // On a cache hit, the stored entity is set directly with no parsing.
        val entity: SVGAVideoEntity? = lruCache.get(url)
        if (entity != null) {
            findViewById<SVGAImageView>(R.id.itemBgSvga)
                .setVideoItem(entity)
            findViewById<SVGAImageView>(R.id.itemBgSvga).startAnimation()
        } else {
            // Splits the URL at its last '/'. For example, "a/b/bg.svga" gives substring "bg.svga"
            // (the file name) and substring2 "a/b/" (the prefix), which are used to look up a
            // downloaded local copy.
            val substring: String = url.substring(url.lastIndexOf("/") + 1, url.length)
            val substring2: String = url.substring(0, url.lastIndexOf("/") + 1)
            val parseCompletion: SVGAParser.ParseCompletion = object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    findViewById<SVGAImageView>(R.id.itemBgSvga)
                        .setVideoItem(videoItem)
                    findViewById<SVGAImageView>(R.id.itemBgSvga).startAnimation()
                    // Only successfully decoded entities are cached, so a failed URL is retried on
                    // its next use.
                    lruCache.put(url, videoItem)
                }

                override fun onError() {
                    // On a decode error, the downloaded file named by substring is deleted through
                    // the download manager.
                    BigResourcesDownManage.getInstance().deleteFile(substring)
                }
            }
            try {
                val downloadFile: File? =
                    BigResourcesDownManage.getInstance()
                        .getDownloadFile(substring2, substring)
                // With no local file, the SVGA is decoded from the network URL. Otherwise it is
                // decoded from the file stream, with substring as the cache key. Exceptions here
                // are swallowed, leaving the SVGA view visible but unchanged.
                if (downloadFile == null) {
                    parser.decodeFromURL(URL(url), parseCompletion)
                } else {
                    parser.decodeFromInputStream(FileInputStream(downloadFile), substring, parseCompletion, true)
                }
            } catch (e: Exception) {
            }
        }
    }


    //背景设置 默认或者自定义图片
    private fun setBgImageOrSvga(bgUrl:String) {
        // A URL that is empty, or lacks a '.' or a '/', gets the default background drawable.
        if (TextUtils.isEmpty(bgUrl) || bgUrl.lastIndexOf(".") == -1 || bgUrl.lastIndexOf("/") == -1) {
            findViewById<ImageView>(R.id.itemBgIv).visibility = View.VISIBLE
            findViewById<SVGAImageView>(R.id.itemBgSvga).visibility = View.GONE
            findViewById<ImageView>(R.id.itemBgIv).setImageResource(R.drawable.gift_distribution_default_bg)
            return
        } else {
            val substring = bgUrl.substring(bgUrl.lastIndexOf("."), bgUrl.length)
            if (TextUtils.equals(".svga", substring)) {
                findViewById<ImageView>(R.id.itemBgIv).visibility = View.GONE
                findViewById<SVGAImageView>(R.id.itemBgSvga).visibility = View.VISIBLE
                startBgSvga(bgUrl)
            } else {
                findViewById<ImageView>(R.id.itemBgIv).visibility = View.VISIBLE
                findViewById<SVGAImageView>(R.id.itemBgSvga).visibility = View.GONE
                ImageLoader.loadSimpleCache(
                    mContext,
                    bgUrl, findViewById<ImageView>(R.id.itemBgIv)
                )
            }
        }
    }



    /**
     * Calls stopAnimation and clear on the background SVGA view when the row leaves the window, and ignores any
     * exception they throw.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try{
            if (findViewById<SVGAImageView>(R.id.itemBgSvga) != null){
                findViewById<SVGAImageView>(R.id.itemBgSvga).stopAnimation()
                findViewById<SVGAImageView>(R.id.itemBgSvga).clear()
            }
        }catch (e:Exception){

        }

    }

}
