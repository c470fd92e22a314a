/*
 * Holds one icon string and implements Serializable so instances can go through Java
 * serialization.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

class MedalInfo(val icon: String) : Serializable
