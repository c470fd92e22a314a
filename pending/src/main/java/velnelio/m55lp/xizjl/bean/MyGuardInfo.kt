package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MyGuardInfo : Serializable {
    var data: MutableList<Any>? = null
}
