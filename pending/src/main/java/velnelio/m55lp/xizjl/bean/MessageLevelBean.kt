package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MessageLevelBean : Serializable {
    var defined: String? = null
    var forbid: MutableList<Any>? = null
}
