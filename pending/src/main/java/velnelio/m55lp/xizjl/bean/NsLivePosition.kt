package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NsLivePosition : Serializable {
    var x: String? = null
    var y: String? = null
}
