/*
 * Shows a web page as a dimmed overlay activity and connects it to native features. The companion
 * helpers pass the extras "url", "type", "index" and "banUniversalData". initViews reads them,
 * builds the HtmlUserInfo and then calls init, which sizes and configures the WebView, loads the
 * page, installs the "myFun" bridge and routes ".apk" downloads to UpdateService. The nested
 * CustomWebViewJsCallback keeps only a weak reference to the activity and lets page script read
 * and write stored guide settings, open other screens, show or hide the close button and block the
 * back key. Broadcasts for a payment result and for an inserted schedule are forwarded to the page
 * as javascript: calls, and finish reports a result code that depends on index.
 */
package velnelio.m55lp.xizjl.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.google.gson.Gson
import com.opensource.svgaplayer.SVGAImageView

import java.lang.ref.WeakReference

import org.json.JSONObject

import app.AppGlobals
import app.core.AppCnfSpHelper
import app.util.BaseWebInterface
import app.util.DomainConfigManager
import app.util.GsonUtil
import app.util.LogUtil
import app.util.RoomNavigator
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil
import app.util.ToastUtil3
import app.live.overlay.SvgaFinishCallback

import app.statusbar.core.StatusBarUtil

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.bean.HtmlUserInfo
import velnelio.m55lp.xizjl.bean.ScheduleData
import velnelio.m55lp.xizjl.bean.SweetHandGuideBean
import velnelio.m55lp.xizjl.common.party.SvgUtil
import velnelio.m55lp.xizjl.common.util.CustomWebClient
import velnelio.m55lp.xizjl.common.util.WebViewInterface
import app.extension.isUrlHijacked
import velnelio.m55lp.xizjl.game.GameCenterHelper
import velnelio.m55lp.xizjl.game.UpdateService
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.runOnMainThread
import velnelio.m55lp.xizjl.view.setVisibleOrGone
import velnelio.m55lp.xizjl.view.setVisibleOrGoneSafely

open class MainPageWebActivity : BaseActivity() {
    companion object {
        /**
         * No "index" extra is set, so index stays -1 and finish reports result code 1.
         */
        fun startActivity(context: Context, url: String?, type: String?, newTask: Boolean) {
            val intent = Intent(context, MainPageWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("type", type)
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * The caller gets result code 2 with "index" set to index + 1, so launching with index 0
         * returns 1.
         */
        fun startActivityForResult(
            context: Activity,
            url: String?,
            index: Int,
            type: String?,
            requestCode: Int
        ) {
            val intent = Intent(context, MainPageWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("index", index)
            intent.putExtra("type", type)
            context.startActivityForResult(intent, requestCode)

        }

        /**
         * A non-empty banUniversalData hides the close button in init and is handed to page script
         * through getBanUniversalData. No "type" is set, so the svga animation in onPageFinished
         * never plays for this launch.
         */
        fun openWithBanUniversalData(
            context: Context,
            url: String?,
            banUniversalData: String?,
            newTask: Boolean
        ) {
            val intent = Intent(context, MainPageWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra(
                "banUniversalData",
                banUniversalData
            )
            if (newTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Set by initHtmlInfo and passed to WebViewInterface in init, so it must be assigned before
     * init runs.
     */
    private var info: HtmlUserInfo? = null
    private val TAG = MainPageWebActivity::class.java.simpleName
    private var url: String? = ""
    private var type: String? = ""
    /**
     * -1 means no index was supplied, which selects result code 1 in finish.
     */
    private var index = -1
    private var mBanUniversalData: String? = null
    /**
     * Kept so that onDestroy can release the weak reference held by the bridge callback.
     */
    private var customWebViewJsCallback: CustomWebViewJsCallback? = null
    /**
     * Gates the back key in onBackPressed. Page script can change it through
     * setDialogCanClickBackClose.
     */
    private var isCanClose = true

    /**
     * Sets the result before super.finish. For example, index -1 gives code 1 with no data, and
     * index 2 gives code 2 with "index" = 3. The closing transition is then overridden.
     */
    override fun finish() {
        if (index == -1) {
            setResult(1)
        } else {
            val data = Intent()
            data.putExtra("index", index + 1)
            setResult(2, data)
        }
        super.finish()
        overridePendingTransition(R.anim.act_web_close_enter, R.anim.act_web_close_exit)
    }

    /**
     * The base class receives whatever the reference holds at construction, which can be null.
     * Later calls resolve the activity again on each use, so they become no-ops once it is
     * collected or release has run.
     */
    class CustomWebViewJsCallback constructor(
        activityReference: WeakReference<MainPageWebActivity>?,
        roomId: String,
        tag: Int
    ) : BaseWebInterface(activityReference?.get(), roomId, tag) {
        var activityReference: WeakReference<MainPageWebActivity>? = activityReference

        /**
         * Reads the three stored guide values and returns them as one JSON object for the page.
         */
        override fun getSweetHandShowGuide(): String {
            LogUtil.logDebug("js获取信息")
            val sweetHandGuideBean = SweetHandGuideBean(
                AppCnfSpHelper.getInstance().getFirstSweetHand(),
                AppCnfSpHelper.getInstance().firstSweetHandRank,
                AppCnfSpHelper.getInstance().sweetHandTodayRemind
            )
            return Gson().toJson(sweetHandGuideBean)
        }

        /**
         * A key that is missing or not numeric makes optInt return -1, and that value is skipped.
         * Sending {"isNew":1} therefore updates only the first-use flag. Null input is ignored,
         * and malformed JSON is swallowed by the empty catch.
         */
        override fun setSweetHandGuide(jsonStr: String?) {
            try {
                jsonStr?.let {
                    val jsonObject = JSONObject(it)
                    val firstSweetHand = jsonObject.optInt("isNew", -1)
                    val firstSweetHandRank = jsonObject.optInt("explainNum", -1)
                    val sweetHandTodayRemind = jsonObject.optInt("todayNum", -1)
                    if (firstSweetHand != -1) {
                        AppCnfSpHelper.getInstance().setFirstSweetHand(firstSweetHand)
                    }
                    if (firstSweetHandRank != -1) {
                        AppCnfSpHelper.getInstance().firstSweetHandRank = firstSweetHandRank
                    }
                    if (sweetHandTodayRemind != -1) {
                        AppCnfSpHelper.getInstance().sweetHandTodayRemind = sweetHandTodayRemind
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * Returns an empty string when the activity is gone or no banUniversalData was passed.
         */
        override fun getBanUniversalData(): String {
            activityReference?.get()?.mBanUniversalData.let {
                return it ?: ""
            }
        }

        /**
         * The activity may be null here and is passed to AdvertiseActivity as it is.
         */
        override fun pushWebview(jumpUrl: String?) {
            AdvertiseActivity.start(activityReference?.get(), false, jumpUrl)
        }

        /**
         * Only overwrites the stored url field. The page is not reloaded.
         */
        override fun getUrl(info: String) {
            activityReference?.get()?.url = info
        }

        override fun closeWebViewPage() {
            activityReference?.get()?.finish()
        }

        /**
         * After the base dismissal, also closes this activity unless it is already finishing.
         */
        override fun dismissFullScreenDialog() {
            super.dismissFullScreenDialog()
            if (activityReference?.get() != null && !activityReference!!.get()!!.isFinishing) {
                activityReference?.get()?.finish()
            }
        }

        /**
         * Opens the dialog link in LiveRoomWebCenterDialogActivity with roomId 0 and show_type 2,
         * in a new task.
         */
        override fun showFullScreenDialog(dialogLink: String?) {
            super.showFullScreenDialog(dialogLink)
            if (activityReference?.get() != null && !activityReference!!.get()!!.isFinishing) {
                val intent =
                    Intent(activityReference!!.get(), LiveRoomWebCenterDialogActivity::class.java)
                        .apply {
                            putExtra("roomId", 0)
                            putExtra("url", dialogLink)
                            putExtra("show_type", 2)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                activityReference!!.get()!!.startActivity(intent)
            }
        }

        /**
         * Skipped entirely once the activity is no longer reachable.
         */
        override fun startAdvertise(title: String?, url: String?) {
            activityReference?.get()?.let {
                AdvertiseActivity.start(activityReference?.get(), false, true, url, title)
            }
        }

        /**
         * Makes the WebView background fully transparent, both through its color and through its
         * background drawable's alpha.
         */
        override fun resetWebViewBackground() {
            super.resetWebViewBackground()
            activityReference?.get().let {
                activityReference?.get()?.run { findViewById<WebView>(R.id.webView) }
                    ?.setBackgroundColor(0x00000000)
                activityReference?.get()?.run { findViewById<WebView>(R.id.webView) }
                    ?.background?.alpha = 0

            }
        }

        /**
         * A missing "isCanClose" key reads as false. For example, {} disables the back key until
         * the page sends {"isCanClose":true}.
         */
        override fun setDialogCanClickBackClose(json: String) {
            super.setDialogCanClickBackClose(json)
            try {
                val jsonObject = JSONObject(json)
                activityReference?.get().let {
                    activityReference?.get()?.run { isCanClose = jsonObject.optBoolean("isCanClose")}
                }
            } catch (e: Exception) {
            }
        }

        /**
         * The visibility change is posted to the UI thread. A missing or false "isShowClose" hides
         * the button.
         */
        override fun setDialogShowClose(json: String) {
            super.setDialogShowClose(json)
            try {
                val jsonObject = JSONObject(json)
                activityReference?.get().let {
                    activityReference?.get()?.runOnUiThread(Runnable {
                        if (jsonObject.optBoolean("isShowClose")) {
                            activityReference?.get()
                                ?.run { findViewById<ImageView>(R.id.main_dialog_close_iv) }
                                ?.visibility = View.VISIBLE
                        } else {
                            activityReference?.get()
                                ?.run { findViewById<ImageView>(R.id.main_dialog_close_iv) }
                                ?.visibility = View.GONE
                        }
                    })

                }
            } catch (e: Exception) {
            }
        }

        /**
         * Opens the quick-pay dialog only while the activity is still reachable.
         */
        override fun goQuicklyPay() {
            activityReference?.get()?.run {
                ZhiFuFastCDialog.start(this)
            }
        }


        /**
         * Called from onDestroy so that later calls from page script no longer reach the activity.
         */
        fun release() {
            activityReference?.clear()
            activityReference = null
        }

    }

    /**
     * Sets up the views in this order: close button, dimmed container, debugging, WebView size and
     * settings, page load, loading overlay, page client, bridge, download handling and fade
     * animation.
     */
    open fun init() {
        ScreenUtil.hideStatusBar(baseContext)
        // The close button is visible only when no banUniversalData was passed.
        findViewById<ImageView>(R.id.main_dialog_close_iv)?.setVisibleOrGone(
            TextUtils.isEmpty(
                mBanUniversalData
            )
        )
        // Semi-transparent black behind the page gives the overlay its dimmed look.
        findViewById<ConstraintLayout>(R.id.content_container).setBackgroundColor(Color.parseColor("#70000000"))
        // Remote WebView debugging is enabled only for debuggable builds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }


        findViewById<ImageView>(R.id.main_dialog_close_iv)?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }

        })

        // The height is the screen's long side. On a pad the width is half the screen width, for
        // example 2048 / 2 = 1024.
        findViewById<WebView>(R.id.webView).run {
            val lp = layoutParams
            lp.height = (AppGlobals.getScreenLongSide(baseContext))
            if (ScreenUtil.isPad(this@MainPageWebActivity)) {
                lp.width = ScreenUtil.getScreenWidth(this@MainPageWebActivity) / 2
            } else {
                lp.width = ScreenUtil.getScreenWidth(this@MainPageWebActivity)
            }
            layoutParams = lp

            settings.run {
                javaScriptEnabled = true
                defaultTextEncodingName = "utf-8"
                useWideViewPort = true //将图片调整到适合webview的大小
                loadWithOverviewMode = true // 缩放至屏幕的大小
                domStorageEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN//防止文字变大
            }
            // A null url is treated as "". A URL flagged by isUrlHijacked is never loaded, and the
            // activity closes itself after 3000 ms unless it is already finishing or destroyed.
            if ((this@MainPageWebActivity.url ?: "").isUrlHijacked()) {
                this.postDelayed({
                    if (!isFinishing && !isDestroyed) {
                        this@MainPageWebActivity.finish()
                    }
                },
                    3000
                )
            } else {
                this.loadUrl(this@MainPageWebActivity.url ?: "")
            }
        }
        // The loading group stays visible until onPageFinished hides it.
        findViewById<Group>(R.id.loadView).visibility = View.VISIBLE
        findViewById<WebView>(R.id.webView).setWebViewClient(object :
            CustomWebClient(this@MainPageWebActivity, true) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                findViewById<Group>(R.id.loadView)?.visibility = View.GONE
                // Only the "oldMeetBag" type plays "1.svga" once the page has finished loading.
                if (TextUtils.equals(type, "oldMeetBag")) {
                    showMainPageSvga("1.svga")
                }
            }
        })
        // Registers the callback with an empty roomId and tag 3.
        val callback = CustomWebViewJsCallback(WeakReference(this), "", 3)
        customWebViewJsCallback = callback
        val wvi = WebViewInterface(this, info, callback)
        // Only a non-empty URL ending in ".apk" is handed to UpdateService, with install pattern 0
        // and game type 4. Other downloads are ignored.
        findViewById<WebView>(R.id.webView).setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
                val softintent = Intent(this@MainPageWebActivity, UpdateService::class.java)
                softintent.putExtra(
                    "KeyGameName",
                    "安装包下载"
                )
                softintent.putExtra(
                    "KeyDownUrl",
                    url
                )
                softintent.putExtra("installpattern", 0)
                softintent.putExtra(
                    "KeyGameFrom",
                    GameCenterHelper.GAME_TYPE_LIVE
                )
                softintent.putExtra(
                    "KeyGameType",
                    4
                )
                startService(softintent)
            }
        }
        // Page script reaches WebViewInterface, and through it the callback, under the name
        // "myFun".
        findViewById<WebView>(R.id.webView).addJavascriptInterface(
            wvi,
            "myFun"
        )
        findViewById<WebView>(R.id.webView).startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.alpha_out
            )
        )
        // A transparent WebView lets the dimmed container show around and behind the page.
        findViewById<WebView>(R.id.webView).setBackgroundColor(Color.parseColor("#00000000"))

    }

    /**
     * Open so that subclasses can build different user info. It must run before init, which reads
     * info.
     */
    open fun initHtmlInfo() {
        info = RoomNavigator.createHtmlUserInfo("")
    }

    /**
     * The extras must be read before init, because init uses url, type and mBanUniversalData.
     */
    override fun initViews() {
        url = intent.getStringExtra("url")
        type = intent.getStringExtra("type")
        index = intent.getIntExtra("index", -1)
        mBanUniversalData = intent.getStringExtra("banUniversalData")
        LogUtil.logVerbose("MainPageWebActivity" + url)
        initHtmlInfo()
        init()
    }

    /**
     * When the page has disabled closing, the back key does nothing.
     */
    override fun onBackPressed() {
        if (isCanClose) {
            super.onBackPressed()
        }
    }

    /**
     * Recomputes the same size as init so that a rotation or resize keeps the long-side height and
     * the half width on a pad.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (findViewById<WebView>(R.id.webView) != null) {
            val lp = findViewById<WebView>(R.id.webView)!!.layoutParams
            lp.height = (AppGlobals.getScreenLongSide(baseContext))
            if (ScreenUtil.isPad(this@MainPageWebActivity)) {
                lp.width = ScreenUtil.getScreenWidth(this@MainPageWebActivity) / 2
            } else {
                lp.width = ScreenUtil.getScreenWidth(this@MainPageWebActivity)
            }
            findViewById<WebView>(R.id.webView)?.layoutParams = lp
        }
    }

    /**
     * The gray theme is applied before the base onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setAppTheme()
        super.onCreate(savedInstanceState)
    }

    /**
     * Releases the bridge first so that late script calls find no activity. It then tells the page
     * through closePageOfClient before removing the views and destroying the WebView. Any
     * exception is swallowed.
     */
    override fun onDestroy() {
        StatusBarUtil.setTransparent(this)
        customWebViewJsCallback?.release()
        customWebViewJsCallback = null
        if (null != findViewById<WebView>(R.id.webView)) {
            try {
                //当销毁webview的时候，调用前端js
                findViewById<WebView>(R.id.webView)?.loadUrl("javascript:closePageOfClient()")
                findViewById<WebView>(R.id.webView)?.removeAllViews();
                findViewById<WebView>(R.id.webView)?.destroy();
            } catch (ex: java.lang.Exception) {
                println("后台no kills")
            }

        }
        super.onDestroy()
    }

    /**
     * A payment success triggers paySuccess() and a toast. An inserted schedule is wrapped in
     * ScheduleData and passed to insertSchedule as a single-quoted JSON string. With a null
     * bundle, both title and eventId are null.
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)
        if (TextUtils.equals("action_web_pay_success", action)) {
            if (null != findViewById<WebView>(R.id.webView)) {
                findViewById<WebView>(R.id.webView)?.loadUrl("javascript:paySuccess()")
                ToastUtil3.showLong("支付成功")
                LogUtil.logDebugTagged(TAG, "支付成功")
            }
        } else if (TextUtils.equals(
                "action_insert_schedule",
                action
            )
        ) {
            val eventId = bundle?.getLong("eventId", 0)
            val title = bundle?.getString("title", "")
            val scheduleData = ScheduleData(title, eventId)
            val json = GsonUtil.toJson2(scheduleData)
            if (null != findViewById<WebView>(R.id.webView)) {
                LogUtil.logDebugTagged("addTheSchedule", "json$json")
                findViewById<WebView>(R.id.webView)?.loadUrl("javascript:insertSchedule('$json')")
            }
        }
    }

    /**
     * Gray mode is used only when the stored grayAppModel equals 1.
     */
    fun setAppTheme() {
        if (AppCnfSpHelper.getInstance().grayAppModel == 1) {
            setGrayTheme()
        }
    }

    /**
     * Adds the two actions that onReceive handles on top of the base filter.
     */
    override fun setBroadcastFilter(filter: IntentFilter) {
        super.setBroadcastFilter(filter)
        filter.run {
            addAction("action_web_pay_success")
            addAction("action_insert_schedule")
        }
    }

    /**
     * The opening transition is paired with the closing one in finish.
     */
    public override fun setContentView() {
        setContentView(R.layout.activity_main_page_web)
        overridePendingTransition(R.anim.act_web_open_enter, R.anim.act_web_open_exit)

    }

    /**
     * Draws the whole window through a hardware layer using the paint from RoomNavigator.
     */
    fun setGrayTheme() {
        window?.decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, RoomNavigator.getLayerPaint())
    }

    override fun setStatusBar() {
        StatusBarUtil.setTransparent(this)
    }

    /**
     * Returning true enables the broadcast receiver whose filter is built in setBroadcastFilter.
     */
    override fun registerReceiver(): Boolean {
        return true
    }

    // showMainPageSvga("1.svga")的时候注册下监听播放结束，调用h5的接口openPrizeFn()
    fun showMainPageSvga(svgPath: String, onPkSvgFinish: ((Boolean) -> Unit)? = null) {
        // The animation URL is the resolved base path plus svgPath. Once loading is done, the
        // finish callback is set first. Either the animation finishing or a tap on the overlay
        // that appears after 2000 ms calls openPrizeFn and hides both views.
        SvgUtil.startNewSvg(DomainConfigManager.instance.resolveUrl("https://img.img.example/public/activity/2023/returnOldUsers/index/") + svgPath, {
            findViewById<SVGAImageView>(R.id.mainPageSvgImage).setCallback(object :
                SvgaFinishCallback() {
                override fun onFinished() {
                    super.onFinished()
                    onPkSvgFinish?.invoke(true)
                    findViewById<SVGAImageView>(R.id.mainPageSvgImage).setVisibleOrGoneSafely(
                        false
                    )
                    findViewById<View>(R.id.view_svg_commit).setVisibleOrGone(false)
                    findViewById<WebView>(R.id.webView).loadUrl("javascript:openPrizeFn()")
                }

            });
            // The loaded video item is applied and played on the main thread, because these calls
            // change views.
            runOnMainThread({
                LogUtil.logVerbose(" isPlay onMainThread")
                findViewById<SVGAImageView>(R.id.mainPageSvgImage).setVisibleOrGone(true)
                findViewById<SVGAImageView>(R.id.mainPageSvgImage).run {
                    this.setVideoItem(it)
                    this.startAnimation()
                    // The tap target view_svg_commit appears only 2000 ms after playback starts.
                    this.postDelayed(Runnable {
                        this@MainPageWebActivity.findViewById<View>(R.id.view_svg_commit).setVisibleOrGone(true)
                        this@MainPageWebActivity.findViewById<View>(R.id.view_svg_commit).setOnClickListener {
                            this@MainPageWebActivity.findViewById<WebView>(R.id.webView).loadUrl("javascript:openPrizeFn()")
                            this@MainPageWebActivity.findViewById<SVGAImageView>(R.id.mainPageSvgImage).setVisibleOrGoneSafely(
                                false
                            )
                            this@MainPageWebActivity.findViewById<View>(R.id.view_svg_commit).setVisibleOrGone(false)
                        }
                    }, 2000)
                }
            })

        })
    }

}
