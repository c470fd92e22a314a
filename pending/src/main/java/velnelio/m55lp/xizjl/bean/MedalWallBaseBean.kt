package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MedalWallBaseBean : Serializable {
    var data: MutableList<MedalWallIconBean>? = null
    var code: Int = 0
    var menu: MutableList<Menu>? = null
}
