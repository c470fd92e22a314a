package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SeeDanBean : Serializable {
    var season: String? = null
    var name: String? = null
    var url: String? = null
}
