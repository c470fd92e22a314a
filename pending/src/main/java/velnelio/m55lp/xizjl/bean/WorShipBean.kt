package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WorShipBean : Serializable {
    var data: Data? = null
    var is_bless: String? = null
    var over_second: String? = null
    var bg_circle: String? = null
    var code: Int = 0
    var forEach: String? = null
    var message: String? = null
}
