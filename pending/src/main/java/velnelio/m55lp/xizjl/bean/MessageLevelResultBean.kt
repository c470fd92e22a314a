package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MessageLevelResultBean : Serializable {
    var data: String? = null
}
