package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TenYearsMainBean : Serializable {
    var tabBgUrl: String? = null
    var tab_mask_url: String? = null
    var tabBgColor: String? = null
    var defaultIndex: String? = null
}
