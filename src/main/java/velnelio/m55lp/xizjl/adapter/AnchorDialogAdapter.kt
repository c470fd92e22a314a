/*
 * Binds recommended anchor entries to rows with a poster, user count, nickname, a main tag and a
 * cover label. The tag follows a fixed priority: a tag image, or an animated drawable when tagId
 * is 2, then a coloured text tag from the tag name, otherwise no tag. The cover label is shown
 * only when the main tag has no cover image and an identity label name exists. The whole bind runs
 * inside a try block that ignores any Throwable.
 */
package velnelio.m55lp.xizjl.adapter

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AdviseAnchorInfo
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class AnchorDialogAdapter(data: List<AdviseAnchorInfo>) :
    BaseQuickAdapter<AdviseAnchorInfo, AnchorDialogAdapter.ViewHolder>(R.layout.adapter_anchor_dialog,data) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        var icon: ImageView = view.findViewById(velnelio.m55lp.xizjl.R.id.icon)
        val anchor_count: TextView = view.findViewById(R.id.anchor_count)
        val anchor_name: TextView = view.findViewById(R.id.anchor_name)
        val iv_room_Tag: ImageView = view.findViewById(R.id.iv_room_Tag)
        val tv_left_name:RoundTextView = view.findViewById(R.id.tv_left_name)
        val coverLabelTv: TextView = view.findViewById(R.id.coverLabelTv)

    }

    /**
     * If anything below throws, the exception is swallowed and the row keeps whatever was already
     * set before the failure.
     */
    override fun convert(holder: ViewHolder?, data: AdviseAnchorInfo?) {
        try {
            if (data != null) {
                ImageLoader.loadDefaultPlaceholder(mContext,data.phonehallposter, holder?.icon)
                holder?.anchor_count?.text = data.usercount.toString()
                holder?.anchor_name?.text = data.nickname
                // Without a mainTag, both tag views are hidden.
                val item = data.mainTag
                if (item != null) {
                    val tagName = item.name
                    val tagImg = item.tagImg
                    // Any running view animation is cleared before the tag view is reused for this
                    // item.
                    holder?.iv_room_Tag?.clearAnimation()
                    //优先显示用户设置的标签ico
                    if(!tagImg.isNullOrBlank()){
                        holder?.iv_room_Tag?.setVisibleOrGone(true)
                        holder?.tv_left_name?.setVisibleOrGone(false)
                        // tagId is read from the anchor data, not from the tag, and only the value
                        // 2 selects the animated drawable.
                        if (data.tagId == 2){
                            //周星标签
                            holder?.iv_room_Tag?.setImageDrawable(null)
                            // The image is cleared so the animated background is not covered by an
                            // earlier loaded picture.
                            holder?.iv_room_Tag?.setBackgroundResource(R.drawable.animation_week_star)
                            (holder?.iv_room_Tag?.background as? AnimationDrawable)?.start()
                        }else{
                            // The background is cleared so an animation left by a recycled row
                            // does not show behind the loaded tag image.
                            holder?.iv_room_Tag?.setBackground(null)
                            tagImg?.let { ImageLoader.loadSimpleCache(mContext, it, holder?.iv_room_Tag) }
                        }

                    }else if(!tagName.isNullOrBlank()){
                        //显示标签名称
                        holder?.tv_left_name?.text = tagName
                        // Color.parseColor throws on a malformed or null colour string;
                        // runCatching absorbs that, leaving the earlier background colour in
                        // place.
                        runCatching { holder?.tv_left_name?.delegate?.setBackgroundColor(Color.parseColor(item.color)) }
                        holder?.iv_room_Tag?.setVisibleOrGone(false)
                        holder?.tv_left_name?.setVisibleOrGone(true)
                    }else{
                        //都没设置不显示标签
                        holder?.iv_room_Tag?.setVisibleOrGone(false)
                        holder?.tv_left_name?.setVisibleOrGone(false)
                    }
                } else {
                    holder?.iv_room_Tag?.setVisibleOrGone(false)
                    holder?.tv_left_name?.setVisibleOrGone(false)
                }
                // A tag cover image takes priority and hides the label, even when
                // identityLabelName is set.
                if (null != data.mainTag && !data.mainTag?.coverImg.isNullOrBlank()){
                    holder?.coverLabelTv?.visibility = View.GONE
                }else if (!TextUtils.isEmpty(data.identityLabelName)){
                    holder?.coverLabelTv?.visibility = View.VISIBLE
                    holder?.coverLabelTv?.text = data.identityLabelName
                }else{
                    holder?.coverLabelTv?.visibility = View.GONE
                }
            }
        } catch (e: Throwable) {
        }
    }
}
