package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * 封面数据
 */
data class CoverList(val id: Int,val status:Int,val video_url: String = "",val times: String = "") : Serializable
