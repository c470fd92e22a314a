/*
 * Turns chat messages into scrolling gift danmaku over a DanmakuView that is found or inflated
 * lazily from rootView. Messages go into pendingMessages through queueMessage, and each
 * flushMessages call takes one of them. Every content entry of that message is posted 200 ms
 * later. A new background thread then fills in a danmaku and adds it: it sets the text, an avatar
 * ImageSpan when one loads, a random background tag and a start time staggered by the entry's
 * index. Three small soft-reference drawable caches are shared with the background drawer and are
 * emptied by release.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import androidx.collection.LruCache
import com.tencent.qcloud.tim.uikit.utils.BitmapUtils
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import java.lang.ref.SoftReference
import java.util.LinkedList
import kotlin.random.Random
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.ui.widget.DanmakuView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatMessage

/**
 * Holds the view and its context only until release nulls them, so calls made after release find
 * no view and no context and do nothing.
 */
class GiftDanmakuManager(context: Context?, var rootView: View?) {
    var danmakuView: DanmakuView? = null
    private var danmakuContext: DanmakuContext? = null
    var danmakuParserFactory: BaseDanmakuParser
    var context: Context? = context
    /**
     * Filled with keys 1 and 5 set to true in initDanmakuView and handed to preventOverlapping.
     */
    var switchStates = HashMap<Int, Boolean>()

    class DefaultDanmakuFactory : BaseDanmakuParser() {
        override fun parse(): IDanmakus? {
            return Danmakus()
        }
    }

    /**
     * Runs on its own thread, so the avatar download in loadDrawable does not block the caller.
     * Any exception is swallowed and that danmaku is never added, for example an index past the
     * end of danmuBgUrl or a max_time that is not greater than min_time.
     */
    private class AddDanmakuTask(
        private val context: Context,
        private val manager: GiftDanmakuManager,
        private val chatMessage: ChatMessage,
        private val delay: Int,
        private val danmaku: BaseDanmaku?
    ) : Runnable {
        override fun run() {
            try {
                val headimage = chatMessage.headimage
                val drawable = headimage?.let {
                    manager.loadDrawable(manager.stringDrawableCache, it)
                }

                // The resource id and the per-entry background URL travel together in the tag,
                // where the cache stuffer given to the context can read them.
                val resource = manager.randomBackgroundRes()

                val danmuBgUrl = chatMessage.danmuBgUrl[delay]

                val danmakuTag: Any = GiftDanmakuTag(resource, danmuBgUrl)

                // One leading space and five trailing spaces pad the text inside its background.
                val content = " " + chatMessage.danmu_content[delay] + "     "
                val spannableStringBuilder: CharSequence = content

                danmaku?.let {
                    it.tag = danmakuTag
                    val builder = buildImageText(drawable, content)
                    // With no avatar, buildImageText returns null and the plain padded text is
                    // used instead.
                    it.text = builder ?: spannableStringBuilder
                    it.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics)
                    it.textShadowColor = 0
                    // Entry index 0 starts at the view's current time. For index 2, with min_time
                    // 500, max_time 1500 and a random draw of 800, it starts 1600 ms later,
                    // because nextInt excludes max_time.
                    it.setTime(
                        manager.danmakuView!!.currentTime + delay * Random.nextInt(
                            chatMessage.min_time,
                            chatMessage.max_time
                        )
                    )
                    it.priority = 1
                    it.textColor = -1
                    it.padding = 10
                }
                LogUtil.debug(TAG, "addDanmaku")
                manager.danmakuView?.addDanmaku(danmaku)
            } catch (ignored: Exception) {
            }
        }
    }

    val pendingMessages = LinkedList<ChatMessage>()
    val displayMessages = LinkedList<ChatMessage>()

    init {
        this.danmakuParserFactory = DefaultDanmakuFactory()
    }

    /**
     * Each cache holds 10 entries. Soft references let the drawables be reclaimed, so a hit can
     * still return null.
     */
    var stringDrawableCache = LruCache<String, SoftReference<Drawable>>(10)
    var intDrawableCache = LruCache<Int, SoftReference<Drawable?>>(10)
    var urlDrawableCache = LruCache<String, SoftReference<Drawable?>>(10)

    private fun loadDrawable(
        cacheImageSpan: LruCache<String, SoftReference<Drawable>>,
        imageString: String
    ): Drawable? {
        // A missing entry and a cleared reference both lead to a synchronous download, and its
        // result, even null, is stored under the same key.
        var drawable = cacheImageSpan[imageString]?.get()
        if (drawable == null) {
            drawable = BitmapUtils.getHttpUrlToDrawable(imageString)
            cacheImageSpan.put(imageString, SoftReference(drawable))
        }
        return drawable
    }

    // 获取需要显示的消息
    private fun fetchNextMessages(): LinkedList<ChatMessage> {
        // Moves at most one pending message per call; with none pending, the batch is empty.
        displayMessages.clear()
        if (pendingMessages.size > 0) {
            displayMessages.add(pendingMessages.pollFirst())
        }
        return displayMessages
    }

    /**
     * Stops the view 10 s after the call. Danmaku added in the meantime are still shown until
     * then.
     */
    public fun scheduleStop() {
        danmakuView?.postDelayed({
            danmakuView?.stop()
        }, 10000)
    }

    fun addDanmaku(chatMessage: ChatMessage, delay: Int) {
        try {
            // The danmaku object is created on the caller's thread before the worker starts. If
            // the context has not been set up, it is null and the task does not fill it in.
            val danmaku = danmakuContext?.mDanmakuFactory?.createDanmaku(1)
            context?.let {
                Thread(AddDanmakuTask(it, this, chatMessage, delay, danmaku)).start()
            }
        } catch (ignored: Exception) {
        }
    }

    fun queueMessage(chatMsg: ChatMessage) {
        // Messages without content never enter the queue, so flushMessages sees only messages with
        // at least one entry.
        if (chatMsg.danmu_content.isNotEmpty()) {
            // 如果有弹幕内容，则添加到列表
            pendingMessages.addLast(chatMsg)
        }
    }

    // 延时读取弹幕
    fun delayAddDanmaku(chatMessage: ChatMessage, delay: Int) {
        // The view is created on first use. If it cannot be found or inflated, postDelayed runs on
        // null and the entry is dropped.
        if (danmakuView == null && context != null) {
            initDanmakuView();
        }
        danmakuView?.postDelayed({
            addDanmaku(chatMessage, delay)
        }, 200)
    }

    /**
     * Math.random is in [0, 1), so the index is 0 to 7. For example, 0.43 × 8 = 3.44 gives 3 and
     * bg_4.
     */
    fun randomBackgroundRes(): Int {
        // 生成随机索引
        val randomIndex = (Math.random() * 8).toInt()

        // 根据随机索引获取对应的背景资源ID
        return when (randomIndex) {
            0 -> R.drawable.gift_danmu_bg_1
            1 -> R.drawable.gift_danmu_bg_2
            2 -> R.drawable.gift_danmu_bg_3
            3 -> R.drawable.gift_danmu_bg_4
            4 -> R.drawable.gift_danmu_bg_5
            5 -> R.drawable.gift_danmu_bg_6
            6 -> R.drawable.gift_danmu_bg_7
            7 -> R.drawable.gift_danmu_bg_8
            else -> R.drawable.gift_danmu_bg_1
        }
    }

    fun initDanmakuView() {
        // An existing view is reused. Otherwise the stub is inflated with the gift layout, and the
        // cast yields null if the result is not a DanmakuView.
        danmakuView = rootView?.findViewById(R.id.gift_danmuku)
        if (danmakuView == null) {
            danmakuView = rootView?.findViewById<ViewStub?>(R.id.viewstub_gift_danmu)?.apply {
                layoutResource = R.layout.layout_gift_danmaku
            }?.inflate() as? DanmakuView
        }
        if (danmakuContext == null) {
            danmakuContext = DanmakuContext.create()
        }
        // 设置最大显示行数
        var maxLinesPair = HashMap<Int, Int>()
        // The context must be an Activity, or this cast throws. At 60 Hz, 1000 / 60 = 16.67, so
        // the frame update rate is 16 ms.
        val display = (this.context as Activity).windowManager.defaultDisplay;
        var displayTime = 1000 / display.refreshRate.toFloat()
        danmakuContext?.setFrameUpateRate(displayTime.toInt())
        // Caps danmaku type 1, the type created in addDanmaku, at 20 lines.
        maxLinesPair[1] = 20
        switchStates[1] = true
        switchStates[5] = true

        // 配置弹幕样式与显示参数
        danmakuContext?.apply {
            setDanmakuStyle(2, 10f)
            setDuplicateMergingEnabled(false)
            scrollSpeedFactor = 1.2f
            scaleTextSize = 0.85f
            this@GiftDanmakuManager.context?.let {
                // Without a context no cache stuffer is set, and the per-danmaku background tag
                // has no drawer.
                setCacheStuffer(DanmakuBgDrawer(it, intDrawableCache, urlDrawableCache), null)
            }
            setDanmakuMargin(60)
            preventOverlapping(switchStates)
            setMaximumLines(maxLinesPair)
            setMaximumVisibleSizeInScreen(0)
        }


        danmakuView?.enableDanmakuDrawingCache(true)

        danmakuView?.setCallback(object : DrawHandler.Callback {
            override fun updateTimer(f: DanmakuTimer?) {
            }

            override fun prepared() {
                // Playback starts only from this callback, which is registered before prepare() below.
                danmakuView?.start()
            }

            override fun drawingFinished() {
            }

            override fun danmakuShown(danmaku: BaseDanmaku?) {}
        })
        // Must follow setCallback, because prepared() is what starts playback.
        danmakuView?.prepare(danmakuParserFactory, danmakuContext)
    }

    // 礼物队列，弹幕显示逻辑
    fun flushMessages() {
        // 获取弹幕消息队列，如果有就显示弹幕
        val chatMessages = fetchNextMessages()
        if (chatMessages.size == 0) return
        // fetchNextMessages returns at most one message, so each call schedules the entries of a
        // single gift. The index j is passed as the delay and also picks the content and
        // background URL.
        for (i in 0..<chatMessages.size) {
            if (chatMessages[i].danmu_content != null) {
                val length = chatMessages[i].danmu_content.size
                if (length > 0) {
                    // 按弹幕序号逐条延时添加
                    for (j in 0..<length) {
                        delayAddDanmaku(chatMessages[i], j);
                    }
                }
            }
        }
    }

    fun release() {
        // The caches are cleared first, then the view is released, and finally every reference is
        // nulled, so a later delayAddDanmaku cannot re-create the view.
        stringDrawableCache.evictAll();
        intDrawableCache.evictAll();
        urlDrawableCache.evictAll();
        // 释放弹幕组件
        danmakuView?.release()
        danmakuView = null;
        danmakuContext = null;
        context = null
        rootView = null
    }

    companion object {
        const val TAG = "GiftDanmakuManager"

        @SuppressLint("UseCompatLoadingForDrawables")
        fun buildImageText(
            drawable: Drawable?, content: String
        ): SpannableStringBuilder? {

            if (drawable != null) {
                // Places the image 20 px from the left in a 50 × 50 px box.
                drawable.setBounds(20, 0, 70, 50)

                // 初始化 cmtProConBd
                val cmtProConBd = SpannableStringBuilder("bitmap")
                // 创建一个ImageSpan对象，用于替换文本中的图片
                val imageSpan: ImageSpan = ImageSpan(drawable)
                // 设置替换范围和方式，这里是在文本的最开始替换
                cmtProConBd.setSpan(imageSpan, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


                // 在cmtProConBd末尾追加content的内容
                cmtProConBd.append(content)

                // 设置cmtProConBd文本背景为透明
                cmtProConBd.setSpan(
                    BackgroundColorSpan(Color.TRANSPARENT),
                    0,
                    cmtProConBd.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                return cmtProConBd // 返回处理后的SpannableStringBuilder对象
            }
            return null
        }

    }

}
