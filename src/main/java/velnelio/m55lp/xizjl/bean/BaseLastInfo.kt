/*
 * Wraps PartyLastMsg data that must be present, while its code and message may be null.
 */
package velnelio.m55lp.xizjl.bean

data class BaseLastInfo(
    val code : Int?,
    val message : String?,
    val data : PartyLastMsg
)
