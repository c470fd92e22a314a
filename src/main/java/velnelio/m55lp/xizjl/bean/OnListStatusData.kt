/*
 * Wraps a code and message around an OnListStatus list that may be null, not just empty.
 */
package velnelio.m55lp.xizjl.bean

data class OnListStatusData(
    val code: Int,
    val data: List<OnListStatus>?,
    val message: String
)
