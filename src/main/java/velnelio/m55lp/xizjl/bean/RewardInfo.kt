/*
 * Serializable plain class of three nullable strings; equality compares identity, not fields.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RewardInfo (
    var gid: String?,
    var guess_win: String?,
    var gift_name: String?
) : Serializable
