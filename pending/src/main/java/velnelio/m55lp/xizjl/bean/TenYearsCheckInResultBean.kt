package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TenYearsCheckInResultBean : Serializable {
    var data: String? = null
}
