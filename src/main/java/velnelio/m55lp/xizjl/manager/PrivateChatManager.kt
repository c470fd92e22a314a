/*
 * Drives the private-chat greeting popups and the chat list for non-anchor users. startNoticeTimer
 * waits about ten seconds, then shows a queued notice or fetches one from the server.
 * showNextNotice shows it as a CommonPrivateChatPop, but only in MainTabActivity or
 * MBLiveRoomActivity and only while that screen's shown flag is false, and then sets the flag. One
 * lazily created instance holds the notice queue, the two flags, the current popup, the timer
 * subscription and a single chat-list listener. fetchChatList updates the greeting unread count
 * and passes the list to the listener, and reportActivity posts a report whose answer is ignored.
 */
package velnelio.m55lp.xizjl.manager

import android.content.Context
import app.AppGlobals
import lib.common.app.event.ActionNotifier
import l.z.a.m.emoji.HttpCallback
import l.z.a.m.emoji.HttpClient
import app.util.SafeThreadPool
import velnelio.m55lp.xizjl.activity.MBLiveRoomActivity
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.bean.BaseResultInfo
import velnelio.m55lp.xizjl.bean.NoticeInfo
import velnelio.m55lp.xizjl.bean.UserChatMessageInfo
import velnelio.m55lp.xizjl.bean.UserChatNoticeInfo
import velnelio.m55lp.xizjl.bean.UserMessage
import velnelio.m55lp.xizjl.common.net.NSRequestParams
import velnelio.m55lp.xizjl.tencentim.UnreadMsgCountManager
import velnelio.m55lp.xizjl.view.CommonPrivateChatPop
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * 私聊通知管理器
 * 管理用户私聊打招呼弹窗的逻辑
 */
class PrivateChatManager {

    companion object {
        @get:JvmName("instanceHolder")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PrivateChatManager()
        }

        fun getInstance(): PrivateChatManager {
            return instance
        }
    }

    /**
     * Setting false lets the main tab show another notice, since this class itself only ever sets
     * true.
     */
    fun setMainTabShown(mainTabShown: Boolean) {
        this.mainTabShown = mainTabShown
    }

    private var mainTabShown = false

    fun setLiveRoomShown(liveRoomShown: Boolean) {
        this.liveRoomShown = liveRoomShown
    }

    private var liveRoomShown = false

    /**
     * It is used only as the countdown length: the timer emits maxSize + 1 ticks.
     */
    private val maxSize = 10

    /**
     * This holds notices fetched but not yet shown. A notice stays here when the current screen
     * may not show it, and a later timer round shows it without a new fetch.
     */
    private val noticeQueue = LinkedList<NoticeInfo>()
    private var pop: CommonPrivateChatPop? = null

    private var listener: ((List<UserMessage>) -> Unit)? = null
    private var disposable: Disposable? = null

    /**
     * 启动通知计时器
     */
    fun startNoticeTimer(context: Context) {
        // A running countdown is dropped first, so calling this again restarts the ten seconds
        // instead of running two timers.
        if (disposable != null) {
            disposable?.dispose()
            disposable = null
        }

        // Anchors get no timer, and any earlier timer was already cancelled above.
        if (AppGlobals.currentUser?.is_anchor == 1) {
            return
        }

        // interval(0, 1s).take(11) emits 0..10 over ten seconds, which is mapped to 10..0 and
        // ignored in onNext, and onComplete fires after the last tick. interval runs on RxJava's
        // computation scheduler, so these callbacks are off the main thread, and showNextNotice
        // posts the popup to the UI thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(maxSize + 1.toLong())
            .map { source -> maxSize - source }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    disposable?.let {
                        it.dispose()
                        disposable = null
                    }
                    // 如果没有通知可显示，则拉取通知
                    showNoticeOrFetch(context)
                }

                // The subscription is kept so that cancelNoticeTimer or a restart can dispose it.
                override fun onSubscribe(disposable: Disposable) {
                    this@PrivateChatManager.disposable = disposable
                }

                override fun onNext(number: Long) {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 取消通知计时器
     */
    fun cancelNoticeTimer() {
        // Does nothing when no timer is running.
        disposable?.run {
            dispose()
            disposable = null
        }
    }

    private fun canShowNotice(context: Context): Boolean {
        // For example, MainTabActivity on tab index 2 returns false even if no notice was shown
        // yet, and any other activity type never shows notices.
        return if (context is MainTabActivity) {
            !mainTabShown && context.currentTabIndex != 2
        } else if (context is MBLiveRoomActivity) {
            !liveRoomShown
        } else {
            false
        }
    }

    /**
     * 显示通知或拉取通知
     * @param context 上下文
     */
    private fun showNoticeOrFetch(context: Context) {
        if (noticeQueue.size <= 0) {
            fetchNoticeInit(context)
        } else { //如果有通知可显示，直接显示通知
            showNextNotice(context)
        }
    }

    /**
     * 拉取通知列表或者第一条未读消息通知
     * @param context 上下文
     */
    private fun fetchNoticeInit(context: Context) {
        // Failures are ignored, so a failed fetch leaves the queue empty until startNoticeTimer
        // runs again.
        HttpClient.getInstance().get(
            "https://api.service.example/userRegistChat/getUserNoticeInit",
            NSRequestParams(),
            object : HttpCallback<UserChatNoticeInfo>() {
                override fun onFailure(statusCode: Int, errorMsg: String) {
                }

                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: UserChatNoticeInfo?
                ) {
                    if (statusCode == 200 && response != null && response.data != null) {
                        val noticeInfo = response.data
                        noticeQueue.add(noticeInfo)
                        // 设置未读数
                        UnreadMsgCountManager.getInstance().setGreetUnreadCount(noticeInfo.newMsgNum)
                        // 更新红点
                        ActionNotifier.getInstance().sendAction("action_chat_greet_message_unread")
                        // 更新通知列表
                        ActionNotifier.getInstance().sendAction("action_chat_greet_message_notif")
                        // 显示通知
                        showNextNotice(context)
                    } else if (statusCode == 201) { // 直接设置为已显示状态
                        // For example, a 201 on the main tab sets mainTabShown, so canShowNotice
                        // refuses every later notice there until the flag is set back to false.
                        if (context is MainTabActivity) {
                            setMainTabShown(true)
                        } else if (context is MBLiveRoomActivity) {
                            setLiveRoomShown(true)
                        }
                    }
                }
            })
    }

    /**
     * 显示下一条消息通知
     * @param context 上下环境
     */
    private fun showNextNotice(context: Context) {
        // The check runs before pollFirst, so a refused notice is not removed from the queue.
        if (!canShowNotice(context)) {
            return
        }
        val noticeInfo = noticeQueue.pollFirst()
        if (noticeInfo != null) {
            SafeThreadPool.runOnUiThread(Runnable {
                // The previous popup is dismissed before its reference is replaced, so it is not
                // left showing without a reference.
                pop?.dismiss()
                pop = CommonPrivateChatPop(context, noticeInfo)
                pop?.show()
                // Marking the screen as shown right after showing limits each screen type to one
                // popup until its flag is reset.
                if (context is MainTabActivity) {
                    setMainTabShown(true)
                } else if (context is MBLiveRoomActivity) {
                    setLiveRoomShown(true)
                }
            })
        }
    }

    /**
     * 拉取用户私聊列表
     */
    fun fetchChatList() {
        HttpClient.getInstance().get(
            "https://api.service.example/userRegistChat/getUserChatList",
            NSRequestParams(),
            object : HttpCallback<UserChatMessageInfo>() {
                override fun onFailure(statusCode: Int, errorMsg: String) {
                }

                override fun onSuccess(
                    statusCode: Int,
                    responseString: String?,
                    message: String?,
                    response: UserChatMessageInfo?
                ) {
                    // On 200 with data, the unread count uses the total over all messages. A null
                    // listener means only the count and the red-dot broadcast happen.
                    if (statusCode == 200 && response != null && response.data != null) {
                        val list = response.data.messageList
                        // 设置未读数
                        UnreadMsgCountManager.getInstance().setGreetUnreadCount(response.data.totalNewMsgNum)
                        // 更新红点
                        ActionNotifier.getInstance().sendAction("action_chat_greet_message_unread")
                        listener?.invoke(list)
                    }
                }
            })
    }

    /**
     * Both results are ignored, so the report is sent without acting on the outcome.
     */
    class ActReportCallback : HttpCallback<BaseResultInfo>() {
        override fun onFailure(statusCode: Int, errorMsg: String?) {

        }

        override fun onSuccess(
            statusCode: Int,
            responseString: String?,
            message: String?,
            response: BaseResultInfo?
        ) {
        }
    }

    fun isMainTabShown(): Boolean {
        return mainTabShown
    }

    fun isLiveRoomShown(): Boolean {
        return liveRoomShown
    }

    fun setListener(listener: ((List<UserMessage>) -> Unit)?) {
        this.listener = listener
    }

    fun getPop(): CommonPrivateChatPop? {
        return pop
    }

    fun getListener(): ((List<UserMessage>) -> Unit)? {
        return listener
    }

    fun clearListener() {
        this.listener = null
    }

    /** The greeting list is the private chat list: the callback receives each fetched page. */
    fun setGreetListCallback(callback: ((List<UserMessage>) -> Unit)?) {
        setListener(callback)
    }

    fun loadGreetList() {
        fetchChatList()
    }

    /** A receiver of the private chat list, for Java screens. */
    fun interface OnChatListListener {
        fun onChatList(list: List<UserMessage>)
    }

    fun setOnChatListListener(listener: OnChatListListener?) {
        // The Java listener is wrapped in a lambda, and null clears the single listener, the same
        // as clearListener.
        setListener(listener?.let { l -> { list: List<UserMessage> -> l.onChatList(list) } })
    }

    /** Starts a live room's notice round afresh: queued notices are dropped, so the next one is fetched. */
    fun init() {
        // Only the queue is cleared, and the shown flags, popup and timer are left as they are.
        noticeQueue.clear()
    }

    /**
     * type is always sent and anchorUid only when it is non-null, with a new ActReportCallback for
     * each post.
     */
    fun reportActivity(actionType: Int, anchorUid: String? = null) {
        val requestParams = NSRequestParams()
        requestParams.put("type", actionType)
        anchorUid?.run {
            requestParams.put("anchorUid", anchorUid)
        }
        HttpClient.getInstance().post(
            "https://api.service.example/userRegistChat/setActReport",
            requestParams,
            ActReportCallback()
        )
    }
}
