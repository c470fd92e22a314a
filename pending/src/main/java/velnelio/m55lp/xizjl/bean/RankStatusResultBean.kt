package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RankStatusResultBean : Serializable {
    var data: String? = null
}
