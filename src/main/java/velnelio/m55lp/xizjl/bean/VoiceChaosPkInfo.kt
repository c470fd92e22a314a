/*
 * Holds the info part of VoiceChaosPkBean; all three fields are non-null.
 */
package velnelio.m55lp.xizjl.bean

data class VoiceChaosPkInfo(
    val is_jinji: String,
    val next_time: String,
    val over_second: Int
)
