package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WeekStartOpenBoxBaseBean : Serializable {
    var data: String? = null
}
