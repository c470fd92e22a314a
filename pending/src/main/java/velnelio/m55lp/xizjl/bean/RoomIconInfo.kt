package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RoomIconInfo : Serializable {
    var streamRes: MutableList<Any>? = null
    var isBlack: Boolean = false
    var activityMaxWidth: Int = 0
    var activityMaxHeight: Int = 0
}
