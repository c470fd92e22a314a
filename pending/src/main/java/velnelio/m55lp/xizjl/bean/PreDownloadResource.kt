package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PreDownloadResource : Serializable {
    var data: MutableList<Any> = mutableListOf()
}
