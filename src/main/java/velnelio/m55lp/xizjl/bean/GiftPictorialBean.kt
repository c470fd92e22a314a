/*
 * Holds a status code, message and a non-null list of pictorial items.
 */
package velnelio.m55lp.xizjl.bean

data class GiftPictorialBean(
    val code: Int,
    val data : List<GiftPictorialItemBean>,
    val message: String
)
