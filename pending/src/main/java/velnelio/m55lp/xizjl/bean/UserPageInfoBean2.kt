package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserPageInfoBean2 : Serializable {
    var data: String? = null
}
