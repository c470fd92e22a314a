package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserInfoResult : Serializable {
    var data: UserBase? = null
    var code: Int = 0
}
