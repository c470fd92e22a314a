/*
 * Binds each row of an AI assistant chat list in a BaseQuickAdapter. It loads the sender avatar,
 * then fills a LinearLayout content container with either an animated loading image or views built
 * in code from the message type. The avatar and bubble are then moved left or right by rewriting
 * ConstraintSet connections. A timestamp is shown only when the gap to the previous item is large
 * enough, and the last row gets extra bottom padding. The container is cleared on every bind, so a
 * recycled row never keeps views from another item. Click, touch and long-click handling goes to
 * listener classes that receive this adapter and the message data.
 */
package velnelio.m55lp.xizjl.fragment.tencentim

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.qcloud.tim.uikit.utils.StringUtils
import com.tencent.qcloud.tim.uikit.utils.TimeUtils
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AIAssistantChatList
import velnelio.m55lp.xizjl.bean.AIAssistantMsgData
import velnelio.m55lp.xizjl.view.shape.RoundTextView
import velnelio.m55lp.xizjl.view.dpIntToPx
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.ellipsizeWithDots
import velnelio.m55lp.xizjl.view.setVisibleOrGone

/**
 * @desc : AI助理聊天适配器
 */
class AIAssistantChatAdapter(val fragment: AIAssistantChatFragment, layoutResId: Int) : BaseQuickAdapter<AIAssistantChatList, BaseViewHolder>(layoutResId) {

    /**
     * The item is nullable and every field is read with a safe call. A null item therefore loads a
     * null avatar URL and ends up with an empty container. It also gets the other-party (left)
     * layout, because a null isSelf is not 1.
     */
    override fun convert(viewHolder: BaseViewHolder, item: AIAssistantChatList?) {
        val rootLayout = viewHolder.getView<ConstraintLayout>(R.id.rootLayout)
        val contentContainer = viewHolder.getView<LinearLayout?>(R.id.contentContainer)

        //聊天内容
        val headImg = viewHolder.getView<ImageView?>(R.id.headImgIv)
        ImageLoader.loadWithPlaceholderBitmap(mContext, item?.sender_headimage, headImg)
        // A showLoading of 1 replaces the content with an animated drawable. The cast assumes
        // anim_ai_assistant_chat is an AnimationDrawable, and start() is needed so the frames
        // actually play.
        if (item?.showLoading == 1) {
            contentContainer?.removeAllViews()
            val imageView = ImageView(mContext)
            imageView.setImageResource(R.drawable.anim_ai_assistant_chat)
            (imageView.drawable as AnimationDrawable).start()
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            contentContainer?.addView(imageView, params)
        } else {
            // Any other showLoading value, including null, renders the message content by type.
            addContent(contentContainer, item?.message_content, item?.isSelf)
        }

        //对方消息还是自己消息
        exchangeConstraintRule(rootLayout, contentContainer, item?.isSelf)

        //处理消息时间
        val formatTime = StringUtils.getFormatTime(TimeUtils.stringToLong(item?.addtime, "yyyy-MM-dd HH:mm:ss"))
        // The first row always shows its time. A later row shows it only when more than 5 minutes
        // (300,000 ms) passed since the previous item. For example, 10:00:00 followed by 10:04:00
        // is 240,000 ms, so the time is hidden; 10:06:00 is 360,000 ms, so it is shown.
        if (viewHolder.layoutPosition > 0) {
            // lastMsg can be null. TextUtils.isEmpty then sees a null addtime, and the time is
            // shown.
            val lastMsg = getItem(viewHolder.layoutPosition - 1)
            if (!TextUtils.isEmpty(lastMsg?.addtime)) {
                // Both times are parsed with the same pattern. A previous message that is newer
                // than this one gives a negative gap, so the time stays hidden.
                val duration = TimeUtils.stringToLong(item?.addtime, "yyyy-MM-dd HH:mm:ss") - TimeUtils.stringToLong(lastMsg?.addtime, "yyyy-MM-dd HH:mm:ss")
                if (duration > 5 * 60 * 1000) {
                    // In BaseViewHolder, setGone with true makes the view visible and false makes
                    // it gone.
                    viewHolder.setText(R.id.timeTv, formatTime)?.setGone(R.id.timeTv, true)
                } else {
                    viewHolder.setGone(R.id.timeTv, false)
                }
            } else {
                viewHolder.setText(R.id.timeTv, formatTime)?.setGone(R.id.timeTv, true)
            }
        } else {
            viewHolder.setText(R.id.timeTv, formatTime)?.setGone(R.id.timeTv, true)
        }
        // Padding is set in both branches, so a recycled row that was last in the list does not
        // keep the larger 10dp bottom padding.
        if (viewHolder.layoutPosition == itemCount - 1) {
            rootLayout.setPadding(0, mContext.dpToPx(5f), 0, mContext.dpToPx(10f))
        } else {
            rootLayout.setPadding(0, mContext.dpToPx(5f), 0, mContext.dpToPx(5f))
        }
    }

    /**
     * 根据消息类型，添加不同内容
     */
    private fun addContent(contentContainer: LinearLayout?, itemMsgData: AIAssistantMsgData?, isSelf: Int?) {
        // The container is cleared before the null check, so a null message leaves the bubble
        // empty instead of showing stale content.
        contentContainer?.removeAllViews()
        if (itemMsgData == null)
            return
        // A type string matching none of the branches adds nothing, leaving the bubble empty.
        when (itemMsgData.type) {
            "0", "2" -> {    //文本
                val tv = TextView(mContext)
                // Other-party messages (isSelf not 1, including null) and own messages get
                // different text colours, matching the bubble backgrounds chosen in
                // exchangeConstraintRule.
                if (isSelf != 1) {
                    tv.setTextColor(Color.parseColor("#333333"))
                } else {
                    tv.setTextColor(Color.parseColor("#FFFFFF"))
                }
                tv.textSize = 13f
                // The text is parsed as HTML, so markup in it renders as styled text rather than
                // literal tags.
                tv.text = Html.fromHtml(itemMsgData.text)
                // A 230dp maximum width makes long text wrap instead of widening the bubble.
                tv.maxWidth = mContext.dpToPx(230f)
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER
                contentContainer?.addView(tv, params)
                // Only type 2 text becomes clickable, through MessageClickListener with the
                // message data; type 0 has its listener cleared.
                if (TextUtils.equals(itemMsgData.type, "2")) {
                    tv.setOnClickListener(MessageClickListener(this, itemMsgData))
                } else {
                    tv.setOnClickListener(null)
                }
            }
            "1" -> { //网页内容
                // Type 1 shows the HTML in a fixed 230 by 220dp WebView with scrollbars hidden.
                // Below it sits a full-width bordered text button.
                val wvTop = WebView(mContext)
                wvTop.isVerticalScrollBarEnabled = false
                wvTop.isHorizontalScrollBarEnabled = false
                wvTop.webViewClient = AddContentWebViewClient()
                // With a null base URL the page loads as about:blank, so relative links or
                // resources in the HTML have nothing to resolve against.
                wvTop.loadDataWithBaseURL(null, itemMsgData.text, "text/html", "utf-8", null);
                contentContainer?.addView(wvTop, LinearLayout.LayoutParams(mContext.dpIntToPx(230), mContext.dpIntToPx(220)))
                //查询全部
                val tvBottom = RoundTextView(mContext)
                tvBottom.setTextColor(Color.parseColor("#18B5FB"))
                tvBottom.textSize = 11f
                tvBottom.text = "点击查询全部"
                tvBottom.gravity = Gravity.CENTER
                tvBottom.setPadding(0, mContext.dpIntToPx(6), 0, mContext.dpIntToPx(6))
                // The border and rounded corners are set through the RoundTextView delegate rather
                // than a background drawable.
                val delegate = tvBottom.delegate
                delegate.strokeColor = Color.parseColor("#B3999999")
                delegate.strokeWidth = 1
                delegate.cornerRadius = 5
                val params2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params2.topMargin = mContext.dpIntToPx(5)
                params2.bottomMargin = mContext.dpIntToPx(5)
                contentContainer?.addView(tvBottom, params2)
                // The WebView gets separate long-click and touch listeners, and the bottom button
                // gets ContentClickListener. The touch and content listeners hold this adapter and
                // the message.
                wvTop.setOnLongClickListener(LongClickListener())
                wvTop.setOnTouchListener(TouchListener(this, itemMsgData))
                tvBottom.setOnClickListener(ContentClickListener(this, itemMsgData))//查询全部
            }
            "3" -> { //卡片   推荐主播
                // Type 3 inflates a card with three fixed slots. Because the parent is null, the
                // root layout params from the XML are dropped, and the container's defaults apply
                // when the card is added.
                val recommendView = LayoutInflater.from(mContext).inflate(R.layout.item_ai_assistant_chat_recommend, null)
                val headImg1 = recommendView.findViewById<ImageView>(R.id.anchorHeadIv1)
                val nameTv1 = recommendView.findViewById<TextView>(R.id.anchorNameTv1)
                val addressTv1 = recommendView.findViewById<TextView>(R.id.anchorAddressTv1)
                val livingIv1 = recommendView.findViewById<ImageView>(R.id.livingIv1)
                val livingLayout1 = recommendView.findViewById<View>(R.id.livingLayout1)
                val headImg2 = recommendView.findViewById<ImageView>(R.id.anchorHeadIv2)
                val nameTv2 = recommendView.findViewById<TextView>(R.id.anchorNameTv2)
                val addressTv2 = recommendView.findViewById<TextView>(R.id.anchorAddressTv2)
                val livingIv2 = recommendView.findViewById<ImageView>(R.id.livingIv2)
                val livingLayout2 = recommendView.findViewById<View>(R.id.livingLayout2)
                val headImg3 = recommendView.findViewById<ImageView>(R.id.anchorHeadIv3)
                val nameTv3 = recommendView.findViewById<TextView>(R.id.anchorNameTv3)
                val addressTv3 = recommendView.findViewById<TextView>(R.id.anchorAddressTv3)
                val livingIv3 = recommendView.findViewById<ImageView>(R.id.livingIv3)
                val livingLayout3 = recommendView.findViewById<View>(R.id.livingLayout3)

                // The live indicator image goes into all three slots up front, whatever the list
                // size.
                ImageLoader.loadResourceId(mContext, R.drawable.attentandrecomment_item_being, livingIv1)
                ImageLoader.loadResourceId(mContext, R.drawable.attentandrecomment_item_being, livingIv2)
                ImageLoader.loadResourceId(mContext, R.drawable.attentandrecomment_item_being, livingIv3)
                val list = itemMsgData.list
                if (list != null) {
                    // Only indexes 0 to 2 fill slots, so extra anchors are ignored. With fewer
                    // anchors, the unused slots keep whatever the inflated layout defines.
                    for ((index, anchor) in list.withIndex()) {
                        when (index) {
                            0 -> {
                                ImageLoader.loadPlain(mContext, anchor.phonehallposter, headImg1)
                                // Names are passed to ellipsizeWithDots with a limit of 4, and
                                // cities with a limit of 3.
                                nameTv1.text = ellipsizeWithDots(anchor.nickname, 4)
                                addressTv1.text = ellipsizeWithDots(anchor.city, 3)

                                // Each slot's listener receives the clicked anchor and the views
                                // of all three slots, not just its own.
                                headImg1.setOnClickListener(RecommendItemListener1(anchor, this, headImg1, nameTv1, addressTv1, livingLayout1, headImg2, nameTv2, addressTv2, livingLayout2, headImg3, nameTv3, addressTv3, livingLayout3))

                                //视频状态
                                if (livingLayout1 != null) {
                                    // The live layout is visible only when the anchor's status is
                                    // 1; any other status hides it.
                                    setVisibleOrGone(livingLayout1, anchor.status == 1)
                                }
                            }
                            1 -> {
                                ImageLoader.loadPlain(mContext, anchor.phonehallposter, headImg2)
                                nameTv2.text = ellipsizeWithDots(anchor.nickname, 4)
                                addressTv2.text = ellipsizeWithDots(anchor.city, 3)
                                headImg2.setOnClickListener(RecommendItemListener2(anchor, this, headImg1, nameTv1, addressTv1, livingLayout1, headImg2, nameTv2, addressTv2, livingLayout2, headImg3, nameTv3, addressTv3, livingLayout3))

                                //视频状态
                                if (livingLayout2 != null) {
                                    setVisibleOrGone(livingLayout2, anchor.status == 1)
                                }
                            }
                            2 -> {
                                ImageLoader.loadPlain(mContext, anchor.phonehallposter, headImg3)
                                nameTv3.text = ellipsizeWithDots(anchor.nickname, 4)
                                addressTv3.text = ellipsizeWithDots(anchor.city, 3)
                                headImg3.setOnClickListener(RecommendItemListener3(anchor, this, headImg1, nameTv1, addressTv1, livingLayout1, headImg2, nameTv2, addressTv2, livingLayout2, headImg3, nameTv3, addressTv3, livingLayout3))

                                //视频状态
                                if (livingLayout3 != null) {
                                    setVisibleOrGone(livingLayout3, anchor.status == 1)
                                }
                            }
                        }
                    }
                }
                contentContainer?.addView(recommendView)
            }
            "4" -> { //分行消息
                //上面加一个title
                val tvTop = TextView(mContext)
                tvTop.setTextColor(Color.parseColor("#333333"))
                tvTop.textSize = 13f
                // Type 4 starts with the title line, followed by one numbered row per list entry.
                tvTop.text = itemMsgData.title
                tvTop.maxWidth = mContext.dpToPx(230f)
                tvTop.setPadding(0, mContext.dpIntToPx(5), 0, mContext.dpIntToPx(5))
                contentContainer?.addView(tvTop, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                //列表消息
                val list = itemMsgData.list
                if (list != null) {
                    for ((index, contentItemData) in list.withIndex()) {
                        val tvBottom = TextView(mContext)
                        tvBottom.setTextColor(Color.parseColor("#18B5FB"))
                        tvBottom.textSize = 13f
                        // Rows are numbered from 1; for example, the second entry reads "2."
                        // followed by its text.
                        tvBottom.text = "${index + 1}." + contentItemData.text
                        tvBottom.maxWidth = mContext.dpToPx(230f)
                        tvBottom.setPadding(0, 0, 0, mContext.dpIntToPx(5))
                        contentContainer?.addView(tvBottom, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                        // Each row's listener gets its own entry plus the container and the whole
                        // message.
                        tvBottom.setOnClickListener(ListItemClickListener(contentItemData, this, contentContainer, itemMsgData))
                    }
                }
            }
        }
    }

    /**
     * 收到的消息显示在左边，自己发的消息显示在右边
     */
    private fun exchangeConstraintRule(rootLayout: ConstraintLayout, contentContainer: LinearLayout?, isSelf: Int?) {
        // Cloning copies the row's current constraints, so only the horizontal anchors change.
        val mSet = ConstraintSet()
        mSet.clone(rootLayout)
        if (isSelf == 1) {
            contentContainer?.setBackgroundResource(R.drawable.chat_newright)
            // The opposite side is cleared before connecting. Otherwise a recycled row could keep
            // both start and end constraints and be centred between them.
            mSet.clear(R.id.headImgIv, ConstraintSet.START)
            mSet.clear(R.id.contentContainer, ConstraintSet.START)
            // The avatar is 15dp from the parent edge, and the bubble sits 8dp from the avatar.
            // The px values are converted using the fragment's context.
            mSet.connect(R.id.headImgIv, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, dpIntToPx(fragment.context, 15))
            mSet.connect(R.id.contentContainer, ConstraintSet.END, R.id.headImgIv, ConstraintSet.START, dpIntToPx(fragment.context, 8))
        } else {
            contentContainer?.setBackgroundResource(R.drawable.chat_left)
            mSet.clear(R.id.headImgIv, ConstraintSet.END)
            mSet.clear(R.id.contentContainer, ConstraintSet.END)
            mSet.connect(R.id.headImgIv, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpIntToPx(fragment.context, 15))
            mSet.connect(R.id.contentContainer, ConstraintSet.START, R.id.headImgIv, ConstraintSet.END, dpIntToPx(fragment.context, 8))
        }
        // Changes to mSet take effect only once they are applied back to rootLayout.
        mSet.applyTo(rootLayout)
    }
}
