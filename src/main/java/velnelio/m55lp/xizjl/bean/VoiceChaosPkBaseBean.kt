/*
 * Wraps a VoiceChaosPkBean payload with an integer code and message.
 */
package velnelio.m55lp.xizjl.bean

data class VoiceChaosPkBaseBean(
    val code: Int,
    val data: VoiceChaosPkBean,
    val message: String
)
