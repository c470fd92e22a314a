package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ValentinesDayBaseBean : Serializable {
    var data: String? = null
    var code: String? = null
}
