package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewPkSwitch : Serializable {
    var code: Int = 0
    var data: String? = null
    var message: String? = null
}
