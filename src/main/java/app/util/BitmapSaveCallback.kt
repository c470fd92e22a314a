/*
 * Writes a successful HTTP response body, in 4096-byte chunks, to the file fileName inside file.
 * LiveEmojiManager.loadBitmap reads that file as its cache before going to the network. No
 * decoding happens here, because loadBitmap decodes a separate request for display. Network
 * failures are ignored, and after the copy the response is passed to manager.closeResponse.
 */
package app.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BitmapSaveCallback(private val file: File, private val fileName: String?, private val manager: LiveEmojiManager) : Callback {
    override fun onFailure(call: Call, e: IOException) {}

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
                    LogUtil.d(manager.tag, "asyncOkhttpUrlBitmap  Image saved: path = ${saveFile.path}")
                }
            } catch (e: Exception) {
                LogUtil.d(manager.tag,"asyncOkhttpUrlc  e = ${e.message}   $e ")
                if (outputStream != null) {
                    // The file is deleted only once it has been opened. isFileEmpty treats any
                    // non-empty file as a valid cache, so a half-written file would otherwise be
                    // decoded on later loads.
                    File(file, fileName).delete()
                }
            }finally {
                inputStream?.close()
                outputStream?.close()
            }
        }
        manager.closeResponse(response)
    }
}
