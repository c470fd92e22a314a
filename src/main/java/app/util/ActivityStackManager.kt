package app.util

import okhttp3.Call

/**
 * Keeps the network calls each page (activity, fragment, dialog, manager class) started, so that
 * they can be cancelled together when the page goes away.
 */
class ActivityStackManager private constructor() {

    private val calls = HashMap<Class<*>, MutableList<Call>>()

    /** Remembers a call for the page; finished calls are dropped when new ones come in. */
    @Synchronized
    fun addCall(page: Class<*>?, call: Call?) {
        if (page == null || call == null) return
        val list = calls.getOrPut(page) { ArrayList() }
        list.removeAll { it.isExecuted && it.isCanceled }
        list.add(call)
    }

    fun trackCall(page: Class<*>?, call: Call?) = addCall(page, call)
    fun track(page: Class<*>?, call: Call?) = addCall(page, call)

    /** Cancels every call the page still has running and forgets them. */
    fun cancel(page: Class<*>?) {
        if (page == null) return
        val list = synchronized(this) { calls.remove(page) } ?: return
        for (call in list) {
            if (!call.isCanceled) call.cancel()
        }
    }

    fun cancelCalls(page: Class<*>?) = cancel(page)
    fun cancelRequests(page: Class<*>?) = cancel(page)
    fun release(page: Class<*>?) = cancel(page)
    fun removeCall(page: Class<*>?) = cancel(page)
    fun removePage(page: Class<*>?) = cancel(page)

    /** Number of calls kept for the page. */
    @Synchronized
    fun callCount(page: Class<*>?): Int = calls[page]?.size ?: 0

    companion object {
        private val INSTANCE by lazy { ActivityStackManager() }

        /** The companion itself, for callers that write `ActivityStackManager.companion`. */
        @JvmStatic
        val companion: Companion get() = this

        @JvmStatic fun getInstance(): ActivityStackManager = INSTANCE
        @JvmStatic fun getCallTracker(): ActivityStackManager = INSTANCE
        @JvmStatic fun callTracker(): ActivityStackManager = INSTANCE
        @JvmStatic fun getCallManager(): ActivityStackManager = INSTANCE
    }
}
