package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserChatNoticeInfo : Serializable {
    var data: Data? = null
}
