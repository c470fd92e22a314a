/*
 * Groups two required MarketingConsulAliBean values of identical shape, under ali and weixin.
 */
package velnelio.m55lp.xizjl.bean

data class MarketingConsulTipsData(
    val ali: MarketingConsulAliBean,
    val weixin: MarketingConsulAliBean
)
