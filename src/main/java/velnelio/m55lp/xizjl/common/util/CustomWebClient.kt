/*
 * Uses the same URL routing as the dialog client, but reacts to a URL reported by isUrlHijacked by
 * finishing the hosting activity three seconds later. MainTabActivity is exempt: it is never
 * scheduled to finish, though shouldOverrideUrlLoading still blocks the reported URL there. When
 * dumpOtherDomain is 1, a finished http page that differs from a reported original URL also closes
 * the activity. isProcess true makes other links load in the same WebView, and
 * onPageStartIntercept is the hook for pages that start normally.
 */
package velnelio.m55lp.xizjl.common.util

import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.AppConfig
import velnelio.m55lp.xizjl.activity.MainTabActivity
import app.extension.isUrlHijacked

/**
 * activity is read when each delayed task runs, so setting it to null before then cancels the
 * finish.
 */
open class CustomWebClient(var activity: Activity?, var isProcess: Boolean? = false) :
    WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (isUrlHijacked(url)) {
            // For MainTabActivity, a reported URL reaches neither the finish nor
            // onPageStartIntercept.
            if (activity !is MainTabActivity) {
                view?.postDelayed({
                    // Re-checked after the delay, since the activity may already be finishing or
                    // destroyed.
                    if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                        activity?.finish()
                    }
                }, 3000L)
            }
        } else {
            onPageStartIntercept()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (AppConfig.getInstance().dumpOtherDomain == 1 && url != null) {
            if (url.startsWith("http") && view?.originalUrl != null && isUrlHijacked(view.originalUrl) && url != view.originalUrl && activity !is MainTabActivity) {
                view.postDelayed({
                    if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                        activity?.finish()
                    }
                }, 3000L)
            }
        }
    }


    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError) {
        // 证书校验失败时不继续加载
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (isUrlHijacked(url)) {
            if (activity !is MainTabActivity) {
                view?.postDelayed({
                    if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                        activity?.finish()
                    }
                }, 3000L)
            }
            // Returns true whether or not a finish was scheduled, so the URL is blocked in
            // MainTabActivity as well.
            true
        } else {
            if (isProcess == true) {
                if (url != null) {
                    view?.loadUrl(url)
                }
                true
            } else {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return if (isUrlHijacked(request?.url.toString())) {
            if (activity !is MainTabActivity) {
                view?.postDelayed({
                    if (activity != null && !activity!!.isFinishing && !activity!!.isDestroyed) {
                        activity?.finish()
                    }
                }, 3000L)
            }
            true
        } else {
            // Only an explicit true loads in place; false or null hands the request to the default
            // WebViewClient handling.
            if (isProcess == true) {
                view?.loadUrl(request?.url.toString())
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Empty by default; subclasses override it to act when a page that isUrlHijacked does not
     * report starts.
     */
    open fun onPageStartIntercept() {

    }
}
