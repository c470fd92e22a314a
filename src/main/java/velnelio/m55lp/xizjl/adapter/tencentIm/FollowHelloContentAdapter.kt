/*
 * Shows the greeting content slots held in customGreetBean.data.content, drawing each one as an
 * empty, text or voice row. getItemViewType picks the kind for a position. onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills in the 1-based slot number and wires
 * that layout's buttons. The adapter never changes the data itself. Edit and clear taps go back to
 * the host through onEditClick and onClearClick, which the host must assign before taps do
 * anything.
 */
package velnelio.m55lp.xizjl.adapter.tencentIm

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.audio.AudioItemView
import velnelio.m55lp.xizjl.bean.CustomGreetBean
import velnelio.m55lp.xizjl.view.shape.RoundFrameLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class FollowHelloContentAdapter(
    val context: Context?,
    var customGreetBean: CustomGreetBean?
) : RecyclerView.Adapter<FollowHelloContentAdapter.FollowHelloContentHolder>() {

    /**
     * These constants are used as view types, as layout selectors and as the type argument passed
     * to both callbacks.
     */
    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_TEXT = 1
        const val TYPE_VOICE = 2
    }

    /**
     * The AudioItemView argument is the row's player for voice rows and null for text rows.
     */
    var onClearClick: ((position: Int, type: Int, bean: CustomGreetBean.DataBean.ContentBean, audio: AudioItemView?) -> Unit)? =
        null
    /**
     * For an empty slot, the type says which add button was tapped: TYPE_TEXT or TYPE_VOICE.
     */
    var onEditClick: ((position: Int, type: Int, bean: CustomGreetBean.DataBean.ContentBean) -> Unit)? =
        null

    /**
     * A null bean yields no rows.
     */
    override fun getItemCount(): Int {
        return customGreetBean?.run {
            data.content.size
        } ?: 0
    }

    /**
     * Empty say_content always gives TYPE_EMPTY, whatever say_type is. Otherwise say_type 1 gives
     * TYPE_VOICE and any other value gives TYPE_TEXT. For example, say_type 1 with empty content
     * gives TYPE_EMPTY, and say_type 0 with "hi" gives TYPE_TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        customGreetBean?.run {
            val bean = data.content[position]
            if (!TextUtils.isEmpty(bean.say_content)) {
                return if (bean.say_type == 1) {
                    TYPE_VOICE
                } else {
                    TYPE_TEXT
                }
            } else {
                return TYPE_EMPTY
            }
        } ?: return TYPE_EMPTY
    }

    override fun onBindViewHolder(holder: FollowHelloContentHolder, position: Int) {
        // The !! throws if data or content is null.
        val bean = customGreetBean?.data?.content!![position]
        // The type is recomputed from the current data, so the branch matches the layout inflated
        // for this type.
        when (getItemViewType(position)) {
            TYPE_EMPTY -> {
                // The label is 1-based, so position 0 shows "1".
                holder.itemView.findViewById<TextView>(R.id.tv_content_empty_name).text =
                    (position + 1).toString()
                holder.itemView.findViewById<RoundFrameLayout>(R.id.fl_content_add_text)
                    .setOnClickListener {
                        // The position and bean are captured at bind time, so the callback gets
                        // the values from the last binding.
                        onEditClick?.invoke(position, TYPE_TEXT, bean)
                    }
                holder.itemView.findViewById<RoundFrameLayout>(R.id.rl_content_add_voice)
                    .setOnClickListener {
                        onEditClick?.invoke(position, TYPE_VOICE, bean)
                    }
            }
            TYPE_TEXT -> {
                holder.itemView.findViewById<TextView>(R.id.tv_content_text_name).text =
                    (position + 1).toString()
                holder.itemView.findViewById<ImageView>(R.id.iv_content_text_edit)
                    .setOnClickListener {
                        onEditClick?.invoke(position, TYPE_TEXT, bean)
                    }
                // Tapping the text body opens the text editor, just as the edit icon does.
                holder.itemView.findViewById<RoundTextView>(R.id.tv_content_text)?.run {
                    setOnClickListener {
                        onEditClick?.invoke(position, TYPE_TEXT, bean)
                    }
                }
                holder.itemView.findViewById<ImageView>(R.id.iv_content_text_clear)
                    .setOnClickListener {
                        onClearClick?.invoke(position, TYPE_TEXT, bean, null)
                    }
                holder.itemView.findViewById<RoundTextView>(R.id.tv_content_text).text =
                    bean?.say_content
            }
            TYPE_VOICE -> {
                holder.itemView.findViewById<TextView>(R.id.tv_content_voice_name).text =
                    (position + 1).toString()
                holder.itemView.findViewById<ImageView>(R.id.iv_content_voice_edit)
                    .setOnClickListener {
                        onEditClick?.invoke(position, TYPE_VOICE, bean)
                    }
                holder.itemView.findViewById<ImageView>(R.id.iv_content_voice_clear)
                    .setOnClickListener {
                        // The row's AudioItemView is passed along so the host can act on the
                        // player for this slot.
                        onClearClick?.invoke(
                            position,
                            TYPE_VOICE,
                            bean,
                            holder.itemView.findViewById<AudioItemView>(R.id.avi_content_voice)
                        )
                    }
                // For voice rows, say_content is given to the player as its source together with
                // speech_tm.
                holder.itemView.findViewById<AudioItemView>(R.id.avi_content_voice)
                    .setAudioItemSource(bean.say_content, bean.speech_tm)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowHelloContentHolder {
        // Any view type other than TEXT or VOICE falls through to the empty-slot layout.
        return FollowHelloContentHolder(
            when (viewType) {
                TYPE_TEXT -> {
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_follow_hello_content_text, parent, false)
                }
                TYPE_VOICE -> {
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_follow_hello_content_voice, parent, false)
                }
                else -> {
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_follow_hello_content_empty, parent, false)
                }
            }
        )
    }


    /**
     * Child views are found by id on each bind, not cached in the holder.
     */
    class FollowHelloContentHolder(val view: View) :
        RecyclerView.ViewHolder(view)

}
