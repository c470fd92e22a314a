package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class Topic : Serializable {
    var topicid: Int = 0
    var title: String? = null
    var introduce: String? = null
    var type: Int = 0
    var ac_title: String? = null
    var url: String? = null
    var is_activity: Int = 0
    var id: String? = null
    var total: String? = null
    var isfollow: Int = 0
    var ac_url: String? = null
    var dynamicid: String? = null
}
