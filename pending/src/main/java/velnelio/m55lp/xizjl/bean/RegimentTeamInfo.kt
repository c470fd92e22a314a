package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RegimentTeamInfo : BaseResultInfo(), Serializable {
    var data: String? = null
}
