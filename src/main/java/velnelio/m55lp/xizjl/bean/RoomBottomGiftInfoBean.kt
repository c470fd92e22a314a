/*
 * Holds a nullable GiftInfo, an isRead Int that can be reassigned after creation, and an addNum.
 */
package velnelio.m55lp.xizjl.bean

data class RoomBottomGiftInfoBean(
    val giftInfo: GiftInfo?,
    var isRead:Int,
    val addNum: Int
)
