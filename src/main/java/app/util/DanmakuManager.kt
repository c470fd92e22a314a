/*
 * Shows short overlay messages on a DanmakuView that is inflated lazily from a ViewStub inside
 * rootView. Callers schedule a message, and after a fixed post delay it is built in one of two
 * ways. An image item has its drawable loaded on a fresh thread before it is added; a thanks line
 * is added from a Runnable handed to SafeThreadPool.runOnUiThread. Each item carries a tag that
 * DanmakuDrawer, installed as the cache stuffer, reads to pad and paint it. Items come from
 * danmakuContext, which only initDanmakuView creates, and release clears every reference so that
 * later calls have no effect.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import com.tencent.qcloud.tim.uikit.utils.BitmapUtils
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.model.IDanmakus
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import app.AppGlobals
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.ui.widget.DanmakuView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.DanmakuBg
import velnelio.m55lp.xizjl.common.util.DanmakuType

class DanmakuManager(context: Context?, rootView: View?) {
    /**
     * Must be an Activity by the time initDanmakuView runs, because the display refresh rate is
     * read through a cast. When it is null, every entry point returns without effect.
     */
    var context: Context? = null

    var rootView: View? = null

    var danmakuView: DanmakuView? = null

    private var danmakuContext: DanmakuContext? = null

    /**
     * Passed to prepare. Its parse() yields an empty Danmakus, so the view starts with no items
     * and everything shown is added at runtime.
     */
    var parserFactory: BaseDanmakuParser

    var enabledMap: HashMap<Int, Boolean> = HashMap()

    init {
        this.context = context
        this.rootView = rootView
        parserFactory = DefaultParserFactory()
    }

    /**
     * Builds the view on first use, then waits a fixed 800 ms before sending. The delay parameter
     * only sets the item's time offset (delay × 500 ms), not this wait. If no view can be created,
     * nothing is posted.
     */
    fun scheduleDanmaku(
        userName: String,
        headImage: String?,
        delay: Int,
        type: DanmakuType
    ) {
        if (danmakuView == null) {
            initDanmakuView()
        }
        danmakuView?.postDelayed({
            when (type) {
                DanmakuType.ROMANTIC -> {
                    sendImageDanmaku(userName, headImage, delay)
                }
                DanmakuType.WISH -> {
                    sendWishDanmaku(userName, delay)
                }
            }
        }, 800L)
    }

    /**
     * Same flow with a 500 ms wait. cnt is passed as the delay argument, so cnt = 4 places the
     * item 2000 ms past the view's current time. Types other than WISH are dropped.
     */
    fun scheduleWishDanmaku(
        userName: String,
        cnt: Int,
        type: DanmakuType
    ) {
        if (danmakuView == null) {
            initDanmakuView()
        }
        danmakuView?.postDelayed({
            when (type) {
                DanmakuType.WISH -> {
                    sendWishDanmaku(userName, cnt)
                }
                else -> Unit
            }
        }, 500L)
    }

    /**
     * The item is created on the calling thread, and a new thread then runs BitmapDanmakuTask to
     * fill it. Exceptions are swallowed, and without a context no thread is started.
     */
    fun sendImageDanmaku(content: String, headImage: String?, delay: Int) {
        try {
            val item = danmakuContext?.mDanmakuFactory?.createDanmaku(1)
            context?.let {
                val innerParam = BitmapDanmakuTask(
                    it,
                    this@DanmakuManager,
                    headImage,
                    content,
                    item,
                    delay
                )
                Thread(innerParam).start() }
        } catch (e: Exception) {
        }
    }

    /**
     * Loads the head image first, then sets all item fields and calls addDanmaku inside one
     * runOnUiThread block, so the item is fully configured before the view receives it.
     */
    class BitmapDanmakuTask(private val context: Context,
                            private val manager: DanmakuManager,
                            private val headImage : String?,
                            private val content : String,
                            private val danmaku: BaseDanmaku?,
                            private val delay: Int
    ) : Runnable {
        override fun run() {
            try {
                val drawable = BitmapUtils.getHttpUrlToDrawable(headImage)
                    val contentTag = DanmakuTag(R.drawable.danmaku_bg)
                    // Seven spaces pad each side of the name inside the stretched background
                    // drawable, on top of the 25 px padding DanmakuDrawer.measure adds for
                    // DanmakuTag.
                    val text = "       $content       "
                    SafeThreadPool.runOnUiThread {
                        danmaku?.apply {
                            tag = contentTag
                            // When no drawable was loaded, buildImageSpan returns null and the
                            // padded plain text is used instead.
                            this.text = buildImageSpan(drawable, text) ?: text
                            textSize = ClickGuard.dpToPx(context, 14f).toFloat()
                            textShadowColor = 0
                            // The time is the view's current time plus delay × 500 ms; for
                            // example, delay 3 gives currentTime + 1500. If no view exists, 0 is
                            // used as the base.
                            setTime((manager.danmakuView?.currentTime ?: 0L) + delay * 500)
                            priority = 1
                            textColor = Color.WHITE
                        }
                        LogUtil.d(TAG, "addDanmaku")
                        manager.danmakuView?.addDanmaku(danmaku)
                    }
            }catch (e: Exception){}
        }
    }

    /**
     * No background thread is involved here: the item, its WISHBG tag and the name go straight
     * into a TextDanmakuTask run through SafeThreadPool.runOnUiThread.
     */
    fun sendWishDanmaku(userName: String, delay: Int) {
        try {
            val item = danmakuContext?.mDanmakuFactory?.createDanmaku(1)
            context?.let {
                val bgTag = DanmakuBgTag(DanmakuBg.WISHBG)
                SafeThreadPool.runOnUiThread(TextDanmakuTask(bgTag, it, this@DanmakuManager, item, userName, delay))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The WISHBG tag it sets makes DanmakuDrawer use 20 px padding and draw the translucent
     * rounded bar instead of a drawable.
     */
    class TextDanmakuTask(private val bgTag: DanmakuBgTag,
                          private val context: Context,
                          private val manager: DanmakuManager,
                          private val danmaku: BaseDanmaku?,
                          private val userName : String,
                          private val delay: Int
        ) : Runnable {
        override fun run() {
            danmaku?.apply {
                tag = bgTag
                text = buildThanksSpan(userName)
                textSize = ClickGuard.dpToPx(context, 11f).toFloat()
                textShadowColor = 0
                // Same timing rule as image items: delay × 500 ms after the view's current time.
                setTime((manager.danmakuView?.currentTime ?: 0L) + delay * 500)
                priority = 1
                textColor = Color.WHITE
            }
            LogUtil.d("Romantic", "addDanmaku")
            LogUtil.d("Romantic", "name:" + manager.danmakuView)
            manager.danmakuView?.addDanmaku(danmaku)
        }
    }

    class DefaultParserFactory : BaseDanmakuParser() {
        override fun parse(): IDanmakus? {
            return Danmakus()
        }
    }

    /**
     * Returns early when there is no context or the view already exists, so the schedule methods
     * can call it every time while the stub is inflated only once.
     */
    fun initDanmakuView() {
        if (context == null) {
            return
        }
        if (danmakuView != null) {
            return
        }
        val stub = rootView?.findViewById<ViewStub?>(R.id.viewsub_danmuku)
        stub?.layoutResource = R.layout.layout_danmaku
        // If the inflated root is not a DanmakuView, danmakuView stays null and every later ?.
        // call on it is skipped.
        danmakuView = stub?.inflate() as? DanmakuView
        danmakuView?.enableDanmakuDrawingCache(true)
        if (danmakuContext == null) {
            danmakuContext = DanmakuContext.create();
        }
        val refreshRate = (context as Activity).windowManager.defaultDisplay.refreshRate
        // Frame period in milliseconds: 60 Hz gives 16.67, truncated to 16 on the next line, and
        // 120 Hz gives 8.
        val lock: Float = 1000 / refreshRate
        danmakuContext?.setFrameUpateRate(lock.toInt())
        val maxLinesPair: HashMap<Int, Int> = HashMap()
        maxLinesPair[1] = 5
        enabledMap[6] = true
        enabledMap[4] = true
        danmakuContext?.let {
            it.setDanmakuStyle(
                2,
                10f
            )
            it.setDuplicateMergingEnabled(false)
            it.scrollSpeedFactor = 1.2f
            it.scaleTextSize = 1.8f
            LogUtil.d("Romantic", "danmakuContext")
            context?.let { c ->
                LogUtil.d("Romantic", "context")
                // Installing DanmakuDrawer is what turns the DanmakuTag and DanmakuBgTag values
                // set by the send paths into padding and backgrounds.
                it.setCacheStuffer(DanmakuDrawer(c), null)
            }
        }

        // Registered before prepare(...) so that start(), which starts the view, cannot be missed.
        danmakuView?.setCallback(object : DrawHandler.Callback {
            override fun drawingFinished() {}

            override fun prepared() {
                danmakuView?.start()
            }

            override fun updateTimer(timer: DanmakuTimer?) {}

            override fun danmakuShown(danmaku: BaseDanmaku?) {}
        })
        danmakuView?.prepare(parserFactory, danmakuContext)
        LogUtil.d("Romantic", "refreshBarrage")
    }

    /**
     * After this, context is null, so initDanmakuView returns at once and every schedule or send
     * call does nothing on this instance.
     */
    fun release() {
        if (danmakuView != null) {
            danmakuView?.release()
            danmakuView = null
        }
        if (danmakuContext != null) {
            danmakuContext = null
        }
        if (context != null) {
            context = null
        }
        if (rootView != null) {
            rootView = null
        }
    }

    companion object {
        const val TAG: String = "DanmakuManager"

        @SuppressLint("UseCompatLoadingForDrawables")
        fun buildImageSpan(drawable: Drawable?, content: String): SpannableStringBuilder? {
            drawable?.let {
                drawable.setBounds(60, -10, 110, 40)
                val convertFrom: SpannableStringBuilder = SpannableStringBuilder("bitmap")
                val span: Any = ImageSpan(drawable)
                convertFrom.setSpan(span, 0, "bitmap".length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                convertFrom.append(content)
                convertFrom.setSpan(BackgroundColorSpan(Color.TRANSPARENT), 0, convertFrom.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                return convertFrom
            }
            return null
        }

        /**
         * Wraps the name in a fixed sentence and colours only the name. The span starts after the
         * 5-character prefix, so for "Ann" it covers indices 5 to 8. The colour is resolved
         * through AppGlobals.appContext rather than the manager's context.
         */
        fun buildThanksSpan(
            cont: String
        ): SpannableStringBuilder {
            val span = SpannableStringBuilder()
            span.append("  感谢 ")
            span.append(cont)
            span.append(" 助力主播完成今日心愿  ")
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        AppGlobals.appContext,
                        R.color.color_ffd885
                    )
                ), "  感谢 ".length,"  感谢 ".length + cont.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return span
        }
    }
}
