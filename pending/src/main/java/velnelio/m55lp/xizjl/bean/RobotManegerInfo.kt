package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RobotManegerInfo : BaseResultInfo(), Serializable {
    var data: Data? = null
}
