package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RealLovePrivilegeInfo : Serializable {
    var data: Data? = null
    var code: Int = 0
}
