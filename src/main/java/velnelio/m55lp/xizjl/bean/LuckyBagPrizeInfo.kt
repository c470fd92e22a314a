package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * 单个幸运礼物的信息
 */
data class LuckyBagPrizeInfo(
    var rid: String, //房间
    var content: String, // 抽奖效果
    var prizeName: String, //礼物名字
    var prizeNum: String, // 礼物个数
    var prizePic: String, // 礼物图片
    var luckyBagId: String, // 幸运礼物id
    var prizeLogUrl: String // 获奖记录
) : Serializable
