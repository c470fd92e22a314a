/*
 * Wraps an optional MBLiveS12ResultData payload; the default null lets the wrapper be built
 * without data.
 */
package velnelio.m55lp.xizjl.bean

data class MBLiveS12ResultBean(
    val data: MBLiveS12ResultData? = null
)
