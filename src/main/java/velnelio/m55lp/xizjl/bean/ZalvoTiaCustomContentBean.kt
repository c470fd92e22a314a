/*
 * The custom content of a push notification: what a tap opens (click_type: chat, game room, URL,
 * topic, system page, a user's page) and the ids, URL and title it needs.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class ZalvoTiaCustomContentBean(
    val click_type: Int = 0,
    val id: String? = null,
    val url: String? = null,
    val rids: List<Rid>? = null,
    val fromSoucre: String? = null,
    val url_title: String? = null,
    val top_id: String? = null,
    val show_type: Int? = null,
    val uid: String? = null,
    val party_id: String? = null,
    val party_topic: String? = null,
    val party_starttime: String? = null,
    val party_image: String? = null,
    val anchor_nickname: String? = null,
    val anchor_headimage: String? = null,
    val celebration_type: Int? = null
) : Serializable
