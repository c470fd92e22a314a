/*
 * Gathers live-room actions callable from Java as static methods. Some start screens directly with
 * Intents: the web page activity, the conversation activity and the floating chat window. Others
 * only pack their arguments into a Bundle and post a named action on EventBus, leaving the work to
 * whichever listener handles the room. Calendar reminders first go through a permission request
 * and CalendarInserter, then broadcast and toast the result. The object holds no state, and the H5
 * and URL helpers reuse two shared paths, openLiveRoomWeb and openAdvertise.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import api.callback.PermissionRequester
import app.core.AppConfig
import app.core.CalendarInserter
import app.chat.ChatExtraKeys
import app.event.EventBus
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.ConversationActivity
import velnelio.m55lp.xizjl.activity.FloatWindowActivity
import velnelio.m55lp.xizjl.bean.CalendarEvent
import velnelio.m55lp.xizjl.fragment.tencentim.TencentChatFragment
import velnelio.m55lp.xizjl.R

/**
 * 直播间相关的跳转与事件派发
 */
object LiveRoomActions {

    /**
     * Same as addCalendarEventWithCallback with no callback.
     */
    @JvmStatic
    fun addCalendarEvent(
        context: FragmentActivity?,
        title: String,
        startMillis: Long,
        executeCount: Int
    ): Long {
        return addCalendarEventWithCallback(context, title, startMillis, executeCount, null)
    }

    @JvmStatic
    fun addCalendarEventWithCallback(
        context: FragmentActivity?,
        title: String,
        startMillis: Long,
        executeCount: Int,
        eventClick: ((Long) -> Unit)?
    ): Long {
        // Starts at -1 and is only reassigned inside the permission callback, after the insert has
        // run.
        var eventId = -1L
        // The calendar title is the app name in 【】 followed by the caller's title, so a title
        // "Live" becomes "【<app name>】Live".
        val tag = StringBuilder().append("【").append(context?.getString(R.string.app_name))
            .append("】").append(title).toString()
        // A null context skips everything: no permission request, no insert and no event.
        context?.runOnUiThread {
            PermissionRequester.getInstance()
                .request(context, object : PermissionRequester.PermissionCallback {
                    override fun allGranted() {
                        // The event ends 1000 * 1800 = 1,800,000 ms (30 minutes) after it starts
                        // and carries the iCalendar rule "FREQ=DAILY", with executeCount passed
                        // alongside.
                        val beanCalendar = CalendarEvent(
                            tag,
                            "",
                            "",
                            startMillis,
                            startMillis + 1000 * 1800,
                            0,
                            "FREQ=DAILY",
                            executeCount
                        )
                        // The returned id feeds three places in order: the EventBus broadcast, the
                        // eventClick callback and the toast choice below.
                        eventId = CalendarInserter.insertEvent(context, beanCalendar)
                        val eventBundle = Bundle()
                        eventBundle.putLong("eventId", eventId)
                        eventBundle.putString("title", title)
                        // Listeners get the raw title without the app-name prefix, together with
                        // the inserted id.
                        EventBus.getInstance().post("action_insert_schedule", eventBundle)
                        eventClick?.invoke(eventId)
                        LogUtil.log("addTheSchedule", "eventId3:$eventId")
                        // -2 reports missing calendar permission and -1 an insert failure; 0 and
                        // every other id both report success.
                        when (eventId) {
                            -2L -> ToastUtil.showShort("没有获取日历权限")
                            -1L -> ToastUtil.showShort("插入日历失败")
                            0L -> ToastUtil.showShort("插入日历成功")
                            else -> ToastUtil.showShort("插入日历成功～")
                        }
                    }
                })
        }
        return eventId
    }

    /**
     * urlTitle is sent under both "title" and "advertiseMentTitle". FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context, such as the application context, start the screen.
     */
    @JvmStatic
    fun openAdvertise(context: Context?, url: String?, urlTitle: String?) {
        if (context == null) return
        val intent = Intent(context, AdvertiseActivity::class.java)
        intent.putExtra("title", urlTitle)
        intent.putExtra("advertiseMentTitle", urlTitle)
        intent.putExtra("url", url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context?.startActivity(intent)
    }

    /**
     * Posts nothing when ClickGuard reports a fast repeat click or when AppConfig's
     * getUrlGameName() is nonzero; only then is the game id broadcast.
     */
    @JvmStatic
    fun openLiveRoomGame(gameId: String) {
        if (ClickGuard.isFastClick()) return
        val appConfig = AppConfig.getInstance()
        if (appConfig.getUrlGameName() != 0) return
        val bundle = Bundle()
        bundle.putString("gameId", gameId)
        EventBus.getInstance().post("action_open_live_room_game", bundle)
    }

    /**
     * A bare action with no Bundle; the listener needs no arguments.
     */
    @JvmStatic
    fun openLiveRoomMore() {
        EventBus.getInstance().post("action_open_live_room_than_more")
    }

    /**
     * A null url posts nothing. Callers that pass only a url get title "" and show_type 1.
     */
    @JvmStatic
    fun openLiveRoomWeb(url: String?, title: String? = "", show_type: Int = 1) {
        if (url != null) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putInt("show_type", show_type)
            EventBus.getInstance().post("action_open_live_room_web", bundle)
        }
    }

    /** An H5 page shown inside the room (runway event type 3, wish and gift pages). */
    @JvmStatic
    fun openH5(url: String?) = openLiveRoomWeb(url)

    /**
     * Like openH5, it hands any url to the in-room web handler with the default title and
     * show_type.
     */
    @JvmStatic
    fun handleUrl(url: String?) = openLiveRoomWeb(url)

    /** A web page opened as its own screen (runway event type 4). */
    @JvmStatic
    fun openUrl(context: Context?, url: String?, title: String?) = openAdvertise(context, url, title)

    /**
     * Uses the same action name and keys as openLiveRoomWeb plus "extraData", so one listener
     * serves both forms.
     */
    @JvmStatic
    fun openLiveRoomWebWithData(url: String?, title: String? = "", show_type: Int = 1, extraData: String?) {
        if (url != null) {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putString("extraData", extraData)
            bundle.putInt("show_type", show_type)
            EventBus.getInstance().post("action_open_live_room_web", bundle)
        }
    }

    /**
     * Builds a ChatInfo of type 1 keyed by uid, with chat type extra 0, and passes the prefilled
     * text under "text_chat_msg". A null context does nothing.
     */
    @JvmStatic
    fun openPrivateChat(uid: String, context: Context?, text: String?) {
        if (context == null) return
        val chatInfo = ChatInfo()
        chatInfo.type = 1
        chatInfo.id = uid
        val chatIntent = Intent(context, ConversationActivity::class.java)
        chatIntent.putExtra(ChatExtraKeys.getChatInfoKey(), chatInfo)
        chatIntent.putExtra(ChatExtraKeys.getChatTypeKey(), 0)
        chatIntent.putExtra("text_chat_msg", text)
        context?.startActivity(chatIntent)
    }

    /**
     * Same Intent as openPrivateChat, except that ChatInfo.from is set to "开播提醒" so the
     * conversation can tell where it came from.
     */
    @JvmStatic
    fun openNotificationChat(uid: String, context: Context?, text: String?, nickName: String) {
        if (context == null) return
        val chatInfo = ChatInfo()
        chatInfo.type = 1
        chatInfo.id = uid
        chatInfo.from = "开播提醒"
        val chatIntent = Intent(context, ConversationActivity::class.java)
        chatIntent.putExtra(ChatExtraKeys.getChatInfoKey(), chatInfo)
        chatIntent.putExtra(ChatExtraKeys.getChatTypeKey(), 0)
        chatIntent.putExtra("text_chat_msg", text)
        context?.startActivity(chatIntent)
    }

    /**
     * Shows the chat fragment in a floating window instead of an activity. The ChatInfo and text
     * go into a Bundle, plus "type" 1 and "isFromPlayLive", which is true unless
     * RoomConst.isLiveInterrupted.
     */
    @JvmStatic
    fun openFloatChat(uid: String, context: Context?, text: String?) {
        val data = Bundle()
        val chatInfo = ChatInfo()
        chatInfo.type = 1
        chatInfo.id = uid
        data.putSerializable(ChatExtraKeys.getChatInfoKey(), chatInfo)
        data.putInt(ChatExtraKeys.getChatTypeKey(), 0)
        data.putString("text_chat_msg", text)
        data.putInt("type", 1)
        data.putBoolean("isFromPlayLive", !RoomConst.isLiveInterrupted)
        FloatWindowActivity.start(context, data, TencentChatFragment::class.java)
    }

    /**
     * Only when isToast is true does it post the close action with status 1 and code 1048581;
     * false does nothing at all.
     */
    @JvmStatic
    fun closeLiveRoom(isToast: Boolean) {
        if (isToast) {
            val bundle = Bundle()
            bundle.putInt("status", 1)
            EventBus.getInstance().post("action_gotoclose_liveroom", 1048581, bundle)
        }
    }
}
