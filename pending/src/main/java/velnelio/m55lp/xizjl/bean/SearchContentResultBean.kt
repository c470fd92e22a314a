package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SearchContentResultBean : Serializable {
    var data: String? = null
}
