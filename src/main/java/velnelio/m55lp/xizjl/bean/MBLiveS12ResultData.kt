/*
 * Holds four optional profile strings, each defaulting to null when absent.
 */
package velnelio.m55lp.xizjl.bean

data class MBLiveS12ResultData(
    val uid: String? = null,
    val nickname: String? = null,
    val headimage: String? = null,
    val cardname: String? = null,
)
