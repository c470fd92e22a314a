package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKBlackHouse : Serializable {
    var status: String? = null
    var endtime: String? = null
    var paycoin: String? = null
}
