package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserChatLimit : BaseResultInfo(), Serializable {
    var data: Data? = null
    var serializable: String? = null
}
