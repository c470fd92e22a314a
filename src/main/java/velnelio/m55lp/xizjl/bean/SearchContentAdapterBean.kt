/*
 * One row of the search result list: its view type (titles, rooms, anchors, activity, topics)
 * and the room/anchor, activity or topic it shows.
 */
package velnelio.m55lp.xizjl.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchContentAdapterBean(
    private val type: Int,
    val anchorInfo: AnchorInfo?,
    val activityInfo: SearchContentBean.ActivityItem?,
    val topicInfo: Topic?
) : MultiItemEntity {
    override fun getItemType(): Int = type
}
