/*
 * Holds one barrage entry as three non-null strings: uid, headimage and barrage text.
 */
package velnelio.m55lp.xizjl.bean

data class BarrageBean (
    val uid: String,
    val headimage: String,
    val barrage: String
)
