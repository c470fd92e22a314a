/*
 * Feeds gift messages to a GiftDistributionParentView and holds them in a first-in, first-out
 * queue while both slots are busy. A combo update whose combo is already on screen goes straight
 * to that slot. Otherwise it is merged into a queued message of the same combo when one exists.
 * Whenever a slot finishes, the head of the queue is pushed.
 */
package velnelio.m55lp.xizjl.common.util.gift_distrbuition

import java.util.LinkedList

import velnelio.m55lp.xizjl.bean.ChatMessage

/**
 * Shows gift messages in the parent view, queuing them while both slots are busy.
 */
class MBLiveGiftDistributionManager constructor(val parentView: GiftDistributionParentView?) {
    val pendingMessages: LinkedList<ChatMessage> = LinkedList<ChatMessage>()

    init {
        // This replaces any listener already set on the view. With a null view nothing is
        // registered, yet messages are still added to the queue.
        parentView?.allPlayEndListener = {
            val poll = pendingMessages.pollFirst()
            if (poll != null) {
                parentView?.pushMsg(poll)
            }
        }
    }

    fun showOrQueue(chatMessage: ChatMessage) {
        if (parentView?.isCanPlay == true) {
            // A hit_time of 0 marks a non-combo gift, which always starts a new animation.
            if (chatMessage.hit_time == 0){
                parentView.pushMsg(chatMessage)
            }else{
                if (parentView?.positionGroupGift(chatMessage) == 0){
                    parentView.pushMsg(chatMessage)
                }else{
                    parentView?.pushGroupGift(chatMessage)
                }
            }
        } else {
            if (chatMessage.hit_time == 0) {
                pendingMessages.add(chatMessage)
            } else {
                // A nonzero result means a visible slot is already playing this combo, so the
                // update goes to that slot even though no slot is free.
                if (parentView?.positionGroupGift(chatMessage) == 0){
                    // Merge the combo update into an already queued message of the same combo
                    var flag = false
                    for (item in pendingMessages) {
                        if (item.hit_time == chatMessage.hit_time
                            && item.uid == chatMessage.uid
                            && item.gid == chatMessage.gid
                            && item.dstuid == chatMessage.dstuid
                            && item.hit_count < chatMessage.hit_count
                            && item.giftCount == chatMessage.giftCount) {
                            // For example, a queued message at hit_count 3 that receives an update
                            // with hit_count 5 is raised to 5 in place. It keeps its queue
                            // position instead of adding a second entry.
                            item.hit_count = chatMessage.hit_count
                            item.giftCount = chatMessage.giftCount
                            flag = true
                            break
                        }
                    }
                    if (!flag) {
                        pendingMessages.add(chatMessage)
                    }
                }else{
                    parentView?.pushGroupGift(chatMessage)
                }
            }
        }
    }
}
