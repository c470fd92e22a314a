/*
 * Shows a dialog that hosts a WebView, which loads one page after DomainConfigManager rewrites its
 * domain. show and dismiss only act while the context is an Activity that is not finishing, so a
 * non-Activity context never shows or dismisses the dialog. initView configures the WebView and
 * then picks one of two paths. If isUrlHijacked does not flag the rewritten URL, that URL is
 * loaded. If it is flagged, the dialog closes itself three seconds later.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import app.util.DomainConfigManager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.common.util.CustomDialogWebClient
import app.extension.isUrlHijacked
import java.net.MalformedURLException

class SpendingLimitFunInfoDialog(val mContext:Context) : BaseDialog(mContext){

    override fun getContentView() = R.layout.dialog_spending_limit_fun_info

    override fun setDialogWith() = 0.72f

    override fun show() {
        // Showing a window from a finishing Activity can fail with a bad token error, so the call
        // is dropped instead.
        if(mContext is Activity&&!mContext.isFinishing){
            super.show()
        }
    }

    override fun dismiss() {
        if(mContext is Activity&&!mContext.isFinishing){
            super.dismiss()
        }
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()

        val webSettings = findViewById<WebView>(R.id.webView)?.settings

        //启用javascript
        webSettings?.javaScriptEnabled = true
        webSettings?.defaultTextEncodingName = "UTF-8"
        webSettings?.useWideViewPort = true
        webSettings?.loadWithOverviewMode = false

        // 使⽤localStorage则必须打开
        webSettings?.domStorageEnabled = true
        // Page text is scaled to 130 percent of normal size.
        webSettings?.textZoom = 130
        // Android 5.0 and up gets a hardware layer plus the mixed content setting. Android 4.4
        // gets a hardware layer only. Android 3.0 to 4.3 gets a software layer. Below 3.0 no layer
        // type is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0+
            webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            findViewById<WebView>(R.id.webView)?.setLayerType(View.LAYER_TYPE_HARDWARE, null) //硬件加速
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4-5.0
            findViewById<WebView>(R.id.webView)?.setLayerType(View.LAYER_TYPE_HARDWARE, null) //硬件加速
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // 3.0-4.4.1
            findViewById<WebView>(R.id.webView)?.setLayerType(View.LAYER_TYPE_SOFTWARE, null) //软件加速
        }
        // An alpha of 1 out of 255 makes the WebView background nearly transparent.
        findViewById<WebView>(R.id.webView)?.setBackgroundColor(Color.argb(0x01, 0x00, 0x00, 0x00))
        val url = "https://www.show.example/mobileapp/consumption/index.html"
        // replaceDomain is called twice with the same input. The check and the load only match if
        // both calls return the same URL.
        if (!DomainConfigManager.instance.replaceDomain(url).isUrlHijacked()) {
            findViewById<WebView>(R.id.webView).loadUrl(DomainConfigManager.instance.replaceDomain(url))
        }else{
            findViewById<WebView>(R.id.webView).postDelayed({
                // isShowing is checked first, so a dialog the user has already closed is not
                // dismissed again.
                if(isShowing){
                    dismiss()
                }
            },3000)
        }

        // The client is attached after loadUrl has already been called.
        findViewById<WebView>(R.id.webView).webViewClient = CustomDialogWebClient(this, false)

    }

    override fun initEvents() {
        super.initEvents()
        findViewById<ImageView>(R.id.back).setOnClickListener {
            dismiss()
        }
    }
}
