package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MyManagerRoomInfo : Serializable {
    var data: Data? = null
}
