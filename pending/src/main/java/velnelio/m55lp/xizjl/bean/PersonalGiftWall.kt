package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PersonalGiftWall : Serializable {
    var is_light: Int = 0
    var gid: String? = null
    var giftname: String? = null
}
