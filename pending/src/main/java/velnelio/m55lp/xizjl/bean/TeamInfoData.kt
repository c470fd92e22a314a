package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TeamInfoData : Serializable {
    var createUid: String? = null
    var teamList: MutableList<Any>? = null
}
