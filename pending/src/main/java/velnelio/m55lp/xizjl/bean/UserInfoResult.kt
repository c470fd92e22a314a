package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserInfoResult : BaseResultInfo(), Serializable {
    var data: UserBase? = null
}
