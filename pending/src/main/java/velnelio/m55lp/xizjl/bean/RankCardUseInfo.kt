package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RankCardUseInfo : Serializable {
    var diff_time: Int = 0
    var card_use_id: String? = null
    var status: Int = 0
}
