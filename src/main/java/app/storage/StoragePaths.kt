/*
 * Resolves one external storage root path a single time, when the object is first loaded.
 */
package app.storage

import android.os.Build
import android.os.Environment

object StoragePaths {
    // 外部存储根目录，只在类加载时确定一次
    @JvmStatic
    val storageRoot: String = run {
        // On Android 11 and later this is the public Documents directory. Earlier versions use the
        // external storage root when it is mounted and fall back to the fixed "/mnt/sdcard"
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return@run Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .getAbsolutePath()
        }
        val state = Environment.getExternalStorageState()
        if (state.equals(Environment.MEDIA_MOUNTED, ignoreCase = true)) {
            return@run Environment.getExternalStorageDirectory().absolutePath
        }
        "/mnt/sdcard"
    }
}
