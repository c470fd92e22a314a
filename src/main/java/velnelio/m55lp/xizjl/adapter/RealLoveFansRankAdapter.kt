/*
 * Binds a ranked list of fan entries into rows that show a rank marker, a badge, the points, the
 * nickname, an optional temporary badge, a noble badge and an avatar. The first three positions
 * show a medal drawable with blank text instead of a number, and every later row shows its
 * one-based rank. rankType is read during binding and changes the first row's layout when it
 * equals "week". The last row gets a 100dp bottom margin, and every other row has that margin
 * reset to zero. Avatars load from a URL, except for one fixed nickname that uses a bundled icon.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_reallove_fans_rank.view.*
import app.util.ImageLoader
import app.util.RoomNavigator
import ripple.DensityUtil2
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.LoveFansListResult
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * 真爱粉适配器
 **/
class RealLoveFansRankAdapter(private val mContext:Context, private var mFansList:ArrayList<LoveFansListResult.DataBean.RankListBean> ): RecyclerView.Adapter<RealLoveFansRankAdapter.RealLoveFansRankHolder>() {

    /**
     * Only the first row reads this value, and only its equality with "week" matters; set it
     * before the list is bound or refreshed, because it is not re-read until the next bind.
     */
    var rankType=""

    class RealLoveFansRankHolder(val view: View): RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return mFansList.size
    }

    override fun onBindViewHolder(holder: RealLoveFansRankHolder, position: Int) {
        val data=mFansList[position]
        // Computed for every row but passed only to the badge calls below; the second and third
        // arguments are always 1 and false here.
        val badgeStyle = RoomNavigator.resolveBadgeStyle(data.loveLevel, 1, false, data.loveTagStyle)
        // The temporary badge shows only when the flag is exactly 1; any other value hides it
        // again, so a reused row does not keep an earlier entry's badge.
        if(data.is_show_temp_badge==1){
            holder.view.iv_temp_bage.setVisibleOrGone(true)
            ImageLoader.loadSimpleCache(mContext,data.temp_badge_url,holder.view.iv_temp_bage)
        }else{
            holder.view.iv_temp_bage.setVisibleOrGone(false)
        }

        // Positions 0 to 2 get a medal drawable and empty text; from position 3 the text is
        // position+1, so position 3 shows "4", and the compound drawable is cleared so a reused
        // medal row loses its icon.
        when (position) {
            0 -> {
                val drawable: Drawable = mContext.resources.getDrawable(R.drawable.icon_reallove_fans_rank_1)
                //设置图片可用并指定尺寸
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                holder.view.tv_reallove_rank_number.setCompoundDrawables(drawable, null, null, null)
                holder.view.tv_reallove_rank_number.text=""
                // The top row's holder is marked non-recyclable, so its view is not handed to
                // other positions with the top-row visibility settings still applied.
                holder.setIsRecyclable(false)
                // For "week" the top row shows the love-level image and hides the badge; any other
                // value fills the badge from loveLevel, badgeTitle and badgeStyle and shows it.
                if(rankType=="week"){
                   holder.view.iv_reallove_rank_lovelevel.setVisibleOrGone(true)
                   holder.view.true_love_fans_badge_rank.setVisibleOrGone(false)
                }else{
                   holder.view.true_love_fans_badge_rank.setTrueLoveFansBadgeData(data.loveLevel,data.badgeTitle,badgeStyle)
                   holder.view.iv_reallove_rank_lovelevel.setVisibleOrGone(false)
                    holder.view.true_love_fans_badge_rank.setVisibleOrGone(true)

                }
            }
            1 -> {
                val drawable: Drawable = mContext.resources.getDrawable(R.drawable.icon_reallove_fans_rank_2)
                //设置图片可用并指定尺寸
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                holder.view.tv_reallove_rank_number.setCompoundDrawables(drawable, null, null, null)
                holder.view.tv_reallove_rank_number.text=""
                holder.view.true_love_fans_badge_rank.setTrueLoveFansBadgeData(data.loveLevel,data.badgeTitle,badgeStyle)
            }
            2 -> {
                val drawable: Drawable = mContext.resources.getDrawable(R.drawable.icon_reallove_fans_rank_3)
                //设置图片可用并指定尺寸
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                holder.view.tv_reallove_rank_number.setCompoundDrawables(drawable, null, null, null)
                holder.view.tv_reallove_rank_number.text=""
                holder.view.true_love_fans_badge_rank.setTrueLoveFansBadgeData(data.loveLevel,data.badgeTitle,badgeStyle)
            }
            else -> {
                holder.view.tv_reallove_rank_number.text=(position+1).toString()
                holder.view.tv_reallove_rank_number.setCompoundDrawables(null, null, null, null)
                holder.view.true_love_fans_badge_rank.setTrueLoveFansBadgeData(data.loveLevel,data.badgeTitle,badgeStyle)
            }
        }
        holder.view.tv_reallove_rank_count.text=data.points.toString()
        holder.view.tv_reallove_rank_nickname.text=data.nickname
        // The noble badge is loaded only when the inflated layout provides a nobleImg view.
        if(holder.view.nobleImg!=null){
            RoomNavigator.loadNobleBadge(mContext,data.noble_badge,holder.view.nobleImg)
        }
        // With 10 entries, only position 9 matches and gets the 100dp bottom margin; other rows
        // are set back to zero because holders are reused.
        if(position+1 ==mFansList.size){
            val layoutParams = holder.view.cl_reallove_fans_rank.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, DensityUtil2.dpToPx(100f))
        }else {
            val layoutParams = holder.view.cl_reallove_fans_rank.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(0, 0, 0, 0)        }

        // An exact match on this nickname shows the bundled mystery head icon, and headimage is
        // not loaded.
        if("神秘人" == data.nickname){
            holder.view.iv_reallove_rank_avatar.setImageResource(R.drawable.sendgift_mystery_head_icon_new)
        }else{
            ImageLoader.loadWithPlaceholderBitmap(mContext,data.headimage,holder.view.iv_reallove_rank_avatar)
        }
    }

    /**
     * The row is inflated against the parent without attaching, so the RecyclerView adds it itself
     * and the parent's layout params apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RealLoveFansRankHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_reallove_fans_rank, parent, false)
        return RealLoveFansRankHolder(view)
    }
}
