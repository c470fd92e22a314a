/*
 * Shows an in-room activity web page in a WebView and connects it to the app. onViewCreated reads
 * the room, anchor, room type and URL from the arguments. It appends an isInitSuccess flag showing
 * whether the ad helper's WebView is ready, then fills the HTML user info and calls init, which
 * loads the page and installs the "myFun" JavaScript bridge. Bridge callbacks resize the view,
 * open activities, save guide counters in AppConfig and post EventBus actions. Broadcast actions
 * registered in setBroadcastFilter call back into page scripts. onDestroy tells the page to close,
 * destroys the WebView and releases the ad helper.
 */
package velnelio.m55lp.xizjl.fragment

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import app.AppGlobals
import app.extension.isUrlHijacked
import app.live.WebViewHelper
import app.core.AppConfig
import app.tracking.StatisticsUtil
import app.util.BaseWebInterface
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil3
import api.callback.SdkManagerRouter
import com.google.gson.Gson
import app.event.EventBus
import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.AdvertiseActivity
import velnelio.m55lp.xizjl.activity.LiveRoomWebCenterDialogActivity
import velnelio.m55lp.xizjl.bean.HtmlUserInfo
import velnelio.m55lp.xizjl.bean.SweetHandGuideBean
import velnelio.m55lp.xizjl.common.util.CustomWebClient
import velnelio.m55lp.xizjl.common.util.WebViewInterface
import velnelio.m55lp.xizjl.common.wish.LiveRoomAnchorWishManager
import velnelio.m55lp.xizjl.pay.ZhiFuFastCDialog
import velnelio.m55lp.xizjl.view.dpToPx
import org.json.JSONException
import org.json.JSONObject

class ActivityWebFragment : BaseManagerFragment() {
    private var webView: WebView? = null
    /**
     * Starts as the "url" argument plus the isInitSuccess query flag. The bridge's getUrl can
     * later overwrite it, which changes only what onReceive checks and not the page already
     * loaded.
     */
    private var url = ""
    private var roomId = 0
    private var anchorUid = 0
    private var roomType = 0
    /**
     * Stays null when RoomNavigator returns no info for the room; it is passed to WebViewInterface
     * either way.
     */
    private var info: HtmlUserInfo? = null

    override fun setLayoutId(): Int {
        return R.layout.fragment_activity_web
    }

    /**
     * Null when SdkManagerRouter supplies no ad manager. It then forces isInitSuccess=false, skips
     * ad binding in getAdVideo and skips onRelease in onDestroy.
     */
    private var mTTAdProvider: WebViewHelper? = null
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // urlGameName is set to 0 here and again at the end of onDestroy, so the value is 0 both
        // when the page opens and after it closes.
        AppConfig.getInstance().urlGameName = 0
        mTTAdProvider = SdkManagerRouter.getTTAdManager(AppGlobals.appContext)
        roomId = arguments?.getInt("roomId", 0) ?: 0
        anchorUid = arguments?.getInt("anchorUid", 0) ?: 0
        roomType = arguments?.getInt("roomType", 0) ?: 0
        url = arguments?.getString("url") ?: ""

        // The flag joins with "&" when a query already exists and with "?" otherwise: "page?a=1"
        // becomes "page?a=1&isInitSuccess=true", and "page" becomes "page?isInitSuccess=false"
        // when there is no ad helper.
        url = if (mTTAdProvider != null){
            mTTAdProvider?.attachActivity(activity)
            val isInitSuccess = mTTAdProvider?.isWebViewReady()
            if (url.contains("?")){
                "$url&isInitSuccess=${isInitSuccess}"
            }else{
                "$url?isInitSuccess=${isInitSuccess}"
            }
        }else{
            if (url.contains("?")){
                "$url&isInitSuccess=false"
            }else{
                "$url?isInitSuccess=false"
            }
        }

        // The view lookup and initHtmlInfo must both run before init, which reads webView and
        // info.
        webView = view.findViewById(R.id.webView)

        initHtmlInfo()

        init()
    }
    private fun init() {
        // Remote debugging of web contents is turned on only for debuggable builds on API 19 and
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val appInfo = context?.applicationInfo
            if (appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }

        webView?.apply {
            settings.apply {
                // JavaScript is required both for the "myFun" bridge and for the "javascript:"
                // calls made in onReceive and onDestroy.
                javaScriptEnabled = true
                defaultTextEncodingName = "utf-8"
                useWideViewPort = true

                loadWithOverviewMode = true

                domStorageEnabled = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

            }


            // The URL, including the appended flag, is loaded only when isUrlHijacked rejects
            // nothing. Otherwise the host activity is finished after 3000 ms.
            if (!isUrlHijacked(this@ActivityWebFragment.url)) {
                loadUrl(this@ActivityWebFragment.url)
            }else{
                // Close the page shortly after refusing to load the URL
                postDelayed(object : Runnable{
                    override fun run() {
                        // The activity may already be finishing or destroyed when the delayed
                        // runnable fires, so finish is called only while it is still alive.
                        if (activity != null && !activity!!.isFinishing && activity != null && !activity!!.isDestroyed){
                            activity?.finish()
                        }
                    }
                },3000)
            }

            webViewClient = CustomWebClient(activity, true)
        }

        // context is cast to Activity, so init must run while the fragment is attached;
        // onViewCreated guarantees this. "$roomId" passes the room id as a string.
        val wvi = WebViewInterface(context,
            info,
            object : BaseWebInterface(context as Activity, "$roomId", 3) {
                override fun forceClosePage() {
                }

                // Together with the zero alpha below, this lets the content behind the WebView
                // show through.
                override fun resetWebViewBackground() {
                    super.resetWebViewBackground()
                    webView?.setBackgroundColor(Color.TRANSPARENT)
                    webView?.background?.alpha = 0 //0~255透明度值
                }

                override fun refreshAttentionStatus() {
                    super.refreshAttentionStatus()
                    EventBus.getInstance().sendActionWithType("action_attention_success", 1048581, null)
                }

                override fun setHeightRatio(ratio: String) {
                    if (webView != null) {
                        webView?.post {
                            if (webView != null){
                                val layoutParams = webView!!.layoutParams
                                layoutParams.height = (ratio.toDouble() *AppGlobals.getScreenLongSide(context)).toInt()
                                webView!!.layoutParams = layoutParams
                            }
                        }
                    }
                }

                // The value is taken as dp after trimming. " 300 " becomes 300 dp converted to
                // pixels by dpToPx, and an unparseable value returns from the posted block with
                // the layout unchanged.
                override fun adjustWebHeight(webHeight: String) {
                    LogUtil.e("adjustWebHeight  webHeight=$webHeight")
                    webView?.post {
                        if (webView != null && webView!!.context != null) {
                            val layoutParams = webView!!.layoutParams
                            layoutParams.height =
                                dpToPx(
                                    webView!!.context,
                                    webHeight.trim().toFloatOrNull() ?: return@post
                                )
                            webView!!.layoutParams = layoutParams
                        }
                    }
                }

                // Opens the link in LiveRoomWebCenterDialogActivity with show_type 2 and this
                // fragment's roomId.
                override fun showFullScreenDialog(dialogLink: String) {
                    super.showFullScreenDialog(dialogLink)
                    val intent = Intent(context, LiveRoomWebCenterDialogActivity::class.java)
                    intent.putExtra("roomId", this@ActivityWebFragment.roomId)
                    intent.putExtra("url", dialogLink)
                    intent.putExtra("show_type", 2)
                    startActivity(intent)
                }
                override fun dismissFullScreenDialog() {
                    super.dismissFullScreenDialog()
                }

                override fun startAdvertise(title: String, url: String) {
                    AdvertiseActivity.start(context, false, true, url, title)
                }

                override fun getUrl(info: String) {
                    this@ActivityWebFragment.url = info
                }

                // The ad helper is bound to this WebView only when both the helper and a current
                // user exist; the user's uid is passed along.
                override fun getAdVideo() {
                    if(mTTAdProvider != null && AppGlobals.currentUser != null){
                        mTTAdProvider?.bindWebView(webView, AppGlobals.currentUser!!.uid)
                    }
                }

                override fun goQuicklyPay() {
                    context?.let { ZhiFuFastCDialog.show(it) }
                }

                override fun pushWebview(jumpUrl: String) {
                    AdvertiseActivity.start(context, false, jumpUrl)
                }

                // The tab choice is not applied here; it is posted as action_web_select_tab with
                // the tab_id in a bundle.
                override fun open9YearActivity(tab_id: Int) {
                    val bundle = Bundle()
                    bundle.putInt("tab_id", tab_id)
                    EventBus.getInstance().sendActionWithBundle("action_web_select_tab", bundle)
                }

                override fun getGiftNum(num: Int) {}

                // -1 marks a missing key, so only the keys present are stored: {"isNew":0} updates
                // firstSweetHand and leaves the other two counters as they were. Malformed JSON is
                // printed and ignored.
                override fun setSweetHandGuide(jsonStr: String) {
                    try {
                        val jsonObject = JSONObject(jsonStr)
                        val isNew: Int = jsonObject.optInt("isNew", -1)
                        val explainNum: Int = jsonObject.optInt("explainNum", -1)
                        val todayNum: Int = jsonObject.optInt("todayNum", -1)
                        if (isNew !=-1){
                            AppConfig.getInstance().firstSweetHand = isNew
                        }
                        if (explainNum !=-1){
                            AppConfig.getInstance().firstSweetHandRank = explainNum
                        }
                        if (todayNum !=-1){
                            AppConfig.getInstance().sweetHandTodayRemind = todayNum
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Returns the same three counters that setSweetHandGuide stores, serialized by
                // Gson from SweetHandGuideBean.
                override fun getSweetHandShowGuide(): String {
                    LogUtil.e("js获取信息")
                    val firstSweetHand: Int = AppConfig.getInstance().firstSweetHand
                    val firstSweetHandRank: Int = AppConfig.getInstance().firstSweetHandRank
                    val sweetHandTodayRemind: Int = AppConfig.getInstance().sweetHandTodayRemind
                    val bean: SweetHandGuideBean = SweetHandGuideBean(
                        firstSweetHand,
                        firstSweetHandRank,
                        sweetHandTodayRemind
                    )
                    return Gson().toJson(bean)
                }

                override fun openLiveSpeak() {
                    EventBus.getInstance().sendAction("ACTION_LIVE_ROOM_SEND_CHAT")

                }

                // Closing is not done here; action_mblive_back is posted with chat_type 1 for the
                // receiver to handle.
                override fun closeWebViewPage() {
                    val bundle: Bundle = Bundle()
                    bundle.putInt("chat_type", 1)
                    EventBus.getInstance().sendActionWithBundle("action_mblive_back", bundle)
                }

            })

        // Page scripts reach the bridge under the global name "myFun".
        webView?.addJavascriptInterface(wvi, "myFun")
        webView?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.activity_games_bottom_in
            )
        )
    }
    /**
     * If RoomNavigator returns null, info stays null and nothing is set. Otherwise the anchor uid
     * is stored as a string along with the room type.
     */
    private fun initHtmlInfo() {
        info = RoomNavigator.getHtmlUserInfo("" + roomId)
        info?.let {
            info!!.anchorUid = anchorUid.toString()
            info!!.roomType = roomType
        }

    }
    /**
     * Paired with onResume: the WebView is paused and the statistics page started in onResume is
     * ended under the same fragment tag.
     */
    override fun onPause() {
        super.onPause()
        webView?.let {
            webView?.onPause()
        }

        StatisticsUtil.onPageEnd(tag)
    }

    /**
     * Does nothing once the WebView is gone. A payment success calls the page's paySuccess() and
     * shows a toast, and a wish-gift refresh calls loadPartpage().
     */
    override fun onReceive(action: String?, type: Int, bundle: Bundle?) {
        super.onReceive(action, type, bundle)

        webView?:return

        when {
            TextUtils.equals("action_web_pay_success", action) -> {
                webView?.loadUrl("javascript:paySuccess()")
                ToastUtil3.showLong("支付成功")

            }
            TextUtils.equals("action_refresh_anchor_wish_gift", action) -> {
                webView?.loadUrl("javascript:loadPartpage()")
            }
            TextUtils.equals("action_refresh_anchor_wish_close", action) -> {
                url.contains(LiveRoomAnchorWishManager.wishUrl)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * closePageOfClient() is sent before destroy so the page is told it is closing. Any exception
     * from either call is caught and printed.
     */
    override fun onDestroy() {
        super.onDestroy()

        webView?.let {
            try {
                webView?.loadUrl("javascript:closePageOfClient()")
                webView?.destroy()

            } catch (e: Exception) {
                println("后台no kills")
            }
        }
        if (mTTAdProvider != null){
            mTTAdProvider?.onRelease()
        }
        AppConfig.getInstance().urlGameName = 0
    }

    override fun onResume() {
        super.onResume()
        webView?.apply {
            onResume()
        }

        StatisticsUtil.onPageStart(tag)
    }

    /**
     * Adds the three actions that onReceive handles to the inherited filter.
     */
    override fun setBroadcastFilter(filter: IntentFilter) {
        super.setBroadcastFilter(filter)
        filter.addAction("action_web_pay_success")
        filter.addAction("action_refresh_anchor_wish_gift")
        filter.addAction("action_refresh_anchor_wish_close")
    }

    override fun registerReceiver(): Boolean {
        return true
    }

    /**
     * Posts action_hide_mblive_close_btn on every start, including returns from background.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getInstance().sendActionWithType("action_hide_mblive_close_btn", 1048581, null)
    }

    companion object {
        /**
         * Supplies all four arguments that onViewCreated reads. A fragment created without this
         * bundle falls back to 0 for the ints and "" for the URL.
         */
        fun newFragment(
            url: String,
            roomId: Int,
            anchorUid: Int,
            roomType: Int
        ): ActivityWebFragment {
            return ActivityWebFragment().also {
                it.arguments = Bundle().apply {
                    putString("url", url)
                    putInt("roomId", roomId)
                    putInt("anchorUid", anchorUid)
                    putInt("roomType", roomType)
                }
            }

        }
    }
}
