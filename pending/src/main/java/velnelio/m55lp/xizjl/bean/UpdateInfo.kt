package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UpdateInfo : BaseResultInfo(), Serializable {
    var data: String? = null
}
