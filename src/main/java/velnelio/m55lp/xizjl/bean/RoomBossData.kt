/*
 * Immutable entry of two Long counters, tally and total, tagged by an Int type.
 */
package velnelio.m55lp.xizjl.bean

data class RoomBossData(
    val tally: Long,
    val total: Long,
    val type: Int
)
