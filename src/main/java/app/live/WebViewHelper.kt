/*
 * WebView helper contract: permission results come back through a Boolean callback, an activity
 * and a WebView are bound, and readiness can be queried.
 */
package app.live

import android.app.Activity
import android.webkit.WebView

interface WebViewHelper {
    fun checkPermission(onPermissionDeniedCallBack: ((Boolean) -> Unit))
    fun attachActivity(activity: Activity?)
    fun bindWebView(webView: WebView?, conId: Long?)

    fun clearWebView()
    fun onRelease()

    fun isWebViewReady(): Boolean

}
