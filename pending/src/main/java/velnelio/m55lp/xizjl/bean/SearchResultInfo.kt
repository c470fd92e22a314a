package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class SearchResultInfo : Serializable {
    var data: Data? = null
}
