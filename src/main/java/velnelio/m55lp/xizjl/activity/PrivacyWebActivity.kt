/*
 * Shows a titled web page in a WebView, launched through start with title and url extras. onCreate
 * inflates the layout, styles the status bar, and calls initWebView. initWebView configures the
 * settings and installs a client that closes the page on one custom scheme and sends other links
 * elsewhere. It then loads the url unless isUrlHijacked reports it, in which case the page closes
 * itself after three seconds. The back key and the title bar's left button both step back through
 * WebView history and finish once none is left. Any exception during setup is caught and only
 * logged.
 */
package velnelio.m55lp.xizjl.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.util.LogUtil
import app.extension.isUrlHijacked
import app.statusbar.core.StatusBarUtil
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.CustomWebClient
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.view.setVisibleOrGone

class PrivacyWebActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        try {
            // Each access looks the view up again by id; if the layout lacks it, the whole setup
            // is skipped.
            if (findViewById<WebView>(R.id.webView) != null) {
                val webSettings = findViewById<WebView>(R.id.webView).settings
                webSettings.allowFileAccess = true
                findViewById<WebView>(R.id.webView).scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                webSettings.javaScriptEnabled = true
                webSettings.javaScriptCanOpenWindowsAutomatically = true
                webSettings.defaultTextEncodingName = "UTF-8"
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                webSettings.domStorageEnabled = true
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                findViewById<WebView>(R.id.webView).setLayerType(View.LAYER_TYPE_HARDWARE, null)
                val settings = findViewById<WebView>(R.id.webView).settings
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

                findViewById<WebView>(R.id.webView).webViewClient = object : CustomWebClient(this, false) {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        LogUtil.logVerboseTagged("NsWebViewClient", url)
                        // Loads using this scheme are consumed and close the page instead of
                        // loading.
                        if (url != null && url.startsWith("zalvotia://")) {
                            finish()
                            return true
                        }
                        // Links outside the own site are handed to an external app
                        if (url != null && !url.contains("9xiu")) {
                            // If no app can handle the intent, the exception is swallowed and the
                            // url falls through to the default client handling.
                            try {
                                val parse = Uri.parse(url)
                                val intent = Intent(Intent.ACTION_VIEW, parse)
                                startActivity(intent)
                                return true
                            } catch (e: Exception) {
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                }
                val title = intent.getStringExtra("title")
                val url = intent.getStringExtra("url")
                LogUtil.logVerboseTagged("PrivacyWebActivity", "loadUrl-->$url")

                // An empty or missing title calls setVisibleOrGone(true) on the title bar; a
                // present title is shown, and the url is handled in this branch as well as in the
                // block below.
                if (TextUtils.isEmpty(title)) {
                    findViewById<RelativeLayout>(R.id.rl_titlebar).setVisibleOrGone(true)
                } else {
                    findViewById<TextView>(R.id.url_title).text = title
                    url?.run {
                        if (!isUrlHijacked()) {
                                findViewById<WebView>(R.id.webView).loadUrl(url)
                        } else {
                            // A reported url is never loaded; the close after 3000 ms checks
                            // isFinishing and isDestroyed so a page already closing is left alone.
                            findViewById<WebView>(R.id.webView)?.postDelayed({
                                if (!isFinishing && !isDestroyed) {
                                    finish()
                                }
                            }, 3000)
                        }
                    }
                }

                // Runs whether or not a title was given; a null url loads nothing and the WebView
                // stays blank.
                if (url != null) {
                    if (!url.isUrlHijacked()) {
                        findViewById<WebView>(R.id.webView).loadUrl(url)
                    } else {
                        findViewById<WebView>(R.id.webView)?.postDelayed({
                            if (!isFinishing && !isDestroyed) {
                                finish()
                            }
                        }, 3000)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, so a failure partway leaves whatever settings were already
            // applied.
            LogUtil.logVerbose("PrivacyWeb:$e")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_webview)
        StatusBarUtil.setStatusBar(this)
        initWebView()
        // Mirrors the back key handling in onKeyDown.
        findViewById<RippleImageButton>(R.id.left_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (findViewById<WebView>(R.id.webView) != null) {
                    if (findViewById<WebView>(R.id.webView).canGoBack()) {
                        findViewById<WebView>(R.id.webView).goBack()
                    } else {
                        finish()
                    }
                }
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<WebView>(R.id.webView) != null) {
                if (findViewById<WebView>(R.id.webView).canGoBack()) {
                    findViewById<WebView>(R.id.webView).goBack()
                } else {
                    finish()
                }
            }
            // The back key is always consumed here, even when the WebView is missing, so the
            // default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * Both extras are read back in initWebView; an empty title changes whether the title bar
         * branch runs.
         */
        fun start(context: Context, title: String, url: String) {
            context.run {
                startActivity(Intent(this, PrivacyWebActivity::class.java).apply {
                    putExtra("title", title)
                    putExtra("url", url)
                })
            }
        }
    }

}
