/*
 * One day of an anchor's recommend-slot booking as it is sent to the server (Gson): the day key
 * and the chosen slot numbers.
 */
package velnelio.m55lp.xizjl.bean

import java.io.Serializable

data class PutAnchorRecommend(
    val key: Long,
    val list: MutableList<Int>
) : Serializable
