/*
 * Shows a centered, non-cancelable privacy-update dialog that loads an agreement page into a
 * WebView built at runtime, with a progress bar until the page finishes. initView wires the two
 * buttons and finds the content layout and progress bar, which initDatas then uses to attach and
 * configure the WebView. dismiss destroys the WebView and nulls mWebView, and the page callbacks
 * check that field. Agreeing stores ZalvoTiaApplication.privacyUpdateTime in AppConfig; declining
 * closes the dialog and exits when the context is MainTabActivity.
 */
package velnelio.m55lp.xizjl.view.dialog

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import java.net.MalformedURLException

import app.core.AppConfig
import app.extension.isUrlHijacked
import app.util.DomainConfigManager

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.MainTabActivity
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.common.util.CustomDialogWebClient
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

class PrivacyUpdateDialog(val mContext: Context) : BaseDialog(mContext) {

    var mWebView: WebView? = null
    var progressBar: ProgressBar? = null
    var mContentLayout: FrameLayout? = null

    override fun getContentView(): Int {
        return R.layout.dialog_privacy_update
    }

    override fun setOnBackgroundDismiss(): Boolean {
        return false
    }

    override fun setDialogWith(): Float {
        return 0.75f
    }

    override fun isCenter(): Boolean {
        return true
    }

    @Throws(MalformedURLException::class)
    override fun initView() {
        super.initView()
        // setCancelable(false) blocks the back key, so the dialog is closed by its two buttons or
        // by the 3000 ms timer on a flagged address.
        setCancelable(false)
        val mAgreeTv = findViewById<TextView>(R.id.update_privacy_agree_tv)
        val mDisAgreeTv = findViewById<TextView>(R.id.update_privacy_disagree_tv)
        mContentLayout = findViewById(R.id.privacy_update_content_layout)
        progressBar = findViewById(R.id.privacy_update_progress_bar)

        mAgreeTv.setOnClickListener {
            //同意的话，修改同意隐私的时间戳
            AppConfig.getInstance().privacyPolicyTime = ZalvoTiaApplication.privacyUpdateTime
            dismiss()
        }

        mDisAgreeTv.setOnClickListener {
            // Dismissing first tears the WebView down before the exit. Only a MainTabActivity
            // context is asked to exit, and runCatching swallows any exception from exit(),
            // leaving just a closed dialog.
            dismiss()
            //退出应用
            val context = this.mContext
            runCatching {
                if (context is MainTabActivity) {
                    context.exit()
                }
            }
        }
    }

    /**
     * 关闭进度遮罩
     */
    fun disMissProgressBar() {
        // Runs once the page has finished. The background goes from the alpha-1 black set while
        // loading to fully transparent (0).
        setVisibleOrGoneSafely(progressBar, false)
        mWebView?.setBackgroundColor(0)
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initDatas() {
        super.initDatas()
        //webView配置
        mWebView = WebView(mContext)
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mWebView!!.layoutParams = lp
        mContentLayout?.addView(mWebView)
        val mWebSetting = mWebView!!.settings

        //支持js,js可以动态的获得页面的内容高度
        mWebSetting.javaScriptEnabled = true
        // 设置编码
        mWebSetting.defaultTextEncodingName = "UTF-8"
        mWebSetting.useWideViewPort = true
        mWebSetting.loadWithOverviewMode = true
        mWebSetting.domStorageEnabled = true
        val deviceOsVersionCode = Build.VERSION.SDK_INT
        // Branches by SDK level: 21 and up also allow mixed content with a hardware layer, 19 to
        // 20 use a hardware layer, 11 to 18 a software layer, and below 11 the layer type is left
        // unchanged.
        if (deviceOsVersionCode >= Build.VERSION_CODES.LOLLIPOP) {
            //android 5.0级以上开放混合内容
            mWebSetting.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            //设置硬件加速
            mWebView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (deviceOsVersionCode >= Build.VERSION_CODES.KITKAT) {
            //设置硬件加速
            mWebView!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (deviceOsVersionCode >= Build.VERSION_CODES.HONEYCOMB &&
            deviceOsVersionCode < Build.VERSION_CODES.KITKAT
        ) {
            //Android 3.0以上 关闭硬件加速
            mWebView!!.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        mWebView!!.webViewClient = object : CustomDialogWebClient(this, false) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The page can finish after dismiss has destroyed and nulled the WebView;
                // returning here avoids touching it.
                if (mWebView == null) {
                    return
                }
                //移除进度显示
                disMissProgressBar()
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                //still transparent though
                mWebView?.setBackgroundColor(Color.argb(1, 0, 0, 0))
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                //still transparent though
                mWebView?.setBackgroundColor(Color.argb(1, 0, 0, 0))
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        mWebView!!.setBackgroundColor(Color.argb(1, 0, 0, 0)) //transparent
        mWebView!!.overScrollMode = View.OVER_SCROLL_NEVER
        mWebView!!.clearHistory()

        //防劫持
        if (!DomainConfigManager.getInstance()
                .resolveWebPrivateUrl("https://www.live.example/activity/activity_agreement/agreement_33?app_name=DemoLive&company_name=DemoTech")
                .isUrlHijacked()
        ) {
            mWebView?.loadUrl(
                DomainConfigManager.getInstance()
                    .resolveWebPrivateUrl("https://www.live.example/activity/activity_agreement/agreement_33?app_name=DemoLive&company_name=DemoTech")
            )
        } else {
            // When the resolved address is flagged, nothing is loaded and the dialog closes itself
            // after 3000 ms. The isShowing check skips this if a button already closed it.
            mWebView?.postDelayed({
                if (isShowing) dismiss()
            }, 3000)
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The teardown blanks the page, clears history, detaches the WebView from its parent,
        // destroys it, then nulls the field so a second dismiss and onPageFinished skip it.
        // runCatching swallows any exception, and steps after a throwing one are not reached.
        runCatching {
            if (mWebView != null) {
                mWebView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                mWebView?.clearHistory()
                (mWebView?.parent as ViewGroup).removeView(mWebView)
                mWebView?.destroy()
                mWebView = null
            }
        }
    }
}
