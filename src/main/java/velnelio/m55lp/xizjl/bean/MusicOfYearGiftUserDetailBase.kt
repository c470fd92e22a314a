/*
 * Wraps one nullable MusicOfYearGiftUserDetail with a required code and a nullable message.
 */
package velnelio.m55lp.xizjl.bean

data class MusicOfYearGiftUserDetailBase(
    val code: Int,
    val message: String?,
    val data: MusicOfYearGiftUserDetail?
)
