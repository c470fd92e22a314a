package app.init

import java.io.File

/** Upload keys for log files: the server directory, then a time stamp, the file's index and its name. */
object LogPathUtil {
    @JvmStatic
    fun buildIndexedPath(serverPath: String, filePath: String, index: Int): String =
        serverPath + System.currentTimeMillis() + "_" + index + "_" + File(filePath).name
}
