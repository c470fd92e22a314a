/*
 * Pairs a ChannelInfo list with a preConsultId string; neither field may be null.
 */
package velnelio.m55lp.xizjl.bean

data class MarketingConsulAliBean(
    val channel_info_list: List<ChannelInfo>,// 渠道信息
    val preConsultId: String
)
