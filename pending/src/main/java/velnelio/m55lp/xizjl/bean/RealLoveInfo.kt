package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RealLoveInfo : BaseResultInfo(), Serializable {
    var data: Data? = null
}
