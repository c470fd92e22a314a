package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SkinBaseBean : Serializable {
    var code: Int = 0
    var data: String? = null
}
