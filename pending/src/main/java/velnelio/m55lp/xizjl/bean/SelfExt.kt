package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SelfExt : Serializable {
    var nickName: String? = null
    var isAnchor: Boolean = false
    var isFriend: Boolean = false
    var selfNickName: String? = null
    var isSelfAnchor: Boolean = false
}
