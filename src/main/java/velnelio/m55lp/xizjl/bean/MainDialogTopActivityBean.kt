/*
 * Same response shape as MainDialogActivityBean, but it carries one non-null entry instead of a
 * list.
 */
package velnelio.m55lp.xizjl.bean

data class MainDialogTopActivityBean(
    val data: MainDialogActivity,
    val code: Int,
    val message: String
)
