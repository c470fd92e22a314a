/*
 * Wraps a non-null HomeHighLightsBean with a code and a msg field; unlike its siblings, it is not
 * Serializable.
 */
package velnelio.m55lp.xizjl.bean

data class BaseHomeHighLightsBean(
    val code: Int,
    val msg : String,
    val data: HomeHighLightsBean
)
