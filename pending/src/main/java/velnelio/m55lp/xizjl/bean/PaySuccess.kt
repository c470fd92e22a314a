package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PaySuccess : Serializable {
    var show_text: String? = null
    var name: String? = null
    var send_count: String? = null
    var img_url: String? = null
    var buy_money: String = ""
}
