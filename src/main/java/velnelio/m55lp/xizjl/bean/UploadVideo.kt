/*
 * The picked video a web page is told about (as JSON): owner uid, file time, name, MIME type,
 * size in bytes and local path.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class UploadVideo(
    val uid: String?,
    val time: Long,
    val name: String?,
    val type: String?,
    val size: Long,
    val path: String?
) : Serializable
