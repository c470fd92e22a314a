package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKResponse : Serializable {
    var code: Int = 0
    var data: PKData? = null
    var message: String? = null
}
