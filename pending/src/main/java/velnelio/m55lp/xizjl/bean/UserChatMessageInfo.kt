package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserChatMessageInfo : Serializable {
    var data: Data? = null
}
