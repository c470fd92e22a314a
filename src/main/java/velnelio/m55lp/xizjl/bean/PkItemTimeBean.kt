/*
 * Serializable value with a fixed time and a mutable isSelect, defaulting to 0.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class PkItemTimeBean(
    val time:Int,
    var isSelect:Int=0
):Serializable
