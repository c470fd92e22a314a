package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PartyTaskConfig : Serializable {
    var level: String? = null
    var rate: String? = null
    var content: String? = null
    var isReach: Boolean = false
    var score: String? = null
}
