/*
 * Immutable pair of a room id string and an Int room type.
 */
package velnelio.m55lp.xizjl.bean

data class Rid(val rid: String, val room_type: Int)
