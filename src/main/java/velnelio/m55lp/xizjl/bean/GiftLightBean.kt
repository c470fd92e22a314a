/*
 * Holds one gift's uid, gid, name, head image and lit flag; numbers default to 0.
 */
package velnelio.m55lp.xizjl.bean

data class GiftLightBean(
    val uid:String?,
    val gid: Int? = 0,//id
    val giftname: String?,//名字
    val headimage: String?,//头像
    val is_light: Int? = 0//是否点亮
)
