package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ReadResultInfo : Serializable {
    var data: MutableList<Any>? = null
}
