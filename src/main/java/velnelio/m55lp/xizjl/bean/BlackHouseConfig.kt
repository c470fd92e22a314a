package velnelio.m55lp.xizjl.bean

import java.io.Serializable

/** Whether the black house (PK punishment) is on for one PK type. */
class BlackHouseConfig : Serializable {
    var type: Int = 0
    var status: Int = 0
}
