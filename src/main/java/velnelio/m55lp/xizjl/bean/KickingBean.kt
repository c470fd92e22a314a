/*
 * Response with a status code, an optional message and a nullable list of KickingDataBean entries.
 */
package velnelio.m55lp.xizjl.bean

data class KickingBean(
        val code: Int,
        val `data`: List<KickingDataBean>?,
        val message: String?
)
