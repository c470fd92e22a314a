/*
 * Response envelope whose Prizes data is nullable, so readers must check for it before use.
 */
package velnelio.m55lp.xizjl.bean

data class OpenRedPackageBaseBean(
    val code: Int,
    val message: String,
    val data: Prizes?
)
