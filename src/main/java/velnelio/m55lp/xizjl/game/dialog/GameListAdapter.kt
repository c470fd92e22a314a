/*
 * Binds each NewGameData into one row of a dialog list: the game and gift images, an invite button
 * styled by buttonStatus, a coloured play count and the gift text. Through BaseQuickAdapter's
 * addOnClickListener, a tap on the invite button is reported as a child click to whoever handles
 * item-child clicks. Rows are recycled, so each bind sets every property it touches.
 */
package velnelio.m55lp.xizjl.game.dialog

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.NewGameData
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class GameListAdapter : BaseQuickAdapter<NewGameData, BaseViewHolder>(R.layout.dialog_little_game_list_item) {
    override fun convert(helper: BaseViewHolder?, item: NewGameData?) {

        ImageLoader.loadPlain(this.mContext, item?.big_loading_pic, helper?.getView<ImageView>(R.id.gameIv))
        //礼物图标
        ImageLoader.loadPlain(this.mContext, item?.gift?.img, helper?.getView<ImageView>(R.id.giftIv))
        helper?.getView<RoundTextView>(R.id.inviteTv)?.let {
            val strokeDrawable = it.delegate
            strokeDrawable?.apply {
                // Status 1 gives a white button with pink text reading "取消邀请" (cancel invite). Any
                // other value, including a null item, gives the pink-filled "发起邀请" (send invite)
                // button. Both branches set text colour, fill, checkedState and text, so a
                // recycled row keeps nothing from its last item.
                if (item?.buttonStatus == 1) {
                    //取消邀请
                    it.setTextColor(Color.parseColor("#FF567B"))
                    setFillColor(Color.parseColor("#FFFFFF"))
                    setSelectedState(1)
                    it.text = "取消邀请"
                } else {
                    //发起邀请
                    it.setTextColor(Color.parseColor("#FFFFFF"))
                    setFillColor(Color.parseColor("#FF567B"))
                    setSelectedState(0)
                    it.text = "发起邀请"
                }
            }
        }
        //玩过的人数
        val userPlayNum = item?.userPlayNum
        val playNum = "${userPlayNum}人玩过"
        val playNumSpan = SpannableString(playNum)
        userPlayNum?.let {
            // The span ends at length + 1, so it also covers the first character after the number.
            // For example, "12人玩过" colours 0..3, which is "12人". A null count leaves the text
            // uncoloured.
            playNumSpan.setSpan(ForegroundColorSpan(Color.parseColor("#ff00a2ff")), 0, it.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        }

        val desc = "${item?.gift?.gname}\n${item?.gift?.price}"

        // The chain runs only when helper is not null. The button click registered here is handled
        // outside this adapter.
        helper?.setText(R.id.gameName, item?.name.ellipsizeWithDots(6))
                ?.setText(R.id.playNumTv, playNumSpan)
                ?.setText(R.id.giftDescTv, desc)
                ?.setText(R.id.giftNumTv, "x${item?.gift?.num}")
                ?.addOnClickListener(R.id.inviteTv)

    }
}
