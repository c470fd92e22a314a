/*
 * Plain holder of a voice chaos box gift with an id, a count, two names and a URL; it has no
 * parceling support.
 */
package velnelio.m55lp.xizjl.bean

data class VoiceChaosBoxBean(
    val gid: Long?,
    val count: Int?,
    val gift_name: String?,
    val gift_name_str: String?,
    val url: String?,
)
