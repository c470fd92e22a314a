/*
 * Immutable record whose fields are all nullable, with points held as a Long.
 */
package velnelio.m55lp.xizjl.bean

data class MusicOfYearGiftUserDetail(
    val name: String?,
    val image: String?,
    val points: Long?,
    val uid: Int?,
    val subType: Int?,
    val iscurrent: Int?,
    val rank: Int?
)
