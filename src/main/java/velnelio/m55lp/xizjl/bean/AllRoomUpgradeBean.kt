/*
 * Holds a user's grade, room id, VIP name and background URL; only is_jump can be reassigned.
 */
package velnelio.m55lp.xizjl.bean

data class AllRoomUpgradeBean(
    val uid: String?,
    val nickname: String?,
    val grade: Int,
    val rid: String?,
    val type: Int,
    val app_bg_url: String,
    var is_jump: Int,
    val vip_name: String
)
