package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RankListIfShow : Serializable {
    var show: Boolean = false
    var hotrank: Int = 0
}
