package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RankResultBean : Serializable {
    var activeUrl: String? = null
}
