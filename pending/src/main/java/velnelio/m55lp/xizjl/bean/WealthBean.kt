package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WealthBean : Serializable {
    var diffNextWealth: String? = null
}
