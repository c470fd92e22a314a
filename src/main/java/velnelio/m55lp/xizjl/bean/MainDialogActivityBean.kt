/*
 * Response holding a list of MainDialogActivity entries, a numeric code and a message.
 */
package velnelio.m55lp.xizjl.bean

data class MainDialogActivityBean(
    val data: List<MainDialogActivity>,
    val code: Int,
    val message: String
)
