/*
 * Shows recommended anchors on the live-end screen as an endless list: the item count is
 * Int.MAX_VALUE and each position wraps onto mList with a modulo. Binding fills in the name,
 * poster and a follow marker. Tapping a row builds an AnchorInfo from the recommendation and opens
 * that anchor's room, unless AppConfig's imAvoidUserStored flag is 1.
 */
package velnelio.m55lp.xizjl.adapter.liveroom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.EnterFromSource
import app.core.AppConfig
import app.util.ImageLoader
import app.util.RoomNavigator
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AdviseAnchorInfo
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * description: 直播结束界面推荐主播列表适配器
 */
class LiveEndAdapter(val context: Context, val mList: List<AdviseAnchorInfo>) :
    RecyclerView.Adapter<LiveEndAdapter.ViewHolder>() {

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        /**
         * Reported as unbounded so scrolling never reaches an end, and onBindViewHolder maps every
         * position back into mList.
         */
        return Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_live_end, parent, false)
        )
    }

    override fun onBindViewHolder(helper: ViewHolder, position: Int) {
        // Example: with 3 anchors, position 7 shows mList[1], since 7 % 3 = 1.
        val item: AdviseAnchorInfo = mList[position % mList.size]
        val tvAnchorName: TextView = helper.view.findViewById(R.id.tv_anchor_name)
        val tvAnchorFollow: TextView = helper.view.findViewById(R.id.tv_anchor_follow)
        val ivAnchorAvatar: ImageView = helper.view.findViewById(R.id.iv_anchor_cover)
        tvAnchorName.text = item.nickname
        ImageLoader.loadWithIntFallback(
            context,
            item.phonehallposter,
            ivAnchorAvatar,
            R.drawable.play_end_cover
        )
        // The follow marker is shown only when isfollow is 1.
        setVisibleOrGone(tvAnchorFollow, item.isfollow == 1)
        helper.itemView.setOnClickListener {
            kotlin.runCatching { }
            val config = AppConfig.getInstance()
            // A value of 1 turns every tap into a no-op.
            if (config.imAvoidUserStored == 1) {
                return@setOnClickListener
            }
            // Tapping does nothing when either room_type or status is null.
            item.room_type?.let { type ->
                item.status?.let { status ->
                    val info = AnchorInfo()
                    info.roomType = Integer.valueOf(type)
                    info.status = Integer.valueOf(status)
                    info.rid = item.rid
                    info.phonehallposter = item.phonehallposter
                    info.headimage = item.headimage
                    // Marks the entry source as LIVE_END on the info passed to openAnchorRoom.
                    info.enterFrom = EnterFromSource.LIVE_END
                    RoomNavigator.openAnchorRoom(context, info)
                }
            }
        }
    }
}
