package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class WishListData : Serializable {
    var fansWishType: Int = 0
    var gid: String? = null
    var wishDesc: String? = null
    var maxProgress: String? = null
    var minProgress: String? = null
}
