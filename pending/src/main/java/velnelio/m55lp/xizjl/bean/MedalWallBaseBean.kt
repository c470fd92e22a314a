package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MedalWallBaseBean : BaseResultInfo(), Serializable {
    var data: MutableList<MedalWallIconBean>? = null
    var menu: MutableList<Menu>? = null
}
