package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * 幸运礼物抽奖记录
 */
data class LuckyBagLotteryBean(
    var data: List<LuckyBagLotteryInfo>
) : BaseResultInfo(), Serializable
