package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ValentineBean : Serializable {
    var icon_img: String? = null
    var is_jump: Int = 0
    var bg_img: String? = null
    var left_headimg: String? = null
    var right_headimg: String? = null
    var title: String? = null
    var desc: String? = null
    var left_headimg_bc: String? = null
    var right_headimg_bc: String? = null
    var h5_url: String? = null
    var rid: String? = null
}
