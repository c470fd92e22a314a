package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WealthLevelData : Serializable {
    var data: String? = null
}
