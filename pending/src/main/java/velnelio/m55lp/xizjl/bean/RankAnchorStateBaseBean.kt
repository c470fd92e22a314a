package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RankAnchorStateBaseBean : Serializable {
    var data: Data? = null
}
