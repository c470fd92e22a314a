package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PayError : Serializable {
    var name: String? = null
    var send_count: Int = 0
}
