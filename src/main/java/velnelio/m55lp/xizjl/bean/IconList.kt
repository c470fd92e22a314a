/*
 * One icon entry: a name and an image URL, both nullable.
 */
package velnelio.m55lp.xizjl.bean

data class IconList(
        val name: String?,
        val img_url: String?)
