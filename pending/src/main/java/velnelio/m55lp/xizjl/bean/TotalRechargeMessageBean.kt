package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TotalRechargeMessageBean : Serializable {
    var banner_url: String? = null
    var jump_url: String? = null
    var sevenPic: String? = null
    var msgId: Int = 0
    var act_url: String? = null
    var amount: String? = null
    var info: String? = null
}
