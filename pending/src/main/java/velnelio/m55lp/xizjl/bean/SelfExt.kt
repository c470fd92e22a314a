package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SelfExt : Serializable {
    var nickName: String? = null
    @get:JvmName("getIsAnchor") var isAnchor: String? = null
    @get:JvmName("getIsFriend") var isFriend: String? = null
    var selfNickName: String? = null
    @get:JvmName("getIsSelfAnchor") var isSelfAnchor: String? = null
}
