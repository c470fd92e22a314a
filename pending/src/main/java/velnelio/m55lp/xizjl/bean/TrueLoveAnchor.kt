package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TrueLoveAnchor : Serializable {
    var data: Data? = null
    var rid: String? = null
    var is_rep: Int = 0
    var nickname: String? = null
    var expire: Long = 0L
    var is_expire: Int = 0
}
