/*
 * Layout that shows one runway message at a time, either as a single-line TextView scrolled
 * sideways or as a reusable MarqueeView. showText and showMarquee both call resetState, which
 * removes the previous child, then parse emoji through the EmojiManager2 set in init() and attach
 * a RunwayClickListener. Those click paths lead to login prompts, URLs or entering another live
 * room. For a TextView, scrolling runs restartScroll, then startScroll 200 ms later, then
 * RollHandler ticks into handleMessage every 20 ms until runwayFinish fires. release() cancels the
 * ticks, stops the marquee and drops the references it holds.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.bugly.crashreport.CrashReport

import ripple.DensityUtil2
import app.AppGlobals
import app.bus.ActionBus
import app.constants.EnterFromSource
import app.core.AppCnfSpHelper
import app.tracking.StatisticsUtil
import app.util.ClickGuard
import app.util.DomainConfigManager
import app.util.EmojiManager2
import app.util.LiveEventListener
import app.util.LiveRoomActions
import app.util.LogUtil
import app.util.RollHandler
import app.util.RoomInfoHolder
import app.util.RoomNavigator
import app.util.ScreenUtil3

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.RoomLastInfo
import velnelio.m55lp.xizjl.bean.UserBase

/**
 * 跑道消息
 */
class RunwayTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RollHandler.Callback {
    /**
     * A new TextView is created on each showText call; release() sets this to null.
     */
    var textView: TextView? = null
        private set
    private var textProcessor: EmojiManager2? = null
    private var marqueeView: MarqueeView? = null
    private var handler: RollHandler? = null
    /**
     * Only while this is true does handleMessage schedule the next tick; resetState clears it and
     * restartScroll sets it.
     */
    private var scrollable = true
    /**
     * Horizontal pixels already scrolled; reset to 0 for each new message.
     */
    private var scrollOffset = 0
    /**
     * Measured text width in pixels; on API 25 and below it is just the runway width passed to
     * showText.
     */
    private var textWidth = 0
    private var runwayWidth = 0
    private var screenWidth = 0
    /**
     * When true, the show methods shrink this view to half the screen width, and the text is
     * centred unless isFromBroadCast is set.
     */
    var landState = false
    /**
     * Forces left alignment in showText and whole-text measurement in measureTextWidth, even when
     * the text has image spans.
     */
    var isFromBroadCast = false

    //消失的回调
    var runwayFinish: (() -> Unit)? = null
    var isDefaultTips = false
    /**
     * This holds a colour resource id, not a colour; it is resolved through ContextCompat each
     * time it is used.
     */
    var defaultColor = R.color.white
    /**
     * Text size in sp; measureTextWidth also passes this number to dp2px as the width allowed for
     * each image span.
     */
    var textSize = 10f
    private var baseInterface: LiveEventListener? = null
    private var roomType = 0//房间类型
    /**
     * This must run before the show methods; if it has not, the null textProcessor makes the !!
     * throw, the empty catch swallows it, and the raw message is shown.
     */
    fun init(baseInterface: LiveEventListener?, roomType: Int) {
        this.roomType = roomType
        this.baseInterface = baseInterface
        textProcessor = EmojiManager2.getInstance()
    }

    fun setIsScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    /**
     * 显示文字跑道消息
     */
    fun showText(
        msg: CharSequence,
        chatMessage: ChatMessage?,
        runwayWidth: Int,
        onClickListener: OnClickListener? = null
    ) {
        var msg = msg
        this.runwayWidth = runwayWidth
        isDefaultTips = false
        // Clears the old child before the new TextView is added, so only one message view is
        // present.
        resetState()
        //默认文字跑
        textView = TextView(context)
        textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        try {
            // If parsing throws or returns empty text, msg stays as it was passed in.
            val parseText: CharSequence = textProcessor?.parseEmojiText(msg, textView)!!
            if (!android.text.TextUtils.isEmpty(parseText)) {
                msg = parseText
            }
        } catch (e: Exception) {
        }
        textWidth =
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.N_MR1) measureTextWidth(
                msg
            ) else runwayWidth
        // The runway width stored here is the one handleMessage uses for its end point; the
        // alignment check below still reads the parameter, which shadows the property.
        if (landState) {
            // layoutParams is dereferenced directly, so this view must already have layout params
            // when it is in landscape.
            layoutParams.width = ScreenUtil3.getScreenWidth(context) / 2
            this.runwayWidth = ScreenUtil3.getScreenWidth(context) / 2 - dpToPx(context, 20)
        }
        val params = LayoutParams(textWidth, LayoutParams.WRAP_CONTENT)
        // Overflowing text in portrait is left-aligned so scrolling starts from its first
        // character; for example, with textWidth 800 and runwayWidth 600 it aligns left, while
        // with textWidth 400 it is centred.
        if ((!landState && textWidth > runwayWidth) || isFromBroadCast) { //是否可以滚动
            params.addRule(ALIGN_PARENT_LEFT)
            params.addRule(CENTER_VERTICAL)
        } else {
            params.addRule(CENTER_IN_PARENT)
        }
        textView?.isSingleLine = true
        textView?.layoutParams = params
        textView?.text = msg
        textView?.setTextColor(ContextCompat.getColor(context, defaultColor))
        // A listener passed by the caller takes priority over one built from chatMessage; if
        // neither is given, the text is not clickable.
        if (onClickListener != null) {
            textView?.setOnClickListener(onClickListener)
        } else if (chatMessage != null) {
            textView?.setOnClickListener(RunwayClickListener(chatMessage))
        }
        addView(textView)
    }

    /**
     * Returns 0 when there is no TextView. With image spans, and when the message is not from a
     * broadcast, it measures the text between spans and adds dp2px(textSize) for each span plus
     * one more at the end. For "ab<img>cd" that is width("ab") + s + width("cd") + s, where s is
     * dp2px(textSize). In every other case it measures the whole text after short bracket groups
     * have been replaced.
     */
    private fun measureTextWidth(msg: CharSequence): Int {
        textView ?: return 0
        var textWidth = 0f
        try {
            val spannableString = SpannableStringBuilder(msg)
            val spans = spannableString.getSpans(
                0, spannableString.length, ImageSpan::class.java
            )
            // Whole-text measuring uses the text with short bracket groups shortened; text between
            // spans is measured from the original message, where the span offsets come from.
            val temp: String = removeShortBracketedText(msg.toString()).toString()
            if (spans.isNotEmpty()) {
                if (!isFromBroadCast) {
                    var lastEnd = 0
                    for ((index, span) in spans.withIndex()) {
                        val start: Int = spannableString.getSpanStart(span)
                        textWidth +=
                            textView!!.paint.measureText(msg, lastEnd, start).toInt() + DensityUtil2.dp2px(
                                textSize
                            )
                        lastEnd = spannableString.getSpanEnd(span)
                        // Text after the last span is measured once, on the final pass through the
                        // loop.
                        if (index == spans.size - 1 && lastEnd < msg.length) {
                            textWidth += textView!!.paint.measureText(msg, lastEnd, msg.length)
                                .toInt()
                        }
                    }
                    textWidth += DensityUtil2.dp2px(textSize)
                } else {
                    textWidth = textView!!.paint.measureText(temp, 0, temp.length)
                }
            } else {
                textWidth = textView!!.paint.measureText(temp, 0, temp.length)
            }
        } catch (e: IndexOutOfBoundsException) {
            // If span offsets do not fit msg, the error is logged and reported to Bugly, and the
            // width falls back to measuring the whole text.
            LogUtil.log(
                logTag,
                "  e = " + e.message + "   " + e.toString()
            )
            val temp: String = removeShortBracketedText(msg.toString()).toString()
            CrashReport.postCatchedException(Exception("跑道异常捕获_______内容=$msg"))
            return textView!!.paint.measureText(temp, 0, temp.length).toInt()
        }
        return textWidth.toInt()
    }

    // 重置状态
    private fun resetState() {
        // Stopping the scroll flag prevents a queued tick from scheduling another one;
        // removeAllViews drops either kind of child.
        setIsScrollable(false)
        scrollOffset = 0
        removeAllViews()
    }

    /**
     * 将长度不超过6的方括号内容替换为[9]
     */
    fun removeShortBracketedText(input: String): String {
        // The lazy pattern matches each bracket pair as briefly as possible; "[smile]" (5
        // characters inside) becomes "[9]", while "[longername]" (10 characters) is kept, and "[]"
        // also becomes "[9]".
        val regex = "\\[(.*?)\\]".toRegex()
        return input.replace(regex) { matchResult ->
            val content = matchResult.groupValues[1]
            if (content.length <= 6) "[9]" else matchResult.value
        }
    }

    companion object {
        private const val logTag: String = "TextViewRunway"

        /**
         * Reads the width in pixels from the window's default display metrics.
         */
        fun getScreenWidth(activity: Activity): Int {
            val dm = DisplayMetrics()
            val wm = activity.windowManager
            wm.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }
    }

    /**
     * Copies the room id, room type and game name from the message when the listener is
     * constructed, so later changes to that message do not affect it.
     */
    inner class RunwayClickListener(chatMessage: ChatMessage) : OnClickListener {
        private val chatMessage: ChatMessage
        private val roomId: String
        private val roomType: Int
        private val gameName: String
        /**
         * Checks are made in this order, and each can end the click: tablet, the stored avoid flag
         * equal to 1, no baseInterface, and landscape with no logged-in user. Only after these is
         * the statistics event recorded.
         */
        override fun onClick(v: View) {
            if (ClickGuard.isTablet) {
                return
            }
            val appConfig: AppCnfSpHelper = AppCnfSpHelper.getInstance()
            if (appConfig.getImAvoidUserStored() == 1) {
                return
            }
            val baseInterface: LiveEventListener = this@RunwayTextView.baseInterface ?: return
            if (baseInterface.context != null) {
                val activity: Activity = baseInterface.context
                // Only exactly SCREEN_ORIENTATION_LANDSCAPE is checked here; other landscape
                // variants continue as portrait does.
                if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    //只能 竖屏情况下可以跳转
                    val currentUser: UserBase? = AppGlobals.currentUser
                    if (currentUser == null) {
                        ActionBus.getInstance().sendAction("action_open_orientation_portrait_login_dialog")
                        return
                    }
                }
            }
            StatisticsUtil.onEventDefault("92902")
            // A non-zero eventType needs a logged-in user who is not an anchor. Type 3 is passed
            // to handleUrl and type 4 opens the URL with this view's context; any other non-zero
            // type does nothing further.
            if (chatMessage.eventType != 0) {
                val user: UserBase? = AppGlobals.currentUser
                if (user == null) {
                    RoomNavigator.showLoginDialog(
                        v.context as Activity,
                        this@RunwayTextView.resources.getString(R.string.live_login_game)
                    )
                    return
                }
                if (user != null && user.getIs_anchor() == 1) {
                    return
                }
                if (chatMessage.eventType == 3) {
                    LiveRoomActions.handleUrl(chatMessage.url)
                } else if (chatMessage.eventType == 4) {
                    val context = context
                    context?.let {
                        LiveRoomActions.openUrl(
                            it,
                            chatMessage.url, ""
                        )
                    }
                }
            } else {
                if (android.text.TextUtils.equals(chatMessage.type, "10100")) {
                    val user: UserBase? = AppGlobals.currentUser
                    if (user == null) {
                        RoomNavigator.showLoginDialog(
                            v.context as Activity,
                            this@RunwayTextView.resources.getString(R.string.live_login_game)
                        )
                    } else {
                        val bundle = Bundle()
                        bundle.putString(
                            "url",
                            DomainConfigManager.getInstance()
                                .replaceDomain("https://www.live-app.example/activity/ac2022/oldUser/live/index.html#/?")
                        )
                        ActionBus.getInstance().sendActionWithData("action_open_live_room_web", bundle)
                    }
                } else {
                    // Clicks do nothing when the target room id is empty, is "0", or is the room
                    // the user is already in.
                    if (TextUtils.isEmpty(roomId) || "0" == roomId || TextUtils.equals(
                            baseInterface.roomId,
                            roomId
                        )
                    ) {
                        return
                    }
                    val user: UserBase? = AppGlobals.currentUser
                    if (user != null && user.getIs_anchor() == 1) {
                        return
                    }
                    val appConfig: AppCnfSpHelper = AppCnfSpHelper.getInstance()
                    // The flag is set to 1 and set back to 0 by ResetOrientationHintTask 3 seconds
                    // later, through the clicked view's message queue.
                    appConfig.setJumpLiveRoom(1)
                    v.postDelayed(ResetOrientationHintTask, 3000)
                    val `object` = AnchorInfo()
                    // This roomType is the listener's own field taken from the message; it shadows
                    // the outer view's roomType.
                    `object`.roomType = roomType //用于判断在哪个房间类型
                    `object`.rid = roomId
                    `object`.status = 1
                    `object`.enterFrom = EnterFromSource.RUNWAY
                    `object`.fromSoucre = EnterFromSource.RUNWAY
                    // The history is the current room's earlier rooms followed by the current
                    // room; for room A with history [X, Y] it becomes [X, Y, A], and it stays
                    // empty when there is no current room info.
                    val roomLastInfos: ArrayList<RoomLastInfo> = ArrayList()
                    val roomInfo: RoomInfo? = RoomInfoHolder.getCurrentRoomInfo()
                    if (roomInfo != null) {
                        val current = RoomLastInfo()
                        current.roomId = roomInfo.rid.toString()
                        current.headimage = roomInfo.headimage
                        if (roomInfo.lastRoomInfos != null) {
                            roomLastInfos.addAll(roomInfo.lastRoomInfos)
                        }
                        roomLastInfos.add(current)
                    }
                    `object`.lastRoomInfos = roomLastInfos
                    RoomNavigator.enterLiveRoom(
                        context,
                        null,
                        `object`,
                        true
                    )
                }
            }
        }

        init {
            this.chatMessage = chatMessage
            roomId = chatMessage.rid
            roomType = chatMessage.roomType
            gameName = chatMessage.gameName
        }
    }

    /**
     * The MarqueeView is created once and reused on later calls until release(); spacing is 400 in
     * a voice room and 200 otherwise, and the speed is 3. When runWayRid is given, the click
     * builds a minimal ChatMessage with only that rid, an empty game name and room type 0.
     */
    fun showMarquee(msg: CharSequence, runwayWidth: Int, runWayRid: String?) {
        var msg = msg
        this.runwayWidth = runwayWidth
        isDefaultTips = true
        resetState()
        if (marqueeView == null) {
            marqueeView = MarqueeView(context)
        }
        marqueeView?.setTextSize(textSize.toInt())
        if (context is Activity && RoomNavigator.isVoiceRoom(context as Activity)) { //语音房间
            marqueeView?.setSpacing(400)
        } else {
            marqueeView?.setSpacing(200)
        }
        //设置滚动速度
        marqueeView?.setSpeed(3)
        marqueeView?.setTextColor(ContextCompat.getColor(context, defaultColor))
        try {
            val parseText: CharSequence = textProcessor?.parseEmojiText(msg, textView)!!
            if (!android.text.TextUtils.isEmpty(parseText)) {
                msg = parseText
            }
        } catch (e: Exception) {
        }
        if (landState) {
            layoutParams.width = ScreenUtil3.getScreenWidth(context) / 2
            this.runwayWidth = ScreenUtil3.getScreenWidth(context) / 2 - dpToPx(context, 20)
        }
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.addRule(CENTER_IN_PARENT)
        marqueeView?.layoutParams = params
        marqueeView?.setText(msg)
        if (!android.text.TextUtils.isEmpty(runWayRid)) { //跳转
            val chatMessage = ChatMessage()
            chatMessage.rid = runWayRid
            chatMessage.gameName = ""
            chatMessage.roomType = 0
            marqueeView?.setOnClickListener(RunwayClickListener(chatMessage))
        } else {
            // Without a room id, clearing both the listener and the clickable state makes taps on
            // the marquee do nothing.
            marqueeView?.setOnClickListener(null)
            marqueeView?.isClickable = false
        }
        addView(marqueeView)
    }

    /**
     * 暂停滚动条
     */
    fun stopMarquee() {
        if (marqueeView != null) {
            marqueeView!!.pauseScroll()
        }
    }

    //重新开始滚动
    fun restartScroll() {
        // Queued ticks are removed first, so a restart never runs two scroll loops side by side.
        if (handler != null) {
            handler!!.removeMessages(0)
        }
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY)
        setIsScrollable(true)
        postDelayed({ startScroll() }, 200)
    }

    fun startScroll() {
        // The handler is created lazily with this view as its callback, so ticks arrive in
        // handleMessage.
        if (handler == null) {
            handler = RollHandler(this)
        }
        handler?.sendEmptyMessage(0)
    }

    /**
     * Each tick scrolls to the current offset and then adds 3 px. With textWidth 800 and
     * runwayWidth 600, it scrolls through offsets 0 to 198 (67 ticks, about 1.3 s) before
     * runwayFinish fires. Text no wider than the runway finishes on its first tick.
     */
    override fun handleMessage(message: Message) {
        when (message.what) {
            0 -> {
                //循环消息
                textView?.scrollTo(scrollOffset, 0)
                scrollOffset += 3
                if (scrollOffset > textWidth - runwayWidth) {
                    if (runwayFinish != null) {
                        runwayFinish!!.invoke()
                    }
                    return
                }
                // If scrolling has been turned off, the loop stops without calling runwayFinish.
                if (scrollable) {
                    handler?.removeMessages(0)
                    handler?.sendEmptyMessageDelayed(0, 20)
                }
            }
        }
    }

    /**
     * After this call, later show calls skip emoji parsing until init() is run again, while
     * startScroll creates a new handler.
     */
    fun release() {
        scrollable = false
        textProcessor = null
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        handler = null
        if (marqueeView != null) {
            marqueeView!!.stopScroll()
        }
        if (marqueeView != null) {
            marqueeView!!.release()
        }
        marqueeView = null
        textView = null
        baseInterface = null
    }

    init {
        // The context is cast to Activity, so building this view from any other context throws
        // ClassCastException.
        screenWidth = getScreenWidth(context as Activity)
    }
}
