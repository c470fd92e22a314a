package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class ThirdConfig(
    val appid: String? = null,
    val appsecret:String? = null
):Serializable
