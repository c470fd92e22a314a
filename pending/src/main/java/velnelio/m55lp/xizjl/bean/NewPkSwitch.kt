package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewPkSwitch : BaseResultInfo(), Serializable {
    var data: String? = null
}
