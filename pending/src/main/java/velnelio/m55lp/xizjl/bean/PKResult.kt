package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PKResult : BaseResultInfo(), Serializable {
    var pkresult: MutableList<PKAnchorResult> = mutableListOf()
    var type: Int = 0
    var punishtime: Int = 0
    var data: Data? = null
    var result: Int = 0
    var activity_url: String? = null
    var left_totalprice: String? = null
    var right_totalprice: String? = null
    var is_pk: Int = 0
    var showUserRank: Int = 0
    var showResultMoive: Int = 0
    var showPunishRank: Int = 0
    var puremode: String? = null
    var show_pk_pieces: String? = null
    var group_a_result: String? = null
    var group_b_result: String? = null
}
