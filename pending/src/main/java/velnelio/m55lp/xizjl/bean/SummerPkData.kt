package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SummerPkData : Serializable {
    var user: MutableList<Any>? = null
}
