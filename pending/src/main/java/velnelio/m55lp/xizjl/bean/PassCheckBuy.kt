package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PassCheckBuy : Serializable {
    var desc: String? = null
    var giftInfo: GiftInfo? = null
}
