package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class TotalRechargeResultbean : Serializable {
    var data: Data? = null
}
