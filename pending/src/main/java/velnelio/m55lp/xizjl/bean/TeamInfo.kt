package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TeamInfo : Serializable {
    var status: Int = 0
    var dismissTeamDialog: String? = null
}
