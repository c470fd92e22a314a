/*
 * Response envelope whose message and RoomBottomGiftInfoBean payload may both be null.
 */
package velnelio.m55lp.xizjl.bean

data class RoomBottomGiftInfoBaseBean(val code: Int, val message: String?, val data: RoomBottomGiftInfoBean?)
