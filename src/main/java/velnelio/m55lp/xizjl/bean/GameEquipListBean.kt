/*
 * Same wrapper as GameEquipBean, but it carries a list of GameEquip.
 */
package velnelio.m55lp.xizjl.bean

data class GameEquipListBean(val code:Int,val data: List<GameEquip>,val message: String)
