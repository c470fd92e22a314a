/*
 * Caches a GIF download for LiveEmojiManager.loadGifDrawable, which enqueues this callback next to
 * a second request that decodes the same URL for display. The copy works like
 * BitmapSaveCallback's. Failures are reported through onError with the load's own startIndex,
 * endIndex, keyWord and url, so the caller can tell which emoji failed.
 */
package app.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Copies a successful GIF response body to file/fileName, which loadGifDrawable reads first later.
 * If the copy throws, onError runs on OkHttp's callback thread, not the main thread, and the
 * partly written file is deleted.
 */
class GifSaveCallback(
        private val file: File,
        private val fileName: String?,
        private val manager: LiveEmojiManager,
        private val onError: (startIndex: Int, endIndex: Int, keyWord: String, url: String?, bitmap: Bitmap?) -> Unit,
        private val startIndex: Int,
        private val endIndex: Int,
        private val url: String,
        private val keyWord: String
) : Callback {

    /**
     * The display callback in loadGifDrawable ignores onFailure, so a network failure reaches the
     * caller's error handler only from here, on OkHttp's thread.
     */
    override fun onFailure(call: Call, e: IOException) {
        onError(startIndex, endIndex, keyWord, url, null)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = response.body()!!.byteStream()
                if (inputStream != null) {
                    val saveFile = File(file, fileName)
                    outputStream = FileOutputStream(saveFile)
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                    }
                    outputStream.flush()
                    LogUtil.d(manager.tag,"asyncOkhttpUrlGifDrawable  Image saved: path = ${saveFile.path}")
                }
            } catch (ex: Exception) {
                if (outputStream != null) {
                    File(file, fileName).delete()
                }
                // The display request calls the same error handler if its decode throws, so one
                // load can report its error twice.
                onError(startIndex, endIndex, keyWord, url, null)
                LogUtil.d(manager.tag,"asyncOkhttpUrlGifDrawable e = ${ex.message}    $ex")
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
            response.close()
            manager.closeResponse(response)
        } else {
            // A non-successful response is closed without calling onError.
            response.close()
        }
    }
}
