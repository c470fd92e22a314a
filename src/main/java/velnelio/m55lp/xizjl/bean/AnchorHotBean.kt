package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * 热力值
 */
class AnchorHotBean(
    val hot: String?,
    val type:Int
) :Serializable
