/*
 * Feeds gift messages to one BounceBombView and keeps a FIFO of those that cannot play yet. An
 * idle view gets new messages through pushMsg and combo continuations through pushGroupGift. While
 * the view is busy, continuations still update it directly, a new combo message merges into a
 * matching pending entry or is appended, and messages with hit_time 0 are appended.
 * playEndListener pulls the oldest pending message.
 */
package velnelio.m55lp.xizjl.common.util.gift_distrbuition

import java.util.LinkedList

import velnelio.m55lp.xizjl.bean.ChatMessage

class BounceDistributionManager(val bombView: BounceBombView?) {

    /**
     * add appends at the tail and pollFirst takes from the head, so messages are handed over
     * oldest first.
     */
    val pendingMessages: LinkedList<ChatMessage> = LinkedList()

    init {
        bombView?.playEndListener = {
            pendingMessages.pollFirst()?.let { message -> bombView?.pushMsg(message) }
        }
    }

    fun dispatch(chatMessage: ChatMessage) {
        if (bombView?.isCanPlay() == true) {
            if (chatMessage.hit_time != 0) {
                // A positionGroupGift result of 0 means the message does not continue the current
                // combo.
                if (bombView.positionGroupGift(chatMessage) == 0) {
                    bombView.pushMsg(chatMessage)
                } else {
                    bombView.pushGroupGift(chatMessage)
                }
            } else {
                bombView.pushMsg(chatMessage)
            }
        } else {
            if (chatMessage.hit_time != 0 && bombView?.positionGroupGift(chatMessage) == 0) {
                var hit = false
                for (message in pendingMessages) {
                    // Matching also requires equal giftCount, so a merge only raises hit_count.
                    // For example, a pending entry with hit_count 2 takes an incoming 4, and the
                    // incoming message is not queued.
                    if (message.hit_time == chatMessage.hit_time && message.uid == chatMessage.uid && message.hit_count < chatMessage.hit_count && message.giftCount == chatMessage.giftCount) {
                        message.hit_count = chatMessage.hit_count
                        message.giftCount = chatMessage.giftCount
                        hit = true
                        // Only the first matching entry is updated.
                        break
                    }
                }
                if (!hit) {
                    pendingMessages.add(chatMessage)
                }
            } else {
                if (chatMessage.hit_time != 0) {
                    // The busy view shows combo continuations at once instead of queuing them.
                    bombView?.pushGroupGift(chatMessage)
                } else {
                    pendingMessages.add(chatMessage)
                }
            }
        }
    }

}
