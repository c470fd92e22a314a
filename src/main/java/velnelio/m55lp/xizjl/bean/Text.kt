/*
 * Pairs a nullable color string with nullable text; either may be absent.
 */
package velnelio.m55lp.xizjl.bean

data class Text constructor(
    val color: String?,
    val text: String?
)
