/*
 * Pairs the round content with its VoiceChaosPkInfo; neither part is nullable.
 */
package velnelio.m55lp.xizjl.bean

data class VoiceChaosPkBean(
    val list: VoiceChaosContentResult,
    val info: VoiceChaosPkInfo
)
