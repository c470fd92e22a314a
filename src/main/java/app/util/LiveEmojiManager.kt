/*
 * Loads emoji images for a text range: loadBitmap and loadGifDrawable return a decoded image for
 * startIndex..endIndex and keyWord, first from a cached file in emojiDir and otherwise from the
 * network, posting successes to the main thread through handler. A network load enqueues two
 * requests for the same URL: one is decoded for display, and BitmapSaveCallback or GifSaveCallback
 * writes the other so the next load hits the cache. downloadEmoji fetches a zip into cacheDir and
 * unzips it in place. The companion deletes bracketed emoji tokens before an EditText cursor.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.EditText
import com.normemex.zalvotia_base.utils.ZalvoTiaFilePathManager
import net.lingala.zip4j.ZipFile
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import net.lingala.zip4j.exception.ZipException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import pl.droidsonroids.gif.GifDrawable

class LiveEmojiManager {

    /**
     * Internal so the save callbacks can log under the same tag.
     */
    internal val tag: String = "LiveEmojiManager"

    /**
     * Bound to the main looper. Success callbacks are posted here, while error callbacks run on
     * OkHttp's thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Holds downloaded emoji zips and their extracted contents; downloadEmoji writes and validates
     * files directly in it.
     */
    private val cacheDir: String =
            ZalvoTiaFilePathManager.getLazyInstance().resolvePath(".emoji/")

    /**
     * Per-URL image cache, read by loadBitmap and loadGifDrawable and written by the save
     * callbacks.
     */
    private val emojiDir: String = "$cacheDir/emoji/"

    companion object {
        /**
         * Created by the first getInstance call and kept for the life of the process; creation
         * takes no lock.
         */
        private var sInstance: LiveEmojiManager? = null

        @JvmStatic
        fun getInstance(): LiveEmojiManager {
            return sInstance ?: LiveEmojiManager().also {
                sInstance = it
            }
        }

        /** The same instance as a property. */
        val instance: LiveEmojiManager
            /**
             * Renamed for the JVM because the default getter name, getInstance, would clash with
             * the function above.
             */
            @JvmName("instanceValue") get() = getInstance()


        /**
         * Deletes the emoji token or single character just before the cursor, working on the text
         * before selectionStart. If that text has no '[' (or its last ']' is at index 0), one
         * character goes. If its last ']' is not right before the cursor, one character goes.
         * Otherwise everything from the last '[' to the cursor goes. For "hi[smile]" with the
         * cursor at 9, '[' is at 2 and ']' at 8, so 2..9 is removed, leaving "hi". With
         * "hi[smile]x" and the cursor at 10, only "x" is removed.
         */
        fun deleteEmojiBeforeCursor(text: EditText?) {
            text?.apply {
                val selectionIndex = selectionStart
                // selectionStart is -1 without a cursor and 0 at the start; neither deletes
                // anything.
                if (selectionIndex > 0) {
                    val content = this.text.toString()
                    if (!TextUtils.isEmpty(content)) {
                        val begin = content.substring(0, selectionIndex).lastIndexOf("[")
                        var endIndex = content.substring(0, selectionIndex).lastIndexOf("]")
                        if (begin == -1 || endIndex + 1 == 1) {
                            endIndex = content.substring(0, selectionIndex).length
                            this.editableText.delete(endIndex - 1, selectionIndex)

                        } else if ((endIndex + 1) < selectionIndex) {
                            this.editableText.delete(selectionIndex - 1, selectionIndex)
                        } else {
                            this.editableText.delete(begin, selectionIndex)
                        }
                        return
                    }
                }
                return
            }
        }

        /** The backspace key of the room input and the emoji panel's delete cell. */
        @JvmStatic
        fun onDeleteKey(text: EditText?) = deleteEmojiBeforeCursor(text)

        @JvmStatic
        fun deleteEmoji(text: EditText?) = deleteEmojiBeforeCursor(text)
    }

    /**
     * 使用okhttp 生成缓存目录文件
     */
    fun loadBitmap(
        context: Context, url: String, keyWord: String, startIndex: Int,
        endIndex: Int, onLoadBitmap: (startIndex: Int, endIndex: Int, keyWord: String, bitmap: Bitmap) -> Unit
    ) {
        // Creates the cache directory so the save callback can open its output file.
        val file = File(emojiDir)
        val fileName = getFileName(url)
        if (!file.exists()) {
            file.mkdirs()
        }
        try {
            val saveFile = File(file, fileName)
            // A cache hit is any existing file with length above zero. The file is decoded on the
            // calling thread, and only the callback is posted.
            if (!isFileEmpty(saveFile)) {
                LogUtil.debug(tag, "asyncOkhttpUrlBitmap  file cache path = ${saveFile.path}")
                val stream = FileInputStream(saveFile)
                val bitmap = stream.use { BitmapFactory.decodeStream(it) }
                handler.post {
                    notifyBitmapLoaded(
                        bitmap,
                        onLoadBitmap,
                        startIndex,
                        endIndex,
                        keyWord
                    )
                }
                return
            }
        } catch (e: Exception) {
        }

        // Decodes the body for display only. Failures are only logged, so the caller gets no
        // callback when a download fails.
        val bitmapCallback = object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    var inputStream: InputStream? = null
                    try {
                        inputStream = response.body()!!.byteStream()
                        if (inputStream != null) {
                            val bitmap = BitmapFactory.decodeStream(inputStream)
                            handler.post {
                                if (bitmap != null && bitmap.height != 0) {
                                    onLoadBitmap(startIndex, endIndex, keyWord, bitmap)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.d(tag,"asyncOkhttpUrlc  e = ${e.message}   $e ")
                    }finally {
                        inputStream?.close()
                    }
                    closeResponse(response)
                }
            }
        }

        val saveBitmapCallback = BitmapSaveCallback(file, fileName, this)
        try {
            // Each load builds its own client. The two calls below fetch the URL separately, each
            // with up to three attempts, so display and caching can succeed or fail independently.
            val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor(3)).build()
            val request = Request.Builder().url(url).build()
            client.newCall(request).enqueue(bitmapCallback)
            client.newCall(request).enqueue(saveBitmapCallback)
        } catch (e: Exception) {
        }
    }

    fun loadGifDrawable(
        context: Context,
        url: String,
        keyWord: String,
        startIndex: Int,
        endIndex: Int,
        onLoadBitmap: (startIndex: Int, endIndex: Int, keyWord: String, gifDrawable: GifDrawable) -> Unit,
        error: (startIndex: Int, endIndex: Int, keyWord: String, url: String?, bitmap: Bitmap?) -> Unit) {
        val cacheDir = File(emojiDir)
        val fileName = getFileName(url)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        try {
            val saveFile = File(cacheDir, fileName)
            // Unlike loadBitmap, a cached file that GifDrawable rejects throws into the catch
            // below, so the load falls through to a fresh download.
            if (!isFileEmpty(saveFile)) {
                LogUtil.debug(tag, "asyncOkhttpUrlGifDrawable  file cache path = ${saveFile.path}")
                val stream = FileInputStream(saveFile)
                val bufferedInputStream = BufferedInputStream(stream)
                val gifDrawable = GifDrawable(bufferedInputStream)
                handler.post { notifyGifLoaded(gifDrawable, onLoadBitmap, startIndex, endIndex, keyWord) }
                return
            }
        } catch (ex: Exception) {
        }

        val gifCallback = object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful) {
                    var inputStream: InputStream? = null
                    try {
                        inputStream = response.body()!!.byteStream()
                        if (inputStream != null) {
                            val bufferedInputStream = BufferedInputStream(inputStream)
                            // readBytes pulls the whole body into memory, so the drawable no
                            // longer depends on the stream closed in finally.
                            val gifDrawable = GifDrawable(bufferedInputStream.readBytes())
                            handler.post { onLoadBitmap(startIndex, endIndex, keyWord, gifDrawable) }
                        }
                    } catch (ex: Exception) {
                        // Called on OkHttp's thread rather than posted to handler.
                        error(startIndex, endIndex, keyWord, url, null)
                        LogUtil.d(tag, "asyncOkhttpUrlGifDrawable e = ${ex.message}    $ex")
                    }finally {
                        inputStream?.close()
                    }
                    closeResponse(response)
                }
            }
        }

        val saveGifCallback = GifSaveCallback(cacheDir, fileName, this,
                error, startIndex, endIndex, url, keyWord)

        try {
            val client = OkHttpClient.Builder()
                    .addInterceptor(RetryInterceptor(3))
                    .build()
            val request = Request.Builder().url(url).build()
            client.newCall(request).enqueue(gifCallback)
            client.newCall(request).enqueue(saveGifCallback)
        } catch (ex: Exception) {
        }
    }

    /**
     * In Handler,notify Bitmap loaded successful.
     */
    private fun notifyBitmapLoaded(
        bitmap: Bitmap?,
        onLoadBitmap: (startIndex: Int, endIndex: Int, keyWord: String, bitmap: Bitmap) -> Unit,
        startIndex: Int,
        endIndex: Int,
        keyWord: String
    ) {
        if (bitmap != null) {
            onLoadBitmap(startIndex, endIndex, keyWord, bitmap)
        }
    }

    private fun notifyGifLoaded(
        gifDrawable: GifDrawable,
        onLoadGif: (startIndex: Int, endIndex: Int, keyWord: String, gifDrawable: GifDrawable) -> Unit,
        startIndex: Int,
        endIndex: Int,
        keyWord: String
    ) {
        onLoadGif(startIndex, endIndex, keyWord, gifDrawable)
    }

     /**
      * Makes up to maxRetries attempts in total, with no delay. It returns the first successful
      * response and closes each unsuccessful one so the chain can proceed again. Exceptions from
      * an attempt are swallowed. Once attempts run out it throws IOException, which OkHttp reports
      * to onFailure. With maxRetries 3, three 500 answers end in onFailure; with 0, it fails
      * without any request.
      */
     class RetryInterceptor(private val maxRetries: Int) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var tryCount = 0
            val request = chain.request()

            while (tryCount < maxRetries) {
                try {
                    val response = chain.proceed(request)
                    if (response.isSuccessful) {
                        return response
                    }
                    response.close()
                } catch (e: Exception) {
                }
                tryCount++
            }
            throw IOException("Exceeded max retries")
        }
    }

    /**
     * Any exception from close is ignored.
     */
    fun closeResponse(response: Response) {
        try {
            response.close()
        } catch (e: Exception) {
        }
    }

    fun downloadEmoji(url: String?) {
        val fileName = getFileName(url)
        // The downloaded zip stays in cacheDir after extraction, so a later call finds it valid by
        // name and skips the download.
        val isValid = isValidEmojiFile("$cacheDir/$fileName")
        LogUtil.debug(tag, "downloadEmojiRes url  = $url   fileName = $fileName   isValid = $isValid")

        if (!isValid) {
            val callback = object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                    var inputStream: InputStream? = null
                    var fileOutputStream: FileOutputStream? = null
                    val bytes = ByteArray(8192)
                    try {
                        val saveDir = File(cacheDir)
                        if (!saveDir.exists()) {
                            saveDir.mkdirs()
                        }
                        inputStream = response.body()!!.byteStream()
                        inputStream?.let {
                            val saveFile = File(saveDir, fileName)
                            fileOutputStream = FileOutputStream(saveFile)
                            var length: Int
                            while (inputStream!!.read(bytes).also { length = it } != -1) {
                                fileOutputStream!!.write(bytes, 0, length)
                            }
                            fileOutputStream!!.flush()
                            LogUtil.d(tag, "downloadEmojiRes down  success")
                            // Unzips after flush so zip4j sees all written bytes. The output
                            // stream is closed only in finally, after extraction.
                            unzipFile(saveFile.path, saveDir.path)
                        }

                    } catch (e: Exception) {
                        LogUtil.d(tag,"downloadEmojiRes e =${e.localizedMessage}  ${e.message}")
                    } finally {
                        try {
                            inputStream?.close()
                            fileOutputStream?.close()
                        } catch (e: IOException) {
                        }
                    }
                }
            }
            try {
                // Unlike the image loads, this client has no RetryInterceptor, so one failed
                // request ends the download with no report to the caller.
                val client = OkHttpClient.Builder().build()
                val request: Request = Request.Builder().url(url).build()
                client.newCall(request).enqueue(callback)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns the text after the last '/', query included, or null for a null URL or one without
     * '/'. For example, "a/b/smile.gif?v=2" gives "smile.gif?v=2".
     */
    fun getFileName(url: String?): String? {
        return url?.lastIndexOf('/')?.takeIf { it != -1 }?.plus(1)?.let { url.substring(it, url.length) }
    }

    /**
     * Checks every entry's canonical path before extracting anything. An entry resolving outside
     * destDir, such as "../x", throws ZipException, which is caught here, so nothing is extracted.
     * Other IOExceptions, such as from canonicalFile, reach the caller.
     */
    @Throws(IOException::class)
    fun unzipFile(filePath: String?, destDir: String?) {
        LogUtil.d(tag, "unzipFileM filePath =$filePath  destDir = $destDir")
        var zipFile: ZipFile? = null
        try {
            zipFile = ZipFile(filePath)
            zipFile.setCharset(Charset.forName("UTF-8"))
            val destCanonical = File(destDir.orEmpty()).canonicalFile
            for (header in zipFile.fileHeaders) {
                val target = File(destCanonical, header.fileName).canonicalFile
                // The separator suffix stops a sibling such as dest-x from passing as inside dest.
                if (target != destCanonical &&
                    !target.path.startsWith(destCanonical.path + File.separator)) {
                    throw ZipException("Entry is outside of the target dir: ${header.fileName}")
                }
            }
            zipFile.extractAll(destDir)
        } catch (e: ZipException) {
        } finally {
            zipFile?.close()
        }
    }

    /**
     * Returns zip4j's isValidZipFile verdict, or false when opening throws ZipException.
     */
    fun isValidEmojiFile(path: String): Boolean {
        LogUtil.e("isValid  path = $path")
        val file = File(path)
        try {
            val zipFile = ZipFile(file)
            return zipFile.isValidZipFile
        } catch (e: ZipException) {
        }
        return false
    }

    /**
     * True when the file is missing or has length 0 or less. A null file returns false, so it
     * counts as not empty.
     */
    fun isFileEmpty(file: File?): Boolean {
        var isEmpty = false
        file?.apply {
            val flag = this.exists()
            val length = this.length()
            isEmpty = !flag || (length <= 0)
            LogUtil.d(tag, "isEmptyFile  path = ${this.path}    isExists = $isEmpty")
        }
        return isEmpty
    }
}
