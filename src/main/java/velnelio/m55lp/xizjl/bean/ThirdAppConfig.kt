package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class ThirdAppConfig(
    val weixin: ThirdConfig? = null,
    val qq: ThirdConfig? = null,
    val weibo: ThirdConfig? = null,
    val pay_info: PayInfo? = null,
    val live_info: LiveInfo? = null,
) : Serializable
