/*
 * Loads SVGA animations from a locally stored file or from a URL through one SVGAParser kept in
 * this object, then fills an SVGADynamicEntity with replacement texts and images before handing
 * both to the caller. Each start method creates the parser if it is missing, moves to a new
 * thread, builds a parse callback, and decodes the local file from BigResourcesDownManage when one
 * exists, otherwise the URL. Text replacements are posted to the main thread as TextUpdateTask.
 * Images come from a small LRU cache or are fetched in the background by BitmapLoadTask and set on
 * the main thread.
 */
package velnelio.m55lp.xizjl.common.party

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import androidx.collection.LruCache
import app.AppGlobals
import app.util.DomainConfigManager
import app.util.ImageLoader
import app.util.SafeThreadPool
import app.core.base.widget.GradientColorSpan
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qcloud.tim.uikit.utils.MD5Utils
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADynamicEntity
import velnelio.m55lp.xizjl.bean.SvgUpdateModel
import velnelio.m55lp.xizjl.bean.SvgUpdateTextModel
import velnelio.m55lp.xizjl.common.util.BigResourcesDownManage
import velnelio.m55lp.xizjl.view.setDynamicVideoAndStartAnim

object SvgUtil {
    /** The same object under the name its callers use. */
    @JvmField
    val instance: SvgUtil = this


    /**
     * Created by whichever start method runs first and set back to null by recycleView, so the
     * next load takes SVGAParser.shareParser() again.
     */
    @SuppressLint("StaticFieldLeak")
    var parser: SVGAParser? = null

    /**
     * Keyed by MD5Utils.parseUrlToFileName of the URL and shared by startLevelSvg and startNewSvg:
     * reset to 0 on success and raised by one on each failure, with a URL re-decode only while the
     * count is below 2.
     */
    var svgRetryCounts = mutableMapOf<String,Int>()

    /**
     * Keyed by image URL and limited to 10 bitmaps, since LruCache counts each entry as 1 unless
     * sizeOf is overridden. Read in applyImageUpdates and written on the main thread by
     * BitmapLoadTask.
     */
    private val bitmapCache = LruCache<String, Bitmap>(10)
    /**
     * Keeps 3 core threads with a 60-second keep-alive. Because LinkedBlockingQueue is unbounded,
     * extra tasks wait in the queue and the pool never grows toward its maximum of 10.
     */
    var executor: ThreadPoolExecutor? = ThreadPoolExecutor(
        3, 10, 1000*60, TimeUnit.MILLISECONDS, LinkedBlockingQueue()
    )

    /**
     * A member extension, so callers need SvgUtil as a receiver in scope. Dropping the callback
     * keeps a cleared view from reporting to its old listener.
     */
    fun SVGAImageView.releaseView(){
        stopAnimation()
        clear()
        setCallback(null)
    }

    /**
     * Clears the parser reference for every loader, not only for this view. Unlike releaseView, it
     * leaves the view's callback in place.
     */
    fun recycleView(svgAImage: SVGAImageView?){
        parser = null
        svgAImage?.stopAnimation()
        svgAImage?.clear()
    }

    fun playInView(
        svgAImage: SVGAImageView, svgName: String,
        updateImgList: MutableList<SvgUpdateModel>?=null,
        updateTextList: MutableList<SvgUpdateTextModel>?=null,
        onError: (() -> Unit)? = null
    ) {
        // Makes the view square from its current width. Before the view has been measured the
        // width is 0, so the height becomes 0.
        svgAImage.layoutParams.apply {
            height = svgAImage.width
        }
        // The lambda starts playback on whatever thread the parser uses to deliver onComplete.
        startLevelSvg(svgName, updateImgList,updateTextList ,{ videoItem, dynamicItem ->
            svgAImage.setDynamicVideoAndStartAnim(videoItem, dynamicItem)
        },onError)
    }

    /**
     * 更新动态文本
     */
    private fun applyTextUpdates(dynamicItem: SVGADynamicEntity, updateTextList: MutableList<SvgUpdateTextModel>?) {
        // Each model gets its own main-thread task, so a failure in one text leaves the others
        // untouched.
        updateTextList?.takeIf { it.isNotEmpty() }?.forEach { model ->

            SafeThreadPool.runOnUiThread(TextUpdateTask(model, dynamicItem))
        }
    }

    private fun applyTextUpdate(dynamicItem: SVGADynamicEntity, model: SvgUpdateTextModel) {
        // A null or empty value skips the key, and the animation keeps its own content there.
        val content = model.value ?: ""
        if (content.isEmpty()) return

        val size = model.textSize
        // Color.parseColor throws IllegalArgumentException on a malformed color string, and
        // TextUpdateTask catches it. The solid color is parsed only for solid text.
        val staticColor by lazy { Color.parseColor(model.textColor) }
        // textSize from the model is used directly as a pixel size.
        val textPaint = TextPaint().apply { textSize = size.toFloat() }

        // IOS 样式加粗
        if (model.iosBold ==1) {
            // Only iosBold == 1 selects bold; any other value leaves the default typeface.
            textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        // 渐变色文本
        if(model.textType> 0){
            // Any textType above 0 takes the gradient path. A bad startColor or endColor throws
            // here, and TextUpdateTask catches it.
            val startColor = Color.parseColor(model.startColor)
            val endColor = Color.parseColor(model.endColor)

            val spannableString = SpannableStringBuilder(content).apply {
                setSpan(
                    GradientColorSpan(startColor, endColor),
                    0,
                    content.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 设置渐变颜色
                )
            }

            // Lays the text out 200 px wide and centered, with line spacing multiplier 1, no extra
            // spacing and includePad true. Text wider than that wraps onto more lines.
            val staticLayout = StaticLayout(
                spannableString, textPaint, 200, Layout.Alignment.ALIGN_CENTER, 1f, 0f, true
            )
            dynamicItem.setDynamicText( staticLayout, model.key)
        }else{
            textPaint.textAlign = Paint.Align.CENTER

            // Chosen by character count: for example, "abcd" has 4 characters and gets 46.
            val elementSizeFactor = when (content.length) {
                1, 2, 3 -> 15
                4, 5 -> 46
                else -> 64
            }
            // Both stops are staticColor, so the text is drawn in one color whatever the geometry.
            // The first read of staticColor parses it here. Example: textSize 30 and "abcd" give
            // an end x of 30 * 4 * 46 = 5520.
            val gradient = LinearGradient(
                0f, 10f, textPaint.textSize * content.length * elementSizeFactor, 0f, staticColor, staticColor, Shader.TileMode.CLAMP
            )
            textPaint.shader = gradient
            dynamicItem.setDynamicText( content, textPaint, model.key)
        }
    }

    /**
     * 通用 SVGA 回调封装
     */
    open class SvgParseCallback : SVGAParser.ParseCompletion {
        /**
         * Empty defaults let each loader override only the events it needs. The overrides call
         * super first.
         */
        override fun onError() {}
        override fun onComplete(videoItem: SVGAVideoEntity) {}
    }

    /**
     * 动画播放无操作
     */
    open class NoOpAnimCallback : SVGACallback {
        /**
         * Empty bodies let a listener override only the animation events it cares about.
         */
        override fun onPause() {}
        override fun onFinished() {}
        override fun onRepeat() {}
        override fun onStep(frameIndex: Int, percentage: Double) {}
    }

    /**
     * 从URL 加载 Svg 并更新动态文本和图片，失败时重新下载
     */
    fun startLevelSvg(
        svgUrl: String,
        updateImgList: MutableList<SvgUpdateModel>? = null,
        updateTextList: MutableList<SvgUpdateTextModel>? = null,
        onComplete: (SVGAVideoEntity, SVGADynamicEntity) -> Unit,
        onError: (() -> Unit)? = null
    ) {
        // Runs on the caller's thread before the worker starts, so the worker always sees the
        // parser this call set, unless recycleView clears it in between.
        if (parser == null) parser = SVGAParser.shareParser()

        // The file lookup, stream opening and decode calls run off the caller's thread.
        thread {
            val callback = object : SvgParseCallback() {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    super.onComplete(videoItem)
                    // Same key as the one used for the decode and by deleteFile, so a success
                    // clears the count for exactly that file.
                    val cacheKey = MD5Utils.parseUrlToFileName(svgUrl)
                    svgRetryCounts[cacheKey] = 0

                    // Each decode gets a fresh entity, so replacements never carry over between
                    // plays.
                    val dynamicItem = SVGADynamicEntity()
                    applyTextUpdates(dynamicItem, updateTextList)
                    applyImageUpdates(dynamicItem, updateImgList)
                    onComplete.invoke(videoItem, dynamicItem)
                }
                override fun onError() {
                    super.onError()
                    val cacheKey = MD5Utils.parseUrlToFileName(svgUrl)
                    val errorCount = svgRetryCounts[cacheKey] ?: 0
                    // Trace for one key: first failure, count 0, so retry and store 1; second
                    // failure, retry and store 2; third failure, no retry and store 3. The
                    // caller's onError runs on every failure, including those followed by a retry.
                    if (errorCount < 2){
                        parser?.decodeFromURL(URL(svgUrl), this)
                    }
                    svgRetryCounts[cacheKey] = errorCount+1

                    // Removes the local copy after a failure, so later loads of this URL take the
                    // network path.
                    BigResourcesDownManage.getInstance().deleteFile(cacheKey)
                    onError?.invoke()
                }
            }

            // Exceptions here, such as a malformed URL or an unreadable file, call onError on the
            // main thread, where the parser delivers its own results.
            try {
                val cacheKey = MD5Utils.parseUrlToFileName(svgUrl)
                val svgaUrlFile = BigResourcesDownManage.getInstance().getSvgaFileFromUrl(svgUrl)
                // With no local file the URL is decoded, and the parser's own handling decides
                // caching.
                if (svgaUrlFile == null) {
                    parser?.decodeFromURL(URL(svgUrl), callback)
                } else {
                    // The file name key is passed to the parser so a decode from file and its
                    // retries share one identity.
                    val fis = svgaUrlFile.inputStream()
                    parser?.decodeFromInputStream(
                        fis,
                        cacheKey,
                        callback,
                        true,
                    )
                }
            } catch (e: Exception) {
                SafeThreadPool.runOnUiThread { onError?.invoke() }
            }
        }
    }

    /**
     * 从URL 加载 Svg
     */
    fun startNewSvg(
        svgUrl: String,
        onComplete: (SVGAVideoEntity) -> Unit,
        onError: (() -> Unit)? = null
    ) {
        if (parser == null) parser = SVGAParser.shareParser()

        thread {
            val callback = object : SvgParseCallback() {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    super.onComplete(videoItem)
                   // Same retry rules as startLevelSvg, but the caller gets only the video entity,
                   // with no dynamic replacements.
                   val cacheKey = MD5Utils.parseUrlToFileName(svgUrl)
                   svgRetryCounts[cacheKey] = 0

                    onComplete.invoke(videoItem)
                }
                override fun onError() {
                    super.onError()
                    val cacheKey = MD5Utils.parseUrlToFileName(svgUrl)
                    val errorCount = svgRetryCounts[cacheKey] ?: 0
                    if (errorCount < 2){
                        parser?.decodeFromURL(URL(svgUrl), this)
                    }
                    svgRetryCounts[cacheKey] = errorCount+1

                    BigResourcesDownManage.getInstance().deleteFile(cacheKey)
                    onError?.invoke()
                }
            }

            try {
                val cacheKey = MD5Utils.parseUrlToFileName(svgUrl)
                val svgaUrlFile = BigResourcesDownManage.getInstance().getSvgaFileFromUrl(svgUrl)
                if (svgaUrlFile == null) {
                    parser?.decodeFromURL(URL(svgUrl), callback)
                } else {
                    val fis = svgaUrlFile.inputStream()
                    parser?.decodeFromInputStream(
                        fis,
                        cacheKey,
                        callback,
                        true,
                    )
                }
            } catch (e: Exception) {
                // Unlike the other loaders, this failure reports onError directly on the worker
                // thread.
                onError?.invoke()
            }
        }
    }


    /**
     * 从本地缓存文件或 URL 加载 Svg
     * @param svgName 文件名
     * @param updateImgList 图片模型集合
     * @param updateTextList  文本模型集合
     * @param onComplete 成功回调
     * @param onError 失败回调
     */
    fun startSvg(
        svgName: String,
        updateImgList: MutableList<SvgUpdateModel>? = null,
        updateTextList: MutableList<SvgUpdateTextModel>? = null,
        onComplete: (SVGAVideoEntity, SVGADynamicEntity) -> Unit,
        onError: () -> Unit) {
        if (parser == null) parser = SVGAParser.shareParser()
        thread {
            // The default base URL goes through replaceResourceDomain. A full address in svgName
            // below replaces it.
            var url = DomainConfigManager.getInstance().replaceResourceDomain("https://img.example/resource/mobile/activeSvga/")
            var svgName = svgName
            // A name starting with http and ending in /dir/x.svga splits at the last slash: the
            // base ends with /dir/ and svgName becomes x.svga. A name ending in a slash keeps its
            // full text as svgName.
            if (!svgName.isNullOrBlank() && svgName.startsWith("http")){
                val index = svgName.lastIndexOf("/")
                val baseUrl = svgName.substring(0, index + 1)
                val svgNameStr = svgName.substring(index + 1, svgName.length)
                if (!baseUrl.isNullOrBlank()){
                    url = baseUrl
                }
                if (!svgNameStr.isNullOrBlank()){
                    svgName = svgNameStr
                }
            }
            // No retry counting here: each failure goes straight to the caller's onError.
            val callback = object : SvgParseCallback() {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    super.onComplete(videoItem)
                    val dynamicItem = SVGADynamicEntity()
                    applyTextUpdates(dynamicItem, updateTextList)
                    applyImageUpdates(dynamicItem, updateImgList)
                    onComplete.invoke(videoItem, dynamicItem)
                }
                override fun onError() {
                    super.onError()
                    onError.invoke()
                }
            }

            try {
                // A local file for base and name is decoded with svgName alone as its key.
                // Otherwise the concatenated base plus name is fetched. The apply block returns
                // the file, so the URL branch runs only when no file is found.
                BigResourcesDownManage.getInstance().getSvgaFile(url,svgName)?.apply {
                    val fis = inputStream()
                    parser?.decodeFromInputStream(
                        fis,
                        svgName,
                        callback,
                        true,
                    )
                } ?: parser?.decodeFromURL(URL(url+svgName), callback)
            } catch (e: Exception) {
                SafeThreadPool.runOnUiThread { onError.invoke() }
            }
        }
    }



    fun startSvgFromUrl(
        svgName: String,
        url:String,
        updateImgList: MutableList<SvgUpdateModel>? = null,
        updateTextList: MutableList<SvgUpdateTextModel>? = null,
        onComplete: (SVGAVideoEntity, SVGADynamicEntity) -> Unit,
        onError: () -> Unit
    ) {
        if (parser == null) parser = SVGAParser.shareParser()
        thread {
            // Same flow as startSvg, except the caller supplies the base URL, and its domain is
            // rewritten on the worker thread.
            var url = DomainConfigManager.getInstance().replaceResourceDomain(url)
            var svgName = svgName
            if (!svgName.isNullOrBlank() && svgName.startsWith("http")){
                val index = svgName.lastIndexOf("/")
                val baseUrl = svgName.substring(0, index + 1)
                val svgNameStr = svgName.substring(index + 1, svgName.length)
                if (!baseUrl.isNullOrBlank()){
                    url = baseUrl
                }
                if (!svgNameStr.isNullOrBlank()){
                    svgName = svgNameStr
                }
            }

            val callback = object : SvgParseCallback() {
                override fun onComplete(videoItem: SVGAVideoEntity) {

                    super.onComplete(videoItem)
                    val dynamicItem = SVGADynamicEntity()
                    applyTextUpdates(dynamicItem, updateTextList)
                    applyImageUpdates(dynamicItem, updateImgList)
                    onComplete.invoke(videoItem, dynamicItem)
                }

                override fun onError() {
                    super.onError()
                    onError.invoke()
                }
            }

            try {
                BigResourcesDownManage.getInstance().getSvgaFile(url,svgName)?.apply {
                    val fis = inputStream()
                    parser?.decodeFromInputStream(
                        fis,
                        svgName,
                        callback,
                        true,
                    )
                } ?: parser?.decodeFromURL(URL(url+svgName), callback)
            } catch (e: Exception) {
                SafeThreadPool.runOnUiThread { onError.invoke() }
            }
        }
    }


    /**
     * 异步加载图片
     */
    private fun applyImageUpdates(dynamicItem: SVGADynamicEntity, updateImgList: MutableList<SvgUpdateModel>?) {
        // Each model needs a non-null value, which serves both as the cache key and as the image
        // address.
        updateImgList?.forEach { model ->
            val url = model.value!!
            // A cached bitmap is set at once and needs no download.
            bitmapCache[url]?.let {
                dynamicItem.setDynamicImage(it, model.key)
                return@forEach
            }
            // On a miss the image arrives later, after onComplete has already received the entity,
            // so it appears once the task finishes.
            SafeThreadPool.execute(BitmapLoadTask(model, dynamicItem))
        }
    }

    // 后台加载图片，在主线程缓存并设置到动态元素
    class BitmapLoadTask(
        private val model: SvgUpdateModel,
        private val dynamicItem: SVGADynamicEntity
    ) : Runnable {
        override fun run() {
            // Only type 1 is passed to ImageLoader as the vip flag.
            val isVip = model.type ==1
            val bitmap = ImageLoader.fetchBitmapWithPlaceholder(AppGlobals.appContext, model.value, isVip)
            // The cache write and setDynamicImage both happen on the main thread. A null bitmap
            // leaves the key unchanged and caches nothing.
            SafeThreadPool.runOnUiThread(Runnable {
                bitmap?.let {
                    bitmapCache.put(model.value ?: return@let, it)
                    dynamicItem.setDynamicImage(it, model.key)
                }
            },)
        }
    }

    // 在主线程更新动态文本
    class TextUpdateTask(
        private val model: SvgUpdateTextModel,
        private val dynamicItem: SVGADynamicEntity
    ) : Runnable {
        override fun run() {
            try {
                // Exceptions such as a bad color string are swallowed, so a failing model leaves
                // its key with the animation's original content.
                applyTextUpdate(dynamicItem, model)
            } catch (e: Exception) {
            }
        }
    }

}
