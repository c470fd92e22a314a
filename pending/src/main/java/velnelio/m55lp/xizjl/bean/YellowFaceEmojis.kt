package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class YellowFaceEmojis : Serializable {
    var content: String? = null
    var emojis: MutableList<Any>? = null
}
