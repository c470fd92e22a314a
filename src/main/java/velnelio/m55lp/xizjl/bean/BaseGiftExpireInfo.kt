/*
 * Serializable wrapper with a non-null code and message, and GiftExpireInfo data that may be null.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class BaseGiftExpireInfo(val code : Int, val message : String, val data : GiftExpireInfo?) : Serializable
