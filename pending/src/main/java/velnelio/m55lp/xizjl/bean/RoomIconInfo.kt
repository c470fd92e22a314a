package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RoomIconInfo : Serializable {
    var streamRes: String? = null
    var isBlack: Boolean = false
    var activityMaxWidth: String? = null
    var activityMaxHeight: String? = null
}
