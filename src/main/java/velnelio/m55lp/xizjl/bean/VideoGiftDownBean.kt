/*
 * A gift MP4 waiting in the download queue: gift id, version (update time) and its show flag.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class VideoGiftDownBean(
    val gid: String,
    val updatetime: String,
    val isshow: String?
) : Serializable
