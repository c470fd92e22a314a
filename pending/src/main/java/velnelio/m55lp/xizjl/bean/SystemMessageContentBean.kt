package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SystemMessageContentBean : Serializable {
    var big_img_url: String = ""
    var url: String? = null
    var content: String = ""
    var title: String = ""
    var img_url: String = ""
    var send_time: String? = null
    var custom_content: String? = null
}
