/*
 * Fills a followed-video card with the avatar, an optional description carrying topic links, a
 * shortened nickname, a formatted view count and a cover image. Each image has its own fallback
 * drawable, and the constructor's clickable flag is passed through to the topic text builder.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import app.util.ClickGuard
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.Topic
import velnelio.m55lp.xizjl.bean.VideoRoomBean
import velnelio.m55lp.xizjl.view.TopicTextView
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

class AttentionVideoListAdapter(val context: Context, data: ArrayList<VideoRoomBean.VideoInfo>?, val clickable: Boolean) : BaseQuickAdapter<VideoRoomBean.VideoInfo, BaseViewHolder>(R.layout.item_attention_video_list, data) {

    public override fun convert(helper: BaseViewHolder?, item: VideoRoomBean.VideoInfo?) {
        helper ?: return
        item ?: return
        val headIv = helper.getView<ImageView>(R.id.item_attention_head_iv)
        // Uses anthor_moren as the placeholder for the avatar.
        ImageLoader.loadWithIntPlaceholderAndSize(context, item.headimage, headIv, R.drawable.anthor_moren)

        //描述
        if (TextUtils.isEmpty(item.desc)) {
            // setGone with false hides the description. The other branch makes it visible again,
            // since a recycled holder may have been hidden.
            helper.setGone(R.id.item_attention_content_tv, false)
        } else {
            val topicTitleTextView = helper.getView<TopicTextView>(R.id.item_attention_content_tv)
            topicTitleTextView.setVisibleOrGoneSafely(true)
            // The single topic from topicid and topic_title goes in together with topicTitleArr.
            // The clickable flag is passed through to the text builder unchanged.
            val topic = Topic(
                item.topicid, item.topic_title
            )
            topicTitleTextView.buildClickableTopicText(topicTitleTextView, item.desc, topic, item.topicTitleArr, clickable)
        }

        //主播昵称
        val nickname = item.nickname
        if (!TextUtils.isEmpty(nickname)) {
            // A non-empty nickname is shortened to 6 characters plus dots; an empty one clears the
            // text.
            helper.setText(R.id.item_attention_name_tv, nickname.ellipsizeWithDots(6))
        } else {
            helper.setText(R.id.item_attention_name_tv, "")
        }

        //观看次数
        helper.setText(R.id.item_attention_watch_tv, ClickGuard.formatNumber(item.viewnum).toString())

        //封面
        val coverIv = helper.getView<ImageView>(R.id.item_attention_content_iv)
        // Falls back to dynamic_square when the cover cannot be shown.
        ImageLoader.loadWithIntFallback(context, item.imageurl, coverIv, R.drawable.dynamic_square)
    }
}
