/*
 * Binds one comment row per bean. It loads the avatar and shows the quoted reply with an author
 * badge and emoji. It fills name, content and time according to type, and shows the back and
 * delete actions from isAnchor and the logged-in user in AppGlobals. Clicks and long clicks on the
 * listed child views go to the adapter's child listeners. Every branch sets each view it touches,
 * so recycled rows do not keep stale state, except where noted.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.AppGlobals
import app.live.overlay.BadgeSpan
import app.util.EmojiManager2
import app.util.ImageLoader
import app.util.TimeFormatter
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.VideoCommentBean

class ShortVideoCommentAdapter(
    val context: Context,
    data: MutableList<VideoCommentBean.DataBean.CommentListBean>?,
    val mSmileyParser: EmojiManager2,
    val type: Int,
    val anchorUid: String,
    val isAnchor: Boolean
) : BaseQuickAdapter<VideoCommentBean.DataBean.CommentListBean, BaseViewHolder>(R.layout.item_anchor_dynamic_comment, data) {
    /**
     * Wraps the content in a SpannableStringBuilder so the emoji parser can return it with emoji
     * spans.
     */
    private fun setCommentData(
        commentListBean: VideoCommentBean.DataBean.CommentListBean?,
        textview: TextView
    ) {
        commentListBean?.let {
            val builder = SpannableStringBuilder(it.content)
            //表情
            textview.text = mSmileyParser.parseEmojiText(builder, textview)
        }
    }

    override fun convert(
        viewHolder: BaseViewHolder?,
        commentListBean: VideoCommentBean.DataBean.CommentListBean?
    ) {

        viewHolder?.let { helper ->
            commentListBean?.let { commentBean ->
                ImageLoader.loadWithIntFallback(
                    context,
                    commentBean.headimage,
                    helper.getView<View>(R.id.iv_header) as ImageView,
                    R.drawable.icon_head_default
                )

                // The quoted-reply block is shown only when replyInfo exists with a non-empty
                // commetid; otherwise both the divider and the reply text are hidden.
                if (commentBean.replyInfo != null && !TextUtils.isEmpty(commentBean.replyInfo.commetid)) {
                    // Status 2 marks the quoted comment as deleted, so a fixed notice replaces its
                    // text.
                    if (commentBean.replyInfo.status == 2) {
                        // With this library's setGone, true makes the view visible and false hides
                        // it.
                        helper.setGone(R.id.item_comment_line_view, true)
                        helper.setGone(R.id.item_comment, true)
                        (helper.getView(R.id.item_comment) as TextView).text =
                            "该评论已删除"
                    } else {
                        helper.setGone(R.id.item_comment_line_view, true)
                        helper.setGone(R.id.item_comment, true)
                        var builder = SpannableStringBuilder(commentBean.replyInfo.nickname)
                        builder.append("  ")

                        //作者标识
                        if (commentBean.replyInfo.isowner == 1) {
                            // The placeholder is 6 characters long, and the badge span is drawn
                            // over it. Example: nickname "Ann" plus two spaces gives length 5;
                            // after the append the length is 11, so the span covers 5 to 11.
                            builder.append("[作者标识]")
                            val start: Int = builder.length - 6
                            val end: Int = builder.length
                            val span = BadgeSpan(
                                mContext,
                                R.drawable.icon_video_comments_anchor,
                                1
                            )
                            builder.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            //间距
                            builder.append("  ")
                        }

                        builder.append(":  ")

                        // The quoted content goes through the emoji parser before it is appended
                        // after the ":  " separator.
                        builder.append(
                            mSmileyParser.parseEmojiText(
                                commentBean.replyInfo.content, helper.getView<TextView>(R.id.item_comment)
                            )
                        )
                        (helper.getView(R.id.item_comment) as TextView).text = builder
                    }
                } else {
                    helper.setGone(R.id.item_comment_line_view, false)
                    helper.setGone(R.id.item_comment, false)
                }

                // The anchor tag is shown only when the commenter's uid, as a string, equals
                // anchorUid.
                if (TextUtils.equals(anchorUid, commentBean.uid.toString())) {
                    helper.setGone(R.id.send_anchor_tag_tv, true)
                } else {
                    helper.setGone(R.id.send_anchor_tag_tv, false)
                }

                helper.setText(R.id.send_name, commentBean.nickname)
                //dynamic
                if (type == 0) {
                    if (!TextUtils.isEmpty(commentBean.content)) {
                        helper.setText(R.id.send_content, commentBean.content)
                    } else {
                        helper.setText(R.id.send_content, "喜欢了这条动态")
                    }
                    helper.setText(
                        R.id.receive_time,
                        TimeFormatter.formatSmartTime(commentBean.addtime.toLong())
                    )
                } else if (type == 1) {
                    setCommentData(commentBean, helper.getView<View>(R.id.send_content) as TextView)
                    helper.setText(R.id.receive_time, "" + commentBean.addtime)
                }

                // For the anchor, the delete action is always shown, and the back action is shown
                // only on other users' comments. With no logged-in user, the back action keeps its
                // previous state.
                if (isAnchor) {
                    AppGlobals.currentUser?.let {
                        if (TextUtils.equals(commentBean.uid.toString(), it.uid.toString())) {
                            helper.setGone(R.id.item_comment_back_tv, false)
                        } else {
                            helper.setGone(R.id.item_comment_back_tv, true)
                        }
                    }
                    helper.setGone(R.id.item_comment_delete_tv, true)
                } else {
                    // For others, the user's own comment shows delete and hides back, and another
                    // user's comment shows back and hides delete.
                    AppGlobals.currentUser?.let {
                        if (TextUtils.equals(commentBean.uid.toString(), it.uid.toString())) {
                            helper.setGone(R.id.item_comment_back_tv, false)
                            helper.setGone(R.id.item_comment_delete_tv, true)
                        } else {
                            helper.setGone(R.id.item_comment_back_tv, true)
                            helper.setGone(R.id.item_comment_delete_tv, false)
                        }
                    } ?: let {
                        helper.setGone(R.id.item_comment_back_tv, false)
                        helper.setGone(R.id.item_comment_delete_tv, false)
                    }
                }

                // Taps on these ids reach the adapter's item child click listener.
                helper.addOnClickListener(
                    R.id.iv_header,
                    R.id.send_name,
                    R.id.send_anchor_tag_tv,
                    R.id.item_comment_back_tv,
                    R.id.item_comment_delete_tv,
                    R.id.item_comment_name_tv,
                    R.id.send_content,
                    R.id.item_anchor_dynamic_comment_layout,
                )

                // Long presses on the whole row or on the content reach the item child long click
                // listener.
                helper.addOnLongClickListener(
                    R.id.item_anchor_dynamic_comment_layout,
                    R.id.send_content
                )

            }
        }
    }

}
