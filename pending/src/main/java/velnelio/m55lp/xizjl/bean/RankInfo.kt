package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RankInfo : Serializable {
    var headframe: String? = null
    var score: String? = null
    var nickname: String? = null
    var headimage120: String? = null
    var identity: String? = null
    var status: String? = null
    var follow: String? = null
    var id: String? = null
    var focus_pic_url: String? = null
    var focus_link_url: String? = null
    var focus_link_url_f: String? = null
    var focus_title: String? = null
    var focus_type: String? = null
    var filter: String? = null
    var focus_pic_url_big: String? = null
    var focus_kind: String? = null
    var focus_rid: String? = null
    var mobile_find_url: String? = null
    var download_url: String? = null
    var package_name: String? = null
    var open_name: String? = null
    var loop_time: String? = null
    var uid: String? = null
    var rid: String? = null
    var roomType: String? = null
}
