/*
 * Shows quick-chat entries in a RecyclerView, each rendered as text (type 0) or as an image whose
 * width is scaled to a 25dp height (types 1 and 2). Each bind tags the row view with its word, and
 * the asynchronous Glide callbacks compare that tag to drop bitmaps that arrive after the row was
 * rebound. Taps are throttled and reported through onHotWordClick with the position and word
 * captured at bind time.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.qcloud.tim.uikit.emoji.EmojiManager

import java.util.ArrayList

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.HotWord
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout
import velnelio.m55lp.xizjl.view.clickWithTriggerToast
import velnelio.m55lp.xizjl.view.dpIntToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class HotWordAdapter(val context: Context, val type :Int, var hotwordList :ArrayList<HotWord>) : RecyclerView.Adapter<HotWordAdapter.HotWordHolder>(){

    /**
     * Set by the caller; while it is null, taps that pass the throttle do nothing.
     */
    var onHotWordClick :((position :Int, word :HotWord) -> Unit)? = null

    override fun getItemCount(): Int {
        return hotwordList.size
    }

    override fun onBindViewHolder(holder : HotWordHolder, position: Int) {
        val word = hotwordList[position]
        // The tag holds the word currently bound to this view, and the image callbacks below check
        // it by identity before touching the view.
        holder.view.setTag(R.id.iv_hot_word, word)
        // Word types other than 0, 1 and 2 change no visibility, so such a row keeps whatever
        // state recycling left it with.
        when (word.type) {
            0 -> {  // 文字快捷语
                holder.view.findViewById<RoundTextView>(R.id.tv_hot_word)?.setVisibleOrGone(true)
                holder.view.findViewById<ImageView>(R.id.iv_hot_word)?.setVisibleOrGone(false)
                holder.view.findViewById<RoundTextView>(R.id.tv_hot_word)?.apply {
                    text = word.chatWord
                }
            }
            1 -> {  // 小表情
                holder.view.findViewById<RoundTextView>(R.id.tv_hot_word)?.setVisibleOrGone(false)
                holder.view.findViewById<ImageView>(R.id.iv_hot_word)?.setVisibleOrGone(true)
                // Inside apply, this is the rc_bg id. For small emoji, the background fill and
                // stroke are made transparent and the stroke width set to 0.
                R.id.rc_bg.apply {
                    holder.view.findViewById<RoundConstraintLayout>(this).delegate.solidColor = Color.parseColor("#00000000")
                    holder.view.findViewById<RoundConstraintLayout>(this).delegate.strokeColor = Color.parseColor("#00000000")
                    holder.view.findViewById<RoundConstraintLayout>(this).delegate.strokeWidth = 0
                }
                Glide.with(holder.view).asBitmap()
                    .load(word.imgsrc)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (holder.view.getTag(R.id.iv_hot_word) !== word) return
                            // The width keeps the bitmap's aspect ratio at a 25dp height; if 25dp
                            // is 75px, a 200x100 bitmap gets a width of 150px.
                            val width: Double = dpIntToPx(context, 25).toDouble() * resource.width / resource.height
                            holder.view.findViewById<ImageView>(R.id.iv_hot_word)?.apply {
                                layoutParams?.width = width.toInt()
                            }
                            holder.view.findViewById<ImageView>(R.id.iv_hot_word)?.apply {
                                layoutParams?.height = dpIntToPx(this@HotWordAdapter.context, 25)
                            }
                            holder.view.findViewById<ImageView>(R.id.iv_hot_word)?.apply {
                                // The bitmap is set by hand because the target is a SimpleTarget
                                // rather than the ImageView itself, so the size and tag logic
                                // above runs first.
                                setImageBitmap(resource)
                            }
                        }
                    })
            }
            // This branch matches type 1 except that it leaves the rc_bg background and stroke as
            // they are.
            2 -> {  // 其他表情
                holder.view.findViewById<RoundTextView>(R.id.tv_hot_word)?.setVisibleOrGone(false)
                holder.view.findViewById<ImageView>(R.id.iv_hot_word)?.setVisibleOrGone(true)
                Glide.with(holder.view).asBitmap()
                    .load(word.imgsrc)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (holder.view.getTag(R.id.iv_hot_word) !== word) return
                            val width: Double = dpIntToPx(context, 25).toDouble() * resource.width / resource.height
                            holder.view.findViewById<ImageView>(R.id.iv_hot_word)?.apply {
                                layoutParams?.width = width.toInt()
                            }
                            holder.view.findViewById<ImageView>(R.id.iv_hot_word)?.apply {
                                layoutParams?.height = dpIntToPx(this@HotWordAdapter.context, 25)
                            }
                            holder.view.findViewById<ImageView>(R.id.iv_hot_word)?.apply {
                                setImageBitmap(resource)
                            }
                        }
                    })
            }
        }

        // Clicks closer together than EmojiManager.getClickTime() show the toast text instead of
        // calling the callback.
        holder.view.clickWithTriggerToast(EmojiManager.getClickTime(), "您说话太快了，坐下来喝杯茶吧") {
            onHotWordClick?.invoke(position, word)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotWordHolder {
        // Inflating against the parent without attaching it gives the row the RecyclerView's
        // layout params.
        return HotWordHolder(LayoutInflater.from(context).inflate(R.layout.item_hotword_room, parent, false))
    }

    /**
     * The holder keeps only the root view, so every bind looks up its child views again with
     * findViewById.
     */
    class HotWordHolder(val view: View):RecyclerView.ViewHolder(view)
}
