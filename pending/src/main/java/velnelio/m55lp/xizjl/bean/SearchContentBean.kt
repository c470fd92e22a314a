package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SearchContentBean : Serializable {
    var video_live: String = ""
    var voice_live: String = ""
    var anchor: String = ""
    var topic: String = ""
    var activity: String = ""
    var search_id: String? = null
}
