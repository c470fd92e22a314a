/*
 * Serializable wrapper whose nullable data is a HashMap from Int keys to Long values.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable
import java.util.HashMap

data class BaseGiftExpireTime(val code : Int, val message : String, val data : HashMap<Int,Long>?) : Serializable
