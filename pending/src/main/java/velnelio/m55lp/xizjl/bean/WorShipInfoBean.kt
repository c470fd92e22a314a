package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WorShipInfoBean : Serializable {
    var is_bless: String? = null
    var over_second: String? = null
    var bg_circle: String? = null
    var forEach: String? = null
    var message: String? = null
}
