package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserFriendBean : Serializable {
    var useres: MutableList<Any>? = null
}
