/*
 * Binds each anchor into a card whose look depends on a shared mode flag and on follow and live
 * status, and whose outer margins depend on its place in the list. When the first entry of
 * anchorAttention is true, every card switches to a compact 121dp form with its follow controls
 * hidden. Tapping a live card collects all live anchors from the adapter's data into anchorList
 * and hands it and the tapped card's index to RoomConst before the room opens. Tapping a card that
 * is not live opens the profile instead, and the follow icon reports its position through
 * followClick.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.constants.EnterFromSource
import app.util.RoomNavigator
import app.util.LogUtil
import app.util.RoomConst
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.opensource.svgaplayer.SVGAVideoEntity
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.view.AnchorHeadView
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setOnClickBlockWithInterval
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * Only element 0 of anchorAttention is read, at bind time, so the caller must change it before
 * refreshing; an empty list means normal mode.
 */
class AttentionAnchorItemAdapter(var context: Context, var svgEntry: SVGAVideoEntity? = null, var anchorAttention: MutableList<Boolean>) : BaseQuickAdapter<AnchorInfo, BaseViewHolder>(R.layout.item_attention_anchor_sub) {
    /**
     * Scratch list, cleared and refilled on every tap of a live card before it is passed to
     * RoomConst.setAnchorList.
     */
    val anchorList: ArrayList<AnchorInfo> = ArrayList()
    /**
     * Receives the holder's layoutPosition when the follow icon is tapped; while null, taps do
     * nothing.
     */
    var followClick: ((pos: Int) -> Unit)? = null
    public override fun convert(helper: BaseViewHolder?, item: AnchorInfo?) {
        LogUtil.d("AttentionAnchorItemAdapter : ", helper?.layoutPosition?.toString())
        if (helper == null || item == null) return
        val ivRecommend = helper.getView<ImageView>(R.id.ivRecommend)
        val ivFocus = helper.getView<ImageView>(R.id.ivFocus)
        val tvFocusAlready = helper.getView<TextView>(R.id.tvFocusAlready)
        val llAttentionAnchorItem = helper.getView<ConstraintLayout>(R.id.attentionAnchorItem)
        val attentionAnchorItemParams = llAttentionAnchorItem.layoutParams
         // Compact mode hides all three follow views. Otherwise isfollow 1 or 2 shows only the
         // "already followed" label, and any other value shows the recommend and follow icons.
         if(anchorAttention.isEmpty()==false && anchorAttention[0]){
             setVisibleOrGone(ivRecommend,false)
             setVisibleOrGone(ivFocus,false)
             setVisibleOrGone(tvFocusAlready,false)
             attentionAnchorItemParams.height = dpToPx(llAttentionAnchorItem.context, 121)

         }else{
             attentionAnchorItemParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
             if (item.isfollow == 1 || item.isfollow == 2) {
                 setVisibleOrGone(ivRecommend, false)
                 setVisibleOrGone(ivFocus, false)
                 setVisibleOrGone(tvFocusAlready, true)
             } else {
                 setVisibleOrGone(ivRecommend, true)
                 setVisibleOrGone(ivFocus, true)
                 setVisibleOrGone(tvFocusAlready, false)
             }
         }
        // Assigning the params back applies the height change made above.
        llAttentionAnchorItem.layoutParams = attentionAnchorItemParams
        val slStart = helper.getView<TextView>(R.id.slStart)
        val headView = helper.getView<AnchorHeadView>(R.id.anchor_user_head)
        headView.setClear(false)
        // An empty headimage falls back to phonehallposter.
        headView.setAnchorInfo(if (TextUtils.isEmpty(item.headimage)) item.phonehallposter else item.headimage)
        // Status 1 marks a live anchor. The else branch stops the animation, so a recycled holder
        // does not keep playing it for an anchor that is not live.
        if (item.status == 1) {
            headView.startAnchorAnimation(svgEntry)
            setVisibleOrGone(slStart, true)
        } else {
            headView.stopAnchorAnimation()
            setVisibleOrGone(slStart, false)
        }
        val tvName = helper.getView<View>(R.id.tvAnchor) as TextView
        tvName.text = item.nickname
        val params = llAttentionAnchorItem.layoutParams
        val marginLayoutParams = if (params is ViewGroup.MarginLayoutParams) params else null
        val position = helper.adapterPosition
        // With 5 items, position 0 gets 15dp left, position 4 gets 6dp left and 15dp right, and
        // the rest get 6dp left. A single item takes the first branch, so it gets no 15dp right
        // margin.
        when {
            position == 0 -> {
                marginLayoutParams?.leftMargin = dpToPx(helper.itemView.context, 15)
                marginLayoutParams?.rightMargin = 0
            }
            position == itemCount - 1 -> {
                marginLayoutParams?.leftMargin = dpToPx(helper.itemView.context, 6)
                marginLayoutParams?.rightMargin = dpToPx(helper.itemView.context, 15)
            }
            else -> {
                marginLayoutParams?.leftMargin = dpToPx(helper.itemView.context, 6)
                marginLayoutParams?.rightMargin = 0
            }
        }
        llAttentionAnchorItem.layoutParams = marginLayoutParams
        ivFocus.setOnClickListener {
            // layoutPosition is read at tap time, so it reflects moves made after binding.
            followClick?.invoke(helper.layoutPosition)
        }
        llAttentionAnchorItem.setOnClickBlockWithInterval {
            if (item.status == 1) {
                // The index is counted among live anchors only. For data statuses [0, 1, 1],
                // tapping the third card gives selectedAnchorIndex 1.
                anchorList.clear()
                data.forEach {
                    if (it.status == 1) {
                        it.fromType = 1
                        anchorList.add(it)
                    }
                }
                RoomConst.setAnchorList(anchorList)
                RoomConst.selectedAnchorIndex = anchorList.indexOf(item)
                item.apply {
                    fromType = 1
                    fromSoucre = "关注"
                    enterFrom = EnterFromSource.FOLLOW
                }
                RoomNavigator.openAnchorRoom(helper.itemView.context, item)
            } else if (item.uid != null) {
                PersonalInforActivity.start(helper.itemView.context, true, item.uid!!.toLong())
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val headView = holder.getView<AnchorHeadView>(R.id.anchor_user_head)
        // Restarts the live animation when a card comes back on screen, looking the item up by its
        // current adapter position.
        val pos = holder.adapterPosition
        if (pos < itemCount) {
            val item = getItem(pos)
            if (item != null && item.status == 1) headView.startAnchorAnimation(svgEntry)
        }
    }
}
