package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PartyDressUpData : Serializable {
    var streamRes: MutableList<Any>? = null
}
