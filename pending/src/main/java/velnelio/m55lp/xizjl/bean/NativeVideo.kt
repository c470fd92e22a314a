package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class NativeVideo : Serializable {
    var title: String? = null
    var content: String? = null
    var image: String? = null
    var url: String? = null
    var videoUrl: String? = null
    var imageUrl: String? = null
    var nickName: String? = null
    var videoTitle: String? = null
    var authorHeadUrl: String? = null
    var videoid: String? = null
}
