/*
 * Serializable wrapper for a GiftExhibitionBean whose message and data may both be null.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class BaseGiftExhibitionBean (
    val code : Int,
    val message : String?,
    val data : GiftExhibitionBean?
) : Serializable
