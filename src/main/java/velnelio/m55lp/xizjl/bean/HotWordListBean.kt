/*
 * Response wrapper with status code, message and a nullable HotWord list.
 */
package velnelio.m55lp.xizjl.bean

data class HotWordListBean(val code: Int, val data: List<HotWord>?, val message: String)
