/*
 * Wraps a single GameEquip with a code and message.
 */
package velnelio.m55lp.xizjl.bean

data class GameEquipBean(val code:Int,val data: GameEquip,val message: String)
