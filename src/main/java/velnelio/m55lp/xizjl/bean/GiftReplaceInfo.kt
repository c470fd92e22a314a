/*
 * Immutable gift fields nested in GiftPictorialReplaceBean; gid is typed String here.
 */
package velnelio.m55lp.xizjl.bean

data class GiftReplaceInfo(
    val count: Int,
    val gid: String,
    val name: String,
    val pic: String,
    val score: Int,
    val gift_status: Int
)
