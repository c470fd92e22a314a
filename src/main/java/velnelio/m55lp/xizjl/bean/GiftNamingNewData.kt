/*
 * Adds a nullable NamingNewData payload on top of the BaseResultInfo base class.
 */
package velnelio.m55lp.xizjl.bean

class GiftNamingNewData(val data: NamingNewData?) : BaseResultInfo()
