/*
 * Immutable data class holding a single Long value, bg_circle.
 */
package velnelio.m55lp.xizjl.bean

 data class RoomBgBean(
    val bg_circle: Long
)
