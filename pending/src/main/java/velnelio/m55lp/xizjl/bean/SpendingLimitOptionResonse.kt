package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SpendingLimitOptionResonse : Serializable {
    var data: String? = null
    var message: String? = null
}
