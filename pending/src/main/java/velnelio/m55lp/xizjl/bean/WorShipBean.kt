package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WorShipBean : BaseResultInfo(), Serializable {
    var data: Data? = null
    var is_bless: String? = null
    var over_second: String? = null
    var bg_circle: String? = null
    var forEach: String? = null
}
