package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** A user's rank tier: dan, grade and star. */
class UserDanBean : Serializable {
    var dan: Int = 0
    var grade: String? = null
    var star: String? = null
}
