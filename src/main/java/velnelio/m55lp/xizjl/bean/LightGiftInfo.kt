/*
 * Pairs an optional list of LightGift with a count that is stored apart from it.
 */
package velnelio.m55lp.xizjl.bean

data class LightGiftInfo(
    val list: List<LightGift>?,
    val count: Int
)
