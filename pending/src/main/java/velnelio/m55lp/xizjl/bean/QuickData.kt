package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class QuickData : Serializable {
    var pinyin: String? = null
    var name: String? = null
}
