package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RandomRoomBean : Serializable {
    var data: Data? = null
}
