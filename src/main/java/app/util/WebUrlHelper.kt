package app.util

import app.AppGlobals

/**
 * Adds the logged-in user's uid and token to a web page address before it is opened in the
 * in-app browser, the way the live-room pages pass them by hand.
 */
class WebUrlHelper {
    companion object {
        val instance: WebUrlHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebUrlHelper() }
    }

    /** Without a logged-in user the address is returned unchanged. */
    fun appendParams(url: String): String {
        val user = AppGlobals.currentUser ?: return url
        val sep = if (url.contains("?")) "&" else "?"
        return url + sep + "uid=" + user.uid + "&token=" + user.token
    }
}
