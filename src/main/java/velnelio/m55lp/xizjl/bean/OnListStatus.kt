/*
 * Holds live and online status codes for one uid, with rid and an optional temp badge URL.
 */
package velnelio.m55lp.xizjl.bean

data class OnListStatus(
    val live_status: Int,
    val online_status: Int,
    val is_show_temp_badge: Int,

    val rid: String,

    val temp_badge_url: String?,

    val uid: String
)
