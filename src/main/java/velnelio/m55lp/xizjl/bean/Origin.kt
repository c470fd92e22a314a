/*
 * Value holder for optional gif and webp strings along with integer h and w.
 */
package velnelio.m55lp.xizjl.bean

data class Origin(

    val gif: String?,

    val h: Int,

    val w: Int,

    val webp: String?
)
