/*
 * Shows an activity center as a web page in a WebView, topped by a row of parent tabs and, when an
 * entry has sub-activities, a row of sub-tabs, all built from a server config. setContentView
 * reads the intent extras, loads the user info, sets up the WebView and its JavaScript bridge, and
 * then requests the config. getActConfig either loads the first entry directly (anchor users) or
 * builds the parent tabs through addParentTitle. Tab clicks and the initial selection go through
 * loadWebUrl, and addChildTitle builds the sub-tabs. The fields url, title, desc and shareJson are
 * written by the bridge and by tab loading, and read by the share button.
 */
package velnelio.m55lp.xizjl.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.umeng.socialize.UMShareAPI
import java.lang.ref.SoftReference
import app.AppGlobals
import app.live.WebViewHelper
import lib.app.core.broadcast.BroadcastHelper
import app.core.AppConfig
import app.core.initAppServices
import app.tracking.StatisticsUtil
import app.util.ActivityStackManager
import app.util.AdjustResizeHelper
import app.util.BaseWebInterface
import app.util.DomainConfigManager
import app.shared.base.util.common.ImageLoadUtil
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.SafeThreadPool
import app.util.ShareHelper2
import app.util.ToastUtil2
import app.util.ToastUtil3
import app.util.ViewUtil
import api.callback.ApiCallbacks
import app.util.api.ApiClient
import api.callback.PermissionRequester
import api.callback.SdkManagerRouter
import lib.statusbar.util.StatusBarHelper
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.ActCenterData
import velnelio.m55lp.xizjl.bean.HtmlUserInfo
import velnelio.m55lp.xizjl.bean.PersonalInfoResult
import velnelio.m55lp.xizjl.bean.RoomInfo
import velnelio.m55lp.xizjl.bean.ShareAdvertise
import velnelio.m55lp.xizjl.bean.SubActivityInfo
import app.live.client.common.httphelp.HttpHelper
import velnelio.m55lp.xizjl.common.util.CustomWebClient
import velnelio.m55lp.xizjl.common.util.WebViewInterface
import app.extension.isUrlHijacked
import velnelio.m55lp.xizjl.fragment.EditUserInfoFragment
import velnelio.m55lp.xizjl.game.GameCenterHelper
import velnelio.m55lp.xizjl.game.UpdateService
import velnelio.m55lp.xizjl.lib.view.widget.RippleImageButton
import velnelio.m55lp.xizjl.login.LoginEntryActivity
import velnelio.m55lp.xizjl.pay.ZhiFuActivity
import velnelio.m55lp.xizjl.view.dpToPx
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.shape.RoundLinearLayout
import velnelio.m55lp.xizjl.view.shape.RoundTextView

/**
 * 活动中心
 */
@SuppressLint("NewApi")
class ActivityCenterActivity : BaseActivity() {

    /**
     * Log tag for the tab-building methods.
     */
    private val TAG: String = ActivityCenterActivity::class.java.simpleName

    /**
     * Bridge built in initWebView and registered on the WebView under the name "myFun"; the page
     * calls back into this activity through it.
     */
    private var webViewInterface: WebViewInterface? = null

    /**
     * Room passed in the "roomInfo" extra; its rid keys the user info and the config request.
     */
    private var mRoomInfo: RoomInfo? = null


    /**
     * Page URL as last stored by the three-argument loadWebUrl or reported by the page through
     * getUrl or shareMessage; the share fallback uses it, and a web login broadcast reloads it.
     */
    internal var url: String? = null

    /**
     * Set true when any activity result arrives and false when sharing starts.
     */
    private var webViewPause = true

    /**
     * User info fetched by room id in initHtmlInfo and handed to both bridge objects.
     */
    private var info: HtmlUserInfo? = null
    /**
     * JSON share parameters pushed by the page through getShareParams; while empty or "undefined",
     * the share button builds its own share data instead.
     */
    internal var shareJson = ""

    /**
     * Title of the tab last loaded; also used as the share content in the fallback share.
     */
    private var desc: String? = null

    private var advertiseMentTitle: String? = null

    /**
     * Last offset passed to smoothScrollTo, shared by both tab strips, so a scroll to an unchanged
     * offset is skipped.
     */
    private var lastScrollX = 0

    private var title: String? = null

    /**
     * From the "activityId" extra, empty when absent; sent with the config request.
     */
    private var activityId = ""

    /**
     * From the "isFromLiveRoom" extra. When true the screen runs as an overlay: no theme change,
     * transparent status bar, hidden title bar, 70% height, a tap outside closes it, and config
     * type 1 is requested.
     */
    private var isFromLiveRoom: Boolean = false

    private var mTTAdProvider: WebViewHelper? = null

    /**
     * Readiness reported by the ad helper; every URL loaded through loadWebUrl carries it as the
     * isInitSuccess query parameter.
     */
    private var isInitSuccess: Boolean = false

    /**
     * When true, pressing back also opens the login screen or the main tabs, depending on whether
     * a user is signed in.
     */
    private var isLoginIn: Boolean = false

    /**
     * When true, the schemes listed in shouldOverrideUrlLoading are handed to openBrowser instead
     * of the default handling.
     */
    private var isThirdBlue: Boolean = false

    /**
     * Created during construction, so it posts to the thread that built the activity; bridge
     * callbacks use it to show toasts and to change views.
     */
    @SuppressLint("HandlerLeak")
    val mHandler: Handler = ActivityCenterHandler()

    /**
     * Wires the back button and, in overlay mode, the outside area to finish, and the share icon
     * to either page-provided or locally built share data.
     */
    override fun initEvents() {
        super.initEvents()
        if (isFromLiveRoom) {
            val outSideView = findViewById<View>(R.id.outSideView)
            outSideView?.setOnClickListener { finish() }
        }
        val backIv = findViewById<RippleImageButton>(R.id.backIv)
        backIv?.setOnClickListener { finish() }

        val shareIv = findViewById<ImageView>(R.id.shareIv)
        shareIv?.setOnClickListener(View.OnClickListener {
            // Fallback share, for example shareJson "" and title null: title becomes the
            // app_activity string, and the share carries that title, the current url and desc.
            if (TextUtils.isEmpty(shareJson) || TextUtils.equals(shareJson, "undefined")) {
                StatisticsUtil.onEventDefault("95000")
                val advertise = ShareAdvertise()
                if (TextUtils.isEmpty(title)) {
                    title = getString(R.string.app_activity)
                }
                advertise.setShareTitle(title)
                advertise.setShareUrl(url)
                advertise.setShareContent(desc)
                ShareHelper2.share(this@ActivityCenterActivity, advertise)
                return@OnClickListener
            }
            // The page supplied share JSON, so it is passed on unchanged.
            shareAdvertise(shareJson)
        })
    }

    /**
     * Routes results: result 20 for request 31 opens the payment screen; a permission result, once
     * permissions are held, records the grant, starts app services and goes to the main screen.
     * Every result is also forwarded to the share SDK at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewPause = true
        // Result 20 for request 30 matches here and does nothing, which keeps it out of the
        // permission branch below.
        if (resultCode == 20 && requestCode == 30) {
        } else if (resultCode == 20 && requestCode == 31) {
            ZhiFuActivity.start(this)
        } else if (requestCode == PermissionRequester.REQUEST_CODE && PermissionRequester.getInstance()
            .hasPermissions(this)
        ) {
            AppConfig.getInstance()
                .setHaveGrantedPermission(true)
            initAppServices()
            goMain()
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back closes this screen directly rather than stepping back through the web history. No super
     * call is made, so the press is ignored when the WebView is missing.
     */
    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webContainer)
        if (webView != null) {
            if (isLoginIn) {
                if (AppGlobals.currentUser == null) {
                    val intent = Intent()
                    intent.setClass(this, LoginEntryActivity::class.java)
                    startActivity(intent)
                } else {
                    startActivity(Intent(this, MainTabActivity::class.java))
                }
            }
            finish()
        }
    }

    /**
     * Releases the ad helper and the progress dialog, then tears down the WebView. Exceptions from
     * the teardown are swallowed so destruction always completes.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTTAdProvider?.onRelease()
        dismissProgressDialog()
        try {
            val webView = findViewById<WebView>(R.id.webContainer)
            webView?.destroy()
            val mWebView = findViewById<WebView>(R.id.webContainer)
            mWebView?.loadUrl("javascript:endAudio()")
            // Cancels pending requests registered for this class, such as the personal info call
            // that jump2Info registers with addCall.
            ActivityStackManager.companion.getInstance().cancel(ActivityCenterActivity::class.java)
        } catch (e: Exception) {
        }

    }

    override fun onPause() {
        super.onPause()
        // Ends the page-statistics session that onResume starts.
        StatisticsUtil.onPageEndByObject(this)
        StatisticsUtil.onPause(this)
    }


    /**
     * On "action_web_login_success" it refreshes the user info, reloads the current page and
     * reinstalls the download listener and the bridge. On "action_web_pay_success" it calls
     * paySuccess() in the page.
     */
    override fun onReceive(action: String, type: Int, bundle: Bundle) {
        super.onReceive(action, type, bundle)
        if (TextUtils.equals("action_web_login_success", action)) {
            // Without the WebView there is nothing to refresh, so the broadcast is ignored.
            val webView = findViewById<WebView>(R.id.webContainer) ?: return
            //登录成功
            initHtmlInfo()
            if (url != null) {
                loadWebUrl(url!!)
            }
            // Unlike the listener set in initWebView, this one also opens non-.apk downloads
            // through an external ACTION_VIEW handler.
            webView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
                    val intent = Intent(this@ActivityCenterActivity, UpdateService::class.java)
                    // The download name prefers advertiseMentTitle and falls back to title; the
                    // other extras tell UpdateService how to install and label the package.
                    intent.putExtra("KeyGameName", if (advertiseMentTitle == null) title else advertiseMentTitle)
                    intent.putExtra("KeyDownUrl", url)
                    intent.putExtra("installpattern", 0)
                    intent.putExtra("KeyGameFrom", GameCenterHelper.GAME_TYPE_LIVE)
                    intent.putExtra("KeyGameType", 4)
                    startService(intent)
                } else {
                    // Non-.apk links go to whatever app handles them; if none can, the exception
                    // is ignored.
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            })
            if (webView != null) {
                // Replaces the "myFun" bridge with one bound to the refreshed info and type 1;
                // this bridge only records the URL the page reports.
                webView.addJavascriptInterface(
                    WebViewInterface(
                        this, info,
                        object : BaseWebInterface(this@ActivityCenterActivity, info!!.rid.toString(), 1) {
                            override fun getUrl(info: String) {
                                url = info
                            }
                        }), "myFun"
                )
            }
        } else if (TextUtils.equals("action_web_pay_success", action)) {
            //支付成功
            if (findViewById<WebView>(R.id.webContainer) != null) {
                val mWebView = findViewById<WebView>(R.id.webContainer)
                // Lets the page react to a completed payment by calling its paySuccess() function.
                mWebView?.loadUrl("javascript:paySuccess()")
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Starts the page-statistics session that onPause ends.
        StatisticsUtil.onPageStartByObject(this)
        StatisticsUtil.onResume(this)
    }

    override fun onStop() {
        super.onStop()
        try {
            val mWebView = findViewById<WebView>(R.id.webContainer)
            // Asks the page to stop audio whenever the screen leaves view; errors from the call
            // are ignored.
            mWebView?.loadUrl("javascript:endAudio()")
        } catch (e: Exception) {
        }

    }

    /**
     * onReceive handles the login and pay actions below; "action_ad_dialog" is added to the filter
     * as well.
     */
    override fun setBroadcastFilter(filter: IntentFilter) {
        super.setBroadcastFilter(filter)

        filter.addAction("action_web_login_success")
        filter.addAction("action_web_pay_success")
        filter.addAction("action_ad_dialog")
    }

    /**
     * The order matters: extras are read first because the theme must be set before the layout is
     * inflated, and the room must be known before initHtmlInfo. The ad helper must set
     * isInitSuccess before any URL is built, and info must exist before initWebView creates the
     * bridge.
     */
    @SuppressLint("SetJavaScriptEnabled", "WrongViewCast")
    override fun setContentView() {
        isFromLiveRoom = intent.getBooleanExtra("isFromLiveRoom", false)
        mRoomInfo = intent.getSerializableExtra("roomInfo") as RoomInfo?
        activityId = intent.getStringExtra("activityId") ?: ""
        // Only the full-screen mode switches to AppTheme; the overlay keeps its current theme.
        if (!isFromLiveRoom) {
            setTheme(R.style.AppTheme)
        }
        setContentView(R.layout.activity_activity_center_layout)
        val titleTv = findViewById<TextView>(R.id.titleTv)
        // Initial title; later replaced by the tab title in loadWebUrl or by setNavTitle.
        titleTv?.setText("活动中心")
        initTTadProvider()
        initHtmlInfo()
        initWebView()
        getActConfig()
        // Attached after the layout exists.
        AdjustResizeHelper.attach(this)
    }

    /**
     * Overlay mode hides the title bar, makes the status bar and bgView transparent and limits
     * bgView to 70% of its constraint height. Full-screen mode uses a white, light-mode status bar
     * offset for the title bar.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        if (isFromLiveRoom) {
            StatusBarHelper.setTransparent(this)
            val titleBarLayout = findViewById<RelativeLayout>(R.id.titleBarLayout)
            if (titleBarLayout != null) {
                setVisibleOrGone(titleBarLayout, false)
            }
            val outSideView = findViewById<View>(R.id.bgView)
            outSideView?.setBackgroundColor(Color.TRANSPARENT)
            val params = outSideView?.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentHeight = 0.7f
        } else {
            StatusBarHelper.setTranslucentForView(
                this,
                0,
                findViewById<RelativeLayout>(R.id.titleBarLayout)
            )
            StatusBarHelper.setColor(
                this,
                Color.WHITE
            )
            StatusBarHelper.setLightMode(this)
        }
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    /**
     * Opens the main tabs and closes this screen through RoomNavigator.
     */
    private fun goMain() {
        startActivity(Intent(this, MainTabActivity::class.java))
        RoomNavigator.closeActivity(this, true)
    }

    /**
     * When no room was passed, mRoomInfo?.rid.toString() yields the string "null", and that string
     * is used as the lookup key.
     */
    private fun initHtmlInfo() {
        info = RoomNavigator.getHtmlUserInfo(mRoomInfo?.rid.toString())
    }

    /**
     * isInitSuccess stays false if no ad helper is returned; otherwise it takes the helper's web
     * view readiness.
     */
    private fun initTTadProvider() {
        mTTAdProvider = SdkManagerRouter.getTTAdManager(this)
        if (mTTAdProvider != null) {
            mTTAdProvider?.attachActivity(this)
            isInitSuccess = mTTAdProvider?.isWebViewReady()!!
        }
    }

    /**
     * Enables JavaScript, DOM storage, file access, window opening, a wide viewport and UTF-8
     * text. Mixed content runs in compatibility mode on Lollipop and later. The layer type is
     * hardware from KitKat on and software on Honeycomb up to KitKat.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val mWebView = findViewById<WebView>(R.id.webContainer)
        val settings = mWebView?.settings

        val v = Build.VERSION.SDK_INT

        settings?.allowFileAccess = true
        val wc = findViewById<WebView>(R.id.webContainer)
        wc?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        //页面支持js
        settings?.javaScriptEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.defaultTextEncodingName = "UTF-8"
        settings?.useWideViewPort = true
        settings?.loadWithOverviewMode = true
        settings?.domStorageEnabled = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            val mWebView = findViewById<WebView>(R.id.webContainer)
            mWebView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (v >= Build.VERSION_CODES.KITKAT) {
            val mWebView = findViewById<WebView>(R.id.webContainer)
            mWebView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (v >= Build.VERSION_CODES.HONEYCOMB && v < Build.VERSION_CODES.KITKAT) {
            val mWebView = findViewById<WebView>(R.id.webContainer)
            mWebView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val mWebView = findViewById<WebView>(R.id.webContainer)
            if (mWebView != null) {
                val settings = mWebView.settings
                settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        val mWebView2 = findViewById<WebView>(R.id.webContainer)
        if (mWebView2 != null) {
            // Page start shows the progress bar over a white background; page finish hides it and
            // makes mainContent transparent, so the overlay's backdrop shows through.
            mWebView2.webViewClient = object : CustomWebClient(
                this@ActivityCenterActivity, false
            ) {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    val webProgress = findViewById<ProgressBar>(R.id.webProgressbar)
                    if (webProgress != null) {
                        setVisibleOrGone(webProgress, false)
                    }
                    val mainContent = findViewById<FrameLayout>(R.id.mainContent)
                    mainContent?.setBackgroundColor(Color.parseColor("#00000000"))
                }

                override fun onPageStartIntercept() {
                    super.onPageStartIntercept()
                    val progressBar = findViewById<ProgressBar>(R.id.webProgressbar)
                    if (progressBar != null) {
                        setVisibleOrGone(progressBar, true)
                    }
                    val mainContent = findViewById<FrameLayout>(R.id.mainContent)
                    mainContent?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    // Shows one generic toast for any load error; the page stays as it is.
                    ToastUtil3.showShort("Failed loading app!")
                }

                // HTTP(S) requests go to the base client, and blob:, data and about: return null
                // so the WebView loads them itself. Any other scheme is launched as a browsable
                // VIEW intent, and the WebView still gets null.
                override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                    if (url.startsWith("http") || url.startsWith("https")) {
                        return super.shouldInterceptRequest(view, url)
                    } else {
                        try {
                            if (url.startsWith("blob:") || url.startsWith("data") || url.startsWith("about:")) {
                                return null
                            }
                            //会跳转其他应用
                            val intent2 = Intent("android.intent.action.VIEW", Uri.parse(url))
                            // As a browser does: a page may only open apps that take links from the web.
                            intent2.addCategory(Intent.CATEGORY_BROWSABLE)
                            startActivity(intent2)
                        } catch (e2: Exception) {
                            // The toast is posted through mHandler so it runs on the handler's
                            // thread rather than in the request callback.
                            mHandler.post { RoomNavigator.showToast("暂未安装相关应用") }
                        }

                    }
                    return null
                }

                // Returning true means the activity has handled the URL and the WebView does not
                // load it. That happens for the isThirdBlue schemes sent to openBrowser and for
                // alipays: links; every other URL goes to the base client.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (isThirdBlue && url != null && (url.startsWith("weixin://") || url.startsWith("mailto://") || url.startsWith(
                            "tel://"
                        ) || url.startsWith("dianping://") || url.startsWith("openapp.jdmobile://") || url.startsWith(
                            "alipays://"
                        ))
                    ) {
                        openBrowser(url)
                    } else if (url != null && url.startsWith("alipays://")) {
                        // Without an app for the alipays scheme, a payment-failure toast is shown
                        // and the link is still consumed.
                        if (!checkAliPayInstalled()) {
                            ToastUtil2.showToast(AppGlobals.appContext, "支付失败!支付宝未安装!")
                        } else {
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                            startActivity(intent)
                        }
                    } else {
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                    return true
                }
            }
        }

        val mWc = findViewById<WebView>(R.id.webContainer)
        // Only .apk downloads start UpdateService; other downloads are dropped until a web login
        // broadcast installs the broader listener.
        mWc?.setDownloadListener(DownloadListener { url, _, _, _, _ ->
            if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
                val intent = Intent(this@ActivityCenterActivity, UpdateService::class.java)
                intent.putExtra("KeyGameName", if (advertiseMentTitle == null) title else advertiseMentTitle)
                intent.putExtra("KeyDownUrl", url)
                intent.putExtra("installpattern", 0)
                intent.putExtra("KeyGameFrom", GameCenterHelper.GAME_TYPE_LIVE)
                intent.putExtra("KeyGameType", 4)
                startService(intent)
            }
        })

        // Main bridge, type 4, keyed by the room id of the current info; its callbacks update the
        // title, the share state, the navigation and the loaded URL.
        webViewInterface = WebViewInterface(
            this, info,
            object : BaseWebInterface(this@ActivityCenterActivity, info?.rid.toString(), 4) {

                // The title comes from the first non-empty value in order: the page's navTitle,
                // then title, then advertiseMentTitle, then title_activity_detail. The change is
                // posted to the UI thread before any view is touched.
                override fun setNavTitle(navTitle: String) {
                    SafeThreadPool.runOnUiThread {
                        if (!TextUtils.isEmpty(navTitle)) {
                            val titleTv = findViewById<TextView>(R.id.titleTv)
                            titleTv?.text = navTitle
                        } else if (!TextUtils.isEmpty(title)) {
                            val titleTv = findViewById<TextView>(R.id.titleTv)
                            titleTv?.text = title
                        } else if (!TextUtils.isEmpty(advertiseMentTitle)) {
                            val titleTv = findViewById<TextView>(R.id.titleTv)
                            titleTv?.text = advertiseMentTitle
                        } else {
                            val titleTv = findViewById<TextView>(R.id.titleTv)
                            titleTv?.setText(R.string.title_activity_detail)
                        }
                    }
                }

                override fun shareMessage(shareUrl: String) {
                    // The page's share URL replaces url, so both the fallback share and a web
                    // login reload use it.
                    url = shareUrl
                }

                override fun getUrl(info: String) {
                    url = info
                }

                // Opens the page's link in a separate dialog-style activity with no room id and
                // show_type 2; the call is skipped once the activity is destroyed.
                override fun showFullScreenDialog(dialogLink: String) {
                    super.showFullScreenDialog(dialogLink)
                    if (!isDestroyed) {
                        val intent = Intent(this@ActivityCenterActivity, LiveRoomWebCenterDialogActivity::class.java)
                        intent.putExtra("roomId", "")
                        intent.putExtra("url", dialogLink)
                        intent.putExtra("show_type", 2)
                        intent.putExtra("isLoading", false)
                        startActivity(intent)
                    }
                }

                // The page closing its dialog closes this screen as well.
                override fun dismissFullScreenDialog() {
                    super.dismissFullScreenDialog()
                    if (!isFinishing) {
                        finish()
                    }
                }

                override fun getShareParams(json: String) {
                    shareJson = json
                }

                override fun startAdvertise(title: String, url: String) {
                    try {
                        AdvertiseActivity.start(this@ActivityCenterActivity, false, true, url, title)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A value of 0 hides the share icon, and any other value shows it; the change is
                // posted through mHandler.
                override fun getShareBtnShowState(show: Int) {
                    super.getShareBtnShowState(show)
                    mHandler.post {
                        val shareIv = findViewById<ImageView>(R.id.shareIv)
                        if (show == 0) {
                            ViewUtil.hide(shareIv)
                        } else {
                            ViewUtil.show(shareIv)
                        }
                    }
                }

                // Posted to the WebView so the load runs on its thread. The one-argument
                // loadWebUrl leaves url, desc, the title and the share icon unchanged.
                override fun backLoadUrl(url: String) {
                    mWebView?.post { loadWebUrl(url) }
                }

                override fun resetWebViewBackground() {
                    super.resetWebViewBackground()
                    // Clears both the colour and the background drawable's alpha so the WebView is
                    // fully see-through.
                    mWebView?.setBackgroundColor(0)
                    mWebView?.background?.alpha = 0
                }

                override fun doShareavascript(json: String) {
                    // Shares the page's JSON directly, without storing it in shareJson.
                    runOnUiThread { shareAdvertise(json) }
                }

                // Each jump sends "act_set_main_tab_position" with a tab position (and here an
                // index of 1) to whatever main screen listens for it, then closes this screen.
                override fun jump2Mv() {
                    LogUtil.logDebug("AdvertiseActivity:jump2Mv")
                    val bundle = Bundle()
                    bundle.putInt("position", 1)
                    bundle.putInt("index", 1)
                    BroadcastHelper.getInstance()
                        .send("act_set_main_tab_position", bundle)
                    finish()
                }

                // Same as jump2Mv but with index 2.
                override fun jump2Video() {
                    LogUtil.logDebug("AdvertiseActivity:jump2Video")
                    val bundle = Bundle()
                    bundle.putInt("position", 1)
                    bundle.putInt("index", 2)
                    BroadcastHelper.getInstance()
                        .send("act_set_main_tab_position", bundle)
                    finish()
                }

                // Same position and index as jump2Mv, plus item 0.
                override fun jump2Square() {
                    LogUtil.logDebug("AdvertiseActivity:jump2Square")
                    val bundle = Bundle()
                    bundle.putInt("position", 1)
                    bundle.putInt("index", 1)
                    bundle.putInt("item", 0)
                    BroadcastHelper.getInstance()
                        .send("act_set_main_tab_position", bundle)
                    finish()
                }

                // Selects tab position 0 with no index.
                override fun jump2Main() {
                    val bundle = Bundle()
                    bundle.putInt("position", 0)
                    BroadcastHelper.getInstance()
                        .send("act_set_main_tab_position", bundle)
                    finish()
                }

                override fun closeWebViewPage() {
                    super.closeWebViewPage()
                    finish()
                }

                // Ignored when nobody is signed in, and a uid of 0 only shows an error toast.
                // Otherwise it shows a progress dialog, fetches the user's personal info and opens
                // the edit screen with it. The dialog closes even when the result is empty.
                override fun jump2Info() {
                    if (AppGlobals.currentUser == null) {
                        return
                    }
                    LogUtil.logDebug("AdvertiseActivity:jump2Info")
                    if (AppGlobals.currentUser!!.uid == 0L) {
                        //参数错误
                        mHandler.post {
                            ToastUtil2.showDefaultToast(
                                "参数错误!"
                            )
                        }
                        return
                    }
                    showProgressDialog("加载中...")
                    val personalInfoCall = ApiClient.getInstance()
                        .getPersonalInfo(0, AppGlobals.currentUser!!.uid, SoftReference(object :
                            ApiCallbacks.PersonalInfoCallback {
                            override fun getData(result: PersonalInfoResult?) {
                                dismissProgressDialog()
                                if (result == null || result.data == null) {
                                    return
                                }
                                EditUserInfoFragment.start(
                                    this@ActivityCenterActivity, result.data
                                )
                            }
                        })
                        )
                    // Registering the call lets onDestroy cancel it if the screen closes before
                    // the response arrives.
                    ActivityStackManager.companion.getInstance()
                        .addCall(ActivityCenterActivity::class.java, personalInfoCall)
                }
            })
        val webView = findViewById<WebView>(R.id.webContainer)
        if (webView != null) {
            // Registers the bridge under "myFun", the name both bridge setups share.
            webView.addJavascriptInterface(webViewInterface!!, "myFun")
        }
    }

    /**
     * Requests config type 1 for the overlay and 2 for full screen. Anchors get only the first
     * entry loaded, with its sub-tabs and no parent tabs. Everyone else gets one parent tab per
     * entry, and the first entry with is_selected == 1 is preselected (index 0 if none is). For
     * example, with four entries and only index 2 selected, tab 2 is highlighted and its page
     * loads while the tabs are added.
     */
    private fun getActConfig() {
        HttpHelper.getInstance()
            .getActCenterConfig(this@ActivityCenterActivity::class.java, if (isFromLiveRoom) 1 else 2, mRoomInfo?.rid.toString(), activityId) {
                // A failed or empty response leaves the WebView blank and the tab rows untouched.
                if (it == null || it.data == null) {
                    return@getActCenterConfig
                }
                if (AppGlobals.currentUser != null && AppGlobals.currentUser!!.is_anchor == 1) {
                    if (!it.data.isEmpty()) {
                        val actCenterData = it.data[0]
                        if (actCenterData.sub_act_list != null && !actCenterData.sub_act_list.isEmpty()) {
                            val info = obtainRealSubActivityInfo(actCenterData.sub_act_list)
                            // A selected sub-activity's link wins; the entry's own act_url is used
                            // only when that link is empty, and the sub-tabs are built either way.
                            if (!TextUtils.isEmpty(info.link)) {
                                loadWebUrl(info.link, info.act_name, info.is_share == 1)
                            } else if (!TextUtils.isEmpty(actCenterData.act_url)) {
                                loadWebUrl(actCenterData.act_url, actCenterData.act_type_name, actCenterData.is_share() == 1)
                            }
                            addChildTitle(actCenterData, actCenterData.sub_act_list)
                        } else {
                            loadWebUrl(actCenterData.act_url, actCenterData.act_type_name, actCenterData.is_share() == 1)
                        }
                    }
                } else {
                    val actTitleLayout = findViewById<LinearLayout>(R.id.actTitleLayout)
                    actTitleLayout?.removeAllViews()
                    var selectIndex = 0
                    for (index in it.data.indices) {
                        if (it.data[index].is_selected() == 1) {
                            selectIndex = index
                            break
                        }
                    }
                    for ((index, value) in it.data.withIndex()) {
                        addParentTitle(index, value, selectIndex)
                    }
                }
            }
    }

    internal fun loadWebUrl(webUrl: String?) {
        if (webUrl != null) {
            var loadUrl = DomainConfigManager.companion.getInstance()
                .replaceDomain(webUrl)
            loadUrl = if (loadUrl.contains("?")) {
                "$loadUrl&isInitSuccess=$isInitSuccess"
            } else {
                "$loadUrl?isInitSuccess=$isInitSuccess"
            }
            if (!isUrlHijacked(loadUrl)) {
                val webContainer = findViewById<WebView>(R.id.webContainer)
                webContainer?.loadUrl(loadUrl)
            } else {
                val webContainer = findViewById<WebView>(R.id.webContainer)
                webContainer?.postDelayed({
                    if (!isFinishing && !isDestroyed)
                        finish()
                }, 3000)
            }
        }
    }

    /**
     * Same URL building and hijack check as the one-argument version, but it also sets the share
     * icon's visibility and stores url and desc. The share icon changes even when the URL is empty
     * and nothing else happens.
     */
    private fun loadWebUrl(webUrl: String?, title: String?, isShare: Boolean) {
        val shareIv = findViewById<ImageView>(R.id.shareIv)
        if (shareIv != null) {
            setVisibleOrGone(shareIv, isShare)
        }
        if (webUrl == null || TextUtils.isEmpty(webUrl)) {
            return
        }
        var loadUrl = DomainConfigManager.companion.getInstance()
            .replaceDomain(webUrl)
        loadUrl = if (loadUrl.contains("?")) {
            "$loadUrl&isInitSuccess=$isInitSuccess"
        } else {
            "$loadUrl?isInitSuccess=$isInitSuccess"
        }
        // The stored url already carries the replaced domain and the isInitSuccess parameter, so
        // both sharing and a login reload use that form.
        url = loadUrl
        desc = title
        val titleTv = findViewById<TextView>(R.id.titleTv)
        titleTv?.text = desc

        if (!isUrlHijacked(loadUrl)) {
            val webContainer = findViewById<WebView>(R.id.webContainer)
            webContainer?.loadUrl(loadUrl)
        } else {
            val webContainer = findViewById<WebView>(R.id.webContainer)
            webContainer?.postDelayed({
                if (!isFinishing && !isDestroyed)
                    finish()
            }, 3000)
        }
    }


    /**
     * Opens the URL in an external app only when some activity resolves it, and then closes this
     * screen; otherwise nothing happens.
     */
    private fun openBrowser(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val componentName = intent.resolveActivity(packageManager)
        if (componentName != null) {
            startActivity(intent)
            finish()
        }
    }

    /**
     * Index of the clicked parent tab, -1 until the first click. The initial selection does not
     * set it, so the first click on the preselected tab still reloads that tab's page.
     */
    private var lastSelectIndex = -1
    /**
     * Index of the clicked sub-tab, -1 when none is clicked; a parent tab change resets it, and
     * when set it overrides is_selected in addChildTitle.
     */
    private var lastChildSelectIndex = -1

    /**
     * Builds one pill-shaped parent tab: a 15dp icon and a 14sp label with 15dp corners. The
     * selected tab is pink with white text and the selected image; others are light grey with grey
     * text and the unselected image. In overlay mode every tab uses the selected image and white
     * text, and unselected tabs are dark translucent.
     */
    private fun addParentTitle(index: Int, actCenterData: ActCenterData, selectIndex: Int) {
        LogUtil.logDebugTagged(TAG, "addParentTitle index--$index")
        try {
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            if (index == selectIndex || isFromLiveRoom) {
                if (actCenterData.act_type_sel_img != null) {
                    ImageLoadUtil.loadPlain(
                        this@ActivityCenterActivity,
                        actCenterData.act_type_sel_img, imageView
                    )
                }
            } else {
                if (actCenterData.act_type_unsel_img != null) {
                    ImageLoadUtil.loadPlain(
                        this@ActivityCenterActivity,
                        actCenterData.act_type_unsel_img, imageView
                    )
                }
            }
            val textView = TextView(this)
            textView.textSize = 14f
            if (index == selectIndex || isFromLiveRoom) {
                textView.setTextColor(Color.WHITE)
            } else {
                textView.setTextColor(Color.parseColor("#666666"))
            }
            textView.text = actCenterData.act_type_name
            val roundLinearLayout = RoundLinearLayout(this)
            // The entry is stored in the tag so the click handler can reload each tab's image.
            roundLinearLayout.tag = actCenterData
            roundLinearLayout.orientation = LinearLayout.HORIZONTAL
            roundLinearLayout.gravity = Gravity.CENTER
            roundLinearLayout.delegate.setRippleEnable(false)
            roundLinearLayout.delegate
                .setBackgroundColor(
                    if (index == selectIndex) Color.parseColor("#FF567B") else if (isFromLiveRoom) Color.parseColor(
                        "#66000000"
                    ) else Color.parseColor("#F8F8F8")
                )
            roundLinearLayout.delegate
                .setCornerRadius(dpToPx(this, 15.0f))
            roundLinearLayout.addView(
                imageView,
                LinearLayout.LayoutParams(
                    dpToPx(
                        this@ActivityCenterActivity,
                        15f
                    ), dpToPx(this, 15f)
                )
            )
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.marginStart = dpToPx(this, 6f)
            roundLinearLayout.addView(textView, layoutParams)
            roundLinearLayout.setPadding(
                dpToPx(
                    this@ActivityCenterActivity,
                    15f
                ), dpToPx(this, 5f), dpToPx(this, 15f), dpToPx(this, 5f)
            )
            val mLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The first tab gets an extra 13dp start margin; startScroll subtracts the same 13dp
            // for this strip.
            if (index == 0) {
                mLayoutParams.marginStart = dpToPx(this, 13f)
            }
            mLayoutParams.marginEnd = dpToPx(this, 13f)
            // Restyles every tab against the clicked view and finds the clicked index. A click on
            // the already-selected index stops after the restyle; otherwise it records the index,
            // resets the sub-tab choice, scrolls and loads.
            roundLinearLayout.setOnClickListener { view ->
                val actLayout = findViewById<LinearLayout>(R.id.actTitleLayout)
                val childCount = actLayout.childCount
                var tempScrollIndex = -1
                for (i in 0 until childCount) {
                    val child = findViewById<LinearLayout>(R.id.actTitleLayout).getChildAt(i)
                    if (child is RoundLinearLayout) {
                        val childAt = child.getChildAt(0)
                        val childAt1 = child.getChildAt(1)
                        // Overlay tabs all keep the selected image, so their icons are not
                        // swapped.
                        if (childAt is ImageView && !isFromLiveRoom) {
                            if (child == view) {
                                val data = child.tag as ActCenterData
                                if (data.act_type_sel_img != null) {
                                    ImageLoadUtil.loadPlain(
                                        this@ActivityCenterActivity,
                                        data.act_type_sel_img, childAt
                                    )
                                }
                            } else {
                                val data = child.tag as ActCenterData
                                if (data.act_type_unsel_img != null) {
                                    ImageLoadUtil.loadPlain(
                                        this@ActivityCenterActivity,
                                        data.act_type_unsel_img, childAt
                                    )
                                }
                            }
                        }
                        if (childAt1 is TextView) {
                            if (child == view || isFromLiveRoom) {
                                childAt1.setTextColor(Color.WHITE)
                            } else {
                                childAt1.setTextColor(Color.parseColor("#666666"))
                            }
                        }
                        // Kotlin reads this as if (clicked) {record the index; pink} else
                        // isFromLiveRoom.let { ... }, so the let only picks the colour for
                        // unclicked tabs.
                        child.delegate
                            .setBackgroundColor(
                                if (child == view) {
                                    tempScrollIndex = i
                                    Color.parseColor("#FF567B")
                                } else isFromLiveRoom
                            .let { if (it) Color.parseColor("#66000000") else Color.parseColor("#F8F8F8") })
                    }
                }
                if (lastSelectIndex == tempScrollIndex) {
                    return@setOnClickListener
                }
                lastSelectIndex = tempScrollIndex
                lastChildSelectIndex = -1
                startScroll(
                    findViewById(R.id.actTitleScrollView),
                    findViewById(R.id.actTitleLayout),
                    lastSelectIndex
                )
                if (actCenterData.sub_act_list != null && !actCenterData.sub_act_list.isEmpty()) {
                    // Because lastChildSelectIndex was just reset to -1, this always takes the
                    // first is_selected sub-activity, or the first one if none is selected.
                    val info =
                        if (lastChildSelectIndex != -1 && lastChildSelectIndex < actCenterData.sub_act_list.size) actCenterData.sub_act_list[lastChildSelectIndex]
                        else obtainRealSubActivityInfo(actCenterData.sub_act_list)
                    loadWebUrl(info.link, info.act_name, info.is_share == 1)
                    addChildTitle(actCenterData, actCenterData.sub_act_list)
                } else {
                    // An entry without sub-activities hides the sub-tab row left by a previous
                    // tab.
                    val subActRl = findViewById<RoundLinearLayout>(R.id.subActTitleRl)
                    subActRl?.visibility = View.GONE
                    loadWebUrl(
                        actCenterData.act_url,
                        actCenterData.act_type_name, actCenterData.is_share() == 1
                    )
                }
            }
            val actLayout = findViewById<LinearLayout>(R.id.actTitleLayout)
            if (actLayout != null) {
                actLayout.addView(roundLinearLayout, mLayoutParams)
            }
            val actScroll = findViewById<HorizontalScrollView>(R.id.actTitleScrollView)
            actScroll?.visibility = View.VISIBLE
            // The preselected tab loads its page and builds its sub-tabs while the tabs are being
            // added, so no click is needed on first display.
            if (index == selectIndex) {
                if (actCenterData.sub_act_list != null && !actCenterData.sub_act_list.isEmpty()) {
                    val info = obtainRealSubActivityInfo(actCenterData.sub_act_list)
                    if (!TextUtils.isEmpty(info.link)) {
                        loadWebUrl(info.link, info.act_name, info.is_share == 1)
                    } else if (!TextUtils.isEmpty(actCenterData.act_url)) {
                        loadWebUrl(
                            actCenterData.act_url, actCenterData.act_type_name,
                            actCenterData.is_share() == 1
                        )
                    }
                    addChildTitle(actCenterData, actCenterData.sub_act_list)
                } else {
                    loadWebUrl(
                        actCenterData.act_url, actCenterData.act_type_name,
                        actCenterData.is_share() == 1
                    )
                }
            }
        } catch (e: Exception) {
            // Any exception stops building this tab and is only logged; the remaining tabs are
            // still attempted by the caller's loop.
            LogUtil.logDebugTagged(TAG, "addParentTitle e--$e")
        }
    }

    /**
     * Builds one sub-tab: a label centred in a RelativeLayout, with an 18×3dp white bar 6dp above
     * the bottom. The selected tab uses tab_font_color and a visible bar; the rest are white with
     * the bar INVISIBLE, so every tab keeps the same layout.
     */
    private fun addChildTitle(
        index: Int,
        info: SubActivityInfo,
        actCenterData: ActCenterData,
        selectIndex: Int
    ) {
        try {
            val textView = TextView(this)
            textView.textSize = 14f
            if (index == selectIndex) {
                try {
                    // An unparseable tab_font_color makes Color.parseColor throw; the catch keeps
                    // the default text colour.
                    if (!TextUtils.isEmpty(info.tab_font_color)) {
                        textView.setTextColor(Color.parseColor(info.tab_font_color))
                    }
                } catch (e: Exception) {
                }

            } else {
                textView.setTextColor(Color.WHITE)
            }
            textView.text = info.act_name
            val round = RoundTextView(this)
            round.delegate.setBackgroundColor(Color.WHITE)
            round.delegate
                .setCornerRadius(dpToPx(this, 2.0f))
            round.visibility = if (index == selectIndex) View.VISIBLE else View.INVISIBLE
            val relativeLayout = RelativeLayout(this)
            relativeLayout.tag = info
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            relativeLayout.addView(textView, layoutParams)
            val mLayoutParams = RelativeLayout.LayoutParams(
                dpToPx(
                    this@ActivityCenterActivity,
                    18f
                ), dpToPx(this, 3f)
            )
            mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mLayoutParams.bottomMargin = dpToPx(this, 6f)
            relativeLayout.addView(round, mLayoutParams)
            relativeLayout.setPadding(
                dpToPx(
                    this@ActivityCenterActivity,
                    15f
                ), 0, dpToPx(this, 15f), 0
            )
            val mLParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Marks the clicked sub-tab with its own font colour and bar, and paints the row with
            // its tab_bg_color; runCatching skips colours that fail to parse. Others turn white
            // with a hidden bar. A repeat click on the same index stops there; otherwise it
            // scrolls and loads the link, or the parent's act_url if the link is empty.
            relativeLayout.setOnClickListener { view ->
                val actLayout = findViewById<LinearLayout>(R.id.subActTitleLayout)
                val childCount = actLayout.childCount
                var tempScrollIndex = -1
                for (i in 0 until childCount) {
                    val child = findViewById<LinearLayout>(R.id.subActTitleLayout).getChildAt(i)
                    if (child is RelativeLayout) {
                        val childAt = child.getChildAt(0)
                        val childAt1 = child.getChildAt(1)
                        if (child == view) {
                            tempScrollIndex = i
                            val data = view.tag as SubActivityInfo
                            runCatching {
                                if (childAt is TextView && !TextUtils.isEmpty(data.tab_font_color)) {
                                    childAt.setTextColor(Color.parseColor(data.tab_font_color))
                                }
                                if (!TextUtils.isEmpty(data.tab_bg_color)) {
                                    val roundLayout = findViewById<RoundLinearLayout>(R.id.subActTitleRl)
                                    roundLayout?.delegate?.setBackgroundColor(Color.parseColor(data.tab_bg_color))
                                }
                            }

                            // Child 1 is the indicator bar; it is set even if the colour step
                            // failed.
                            childAt1.visibility = View.VISIBLE
                        } else {
                            if (childAt is TextView) {
                                childAt.setTextColor(Color.WHITE)
                            }
                            childAt1.visibility = View.INVISIBLE
                        }
                    }
                }
                if (lastChildSelectIndex == tempScrollIndex) {
                    return@setOnClickListener
                }
                lastChildSelectIndex = tempScrollIndex
                startScroll(
                    findViewById(R.id.subTitleScrollView),
                    findViewById(R.id.subActTitleLayout), lastChildSelectIndex
                )
                if (!TextUtils.isEmpty(info.link)) {
                    loadWebUrl(info.link, info.act_name, info.is_share == 1)
                } else if (!TextUtils.isEmpty(actCenterData.act_url)) {
                    loadWebUrl(
                        actCenterData.act_url, actCenterData.act_type_name,
                        actCenterData.is_share() == 1
                    )
                }
            }
            val subActLayout = findViewById<LinearLayout>(R.id.subActTitleLayout)
            if (subActLayout != null) {
                subActLayout.addView(relativeLayout, mLParams)
            }
            // Only the selected sub-tab paints the row background, and only when it has a
            // tab_bg_color.
            if (index != selectIndex) {
                return
            }
            if (TextUtils.isEmpty(info.tab_bg_color)) {
                return
            }
            try {
                val subActRl = findViewById<RoundLinearLayout>(R.id.subActTitleRl)
                subActRl?.delegate?.setBackgroundColor(Color.parseColor(info.tab_bg_color))
            } catch (e: Exception) {
            }

        } catch (e: Exception) {
            LogUtil.logDebugTagged(TAG, "addChildTitle e--$e")
        }
    }

    /**
     * Rebuilds the sub-tab row from scratch. The selection is the first is_selected entry, or
     * index 0, unless a sub-tab was clicked since the last parent change.
     */
    private fun addChildTitle(actCenterData: ActCenterData, subActList: List<SubActivityInfo>) {
        val actLayout = findViewById<LinearLayout>(R.id.subActTitleLayout)
        if (actLayout != null) {
            actLayout.removeAllViews()
        }
        var selectIndex = 0
        for (index in subActList.indices) {
            if (subActList[index].is_selected == 1) {
                selectIndex = index
                break
            }
        }
        if (lastChildSelectIndex != -1) {
            selectIndex = lastChildSelectIndex
        }
        for ((index, value) in subActList.withIndex()) {
            addChildTitle(index, value, actCenterData, selectIndex)
        }
        val subActLayout = findViewById<RoundLinearLayout>(R.id.subActTitleRl)
        subActLayout?.visibility = View.VISIBLE
        val rlayout = findViewById<RoundLinearLayout>(R.id.subActTitleRl)
        // Scrolling waits 300 ms so the new tabs have been laid out and their left offsets are
        // real.
        rlayout.postDelayed({
            startScroll(
                findViewById(R.id.subTitleScrollView),
                findViewById(R.id.subActTitleLayout), selectIndex
            )
        }, 300)
    }

    /**
     * Scrolls the strip so the tab at position sits near the left edge. For example, a tab at left
     * 400px in the parent strip at position 2, with 13dp = 39px, gives 400 − 39 − 250 = 111. A
     * negative position or a missing child does nothing.
     */
    private fun startScroll(
        parentScrollView: HorizontalScrollView,
        tabsContainer: LinearLayout, position: Int
    ) {
        if (position < 0) return
        val tabView = tabsContainer.getChildAt(position)
        if (tabView != null) {
            var scrollx = tabView.left
            if (parentScrollView == findViewById<HorizontalScrollView>(R.id.actTitleScrollView)) {
                scrollx -= dpToPx(this, 13)
            }
            // Every tab after the first is pulled back a further 250px so tabs before it stay
            // visible; the first tab keeps its own offset.
            if (position > 0) {
                scrollx -= 250
            }
            // lastScrollX is shared by both strips, so a scroll in one strip to the offset last
            // used in the other is skipped.
            if (scrollx != lastScrollX) {
                lastScrollX = scrollx
                parentScrollView.smoothScrollTo(scrollx, 0)
            }
        }
    }

    /**
     * Returns the first entry with is_selected == 1, or the first entry; an empty list would
     * throw, so callers check for emptiness first.
     */
    private fun obtainRealSubActivityInfo(subActList: List<SubActivityInfo>): SubActivityInfo {
        val selectList = subActList.filter { it.is_selected == 1 }
        return if (selectList.isNotEmpty()) selectList[0] else subActList[0]
    }

    /**
     * Marks the page as sharing and hands the JSON to the share helper on the UI thread;
     * exceptions are only printed.
     */
    internal fun shareAdvertise(json: String?) {
        webViewPause = false
        try {
            runOnUiThread { ShareHelper2.shareByJson(this@ActivityCenterActivity, json) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True when some installed activity resolves a VIEW intent for the alipays scheme, checked
     * with the application context's package manager.
     */
    fun checkAliPayInstalled(): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val it = Intent(Intent.ACTION_VIEW, uri)
        val componentName: ComponentName? = it.resolveActivity(AppGlobals.appContext.packageManager)
        return componentName != null
    }
}
