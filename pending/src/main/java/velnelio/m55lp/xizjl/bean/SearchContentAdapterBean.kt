package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SearchContentAdapterBean : Serializable {
    var anchorInfo: AnchorInfo? = null
    var topicInfo: TopicInfo? = null
    var itemType: String? = null
    var activityInfo: ActivityInfo? = null

    class TopicInfo : Serializable {
        var cover_url: String? = null
        var name: String? = null
        var runCatching: String? = null
        var title: String? = null
    }
}
