/*
 * Holds a status code, message and a nullable pictorial detail payload.
 */
package velnelio.m55lp.xizjl.bean

data class GiftPictorialDetailBaseBean(
    val code: Int,
    val data : GiftPictorialDetailBean?,
    val message: String
)
