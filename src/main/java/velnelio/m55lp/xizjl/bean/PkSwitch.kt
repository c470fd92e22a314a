/*
 * Serializable record whose strings are all non-null while the two RegimentConfig fields,
 * activity_icon and bhouse_list may be null; nested types must be Serializable too for Java
 * serialization to succeed.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class PkSwitch(
 val shield_num:Int,
 val shield_url:String,
 val shield_img:String,
 val succ_week:Int,
 val succ_week_url:String,
 val succ_week_rank:String,
 val switch:Int,
 val regiment_list_4:RegimentConfig?,
 val activity_icon:ActivityIcon?,
 val regiment_list_6:RegimentConfig?,
 val bhouse_list:List<BlackHouseConfig>?
):Serializable
