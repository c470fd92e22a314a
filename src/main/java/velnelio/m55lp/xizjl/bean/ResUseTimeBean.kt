/*
 * Serializable resource id and path with a Long useTime, which default to null, null and zero.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class ResUseTimeBean(var resId: String? = null, var resPath: String? = null, var useTime: Long = 0): Serializable
