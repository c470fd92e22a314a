package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ZalvoTiaCustomContentBean : Serializable {
    var url: String? = null
    var id: String? = null
    var click_type: String? = null
    var rids: MutableList<Any>? = null
    var fromSoucre: String? = null
    var show_type: String? = null
    var url_title: String? = null
    var top_id: String? = null
    var uid: String? = null
}
