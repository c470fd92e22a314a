/*
 * Holds one stream record: rid, type and several Int time fields, plus nullable strings such as
 * video_flv and banner.
 */
package velnelio.m55lp.xizjl.bean

data class StreamRes(
        val rid: Int,
        val isVideo: Int,
        val video_flv: String?,
        val type: Int,
        val lastTime: Int,
        val safe_time: Int,
        val video_time: Int,
        val video_desc: String?,
        val frame_icon: String?,
        val bottom_icon: String?,
        val banner: String?
)
