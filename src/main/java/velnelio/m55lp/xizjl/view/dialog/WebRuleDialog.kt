package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.extension.isUrlHijacked
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.CustomDialogWebClient

/**
 * 活动介绍页面
 */
class WebRuleDialog(val mContext: Context, val url: String, val title: String) : BaseBottomSheetDialog(mContext) {

    /**
     * Both show and dismiss are skipped while the hosting Activity is finishing, and always
     * skipped for a Context that is not an Activity.
     */
    override fun dismiss() {
        if (mContext is Activity && !(mContext as Activity).isFinishing) {
            super.dismiss()
        }
    }

    override fun getContentView(): Int {
        return R.layout.dialog_web_rule
    }

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.iv_rule_close).setOnClickListener {
            dismiss()
        }
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_rule_title).text = title

        findViewById<View>(R.id.leftView).setOnClickListener { dismiss() }

        val ws = findViewById<WebView>(R.id.webView)?.settings
        ws?.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "UTF-8"
            useWideViewPort = true
            loadWithOverviewMode = false
            domStorageEnabled = true
            // A textZoom of 130 renders page text at 130% of normal size.
            textZoom = 130
        }

        // API 21 and up also allows mixed content, API 19 and 20 get hardware layers only, and API
        // 11 to 18 render in software.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            findViewById<WebView>(R.id.webView)?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            findViewById<WebView>(R.id.webView)?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            findViewById<WebView>(R.id.webView)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // Alpha 1 of 255 makes the WebView background nearly, not fully, transparent.
        findViewById<WebView>(R.id.webView)?.setBackgroundColor(Color.argb(1, 0, 0, 0))

        // A hijacked URL is never loaded. Instead the dialog closes itself after 3000 ms if it is
        // still showing.
        if (!url.isUrlHijacked()) {
            findViewById<WebView>(R.id.webView)?.loadUrl(url)
        } else {
            findViewById<WebView>(R.id.webView)?.postDelayed(object : Runnable {
                override fun run() {
                    if (isShowing){
                        dismiss()
                    }
                }
            }, 3000)
        }

        findViewById<WebView>(R.id.webView).webViewClient = CustomDialogWebClient(this, false)
    }

    override fun setBackgroundDimAlpha(): Float {
        return 0f
    }

    override fun setDialogHeight(): Float {
        // The full height ratio is used in landscape, and 0.6 in portrait.
        return if (mContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) return 1.0f else 0.6f
    }

    override fun show() {
        if (mContext is Activity && !(mContext as Activity).isFinishing) {
            super.show()
        }
    }
}
