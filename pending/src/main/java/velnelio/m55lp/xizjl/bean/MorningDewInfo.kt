package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MorningDewInfo : Serializable {
    var data: String? = null
}
