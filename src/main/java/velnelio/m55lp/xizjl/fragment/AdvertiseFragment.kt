/*
 * Shows a titled web page inside the gift-wall screen, or jumps straight into a live room when the
 * URL ends in a room code. In onViewCreated the fragment reads its url and title from the
 * arguments that create packs. It then tries the room-link match, which opens the room and
 * finishes the activity. Only if there is no match does it configure the WebView and load the
 * page, unless isUrlHijacked rejects the URL. Later lifecycle calls (onStop, onDestroyView,
 * onRestart) act on that same WebView and url.
 */
package velnelio.m55lp.xizjl.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.fragment_advertise.*

import app.constants.EnterFromSource
import app.util.LogUtil
import app.util.RoomNavigator
import app.util.ToastUtil3

import velnelio.m55lp.xizjl.R
import velnelio.m55lp.xizjl.activity.GiftWallRootActivity
import velnelio.m55lp.xizjl.bean.AnchorInfo
import velnelio.m55lp.xizjl.bean.HtmlUserInfo
import velnelio.m55lp.xizjl.common.util.CustomWebClient
import app.extension.isUrlHijacked

class AdvertiseFragment : BaseGiftWallFragment(), View.OnClickListener {
    private var url = ""
    private var title = ""
    var isThirdBlue = false
    var advertiseMentTitle: String? = null
    /**
     * Filled by initHtmlInfo, with the page title copied into its gameName.
     */
    private var info: HtmlUserInfo? = null
    /**
     * Status digit taken from the room-link suffix; it stays "0" when the URL is shown as a page.
     */
    var isPlay = "0"

    override fun setLayoutId(): Int {
        return R.layout.fragment_advertise
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become empty strings, so an absent url skips the room match and goes
        // on to initWebView.
        url = arguments?.getString("url") ?: ""
        title = arguments?.getString("title") ?: ""

        titleView?.text = title

        initHtmlInfo()
        // A URL ending in "<status><roomType>/<rid>" opens the room directly instead of the page
        if (!TextUtils.isEmpty(url)) {
            val numStr = "[0-9]{2}/[0-9]+$"
            val pattern = Pattern.compile(numStr)
            val matcher = pattern.matcher(url)
            // For example ".../12/34567" matches "12/34567", which gives isPlay "1", roomType "2"
            // and rid "34567"; both toInt calls get a single digit the pattern guarantees.
            if (matcher.find()) {
                val urlKey = matcher.group()
                if (urlKey.length > 2) {
                    val roomType = urlKey.substring(1, 2)
                    isPlay = urlKey.substring(0, 1)
                    // The rid is everything after the slash, so it can be any number of digits.
                    val rid = urlKey.substring(urlKey.indexOf("/") + 1)
                    // With no activity attached, no room opens, but the return still skips the web
                    // view setup.
                    activity?.run {
                        val anchorInfo = AnchorInfo()
                        anchorInfo.rid = rid
                        anchorInfo.status = isPlay.toInt()
                        anchorInfo.roomType = roomType.toInt()
                        anchorInfo.enterFrom = EnterFromSource.ADVERTISE
                        RoomNavigator.enterRoom(context, anchorInfo)
                        // Finishing the host leaves only the room screen, so going back does not
                        // show a blank advertise page.
                        finish()
                    }
                    return
                }
            }
        }

        initWebView()
    }

    private fun initHtmlInfo() {
        if (activity != null) {
            info = RoomNavigator.getHtmlUserInfo("")
            info?.gameName = title
        }
    }

    override fun initEvents() {
        super.initEvents()
        view_top?.setOnClickListener(this)
        left_btn?.setOnClickListener(this)
    }

    fun initWebView() {
        // Returns quietly if the layout has no web view yet.
        val webView: WebView = advertise_detail_content ?: return
        val webSettings = webView.settings

        webSettings.allowFileAccess = true
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        //support js
        webSettings.javaScriptEnabled = true
        /***js触发弹窗 */
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.useWideViewPort = true
        //设置是否使用预览模式加载界面
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        val sdk = Build.VERSION.SDK_INT
        // The hardware layer is used from KitKat up, the software layer from API 11 up to KitKat,
        // and nothing is set below API 11.
        if (sdk >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (sdk >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (sdk < Build.VERSION_CODES.KITKAT && sdk >= 11) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        if (Build.VERSION.SDK_INT >= 21) {
            webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        // Every load error shows the same short toast, whatever the error code or failing URL.
        webView.webViewClient = object : CustomWebClient(activity, false) {
            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                ToastUtil3.showShort("Failed loading app!")
            }
        }
        webView.setWebChromeClient(FileUpWebChromeClient())
        webView.setOnKeyListener { _, _, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
            }
            false
        }

        // Only the download URL (s) is used; it is handed to whatever app handles ACTION_VIEW for
        // it, and the other parameters are ignored.
        webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                s: String,
                s1: String,
                s2: String,
                s3: String,
                l: Long
            ) {
                val uri = Uri.parse(s)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        })
        // When isUrlHijacked is true the page is never loaded; the host activity is finished 3000
        // ms later, but only if it is still alive by then.
        if (!url.isUrlHijacked()) {
            webView.loadUrl(url)
        } else {
            webView.postDelayed({
                if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false)
                    activity?.finish()
            }, (3 * 1000).toLong())
        }
        LogUtil.d("http", "url = $url")
    }

    class FileUpWebChromeClient : WebChromeClient() {
        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            return false
        }

        fun openFileChooser(uploadMsg: ValueCallback<Uri>) {

        }

        fun openFileChooser(uploadMsg: ValueCallback<*>, acceptType: String?) {

        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String?, capture: String?) {

        }


        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

    }


    companion object {

        /**
         * Stores the values under the "url" and "title" keys that onViewCreated reads back.
         */
        fun create(url: String, title: String, isThirdBlue: Boolean = false): AdvertiseFragment {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("title", title)
            bundle.putBoolean("isThirdBlue", isThirdBlue)
            val fragment = AdvertiseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception while tearing down the web view is swallowed, so view destruction always
        // completes.
        try {
            advertise_detail_content?.destroy()
            advertise_detail_content?.loadUrl("javascript:endAudio()")
        } catch (e: Exception) {
        }
    }


    /**
     * Repeats the load-or-finish choice from initWebView for the same url, reusing the existing
     * web view.
     */
    fun onRestart() {
        if (!url.isUrlHijacked()) {
            advertise_detail_content?.loadUrl(url)
        } else {
            advertise_detail_content?.postDelayed({
                if (activity != null && activity?.isFinishing == false && activity?.isDestroyed == false)
                    activity?.finish()
            }, (3 * 1000).toLong())
        }
    }

    override fun onClick(v: View?) {
        // Both the top area and the left button lead to the same back behaviour.
        if (v?.id == R.id.view_top || v?.id == R.id.left_btn) {
            onGiftWallOnBackPress()
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            // Calls the page's endAudio script function so audio stops once the fragment is no
            // longer visible; errors are ignored.
            advertise_detail_content?.loadUrl("javascript:endAudio()")
        } catch (e: Exception) {
        }
    }

    /**
     * The host is cast to GiftWallRootActivity and switched to fragment index 1. It returns true
     * only when that switch happens, and false when there is no activity or it is already
     * finishing.
     */
    override fun onGiftWallOnBackPress(): Boolean {
        activity?.run {
            if (!isFinishing) {
                (this as GiftWallRootActivity).changeFragment(1)
                return true
            }
        }
        return false
    }
}
