/*
 * Describes one gift by its catalog id, name and cover image.
 */
package velnelio.m55lp.xizjl.bean

data class LightGift(
    val catalog_id: String,
    val name: String,
    val cover_img: String
)
