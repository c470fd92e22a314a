package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TenYearsMainResultBean : Serializable {
    var data: Data? = null
}
