package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VideoCoverList : Serializable {
    var data: Data? = null
    var message: String? = null
    var runCatching: String? = null
}
