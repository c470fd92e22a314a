/*
 * Hosts two stacked gift-animation slots, a top and a bottom child view inflated from one layout,
 * and routes incoming gift messages to whichever slot is idle. Each child's currentPlayStatus is
 * the shared state: 0 marks the slot free and 1 marks it busy. Plain messages take the first free
 * slot, checking the top child first. Combo updates are matched against the message each child is
 * currently showing and sent to that child, which extends its animation. A single
 * allPlayEndListener fires when either child finishes, so an owner can feed in the next message.
 */
package velnelio.m55lp.xizjl.common.util.gift_distrbuition

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatMessage

class GiftDistributionParentView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(mContext).inflate(R.layout.mb_live_gift_disribution_parent, this)
        // Both children report to the same listener, so the owner cannot tell which slot freed up,
        // only that one of them finished.
        findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).playEndListener = {
            allPlayEndListener?.invoke()
        }
        findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).playEndListener = {
            allPlayEndListener?.invoke()
        }
    }

    /**
     * This is read when a child finishes rather than when the children are wired up, so it can be
     * assigned after construction; while it is null, play-end events do nothing.
     */
    var allPlayEndListener: (() -> Unit)? = null

    fun pushMsg(chatMessage: ChatMessage) {
        // Status is set to 1 before the animation starts, so a second call immediately after sees
        // the top slot busy and uses the bottom one. When both slots are non-zero, the message is
        // neither played nor stored here.
        if (findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).currentPlayStatus == 0) {
            findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).currentPlayStatus = 1
            findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).setDataAndStartAnim(chatMessage)
        } else if (findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).currentPlayStatus == 0) {
            findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).currentPlayStatus = 1
            findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).setDataAndStartAnim(chatMessage)
        }
    }

    fun pushGroupGift(chatMessage: ChatMessage) {
        // positionGroupGift runs twice here. A result of 0 leaves the message unplayed, so callers
        // check it first, as the manager does.
        if (positionGroupGift(chatMessage) == 1){
            findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).groupGiftAnim(chatMessage)
        }else if (positionGroupGift(chatMessage) == 2){
            findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).groupGiftAnim(chatMessage)
        }
    }

    /**
     * Returns 1 if the top child is playing the same combo gift with a lower hit count,
     * 2 if the bottom child is, otherwise 0.
     */
    fun positionGroupGift(chatMessage: ChatMessage?): Int {
        if (chatMessage == null){
            return 0
        }
        // A match needs equal hit_time, uid, gid, dstuid and giftCount, and an incoming hit_count
        // strictly higher than the one shown. For example, a child showing hit_count 3 accepts 4
        // but not another 3, so repeated or older updates fall through. The top child is checked
        // before the bottom one.
        if (
            findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).currentChatMessage?.hit_time == chatMessage.hit_time
            && findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).currentChatMessage?.uid == chatMessage.uid
            && findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).currentChatMessage?.gid == chatMessage.gid
            && findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).currentChatMessage?.dstuid == chatMessage.dstuid
            && findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).currentChatMessage?.giftCount == chatMessage.giftCount
            && findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).currentChatMessage?.hit_count ?: 0 < chatMessage.hit_count
        ){
            return 1
        }else{
            if (
                findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).currentChatMessage?.hit_time == chatMessage.hit_time
                && findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).currentChatMessage?.uid == chatMessage.uid
                && findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).currentChatMessage?.gid == chatMessage.gid
                && findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).currentChatMessage?.dstuid == chatMessage.dstuid
                && findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).currentChatMessage?.giftCount == chatMessage.giftCount
                && findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).currentChatMessage?.hit_count ?: 0 < chatMessage.hit_count
            ){
                return 2
            }else {
                return 0
            }
        }
    }

    /**
     * This is true while at least one slot has status 0, and the manager uses it to choose between
     * showing a message and queuing it.
     */
    val isCanPlay: Boolean
        get() = findViewById<GiftDistributionChildView>(R.id.giftDistriChildTop).currentPlayStatus == 0 ||
            findViewById<GiftDistributionChildView>(R.id.giftDistriChildBottom).currentPlayStatus == 0
}
