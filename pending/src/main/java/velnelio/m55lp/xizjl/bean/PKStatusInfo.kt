package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKStatusInfo : Serializable {
    var code: Int = 0
}
