/*
 * Shows a list of activity notices (comments, replies, likes, follows, shares) as RecyclerView
 * rows. onBindViewHolder picks the formatting of the main text line from acttype. It then calls
 * setupDynamicContent, which picks the preview of the related post from extra.type and
 * extra.image, and setupClick, which reports row taps to the listener set through
 * setOnItemClickListener. Because holders are recycled, each branch sets every visibility it
 * touches in both directions, so no state is left over from an earlier row.
 */
package velnelio.m55lp.xizjl.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qcloud.tim.uikit.utils.TimeUtils

import app.AppGlobals
import app.core.listener.OnItemClickListener
import app.util.ImageLoader
import app.util.EmojiManager2
import ripple.DensityUtil2

import kotlinx.android.synthetic.main.ns_dynamic_notice_item.view.*

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.PersonalInforActivity
import velnelio.m55lp.xizjl.bean.DynamicNoticeInfo
import velnelio.m55lp.xizjl.view.visible
import velnelio.m55lp.xizjl.view.visibleOrInvisible

class DynamicNoticeAdapter(val context: Context, var dynamicList: List<DynamicNoticeInfo>) :
    RecyclerView.Adapter<DynamicNoticeAdapter.DynamicNoticeHolder>() {
    /**
     * Shared emoji helper, used both to detect emoji and to turn emoji text into displayable spans
     * for the content and preview text views.
     */
    private val mSmileyParser: EmojiManager2 = EmojiManager2.getInstance()
    /**
     * Stays null until setOnItemClickListener is called; until then row taps do nothing.
     */
    private var onItemClickListener: OnItemClickListener<DynamicNoticeInfo>? = null

    /**
     * Action codes are compared against acttype, and post codes against extra.type. Some values
     * coincide: comment and picture-text are both 1, and share and music are both 5, so a check
     * can only tell codes apart by number.
     */
    companion object {
        /**
         * 评论
         */
        private val DYNAMIC_TYPE_COMMENT = 1
        fun getCommentType() = DYNAMIC_TYPE_COMMENT

        /**
         * 点赞
         */
        private val DYNAMIC_TYPE_LIKE = 2
        fun getLikeType() = DYNAMIC_TYPE_LIKE

        /**
         * 关注
         */
        private val DYNAMIC_TYPE_ATTENTION = 3
        fun getAttentionType() = DYNAMIC_TYPE_ATTENTION

        /**
         * 回复
         */
        private val DYNAMIC_TYPE_REPLY = 4
        fun getReplyType() = DYNAMIC_TYPE_REPLY

        /**
         * 分享
         */
        private val DYNAMIC_TYPE_SHARE = 5
        fun getShareType() = DYNAMIC_TYPE_SHARE

        /**
         * 图文
         */
        private val DYNAMIC_TYPE_PIC_TEXT = 1
        fun getPicTextType() = DYNAMIC_TYPE_PIC_TEXT

        /**
         * 音乐
         */
        private val DYNAMIC_TYPE_MUSIC = 5
        fun getMusicType() = DYNAMIC_TYPE_MUSIC

        /**
         * 视频
         */
        private val DYNAMIC_TYPE_Video = 10
        fun getVideoType() = DYNAMIC_TYPE_Video
    }

    override fun getItemCount(): Int {
        return dynamicList.size
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<DynamicNoticeInfo>) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindViewHolder(holder: DynamicNoticeHolder, position: Int) {
        val dynamicInfo = dynamicList[position]
        holder.view.tv_user_name.text = dynamicInfo.extra.fromname

        ImageLoader.loadWithPlaceholderBitmap(
            context, dynamicInfo.extra.fromheadimage,
            holder.view.iv_user_avatar
        )

        // send_time is in seconds; multiplying by the Long 1000L gives milliseconds in Long
        // arithmetic, so a value such as 1,700,000,000 does not overflow Int.
        holder.view.tv_dynamic_sendTime.text =
            TimeUtils.getChatTime(false, dynamicInfo.send_time * 1000L)

        // Opens the sender's profile; isAnchor == 1 is passed on as a boolean, and fromuid
        // identifies the profile.
        holder.view.iv_user_avatar.setOnClickListener {
            PersonalInforActivity.start(
                context, dynamicInfo.extra.isAnchor == 1,
                dynamicInfo.extra.fromuid
            )
        }

        // Follow, like and share notices show the server-supplied content in grey, with an
        // optional source suffix.
        if (dynamicInfo.acttype == DYNAMIC_TYPE_ATTENTION
            || dynamicInfo.acttype == DYNAMIC_TYPE_LIKE
            || dynamicInfo.acttype == DYNAMIC_TYPE_SHARE
        ) {
            // 关注、点赞、分享
            holder.view.tv_dynamic_content.setTextColor(
                context.resources.getColor(R.color.color_666666)
            )
            // TextUtils.isEmpty is true for both null and "", so the suffix is only added when a
            // source is present.
            if (!TextUtils.isEmpty(dynamicInfo.push_source)) {
                val sourceContent =
                    "${dynamicInfo.content}·${dynamicInfo.push_source}"
                val ssb = SpannableStringBuilder(sourceContent)
                val startIndex = dynamicInfo.content.length
                // The span starts at the separator and runs to the end of the string. For content
                // "liked" (5 chars) and source "abc" (3), the text is "liked·abc" (9 chars) and
                // the span covers 5..9, which is "·abc".
                val endIndex =
                    dynamicInfo.content.length + dynamicInfo.push_source.length + 1
                ssb.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.color_999999
                        )
                    ),
                    startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Renders the source suffix at a fixed 13sp, converted to pixels by
                // DensityUtil2.sp.
                ssb.setSpan(
                    AbsoluteSizeSpan(DensityUtil2.sp(13f)),
                    startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.view.tv_dynamic_content.text = ssb
            } else {
                holder.view.tv_dynamic_content.text = dynamicInfo.content
            }
            setupDynamicContent(position, holder, dynamicInfo)
            setupClick(position, holder, dynamicInfo)

        } else if (dynamicInfo.acttype == DYNAMIC_TYPE_COMMENT) {
            //评论你的动态
            val ssb = SpannableStringBuilder("" + dynamicInfo.extra.msgContent)
            val content = context.resources.getColor(R.color.color_333333)
            val contentSpan = ForegroundColorSpan(content)
            // Colours everything except the last character, and only when the text has at least 2
            // chars. For "hi!" the span is 0..2, covering "hi". Its end is inclusive, so text
            // later appended at the end also takes the colour.
            if (ssb.length - 1 > 0) {
                ssb.setSpan(
                    contentSpan, 0, ssb.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            // Emoji parsing runs after the colour span is set, so it works on the already styled
            // builder.
            holder.view.tv_dynamic_content.text =
                mSmileyParser.parseEmojiText(ssb, holder.view.tv_dynamic_content)

            setupDynamicContent(position, holder, dynamicInfo)
            setupClick(position, holder, dynamicInfo)
        } else if (dynamicInfo.acttype == DYNAMIC_TYPE_REPLY) {
            // 回复
            if (dynamicInfo.extra.uid == AppGlobals.currentUser?.uid.toString()){
                // 回复我的内容
                val ssb = SpannableStringBuilder("回复  我：${dynamicInfo.extra.msgContent}")
                val nameColor = context.resources.getColor(R.color.c_999999)
                // The 6 chars are "回复", two spaces, "我" and the full-width colon, so the whole
                // prefix is greyed.
                ssb.setSpan(
                    ForegroundColorSpan(nameColor), 0, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                holder.view.tv_dynamic_content.text =
                    mSmileyParser.parseEmojiText(ssb, holder.view.tv_dynamic_content)
            }else {
                // 回复别人的内容
                val ssb = SpannableStringBuilder("回复  ${dynamicInfo.extra.name}：${dynamicInfo.extra.msgContent}")
                val nameColor = context.resources.getColor(R.color.c_999999)
                // The first 4 chars are "回复" plus two spaces; adding the name length greys the
                // prefix and the name, but not the colon. For name "Ann", the span is 0..7.
                ssb.setSpan(
                    ForegroundColorSpan(nameColor), 0, 4+dynamicInfo.extra.name.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                holder.view.tv_dynamic_content.text =
                    mSmileyParser.parseEmojiText(ssb, holder.view.tv_dynamic_content)
            }
            setupDynamicContent(position, holder, dynamicInfo)

            setupClick(position, holder, dynamicInfo)

        }
        //最后一项，隐藏 分隔符
        if (position == itemCount - 1) {
            holder.view.view_line.visibility = View.GONE
        } else {
            holder.view.view_line.visibility = View.VISIBLE
        }
    }

    /**
     * The position and item are captured at bind time. The listener field is read at tap time, so
     * a listener set after binding still receives the callback.
     */
    private fun setupClick(
        position: Int, holder: DynamicNoticeHolder,
        dynamicInfo: DynamicNoticeInfo
    ) {
        holder.view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onItemClickListener?.apply {
                    onItemClick(position, dynamicInfo)
                }
            }
        })
    }

    /**
     * 更新dynamic部分
     */
    @SuppressLint("SetTextI18n")
    private fun setupDynamicContent(
        position: Int, holder: DynamicNoticeHolder,
        dynamicInfo: DynamicNoticeInfo
    ) {
        // A preview image is shown when the post is music (type 5) or has an image. Otherwise the
        // post's text is shown.
        if (dynamicInfo.extra.type == DYNAMIC_TYPE_MUSIC //歌曲类型
            || !TextUtils.isEmpty(dynamicInfo.extra.image) //音乐或者图片视频
        ) {
            holder.view.tv_dynamic.visibility = View.GONE
            holder.view.tv_pic_number.visibleOrInvisible(false)
            holder.view.iv_dynamic_pic.visible(true)
            // Music shows the portrait with a circular overlay background and a voice icon.
            if (dynamicInfo.extra.type == DYNAMIC_TYPE_MUSIC) {
                holder.view.ll_dynamic_video.visible(true)
                holder.view.ll_dynamic_video
                    .setBackgroundResource(R.drawable.shape_dynamic_share_circle)
                holder.view.iv_dynamic_video
                    .setImageResource(R.drawable.ic_dynamic_voice_icon)
                ImageLoader.loadWithIntPlaceholderAndSize(
                    context, dynamicInfo.extra.portrait,
                    holder.view.iv_dynamic_pic,
                    R.drawable.icon_personal_default_bg
                )
            } else if (dynamicInfo.extra.type == DYNAMIC_TYPE_Video
                || dynamicInfo.extra.type == DYNAMIC_TYPE_ATTENTION
            ) {
                //视频类型
                holder.view.ll_dynamic_video.visible(true)
                holder.view.ll_dynamic_video
                    .setBackgroundResource(R.drawable.shape_dynamic_share_round)
                holder.view.iv_dynamic_video
                    .setImageResource(R.drawable.ic_dynamic_share_video_play)
                ImageLoader.loadRoundedWithPlaceholder(
                    context, dynamicInfo.extra.image,
                    holder.view.iv_dynamic_pic, R.drawable.icon_personal_default_bg,
                    DensityUtil2.dp(8f)
                )
            } else {
                holder.view.ll_dynamic_video.visible(false)

                ImageLoader.loadRoundedWithPlaceholder(
                    context, dynamicInfo.extra.image,
                    holder.view.iv_dynamic_pic, R.drawable.icon_personal_default_bg,
                    DensityUtil2.dp(8f)
                )
                // The count badge appears only for more than one photo. For example, photo_num 4
                // shows "+4".
                if (dynamicInfo.extra.photo_num > 1) {
                    holder.view.tv_pic_number.visibleOrInvisible(true)
                    holder.view.tv_pic_number.text = "+${dynamicInfo.extra.photo_num}"
                } else {
                    holder.view.tv_pic_number.visibleOrInvisible(false)
                }
            }
        } else {
            // 纯文本
            holder.view.iv_dynamic_pic.visible(false)
            holder.view.ll_dynamic_video.visible(false)
            holder.view.tv_pic_number.visibleOrInvisible(false)
            // The preview text is capped at 2 lines when it contains emoji and at 3 lines
            // otherwise.
            if (!TextUtils.isEmpty(dynamicInfo.extra.dynamicContent)) {
                holder.view.tv_dynamic.visibility = View.VISIBLE
                val ssb = SpannableStringBuilder("" + dynamicInfo.extra.dynamicContent)
                if (mSmileyParser.containsEmoji(ssb)) {
                    holder.view.tv_dynamic.maxLines = 2
                } else {
                    holder.view.tv_dynamic.maxLines = 3
                }
                holder.view.tv_dynamic.text =
                    mSmileyParser.parseEmojiText(ssb, holder.view.tv_dynamic)
            } else {
                holder.view.tv_dynamic.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicNoticeHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ns_dynamic_notice_item, parent, false)
        return DynamicNoticeHolder(view)
    }

    /**
     * Keeps the row's root view, so that views can be looked up through the synthetic view
     * properties in onBindViewHolder.
     */
    class DynamicNoticeHolder : RecyclerView.ViewHolder {
        val view: View

        constructor(view: View) : super(view) {
            this.view = view
        }
    }
}
