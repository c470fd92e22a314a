package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/**
 * 房间幸运礼物
 */
data class LuckyBagInfo(
    val bagList: List<Int>?,
    var uid: String,
    var icon1: String, // 幸运礼物状态背景
    var icon2: String, // 幸运礼物状态背景
    var num: Int, // 幸运礼物个数
    var lastTime: Int, // 最后更新时间点
    var roomOneLuckyBagId: Int, // 房间内一个幸运礼物id
    var url: String, // 规则说明页面连接
    var addFlag: Int,
    var delId: Int // 幸运礼物id删除
) : Serializable
