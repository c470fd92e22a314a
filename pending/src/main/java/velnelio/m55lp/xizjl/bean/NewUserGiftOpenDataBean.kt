package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NewUserGiftOpenDataBean : Serializable {
    var content: String? = null
    var url: String? = null
}
