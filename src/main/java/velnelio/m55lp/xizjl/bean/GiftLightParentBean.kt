/*
 * Groups gift lighting entries with a total that defaults to 0; both nullable.
 */
package velnelio.m55lp.xizjl.bean

data class GiftLightParentBean(
    val list: List<GiftLightBean>?,
    val total: Int? = 0
)
