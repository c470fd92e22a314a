/*
 * Binds ranking rows whose layout and count label depend on two fixed flags. In room mode the
 * first three positions show medal drawables and later rows show a 1-based rank number. Outside
 * room mode every row shows a number that starts at 4, and the count text comes from naming_num or
 * num depending on type. Every row loads the avatar and a nickname of at most nine characters.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.ArrayList

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.GiftWallRankBean

/**
 * 礼物墙排行 & 被冠名排行
 */
class GiftWallRankAdapter(val context :Context, val type :Int, private val isRoom :Boolean, data :ArrayList<GiftWallRankBean>?) :
    BaseQuickAdapter<GiftWallRankBean, BaseViewHolder>(R.layout.item_gift_wall_rank_other, data){

    public override fun convert(helper: BaseViewHolder?, giftWallRankBean: GiftWallRankBean?) {
        if (helper == null || giftWallRankBean == null) return

        // setGone(id, false) hides a view, so room mode hides the plain count view and fills the
        // room-specific one instead.
        if (isRoom) {
            helper.setGone(R.id.item_gift_rank_count_tv, false)
            helper.setText(R.id.item_gift_room_rank_count_tv, "被冠名次数: ${giftWallRankBean.num}")
            // The medal choice uses adapterPosition, so the first three rows of this list get the
            // top-1 to top-3 drawables and their number text is cleared.
            when (helper.adapterPosition) {
                0 -> {
                    helper.setImageResource(R.id.gift_wall_rank_iv, R.drawable.gift_wall_rank_top1)
                    helper.setText(R.id.item_gift_rank_tv, "")
                }
                1 -> {
                    helper.setImageResource(R.id.gift_wall_rank_iv, R.drawable.gift_wall_rank_top2)
                    helper.setText(R.id.item_gift_rank_tv, "")
                }
                2 -> {
                    helper.setImageResource(R.id.gift_wall_rank_iv, R.drawable.gift_wall_rank_top3)
                    helper.setText(R.id.item_gift_rank_tv, "")
                }
                else -> {
                    // A transparent image replaces any medal left from recycling, and the rank is
                    // the position plus one; position 3 shows "4".
                    helper.setImageResource(R.id.gift_wall_rank_iv, R.drawable.transparent)
                    helper.setText(R.id.item_gift_rank_tv, "${helper.adapterPosition + 1}")
                }
            }
        } else {
            helper.setGone(R.id.item_gift_room_rank_count_tv, false)
            // Type 0 shows naming_num, and any other type shows num.
            if (type == 0) {
                helper.setText(R.id.item_gift_rank_count_tv, "冠名次数: ${giftWallRankBean.naming_num}")
            } else {
                helper.setText(R.id.item_gift_rank_count_tv, "被冠名次数: ${giftWallRankBean.num}")
            }
            // The number is the position plus four, so the first row of this list is labelled 4
            // and the next one 5.
            helper.setText(R.id.item_gift_rank_tv, "${helper.adapterPosition + 4}")
        }
        ImageLoader.loadDefaultPlaceholder(context, giftWallRankBean.headimage, helper.getView(R.id.item_gift_rank_user_iv))
        // Nicknames longer than 9 characters are cut to the first 9. A null nickname clears the text.
        giftWallRankBean.nickname?.apply {
            if (length > 9) {
                helper.setText(R.id.item_gift_rank_nickname_tv, substring(0, 9))
            } else {
                helper.setText(R.id.item_gift_rank_nickname_tv, giftWallRankBean.nickname)
            }
        } ?: helper.setText(R.id.item_gift_rank_nickname_tv, "")
        // Only type 1 registers the avatar as a child click target, which the adapter reports
        // through its item-child click listener.
        if (type == 1) {
            helper.addOnClickListener(R.id.item_gift_rank_user_iv)
        }
    }
}
