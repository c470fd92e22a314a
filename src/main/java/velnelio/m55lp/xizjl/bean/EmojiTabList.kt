/*
 * Describes one tab by its id, name, identifier, the n_pic and s_pic strings, and the lock and
 * collect integers, with lock_desc and uid nullable.
 */
package velnelio.m55lp.xizjl.bean

data class EmojiTabList(
    val id: Int,
    val lock: Int,
    val name: String,
    val n_pic: String,
    val s_pic: String,
    val identifier:String,
    val lock_desc: String?,
    val uid: Int?,
    val collect: Int
)
