package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TenYearsMainTabBean : Serializable {
    var url: String? = null
}
