package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MessageList : Serializable {
    var isSound: String? = null
    var content: String? = null
    var nickname: String? = null
    var addTime: String? = null
    var headImg: String? = null
    var duration: String? = null
}
