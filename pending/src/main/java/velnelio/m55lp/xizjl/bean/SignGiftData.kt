package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SignGiftData : Serializable {
    var signMap: String? = null
}
