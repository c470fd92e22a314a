package velnelio.m55lp.xizjl.bean

/**
 * 营销咨询提示信息
 */
data class MarketingConsulTipsBean(
    val code: Int,
    val data: MarketingConsulTipsData,
    val message: String
)
