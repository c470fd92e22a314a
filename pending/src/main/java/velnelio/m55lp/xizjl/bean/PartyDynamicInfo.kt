package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PartyDynamicInfo : Serializable {
    var headimage: String? = null
    var icon: String? = null
    var nickname: String? = null
    var onePart: String? = null
    var twoPart: String? = null
    var time: String? = null
}
