/*
 * Immutable record where msgid, uid and addition are required and every other field may be null.
 */
package velnelio.m55lp.xizjl.bean

data class MusicOfYearData(
    val msgid: Int,
    val type: Int?,
    val points: Int?,
    val skillNum: Int?,
    val raceNum: Int?,
    val content: String?,
    val raceTop: Int?,
    val uid: Int,
    val addition: Int
)
