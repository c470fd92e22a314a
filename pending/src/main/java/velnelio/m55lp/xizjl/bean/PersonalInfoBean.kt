package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PersonalInfoBean : Serializable {
    var uid: String? = null
    var nickname: String? = null
    var userlevel: Int = 0
    var noble_badge: String? = null
    var rid: String? = null
    var identity: String? = null
    var dan_conf: DanLevelBean? = null
    var vipLevel: Int = 0
    var badgeList: MutableList<Any>? = null
    var backimg: MutableList<Any>? = null
    var wealth: WealthBean? = null
    var sex: String? = null
    var signature: String? = null
    var isIsfollow: Boolean = false
    var trade: TradeInfo? = null
    var creditLevel: CreditLevel? = null
    var at_room: Int = 0
    var level: Int = 0
    var room_type: String? = null
    var accountid: String? = null
    var headframe: String? = null
    var fansNum: Int = 0
    var headimage120: String? = null
    var remark_name: String? = null
    var familyBadge: String? = null
    var nameplate_img: String? = null
    var voice_signature_url: String? = null
    var voice_duration: String? = null
    var age: Int = 0
    var ip_province: String? = null
    var headimgAuth: Int = 0
    var followNum: Int = 0
    var headimage200: String? = null
    var headimage0: String? = null
    var name_len: Int = 0
    var city: String? = null
    var birthday: String? = null
    var label: MutableList<Any>? = null
    var interest: MutableList<Any>? = null
    var userId: String? = null
    var fm_badge: String? = null
    var nameplate_frame: String? = null
    var medal_status: Int = 0
    var half_wall_url: String? = null
    var badgeUrl: String? = null
    var toRid: String? = null
    var showTag: Int = 0
    var voice_status: Int = 0
    var dynamicNum: Int = 0
    var videoNum: Int = 0
    var online_status: Int = 0
    @get:JvmName("getIsMic") var isMic: String? = null
    var province: String? = null
    var userName: String? = null
    var is_show_gift_catalog: Int = 0
    var trueLoveCount: String? = null
    var anchor_level_show: Int = 0
    var light_info: GiftExhibitionBean? = null
    var dan_status: Int = 0
    var dynamicImg: MutableList<Any>? = null

    class TradeInfo : Serializable {
        var id: String? = null
        var name: String? = null
    }
}
