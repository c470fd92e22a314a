/*
 * The search answer's content: matching video and voice rooms, anchors, activities and topics.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SearchContentBean : Serializable {
    var video_live: MutableList<AnchorInfo>? = null
    var voice_live: MutableList<AnchorInfo>? = null
    var anchor: MutableList<AnchorInfo>? = null
    var activity: MutableList<ActivityItem>? = null
    var topic: MutableList<TopicItem>? = null
    var search_id: String? = null

    class ActivityItem : Serializable {
        var act_img: String? = null
        var link: String? = null
    }

    class TopicItem : Serializable {
        var cover_url: String? = null
        var name: String? = null
        var title: String? = null
    }
}
