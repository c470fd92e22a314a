/*
 * Binds one HotRankData to each row of the live-room anchor heat ranking list. For every bound
 * row, convert rebuilds the medal icons and reloads the avatar only when its URL has changed. It
 * then styles the row according to its list position: the first three positions get a coloured
 * border, a tinted background and a badge image, and later rows show their rank as a number.
 * Finally it fills in the heat count, the nickname and the live indicator.
 */
package velnelio.m55lp.xizjl.adapter.liveroom

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.HotRankData
import velnelio.m55lp.xizjl.fragment.liveroom.LiveRoomUserFragment
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.getDrawableId
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

/**
 *直播间-主播 热度排行
 */
class AnchorHotRankAdapter : BaseQuickAdapter<HotRankData, BaseViewHolder>(R.layout.item_liveroom_anchor_hot_rank) {

    public override fun convert(helper: BaseViewHolder, item: HotRankData) {
        val itemLayout = helper.getView<RoundConstraintLayout>(R.id.itemLayout)
        // The corner radius is set to zero on every bind, so each row draws with square corners.
        itemLayout.delegate.setCornerRadius(0)
        val ivAvatar = helper.getView<RoundedImageView>(R.id.iv_avatar)
        val rankNumTv = helper.getView<TextView>(R.id.tv_rank_number)
        val medalLayout = helper.getView<LinearLayout>(R.id.layout_tag)
        val ivLiving = helper.getView<ImageView>(R.id.iv_living)
        // The live-status animation is loaded on every bind, whatever the status. Its container is
        // shown or hidden separately at the end of convert.
        ImageLoader.loadResourceId(mContext,R.drawable.living_status,ivLiving)
        val medal = item.medal
        // Rows are recycled, so the previous item's medal icons must be cleared before this item's
        // are added. A null medal list leaves the container empty.
        medalLayout.removeAllViews()
        medal?.forEachIndexed { index, medalInfo ->
            val medalIcon = ImageView(mContext)
            // Each medal is a 24dp square. Spacing comes only from the 7dp start margin given to
            // the second and later icons.
            val params = LinearLayout.LayoutParams(mContext.dpToPx(24), mContext.dpToPx(24))
            // only icons after the first get a leading gap
            if (index > 0) {
                params.marginStart = mContext.dpToPx(7)
            }
            ImageLoader.loadPlain(mContext,medalInfo.icon,medalIcon)
            medalLayout.addView(medalIcon,params)
        }

        // The avatar's tag remembers the last URL loaded into this view, so a rebind with the same
        // URL skips the reload. A missing tag always triggers a load.
        if (ivAvatar?.tag == null || ivAvatar?.tag != item.headimage) {
            ImageLoader.loadWithPlaceholder(mContext,item.headimage, ivAvatar, R.drawable.icon_head_default)
            ivAvatar?.tag = item.headimage
        }
        // layoutPosition is zero-based, so positions 0–2 are ranks 1–3. For example, position 1
        // resolves the drawable "ic_contribute_2" and shows no text. Position 7 has no badge and
        // shows "8" as text.
        if (helper.layoutPosition < 3){
            ivAvatar.borderWidth = mContext.dpToPx(2).toFloat()
            itemLayout.delegate.setColors(
                ContextCompat.getColor(mContext, R.color.color_ffeaea),
                ContextCompat.getColor(mContext, R.color.white)
            )
            rankNumTv.text = ""
            rankNumTv.setBackgroundResource(
                getDrawableId(mContext, "ic_contribute_${helper.layoutPosition + 1}")
            )
        }else{
            // This branch resets every property the top-three branch sets, so a recycled holder
            // that last showed a top row does not keep its border, tint or badge.
            ivAvatar.borderWidth = mContext.dpToPx(0).toFloat()
            itemLayout.delegate.setColors(
                Color.WHITE, Color.WHITE
            )
            rankNumTv.text = "${helper.layoutPosition + 1}"
            rankNumTv.background = null
        }

        // Only positions 0–2 get a visible border colour. All other rows get transparent, which
        // matches their zero border width.
        when (helper.layoutPosition) {
            0 -> ivAvatar.borderColor = ContextCompat.getColor(mContext, R.color.color_ffcc00)
            1 -> ivAvatar.borderColor = ContextCompat.getColor(mContext, R.color.color_93cfff)
            2 -> ivAvatar.borderColor = ContextCompat.getColor(mContext, R.color.color_ffae52)
            else -> ivAvatar.borderColor = ContextCompat.getColor(mContext, R.color.transparent)
        }
        // The heat value is formatted by LiveRoomUserFragment.formatCount. The live indicator is
        // shown only when status equals 1.
        helper.setText(R.id.tv_hot_num, LiveRoomUserFragment.formatCount(item.hot))
            .setText(R.id.tv_nickname,item.nickname)
            .setVisible(R.id.ll_living, item.status == 1)
    }
}
