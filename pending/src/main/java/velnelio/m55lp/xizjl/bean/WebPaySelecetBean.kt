package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WebPaySelecetBean : Serializable {
    var subType: String? = null
    var payCount: String? = null
    var roomId: String? = null
}
