package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WeekStartBoxTimeBaseBean : Serializable {
    var data: String? = null
}
