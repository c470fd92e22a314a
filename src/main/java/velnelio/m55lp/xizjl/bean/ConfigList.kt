/*
 * Serializable display settings for one list entry; every field except type has a default that
 * callers may overwrite after construction.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ConfigList: Serializable {
    var desc: String? = null

    var icon: String? = null

    var open_status = 0

    var title: String? = null

    var type: Int? = null

    var viewType = 0

    var title_size: Float = 16f

    var desc_size: Float = 12f

    /**
     * Both background colours default to the same hex string.
     */
    var start_bg_color: String = "#F6F6F6"

    var end_bg_color: String = "#F6F6F6"

    var tips: String = "暂不支持PK"
}
