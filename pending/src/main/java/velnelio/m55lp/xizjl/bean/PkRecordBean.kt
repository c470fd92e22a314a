package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PkRecordBean : Serializable {
    var alertdialog: AlertdialogInfo? = null
    var data: MutableList<Any>? = null
    var pkid: String? = null

    class AlertdialogInfo : Serializable {
        var cancel: String? = null
        var isShowing: String? = null
    }
}
