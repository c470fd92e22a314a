/*
 * Serializable pair of an optional Agora token and a server type, both null by default.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class ConnectDataBean(val agoraToken: String? = null, val serverType :String? = null) : Serializable {
}
