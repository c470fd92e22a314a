/*
 * Holds a report result: integer type and sign_up_result, plus uid and message.
 */
package velnelio.m55lp.xizjl.bean

data class VoiceChaosPkReportResult(
    val type: Int,
    val uid: String,
    val sign_up_result: Int,
    val message: String
)
