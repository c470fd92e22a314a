/*
 * Wraps a non-null list of MusicOfYearRoomAnchorData with a required code and message.
 */
package velnelio.m55lp.xizjl.bean

data class MusicOfYearRoomAnchorBaseList(
    val code: Int,
    val message: String,
    val data: List<MusicOfYearRoomAnchorData>
)
