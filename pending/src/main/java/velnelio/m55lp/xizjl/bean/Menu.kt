package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class Menu : Serializable {
    var show: Int = 0
    var status: Int = 0
    var id: Int = 0
}
