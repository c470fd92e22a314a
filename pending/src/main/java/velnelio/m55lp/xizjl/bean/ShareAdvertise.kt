package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ShareAdvertise : Serializable {
    var shareTitle: String? = null
    var shareUrl: String? = null
    var shareContent: String? = null
}
