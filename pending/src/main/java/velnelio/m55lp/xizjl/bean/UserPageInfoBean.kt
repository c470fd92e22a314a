package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserPageInfoBean : Serializable {
    var data: String? = null
}
