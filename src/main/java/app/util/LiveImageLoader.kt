/*
 * Loads images from URLs and delivers them on the main thread, with a per-URL file cache. Each
 * loader first decodes a cached file, if one exists and is non-empty, and posts the result. On a
 * miss it builds a new OkHttp client with RetryInterceptor and enqueues two calls for the same
 * request: one decodes the body for the caller, and the other streams the bytes into a temporary
 * file that is renamed onto the cache name. GIFs for spannable text are downloaded whole into a
 * GifDrawable with no file cache, while a separate LRU of GifDrawable is exposed for callers to
 * read and fill. Callbacks fire only on success with a usable result, because every onFailure is
 * empty and exceptions are swallowed.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.LruCache
import android.widget.TextView
import app.AppGlobals
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import pl.droidsonroids.gif.GifDrawable

/**
 * One loader is shared through the companion; the nested callback classes reach its mainHandler
 * and tag through their loader field.
 */
class LiveImageLoader {

    companion object {

        /**
         * Null until the first getInstance call, then the same loader unless setInstance replaces
         * it.
         */
        private var instance: LiveImageLoader? = null

        private fun getOrCreateInstance(): LiveImageLoader? {
            if (instance == null) {
                setInstance(LiveImageLoader())
            }
            return instance
        }

        private fun setInstance(loader: LiveImageLoader?) {
            instance = loader
        }

        /**
         * The non-null assertion holds because getOrCreateInstance assigns a new loader whenever
         * instance is null, just before returning it.
         */
        fun getInstance() = getOrCreateInstance()!!
    }

    private val tag = "LiveFileManager"
    /**
     * Resolved once when the loader is built; loadBitmap and loadDrawable cache files here, while
     * loadBitmapAsync takes its directory from the caller.
     */
    private val liveDir = ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".liveRes/")
    /**
     * Every result is posted through this handler to the main looper, so onLoadBitmap lambdas may
     * touch views.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * 请求失败时重试，最多 maxRetries 次
     */
    class RetryInterceptor(private val maxRetries: Int) : Interceptor {
        // Makes at most maxRetries attempts. A successful response is returned still open; an
        // unsuccessful one is closed and counted, and any exception from proceed is counted and
        // dropped. With maxRetries 3 and three 500 responses, the loop ends after the third
        // attempt and throws IOException, which OkHttp hands to the call's onFailure. With
        // maxRetries 0, no request is sent at all.
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            var retryCount = 0
            while (retryCount < maxRetries) {
                try {
                    val response = chain.proceed(request)
                    if (response.isSuccessful) {
                        return response
                    }
                    retryCount++
                    response.close()
                } catch (e: Exception) {
                    retryCount++
                }
            }
            throw IOException("Exceeded max retries")
        }
    }

    /**
     * Swallows any exception from close, so the cleanup at the end of each onResponse cannot throw
     * out of the OkHttp callback.
     */
    fun closeResponse(response: Response) {
        try {
            response.close()
        } catch (e: Exception) {
        }
    }

    /**
     * 根据网络图片 url 异步返回普通 Bitmap
     */
    fun loadBitmap(url: String, onLoadBitmap: (url: String, bitmap: Bitmap) -> Unit) {
        // fileName and liveFileDir are declared outside the try so the cache-writing callback
        // below can capture them. If reading the cache throws, the method still falls through to
        // the download.
        var fileName = ""
        var liveFileDir: File? = null
        var asyncOkhttpUrlGifCallback: BitmapResponseCallbackSimple? = null
        var asyncOkhttpUrlCallbackForCache: Callback? = null

        try {
            // The cache key is the file name derived from the url, so two urls that map to the
            // same name share one cached file.
            fileName = UrlUtil.toFileName(url)
            liveFileDir = File(liveDir)
            // Creates the cache directory on first use, so the cache-writing callback can create
            // its temporary file inside it.
            if (liveFileDir?.exists() != true) {
                liveFileDir?.mkdirs()
            }
            val file = File(liveFileDir, fileName)
            // A missing or zero-length file counts as a miss. On a hit the file is decoded on the
            // calling thread and posted. An undecodable file yields a null bitmap, which
            // UrlBitmapTask drops, and the network is not tried.
            if (!isFileEmpty(file)) {
                val fis = FileInputStream(file)
                val bitmap = fis.use { BitmapFactory.decodeStream(it) }
                LogUtil.log(tag, "asyncOkhttpUrlBitmap --> Bitmap  file cache path = ${file.path}    url = $url")
                mainHandler.post(UrlBitmapTask(bitmap, onLoadBitmap, url))
                return
            }
        } catch (e: Exception) {
        }

        // Reached on a cache miss, or when reading the cache threw.
        asyncOkhttpUrlGifCallback = BitmapResponseCallbackSimple(this, onLoadBitmap, url)
        asyncOkhttpUrlCallbackForCache = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                if (response.isSuccessful) {
                    var `is`: InputStream? = null
                    var fos: FileOutputStream? = null
                    var tmp: File? = null
                    try {
                        `is` = body?.byteStream()
                        if (`is` != null) {
                            val file = File(liveFileDir, fileName)
                            // The bytes go to a temporary file in the same directory that is then
                            // renamed, so the cache name never points at a partly written file. A
                            // failed rename deletes the temporary file, leaving the cache empty
                            // for a later load.
                            tmp = File.createTempFile(fileName + "_part", null, liveFileDir)
                            fos = FileOutputStream(tmp)
                            val buffer = ByteArray(8192)
                            var length: Int
                            // Copies in 8192-byte chunks. read returns -1 at end of stream; the
                            // also block stores each count into length before the comparison.
                            while (`is`.read(buffer).also { length = it } != -1) {
                                fos.write(buffer, 0, length)
                            }
                            fos.flush()
                            // Closed before renameTo so every byte is written first; the close in
                            // finally then repeats on an already closed stream.
                            fos.close()
                            if (tmp?.renameTo(file) != true) {
                                tmp?.delete()
                            }
                            LogUtil.d(tag, "asyncOkhttpUrlBitmap --> Bitmap    Image saved: path = ${file.path}    ${file.exists()}  ${file.length()}   url = $url")
                        }
                    } catch (e: java.lang.Exception) {
                        // Any failure deletes the partial file, so isFileEmpty never sees it under
                        // the cache name.
                        tmp?.delete()
                        LogUtil.d(tag, "asyncOkhttpUrlc  e = ${e.message}   ${e.toString()} ")
                    } finally {
                        `is`?.close()
                        fos?.close()
                    }
                    closeResponse(response)
                }
            }
        }

        try {
            // A new client is built on every call. Retries apply per call, so each of the two
            // calls below may make up to three attempts on its own.
            val okHttpClient = OkHttpClient.Builder().addInterceptor(RetryInterceptor(3)).build()
            val request: Request = Request.Builder().url(url).build()
            // Two separate calls go out for the same url: the first decodes the body for the
            // caller, and the second only fills the cache. A miss therefore downloads the image
            // twice, and the cached file serves later loads.
            okHttpClient.newCall(request).enqueue(asyncOkhttpUrlGifCallback)
            okHttpClient.newCall(request).enqueue(asyncOkhttpUrlCallbackForCache)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs on the main thread. A null bitmap means the callback is never invoked; unlike
     * BitmapPostTask, there is no height check.
     */
    class UrlBitmapTask(val bitmap: Bitmap?, val onLoadBitmap: (url: String, bitmap: Bitmap) -> Unit, val url: String) : java.lang.Runnable {
        override fun run() {
            if (bitmap != null) {
                onLoadBitmap(url, bitmap)
            }
        }
    }

    /**
     * The network half of loadBitmap: it decodes the body on OkHttp's worker thread and hands the
     * result to the main thread through BitmapPostTask. Its onFailure is empty, so the caller
     * hears nothing about errors.
     */
    class BitmapResponseCallbackSimple(
        val loader: LiveImageLoader,
        val onLoadBitmap: (url: String, bitmap: Bitmap) -> Unit,
        val url: String
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body()
            if (response.isSuccessful) {
                var `is`: InputStream? = null
                try {
                    `is` = body?.byteStream()
                    if (`is` != null) {
                        // Decoding here keeps the main thread free. A null result from an
                        // undecodable body is still posted and is filtered out in BitmapPostTask.
                        val bitmap = BitmapFactory.decodeStream(`is`)
                        loader.mainHandler.post(BitmapPostTask(this, bitmap))
                    }
                } catch (e: java.lang.Exception) {
                    LogUtil.d(loader.tag, "asyncOkhttpUrlc  e = ${e.message}   ${e.toString()} ")
                } finally {
                    `is`?.close()
                }
                // Runs after the stream is closed in finally, so the response is released even
                // when decoding threw.
                loader.closeResponse(response)
            }
        }

        class BitmapPostTask(
            val callback: BitmapResponseCallbackSimple,
            val bitmap: Bitmap?
        ) : java.lang.Runnable {
            override fun run() {
                // Null and zero-height bitmaps are dropped, so onLoadBitmap only receives a bitmap
                // with at least one row.
                if (bitmap != null && bitmap.height != 0) {
                    callback.let {
                        it.onLoadBitmap.invoke(it.url, bitmap)
                    }
                }
            }
        }
    }

    /**
     * 根据网络图片 url 异步返回普通 Drawable
     */
    fun loadDrawable(url: String, onLoadBitmap: (url: String, drawable: Drawable) -> Unit) {
        // Follows the same flow as loadBitmap, but every result is wrapped in a BitmapDrawable on
        // the main thread, built with the resources of AppGlobals.currentContext.
        var fileName = ""
        var liveFileDir: File? = null
        var asyncOkhttpUrlGifCallback: DrawableResponseCallback? = null
        var asyncOkhttpUrlCallbackForCache: Callback? = null
        var bitmap: Bitmap?

        try {
            fileName = UrlUtil.toFileName(url)
            liveFileDir = File(liveDir)
            if (liveFileDir?.exists() != true) {
                liveFileDir?.mkdirs()
            }
            val file = File(liveFileDir, fileName)
            // A hit posts BitmapDrawableTask and returns without touching the network. A miss, or
            // any exception while reading, falls through to the two calls below.
            if (!isFileEmpty(file)) {
                val fis = FileInputStream(file)
                bitmap = fis.use { BitmapFactory.decodeStream(it) }
                LogUtil.log(tag, "asyncOkhttpUrlBitmap --> Drawable  file cache path = ${file.path}    url = $url")
                mainHandler.post(BitmapDrawableTask(bitmap, onLoadBitmap, url))
                return
            }
        } catch (e: Exception) {
        }

        asyncOkhttpUrlGifCallback = DrawableResponseCallback(this, onLoadBitmap, url)
        asyncOkhttpUrlCallbackForCache = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                if (response.isSuccessful) {
                    var `is`: InputStream? = null
                    var fos: FileOutputStream? = null
                    var tmp: File? = null
                    try {
                        `is` = body?.byteStream()
                        if (`is` != null) {
                            val file = File(liveFileDir, fileName)
                            // Uses the same temp-then-rename write as loadBitmap, into the same
                            // liveDir and under the same derived name, so loadBitmap and
                            // loadDrawable share cached files for a url.
                            tmp = File.createTempFile(fileName + "_part", null, liveFileDir)
                            fos = FileOutputStream(tmp)
                            val buffer = ByteArray(8192)
                            var length: Int
                            while (`is`.read(buffer).also { length = it } != -1) {
                                fos.write(buffer, 0, length)
                            }
                            fos.flush()
                            fos.close()
                            if (tmp?.renameTo(file) != true) {
                                tmp?.delete()
                            }
                            LogUtil.d(tag, "asyncOkhttpUrlBitmap --> Drawable    Image saved: path = ${file.path}     ${file.exists()}  ${file.length()}   url = $url ")
                        }
                    } catch (e: java.lang.Exception) {
                        tmp?.delete()
                        LogUtil.d(tag, "asyncOkhttpUrlc  e = ${e.message}   ${e.toString()} ")
                    } finally {
                        `is`?.close()
                        fos?.close()
                    }
                    closeResponse(response)
                }
            }
        }

        try {
            val okHttpClient = OkHttpClient.Builder().addInterceptor(RetryInterceptor(3)).build()
            val request: Request = Request.Builder().url(url).build()
            // As in loadBitmap, the first call feeds the caller and the second fills the cache.
            okHttpClient.newCall(request).enqueue(asyncOkhttpUrlGifCallback)
            okHttpClient.newCall(request).enqueue(asyncOkhttpUrlCallbackForCache)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds the BitmapDrawable when it runs, reading AppGlobals.currentContext at that moment. No
     * height check is made on cached bitmaps.
     */
    class BitmapDrawableTask(val bitmap: Bitmap?, val onLoadBitmap: (url: String, drawable: Drawable) -> Unit, val key: String) : java.lang.Runnable {
        override fun run() {
            if (bitmap != null) {
                onLoadBitmap.invoke(key, BitmapDrawable(AppGlobals.currentContext.resources, bitmap))
            }
        }
    }

    /**
     * The network half of loadDrawable. It matches BitmapResponseCallbackSimple, except that
     * DrawablePostTask wraps the bitmap in a BitmapDrawable.
     */
    class DrawableResponseCallback(
        val loader: LiveImageLoader,
        val onLoadBitmap: (url: String, drawable: Drawable) -> Unit,
        val url: String
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {

        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body()
            if (response.isSuccessful) {
                var `is`: InputStream? = null
                try {
                    `is` = body?.byteStream()
                    if (`is` != null) {
                        val bitmap = BitmapFactory.decodeStream(`is`)
                        loader.mainHandler.post(DrawablePostTask(this, bitmap))
                    }
                } catch (e: java.lang.Exception) {
                    LogUtil.d(loader.tag, "asyncOkhttpUrlc  e = ${e.message}   ${e.toString()} ")
                } finally {
                    `is`?.close()
                }
                loader.closeResponse(response)
            }
        }

        class DrawablePostTask(
            val callback: DrawableResponseCallback,
            val bitmap: Bitmap?
        ) : java.lang.Runnable {
            override fun run() {
                // Applies the same null and zero-height filter as BitmapPostTask before wrapping.
                if (bitmap != null && bitmap.height != 0) {
                    callback.let {
                        it.onLoadBitmap.invoke(it.url, BitmapDrawable(AppGlobals.currentContext.resources, bitmap))
                    }
                }
            }
        }
    }

    /**
     * Handles cache-hit delivery for loadBitmapAsync. It passes key rather than the url, and start
     * and end unchanged, so the caller can find the text range the image belongs to.
     */
    class BitmapCallbackTask(
        val bitmap: Bitmap?,
        val onLoadBitmap: (key: String, start: Int, end: Int, bitmap: Bitmap) -> Unit,
        val key: String,
        val start: Int,
        val end: Int
    ) : java.lang.Runnable {
        override fun run() {
            if (bitmap != null) {
                onLoadBitmap.invoke(key, start, end, bitmap)
            }
        }
    }

    /**
     * 优先读取本地缓存文件，否则下载图片并写入缓存，回调 key、start、end 与 Bitmap
     */
    fun loadBitmapAsync(
        url: String,
        liveFileDir: File,
        fileName: String,
        key: String,
        start: Int,
        end: Int,
        onLoadBitmap: (url: String, start: Int, end: Int, bitmap: Bitmap) -> Unit
    ) {
        // Unlike the other loaders, the caller chooses the cache directory and file name, and no
        // mkdirs is done here. If the directory is missing, createTempFile throws inside the cache
        // callback, the exception is swallowed, and nothing is cached.
        var asyncOkhttpUrlGifCallback: BitmapResponseCallback? = null
        var asyncOkhttpUrlCallbackForCache: Callback? = null
        var bitmap: Bitmap? = null

        try {
            val file = File(liveFileDir, fileName)
            if (!isFileEmpty(file)) {
                val fis = FileInputStream(file)
                bitmap = fis.use { BitmapFactory.decodeStream(it) }
                // key, start and end are carried through unchanged; the url is used only for the
                // request and the log.
                mainHandler?.post(BitmapCallbackTask(bitmap, onLoadBitmap, key, start, end))
                LogUtil.log(tag, "asyncOkhttpUrlBitmap  file cache path = ${file.path}    url = $url")
                return
            }
        } catch (e: Exception) {
        }

        // On a miss, the same two-call scheme as loadBitmap is used; the decoding call also
        // reports key rather than url.
        asyncOkhttpUrlGifCallback = BitmapResponseCallback(this, onLoadBitmap, key, start, end)
        asyncOkhttpUrlCallbackForCache = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                if (response.isSuccessful) {
                    var `is`: InputStream? = null
                    var fos: FileOutputStream? = null
                    var tmp: File? = null
                    try {
                        `is` = body?.byteStream()
                        if (`is` != null) {
                            val file = File(liveFileDir, fileName)
                            // Writes under the caller's fileName in the caller's directory, so a
                            // later loadBitmapAsync with the same pair finds the file.
                            tmp = File.createTempFile(fileName + "_part", null, liveFileDir)
                            fos = FileOutputStream(tmp)
                            val buffer = ByteArray(8192)
                            var length: Int
                            while (`is`.read(buffer).also { length = it } != -1) {
                                fos.write(buffer, 0, length)
                            }
                            fos.flush()
                            fos.close()
                            if (tmp?.renameTo(file) != true) {
                                tmp?.delete()
                            }
                            LogUtil.d(tag, "asyncOkhttpUrlBitmap  Image saved: path = ${file.path}    ${file.exists()}  ${file.length()}     url = $url")
                        }
                    } catch (e: java.lang.Exception) {
                        tmp?.delete()
                        LogUtil.d(tag, "asyncOkhttpUrlc  e = ${e.message}   ${e.toString()} ")
                    } finally {
                        `is`?.close()
                        fos?.close()
                    }
                    closeResponse(response)
                }
            }
        }

        try {
            val okHttpClient = OkHttpClient.Builder().addInterceptor(RetryInterceptor(3)).build()
            val request: Request = Request.Builder().url(url).build()
            // The first call delivers to the caller and the second fills the cache; each retries
            // on its own.
            okHttpClient.newCall(request).enqueue(asyncOkhttpUrlGifCallback)
            okHttpClient.newCall(request).enqueue(asyncOkhttpUrlCallbackForCache)
        } catch (e: Exception) {
        }
    }

    /**
     * The network half of loadBitmapAsync. It decodes on the worker thread and posts
     * SpanBitmapTask; start and end are stored only so they can be handed back.
     */
    class BitmapResponseCallback(
        val loader: LiveImageLoader,
        val onLoadBitmap: (url: String, start: Int, end: Int, bitmap: Bitmap) -> Unit,
        val key: String,
        val start: Int,
        val end: Int
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }

        override fun onResponse(call: Call, response: Response) {
            val body = response.body()
            if (response.isSuccessful) {
                var `is`: InputStream? = null
                try {
                    `is` = body?.byteStream()
                    if (`is` != null) {
                        val bitmap = BitmapFactory.decodeStream(`is`)
                        loader?.mainHandler?.post(SpanBitmapTask(this, bitmap))
                    }
                } catch (e: java.lang.Exception) {
                    LogUtil.d(loader.tag, "asyncOkhttpUrlc  e = ${e.message}   ${e.toString()} ")
                } finally {
                    `is`?.close()
                }
                loader.closeResponse(response)
            }
        }

        class SpanBitmapTask(
            val callback: BitmapResponseCallback,
            val bitmap: Bitmap?
        ) : java.lang.Runnable {
            override fun run() {
                // As in the other post tasks, null or zero-height bitmaps never reach the caller.
                if (bitmap != null && bitmap.height != 0) {
                    callback.let { it.onLoadBitmap?.invoke(it.key, it.start, it.end, bitmap) }
                }
            }
        }
    }

    /**
     * Holds up to 30 GifDrawable entries, because LruCache's default sizeOf counts each entry as
     * one. The load methods never read or fill it; callers use the accessors below.
     */
    private var cache: LruCache<String, GifDrawable> = LruCache(30)

    fun getCachedGif(key: String): GifDrawable? {
        return cache.get(key)
    }

    /**
     * gifDrawable must be non-null, because LruCache.put throws NullPointerException on a null key
     * or value.
     */
    fun putCache(key: String, gifDrawable: GifDrawable?) {
        cache.put(key, gifDrawable)
    }

    fun getCache(): LruCache<String, GifDrawable> {
        return cache
    }

    /**
     * Replaces the whole cache; later getCachedGif and putCache calls use only the new instance.
     */
    fun setCache(cache: LruCache<String, GifDrawable>) {
        this.cache = cache
    }

    /**
     * 下载 GIF 图片，在主线程回调给 TextView 的富文本
     */
    fun loadSpannable(
        textView: TextView, builder: SpannableStringBuilder,
        start: Int,
        end: Int, url: String,
        onLoadBitmap: (textView: TextView, builder: SpannableStringBuilder, url: String, start: Int, end: Int, gifDrawable: GifDrawable?) -> Unit
    ) {

        // There is no file cache and no second call here. Each call downloads the GIF once and
        // hands it back with the TextView, builder and range it was given, so the caller can place
        // it in that range.
        val asyncOkhttpUrlGifCallback: Callback = SpannableResponseCallback(this, onLoadBitmap, textView, builder, url, start, end)

        try {
            // Built per call, with the same three-attempt retry as the bitmap loaders.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(RetryInterceptor(3))
                .build()
            val request: Request = Request.Builder().url(url).build()
            okHttpClient.newCall(request).enqueue(asyncOkhttpUrlGifCallback)
        } catch (e: Exception) {
        }
    }


    class SpannableResponseCallback(
        val loader: LiveImageLoader,
        val onLoadBitmap: (textView: TextView, builder: SpannableStringBuilder, url: String, start: Int, end: Int, gifDrawable: GifDrawable?) -> Unit,
        val textView: TextView,
        val builder: SpannableStringBuilder,
        val url: String,
        val start: Int,
        val end: Int
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
        }

        /**
         * Any exception, for example from bytes that do not form a valid GIF, is dropped and
         * nothing is posted, so the caller is never told.
         */
        override fun onResponse(call: Call, response: Response) {
            var `is`: InputStream? = null
            try {
                if (response.isSuccessful) {
                    val body = response.body()
                    `is` = body?.byteStream()
                    // The whole body is read here, because the stream and the response are
                    // closed below while the drawable still decodes its frames.
                    val bfis = BufferedInputStream(`is`)
                    val gifDrawable = GifDrawable(bfis.readBytes())
                    loader?.mainHandler?.post(SpannableGifTask(this, gifDrawable))
                }
            } catch (e: java.lang.Exception) {
            } finally {
                `is`?.close()
                // Runs in finally, so the response is released whether the response was
                // unsuccessful, decoding threw, or the drawable was posted.
                loader.closeResponse(response)
            }
        }

        class SpannableGifTask(
            val callback: SpannableResponseCallback,
            val gifDrawable: GifDrawable?
        ) : java.lang.Runnable {
            override fun run() {
                // There is no size check here. The callback's gifDrawable parameter is nullable,
                // but it only ever receives non-null values.
                if (gifDrawable != null) {
                    callback.let {
                        it.onLoadBitmap?.invoke(it.textView, it.builder, it.url, it.start, it.end, gifDrawable)
                    }
                }
            }
        }
    }

    /**
     * 文件不存在或长度为 0 时返回 true，file 为 null 时返回 false
     */
    fun isFileEmpty(file: File?): Boolean {
        val isEmpty: Boolean
        if (file != null) {
            val exists = file.exists()
            val length = file.length()
            // For example, a file that does not exist (length reports 0) or a 0-byte file gives
            // true, and a 2048-byte file gives false. A zero-length cache file is treated as a
            // miss, so the loaders download again instead of decoding nothing.
            isEmpty = !exists || length <= 0
            LogUtil.d(tag, "isEmptyFile  path = ${file.path}    exists = $exists    length = ${length.toInt()}")
        } else {
            // The loaders always pass a freshly built File here, so this branch is reached only by
            // other callers.
            isEmpty = false
        }
        return isEmpty
    }

}
