package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WishUserInfo : Serializable {
    var nickname: String? = null
    var uid: Int = 0
}
