/*
 * Shows each topic as a card with its title, its name as the description, an activity icon driven
 * by is_activity and a rounded cover image. Every card is made half the screen's short side wide.
 * A tap goes to onTabClick when the owner has set it, and only when that is null does the adapter
 * navigate itself. Topics with a positive tab_id open DynamicTopicListParentFragment, and other
 * topics open DynamicTopicDetailsFragment.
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

import app.AppGlobals
import app.core.AppCnfSpHelper
import app.util.ImageLoader

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.SubPageActivity
import velnelio.m55lp.xizjl.activity.TranslucentSubPageActivity
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.fragment.topic.DynamicTopicDetailsFragment
import velnelio.m55lp.xizjl.fragment.topic.DynamicTopicListParentFragment
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setOnClickBlock
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 *  @description: 话题适配器
 *
 */
class DynamicTopicPageAdapter(
    val context: Context,
    private val topicList: MutableList<Topic>
) : RecyclerView.Adapter<DynamicTopicPageAdapter.DynamicTopicPageHolder>() {

    /**
     * When set, this replaces all of the adapter's built-in navigation for card taps.
     */
    var onTabClick : ((Topic) -> Unit) ?= null

    override fun getItemCount(): Int {
        return topicList.size
    }

    override fun onBindViewHolder(holder: DynamicTopicPageHolder, position: Int) {
        // The width overrides the one in the layout file on every bind, for example 540 when
        // screenShortSide is 1080.
        holder.view.layoutParams.width = AppGlobals.screenShortSide / 2
        val topic = topicList[position]
        // 标题
        holder.view.findViewById<TextView>(R.id.tv_topic_name).text = topic.title
        // 描述
        holder.view.findViewById<TextView>(R.id.tv_topic_desc).text = topic.name
        // 活跃标识
        holder.view.findViewById<ImageView>(R.id.iv_topic_tip).setVisibleOrGone(topic.is_activity == 1)

        ImageLoader.loadRoundedWithPlaceholder(
            context,
            topic.url,
            holder.view.findViewById(R.id.iv_topic_cover),
            R.drawable.anthor_moren_item,
            context.dpToPx(8)
        )
        // 绑定点击事件
        holder.view.setOnClickBlock {
            // The run block runs only when onTabClick is null, because invoking a set callback
            // returns Unit, which is never null.
            onTabClick?.invoke(topic) ?:run {
                // A positive tab_id marks a topic group, so the list page receives only that id as
                // key_topic_group_id and not the topic itself.
                if (topic.tab_id > 0){
                    // 子分类话题
                    val intent = Intent(context, SubPageActivity::class.java).apply {
                        putExtra("CLASSFRAMENT", DynamicTopicListParentFragment::class.java)
                        putExtra("bundle", Bundle().apply { putInt("key_topic_group_id",topic.tab_id) })
                    }
                    context.startActivity(intent)
                }else{
                    // A plain topic opens its details only when the jumpLiveRoom setting is 0; for
                    // any other value the tap does nothing here.
                    if (AppCnfSpHelper.getInstance().jumpLiveRoom==0){
                        // 普通话题
                        val intent = Intent(context, TranslucentSubPageActivity::class.java).apply {
                            putExtra("CLASSFRAMENT", DynamicTopicDetailsFragment::class.java)
                            putExtra("bundle", Bundle().apply { putParcelable("key_topic",topic) })
                        }
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicTopicPageHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_dynamic_topic_page, parent, false)
        return DynamicTopicPageHolder(view)
    }

    class DynamicTopicPageHolder(val view: View) : RecyclerView.ViewHolder(view)
}
