package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TotalWatchTaskResultBean : Serializable {
    var data: Data? = null
    var sign_up: Int = 0
    var is_sign: Int = 0
    var is_sign_url: String? = null
}
