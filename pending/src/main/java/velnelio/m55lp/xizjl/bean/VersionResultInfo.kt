package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VersionResultInfo : BaseResultInfo(), Serializable {
    var data: String? = null
}
