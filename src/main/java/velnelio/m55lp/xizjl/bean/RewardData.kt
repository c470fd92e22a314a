/*
 * Serializable, mutable reward record; as a plain class it compares by identity, not by field
 * values.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class RewardData(
    var type: String,
    var gid: String,
    var count: Int,
    var count_ios: Int,
    var name: String,
    var unit: String,
    var icon: String
) : Serializable
