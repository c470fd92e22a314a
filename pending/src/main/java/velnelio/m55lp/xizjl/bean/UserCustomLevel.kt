package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserCustomLevel : Serializable {
    var levelUrl: String? = null
}
