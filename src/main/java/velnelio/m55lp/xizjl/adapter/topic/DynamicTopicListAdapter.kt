/*
 * Binds each Topic in topicList to an item_dynamic_topic_list row, and isFollow picks between two
 * forms of the same row. In follow mode the row shows the dynamic count and a shortened
 * introduction. Otherwise the count view is hidden, the count text moves into the description
 * slot, and a follow button appears for topics whose isfollow is not 1. Tapping a row opens
 * DynamicTopicDetailsFragment in TranslucentSubPageActivity. The follow button only reports
 * through onTopicFollowClick, so the follow request and any list update belong to the caller.
 */
package velnelio.m55lp.xizjl.adapter.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.fragment.topic.DynamicTopicDetailsFragment
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundTextView

class DynamicTopicListAdapter(
    val context: Context, val isFollow : Boolean,
    private val topicList: MutableList<Topic>) : RecyclerView.Adapter<DynamicTopicListAdapter.DynamicTopicListHolder>() {

    /**
     * Receives the position captured at bind time and the topic; follow taps do nothing while this
     * is null.
     */
    var onTopicFollowClick : ((Int,Topic) -> Unit) ?= null

    /**
     * Below 10000 the plain number is returned, otherwise the count in units of 万 with one
     * decimal: 9999 gives "9999" and 12345 gives 1.2345, shown as "1.2万". String.format uses the
     * default locale, so the decimal separator follows the device.
     */
    private fun formatCount(total: Int): String {
        return if (total < 10000) {
            "$total"
        } else {
            val wan = total / 10000.0
            "${String.format("%.1f", wan)}万"
        }
    }

    override fun getItemCount(): Int {
        return topicList.size
    }

    override fun onBindViewHolder(holder: DynamicTopicListHolder, position: Int) {
        val topic = topicList[position]
        if (topic.title !=null){
            // Titles longer than 18 characters are cut to their first 18 plus "...", so a
            // 20-character title shows as 21 characters.
            if (topic.title!!.length > 18) {
                holder.view.findViewById<TextView>(R.id.tv_topic_name).text = topic.title!!.substring(0, 18) + "..."
            } else {
                holder.view.findViewById<TextView>(R.id.tv_topic_name).text = topic.title
            }
        }else{
            holder.view.findViewById<TextView>(R.id.tv_topic_name).text = topic.title
        }
        // 动态数量
        holder.view.findViewById<TextView>(R.id.tv_dynamic_count).setVisibleOrGone(isFollow)
        holder.view.findViewById<TextView>(R.id.tv_dynamic_count).text = "${formatCount(topic.total)} 动态"

        // 活跃标识
        holder.view.findViewById<ImageView>(R.id.iv_topic_tip).setVisibleOrGone(topic.is_activity == 1)

        holder.view.findViewById<RoundTextView>(R.id.tv_topic_follow).setVisibleOrGone(!isFollow && topic.isfollow != 1)

        ImageLoader.loadRoundedWithPlaceholder(
            context,
            topic.url,
            holder.view.findViewById(R.id.iv_topic_cover),
            R.drawable.anthor_moren_item,
            context.dpToPx(8),
        )
        // In follow mode the introduction is cut by the same 18-character rule as the title.
        // Otherwise the description repeats the count text, because the count view is hidden in
        // that mode.
        if (isFollow){
            if (topic.introduce != null && topic.introduce!!.length > 18) {
                holder.view.findViewById<TextView>(R.id.tv_topic_desc).text = topic.introduce!!.substring(0, 18) + "..."
            } else {
                holder.view.findViewById<TextView>(R.id.tv_topic_desc).text = topic.introduce
            }
        }else{
            holder.view.findViewById<TextView>(R.id.tv_topic_desc).text = "${formatCount(topic.total)} 动态"
        }

        holder.view.setOnClickListener {
            // 打开话题
            val intent = Intent(context, TranslucentSubPageActivity::class.java).apply {
                // The activity reads the fragment class under CLASSFRAMENT and its arguments under
                // bundle, where the whole topic is stored as key_topic.
                putExtra("CLASSFRAMENT", DynamicTopicDetailsFragment::class.java)
                putExtra("bundle", Bundle().apply { putParcelable("key_topic",topic) })
            }
            context.startActivity(intent)
        }

        // 关注按钮
        holder.view.findViewById<RoundTextView>(R.id.tv_topic_follow).setOnClickListener {
            onTopicFollowClick?.invoke(position,topic)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicTopicListHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_dynamic_topic_list, parent, false)
        return DynamicTopicListHolder(view)
    }

    class DynamicTopicListHolder(val view: View) : RecyclerView.ViewHolder(view)
}
