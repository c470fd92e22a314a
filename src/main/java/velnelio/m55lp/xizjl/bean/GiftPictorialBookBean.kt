/*
 * Holds an Int img, time and content strings, and a collected flag.
 */
package velnelio.m55lp.xizjl.bean

data class GiftPictorialBookBean(
    val img:Int,
    val time:String,
    val content:String,
    val isCollect:Boolean
)
