package app.util

import android.os.SystemClock

/** Click guard per view id: a second click on the same id inside the window is refused. */
object ClickThrottle {

    private const val CLICK_WINDOW_MS = 500L

    private var lastId = 0
    private var lastClickTime = 0L

    /** True when the same id was clicked less than [CLICK_WINDOW_MS] ago; otherwise the click is remembered. */
    @JvmStatic
    fun isFastClick(viewId: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (viewId == lastId && lastClickTime != 0L && now - lastClickTime in 0 until CLICK_WINDOW_MS) {
            return true
        }
        lastId = viewId
        lastClickTime = now
        return false
    }
}
