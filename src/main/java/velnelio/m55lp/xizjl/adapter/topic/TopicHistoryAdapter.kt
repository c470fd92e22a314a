/*
 * Renders the topic history as "#title" chips styled like the recommended list. Each chip also has
 * a delete icon whose image follows is_activity. A tap on the chip goes to onTopicClick, and a tap
 * on the delete icon goes to onTopicDelete with the current adapter position. Removing the item
 * from the list and notifying the adapter is left to whoever handles onTopicDelete. A null history
 * list shows as an empty list.
 */
package velnelio.m55lp.xizjl.adapter.topic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

/**
 *  @description: 话题历史适配器
 *
 */
class TopicHistoryAdapter(
    val context: Context,
    private val topicHistory: MutableList<Topic>?
) : RecyclerView.Adapter<TopicHistoryAdapter.TopicHistoryHolder>() {

    /**
     * Owner-set handlers; while either is null, the matching tap is ignored.
     */
    var onTopicClick : ((Topic) -> Unit) ?= null
    var onTopicDelete : ((Int,Topic) -> Unit) ?= null

    override fun getItemCount(): Int {
        // A null history counts as zero items, so RecyclerView binds no rows and the non-null
        // assertion in onBindViewHolder is only reached when a list exists.
        return topicHistory?.size ?: 0
    }

    override fun onBindViewHolder(holder: TopicHistoryHolder, position: Int) {
        val topic = topicHistory!![position]
        holder.view.findViewById<TextView>(R.id.tv_topic_name).text =  "#${topic.title}"
        val container = holder.view.findViewById<RoundConstraintLayout>(R.id.cl_topic_container)
        // Both branches set the icon visibility, fill, text color and delete image, so a recycled
        // row drops the previous topic's style.
        if (topic.is_activity==1){
            // 活跃标识
            holder.view.findViewById<ImageView>(R.id.iv_topic_active).setVisibleOrGone(true)
            container.delegate.setFillColor(ContextCompat.getColor(context,R.color.color_ffddf4))
            holder.view.findViewById<TextView>(R.id.tv_topic_name).setTextColor(ContextCompat.getColor(context,R.color.color_ff4fa1))
            holder.view.findViewById<ImageView>(R.id.iv_topic_delete).setImageResource(R.drawable.icon_topic_history_delete_active)
        }else{
            holder.view.findViewById<ImageView>(R.id.iv_topic_active).setVisibleOrGone(false)
            container.delegate.setFillColor(ContextCompat.getColor(context,R.color.color_f4f4f4))
            holder.view.findViewById<TextView>(R.id.tv_topic_name).setTextColor(ContextCompat.getColor(context,R.color.color_999999))
            holder.view.findViewById<ImageView>(R.id.iv_topic_delete).setImageResource(R.drawable.icon_topic_history_delete)
        }

        // 绑定点击事件
        holder.view.setOnClickListener { onTopicClick?.invoke(topic) }
        // The position is read from the adapter at click time, so it reflects the current data even
        // before the layout has caught up with items removed above.
        holder.view.findViewById<ImageView>(R.id.iv_topic_delete).setOnClickListener {
            val pos = holder.getAdapterPosition()
            // NO_POSITION means the row has been removed or is not yet bound, so the tap is
            // dropped. The topic passed is still the one captured at bind time.
            if (pos != RecyclerView.NO_POSITION) onTopicDelete?.invoke(pos, topic)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHistoryHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_topic_history, parent, false)
        return TopicHistoryHolder(view)
    }

    class TopicHistoryHolder(val view: View) : RecyclerView.ViewHolder(view)
}
