package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PayErrorData : Serializable {
    var data: String? = null
}
