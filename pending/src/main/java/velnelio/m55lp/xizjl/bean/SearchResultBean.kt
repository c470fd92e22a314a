package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SearchResultBean : Serializable {
    var data: String? = null
}
