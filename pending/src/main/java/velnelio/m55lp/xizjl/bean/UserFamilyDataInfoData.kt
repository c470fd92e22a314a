package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class UserFamilyDataInfoData : Serializable {
    var fid: String? = null
    var mtype: String? = null
}
