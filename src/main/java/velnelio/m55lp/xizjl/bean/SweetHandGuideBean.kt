/*
 * The sweet-hand guide state handed to the web page as JSON (the same keys it sends back):
 * isNew, explainNum and todayNum.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class SweetHandGuideBean(
    val isNew: Int,
    val explainNum: Int,
    val todayNum: Int
) : Serializable
