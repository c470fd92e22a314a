/*
 * Manages the second row of the live-room header: a marquee runway and a voice-announcement label.
 * bindRoom stores room data and landscape state, sets the label's visibility and rebuilds the
 * runway helper with default or room-supplied text. Clicks on the label are forwarded to the chat
 * listener given through setManagers, which is read at click time. The runway helper gets the chat
 * listener when it is built, so setManagers needs to run before bindRoom for the helper to receive
 * it. release tears the runway down and drops the listener.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.util.HeadView
import app.util.LiveEventListener
import app.util.LiveRoomHeadManager
import app.util.ViewStateUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.RoomShortInfo
import velnelio.m55lp.xizjl.fragment.base.BaseLiveCommonFragment
import velnelio.m55lp.xizjl.view.RunwayTextView
import velnelio.m55lp.xizjl.view.dpToPx

class LiveRoomHeadSecondView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var runwayContainer: LinearLayout? = null
    private var runwayView: RunwayTextView? = null
    private var voiceAnnouncement: TextView? = null
    private var runwayManager: HeadView? = null
    private var headManager: LiveRoomHeadManager? = null
    private var chatFragment: LiveEventListener? = null
    private var roomInfo: RoomInfo? = null
    private var roomShortInfo: RoomShortInfo? = null
    /**
     * Copied from the room on every bind or update. updateRunway unwraps it with !!, so it must be
     * set before that runs.
     */
    private var roomType: Int? = 0
    private var landscape = false

    init {
        LayoutInflater.from(context).inflate(getResourceLayout(), this)
        bindViews()
        setupClickListener()
    }

    private fun getResourceLayout(): Int {
        return R.layout.view_mb_live_room_head_second
    }

    private fun updateVoiceAnnouncement() {
        // 根据房间类型更新语音公告显示
        if (roomType != 19) {
            // The announcement label is shown only when roomType is 19 and hidden for every other
            // value, including null.
            ViewStateUtil.setVisibility(voiceAnnouncement, View.GONE)
        } else {
            ViewStateUtil.setVisibility(voiceAnnouncement, View.VISIBLE)
        }
        updateRunway()
    }

    private fun setupClickListener() {
        voiceAnnouncement?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Does nothing until setManagers supplies a listener that also implements
                // OnClickListener.
                if (chatFragment is OnClickListener) {
                    (chatFragment as OnClickListener).onClick(voiceAnnouncement!!)
                }
            }
        })
    }

    private fun bindViews() {
        runwayContainer = findViewById(R.id.runwayContainer)
        runwayView = findViewById(R.id.ns_live_gift_marquee)
        voiceAnnouncement = findViewById(R.id.tv_voice_announcement)
    }


    private fun updateRunway() {
        runwayView?.landState = landscape
        // Only landscape changes the layout: max width 300 dp and left margin 320 dp. Portrait
        // leaves whatever params are already in place.
        if (landscape) {
            val lp =
                runwayContainer?.getLayoutParams() as ConstraintLayout.LayoutParams
            lp.matchConstraintMaxWidth = dpToPx(getContext(), 300)
            lp.leftMargin = dpToPx(getContext(), 320)
            runwayContainer?.setLayoutParams(lp)
        }

        // 设置默认文字
        val span = SpannableStringBuilder()
        // Falls back to the built-in default text when the room gives no runway description, or an
        // empty one.
        if (roomShortInfo != null && !TextUtils.isEmpty(roomShortInfo!!.runWayDes)) {
            span.append(roomShortInfo?.runWayDes)
        } else {
            span.append("赠送礼物上跑道，全站焦点瞩目，助你C位出道")
        }

        // A new helper is built on every call and replaces the previous one, which is released
        // first.
        runwayManager?.release()
        runwayManager =
            HeadView(runwayView, getContext(), chatFragment, roomType!!, span, roomShortInfo)
        // The text is pushed to the helper right away only when the listener is a
        // BaseLiveCommonFragment.
        if (chatFragment is BaseLiveCommonFragment) {
            if (runwayManager != null) {
                runwayManager!!.updateText(span)
            }
        }
    }


    fun applyLargeScreenBackground(isLargeScreen: Boolean) {
        // 根据是否为大屏幕设置不同的背景
        if (isLargeScreen) {
            runwayView?.setBackgroundResource(R.drawable.shape_chat_bg_8)
        } else {
            runwayView?.setBackgroundResource(R.drawable.mb_shape_liveroom_runway_bg)
        }
    }

    fun release() {
        // Clears the finish callback before releasing the marquee, then drops the marquee, the
        // helper and the listener. After this, getRunwayManager returns null.
        runwayView?.runwayFinish = null
        runwayView?.release()
        runwayView = null
        runwayManager?.release()
        runwayManager = null
        this.chatFragment = null

    }

    fun getRunwayManager(): HeadView? = runwayManager


    /**
     * Rebuilds the announcement visibility and the runway each time it is called.
     */
    fun bindRoom(roomInfo: RoomInfo, roomShortInfo: RoomShortInfo?, land: Boolean) {
        this.roomInfo = roomInfo
        this.roomShortInfo = roomShortInfo
        this.roomType = roomInfo.roomType
        this.landscape = land
        updateVoiceAnnouncement()
    }

    fun setManagers(
        headManager: LiveRoomHeadManager,
        chatFragment: LiveEventListener?
    ) {
        this.headManager = headManager
        this.chatFragment = chatFragment
    }

    /**
     * Only stores the values; visibility and runway text stay as they are until the next bindRoom.
     */
    fun updateRoomInfo(roomInfo: RoomInfo, roomShortInfo: RoomShortInfo) {
        this.roomInfo = roomInfo
        this.roomShortInfo = roomShortInfo
        this.roomType = roomInfo.roomType

    }
}
