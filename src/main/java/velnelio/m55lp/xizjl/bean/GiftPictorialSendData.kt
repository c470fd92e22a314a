/*
 * Pairs a code and message with a nullable list of GiftPictorialSendItem.
 */
package velnelio.m55lp.xizjl.bean

data class GiftPictorialSendData(
    val code: Int,
    val data: List<GiftPictorialSendItem>?,
    val message: String
)
