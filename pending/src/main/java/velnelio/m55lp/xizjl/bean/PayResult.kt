package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PayResult : Serializable {
    var resultStatus: String? = null
}
