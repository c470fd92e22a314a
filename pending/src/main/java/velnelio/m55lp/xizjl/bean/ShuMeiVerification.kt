package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ShuMeiVerification : Serializable {
    var code: Int = 0
    var data: Data? = null
}
