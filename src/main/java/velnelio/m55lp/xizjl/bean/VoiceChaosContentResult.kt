/*
 * Holds one voice chaos round's state as plain values; only user is nullable, so readers must
 * null-check it before use.
 */
package velnelio.m55lp.xizjl.bean

data class VoiceChaosContentResult(
    val type: String,
    val state: String,
    val is_pk: Int,
    val pkid: String,
    val startime: String,
    val nowtime: Long,
    val remaintime: Int,
    val rest_time: Int,
    val reward_time: Int,
    val success_path: String,
    val failUid: String,
    val failRid: String,
    val user: List<VoiceChaosUserResult>?
)
