package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MessageNoticeSetBean : Serializable {
    var data: String? = null
    var message: String? = null
    var code: Int = 0
}
