package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * 幸运礼物抽奖记录
 */
data class LuckyBagLotteryInfo(
    var uid: String,    // ID
    var nickname: String, // 用户
    var prizeName: String,// 奖品名字
    var prizeNum: String // 奖品个数
) : Serializable
