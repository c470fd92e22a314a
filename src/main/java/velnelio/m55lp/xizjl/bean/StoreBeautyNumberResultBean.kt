/*
 * Wraps a status code, message and one nullable StoreBuyResult payload.
 */
package velnelio.m55lp.xizjl.bean

data class StoreBeautyNumberResultBean(
        val code: Int,
        val `data`: StoreBuyResult?,
        val message: String
)
