package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RankDataInfo : Serializable {
    var maxSucNums: Int = 0
    var pkid: String = ""
    var remaintTime: Int = 0
    var teamList: String? = null
    var status: Int = 0
    var isHead: Int = 0
}
