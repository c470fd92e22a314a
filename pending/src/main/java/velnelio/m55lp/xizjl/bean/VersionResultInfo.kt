package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VersionResultInfo : Serializable {
    var data: String? = null
    var code: Int = 0
}
