/*
 * Groups btnmsg, d0 to d2, paylevel, status, taskday and content with a list of
 * FirstRechangeNewBean entries.
 */
package velnelio.m55lp.xizjl.bean

data class FirstRechangeNewDataBean(
    val btnmsg: String,
    val d0: Int,
    val d1: Int,
    val d2: Int,
    val list: List<FirstRechangeNewBean>,
    val paylevel: Int,
    val status: Int,
    val taskday: Int,
    val content: String
)
