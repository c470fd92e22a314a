package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RealLovePrivilegeInfo : BaseResultInfo(), Serializable {
    var data: Data? = null
}
