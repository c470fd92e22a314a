/*
 * Feeds a RecyclerView listing the user's true-love fan memberships. Adapter position 0 is one
 * summary header row, followed by one row per entry of infos, so entry i sits at position i + 1.
 * The header is recomputed from the whole list on each bind: the worn badge, the count of badges
 * still obtainable, and the push toggle state from pushEnable. Each item row shows one anchor's
 * avatar, badge, points and trend. Row actions go to the ItemActionListener set through
 * setItemOnclickChangeListener. resetList swaps the data and push state but makes no notify call,
 * so rows rebind only when its caller notifies the RecyclerView.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import app.constants.EnterFromSource
import app.util.ClickGuard
import app.util.ImageLoader
import app.util.RoomNavigator

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.TrueLoveAnchor
import velnelio.m55lp.xizjl.view.HeadBoxView
import velnelio.m55lp.xizjl.view.MyToggleButton
import velnelio.m55lp.xizjl.view.TrueLoveFansBadgeLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class TrueLoveAnchorAdapter(val context: Context, var infos: List<TrueLoveAnchor.DataBean.ListBean>) :
    RecyclerView.Adapter<TrueLoveAnchorAdapter.TrueLoveHolder>() {
    private val TYPE_HEADER = 1
    private val TYPE_ITEM = 2
    /**
     * Null until setItemOnclickChangeListener is called; every callback goes through a safe call,
     * so the toggle and row buttons do nothing without it.
     */
    private var listener: ItemActionListener? = null
    /**
     * Header toggle state; changed only through resetList and applied on the next header bind.
     */
    private var pushEnable = false

    // Days left until the due time (in seconds); a full date once more than five days remain
    fun deadlineStealth(stealthDueTime:Long):String{
        // Seconds left, divided down to whole days; integer division truncates toward zero, so a
        // due time 2.5 days away (216000 s) gives 216000/3600 = 60, then 60/24 = 2, and half a day
        // in the past also gives 0.
        val timeRange = (stealthDueTime-System.currentTimeMillis()/1000).toInt()/3600/24
        // Any due time a full day or more in the past gives a negative count and falls through to
        // the formatted date as well.
        if (timeRange in 0..5) {
            return "到期"+timeRange+"天"
        }else{
            return "到期 "+ClickGuard.formatDate(stealthDueTime)
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty list still shows the header row.
        return infos.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_HEADER
        }
        return TYPE_ITEM
    }

    fun resetList(infos: List<TrueLoveAnchor.DataBean.ListBean>?, pushEnable: Boolean) {
        // A null list keeps the current data, while pushEnable is replaced either way.
        infos?.let {
            this.infos = infos
        }
        this.pushEnable = pushEnable
    }

    fun setItemOnclickChangeListener(listener: ItemActionListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: TrueLoveHolder, position: Int) {
        if (getItemViewType(position) == TYPE_HEADER) {
            var canJoinCount = 0
            var careInfo: TrueLoveAnchor.DataBean.ListBean? = null
            // If several entries have is_rep == 1, the last one wins as the worn badge shown in
            // the header.
            for (info in infos) {
                if (info.is_rep == 1) careInfo = info
                if (info.is_expire != 1) canJoinCount++
            }
            // With no worn badge, the tag icon, badge title and wear label are hidden; the else
            // branch sets them visible again because a recycled header view keeps its previous
            // visibility.
            if (careInfo == null) {
                holder.view.findViewById<ImageView>(R.id.iv_reallove_user_tag).visibility = View.GONE
                holder.view.findViewById<TextView>(R.id.tv_reallove_lovename_header).visibility = View.GONE
                holder.view.findViewById<TextView>(R.id.txt_reallove_wear).visibility = View.GONE
            } else {
                holder.view.findViewById<ImageView>(R.id.iv_reallove_user_tag).visibility = View.VISIBLE
                holder.view.findViewById<TextView>(R.id.tv_reallove_lovename_header).visibility = View.VISIBLE
                holder.view.findViewById<TextView>(R.id.txt_reallove_wear).visibility = View.VISIBLE
                holder.view.findViewById<ImageView>(R.id.iv_reallove_user_tag).setImageResource(
                    RoomNavigator.getLoveLevelIcon(
                        careInfo.loveLevel,
                        1,
                        false,
                        careInfo.loveTagStyle
                    )
                )
                holder.view.findViewById<TextView>(R.id.tv_reallove_lovename_header).text = careInfo.badgeTitle
            }
            // Ten is the cap: with 7 unexpired entries the text offers 10 - 7 = 3, and above ten
            // the else branch shows 0 rather than a negative count; the font tag makes
            // Html.fromHtml render the number coloured.
            if (canJoinCount <= 10) {
                holder.view.findViewById<TextView>(R.id.tv_reallove_joinmore).text =
                    Html.fromHtml("还可以拥有<font color=\"#FD265C\">" + (10 - canJoinCount) + "</font>枚真爱粉丝徽章")
            } else {
                holder.view.findViewById<TextView>(R.id.tv_reallove_joinmore).text =
                    Html.fromHtml("还可以拥有<font color=\"#FD265C\">0</font>枚真爱粉丝徽章")
            }
            val toggleButton = holder.view.findViewById<MyToggleButton>(R.id.toggle_reallove_push)
            // The state is set from pushEnable before the listener is attached on each bind; the
            // listener reports on as 1 and off as 0.
            toggleButton.status = pushEnable
            holder.view.findViewById<MyToggleButton>(R.id.toggle_reallove_push)
                .setOnToggleStateChangeListener(object : MyToggleButton.OnToggleStateChangeListener {
                    override fun onStateChanged(on: Boolean) {
                        listener?.pushStateChange(if (on) 1 else 0)
                    }

                })
        } else {
            // Shift by one to skip the header slot.
            val info = infos[position - 1]
            // A new HeadBoxView wraps this row's avatar on every bind to apply the head frame, and
            // the image loads into its iv_head; a ClassCastException here is only logged, so the
            // rest of the row still binds.
            try {
                val headerImage = holder.view.findViewById<RoundedImageView>(R.id.iv_reallove_anchor_avatar)
                val headBoxView = HeadBoxView(context)
                headBoxView.setAvatarView(headerImage)
                headBoxView.setHeadFrame(info.headframe)
                ImageLoader.loadWithPlaceholderBitmap(context, info.headimage, headBoxView.iv_head)
            } catch (e: ClassCastException) {
                e.printStackTrace()
            }
            holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_nickname)
                ?.setText("${info.nickname}的真爱团")
            // The level goes through its string form to an Int; the resulting icon, level and
            // title are all handed to the badge layout.
            val type = RoomNavigator.getLoveLevelIcon(info.loveLevel.toString().toInt(), 1, false, info.loveTagStyle)
            val badge_level_icon: TrueLoveFansBadgeLayout = holder.view.findViewById(R.id.true_love_fans_badge_rank)
            badge_level_icon.setTrueLoveFansBadgeData(info.loveLevel, info.badgeTitle, type)
            // The live indicator shows only when status is 1, the same test the row click uses to
            // choose entering the room over opening the profile.
            holder.view.findViewById<ImageView>(R.id.tv_reallove_anchor_liveing)?.visibility =
                if (info.status == 1) View.VISIBLE else View.GONE

            ImageLoader.loadResourceId(context,R.drawable.attention_list_live,holder.view.findViewById<ImageView>(R.id.tv_reallove_anchor_liveing))
            // The wear label marks the entry that the header picks as the worn badge.
            holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_wear)?.visibility =
                if (info.is_rep == 1) View.VISIBLE else View.GONE
            holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expe)?.text =
                "我的真爱值：" + info.points

            // The sign of love_chg_range picks the trend style: positive uses c_ff638a and the
            // level-up icon, negative uses c_63a0ff and the level-down icon, and zero hides the
            // view; the text is the absolute value, so -3 shows 3 with the down icon.
            if (info.love_chg_range > 0) {
                holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expechange).visibility =
                    View.VISIBLE
                holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expechange)
                    .setTextColor(context.resources.getColor(R.color.c_ff638a))
                val drawable = context.resources.getDrawable(R.drawable.icon_reallove_level_up)
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or the icon would have no area.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expechange)
                    ?.setCompoundDrawables(null, null, drawable, null)
            } else if (info.love_chg_range < 0) {
                holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expechange).visibility =
                    View.VISIBLE
                holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expechange)
                    .setTextColor(context.resources.getColor(R.color.c_63a0ff))
                val drawable = context.resources.getDrawable(R.drawable.icon_reallove_level_down)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expechange)
                    ?.setCompoundDrawables(null, null, drawable, null)
            } else {
                holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expechange).visibility =
                    View.GONE
            }
            holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expechange)?.text =
                Math.abs(info.love_chg_range).toString()
            // Reaching or passing max_points switches to the daily-limit text; otherwise today's
            // progress shows as day_points/max_points, for example 30/100.
            if (info.day_points >= info.max_points) {
                holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expeearn)?.text =
                    "今日已达上限"
            } else {
                holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_expeearn)?.setText(
                    "今日可得真爱值${info.day_points}/${info.max_points}"
                )
            }
            holder.view.findViewById<TextView>(R.id.tv_reallove_anchor_overtime).text = info.expireStr
            // Click handlers are replaced on every bind and capture this bind's position and info,
            // so the position passed on includes the header offset.
            holder.view.findViewById<ImageView>(R.id.iv_reallove_anchor_more)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val view = holder.view.findViewById<ImageView>(R.id.iv_reallove_anchor_more)
                        listener?.showMore(position, info, view)
                    }

                })
            holder.view.findViewById<RoundTextView>(R.id.tv_reallove_anchor_renew)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        listener?.renewLove(position, info)
                    }
                })
            holder.view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Not live opens the anchor's profile by uid; live builds an AnchorInfo with
                    // the room id, room type 7, live status and nickname, tags the entry source as
                    // the true-love list, and enters the room.
                    if (info.status != 1) {
                        PersonalInforActivity.start(
                            context,
                            true,
                            info.uid
                        )
                    } else {
                        val entryInfo = AnchorInfo()
                        entryInfo.rid = info.rid
                        entryInfo.roomType = 7
                        entryInfo.status = 1
                        entryInfo.nickname = info.nickname
                        entryInfo.enterFrom = EnterFromSource.TRUE_LOVE_LIST
                        RoomNavigator.enterRoom(context, entryInfo)
                    }
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrueLoveHolder {
        // The header type gets its own layout; every other position uses the anchor row layout.
        val v: View = if (viewType == TYPE_HEADER) {
            LayoutInflater.from(context).inflate(R.layout.item_reallove_anchor_header, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.item_true_love_anchor, parent, false)
        }
        return TrueLoveHolder(v)
    }

    class TrueLoveHolder(val view: View) : RecyclerView.ViewHolder(view) {
    }

    /**
     * Host callbacks: the push toggle state as 1 or 0, a more-icon click with the row position,
     * entry and the icon view itself, and a renew click with position and entry.
     */
    interface ItemActionListener {
        fun pushStateChange(state: Int)
        fun showMore(position: Int, anchorInfo: TrueLoveAnchor.DataBean.ListBean?, moreIcon: View)
        fun renewLove(position: Int, anchorInfo: TrueLoveAnchor.DataBean.ListBean?)
    }
}
