/*
 * Holds one entry's type and url strings plus an integer status, all required.
 */
package velnelio.m55lp.xizjl.bean

data class MainDialogActivity(
    val type: String,
    val url: String,
    val status: Int
)
