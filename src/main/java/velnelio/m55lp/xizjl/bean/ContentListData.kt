/*
 * Serializable record for one content item; every field is nullable and defaults to null, so it
 * can be built with no arguments.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class ContentListData(
    var id: String? = null,
    var type: String? = null,
    var url: String? = null,
    var text: String? = null,
    var rid: String? = null,
    var nickname: String? = null,
    var city: String? = null,
    var phonehallposter: String? = null,
    var status: Int? = null,
) : Serializable {
}
