package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PhotoBean : Serializable {
    var path: String? = null
    var position: String? = null
}
