/*
 * Feeds a pager of live rooms from an AsyncListDiffer and reports a near-endless item count, so
 * swiping wraps around the room list. Binding maps each pager position back onto a room with a
 * modulo and reloads the poster background only when the url changed. The attach and detach
 * callbacks track the most recently attached holder as mCurViewHolder and show an up or down
 * scroll hint on each newly attached holder. When a holder other than the current one detaches,
 * they fire onVideoDetachedFromWindow and clear its room container.
 */
package velnelio.m55lp.xizjl.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import java.util.HashMap
import kotlinx.android.synthetic.main.item_pager_liveroom.view.*
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.view.RoomScrollAnimView
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * 直播视频布局适配器
 */
class LiveRoomPagerAdapter(val context: Context) : RecyclerView.Adapter<LiveRoomPagerAdapter.LiveRoomPagerHolder>() {

    private val diffCallback = LiveRoomPagerAdapterDiffCallback()
    /**
     * The differ posts list updates straight to this adapter; in this file, updateData is the only
     * way a new list reaches it.
     */
    private val differ: AsyncListDiffer<AnchorInfo> = AsyncListDiffer(this, diffCallback)
    /**
     * Replaced by every holder that attaches; attach and detach both compare against it.
     */
    var mCurViewHolder: LiveRoomPagerHolder? = null   //当前显示的房间

    /**
     * Invoked when a holder other than the current one leaves the window, just before that
     * holder's container is cleared.
     */
    var onVideoDetachedFromWindow: (() -> Unit)? = null
    /**
     * When false, onBindViewHolder skips loading the poster background entirely.
     */
    var isShowLiveBg = true

    val anchorList get() = differ.currentList

    /**
     * Two or more rooms report Int.MAX_VALUE so the pager keeps scrolling and wraps; a single room
     * gives one page, and an empty list gives none.
     */
    override fun getItemCount() = if (anchorList.isEmpty()) 0 else if (anchorList.size == 1) 1 else Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveRoomPagerHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_pager_liveroom, parent, false)
        return LiveRoomPagerHolder(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: LiveRoomPagerHolder, position: Int) {
        val roomBgIv = holder.view.findViewById<ImageView>(R.id.roomBgIv)
        // With 3 rooms, position 7 maps to room 1. The tag keeps this wrapped index.
        val realPosition = position % anchorList.size
        holder.view.id = realPosition
        holder.view.tag = realPosition
        val anchorInfo = anchorList[realPosition]
        if (anchorInfo != null && isShowLiveBg) {
            val phonehallposter = anchorInfo.phonehallposter
            // roomBgIv.tag caches the last loaded poster url, so rebinding a recycled view with
            // the same poster skips the reload; a null tag means nothing has been loaded yet.
            if (roomBgIv.tag == null || !TextUtils.equals(roomBgIv.tag.toString(), phonehallposter)) {
                ImageLoader.loadRoundedDefault(context, phonehallposter, roomBgIv)
                roomBgIv.tag = phonehallposter
            }
        }
    }

    /**
     *  外部调用刷新方法
     */
    fun updateData(newList: List<AnchorInfo>) {
        // Diffing runs asynchronously, so anchorList and getItemCount may still reflect the old
        // list right after this returns.
        differ.submitList(newList)
    }

    override fun onViewAttachedToWindow(holder: LiveRoomPagerHolder) {
        super.onViewAttachedToWindow(holder)
        LogUtil.e("LiveRoomPagerAdapter    onViewAttachedToWindow $holder")

        // The first attached holder just becomes current; later ones compare their layout position
        // with the current one to choose which scroll hint to show.
        if (mCurViewHolder != null && holder != mCurViewHolder) {
            // These are pager positions rather than room indices, so the comparison follows swipe
            // direction even when the positions wrap onto the same room.
            val newPos = holder.layoutPosition
            val oldPos = mCurViewHolder!!.layoutPosition
            //新位置在后：显示向上滑动提示
            if (newPos > oldPos) {
                setVisibleOrGone(holder.view.iv_scroll_up, true)
                holder.view.anim_scroll_up.startDotAnim()
            } else {
                //新位置在前：显示向下滑动提示
                setVisibleOrGone(holder.view.iv_scroll_down, true)
                holder.view.anim_scroll_down.startDotAnim()
            }
        }
        mCurViewHolder = holder
    }

    override fun onViewDetachedFromWindow(holder: LiveRoomPagerHolder) {
        super.onViewDetachedFromWindow(holder)
        LogUtil.e("LiveRoomPagerAdapter    onViewDetachedFromWindow $holder")
        // The current holder keeps its content when it detaches; only non-current holders are
        // stopped.
        if (holder != mCurViewHolder) {
            //播放屏要播放的房间
            onVideoDetachedFromWindow?.invoke()
            holder.onStop()
        }
        //关闭滑动动画控件
        holder.view.anim_scroll_up.stopDotAnim()
        setVisibleOrGone(holder.view.anim_scroll_up, false)
        setVisibleOrGone(holder.view.iv_scroll_up, false)
        holder.view.anim_scroll_down.stopDotAnim()
        setVisibleOrGone(holder.view.anim_scroll_down, false)
        setVisibleOrGone(holder.view.iv_scroll_down, false)
    }

    inner class LiveRoomPagerHolder(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Empties fl_liveroom_container; any exception is logged and reported to Bugly instead of
         * being rethrown.
         */
        fun onStop() {
            try {
                view.fl_liveroom_container?.removeAllViews()
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.e("LiveRoomPagerHolder onStop error-->" + e.message)
                val crashHashMap = HashMap<String, String?>()
                crashHashMap["errorType"] = "LiveRoomPagerAdapter onStop Error"
                crashHashMap["errorMsg"] = e.message
                CrashReport.postCatchedException(Throwable(crashHashMap.toString()))
            }
        }
    }

}
