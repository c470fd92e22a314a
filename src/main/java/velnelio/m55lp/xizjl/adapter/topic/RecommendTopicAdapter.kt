/*
 * Renders recommended topics as "#title" chips and passes every tap to onTopicClick without
 * navigating itself. The chip's look depends only on is_activity. When it is 1, the activity icon
 * is shown and the chip uses the color_ffddf4 fill and color_ff4fa1 text. Any other value hides
 * the icon and uses the color_f4f4f4 fill and color_999999 text.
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
 *  @description: 推荐话题适配器
 *
 */
class RecommendTopicAdapter(
    val context: Context,
    private val recommendTopics: MutableList<Topic>
) : RecyclerView.Adapter<RecommendTopicAdapter.TopicHistoryHolder>() {

    var onTopicClick : ((Topic) -> Unit) ?= null


    override fun getItemCount(): Int {
        return recommendTopics.size
    }

    override fun onBindViewHolder(holder: TopicHistoryHolder, position: Int) {
        val topic = recommendTopics[position]
        // A null title appears as "#null", because Kotlin string templates write null as text.
        holder.view.findViewById<TextView>(R.id.tv_topic_name).text =  "#${topic.title}"
        val container = holder.view.findViewById<RoundConstraintLayout>(R.id.cl_topic_container)
        // Both branches set the icon, the fill and the text color, so a recycled chip never keeps
        // the style of a topic it showed earlier.
        if (topic.is_activity==1){
            // 活跃标识
            holder.view.findViewById<ImageView>(R.id.iv_topic_active).setVisibleOrGone(true)
            container.delegate.setFillColor(ContextCompat.getColor(context,R.color.color_ffddf4))
            holder.view.findViewById<TextView>(R.id.tv_topic_name).setTextColor(ContextCompat.getColor(context,R.color.color_ff4fa1))
        }else{
            holder.view.findViewById<ImageView>(R.id.iv_topic_active).setVisibleOrGone(false)
            container.delegate.setFillColor(ContextCompat.getColor(context,R.color.color_f4f4f4))
            holder.view.findViewById<TextView>(R.id.tv_topic_name).setTextColor(ContextCompat.getColor(context,R.color.color_999999))
        }

        // 绑定点击事件
        holder.view.setOnClickListener { onTopicClick?.invoke(topic) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHistoryHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_topic_recommend, parent, false)
        return TopicHistoryHolder(view)
    }

    /**
     * The holder keeps the row view so that bind can look up its children by id.
     */
    class TopicHistoryHolder(val view: View) : RecyclerView.ViewHolder(view)
}
