/*
 * The play-video answer: one short video with its author, counters and sharing texts. VideoInfo
 * travels in Bundles (Serializable) between the video list and the player pages.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VideoRoomBean : BaseResultInfo(), Serializable {
    var data: VideoInfo? = null

    class VideoInfo : Serializable {
        var videoid: Int = 0
        var dynamicid: String? = null
        var type: String? = null
        var status: Int = 0
        var desc: String? = null
        var videourl: String? = null
        var imageurl: String? = null
        var video_domain: String? = null
        var video_flow: String? = null
        var sharetitle: String? = null
        var shareurl: String? = null
        var topicid: Int = 0
        var topic_title: String? = null
        var topicTitleArr: MutableList<Topic>? = null
        var viewnum: Int = 0
        var likenum: Int = 0
        var replynum: Int = 0
        var islike: Int = 0

        /** The author: anchor flag, live now, followed by me. */
        var uid: Long = 0L
        var rid: Int = 0
        var nickname: String? = null
        var headimage: String? = null
        var anchor: Int = 0
        var live: Int = 0
        var room_usercount: Int = 0
        var isfollow: Int = 0
    }
}
