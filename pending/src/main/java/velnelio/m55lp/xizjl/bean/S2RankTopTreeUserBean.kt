package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class S2RankTopTreeUserBean : Serializable {
    var data: Data? = null
}
