package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SubLabelsAnchor : Serializable {
    var name: String? = null
    var tagImg: String? = null
    var coverImg: String? = null
    var color: String? = null
    var bkImg: String? = null
}
