/*
 * Has the same code-and-message shape, but data is a nullable list of StoreBuyResult.
 */
package velnelio.m55lp.xizjl.bean

data class StoreBuyResultBean(
        val code: Int,
        val `data`: List<StoreBuyResult>?,
        val message: String
)
