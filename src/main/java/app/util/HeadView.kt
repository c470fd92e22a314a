package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import velnelio.m55lp.xizjl.bean.ChatMessage
import velnelio.m55lp.xizjl.bean.RoomShortInfo
import velnelio.m55lp.xizjl.view.RunwayTextView
import java.util.LinkedList

/**
 * Drives the room's gift runway (the marquee line in the second head view). While no runway message
 * is queued it shows the room's runway text (the "header"); each gift message that reaches the
 * runway is shown for [SHOW_MILLIS] in arrival order, then the header comes back.
 */
class HeadView(
    private var runwayView: RunwayTextView?,
    context: Context?,
    listener: LiveEventListener?,
    roomType: Int,
    header: SpannableStringBuilder?,
    private var roomShortInfo: RoomShortInfo?
) {
    companion object {
        const val SHOW_MILLIS = 8000L
    }

    private val queue = LinkedList<ChatMessage>()
    private val handler = Handler(Looper.getMainLooper())
    private var header: CharSequence = header ?: ""
    private var showing = false
    private val next = Runnable { showNext() }

    init {
        runwayView?.init(listener, roomType)
        showHeader()
    }

    /** New default text; shown at once when no message is on the runway. */
    fun updateText(span: SpannableStringBuilder?) {
        header = span ?: ""
        if (!showing) showHeader()
    }

    fun setRunwayHeader(span: SpannableStringBuilder?) = updateText(span)

    fun setRunwayContent(span: SpannableStringBuilder?) = updateText(span)

    fun bindRoomInfo(info: RoomShortInfo?) {
        roomShortInfo = info
        val des = info?.runWayDes
        if (!TextUtils.isEmpty(des)) updateText(SpannableStringBuilder(des))
    }

    /** Queues a runway gift message; it is shown after the ones before it. */
    fun addMessage(message: ChatMessage?) {
        message ?: return
        queue.add(message)
        if (!showing) showNext()
    }

    /** Stops the runway: the queue is dropped and the header shown again. */
    fun stop() {
        handler.removeCallbacks(next)
        queue.clear()
        showing = false
        runwayView?.stopMarquee()
        showHeader()
    }

    fun release() {
        handler.removeCallbacks(next)
        queue.clear()
        runwayView?.release()
        runwayView = null
    }

    private fun showNext() {
        val view = runwayView ?: return
        val message = queue.poll()
        if (message == null) {
            showing = false
            showHeader()
            return
        }
        showing = true
        val text = message.runWayDes ?: message.content ?: ""
        view.showText(text, message, view.width)
        view.startScroll()
        handler.postDelayed(next, SHOW_MILLIS)
    }

    private fun showHeader() {
        val view = runwayView ?: return
        if (header.isEmpty()) return
        view.showText(header, null, view.width)
        view.isDefaultTips = true
    }
}
