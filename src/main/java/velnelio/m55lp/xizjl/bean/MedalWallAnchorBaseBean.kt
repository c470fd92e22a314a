/*
 * Response holding a code, a message and a MedalWallIconBean list that may be null.
 */
package velnelio.m55lp.xizjl.bean

data class MedalWallAnchorBaseBean(val code: Int, val message: String, val data: List<MedalWallIconBean>?)
