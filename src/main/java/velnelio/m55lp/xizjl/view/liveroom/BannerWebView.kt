/*
 * A transparent WebView that hosts a live-room H5 page and wires it to the app in both directions.
 * Construction registers a broadcast receiver, configures the settings and clients, and installs a
 * JavaScript bridge named "myFun" built from roomInfo. The page calls back through the bridge to
 * close itself, resize the view or resize its LiveActivityView parent. App broadcasts are passed
 * into the page as JavaScript calls. destroyWebView must be called to unregister the receiver and
 * release the view.
 */
package velnelio.m55lp.xizjl.view.liveroom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.AppGlobals
import app.broadcast.AppBroadcastHelper
import app.broadcast.BroadcastRegistry
import app.core.AppCnfSpHelper
import app.util.BaseWebInterface
import app.util.ToastUtil3
import app.util.RoomNavigator
import com.google.gson.Gson
import velnelio.m55lp.xizjl.bean.BaseRoomInfo
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.common.util.WebViewInterface
import app.extension.checkUrlHijacked
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.runOnMainThread
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled")
class BannerWebView @JvmOverloads constructor(
    context: Context, var roomInfo: java.io.Serializable? = null,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), BroadcastRegistry.BroadcastListener {

    private var receiver: BroadcastReceiver? = null
    var onPageFinish:(()-> Unit)? = null
    var goneViewListener: (() -> Unit)? = null

    init {
        initView()
    }

    /**
     * Looked up again from the helper on each access rather than cached.
     */
    private val dataBroadcase: BroadcastRegistry?
        get() = AppBroadcastHelper.getInstance().getBroadcastRegistry()

    /**
     * Room id and anchor uid are read from whichever of the two room types was passed; any other
     * value yields the rid "null" and anchor uid "0".
     */
    private fun initJavascriptInterface() {
        // The rooms pass a RoomInfo, the room drawer a BaseRoomInfo.
        val room = roomInfo
        val options = RoomNavigator.getHtmlUserInfo(
            when (room) { is RoomInfo -> room.rid.toString(); is BaseRoomInfo -> room.rid.toString(); else -> "null" })
        options.anchorUid = when (room) { is RoomInfo -> room.artistuid.toString(); is BaseRoomInfo -> room.artistuid ?: "0"; else -> "0" }
        // If Gson serialization throws, runCatching swallows it and options.roomInfo is left
        // unset.
        roomInfo?.let { bean ->
            runCatching {
                options.roomInfo = Gson().toJson(bean)
            }
        }
        addJavascriptInterface(WebViewInterface(context, options,
            object : BaseWebInterface(context as Activity) {
                // Bridge methods are called on a WebView background thread, so UI work is posted
                // to the main thread.
                override fun closeWebViewPage() {
                    runOnMainThread {
                        goneViewListener?.invoke()
                    }
                }

                override fun adjustWebHeight(webHeight: String) {
                    runOnMainThread {
                        // The page reports its height in dp; "120.7" becomes 120, and a
                        // non-numeric value is ignored.
                        webHeight.trim().toDoubleOrNull()?.let { setBannerHeight(it.toInt()) }
                    }
                }

                override fun setHeightRatio(ratio: String) {

                }

                // Null or empty JSON is ignored; otherwise the raw string goes to the parent
                // layout.
                override fun setLiveAssemblyViewState(json: String?) {
                    if (!TextUtils.isEmpty(json)) {
                        runOnMainThread {
                            setParentLayout(json)
                        }

                    }
                }
            }), "myFun")
    }

    private fun initView() {
        //数据接收广播
        receiver = dataBroadcase?.createReceiver(this)
        val filter = IntentFilter()
        setBroadcastFilter(filter)
        dataBroadcase?.registerReceiver(receiver, filter)

        // 透明背景，透明度为0
        setBackgroundColor(Color.TRANSPARENT)
        background?.alpha = 0

        // 禁止WebView长按事件
        isLongClickable = false

        val webSetting = this.settings

        //允许加载本地文件html  file协议
        webSetting.allowFileAccess = true;
        /* 滚动条覆盖在内容区域内 */
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY;
        //支持js
        webSetting.javaScriptEnabled = true
        //允许js自动打开窗口
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        //设置编码格式
        webSetting.defaultTextEncodingName = "UTF-8"
        //打开页面时，自适应屏幕
        webSetting.useWideViewPort = true
        //缩放至屏幕的大小
        webSetting.loadWithOverviewMode = true

        //启用DOM存储
        webSetting.domStorageEnabled = true
        //允许混合内容
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        //设置webView的字体大小，默认大小为 100
        webSetting.textZoom = 100

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //允许混合内容
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Once the page has loaded, its ready hook is invoked, then adjustWebHeight with
                // the page's own height variable as the argument, and only then the Kotlin
                // onPageFinish callback.
                loadUrl("javascript:pageLoadingComplete()")
                loadUrl("javascript:adjustWebHeight(height)");
                onPageFinish?.invoke()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The result is ignored here; only shouldOverrideUrlLoading acts on it.
                checkUrlHijacked(url, false)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate error cancels the load, so that page is not shown.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A true result consumes the navigation, so the WebView does not load that URL.
                if (checkUrlHijacked(url, false)) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        webChromeClient = WebChromeClient()
        initJavascriptInterface()
    }

    private fun setBroadcastFilter(filter: IntentFilter) {
        filter.apply {
            //网页支付广播
            addAction("action_web_pay_success")
            //刷新心愿礼物墙
            addAction("action_refresh_anchor_wish_gift")
            //关闭主播心愿单
            addAction("action_refresh_anchor_wish_close")
            //直播间的SOCKET数据
            addAction("action_live_room_socket")
        }
    }

    /**
     * Unregisters first so no broadcast reaches a destroyed view, then blanks the page and clears
     * history before destroy; the view cannot be used afterwards.
     */
    fun destroyWebView() {
        dataBroadcase?.unregisterReceiver(receiver)
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        clearHistory()
        destroy()
    }


    /**
     * Only the action string and the bundle are used; what is ignored.
     */
    override fun onReceive(action: String?, what: Int, bundle: Bundle?) {
        when (action) {
            "action_web_pay_success" -> {
                loadUrl("javascript:paySuccess()")
                ToastUtil3.showLong("支付成功")
            }
            "action_refresh_anchor_wish_close" -> {

            }
            "action_refresh_anchor_wish_gift" -> {
                loadUrl("javascript:loadPartpage()")
            }
            "action_live_room_socket" -> {
                if (bundle == null || TextUtils.isEmpty(bundle.getString("chatJson"))) {
                    return
                }
                // JSONObject.quote turns the payload into a JavaScript string literal, e.g.
                // {"a":1} becomes "{\"a\":1}". With the switch at 0 it is run via
                // evaluateJavascript and the result is logged; otherwise it is run via loadUrl.
                if (AppCnfSpHelper.getInstance().webviewRefreshNewSwitch == 0) {
                    evaluateJavascript(
                        "javascript:roomSocket(" + JSONObject.quote(bundle.getString("chatJson")) + ")",
                        JsResultCallback.instance
                    )
                } else {
                    loadUrl("javascript:roomSocket(" + JSONObject.quote(bundle.getString("chatJson")) + ")")
                }

            }
        }

    }

    fun setBannerHeight(heightDp: Int) {
        context?.let {
            val params = layoutParams
            params?.height = dpToPx(it, heightDp)
            layoutParams = params
        }

    }


    fun setBannerWidthHeight(widthDp: Int, heightDp: Int) {
        context?.let {
            val params = layoutParams
            params?.width = dpToPx(it, widthDp)
            params?.height = dpToPx(it, heightDp)
            layoutParams = params
        }

    }

    fun setBannerWebViewUrl(url: String) {
        if (!TextUtils.isEmpty(url)) {
            // Clears the cache, including disk files, before each load; an empty URL changes
            // nothing.
            clearCache(true)
            loadUrl(url)
        }
    }


    /**
     * The height is a fraction of the screen's long side, e.g. 0.25 × 1920 gives 480 px; a
     * non-numeric ratio throws NumberFormatException.
     */
    fun setHeightRatio(ratio: String) {
        context?.let {
            val params = layoutParams
            val longSide = AppGlobals.getScreenLongSide(it)
            params?.height = ((ratio.toDouble() * longSide).toInt())
            layoutParams = params
        }
    }


    fun setParentLayout(params: String?) {
        val parent = parent
        // Only a direct LiveActivityView parent is resized; any other parent leaves the request
        // unused.
        if (parent is LiveActivityView) {
            parent.setLayoutSize(params)
        }

    }
}
