package velnelio.m55lp.xizjl.bean

import java.io.Serializable
import velnelio.m55lp.xizjl.activity.BaseActivity

class PKAnchorInfo : Serializable {
    var uid: Int = 0
    var rid: String = ""
    var totalprice: String? = null
    var pkState: Int = 0
    var dan_info: DanInfo? = null
    var nickname: String? = null
    var rankNum: Int = 0
    var isFollow: Int = 0
    var color: Int = 0
    var group: String? = null
    var headimage: String? = null
    var quietState: Int = 0
    var result: Int = 0
    var _team: Int = 0
    var spring: Int = 0
    var baseActivity: BaseActivity? = null
    var collingTime: Int = 0
    var level: Int = 0
    var is_team: Int = 0
    var pkId: String? = null
    var topActivity: TopActivityInfo? = null
    var isRegimentPk: Boolean = false
    var addition_time: Int = 0
    var status: Int = 0
    var roomType: Int = 0
    var guardList: String? = null
    var guardInfo: String? = null
    var addition_img: String? = null
    var canDel: Int = 0
    var roomtype: String? = null
    var attribute: Int = 0

    class TopActivityInfo : Serializable {
        var packageName: String? = null
    }
}
