package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VideoGiftDownBean : Serializable {
    var gid: String? = null
    var updatetime: String? = null
}
