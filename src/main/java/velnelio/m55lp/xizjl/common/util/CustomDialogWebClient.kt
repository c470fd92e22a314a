/*
 * WebViewClient that ties a dialog's life to the pages its WebView loads. A dismissal of the
 * dialog is scheduled three seconds later in three cases. The first is when isUrlHijacked reports
 * the URL on page start. The second is when it reports the URL on link loading, which also blocks
 * that URL. The third is when dumpOtherDomain is 1 and a finished http page differs from a
 * reported original URL. With isProcess true, other links load in the same WebView instead of
 * going to default handling, and onPageStartIntercept is the hook for pages that start normally.
 */
package velnelio.m55lp.xizjl.common.util

import android.app.Dialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.AppConfig
import app.extension.isUrlHijacked

/**
 * dialog is read when each delayed task runs, so it acts on whichever dialog is set at that
 * moment, or on none if the field was cleared.
 */
open class CustomDialogWebClient(
    var dialog: Dialog?,
    var isProcess: Boolean? = false
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (isUrlHijacked(url)) {
            view?.postDelayed({
                // Checked after the delay, since the dialog may have been closed meanwhile.
                if (dialog != null && dialog!!.isShowing) {
                    dialog?.dismiss()
                }
            }, 3000L)
        } else {
            onPageStartIntercept()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (AppConfig.getInstance().dumpOtherDomain == 1 && url != null) {
            // For example, a page reported by isUrlHijacked that redirects to another http or
            // https URL ends with url unequal to originalUrl and so closes the dialog.
            if (url.startsWith("http") && view?.originalUrl != null && isUrlHijacked(view.originalUrl) && url != view.originalUrl) {
                view.postDelayed({
                    if (dialog != null && dialog!!.isShowing) {
                        dialog?.dismiss()
                    }
                }, 3000L)
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // 证书校验失败时不继续加载
        handler?.cancel()

    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (isUrlHijacked(url)) {
            view?.postDelayed({
                if (dialog != null && dialog!!.isShowing) {
                    dialog?.dismiss()
                }
            }, 3000L)
            // Returning true keeps the WebView from loading the reported URL.
            true
        } else {
            // isProcess is nullable, and only an explicit true loads in place; null acts like
            // false.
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
        // A null request makes request?.url.toString() yield the string "null" for the check.
        return if (isUrlHijacked(request?.url.toString())) {
            view?.postDelayed({
                if (dialog != null && dialog!!.isShowing) {
                    dialog?.dismiss()
                }
            }, 3000L)
            true
        } else {
            if (isProcess == true) {
                view?.loadUrl(request?.url.toString())
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Empty by default; onPageStarted calls it only for URLs isUrlHijacked does not report.
     */
    open fun onPageStartIntercept() {

    }
}
