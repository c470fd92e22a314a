/*
 * Response envelope with a code, a message and a nullable VoiceChaosBoxBean payload.
 */
package velnelio.m55lp.xizjl.bean

data class VoiceChaosBoxList(
    val code: Int,
    val data: VoiceChaosBoxBean?,
    val message: String
)
