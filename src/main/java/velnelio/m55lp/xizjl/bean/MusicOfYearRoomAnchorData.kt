/*
 * Only isChecked is mutable, and changing it changes the equals and hashCode results.
 */
package velnelio.m55lp.xizjl.bean

data class MusicOfYearRoomAnchorData(
    val uid: Int,
    val name: String?,
    val image: String?,
    val points: Long,
    val type: Int,
    val iscurrent: Int,
    var isChecked: Boolean
)
