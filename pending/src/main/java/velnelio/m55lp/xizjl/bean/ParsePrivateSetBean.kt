package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ParsePrivateSetBean : Serializable {
    var optioname: String? = null
    var index: Int = 0
    var title: String? = null
    var value: Int = 0
}
