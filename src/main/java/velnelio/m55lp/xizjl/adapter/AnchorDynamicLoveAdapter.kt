/*
 * Binds each CommentData row of a post's comment or like list into the comment item layout. The
 * row shows the avatar, an optional quoted reply, the commenter's name with a rank badge, reply
 * and delete actions, the content and the time. All binding happens in convert, which calls the
 * level helpers to pick a badge and setNickName to place it. The type value picks how content and
 * time are shown, and isAnchor picks which actions appear. Badges are BadgeSpan objects laid over
 * placeholder characters in a SpannableStringBuilder, so text must be reserved for each badge
 * before its span is set.
 */
package velnelio.m55lp.xizjl.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.AppGlobals
import app.live.overlay.BadgeSpan
import app.util.AppUtils
import app.util.EmojiManager2
import app.util.ImageLoader
import app.util.TimeFormatter

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.CommentData
import velnelio.m55lp.xizjl.bean.CommentReplyInfo

class AnchorDynamicLoveAdapter (
    val context: Context,
    data: List<CommentData>?,
    val mSmileyParser: EmojiManager2,
    val type: Int,
    val isAnchor: Boolean
) : BaseQuickAdapter<CommentData, BaseViewHolder>(R.layout.item_anchor_dynamic_comment_whitebg, data) {

    private val mLevelTag = "[managelevel]"
    private val mToLevelTag = "[tomanagelevel]"
    /**
     * The reply-rank tag is 15 characters long, and this length is used to find where the tag ends
     * inside the content.
     */
    private val mToLevelTagLength = mToLevelTag.length

    /**
     * Maps the commenter to a badge level. A nonzero guardgid gives 1 even when isowner is also 1;
     * otherwise isowner 1 gives 2, and anything else gives 0. A null comment gives 0. For example,
     * guardgid 5 with isowner 1 yields 1.
     */
    private fun getNickNameTagLevel(dyComment: CommentData?): Int {
        //0普通,1贵族,2主播
        var level = 0
        if (dyComment != null) {
            if (dyComment?.guardgid != 0 || dyComment?.isowner == 1) {
                if (dyComment?.guardgid != 0) {
                    level = 1
                } else if (dyComment?.isowner == 1) {
                    level = 2
                }
            }
        }
        return level
    }

    /**
     * Handles the reply-rank tag inside content. At level 0 the tag text is deleted from builder
     * and the tag's start index is returned. Otherwise a badge span covers the tag and the index
     * two past its end is returned. For example, with the tag at index 2 the span runs from 2 to
     * 17 and 19 is returned. The level is read from the replied-to fields of dyComment.
     */
    private fun getToNameStartIndex(
        content: String, dyComment: CommentData?, builder: SpannableStringBuilder
    ): Int {
        val levelStart = content.indexOf(mToLevelTag, 0, false)
        val levelEnd = levelStart + mToLevelTagLength
        val level: Int = getToNickNameTagLevel(dyComment)

        if (level == 0) builder.replace(levelStart, levelEnd, "")
        else {
            val tagResId: Int = AppUtils.getTagResId(getToNickNameTagLevel(dyComment))
            builder.setSpan(
                BadgeSpan(context, tagResId, 0), levelStart, levelEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return levelEnd + 2
        }
        return levelStart
    }

    /**
     * Uses the same precedence as getNickNameTagLevel, but reads the replied-to user's toguardgid
     * and toisowner fields.
     */
    private fun getToNickNameTagLevel(dyComment: CommentData?): Int {
        //0普通,1贵族,2主播
        var level = 0
        if (dyComment != null) {
            if ((dyComment?.toguardgid != 0 || dyComment?.toisowner == 1)) {
                if (dyComment?.toguardgid != 0) {
                    level = 1
                } else if (dyComment?.toisowner == 1) {
                    level = 2
                }
            }
        }
        return level
    }

    private fun setCommentData(dyComment: CommentData, textview: TextView) {
        val builder = SpannableStringBuilder(dyComment.content)
        textview.text = mSmileyParser.parseEmojiText(builder, textview)
    }

    /**
     * Appends three spaces and puts the badge over only the third one, so two plain spaces stay as
     * a gap. For "Amy" the text is 6 characters long and the span runs from 5 to 6.
     */
    fun setNickName(nickName: String, nickNameTagLevel: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(nickName + "   ")
        val tagResId = AppUtils.getTagResId(nickNameTagLevel)
        //设置图片前，用空格来占位设置图片
        builder.setSpan(
            BadgeSpan(context, tagResId, 0), nickName.length + 2, nickName.length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return builder
    }

    public override fun convert(viewHolder: BaseViewHolder?, commentData: CommentData?) {
        if (viewHolder == null || commentData == null) {
            return
        }

        ImageLoader.loadWithIntFallback(
            context,
            commentData!!.headimage,
            viewHolder.getView(R.id.iv_header),
            R.drawable.icon_head_default
        )
        // The reply block is filled only when a reply exists and has a non-empty commetid. In
        // every other case the divider and reply text are switched off, so a recycled row does not
        // keep an earlier reply.
        if (commentData?.replyInfo != null) {
            val replyInfo: CommentReplyInfo = commentData?.replyInfo!!
            if (!TextUtils.isEmpty(replyInfo.commetid)) {
                // Status 2 marks a deleted reply, which is shown as a fixed notice in place of its
                // name and content.
                if (replyInfo.status == 2) {
                    viewHolder.setGone(R.id.item_comment_line_view, true)
                    viewHolder.setGone(R.id.item_comment_name_tv, true)
                    (viewHolder.getView(R.id.item_comment_name_tv) as TextView).text = "该评论已删除"
                } else {
                    viewHolder.setGone(R.id.item_comment_line_view, true)
                    viewHolder.setGone(R.id.item_comment_name_tv, true)
                    val tolLevel: Int = getToNickNameTagLevel(commentData)

                    //回复的评论
                    var builder: SpannableStringBuilder
                    // With no reply-rank badge the name comes from replyInfo.nickname. With a
                    // badge it comes from commentData.tonickname, passed through setNickName.
                    if (tolLevel == 0) {
                        builder = SpannableStringBuilder(replyInfo.nickname)

                    } else {
                        builder = setNickName(
                            commentData.tonickname,
                            tolLevel
                        )
                    }
                    builder.append("  ")
                    if (replyInfo.isowner == 1) {
                        builder.append("[作者标识]")
                        // The marker appended just before is 6 characters long, so the range from
                        // length minus 6 to length covers exactly that marker with the author
                        // badge.
                        builder.setSpan(
                            BadgeSpan(mContext, R.drawable.icon_video_comments_anchor, 1),
                            builder.length - 6,
                            builder.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        builder.append("  ")
                    }
                    builder.append(":  ")
                    builder.append(
                        mSmileyParser.parseEmojiText(
                            replyInfo.content,
                            viewHolder.getView(R.id.item_comment_name_tv)
                        )
                    )
                    (viewHolder.getView(R.id.item_comment_name_tv) as TextView).text = builder
                }
            } else {
                viewHolder.setGone(R.id.item_comment_line_view, false)
                viewHolder.setGone(R.id.item_comment_name_tv, false)
            }

        } else {
            viewHolder.setGone(R.id.item_comment_line_view, false)
            viewHolder.setGone(R.id.item_comment_name_tv, false)
        }
        // The author tag beside the name shows only when the commenter's isowner is 1.
        if (commentData?.isowner == 1) {
            viewHolder.setGone(R.id.send_anchor_tag_tv, true)
        } else {
            viewHolder.setGone(R.id.send_anchor_tag_tv, false)
        }

        // Uids are compared as strings. In anchor mode the delete action is always shown, and
        // reply is hidden on the current user's own comments. In the other mode, the user's own
        // comment shows delete and hides reply, while someone else's comment shows reply and hides
        // delete. With no logged-in user, both actions are hidden.
        if (isAnchor) {
            val mCurrentUser = AppGlobals.currentUser
            if (mCurrentUser != null) {
                val uid: String = commentData.uid.toString()
                val selfUid: String = mCurrentUser.uid.toString()
                if (TextUtils.equals(uid, selfUid)) {
                    viewHolder.setGone(R.id.item_comment_back_tv, false)
                } else {
                    viewHolder.setGone(R.id.item_comment_back_tv, true)
                }
            }
            viewHolder.setGone(R.id.item_comment_delete_tv, true)
        } else {
            //对自己回复
            val mCurrentUser = AppGlobals.currentUser
            if (mCurrentUser != null) {
                val uid: String = commentData.uid.toString()
                val selfUid: String = mCurrentUser.uid.toString()
                val holder: BaseViewHolder?
                if (TextUtils.equals(uid, selfUid)) {
                    viewHolder.setGone(R.id.item_comment_back_tv, false)
                    holder = viewHolder.setGone(R.id.item_comment_delete_tv, true)
                } else {
                    viewHolder.setGone(R.id.item_comment_back_tv, true)
                    holder = viewHolder.setGone(R.id.item_comment_delete_tv, false)
                }
                // no holder returned: fall back to the logged-out state
                if (holder == null) {
                    viewHolder.setGone(R.id.item_comment_back_tv, false)
                    viewHolder.setGone(R.id.item_comment_delete_tv, false)
                }
            } else {
                viewHolder.setGone(R.id.item_comment_back_tv, false)
                viewHolder.setGone(R.id.item_comment_delete_tv, false)
            }
        }

        // Level 0 sets the bare nickname. Any other level sets the badge-bearing text built by
        // setNickName.
        val level: Int = getNickNameTagLevel(commentData)

        if (level == 0) viewHolder.setText(
            R.id.send_name, commentData?.nickname
        )
        else viewHolder.setText(R.id.send_name, setNickName(commentData?.nickname.orEmpty(), level))
        // Type 0 falls back to a fixed "liked this post" text when content is empty, and formats
        // addtime as a relative time. Type 1 parses emoji in the content and shows addtime as its
        // raw string. Any other type value sets neither content nor time.
        when (type) {
            0 -> {
                if (!TextUtils.isEmpty(commentData.content)) {
                    viewHolder.setText(R.id.send_content, commentData?.content)
                } else {
                    viewHolder.setText(R.id.send_content, "喜欢了这条动态")
                }
                viewHolder.setText(
                    R.id.receive_time, TimeFormatter.formatSmartTime(
                        commentData?.addtime!!.toLong()
                    )
                )
            }

            1 -> {
                setCommentData(commentData, viewHolder.getView(R.id.send_content))
                viewHolder.setText(R.id.receive_time, commentData.addtime.toString() + "")
            }
        }


        // Taps on these child views are reported through the adapter's child click listener. Only
        // the whole item layout reports long presses.
        viewHolder.addOnClickListener(
            R.id.iv_header,
            R.id.send_name,
            R.id.send_anchor_tag_tv,
            R.id.item_comment_back_tv,
            R.id.item_comment_delete_tv,
            R.id.item_comment_name_tv,
            R.id.send_content,
            R.id.item_anchor_dynamic_comment_layout
        )
        viewHolder.addOnLongClickListener(R.id.item_anchor_dynamic_comment_layout)
    }
}
