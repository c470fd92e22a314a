/*
 * Response envelope with a code, a message and a list of RoomBossData entries.
 */
package velnelio.m55lp.xizjl.bean

data class RoomBossBean(
    val code: Int,
    val data: List<RoomBossData>,
    val message: String
)
