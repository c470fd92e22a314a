/*
 * Previews one dress-up item for the current user inside a rounded frame. initDressupView chooses
 * a child layout by tab id, swaps it in, and fills it from the first goods entry, or resets it to
 * defaults when there are no goods. Badge previews go through setBadgeData, which builds a
 * spannable nickname with a level badge. Once checkBadgeRes has counted every goods entry as
 * ready, it appends the badge images. Enter-room previews loop slide and star-light animations
 * held in animSet; their end listeners replay the set through a clone, and attach and detach
 * resume and pause it.
 */
package velnelio.m55lp.xizjl.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGAParser

import java.io.File
import java.io.FileInputStream
import java.lang.ref.SoftReference
import java.net.MalformedURLException
import java.net.URL

import kotlin.math.max
import kotlin.math.min

import kotlinx.android.synthetic.main.layout_my_dressup_badge_2.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_bubble.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_car.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_enter_field.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_enterroom.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_frame.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_infocard.view.*
import kotlinx.android.synthetic.main.layout_my_dressup_mic_circle.view.*

import com.blankj.utilcode.util.ScreenUtils

import pl.droidsonroids.gif.GifDrawable

import app.AppGlobals
import l.z.a.m.download.DownloadManager
import app.shared.core.data.util.DensityUtil
import lib.live.core.view.ext.util.DpUtil
import app.util.DomainConfigManager
import app.util.HeadframeLoader
import app.util.ImageLoader
import app.util.LiveImageLoader
import app.util.RoomNavigator
import app.util.AppUtils
import app.util.SpecialEnterSvgaCallback
import app.util.SvgaCompleteCallback
import app.live.overlay.BadgeSpan

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.DressUpGoods
import velnelio.m55lp.xizjl.bean.DressUpTab
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.common.util.AppInitDownloadResHelper
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage
import velnelio.m55lp.xizjl.common.util.gift.DressUpVideoManager
import velnelio.m55lp.xizjl.common.util.gift.LiveRoomGiftView
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout

/**
 * Shows one preview at a time. The lazy child layouts are inflated once and reused on later calls,
 * so visibility, margins, sizes and images set on them carry over until a later call overwrites
 * them.
 */
class MyDressUpFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoundFrameLayout(context, attrs) {
    /**
     * Inflated without attaching. initDressupView adds the view itself after removeAllViews, so
     * the same instance can be removed and added again whenever its tab is chosen.
     */
    private val frameDressupView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_frame, this, false) }
    private val carDressupView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_car, this, false) }
    private val badgeDressupView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_badge_2, this, false) }
    private val bubbleDressupView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_bubble, this, false) }
    private val infoCardDressupView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_infocard, this, false) }
    private val micCircleDressupView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_mic_circle, this, false) }
    private val enterRoomDressupView: View by lazy { LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_enterroom, this, false) }
    private val enterFieldDressUpView by lazy { LayoutInflater.from(context).inflate(R.layout.layout_my_dressup_enter_field, this, false) }
    /**
     * Shared parser that decodes the mic-circle and enter-field SVGA animations.
     */
    val mSVGAParser: SVGAParser = SVGAParser.shareParser()
    /**
     * Looping animation of the enter-room preview. It is replaced by a clone on every replay and
     * set to null only by initDressupView.
     */
    var animSet: AnimatorSet? = null
    /**
     * Number of goods entries counted as ready in the current checkBadgeRes pass. Each pass resets
     * it to zero before counting.
     */
    private var loadedCount = 0

    /**
     * Synchronized because download callbacks call it from worker threads while the loop may call
     * it on the calling thread. It is true only for the call that brings the count exactly to
     * total: with 3 entries the third call returns true, and any later call sees 4 and returns
     * false.
     */
    private fun countLoaded(total: Int): Boolean = synchronized(this) { ++loadedCount == total }

    /**
     * Counts an entry as ready at once when it has no badge id, has the id handled separately
     * below, or its file already exists in the badge directory. Otherwise it starts a download and
     * counts the entry when that succeeds. onResReady runs once, from whichever count hits the
     * total. For example, with two entries where the first file exists and the second must
     * download, the loop reaches 1 and stops; the success callback then reaches 2 and posts
     * onResReady.
     */
    private fun checkBadgeRes(dressUpGoods: List<DressUpGoods>, onResReady: () -> Unit) {
        loadedCount = 0
        for (entity in dressUpGoods) {
            var ready = false
            var badgeId = entity.badge_id

            if (badgeId != null && !TextUtils.isEmpty(badgeId)) {

                // Entries with this id are not looked up in the badge directory. setBadgeData
                // fetches their image from the goods url, so they count as ready without a
                // download.
                if (!TextUtils.equals(badgeId, "20200720003")) {
                    val badgeDir = RoomNavigator.getBadgeDir(context)

                    val badgeFile = File(badgeDir, badgeId)

                    // The cached file is named by the bare badge id, and that id is the name
                    // handed to downloadBadge for the downloaded copy.
                    if (badgeFile.exists()) {
                        ready = countLoaded(dressUpGoods.size)
                    } else {
                        // The URL is the resource base passed through DomainConfigManager's domain
                        // replacement, followed by the badge id and ".png".
                        downloadBadge(DomainConfigManager.getInstance().replaceResourceDomain("https://img.media.example/public/img/badge/") + "$badgeId.png", badgeId, object : DownloadManager.DownloadCallback {
                            override fun onDownloadSuccess(file: File?) {
                                if (countLoaded(dressUpGoods.size)) {
                                    // The success callback runs on the download thread, so the
                                    // final callback, which edits a TextView, is handed to
                                    // runOnMainThread.
                                    runOnMainThread({
                                        onResReady()
                                    })
                                }
                            }

                            override fun onDownloadFailed(e: Exception?) {
                            }

                            override fun onDownloading(progress: Long, total: Long) {
                            }

                        })
                    }

                } else {
                    ready = countLoaded(dressUpGoods.size)
                }
            } else {
                ready = countLoaded(dressUpGoods.size)
            }
            // True at most once per pass, because countLoaded returns true only for the call that
            // reaches the total. That happens here only when every entry was ready without waiting
            // for a download.
            if (ready) {
                onResReady()
            }
        }
    }

    /**
     * Runs the download on a new thread so the caller is not blocked. An exception thrown by the
     * download call is printed and the callback is not invoked from here.
     */
    private fun downloadBadge(url: String, badgeId: String, onFinish: DownloadManager.DownloadCallback) {
        if (context == null) {
            return
        }
        Thread(Runnable {
            try {
                AppUtils.downloadFile(RoomNavigator.getBadgeDir(context), url, badgeId, onFinish)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }).start()
    }

    /**
     * Returns the decoded badge from the badge directory. It returns null when the id is null or
     * the file is missing, and also when decoding throws an index or null-pointer exception.
     */
    fun loadBadgeBitmap(badgeId: String?): Bitmap? {
        if (badgeId == null) return null

        var badgeDrawable: Bitmap? = null

        try {
            var badgesDir = RoomNavigator.getBadgeDir(context)
            var badgeFile = File(badgesDir, badgeId)
            if (badgeFile.exists()) {
                badgeDrawable = ImageLoader.decodeFile(badgeFile)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return badgeDrawable
    }

    /**
     * Builds the nickname followed by " [levelbadge]", then covers that tag with a level image
     * span. For non-anchors with a custom GIF level the image is an animated GIF; anchors get a
     * credit-level resource, and other users get a wealth-level bitmap. Goods badges are appended
     * to the same builder afterwards.
     */
    private fun setBadgeData(tv_nickname: TextView, list: List<DressUpGoods>?, animatorEnable: Boolean) {
        val user = AppGlobals.currentUser
        user ?: return
        val nickname = user?.nickname
        val nicknameSpan = SpannableStringBuilder(nickname)
        var bitmap: Bitmap? = null

        val levelBadge = RoomNavigator.getUserCustomLevel(user.uid.toString())
        // Only non-anchors whose custom level URL contains ".gif" take the animated path. Everyone
        // else falls to the bitmap branch below.
        if (levelBadge != null && !TextUtils.isEmpty(levelBadge.levelUrl) && levelBadge.levelUrl.contains(".gif") && user.is_anchor != 1) {
            val gifDrawable = LiveImageLoader.getInstance().getCachedGif(levelBadge.levelUrl)
            val tag = "[levelbadge]"
            nicknameSpan.append(" $tag")
            // The span range is the placeholder text just appended. The ImageSpan draws the image
            // in place of those characters.
            val badgeStart = nicknameSpan.indexOf(tag)
            val badgeEnd = badgeStart + tag.length

            if (gifDrawable != null) {
                try {
                    val w = gifDrawable.intrinsicWidth
                    val h = gifDrawable.intrinsicHeight
                    val w1 = DensityUtil.dip2px(AppGlobals.appContext, 46f)
                    // Height keeps the GIF's aspect ratio at a width of 46dp. For example, a 92x40
                    // GIF on a 3x screen (w1 = 138px) gives h1 = (138 * 0.4348).toInt() = 60.
                    val h1 = (w1 * (h / w.toFloat())).toInt()
                    gifDrawable.setBounds(0, 0, w1, h1)
                    val imageSpan = ImageSpan(gifDrawable, DynamicDrawableSpan.ALIGN_CENTER)
                    nicknameSpan.setSpan(imageSpan, badgeStart, badgeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tv_nickname.setText(nicknameSpan)
                    tv_nickname.requestFocus()
                } catch (ex: Exception) {
                }
            } else {
                // Cache miss: the GIF loads asynchronously. The callback sizes it the same way as
                // the cached path and stores it with putCache, so the next call for this URL takes
                // the cached branch.
                LiveImageLoader.getInstance().loadSpannable(tv_nickname, nicknameSpan, badgeStart, badgeEnd, levelBadge.levelUrl) { tv_nickname1, ss, url, start1, end1, resource ->

                    try {
                        val w = resource!!.intrinsicWidth
                        val h = resource.intrinsicHeight
                        val w1 = DensityUtil.dip2px(AppGlobals.appContext, 46f)
                        val h1 = (w1 * (h / w.toFloat())).toInt()
                        resource.setBounds(0, 0, w1, h1)
                        LiveImageLoader.getInstance().putCache(url, resource)
                        val imageSpan = ImageSpan(resource, DynamicDrawableSpan.ALIGN_CENTER)
                        ss.setSpan(imageSpan, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        tv_nickname1.setText(ss)
                        tv_nickname1.requestFocus()
                    } catch (ex: Exception) {
                    }
                }
            }
        } else {
            // Anchors always take this branch, because the GIF branch above excludes is_anchor 1.
            if (user.getIs_anchor() == 1) {
                bitmap = BitmapFactory.decodeResource(resources, RoomNavigator.getCreditLevelRes(user.creditlevel))
            } else {
                bitmap = RoomNavigator.getWealthLevelBitmap(context, user.getWealthlevel(), user.uid.toString())
            }
            if (bitmap != null) {
                val tag = "[levelbadge]"
                nicknameSpan.append(" $tag")
                var picSpan = BadgeSpan(context, bitmap)
                val badgeStart = nicknameSpan.indexOf(tag)
                val badgeEnd = badgeStart + tag.length
                nicknameSpan.setSpan(picSpan, badgeStart, badgeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        if (list != null && list.isNotEmpty()) {
            // Posted so it runs after the text is laid out. It starts any GifDrawable among the
            // compound drawables.
            tv_nickname?.post {
                val drawables = tv_nickname?.compoundDrawables
                drawables?.forEach {
                    if (it is GifDrawable) {
                        it.start()
                    }
                }
            }
            // This may run before the setText at the end of this method (all badges ready at once)
            // or later (after a download). Either way it appends to the same builder. The result
            // is the level badge followed by one span per goods entry that yields a bitmap, in
            // list order, each covering its own badge id text.
            checkBadgeRes(list) {
                list.forEach {
                    if (TextUtils.equals(it.badge_id, "20200720003")) {
                        // This id takes its image from the goods url through ImageLoader instead
                        // of the badge directory. That is why checkBadgeRes counts it without
                        // downloading.
                        val fetchBitmap = ImageLoader.fetchBitmap(context, it.url)
                        fetchBitmap?.let { bitmap ->
                            val tag = "${it.badge_id}"
                            nicknameSpan.append(" $tag")
                            val span = BadgeSpan(context, fetchBitmap, 1, true)
                            val badgeStart = nicknameSpan.indexOf(tag)
                            val badgeEnd = badgeStart + tag.length
                            nicknameSpan.setSpan(span, badgeStart, badgeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }

                    } else {
                        val badgeBitmap = loadBadgeBitmap(it.badge_id)

                        badgeBitmap?.let { bitmap ->
                            val tag = "${it.badge_id}"
                            nicknameSpan.append(" $tag")
                            val span = BadgeSpan(context, badgeBitmap, 1, true)
                            val badgeStart = nicknameSpan.indexOf(tag)
                            val badgeEnd = badgeStart + tag.length
                            nicknameSpan.setSpan(span, badgeStart, badgeEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                tv_nickname.setText(nicknameSpan)
                tv_nickname.requestFocus()
            }
        }
        // Shows the nickname with the level badge right away, so it is visible while goods badges
        // are still downloading. When the badges were ready synchronously, the builder already
        // contains them at this point.
        tv_nickname?.setText(nicknameSpan)
        tv_nickname?.requestFocus()

    }

    /**
     * Levels below the size of the string array map straight to the array entry. Higher levels
     * look for a custom level entry whose uid matches, and keep the default name when none
     * matches. With a 30-name array, level 5 returns names[5], while level 40 searches the custom
     * list.
     */
    fun getLevelName(uid: Long, level: Int): String? {
        val levelNames = context.resources.getStringArray(R.array.user_level_name)
        var levelName: String? = "自封神"
        if (level < levelNames.size) {
            levelName = levelNames[level]
        } else {
            val levelNameNewList = RoomNavigator.getUserCustomLevelList()
            if (levelNameNewList != null && levelNameNewList.size > 0) {
                for (levelNameNew in levelNameNewList) {
                    if (levelNameNew != null && levelNameNew.uid != 0L) {
                        // Compares uids as strings and skips entries whose uid is 0.
                        if (TextUtils.equals("" + uid, "" + levelNameNew.uid.toString())) {
                            levelName = levelNameNew.levelName
                            break
                        }
                    }
                }
            }
        }
        return levelName
    }

    /**
     * Called for each selection. Listeners are removed before cancel because AnimatorSet.cancel
     * also delivers onAnimationEnd, and the end listeners would otherwise start the loop again.
     * Tabs 1 to 8 map to frame, car, badge, bubble, info card, mic circle, enter room and enter
     * field. Any other id shows a notice.
     */
    fun initDressupView(dressUpTab: DressUpTab, dressUpGoods: List<DressUpGoods>?, video_dress_up_anim: LiveRoomGiftView, isDress: Boolean) {
        animSet?.let {
            it.removeAllListeners()
            it.cancel()
        }
        animSet = null
        removeAllViews()
        when (dressUpTab.id) {
            1 -> {
                addView(frameDressupView)
                val user = AppGlobals.currentUser
                user?.let {
                    ImageLoader.loadWithPlaceholderBitmap(context, user.avatarUrl120, frameDressupView.iv_dressup_avatar)
                    // Writes the previewed frame into the shared current-user object. With no
                    // goods it writes empty strings, so anything reading AppGlobals.currentUser
                    // afterwards sees the previewed selection.
                    user.headframe = if (dressUpGoods.isNullOrEmpty()) "" else dressUpGoods[0].frame_id
                    user.headframeFullUrl = if (dressUpGoods.isNullOrEmpty()) "" else dressUpGoods[0].headframeFullUrl
                }
                if (dressUpGoods != null && dressUpGoods.isNotEmpty()) {
                    // Prefers the full frame URL and falls back to the frame id when the URL is
                    // empty.
                    if (TextUtils.isEmpty(dressUpGoods[0].headframeFullUrl)) {
                        HeadframeLoader.getInstance().loadFrame(frameDressupView.svga_dressup_frame, dressUpGoods[0].frame_id)
                    } else {
                        HeadframeLoader.getInstance().loadFrame(frameDressupView.svga_dressup_frame, dressUpGoods[0].headframeFullUrl)
                    }
                } else {
                    frameDressupView.svga_dressup_frame?.stopAnimation(true)
                }
            }
            2 -> {
                addView(carDressupView)
                if (dressUpGoods != null && dressUpGoods.isNotEmpty()) {
                    ImageLoader.loadWithIntFallback(context, dressUpGoods[0].imgurl, carDressupView.iv_my_dressup_car, R.drawable.icon_my_dressup_car_default)

                    dressUpGoods[0].gid?.let { gid ->
                        carDressupView.iv_my_dressup_car_play?.let {
                            // The play button is shown when the goods is flagged with is_resources
                            // 1, or when AppInitDownloadResHelper returns a non-empty version for
                            // its gid.
                            val isPlayVisible = dressUpGoods[0].is_resources == 1 || !TextUtils.isEmpty(AppInitDownloadResHelper.getVersion(gid, 3))
                            setVisibleOrGone(it, isPlayVisible)
                        }
                        carDressupView.iv_my_dressup_car_play?.setOnClickListener {
                            // Plays this car's video for the gid in the gift view the caller
                            // passed in.
                            DressUpVideoManager.INSTANCE.show(video_dress_up_anim, gid)
                        }
                    }
                } else {
                    carDressupView.iv_my_dressup_car?.setImageResource(R.drawable.icon_my_dressup_car_default)
                    carDressupView.iv_my_dressup_car_play?.visibility = View.GONE
                }
            }
            3 -> {
                addView(badgeDressupView)
                // A null or empty list shows only the nickname and level badge. A non-empty list
                // also appends the goods badges.
                badgeDressupView.tv_my_dressup_badge?.apply {
                    if (dressUpGoods == null || dressUpGoods.isEmpty()) {
                        setBadgeData(this, null, false)
                    } else {
                        setBadgeData(this, dressUpGoods, isDress)
                    }
                }
            }
            4 -> {
                addView(bubbleDressupView)
                val user = AppGlobals.currentUser
                user?.let {
                    // The plain nickname is set first, and setBadgeData then replaces it with the
                    // spannable version that includes the level badge.
                    bubbleDressupView.tv_nickname.text = it.nickname
                    setBadgeData(bubbleDressupView.tv_nickname, null, false)
                }
                if (dressUpGoods != null && dressUpGoods.isNotEmpty()) {
                    // Scale is the rounded screen density halved and clamped to 1..1.5, and
                    // margins are 3dp times (scale - 1). For example, density 3 gives 1.5 and a
                    // 1.5dp margin; density 2 gives 1.0 and no margin; density 4 gives 2, clamped
                    // to 1.5.
                    val dpScale = Math.round(ScreenUtils.getScreenDensity())
                    val chatStyleScale = min(dpScale / 2f, 1.5f)
                    val chatStyleScale1 = max(chatStyleScale, 1f)
                    val margins = (dpToPx(context, 3) * (chatStyleScale1 - 1)).toInt()
                    val chat_path = dressUpGoods[0].chat_path
                    if (chat_path != null) {
                        // Needs at least five paths. Each non-empty path at index i goes to child
                        // i of the bubble container, but only when that child is an ImageView.
                        if (chat_path.size >= 5) {
                            chat_path?.forEachIndexed { index, s ->
                                if (!TextUtils.isEmpty(s) && cl_bubble_container.getChildAt(index) is ImageView) {
                                    val imageView = bubbleDressupView.cl_bubble_container.getChildAt(index) as ImageView

                                    // Paths other than index 0 are shown at their bitmap size
                                    // multiplied by the scale. For example, a 20x20 bitmap at
                                    // scale 1.5 gets a 30x30 view.
                                    if (index != 0) {
                                        Glide.with(context).asBitmap().load(s).into(object : CustomTarget<Bitmap>() {

                                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                                imageView.layoutParams.width = (resource.width * chatStyleScale1).toInt()
                                                imageView.layoutParams.height = (resource.height * chatStyleScale1).toInt()
                                                imageView.setImageBitmap(resource)
                                            }

                                            override fun onLoadCleared(placeholder: Drawable?) {}
                                        })

                                    } else {
                                        (imageView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(margins, margins, margins, margins)
                                        // Index 0 is loaded as a raw file and decoded here, so the
                                        // code can read the bitmap's nine-patch chunk. A valid
                                        // chunk makes it a stretchable background; otherwise it is
                                        // shown as a plain image.
                                        Glide.with(context).asFile().load(s).into(object : CustomTarget<File>() {
                                            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                                var bitmap = FileInputStream(resource).use { BitmapFactory.decodeStream(it) } ?: return

                                                if (bitmap.getNinePatchChunk() != null && NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {

                                                    val ninePatchDrawable = NinePatchDrawable(context.resources, bitmap, bitmap.getNinePatchChunk(), Rect(), null)
                                                    imageView.background = ninePatchDrawable
                                                } else {
                                                    imageView.setImageBitmap(bitmap)
                                                }
                                            }

                                            override fun onLoadCleared(placeholder: Drawable?) {}
                                        })
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Restores the default bubble background and clears the images left from a
                    // previous bubble preview, since this layout is reused.
                    bubbleDressupView.cl_chat_container.setBackgroundResource(R.drawable.shape_dress_up_bubble_bg)
                    bubbleDressupView.iv_bubble_bg.background = null
                    bubbleDressupView.iv_bubble_bl.setImageDrawable(null)
                    bubbleDressupView.iv_bubble_br.setImageDrawable(null)
                    bubbleDressupView.iv_bubble_tl.setImageDrawable(null)
                    bubbleDressupView.iv_bubble_tr.setImageDrawable(null)
                }

            }
            5 -> {
                // Margins are set after addView, because that call gives the child FrameLayout
                // params, which are margin params.
                addView(infoCardDressupView)
                (infoCardDressupView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = dpToPx(context, 10)
                (infoCardDressupView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = dpToPx(context, 10)
                val user = AppGlobals.currentUser
                user?.let {
                    infoCardDressupView.tv_infocard_nickname.text = it.nickname
                    ImageLoader.loadWithPlaceholderBitmap(context, user.avatarUrl120, infoCardDressupView.iv_infocard_avatar)
                }
                if (dressUpGoods != null && dressUpGoods.isNotEmpty()) {
                    val goods = dressUpGoods[0]
                    ImageLoader.loadSimpleCache(context, goods.nameplate_img, infoCardDressupView.iv_infocard_bg)
                    ImageLoader.loadWithPlaceholderBitmap(context, goods.nameplate_frame, infoCardDressupView.iv_infocard_frame)
                } else {
                    infoCardDressupView.iv_infocard_frame.setImageDrawable(null)
                    infoCardDressupView.iv_infocard_bg.setImageDrawable(null)
                }
            }
            6 -> {
                addView(micCircleDressupView)
                val user = AppGlobals.currentUser
                user?.let {
                    ImageLoader.loadWithPlaceholderBitmap(context, user.avatarUrl120, micCircleDressupView.iv_miccircle_avatar)
                }
                if (dressUpGoods != null && dressUpGoods.isNotEmpty()) {
                    // Visible and cleared when detached. The decode callback holds the SVGA view
                    // only through a SoftReference.
                    if (micCircleDressupView.svga_miccircle != null) {
                        micCircleDressupView.svga_miccircle.visibility = View.VISIBLE
                        micCircleDressupView.svga_miccircle.setClearsAfterDetached(true)
                    }
                    if (!dressUpGoods[0].imgurl.isNullOrEmpty()) {
                        try {
                            mSVGAParser.decodeFromURL(URL(dressUpGoods[0].imgurl),
                                SvgaCompleteCallback(SoftReference(micCircleDressupView.svga_miccircle)), null)
                        } catch (e: MalformedURLException) {
                            // A malformed goods URL clears the image instead of decoding.
                            micCircleDressupView.svga_miccircle.setImageDrawable(null)
                        }
                    }
                } else {
                    micCircleDressupView.svga_miccircle.clearAnimation()
                }
            }
            7 -> {
                addView(enterRoomDressupView)
                // Special SVGA info takes priority. On success the SVGA view is sized from the
                // info's width (dp) and height (dpToPxVertical), shown, and started, and the
                // static banner is hidden.
                if (!dressUpGoods.isNullOrEmpty() && dressUpGoods?.get(0)?.specialSvgInfo != null) {
                    dressUpGoods?.get(0)?.specialSvgInfo?.let { specialSvgInfo ->
                        SvgUtil.startLevelSvg(specialSvgInfo.url, specialSvgInfo.img_placeholder, specialSvgInfo.text_placeholder, { videoItem, dynamicEntity ->
                            setVisibleOrGone(enterRoomDressupView.svg_enter_room, true)
                            enterRoomDressupView.svg_enter_room.layoutParams.width = dpToPx(context, specialSvgInfo.width)
                            enterRoomDressupView.svg_enter_room.layoutParams.height = dpToPxVertical(context, specialSvgInfo.height)
                            setVisibleOrGone(enterRoomDressupView.cl_enterroom_container, false)
                            enterRoomDressupView?.svg_enter_room?.setVideoItem(videoItem, dynamicEntity)
                            enterRoomDressupView?.svg_enter_room?.startAnimation()
                        }, {

                        })
                    }
                } else {
                    // Static banner: the nickname followed by the fixed "entered the live room"
                    // text.
                    val user = AppGlobals.currentUser
                    user?.let {
                        enterRoomDressupView.tv_enter_content.text = "${user.nickname} 进入直播间"
                    }
                    setVisibleOrGone(enterRoomDressupView.svg_enter_room, false)
                    setVisibleOrGone(enterRoomDressupView.cl_enterroom_container, true)
                    (enterRoomDressupView.tv_enter_content.layoutParams as ViewGroup.MarginLayoutParams).marginStart = dpToPx(context, 20)
                    if (dressUpGoods != null && dressUpGoods.isNotEmpty()) {
                        // With goods, the banner image comes from the goods. The star-light
                        // animation plays only when both special_sao and special_icon are present;
                        // otherwise the plain slide-in plays.
                        enterRoomDressupView.tv_enter_level.text = ""
                        Glide.with(context).load(dressUpGoods[0].imgurl).into(enterRoomDressupView.iv_enterroom_bg)
                        if (!TextUtils.isEmpty(dressUpGoods[0].special_sao) && !TextUtils.isEmpty(dressUpGoods[0].special_icon)) {
                            Glide.with(context).load(dressUpGoods[0].special_icon).into(enterRoomDressupView.iv_star)
                            Glide.with(context).load(dressUpGoods[0].special_sao).into(enterRoomDressupView.iv_light)
                            playStarLight(enterRoomDressupView.cl_enterroom_container, iv_star, iv_light, true)
                        } else {
                            playSlideIn(enterRoomDressupView.cl_enterroom_container, true)
                        }
                    } else {
                        val user = AppGlobals.currentUser
                        user?.let {
                            // Without goods, a VIP seat shows the guest label with star-light.
                            // Otherwise the level name is shown: wealth 11..22 slides in on the
                            // normal background, 23 and above plays star-light on the higher
                            // background, and below 11 shows a dark rounded text background with
                            // no level and no animation. For example, level 15 slides in.
                            if (it.isVipSeat == 1) {
                                enterRoomDressupView.iv_light.setImageResource(R.drawable.ic_enter_room_light03)
                                enterRoomDressupView.iv_enterroom_bg.setImageResource(R.drawable.bg_rich_man_come_guest)
                                enterRoomDressupView.tv_enter_level.text = "贵宾"
                                playStarLight(enterRoomDressupView.cl_enterroom_container, iv_star, iv_light, true)
                            } else {
                                enterRoomDressupView?.tv_enter_level?.text = getLevelName(it.uid, it.wealthlevel)
                                if (11 <= it.wealthlevel && 22 >= it.wealthlevel) {
                                    enterRoomDressupView.iv_light.setImageResource(R.drawable.ic_enter_room_light)
                                    enterRoomDressupView.iv_enterroom_bg.setImageResource(R.drawable.bg_rich_man_come_momal)
                                    playSlideIn(enterRoomDressupView.cl_enterroom_container, true)
                                } else if (it.wealthlevel >= 23) {
                                    enterRoomDressupView.iv_light.setImageResource(R.drawable.ic_enter_room_light02)
                                    enterRoomDressupView.iv_enterroom_bg.setImageResource(R.drawable.bg_rich_man_come_higher)
                                    playStarLight(enterRoomDressupView.cl_enterroom_container, iv_star, iv_light, true)
                                } else {
                                    (enterRoomDressupView.tv_enter_content.layoutParams as ViewGroup.MarginLayoutParams).marginStart = dpToPx(context, 0)
                                    enterRoomDressupView.tv_enter_content.background = ContextCompat.getDrawable(context, R.drawable.shape_5c000000_corner8)
                                    enterRoomDressupView.tv_enter_level.text = ""
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                addView(enterFieldDressUpView)
                // No goods: hides the SVGA and shows the nickname text. With goods it does the
                // opposite, and it returns without loading anything when specialId or
                // special_bit_map is empty.
                if (dressUpGoods == null || dressUpGoods.isEmpty()) {
                    enterFieldDressUpView.svga_enter_field.visibility = View.GONE
                    enterFieldDressUpView.tv_enter_field_content.visibility = View.VISIBLE
                    val user = AppGlobals.currentUser
                    user?.let {
                        enterFieldDressUpView.tv_enter_field_content.text = "${user.nickname} 进入直播间"
                    }
                } else {
                    enterFieldDressUpView.tv_enter_field_content.visibility = View.GONE
                    enterFieldDressUpView.svga_enter_field.visibility = View.VISIBLE
                    val goods = dressUpGoods[0]
                    try {
                        if (goods.specialId == null || goods.specialId?.length == 0) {
                            return
                        }
                        if (goods.special_bit_map == null || goods.special_bit_map?.length == 0) {
                            return
                        }


                        val enterRoomVipCallback = SpecialEnterSvgaCallback(SoftReference(enterFieldDressUpView.svga_enter_field), goods.specialId, goods.special_bit_map)
                        // The file name is built from specialId. A local copy from
                        // BigResourcesDownManage is preferred; otherwise the same name is fetched
                        // from the resource base after domain replacement. Decode errors here are
                        // swallowed.
                        val fileName = "enterroom_localtycoon_" + goods.specialId + ".svga"
                        var file: File? = null
                        try {
                            file = BigResourcesDownManage.get().getActiveSvga(fileName)
                            if (file != null) {
                                var inputStream = FileInputStream(file)
                                mSVGAParser.decodeFromInputStream(inputStream, fileName, enterRoomVipCallback, true, null, fileName)
                            } else {
                                val url = DomainConfigManager.getInstance().replaceResourceDomain("https://img.media.example/resource/mobile/activeSvga/") + fileName
                                mSVGAParser.decodeFromURL(URL(url), enterRoomVipCallback, null)
                            }
                        } catch (ex: Exception) {

                        }

                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            else -> {
                // Unknown tab id: adds a full-size, centered, white 14sp notice asking the user to
                // upgrade the app to view this item. The params are cast after addView, since that
                // call assigns default FrameLayout params.
                if (context != null) {
                    val textView = TextView(context)
                    textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    textView.setText("应用版本过低，请升级版本后查看！")
                    addView(textView)
                    val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
                    layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
                    layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
                    textView.layoutParams = layoutParams
                    textView.gravity = android.view.Gravity.CENTER
                }
            }
        }
    }

    /**
     * A fresh build slides the target in from the right over 500ms, holds it for 1500ms, then
     * slides it out left over 500ms, about 2.5s per cycle. With a short side of 1080 px,
     * translationX goes 1080 to 0, then 0 to -1080. A replay clones the set; Animator.clone copies
     * the listener list, so the end listener carries over and keeps the loop going.
     */
    private fun playSlideIn(target: View, isInit: Boolean) {
        if (animSet == null || isInit) {
            animSet = AnimatorSet()
            val width = AppGlobals.getScreenShortSide(context)
            val slideInAnim = ObjectAnimator.ofFloat(target, "translationX", width.toFloat(), 0f)
            slideInAnim.duration = 500L

            val slideOutAnim = ObjectAnimator.ofFloat(target, "translationX", 0f, -width.toFloat())
            slideOutAnim.duration = 500L
            slideOutAnim.startDelay = 1500L
            addSlideOutListener(target)
            animSet?.playSequentially(slideInAnim, slideOutAnim)
        } else {
            animSet = animSet?.clone()
        }
        animSet?.start()
    }

    /**
     * The listener holds this view and the target only through SoftReferences. If either is
     * cleared, the loop stops at the next end.
     */
    private fun addSlideOutListener(view: View) {
        animSet?.addListener(DressUpSlideOutListener(SoftReference(this), SoftReference(view)))
    }


    /**
     * Each cycle first hides the star. On a fresh build, the slide-in runs 0 to 600ms; the star
     * scales 0.2 to 1 to 0.2 to 1.1 from 600 to 3600ms; the light moves 145dp from 600 to 2100ms.
     * The slide-out starts 3000ms after the slide-in ends, at 3600, and ends at 4200. Replays
     * clone this set along with its listeners.
     */
    private fun playStarLight(animRoot: View, starView: View, lightView: View, isInit: Boolean) {
        animRoot.clearAnimation()
        starView.clearAnimation()
        lightView.clearAnimation()
        starView.visibility = View.INVISIBLE
        val width = AppGlobals.getScreenShortSide(context)

        if (animSet == null || isInit) {
            animSet = AnimatorSet()
            val slideInAnim = ObjectAnimator.ofFloat(animRoot, "translationX", width.toFloat(), 0f)
            slideInAnim.duration = 600L
            // Reveals the star and light once the banner has finished arriving.
            slideInAnim.addListener(StarVisibilityListener(SoftReference(lightView), SoftReference(starView)))
            val slideOutAnim = ObjectAnimator.ofFloat(animRoot, "translationX", 0f, -width.toFloat())
            slideOutAnim.startDelay = 3000L
            slideOutAnim.duration = 600L
            var starScaleAnim1X = ObjectAnimator.ofFloat(starView, "scaleX", 0.2f, 1.0f)
            starScaleAnim1X.duration = 800L
            var starScaleAnim1Y = ObjectAnimator.ofFloat(starView, "scaleY", 0.2f, 1.0f)
            starScaleAnim1Y.duration = 800L
            var starScaleAnim2X = ObjectAnimator.ofFloat(starView, "scaleX", 1f, 0.2f)
            starScaleAnim2X.duration = 800L
            var starScaleAnim2Y = ObjectAnimator.ofFloat(starView, "scaleY", 1f, 0.2f)
            starScaleAnim2Y.duration = 800L
            var starScaleAnim3X = ObjectAnimator.ofFloat(starView, "scaleX", 0.2F, 1.1F)
            starScaleAnim3X.duration = 1400L
            var starScaleAnim3Y = ObjectAnimator.ofFloat(starView, "scaleY", 0.2F, 1.1F)
            starScaleAnim3Y.duration = 1400L
            var star = AnimatorSet()
            star.interpolator = LinearInterpolator()
            star.play(starScaleAnim1X).with(starScaleAnim1Y).before(starScaleAnim2X)
            star.play(starScaleAnim2X).with(starScaleAnim2Y).before(starScaleAnim3X)
            star.play(starScaleAnim3X).with(starScaleAnim3Y)
            star.startDelay = 600L

            val lightMoveAnim1 = ObjectAnimator.ofFloat(lightView, "translationX", 0F, DpUtil.dpToPx(context, 145.0))
            lightMoveAnim1.duration = 1500L
            lightMoveAnim1.startDelay = 600L
            // After the sweep, moves the light back and hides it along with the star until the
            // next cycle.
            lightMoveAnim1.addListener(LightSlideOutListener(SoftReference(context), SoftReference(lightView), SoftReference(starView)))
            animSet?.play(slideInAnim)?.with(star)?.with(lightMoveAnim1)?.before(slideOutAnim)
            addStarLightListener(animRoot, starView, lightView)
        } else {
            animSet = animSet?.clone()
        }
        animSet?.start()
    }


    /**
     * Restarts the star-light cycle with isInit false when the whole set ends, as long as all
     * three views are still referenced.
     */
    private fun addStarLightListener(animRoot: View, starView: View, lightView: View) {
        animSet?.addListener(StarLightAnimListener(SoftReference(this), SoftReference(animRoot), SoftReference(starView), SoftReference(lightView)))
    }


    /**
     * Resumes a set paused by onDetachedFromWindow. It does nothing when no set exists.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animSet?.resume()
    }

    /**
     * Pauses the loop while the view is off-window, so replay listeners do not keep firing in the
     * background.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animSet?.pause()
    }

    /**
     * Replays the slide-in loop when the set ends. It does nothing once the frame view or target
     * has been cleared from its SoftReference.
     */
    class DressUpSlideOutListener(val dressUpFrameView: SoftReference<MyDressUpFrameView>, val view: SoftReference<View>) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
            view.get()?.let { target ->
                dressUpFrameView.get()?.let { frameView ->
                    frameView.playSlideIn(target, false)
                }
            }
        }

        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationStart(p0: Animator?) {
        }

    }

    /**
     * Replays the star-light loop on end. It requires the frame view and all three target views to
     * still be referenced.
     */
    class StarLightAnimListener(val dressUpFrameView: SoftReference<MyDressUpFrameView>, val animRoot: SoftReference<View>, val starView: SoftReference<View>, val lightView: SoftReference<View>) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
            if (animRoot.get() != null && starView.get() != null && lightView.get() != null) {
                dressUpFrameView.get()?.let { frameView ->
                    frameView.playStarLight(animRoot.get()!!, starView.get()!!, lightView.get()!!, false)
                }
            }
        }

        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationStart(p0: Animator?) {
        }

    }

    /**
     * Attached to the slide-in, so the star and light become visible only after the banner is in
     * place.
     */
    class StarVisibilityListener(val lightView: SoftReference<View>, val starView: SoftReference<View>) : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
            starView.get()?.let {
                it.visibility = View.VISIBLE
            }
            lightView.get()?.let {
                it.visibility = View.VISIBLE
            }
        }

        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationStart(p0: Animator?) {
        }
    }

    /**
     * Attached to the light's move. When the move ends it sets the light's x to 50dp, makes it
     * GONE, and makes the star INVISIBLE. The x is set only while the context is still referenced.
     */
    class LightSlideOutListener(val context: SoftReference<Context>, val lightView: SoftReference<View>, val starView: SoftReference<View>) : Animator.AnimatorListener {
        override fun onAnimationRepeat(p0: Animator?) {
        }

        override fun onAnimationEnd(p0: Animator?) {
            context.get()?.let { ctx ->
                lightView.get()?.let { light ->
                    light.x = DpUtil.dpToPx(ctx, 50.0)
                }
            }
            lightView.get()?.let {
                it.visibility = View.GONE
            }
            starView.get()?.let {
                it.visibility = View.INVISIBLE
            }
        }

        override fun onAnimationCancel(p0: Animator?) {
        }

        override fun onAnimationStart(p0: Animator?) {
        }
    }
}
