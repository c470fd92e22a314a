/*
 * Immutable Serializable record of non-null Strings plus an is_friend Int, all fixed at
 * construction.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class PkUid(
val headimage:String,
val is_friend:Int,
val nickname:String,
val pkresult:String,
val rid:String,
val uid:String
):Serializable
