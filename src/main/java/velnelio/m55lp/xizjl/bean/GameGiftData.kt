package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** The gift a game list entry offers: name, image, price and count. */
class GameGiftData : Serializable {
    var gname: String? = null
    var img: String? = null
    var price: String? = null
    var num: String? = null
}
