package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TotalRechargeGifts : Serializable {
    var ucname: String = ""
    var url: String? = null
}
