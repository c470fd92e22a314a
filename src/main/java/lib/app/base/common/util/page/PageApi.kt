package lib.app.base.common.util.page

import java.util.concurrent.ConcurrentHashMap

/**
 * Page callbacks by page id (e.g. "107" for the message centre): a page registers what to rerun,
 * and notifyPage(id) runs it. A later registration for the same id replaces the earlier one.
 */
class PageApi private constructor() {

    private val callbacks = ConcurrentHashMap<String, () -> Unit>()

    fun registerPageCallback(pageId: String, callback: () -> Unit) {
        callbacks[pageId] = callback
    }

    /** Runs the callback registered for pageId; true when there was one. */
    fun notifyPage(pageId: String): Boolean {
        val callback = callbacks[pageId] ?: return false
        callback()
        return true
    }

    companion object {
        private val INSTANCE = PageApi()

        @JvmStatic
        fun getInstance(): PageApi = INSTANCE
    }
}
