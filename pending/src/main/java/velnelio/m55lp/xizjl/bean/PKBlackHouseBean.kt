package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKBlackHouseBean : Serializable {
    var giftInfo: GiftInfo? = null
    var data: String? = null
}
