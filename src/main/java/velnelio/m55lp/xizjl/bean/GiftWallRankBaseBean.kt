/*
 * Holds a nullable, mutable list of GiftWallRankBean; code defaults to 0 but still accepts null.
 */
package velnelio.m55lp.xizjl.bean

data class GiftWallRankBaseBean(
    val code: Int? = 0,
    val message: String?,
    val data: MutableList<GiftWallRankBean>?
)
