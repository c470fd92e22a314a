/*
 * Runs the home page's "second floor", a web page that the user enters by dragging the
 * second-floor layout, which sits inside a CoordinatorLayout. A SecondFloorBehavior is installed
 * on that layout's params, and its callbacks drive the rest: entering builds and loads a WebView,
 * and exiting destroys it. A page listener on the content pager keeps the behavior attached only
 * while the live hall's current fragment is a HomeHotFragment, and detaches it otherwise.
 * JavaScript on the page reaches SecondFloorJsBridge, which resizes the WebView or detaches the
 * behavior, and handleBackPress leaves the floor before the back press goes anywhere else.
 */
package velnelio.m55lp.xizjl.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.application.ZalvoTiaApplication
import velnelio.m55lp.xizjl.bean.HtmlUserInfo
import velnelio.m55lp.xizjl.common.util.WebViewInterface
import app.extension.checkUrlHijacked
import velnelio.m55lp.xizjl.fragment.HomeHotFragment
import velnelio.m55lp.xizjl.view.bottomtablayout.BottomTabLayout
import velnelio.m55lp.xizjl.view.photoview.HackyViewPager
import app.live.client.view.secondfloor.SecondFloorBehavior
import app.AppGlobals
import app.util.BaseWebInterface
import app.util.ImageLoader
import app.util.RoomNavigator
import lib.live.common.widget.secondfloor.OnBeforeEnterSecondFloorListener
import lib.live.common.widget.secondfloor.OnEnterSecondFloorListener
import lib.live.common.widget.secondfloor.OnExitSecondFloorListener
import lib.live.common.widget.secondfloor.OnStateChangeListener

/**
 * 二楼视图管理器
 */
class SecondFloorManager(
    val activity: Activity?,
    val secondFloorLayout: RelativeLayout? = null,
    val loadingView: ImageView? = null,
    val headerView: ImageView? = null,
    val secondFloorToMainTv: ImageView? = null,
    var contentViewPager: HackyViewPager? = null,
    var bottomTabLayout: BottomTabLayout? = null) {

    /**
     * Null until setupWebView builds it and again after destroyWebView, so every user of it goes
     * through a null check.
     */
    private var webView: WebView? = null
    /**
     * Non-null only between attachBehavior and detachBehavior, and it is the same object that is
     * set on the layout's CoordinatorLayout params.
     */
    private var behavior: SecondFloorBehavior<View>? = null

    /**
     * Both contentViewPager and secondFloorToMainTv are dereferenced with !! below, so the manager
     * cannot be built without them.
     */
    init {
        ImageLoader.loadSimpleCache(activity, ZalvoTiaApplication.headerImageUrl(), headerView)
        ImageLoader.loadSimpleCache(activity, ZalvoTiaApplication.mainTvImageUrl(), secondFloorToMainTv)
        ImageLoader.loadSimpleCache(activity, ZalvoTiaApplication.loadingImageUrl(), loadingView)

        contentViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {

            }

            // Runs on every page change: a HomeHotFragment re-attaches, and attachBehavior only
            // re-shows the views when a behavior already exists. Any other fragment, or no live
            // hall or fragment at all, detaches. Nothing happens when bottomTabLayout is null.
            override fun onPageSelected(i: Int) {
                // 二楼行为只对首页的热点页面有效
                if (bottomTabLayout != null) {
                    val liveHallFragment = bottomTabLayout!!.getLiveHallFragment()
                    if (liveHallFragment != null) {
                        val fragment = liveHallFragment.currentFragment
                        if (fragment != null && fragment is HomeHotFragment) {
                            attachBehavior()
                            return
                        }
                    }

                    detachBehavior()
                }
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })

        secondFloorToMainTv!!.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // 状态大于2时处于二楼，点击返回主页
                if (behavior != null && behavior?.getState() ?: 0 > 2) {
                    behavior?.leaveSecondFloor()
                }
            }
        })

        // Attaching here makes the floor usable before any page change has been reported.
        attachBehavior()
    }

    /**
     * Called from the enter-floor listener, and it builds only while webView is null, so entering
     * again with a live WebView reuses it.
     */
    fun setupWebView() {
        if (webView == null && secondFloorLayout != null) {
            webView = if (activity != null) WebView(activity) else null
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            // Keeps the page above the return button so that button stays visible, and index 0
            // places the WebView beneath the layout's other children.
            params.addRule(RelativeLayout.ABOVE, R.id.secondFloorToMainTv)
            webView?.layoutParams = params
            secondFloorLayout.addView(webView, 0)
            val htmlUserInfo: HtmlUserInfo = RoomNavigator.getHtmlUserInfo("")
            // The bridge is given the manager so page callbacks can resize this WebView or detach
            // the behavior, and the user info's rid is passed as a string.
            val wvi = WebViewInterface(activity, htmlUserInfo, SecondFloorJsBridge(this, htmlUserInfo, activity, htmlUserInfo.rid.toString()))
            val webSettings: WebSettings? = webView?.settings
            webSettings?.allowFileAccess = true
            webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webSettings?.javaScriptEnabled = true
            webSettings?.javaScriptCanOpenWindowsAutomatically = true
            webSettings?.defaultTextEncodingName = "UTF-8"
            webSettings?.useWideViewPort = true
            webSettings?.loadWithOverviewMode = true
            webSettings?.domStorageEnabled = true
            // 开启硬件加速
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            } else if (Build.VERSION.SDK_INT in Build.VERSION_CODES.HONEYCOMB until Build.VERSION_CODES.KITKAT) {
                webView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }

            // 兼容Android 5.0.使它变成可以利用http文件
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and up this assignment repeats the one above, so the mode is unchanged.
                webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // The loading image is shown when a page starts and hidden when it finishes, so it
            // also covers redirects and later navigations.
            webView?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(webView: WebView?, str: String?) {
                    super.onPageFinished(webView, str)
                    if (loadingView != null) {
                        loadingView.setVisibleOrGoneSafely(false)
                    }
                }

                override fun onPageStarted(webView: WebView?, str: String?, bitmap: Bitmap?) {
                    super.onPageStarted(webView, str, bitmap)
                    if (loadingView != null) {
                        loadingView.setVisibleOrGoneSafely(true)
                    }
                    // The result is ignored here, and only shouldOverrideUrlLoading acts on it.
                    checkUrlHijacked(str, false)
                }

                override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                    // 证书校验失败时不再继续加载
                    sslErrorHandler?.cancel()
                }

                // Returning true stops the WebView from loading a URL that checkUrlHijacked flags.
                override fun shouldOverrideUrlLoading(webView: WebView?, str: String?): Boolean {
                    if (checkUrlHijacked(str, false)) {
                        return true
                    }
                    return super.shouldOverrideUrlLoading(webView, str)
                }
            }
            webView?.webChromeClient = MyWebChromeClient()
            // The page calls the bridge through the JavaScript object named myFun.
            webView?.addJavascriptInterface(wvi, "myFun")
            // When the check flags the configured URL, nothing is loaded and the floor shows an
            // empty WebView.
            if (!checkUrlHijacked(ZalvoTiaApplication.secondFloorUrl(), false)) {
                webView?.loadUrl(ZalvoTiaApplication.secondFloorUrl())
            }
        }
    }

    /**
     * Maps the page's JavaScript calls onto the manager. Because JavaScript interface calls arrive
     * off the UI thread, the resize calls post Runnables to the WebView.
     */
    private class SecondFloorJsBridge(
        private val manager: SecondFloorManager,
        private val htmlUserInfo: HtmlUserInfo,
        activity: Activity?, s: String?) : BaseWebInterface(activity, s, 1) {

        /**
         * Closing from the page detaches the behavior, which also destroys this WebView and hides
         * the floor.
         */
        override fun closeWebViewPage() {
            manager.detachBehavior()
        }

        override fun getUploadImg(imgpath: String) {
            super.getUploadImg(imgpath)


        }

        override fun setHeightRatio(ratio: String) {
            // Posting runs the resize on the UI thread's queue, not on the JavaScript thread.
            manager.webView?.let { it.post(RatioHeightUpdater(it, this, ratio)) }
        }

        override fun adjustWebHeight(webHeight: String) {
            manager.webView?.let { it.post(WebHeightUpdater(it, webHeight)) }
        }

        /**
         * Clears the WebView's own background so the views behind the second-floor layout show
         * through the page.
         */
        override fun resetWebViewBackground() {
            manager.webView?.setBackgroundColor(Color.TRANSPARENT)
            manager.webView?.background?.alpha = 0
        }



        /**
         * Skips detaching while the activity is already finishing.
         */
        override fun dismissFullScreenDialog() {
            if (manager.activity != null && !manager.activity.isFinishing) {
                manager.detachBehavior()
            }
        }

        /**
         * For example, " 120 " trims to 120f and becomes the pixel value that dpToPx gives for 120
         * on this context.
         */
        private class WebHeightUpdater(private val view: WebView, private val webHeight: String) : Runnable {
            override fun run() {
                if (view.context != null) {
                    // webHeight is taken as dp; a non-numeric string is ignored.
                    webHeight.trim().toFloatOrNull()?.let { view.layoutParams.height = dpToPx(view.context, it) }
                }
            }
        }

        private class RatioHeightUpdater(private val view: WebView, private val bridge: SecondFloorJsBridge, private val ratio: String) : Runnable {
            override fun run() {
                if (view.context != null) {
                    // The height is the ratio times the screen's long side, for example "0.5" with
                    // a long side of 1920 gives 960 pixels.
                    view.layoutParams.height = (ratio.toDouble() * AppGlobals.getScreenLongSide(bridge.manager.activity)).toInt()
                }
            }
        }
    }

    /**
     * Returns true when the press was used to leave the floor, and false when the caller handles
     * it.
     */
    fun handleBackPress() : Boolean{
        if (behavior != null && behavior!!.getState() > 2) {
            behavior!!.leaveSecondFloor()
            return true
        }

        return false
    }

    /**
     * The views are shown on every call, but the behavior and its listeners are created only once.
     * The cast requires secondFloorLayout to be a direct child of a CoordinatorLayout.
     */
    fun attachBehavior() {
        setViewsVisible(secondFloorLayout, headerView, loadingView)
        if (behavior == null && secondFloorLayout != null) {
            val params = secondFloorLayout.layoutParams as CoordinatorLayout.LayoutParams
            if (params != null) {
                params.behavior = SecondFloorBehavior<View>(activity)
                behavior = params.behavior as SecondFloorBehavior<View>?
                behavior!!.setOnBeforeEnterSecondFloorListener(object: OnBeforeEnterSecondFloorListener{
                    // Entry is never vetoed.
                    override fun canEnterSecondFloor(): Boolean {
                        return true
                    }
                })
                // The WebView exists only while the user is on the floor, because it is built on
                // entry and destroyed on exit.
                behavior!!.setOnEnterSecondFloorListener(object : OnEnterSecondFloorListener{
                    override fun onEnterSecondFloor() {
                        setupWebView()
                    }
                })

                behavior!!.setOnExitSecondFloorListener(object : OnExitSecondFloorListener{
                    override fun onExitSecondFloor() {
                        destroyWebView()
                    }
                })

                behavior!!.setOnStateChangeListener(object : OnStateChangeListener{
                    override fun onStateChanged(state: Int) {
                        // States 1 and 2 show the loading image. State 2 is always passed to the
                        // hot fragment, but state 1 is passed only when the last state was 2: 2
                        // then 1 forwards 1, while 0 then 1 returns early.
                        if (state == 1 || state == 2) {
                            loadingView.setVisibleOrGoneSafely(true)
                            if (state == 1 && behavior!!.getLastState() != 2) {
                                return;
                            }

                            if (bottomTabLayout != null) {
                                val liveHallFragment = bottomTabLayout!!.getLiveHallFragment()
                                if (liveHallFragment != null) {
                                    // 当前选择页
                                    val currentFragment = liveHallFragment.currentFragment
                                    if (currentFragment != null && currentFragment is HomeHotFragment) {
                                        (currentFragment as HomeHotFragment).setRecycleState(state)
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * The listeners are cleared before the reference is dropped so the old behavior cannot call
     * back into this manager, and clearing params.behavior removes it from the CoordinatorLayout.
     * Repeated calls are harmless, and loadingView is left visible.
     */
    fun detachBehavior() {
        if (behavior != null) {
            behavior!!.setOnStateChangeListener(null)
            behavior!!.setOnExitSecondFloorListener(null)
            behavior!!.setOnEnterSecondFloorListener(null)
            behavior!!.setOnBeforeEnterSecondFloorListener(null)
            behavior = null
        }

        if (secondFloorLayout != null) {
            val params = secondFloorLayout.layoutParams as CoordinatorLayout.LayoutParams
            if (params != null) {
                params.behavior = null
            }
        }

        destroyWebView()
        setViewsGone(secondFloorLayout, headerView)
    }

    /**
     * The WebView is taken out of the hierarchy first, then emptied, stopped and destroyed.
     * Setting it to null lets the next setupWebView build a fresh one.
     */
    fun destroyWebView() {
        if (webView != null) {
            secondFloorLayout?.removeView(webView)
            webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView?.stopLoading()
            webView?.settings?.javaScriptEnabled = false
            webView?.clearHistory()
            webView?.removeAllViews()
            webView?.destroy()
            webView = null
        }
    }

    /**
     * Adds nothing beyond the default progress handling.
     */
    class MyWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(webView: WebView, i: Int) {
            super.onProgressChanged(webView, i)
        }
    }
}
