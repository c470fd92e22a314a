package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UploadToken : BaseResultInfo(), Serializable {
    var key: String? = null
    var token: String? = null
    var data: MutableList<Any>? = null
    var obj: String? = null
    var subTag: String? = null
    var mainTag: String? = null
    var uid: String? = null
    var usercount: String? = null
    var nickname: String? = null
    var rid: String? = null
    var tagId: String? = null
    var tag: String? = null
    var phonehallposter: String? = null
    var headimage120: String? = null
    var roomType: String? = null
    var identityLabelName: String? = null
    var existRedpacks: String? = null
    var talk: String? = null
    var id: String? = null
    var identifier: String? = null
    var what: String? = null
}
