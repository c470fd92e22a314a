/*
 * Response wrapper with a status code, a message and a nullable list of greeting entries.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiSayHelloBaseBean(
    val code: Int,
    val data: List<EmojiSayHello>?,
    val message: String
)
