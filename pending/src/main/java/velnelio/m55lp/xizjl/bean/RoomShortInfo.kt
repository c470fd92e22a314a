package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RoomShortInfo : Serializable {
    var weekAndMonthCardShow: WeekAndMonthCardBean? = null
    var runWayDes: String? = null
    var summer_2025_status: Int = 0
    var tenYearStatus: Int = 0
    var isShowWatch: Int = 0
    var twelve_star_notice: Int = 0
    var preliminary_pk_status: Int = 0
    var spring_pk_status: Int = 0
    var send_gift_status: String? = null
    var send_chat_status: String? = null
    var runWayRid: String? = null
    var halloween_2024_status: String? = null
    var s3_pk_status: Int = 0
    var gashapon_notice: Int = 0
    var diamond_shop_notice: Int = 0
    var noble_notice: Int = 0
    var anchor_level_show: Int = 0
    var seven_look: Int = 0
    var isShowRechargeData: TotalRechargeMessageBean? = null
    var webview_show: Int = 0
    var user_recharge_2023_act_status: Int = 0
    var open_web_info: OpenWebInfo? = null
    var show_amount_list_status: Int = 0
}
