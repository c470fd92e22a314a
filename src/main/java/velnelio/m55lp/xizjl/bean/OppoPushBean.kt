/*
 * Immutable pair of channelId and channelName, compared by value as a data class.
 */
package velnelio.m55lp.xizjl.bean

data class OppoPushBean(val channelId: String, val channelName: String)
