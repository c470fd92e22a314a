/*
 * Immutable record of count, ids, price and source fields; only send_gift_from may be null.
 */
package velnelio.m55lp.xizjl.bean

data class GiftPictorialSendItem(
    val count: Int,
    val dstuid: String,
    val gid: Int,
    val gname: String,
    val is_stock: Int,
    val srcuid: Int,
    val price: Double,
    val send_gift_from: String?,
    val send_gift_from_desc: String
)
