package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SearchHistoryBean : Serializable {
    var content: String? = null
}
