package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class VideoCommentBean : Serializable {
    var data: Data? = null
}
