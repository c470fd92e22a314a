/*
 * Has the code-and-message shape, with data typed as a non-null list of StoreProps.
 */
package velnelio.m55lp.xizjl.bean

data class StorePropsBean(
        val code: Int,
        val `data`: List<StoreProps>,
        val message: String
)
