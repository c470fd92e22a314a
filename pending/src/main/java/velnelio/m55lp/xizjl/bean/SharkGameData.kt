package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SharkGameData : Serializable {
    var anchor_id: String? = null
    var subType: Int = 0
    var guess_award: RewardInfo? = null
}
