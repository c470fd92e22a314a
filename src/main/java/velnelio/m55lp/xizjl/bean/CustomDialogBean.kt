/*
 * Describes one dialog entry as an integer display type paired with a URL.
 */
package velnelio.m55lp.xizjl.bean

data class CustomDialogBean(
    val show_type: Int,
    val url: String
)
