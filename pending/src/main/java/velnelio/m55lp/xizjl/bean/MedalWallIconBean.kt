package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MedalWallIconBean : Serializable {
    var icon: String? = null
}
