/*
 * Adds a nullable NamingData payload on top of the BaseResultInfo base class.
 */
package velnelio.m55lp.xizjl.bean

class GiftNamingData(val data: NamingData?) : BaseResultInfo()
