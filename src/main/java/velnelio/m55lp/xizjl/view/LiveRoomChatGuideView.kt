/*
 * Inflates a chat-prompt panel with two layouts and picks one in show from chatType. Layout one
 * shows the anchor's avatar and name and a suggested line fetched from the server; the user can
 * refresh the line or send it. Layout two shows a styled greeting from the anchor; its reply
 * button fetches a line and then opens chat input. Either path posts the same EventBus action,
 * with a Bundle holding the text and a UserBase for the anchor. The shared runnable hides the
 * panel, and show and the refresh button reschedule it.
 */
package velnelio.m55lp.xizjl.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.AppGlobals
import app.live.overlay.BadgeSpan
import app.util.ImageLoader
import app.event.EventBus
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ChatGuideBean
import velnelio.m55lp.xizjl.bean.UserBase
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.view.shape.RoundConstraintLayout

class LiveRoomChatGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.live_room_chat_guide, this)
    }

    /**
     * A public var, so callers may replace it; every removeCallbacks and postDelayed here uses the
     * current value.
     */
    var runnable = Runnable {
        visibility = View.GONE
    }


    /**
     * The fetch answers through a callback, so this returns before contentTv changes. Chat input
     * opens only when isOpenChat is true and dataBean is non-null.
     */
    private fun getWord(isOpenChat: Boolean, dataBean: ChatGuideBean?=null) {
        HttpHelper.getInstance().fetchChatWord(BaseLiveCommonFragment::class.java) { word ->
            findViewById<TextView>(R.id.contentTv).text = word
            if (isOpenChat) {
                dataBean?.let {
                    val bundle = Bundle()
                    bundle.putString("chatMsgContent", word)
                    bundle.putBoolean("isShowGuide",true)
                    val dstUserBase = UserBase().apply {
                        // An anchorUid that is null or not a number, such as "abc", becomes 0.
                        uid = it.anchorUid?.toLongOrNull() ?: 0L
                        nickname = it.anchorName
                        identity = "2"
                        accountid = it.accountid
                    }
                    bundle.putSerializable("dstUserBase", dstUserBase)
                    EventBus.getInstance().post("action_live_room_send_chat_msg_open_input", bundle)
                }
            }
        }
    }

    /**
     * Spins the refresh icon one turn (0 to 359 degrees) in one second, as feedback while a new
     * line loads.
     */
    private fun startAnim() {
        ObjectAnimator.ofFloat(
            findViewById<ImageView>(R.id.contentRefresh),
            "rotation",
            0f,
            359f
        ).apply {
            duration = 1000
            start()
        }
    }

    /**
     * The empty listener catches taps on the panel itself; chatType 1 selects layout one, and any
     * other value selects layout two.
     */
    fun show(dataBean: ChatGuideBean, isLarge: Boolean) {
        // Consumes clicks on the view itself
        setOnClickListener { }
        if (dataBean.chatType == 1) {
            findViewById<ConstraintLayout>(R.id.chatGuideViewOne).layoutParams =
                findViewById<ConstraintLayout>(R.id.chatGuideViewOne).layoutParams.apply {
                    if (isLarge) {
                        // On a 1080 px wide screen, the large variant is 540 px wide.
                        width = AppGlobals.screenWidth / 2
                    } else {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            findViewById<ConstraintLayout>(R.id.chatGuideViewOne).requestLayout()

            findViewById<ConstraintLayout>(R.id.chatGuideViewOne).visibility = View.VISIBLE
            findViewById<RoundConstraintLayout>(R.id.chatGuideViewTwo).visibility = View.GONE
            ImageLoader.loadSimpleCache(
                context,
                dataBean.anchorImg,
                findViewById<CircleImageFrameView>(R.id.chatGuideHeadOne)
            )
            findViewById<TextView>(R.id.chatGuideNameOne).text = "@" + dataBean.userName
            findViewById<ImageView>(R.id.closeOne).setOnClickListener {
                visibility = View.GONE
            }
            // false: this only fills the text and does not open chat input.
            getWord(false)
            findViewById<ImageView>(R.id.contentRefresh).setOnClickListener {
                // A refresh restarts the hide timer at 5 seconds, replacing the 10 seconds set at
                // the end of show.
                removeCallbacks(runnable)
                postDelayed(runnable, 5000)
                startAnim()
                getWord(false)
            }
            // Sends the text currently shown, so a line that has not finished loading is not
            // included.
            findViewById<TextView>(R.id.contentReplyOne).setOnClickListener {
                val bundle = Bundle()
                bundle.putString("chatMsgContent",findViewById<TextView>(R.id.contentTv).text.toString())
                bundle.putBoolean("isShowGuide",true)
                val dstUserBase = UserBase().apply {
                    uid = dataBean.anchorUid?.toLongOrNull() ?: 0L
                    nickname = dataBean.anchorName
                    identity = "2"
                    accountid = dataBean.accountid
                }
                bundle.putSerializable("dstUserBase", dstUserBase)
                EventBus.getInstance().post("action_live_room_send_chat_msg_open_input", bundle)
                visibility = View.GONE
                HttpHelper.getInstance().reportBoxTip(BaseLiveCommonFragment::class.java, dataBean.chatType)
            }

        } else {
            findViewById<RoundConstraintLayout>(R.id.chatGuideViewTwo).layoutParams =
                findViewById<RoundConstraintLayout>(R.id.chatGuideViewTwo).layoutParams.apply {
                    if (isLarge) {
                        width = AppGlobals.screenWidth / 2
                    } else {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            findViewById<RoundConstraintLayout>(R.id.chatGuideViewTwo).requestLayout()
            findViewById<ConstraintLayout>(R.id.chatGuideViewOne).visibility = View.GONE
            findViewById<RoundConstraintLayout>(R.id.chatGuideViewTwo).visibility = View.VISIBLE
            // Offsets are recorded as the text grows: "[主播]" has 4 characters, so firstEnd and
            // secondStart are 4; for an anchorName of "Ann" the second part has 7 characters and
            // ends at 11, and the 2-character word after it puts thirdStart at 13.
            val ssb = StringBuilder()
            ssb.append("[主播]")
            val firstEnd = ssb.length
            val secondStart = ssb.length
            ssb.append("   ${dataBean.anchorName}：")
            val secondEnd = ssb.length
            ssb.append("欢迎")
            val thirdStart = ssb.length
            ssb.append("@" + AppGlobals.currentUser?.nickname)
            val thirdEnd = ssb.length
            ssb.append("来到我的直播间！在这等你好久了~")
            val spannableStringBuilder = SpannableStringBuilder(ssb)

            // The badge covers the first 4 characters, and the two colour spans cover the anchor's
            // name and the viewer's nickname.
            val badgeSpanLive = BadgeSpan(context, R.drawable.item_chat_guide_anchor)
            spannableStringBuilder.setSpan(badgeSpanLive, 0, firstEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ff7493)), secondStart, secondEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_4bb6e7)), thirdStart, thirdEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.chatGuideTwoContent).text = spannableStringBuilder
            // Hides the panel at once; chat input opens later, when the fetched line arrives in
            // getWord.
            findViewById<ImageView>(R.id.contentReplyTwo).setOnClickListener {
                getWord(true, dataBean)
                visibility = View.GONE
                HttpHelper.getInstance().reportBoxTip(BaseLiveCommonFragment::class.java, dataBean.chatType)
            }
        }
        // Each call to show drops any pending hide and hides the panel 10 seconds from now.
        visibility = View.VISIBLE
        removeCallbacks(runnable)
        postDelayed(runnable, 10000)
    }


}
