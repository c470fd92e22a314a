package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SignDataInfo : Serializable {
    var data: String? = null
}
