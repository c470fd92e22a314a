/*
 * Serializable PK settings holding an optional config list and an integer isReceiveFriendPk field
 * that starts at zero.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class PkConfigData : Serializable {

    var configList: List<ConfigList>? = null

    var isReceiveFriendPk = 0
}
