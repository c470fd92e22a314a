/*
 * Upload contract: init, then start uploading; the callback gets a file list and a string and may
 * be cleared with null.
 */
package app.live

import android.content.Context
import java.io.File

interface FileUploader {
    fun init(context: Context?)
    fun startUpload()

    fun setUploadCallback(uploadCallback: ((List<File>, String) -> Unit)?)

    fun removeFile(path: String?)
}
