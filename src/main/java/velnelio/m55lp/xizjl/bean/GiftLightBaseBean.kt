/*
 * Wraps a gift lighting result; code defaults to 0, data may be null.
 */
package velnelio.m55lp.xizjl.bean

data class GiftLightBaseBean(
    val code: Int? = 0,
    val message: String?,
    val data: GiftLightParentBean?
)
