package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** The activity badge shown on the PK panel: image, link and on/off status. */
class ActivityIcon : Serializable {
    var status: Int? = null
    var img: String? = null
    var url: String? = null
}
